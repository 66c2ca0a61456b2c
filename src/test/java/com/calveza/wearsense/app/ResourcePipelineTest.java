/*
 * Checks under Robolectric that the generated R ids and the numbers in AppResources agree for a
 * style, a layout and a view id, and that the welcome layout inflates under the app theme into a
 * ConstraintLayout whose logo view is found through an AppResources id.
 */
package com.calveza.wearsense.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: aapt's ids are the numbers AppResources gives, and a layout inflates under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void layoutInflatesUnderAppThemeAndViewsAreFoundByAppResourcesIds() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CalvezaWearsense);
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // so the instanceof check below sees the ConstraintLayout itself and not a parent it was
        // added to.
        View root = LayoutInflater.from(themed).inflate(AppResources.layout.activity_welcome, null, false);

        assertTrue(root instanceof ConstraintLayout);
        ImageView logo = root.findViewById(AppResources.id.welcome_logo);
        assertNotNull(logo);
        assertEquals(R.id.welcome_logo, AppResources.id.welcome_logo);
        assertEquals(R.style.Theme_CalvezaWearsense, AppResources.style.Theme_CalvezaWearsense);
        assertEquals(R.layout.activity_welcome, AppResources.layout.activity_welcome);
    }
}
