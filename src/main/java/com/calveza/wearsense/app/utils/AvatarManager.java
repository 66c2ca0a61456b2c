/*
 * Turns an image picked by URI into a circular 448-pixel PNG avatar kept in app storage, and reads
 * it back scaled to 224 or 448 pixels. Saving runs getBitmapFromUri, then cropToCircle, then
 * writes to the path from getAvatarFile. getBitmapFromUri first measures the image in
 * calculateInSampleSize, so the URI is opened twice. Loading decodes that same file and rescales
 * it with createHighQualityScaledBitmap. The file path is the only state that saving, loading,
 * checking and deleting share, and it is worked out again on each call. Most steps catch
 * exceptions, log them and return null or false instead of throwing.
 */
package com.calveza.wearsense.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AvatarManager {
    private static final String TAG = "AvatarManager";
    private static final String AVATAR_FILE_NAME = "user_avatar.png";
    private static final String AVATAR_DIR_NAME = "avatars";
    // 头像尺寸
    private static final int AVATAR_SIZE_SMALL = 224;
    private static final int AVATAR_SIZE_LARGE = 448;

    /**
     * 计算 inSampleSize，用于高效地加载指定尺寸的图片
     */
    private static int calculateInSampleSize(Uri uri, Context context, int reqWidth, int reqHeight) {
        try {
            // 第一次读取，只获取图片尺寸
            InputStream input = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads just the header into outWidth and outHeight without
            // allocating pixels. It uses up this stream, so the caller must open a fresh stream
            // for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            if (input != null) {
                input.close();
            }

            // 获取原始图片尺寸
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            // Example, 4000x3000 with 800x800 requested: the halves are 2000x1500. At 1 both are
            // at least 800, so the size becomes 2. At 2 the height gives 750, below 800, so the
            // loop stops and returns 2, and the image decodes to 2000x1500. An image no larger
            // than the request on either side skips the loop and keeps 1.
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                while ((halfHeight / inSampleSize) >= reqHeight
                        && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;
        } catch (Exception e) {
            Log.e(TAG, "Error calculating inSampleSize", e);
            return 1;
        }
    }
    /**
     * 使用高质量的缩放方法处理bitmap
     */
    private static Bitmap createHighQualityScaledBitmap(Bitmap source, int width, int height) {
        try {
            Matrix matrix = new Matrix();
            // Each axis is scaled on its own to exactly width x height, so a non-square source is
            // stretched. The final true argument turns on bilinear filtering.
            float scaleX = width / (float) source.getWidth();
            float scaleY = height / (float) source.getHeight();
            matrix.postScale(scaleX, scaleY);
            return Bitmap.createBitmap(source, 0, 0,
                    source.getWidth(), source.getHeight(),
                    matrix, true);
        } catch (Exception e) {
            Log.e(TAG, "Error creating high quality scaled bitmap", e);
            return null;
        }
    }
    /**
     * 获取头像文件路径
     */
    private static File getAvatarFile(Context context) {
        try {
            File avatarDir;
            // The directory is chosen from the storage state at call time: the app's external
            // files dir when storage is mounted, otherwise internal files. Save and a later load
            // reach the same file only while that state is unchanged.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                avatarDir = new File(context.getExternalFilesDir(null), AVATAR_DIR_NAME);
            } else {
                avatarDir = new File(context.getFilesDir(), AVATAR_DIR_NAME);
            }

            // exists is checked first because mkdirs returns false when the directory is already
            // there. mkdirs also creates any missing parents.
            if (!avatarDir.exists() && !avatarDir.mkdirs()) {
                Log.e(TAG, "Failed to create avatar directory");
                return null;
            }

            // Only a File handle is returned. The file itself may not exist yet, which
            // hasCustomAvatar and the loaders check.
            return new File(avatarDir, AVATAR_FILE_NAME);
        } catch (Exception e) {
            Log.e(TAG, "Error getting avatar file path", e);
            return null;
        }
    }

    /**
     * 从URI获取并处理图片
     */
    private static Bitmap getBitmapFromUri(Context context, Uri imageUri) {
        try {
            InputStream input = context.getContentResolver().openInputStream(imageUri);

            // 配置Options
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // calculateInSampleSize opens the URI on its own stream for the bounds pass, so the
            // stream opened above is still unread for this decode.
            options.inSampleSize = calculateInSampleSize(imageUri, context,
                    MAX_WIDTH, MAX_HEIGHT);

            // 解码图片
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);

            // decodeStream returns null for data it cannot decode, and saveAvatarFromUri treats
            // null as failure.
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "Error getting bitmap from URI", e);
            return null;
        }
    }

    /**
     * These are target bounds for the first decode. The sample size only shrinks by powers of two,
     * so the decoded image can stay larger: a 1600x1200 image stays 1600x1200, because half of
     * 1200 is below 800.
     */
    private static final int MAX_WIDTH = 800;  // 设置最大宽度
    private static final int MAX_HEIGHT = 800; // 设置最大高度
    /**
     * 裁剪为圆形
     */
    private static Bitmap cropToCircle(Bitmap source, int size) {
        try {
            // 先缩放原图以填充正方形
            Matrix matrix = new Matrix();
            // Taking the larger ratio makes the shorter side equal size and lets the longer side
            // overflow, so the square is fully covered. Example, 1600x1200 to 448: the ratios are
            // 0.28 and 0.373, the scale is 0.373, and the result is about 597x448.
            float scale = Math.max(
                    (float) size / source.getWidth(),
                    (float) size / source.getHeight()
            );
            matrix.postScale(scale, scale);

            Bitmap scaledBitmap = Bitmap.createBitmap(
                    source,
                    0, 0,
                    source.getWidth(),
                    source.getHeight(),
                    matrix,
                    true
            );

            // 创建输出bitmap
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            // 创建画笔
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, size, size);
            RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);

            // 绘制圆形
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawOval(rectF, paint);

            // 绘制图片
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // A negative offset centers the overflow: for 597x448 the left edge lands at about
            // -74.5, which trims equal amounts from both sides.
            canvas.drawBitmap(scaledBitmap,
                    (size - scaledBitmap.getWidth()) / 2f,
                    (size - scaledBitmap.getHeight()) / 2f,
                    paint);

            return output;
        } catch (Exception e) {
            Log.e(TAG, "Error cropping bitmap to circle", e);
            return null;
        }
    }
    /**
     * Checks only that a file exists at the current path. It does not read set_avatar_type.
     */
    public static boolean hasCustomAvatar(Context context) {
        File avatarFile = getAvatarFile(context);
        return avatarFile != null && avatarFile.exists();
    }
    /**
     * Returns a new 224x224 bitmap, or null when there is no file, decoding fails or the avatar
     * type is not listed.
     */
    public static Bitmap getSmallAvatar(Context context) {
        return getAvatarBitmap(context, AVATAR_SIZE_SMALL);
    }
    public static Bitmap getLargeAvatar(Context context) {
        return getAvatarBitmap(context, AVATAR_SIZE_LARGE);
    }
    /**
     * 获取头像Bitmap
     */
    private static Bitmap getAvatarBitmap(Context context, int size) {
        try {
            // The type is read through SharedPreferencesUtil with "1" passed as the default. Types
            // 1, 2 and 3 all load from the same file, and any other value returns null.
            String setAvatarType = SharedPreferencesUtil.getString(context, "set_avatar_type", "1");
            Log.d(TAG, "setAvatarType: " + setAvatarType);
            switch (setAvatarType) {
                case "1":
                    return loadAvatarFromFile(context, size);
                case "2":
                    return loadAvatarFromFile(context, size);
                case "3":
                    return loadAvatarFromFile(context, size);
            }

            return null;
        } catch (Exception e) {
            Log.e(TAG, "Error getting avatar bitmap", e);
            return null;
        }
    }
    /**
     * 从文件加载头像，支持高质量缩放
     */
    private static Bitmap loadAvatarFromFile(Context context, int size) {
        try {
            File file = getAvatarFile(context);
            if (file != null && file.exists()) {
                // 配置Options
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                // 解码原始图片
                Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (originalBitmap == null) {
                    return null;
                }

                // 如果需要的尺寸和原始尺寸相同，直接返回
                if (originalBitmap.getWidth() == size && originalBitmap.getHeight() == size) {
                    return originalBitmap;
                }

                // 使用高质量缩放
                return createHighQualityScaledBitmap(originalBitmap, size, size);
            }
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Error loading avatar from file", e);
            return null;
        }
    }
    public static boolean saveAvatarFromUri(Context context, Uri imageUri) {
        try {
            // 从URI获取Bitmap
            Bitmap sourceBitmap = getBitmapFromUri(context, imageUri);
            if (sourceBitmap == null) {
                Log.e(TAG, "Failed to get bitmap from URI");
                return false;
            }

            // 裁剪为圆形
            Bitmap croppedBitmap = cropToCircle(sourceBitmap, AVATAR_SIZE_LARGE);
            if (croppedBitmap == null) {
                Log.e(TAG, "Failed to crop bitmap");
                return false;
            }

            // 获取保存文件
            File avatarFile = getAvatarFile(context);
            if (avatarFile == null) {
                Log.e(TAG, "Failed to get avatar file path");
                return false;
            }

            // 保存图片
            FileOutputStream out = new FileOutputStream(avatarFile);
            // PNG keeps the transparent corners made by cropToCircle. PNG is lossless, so the
            // quality value 100 has no effect.
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            Log.d(TAG, "Avatar saved successfully: " + avatarFile.getAbsolutePath());
            return true;

        } catch (Exception e) {
            Log.e(TAG, "Error saving avatar", e);
            return false;
        }
    }
    /**
     * Writes the given bitmap as PNG to the avatar path without cropping or resizing. Failures are
     * only logged.
     */
    private static void saveBitmapToFile(Context context, Bitmap bitmap) {
        try {
            File file = getAvatarFile(context);
            if (file != null) {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error saving bitmap to file", e);
        }
    }
    public static boolean deleteCustomAvatar(Context context) {
        try {
            File file = getAvatarFile(context);
            if (file != null && file.exists()) {
                boolean deleted = file.delete();
                // The synced_avatar entry in user_profile is removed only after the file is
                // actually deleted, so a failed delete keeps both.
                if (deleted) {
                    // 清除SharedPreferences中的同步头像记录
                    context.getSharedPreferences("user_profile", Context.MODE_PRIVATE)
                            .edit()
                            .remove("synced_avatar")
                            .apply();
                }
                return deleted;
            }
            return true; // 文件不存在也返回true
        } catch (Exception e) {
            Log.e(TAG, "Error deleting custom avatar", e);
            return false;
        }
    }
}
