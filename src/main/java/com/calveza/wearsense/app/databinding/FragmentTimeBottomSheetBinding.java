/*
 * Binds the time bottom sheet layout, a LinearLayout root holding a toolbar, a title, a confirm
 * button and a DatePickerView stored as timePickerView. bind looks the four children up in order
 * and builds the instance only if all are found. The inflate overloads inflate the layout and pass
 * the result to bind.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

import top.leefeng.datepicker.DatePickerView;

public final class FragmentTimeBottomSheetBinding implements ViewBinding {
    public final Button btnConfirm;
    public final RelativeLayout relToolbar;
    private final LinearLayout rootView;
    /**
     * View type from the top.leefeng.datepicker library; bind casts whatever view carries the
     * timePickerView id to it, so the layout must declare that class there.
     */
    public final DatePickerView timePickerView;
    public final TextView title;

    private FragmentTimeBottomSheetBinding(LinearLayout rootView, Button btnConfirm, RelativeLayout relToolbar, DatePickerView timePickerView, TextView title) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.relToolbar = relToolbar;
        this.timePickerView = timePickerView;
        this.title = title;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTimeBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation; when attachToParent is true it
     * must be non-null, because the view is then attached with addView.
     */
    public static FragmentTimeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_time_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTimeBottomSheetBinding bind(View rootView) {
        // i keeps the id of the current lookup for the error message in case that lookup returns
        // null.
        int i = AppResources.id.btn_confirm;
        Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, i);
        if (btnConfirm != null) {
            i = AppResources.id.rel_toolbar;
            RelativeLayout relToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
            if (relToolbar != null) {
                i = AppResources.id.timePickerView;
                DatePickerView timePickerView = (DatePickerView) ViewBindings.findChildViewById(rootView, i);
                if (timePickerView != null) {
                    i = AppResources.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (title != null) {
                        // The root cast happens only here, after all four lookups succeed; a root
                        // that is not a LinearLayout throws ClassCastException.
                        return new FragmentTimeBottomSheetBinding((LinearLayout) rootView, btnConfirm, relToolbar, timePickerView, title);
                    }
                }
            }
        }
        // Reports the first missing view by its full resource name; for example, with the toolbar
        // present but the picker absent, i holds the timePickerView id.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
