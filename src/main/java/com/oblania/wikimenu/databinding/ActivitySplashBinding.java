/*
 * Binds the activity_splash layout, whose root is a ConstraintLayout, to five required views: an
 * error text, a guideline, a retry button, an error container and an image view. inflate
 * constructs the view tree and passes it to bind. bind finds each view by ID and throws on the
 * first gap, so callers never need null checks on the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorExplanation;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final LinearLayout splashErrorLayout;

  @NonNull
  public final AppCompatImageView splashWmImageView;

  /**
   * This is private, so only bind can create a binding, and only after verifying every view.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorExplanation, @NonNull Guideline guideline,
      @NonNull MaterialButton retryButton, @NonNull LinearLayout splashErrorLayout,
      @NonNull AppCompatImageView splashWmImageView) {
    this.rootView = rootView;
    this.errorExplanation = errorExplanation;
    this.guideline = guideline;
    this.retryButton = retryButton;
    this.splashErrorLayout = splashErrorLayout;
    this.splashWmImageView = splashWmImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes get no LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is the splash layout root. The optional
    // attach happens afterwards through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id set to the missing view's ID, and the views
    // after it are skipped.
    missingId: {
      id = R.id.errorExplanation;
      TextView errorExplanation = ViewBindings.findChildViewById(rootView, id);
      if (errorExplanation == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.splashErrorLayout;
      LinearLayout splashErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashErrorLayout == null) {
        break missingId;
      }

      id = R.id.splashWmImageView;
      AppCompatImageView splashWmImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashWmImageView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, errorExplanation, guideline,
          retryButton, splashErrorLayout, splashWmImageView);
    }
    // For example, if errorExplanation and guideline are found but retryButton is not, the message
    // reports retryButton's resource name, and splashErrorLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
