/*
 * Binds the address card layout: inflate builds R.layout.custom_address and bind locates a toolbar
 * for actions, a SectionTitleView title, the content container and three text views under a
 * LinearLayout root. Each located view is cast to the field's type, so both an absent ID and a
 * view of the wrong class stop bind. Only a null lookup produces the missing-view message.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.google.android.material.appbar.MaterialToolbar;

public final class CustomAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar found under addressActions; its menu and items come from wherever the binding is
   * used.
   */
  @NonNull
  public final MaterialToolbar addressActions;

  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final LinearLayout placeContent;

  @NonNull
  public final TextView placeDetails;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final SectionTitleView placeTitle;

  /**
   * Private; bind calls it only once all six views are found.
   */
  private CustomAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar addressActions, @NonNull TextView placeAddress,
      @NonNull LinearLayout placeContent, @NonNull TextView placeDetails,
      @NonNull TextView placeName, @NonNull SectionTitleView placeTitle) {
    this.rootView = rootView;
    this.addressActions = addressActions;
    this.placeAddress = placeAddress;
    this.placeContent = placeContent;
    this.placeDetails = placeDetails;
    this.placeName = placeName;
    this.placeTitle = placeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the address layout's own root as the result.
    View root = inflater.inflate(R.layout.custom_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in field order and the first null ends the block, so later IDs are not searched
    // for once one fails.
    missingId: {
      id = R.id.addressActions;
      MaterialToolbar addressActions = ViewBindings.findChildViewById(rootView, id);
      if (addressActions == null) {
        break missingId;
      }

      id = R.id.placeAddress;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.placeContent;
      LinearLayout placeContent = ViewBindings.findChildViewById(rootView, id);
      if (placeContent == null) {
        break missingId;
      }

      id = R.id.placeDetails;
      TextView placeDetails = ViewBindings.findChildViewById(rootView, id);
      if (placeDetails == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.placeTitle;
      // findChildViewById is generic, so the result is cast to SectionTitleView at this
      // assignment; a view with this ID of another class throws ClassCastException here instead of
      // reaching the null check.
      SectionTitleView placeTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new CustomAddressBinding((LinearLayout) rootView, addressActions, placeAddress,
          placeContent, placeDetails, placeName, placeTitle);
    }
    // Builds the message from id, which still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
