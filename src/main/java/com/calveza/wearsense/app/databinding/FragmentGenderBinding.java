/*
 * Binds the fragment_gender layout to an object that holds typed, non-null references to its
 * views, so callers use fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each required view and calls the private constructor,
 * and it can also be used on a tree inflated elsewhere. The root must be a ScrollView and also
 * serves as scrollContainer. If any required view is absent, bind throws instead of returning, so
 * every field of a returned binding is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.RadioCheckBox;

public final class FragmentGenderBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioCheckBox cbFemale;

  @NonNull
  public final RadioCheckBox cbMale;

  @NonNull
  public final RadioCheckBox cbOther;

  @NonNull
  public final LinearLayout lineChangeNickname;

  @NonNull
  public final RelativeLayout relFemale;

  @NonNull
  public final RelativeLayout relMale;

  @NonNull
  public final RelativeLayout relOther;

  @NonNull
  public final ConstraintLayout relToolbar;

  /**
   * Not found by id: bind stores the root view here too, so this is the same object as rootView.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentGenderBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull Button btnConfirm, @NonNull RadioCheckBox cbFemale, @NonNull RadioCheckBox cbMale,
      @NonNull RadioCheckBox cbOther, @NonNull LinearLayout lineChangeNickname,
      @NonNull RelativeLayout relFemale, @NonNull RelativeLayout relMale,
      @NonNull RelativeLayout relOther, @NonNull ConstraintLayout relToolbar,
      @NonNull ScrollView scrollContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnConfirm = btnConfirm;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.cbOther = cbOther;
    this.lineChangeNickname = lineChangeNickname;
    this.relFemale = relFemale;
    this.relMale = relMale;
    this.relOther = relOther;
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
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does the attaching; a null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first missing view stops them, so if both btn_confirm and
   * title were absent, the message would name only btn_confirm. A rootView that is not a
   * ScrollView makes the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and continues at the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.cb_Female;
      RadioCheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = AppResources.id.cb_Male;
      RadioCheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = AppResources.id.cb_Other;
      RadioCheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = AppResources.id.line_change_nickname;
      LinearLayout lineChangeNickname = ViewBindings.findChildViewById(rootView, id);
      if (lineChangeNickname == null) {
        break missingId;
      }

      id = AppResources.id.rel_Female;
      RelativeLayout relFemale = ViewBindings.findChildViewById(rootView, id);
      if (relFemale == null) {
        break missingId;
      }

      id = AppResources.id.rel_Male;
      RelativeLayout relMale = ViewBindings.findChildViewById(rootView, id);
      if (relMale == null) {
        break missingId;
      }

      id = AppResources.id.rel_Other;
      RelativeLayout relOther = ViewBindings.findChildViewById(rootView, id);
      if (relOther == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup, no null check, and id is not
      // reassigned.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentGenderBinding((ScrollView) rootView, backButton, btnConfirm, cbFemale,
          cbMale, cbOther, lineChangeNickname, relFemale, relMale, relOther, relToolbar,
          scrollContainer, title);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
