/*
 * Builds its content from whichever views the supplied layout contains: the close button, image,
 * title and two tip texts are each looked up by id and skipped when absent. Each text can come
 * from a string resource or a CharSequence. Setting one form clears the other, and a non-zero
 * resource id is checked first. The CharSequence title and both tips live only in fields, so a
 * recreated sheet loses them. Construct with the layout id and call the setters before the content
 * view is built. onCreate and the argument-writing setters call requireArguments, which throws
 * when no arguments were set.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calveza.wearsense.app.AppResources;

/**
 * Reusable information sheet. The caller supplies the layout and can set an image, a title and two
 * tips before the sheet is shown. The layout, the image, the title's resource id and the height are
 * kept in the arguments, so a sheet the system recreates shows them again.
 */
public class UnderstandBottomSheetFragment extends BaseBottomSheetFragment {

    private static final String ARG_LAYOUT_RES_ID = "layout_res_id";
    private static final String ARG_HEART_IMAGE_RES_ID = "heart_image_res_id";
    private static final String ARG_TITLE_TEXT_RES_ID = "title_text_res_id";
    private static final String ARG_HEIGHT = "height";

    /**
     * Zero means no image was set, so the layout's own image stays in place.
     */
    private int heartImageResId = 0;
    /**
     * titleText and titleTextResId exclude each other: each setter clears the other. With both
     * empty, the layout's title text is kept.
     */
    private CharSequence titleText = null;
    private int titleTextResId = 0;
    /**
     * The tip texts are never written to the arguments, so after recreation the layout's own tip
     * text shows.
     */
    private CharSequence tips1Text = null;
    private int tips1TextResId = 0;
    private CharSequence tips2Text = null;
    private int tips2TextResId = 0;

    /**
     * Defaults to seven eighths of the screen height, so 2400 px gives 2100. The value is captured
     * when the fragment is constructed; a height the caller sets is restored from the arguments.
     */
    private int height = ScreenUtils.getScreenHeight() * 7 / 8;


    /** The system recreates the sheet through this constructor, after a rotation or a process restore. */
    public UnderstandBottomSheetFragment() {
    }

    /**
     * Creates the arguments bundle that the setters below add to. Calling a setter on a sheet made
     * with the empty constructor finds no bundle and throws.
     */
    public UnderstandBottomSheetFragment(int layoutResId) {
        super();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // A missing key keeps the field's current value. If setHeight was never called, height
        // keeps the seven-eighths default computed at construction.
        heartImageResId = args.getInt(ARG_HEART_IMAGE_RES_ID, heartImageResId);
        titleTextResId = args.getInt(ARG_TITLE_TEXT_RES_ID, titleTextResId);
        height = args.getInt(ARG_HEIGHT, height);
    }

    public void setHeartImageResId(int heartImageResId) {
        this.heartImageResId = heartImageResId;
        requireArguments().putInt(ARG_HEART_IMAGE_RES_ID, heartImageResId);
    }

    /**
     * The resource id is removed from the arguments as well, so a recreated sheet does not bring
     * back an older resource title. The text itself is not saved.
     */
    public void setTitleText(CharSequence text) {
        this.titleText = text;
        this.titleTextResId = 0;
        requireArguments().remove(ARG_TITLE_TEXT_RES_ID);
    }

    public void setTitleText(int textResId) {
        this.titleTextResId = textResId;
        this.titleText = null;
        requireArguments().putInt(ARG_TITLE_TEXT_RES_ID, textResId);
    }

    public void setTips1Text(CharSequence text) {
        this.tips1Text = text;
        this.tips1TextResId = 0;
    }

    public void setTips1Text(int textResId) {
        this.tips1TextResId = textResId;
        this.tips1Text = null;
    }

    public void setTips2Text(CharSequence text) {
        this.tips2Text = text;
        this.tips2TextResId = 0;
    }

    public void setTips2Text(int textResId) {
        this.tips2TextResId = textResId;
        this.tips2Text = null;
    }

    public void setHeight(int height) {
        this.height = height;
        requireArguments().putInt(ARG_HEIGHT, height);
    }

    /**
     * 关闭BottomSheet
     * @param anim 是否使用动画
     */
    public void close(boolean anim) {
        // An animated close only asks the behavior to hide the sheet and does nothing while
        // mBehavior is null. The other branch dismisses at once.
        if (anim) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    static void handleClick(UnderstandBottomSheetFragment fragment, View view) {
        fragment.dismiss();
    }

    @Override
    public int getContentLayoutId() {
        // Returns 0 when the arguments hold no layout id.
        return requireArguments().getInt(ARG_LAYOUT_RES_ID);
    }

    @Override
    public int getDialogHeight() {
        return height;
    }

    @Override
    public void initContentView(View view) {
        View closeButton = view.findViewById(AppResources.id.image_close);
        if (closeButton != null) {
            // Code 17 routes the click through FragmentClickListener to handleClick, which
            // dismisses the sheet.
            closeButton.setOnClickListener(new FragmentClickListener(this, 17));
        }
        ImageView imageHeart = view.findViewById(AppResources.id.image_heart);
        if (imageHeart != null && heartImageResId != 0) {
            imageHeart.setImageResource(heartImageResId);
        }
        TextView tvTitle = view.findViewById(AppResources.id.tv_title_understand);
        if (tvTitle != null) {
            // The resource id is checked first. If neither form is set, the layout's text is left
            // unchanged; the same holds for both tips.
            if (titleTextResId != 0) {
                tvTitle.setText(getString(titleTextResId));
            } else if (titleText != null) {
                tvTitle.setText(titleText);
            }
        }
        TextView tvHeartTips1 = view.findViewById(AppResources.id.tv_heart_tips1);
        if (tvHeartTips1 != null) {
            if (tips1TextResId != 0) {
                tvHeartTips1.setText(getString(tips1TextResId));
            } else if (tips1Text != null) {
                tvHeartTips1.setText(tips1Text);
            }
        }
        TextView tvHeartTips2 = view.findViewById(AppResources.id.tv_heart_tips2);
        if (tvHeartTips2 != null) {
            if (tips2TextResId != 0) {
                tvHeartTips2.setText(getString(tips2TextResId));
            } else if (tips2Text != null) {
                tvHeartTips2.setText(tips2Text);
            }
        }
    }

    /**
     * 检查BottomSheet是否正在显示
     * @return true表示正在显示，false表示已关闭
     */
    public boolean isShowing() {
        // Returns false while the dialog field is null as well as when the dialog is not showing.
        return dialog != null && dialog.isShowing();
    }
}
