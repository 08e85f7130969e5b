/*
 * Binds the custom_place_address layout: a ConstraintLayout root and nine children, among them
 * text views, two Chips, two FloatingActionButtons and a nested ConstraintLayout, all exposed as
 * public typed fields. inflate creates the tree and defers to bind, which looks each id up in a
 * fixed order and calls the private constructor only when all nine are present. A missing id ends
 * the whole bind with an exception naming that id, so callers never see a partly filled binding.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CustomPlaceAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView placeAddress;

  /**
   * A ConstraintLayout found by id below the root, a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout placeAddressActions;

  @NonNull
  public final TextView placeDetails;

  @NonNull
  public final FloatingActionButton placeEditAddressAction;

  @NonNull
  public final TextView placeEmpty;

  @NonNull
  public final Chip placeGeopoint;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final Chip placePhone;

  @NonNull
  public final FloatingActionButton placeRemoveAction;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private CustomPlaceAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView placeAddress, @NonNull ConstraintLayout placeAddressActions,
      @NonNull TextView placeDetails, @NonNull FloatingActionButton placeEditAddressAction,
      @NonNull TextView placeEmpty, @NonNull Chip placeGeopoint, @NonNull TextView placeName,
      @NonNull Chip placePhone, @NonNull FloatingActionButton placeRemoveAction) {
    this.rootView = rootView;
    this.placeAddress = placeAddress;
    this.placeAddressActions = placeAddressActions;
    this.placeDetails = placeDetails;
    this.placeEditAddressAction = placeEditAddressAction;
    this.placeEmpty = placeEmpty;
    this.placeGeopoint = placeGeopoint;
    this.placeName = placeName;
    this.placePhone = placePhone;
    this.placeRemoveAction = placeRemoveAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CustomPlaceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only lends layout params, and
    // the explicit addView below does the attaching, failing with NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.custom_place_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaceAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.placeAddress;
      // The generic lookup casts its result unchecked, so a view with this id but of another class
      // throws ClassCastException at this assignment instead of breaking out.
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.placeAddressActions;
      ConstraintLayout placeAddressActions = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressActions == null) {
        break missingId;
      }

      id = R.id.placeDetails;
      TextView placeDetails = ViewBindings.findChildViewById(rootView, id);
      if (placeDetails == null) {
        break missingId;
      }

      id = R.id.placeEditAddressAction;
      FloatingActionButton placeEditAddressAction = ViewBindings.findChildViewById(rootView, id);
      if (placeEditAddressAction == null) {
        break missingId;
      }

      id = R.id.placeEmpty;
      TextView placeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (placeEmpty == null) {
        break missingId;
      }

      id = R.id.placeGeopoint;
      Chip placeGeopoint = ViewBindings.findChildViewById(rootView, id);
      if (placeGeopoint == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.placePhone;
      Chip placePhone = ViewBindings.findChildViewById(rootView, id);
      if (placePhone == null) {
        break missingId;
      }

      id = R.id.placeRemoveAction;
      FloatingActionButton placeRemoveAction = ViewBindings.findChildViewById(rootView, id);
      if (placeRemoveAction == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is only reported after all nine children
      // were found.
      return new CustomPlaceAddressBinding((ConstraintLayout) rootView, placeAddress,
          placeAddressActions, placeDetails, placeEditAddressAction, placeEmpty, placeGeopoint,
          placeName, placePhone, placeRemoveAction);
    }
    // id was overwritten before each lookup, so it names the first absent child; with placeEmpty
    // missing, the message names placeEmpty, and placeGeopoint, placeName, placePhone and
    // placeRemoveAction are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
