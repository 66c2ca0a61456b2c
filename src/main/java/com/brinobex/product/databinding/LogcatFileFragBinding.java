/*
 * Inflates or wraps the logcat_file_frag layout, whose FrameLayout root holds a RecyclerView list
 * and a TextView nullLay. Both inflate overloads pass through bind, which looks up list and then
 * null_lay and stops at the first one that is missing.
 */
package com.brinobex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brinobex.product.R;

public final class LogcatFileFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nullLay;

  private LogcatFileFragBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView nullLay) {
    this.rootView = rootView;
    this.list = list;
    this.nullLay = nullLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogcatFileFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogcatFileFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.logcat_file_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogcatFileFragBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to one error path; id still holds the last id
    // searched, so a layout missing only null_lay reports null_lay.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.null_lay;
      TextView nullLay = (TextView) rootView.findViewById(id);
      if (nullLay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new LogcatFileFragBinding((FrameLayout) rootView, list, nullLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
