/*
 * Bottom sheet that lets the user pick an image from the gallery or take a photo, then reports the
 * resulting Uri to a listener and dismisses itself. Each click first checks the needed permission.
 * If it is missing, a two-button dialog explains it, and only the dialog's right button starts the
 * system request. Permission results, the gallery pick and the camera capture all come back
 * through launchers held in fields, each paired with an ImagePickerResultCallback kind. Every
 * successful path ends in handleSelectedImage. The camera's target Uri is kept in currentPhotoUri
 * and saved across recreation, because the capture result carries only a success flag.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePickerFragment extends BaseBottomSheetFragment {

    /**
     * Creates an empty .jpg in the app's own external Pictures directory for the camera to write
     * into. createTempFile inserts a generated part between the timestamp prefix and the suffix,
     * so two shots taken in the same second still get distinct files. It throws IOException if the
     * file cannot be created.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        return imageFile;
    }

    public interface OnImageSelectedListener {
        void onImageSelected(Uri imageUri);
    }

    /**
     * May be null; a selection then only gets logged before the sheet closes.
     */
    private OnImageSelectedListener listener;

    /**
     * The launchers are created as field initializers so they are registered before the fragment
     * is created, as the Activity Result API requires; registering later, for example inside a
     * click handler, throws IllegalStateException.
     */
    private ActivityResultLauncher<String> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ImagePickerResultCallback(this, 0)
    );

    /**
     * TakePicture writes the full image to the Uri passed to launch and returns only true or
     * false, which is why that Uri has to be remembered in currentPhotoUri.
     */
    private ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            new ImagePickerResultCallback(this, 1)
    );

    private ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ImagePickerResultCallback(this, 2)
    );

    /**
     * Used on Android 13 and above with READ_MEDIA_IMAGES; the launcher below covers
     * READ_EXTERNAL_STORAGE on older versions.
     */
    private ActivityResultLauncher<String> mediaPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ImagePickerResultCallback(this, 3)
    );

    private ActivityResultLauncher<String> legacyStoragePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ImagePickerResultCallback(this, 4)
    );

    /**
     * Set by openCamera just before launching and read again when the capture result arrives.
     */
    private Uri currentPhotoUri;

    private static final String KEY_CURRENT_PHOTO_URI = "current_photo_uri";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a Uri already set on this instance. Otherwise the saved one is
        // restored, so a capture result that arrives after the fragment is recreated still finds
        // its file.
        if (savedInstanceState != null && currentPhotoUri == null) {
            currentPhotoUri = savedInstanceState.getParcelable(KEY_CURRENT_PHOTO_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CURRENT_PHOTO_URI, currentPhotoUri);
    }

    // Entry points of ImagePickerClickListener and ImagePickerResultCallback.
    static void onFirstOptionClick(ImagePickerFragment f, View v) { f.handleStorageClick(v); }
    static void onSecondOptionClick(ImagePickerFragment f, View v) { f.handleCameraClick(v); }
    static void onImageSelected(ImagePickerFragment f, Uri uri) { f.onImageSelected(uri); }
    static void onTempPictureTaken(ImagePickerFragment f, Boolean ok) { f.onPictureTaken(ok); }
    static void onCameraPermissionResult(ImagePickerFragment f, Boolean granted) { f.onCameraPermissionResult(granted); }
    static void onMediaPermissionResult(ImagePickerFragment f, Boolean granted) { f.onMediaPermissionResult(granted); }
    static void onStoragePermissionResult(ImagePickerFragment f, Boolean granted) { f.onLegacyStoragePermissionResult(granted); }

    /**
     * Set callback listener for image selection
     *
     * @param listener Image selection callback
     */
    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_image_picker;
    }

    @Override
    public int getDialogHeight() {
        // One third of the screen height in pixels; for example, a 2400 px tall screen gives an
        // 800 px sheet.
        return ScreenUtils.getScreenHeight() / 3;
    }

    @Override
    public void initContentView(View view) {
        View rel_Choose_from_Album = view.findViewById(R.id.rel_Choose_from_Album);
        View rel_Take_a_Picture = view.findViewById(R.id.rel_camera);

        // The kind tells ImagePickerClickListener which of the two rows was tapped.
        rel_Choose_from_Album.setOnClickListener(new ImagePickerClickListener(this, 0));
        rel_Take_a_Picture.setOnClickListener(new ImagePickerClickListener(this, 1));
    }

    /**
     * Check if camera permission is granted
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if storage permission is granted (compatible with different Android versions)
     */
    private boolean hasStoragePermission() {
        // On Android 14 and above, either full image access or access to a user-selected subset
        // counts, so a user who shared only some photos is not asked again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above
            boolean hasPermission = ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

            // Android 14+ also check media selected permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean hasSelectedPermission = ContextCompat.checkSelfPermission(requireContext(),
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                return hasPermission || hasSelectedPermission;
            }

            return hasPermission;
        } else {
            // Android 12 and below
            return ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Handle album selection click
     */
    private void handleStorageClick(View v) {
        // With permission the picker opens directly. Without it the explanation dialog appears,
        // and a tap on its left button does nothing but log.
        if (hasStoragePermission()) {
            openImagePicker();
        } else {
            new TwoButtonDialog.Builder(requireContext())
                    .setTitle(getString(R.string.access_photo_library_title))
                    .setMessage(getString(R.string.access_photo_library_tips))
                    .setLeftText(getString(R.string.not_allow))
                    .setRightText(getString(R.string.Allow))
                    .setCancelable(true)
                    .setLeftColor(R.color.allow_color)
                    .setRightColor(R.color.allow_color)
                    .setRightTypeface(R.font.roboto_semi_bold)
                    .setLeftTypeface(R.font.roboto_regular)
                    .setListener(new TwoButtonDialog.OnClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            Log.d("ImagePickerFragment", "onLeftClick");
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            Log.d("ImagePickerFragment", "onRightClick");
                            ImagePickerFragment.this.requestStoragePermissionAndPickImage();
                        }

                    })
                    .show();
        }
    }

    /**
     * Handle camera capture click
     */
    private void handleCameraClick(View v) {
        // Mirrors the album flow: if permission is granted the camera opens; otherwise only the
        // dialog's right button sends the CAMERA request, whose answer is handled in
        // onCameraPermissionResult.
        if (hasCameraPermission()) {
            openCamera();
        } else {
            new TwoButtonDialog.Builder(requireContext())
                    .setTitle(getString(R.string.access_camera_library_title))
                    .setMessage(getString(R.string.access_camera_library_tips))
                    .setLeftText(getString(R.string.not_allow))
                    .setRightText(getString(R.string.Allow))
                    .setCancelable(true)
                    .setLeftColor(R.color.allow_color)
                    .setRightColor(R.color.allow_color)
                    .setRightTypeface(R.font.roboto_semi_bold)
                    .setLeftTypeface(R.font.roboto_regular)
                    .setListener(new TwoButtonDialog.OnClickListener() {

                        @Override
                        public void onRightClick(Dialog dialog) {
                            ImagePickerFragment.this.requestCameraPermission();
                        }

                        @Override
                        public void onLeftClick(Dialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Handle picture taken result
     */
    private void onPictureTaken(Boolean success) {
        // A false result, for example when the user backs out of the camera, shows a toast, and
        // currentPhotoUri stays as it is until the next openCamera.
        if (success && currentPhotoUri != null) {
            handleSelectedImage(currentPhotoUri);
        } else {
            Toast.makeText(requireContext(), getString(R.string.permission_tips5), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handle camera permission request result
     */
    private void onCameraPermissionResult(Boolean isGranted) {
        if (isGranted) {
            openCamera();
        } else {
            Toast.makeText(requireContext(), getString(R.string.permission_tips3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handle image selection result
     */
    private void onImageSelected(Uri uri) {
        Log.d("ImagePickerFragment", "onImageSelected: " + (uri != null ? uri.toString() : "null"));

        // GetContent yields null when the user leaves the picker without choosing, which ends in
        // the toast branch.
        if (uri != null) {
            handleSelectedImage(uri);
        } else {
            Log.w("ImagePickerFragment", "onImageSelected: uri is null");
            Toast.makeText(requireContext(), getString(R.string.permission_tips5), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handle legacy storage permission result (Android 12 and below)
     */
    private void onLegacyStoragePermissionResult(Boolean isGranted) {
        Log.d("ImagePickerFragment", "onLegacyStoragePermissionResult: " + isGranted);
        if (isGranted) {
            openImagePicker();
        } else {
            Toast.makeText(requireContext(), getString(R.string.permission_tips3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handle media permission request result (Android 13 and above)
     */
    private void onMediaPermissionResult(Boolean isGranted) {
        Log.d("ImagePickerFragment", "onMediaPermissionResult: " + isGranted);
        if (isGranted) {
            openImagePicker();
        } else {
            // Check if user selected partial access (Android 14+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // On Android 14, choosing to share only some photos denies READ_MEDIA_IMAGES but
                // grants READ_MEDIA_VISUAL_USER_SELECTED. The request then reports false even
                // though the picker can still be used.
                boolean hasPartialAccess = ContextCompat.checkSelfPermission(requireContext(),
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                if (hasPartialAccess) {
                    Log.d("ImagePickerFragment", "User selected partial photo access, opening picker");
                    openImagePicker();
                    return;
                }
            }
            Toast.makeText(requireContext(), getString(R.string.permission_tips3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launch camera to take a picture
     */
    private void openCamera() {
        try {
            // The file must exist and its content Uri must be stored before launch, because the
            // camera writes into it and onPictureTaken reads currentPhotoUri.
            File imageFile = createImageFile();
            if (imageFile != null) {
                // The authority must match this app's FileProvider declaration, and its path
                // config must cover the Pictures directory, or getUriForFile throws.
                currentPhotoUri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.calveza.wearsense.app.fileprovider",
                        imageFile
                );
                cameraLauncher.launch(currentPhotoUri);
            } else {
                Toast.makeText(requireContext(), getString(R.string.permission_tips4), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Log.e("ImagePicker", "Error creating image file", e);
            Toast.makeText(requireContext(), getString(R.string.permission_tips4), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launch system image picker
     */
    private void openImagePicker() {
        try {
            Log.d("ImagePickerFragment", "openImagePicker");
            imagePickerLauncher.launch("image/*");
        } catch (Exception e) {
            Toast.makeText(requireContext(), getString(R.string.permission_tips4), Toast.LENGTH_SHORT).show();
            Log.e("ImagePicker", "Failed to launch image picker", e);
        }
    }

    /**
     * Request camera permission
     */
    private void requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * Request legacy storage permission (Android 12 and below)
     */
    private void requestLegacyStoragePermission() {
        Log.d("ImagePickerFragment", "requestLegacyStoragePermission");
        legacyStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Request media image permission (Android 13 and above)
     */
    private void requestMediaPermissionForAndroid13Plus() {
        Log.d("ImagePickerFragment", "requestMediaPermissionForAndroid13Plus");
        mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Request storage permission and open image picker (compatible with different Android versions)
     */
    private void requestStoragePermissionAndPickImage() {
        // The API level decides which permission, which launcher and so which result handler run:
        // READ_MEDIA_IMAGES through mediaPermissionLauncher on 13 and above, READ_EXTERNAL_STORAGE
        // through legacyStoragePermissionLauncher below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above
            requestMediaPermissionForAndroid13Plus();
        } else {
            // Android 12 and below
            requestLegacyStoragePermission();
        }
    }

    /**
     * Handle the selected image
     */
    private void handleSelectedImage(Uri uri) {
        // Exceptions thrown by the listener are caught and shown as a toast. Either way the sheet
        // is dismissed afterwards, so every path that reaches here closes it.
        try {
            Log.d("ImagePickerFragment", "handleSelectedImage: " + uri.toString());

            if (listener != null) {
                listener.onImageSelected(uri);
            } else {
                Log.w("ImagePickerFragment", "handleSelectedImage: listener is null");
            }
        } catch (Exception e) {
            Log.e("ImagePicker", "Error handling selected image", e);
            Toast.makeText(requireContext(), getString(R.string.permission_tips4), Toast.LENGTH_SHORT).show();
        }

        // Dismiss the dialog
        dismiss();
    }
}
