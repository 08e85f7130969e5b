/*
 * Binds the custom_custom_feature_card layout, a MaterialCardView holding a text view and a
 * Guideline. inflate creates the view tree and hands it to bind. bind looks up only copyText and
 * guideline by ID. The helpWhatsapp field is the card root itself, so it needs no lookup and can
 * never be the view reported as missing.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomCustomFeatureCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final Guideline guideline;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root view.
   */
  @NonNull
  public final MaterialCardView helpWhatsapp;

  private CustomCustomFeatureCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView copyText, @NonNull Guideline guideline,
      @NonNull MaterialCardView helpWhatsapp) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.guideline = guideline;
    this.helpWhatsapp = helpWhatsapp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCustomFeatureCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only shapes layout params because attachToRoot is false.
   * Attaching is a separate addView, which needs a non-null parent.
   */
  @NonNull
  public static CustomCustomFeatureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_custom_feature_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCustomFeatureCardBinding bind(@NonNull View rootView) {
    // Only copyText and guideline can trigger the missing-ID exception, checked in that order; id
    // tracks whichever lookup ran last.
    int id;
    missingId: {
      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Takes the root itself rather than searching for it by ID; the cast throws a
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView helpWhatsapp = (MaterialCardView) rootView;

      return new CustomCustomFeatureCardBinding((MaterialCardView) rootView, copyText, guideline,
          helpWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
