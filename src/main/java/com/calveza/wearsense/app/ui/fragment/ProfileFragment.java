/*
 * Builds the Profile tab's views in onCreateView and wires each row to a listener that carries an
 * index. The static handlers are the targets those listeners call, and most of them open one
 * screen through open. onResume re-reads the avatar, nickname and unread flag every time the tab
 * returns. Profile-picture taps run a counter in clickCount and lastClickTime, and the tenth quick
 * tap opens a code dialog. Only a code accepted by PersonInformationActivity.checkDebugInput opens
 * the debugging screen.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinobex.product.util.MultiClickListener;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentProfileBinding;
import com.calveza.wearsense.app.ui.activity.AboutCalvezaWearSenseActivity;
import com.calveza.wearsense.app.ui.activity.AppearanceActivity;
import com.calveza.wearsense.app.ui.activity.DebuggingActivity;
import com.calveza.wearsense.app.ui.activity.FeedbackActivity;
import com.calveza.wearsense.app.ui.activity.GoalSettingDataActivity;
import com.calveza.wearsense.app.ui.activity.HealthConnectActivity;
import com.calveza.wearsense.app.ui.activity.MessageActivity;
import com.calveza.wearsense.app.ui.activity.PersonInformationActivity;
import com.calveza.wearsense.app.ui.activity.UnitSettingActivity;
import com.calveza.wearsense.app.utils.AvatarManager;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

/**
 * The Profile tab: avatar and nickname from the "user_profile" preferences, the unread dot of the
 * message centre, the entries to the settings screens, and the hidden debug code (ten taps on the
 * profile picture, each within two seconds of the last).
 */
public class ProfileFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every view update goes through it.
     */
    private FragmentProfileBinding binding;
    private int clickCount = 0;
    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 2000L;

    // Entry points of ProfileClickListener, FragmentClickListener (9) and MultiClickListener (3).
    static void handleMessageClick(ProfileFragment f, View v) { f.open(MessageActivity.class); }
    /**
     * Taps on the profile picture feed the debug-code counter rather than opening a screen.
     */
    static void handleMenuButtonClick(ProfileFragment f, View v) { f.onProfilePictureClick(); }
    static void handlePersonalInfoClick(ProfileFragment f, View v) { f.open(PersonInformationActivity.class); }
    static void handleUnitClick(ProfileFragment f, View v) { f.open(UnitSettingActivity.class); }
    static void handleGoalSettingsClick(ProfileFragment f, View v) { f.open(GoalSettingDataActivity.class); }
    static void handleHealthDataClick(ProfileFragment f, View v) { f.open(HealthConnectActivity.class); }
    static void handleAppearanceClick(ProfileFragment f, View v) { f.open(AppearanceActivity.class); }
    static void handleFeedbackClick(ProfileFragment f, View v) { f.open(FeedbackActivity.class); }
    static void handleAboutClick(ProfileFragment f, View v) { f.open(AboutCalvezaWearSenseActivity.class); }
    /**
     * Cancelling the code dialog just closes it.
     */
    static void handleDialogClick(Dialog dialog, View v) { dialog.dismiss(); }

    public static void verifyDebugInput(ProfileFragment f, EditText input, Dialog dialog, View v) {
        // A wrong code leaves the user where they are; the dialog is handed to the check along
        // with the input.
        if (PersonInformationActivity.checkDebugInput(f.requireContext(), input, dialog)) {
            f.open(DebuggingActivity.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.ivMessage.setOnClickListener(new ProfileClickListener(this, 0));
        binding.relProfilePicture.setOnClickListener(new ProfileClickListener(this, 1));
        binding.relPersonalProfile.setOnClickListener(new ProfileClickListener(this, 2));
        binding.relUnitSettings.setOnClickListener(new ProfileClickListener(this, 3));
        binding.relGoalSetting.setOnClickListener(new ProfileClickListener(this, 4));
        binding.relHealthConnect.setOnClickListener(new ProfileClickListener(this, 5));
        binding.relAppearance.setOnClickListener(new ProfileClickListener(this, 6));
        binding.relFeedback.setOnClickListener(new ProfileClickListener(this, 7));
        binding.relAbout.setOnClickListener(new ProfileClickListener(this, 8));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Personal information and the message centre are separate screens, so what they changed is
        // read again whenever the tab comes back.
        super.onResume();
        SharedPreferences prefs = requireContext().getSharedPreferences(PersonInformationActivity.PREFS_NAME, android.content.Context.MODE_PRIVATE);
        // A custom avatar is only tried when the flag is set; a null bitmap from AvatarManager
        // falls back to the synced avatar.
        Bitmap custom = prefs.getBoolean("has_custom_avatar", false) ? AvatarManager.getSmallAvatar(requireContext()) : null;
        if (custom != null) {
            binding.avatar.setImageBitmap(custom);
        } else {
            // The stored int is used as a drawable resource id, with the default avatar when none
            // was synced.
            binding.avatar.setImageResource(prefs.getInt(PersonInformationActivity.SYNCED_AVATAR_KEY, AppResources.drawable.image_default_avatar));
        }
        String nickname = prefs.getString(PersonInformationActivity.NICKNAME_KEY, "");
        // An empty nickname leaves whatever text the view already shows.
        if (!nickname.isEmpty()) {
            binding.tvNickName.setText(nickname);
        }
        // Read through SharedPreferencesUtil rather than the profile preferences above; it drives
        // the unread dot.
        boolean unread = SharedPreferencesUtil.getBoolean(requireContext(), "has_unread_health_warnings", false);
        binding.viewStatus.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree, which the fragment may outlive.
        binding = null;
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    private void onProfilePictureClick() {
        long now = System.currentTimeMillis();
        // More than 2000 ms since the previous tap restarts the count, e.g. taps at 0, 1900 and
        // 4000 ms count 1, 2, then 1 again. A gap of exactly 2000 ms keeps counting.
        if (now - lastClickTime > CLICK_INTERVAL) {
            clickCount = 0;
        }
        clickCount++;
        lastClickTime = now;
        if (clickCount >= 10) {
            // Reset before showing, so a second dialog needs ten fresh taps.
            clickCount = 0;
            showDebugInputDialog();
        }
    }

    private void showDebugInputDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(AppResources.layout.dialog_debug_input);
        EditText input = dialog.findViewById(AppResources.id.et_debug_input);
        dialog.findViewById(AppResources.id.btn_cancel).setOnClickListener(new FragmentClickListener(dialog, 9));
        // The confirm listener carries the fragment, the input and the dialog, the same values
        // verifyDebugInput receives.
        dialog.findViewById(AppResources.id.btn_confirm).setOnClickListener(new MultiClickListener(this, input, 3, dialog));
        dialog.show();
    }
}
