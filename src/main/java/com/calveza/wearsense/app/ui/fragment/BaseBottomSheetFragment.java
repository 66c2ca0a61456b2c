/*
 * Shared base for the app's bottom sheets: subclasses supply a layout id, a content height and a
 * background, and onCreateDialog wraps the inflated layout in a sized frame, installs it as the
 * dialog content, configures the sheet behaviour and then hands the view to initContentView.
 * mContext is set in onAttach, which the fragment lifecycle runs before onCreateDialog, so it is
 * available there. Both show overloads share one static timestamp, so a second show of any sheet
 * within 500 ms is dropped.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calveza.wearsense.app.R;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    
    /**
     * Behaviour of the sheet container that holds the frame; null until onCreateDialog runs.
     */
    protected BottomSheetBehavior<View> mBehavior;
    protected Context mContext;
    protected BottomSheetDialog dialog;
    protected View rootView;

    // 防抖动相关变量
    private static long lastShowTime = 0;
    private static final long DEBOUNCE_INTERVAL = 500; // 500毫秒内只能显示一次
    
    public abstract int getContentLayoutId();
    
    public abstract void initContentView(View contentView);
    
    /**
     * Subclasses override this; returning -2 (WRAP_CONTENT) makes the frame size itself to its
     * content.
     */
    public int getDialogHeight() {
        return ScreenUtils.getScreenHeight() * 7 / 8;
    }
    
    @Override
    public int getTheme() {
        return R.style.TranslucentHalfBottomSheetFragment;
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetDialogAnimation);
        }
        // The frame, not the inflated layout, carries the size and background, so content layouts
        // need no root size of their own.
        FrameLayout fl = new FrameLayout(mContext);
        // -1 is MATCH_PARENT, so the frame spans the full width.
        fl.setLayoutParams(new FrameLayout.LayoutParams(-1, getDialogHeight()));
        fl.setBackgroundResource(getDialogBackgroundRes());
        View contentView = View.inflate(mContext, getContentLayoutId(), null);
        fl.addView(contentView);
        dialog.setContentView(fl);
        // After setContentView the frame's parent is the sheet container that owns the
        // BottomSheetBehavior.
        mBehavior = BottomSheetBehavior.from((View) fl.getParent());
        // With the collapsed state skipped and hiding allowed, the sheet is either fully shown or
        // dismissed.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        try {
            // setDraggable is absent from older Material library versions; the catch lets the
            // sheet still open there, just draggable.
            mBehavior.setDraggable(false);
        } catch (NoSuchMethodError ignored) {

        }
        // The frame has no height until laid out, so the peek height is set from a posted callback
        // after the first layout.
        fl.post(new Runnable() {
            @Override
            public void run() {
                updatePeekHeight(fl);
            }
        });
        setupBottomSheetBackground();
        // Subclass setup runs last and inside onCreateDialog, so it finds the content view already
        // installed and runs before any onViewCreated callback.
        initContentView(contentView);
        return dialog;
    }
    
    /**
     * 获取对话框背景资源，子类可以重写此方法来自定义背景
     */
    public int getDialogBackgroundRes() {
        return R.drawable.understand_background;
    }

    private void updatePeekHeight(FrameLayout fl) {
        if (mBehavior != null) {
            mBehavior.setPeekHeight(fl.getHeight());
        }
    }
    
    /**
     * 设置BottomSheet的背景为透明，让子布局的背景生效
     */
    private void setupBottomSheetBackground() {
        try {
            // 查找BottomSheet的根容器
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // 设置为null，让子布局的背景生效
                bottomSheet.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 添加防抖动的show方法
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // 防抖动检查
        long currentTime = System.currentTimeMillis();
        // A call inside the window returns before touching lastShowTime, so the window is measured
        // from the last call that passed it, even if that call showed nothing because the fragment
        // was already added.
        if (currentTime - lastShowTime < DEBOUNCE_INTERVAL) {
            // 如果在防抖间隔内，直接返回不执行
            return;
        }
        
        lastShowTime = currentTime;
        
        // 检查是否已经显示，防止重复添加
        if (!isAdded() && !isVisible()) {
            // 安全地显示fragment
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // 如果已经显示，则不做任何操作
    }
    
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // 防抖动检查
        long currentTime = System.currentTimeMillis();
        // Skipped calls return -1, the same as the already-shown case, in place of the back-stack
        // id that super.show returns.
        if (currentTime - lastShowTime < DEBOUNCE_INTERVAL) {
            // 如果在防抖间隔内，直接返回不执行
            return -1;
        }
        
        lastShowTime = currentTime;
        
        // 检查是否已经显示，防止重复添加
        if (!isAdded() && !isVisible()) {
            // 安全地显示fragment
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // 如果已经显示，则不做任何操作
        return -1;
    }
}
