/*
 * Gives typed, non-null access to the nine views of the activity_location layout under a
 * CoordinatorLayout root. These are a progress bar, a nested scroll view, a toolbar, a currency
 * auto-complete field, a name text field, a PlaceAddressView, a create button and two
 * ConstraintLayout Guidelines. The inflate overloads build the tree and delegate to bind, which
 * locates each child by ID in a fixed order and throws on the first absent one. Because the
 * Guidelines are required like any other child, the layout must keep both with their IDs even
 * though they draw nothing.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.location.view.PlaceAddressView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLocationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar editLocationProgress;

  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final MaterialToolbar editLocationToolbar;

  @NonNull
  public final AutoCompleteTextView locationCurrencyAuto;

  @NonNull
  public final TextInputEditText locationNameEditText;

  @NonNull
  public final PlaceAddressView locationPlaceAddress;

  @NonNull
  public final Guideline notFoundGuideline;

  @NonNull
  public final MaterialButton placeCreateAction;

  @NonNull
  public final Guideline typeGuideline;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar editLocationProgress, @NonNull NestedScrollView editLocationScroll,
      @NonNull MaterialToolbar editLocationToolbar,
      @NonNull AutoCompleteTextView locationCurrencyAuto,
      @NonNull TextInputEditText locationNameEditText,
      @NonNull PlaceAddressView locationPlaceAddress, @NonNull Guideline notFoundGuideline,
      @NonNull MaterialButton placeCreateAction, @NonNull Guideline typeGuideline) {
    this.rootView = rootView;
    this.editLocationProgress = editLocationProgress;
    this.editLocationScroll = editLocationScroll;
    this.editLocationToolbar = editLocationToolbar;
    this.locationCurrencyAuto = locationCurrencyAuto;
    this.locationNameEditText = locationNameEditText;
    this.locationPlaceAddress = locationPlaceAddress;
    this.notFoundGuideline = notFoundGuideline;
    this.placeCreateAction = placeCreateAction;
    this.typeGuideline = typeGuideline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Since id is written before each lookup, a break leaves it on the failed ID; with only
    // locationPlaceAddress absent, the five earlier lookups succeed and id names that view.
    missingId: {
      id = R.id.editLocationProgress;
      ProgressBar editLocationProgress = ViewBindings.findChildViewById(rootView, id);
      if (editLocationProgress == null) {
        break missingId;
      }

      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.editLocationToolbar;
      MaterialToolbar editLocationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editLocationToolbar == null) {
        break missingId;
      }

      id = R.id.locationCurrencyAuto;
      AutoCompleteTextView locationCurrencyAuto = ViewBindings.findChildViewById(rootView, id);
      if (locationCurrencyAuto == null) {
        break missingId;
      }

      id = R.id.locationNameEditText;
      TextInputEditText locationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameEditText == null) {
        break missingId;
      }

      id = R.id.locationPlaceAddress;
      PlaceAddressView locationPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationPlaceAddress == null) {
        break missingId;
      }

      // Guidelines are invisible layout helpers, yet their absence stops binding just as a missing
      // input field would.
      id = R.id.notFoundGuideline;
      Guideline notFoundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (notFoundGuideline == null) {
        break missingId;
      }

      id = R.id.placeCreateAction;
      MaterialButton placeCreateAction = ViewBindings.findChildViewById(rootView, id);
      if (placeCreateAction == null) {
        break missingId;
      }

      id = R.id.typeGuideline;
      Guideline typeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (typeGuideline == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise the cast throws ClassCastException even
      // though all nine children resolved.
      return new ActivityLocationBinding((CoordinatorLayout) rootView, editLocationProgress,
          editLocationScroll, editLocationToolbar, locationCurrencyAuto, locationNameEditText,
          locationPlaceAddress, notFoundGuideline, placeCreateAction, typeGuideline);
    }
    // getResourceName gives the package:id/name form, so the exception message carries a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
