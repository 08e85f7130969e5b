/*
 * Gives typed, non-null access to the views of the activity_list_additions layout: a
 * CoordinatorLayout root holding a help card, a progress bar, a RecyclerView, a toolbar and a
 * floating action button. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and either returns a fully populated instance or throws, naming the first
 * absent view. bind also accepts a tree inflated elsewhere, provided it has the same root type and
 * IDs.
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
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityListAdditionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HelpEmptyListCardView additionsHelp;

  @NonNull
  public final ProgressBar additionsProgress;

  @NonNull
  public final RecyclerView additionsRecyclerView;

  @NonNull
  public final MaterialToolbar additionsToolbar;

  @NonNull
  public final FloatingActionButton newAdditionsPlaceFab;

  private ActivityListAdditionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HelpEmptyListCardView additionsHelp, @NonNull ProgressBar additionsProgress,
      @NonNull RecyclerView additionsRecyclerView, @NonNull MaterialToolbar additionsToolbar,
      @NonNull FloatingActionButton newAdditionsPlaceFab) {
    this.rootView = rootView;
    this.additionsHelp = additionsHelp;
    this.additionsProgress = additionsProgress;
    this.additionsRecyclerView = additionsRecyclerView;
    this.additionsToolbar = additionsToolbar;
    this.newAdditionsPlaceFab = newAdditionsPlaceFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListAdditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params and never attaches; attaching is done
    // by hand below. With attachToParent true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_list_additions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListAdditionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup, so after a break it holds the ID that failed: if only the
    // toolbar is absent, id ends as R.id.additionsToolbar.
    missingId: {
      id = R.id.additionsHelp;
      HelpEmptyListCardView additionsHelp = ViewBindings.findChildViewById(rootView, id);
      if (additionsHelp == null) {
        break missingId;
      }

      id = R.id.additionsProgress;
      ProgressBar additionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (additionsProgress == null) {
        break missingId;
      }

      id = R.id.additionsRecyclerView;
      RecyclerView additionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.additionsToolbar;
      MaterialToolbar additionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (additionsToolbar == null) {
        break missingId;
      }

      id = R.id.newAdditionsPlaceFab;
      FloatingActionButton newAdditionsPlaceFab = ViewBindings.findChildViewById(rootView, id);
      if (newAdditionsPlaceFab == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; any other root type throws ClassCastException
      // here, after all five children were found.
      return new ActivityListAdditionsBinding((CoordinatorLayout) rootView, additionsHelp,
          additionsProgress, additionsRecyclerView, additionsToolbar, newAdditionsPlaceFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
