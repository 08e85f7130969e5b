/*
 * Gives typed, non-null access to the views of the activity_list_places layout: a list search
 * view, an extended floating action button, a help card and a progress bar under a
 * CoordinatorLayout root. The inflate overloads create the tree and defer to bind. bind resolves
 * the four children by ID in a fixed order and throws if any is absent, so a built instance never
 * holds a null reference.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.listsearch.ListSearchView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityListPlacesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListSearchView mapSearchView;

  @NonNull
  public final ExtendedFloatingActionButton newPlaceFab;

  @NonNull
  public final HelpEmptyListCardView placesHelp;

  @NonNull
  public final ProgressBar placesProgress;

  private ActivityListPlacesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListSearchView mapSearchView,
      @NonNull ExtendedFloatingActionButton newPlaceFab,
      @NonNull HelpEmptyListCardView placesHelp, @NonNull ProgressBar placesProgress) {
    this.rootView = rootView;
    this.mapSearchView = mapSearchView;
    this.newPlaceFab = newPlaceFab;
    this.placesHelp = placesHelp;
    this.placesProgress = placesProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_places, parent, false);
    // Attaching after inflation rather than inside inflate keeps one path for both modes; with
    // attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPlacesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is mapSearchView, newPlaceFab, placesHelp, placesProgress; if both the FAB and
    // the progress bar are absent, only the FAB is reported because the first break ends the
    // block.
    missingId: {
      id = R.id.mapSearchView;
      ListSearchView mapSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchView == null) {
        break missingId;
      }

      id = R.id.newPlaceFab;
      ExtendedFloatingActionButton newPlaceFab = ViewBindings.findChildViewById(rootView, id);
      if (newPlaceFab == null) {
        break missingId;
      }

      id = R.id.placesHelp;
      HelpEmptyListCardView placesHelp = ViewBindings.findChildViewById(rootView, id);
      if (placesHelp == null) {
        break missingId;
      }

      id = R.id.placesProgress;
      ProgressBar placesProgress = ViewBindings.findChildViewById(rootView, id);
      if (placesProgress == null) {
        break missingId;
      }

      return new ActivityListPlacesBinding((CoordinatorLayout) rootView, mapSearchView, newPlaceFab,
          placesHelp, placesProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
