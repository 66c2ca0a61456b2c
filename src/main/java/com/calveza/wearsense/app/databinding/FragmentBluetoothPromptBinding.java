/*
 * Binds the Bluetooth prompt layout, a RelativeLayout root holding a toolbar, a close image, a
 * go-to-settings button and a got-it text. inflate builds the tree and delegates to bind. bind
 * resolves the four children in order and throws a NullPointerException carrying the resource name
 * of the first missing id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.R;

public final class FragmentBluetoothPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoToSetting;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView tvGotIt;

  private FragmentBluetoothPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoToSetting, @NonNull ImageView imageClose,
      @NonNull RelativeLayout relToolbar, @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.btnGoToSetting = btnGoToSetting;
    this.imageClose = imageClose;
    this.relToolbar = relToolbar;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any parent
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true requires it to be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bluetooth_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothPromptBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If tv_got_it is the only missing view, the three earlier lookups succeed and the message
      // names tv_got_it.
      id = R.id.btn_go_to_setting;
      Button btnGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSetting == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentBluetoothPromptBinding((RelativeLayout) rootView, btnGoToSetting,
          imageClose, relToolbar, tvGotIt);
    }
    // Reached only through a break, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
