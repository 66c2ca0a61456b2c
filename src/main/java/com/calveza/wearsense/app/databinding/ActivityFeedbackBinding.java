/*
 * Wraps the feedback screen's inflated layout and gives typed access to its named child views.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * hierarchy to bind. bind looks up every required child by id and only then builds the binding, so
 * an instance always holds a full set of non-null views. A missing view stops the lookup and ends
 * in an exception naming that view's id. The root must be a LinearLayout and each id must point at
 * a view of the declared class, or a cast fails.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

/**
 * Holds fixed references into one inflated hierarchy. It does no listening, state keeping or
 * validation of its own beyond the checks made in bind, so screen logic reads and writes these
 * views directly.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * This is the view handed to bind, kept with the LinearLayout type so that getRoot can return it
   * without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnSubmit;

  /**
   * The containerImage, ivAdd, ivDelete and ivImage fields come as five numbered sets. They are
   * stored as separate fields rather than an array, so code that works on a slot by index must
   * pick the matching field for each number itself.
   */
  @NonNull
  public final RelativeLayout containerImage1;

  @NonNull
  public final RelativeLayout containerImage2;

  @NonNull
  public final RelativeLayout containerImage3;

  @NonNull
  public final RelativeLayout containerImage4;

  @NonNull
  public final RelativeLayout containerImage5;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final ImageView ivAdd4;

  @NonNull
  public final ImageView ivAdd5;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final LinearLayout relGoalContainer;

  @NonNull
  public final LinearLayout relScreenshotContainer;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvLeastTips;

  @NonNull
  public final TextView tvScreenshotCount;

  @NonNull
  public final TextView tvTextCount;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every argument has
   * already been null-checked there, which is what lets each field carry the NonNull promise.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnSubmit, @NonNull RelativeLayout containerImage1,
      @NonNull RelativeLayout containerImage2, @NonNull RelativeLayout containerImage3,
      @NonNull RelativeLayout containerImage4, @NonNull RelativeLayout containerImage5,
      @NonNull EditText etEmail, @NonNull EditText etFeedback, @NonNull ImageView ivAdd1,
      @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd3, @NonNull ImageView ivAdd4,
      @NonNull ImageView ivAdd5, @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2,
      @NonNull ImageView ivDelete3, @NonNull ImageView ivDelete4, @NonNull ImageView ivDelete5,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivImage4, @NonNull ImageView ivImage5,
      @NonNull LinearLayout relGoalContainer, @NonNull LinearLayout relScreenshotContainer,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title, @NonNull TextView tvEmailTips,
      @NonNull TextView tvLeastTips, @NonNull TextView tvScreenshotCount,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.containerImage1 = containerImage1;
    this.containerImage2 = containerImage2;
    this.containerImage3 = containerImage3;
    this.containerImage4 = containerImage4;
    this.containerImage5 = containerImage5;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivAdd4 = ivAdd4;
    this.ivAdd5 = ivAdd5;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.relGoalContainer = relGoalContainer;
    this.relScreenshotContainer = relScreenshotContainer;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvEmailTips = tvEmailTips;
    this.tvLeastTips = tvLeastTips;
    this.tvScreenshotCount = tvScreenshotCount;
    this.tvTextCount = tvTextCount;
  }

  /**
   * This returns the same object each time, the one given to bind. The ViewBinding contract lets a
   * screen pass it to setContentView or attach it elsewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as the three-argument form with no parent, so the root view gets no layout
   * parameters from a container. It suits an activity that sets the root as its content view.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit that container. Passing
    // false keeps the inflater from attaching the view, so inflate returns the layout's own root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(AppResources.layout.activity_feedback, parent, false);
    // The view is attached here, after inflation, so the returned binding's root is the inflated
    // layout even when it has been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Takes an already inflated hierarchy, for example a view a fragment inflated itself, and checks
   * and collects all of its required children. It throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // Every successful lookup falls through to the return at the end of the block. Any null breaks
    // out to the error path below with id still set to the view that was not found.
    missingId: {
      // id is assigned before each lookup so that it names the view just searched. If the order
      // were swapped, the error message would name the previous view.
      id = AppResources.id.back_button;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing has this id. A view found under this id but of another class
      // makes this cast throw ClassCastException.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap. If back_button exists but
      // btn_Submit does not, id holds btn_Submit's id at the break, the remaining views are never
      // searched, and the exception names btn_Submit.
      id = AppResources.id.btn_Submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.containerImage1;
      RelativeLayout containerImage1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImage1 == null) {
        break missingId;
      }

      id = AppResources.id.containerImage2;
      RelativeLayout containerImage2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImage2 == null) {
        break missingId;
      }

      id = AppResources.id.containerImage3;
      RelativeLayout containerImage3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImage3 == null) {
        break missingId;
      }

      id = AppResources.id.containerImage4;
      RelativeLayout containerImage4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImage4 == null) {
        break missingId;
      }

      id = AppResources.id.containerImage5;
      RelativeLayout containerImage5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerImage5 == null) {
        break missingId;
      }

      id = AppResources.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = AppResources.id.et_feedback;
      EditText etFeedback = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = AppResources.id.ivAdd1;
      ImageView ivAdd1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = AppResources.id.ivAdd2;
      ImageView ivAdd2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = AppResources.id.ivAdd3;
      ImageView ivAdd3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd3 == null) {
        break missingId;
      }

      id = AppResources.id.ivAdd4;
      ImageView ivAdd4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd4 == null) {
        break missingId;
      }

      id = AppResources.id.ivAdd5;
      ImageView ivAdd5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd5 == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete1;
      ImageView ivDelete1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete2;
      ImageView ivDelete2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete3;
      ImageView ivDelete3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete4;
      ImageView ivDelete4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete4 == null) {
        break missingId;
      }

      id = AppResources.id.ivDelete5;
      ImageView ivDelete5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete5 == null) {
        break missingId;
      }

      id = AppResources.id.ivImage1;
      ImageView ivImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = AppResources.id.ivImage2;
      ImageView ivImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = AppResources.id.ivImage3;
      ImageView ivImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = AppResources.id.ivImage4;
      ImageView ivImage4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = AppResources.id.ivImage5;
      ImageView ivImage5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = AppResources.id.rel_goal_container;
      LinearLayout relGoalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relGoalContainer == null) {
        break missingId;
      }

      id = AppResources.id.rel_screenshot_container;
      LinearLayout relScreenshotContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relScreenshotContainer == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_email_tips;
      TextView tvEmailTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_least_tips;
      TextView tvLeastTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeastTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_screenshot_count;
      TextView tvScreenshotCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_count;
      TextView tvTextCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root itself to be a
      // LinearLayout, so a layout whose root type changes fails here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, backButton, btnSubmit,
          containerImage1, containerImage2, containerImage3, containerImage4, containerImage5,
          etEmail, etFeedback, ivAdd1, ivAdd2, ivAdd3, ivAdd4, ivAdd5, ivDelete1, ivDelete2,
          ivDelete3, ivDelete4, ivDelete5, ivImage1, ivImage2, ivImage3, ivImage4, ivImage5,
          relGoalContainer, relScreenshotContainer, relToolbar, title, tvEmailTips, tvLeastTips,
          tvScreenshotCount, tvTextCount);
    }
    // The numeric id is turned into its resource name so that the failure names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
