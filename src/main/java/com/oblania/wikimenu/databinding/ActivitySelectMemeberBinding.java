/*
 * Wraps the member-selection layout as an object holding its CoordinatorLayout root and six views:
 * two MaterialButtons, a HelpEmptyListCardView, a ProgressBar, a RecyclerView and a
 * MaterialToolbar. inflate builds the tree and hands it to bind, which resolves each view by ID in
 * a fixed order and stops at the first one missing. Either all six references come back non-null
 * in one object, or a NullPointerException names the missing ID.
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
import com.google.android.material.button.MaterialButton;

public final class ActivitySelectMemeberBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton selectAssignFab;

  @NonNull
  public final MaterialButton selectCloseFab;

  /**
   * If a layout change gave this ID to a view of a different class, the assignment in bind would
   * throw ClassCastException rather than return null.
   */
  @NonNull
  public final HelpEmptyListCardView selectInfo;

  @NonNull
  public final ProgressBar selectProgress;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final MaterialToolbar selectToolbar;

  /**
   * Takes the views that bind has already checked and stores them without checks of its own.
   */
  private ActivitySelectMemeberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton selectAssignFab, @NonNull MaterialButton selectCloseFab,
      @NonNull HelpEmptyListCardView selectInfo, @NonNull ProgressBar selectProgress,
      @NonNull RecyclerView selectRecyclerView, @NonNull MaterialToolbar selectToolbar) {
    this.rootView = rootView;
    this.selectAssignFab = selectAssignFab;
    this.selectCloseFab = selectCloseFab;
    this.selectInfo = selectInfo;
    this.selectProgress = selectProgress;
    this.selectRecyclerView = selectRecyclerView;
    this.selectToolbar = selectToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the inflater
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_memeber, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemeberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.selectAssignFab;
      // findChildViewById searches the whole tree below rootView, so the button is found however
      // deeply it is nested.
      MaterialButton selectAssignFab = ViewBindings.findChildViewById(rootView, id);
      if (selectAssignFab == null) {
        break missingId;
      }

      id = R.id.selectCloseFab;
      MaterialButton selectCloseFab = ViewBindings.findChildViewById(rootView, id);
      if (selectCloseFab == null) {
        break missingId;
      }

      id = R.id.selectInfo;
      HelpEmptyListCardView selectInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectInfo == null) {
        break missingId;
      }

      id = R.id.selectProgress;
      ProgressBar selectProgress = ViewBindings.findChildViewById(rootView, id);
      if (selectProgress == null) {
        break missingId;
      }

      id = R.id.selectRecyclerView;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectToolbar;
      MaterialToolbar selectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectToolbar == null) {
        break missingId;
      }

      // selectAssignFab and selectCloseFab share a type, so swapping them here would still
      // compile. The order must match the constructor's parameters.
      return new ActivitySelectMemeberBinding((CoordinatorLayout) rootView, selectAssignFab,
          selectCloseFab, selectInfo, selectProgress, selectRecyclerView, selectToolbar);
    }
    // id is the last ID assigned before the break. A missing selectInfo reports its own name, and
    // the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
