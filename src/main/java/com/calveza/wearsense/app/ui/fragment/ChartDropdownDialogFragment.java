/*
 * Dialog that shows a chart dropdown menu. Each option string is written into an existing child
 * row of the inflated menu layout. The row at selectedIndex is drawn bold, in the highlight colour
 * and with a check mark. Tapping a row dismisses the dialog and reports that row's index to the
 * listener. The selected index and options survive recreation through the saved-instance bundle,
 * but the listener does not, so a recreated dialog has none until setListener is called. Each
 * dismissal resets the activity-scoped DropdownViewModel, and onStart lets the dialog lay out
 * behind the status bar.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.viewmodel.DropdownViewModel;

public class ChartDropdownDialogFragment extends DialogFragment {
    public interface OnOptionSelectedListener {
        /**
         * position is the index into the options array, which is also the child row index in the
         * menu layout.
         */
        void onOptionSelected(int position);
    }

    private int selectedIndex;
    private String[] options;
    private OnOptionSelectedListener listener;

    /**
     * The menu layout must have at least options.length child rows, because onCreateDialog looks
     * up rows by option index.
     */
    public ChartDropdownDialogFragment(int selectedIndex, String[] options, OnOptionSelectedListener listener) {
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.listener = listener;
    }

    /**
     * No-argument constructor for framework recreation; fields are then restored in onCreate from
     * the saved bundle.
     */
    public ChartDropdownDialogFragment() {
    }

    void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current value when the key is absent, and replaces options only when the
            // bundle holds a non-null array.
            selectedIndex = savedInstanceState.getInt("selectedIndex", selectedIndex);
            String[] savedOptions = savedInstanceState.getStringArray("options");
            if (savedOptions != null) options = savedOptions;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
        outState.putStringArray("options", options);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(AppResources.layout.layout_chart_dropdown_menu, null);
        LinearLayout menuLayout = view.findViewById(AppResources.id.dropdown_menu);
        // Rows past options.length keep their layout defaults and get no click handler.
        for (int i = 0; i < options.length; i++) {
            View itemView = menuLayout.getChildAt(i);
            TextView tvOption = itemView.findViewById(AppResources.id.tv_option);
            ImageView ivCheck = itemView.findViewById(AppResources.id.iv_check);
            tvOption.setText(options[i]);
            tvOption.setTypeface(null, i == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
            tvOption.setTextColor(i == selectedIndex ? requireContext().getColor(AppResources.color.drop_down_color) : requireContext().getColor(AppResources.color.text_main));
            ivCheck.setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);
            // Copied into a final local so each click lambda reports its own row.
            final int pos = i;
            itemView.setOnClickListener(v -> {
                // The dialog is dismissed first, then the listener receives the row index if one
                // is set.
                dismiss();
                if (listener != null) listener.onOptionSelected(pos);
            });
        }
        // Plain Dialog with the transparent activity style rather than a default dialog theme.
        Dialog dialog = new Dialog(requireContext(), AppResources.style.ActivityTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // 点击透明背景关闭
        View root = view.findViewById(AppResources.id.dropdown_menu_root);
        root.setOnClickListener(new FragmentClickListener(this, 2));
        root.setAlpha(1f);
        return dialog;
    }

    /**
     * Static hook that takes the fragment explicitly; it ignores the view and only dismisses.
     */
    static void handleClick(ChartDropdownDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d("ChartDropdownDialog", "onDismiss called");
        // 通知ViewModel重置状态
        DropdownViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(DropdownViewModel.class);
        viewModel.resetDropdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupStatusBar();
    }

    private void setupStatusBar() {
        Dialog dialog = getDialog();
        if (dialog == null) return;

        // On API 30 and above the window stops fitting system windows. Older releases set the
        // layout flags so content extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            WindowCompat.setDecorFitsSystemWindows(dialog.getWindow(), false);
            
            dialog.getWindow().getDecorView().post(new DialogDismissRunnable(dialog, 0));
        } else {
            // Pre-Android 11: Use legacy approach
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            
            // Clear the status bar color after layout
            dialog.getWindow().getDecorView().post(new DialogDismissRunnable(dialog, 1));
        }
    }

    static void applyImmersiveStatusBar(Dialog dialog) {
        // Makes the status bar background transparent so the content drawn behind it shows
        // through.
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Makes the same transparent status bar call as applyImmersiveStatusBar.
     */
    static void applyDarkStatusBar(Dialog dialog) {
        // Legacy: Just clear the status bar background color
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

}
