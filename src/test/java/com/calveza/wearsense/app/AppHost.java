/*
 * Simulates Android around the app in a Robolectric test. The constructor resets the ring SDK's
 * JVM-wide objects, grants permissions and creates the providers. launch and start build
 * activities through ActivityControllers. run advances the main looper in 50 ms steps, turns each
 * startActivity the app made into a real start, then settles lifecycle states. started,
 * controllers, resultTo and requests are keyed by activity, and settle reads them to deliver
 * results before destroying finished screens. tap, type, back and bluetooth act on the top window,
 * then run 300 ms so the app reacts before the test checks it.
 */
package com.calveza.wearsense.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevex.aizo.base.AizoProvider;
import com.obdevex.aizo.ble.base.BleProvider;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.be.BtHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run, what Android does around the app: it creates the manifest's providers,
 * grants the permissions a person would grant, starts the launcher and every activity the app
 * asks for, runs the main looper and its clock, delivers a person's taps and switches Bluetooth.
 * Like Android it keeps one activity resumed: the one below a new screen is paused and stopped, and
 * comes back (with the result of a screen started for one) when the screens over it finish; finished
 * activities are destroyed.
 */
public class AppHost {
    /**
     * Its shadow grants permissions and records the activities the app asks to start.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /** The activities started so far, oldest first. */
    public final List<Activity> started = new ArrayList<>();
    /**
     * The only way to move an activity through its lifecycle. Entries are never removed, so
     * destroyed activities stay keyed.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** Of each activity started for a result: the activity that asked and its request. */
    private final Map<Activity, Activity> resultTo = new HashMap<>();
    /**
     * The intent that started each activity for a result, handed back with the result so the
     * shadow can find the request code it recorded.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** The activity in the resumed state; the others are stopped or destroyed. */
    private Activity resumed;
    /**
     * Wall-clock time of the last tap, 0 before the first.
     */
    private long lastTap;
    /** When true the app's clock runs at the wall clock's pace, as on a phone (the start); tests run it ten times faster. */
    public boolean realTime;

