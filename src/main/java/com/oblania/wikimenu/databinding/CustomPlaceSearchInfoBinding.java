/*
 * Gives typed access to the twelve views of the custom_place_search_info layout, whose root is a
 * LinearLayout. Both inflate overloads hand the new tree to bind, which finds each view by id. It
 * builds the object only when every one is present; otherwise it throws with the resource name of
 * the first absent id. The name, address and details entries are each bound twice, once as a
 * TextInputLayout and once as a TextInputEditText, so callers hold both the input container and
 * the editable field.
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
import com.oblania.wikimenu.ui.custom.EditPhoneView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomPlaceSearchInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; its LinearLayout type is enforced by the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, so only TextView methods are available on it without a further
   * cast.
   */
  @NonNull
  public final TextView placeAddressChip;

  @NonNull
  public final TextInputEditText placeAddressEditText;

  @NonNull
  public final TextInputLayout placeAddressInput;

  @NonNull
  public final TextInputEditText placeDetailsEditText;

  @NonNull
  public final TextInputLayout placeDetailsInput;

  @NonNull
  public final MaterialButton placeDoneAction;

  @NonNull
  public final FloatingActionButton placeEditAddressAction;

  @NonNull
  public final MaterialButton placeEditGeopointAction;

  @NonNull
  public final Chip placeGeoPointChip;

  @NonNull
  public final TextInputEditText placeNameEditText;

  @NonNull
  public final TextInputLayout placeNameInput;

  @NonNull
  public final EditPhoneView placePhoneView;

  /**
   * Private so the only way to obtain an instance is bind, after every view has been found.
   */
  private CustomPlaceSearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView placeAddressChip, @NonNull TextInputEditText placeAddressEditText,
      @NonNull TextInputLayout placeAddressInput,
      @NonNull TextInputEditText placeDetailsEditText,
      @NonNull TextInputLayout placeDetailsInput, @NonNull MaterialButton placeDoneAction,
      @NonNull FloatingActionButton placeEditAddressAction,
      @NonNull MaterialButton placeEditGeopointAction, @NonNull Chip placeGeoPointChip,
      @NonNull TextInputEditText placeNameEditText, @NonNull TextInputLayout placeNameInput,
      @NonNull EditPhoneView placePhoneView) {
    this.rootView = rootView;
    this.placeAddressChip = placeAddressChip;
    this.placeAddressEditText = placeAddressEditText;
    this.placeAddressInput = placeAddressInput;
    this.placeDetailsEditText = placeDetailsEditText;
    this.placeDetailsInput = placeDetailsInput;
    this.placeDoneAction = placeDoneAction;
    this.placeEditAddressAction = placeEditAddressAction;
    this.placeEditGeopointAction = placeEditGeopointAction;
    this.placeGeoPointChip = placeGeoPointChip;
    this.placeNameEditText = placeNameEditText;
    this.placeNameInput = placeNameInput;
    this.placePhoneView = placePhoneView;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the tree gets no container layout params and
   * stays detached.
   */
  @NonNull
  public static CustomPlaceSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a non-null parent only supplies layout params; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.custom_place_search_info, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be in parent when bind throws for a missing view, because the attach
    // happens first.
    return bind(root);
  }

  @NonNull
  public static CustomPlaceSearchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The id variable is updated before each search, so a break leaves it at the first missing id,
    // and no later view is searched. Example: if the first eight views are found and
    // placeGeoPointChip is not, the message names placeGeoPointChip, and placeNameEditText is
    // never looked up.
    missingId: {
      id = R.id.placeAddressChip;
      TextView placeAddressChip = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressChip == null) {
        break missingId;
      }

      id = R.id.placeAddressEditText;
      TextInputEditText placeAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressEditText == null) {
        break missingId;
      }

      id = R.id.placeAddressInput;
      TextInputLayout placeAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressInput == null) {
        break missingId;
      }

      id = R.id.placeDetailsEditText;
      TextInputEditText placeDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsEditText == null) {
        break missingId;
      }

      id = R.id.placeDetailsInput;
      TextInputLayout placeDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (placeDetailsInput == null) {
        break missingId;
      }

      id = R.id.placeDoneAction;
      MaterialButton placeDoneAction = ViewBindings.findChildViewById(rootView, id);
      if (placeDoneAction == null) {
        break missingId;
      }

      id = R.id.placeEditAddressAction;
      FloatingActionButton placeEditAddressAction = ViewBindings.findChildViewById(rootView, id);
      if (placeEditAddressAction == null) {
        break missingId;
      }

      id = R.id.placeEditGeopointAction;
      MaterialButton placeEditGeopointAction = ViewBindings.findChildViewById(rootView, id);
      if (placeEditGeopointAction == null) {
        break missingId;
      }

      id = R.id.placeGeoPointChip;
      Chip placeGeoPointChip = ViewBindings.findChildViewById(rootView, id);
      if (placeGeoPointChip == null) {
        break missingId;
      }

      id = R.id.placeNameEditText;
      TextInputEditText placeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeNameEditText == null) {
        break missingId;
      }

      id = R.id.placeNameInput;
      TextInputLayout placeNameInput = ViewBindings.findChildViewById(rootView, id);
      if (placeNameInput == null) {
        break missingId;
      }

      id = R.id.placePhoneView;
      EditPhoneView placePhoneView = ViewBindings.findChildViewById(rootView, id);
      if (placePhoneView == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new CustomPlaceSearchInfoBinding((LinearLayout) rootView, placeAddressChip,
          placeAddressEditText, placeAddressInput, placeDetailsEditText, placeDetailsInput,
          placeDoneAction, placeEditAddressAction, placeEditGeopointAction, placeGeoPointChip,
          placeNameEditText, placeNameInput, placePhoneView);
    }
    // Turns the integer id into its package:type/entry resource name so the failure message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
