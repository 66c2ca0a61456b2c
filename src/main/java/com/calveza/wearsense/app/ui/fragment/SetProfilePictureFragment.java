/*
 * Offers three ways to set the user's avatar from a bottom sheet: a default-avatar picker, an
 * image from the gallery, or a new camera photo. The gallery and camera rows first show an in-app
 * explanation dialog, and only its right button moves on to the system permission request. A
 * granted result opens the picker or the camera, and both of their result handlers end in
 * handleSelectedImage. That method saves the image through AvatarManager, records
 * "set_avatar_type" as "2", informs a host activity that implements OnAvatarSelectedListener, and
 * dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.permissions.XXPermissions;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.AvatarManager;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import permission.PermissionCallback;

/**
 * 设置头像弹出层
 */
public class SetProfilePictureFragment extends BaseBottomSheetFragment implements DefaultAvatarFragment.OnCloseProfilePictureListener {

    private ActivityResultLauncher<String> imagePickerLauncher;
    private ActivityResultLauncher<Uri> cameraLauncher;
    private ActivityResultLauncher<String> cameraPermissionLauncher;
    private ActivityResultLauncher<String> mediaPermissionLauncher;
    // 用于相机拍照的临时文件URI
    private Uri currentPhotoUri;

    /**
     * All four launchers are registered in the constructor because AndroidX only allows
     * registerForActivityResult before the fragment reaches the created state. Each launcher gets
     * its own ProfilePictureResultCallback index.
     */
    public SetProfilePictureFragment() {
        // 初始化相册选择的结果启动器
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new ProfilePictureResultCallback(this, 0)
        );

