/*
 * Binds the custom_place layout, a LinearLayout root with eight children: five TextInputEditText
 * fields, one TextInputLayout and two app views, EditPhoneView and InfoWithActionView. Each
 * inflate overload produces a view tree and passes it to bind, which finds the children by id one
 * after another and builds the binding only if every one exists. Callers then read the public
 * final fields directly; none can be null, since the constructor is reachable only from bind.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.EditPhoneView;
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText placeAddressEdit;

  @NonNull
  public final TextInputEditText placeDetailsEdit;

  @NonNull
  public final TextInputLayout placeDetailsInput;

  @NonNull
  public final TextInputEditText placeLatitudeEdit;

  @NonNull
  public final TextInputEditText placeLongitudeEdit;

  @NonNull
  public final TextInputEditText placeNameEdit;

  /**
   * An app view, not a platform widget; bind checks only that a view with this id exists, and its
   * type through the assignment cast.
   */
  @NonNull
  public final EditPhoneView placePhoneEdit;

  @NonNull
  public final InfoWithActionView placeSearchInfo;

  private CustomPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText placeAddressEdit, @NonNull TextInputEditText placeDetailsEdit,
      @NonNull TextInputLayout placeDetailsInput, @NonNull TextInputEditText placeLatitudeEdit,
      @NonNull TextInputEditText placeLongitudeEdit, @NonNull TextInputEditText placeNameEdit,
      @NonNull EditPhoneView placePhoneEdit, @NonNull InfoWithActionView placeSearchInfo) {
    this.rootView = rootView;
    this.placeAddressEdit = placeAddressEdit;
    this.placeDetailsEdit = placeDetailsEdit;
    this.placeDetailsInput = placeDetailsInput;
    this.placeLatitudeEdit = placeLatitudeEdit;
    this.placeLongitudeEdit = placeLongitudeEdit;
    this.placeNameEdit = placeNameEdit;
    this.placePhoneEdit = placePhoneEdit;
    this.placeSearchInfo = placeSearchInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attachment, if asked for, happens through
    // parent.addView below, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.custom_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.placeAddressEdit;
      // Lookups follow a fixed order, and id is reassigned before each, which is what lets the
      // failure path name the right view.
      TextInputEditText placeAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressEdit == null) {
        break missingId;
      }

      id = R.id.placeDetailsEdit;
      TextInputEditText placeDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsEdit == null) {
        break missingId;
      }

      id = R.id.placeDetailsInput;
      TextInputLayout placeDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsInput == null) {
        break missingId;
      }

      id = R.id.placeLatitudeEdit;
      TextInputEditText placeLatitudeEdit = ViewBindings.findChildViewById(rootView, id);
      if (placeLatitudeEdit == null) {
        break missingId;
      }

      id = R.id.placeLongitudeEdit;
      TextInputEditText placeLongitudeEdit = ViewBindings.findChildViewById(rootView, id);
      if (placeLongitudeEdit == null) {
        break missingId;
      }

      id = R.id.placeNameEdit;
      TextInputEditText placeNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (placeNameEdit == null) {
        break missingId;
      }

      id = R.id.placePhoneEdit;
      // The generic result is cast at this assignment, so a view with this id that is not an
      // EditPhoneView raises ClassCastException rather than a missing-view error.
      EditPhoneView placePhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (placePhoneEdit == null) {
        break missingId;
      }

      id = R.id.placeSearchInfo;
      InfoWithActionView placeSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchInfo == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all eight children are found; a root of another type
      // throws ClassCastException here.
      return new CustomPlaceBinding((LinearLayout) rootView, placeAddressEdit, placeDetailsEdit,
          placeDetailsInput, placeLatitudeEdit, placeLongitudeEdit, placeNameEdit, placePhoneEdit,
          placeSearchInfo);
    }
    // Reached only via break; e.g. with placeLatitudeEdit absent, id names it, and
    // placeLongitudeEdit, placeNameEdit, placePhoneEdit and placeSearchInfo are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
