package permission;

import java.util.List;

/**
 * The answer to a runtime permission request.
 */
public interface PermissionCallback {
    /** permissions were granted; all tells whether every requested permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions were refused; never tells whether the user chose not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
