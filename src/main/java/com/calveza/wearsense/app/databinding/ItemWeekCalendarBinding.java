/*
 * Binds the item_week_calendar layout, which holds seven indexed slots numbered 0 to 6. Each slot
 * has four views: a FrameLayout container, a LinearLayout date_week_container, a tv_date TextView
 * and a tv_week TextView. The root is a LinearLayout. inflate builds the tree and passes it to
 * bind. bind looks up all 28 children in a fixed order and either returns a holder with every
 * field filled or throws a NullPointerException naming the first ID it could not find. Once built,
 * the holder's references never change, so code can address a slot's views by index suffix without
 * further lookups.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemWeekCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container0 through container6 are the FrameLayouts found under IDs container_0 through
   * container_6. The digit in each field name matches the digit in its ID.
   */
  @NonNull
  public final FrameLayout container0;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final FrameLayout container4;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final FrameLayout container6;

  /**
   * dateWeekContainer0 through dateWeekContainer6 come from IDs date_week_container_0 through
   * date_week_container_6, using the same index as the matching container field.
   */
  @NonNull
  public final LinearLayout dateWeekContainer0;

  @NonNull
  public final LinearLayout dateWeekContainer1;

  @NonNull
  public final LinearLayout dateWeekContainer2;

  @NonNull
  public final LinearLayout dateWeekContainer3;

  @NonNull
  public final LinearLayout dateWeekContainer4;

  @NonNull
  public final LinearLayout dateWeekContainer5;

  @NonNull
  public final LinearLayout dateWeekContainer6;

  /**
   * tvDate0 through tvDate6 come from IDs tv_date_0 through tv_date_6.
   */
  @NonNull
  public final TextView tvDate0;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  /**
   * tvWeek0 through tvWeek6 come from IDs tv_week_0 through tv_week_6, completing the four views
   * that share each index.
   */
  @NonNull
  public final TextView tvWeek0;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  /**
   * The 29 parameters are positional, and each group of seven shares a type. Swapping two
   * arguments in the call from bind, such as tvDate2 and tvDate3, would still compile but would
   * wire fields to the wrong views. Keep the parameter order and the call order identical.
   */
  private ItemWeekCalendarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container0,
      @NonNull FrameLayout container1, @NonNull FrameLayout container2,
      @NonNull FrameLayout container3, @NonNull FrameLayout container4,
      @NonNull FrameLayout container5, @NonNull FrameLayout container6,
      @NonNull LinearLayout dateWeekContainer0, @NonNull LinearLayout dateWeekContainer1,
      @NonNull LinearLayout dateWeekContainer2, @NonNull LinearLayout dateWeekContainer3,
      @NonNull LinearLayout dateWeekContainer4, @NonNull LinearLayout dateWeekContainer5,
      @NonNull LinearLayout dateWeekContainer6, @NonNull TextView tvDate0,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvDate3,
      @NonNull TextView tvDate4, @NonNull TextView tvDate5, @NonNull TextView tvDate6,
      @NonNull TextView tvWeek0, @NonNull TextView tvWeek1, @NonNull TextView tvWeek2,
      @NonNull TextView tvWeek3, @NonNull TextView tvWeek4, @NonNull TextView tvWeek5,
      @NonNull TextView tvWeek6) {
    // Each assignment pairs a field with the parameter of the same name, so the field-to-ID
    // mapping rests entirely on the argument order in bind.
    this.rootView = rootView;
    this.container0 = container0;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.dateWeekContainer0 = dateWeekContainer0;
    this.dateWeekContainer1 = dateWeekContainer1;
    this.dateWeekContainer2 = dateWeekContainer2;
    this.dateWeekContainer3 = dateWeekContainer3;
    this.dateWeekContainer4 = dateWeekContainer4;
    this.dateWeekContainer5 = dateWeekContainer5;
    this.dateWeekContainer6 = dateWeekContainer6;
    this.tvDate0 = tvDate0;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvWeek0 = tvWeek0;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards only when attachToParent is
    // true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.item_week_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekCalendarBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    // The 28 lookups run in four groups of seven: containers, then date_week_containers, then
    // tv_date views, then tv_week views, each group in index order 0 to 6. The first failure stops
    // the search.
    missingId: {
      id = AppResources.id.container_0;
      FrameLayout container0 = ViewBindings.findChildViewById(rootView, id);
      if (container0 == null) {
        break missingId;
      }

      id = AppResources.id.container_1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = AppResources.id.container_2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = AppResources.id.container_3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = AppResources.id.container_4;
      FrameLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = AppResources.id.container_5;
      FrameLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = AppResources.id.container_6;
      FrameLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      // The second group begins here. Its lookups run only if all seven container IDs resolved.
      id = AppResources.id.date_week_container_0;
      LinearLayout dateWeekContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer0 == null) {
        break missingId;
      }

      id = AppResources.id.date_week_container_1;
      LinearLayout dateWeekContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer1 == null) {
        break missingId;
      }

      id = AppResources.id.date_week_container_2;
      LinearLayout dateWeekContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer2 == null) {
        break missingId;
      }

      id = AppResources.id.date_week_container_3;
      LinearLayout dateWeekContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer3 == null) {
        break missingId;
      }

      id = AppResources.id.date_week_container_4;
      LinearLayout dateWeekContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer4 == null) {
        break missingId;
      }

      id = AppResources.id.date_week_container_5;
      LinearLayout dateWeekContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer5 == null) {
        break missingId;
      }

      id = AppResources.id.date_week_container_6;
      LinearLayout dateWeekContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (dateWeekContainer6 == null) {
        break missingId;
      }

      // Third group: the date TextViews. A failure here means all fourteen layout lookups before
      // it succeeded.
      id = AppResources.id.tv_date_0;
      TextView tvDate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate0 == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_4;
      TextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_5;
      TextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_6;
      TextView tvDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      // Final group. Reaching tv_week_6 without a break means every required view exists.
      id = AppResources.id.tv_week_0;
      TextView tvWeek0 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek0 == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      // The root cast runs only after all 28 lookups succeed, and it throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new ItemWeekCalendarBinding((LinearLayout) rootView, container0, container1, container2,
          container3, container4, container5, container6, dateWeekContainer0, dateWeekContainer1,
          dateWeekContainer2, dateWeekContainer3, dateWeekContainer4, dateWeekContainer5,
          dateWeekContainer6, tvDate0, tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6, tvWeek0,
          tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6);
    }
    // Worked example: if all seven containers resolve but date_week_container_3 does not, id holds
    // that ID when the break fires. The message names date_week_container_3, and no tv_date or
    // tv_week lookup is attempted, even if those views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
