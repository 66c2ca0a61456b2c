/*
 * Binds the change-nickname layout, whose root is a ScrollView, to typed fields for its back
 * button, save button, nickname field, container, toolbar and title. inflate builds the tree and
 * calls bind, which looks up the children in a fixed order. bind either builds the binding or
 * throws, naming the first missing ID. scrollContainer and the private root are the same object,
 * because bind takes it from the root instead of searching for it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class FragmentChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout lineChangeNickname;

  @NonNull
  public final ConstraintLayout relToolbar;

  /**
   * Refers to the same ScrollView that rootView holds and getRoot returns.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all six child lookups succeed and the root has been cast.
   */
  private FragmentChangeNicknameBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull Button btnSaveChanges, @NonNull EditText etNickname,
      @NonNull LinearLayout lineChangeNickname, @NonNull ConstraintLayout relToolbar,
      @NonNull ScrollView scrollContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSaveChanges = btnSaveChanges;
    this.etNickname = etNickname;
    this.lineChangeNickname = lineChangeNickname;
    this.relToolbar = relToolbar;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. A true attachToParent then needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(AppResources.layout.fragment_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNicknameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each lookup records its ID first, so a break leaves id on the first view not found. For
    // example, a missing et_nickname ends the search before line_change_nickname, rel_toolbar and
    // title are tried.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_save_changes;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = AppResources.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = AppResources.id.line_change_nickname;
      LinearLayout lineChangeNickname = ViewBindings.findChildViewById(rootView, id);
      if (lineChangeNickname == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the container comes from casting the
      // root itself. This cast runs before the title lookup, so a root that is not a ScrollView
      // throws ClassCastException even when title is also missing.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChangeNicknameBinding((ScrollView) rootView, backButton, btnSaveChanges,
          etNickname, lineChangeNickname, relToolbar, scrollContainer, title);
    }
    // The message carries the full resource name of the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
