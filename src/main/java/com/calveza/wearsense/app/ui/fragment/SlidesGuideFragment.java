/*
 * Shows a usage-guide bottom sheet sized to 65% of the screen height, with one close image that
 * dismisses it.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.AppResources;

public class SlidesGuideFragment extends BaseBottomSheetFragment {

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.frament_slides_usage_guide;
    }

    @Override
    public int getDialogHeight() {
        // Multiplying before dividing keeps integer precision; for example, 2400 px gives 2400 *
        // 65 / 100 = 1560 px.
        return ScreenUtils.getScreenHeight() * 65 / 100;
    }

    @Override
    public void initContentView(View view) {
        ImageView imageClose = view.findViewById(AppResources.id.image_close);
        // The close image is the only way this sheet dismisses itself.
        imageClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * 关闭
     */
    private void onCloseClick(View view) {
        // 关闭弹框
        dismiss();
    }

    /**
     * Lets FragmentClickListener (its case 11) reach the private close handler.
     */
    static void handleClick(SlidesGuideFragment fragment, View view) {
        fragment.onCloseClick(view);
    }
}
