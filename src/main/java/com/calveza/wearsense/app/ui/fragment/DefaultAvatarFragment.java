/*
 * Presents a bottom sheet of five preset avatars, ticking the one whose drawable id is held in
 * selectedAvatarRes and letting the user change it before confirming. The initial choice is read
 * from the user_profile preferences under synced_avatar, falling back to the default avatar. Taps
 * only update selectedAvatarRes and redraw the checks through updateAvatarSelectionUI. Confirming
 * saves the id, sets the avatar type flag to "1", notifies the host activity and parent fragment
 * if they implement the listener interfaces, and dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

public class DefaultAvatarFragment extends BaseBottomSheetFragment {

    private static final String PREFS_NAME = "user_profile";
    private static final String SYNCED_AVATAR_KEY = "synced_avatar";
    /**
     * Drawable resource id of the avatar currently ticked. It starts as the default avatar, is
     * replaced from preferences in initContentView, is changed by the choose methods, and is
     * persisted by confirmAvatarSelection.
     */
    private int selectedAvatarRes = R.drawable.default_avatar;

    public interface OnAvatarSelectedListener {
        void onAvatarSelected(int avatarResId);
    }

    public interface OnCloseProfilePictureListener {
        void onCloseProfilePicture();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_default_avatar;
    }

    @Override
    public int getDialogHeight() {
        // Multiplies before dividing so integer division keeps precision: a 2400 px screen gives
        // 2400 * 3 = 7200, then 7200 / 5 = 1440 px. Writing 3 / 5 first would yield 0.
        return ScreenUtils.getScreenHeight() * 3 / 5;
    }

    @Override
    public void initContentView(View contentView) {
        ImageView ivDefaultCheck = contentView.findViewById(R.id.iv_select_default_check);
        ImageView ivGirlCheck = contentView.findViewById(R.id.iv_select_girl_check);
        ImageView ivBoyCheck = contentView.findViewById(R.id.iv_select_boy_check);
        ImageView ivBoomCheck = contentView.findViewById(R.id.iv_select_boom_check);
        ImageView ivCloudCheck = contentView.findViewById(R.id.iv_select_cloud_check);

        // Loads the saved id before drawing the checks, so the sheet opens with the previously
        // confirmed avatar marked.
        selectedAvatarRes = loadSelectedAvatar();
        updateAvatarSelectionUI(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck);

        // The non-default avatars are selected by clicking the container of their check mark
        contentView.findViewById(R.id.iv_select_default).setOnClickListener(new DefaultAvatarClickListener(this, ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, 4));
        ((View) contentView.findViewById(R.id.iv_select_girl_check).getParent()).setOnClickListener(new DefaultAvatarClickListener(this, ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, 1));
        ((View) contentView.findViewById(R.id.iv_select_boy_check).getParent()).setOnClickListener(new DefaultAvatarClickListener(this, ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, 0));
        ((View) contentView.findViewById(R.id.iv_select_boom_check).getParent()).setOnClickListener(new DefaultAvatarClickListener(this, ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, 3));
        ((View) contentView.findViewById(R.id.iv_select_cloud_check).getParent()).setOnClickListener(new DefaultAvatarClickListener(this, ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, 2));

        // Only this button saves anything; tapping an avatar merely changes selectedAvatarRes and
        // the visible tick.
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new FragmentClickListener(this, 6));
    }

    /**
     * Each choose method sets selectedAvatarRes to its drawable and redraws the checks. Nothing
     * reaches preferences until confirmAvatarSelection runs, so closing the sheet another way
     * leaves the stored avatar unchanged.
     */
    private void chooseDefaultAvatar(ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View v) {
        selectedAvatarRes = R.drawable.default_avatar;
        updateAvatarSelectionUI(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck);
    }

    private void chooseGirlAvatar(ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View v) {
        selectedAvatarRes = R.drawable.avatar_girl;
        updateAvatarSelectionUI(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck);
    }

    private void chooseBoyAvatar(ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View v) {
        selectedAvatarRes = R.drawable.avatar_boy;
        updateAvatarSelectionUI(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck);
    }

    private void chooseBoomAvatar(ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View v) {
        selectedAvatarRes = R.drawable.avatar_boom;
        updateAvatarSelectionUI(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck);
    }

    private void chooseCloudAvatar(ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View v) {
        selectedAvatarRes = R.drawable.avatar_cloud;
        updateAvatarSelectionUI(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck);
    }

    /**
     * The id is written before any host is notified, so a host that reads user_profile in its
     * callback sees the new value. This holds because apply() updates the in-memory preferences at
     * once. A host that is null or does not implement the interface fails the instanceof test and
     * is skipped.
     */
    private void confirmAvatarSelection(View view) {
        saveSelectedAvatar(selectedAvatarRes);
        SharedPreferencesUtil.putString(mContext, "set_avatar_type", "1");
        if (getActivity() instanceof OnAvatarSelectedListener) {
            ((OnAvatarSelectedListener) getActivity()).onAvatarSelected(selectedAvatarRes);
        }
        if (getParentFragment() instanceof OnCloseProfilePictureListener) {
            ((OnCloseProfilePictureListener) getParentFragment()).onCloseProfilePicture();
        }
        dismiss();
    }

    /**
     * Needs an attached activity, since getActivity() is dereferenced. Returns the default avatar
     * id when nothing has been saved yet.
     */
    private int loadSelectedAvatar() {
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        return sharedPrefs.getInt(SYNCED_AVATAR_KEY, R.drawable.default_avatar);
    }

    /**
     * apply() does not block the caller; the write goes to disk in the background, while later
     * reads in this process see the value immediately.
     */
    private void saveSelectedAvatar(int avatarResId) {
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(SYNCED_AVATAR_KEY, avatarResId);
        editor.apply();
    }

    /**
     * Hides all five checks first so at most one is shown afterwards. An id that matches none of
     * the five drawables leaves every check hidden.
     */
    private void updateAvatarSelectionUI(ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck) {
        ivDefaultCheck.setVisibility(View.GONE);
        ivGirlCheck.setVisibility(View.GONE);
        ivBoyCheck.setVisibility(View.GONE);
        ivBoomCheck.setVisibility(View.GONE);
        ivCloudCheck.setVisibility(View.GONE);

        if (selectedAvatarRes == R.drawable.default_avatar) {
            ivDefaultCheck.setVisibility(View.VISIBLE);
        } else if (selectedAvatarRes == R.drawable.avatar_girl) {
            ivGirlCheck.setVisibility(View.VISIBLE);
        } else if (selectedAvatarRes == R.drawable.avatar_boy) {
            ivBoyCheck.setVisibility(View.VISIBLE);
        } else if (selectedAvatarRes == R.drawable.avatar_boom) {
            ivBoomCheck.setVisibility(View.VISIBLE);
        } else if (selectedAvatarRes == R.drawable.avatar_cloud) {
            ivCloudCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These static methods forward to the private choose methods, so code outside the class that
     * holds a fragment instance and the five check views can change the selection.
     */
    public static void selectDefaultAvatar(DefaultAvatarFragment fragment, ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View view) {
        fragment.chooseDefaultAvatar(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, view);
    }

    public static void selectGirlAvatar(DefaultAvatarFragment fragment, ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View view) {
        fragment.chooseGirlAvatar(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, view);
    }

    public static void selectBoyAvatar(DefaultAvatarFragment fragment, ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View view) {
        fragment.chooseBoyAvatar(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, view);
    }

    public static void selectBoomAvatar(DefaultAvatarFragment fragment, ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View view) {
        fragment.chooseBoomAvatar(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, view);
    }

    public static void selectCloudAvatar(DefaultAvatarFragment fragment, ImageView ivDefaultCheck, ImageView ivGirlCheck, ImageView ivBoyCheck, ImageView ivBoomCheck, ImageView ivCloudCheck, View view) {
        fragment.chooseCloudAvatar(ivDefaultCheck, ivGirlCheck, ivBoyCheck, ivBoomCheck, ivCloudCheck, view);
    }

    /**
     * Static bridge that runs confirmAvatarSelection on the given fragment.
     */
    public static void handleClick(DefaultAvatarFragment fragment, View view) {
        fragment.confirmAvatarSelection(view);
    }
}
