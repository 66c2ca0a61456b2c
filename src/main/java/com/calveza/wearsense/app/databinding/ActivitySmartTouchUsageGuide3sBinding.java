/*
 * Gives typed access to the views of one layout, so callers can reach them without repeated
 * lookups. A caller either uses one of the inflate methods, which both end in bind, or passes an
 * already inflated tree to bind directly. bind resolves each of the fifty-two required child views
 * by id in a fixed order. It stops at the first one it cannot find and throws with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, which
 * stores the root and each view in final fields; the object keeps no other state.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private, so instances come only from bind, and that is what allows every field to be marked
 * non-null.
 */
public final class ActivitySmartTouchUsageGuide3sBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, reachable only through getRoot. bind casts its argument to
   * LinearLayout before storing it here, so a root of any other type fails with ClassCastException
   * before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the matching AppResources.id entry, for example
   * backButton under back_button. bind either fills all of them or creates no instance, so none of
   * them is null once a binding exists.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * The declared type matters here: bind assigns its lookup result to OneWayCheckBox. If the view
   * under this id is of another class, bind throws ClassCastException instead of returning.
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

  /**
   * The layout fields mix container types. Five are RelativeLayout, and layoutSelectMode is a
   * LinearLayout, matching the type each lookup in bind assigns to.
   */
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

  /**
   * Every line field is a LinearLayout. Several of their names pair with the rel fields below, but
   * the binding does not link them: each is looked up under its own id.
   */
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
   * relToolbar is a ConstraintLayout despite the rel prefix it shares with the RelativeLayout
   * fields, so code that treats it as a RelativeLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relTouchGestures;

  /**
   * ringAwakeningInstructions is a LinearLayout, while relRingAwakeningInstructions above is a
   * RelativeLayout. They come from two different ids and are separate views.
   */
  @NonNull
  public final LinearLayout ringAwakeningInstructions;

  /**
   * From here through tvTips1 every field is a TextView. Numbered variants such as
   * textMusicControlNote2 or tvMusic2 are separate views with their own ids, not aliases of the
   * unnumbered ones.
   */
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
  public final TextView tvRingAwakeningInstructions1;

  @NonNull
  public final TextView tvSmartTouchControl;

  @NonNull
  public final TextView tvSmartTouchControl2;

  @NonNull
  public final TextView tvTips1;

  /**
   * viewLine and viewLine2 are typed only as View, so bind accepts any view class under those ids,
   * and callers get only the View methods.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Stores the root and the found views exactly as passed. Every argument has already passed its
   * null check in bind, which the non-null marks on the fields rely on. Many adjacent parameters
   * share a type, so the argument order here must match the call in bind exactly; a swap would
   * compile and silently bind the wrong view to a field.
   */
  private ActivitySmartTouchUsageGuide3sBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull OneWayCheckBox cbLeftPageTurning,
      @NonNull OneWayCheckBox cbUpdownPageTurning, @NonNull ImageView howToBindArrow,
      @NonNull ImageView imageCamera, @NonNull ImageView imageMusic,
      @NonNull ImageView imageMusic1, @NonNull ImageView imageMusic2,
      @NonNull ImageView imageReading, @NonNull ImageView imageSlides,
      @NonNull ImageView imageSlidesWen, @NonNull ImageView imageSwitch,
      @NonNull ImageView imageSwitch2, @NonNull ImageView imageVideo,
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
      @NonNull TextView tvRingAwakeningInstructions1, @NonNull TextView tvSmartTouchControl,
      @NonNull TextView tvSmartTouchControl2, @NonNull TextView tvTips1,
      @NonNull View viewLine, @NonNull View viewLine2) {
    // These are plain assignments with no checks of their own, because all validation happens in
    // bind before this constructor is reached.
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
    this.tvRingAwakeningInstructions1 = tvRingAwakeningInstructions1;
    this.tvSmartTouchControl = tvSmartTouchControl;
    this.tvSmartTouchControl2 = tvSmartTouchControl2;
    this.tvTips1 = tvTips1;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. The return type is narrowed from
   * ViewBinding's View, so callers can use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root is therefore inflated without layout
   * parameters from a parent, and the caller must place the returned root in a hierarchy itself.
   */
  @NonNull
  public static ActivitySmartTouchUsageGuide3sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflate call accepts a null parent,
   * but parent.addView would then throw NullPointerException. When attachToParent is false, parent
   * may be null and the root comes back unattached.
   */
  @NonNull
  public static ActivitySmartTouchUsageGuide3sBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating always with attachToRoot false, even when a parent is given, makes LayoutInflater
    // return the inflated root itself rather than the parent. bind needs that root to cast it to
    // LinearLayout, while the parent still supplies layout parameters for the root.
    View root = inflater.inflate(AppResources.layout.activity_smart_touch_usage_guide3s, parent, false);
    // Attaching is done by hand after inflation, and addView with a single argument puts the root
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown while
    // the root is already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. rootView must be a LinearLayout and must contain all
   * fifty-two ids, or this method throws. Each call returns a new binding object, even for the
   * same root.
   */
  @NonNull
  public static ActivitySmartTouchUsageGuide3sBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one ends the lookup.
    int id;
    // id is declared outside the labeled block, so after any break it still holds the id of the
    // failed lookup, which the code after the block turns into a name. For example, if image_music
    // and view_line are both absent, the break happens at image_music and view_line is never
    // looked up.
    missingId: {
      // Each step sets id before its lookup, so id already names the missing view when that step's
      // null check breaks out. The steps follow the id names alphabetically, and this fixed order
      // decides which view is reported when several are absent.
      id = AppResources.id.back_button;
      // A null result from ViewBindings.findChildViewById is the only signal of a missing
      // view that this method checks for.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The result is assigned to a OneWayCheckBox. A view of another class under this id throws
      // ClassCastException here rather than reaching the missing-view message.
      id = AppResources.id.cb_left_page_turning;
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

      // Use this id as spelled, image_slides_Wen, with mixed case. The field name differs, so
      // renaming either one does not update the other.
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

      // This lookup expects a LinearLayout, unlike the neighbouring layout lookups that expect a
      // RelativeLayout. If the layout declares a different class for this id, it fails with
      // ClassCastException.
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

      // This one expects a ConstraintLayout. A RelativeLayout under this id would fail the type
      // check at this assignment even though the neighbouring rel ids expect that type.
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

      id = AppResources.id.tv_ring_awakening_instructions1;
      TextView tvRingAwakeningInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRingAwakeningInstructions1 == null) {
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

      // Both view_line lookups assign to plain View, so no type mismatch can fail them; only a
      // missing view can.
      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last check. Passing it without a break means all fifty-two views were found,
      // and control falls through to the constructor call.
      id = AppResources.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reaching this return means no break happened, so every local is non-null. The cast of
      // rootView to LinearLayout happens only here, after all the lookups. A root of another type
      // that holds every id therefore fails with ClassCastException, not with the missing-view
      // exception.
      return new ActivitySmartTouchUsageGuide3sBinding((LinearLayout) rootView, backButton,
          cbLeftPageTurning, cbUpdownPageTurning, howToBindArrow, imageCamera, imageMusic,
          imageMusic1, imageMusic2, imageReading, imageSlides, imageSlidesWen, imageSwitch,
          imageSwitch2, imageVideo, layoutCamera, layoutMusic, layoutReading, layoutSelectMode,
          layoutShortVideo, layoutSlides, lineHowToEnableSmartTouch, lineLeftRightTurning,
          lineRingTouchAreaInstructions, lineRingWearingInstructions, lineTouchGestures,
          lineUpDownPageTurning, relHowToEnableSmartTouch, relRingAwakeningInstructions,
          relRingTouchAreaInstructions, relRingWearingInstructions, relSmartTouchIntroduction,
          relToolbar, relTouchGestures, ringAwakeningInstructions, textMusicControl,
          textMusicControlNote, textMusicControlNote2, textReading, textShortVideo, textTakePhoto,
          textTakePhotoNote, title, tvLongPress, tvLongPress2, tvMusic, tvMusic2,
          tvRingAwakeningInstructions1, tvSmartTouchControl, tvSmartTouchControl2, tvTips1,
          viewLine, viewLine2);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name so that the message identifies the view. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle this
    // case must catch that type. The message ends with the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
