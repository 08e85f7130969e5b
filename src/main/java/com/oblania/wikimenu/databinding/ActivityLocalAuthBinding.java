/*
 * Gives typed, non-null access to the eight views of the activity_local_auth layout under a
 * CoordinatorLayout root: four Button titles, a help text, a progress bar, a
 * MaterialButtonToggleGroup and a toolbar. The inflate overloads produce the tree and hand it to
 * bind. bind resolves every child by ID in declaration order and throws on the first absent one,
 * so code holding an instance can use any field without null checks.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityLocalAuthBinding implements ViewBinding {
  /**
   * Private; callers obtain it through getRoot, which returns it as CoordinatorLayout rather than
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button authLocalForgotTitle;

  @NonNull
  public final TextView authLocalHelpText;

  @NonNull
  public final ProgressBar authLocalProgress;

  @NonNull
  public final Button authLocalResetTitle;

  @NonNull
  public final Button authLocalSignInTitle;

  @NonNull
  public final Button authLocalSignUpTitle;

  @NonNull
  public final MaterialButtonToggleGroup authLocalToggleButton;

  @NonNull
  public final MaterialToolbar authLocalToolbar;

  private ActivityLocalAuthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button authLocalForgotTitle, @NonNull TextView authLocalHelpText,
      @NonNull ProgressBar authLocalProgress, @NonNull Button authLocalResetTitle,
      @NonNull Button authLocalSignInTitle, @NonNull Button authLocalSignUpTitle,
      @NonNull MaterialButtonToggleGroup authLocalToggleButton,
      @NonNull MaterialToolbar authLocalToolbar) {
    this.rootView = rootView;
    this.authLocalForgotTitle = authLocalForgotTitle;
    this.authLocalHelpText = authLocalHelpText;
    this.authLocalProgress = authLocalProgress;
    this.authLocalResetTitle = authLocalResetTitle;
    this.authLocalSignInTitle = authLocalSignInTitle;
    this.authLocalSignUpTitle = authLocalSignUpTitle;
    this.authLocalToggleButton = authLocalToggleButton;
    this.authLocalToolbar = authLocalToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then has no container
    // layout params until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent, when present, only supplies layout
    // params. attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_local_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each id assignment precedes its lookup, so the shared variable tracks progress: if the
    // toggle group is absent, the six earlier views have resolved and id is left at
    // R.id.authLocalToggleButton.
    missingId: {
      id = R.id.authLocalForgotTitle;
      // The four title Buttons share one type, so only their distinct IDs keep them from being
      // bound to the wrong field.
      Button authLocalForgotTitle = ViewBindings.findChildViewById(rootView, id);
      if (authLocalForgotTitle == null) {
        break missingId;
      }

      id = R.id.authLocalHelpText;
      TextView authLocalHelpText = ViewBindings.findChildViewById(rootView, id);
      if (authLocalHelpText == null) {
        break missingId;
      }

      id = R.id.authLocalProgress;
      ProgressBar authLocalProgress = ViewBindings.findChildViewById(rootView, id);
      if (authLocalProgress == null) {
        break missingId;
      }

      id = R.id.authLocalResetTitle;
      Button authLocalResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (authLocalResetTitle == null) {
        break missingId;
      }

      id = R.id.authLocalSignInTitle;
      Button authLocalSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignInTitle == null) {
        break missingId;
      }

      id = R.id.authLocalSignUpTitle;
      Button authLocalSignUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignUpTitle == null) {
        break missingId;
      }

      id = R.id.authLocalToggleButton;
      MaterialButtonToggleGroup authLocalToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (authLocalToggleButton == null) {
        break missingId;
      }

      id = R.id.authLocalToolbar;
      MaterialToolbar authLocalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authLocalToolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; the four Button
      // arguments would compile in any order, so swapping them would misbind them without any
      // error.
      return new ActivityLocalAuthBinding((CoordinatorLayout) rootView, authLocalForgotTitle,
          authLocalHelpText, authLocalProgress, authLocalResetTitle, authLocalSignInTitle,
          authLocalSignUpTitle, authLocalToggleButton, authLocalToolbar);
    }
    // Resolves the integer ID to its package:id/name form, giving a readable name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
