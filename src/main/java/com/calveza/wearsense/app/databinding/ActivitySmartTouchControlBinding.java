/*
 * Turns the activity_smart_touch_control layout into a typed holder of its views. A caller either
 * inflates the layout through one of the two inflate methods or passes an already inflated root to
 * bind. Both paths end in bind, which looks up 48 child views by resource id in a fixed order and
 * hands them, with the root, to the private constructor. Construction happens only after every
 * lookup has succeeded, so a returned binding never has a null view field. The first missing id
 * stops the lookups, and a NullPointerException reports it by resource name.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;

/**
 * Binding for the activity_smart_touch_control layout. It holds one final field per looked-up
 * view, each filled once by bind and never reassigned. getRoot is the method it supplies for
 * ViewBinding.
 */
public final class ActivitySmartTouchControlBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very View that bind received, cast
     * to RelativeLayout, so inflate callers get back the inflated layout root rather than the
     * parent they passed.
     */
    private final RelativeLayout rootView;

    /**
     * Found under AppResources.id.back_button, the first id bind checks. A layout lacking it makes
     * bind throw before any other child is searched for.
     */
    public final ImageView backButton;

    /**
     * This and the other eight OneWayCheckBox fields are looked up second through tenth. The
     * declared type is what the generic lookup result is cast to on assignment. A view with this
     * id but an unrelated class therefore fails with ClassCastException, not with the
     * NullPointerException bind raises for an absent id.
     */
    public final OneWayCheckBox cbLeftPageTurning;

    public final OneWayCheckBox cbMusic;

    public final OneWayCheckBox cbQuickSwipe;

    public final OneWayCheckBox cbReading;

    /**
     * cbShortVideo is the sixth lookup, under cb_short_video. A miss here is reported even if
     * later checkbox ids are also absent, because later ids are never searched.
     */
    public final OneWayCheckBox cbShortVideo;

    public final OneWayCheckBox cbSlides;

    public final OneWayCheckBox cbSlowSwipe;

    public final OneWayCheckBox cbTakePhoto;

    /**
     * Ends the checkbox run. Its id is cb_updown_page_turning, spelled without the separator that
     * line_up_down_page_turning uses, so a rename in the layout must keep each exact spelling.
     */
    public final OneWayCheckBox cbUpdownPageTurning;

    /**
     * The eight ImageView fields from here to imageVideo are searched in declaration order after
     * the checkboxes, at positions 11 to 18.
     */
    public final ImageView imageCamera;

    public final ImageView imageDangerIntroduction;

    public final ImageView imageEnterRate;

    public final ImageView imageMusic;

    public final ImageView imageReading;

    public final ImageView imageSlides;

    /**
     * Maps to AppResources.id.image_slides_Wen, the one id in bind with an upper-case letter.
     * Resource ids are case-sensitive, so the layout must use that exact spelling.
     */
    public final ImageView imageSlidesWen;

    public final ImageView imageVideo;

    /**
     * The ten layout containers from here to layoutTouch are looked up at positions 19 to 28. Each
     * is found anywhere below the root, so moving one deeper in the XML does not change the result
     * as long as its tag still matches the field type.
     */
    public final RelativeLayout layoutBottom;

    public final RelativeLayout layoutCamera;

    /**
     * layoutContent is a LinearLayout while its neighbours are RelativeLayouts. Each cast follows
     * its own field type, so a tag change in the XML needs the same change in the field, the
     * constructor parameter and bind.
     */
    public final LinearLayout layoutContent;

    public final RelativeLayout layoutMusic;

    public final RelativeLayout layoutReading;

    public final LinearLayout layoutSelectMode;

    public final LinearLayout layoutSelectModeVideo;

    public final RelativeLayout layoutShortVideo;

    public final RelativeLayout layoutSlides;

    public final LinearLayout layoutTouch;

    /**
     * The four line fields are LinearLayouts looked up at positions 29 to 32, after all the layout
     * containers.
     */
    public final LinearLayout lineLeftRightTurning;

    public final LinearLayout lineQuickSwipe;

    public final LinearLayout lineSlowSwipe;

    public final LinearLayout lineUpDownPageTurning;

    /**
     * Typed as the androidx NestedScrollView at position 33. A view of an unrelated scroll class
     * under this id would fail the cast on assignment in bind.
     */
    public final NestedScrollView nestedScrollView;

    /**
     * Despite the rel prefix, the field is typed ConstraintLayout, and bind's cast follows the
     * type, not the name.
     */
    public final ConstraintLayout relToolbar;

    /**
     * Position 35, cast to CustomSwitch. Any subclass of CustomSwitch under this id also passes.
     */
    public final CustomSwitch switchApplicationReminder;

    /**
     * The eleven TextView fields from here to textVideoSlide, then title and tvSmartTouchGuide,
     * are looked up last, at positions 36 to 48. A TextView subclass under any of these ids also
     * passes the cast.
     */
    public final TextView textMusicControl;

    public final TextView textMusicControlNote;

    /**
     * Its id is text_music_control_note2, with no separator before the digit, unlike
     * text_music_control_note.
     */
    public final TextView textMusicControlNote2;

    public final TextView textReading;

    public final TextView textReadingNote;

    public final TextView textShortVideo;

    public final TextView textStatus;

    public final TextView textTakePhoto;

    public final TextView textTakePhotoNote;

    public final TextView textTouch;

    public final TextView textVideoSlide;

    public final TextView title;

    public final TextView tvSmartTouchGuide;

    /**
     * Private, so bind is the only caller. Parameters arrive in field declaration order and are
     * stored one to one, 49 in all counting the root. Adding a view means adding a field, a
     * parameter in the same place and a matching argument in bind's final call. Two swapped
     * arguments of the same type still compile and would silently store each view in the other's
     * field.
     */
    private ActivitySmartTouchControlBinding(RelativeLayout rootView, ImageView backButton,
            OneWayCheckBox cbLeftPageTurning, OneWayCheckBox cbMusic, OneWayCheckBox cbQuickSwipe,
            OneWayCheckBox cbReading, OneWayCheckBox cbShortVideo, OneWayCheckBox cbSlides,
            OneWayCheckBox cbSlowSwipe, OneWayCheckBox cbTakePhoto,
            OneWayCheckBox cbUpdownPageTurning, ImageView imageCamera,
            ImageView imageDangerIntroduction, ImageView imageEnterRate, ImageView imageMusic,
            ImageView imageReading, ImageView imageSlides, ImageView imageSlidesWen,
            ImageView imageVideo, RelativeLayout layoutBottom, RelativeLayout layoutCamera,
            LinearLayout layoutContent, RelativeLayout layoutMusic, RelativeLayout layoutReading,
            LinearLayout layoutSelectMode, LinearLayout layoutSelectModeVideo,
            RelativeLayout layoutShortVideo, RelativeLayout layoutSlides, LinearLayout layoutTouch,
            LinearLayout lineLeftRightTurning, LinearLayout lineQuickSwipe,
            LinearLayout lineSlowSwipe, LinearLayout lineUpDownPageTurning,
            NestedScrollView nestedScrollView, ConstraintLayout relToolbar,
            CustomSwitch switchApplicationReminder, TextView textMusicControl,
            TextView textMusicControlNote, TextView textMusicControlNote2, TextView textReading,
            TextView textReadingNote, TextView textShortVideo, TextView textStatus,
            TextView textTakePhoto, TextView textTakePhotoNote, TextView textTouch,
            TextView textVideoSlide, TextView title, TextView tvSmartTouchGuide) {
        // rootView comes first and is not one of the looked-up children. It is the object bind was
        // called with.
        this.rootView = rootView;
        // Each assignment copies a reference, so the binding and the inflated hierarchy share the
        // same view objects. A change made through a field shows on screen.
        this.backButton = backButton;
        this.cbLeftPageTurning = cbLeftPageTurning;
        this.cbMusic = cbMusic;
        this.cbQuickSwipe = cbQuickSwipe;
        this.cbReading = cbReading;
        this.cbShortVideo = cbShortVideo;
        this.cbSlides = cbSlides;
        this.cbSlowSwipe = cbSlowSwipe;
        this.cbTakePhoto = cbTakePhoto;
        this.cbUpdownPageTurning = cbUpdownPageTurning;
        this.imageCamera = imageCamera;
        this.imageDangerIntroduction = imageDangerIntroduction;
        this.imageEnterRate = imageEnterRate;
        this.imageMusic = imageMusic;
        this.imageReading = imageReading;
        // imageSlides and imageSlidesWen are adjacent parameters of the same type. Their order
        // here must match bind's argument order, or the two fields would hold each other's views.
        this.imageSlides = imageSlides;
        this.imageSlidesWen = imageSlidesWen;
        this.imageVideo = imageVideo;
        this.layoutBottom = layoutBottom;
        this.layoutCamera = layoutCamera;
        this.layoutContent = layoutContent;
        this.layoutMusic = layoutMusic;
        this.layoutReading = layoutReading;
        this.layoutSelectMode = layoutSelectMode;
        this.layoutSelectModeVideo = layoutSelectModeVideo;
        this.layoutShortVideo = layoutShortVideo;
        this.layoutSlides = layoutSlides;
        this.layoutTouch = layoutTouch;
        this.lineLeftRightTurning = lineLeftRightTurning;
        this.lineQuickSwipe = lineQuickSwipe;
        this.lineSlowSwipe = lineSlowSwipe;
        this.lineUpDownPageTurning = lineUpDownPageTurning;
        this.nestedScrollView = nestedScrollView;
        this.relToolbar = relToolbar;
        this.switchApplicationReminder = switchApplicationReminder;
        this.textMusicControl = textMusicControl;
        this.textMusicControlNote = textMusicControlNote;
        this.textMusicControlNote2 = textMusicControlNote2;
        this.textReading = textReading;
        this.textReadingNote = textReadingNote;
        this.textShortVideo = textShortVideo;
        this.textStatus = textStatus;
        this.textTakePhoto = textTakePhoto;
        this.textTakePhotoNote = textTakePhotoNote;
        this.textTouch = textTouch;
        this.textVideoSlide = textVideoSlide;
        this.title = title;
        this.tvSmartTouchGuide = tvSmartTouchGuide;
    }

    /**
     * Accepts an already inflated root, whether from inflate or from the caller. It walks the ids
     * as a chain of nested null checks. Before each search, it stores the id it is about to search
     * in id. When any check fails, control drops out of every enclosing block to the single throw,
     * with id still naming the missing view. For example, if back_button and cb_left_page_turning
     * exist but cb_music is absent, id holds cb_music at the throw and the message names it.
     * cb_quick_swipe and every later id are never searched.
     */
    public static ActivitySmartTouchControlBinding bind(View rootView) {
        // id is one shared variable rather than a constant per lookup, because the throw after the
        // nesting is reached from any failed check and must know which one failed.
        int id = AppResources.id.back_button;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, and returns the first match in child order. If rootView is not a ViewGroup, it
        // returns null for every id, so this first check fails and the message names back_button.
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        // Each if opens only when the view was found. There is no else branch, so a miss skips
        // every deeper lookup and goes straight to the throw.
        if (backButton != null) {
            id = AppResources.id.cb_left_page_turning;
            // The lookup result is generic, and this assignment inserts a cast to OneWayCheckBox.
            // A view of an unrelated class with this id throws ClassCastException here, before the
            // null test runs.
            OneWayCheckBox cbLeftPageTurning = ViewBindings.findChildViewById(rootView, id);
            if (cbLeftPageTurning != null) {
                id = AppResources.id.cb_music;
                OneWayCheckBox cbMusic = ViewBindings.findChildViewById(rootView, id);
                if (cbMusic != null) {
                    id = AppResources.id.cb_quick_swipe;
                    OneWayCheckBox cbQuickSwipe = ViewBindings.findChildViewById(rootView, id);
                    if (cbQuickSwipe != null) {
                        id = AppResources.id.cb_reading;
                        OneWayCheckBox cbReading = ViewBindings.findChildViewById(rootView, id);
                        if (cbReading != null) {
                            id = AppResources.id.cb_short_video;
                            OneWayCheckBox cbShortVideo = ViewBindings.findChildViewById(rootView, id);
                            if (cbShortVideo != null) {
                                id = AppResources.id.cb_slides;
                                OneWayCheckBox cbSlides = ViewBindings.findChildViewById(rootView, id);
                                if (cbSlides != null) {
                                    id = AppResources.id.cb_slow_swipe;
                                    OneWayCheckBox cbSlowSwipe = ViewBindings.findChildViewById(rootView, id);
                                    if (cbSlowSwipe != null) {
                                        id = AppResources.id.cb_take_photo;
                                        OneWayCheckBox cbTakePhoto = ViewBindings.findChildViewById(rootView, id);
                                        if (cbTakePhoto != null) {
                                            id = AppResources.id.cb_updown_page_turning;
                                            OneWayCheckBox cbUpdownPageTurning = ViewBindings.findChildViewById(rootView, id);
                                            if (cbUpdownPageTurning != null) {
                                                id = AppResources.id.image_camera;
                                                // From here the search moves to ImageView ids. The
                                                // lookup order follows the field order, and that
                                                // order decides which id is reported when several
                                                // are absent.
                                                ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
                                                if (imageCamera != null) {
                                                    id = AppResources.id.image_danger_introduction;
                                                    ImageView imageDangerIntroduction = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageDangerIntroduction != null) {
                                                        id = AppResources.id.image_enter_rate;
                                                        ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageEnterRate != null) {
                                                            id = AppResources.id.image_music;
                                                            ImageView imageMusic = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageMusic != null) {
                                                                id = AppResources.id.image_reading;
                                                                ImageView imageReading = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageReading != null) {
                                                                    id = AppResources.id.image_slides;
                                                                    ImageView imageSlides = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageSlides != null) {
                                                                        id = AppResources.id.image_slides_Wen;
                                                                        // The lookup uses the exact constant
                                                                        // image_slides_Wen with its upper-case W. A layout
                                                                        // id spelled any other way leaves this null and ends
                                                                        // bind here.
                                                                        ImageView imageSlidesWen = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageSlidesWen != null) {
                                                                            id = AppResources.id.image_video;
                                                                            ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageVideo != null) {
                                                                                id = AppResources.id.layout_bottom;
                                                                                // layout_bottom is cast to RelativeLayout, while
                                                                                // layout_content a few steps later is cast to
                                                                                // LinearLayout. Each lookup's target type comes from
                                                                                // the local variable it is assigned to.
                                                                                RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutBottom != null) {
                                                                                    id = AppResources.id.layout_camera;
                                                                                    RelativeLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutCamera != null) {
                                                                                        id = AppResources.id.layout_content;
                                                                                        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layoutContent != null) {
                                                                                            id = AppResources.id.layout_music;
                                                                                            RelativeLayout layoutMusic = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (layoutMusic != null) {
                                                                                                id = AppResources.id.layout_reading;
                                                                                                RelativeLayout layoutReading = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutReading != null) {
                                                                                                    id = AppResources.id.layout_select_mode;
                                                                                                    LinearLayout layoutSelectMode = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (layoutSelectMode != null) {
                                                                                                        id = AppResources.id.layout_select_mode_video;
                                                                                                        LinearLayout layoutSelectModeVideo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (layoutSelectModeVideo != null) {
                                                                                                            id = AppResources.id.layout_short_video;
                                                                                                            RelativeLayout layoutShortVideo = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutShortVideo != null) {
                                                                                                                id = AppResources.id.layout_slides;
                                                                                                                RelativeLayout layoutSlides = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (layoutSlides != null) {
                                                                                                                    id = AppResources.id.layout_touch;
                                                                                                                    LinearLayout layoutTouch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (layoutTouch != null) {
                                                                                                                        id = AppResources.id.line_left_right_turning;
                                                                                                                        // Position 29, the first of the four LinearLayout
                                                                                                                        // line lookups. If it is missing, the message names
                                                                                                                        // line_left_right_turning, and no scroll, toolbar,
                                                                                                                        // switch or text ids are searched.
                                                                                                                        LinearLayout lineLeftRightTurning = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (lineLeftRightTurning != null) {
                                                                                                                            id = AppResources.id.line_quick_swipe;
                                                                                                                            LinearLayout lineQuickSwipe = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (lineQuickSwipe != null) {
                                                                                                                                id = AppResources.id.line_slow_swipe;
                                                                                                                                LinearLayout lineSlowSwipe = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (lineSlowSwipe != null) {
                                                                                                                                    id = AppResources.id.line_up_down_page_turning;
                                                                                                                                    LinearLayout lineUpDownPageTurning = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (lineUpDownPageTurning != null) {
                                                                                                                                        id = AppResources.id.nested_scroll_view;
                                                                                                                                        // Looked up like every other child. Views nested
                                                                                                                                        // inside this scroll container are still found by
                                                                                                                                        // the lookups before and after it, since the search
                                                                                                                                        // reaches all descendants of the root.
                                                                                                                                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (nestedScrollView != null) {
                                                                                                                                            id = AppResources.id.rel_toolbar;
                                                                                                                                            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (relToolbar != null) {
                                                                                                                                                id = AppResources.id.switch_application_reminder;
                                                                                                                                                // A CustomSwitch under switch_application_reminder
                                                                                                                                                // is the last non-text lookup. The thirteen text
                                                                                                                                                // lookups follow it.
                                                                                                                                                CustomSwitch switchApplicationReminder = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (switchApplicationReminder != null) {
                                                                                                                                                    id = AppResources.id.text_music_control;
                                                                                                                                                    TextView textMusicControl = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textMusicControl != null) {
                                                                                                                                                        id = AppResources.id.text_music_control_note;
                                                                                                                                                        TextView textMusicControlNote = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textMusicControlNote != null) {
                                                                                                                                                            id = AppResources.id.text_music_control_note2;
                                                                                                                                                            TextView textMusicControlNote2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textMusicControlNote2 != null) {
                                                                                                                                                                id = AppResources.id.text_reading;
                                                                                                                                                                TextView textReading = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textReading != null) {
                                                                                                                                                                    id = AppResources.id.text_reading_note;
                                                                                                                                                                    TextView textReadingNote = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textReadingNote != null) {
                                                                                                                                                                        id = AppResources.id.text_short_video;
                                                                                                                                                                        TextView textShortVideo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textShortVideo != null) {
                                                                                                                                                                            id = AppResources.id.text_status;
                                                                                                                                                                            // textStatus is position 42. Like every field, it is
                                                                                                                                                                            // only read out of the hierarchy here; bind sets no
                                                                                                                                                                            // text or state on any view.
                                                                                                                                                                            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textStatus != null) {
                                                                                                                                                                                id = AppResources.id.text_take_photo;
                                                                                                                                                                                TextView textTakePhoto = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textTakePhoto != null) {
                                                                                                                                                                                    id = AppResources.id.text_take_photo_note;
                                                                                                                                                                                    TextView textTakePhotoNote = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textTakePhotoNote != null) {
                                                                                                                                                                                        id = AppResources.id.text_touch;
                                                                                                                                                                                        TextView textTouch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textTouch != null) {
                                                                                                                                                                                            id = AppResources.id.text_video_slide;
                                                                                                                                                                                            TextView textVideoSlide = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (textVideoSlide != null) {
                                                                                                                                                                                                id = AppResources.id.title;
                                                                                                                                                                                                // The constant is AppResources.id.title. Ids are
                                                                                                                                                                                                // resource-wide, so if another descendant earlier in
                                                                                                                                                                                                // child order carries the same id, that view is
                                                                                                                                                                                                // returned instead.
                                                                                                                                                                                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (title != null) {
                                                                                                                                                                                                    id = AppResources.id.tv_smart_touch_guide;
                                                                                                                                                                                                    // Last of the 48 lookups. Reaching its null test
                                                                                                                                                                                                    // means every earlier view was present and of a
                                                                                                                                                                                                    // compatible type.
                                                                                                                                                                                                    TextView tvSmartTouchGuide = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (tvSmartTouchGuide != null) {
                                                                                                                                                                                                        // The only place a binding is created. The cast of
                                                                                                                                                                                                        // rootView to RelativeLayout happens only here,
                                                                                                                                                                                                        // after all lookups passed, so a root of another
                                                                                                                                                                                                        // type fails with ClassCastException rather than the
                                                                                                                                                                                                        // missing-view message. The arguments must stay in
                                                                                                                                                                                                        // the constructor's parameter order.
                                                                                                                                                                                                        return new ActivitySmartTouchControlBinding((RelativeLayout) rootView, backButton, cbLeftPageTurning, cbMusic, cbQuickSwipe, cbReading, cbShortVideo, cbSlides, cbSlowSwipe, cbTakePhoto, cbUpdownPageTurning, imageCamera, imageDangerIntroduction, imageEnterRate, imageMusic, imageReading, imageSlides, imageSlidesWen, imageVideo, layoutBottom, layoutCamera, layoutContent, layoutMusic, layoutReading, layoutSelectMode, layoutSelectModeVideo, layoutShortVideo, layoutSlides, layoutTouch, lineLeftRightTurning, lineQuickSwipe, lineSlowSwipe, lineUpDownPageTurning, nestedScrollView, relToolbar, switchApplicationReminder, textMusicControl, textMusicControlNote, textMusicControlNote2, textReading, textReadingNote, textShortVideo, textStatus, textTakePhoto, textTakePhotoNote, textTouch, textVideoSlide, title, tvSmartTouchGuide);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding the failed id.
        // getResourceName turns it into the package:type/entry form, for example a name ending in
        // id/cb_music, so the message points at the layout entry rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. The root gets no layout
     * parameters from a container, and it is not added anywhere, so the caller must attach getRoot
     * itself.
     */
    public static ActivitySmartTouchControlBinding inflate(LayoutInflater inflater) {
        // Passing false alongside null matters, because the three-argument form calls addView on
        // parent whenever attachToParent is true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, then binds it. parent may be null only when attachToParent is false;
     * with true and a null parent, addView throws NullPointerException. A non-null parent is
     * handed to the inflater even when it is not attached.
     */
    public static ActivitySmartTouchControlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
        // instead of the inflated root, and bind would then search and cast the wrong view.
        // Attachment is done by hand below instead.
        View root = inflater.inflate(AppResources.layout.activity_smart_touch_control, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws, the inflated view is
            // already a child of parent.
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so its lookups and its RelativeLayout cast
        // apply to this layout.
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
