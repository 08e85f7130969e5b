/*
 * Binds the custom_place_info layout, a LinearLayout root with two Chips, a MaterialButton and a
 * TextView, exposed as public final fields. inflate produces the tree and bind fills the fields,
 * constructing the binding only when all four ids resolve, so no field is null afterwards.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class CustomPlaceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip placeAddressChip;

  @NonNull
  public final MaterialButton placeDoneButton;

  @NonNull
  public final Chip placeGeoPointChip;

  /**
   * Typed as TextView, so only TextView members are available through this field without a cast.
   */
  @NonNull
  public final TextView placeNameChip;

  /**
   * Private, so bind is the only producer of instances.
   */
  private CustomPlaceInfoBinding(@NonNull LinearLayout rootView, @NonNull Chip placeAddressChip,
      @NonNull MaterialButton placeDoneButton, @NonNull Chip placeGeoPointChip,
      @NonNull TextView placeNameChip) {
    this.rootView = rootView;
    this.placeAddressChip = placeAddressChip;
    this.placeDoneButton = placeDoneButton;
    this.placeGeoPointChip = placeGeoPointChip;
    this.placeNameChip = placeNameChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.custom_place_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaceInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.placeAddressChip;
      Chip placeAddressChip = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressChip == null) {
        break missingId;
      }

      id = R.id.placeDoneButton;
      MaterialButton placeDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (placeDoneButton == null) {
        break missingId;
      }

      id = R.id.placeGeoPointChip;
      Chip placeGeoPointChip = ViewBindings.findChildViewById(rootView, id);
      if (placeGeoPointChip == null) {
        break missingId;
      }

      id = R.id.placeNameChip;
      TextView placeNameChip = ViewBindings.findChildViewById(rootView, id);
      if (placeNameChip == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a wrong root type surfaces only
      // once every child was found.
      return new CustomPlaceInfoBinding((LinearLayout) rootView, placeAddressChip, placeDoneButton,
          placeGeoPointChip, placeNameChip);
    }
    // id names the first lookup that failed; e.g. without placeGeoPointChip, the message names it
    // and placeNameChip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
