/*
 * A checkbox that refuses to go from checked to unchecked unless allowUncheck is set. Changes made
 * through this class's own setters raise a flag, so the checked-change handler ignores them.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 一次性复选框
 * 禁止取消选中（除非开启 allowUncheck）
 */
public class OneWayCheckBox extends AppCompatCheckBox {
    /**
     * While this is false, a request to uncheck through setChecked is dropped.
     */
    private boolean allowUncheck = false;          // 是否允许取消选中
    /**
     * This is raised around each super.setChecked call. The change callback fires inside that
     * call, so onCheckedChanged returns early while it is set.
     */
    private boolean isProgrammaticChange = false;  // 是否是程序修改

    public OneWayCheckBox(Context context) { super(context); init(); }
    public OneWayCheckBox(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public OneWayCheckBox(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(); }

    private void init() {
        super.setChecked(false);
        // 监听状态变化，如果出现了非法取消，自动撤销
        setOnCheckedChangeListener(new ChipCheckListener(this, 0));
    }

    /**
     * This lets code outside the class reach the private change handler.
     */
    public static void dispatchCheckedChange(OneWayCheckBox chip, CompoundButton buttonView, boolean isChecked) {
        chip.onCheckedChanged(buttonView, isChecked);
    }

    private void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isProgrammaticChange) {
            return;
        }
        if (!isChecked && !allowUncheck) {
            // Setting the box back to true goes through the overridden setChecked, which allows
            // true.
            buttonView.setChecked(true);
        }
    }

    /** 设置是否允许取消选中 */
    public void setAllowUncheck(boolean allow) { this.allowUncheck = allow; }
    public boolean isAllowUncheck() { return allowUncheck; }

    /** 拦截状态修改，防止非法变为 false */
    @Override
    public void setChecked(boolean checked) {
        // Requests to check always pass. Unchecking passes only if allowed or already inside a
        // programmatic change.
        if (!checked && !allowUncheck && !isProgrammaticChange) {
            return; // 拦截取消
        }
        isProgrammaticChange = true;
        super.setChecked(checked);
        isProgrammaticChange = false;
    }

    /** 强制选中 */
    public void forceCheck() {
        isProgrammaticChange = true;
        super.setChecked(true);
        isProgrammaticChange = false;
    }

    /** 强制取消选中 */
    public void programmaticUncheck() {
        // This bypasses the allowUncheck check by calling the superclass directly with the flag
        // raised.
        isProgrammaticChange = true;
        super.setChecked(false);
        isProgrammaticChange = false;
    }
}
