/*
 * Binds the temperature alert layout: bind finds the confirm button, two linear layouts and the
 * title under a FrameLayout root and returns them as typed fields. Both inflate overloads inflate
 * the layout and delegate to bind. The root frame is stored twice, as the root and as
 * fragmentUnderstand.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentTempratureAlertBinding implements ViewBinding {
    public final Button btnConfirm;
    /**
     * Same object as rootView; bind passes the one cast root for both parameters.
     */
    public final FrameLayout fragmentUnderstand;
    public final LinearLayout lineUnderstand;
    public final LinearLayout llTempPercent;
    private final FrameLayout rootView;
    public final TextView tvTitle;

    private FragmentTempratureAlertBinding(FrameLayout rootView, Button btnConfirm, FrameLayout fragmentUnderstand, LinearLayout lineUnderstand, LinearLayout llTempPercent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.fragmentUnderstand = fragmentUnderstand;
        this.lineUnderstand = lineUnderstand;
        this.llTempPercent = llTempPercent;
        this.tvTitle = tvTitle;
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTempratureAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTempratureAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout parameters; the
        // addView below does the attaching, and parent must then be non-null.
        View root = inflater.inflate(AppResources.layout.fragment_temprature_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTempratureAlertBinding bind(View rootView) {
        // i tracks the id being looked up, so the failure message names the first missing view.
        int i = AppResources.id.btn_confirm;
        Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, i);
        if (btnConfirm != null) {
            // The cast comes after the button lookup succeeds, so a missing btn_confirm is
            // reported as a missing view even when the root is not a FrameLayout.
            FrameLayout rootView2 = (FrameLayout) rootView;
            i = AppResources.id.line_understand;
            LinearLayout lineUnderstand = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (lineUnderstand != null) {
                i = AppResources.id.ll_temp_percent;
                LinearLayout llTempPercent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (llTempPercent != null) {
                    i = AppResources.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvTitle != null) {
                        return new FragmentTempratureAlertBinding(rootView2, btnConfirm, rootView2, lineUnderstand, llTempPercent, tvTitle);
                    }
                }
            }
        }
        // Any null lookup falls through to here, with i naming the view that was missing, resolved
        // to its full resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
