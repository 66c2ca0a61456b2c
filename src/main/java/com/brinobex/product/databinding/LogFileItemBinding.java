/*
 * Wraps the log_file_item layout, whose root is itself the only TextView, so the root and
 * logFileName are the same view object.
 */
package com.brinobex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinobex.product.R;

public final class LogFileItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView logFileName;

  private LogFileItemBinding(@NonNull TextView rootView, @NonNull TextView logFileName) {
    this.rootView = rootView;
    this.logFileName = logFileName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the branch below, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.log_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogFileItemBinding bind(@NonNull View rootView) {
    // The null check gives a named NullPointerException, since the casts below would otherwise let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // logFileName is not looked up by id; it is the root cast to TextView, so a root of any other
    // type throws ClassCastException.
    TextView logFileName = (TextView) rootView;

    return new LogFileItemBinding((TextView) rootView, logFileName);
  }
}
