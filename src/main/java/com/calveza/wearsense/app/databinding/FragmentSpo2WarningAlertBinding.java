/*
 * Ties the fragment_spo2_warning_alert layout to typed references: a root FrameLayout, a button,
 * two LinearLayouts, a CustomNumberPicker and a TextView. inflate builds the tree and hands it to
 * bind, which resolves five children by id in order and throws on the first one absent. The root
 * is stored twice, once privately and once as the public fragmentUnderstand field, with no
 * separate lookup for the latter.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.widget.CustomNumberPicker;

public final class FragmentSpo2WarningAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Refers to the very same object as rootView: bind assigns the cast root to it and does not
   * search for a child, so this field and getRoot return one view.
   */
  @NonNull
  public final FrameLayout fragmentUnderstand;

  @NonNull
  public final LinearLayout lineUnderstand;

  @NonNull
  public final LinearLayout llBpmContainer;

  /**
   * Typed as the app's CustomNumberPicker, so the layout must declare np_percentage with that
   * class or a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomNumberPicker npPercentage;

  @NonNull
  public final TextView tvTitle;

  private FragmentSpo2WarningAlertBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout fragmentUnderstand,
      @NonNull LinearLayout lineUnderstand, @NonNull LinearLayout llBpmContainer,
      @NonNull CustomNumberPicker npPercentage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fragmentUnderstand = fragmentUnderstand;
    this.lineUnderstand = lineUnderstand;
    this.llBpmContainer = llBpmContainer;
    this.npPercentage = npPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpo2WarningAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpo2WarningAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled separately below, once, when
    // asked.
    View root = inflater.inflate(R.layout.fragment_spo2_warning_alert, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpo2WarningAlertBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id holding the failing constant, which the
    // code after the block turns into a name for the exception.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so if the root is not a FrameLayout the cast
      // throws ClassCastException straight away, never reaching the missing-view message.
      FrameLayout fragmentUnderstand = (FrameLayout) rootView;

      id = R.id.line_understand;
      LinearLayout lineUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderstand == null) {
        break missingId;
      }

      id = R.id.ll_bpm_container;
      LinearLayout llBpmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBpmContainer == null) {
        break missingId;
      }

      id = R.id.np_percentage;
      CustomNumberPicker npPercentage = ViewBindings.findChildViewById(rootView, id);
      if (npPercentage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSpo2WarningAlertBinding((FrameLayout) rootView, btnConfirm,
          fragmentUnderstand, lineUnderstand, llBpmContainer, npPercentage, tvTitle);
    }
    // getResourceName yields package:id/entry, so the message shows the full resource name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
