package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.R;

/**
 * View holder for R.layout.activity_health_connect. Each field is set once in the private
 * constructor, and bind builds it only after all four child lookups succeed.
 */
public final class ActivityHealthConnectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backButton;

    public final Button btnActivateHealthConnect;

    public final ConstraintLayout relToolbar;

    public final TextView title;

    private ActivityHealthConnectBinding(LinearLayout rootView, ImageView backButton,
            Button btnActivateHealthConnect, ConstraintLayout relToolbar, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnActivateHealthConnect = btnActivateHealthConnect;
        this.relToolbar = relToolbar;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHealthConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes the root's layout params even when attachToParent is false. Attaching happens
     * separately through addView, which throws on a null parent.
     */
    public static ActivityHealthConnectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_health_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order, so when several ids are missing only the earliest one in the
     * sequence is named. A view found under the right id but of another type throws
     * ClassCastException.
     */
    public static ActivityHealthConnectBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_activate_health_connect;
            Button btnActivateHealthConnect = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnActivateHealthConnect == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivityHealthConnectBinding((LinearLayout) rootView, backButton, btnActivateHealthConnect,
                    relToolbar, title);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
