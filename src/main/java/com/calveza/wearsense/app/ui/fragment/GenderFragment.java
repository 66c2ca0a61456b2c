/*
 * Bottom sheet that lets the user pick one of three values, Male, Female or Other, shown as
 * radio-style check boxes inside clickable rows. initContentView finds the views, restores the
 * stored value through SharedPreferencesUtil and then attaches the listeners. selectedGender holds
 * the pending choice until the confirm button is pressed. confirmSelection writes the choice back
 * under the same key, notifies the optional listener and dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.RadioCheckBox;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

public class GenderFragment extends BaseBottomSheetFragment {

    private static final String PREFS_NAME = "user_profile";
    private static final String GENDER_KEY = "user_gender";

    private RadioCheckBox cbMale;
    private RadioCheckBox cbFemale;
    private RadioCheckBox cbOther;
    private Button btnConfirm;

    private OnGenderSelectedListener listener;
    /**
     * Starts as Male and is overwritten by loadSavedGender before the user interacts with the
     * sheet.
     */
    private String selectedGender = "Male";

    public interface OnGenderSelectedListener {
        void onGenderSelected(String gender);
    }

    // Entry points of GenderClickListener and GenderCheckedChangeListener.
    static void onMaleClicked(GenderFragment f, View v) { f.selectGender("Male"); }
    static void onFemaleClicked(GenderFragment f, View v) { f.selectGender("Female"); }
    static void onOtherClicked(GenderFragment f, View v) { f.selectGender("Other"); }
    static void onConfirmClicked(GenderFragment f, View v) { f.confirmSelection(); }
    /**
     * Only a box becoming checked changes the selection. The unchecks caused by selectGender's
     * reset arrive with checked false and are ignored.
     */
    static void onMaleChecked(GenderFragment f, CompoundButton b, boolean checked) { if (checked) f.selectGender("Male"); }
    static void onFemaleChecked(GenderFragment f, CompoundButton b, boolean checked) { if (checked) f.selectGender("Female"); }
    static void onOtherChecked(GenderFragment f, CompoundButton b, boolean checked) { if (checked) f.selectGender("Other"); }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_gender;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(AppResources.dimen.dp_390);
    }

    @Override
    public void initContentView(View view) {
        initViews(view);
        loadSavedGender();
        // Check listeners are attached only after the saved value has been applied, so restoring
        // it does not go through these callbacks.
        setupClickListeners();
    }

    /**
     * Each row is clickable as well as its box. The rows use GenderClickListener indexes 0 to 2,
     * and the confirm button uses index 3 of the same type.
     */
    private void initViews(View view) {
        cbMale = view.findViewById(AppResources.id.cb_Male);
        cbFemale = view.findViewById(AppResources.id.cb_Female);
        cbOther = view.findViewById(AppResources.id.cb_Other);
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);

        RelativeLayout relMale = view.findViewById(AppResources.id.rel_Male);
        RelativeLayout relFemale = view.findViewById(AppResources.id.rel_Female);
        RelativeLayout relOther = view.findViewById(AppResources.id.rel_Other);

        relMale.setOnClickListener(new GenderClickListener(this, 0));
        relFemale.setOnClickListener(new GenderClickListener(this, 1));
        relOther.setOnClickListener(new GenderClickListener(this, 2));
    }

    private void setupClickListeners() {
        cbMale.setOnCheckedChangeListener(new GenderCheckedChangeListener(this, 0));
        cbFemale.setOnCheckedChangeListener(new GenderCheckedChangeListener(this, 1));
        cbOther.setOnCheckedChangeListener(new GenderCheckedChangeListener(this, 2));

        btnConfirm.setOnClickListener(new GenderClickListener(this, 3));
    }

    /**
     * 加载已保存的性别
     */
    private void loadSavedGender() {
        // Falls back to Male when nothing is stored. A stored value outside the three choices
        // leaves every box unchecked, but it still becomes selectedGender and is saved again on
        // confirm.
        String savedGender = SharedPreferencesUtil.getString(requireContext(), GENDER_KEY, "Male");
        selectGender(savedGender);
    }

    /**
     * 选择性别
     */
    private void selectGender(String gender) {
        // 重置所有选择
        cbMale.setChecked(false);
        cbFemale.setChecked(false);
        cbOther.setChecked(false);

        // 设置当前选择
        selectedGender = gender;
        // The string switch is case-sensitive and has no default case, so any other value checks
        // nothing. A null value would throw NullPointerException here.
        switch (gender) {
            case "Male":
                cbMale.setChecked(true);
                break;
            case "Female":
                cbFemale.setChecked(true);
                break;
            case "Other":
                cbOther.setChecked(true);
                break;
        }
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        // Saves before notifying, so a listener that reads the preference sees the new value. The
        // sheet is dismissed even when no listener is set.
        saveGender(selectedGender);
        
        if (listener != null) {
            listener.onGenderSelected(selectedGender);
        }
        
        dismiss();
    }

    /**
     * 保存性别到 SharedPreferences
     */
    private void saveGender(String gender) {
        // This key is the one loadSavedGender reads, and the height sheet reads it too to choose
        // its default wheel positions.
        SharedPreferencesUtil.putString(requireContext(), GENDER_KEY, gender);
    }

    public void setOnGenderSelectedListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }
}
