/*
 * Bottom sheet for editing the nickname. It trims the input, requires it to be non-empty and at
 * most 16 characters, stores it in shared preferences and passes it to the host activity when that
 * activity implements the listener. On resume it fills the field with the stored name, focuses it
 * and raises the keyboard after a short delay. It also installs a global layout listener on the
 * dialog's decor view. That listener measures how much of the window the keyboard covers, and on
 * each hidden-to-shown or shown-to-hidden change it calls adjustBottomSheetPosition to change the
 * peek height and lift or restore the sheet. onPause and onDestroyView remove the listener, and
 * the next onResume installs it again.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.CustomToast;

public class ChangeNickNameFragment extends BaseBottomSheetFragment {
    // 回调接口，用于通知Activity昵称已更改
    public interface OnNicknameChangedListener {
        /**
         * Called with the trimmed nickname only after it passed validation and was written to
         * preferences.
         */
        void onNicknameChanged(String newNickname);
    }
    
    private EditText etNickname;
    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Tracks whether the keyboard was last asked to show. The click handler uses it to toggle the
     * keyboard, onPause uses it to decide whether to hide it, and the layout listener also updates
     * it.
     */
    private boolean isKeyboardVisible = false;
    /**
     * Height of the sheet view read after layout, falling back to getDialogHeight() when the view
     * measures 0.
     */
    private int initialBottomSheetHeight = 0;
    /**
     * Peek height recorded on the first resume and restored when the keyboard hides; 0 means it
     * has not been recorded yet.
     */
    private int originalPeekHeight = 0;
    /**
     * Set only by the layout listener from the measured keyboard height, so the listener acts on
     * transitions rather than on every layout pass.
     */
    private boolean isKeyboardShowing = false;
    /**
     * Sheet translationY captured while no keyboard is up, reapplied when the keyboard hides.
     */
    private float originalTranslationY = 0;

    // 常量
    private static final String PREFS_NAME = "user_profile";
    private static final String NICKNAME_KEY = "user_nickname";

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_change_nickname;
    }

    @Override
    public void initContentView(View contentView) {
        etNickname = contentView.findViewById(AppResources.id.et_nickname);
        LinearLayout lineLayout = contentView.findViewById(AppResources.id.line_change_nickname);
        ScrollView scrollContainer = contentView.findViewById(AppResources.id.scroll_container);
        Button btnSave = contentView.findViewById(AppResources.id.btn_save_changes);
        this.rootView = contentView;
        
        // 设置焦点监听器，焦点变化时显示键盘并记录键盘状态
        etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus shows the keyboard; losing focus only clears the flag and leaves the
            // keyboard alone.
            if (hasFocus) {
                showKeyboard(etNickname);
                isKeyboardVisible = true;
            } else {
                isKeyboardVisible = false;
            }
        });
        
        etNickname.setOnClickListener(v -> {
            // A tap on a field that already has focus with the keyboard up hides the keyboard; any
            // other tap focuses the field and shows it, so repeated taps alternate.
            if (etNickname.hasFocus() && isKeyboardVisible) {
                // 如果已经有焦点且键盘可见，则隐藏键盘
                hideKeyboard(etNickname);
                isKeyboardVisible = false;
            } else {
                // 否则，确保获得焦点并显示键盘
                etNickname.requestFocus();
                showKeyboard(etNickname);
                isKeyboardVisible = true;
            }
        });

        btnSave.setOnClickListener(v -> {
            // Trimming first means a value of only spaces counts as empty, and the limit applies
            // to the trimmed text, e.g. "  Alex  " is saved as "Alex". length() counts UTF-16 code
            // units, so a character outside the Basic Multilingual Plane counts as two.
            String nickname = etNickname.getText().toString().trim();
            // 检查昵称是否为空
            if (nickname.isEmpty()) {
                CustomToast.show(getContext(), getString(AppResources.string.nick_name_cant_null));
            } 
            // 检查昵称长度是否超过限制
            else if (nickname.length() > 16) {
                CustomToast.show(getContext(), getString(AppResources.string.nick_name_too_long));
            } else {
                // The keyboard is hidden while the field still has a window token, before
                // dismiss() tears the dialog down.
                hideKeyboard(etNickname);
                isKeyboardVisible = false;
                
                // 保存昵称到SharedPreferences
                saveNickname(nickname);
                
                // 通知Activity昵称已更改
                if (getActivity() instanceof OnNicknameChangedListener) {
                    ((OnNicknameChangedListener) getActivity()).onNicknameChanged(nickname);
                }
                
                // Dismissed only on the success path; a failed check leaves the sheet open with
                // the toast.
                dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 隐藏键盘
        if (etNickname != null && isKeyboardVisible) {
            hideKeyboard(etNickname);
            isKeyboardVisible = false;
        }
        // 移除键盘监听器
        removeKeyboardListener();
    }

    @Override
    public void onDestroyView() {
        // After onPause the listener is already null, so this call only repeats the null
        // assignment.
        super.onDestroyView();
        // 清理键盘监听器
        removeKeyboardListener();
    }

    // 从SharedPreferences加载昵称
    private String loadNickname() {
        // Returns an empty string when the fragment has no activity or nothing is stored; callers
        // treat empty as "no nickname".
        if (getActivity() != null) {
            SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString(NICKNAME_KEY, "");
        }
        return "";
    }
    
    // 保存昵称到SharedPreferences
    private void saveNickname(String nickname) {
        if (getActivity() != null) {
            SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(NICKNAME_KEY, nickname);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later loadNickname sees the new value immediately.
            editor.apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Log.d("ChangeNickNameFragment", "onResume: ");
            // Makes the window resize for the keyboard instead of panning it.
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }

        // 加载保存的昵称
        String savedNickname = loadNickname();
        // Only a non-empty stored name overwrites the field, and the cursor goes to the end so
        // typing appends.
        if (!savedNickname.isEmpty()) {
            etNickname.setText(savedNickname);
            // 将光标移到文本末尾
            etNickname.setSelection(savedNickname.length());
        }

        // 记录初始的peekHeight并设置键盘监听器
        if (getDialog() != null) {
            // Posted to the decor view so it runs after the dialog's layout pass, when the
            // behavior and sheet view can be read.
            getDialog().getWindow().getDecorView().post(() -> {
                // The check on originalPeekHeight == 0 means the value is recorded once per
                // fragment instance. A peek height of 0 falls back to 2/5 of the screen height.
                if (mBehavior != null && originalPeekHeight == 0) {
                    // 保存原始peekHeight以便恢复
                    originalPeekHeight = mBehavior.getPeekHeight();
                    if (originalPeekHeight == 0) {
                        originalPeekHeight = getDialogHeight();
                    }
                    Log.d("ChangeNickNameFragment", "Initial peekHeight: " + originalPeekHeight);
                }
                setupKeyboardListener();
            });
        }
        if (etNickname != null) {
            // The 300 ms delay runs after the dialog appears, and isResumed() skips it if the
            // fragment was paused in between. showKeyboard adds another 100 ms, so the keyboard
            // request lands about 400 ms after resume.
            etNickname.postDelayed(() -> {
                if (etNickname != null && isResumed()) {
                    etNickname.requestFocus();
                    showKeyboard(etNickname);
                    isKeyboardVisible = true;
                }
            }, 300);
        }
    }

    // 显示键盘
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 延迟显示键盘
            view.postDelayed(() -> {
                // SHOW_IMPLICIT marks this as an implicit request rather than a direct user
                // request to open the keyboard.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was shown. The window token ties the request
            // to this dialog's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int getDialogHeight() {
        // For example, a 2400 px screen gives 960. The multiplication runs before the integer
        // division, so rounding down happens only once.
        return ScreenUtils.getScreenHeight() * 2 / 5; // 使用屏幕高度的2/5
    }

    /**
     * 调整底部Sheet位置和高度的方法
     * @param peekHeight 设置的新peekHeight
     * @param keyboardHeight 键盘高度，用于移动Sheet
     */
    private void adjustBottomSheetPosition(int peekHeight, int keyboardHeight) {
        if (getDialog() == null || mBehavior == null) return;
        
        try {
            // 获取BottomSheet视图
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet == null) return;
            
            // 确保peekHeight合理
            int screenHeight = ScreenUtils.getScreenHeight();
            // The peek height is clamped to the range from half of getDialogHeight() up to the
            // screen height, which is 480 to 2400 on a 2400 px screen. The lower clamp runs
            // second, so it wins if the two bounds conflict.
            if (peekHeight > screenHeight) {
                peekHeight = screenHeight;
            }
            if (peekHeight < getDialogHeight() * 0.5f) {
                peekHeight = (int)(getDialogHeight() * 0.5f);
            }
            
            // 设置peekHeight
            mBehavior.setPeekHeight(peekHeight);
            
            // A positive keyboard height lifts the sheet by exactly that many pixels; 0 restores
            // the translation captured in setupKeyboardListener.
            if (keyboardHeight > 0) {
                // 键盘显示时，通过移动 translationY 来让 BottomSheet 内容向上移动
                // 负值表示向上移动
                float translationY = -keyboardHeight;
                bottomSheet.setTranslationY(translationY);

                Log.d("ChangeNickNameFragment", "Moving BottomSheet up by: " + translationY + " (keyboardHeight: " + keyboardHeight + ")");
            } else {
                // 键盘隐藏时，恢复到原始位置
                bottomSheet.setTranslationY(originalTranslationY);
                Log.d("ChangeNickNameFragment", "Restoring BottomSheet translationY to: " + originalTranslationY);
            }
            
            // 折叠或隐藏时切换为EXPANDED
            int state = mBehavior.getState();
            // A collapsed or hidden sheet is expanded so the field stays on screen after the peek
            // height changes.
            if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            
            Log.d("ChangeNickNameFragment", "BottomSheet peekHeight=" + peekHeight + ", translationY=" + bottomSheet.getTranslationY() + ", state=" + mBehavior.getState());
        } catch (Exception e) {
            // Exceptions from the view or behavior are logged and swallowed, so a layout pass does
            // not crash the dialog.
            Log.e("ChangeNickNameFragment", "Error adjusting bottom sheet position", e);
        }
    }
    
    /**
     * 键盘显示检测阈值（dp）
     * @return 阈值（px）
     */
    private int getKeyboardThresholdPx() {
        // Gaps between the window bottom and the visible frame smaller than 100 dp are not treated
        // as a keyboard.
        return dp2px(100);
    }

    /**
     * dp转px
     */
    private int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 100 dp at density 2.625
        // gives 262.5 + 0.5 = 263.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // 添加键盘监听器
    private void setupKeyboardListener() {
        if (getDialog() == null || getDialog().getWindow() == null) return;

        View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) return;

        View decorView = getDialog().getWindow().getDecorView();
        if (decorView == null) return;

        // 获取初始Sheet高度和translationY
        bottomSheet.post(() -> {
            if (bottomSheet != null) {
                initialBottomSheetHeight = bottomSheet.getHeight();
                if (initialBottomSheetHeight == 0) {
                    initialBottomSheetHeight = getDialogHeight();
                }
                if (!isKeyboardShowing) {
                    originalTranslationY = bottomSheet.getTranslationY();
                }
                Log.d("ChangeNickNameFragment", "Initial height: " + initialBottomSheetHeight + ", translationY: " + originalTranslationY);
            }
        });

        // 创建全局布局监听器
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getDialog() == null || getDialog().getWindow() == null) return;
                
                View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet == null) return;
                
                Rect r = new Rect();
                View view = getDialog().getWindow().getDecorView();
                view.getWindowVisibleDisplayFrame(r);
                
                int screenHeight = view.getHeight();
                // 计算键盘高度 = 屏幕高度 - 可见区域底部位置
                int keypadHeight = screenHeight - r.bottom;
                
                if (keypadHeight > getKeyboardThresholdPx()) {
                    // 键盘显示中
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true;
                        isKeyboardVisible = true;
                        
                        // 计算新的peekHeight - 保持合理高度
                        int newPeekHeight = screenHeight - keypadHeight;
                        
                        // 确保不会小于对话框高度的50%
                        int minHeight = (int)(getDialogHeight() * 0.5f);
                        if (newPeekHeight < minHeight) {
                            newPeekHeight = minHeight;
                        }
                        
                        // 确保不会超过屏幕高度
                        if (newPeekHeight > screenHeight) {
                            newPeekHeight = screenHeight;
                        }

                        Log.d("ChangeNickNameFragment", "Keyboard shown: keypadHeight=" + keypadHeight + ", screenHeight=" + screenHeight + ", newPeekHeight=" + newPeekHeight);
                        adjustBottomSheetPosition(newPeekHeight, keypadHeight);
                    }
                } else {
                    // 键盘隐藏中
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false;
                        isKeyboardVisible = false;
                        
                        Log.d("ChangeNickNameFragment", "Keyboard hidden, restoring peekHeight to: " + originalPeekHeight);
                        // 如果原始高度为0，使用默认高度
                        int restorePeekHeight = originalPeekHeight > 0 ? originalPeekHeight : getDialogHeight();
                        adjustBottomSheetPosition(restorePeekHeight, 0);
                    }
                }
            }
        };
        
        // 添加布局监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }
    
    // 移除键盘监听器
    private void removeKeyboardListener() {
        if (getDialog() != null && getDialog().getWindow() != null && keyboardLayoutListener != null) {
            View decorView = getDialog().getWindow().getDecorView();
            if (decorView != null) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            }
        }
        // Cleared unconditionally, so later calls become no-ops and the next onResume creates a
        // new listener.
        keyboardLayoutListener = null;
    }
}
