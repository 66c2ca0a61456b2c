/*
 * Gives typed access to the five views of the view_faq_item layout, which has a LinearLayout at
 * its root. inflate builds the layout and passes its root to bind. bind looks up each child by id
 * and builds the binding only when all five are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.calveza.wearsense.app.AppResources;

public final class ViewFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faqItemArrow;

  @NonNull
  public final TextView faqItemContent;

  /**
   * Held as a plain View, so any widget class can sit under this id in the layout without breaking
   * the lookup.
   */
  @NonNull
  public final View faqItemDivider;

  @NonNull
  public final RelativeLayout faqItemHeader;

  @NonNull
  public final TextView faqItemTitle;

  private ViewFaqItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView faqItemArrow,
      @NonNull TextView faqItemContent, @NonNull View faqItemDivider,
      @NonNull RelativeLayout faqItemHeader, @NonNull TextView faqItemTitle) {
    this.rootView = rootView;
    this.faqItemArrow = faqItemArrow;
    this.faqItemContent = faqItemContent;
    this.faqItemDivider = faqItemDivider;
    this.faqItemHeader = faqItemHeader;
    this.faqItemTitle = faqItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The parent is passed to the inflater with
   * attachToRoot false, so that bind receives the inflated root rather than the parent.
   */
  @NonNull
  public static ViewFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_faq_item, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a failed bind leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaqItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was not found.
      // For example, a layout without faqItemDivider stops at that third lookup.
      id = AppResources.id.faqItemArrow;
      ImageView faqItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (faqItemArrow == null) {
        break missingId;
      }

      id = AppResources.id.faqItemContent;
      TextView faqItemContent = ViewBindings.findChildViewById(rootView, id);
      if (faqItemContent == null) {
        break missingId;
      }

      id = AppResources.id.faqItemDivider;
      View faqItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqItemDivider == null) {
        break missingId;
      }

      id = AppResources.id.faqItemHeader;
      RelativeLayout faqItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqItemHeader == null) {
        break missingId;
      }

      id = AppResources.id.faqItemTitle;
      TextView faqItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other class fails this cast with ClassCastException,
      // even after every child was found.
      return new ViewFaqItemBinding((LinearLayout) rootView, faqItemArrow, faqItemContent,
          faqItemDivider, faqItemHeader, faqItemTitle);
    }
    // Reached only by a break. The failed id is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
