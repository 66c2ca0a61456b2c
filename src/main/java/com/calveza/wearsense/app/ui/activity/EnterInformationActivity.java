/*
 * Runs the first-time profile setup screen, where the user enters a nickname, gender, birth date,
 * height and weight before reaching MainActivity. Each input handler updates a String field,
 * refreshes its TextView, writes the value to a temp_ key in the "user_profile" preferences, and
 * re-evaluates the complete button. Because onCreate restores those temp_ keys, a partly filled
 * form survives leaving the screen. Completing the form copies the fields to the permanent keys,
 * clears the "needs_info" and first-time flags, deletes the temp_ keys and opens MainActivity.
 * onCreate calls loadSavedGender before loadTempProfile, so a temporarily stored gender overrides
 * the permanent one.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.fragment.DateOfBirthBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenderFragment;
import com.calveza.wearsense.app.ui.fragment.HeightBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.WeightBottomSheetFragment;
import com.calveza.wearsense.app.ui.widget.CustomLabelEditText;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

public class EnterInformationActivity extends AppCompatActivity 
                                implements GenderFragment.OnGenderSelectedListener, DateOfBirthBottomSheetFragment.OnDateSelectedListener,
                                           HeightBottomSheetFragment.OnHeightSelectedListener, WeightBottomSheetFragment.OnWeightSelectedListener  {

    // SharedPreferences 相關常數
    public static final String PREFS_NAME = "user_profile";
    /**
     * Through saveHeight and saveWeight, HEIGHT_KEY and WEIGHT_KEY only ever hold metric values;
     * imperial values go to separate "_imperial" keys.
     */
    public static final String NICKNAME_KEY = "user_nickname";
    public static final String GENDER_KEY = "user_gender";
    public static final String BIRTH_KEY = "user_birth";
    public static final String HEIGHT_KEY = "user_height";
    public static final String HEIGHT_UNIT_KEY = "user_height_unit";
    public static final String WEIGHT_KEY = "user_weight";
    public static final String WEIGHT_UNIT_KEY = "user_weight_unit";
    public static final String IS_FIRST_TIME_KEY = "is_first_time"; // 首次啟動標記
    
    // 臨時存儲KEY常量
    private static final String TEMP_NICKNAME_KEY = "temp_user_nickname";
    /**
     * Draft values share the PREFS_NAME file with the permanent keys but use their own names, so a
     * draft never overwrites saved data until onCompleteClick runs.
     */
    private static final String TEMP_GENDER_KEY = "temp_user_gender";
    private static final String TEMP_BIRTH_KEY = "temp_user_birth";
    private static final String TEMP_HEIGHT_KEY = "temp_user_height";
    private static final String TEMP_HEIGHT_UNIT_KEY = "temp_user_height_unit";
    private static final String TEMP_WEIGHT_KEY = "temp_user_weight";
    private static final String TEMP_WEIGHT_UNIT_KEY = "temp_user_weight_unit";

    /**
     * Every field starts as an empty string, and empty means not chosen yet; checkCompleteButton
     * and onCompleteClick rely on that.
     */
    private String nickname = "";
    private String gender = "";
    private String birth = "";
    private String height = "";
    private String heightUnit = "";
    private String weight = "";
    private String weightUnit = "";

    // Entry points of EnterInformationClickListener and EnterInformationRunnable.
    static void finishOnBackClick(EnterInformationActivity a, View v) { a.finishOnBackClick(v); }
    /**
     * These static package-level wrappers let the listener and runnable classes in this package
     * reach the private instance methods below.
     */
    static void openGenderPicker(EnterInformationActivity a, View v) { a.openGenderPicker(v); }
    static void openBirthDatePicker(EnterInformationActivity a, View v) { a.openBirthDatePicker(v); }
    static void openHeightPicker(EnterInformationActivity a, View v) { a.openHeightPicker(v); }
    static void openWeightPicker(EnterInformationActivity a, View v) { a.openWeightPicker(v); }
    static void onCompleteClick(EnterInformationActivity a, View v) { a.onCompleteClick(v); }
    static void setStatusBarTransparentModern(EnterInformationActivity a) { a.setStatusBarTransparentModern(); }
    static void setStatusBarTransparentLegacy(EnterInformationActivity a) { a.setStatusBarTransparentLegacy(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_information);
        
        // 更新狀態：進入輸入資訊頁面，需要用戶填寫資料
        SharedPreferences userStatePrefs = getSharedPreferences("user_state", MODE_PRIVATE);
        // Marks the user as still needing setup in the separate "user_state" file each time the
        // screen is created; only onCompleteClick sets it back to false.
        userStatePrefs.edit().putBoolean("needs_info", true).apply();
        
        // 設置狀態欄
        setupStatusBar();
        
        // 載入已保存的性別（如果有）
        loadSavedGender();
        
        // 設置暱稱輸入框
        CustomLabelEditText etNickname = findViewById(R.id.et_nick_name);
        
        // 暱稱輸入字數限制
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 當用戶開始輸入時，改變文字顏色
                etNickname.setTextColor(ContextCompat.getColor(EnterInformationActivity.this, R.color.text_note));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is trimmed before the length check, so leading or trailing spaces
                // neither count toward the limit nor reach the stored nickname.
                String inputText = s.toString().trim();
                
                // 超過 16 字時提示並截斷
                if (inputText.length() > 16) {
                    // 顯示提示
                    CustomToast.show(EnterInformationActivity.this, 
                        getString(R.string.nick_name_too_long));
                    
                    // 截斷過長的文本
                    String truncatedText = inputText.substring(0, 16);
                    // Detaching the watcher before setText stops the replacement text from
                    // re-entering afterTextChanged; it is attached again once the cursor is
                    // placed. For example, a 20-character entry shows the toast, becomes its first
                    // 16 characters, and leaves the cursor at position 16.
                    etNickname.removeTextChangedListener(this);
                    etNickname.setText(truncatedText);
                    etNickname.setSelection(truncatedText.length());
                    etNickname.addTextChangedListener(this);
                }
                
                // 更新暱稱
                nickname = inputText.length() > 16 ? inputText.substring(0, 16) : inputText;
                
                // 保存到臨時存儲
                saveTempNickname(nickname);
                
                // Each keystroke rewrites the temp nickname and re-checks the button, so clearing
                // the field disables Complete at once.
                checkCompleteButton();
            }
        });
        
        // Back 按鈕
        findViewById(R.id.image_back).setOnClickListener(new EnterInformationClickListener(this, 0));
        
        // 性別選擇
        findViewById(R.id.rel_gender).setOnClickListener(new EnterInformationClickListener(this, 1));
        
        // 生日選擇
        findViewById(R.id.rel_birth).setOnClickListener(new EnterInformationClickListener(this, 2));
        
        // 身高選擇
        findViewById(R.id.rel_height).setOnClickListener(new EnterInformationClickListener(this, 3));
        
        // 體重選擇
        findViewById(R.id.rel_weight).setOnClickListener(new EnterInformationClickListener(this, 4));
        
        // 完成按鈕
        findViewById(R.id.btn_Complete).setOnClickListener(new EnterInformationClickListener(this, 5));
        
        // 載入暫存的Profile資訊（如果有）
        loadTempProfile();
    }

    // 檢查並啟用完成按鈕
    private void checkCompleteButton() {
        // The units must also be non-empty here, although onCompleteClick checks only the five
        // values.
        boolean allFieldsCompleted = !nickname.isEmpty() && 
                                   !gender.isEmpty() && 
                                   !birth.isEmpty() && 
                                   !height.isEmpty() && 
                                   !heightUnit.isEmpty() && 
                                   !weight.isEmpty() && 
                                   !weightUnit.isEmpty();
        // Writes every collected field, nickname included, to the debug log each time the button
        // state is re-checked.
        android.util.Log.d("EnterInformationActivity", "checkCompleteButton: " + allFieldsCompleted);
        android.util.Log.d("EnterInformationActivity", "checkCompleteButton: nickname:" + nickname + " gender:" + gender + " birth:" + birth + " height:" + height + " heightUnit:" + heightUnit + " weight:" + weight + " weightUnit:" + weightUnit);
        // A disabled button delivers no clicks, so onCompleteClick normally runs only when all
        // seven fields are filled.
        findViewById(R.id.btn_Complete).setEnabled(allFieldsCompleted);
    }
    
    // 返回按鈕點擊事件
    private void finishOnBackClick(View view) {
        // Leaving this way keeps the temp_ keys, so the same drafts are restored on the next
        // visit.
        finish();
    }
    
    // 開啟性別選擇頁面
    private void openGenderPicker(View view) {
        // Only the listener is wired here; the result comes back through onGenderSelected.
        GenderFragment genderFragment = new GenderFragment();
        genderFragment.setOnGenderSelectedListener(this);
        genderFragment.show(getSupportFragmentManager(), "GenderFragment");
    }
    
    // 開啟日期選擇頁面
    private void openBirthDatePicker(View view) {
        // 打開出生日期選擇對話框
        DateOfBirthBottomSheetFragment birthDialog = new DateOfBirthBottomSheetFragment();
        // The result comes back through onDateSelected.
        birthDialog.setOnDateSelectedListener(this);
        
        // 從 SharedPreferences 加載保存的日期並設置給對話框
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The initial date comes from the permanent BIRTH_KEY, not from the birth field or the
        // draft, so a date picked earlier in this session is not preselected.
        String savedDateStr = prefs.getString(BIRTH_KEY, "");
        
        if (!savedDateStr.isEmpty()) {
            try {
                // Only a value with exactly two parts is used. For example, "3/14" gives month 3
                // and day 14; a three-part value is ignored, and the dialog opens with its own
                // default.
                String[] dateParts = savedDateStr.split("/");
                if (dateParts.length == 2) {
                    int month = Integer.parseInt(dateParts[0]);
                    int day = Integer.parseInt(dateParts[1]);
                    
                    // 設置初始日期
                    birthDialog.setInitialDate(month, day);
                }
            } catch (NumberFormatException e) {
                // 解析日期出錯時僅記錄
                Log.e("PersonInformationActivity", "Error parsing saved date: " + savedDateStr, e);
            }
        }
        
        // The dialog is shown even when parsing failed, so a malformed stored date only costs the
        // preset.
        birthDialog.show(getSupportFragmentManager(), "birthFragment");
    }
    
    // 開啟身高選擇頁面
    private void openHeightPicker(View view) {
        // The selected value and its unit come back through onHeightSelected.
        HeightBottomSheetFragment heightDialog = new HeightBottomSheetFragment();
        heightDialog.setOnHeightSelectedListener(this);
        heightDialog.show(getSupportFragmentManager(), "HeightBottomSheetFragment");
    }

    // 開啟體重選擇頁面
    private void openWeightPicker(View view) {
        // The selected value and its unit come back through onWeightSelected.
        WeightBottomSheetFragment weightDialog = new WeightBottomSheetFragment();
        weightDialog.setOnWeightSelectedListener(this);
        weightDialog.show(getSupportFragmentManager(), "WeightBottomSheetFragment");
    }

    // 點擊完成按鈕
    private void onCompleteClick(View view) {
        // 驗證所有資訊完整性
        if (nickname.isEmpty() || gender.isEmpty() || birth.isEmpty() || height.isEmpty() || 
            weight.isEmpty()) {
            // Returns without any message if a value is missing; the unit fields are not checked
            // here.
            return;
        }

        // 儲存所有資訊到 SharedPreferences
        saveGender(gender);
        // Each save uses apply(), so the writes are queued in memory and committed to disk
        // asynchronously.
        saveBirth(birth);
        saveHeight(height, heightUnit);
        saveWeight(weight, weightUnit);
        // 存儲同步資訊
        syncHeightToProfileFragment(height, heightUnit);
        syncWeightToProfileFragment(weight, weightUnit);
        // The nickname is stored trimmed and at most 16 characters long, as the text watcher
        // produced it.
        saveNickname(nickname);

        // 跳轉到主畫面
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity is started before the flags below are written; because apply() updates the
        // in-memory preferences at once, code reading them in the same process sees the new
        // values.
        startActivity(intent);
        
        // 更新首次啟動狀態
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Clearing the first-time flag and the "needs_info" state marks setup as finished.
        prefs.edit().putBoolean(IS_FIRST_TIME_KEY, false).apply();
        
        // 更新用戶狀態：已完成個人資訊填寫
        SharedPreferences userStatePrefs = getSharedPreferences("user_state", MODE_PRIVATE);
        userStatePrefs.edit().putBoolean("needs_info", false).apply();
        
        // 清除所有臨時存儲的Profile資訊
        clearTempProfile();
        
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return to the form.
        finish();
    }
    
    /**
     * Stores the canonical English value rather than the text the picker sent. For example, a
     * localized label that matches R.string.Female becomes "Female", and the screen then shows the
     * localized string again.
     */
    @Override
    public void onGenderSelected(String gender) {
        // 標準化性別值為英文
        String normalizedGender = normalizeGender(gender);
        
        // 更新 UI
        TextView genderTextView = findViewById(R.id.tv_gender);
        genderTextView.setText(getLocalizedGenderString(normalizedGender));
        genderTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // 更新變數
        this.gender = normalizedGender;
        
        // 保存到臨時存儲
        saveTempGender(normalizedGender);
        
        checkCompleteButton();
    }

    // 根據給定的性別值顯示本地化字符串
    private String getLocalizedGenderString(String gender) {
        // Any value other than the three canonical ones is shown with the Male label.
        if ("Male".equals(gender)) {
            return getString(R.string.Male);
        } else if ("Female".equals(gender)) {
            return getString(R.string.Female);
        } else if ("Other".equals(gender)) {
            return getString(R.string.Other);
        } else {
            // 其他值預設顯示為男性
            return getString(R.string.Male);
        }
    }

    // 設置狀態欄
    private void setupStatusBar() {
        // API 30 (R) and later are configured through StatusBarHelper; older versions use the
        // deprecated system UI flags so the layout can extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.configure(getWindow());
            // Posting to the decor view delays the transparent color until the view has been
            // attached and processed its pending work.
            getWindow().getDecorView().post(new EnterInformationRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new EnterInformationRunnable(this, 1));
        }
    }

    /**
     * The modern and legacy paths currently apply the same transparent status bar color.
     */
    private void setStatusBarTransparentModern() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    
    private void setStatusBarTransparentLegacy(){
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    
    // 儲存生日到 SharedPreferences
    private void saveBirth(String birth) {
        // Overwrites any earlier birth value in the permanent profile.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(BIRTH_KEY, birth);
        editor.apply();
    }
    
    // 儲存性別到 SharedPreferences
    private void saveGender(String gender) {
        // 確保性別值是標準化的
        String normalizedGender = normalizeGender(gender);
        
        // 在多個地方保存性別信息
        // 1. 在私有 SharedPreferences
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Gender is written both to the profile file and to SharedPreferencesUtil under the same
        // GENDER_KEY, so both stores hold the same normalized value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GENDER_KEY, normalizedGender);
        editor.apply();
        
        // 2. 使用 SharedPreferencesUtil
        SharedPreferencesUtil.putString(this, GENDER_KEY, normalizedGender);
    }

    /**
     * Maps any input to "Male", "Female" or "Other". Null or empty input gives "Male"; canonical
     * values pass through; a localized label is matched against the string resources; anything
     * else falls back to "Male". For example, "Other" gives "Other", and an unknown text gives
     * "Male".
     */
    private String normalizeGender(String gender) {
        if (gender == null || gender.isEmpty()) {
            return "Male";
        }
        
        if ("Male".equals(gender) || "Female".equals(gender) || "Other".equals(gender)) {
            return gender;
        }
        
        // 處理本地化字符串
        if (gender.equals(getString(R.string.Male))) {
            return "Male";
        } else if (gender.equals(getString(R.string.Female))) {
            return "Female";
        } else if (gender.equals(getString(R.string.Other))) {
            return "Other";
        }
        
        return "Male";
    }
    
    // 儲存身高到 SharedPreferences
    private void saveHeight(String height, String heightUnit) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // Any unit other than exactly "metric", including an empty string, takes the imperial
        // branch. Only one of the two height value keys is kept at a time.
        if (heightUnit.equals("metric")) {
            editor.putString(HEIGHT_KEY, height);
            editor.remove("user_height_imperial");
        } else { // "imperial" (英制)
            editor.putString("user_height_imperial", height);
            editor.remove(HEIGHT_KEY);
        }
        
        // The unit is stored next to the value so readers know which of the two value keys to use.
        editor.putString(HEIGHT_UNIT_KEY, heightUnit);
        editor.apply();
    }
    
    // 儲存體重到 SharedPreferences
    private void saveWeight(String weight, String weightUnit) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // Same rule as height: anything but "metric" is stored under "user_weight_imperial", and
        // the other key is removed.
        if (weightUnit.equals("metric")) {
            editor.putString(WEIGHT_KEY, weight);
            editor.remove("user_weight_imperial");
        } else { // "imperial" (英制)
            editor.putString("user_weight_imperial", weight);
            editor.remove(WEIGHT_KEY);
        }
        
        editor.putString(WEIGHT_UNIT_KEY, weightUnit);
        editor.apply();
    }

    @Override
    public void onDateSelected(String date) {
        // The date string is shown and stored exactly as the picker delivered it; no format is
        // checked here.
        TextView birthTextView = findViewById(R.id.tv_birth);
        birthTextView.setText(date);
        birthTextView.setTextColor(ContextCompat.getColor(EnterInformationActivity.this, R.color.text_note));
        
        birth = date;
        // 保存到臨時存儲
        saveTempBirth(date);
        // 直接檢查完成按鈕狀態
        checkCompleteButton();
    }
    
    // 儲存暱稱到 SharedPreferences
    private void saveNickname(String nickname) {
        // Stored under NICKNAME_KEY in the same profile file as the other permanent fields.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(NICKNAME_KEY, nickname);
        editor.apply();
    }
    
    @Override
    public void onHeightSelected(String height, String unit) {
        // 更新UI
        TextView heightTextView = findViewById(R.id.tv_Height);
        heightTextView.setText(height);
        heightTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // 將值保存到變量中
        this.height = height;
        this.heightUnit = unit;
        // The button check reads only the fields just assigned, so running it before the temp save
        // does not change its result.
        checkCompleteButton();
        
        // 保存到临时存储
        saveTempHeight(height, unit);
    }
    
    @Override
    public void onWeightSelected(String weight, String unit) {
        // 更新UI
        TextView weightTextView = findViewById(R.id.tv_Weight);
        // As with height, only the value is displayed, while the unit goes to weightUnit.
        weightTextView.setText(weight);
        weightTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        
        // 將值保存到變量中
        this.weight = weight;
        this.weightUnit = unit;
        checkCompleteButton();
        
        // 保存到临时存储
        saveTempWeight(weight, unit);
    }
    
    // 將身高和體重資料同步到 Profile 頁面
    private void syncHeightToProfileFragment(String height, String unit) {
        // 存儲到 SharedPreferences
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The writes match saveHeight: one height key per unit, plus the unit itself.
        SharedPreferences.Editor editor = prefs.edit();
        if (unit.equals("metric")) {
            editor.putString(HEIGHT_KEY, height);
            editor.remove("user_height_imperial");
        } else {
            editor.putString("user_height_imperial", height);
            editor.remove(HEIGHT_KEY);
        }
        editor.putString(HEIGHT_UNIT_KEY, unit);
        editor.apply();
    }
    
    private void syncWeightToProfileFragment(String weight, String unit) {
        // 存儲到 SharedPreferences
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The writes match saveWeight: one weight key per unit, plus the unit itself.
        SharedPreferences.Editor editor = prefs.edit();
        if (unit.equals("metric")) {
            editor.putString(WEIGHT_KEY, weight);
            editor.remove("user_weight_imperial");
        } else {
            editor.putString("user_weight_imperial", weight);
            editor.remove(WEIGHT_KEY);
        }
        editor.putString(WEIGHT_UNIT_KEY, unit);
        editor.apply();
    }

    /**
     * Restores gender from the permanent profile. loadTempProfile runs later in onCreate, so a
     * draft gender replaces this value.
     */
    private void loadSavedGender() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedGender = prefs.getString(GENDER_KEY, "");
        
        if (!savedGender.isEmpty()) {
            // 標準化性別值
            String normalizedGender = normalizeGender(savedGender);
            gender = normalizedGender;
            
            // 更新UI
            TextView genderTextView = findViewById(R.id.tv_gender);
            genderTextView.setText(getLocalizedGenderString(normalizedGender));
            genderTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
            
            // 如果在 SharedPreferences 中存儲的是本地化字符串，則將其更新為英文
            if (!normalizedGender.equals(savedGender)) {
                saveGender(normalizedGender);
            }
        }
    }
    
    /**
     * 載入暫存的Profile資訊
     * 在頁面初始化時調用，準備恢復用戶之前輸入但未保存的資料
     */
    private void loadTempProfile() {
        // Runs after the text watcher is attached, so setting the nickname text below also fires
        // the watcher, which re-saves the draft and re-checks the button.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        
        // 載入暫存的性別
        String tempGender = prefs.getString(TEMP_GENDER_KEY, "");
        if (!tempGender.isEmpty()) {
            // Draft genders come from onGenderSelected and are already normalized, so they are
            // used without passing through normalizeGender.
            gender = tempGender;
            TextView genderTextView = findViewById(R.id.tv_gender);
            if (genderTextView != null) {
                genderTextView.setText(getLocalizedGenderString(tempGender));
                genderTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
            }
        }
        
        // 載入暫存的暱稱
        String tempNickname = prefs.getString(TEMP_NICKNAME_KEY, "");
        if (!tempNickname.isEmpty()) {
            nickname = tempNickname;
            CustomLabelEditText nicknameEditText = findViewById(R.id.et_nick_name);
            if (nicknameEditText != null) {
                // Setting this text triggers afterTextChanged, which assigns the same trimmed
                // value again.
                nicknameEditText.setText(tempNickname);
                // 設置游標位置到文本末尾
                nicknameEditText.setSelection(tempNickname.length());
            }
        }
        
        // 載入暫存的生日
        String tempBirth = prefs.getString(TEMP_BIRTH_KEY, "");
        if (!tempBirth.isEmpty()) {
            birth = tempBirth;
            TextView birthTextView = findViewById(R.id.tv_birth);
            if (birthTextView != null) {
                birthTextView.setText(tempBirth);
                birthTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
            }
        }
        
        // 載入暫存的身高
        String tempHeight = prefs.getString(TEMP_HEIGHT_KEY, "");
        String tempHeightUnit = prefs.getString(TEMP_HEIGHT_UNIT_KEY, "");
        // The unit is restored only when a height value exists, so an orphan unit without a value
        // is ignored.
        if (!tempHeight.isEmpty()) {
            height = tempHeight;
            heightUnit = tempHeightUnit;
            TextView heightTextView = findViewById(R.id.tv_Height);
            if (heightTextView != null) {
                heightTextView.setText(tempHeight);
                heightTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
            }
        }
        
        // 載入暫存的體重
        String tempWeight = prefs.getString(TEMP_WEIGHT_KEY, "");
        String tempWeightUnit = prefs.getString(TEMP_WEIGHT_UNIT_KEY, "");
        // Same rule for weight: the unit is restored only together with a non-empty value.
        if (!tempWeight.isEmpty()) {
            weight = tempWeight;
            weightUnit = tempWeightUnit;
            TextView weightTextView = findViewById(R.id.tv_Weight);
            if (weightTextView != null) {
                weightTextView.setText(tempWeight);
                weightTextView.setTextColor(ContextCompat.getColor(this, R.color.text_note));
            }
        }
        
        // 確認完成按鈕狀態
        checkCompleteButton();
    }
    
    /**
     * 清除所有臨時存儲的Profile資訊
     * 在用戶點擊完成按鈕並成功保存所有資料後調用
     */
    private void clearTempProfile() {
        // All seven temp keys are removed in one editor, so they are cleared together in a single
        // apply().
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit()
                .remove(TEMP_NICKNAME_KEY)
                .remove(TEMP_GENDER_KEY)
                .remove(TEMP_BIRTH_KEY)
                .remove(TEMP_HEIGHT_KEY)
                .remove(TEMP_HEIGHT_UNIT_KEY)
                .remove(TEMP_WEIGHT_KEY)
                .remove(TEMP_WEIGHT_UNIT_KEY)
                .apply();
    }
    
    /**
     * 保存臨時暱稱
     * @param nickname 用戶輸入的暱稱
     */
    private void saveTempNickname(String nickname) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Called on each nickname change, including the empty string after the field is cleared,
        // so the draft follows the field exactly.
        prefs.edit().putString(TEMP_NICKNAME_KEY, nickname).apply();
    }
    
    /**
     * 保存臨時性別
     * @param gender 選擇的性別
     */
    private void saveTempGender(String gender) {
        // Receives the normalized value from onGenderSelected.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().putString(TEMP_GENDER_KEY, gender).apply();
    }
    
    /**
     * 保存臨時出生日期
     * @param birth 選擇的出生日期
     */
    private void saveTempBirth(String birth) {
        // Stores the raw date string so loadTempProfile can show it as it was picked.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().putString(TEMP_BIRTH_KEY, birth).apply();
    }
    
    /**
     * 保存臨時身高
     * @param height 輸入的身高值
     * @param unit 身高單位 (metric 或 imperial)
     */
    private void saveTempHeight(String height, String unit) {
        // The value and its unit are written in one edit so a restored draft keeps them paired.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit()
                .putString(TEMP_HEIGHT_KEY, height)
                .putString(TEMP_HEIGHT_UNIT_KEY, unit)
                .apply();
    }
    
    /**
     * 保存臨時體重
     * @param weight 輸入的體重值
     * @param unit 體重單位 (metric 或 imperial)
     */
    private void saveTempWeight(String weight, String unit) {
        // Value and unit are written together for the same reason as height, keeping a restored
        // weight and its unit consistent.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit()
                .putString(TEMP_WEIGHT_KEY, weight)
                .putString(TEMP_WEIGHT_UNIT_KEY, unit)
                .apply();
    }
}
