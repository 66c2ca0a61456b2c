/*
 * Holds typed references to the views of the smart touch usage guide layout, resolved once so
 * screen code can use fields instead of repeated id lookups. The inflate overloads build the
 * layout from AppResources.layout.activity_smart_touch_usage_guide and pass its root to bind. bind
 * looks up each required child by id in a fixed order and hands the results to the private
 * constructor. It either returns an instance with every field set or throws a NullPointerException
 * naming the first id it could not find, so no instance holds a null view. Instances keep no other
 * state, and getRoot returns the view bind was given.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot without knowing
 * this class. Each public field is final and assigned once in the constructor, so a reference read
 * from a binding stays the same view for the life of that instance.
 */
public final class ActivitySmartTouchUsageGuideBinding implements ViewBinding {
  /**
   * The top view of the layout, kept as LinearLayout because bind casts the view it receives to
   * that type; a root of any other type fails that cast before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the project's own OneWayCheckBox, so the view found under cb_left_page_turning must
   * be that class or a subclass; otherwise the assignment in bind throws ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final OneWayCheckBox cbLeftPageTurning;

  @NonNull
  public final OneWayCheckBox cbUpdownPageTurning;

  @NonNull
  public final ImageView howToBindArrow;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageMusic;

  @NonNull
  public final ImageView imageMusic1;

  @NonNull
  public final ImageView imageMusic2;

  @NonNull
  public final ImageView imageReading;

  @NonNull
  public final ImageView imageSlides;

  @NonNull
  public final ImageView imageSlidesWen;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final ImageView imageSwitch2;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final RelativeLayout layoutCamera;

  @NonNull
  public final RelativeLayout layoutMusic;

  @NonNull
  public final RelativeLayout layoutReading;

  @NonNull
  public final LinearLayout layoutSelectMode;

  @NonNull
  public final RelativeLayout layoutShortVideo;

  @NonNull
  public final RelativeLayout layoutSlides;

  @NonNull
  public final LinearLayout lineHowToEnableSmartTouch;

  @NonNull
  public final LinearLayout lineLeftRightTurning;

  @NonNull
  public final LinearLayout lineRingTouchAreaInstructions;

  @NonNull
  public final LinearLayout lineRingWearingInstructions;

  @NonNull
  public final LinearLayout lineTouchGestures;

  @NonNull
  public final LinearLayout lineUpDownPageTurning;

  @NonNull
  public final RelativeLayout relHowToEnableSmartTouch;

  @NonNull
  public final RelativeLayout relRingAwakeningInstructions;

  @NonNull
  public final RelativeLayout relRingTouchAreaInstructions;

  @NonNull
  public final RelativeLayout relRingWearingInstructions;

  @NonNull
  public final RelativeLayout relSmartTouchIntroduction;

  /**
   * Unlike the other rel-prefixed fields, which are RelativeLayout, this one is a
   * ConstraintLayout, and bind looks up rel_toolbar with that type, so the layout must declare it
   * as a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relTouchGestures;

  @NonNull
  public final LinearLayout ringAwakeningInstructions;

  @NonNull
  public final TextView textMusicControl;

  @NonNull
  public final TextView textMusicControlNote;

  @NonNull
  public final TextView textMusicControlNote2;

  @NonNull
  public final TextView textReading;

  @NonNull
  public final TextView textShortVideo;

  @NonNull
  public final TextView textTakePhoto;

  @NonNull
  public final TextView textTakePhotoNote;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLongPress;

  @NonNull
  public final TextView tvLongPress2;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvMusic2;

  @NonNull
  public final TextView tvSmartTouchControl;

  @NonNull
  public final TextView tvSmartTouchControl2;

  @NonNull
  public final TextView tvTips1;

  /**
   * Declared as plain View, so any widget type under view_line satisfies the lookup; only its
   * presence is checked, not its class.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup returned non-null; that is what makes the NonNull annotations on the fields hold. The
   * parameter order must match the argument list in bind exactly, because many neighbouring
   * parameters share a type and a swap would compile but wire the wrong view to a field.
   */
  private ActivitySmartTouchUsageGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull OneWayCheckBox cbLeftPageTurning,
      @NonNull OneWayCheckBox cbUpdownPageTurning, @NonNull ImageView howToBindArrow,
      @NonNull ImageView imageCamera, @NonNull ImageView imageMusic, @NonNull ImageView imageMusic1,
      @NonNull ImageView imageMusic2, @NonNull ImageView imageReading,
      @NonNull ImageView imageSlides, @NonNull ImageView imageSlidesWen,
      @NonNull ImageView imageSwitch, @NonNull ImageView imageSwitch2, @NonNull ImageView imageVideo,
      @NonNull RelativeLayout layoutCamera, @NonNull RelativeLayout layoutMusic,
      @NonNull RelativeLayout layoutReading, @NonNull LinearLayout layoutSelectMode,
      @NonNull RelativeLayout layoutShortVideo, @NonNull RelativeLayout layoutSlides,
      @NonNull LinearLayout lineHowToEnableSmartTouch, @NonNull LinearLayout lineLeftRightTurning,
      @NonNull LinearLayout lineRingTouchAreaInstructions,
      @NonNull LinearLayout lineRingWearingInstructions, @NonNull LinearLayout lineTouchGestures,
      @NonNull LinearLayout lineUpDownPageTurning,
      @NonNull RelativeLayout relHowToEnableSmartTouch,
      @NonNull RelativeLayout relRingAwakeningInstructions,
      @NonNull RelativeLayout relRingTouchAreaInstructions,
      @NonNull RelativeLayout relRingWearingInstructions,
      @NonNull RelativeLayout relSmartTouchIntroduction, @NonNull ConstraintLayout relToolbar,
      @NonNull RelativeLayout relTouchGestures, @NonNull LinearLayout ringAwakeningInstructions,
      @NonNull TextView textMusicControl, @NonNull TextView textMusicControlNote,
      @NonNull TextView textMusicControlNote2, @NonNull TextView textReading,
      @NonNull TextView textShortVideo, @NonNull TextView textTakePhoto,
      @NonNull TextView textTakePhotoNote, @NonNull TextView title, @NonNull TextView tvLongPress,
      @NonNull TextView tvLongPress2, @NonNull TextView tvMusic, @NonNull TextView tvMusic2,
      @NonNull TextView tvSmartTouchControl, @NonNull TextView tvSmartTouchControl2,
      @NonNull TextView tvTips1, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cbLeftPageTurning = cbLeftPageTurning;
    this.cbUpdownPageTurning = cbUpdownPageTurning;
    this.howToBindArrow = howToBindArrow;
    this.imageCamera = imageCamera;
    this.imageMusic = imageMusic;
    this.imageMusic1 = imageMusic1;
    this.imageMusic2 = imageMusic2;
    this.imageReading = imageReading;
    this.imageSlides = imageSlides;
    this.imageSlidesWen = imageSlidesWen;
    this.imageSwitch = imageSwitch;
    this.imageSwitch2 = imageSwitch2;
    this.imageVideo = imageVideo;
    this.layoutCamera = layoutCamera;
    this.layoutMusic = layoutMusic;
    this.layoutReading = layoutReading;
    this.layoutSelectMode = layoutSelectMode;
    this.layoutShortVideo = layoutShortVideo;
    this.layoutSlides = layoutSlides;
    this.lineHowToEnableSmartTouch = lineHowToEnableSmartTouch;
    this.lineLeftRightTurning = lineLeftRightTurning;
    this.lineRingTouchAreaInstructions = lineRingTouchAreaInstructions;
    this.lineRingWearingInstructions = lineRingWearingInstructions;
    this.lineTouchGestures = lineTouchGestures;
    this.lineUpDownPageTurning = lineUpDownPageTurning;
    this.relHowToEnableSmartTouch = relHowToEnableSmartTouch;
    this.relRingAwakeningInstructions = relRingAwakeningInstructions;
    this.relRingTouchAreaInstructions = relRingTouchAreaInstructions;
    this.relRingWearingInstructions = relRingWearingInstructions;
    this.relSmartTouchIntroduction = relSmartTouchIntroduction;
    this.relToolbar = relToolbar;
    this.relTouchGestures = relTouchGestures;
    this.ringAwakeningInstructions = ringAwakeningInstructions;
    this.textMusicControl = textMusicControl;
    this.textMusicControlNote = textMusicControlNote;
    this.textMusicControlNote2 = textMusicControlNote2;
    this.textReading = textReading;
    this.textShortVideo = textShortVideo;
    this.textTakePhoto = textTakePhoto;
    this.textTakePhotoNote = textTakePhotoNote;
    this.title = title;
    this.tvLongPress = tvLongPress;
    this.tvLongPress2 = tvLongPress2;
    this.tvMusic = tvMusic;
    this.tvMusic2 = tvMusic2;
    this.tvSmartTouchControl = tvSmartTouchControl;
    this.tvSmartTouchControl2 = tvSmartTouchControl2;
    this.tvTips1 = tvTips1;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the same LinearLayout passed to bind, narrowed from the View type the interface
   * declares, so callers can use LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to resolve against and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySmartTouchUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false: with attachToParent true, parent.addView
   * is called on it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivitySmartTouchUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller asked to attach, because
    // LayoutInflater returns the parent rather than the inflated view when it attaches; passing
    // false keeps root as the layout's own top view while parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.activity_smart_touch_usage_guide, parent, false);
    // Attaching is done by hand after inflation so that root, not parent, is what bind receives;
    // the root is added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view check happen in bind, so both inflate overloads fail
    // in the same way when the layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids and which is itself a
   * LinearLayout; the id checks run first and the LinearLayout cast only at the end, so a wrong
   * root type surfaces as ClassCastException only when every id was found.
   */
  @NonNull
  public static ActivitySmartTouchUsageGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared failure exit: each failed lookup breaks out with id still
    // holding the id that failed, while the success path returns from inside the block, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // The lookups stop at the first null, so if several views are absent only the first one in
      // this sequence is reported; for example, if both back_button and title were missing, the
      // message would name back_button.
      id = AppResources.id.back_button;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; its generic return type is cast at this assignment, so a view of the
      // wrong class throws ClassCastException here instead of taking the null branch.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.cb_left_page_turning;
      // Same lookup as above, but the expected type is OneWayCheckBox, so a plain CheckBox in the
      // layout under this id would fail the assignment cast.
      OneWayCheckBox cbLeftPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftPageTurning == null) {
        break missingId;
      }

      id = AppResources.id.cb_updown_page_turning;
      OneWayCheckBox cbUpdownPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdownPageTurning == null) {
        break missingId;
      }

      id = AppResources.id.how_to_bind_arrow;
      ImageView howToBindArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToBindArrow == null) {
        break missingId;
      }

      id = AppResources.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = AppResources.id.image_music;
      ImageView imageMusic = ViewBindings.findChildViewById(rootView, id);
      if (imageMusic == null) {
        break missingId;
      }

      id = AppResources.id.image_music1;
      ImageView imageMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (imageMusic1 == null) {
        break missingId;
      }

      id = AppResources.id.image_music2;
      ImageView imageMusic2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMusic2 == null) {
        break missingId;
      }

      id = AppResources.id.image_reading;
      ImageView imageReading = ViewBindings.findChildViewById(rootView, id);
      if (imageReading == null) {
        break missingId;
      }

      id = AppResources.id.image_slides;
      ImageView imageSlides = ViewBindings.findChildViewById(rootView, id);
      if (imageSlides == null) {
        break missingId;
      }

      // The resource name keeps its capital letter in image_slides_Wen while the field uses camel
      // case; the id constant must be referenced with the exact resource spelling.
      id = AppResources.id.image_slides_Wen;
      ImageView imageSlidesWen = ViewBindings.findChildViewById(rootView, id);
      if (imageSlidesWen == null) {
        break missingId;
      }

      id = AppResources.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = AppResources.id.image_switch2;
      ImageView imageSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch2 == null) {
        break missingId;
      }

      id = AppResources.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      // From here the containers are checked with RelativeLayout or LinearLayout types; each
      // layout element must be declared with the matching class, not just the matching id.
      id = AppResources.id.layout_camera;
      RelativeLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = AppResources.id.layout_music;
      RelativeLayout layoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = AppResources.id.layout_reading;
      RelativeLayout layoutReading = ViewBindings.findChildViewById(rootView, id);
      if (layoutReading == null) {
        break missingId;
      }

      id = AppResources.id.layout_select_mode;
      LinearLayout layoutSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectMode == null) {
        break missingId;
      }

      id = AppResources.id.layout_short_video;
      RelativeLayout layoutShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortVideo == null) {
        break missingId;
      }

      id = AppResources.id.layout_slides;
      RelativeLayout layoutSlides = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlides == null) {
        break missingId;
      }

      id = AppResources.id.line_how_to_enable_smart_touch;
      LinearLayout lineHowToEnableSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (lineHowToEnableSmartTouch == null) {
        break missingId;
      }

      id = AppResources.id.line_left_right_turning;
      LinearLayout lineLeftRightTurning = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftRightTurning == null) {
        break missingId;
      }

      id = AppResources.id.line_ring_touch_area_instructions;
      LinearLayout lineRingTouchAreaInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lineRingTouchAreaInstructions == null) {
        break missingId;
      }

      id = AppResources.id.line_ring_wearing_instructions;
      LinearLayout lineRingWearingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lineRingWearingInstructions == null) {
        break missingId;
      }

      id = AppResources.id.line_touch_gestures;
      LinearLayout lineTouchGestures = ViewBindings.findChildViewById(rootView, id);
      if (lineTouchGestures == null) {
        break missingId;
      }

      id = AppResources.id.line_up_down_page_turning;
      LinearLayout lineUpDownPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (lineUpDownPageTurning == null) {
        break missingId;
      }

      id = AppResources.id.rel_how_to_enable_smart_touch;
      RelativeLayout relHowToEnableSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (relHowToEnableSmartTouch == null) {
        break missingId;
      }

      id = AppResources.id.rel_ring_awakening_instructions;
      RelativeLayout relRingAwakeningInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relRingAwakeningInstructions == null) {
        break missingId;
      }

      id = AppResources.id.rel_ring_touch_area_instructions;
      RelativeLayout relRingTouchAreaInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relRingTouchAreaInstructions == null) {
        break missingId;
      }

      id = AppResources.id.rel_ring_wearing_instructions;
      RelativeLayout relRingWearingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relRingWearingInstructions == null) {
        break missingId;
      }

      id = AppResources.id.rel_smart_touch_introduction;
      RelativeLayout relSmartTouchIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (relSmartTouchIntroduction == null) {
        break missingId;
      }

      // Looked up as ConstraintLayout, matching the field type rather than the rel prefix it
      // shares with the RelativeLayout lookups around it.
      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_touch_gestures;
      RelativeLayout relTouchGestures = ViewBindings.findChildViewById(rootView, id);
      if (relTouchGestures == null) {
        break missingId;
      }

      id = AppResources.id.ring_awakening_instructions;
      LinearLayout ringAwakeningInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ringAwakeningInstructions == null) {
        break missingId;
      }

      id = AppResources.id.text_music_control;
      TextView textMusicControl = ViewBindings.findChildViewById(rootView, id);
      if (textMusicControl == null) {
        break missingId;
      }

      id = AppResources.id.text_music_control_note;
      TextView textMusicControlNote = ViewBindings.findChildViewById(rootView, id);
      if (textMusicControlNote == null) {
        break missingId;
      }

      id = AppResources.id.text_music_control_note2;
      TextView textMusicControlNote2 = ViewBindings.findChildViewById(rootView, id);
      if (textMusicControlNote2 == null) {
        break missingId;
      }

      id = AppResources.id.text_reading;
      TextView textReading = ViewBindings.findChildViewById(rootView, id);
      if (textReading == null) {
        break missingId;
      }

      id = AppResources.id.text_short_video;
      TextView textShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (textShortVideo == null) {
        break missingId;
      }

      id = AppResources.id.text_take_photo;
      TextView textTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTakePhoto == null) {
        break missingId;
      }

      id = AppResources.id.text_take_photo_note;
      TextView textTakePhotoNote = ViewBindings.findChildViewById(rootView, id);
      if (textTakePhotoNote == null) {
        break missingId;
      }

      // The id constant here is the bare name title, so any view in the subtree with that id
      // satisfies the lookup as long as it is a TextView.
      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_long_press;
      TextView tvLongPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPress == null) {
        break missingId;
      }

      id = AppResources.id.tv_long_press2;
      TextView tvLongPress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPress2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = AppResources.id.tv_music2;
      TextView tvMusic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_smart_touch_control;
      TextView tvSmartTouchControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchControl == null) {
        break missingId;
      }

      id = AppResources.id.tv_smart_touch_control2;
      TextView tvSmartTouchControl2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchControl2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // Typed as View, so this check accepts any widget class and can only fail on absence.
      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the required views was found in
      // the subtree.
      id = AppResources.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on rootView itself; by this point every
      // child reference is non-null, which the constructor's annotations rely on.
      return new ActivitySmartTouchUsageGuideBinding((LinearLayout) rootView, backButton,
          cbLeftPageTurning, cbUpdownPageTurning, howToBindArrow, imageCamera, imageMusic,
          imageMusic1, imageMusic2, imageReading, imageSlides, imageSlidesWen, imageSwitch,
          imageSwitch2, imageVideo, layoutCamera, layoutMusic, layoutReading, layoutSelectMode,
          layoutShortVideo, layoutSlides, lineHowToEnableSmartTouch, lineLeftRightTurning,
          lineRingTouchAreaInstructions, lineRingWearingInstructions, lineTouchGestures,
          lineUpDownPageTurning, relHowToEnableSmartTouch, relRingAwakeningInstructions,
          relRingTouchAreaInstructions, relRingWearingInstructions, relSmartTouchIntroduction,
          relToolbar, relTouchGestures, ringAwakeningInstructions, textMusicControl,
          textMusicControlNote, textMusicControlNote2, textReading, textShortVideo, textTakePhoto,
          textTakePhotoNote, title, tvLongPress, tvLongPress2, tvMusic, tvMusic2, tvSmartTouchControl,
          tvSmartTouchControl2, tvTips1, viewLine, viewLine2);
    }
    // Reached only after a break, with id holding the first missing id; getResourceName turns the
    // integer into the full package:type/entry form, so a missing back_button yields a message
    // ending in <package>:id/back_button rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing rather than returning null, so callers never need a
    // null check on the result of bind or inflate and see the failing id in the exception message
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
