/*
 * Binds the views of the activity_all_exercises layout into one object of typed fields, so callers
 * reach each view without their own id lookups. A caller either lets inflate build the view tree
 * from the layout resource or passes an existing tree to bind. Both paths end in bind, which looks
 * up twenty-five child views by id in a fixed order, casts each to its declared class and hands
 * them all to the private constructor. The first id that cannot be found stops the lookups and
 * raises a NullPointerException naming that id.
 */
package com.calveza.wearsense.app.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.AppResources;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, and each child field is non-null because bind checks every
 * lookup before it constructs the object.
 */
public final class ActivityAllExercisesBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class. A root of any other
   * class fails at that cast with a ClassCastException, and no binding is created.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button btnMonthly;

  @NonNull
  public final Button btnTotal;

  @NonNull
  public final Button btnWeekly;

  @NonNull
  public final Button btnYearly;

  @NonNull
  public final LinearLayout distContainer;

  @NonNull
  public final RelativeLayout distributionCard;

  @NonNull
  public final FrameLayout frameViewPagerDate;

  @NonNull
  public final LinearLayout lineDate;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final RecyclerView recyclerRecords;

  @NonNull
  public final RelativeLayout relDateChoose;

  @NonNull
  public final LinearLayout relRealDate;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RelativeLayout summaryCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtDistributionTitle;

  @NonNull
  public final TextView txtNoMoreRecords;

  @NonNull
  public final TextView txtSummaryTitle;

  @NonNull
  public final TextView txtTotalCalorie;

  @NonNull
  public final TextView txtTotalDistance;

  @NonNull
  public final TextView txtTotalNote;

  @NonNull
  public final ViewPager2 viewPagerDate;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a view. Each parameter is copied to the field of the same name, so the argument order
   * in bind must match this parameter list.
   */
  private ActivityAllExercisesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backgroundImage, @NonNull Button btnMonthly, @NonNull Button btnTotal,
      @NonNull Button btnWeekly, @NonNull Button btnYearly, @NonNull LinearLayout distContainer,
      @NonNull RelativeLayout distributionCard, @NonNull FrameLayout frameViewPagerDate,
      @NonNull LinearLayout lineDate, @NonNull LinearLayout linearNoData,
      @NonNull RecyclerView recyclerRecords, @NonNull RelativeLayout relDateChoose,
      @NonNull LinearLayout relRealDate, @NonNull ConstraintLayout relToolbar,
      @NonNull NestedScrollView scrollContainer, @NonNull RelativeLayout summaryCard,
      @NonNull TextView title, @NonNull TextView txtDistributionTitle,
      @NonNull TextView txtNoMoreRecords, @NonNull TextView txtSummaryTitle,
      @NonNull TextView txtTotalCalorie, @NonNull TextView txtTotalDistance,
      @NonNull TextView txtTotalNote, @NonNull ViewPager2 viewPagerDate) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.btnMonthly = btnMonthly;
    this.btnTotal = btnTotal;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.distContainer = distContainer;
    this.distributionCard = distributionCard;
    this.frameViewPagerDate = frameViewPagerDate;
    this.lineDate = lineDate;
    this.linearNoData = linearNoData;
    this.recyclerRecords = recyclerRecords;
    this.relDateChoose = relDateChoose;
    this.relRealDate = relRealDate;
    this.relToolbar = relToolbar;
    this.scrollContainer = scrollContainer;
    this.summaryCard = summaryCard;
    this.title = title;
    this.txtDistributionTitle = txtDistributionTitle;
    this.txtNoMoreRecords = txtNoMoreRecords;
    this.txtSummaryTitle = txtSummaryTitle;
    this.txtTotalCalorie = txtTotalCalorie;
    this.txtTotalDistance = txtTotalDistance;
    this.txtTotalNote = txtTotalNote;
    this.viewPagerDate = viewPagerDate;
  }

  /**
   * Returns the exact view that was given to bind. On the inflate path this is the freshly
   * inflated tree, which sits inside a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters generated for a container. The
   * caller must add getRoot() to a hierarchy or set it as content itself.
   */
  @NonNull
  public static ActivityAllExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout parameters are generated for
   * that container, but attach is always false here. The root is added manually when
   * attachToParent is true, so in that case parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityAllExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_all_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns null when no descendant of rootView has the id, and any
   * null breaks out of the labeled block with id still holding the failed id. Example: if
   * btn_weekly is absent, back_button through btn_Total are found, id is left at btn_weekly, and
   * btn_yearly onward are never looked up, so the error names only that first gap.
   */
  @NonNull
  public static ActivityAllExercisesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The block is left normally only through the return at its end, so the statements after it
    // run only when some lookup failed.
    missingId: {
      id = AppResources.id.back_button;
      // Each cast assumes the layout gives this id to a view of this class or a subclass. A view
      // of another class under the same id throws ClassCastException, not the missing-view error
      // below.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.btn_monthly;
      Button btnMonthly = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = AppResources.id.btn_Total;
      Button btnTotal = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTotal == null) {
        break missingId;
      }

      id = AppResources.id.btn_weekly;
      Button btnWeekly = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = AppResources.id.btn_yearly;
      Button btnYearly = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = AppResources.id.dist_container;
      LinearLayout distContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (distContainer == null) {
        break missingId;
      }

      id = AppResources.id.distribution_card;
      RelativeLayout distributionCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (distributionCard == null) {
        break missingId;
      }

      id = AppResources.id.frame_view_pager_date;
      FrameLayout frameViewPagerDate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameViewPagerDate == null) {
        break missingId;
      }

      id = AppResources.id.line_date;
      LinearLayout lineDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineDate == null) {
        break missingId;
      }

      id = AppResources.id.linear_no_data;
      LinearLayout linearNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = AppResources.id.recycler_records;
      RecyclerView recyclerRecords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecords == null) {
        break missingId;
      }

      id = AppResources.id.rel_date_choose;
      RelativeLayout relDateChoose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relDateChoose == null) {
        break missingId;
      }

      id = AppResources.id.rel_real_date;
      LinearLayout relRealDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relRealDate == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = AppResources.id.summary_card;
      RelativeLayout summaryCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.txt_distribution_title;
      TextView txtDistributionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDistributionTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_no_more_records;
      TextView txtNoMoreRecords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoMoreRecords == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_title;
      TextView txtSummaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_total_calorie;
      TextView txtTotalCalorie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCalorie == null) {
        break missingId;
      }

      id = AppResources.id.txt_total_distance;
      TextView txtTotalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDistance == null) {
        break missingId;
      }

      id = AppResources.id.txt_total_note;
      TextView txtTotalNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalNote == null) {
        break missingId;
      }

      id = AppResources.id.viewPagerDate;
      ViewPager2 viewPagerDate = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDate == null) {
        break missingId;
      }

      // The root is cast here, after all twenty-five lookups succeed, so a root of the wrong class
      // is reported only when no child is missing.
      return new ActivityAllExercisesBinding((RelativeLayout) rootView, backButton, backgroundImage,
          btnMonthly, btnTotal, btnWeekly, btnYearly, distContainer, distributionCard,
          frameViewPagerDate, lineDate, linearNoData, recyclerRecords, relDateChoose, relRealDate,
          relToolbar, scrollContainer, summaryCard, title, txtDistributionTitle, txtNoMoreRecords,
          txtSummaryTitle, txtTotalCalorie, txtTotalDistance, txtTotalNote, viewPagerDate);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by its layout id rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an empty field.
    // Both inflate overloads pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
