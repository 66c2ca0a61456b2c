/*
 * Splash screen that reads two saved flags, needs_info and is_first_time, and posts one of three
 * WelcomeActionRunnable branches to run 1.5 seconds after creation; in the same step it either
 * reconnects the last device or stamps an emotion-data fetch time. Delayed work, status-bar
 * clearing, link taps and the guidelines dialog buttons all run through WelcomeActionRunnable and
 * WelcomeClickListener, which call back in through the package-level static bridges. The static
 * sInstance and sGuidelinesDialog fields let closeGuidelinesDialogAndFinish dismiss the dialog and
 * finish the splash from outside, and onDestroy clears them. Most of the code locates the two
 * agreement titles in the dialog's tip text and turns them into colored clickable spans, using
 * looser matches when the exact title is absent.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import app.util.StringHelpers;
import statusbar.StatusBarHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.LanguageUtils;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

public class WelcomeActivity extends Activity {

    /**
     * Name of the SharedPreferences file that holds the first-launch flag read in onCreate.
     */
    public static final String PREFS_NAME = "user_profile";
    /**
     * A missing key reads as true in onCreate, so a fresh install counts as a first launch.
     */
    public static final String IS_FIRST_TIME_KEY = "is_first_time";
    // 保存当前引导窗实例
    private static Dialog sGuidelinesDialog = null;
    
    // 保存当前Activity实例的静态引用
    private static WelcomeActivity sInstance = null;

    /**
     * 关闭引导框并结束当前Activity的静态方法
     */
    public static void closeGuidelinesDialogAndFinish() {
        // 关闭引导框
        if (sGuidelinesDialog != null && sGuidelinesDialog.isShowing()) {
            sGuidelinesDialog.dismiss();
            // The reference is cleared after dismissing, so a second call does nothing and the
            // static field stops holding the dialog.
            sGuidelinesDialog = null;
        }
        
        // 结束当前Activity
        if (sInstance != null) {
            // The null check makes repeated calls, or calls after onDestroy has cleared the field,
            // a no-op.
            sInstance.finish();
            sInstance = null;
        }
    }

    // Entry points of WelcomeActionRunnable and WelcomeClickListener.
    static void openEnterInformationAfterSplash(WelcomeActivity a) { a.openEnterInformationAfterSplash(); }
    /**
     * Package-private static wrappers let the runnable and listener classes in this package reach
     * the private instance methods below; each one only forwards to the activity it is given.
     */
    static void openMainActivity(WelcomeActivity a) { a.openMainActivity(); }
    static void invokeShowGuidelinesDialog(WelcomeActivity a) { a.showGuidelinesDialog(); }
    static void openUserAgreement(WelcomeActivity a) { a.openUserAgreement(); }
    static void openPrivacyPolicy(WelcomeActivity a) { a.openPrivacyPolicy(); }
    static void clearStatusBarColor(WelcomeActivity a) { a.clearStatusBarColor(); }
    static void clearStatusBarColorLegacy(WelcomeActivity a) { a.clearStatusBarColorLegacy(); }
    static void onGuidelinesAgreeClicked(WelcomeActivity a, View v) { a.onGuidelinesAgreeClicked(v); }
    static void onGuidelinesExitClicked(WelcomeActivity a, View v) { a.onGuidelinesExitClicked(v); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 保存当前实例的静态引用
        sInstance = this;
        
        setContentView(R.layout.activity_welcome);
        
        // Created on the main thread without a Looper argument, so it uses this thread's looper
        // and the posted runnables run on the UI thread.
        Handler handler = new Handler();
        
        // 1. 沉浸式状态栏
        setupStatusBar();
        // 2. 检查是否首次打开app
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean isFirstTime = prefs.getBoolean(IS_FIRST_TIME_KEY, true);
        
        // 检查是否需要显示资料填写界面
        SharedPreferences userState = getSharedPreferences("user_state", MODE_PRIVATE);
        // This flag is checked before is_first_time, so a pending profile request wins on both
        // first and later launches; a missing key means no request.
        boolean needsProfileInput = userState.getBoolean("needs_info", false);
        
        // Exactly one of the branch numbers 0, 1 or 2 is posted, each after the same 1500 ms
        // delay.
        if (needsProfileInput) {
            // 优先处理需要资料填写的情况，直接 1.5 秒后弹出资料填写界面
            handler.postDelayed(new WelcomeActionRunnable(this, 0), 1500);
        } else if (!isFirstTime) {
            // 非首次打开，1.5秒后跳转到主界面 (MainActivity)
            handler.postDelayed(new WelcomeActionRunnable(this, 1), 1500);
        } else {
            // 首次打开app，1.5秒后显示用户引导弹窗
            // This route does not finish the activity. The splash stays behind the dialog
            // until the user taps agree or exit.
            handler.postDelayed(new WelcomeActionRunnable(this, 2), 1500);
        }
        
        // 蓝牙连接标记为true时直接连接上次的设备，否则初始化情绪数据抓取时间
        if (SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false)) {
            // The device address comes from last_device_mac, with an empty string when none was
            // stored.
            DeviceConnectHelper.connectDevice(this, SharedPreferencesUtil.getString(this, "last_device_mac", ""));
        } else {
            // 设置最后一次情绪数据抓取时间
            Calendar today = StringHelpers.calendarWithFields(Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0);
            long fetchTime = StringHelpers.setCalendarFieldsMillis(today, Calendar.SECOND, 0, Calendar.MILLISECOND, 0);
            
            // The fetch time is written only when the auto-connect flag is off; on the reconnect
            // path the previously stored value is left as it was.
            SharedPreferencesUtil.putLong(this, "last_emotion_data_fetch_time", fetchTime);
        }
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // 清理静态引用
        if (sInstance == this) {
            // The comparison with this keeps a newer WelcomeActivity, which may already have
            // replaced sInstance, from being cleared when an older instance is destroyed.
            sInstance = null;
        }
        if (sGuidelinesDialog != null) {
            // Dropping the reference stops the static field from keeping the dialog reachable
            // after destruction, along with the activity it was built with as context.
            sGuidelinesDialog = null;
        }
    }

    /**
     * 跳转到主界面
     */
    private void openMainActivity() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here; openEnterInformationAfterSplash does the same.
        finish();
    }

    /** Open EnterInformationActivity after splash delay */
    private void openEnterInformationAfterSplash() {
        Intent intent = new Intent(this, EnterInformationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到用户协议界面
     */
    private void openUserAgreement() {
        Intent intent = new Intent(WelcomeActivity.this, UserAgreementActivity.class);
        // Unlike the two navigation methods above, this does not finish, so returning from the
        // agreement page lands back on the splash; openPrivacyPolicy behaves the same way.
        startActivity(intent);
    }
    
    /**
     * 跳转到隐私政策界面
     */
    private void openPrivacyPolicy() {
        Intent intent = new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }
    
    /**
     * 清除状态栏颜色（设为透明）
     */
    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    @SuppressWarnings("deprecation")
    private void clearStatusBarColorLegacy() {
        // Same body as clearStatusBarColor, so whichever of the two runs, the status bar ends up
        // transparent.
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * 是否为浅色模式
     */
    private boolean isLightMode() {
        // The mask keeps only the night bits and compares them with UI_MODE_NIGHT_NO, so an
        // undefined night mode counts as not light.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
    }

    /**
     * 引导栏“同意”按钮点击：跳转到资料填写界面
     */
    private void onGuidelinesAgreeClicked(View v) {
        Intent intent = new Intent(this, EnterInformationActivity.class);
        // Starts profile entry without finishing or dismissing anything, so the splash and the
        // dialog stay underneath; closeGuidelinesDialogAndFinish is the static hook that can close
        // both later.
        startActivity(intent);
    }

    /**
     * 引导栏"退出"按钮点击处理
     */
    private void onGuidelinesExitClicked(View v) {
        // 确保Dialog被正确关闭
        if (sGuidelinesDialog != null && sGuidelinesDialog.isShowing()) {
            sGuidelinesDialog.dismiss();
        }
        // 清理Dialog引用
        sGuidelinesDialog = null;
        
        // 关闭当前Activity
        sInstance = null;
        // sInstance is nulled before finishing, so a later closeGuidelinesDialogAndFinish call
        // finds nothing to finish.
        finish();
    }

    /**
     * 统一的Span设置方法
     */
    private void setSpanWithClick(SpannableString spannableString, int start, int end, int color, Runnable onClickAction) {
        // Each call creates its own ClickableSpan that captures the given color and action; a null
        // action leaves the text styled but inert.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickAction != null) {
                    onClickAction.run();
                }
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the link color the superclass set, turns off the underline it enabled,
                // and uses fake bold so the link stands out without a bold typeface.
                ds.setColor(color);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 高亮《用户协议》和《隐私政策》，点击分别打开协议和政策页面，颜色取 @color/save_color，去掉下划线
     */
    private void setTextColorForGuidelinesTips2(TextView tv) {
        String text = tv.getText().toString();
        // An empty tip text leaves the view untouched, with no spans and no movement method
        // installed.
        if (text.isEmpty()) return;
        
        SpannableString spannableString = new SpannableString(text);
        int color = ContextCompat.getColor(this, R.color.save_color);
        
        // 判断是否为中文环境
        boolean isChinese = LanguageUtils.isChinese();
        android.util.Log.d("WelcomeActivity", "isChinese: " + isChinese);
        
        String userAgreementText;
        String privacyPolicyText;
        
        // The locale check only decides which string resources to search for, while the tip text
        // comes from the layout; when the two wordings differ, findAndSetSpan falls back to its
        // looser matches.
        if (isChinese) {
            // 中文文案
            userAgreementText = getString(R.string.Change_Color_User_Agreement);
            privacyPolicyText = getString(R.string.Change_Color_Privacy_Policy);
        } else {
            // 英文文案
            userAgreementText = getString(R.string.User_Agreement);
            privacyPolicyText = getString(R.string.Privacy_Policy);
        }
        
        // 查找并设置第一个链接（User Agreement 或 《用户协议》）
        findAndSetSpan(spannableString, text, userAgreementText, color, new WelcomeActionRunnable(this, 3));
        
        // 查找并设置第二个链接（Privacy Policy 或 《隐私政策》）
        findAndSetSpan(spannableString, text, privacyPolicyText, color, new WelcomeActionRunnable(this, 4));
        
        tv.setText(spannableString);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans would
        // draw but not respond.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight hides the tint normally shown while a link is pressed.
        tv.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
    
    /**
     * 查找文本并设置ClickableSpan，支持英文和中文，带模糊匹配
     */
    private void findAndSetSpan(SpannableString spannableString, String fullText, String targetText, int color, Runnable onClickAction) {
        // Null or empty titles are ignored; an empty target would otherwise match at index 0.
        if (targetText == null || targetText.isEmpty()) {
            android.util.Log.d("WelcomeActivity", "findAndSetSpan: targetText is null or empty");
            return;
        }
        
        android.util.Log.d("WelcomeActivity", "findAndSetSpan: targetText = [" + targetText + "], length = " + targetText.length());
        android.util.Log.d("WelcomeActivity", "findAndSetSpan: fullText = [" + fullText + "]");
        android.util.Log.d("WelcomeActivity", "findAndSetSpan: fullText contains targetText = " + fullText.contains(targetText));
        
        // 尝试直接查找（完全匹配）
        int start = fullText.indexOf(targetText);
        android.util.Log.d("WelcomeActivity", "findAndSetSpan: direct match start = " + start);
        // The direct match returns only when it actually sets a span; if that range is already
        // covered, the method falls through to the looser strategies below.
        if (start >= 0) {
            // 检查是否已经设置过span，避免重复设置
            boolean alreadySet = isSpanSet(spannableString, start, start + targetText.length());
            android.util.Log.d("WelcomeActivity", "findAndSetSpan: alreadySet = " + alreadySet);
            if (!alreadySet) {
                android.util.Log.d("WelcomeActivity", "findAndSetSpan: setting span for direct match at " + start + " to " + (start + targetText.length()));
                setSpanWithClick(spannableString, start, start + targetText.length(), color, onClickAction);
                return;
            } else {
                android.util.Log.d("WelcomeActivity", "findAndSetSpan: span already set, skipping");
            }
        } else {
            android.util.Log.d("WelcomeActivity", "findAndSetSpan: direct match failed, targetText not found in fullText");
        }
        
        // 如果目标文本包含书名号，尝试查找去掉书名号的版本
        if (targetText.startsWith("《") && targetText.endsWith("》")) {
            String withoutBrackets = targetText.substring(1, targetText.length() - 1);
            start = fullText.indexOf(withoutBrackets);
            if (start >= 0 && !isSpanSet(spannableString, start, start + withoutBrackets.length())) {
                // 查找包含书名号的位置
                int bracketStart = start;
                int bracketEnd = start + withoutBrackets.length();
                // 向前查找书名号
                while (bracketStart > 0 && fullText.charAt(bracketStart - 1) != '《') {
                    bracketStart--;
                    if (bracketStart < start - 10) break; // 最多向前查找10个字符
                }
                // 向后查找书名号
                while (bracketEnd < fullText.length() && fullText.charAt(bracketEnd) != '》') {
                    bracketEnd++;
                    if (bracketEnd > start + withoutBrackets.length() + 10) break; // 最多向后查找10个字符
                }
                if (bracketStart < start && bracketEnd > start + withoutBrackets.length()) {
                    // 验证确实包含书名号
                    if (bracketStart >= 0 && bracketEnd <= fullText.length() && 
                        fullText.charAt(bracketStart) == '《' && fullText.charAt(bracketEnd - 1) == '》') {
                        android.util.Log.d("WelcomeActivity", "findAndSetSpan: setting span for bracket match at " + bracketStart + " to " + bracketEnd);
                        setSpanWithClick(spannableString, bracketStart, bracketEnd, color, onClickAction);
                        return;
                    }
                }
            }
        }
        
        // 如果目标文本不包含书名号，但全文中可能使用书名号，尝试查找带书名号的版本
        if (!targetText.startsWith("《") && !targetText.endsWith("》")) {
            String withBrackets = "《" + targetText + "》";
            start = fullText.indexOf(withBrackets);
            android.util.Log.d("WelcomeActivity", "findAndSetSpan: bracket match start = " + start);
            if (start >= 0 && !isSpanSet(spannableString, start, start + withBrackets.length())) {
                android.util.Log.d("WelcomeActivity", "findAndSetSpan: setting span for bracket match at " + start);
                setSpanWithClick(spannableString, start, start + withBrackets.length(), color, onClickAction);
                return;
            }
        }
        
        // 全文包含目标文本时，为所有尚未设置span的出现位置设置span
        if (fullText.contains(targetText)) {
            int searchStart = 0;
            while (true) {
                start = fullText.indexOf(targetText, searchStart);
                if (start < 0) return;
                
                if (!isSpanSet(spannableString, start, start + targetText.length())) {
                    setSpanWithClick(spannableString, start, start + targetText.length(), color, onClickAction);
                }
                searchStart = start + 1;
            }
        }
        
        // 如果还是找不到，尝试词级模糊匹配（按单词匹配）
        String[] words = targetText.split("\\s+");
        if (words.length == 1) {
            // 单个词，尝试按字符匹配
            if (targetText.length() > 1) {
                findContainingPhraseByChars(spannableString, fullText, targetText, color, onClickAction);
            }
        } else if (words.length > 1) {
            // 多个词，尝试精确匹配每个词
            findContainingPhrase(spannableString, fullText, words, color, onClickAction);
        }
    }
    
    /**
     * 查找包含所有单词的短语（词级模糊匹配）
     */
    private void findContainingPhrase(SpannableString spannableString, String fullText, String[] words, int color, Runnable onClickAction) {
        // At least two words are needed; the only caller already passes more than one.
        if (words.length < 2) return;
        
        int searchStart = 0;
        while (true) {
            // Each occurrence of the first word is tried as a phrase start; adding one after each
            // attempt moves the search on to the next occurrence.
            searchStart = fullText.indexOf(words[0], searchStart);
            if (searchStart < 0) break;
            
            // 限制搜索范围：所有单词总长度的3倍，至少50个字符
            int totalLength = 0;
            for (String word : words) {
                totalLength += word.length();
            }
            // The window is three times the summed word length, at least 50 characters, and is
            // clipped at the end of the text; User Agreement sums to 4 + 9 = 13, and 3 × 13 = 39
            // is raised to 50.
            String searchText = fullText.substring(searchStart, Math.min(searchStart + Math.max(totalLength * 3, 50), fullText.length()));
            
            // 在范围内按顺序查找每个单词
            int[] positions = new int[words.length];
            positions[0] = 0;
            boolean found = true;
            
            for (int i = 1; i < words.length; i++) {
                // Each later word must start after the end of the previous word within the window,
                // so word order is enforced but any text may lie between words.
                int currentPos = searchText.indexOf(words[i], positions[i - 1] + words[i - 1].length());
                if (currentPos < 0) {
                    found = false;
                    break;
                }
                positions[i] = currentPos;
            }
            
            if (found) {
                // Converts the last word's window-relative end back to fullText coordinates, so
                // the span runs from the first word's start to the last word's end.
                int minEnd = searchStart + positions[words.length - 1] + words[words.length - 1].length();
                if (!isSpanSet(spannableString, searchStart, minEnd)) {
                    setSpanWithClick(spannableString, searchStart, minEnd, color, onClickAction);
                }
            }
            
            searchStart++;
        }
    }
    
    /**
     * 根据字符位置查找短语（字符级模糊匹配）
     */
    private void findContainingPhraseByChars(SpannableString spannableString, String fullText, String targetText, int color, Runnable onClickAction) {
        // 尝试找到包含目标文本所有字符的连续文本段
        int minLength = targetText.length();
        // The caller only passes titles longer than one character, so this guard repeats that
        // rule.
        if (minLength < 2) return;
        
        // 尝试找到包含第一个和最后一个字符的区域
        char firstChar = targetText.charAt(0);
        char lastChar = targetText.charAt(targetText.length() - 1);
        int searchStart = 0;
        
        while (true) {
            // Every occurrence of the title's first character is tried as a start.
            int firstIdx = fullText.indexOf(firstChar, searchStart);
            if (firstIdx < 0) break;
            
            // 从第一个字符位置开始，尝试找到最后一个字符
            int endPos = Math.min(firstIdx + Math.max(minLength * 5, 30), fullText.length()); // 限制搜索范围
            String searchText = fullText.substring(firstIdx, endPos);
            
            // 检查是否包含所有字符（按顺序）
            int charPos = 0;
            boolean allCharsFound = true;
            // The title's characters must appear in order, each search starting one past the
            // previous hit: for target abc, the window a-b-c passes but acb fails.
            for (int i = 0; i < targetText.length(); i++) {
                charPos = searchText.indexOf(targetText.charAt(i), charPos);
                if (charPos < 0) {
                    allCharsFound = false;
                    break;
                }
                charPos++;
            }
            
            if (allCharsFound) {
                // 找到包含所有字符的区域
                int lastCharIdx = searchText.lastIndexOf(lastChar);
                if (lastCharIdx >= 0) {
                    int actualEnd = firstIdx + lastCharIdx + 1;
                    if (!isSpanSet(spannableString, firstIdx, actualEnd)) {
                        setSpanWithClick(spannableString, firstIdx, actualEnd, color, onClickAction);
                    }
                }
            }
            
            searchStart = firstIdx + 1;
        }
    }
    
    /**
     * 检查指定范围是否已经设置了ClickableSpan
     */
    private boolean isSpanSet(SpannableString spannableString, int start, int end) {
        // A ClickableSpan overlapping any part of the range counts as already set.
        ClickableSpan[] spans = spannableString.getSpans(start, end, ClickableSpan.class);
        return spans != null && spans.length > 0;
    }

    /**
     * 沉浸式状态栏（根据Android版本使用相应API）
     */
    private void setupStatusBar() {
        // API 30 (R) is the dividing line. From there on, StatusBarHelper is used; below it, the
        // older layout flags let content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上版本使用新的API
            StatusBarHelper.applyImmersiveStatusBar(getWindow());
            // 延迟执行以确保视图已经attach到window后再清除状态栏颜色
            getWindow().getDecorView().post(new WelcomeActionRunnable(this, 5));
        } else {
            // Android 11以下版本使用旧的API
            getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            // 使用post确保在视图attach后执行
            getWindow().getDecorView().post(new WelcomeActionRunnable(this, 6));
        }
    }

    /**
     * 展示用户引导 Dialog：协议文案高亮可点击，带同意和退出按钮
     */
    private void showGuidelinesDialog() {
        Dialog dialog = new Dialog(this);
        // 移除默认标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_guide_lines);
        // Outside taps do not close the dialog, but Back can still cancel it because setCancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false);

        // 保存当前Dialog的静态引用
        sGuidelinesDialog = dialog;

        // 设置背景图（仅浅色模式）
        ShapeableImageView bg = dialog.findViewById(R.id.image_background);
        // bg is not null-checked, so dialog_user_guide_lines must contain image_background.
        if (isLightMode()) {
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);
        }

        // 设置窗体尺寸（居中显示）
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            // 宽度铺满屏幕并居中显示
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            // The edited attributes are written back so that the full width and centered gravity
            // take effect on the window.
            window.setAttributes(lp);
        }

        // 先展示对话框，确保布局已加载
        dialog.show();

        // 设置文本高亮（现在dialog已显示，布局已加载）
        TextView tvTips2 = dialog.findViewById(R.id.tv_guidelines_tips2);
        // This view is null-checked, unlike the buttons below, so a layout without the tip text
        // still shows the dialog.
        if (tvTips2 != null) {
            setTextColorForGuidelinesTips2(tvTips2);
        }

        // 按钮事件
        Button agreeBtn = dialog.findViewById(R.id.btn_agree);
        // The buttons are not null-checked, so the layout must define btn_agree as a Button and
        // btn_exit as a TextView or a subclass of it.
        TextView exitBtn = dialog.findViewById(R.id.btn_exit);
        agreeBtn.setOnClickListener(new WelcomeClickListener(this, 0));
        exitBtn.setOnClickListener(new WelcomeClickListener(this, 1));
    }
}
