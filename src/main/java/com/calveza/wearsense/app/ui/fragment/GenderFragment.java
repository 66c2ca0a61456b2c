package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.Button;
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
    private String selectedGender = "Male";

    public interface OnGenderSelectedListener {
        void onGenderSelected(String gender);
    }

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
        setupClickListeners();
    }

    private void initViews(View view) {
        cbMale = view.findViewById(AppResources.id.cb_Male);
        cbFemale = view.findViewById(AppResources.id.cb_Female);
        cbOther = view.findViewById(AppResources.id.cb_Other);
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);

        RelativeLayout relMale = view.findViewById(AppResources.id.rel_Male);
        RelativeLayout relFemale = view.findViewById(AppResources.id.rel_Female);
        RelativeLayout relOther = view.findViewById(AppResources.id.rel_Other);

        relMale.setOnClickListener(v -> selectGender("Male"));
        relFemale.setOnClickListener(v -> selectGender("Female"));
        relOther.setOnClickListener(v -> selectGender("Other"));
    }

    private void setupClickListeners() {
        cbMale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) selectGender("Male");
        });

        cbFemale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) selectGender("Female");
        });

        cbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) selectGender("Other");
        });

        btnConfirm.setOnClickListener(v -> confirmSelection());
    }

    /**
     * 加载已保存的性别
     */
    private void loadSavedGender() {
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
        SharedPreferencesUtil.putString(requireContext(), GENDER_KEY, gender);
    }

    public void setOnGenderSelectedListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }
}
