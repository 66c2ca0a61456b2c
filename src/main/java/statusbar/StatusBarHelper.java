/*
 * Every window method delegates to applyEdgeToEdge, so changing the edge-to-edge behaviour means
 * changing that one method. applyCutoutMode differs: it only edits the LayoutParams object passed
 * in.
 */
package statusbar;

import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/**
 * The screens' status-bar setup on API 30 and up: the window stops fitting its content inside the
 * system bars, so the content is laid out behind the status bar, as the layout flags LAYOUT_STABLE
 * and LAYOUT_FULLSCREEN do below API 30. The screens make the bar transparent afterwards. The
 * screens call it under several names; each does the same.
 */
public final class StatusBarHelper {
    /**
     * Private, so the class is used only through its static methods.
     */
    private StatusBarHelper() {
    }

    public static void applyEdgeToEdge(Window window) {
        // After this, insets for the status and navigation bars are the content's job. Views that
        // do not apply them sit under the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /**
     * Aliases with no behaviour of their own, so callers may use any of them.
     */
    public static void applyFullscreenLayout(Window window) { applyEdgeToEdge(window); }
    public static void applyImmersiveStatusBar(Window window) { applyEdgeToEdge(window); }
    public static void applyStatusBarStyle(Window window) { applyEdgeToEdge(window); }
    public static void applyToWindow(Window window) { applyEdgeToEdge(window); }
    public static void applyTransparent(Window window) { applyEdgeToEdge(window); }
    public static void applyTransparentStatusBar(Window window) { applyEdgeToEdge(window); }
    public static void configure(Window window) { applyEdgeToEdge(window); }
    public static void configureStatusBar(Window window) { applyEdgeToEdge(window); }
    public static void configureWindow(Window window) { applyEdgeToEdge(window); }
    public static void enableEdgeToEdge(Window window) { applyEdgeToEdge(window); }
    public static void prepareStatusBar(Window window) { applyEdgeToEdge(window); }
    public static void prepareWindow(Window window) { applyEdgeToEdge(window); }
    public static void setTransparent(Window window) { applyEdgeToEdge(window); }
    public static void setupEdgeToEdge(Window window) { applyEdgeToEdge(window); }
    public static void setupWindow(Window window) { applyEdgeToEdge(window); }

    /** Lets the window's content reach into a display cutout on the short edges (API 28 and up). */
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
