/*
 * Adds vertical spacing between RecyclerView items: none above the first, the given spacing above
 * every later one, and extra spacing below the last.
 */
package com.calveza.wearsense.app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 运动记录卡片间距装饰类
 */
public class ActivityCardDecoration extends RecyclerView.ItemDecoration {
    
    public ActivityCardDecoration(int spacing) {
        this.spacing = spacing;
    }
    
    private final int spacing;
    
    /**
     * E.g. spacing 16 with three items gives tops of 0, 16 and 16, and a bottom of 16 on the third
     * item only.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, 
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取当前项的位置
        final int position = parent.getChildAdapterPosition(view);
        
        // 第一个项顶部不需要间距，其他项需要间距
        outRect.top = (position == 0) ? 0 : spacing;
        
        // 最后一个项底部需要间距
        if (position == state.getItemCount() - 1) {
            outRect.bottom = spacing;
        }
    }
}
