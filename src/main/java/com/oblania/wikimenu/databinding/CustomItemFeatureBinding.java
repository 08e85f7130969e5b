/*
 * Binds the custom_item_feature layout, a LinearLayout holding a title, a message, an icon, an
 * icon card and a divider. Each inflate overload ends in bind, which resolves the five children by
 * ID in turn. It either returns a binding holding them all with the root, or throws a
 * NullPointerException naming the first missing ID. Instances come only from bind, as the
 * constructor is private.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomItemFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type that carries this ID satisfies the lookup.
   */
  @NonNull
  public final View featureDivider;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final MaterialCardView featureIconCard;

  @NonNull
  public final TextView featureMessage;

  @NonNull
  public final TextView featureTitle;

  private CustomItemFeatureBinding(@NonNull LinearLayout rootView, @NonNull View featureDivider,
      @NonNull AppCompatImageView featureIcon, @NonNull MaterialCardView featureIconCard,
      @NonNull TextView featureMessage, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureDivider = featureDivider;
    this.featureIcon = featureIcon;
    this.featureIconCard = featureIconCard;
    this.featureMessage = featureMessage;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row that is attached to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false, so the row and not the
    // parent comes back as the root.
    View root = inflater.inflate(R.layout.custom_item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featureDivider;
      View featureDivider = ViewBindings.findChildViewById(rootView, id);
      if (featureDivider == null) {
        break missingId;
      }

      id = R.id.featureIcon;
      AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      // featureIconCard is looked up separately from featureIcon, and each needs its own ID in the
      // layout.
      id = R.id.featureIconCard;
      MaterialCardView featureIconCard = ViewBindings.findChildViewById(rootView, id);
      if (featureIconCard == null) {
        break missingId;
      }

      id = R.id.featureMessage;
      TextView featureMessage = ViewBindings.findChildViewById(rootView, id);
      if (featureMessage == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so every public field of the result
      // is set.
      return new CustomItemFeatureBinding((LinearLayout) rootView, featureDivider, featureIcon,
          featureIconCard, featureMessage, featureTitle);
    }
    // With featureMessage missing, for example, the message ends in that ID's resource name and
    // the later featureTitle lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
