/*
 * Binds the views of the fragment_record_mood layout to typed fields, so callers reach each child
 * without repeated id lookups. Callers obtain an instance through either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind on a root they already hold.
 * bind looks up every required child under that root in a fixed order, and it either returns a
 * binding whose fields are all set or throws on the first view it cannot find. The instance holds
 * only final references, so after bind returns it never changes.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

/**
 * The constructor is private, so bind is the only way to create an instance, and bind creates one
 * only after every lookup has returned a non-null view.
 */
public final class FragmentRecordMoodBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  private final LinearLayout rootView;

  /**
   * Found under the root by the id btn_record_current_mood.
   */
  public final Button btnRecordCurrentMood;

  /**
   * The eleven image* fields from imageAnxious through imageZen, apart from imageCheck* and
   * imageClose, share one set of eleven mood names with the imageCheck* and tv* groups. A name
   * added to one group has no matching views in the others unless the layout and this class are
   * changed together.
   */
  public final ImageView imageAnxious;

  public final ImageView imageCalm;

  public final ImageView imageChallenge;

  /**
   * This group of eleven imageCheck* fields uses the same mood names as the image* and tv* groups,
   * and each one is looked up by its own image_check_* id.
   */
  public final ImageView imageCheckAnxious;

  public final ImageView imageCheckCalm;

  public final ImageView imageCheckChallenge;

  public final ImageView imageCheckConfused;

  public final ImageView imageCheckExcited;

  public final ImageView imageCheckHappy;

  public final ImageView imageCheckNervous;

  public final ImageView imageCheckPleasant;

  public final ImageView imageCheckSad;

  public final ImageView imageCheckUncomfortable;

  public final ImageView imageCheckZen;

  /**
   * Unlike the mood images, this view has no matching check image or label.
   */
  public final ImageView imageClose;

  public final ImageView imageConfused;

  public final ImageView imageExcited;

  public final ImageView imageHappy;

  public final ImageView imageNervous;

  public final ImageView imagePleasant;

  public final ImageView imageSad;

  public final ImageView imageUncomfortable;

  public final ImageView imageZen;

  /**
   * The id rel_toolbar is also used by the repeat bottom sheet binding, but each lookup searches
   * only below its own root, so the two bindings never return the same view.
   */
  public final RelativeLayout relToolbar;

  /**
   * Bound from text_current_time. This class only stores the reference and never sets its text.
   */
  public final TextView textCurrentTime;

  /**
   * The eleven tv* labels use the same mood names as the image* and imageCheck* groups.
   */
  public final TextView tvAnxious;

  public final TextView tvCalm;

  public final TextView tvChallenge;

  public final TextView tvConfused;

  public final TextView tvExcited;

  public final TextView tvHappy;

  public final TextView tvNervous;

  public final TextView tvPleasant;

  public final TextView tvSad;

  public final TextView tvUncomfortable;

  public final TextView tvZen;

  /**
   * Arguments are assigned by position, and several long runs of them share the type ImageView or
   * TextView. If two of them are swapped, here or in the call at the end of bind, the code still
   * compiles and the fields quietly point at the wrong views.
   */
  private FragmentRecordMoodBinding(LinearLayout rootView, Button btnRecordCurrentMood,
      ImageView imageAnxious, ImageView imageCalm, ImageView imageChallenge,
      ImageView imageCheckAnxious, ImageView imageCheckCalm, ImageView imageCheckChallenge,
      ImageView imageCheckConfused, ImageView imageCheckExcited, ImageView imageCheckHappy,
      ImageView imageCheckNervous, ImageView imageCheckPleasant, ImageView imageCheckSad,
      ImageView imageCheckUncomfortable, ImageView imageCheckZen, ImageView imageClose,
      ImageView imageConfused, ImageView imageExcited, ImageView imageHappy, ImageView imageNervous,
      ImageView imagePleasant, ImageView imageSad, ImageView imageUncomfortable, ImageView imageZen,
      RelativeLayout relToolbar, TextView textCurrentTime, TextView tvAnxious, TextView tvCalm,
      TextView tvChallenge, TextView tvConfused, TextView tvExcited, TextView tvHappy,
      TextView tvNervous, TextView tvPleasant, TextView tvSad, TextView tvUncomfortable,
      TextView tvZen) {
    this.rootView = rootView;
    this.btnRecordCurrentMood = btnRecordCurrentMood;
    this.imageAnxious = imageAnxious;
    this.imageCalm = imageCalm;
    this.imageChallenge = imageChallenge;
    this.imageCheckAnxious = imageCheckAnxious;
    this.imageCheckCalm = imageCheckCalm;
    this.imageCheckChallenge = imageCheckChallenge;
    this.imageCheckConfused = imageCheckConfused;
    this.imageCheckExcited = imageCheckExcited;
    this.imageCheckHappy = imageCheckHappy;
    this.imageCheckNervous = imageCheckNervous;
    this.imageCheckPleasant = imageCheckPleasant;
    this.imageCheckSad = imageCheckSad;
    this.imageCheckUncomfortable = imageCheckUncomfortable;
    this.imageCheckZen = imageCheckZen;
    this.imageClose = imageClose;
    this.imageConfused = imageConfused;
    this.imageExcited = imageExcited;
    this.imageHappy = imageHappy;
    this.imageNervous = imageNervous;
    this.imagePleasant = imagePleasant;
    this.imageSad = imageSad;
    this.imageUncomfortable = imageUncomfortable;
    this.imageZen = imageZen;
    this.relToolbar = relToolbar;
    this.textCurrentTime = textCurrentTime;
    this.tvAnxious = tvAnxious;
    this.tvCalm = tvCalm;
    this.tvChallenge = tvChallenge;
    this.tvConfused = tvConfused;
    this.tvExcited = tvExcited;
    this.tvHappy = tvHappy;
    this.tvNervous = tvNervous;
    this.tvPleasant = tvPleasant;
    this.tvSad = tvSad;
    this.tvUncomfortable = tvUncomfortable;
    this.tvZen = tvZen;
  }

  /**
   * The override narrows the return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout parameters are not resolved against any container,
   * and the view is left unattached.
   */
  public static FragmentRecordMoodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is passed so that the root's layout parameters are built for that container. The root
   * is attached only when attachToParent is true.
   */
  public static FragmentRecordMoodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_record_mood, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRecordMoodBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below, and
    // id still holds the id whose lookup failed. For example, if image_calm is absent, id stays at
    // AppResources.id.image_calm, none of the later lookups run, and the message names image_calm
    // even when later views are missing too.
    missingId: {
      // Lookups run in the order of the field list, and each one stops at its first null. A view
      // that is present but sits after a missing one is therefore never looked up.
      id = AppResources.id.btn_record_current_mood;
      Button btnRecordCurrentMood = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordCurrentMood == null) {
        break missingId;
      }

      id = AppResources.id.image_anxious;
      ImageView imageAnxious = ViewBindings.findChildViewById(rootView, id);
      if (imageAnxious == null) {
        break missingId;
      }

      id = AppResources.id.image_calm;
      ImageView imageCalm = ViewBindings.findChildViewById(rootView, id);
      if (imageCalm == null) {
        break missingId;
      }

      id = AppResources.id.image_challenge;
      ImageView imageChallenge = ViewBindings.findChildViewById(rootView, id);
      if (imageChallenge == null) {
        break missingId;
      }

      id = AppResources.id.image_check_anxious;
      ImageView imageCheckAnxious = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckAnxious == null) {
        break missingId;
      }

      id = AppResources.id.image_check_calm;
      ImageView imageCheckCalm = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckCalm == null) {
        break missingId;
      }

      id = AppResources.id.image_check_challenge;
      ImageView imageCheckChallenge = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckChallenge == null) {
        break missingId;
      }

      id = AppResources.id.image_check_confused;
      ImageView imageCheckConfused = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckConfused == null) {
        break missingId;
      }

      id = AppResources.id.image_check_excited;
      ImageView imageCheckExcited = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckExcited == null) {
        break missingId;
      }

      id = AppResources.id.image_check_happy;
      ImageView imageCheckHappy = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckHappy == null) {
        break missingId;
      }

      id = AppResources.id.image_check_nervous;
      ImageView imageCheckNervous = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckNervous == null) {
        break missingId;
      }

      // The ids image_check_Pleasant, image_Pleasant and tv_Pleasant are matched exactly as
      // declared in AppResources.id, so renaming a field does not change what it binds to.
      id = AppResources.id.image_check_Pleasant;
      ImageView imageCheckPleasant = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckPleasant == null) {
        break missingId;
      }

      id = AppResources.id.image_check_sad;
      ImageView imageCheckSad = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckSad == null) {
        break missingId;
      }

      id = AppResources.id.image_check_uncomfortable;
      ImageView imageCheckUncomfortable = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckUncomfortable == null) {
        break missingId;
      }

      id = AppResources.id.image_check_zen;
      ImageView imageCheckZen = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckZen == null) {
        break missingId;
      }

      id = AppResources.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = AppResources.id.image_confused;
      ImageView imageConfused = ViewBindings.findChildViewById(rootView, id);
      if (imageConfused == null) {
        break missingId;
      }

      id = AppResources.id.image_excited;
      ImageView imageExcited = ViewBindings.findChildViewById(rootView, id);
      if (imageExcited == null) {
        break missingId;
      }

      id = AppResources.id.image_happy;
      ImageView imageHappy = ViewBindings.findChildViewById(rootView, id);
      if (imageHappy == null) {
        break missingId;
      }

      id = AppResources.id.image_nervous;
      ImageView imageNervous = ViewBindings.findChildViewById(rootView, id);
      if (imageNervous == null) {
        break missingId;
      }

      id = AppResources.id.image_Pleasant;
      ImageView imagePleasant = ViewBindings.findChildViewById(rootView, id);
      if (imagePleasant == null) {
        break missingId;
      }

      id = AppResources.id.image_sad;
      ImageView imageSad = ViewBindings.findChildViewById(rootView, id);
      if (imageSad == null) {
        break missingId;
      }

      id = AppResources.id.image_uncomfortable;
      ImageView imageUncomfortable = ViewBindings.findChildViewById(rootView, id);
      if (imageUncomfortable == null) {
        break missingId;
      }

      id = AppResources.id.image_zen;
      ImageView imageZen = ViewBindings.findChildViewById(rootView, id);
      if (imageZen == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.text_current_time;
      TextView textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_anxious;
      TextView tvAnxious = ViewBindings.findChildViewById(rootView, id);
      if (tvAnxious == null) {
        break missingId;
      }

      id = AppResources.id.tv_calm;
      TextView tvCalm = ViewBindings.findChildViewById(rootView, id);
      if (tvCalm == null) {
        break missingId;
      }

      id = AppResources.id.tv_challenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = AppResources.id.tv_confused;
      TextView tvConfused = ViewBindings.findChildViewById(rootView, id);
      if (tvConfused == null) {
        break missingId;
      }

      id = AppResources.id.tv_excited;
      TextView tvExcited = ViewBindings.findChildViewById(rootView, id);
      if (tvExcited == null) {
        break missingId;
      }

      id = AppResources.id.tv_happy;
      TextView tvHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvHappy == null) {
        break missingId;
      }

      id = AppResources.id.tv_nervous;
      TextView tvNervous = ViewBindings.findChildViewById(rootView, id);
      if (tvNervous == null) {
        break missingId;
      }

      id = AppResources.id.tv_Pleasant;
      TextView tvPleasant = ViewBindings.findChildViewById(rootView, id);
      if (tvPleasant == null) {
        break missingId;
      }

      id = AppResources.id.tv_sad;
      TextView tvSad = ViewBindings.findChildViewById(rootView, id);
      if (tvSad == null) {
        break missingId;
      }

      id = AppResources.id.tv_uncomfortable;
      TextView tvUncomfortable = ViewBindings.findChildViewById(rootView, id);
      if (tvUncomfortable == null) {
        break missingId;
      }

      id = AppResources.id.tv_zen;
      TextView tvZen = ViewBindings.findChildViewById(rootView, id);
      if (tvZen == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. If the layout's root element is not a
      // LinearLayout, the call ends in ClassCastException rather than the missing-view error.
      return new FragmentRecordMoodBinding((LinearLayout) rootView, btnRecordCurrentMood,
          imageAnxious, imageCalm, imageChallenge, imageCheckAnxious, imageCheckCalm,
          imageCheckChallenge, imageCheckConfused, imageCheckExcited, imageCheckHappy,
          imageCheckNervous, imageCheckPleasant, imageCheckSad, imageCheckUncomfortable,
          imageCheckZen, imageClose, imageConfused, imageExcited, imageHappy, imageNervous,
          imagePleasant, imageSad, imageUncomfortable, imageZen, relToolbar, textCurrentTime,
          tvAnxious, tvCalm, tvChallenge, tvConfused, tvExcited, tvHappy, tvNervous, tvPleasant,
          tvSad, tvUncomfortable, tvZen);
    }
    // This point is reached only through a break, and getResourceName turns the numeric id into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
