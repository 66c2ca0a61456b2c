/*
 * Collects feedback text, an optional email and up to five images picked through
 * ImagePickerFragment, then validates the input and closes the screen. onCreate sets up the status
 * bar and prepares the text counter, the length limit and the image slots before it wires the back
 * and submit buttons. Picked images arrive in onImageSelected and are kept in selectedImages.
 * Every change redraws all five slots from that list: the filled slots first, then one add slot,
 * with the rest hidden. Listener and runnable objects reach private methods through the static
 * bridge methods.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityFeedbackBinding;
import com.calveza.wearsense.app.ui.fragment.ImagePickerFragment;
import com.calveza.wearsense.app.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;
import statusbar.StatusBarHelper;

public class FeedbackActivity extends AppCompatActivity implements ImagePickerFragment.OnImageSelectedListener {

    /**
     * Must stay in step with the five cases in each slot lookup method, because any index past
     * them maps to id 0 or a null container.
     */
    private static final int MAX_IMAGES = 5;

    private ActivityFeedbackBinding binding;

    static void ignoreClick(View view) {

    }

    // Entry points of FeedbackClickListener and FeedbackActionRunnable.
    static void openImagePickerOnClick(FeedbackActivity a, View v) { a.openImagePicker(v); }
    static void closeOnClick(FeedbackActivity a, View v) { a.closeScreen(v); }
    static void submitOnClick(FeedbackActivity a, View v) { a.submitClicked(v); }
    /**
     * This bridge runs clearStatusBarColorLater, and the next one runs clearStatusBarColorNow;
     * both set the same transparent colour.
     */
    static void clearStatusBarColor(FeedbackActivity a) { a.clearStatusBarColorLater(); }
    static void clearStatusBarColorDeferred(FeedbackActivity a) { a.clearStatusBarColorNow(); }

    /**
     * Index i in this list is shown in image slot i, so a removal shifts every later image one
     * slot to the left.
     */
    private List<Uri> selectedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();
        initViews();
        setupListeners();
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            // The int passed to the runnable selects which static bridge it calls; posting delays
            // the colour change until after onCreate returns.
            getWindow().getDecorView().post(new FeedbackActionRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new FeedbackActionRunnable(this, 1));
        }
    }

    private void clearStatusBarColorNow() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void clearStatusBarColorLater() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void initViews() {
        // 初始化截图区域
        updateImageContainer();

        // 设置文本监听器
        binding.etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count follows the raw length, so spaces count here even though
                // submitFeedback checks the trimmed text.
                updateTextCount(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText re-enters this watcher, but on that pass the length is exactly 1000, so
                // no further truncation happens; the cursor is then moved to the end.
                if (s.length() > 1000) {
                    binding.etFeedback.setText(s.subSequence(0, 1000));
                    binding.etFeedback.setSelection(1000);
                }
            }
        });

        // 设置文本长度限制
        binding.etFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
    }

    private void setupListeners() {
        // 返回按钮
        binding.backButton.setOnClickListener(new FeedbackClickListener(this, 1));

        // 提交按钮
        binding.btnSubmit.setOnClickListener(new FeedbackClickListener(this, 2));
    }

    private void updateTextCount(int length) {
        binding.tvTextCount.setText(length + "/1000");
        // The tip appears only for 1 to 4 characters, so an empty field hides it. Note that "ab
        // " has length 5 and hides the tip here, but it trims to 2 and still fails on submit.
        if (length > 0 && length < 5) {
            binding.tvLeastTips.setVisibility(View.VISIBLE);
        } else {
            binding.tvLeastTips.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every slot from scratch rather than changing only one, so that each slot matches
     * selectedImages after an add or a removal.
     */
    private void updateImageContainer() {
        // 重置所有区域
        for (int i = 0; i < MAX_IMAGES; i++) {
            View container = getImageContainer(i);
            if (container != null) {
                container.setVisibility(View.GONE);

                // 获取并重置ImageView
                ImageView ivImage = container.findViewById(getImageViewId(i));
                if (ivImage != null) {
                    ivImage.setImageDrawable(null);
                    ivImage.setBackgroundResource(AppResources.drawable.add_photo_background);
                }

                // 显示加号
                ImageView ivAdd = container.findViewById(getAddIconId(i));
                if (ivAdd != null) {
                    ivAdd.setVisibility(View.VISIBLE);
                }

                // 隐藏删除按钮
                View ivDelete = container.findViewById(getDeleteButtonId(i));
                if (ivDelete != null) {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        }

        // 显示已选图片
        for (int i = 0; i < selectedImages.size(); i++) {
            View container = getImageContainer(i);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
                setupImageContainer(container, selectedImages.get(i), i);
            }
        }

        // 设置下一个可用位置为添加按钮
        if (selectedImages.size() < MAX_IMAGES) {
            View container = getImageContainer(selectedImages.size());
            if (container != null) {
                container.setVisibility(View.VISIBLE);
                setupAddContainer(container);
            }
        }

        // 更新截图计数文本
        binding.tvScreenshotCount.setText("(" + selectedImages.size() + "/" + MAX_IMAGES + ")");
    }

    /**
     * Maps slot index 0 to 4 to that slot's image view id, and any other index returns 0.
     */
    private int getImageViewId(int index) {
        switch (index) {
            case 0:
                return AppResources.id.ivImage1;
            case 1:
                return AppResources.id.ivImage2;
            case 2:
                return AppResources.id.ivImage3;
            case 3:
                return AppResources.id.ivImage4;
            case 4:
                return AppResources.id.ivImage5;
            default:
                return 0;
        }
    }

    private int getAddIconId(int index) {
        switch (index) {
            case 0:
                return AppResources.id.ivAdd1;
            case 1:
                return AppResources.id.ivAdd2;
            case 2:
                return AppResources.id.ivAdd3;
            case 3:
                return AppResources.id.ivAdd4;
            case 4:
                return AppResources.id.ivAdd5;
            default:
                return 0;
        }
    }

    private int getDeleteButtonId(int index) {
        switch (index) {
            case 0:
                return AppResources.id.ivDelete1;
            case 1:
                return AppResources.id.ivDelete2;
            case 2:
                return AppResources.id.ivDelete3;
            case 3:
                return AppResources.id.ivDelete4;
            case 4:
                return AppResources.id.ivDelete5;
            default:
                return 0;
        }
    }

    private View getImageContainer(int index) {
        switch (index) {
            case 0:
                return binding.containerImage1;
            case 1:
                return binding.containerImage2;
            case 2:
                return binding.containerImage3;
            case 3:
                return binding.containerImage4;
            case 4:
                return binding.containerImage5;
            default:
                return null;
        }
    }

    /**
     * This is the reverse of getImageContainer, found by reference identity, and it returns -1 for
     * any view that is not one of the five slots.
     */
    private int getContainerPosition(View container) {
        if (container == binding.containerImage1) return 0;
        if (container == binding.containerImage2) return 1;
        if (container == binding.containerImage3) return 2;
        if (container == binding.containerImage4) return 3;
        if (container == binding.containerImage5) return 4;
        return -1;
    }

    @Override
    public void onImageSelected(Uri uri) {
        // Picks that arrive once five images are held are dropped without any message.
        if (selectedImages.size() < MAX_IMAGES) {
            selectedImages.add(uri);
            updateImageContainer();
        }
    }

    private void submitFeedback() {
        // Both values are trimmed, so text that is only whitespace counts as empty for the length
        // check.
        String feedbackText = binding.etFeedback.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();

        // 验证反馈内容
        if (feedbackText.length() < 5) {
            binding.tvLeastTips.setVisibility(View.VISIBLE);
            return;
        }

        // 验证邮箱（如果填写了）
        if (!email.isEmpty() && !isValidEmail(email)) {
            binding.tvEmailTips.setVisibility(View.VISIBLE);
            return;
        }

        // 创建反馈数据实体
        FeedbackData feedbackData = new FeedbackData(feedbackText, email, selectedImages);

        CustomToast.show(this, getString(AppResources.string.contact_tips));

        // Closing happens right after the toast, once both checks have passed.
        finish();
    }

    private boolean isValidEmail(String email) {
        // Uses the platform's email pattern, which must match the whole trimmed string.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // 反馈数据实体类
    public static class FeedbackData {
        public String feedbackText;      // 反馈文本内容
        public String email;             // 用户邮箱（可选）
        public List<Uri> images;         // 选中的图片URI列表

        public FeedbackData(String feedbackText, String email, List<Uri> images) {
            this.feedbackText = feedbackText;
            this.email = email;
            this.images = images;
        }
    }

    private void openImagePicker(View view) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        // Registering this activity as the listener means every image the picker returns comes
        // back through onImageSelected.
        fragment.setOnImageSelectedListener(this);
        fragment.show(getSupportFragmentManager(), "ImagePickerFragment");
    }

    private void closeScreen(View view) {
        finish();
    }

    private void submitClicked(View view) {
        submitFeedback();
    }

    /**
     * Resets one slot to the add-button state; the slot index comes from the container itself, so
     * the ids looked up always belong to that slot.
     */
    private void setupAddContainer(View container) {
        int position = getContainerPosition(container);

        // 隐藏删除按钮
        View deleteButton = container.findViewById(getDeleteButtonId(position));
        if (deleteButton != null) {
            deleteButton.setVisibility(View.GONE);
        }

        // 显示加号
        ImageView ivAdd = container.findViewById(getAddIconId(position));
        if (ivAdd != null) {
            ivAdd.setVisibility(View.VISIBLE);
        }

        // 清除图片
        ImageView ivImage = container.findViewById(getImageViewId(position));
        if (ivImage != null) {
            ivImage.setImageURI(null);
            ivImage.setBackgroundResource(AppResources.drawable.add_photo_background);
        }

        // 设置点击事件
        container.setOnClickListener(new FeedbackClickListener(this, 0));
    }

    /**
     * position is both the slot index and the index into selectedImages.
     */
    private void setupImageContainer(View container, Uri imageUri, int position) {
        // 设置图片
        ImageView ivImage = container.findViewById(getImageViewId(position));
        if (ivImage != null) {
            float density = getResources().getDisplayMetrics().density;
            // The target size and corner radius are converted from dp to pixels. For example, at
            // density 3.0 they give 306 px and 48 px, and the (int) cast truncates any fraction.
            int size = (int) (102 * density);
            int cornerRadiusPx = (int) (16 * density);
            // Clearing the background removes the add-photo placeholder from behind the loaded
            // image.
            ivImage.setBackgroundResource(0);
            Glide.with(this)
                    .load(imageUri)
                    .override(size, size)
                    .transform(new CenterCrop(), new RoundedCorners(cornerRadiusPx))
                    .into(ivImage);
            // 隐藏加号
            ImageView ivAdd = container.findViewById(getAddIconId(position));
            if (ivAdd != null) {
                ivAdd.setVisibility(View.GONE);
            }
        }

        // 显示删除按钮并设置点击事件
        View ivDelete = container.findViewById(getDeleteButtonId(position));
        if (ivDelete != null) {
            ivDelete.setVisibility(View.VISIBLE);
            // The captured position can be stale if the list shrank, so the bounds check guards
            // it; after a removal the full redraw binds each slot's listener again with its new
            // index.
            ivDelete.setOnClickListener(v -> {
                if (position < selectedImages.size()) {
                    selectedImages.remove(position);
                    updateImageContainer();
                }
            });
        }

        // 已有图片的区域点击时不做处理
        container.setOnClickListener(new DispatchClickListener(3));
    }

}
