/*
 * Turns the welcome screen layout into typed view references. Either inflate overload builds the
 * tree from R.layout.activity_welcome and passes its root to bind. bind finds each of the nine
 * required children by ID, casts the root to CoordinatorLayout and hands everything to the private
 * constructor. Because the constructor is reached only through bind, a caller either gets a
 * binding whose every field points at a view under the root, or an exception naming the first
 * absent ID.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one inflated welcome layout; all references are final and stay fixed for the life of the
 * binding.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final CheckBox policyCheck;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final LinearLayout signInContent;

  @NonNull
  public final AppCompatImageView signInWmImageView;

  @NonNull
  public final MaterialButton startTeamMember;

  @NonNull
  public final MaterialButton welcomeSignIn;

  @NonNull
  public final MaterialButton welcomeStart;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is set to null.
   */
  private ActivityWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView editLocationScroll, @NonNull CheckBox policyCheck,
      @NonNull LinearLayout policyLayout, @NonNull TextView policyText,
      @NonNull LinearLayout signInContent, @NonNull AppCompatImageView signInWmImageView,
      @NonNull MaterialButton startTeamMember, @NonNull MaterialButton welcomeSignIn,
      @NonNull MaterialButton welcomeStart) {
    this.rootView = rootView;
    this.editLocationScroll = editLocationScroll;
    this.policyCheck = policyCheck;
    this.policyLayout = policyLayout;
    this.policyText = policyText;
    this.signInContent = signInContent;
    this.signInWmImageView = signInWmImageView;
    this.startTeamMember = startTeamMember;
    this.welcomeSignIn = welcomeSignIn;
    this.welcomeStart = welcomeStart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root and not
    // the parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the ID of the lookup in progress. If policyText is absent, id equals
    // R.id.policyText when the break runs, and the message names that resource.
    missingId: {
      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.policyCheck;
      CheckBox policyCheck = ViewBindings.findChildViewById(rootView, id);
      if (policyCheck == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.signInContent;
      LinearLayout signInContent = ViewBindings.findChildViewById(rootView, id);
      if (signInContent == null) {
        break missingId;
      }

      id = R.id.signInWmImageView;
      AppCompatImageView signInWmImageView = ViewBindings.findChildViewById(rootView, id);
      if (signInWmImageView == null) {
        break missingId;
      }

      id = R.id.startTeamMember;
      MaterialButton startTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (startTeamMember == null) {
        break missingId;
      }

      id = R.id.welcomeSignIn;
      MaterialButton welcomeSignIn = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSignIn == null) {
        break missingId;
      }

      id = R.id.welcomeStart;
      MaterialButton welcomeStart = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStart == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException, after all child lookups have
      // passed.
      return new ActivityWelcomeBinding((CoordinatorLayout) rootView, editLocationScroll,
          policyCheck, policyLayout, policyText, signInContent, signInWmImageView, startTeamMember,
          welcomeSignIn, welcomeStart);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
