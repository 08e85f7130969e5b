/*
 * Binds the action card layout. inflate builds it from R.layout.custom_action, and bind gathers
 * the three required children plus the card root into a CustomActionBinding. The root itself also
 * fills actionParentCard, so those two fields always refer to the same MaterialCardView.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomActionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView. It is set from the root directly, because findChildViewById searches
   * only below the view it is given and would never match the root.
   */
  @NonNull
  public final MaterialCardView actionParentCard;

  @NonNull
  public final TextView actionSubtitleText;

  @NonNull
  public final ImageView actionTitleImage;

  @NonNull
  public final TextView actionTitleText;

  private CustomActionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView actionParentCard, @NonNull TextView actionSubtitleText,
      @NonNull ImageView actionTitleImage, @NonNull TextView actionTitleText) {
    this.rootView = rootView;
    this.actionParentCard = actionParentCard;
    this.actionSubtitleText = actionSubtitleText;
    this.actionTitleImage = actionTitleImage;
    this.actionTitleText = actionTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is added to it afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The card is the root, so it is cast instead of searched for; a root of another type throws
      // ClassCastException before any child lookup.
      MaterialCardView actionParentCard = (MaterialCardView) rootView;

      id = R.id.actionSubtitleText;
      TextView actionSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitleText == null) {
        break missingId;
      }

      id = R.id.actionTitleImage;
      ImageView actionTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleImage == null) {
        break missingId;
      }

      id = R.id.actionTitleText;
      TextView actionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleText == null) {
        break missingId;
      }

      // Both the first and second arguments are the same card instance.
      return new CustomActionBinding((MaterialCardView) rootView, actionParentCard,
          actionSubtitleText, actionTitleImage, actionTitleText);
    }
    // id still holds the ID that failed, which gives e.g. the actionTitleImage resource name if
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
