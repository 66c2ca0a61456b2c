/*
 * Shows and edits the user's profile (avatar, nickname, gender, birthday, height and weight),
 * reading each value from the private "user_profile" preferences when the screen is created. Each
 * row's click opens a picker fragment, and the activity implements the pickers' callback
 * interfaces. On a callback it updates the matching text view and, except for the nickname, writes
 * the new value back to the same preferences. Height and weight are read again in onResume. The
 * avatar comes from a bitmap held by AvatarManager when a custom-avatar flag is set, and otherwise
 * from a drawable id stored under SYNCED_AVATAR_KEY. Ten quick taps on the profile-picture line
 * open a code dialog that can lead to DebuggingActivity.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brinobex.product.util.MultiClickListener;

import statusbar.StatusBarHelper;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityPersonInformationBinding;
import com.calveza.wearsense.app.ui.fragment.ChangeNickNameFragment;
import com.calveza.wearsense.app.ui.fragment.DateOfBirthBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.DefaultAvatarFragment;
import com.calveza.wearsense.app.ui.fragment.GenderFragment;
import com.calveza.wearsense.app.ui.fragment.HeightBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.SetProfilePictureFragment;
import com.calveza.wearsense.app.ui.fragment.WeightBottomSheetFragment;
import com.calveza.wearsense.app.utils.AvatarManager;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

/**
 * The two onAvatarSelected overloads are told apart only by parameter type: an int drawable id
 * comes from the default-avatar picker and a Uri from the custom picture picker.
 */
