package com.calveza.wearsense.app.ui.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.activity.EmotionSettingActivity;
import com.obdevex.ringsdk.RingSdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The emotion settings, with the ring connected: the chosen measuring interval goes to the ring and is kept. */
@Config(application = android.app.Application.class)
public class EmotionSettingTest extends RingSdkTestBase {

    @Test
    public void theChosenIntervalIsSentToTheRingAndKept() {
        connectAndBind();
        EmotionSettingActivity setting = Robolectric.buildActivity(EmotionSettingActivity.class).setup().get();
        // the rows are 20, 30 and 60 minutes; 30 is chosen until the user picks another
        ((ViewGroup) setting.findViewById(R.id.line_notification)).getChildAt(2).performClick();
        setting.findViewById(R.id.settings).performClick();
        waitFor(20, () -> getData().getEmotionInterval() == 60);
        // The third row (index 2) is stored as 3, while the ring receives the minutes.
        assertEquals(3, setting.getSharedPreferences("emotion_settings", Context.MODE_PRIVATE).getInt("measurement_frequency", 0));
        assertTrue(setting.isFinishing());
    }
}