    public AppHost() {
        // Granted up front, so the app's permission checks pass without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // a new process: the ring SDK, one object for the whole JVM here, keeps no link from an earlier run
        ServiceSdkCommandV2.INSTANCE.onDestory();
        // The Bluetooth helper is reset for the same reason.
        BtHelper.INSTANCE.destroy();
        // the phone's Bluetooth is on, as a person's usually is
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Android creates manifest providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(AizoProvider.class);
        Robolectric.setupContentProvider(BleProvider.class);
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER. */
    public Activity launch() {
        // top() is the new activity.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return top();
    }

    /** Starts the intent's activity, as the system does on startActivity; other intents (system screens) are not run. */
    public void start(Intent intent) {
        // -1 marks a plain start, so no result is routed back.
        start(intent, -1);
    }

    private void start(Intent intent, int requestCode) {
        // Implicit intents, such as system settings screens, have no component and are ignored.
        if (intent.getComponent() == null) return;
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // CLEAR_TASK ends every screen; CLEAR_TOP those over the screen's last instance, and that one too unless SINGLE_TOP hands it the intent
            int flags = intent.getFlags(), from = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 ? 0 : started.size();
            // Scanning oldest to newest leaves from at the last live instance of the class. e.g.
            // with started [A, B, C, D] and a CLEAR_TOP intent for B, from is 1, so C and D
            // finish; B finishes too unless SINGLE_TOP keeps it.
            for (int i = 0; (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < started.size(); i++) {
                if (started.get(i).getClass() == type && !started.get(i).isFinishing()) from = i;
            }
            // Without CLEAR_TOP, from equals the list size, so SINGLE_TOP alone never reuses an
            // instance here.
            Activity kept = from < started.size() && (flags & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)) == Intent.FLAG_ACTIVITY_SINGLE_TOP ? started.get(from) : null;
            for (int i = from; i < started.size(); i++) {
                if (started.get(i) != kept) started.get(i).finish();
            }
            if (kept != null) {
                // The kept activity gets onNewIntent where it stands. The next settle resumes it
                // and destroys the screens finished above it.
                controllers.get(kept).newIntent(intent);
                return;
            }
            Activity below = resumed;
            // Android's order: the old screen pauses, setup creates and resumes the new one, and
            // only then does the old one stop.
            if (below != null) controllers.get(below).pause();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            if (below != null) controllers.get(below).stop();
            resumed = screen.get();
            started.add(resumed);
            controllers.put(resumed, screen);
            // The result goes to the activity that was resumed when the start happened.
            if (requestCode >= 0 && below != null) {
                resultTo.put(resumed, below);
                requests.put(resumed, intent);
            }
        } catch (ClassNotFoundException e) {
            // An intent naming a class that is not on the classpath fails the test.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys the finished activities. When the resumed one has finished, the top one below comes
     * back first: restarted, handed the results of the finished screens it started for one, resumed.
     */
    private void settle() {
        Activity top = top();
        // Mirrors Android's return to a screen: the finishing screen pauses, the one below
        // restarts, receives results and resumes, and only then is the finished one stopped and
        // destroyed.
        if (resumed != null && resumed != top) controllers.get(resumed).pause();
        if (top != null && top != resumed) controllers.get(top).restart();
        // Results arrive before resume, as onActivityResult comes before onResume. Only finished,
        // not yet destroyed screens count, so each result is delivered once.
        for (Activity a : started) {
            Activity to = resultTo.get(a);
            // An asker that is itself finishing gets no result.
            if (a.isFinishing() && !a.isDestroyed() && to != null && !to.isFinishing()) {
                ShadowActivity finished = shadowOf(a);
                shadowOf(to).receiveResult(requests.get(a), finished.getResultCode(), finished.getResultIntent());
            }
        }
        if (top != null && top != resumed) controllers.get(top).resume();
        if (resumed != null && resumed != top) controllers.get(resumed).stop();
        // null when every activity has finished.
        resumed = top;
        for (Activity a : started) {
            // Destroying comes last, after the results above were read from these screens.
            if (a.isFinishing() && !a.isDestroyed()) controllers.get(a).destroy();
        }
    }

    /** The top activity that has not finished. */
    public Activity top() {
        // Newest first, skipping activities that have called finish, so a finishing screen no
        // longer counts as on top.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) return started.get(i);
        }
        return null;
    }

    /** Runs the app for millis of its clock, starting each activity it asks for. */
    public void run(long millis) {
        // e.g. run(300) makes six steps, each followed by start handling and settle.
        for (long t = 0; t < millis; t += 50) {
            // idleFor advances the paused main looper's clock and runs everything that falls due,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ShadowActivity.IntentForResult next;
            // Drains every start requested in this step, including starts made by the onCreate of
            // a screen just started.
            while (!started.isEmpty() && (next = shadowOf(started.get(0)).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, as the plain list holds it
                start(next.intent, next.requestCode);
            }
            settle();
            // A wall-clock pause lets the SDK and ring threads progress; 50 ms per 50 ms step
            // keeps pace, and 5 ms is the tenfold speed.
            sleep(realTime ? 50 : 5);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller, and the step carries on.
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the app until done holds, for at most 30 s of wall time (the ring and the SDK work on their own threads). */
    public boolean until(BooleanSupplier done) {
        // The deadline is on the wall clock, not the looper's, because the other threads need real
        // time; each round runs 100 ms of app clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) run(100);
        // Checking once more reports true when the condition was met during the last round.
        return done.getAsBoolean();
    }

    /** The window on top: the top activity's last dialog still showing, else the top activity's. */
    public View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Only a showing dialog whose context leads to the top activity counts, so dialogs of
            // stopped screens are ignored.
            if (dialogs.get(i).isShowing() && owner(dialogs.get(i).getContext()) == top()) return dialogs.get(i);
        }
        return null;
    }

    /** The back key, which goes to the top window. */
    public void back() {
        // A back press on a dialog goes to the dialog and leaves the activity under it alone.
        if (dialog() != null) dialog().onBackPressed();
        else top().onBackPressed();
        // Time for the finish, the settle and any result delivery to complete.
        run(300);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; an application context yields
     * null.
     */
    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Taps what shows text on the top window: the view (or its nearest clickable parent) whose
     * text it is, or the link span that covers it.
     */
    public void tap(String text) {
        // a person's taps are some way apart (the app's sheets ignore a second show within 500 ms of wall time)
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) sleep(wait);
        // Taken after the wait, so taps are at least 600 ms of wall time apart.
        lastTap = System.currentTimeMillis();
        View view = find(window(), text, true);
        // An exact match is preferred; e.g. "Save" matches "Save changes" only when no view shows
        // "Save" alone.
        if (view == null) view = find(window(), text, false);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        // find returns only TextViews, so this cast holds.
        CharSequence shown = ((TextView) view).getText();
        int at = shown.toString().indexOf(text);
        ClickableSpan[] links = shown instanceof Spanned && at >= 0
                ? ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class) : new ClickableSpan[0];
        // A span is clicked only when the text is part of a longer string, such as a link in a
        // sentence. A view showing exactly the text is clicked as a view, even if it is spanned.
        if (!shown.toString().equals(text) && links.length > 0) {
            // Only the span's onClick runs, not the TextView's own click listener.
            links[0].onClick(view);
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // a disabled view takes no tap
            if (view.isEnabled()) view.performClick();
        }
        // Gives the app's click handling 300 ms of its clock.
        run(300);
    }

    /** Types value into the field that shows hint (as its hint or its text). */
    public void type(String hint, String value) {
        // Only an exact match counts, and a hint only while the field is empty.
        View field = find(window(), hint, true);
        if (!(field instanceof TextView)) throw new AssertionError("no field shows \"" + hint + "\"");
        ((TextView) field).setText(value);
        run(300);
    }

    /** Turns Bluetooth off or on and sends the state change, as the system does. */
    public void bluetooth(boolean on) {
        // The adapter state changes before the broadcast, so receivers that query the adapter see
        // the new state.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        run(300);
    }

    /** The texts the top window shows, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        // Texts of the dialog when one is shown, otherwise of the activity.
        collect(window(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any ancestor is not VISIBLE, so hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        // Buttons are TextViews, so their labels are included; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Depth-first, parent before children, so the first match in layout order wins.
     */
    private static View find(View view, String text, boolean whole) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) return view;
            CharSequence hint = ((TextView) view).getHint();
            // A hint matches only as a whole match and only while the field shows no text.
            if (whole && shown.isEmpty() && hint != null && hint.toString().equals(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) return found;
            }
        }
        return null;
    }
}
