/*
 * Gives typed access to the views of the activity_edit_variant layout, whose root is a
 * CoordinatorLayout holding an action button, a progress bar, a RecyclerView and a toolbar. Both
 * inflate overloads end in bind, which finds each child by ID and throws a NullPointerException
 * naming the first one absent, so a returned instance never has an unset field.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityEditVariantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionUpdate;

  @NonNull
  public final ProgressBar variantProgress;

  @NonNull
  public final RecyclerView variantRecyclerView;

  @NonNull
  public final MaterialToolbar variantToolbar;

  private ActivityEditVariantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton actionUpdate, @NonNull ProgressBar variantProgress,
      @NonNull RecyclerView variantRecyclerView, @NonNull MaterialToolbar variantToolbar) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
    this.variantProgress = variantProgress;
    this.variantRecyclerView = variantRecyclerView;
    this.variantToolbar = variantToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below because inflating with attachment would return the
    // parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_edit_variant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVariantBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id at the ID just tried; if both variantProgress and variantToolbar
    // are absent, the message names variantProgress, since it is checked first.
    missingId: {
      id = R.id.actionUpdate;
      ExtendedFloatingActionButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.variantProgress;
      ProgressBar variantProgress = ViewBindings.findChildViewById(rootView, id);
      if (variantProgress == null) {
        break missingId;
      }

      id = R.id.variantRecyclerView;
      RecyclerView variantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (variantRecyclerView == null) {
        break missingId;
      }

      id = R.id.variantToolbar;
      MaterialToolbar variantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (variantToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new ActivityEditVariantBinding((CoordinatorLayout) rootView, actionUpdate,
          variantProgress, variantRecyclerView, variantToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
