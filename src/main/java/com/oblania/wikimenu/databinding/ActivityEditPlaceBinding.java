/*
 * Binds the edit-place screen's layout to typed references for its scroll container, toolbar,
 * create button, place form and progress bar. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves each id in order and either returns a fully populated binding or
 * throws on the first missing view.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.places.PlaceView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityEditPlaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final MaterialToolbar editPlaceToolbar;

  @NonNull
  public final ExtendedFloatingActionButton placeCreateFab;

  @NonNull
  public final PlaceView placeForm;

  @NonNull
  public final ProgressBar placeProgress;

  /**
   * Reached only through bind, which has already checked each view for null.
   */
  private ActivityEditPlaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView editLocationScroll, @NonNull MaterialToolbar editPlaceToolbar,
      @NonNull ExtendedFloatingActionButton placeCreateFab, @NonNull PlaceView placeForm,
      @NonNull ProgressBar placeProgress) {
    this.rootView = rootView;
    this.editLocationScroll = editLocationScroll;
    this.editPlaceToolbar = editPlaceToolbar;
    this.placeCreateFab = placeCreateFab;
    this.placeForm = placeForm;
    this.placeProgress = placeProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_place, parent, false);
    // Manual attach after inflating with attach false; a null parent here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block with id naming the missing view; success returns
    // inside it.
    missingId: {
      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.editPlaceToolbar;
      MaterialToolbar editPlaceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editPlaceToolbar == null) {
        break missingId;
      }

      id = R.id.placeCreateFab;
      ExtendedFloatingActionButton placeCreateFab = ViewBindings.findChildViewById(rootView, id);
      if (placeCreateFab == null) {
        break missingId;
      }

      id = R.id.placeForm;
      PlaceView placeForm = ViewBindings.findChildViewById(rootView, id);
      if (placeForm == null) {
        break missingId;
      }

      id = R.id.placeProgress;
      ProgressBar placeProgress = ViewBindings.findChildViewById(rootView, id);
      if (placeProgress == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a non-CoordinatorLayout root fails
      // here with ClassCastException.
      return new ActivityEditPlaceBinding((CoordinatorLayout) rootView, editLocationScroll,
          editPlaceToolbar, placeCreateFab, placeForm, placeProgress);
    }
    // Example: if placeForm is missing, id equals R.id.placeForm and the message names that
    // resource; placeProgress is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