        // 初始化相机拍照的结果启动器
        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                new ProfilePictureResultCallback(this, 1)
        );

        // 初始化相机权限请求的结果启动器
        cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ProfilePictureResultCallback(this, 2)
        );

        // 初始化媒体权限请求的结果启动器（必须在Fragment创建前注册）
        mediaPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ProfilePictureResultCallback(this, 3)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo URI, so a camera result delivered after the fragment was
        // recreated can still find its file.
        if (savedInstanceState != null) {
            currentPhotoUri = savedInstanceState.getParcelable("current_photo_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentPhotoUri is kept across recreation because the TakePicture contract reports only
        // a success flag, not where the photo was written.
        outState.putParcelable("current_photo_uri", currentPhotoUri);
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.frament_set_profile_picture;
    }

    @Override
    public int getDialogHeight() {
        // Integer third of the screen height; for example, 2400 px gives 800 px.
        return ScreenUtils.getScreenHeight() / 3;
    }

    @Override
    public void initContentView(View view) {
        view.findViewById(AppResources.id.rel_default_avatar).setOnClickListener(new SetProfilePictureClickListener(this, 0));
        view.findViewById(AppResources.id.rel_Choose_from_Album).setOnClickListener(new SetProfilePictureClickListener(this, 1));
        view.findViewById(AppResources.id.rel_camera).setOnClickListener(new SetProfilePictureClickListener(this, 2));
    }

    // Entry points of SetProfilePictureClickListener and ProfilePictureResultCallback.
    static void handleDefaultAvatarClick(SetProfilePictureFragment f, View v) { f.showDefaultAvatarClick(v); }
    static void handleAlbumClick(SetProfilePictureFragment f, View v) { f.showAlbumPermissionDialogClick(v); }
    static void handleCameraClick(SetProfilePictureFragment f, View v) { f.showCameraPermissionDialogClick(v); }
    static void forwardImageSelected(SetProfilePictureFragment f, Uri uri) { f.onImageSelected(uri); }
    static void forwardPictureTaken(SetProfilePictureFragment f, Boolean ok) { f.onPictureTaken(ok); }
    static void forwardCameraPermissionResult(SetProfilePictureFragment f, Boolean granted) { f.onCameraPermissionResult(granted); }
    static void forwardMediaPermissionResult(SetProfilePictureFragment f, Boolean granted) { f.onMediaPermissionResult(granted); }

    /**
     * 显示默认头像选择弹层
     */
    private void showDefaultAvatarClick(View view) {
        DefaultAvatarFragment defaultAvatarFragment = new DefaultAvatarFragment();
        // Shown through the child fragment manager, so the default-avatar sheet is owned by this
        // one. This class also implements that sheet's close listener interface.
        defaultAvatarFragment.show(getChildFragmentManager(), "FragmentDefaultAvatar");
    }
    
    /**
     * 显示相册权限对话框
     */
    private void showAlbumPermissionDialogClick(View view) {
        new TwoButtonDialog.Builder(requireContext())
                .setTitle(getString(AppResources.string.access_photo_library_title))
                .setMessage(getString(AppResources.string.access_photo_library_tips))
                .setLeftText(getString(AppResources.string.not_allow))
                .setRightText(getString(AppResources.string.Allow))
                .setCancelable(true)
                .setLeftColor(AppResources.color.allow_color)
                .setRightColor(AppResources.color.allow_color)
                .setRightTypeface(AppResources.font.roboto_semi_bold)
                .setLeftTypeface(AppResources.font.roboto_regular)
                .setListener(new TwoButtonDialog.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        // Declining only logs; no permission is requested and no toast is shown.
                        Log.d("SetProfilePictureFragment", "onLeftClick");
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        Log.d("SetProfilePictureFragment", "onRightClick");
                        // Only this button starts the storage or media permission flow.
                        requestStoragePermissionAndPickImage();
                    }
                })
                .show();
    }
    
    /**
     * 显示相机权限对话框
     */
    private void showCameraPermissionDialogClick(View view) {
        new TwoButtonDialog.Builder(requireContext())
                .setTitle(getString(AppResources.string.access_camera_library_title))
                .setMessage(getString(AppResources.string.access_camera_library_tips))
                .setLeftText(getString(AppResources.string.not_allow))
                .setRightText(getString(AppResources.string.Allow))
                .setCancelable(true)
                .setLeftColor(AppResources.color.allow_color)
                .setRightColor(AppResources.color.allow_color)
                .setRightTypeface(AppResources.font.roboto_semi_bold)
                .setLeftTypeface(AppResources.font.roboto_regular)
                .setListener(new TwoButtonDialog.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        // 用户拒绝相机权限
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        // 用户允许相机权限
                        requestCameraPermission();
                    }
                })
                .show();
    }
    
    /**
     * 处理相机权限请求结果
     */
    private void onCameraPermissionResult(Boolean isGranted) {
        // A denial shows permission_tips3 and leaves the sheet open.
        if (isGranted) {
            openCamera();
        } else {
            // 用户拒绝了相机权限
            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips3));
        }
    }
    
    /**
     * 处理图片选择结果
     */
    private void onImageSelected(Uri imageUri) {
        // GetContent delivers null when the user backs out of the picker, so a cancel shows
        // permission_tips5 and the sheet stays open.
        if (imageUri != null) {
            handleSelectedImage(imageUri);
        } else {
            // 处理取消选择的情况
            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips5));
        }
    }
    
    /**
     * 处理拍照结果
     */
    private void onPictureTaken(Boolean isSuccess) {
        // A false result and a lost URI both count as failure. On success, the same FileProvider
        // URI the camera wrote to is handed to handleSelectedImage.
        if (isSuccess && currentPhotoUri != null) {
            // 处理拍照后的图片
            handleSelectedImage(currentPhotoUri);
        } else {
            // 处理拍照失败或取消的情况
            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips5));
        }
    }
    
    /**
     * 创建临时图片文件
     */
    private File createImageFile() throws IOException {
        // 创建唯一的文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp only resolves to seconds, but createTempFile inserts its own random part
        // before ".jpg", so two photos taken in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // 获取应用专属的图片存储目录
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // 创建临时文件
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
    
    /**
     * 处理选中的图片
     */
    private void handleSelectedImage(Uri imageUri) {
        // An exception while saving is only logged, with no toast. The sheet still closes, because
        // dismiss follows the try block.
        try {
            // 保存头像
            boolean success = AvatarManager.saveAvatarFromUri(requireContext(), imageUri);
            if (success) {
                CustomToast.show(requireContext(), getString(AppResources.string.permission_tips6));
                // The "2" marker is written only after a successful save. A host activity that
                // does not implement OnAvatarSelectedListener gets no callback, but the avatar is
                // saved all the same.
                SharedPreferencesUtil.putString(requireContext(), "set_avatar_type", "2");
                if (getActivity() instanceof OnAvatarSelectedListener) {
                    ((OnAvatarSelectedListener) getActivity()).onAvatarSelected(imageUri);
                }
            } else {
                // A failed save shows permission_tips7, and the sheet is still dismissed below.
                CustomToast.show(requireContext(), getString(AppResources.string.permission_tips7));
            }
        } catch (Exception e) {
            Log.e("SetProfilePicture", "Error handling selected image", e);
        }
        
        // 关闭弹层
        dismiss();
    }

    /**
     * 打开相册选择图片
     */
    private void openImagePicker() {
        try {
            // 使用结果启动器打开图片选择器
            Log.d("SetProfilePictureFragment", "openImagePicker");
            imagePickerLauncher.launch("image/*");
        } catch (Exception e) {
            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips4));
            Log.e("SetProfilePicture", "Failed to launch image picker", e);
        }
    }
    
    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // The grant or denial arrives later in the launcher's registered callback; nothing here
        // waits for it.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }
    
    /**
     * 打开相机
     */
    private void openCamera() {
        try {
            // 创建临时文件用于存储拍照结果
            File photoFile = createImageFile();
            // The authority passed to getUriForFile must match a FileProvider declared in the app
            // manifest, or getUriForFile throws instead of returning a URI.
            if (photoFile != null) {
                // 获取文件URI
                currentPhotoUri = FileProvider.getUriForFile(requireContext(),
                        "com.calveza.wearsense.app.fileprovider",
                        photoFile);
                // 启动相机
                cameraLauncher.launch(currentPhotoUri);
            } else {
                // 文件创建失败
                CustomToast.show(requireContext(), getString(AppResources.string.permission_tips4));
            }
        } catch (IOException e) {
            // A createTempFile failure lands here. currentPhotoUri keeps whatever value it had
            // before, and the camera is not opened.
            Log.e("SetProfilePicture", "Error creating image file", e);
            // 文件创建失败
            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips4));
        }
    }

    /**
     * 请求存储权限并启动图片选择器
     */
    private void requestStoragePermissionAndPickImage() {
        // 根据Android版本确定需要请求的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 33) 及以上版本使用新权限
            requestMediaPermissionForAndroid13Plus();
        } else {
            // Android 12 (API 32) 及以下版本
            requestLegacyStoragePermission();
        }
    }
    
    /**
     * 为Android 13及以上版本请求媒体权限
     */
    private void requestMediaPermissionForAndroid13Plus() {
        Log.d("SetProfilePictureFragment", "requestMediaPermissionForAndroid13Plus");
        // On API 33 and later, READ_MEDIA_IMAGES is requested through the registered launcher, and
        // the result arrives in its callback.
        mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
    }
    
    /**
     * 处理媒体权限请求结果
     */
    private void onMediaPermissionResult(Boolean isGranted) {
        // A grant opens the image picker; a denial shows permission_tips3 and keeps the sheet
        // open.
        if (isGranted) {
            openImagePicker();
        } else {
            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips3));
        }
    }
    
    /**
     * 为Android 12及以下版本请求存储权限
     */
    private void requestLegacyStoragePermission() {
        // On versions below API 33 the request goes through XXPermissions with an inline callback
        // instead of a registered launcher.
        XXPermissions.with(requireContext())
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 权限已授予，继续操作
                        if (all) {
                            openImagePicker();
                        } else {
                            // all is false when only part of the request was granted, which is
                            // handled like a denial.
                            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips3));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only the permanent-denial case leaves the app for the permission
                        // settings page. An ordinary denial shows permission_tips2, and the user
                        // can tap the row again.
                        if(never) {
                            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips));
                            // 用户勾选了不再询问，跳转到应用权限设置页面
                            XXPermissions.startPermissionActivity(requireContext(), permissions);
                        } else {
                            CustomToast.show(requireContext(), getString(AppResources.string.permission_tips2));
                        }
                    }
                });
    }

    @Override
    public void onCloseProfilePicture() {
        // 处理关闭事件
        Log.d("SetProfilePictureFragment", "onCloseProfilePicture: Dismissing SetProfilePictureFragment");
        // Implements the close callback from DefaultAvatarFragment's listener interface. It only
        // dismisses this sheet and changes no avatar state.
        dismiss();
    }

    /**
     * 头像选择监听接口
     */
    public interface OnAvatarSelectedListener {
        /**
         * Optional for the host activity, since handleSelectedImage checks with instanceof. It
         * receives the same URI that was passed to AvatarManager.
         */
        void onAvatarSelected(Uri imageUri);
    }
}
