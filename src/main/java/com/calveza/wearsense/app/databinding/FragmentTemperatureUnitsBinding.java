/*
 * Wraps the temperature-units layout in an object whose public fields give typed access to its
 * toolbar, title, back button, confirm button, and the metric and imperial rows and check boxes.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated tree to bind. Both paths end in bind, which looks up each required child by id and
 * builds the instance only when all of them are present. The fields are final, so one instance
 * stays tied to the view tree it was built from.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class FragmentTemperatureUnitsBinding implements ViewBinding {
    public final ImageView backButton;
    public final Button btnConfirm;
    public final CheckBox cbImperial;
    public final CheckBox cbMetric;
    public final LinearLayout lineChangeNickname;
    public final RelativeLayout relImperial;
    public final RelativeLayout relMetric;
    public final ConstraintLayout relToolbar;
    /**
     * Held privately and exposed through getRoot; it is the same ScrollView object that is stored
     * in scrollContainer.
     */
    private final ScrollView rootView;
    /**
     * Not looked up by id: bind casts the root itself and passes that one object here and into
     * rootView.
     */
    public final ScrollView scrollContainer;
    public final TextView title;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; no argument is
     * checked here.
     */
    private FragmentTemperatureUnitsBinding(ScrollView rootView, ImageView backButton, Button btnConfirm, CheckBox cbImperial, CheckBox cbMetric, LinearLayout lineChangeNickname, RelativeLayout relImperial, RelativeLayout relMetric, ConstraintLayout relToolbar, ScrollView scrollContainer, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnConfirm = btnConfirm;
        this.cbImperial = cbImperial;
        this.cbMetric = cbMetric;
        this.lineChangeNickname = lineChangeNickname;
        this.relImperial = relImperial;
        this.relMetric = relMetric;
        this.relToolbar = relToolbar;
        this.scrollContainer = scrollContainer;
        this.title = title;
    }

    @Override // ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static FragmentTemperatureUnitsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or addView throws.
     * Inflating with attachToRoot false still lets the inflater use parent to build the root's
     * layout parameters, and the explicit addView then attaches the view.
     */
    public static FragmentTemperatureUnitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_temperature_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTemperatureUnitsBinding bind(View rootView) {
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception at the end names exactly that view.
        int i = AppResources.id.back_button;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (backButton != null) {
            i = AppResources.id.btn_confirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, i);
            if (btnConfirm != null) {
                i = AppResources.id.cb_Imperial;
                CheckBox cbImperial = (CheckBox) ViewBindings.findChildViewById(rootView, i);
                if (cbImperial != null) {
                    i = AppResources.id.cb_metric;
                    CheckBox cbMetric = (CheckBox) ViewBindings.findChildViewById(rootView, i);
                    if (cbMetric != null) {
                        i = AppResources.id.line_change_nickname;
                        LinearLayout lineChangeNickname = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (lineChangeNickname != null) {
                            i = AppResources.id.rel_Imperial;
                            RelativeLayout relImperial = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (relImperial != null) {
                                i = AppResources.id.rel_metric;
                                RelativeLayout relMetric = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                if (relMetric != null) {
                                    i = AppResources.id.rel_toolbar;
                                    ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (relToolbar != null) {
                                        // The cast runs only after the first eight lookups
                                        // succeed, so a missing child is reported before a root of
                                        // the wrong type could raise ClassCastException.
                                        ScrollView scrollView = (ScrollView) rootView;
                                        i = AppResources.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (title != null) {
                                            return new FragmentTemperatureUnitsBinding(scrollView, backButton, btnConfirm, cbImperial, cbMetric, lineChangeNickname, relImperial, relMetric, relToolbar, scrollView, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with i still set to that view's id. For example,
        // if back_button is found but btn_confirm is not, i holds the btn_confirm id, and
        // getResourceName turns it into the full resource name shown in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
