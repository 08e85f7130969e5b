/*
 * Wraps the activity_signin layout in a binding with nine required views: two guidelines, a
 * content container, two request buttons, a chip label, a toolbar, a progress bar and an image
 * view. The path is inflate, then bind, then the private constructor. bind stops at the first
 * child ID it cannot find and reports that ID in a NullPointerException, so a returned binding
 * always has every field set.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot, typed as a CoordinatorLayout to match the layout
   * root that bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineLogin;

  @NonNull
  public final LinearLayout signInContent;

  @NonNull
  public final MaterialButton signInEmailRequestButton;

  @NonNull
  public final MaterialButton signInGoogleRequestButton;

  @NonNull
  public final Chip signInLabel;

  @NonNull
  public final MaterialToolbar signInToolbar;

  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final AppCompatImageView splashWmImageView;

  /**
   * Keeping this private means no binding can exist with a view left null.
   */
  private ActivitySigninBinding(@NonNull CoordinatorLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guidelineLogin, @NonNull LinearLayout signInContent,
      @NonNull MaterialButton signInEmailRequestButton,
      @NonNull MaterialButton signInGoogleRequestButton, @NonNull Chip signInLabel,
      @NonNull MaterialToolbar signInToolbar, @NonNull ProgressBar splashProgressBar,
      @NonNull AppCompatImageView splashWmImageView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineLogin = guidelineLogin;
    this.signInContent = signInContent;
    this.signInEmailRequestButton = signInEmailRequestButton;
    this.signInGoogleRequestButton = signInGoogleRequestButton;
    this.signInLabel = signInLabel;
    this.signInToolbar = signInToolbar;
    this.splashProgressBar = splashProgressBar;
    this.splashWmImageView = splashWmImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither supplies a parent nor attaches, so the caller adds getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root itself. If the
    // inflater attached it, the call would return the parent instead and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when any check breaks out here, the code after the
    // block knows exactly which view was absent.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineLogin;
      Guideline guidelineLogin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogin == null) {
        break missingId;
      }

      id = R.id.signInContent;
      LinearLayout signInContent = ViewBindings.findChildViewById(rootView, id);
      if (signInContent == null) {
        break missingId;
      }

      id = R.id.signInEmailRequestButton;
      MaterialButton signInEmailRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailRequestButton == null) {
        break missingId;
      }

      id = R.id.signInGoogleRequestButton;
      MaterialButton signInGoogleRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogleRequestButton == null) {
        break missingId;
      }

      id = R.id.signInLabel;
      Chip signInLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInLabel == null) {
        break missingId;
      }

      id = R.id.signInToolbar;
      MaterialToolbar signInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInToolbar == null) {
        break missingId;
      }

      // This lookup runs only after the seven before it succeed, because each null check leaves
      // the block at once.
      id = R.id.splashProgressBar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.splashWmImageView;
      AppCompatImageView splashWmImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashWmImageView == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws a ClassCastException even when
      // all nine views were found.
      return new ActivitySigninBinding((CoordinatorLayout) rootView, guideline, guidelineLogin,
          signInContent, signInEmailRequestButton, signInGoogleRequestButton, signInLabel,
          signInToolbar, splashProgressBar, splashWmImageView);
    }
    // For example, if only splashWmImageView is missing, the eight earlier lookups pass and the
    // exception names the resource entry for splashWmImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
