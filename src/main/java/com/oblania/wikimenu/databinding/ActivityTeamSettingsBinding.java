/*
 * Provides typed fields for the six required views of the activity_team_settings layout: an
 * extended FAB, a HelpEmptyListCardView, a progress bar, a RecyclerView, a NestedScrollView and a
 * toolbar. inflate builds the tree from R.layout.activity_team_settings and calls bind. bind
 * checks the views one by one in declaration order and throws a NullPointerException naming the
 * first missing ID. The only constructor is private, so any binding handed out has all six views
 * present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityTeamSettingsBinding implements ViewBinding {
  /**
   * This is returned by getRoot typed as a CoordinatorLayout, which bind enforces with a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton inviteFab;

  @NonNull
  public final HelpEmptyListCardView teamListHelp;

  @NonNull
  public final ProgressBar teamProgress;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final NestedScrollView teamScroll;

  @NonNull
  public final MaterialToolbar teamToolbar;

  /**
   * This constructor is reached only from bind, after each view has been checked against null.
   */
  private ActivityTeamSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton inviteFab,
      @NonNull HelpEmptyListCardView teamListHelp, @NonNull ProgressBar teamProgress,
      @NonNull RecyclerView teamRecyclerView, @NonNull NestedScrollView teamScroll,
      @NonNull MaterialToolbar teamToolbar) {
    this.rootView = rootView;
    this.inviteFab = inviteFab;
    this.teamListHelp = teamListHelp;
    this.teamProgress = teamProgress;
    this.teamRecyclerView = teamRecyclerView;
    this.teamScroll = teamScroll;
    this.teamToolbar = teamToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience overload with no container. The caller must attach getRoot() itself,
    // and no parent LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's LayoutParams and the returned
    // View is the layout root bind expects. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_team_settings, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the ID
    // that was not found.
    missingId: {
      id = R.id.inviteFab;
      ExtendedFloatingActionButton inviteFab = ViewBindings.findChildViewById(rootView, id);
      if (inviteFab == null) {
        break missingId;
      }

      id = R.id.teamListHelp;
      HelpEmptyListCardView teamListHelp = ViewBindings.findChildViewById(rootView, id);
      if (teamListHelp == null) {
        break missingId;
      }

      id = R.id.teamProgress;
      ProgressBar teamProgress = ViewBindings.findChildViewById(rootView, id);
      if (teamProgress == null) {
        break missingId;
      }

      id = R.id.teamRecyclerView;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.teamScroll;
      NestedScrollView teamScroll = ViewBindings.findChildViewById(rootView, id);
      if (teamScroll == null) {
        break missingId;
      }

      id = R.id.teamToolbar;
      MaterialToolbar teamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamToolbar == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root and throws a ClassCastException for any other
      // root type.
      return new ActivityTeamSettingsBinding((CoordinatorLayout) rootView, inviteFab,
          teamListHelp, teamProgress, teamRecyclerView, teamScroll, teamToolbar);
    }
    // For example, if teamRecyclerView is absent while the three views before it exist, id is
    // R.id.teamRecyclerView, and teamScroll and teamToolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
