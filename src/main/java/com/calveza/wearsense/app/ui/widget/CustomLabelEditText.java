/*
 * Text field for short labels that caps its length, applies a fixed look and reports edits and
 * loss of focus to optional listeners. Each constructor runs init. init reads XML attributes over
 * the field defaults, applies the styles, and attaches the inner length-limiting watcher and a
 * focus listener. The watcher and the public setters share the fields below. A setting changed
 * later takes effect only on the next edit or the next style pass.
 */
package com.calveza.wearsense.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.utils.CustomToast;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自定义标签编辑框控件，支持最大长度限制和多种样式配置
 */
public class CustomLabelEditText extends AppCompatEditText {

    // 焦点丢失监听器接口
    public interface OnFocusLostListener {
        void onFocusLost(String content);
    }

    // 文本变化监听器接口
    public interface OnTextChangedListener {
        void onTextChanged(String newText);
    }
    
    // 最大长度限制
    private int maxLength = 16;
    
    // 样式资源ID（带默认值）
    private int textColorResId = AppResources.color.text_main;
    private int hintColorResId = AppResources.color.text_disabled;
    private int highlightColorResId = AppResources.color.select_color;
    /**
     * A fraction from 0 to 1 that is scaled onto the 0-255 alpha channel of the highlight color;
     * the default 0.3 gives (int) 76.5 = 76.
     */
    private float highlightAlpha = 0.3f; // 高亮背景透明度（0-1）
    private boolean applyCursorStyles = true;
    private OnFocusLostListener focusLostListener;
    private OnTextChangedListener textChangedListener;
    
    public CustomLabelEditText(Context context) {
        super(context);
        init(null);
    }
    
    public CustomLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public CustomLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }
    
    /**
     * 初始化控件属性与样式
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomLabelEditText);
            
            // 读取最大长度
            maxLength = a.getInt(R.styleable.CustomLabelEditText_maxLength, maxLength);
            
            // 读取样式资源 ID
            textColorResId = a.getResourceId(R.styleable.CustomLabelEditText_textColor, textColorResId);
            hintColorResId = a.getResourceId(R.styleable.CustomLabelEditText_hintColor, hintColorResId);
            highlightColorResId = a.getResourceId(R.styleable.CustomLabelEditText_highlightColor, highlightColorResId);
            highlightAlpha = a.getFloat(R.styleable.CustomLabelEditText_highlightAlpha, highlightAlpha);
            applyCursorStyles = a.getBoolean(R.styleable.CustomLabelEditText_applyCursorStyles, applyCursorStyles);
            
            // Releases the TypedArray once every value it supplied has been copied into a field.
            a.recycle();
        }
        applyDefaultStyles();
        addTextChangedListener(new CustomTextWatcher());
        // Passes the current text to the focus-lost listener each time focus leaves and a listener
        // is set; gaining focus sends nothing.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && focusLostListener != null) {
                focusLostListener.onFocusLost(getText().toString());
            }
        });
    }

    /**
     * 应用默认样式
     */
    private void applyDefaultStyles() {
        // Reapplies the whole fixed style on every call. A call made through setHighlightAlpha or
        // setApplyCursorStyles therefore also resets the text size to 15sp, the transparent
        // background and the right, vertically centred gravity.
        setTextColor(getResources().getColor(textColorResId, getContext().getTheme()));
        setHintTextColor(getResources().getColor(hintColorResId, getContext().getTheme()));
        setTextSize(15);
        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // 动态生成带透明度的高亮背景色
        int originalHighlightColor = getResources().getColor(highlightColorResId, getContext().getTheme());
        // 通过 argb() 手动设置透明度（0-255）
        int alpha = (int) (highlightAlpha * 255);
        int finalHighlightColor = Color.argb(
            alpha,
            Color.red(originalHighlightColor),
            Color.green(originalHighlightColor),
            Color.blue(originalHighlightColor)
        );
        setHighlightColor(finalHighlightColor);
        
        // 设置光标样式（Android 10+）
        if (applyCursorStyles && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            setTextCursorDrawable(AppResources.drawable.edittext_cursor_green);
            setTextSelectHandle(AppResources.drawable.text_select_handle_green);
            setTextSelectHandleLeft(AppResources.drawable.text_select_handle_green);
            setTextSelectHandleRight(AppResources.drawable.text_select_handle_green);
        }
    }

    /**
     * 动态设置是否应用光标样式
     */
    public void setApplyCursorStyles(boolean applyCursorStyles) {
        this.applyCursorStyles = applyCursorStyles;
        // On older releases only the flag is stored, since applyDefaultStyles would skip the
        // cursor block there anyway.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            applyDefaultStyles();
        }
    }
    
    /**
     * 动态设置高亮背景透明度（0-1）
     */
    public void setHighlightAlpha(float alpha) {
        // Values outside 0 to 1 are ignored without any feedback, and the previous alpha stays.
        if (alpha >= 0 && alpha <= 1) {
            this.highlightAlpha = alpha;
            applyDefaultStyles();
        }
    }

    /**
     * 动态设置最大长度
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
    
    /**
     * 设置焦点丢失监听器
     */
    public void setOnFocusLostListener(OnFocusLostListener listener) {
        this.focusLostListener = listener;
    }
    
    /**
     * 设置文本变化监听器
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }
    
    /**
     * 自定义TextWatcher，用于限制文本长度并处理逻辑
     */
    public class CustomTextWatcher implements TextWatcher {
        /**
         * The private constructor lets only the outer view create the watcher; as an inner class
         * it reads the outer view's maxLength and listeners.
         */
        private CustomTextWatcher() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 变化中通知外部监听器
            if (textChangedListener != null) {
                // Fires on every change, including the one that overflows, so the listener can
                // receive an overlong string just before the trimmed one.
                textChangedListener.onTextChanged(s.toString());
            }
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) return;
            
            // Example: with maxLength 16, a 20-character paste first reaches the listener through
            // onTextChanged. The text is then cut to its first 16 characters and the cursor moves
            // to position 16. A toast appears and the listener receives the 16-character text.
            if (s.length() > maxLength) {
                // 截取最大长度内容
                String subText = s.toString().substring(0, maxLength);
                // The watcher detaches around setText so the replacement does not re-enter these
                // callbacks. That is also why the listener is notified by hand afterwards.
                removeTextChangedListener(this);
                setText(subText);
                setSelection(subText.length());
                addTextChangedListener(this);
                // 弹出超出长度提示
                CustomToast.show(getContext(), getContext().getString(AppResources.string.label_too_long));
                // 通知监听器文本已更新
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(subText);
                }
            }
        }
    }
}
