/*
 * Binds the address-not-found layout, whose root is a ConstraintLayout. inflate builds
 * R.layout.custom_address_not_found and bind finds two action buttons, a guideline, an icon and a
 * message text under that root before building the binding. Any child that cannot be found makes
 * bind throw a NullPointerException with its resource name, so no partial binding is returned.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * All fields are final and set once, from views found by bind.
 */
public final class CustomAddressNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAdjust;

  @NonNull
  public final MaterialButton actionNewSearch;

  /**
   * Guideline is a ConstraintLayout helper view used for positioning; it is still a required
   * child, and bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline notFoundGuideline;

  @NonNull
  public final AppCompatImageView notFoundIcon;

  @NonNull
  public final TextView notFoundMessageText;

  /**
   * Private, so only bind can create an instance.
   */
  private CustomAddressNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAdjust, @NonNull MaterialButton actionNewSearch,
      @NonNull Guideline notFoundGuideline, @NonNull AppCompatImageView notFoundIcon,
      @NonNull TextView notFoundMessageText) {
    this.rootView = rootView;
    this.actionAdjust = actionAdjust;
    this.actionNewSearch = actionNewSearch;
    this.notFoundGuideline = notFoundGuideline;
    this.notFoundIcon = notFoundIcon;
    this.notFoundMessageText = notFoundMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddressNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddressNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.custom_address_not_found, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddressNotFoundBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before each lookup so the error path always refers to the lookup that returned
    // null.
    missingId: {
      id = R.id.actionAdjust;
      MaterialButton actionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (actionAdjust == null) {
        break missingId;
      }

      id = R.id.actionNewSearch;
      MaterialButton actionNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionNewSearch == null) {
        break missingId;
      }

      id = R.id.notFoundGuideline;
      // Bound like any other child; if two views shared this ID, the first one met in the search
      // would be returned.
      Guideline notFoundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (notFoundGuideline == null) {
        break missingId;
      }

      id = R.id.notFoundIcon;
      AppCompatImageView notFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (notFoundIcon == null) {
        break missingId;
      }

      id = R.id.notFoundMessageText;
      TextView notFoundMessageText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundMessageText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new CustomAddressNotFoundBinding((ConstraintLayout) rootView, actionAdjust,
          actionNewSearch, notFoundGuideline, notFoundIcon, notFoundMessageText);
    }
    // getResourceName maps id to the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
