/*
 * Wraps the item_team_member_profiel layout, whose single root is a TeamProfileView. bind rejects
 * null, casts the view, and stores it twice, so getRoot() and teamMemberProfile refer to the same
 * object. No child lookups happen, so binding fails only on null or on a root of another type.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.role.TeamProfileView;

public final class ItemTeamMemberProfielBinding implements ViewBinding {
  @NonNull
  private final TeamProfileView rootView;

  @NonNull
  public final TeamProfileView teamMemberProfile;

  private ItemTeamMemberProfielBinding(@NonNull TeamProfileView rootView,
      @NonNull TeamProfileView teamMemberProfile) {
    this.rootView = rootView;
    this.teamMemberProfile = teamMemberProfile;
  }

  @Override
  @NonNull
  public TeamProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberProfielBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberProfielBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_team_member_profiel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberProfielBinding bind(@NonNull View rootView) {
    // Guards the only failure a cast cannot catch, since casting null would silently yield null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TeamProfileView.
    TeamProfileView teamMemberProfile = (TeamProfileView) rootView;

    return new ItemTeamMemberProfielBinding((TeamProfileView) rootView, teamMemberProfile);
  }
}
