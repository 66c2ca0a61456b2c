/*
 * Binds the fragment_generic_chart layout to an object holding typed, non-null references to
 * sixteen child views, among them three buttons, several image views and frames, and a ViewPager2.
 * The inflate overloads create the view tree from that layout and pass it to bind. bind looks up
 * every child view by id and builds the instance through the private constructor. No public field
 * refers to the root, which must be a RelativeLayout and is reachable only through getRoot. A
 * missing view makes bind throw, so a returned binding has no null fields.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.AppResources;

public final class FragmentGenericChartBinding implements ViewBinding {
  /**
   * The inflated root, narrowed to RelativeLayout; getRoot returns it unchanged and no public
   * field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnDaily;

  @NonNull
  public final Button btnMonthly;

  @NonNull
  public final Button btnWeekly;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final FrameLayout dropdownFrame;

  @NonNull
  public final FrameLayout frameViewPagerDate;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final RelativeLayout relDateChoose;

  @NonNull
  public final LinearLayout relRealDate;

  /**
   * Typed as RelativeLayout here, while FragmentGenderBinding binds the same rel_toolbar id as a
   * ConstraintLayout, so the id is shared but the required view class depends on the layout.
   */
  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final FrameLayout settingsFrame;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPagerDate;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private FragmentGenericChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull Button btnDaily, @NonNull Button btnMonthly,
      @NonNull Button btnWeekly, @NonNull ImageView calendar, @NonNull ImageView dropdown,
      @NonNull FrameLayout dropdownFrame, @NonNull FrameLayout frameViewPagerDate,
      @NonNull LinearLayout lineDate, @NonNull RelativeLayout relDateChoose,
      @NonNull LinearLayout relRealDate, @NonNull RelativeLayout relToolbar,
      @NonNull ImageView settings, @NonNull FrameLayout settingsFrame, @NonNull TextView title,
      @NonNull ViewPager2 viewPagerDate) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnDaily = btnDaily;
    this.btnMonthly = btnMonthly;
    this.btnWeekly = btnWeekly;
    this.calendar = calendar;
    this.dropdown = dropdown;
    this.dropdownFrame = dropdownFrame;
    this.frameViewPagerDate = frameViewPagerDate;
    this.lineDate = lineDate;
    this.relDateChoose = relDateChoose;
    this.relRealDate = relRealDate;
    this.relToolbar = relToolbar;
    this.settings = settings;
    this.settingsFrame = settingsFrame;
    this.title = title;
    this.viewPagerDate = viewPagerDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; the addView below
    // attaches instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_generic_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the sixteen child views in declaration order and stops at the first missing one; if
   * calendar and viewPagerDate were both absent, only calendar would be reported. A root that is
   * not a RelativeLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentGenericChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id holding the
    // failed lookup.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_daily;
      // findChildViewById is generic, so a view of another class under this id is not treated as
      // missing; the assignment throws ClassCastException instead.
      Button btnDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnDaily == null) {
        break missingId;
      }

      id = AppResources.id.btn_monthly;
      Button btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = AppResources.id.btn_weekly;
      Button btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = AppResources.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = AppResources.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = AppResources.id.dropdown_frame;
      FrameLayout dropdownFrame = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrame == null) {
        break missingId;
      }

      id = AppResources.id.frame_view_pager_date;
      FrameLayout frameViewPagerDate = ViewBindings.findChildViewById(rootView, id);
      if (frameViewPagerDate == null) {
        break missingId;
      }

      id = AppResources.id.line_date;
      LinearLayout lineDate = ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = AppResources.id.rel_date_choose;
      RelativeLayout relDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (relDateChoose == null) {
        break missingId;
      }

      id = AppResources.id.rel_real_date;
      // Stored as a LinearLayout, so the layout's rel_real_date view must be a LinearLayout or a
      // subclass of it.
      LinearLayout relRealDate = ViewBindings.findChildViewById(rootView, id);
      if (relRealDate == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = AppResources.id.settings_frame;
      FrameLayout settingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrame == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.viewPagerDate;
      ViewPager2 viewPagerDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDate == null) {
        break missingId;
      }

      return new FragmentGenericChartBinding((RelativeLayout) rootView, backButton, btnDaily,
          btnMonthly, btnWeekly, calendar, dropdown, dropdownFrame, frameViewPagerDate, lineDate,
          relDateChoose, relRealDate, relToolbar, settings, settingsFrame, title, viewPagerDate);
    }
    // Converts the id into its full resource name, package:id/entry, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
