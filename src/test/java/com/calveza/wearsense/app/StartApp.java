/*
 * Drives one scripted session through a single AppHost. A class-level hook starts the geo-IP
 * server first. The test then sets up the ring, launches the app and runs it for a while, and
 * applies each step of the tap property, with a further run after every step. Last, it renders and
 * records the top screen. screen and draw make up the rendering path: the activity's decor view
 * fills the canvas, and any separate top window is centred over a dimmed layer.
 */
package com.calveza.wearsense.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.ring.RingCommands;
import standin.ring.RingData;
import standin.ring.RingStandIn;
import standin.server.GeoIpServer;

/**
 * The start (README, "Start"): runs the app under Robolectric from its manifest, its Application
 * and then its launcher, with the ring stand-in advertising and the server stand-ins up. -Dtap
 * takes what a person does, one step after another, separated by ';': a text on the screen to tap,
 * "hint=value" to type value into the field that shows hint, "back", "bluetooth off" or
 * "bluetooth on". At the end it saves the screen to target/start.png
 * and prints the texts on it (also kept in target/start.txt). It is not named *Test, so the test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void servers() {
        // Before the Application starts: it asks the geo-IP server at once.
        GeoIpServer.INSTANCE.start();
    }

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.realTime = true;
        RingStandIn ring = new RingStandIn();
        // RingCommands gets both the ring and a new RingData, and the ring has its answers before
        // advertise is called.
        ring.setAnswers(new RingCommands(ring, new RingData()));
        ring.advertise();

        host.launch();
        // The launched app runs before the first step is read, so the first tap targets a screen
        // that has already settled.
        host.run(2000);
        // With no tap property, the default empty string splits into one empty step, which the
        // isEmpty check skips, so only the launch screen is kept. Example:
        // -Dtap="Start;Name=Ann;back" taps Start, types Ann into the field hinted Name, then goes
        // back.
        for (String step : System.getProperty("tap", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) host.back();
            else if (step.startsWith("bluetooth ")) host.bluetooth(step.endsWith("on"));
            else if (step.contains("=")) host.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            else host.tap(step);
            // Every kind of step, back and bluetooth changes included, is followed by this run
            // before the next step is read.
            host.run(3000);
        }

        // A back step can leave no top activity, and then nothing is drawn or written.
        if (host.top() == null) {
            System.out.println("The app has closed.");
            return;
        }
        File png = new File("target/start.png");
        // mkdirs creates target when it is missing. Its result is not checked, and a failure shows
        // up as an exception when the stream opens.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen(host).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = host.texts();
        // Example: a top activity of class Home showing Hello and Start gives "Home\n  Hello\n
        // Start\n", and that same string is written to the file and printed.
        String shown = host.top().getClass().getSimpleName() + "\n  " + String.join("\n  ", texts) + "\n";
        Files.write(new File("target/start.txt").toPath(), shown.getBytes(StandardCharsets.UTF_8));
        System.out.print(shown);
    }

    /** The top activity drawn, with the top window (a dialog or sheet, if one shows) over it. */
    private static Bitmap screen(AppHost host) {
        View activity = host.top().getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity, canvas, width, height, View.MeasureSpec.EXACTLY);
        View top = host.window();
        if (top != activity) {
            // drawColor takes ARGB, so this is black at alpha 0x99, which dims the activity drawn
            // beneath the top window.
            canvas.drawColor(0x99000000);
            // a dialog's own size where its window sets one (e.g. 273 x 332 dp), else the screen's
            ViewGroup.LayoutParams lp = top.getLayoutParams();
            // Only a positive height counts as a set size. MATCH_PARENT and WRAP_CONTENT are
            // negative, so they fall back to the screen height measured AT_MOST, and the window
            // then takes only the height it needs.
            boolean sized = lp != null && lp.height > 0;
            draw(top, canvas, lp != null && lp.width > 0 ? lp.width : width, sized ? lp.height : height,
                    sized ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
        }
        return bitmap;
    }

    /** Lays view out at width x height (heightMode) and draws it in the middle of the canvas. */
    private static void draw(View view, Canvas canvas, int width, int height, int heightMode) {
        // Width is always measured EXACTLY and only height takes the given mode, so an AT_MOST
        // window can be shorter than the screen and ends up centred vertically.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        // At w360dp-h740dp-xhdpi the canvas is 720 x 1480 px, so a 273 x 332 dp dialog (546 x 664
        // px) is shifted by (87, 408). save and restore keep the shift from carrying into the next
        // draw.
        canvas.translate((canvas.getWidth() - view.getMeasuredWidth()) / 2f, (canvas.getHeight() - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }
}
