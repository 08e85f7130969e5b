/*
 * Wraps the item_team_member layout, whose root is itself a TeamMemberView with no children looked
 * up. bind checks the view for null and casts it, and the same view is exposed both through
 * getRoot() and as teamMemberItem.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.location.team.TeamMemberView;

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final TeamMemberView rootView;

  @NonNull
  public final TeamMemberView teamMemberItem;

  private ItemTeamMemberBinding(@NonNull TeamMemberView rootView,
      @NonNull TeamMemberView teamMemberItem) {
    this.rootView = rootView;
    this.teamMemberItem = teamMemberItem;
  }

  @Override
  @NonNull
  public TeamMemberView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the XML root is not a TeamMemberView.
    TeamMemberView teamMemberItem = (TeamMemberView) rootView;

    return new ItemTeamMemberBinding((TeamMemberView) rootView, teamMemberItem);
  }
}
