// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: asks for
// runtime permissions through the activity's result registry and answers through the app's PermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import permission.PermissionCallback;

public final class XXPermissions {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Answers at once when all are granted; else asks the user (only an activity can) and answers with the outcome. */
    public void request(PermissionCallback callback) {
        List<String> denied = denied(null);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("xxpermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    List<String> refused = denied(result);
                    List<String> granted = new ArrayList<>(permissions);
                    granted.removeAll(refused);
                    if (!granted.isEmpty()) callback.onGranted(granted, refused.isEmpty());
                    if (refused.isEmpty()) return;
                    boolean never = true;
                    for (String p : refused) never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                    callback.onDenied(refused, never);
                }));
        // Every permission goes to the runtime permission dialog, unlike XXPermissions, which
        // opens a settings page for special permissions such as MANAGE_EXTERNAL_STORAGE or
        // SYSTEM_ALERT_WINDOW.
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    private List<String> denied(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            boolean granted = result != null ? Boolean.TRUE.equals(result.get(p))
                    : ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            if (!granted) denied.add(p);
        }
        return denied;
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused for good. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The list of permissions is ignored and the app's details page always opens, while
        // XXPermissions picks the settings page that fits the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
