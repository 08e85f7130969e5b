/*
 * Binds the custom_feature layout, a LinearLayout with an icon image and a text view, and exposes
 * both as fields. Each inflate overload inflates the layout and passes the view to bind. bind
 * looks up the icon and then the text by ID, and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class CustomFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final TextView featureText;

  private CustomFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView featureIcon, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent given to the inflater only supplies layout params since attachToRoot is false.
   * addView attaches the view afterwards when attachToParent is true, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static CustomFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFeatureBinding bind(@NonNull View rootView) {
    // featureIcon is looked up before featureText; with both missing, the exception names
    // featureIcon.
    int id;
    missingId: {
      id = R.id.featureIcon;
      AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.featureText;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new CustomFeatureBinding((LinearLayout) rootView, featureIcon, featureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