public class PersonInformationActivity extends AppCompatActivity implements 
        DefaultAvatarFragment.OnAvatarSelectedListener, 
        SetProfilePictureFragment.OnAvatarSelectedListener,
        ChangeNickNameFragment.OnNicknameChangedListener,
        GenderFragment.OnGenderSelectedListener,
        DateOfBirthBottomSheetFragment.OnDateSelectedListener,
        HeightBottomSheetFragment.OnHeightSelectedListener,
        WeightBottomSheetFragment.OnWeightSelectedListener {
    
    /**
     * All keys below live in the private preferences file named by PREFS_NAME. Imperial height and
     * weight are stored under separate literal keys rather than these constants.
     */
    public static final String PREFS_NAME = "user_profile";
    public static final String GENDER_KEY = "user_gender";
    public static final String NICKNAME_KEY = "user_nickname";
    public static final String HEIGHT_KEY = "user_height";
    public static final String HEIGHT_UNIT_KEY = "user_height_unit";
    public static final String WEIGHT_KEY = "user_weight";
    public static final String WEIGHT_UNIT_KEY = "user_weight_unit";
    public static final String BIRTH_KEY = "user_birth";
    /** The code of the hidden debugging page, asked here and on the Profile tab. */
    private static final String DEBUG_CODE = "my|unique";

    // Entry points of PersonInformationClickListener, PersonInformationRunnable,
    // ActivityClickListener (6) and MultiClickListener (2).
    static void onBackClick(PersonInformationActivity a, View v) { a.finishActivity(v); }
    /**
     * Reached through listener id 1, which checkContinuousClick puts on the profile-picture line.
     * The view argument is ignored.
     */
    static void onContinuousClick(PersonInformationActivity a, View v) { a.countProfilePictureClick(); }
    static void onDefaultAvatarClick(PersonInformationActivity a, View v) { a.showSetProfilePictureDialog(v); }
    static void onNicknameClick(PersonInformationActivity a, View v) { a.showChangeNickNameDialog(v); }
    static void onGenderClick(PersonInformationActivity a, View v) { a.showGenderDialog(v); }
    static void onBirthClick(PersonInformationActivity a, View v) { a.showBirthDialog(v); }
    static void onHeightClick(PersonInformationActivity a, View v) { a.showHeightDialog(v); }
    static void onWeightClick(PersonInformationActivity a, View v) { a.showWeightDialog(v); }
    /**
     * Both helpers set the same transparent status-bar color, so either of the runnables posted in
     * setupStatusBar ends in the same state.
     */
    static void applyTransparentStatusBar(PersonInformationActivity a) { a.setStatusBarTransparent(); }
    static void applyTransparentStatusBarDeferred(PersonInformationActivity a) { a.setStatusBarTransparentDeferred(); }
    static void onDebugInputCancel(Dialog dialog, View v) { dialog.dismiss(); }

    /**
     * Navigation happens only after a match, and by then checkDebugInput has already dismissed the
     * dialog.
     */
    public static void onDebugInputConfirm(PersonInformationActivity a, EditText input, Dialog dialog, View v) {
        if (checkDebugInput(a, input, dialog)) {
            a.navigateToDebuggingPage();
        }
    }

    /**
     * Compares the trimmed input with the debug code. A match shows a message and closes the dialog;
     * a mismatch shows a message and leaves the dialog open for another try.
     */
    public static boolean checkDebugInput(Context context, EditText input, Dialog dialog) {
        // Trimming lets leading or trailing spaces still match. The constant is on the left of
        // equals, so any input string compares without a null check.
        String inputText = input.getText().toString().trim();
        if (DEBUG_CODE.equals(inputText)) {
            Toast.makeText(context, "进入调试模式", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return true;
        }
        // A mismatch leaves the dialog open with the typed text still in the field, so the user
        // can edit and confirm again.
        Toast.makeText(context, "输入不正确", Toast.LENGTH_SHORT).show();
        return false;
    }
    
    private ActivityPersonInformationBinding binding;
    /**
     * Holds the last drawable id shown. loadSyncedAvatar and onAvatarSelected(int) set it; it is
     * not changed when a custom bitmap is displayed.
     */
    private int currentAvatarRes = AppResources.drawable.image_default_avatar;
    
    // 连续点击相关变量
    private int clickCount = 0;
    /**
     * Starts at 0, so on the first tap the elapsed time exceeds CLICK_INTERVAL. The count is then
     * reset before it is incremented, giving 1.
     */
    private long lastClickTime = 0;
    /**
     * The gap is compared with a strict greater-than, so a gap of exactly 2000 ms still continues
     * the current run of taps.
     */
    private static final long CLICK_INTERVAL = 2000L; // 两次点击之间的最大间隔（毫秒）
    
    //沉浸式状态栏
    private void setStatusBarTransparent() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    
    // 延迟设置透明状态栏
    private void setStatusBarTransparentDeferred() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public static final String SYNCED_AVATAR_KEY = "synced_avatar";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content before any loader below touches its
        // views.
        super.onCreate(savedInstanceState);
        binding = ActivityPersonInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // 首先处理状态栏问题，确保及时设置
        setupStatusBar();
        
        // Load and display the high quality avatar
        loadHighQualityAvatar();
        
        // Update profile picture background immediately
        updateProfilePictureBackground();
        
        // Installs the row listeners. The profile-picture line gets its own listener at the end of
        // onCreate.
        setListeners();
        
        // Load and display saved data
        loadAndDisplayNickname();
        // Gender, birthday, height and weight load after the listeners, but all of these run
        // before the screen is shown, so the order only matters within this method.
        loadAndDisplayGender();
        loadAndDisplayBirth();
        loadAndDisplayHeight();
        loadAndDisplayWeight();

        // Set up continuous click detection for debugging feature
        checkContinuousClick(binding.lineProfilePicture);
    }

    /**
     * Height and weight are read again so that values written to the preferences while the
     * activity was paused appear. On first start they are loaded twice: once in onCreate and once
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAndDisplayHeight();
        loadAndDisplayWeight();
    }

    /**
     * 设置状态栏
     */
    private void setupStatusBar() {
        // Build.VERSION_CODES.R is API 30. Older releases take the system-UI-flag branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上使用新API
            StatusBarHelper.configureWindow(getWindow());
            // Posting to the decor view defers the status-bar color to a later turn of the UI
            // thread's message queue, after the current setup work.
            getWindow().getDecorView().post(new PersonInformationRunnable(this, 1));
        } else {
            // Android 11以下使用旧API
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 延迟再次设置确保效果
            getWindow().getDecorView().post(new PersonInformationRunnable(this, 0));
        }
    }
    
    /**
     * Shows the custom bitmap only when the flag is set and AvatarManager returns a bitmap. Every
     * other path, including an exception, shows the drawable stored under SYNCED_AVATAR_KEY.
     */
    private void loadHighQualityAvatar() {
        try {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            boolean hasCustomAvatar = prefs.getBoolean("has_custom_avatar", false);
            
            if (hasCustomAvatar) {
                // Try to load high quality avatar
                Bitmap avatarBitmap = AvatarManager.getLargeAvatar(this);
                Log.d("PersonInformationActivity", "Loaded high quality avatar: " + (avatarBitmap != null));
                
                if (avatarBitmap != null) {
                    binding.imageAvatar.setImageBitmap(avatarBitmap);
                    return;
                } else {
                    // If failed to load high quality avatar, clear the custom avatar flag
                    SharedPreferences.Editor editor = prefs.edit();
                    // Clearing the flag makes later loads go straight to the synced drawable
                    // instead of asking AvatarManager again.
                    editor.putBoolean("has_custom_avatar", false);
                    editor.apply();
                }
            }
            
            // Fallback to synced avatar
            loadSyncedAvatar();
        } catch (Exception e) {
            // Any exception here, including one thrown inside AvatarManager, falls back to the
            // synced drawable, so the image view is never left unset by this method.
            Log.e("PersonInformationActivity", "Error loading high quality avatar", e);
            // Fallback to synced avatar
            loadSyncedAvatar();
        }
    }
    
    private void loadSyncedAvatar() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // If nothing was ever synced, the default avatar drawable is used.
        int syncedAvatar = prefs.getInt(SYNCED_AVATAR_KEY, AppResources.drawable.image_default_avatar);
        binding.imageAvatar.setImageResource(syncedAvatar);
        // Keeps currentAvatarRes in step with the drawable actually displayed.
        currentAvatarRes = syncedAvatar;
    }
    
    private void setListeners() {
        // The numeric id picks which static entry point the shared listener class calls. Id 1 is
        // used instead by checkContinuousClick for the profile-picture line.
        binding.backButton.setOnClickListener(new PersonInformationClickListener(this, 0));
        binding.relProfilePicture.setOnClickListener(new PersonInformationClickListener(this, 2));
        binding.relNickName.setOnClickListener(new PersonInformationClickListener(this, 3));
        binding.relGender.setOnClickListener(new PersonInformationClickListener(this, 4));
        binding.relBirth.setOnClickListener(new PersonInformationClickListener(this, 5));
        binding.relHeight.setOnClickListener(new PersonInformationClickListener(this, 6));
        binding.relWeight.setOnClickListener(new PersonInformationClickListener(this, 7));
    }

    private void finishActivity(View view) {
        finish();
    }
    
    private void showSetProfilePictureDialog(View view) {
        // Album, camera or the default avatars (a sheet of its own, closed together with this one).
        SetProfilePictureFragment dialog = new SetProfilePictureFragment();
        // No listener is set on this fragment here. Its choice arrives through
        // onAvatarSelected(Uri) or onAvatarSelected(int).
        dialog.show(getSupportFragmentManager(), "SetProfilePictureFragment");
    }
    
    private void showChangeNickNameDialog(View view) {
        // No listener is set here either. Its result arrives through onNicknameChanged.
        ChangeNickNameFragment dialog = new ChangeNickNameFragment();
        dialog.show(getSupportFragmentManager(), "ChangeNickNameFragment");
    }
    
    private void showGenderDialog(View view) {
        GenderFragment genderFragment = new GenderFragment();
        // The activity registers itself, so onGenderSelected receives the picked value.
        genderFragment.setOnGenderSelectedListener(this);
        genderFragment.show(getSupportFragmentManager(), "GenderFragment");
    }
    
    private void showBirthDialog(View view) {
        DateOfBirthBottomSheetFragment birthFragment = new DateOfBirthBottomSheetFragment();
        // Register the listener before show so that the picker's result reaches onDateSelected.
        birthFragment.setOnDateSelectedListener(this);
        
        // 获取保存的生日并设置为默认值
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Seeds the picker from the stored birthday, which is parsed as "month/day". For example,
        // "3/14" gives month 3 and day 14.
        String savedBirth = prefs.getString(BIRTH_KEY, "");
        if (!savedBirth.isEmpty()) {
            try {
                String[] parts = savedBirth.split("/");
                // Any stored text without exactly one slash, such as "1990/3/14", is skipped, and
                // the picker keeps its own default date.
                if (parts.length == 2) {
                    int month = Integer.parseInt(parts[0]);
                    int day = Integer.parseInt(parts[1]);
                    birthFragment.setInitialDate(month, day);
                }
            } catch (NumberFormatException e) {
                // A non-numeric part is logged and ignored, and the picker is still shown below.
                Log.e("PersonInformationActivity", "Error parsing saved date: " + savedBirth, e);
            }
        }
        
        birthFragment.show(getSupportFragmentManager(), "birthFragment");
    }
    
    private void showHeightDialog(View view) {
        HeightBottomSheetFragment heightFragment = new HeightBottomSheetFragment();
        // Height and weight pickers report both the value and its unit, and the unit decides which
        // preference key the value is stored under.
        heightFragment.setOnHeightSelectedListener(this);
        heightFragment.show(getSupportFragmentManager(), "HeightBottomSheetFragment");
    }
    
    private void showWeightDialog(View view) {
        WeightBottomSheetFragment weightFragment = new WeightBottomSheetFragment();
        weightFragment.setOnWeightSelectedListener(this);
        weightFragment.show(getSupportFragmentManager(), "WeightBottomSheetFragment");
    }
    
    // 实现DefaultAvatarFragment的回调接口
    @Override
    public void onAvatarSelected(int avatarRes) {
        // Shows the chosen drawable at once, marks the avatar as non-custom so that
        // loadHighQualityAvatar skips AvatarManager, and stores the id so the next load restores
        // it.
        currentAvatarRes = avatarRes;
        binding.imageAvatar.setImageResource(avatarRes);
        
        // Mark that we're using a default avatar
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_custom_avatar", false);
        editor.apply();
        
        syncAvatarToProfileFragment(avatarRes);
    }

    // 实现SetProfilePictureFragment的回调接口
    @Override
    public void onAvatarSelected(Uri avatarUri) {
        // Mark that we're using a custom avatar
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag must be set before loadHighQualityAvatar runs, or that method would go straight
        // to the synced drawable. apply updates the in-memory preferences immediately, so the read
        // that follows sees true.
        editor.putBoolean("has_custom_avatar", true);
        editor.apply();
        
        // Reload the high quality avatar
        loadHighQualityAvatar();
        
        syncCustomAvatarToProfileFragment();
    }
    
    // 实现ChangeNickNameFragment.OnNicknameChangedListener的回调接口
    @Override
    public void onNicknameChanged(String newNickname) {
        // Only the text view is updated here. The nickname is not written to the preferences by
        // this method.
        binding.tvNickName.setText(newNickname);
    }
    
    // 实现GenderFragment.OnGenderSelectedListener的回调接口
    @Override
    public void onGenderSelected(String gender) {
        // 将选择的gender规范化为英文key
        String normalizedGender = normalizeGender(gender);
        
        // 显示本地化的性别文本
        binding.tvGender.setText(getLocalizedGenderString(normalizedGender));
        
        // saveGender and syncGenderToProfileFragment write the same normalized value under the
        // same key.
        saveGender(normalizedGender);
        syncGenderToProfileFragment(normalizedGender);
    }

    // 实现DateOfBirthBottomSheetFragment.OnDateSelectedListener的回调方法
    @Override
    public void onDateSelected(String date) {
        // The date string is shown and stored exactly as the picker formatted it. showBirthDialog
        // later expects it in "month/day" form.
        binding.tvBirth.setText(date);
        saveBirth(date);
    }

    // 实现HeightBottomSheetFragment.OnHeightSelectedListener的回调方法
    @Override
    public void onHeightSelected(String height, String unit) {
        // The value text is shown as given, whichever unit it uses. The unit only affects which
        // key stores it.
        binding.tvHeight.setText(height);
        saveHeight(height, unit);
        syncHeightToProfileFragment(height, unit);
    }
    
    // 实现WeightBottomSheetFragment.OnWeightSelectedListener的回调方法
    @Override
    public void onWeightSelected(String weight, String unit) {
        binding.tvWeight.setText(weight);
        saveWeight(weight, unit);
        syncWeightToProfileFragment(weight, unit);
    }
    
    // 读取并显示性别信息
    private void loadAndDisplayGender() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // With no stored gender, "Male" is used.
        String savedGender = prefs.getString(GENDER_KEY, "Male");
        Log.d("Gender  ", savedGender);
        // 将保存的值规范化为英文key，然后转换为显示文本
        String normalizedGender = normalizeGender(savedGender);
        binding.tvGender.setText(getLocalizedGenderString(normalizedGender));
        
        // 如果规范化后的值与保存的值不同，说明之前保存的是本地化文本，需要更新为英文key
        if (!normalizedGender.equals(savedGender)) {
            // Rewrites stored values that are not already an English key. For example, a stored
            // value equal to the localized Female string becomes "Female". Any unrecognized value
            // is rewritten as "Male".
            saveGender(normalizedGender);
        }
    }
    
    // 读取并显示昵称信息
    private void loadAndDisplayNickname() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedNickname = prefs.getString(NICKNAME_KEY, "");
        
        // 如果有保存的昵称，直接显示；否则保持设计师设置的默认文本不变
        if (!savedNickname.isEmpty()) {
            // An empty or missing nickname leaves the text from the layout in place.
            binding.tvNickName.setText(savedNickname);
        }
    }
    
    // 读取并显示身高信息
    private void loadAndDisplayHeight() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The unit defaults to metric. Any stored unit other than exactly "metric" reads the
        // imperial key instead.
        String savedUnit = prefs.getString(HEIGHT_UNIT_KEY, "metric");
        String savedHeight;
        
        if (savedUnit.equals("metric")) {
            savedHeight = prefs.getString(HEIGHT_KEY, "");
        } else {
            // 对于英制单位，尝试获取保存的英制尺寸
            savedHeight = prefs.getString("user_height_imperial", "");
        }
        
        // 如果有保存的身高，直接显示；否则显示当前单位的默认值
        if (!savedHeight.isEmpty()) {
            binding.tvHeight.setText(savedHeight);
        } else {
            // 根据当前单位设置默认值
            if (savedUnit.equals("metric")) {
                // With no stored value, a default string for the current unit is shown rather than
                // an empty field.
                binding.tvHeight.setText(getString(AppResources.string.metric_height_default));
            } else {
                binding.tvHeight.setText(getString(AppResources.string.imperial_height_default));
            }
        }
    }
    
    // 读取并显示体重信息
    private void loadAndDisplayWeight() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedUnit = prefs.getString(WEIGHT_UNIT_KEY, "metric");
        String savedWeight;
        
        if (savedUnit.equals("metric")) {
            // This mirrors loadAndDisplayHeight, using the weight keys and weight default strings.
            savedWeight = prefs.getString(WEIGHT_KEY, "");
        } else {
            // 对于英制单位，尝试获取保存的英制体重
            savedWeight = prefs.getString("user_weight_imperial", "");
        }
        
        // 如果有保存的体重，直接显示；否则显示当前单位的默认值
        if (!savedWeight.isEmpty()) {
            binding.tvWeight.setText(savedWeight);
        } else {
            // 根据当前单位设置默认值
            if (savedUnit.equals("metric")) {
                binding.tvWeight.setText(getString(AppResources.string.metric_weight_default));
            } else {
                binding.tvWeight.setText(getString(AppResources.string.imperial_weight_default));
            }
        }
    }
    
    // 读取并显示生日信息
    private void loadAndDisplayBirth() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedBirth = prefs.getString(BIRTH_KEY, "");
        
        // Unlike the nickname, an empty stored birthday is written to the view as well, which
        // replaces any text from the layout.
        binding.tvBirth.setText(savedBirth);
    }
    
    // 保存性别信息
    private void saveGender(String gender) {
        // 规范化性别值，确保存储的是英文key
        String normalizedGender = normalizeGender(gender);
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GENDER_KEY, normalizedGender);
        editor.apply();
        
        // The same key and value are also passed to SharedPreferencesUtil, in addition to the
        // user_profile file.
        SharedPreferencesUtil.putString(this, GENDER_KEY, normalizedGender);
    }
    
    // 保存身高信息
    private void saveHeight(String height, String unit) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // 根据单位保存不同的值
        if (unit.equals("metric")) {
            // A metric save removes the imperial key, and an imperial save removes the metric key.
            // This keeps only one value per measurement, matching loadAndDisplayHeight, which
            // reads by unit.
            editor.putString(HEIGHT_KEY, height);
            // 清除英制单位的值
            editor.remove("user_height_imperial");
        } else {
            // 英制单位保存到不同的键
            editor.putString("user_height_imperial", height);
            // 清除公制单位的值
            editor.remove(HEIGHT_KEY);
        }
        
        // The unit is written in the same edit as the value, so both are applied together.
        editor.putString(HEIGHT_UNIT_KEY, unit);
        editor.apply();
    }
    
    // 保存体重信息
    private void saveWeight(String weight, String unit) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // 根据单位保存不同的值
        if (unit.equals("metric")) {
            // Same scheme as saveHeight, using the weight keys.
            editor.putString(WEIGHT_KEY, weight);
            // 清除英制单位的值
            editor.remove("user_weight_imperial");
        } else {
            // 英制单位保存到不同的键
            editor.putString("user_weight_imperial", weight);
            // 清除公制单位的值
            editor.remove(WEIGHT_KEY);
        }
        
        editor.putString(WEIGHT_UNIT_KEY, unit);
        editor.apply();
    }
    
    // 保存生日信息
    private void saveBirth(String birth) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored verbatim, with no format check.
        editor.putString(BIRTH_KEY, birth);
        editor.apply();
    }
    
    // Sync gender to ProfileFragment
    private void syncGenderToProfileFragment(String gender) {
        // Performs the same writes as saveGender: it normalizes the value, puts it in
        // user_profile, and passes it to SharedPreferencesUtil.
        String normalizedGender = normalizeGender(gender);
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GENDER_KEY, normalizedGender);
        editor.apply();
        
        SharedPreferencesUtil.putString(this, GENDER_KEY, normalizedGender);
    }
    
    private void syncAvatarToProfileFragment(int avatarRes) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the drawable resource id itself, which loadSyncedAvatar later hands to
        // setImageResource.
        editor.putInt(SYNCED_AVATAR_KEY, avatarRes);
        editor.apply();
    }

    private void syncCustomAvatarToProfileFragment() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Sets the same flag that onAvatarSelected(Uri) set before reloading.
        editor.putBoolean("has_custom_avatar", true);
        editor.apply();
    }
    
    // Sync height to ProfileFragment
    private void syncHeightToProfileFragment(String height, String unit) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // 根据单位保存不同的值
        if (unit.equals("metric")) {
            // Same metric/imperial key handling and unit write as saveHeight.
            editor.putString(HEIGHT_KEY, height);
            // 清除英制单位的值
            editor.remove("user_height_imperial");
        } else {
            // 英制单位保存到不同的键
            editor.putString("user_height_imperial", height);
            // 清除公制单位的值
            editor.remove(HEIGHT_KEY);
        }
        
        editor.putString(HEIGHT_UNIT_KEY, unit);
        editor.apply();
    }
    
    // Sync weight to ProfileFragment
    private void syncWeightToProfileFragment(String weight, String unit) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        
        // 根据单位保存不同的值
        if (unit.equals("metric")) {
            // Same metric/imperial key handling and unit write as saveWeight.
            editor.putString(WEIGHT_KEY, weight);
            // 清除英制单位的值
            editor.remove("user_weight_imperial");
        } else {
            // 英制单位保存到不同的键
            editor.putString("user_weight_imperial", weight);
            // 清除公制单位的值
            editor.remove(WEIGHT_KEY);
        }
        
        editor.putString(WEIGHT_UNIT_KEY, unit);
        editor.apply();
    }
    
    /**
     * Check for continuous clicks on profile picture to access debugging features
     * Triggers debugging dialog after 10 clicks, each within 2 seconds of the previous one
     */
    private void checkContinuousClick(View view) {
        Log.d("ProfileFragment", "checkContinuousClick");
        // Replaces any click listener already on the view with id 1, which routes each tap to
        // countProfilePictureClick.
        view.setOnClickListener(new PersonInformationClickListener(this, 1));
    }

    private void countProfilePictureClick() {
        Log.d("ProfileFragment", "Click count: " + clickCount);
        // Wall-clock milliseconds. Only the difference from the previous tap is used.
        long currentTime = System.currentTimeMillis();

        // Reset click count if more than 2 seconds have passed since the last click
        if (currentTime - lastClickTime > CLICK_INTERVAL) {
            // For example, after 7 quick taps, a pause of 2.5 s resets the count, and that tap
            // becomes number 1 of a new run.
            clickCount = 0;
        }

        // Updating lastClickTime on every tap means each gap is measured from the previous tap,
        // not from the first tap of the run.
        clickCount++;
        lastClickTime = currentTime;

        // Show debugging dialog after 10 consecutive clicks
        if (clickCount >= 10) {
            // Triggers on the tenth tap of a run in which every gap is at most 2000 ms.
            showDebugInputDialog();
            // After the dialog opens, another ten quick taps are needed to open it again.
            clickCount = 0; // Reset count
        }

        Log.d("ProfileFragment", "Click count: " + clickCount);
    }


    /**
     * Show debug input dialog for accessing debugging features
     * User needs to input correct code to access debugging page
     */
    private void showDebugInputDialog() {
        Dialog dialog = new Dialog(this);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        dialog.setContentView(AppResources.layout.dialog_debug_input);

        EditText input = dialog.findViewById(AppResources.id.et_debug_input);
        Button btnCancel = dialog.findViewById(AppResources.id.btn_cancel);
        Button btnConfirm = dialog.findViewById(AppResources.id.btn_confirm);

        // The listeners are given the dialog and the input field, so the static entry points above
        // can act on them without instance fields.
        btnCancel.setOnClickListener(new ActivityClickListener(6, dialog));
        btnConfirm.setOnClickListener(new MultiClickListener(this, input, 2, dialog));

        // Each call builds a new dialog, so nothing from an earlier attempt carries over.
        dialog.show();
    }

    /**
     * Navigate to DebuggingActivity
     */
    private void navigateToDebuggingPage() {
        // Started on top of this activity, so going back returns here.
        Intent intent = new Intent(this, DebuggingActivity.class);
        startActivity(intent);
    }
    
    /**
     * 获取本地化的性别字符串
     * @param englishGender 英文性别key ("Male", "Female", "Other")
     * @return 本地化的性别文本
     */
    private String getLocalizedGenderString(String englishGender) {
        // Maps an English key to its display string for the current locale. Any unrecognized key
        // shows the Male string.
        if ("Male".equals(englishGender)) {
            return getString(AppResources.string.Male);
        } else if ("Female".equals(englishGender)) {
            return getString(AppResources.string.Female);
        } else if ("Other".equals(englishGender)) {
            return getString(AppResources.string.Other);
        }
        // 默认返回男性
        return getString(AppResources.string.Male);
    }

    /**
     * 将性别值规范化为英文key
     * @param gender 可能是本地化文本或英文key
     * @return 英文性别key ("Male", "Female", "Other")
     */
    private String normalizeGender(String gender) {
        // A null or empty value becomes "Male".
        if (gender == null || gender.isEmpty()) {
            return "Male";
        }
        
        // 如果已经是英文key，直接返回
        if ("Male".equals(gender) || "Female".equals(gender) || "Other".equals(gender)) {
            // Already-normalized keys are returned unchanged, so calling this again on its own
            // result changes nothing.
            return gender;
        }
        
        // 如果是本地化文本，转换为英文key
        if (gender.equals(getString(AppResources.string.Male))) {
            // Compares against the strings of the current locale only. Text saved under another
            // language matches none of them and becomes "Male".
            return "Male";
        } else if (gender.equals(getString(AppResources.string.Female))) {
            return "Female";
        } else if (gender.equals(getString(AppResources.string.Other))) {
            return "Other";
        }
        
        // 默认返回男性
        return "Male";
    }

    /**
     * 更新个人资料图片背景
     */
    private void updateProfilePictureBackground() {
        View profileRing = binding.relProfilePicture;
        
        // Only light mode sets a background. In any other mode the layout's own background stays
        // as it is.
        if (isLightMode()) {
            // 浅色模式：使用 profile_ring 背景
            profileRing.setBackgroundResource(AppResources.drawable.profile_ring);
        } 
    }

    /**
     * 检查当前是否为浅色模式
     * @return true 如果当前是浅色模式，否则 false
     */
    private boolean isLightMode() {
        // Masks uiMode down to its night bits. An undefined night mode does not equal
        // UI_MODE_NIGHT_NO, so it counts as not light.
        int currentNightMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_NO;
    }
}
