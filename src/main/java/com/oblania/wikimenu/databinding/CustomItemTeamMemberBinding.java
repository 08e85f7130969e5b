/*
 * Wraps the custom_item_team_member layout, whose root is a LinearLayout holding a toolbar, two
 * chips, two labels, a status icon and a card view. The inflate overloads inflate the layout and
 * hand the root to bind, which also accepts an already inflated view. bind looks up each required
 * child in a fixed order and builds the binding only when all seven are present. The first absent
 * one ends the search and is reported by resource name in a NullPointerException.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class CustomItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as the root; bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout contentCard;

  @NonNull
  public final MaterialCardView iconContentType;

  @NonNull
  public final TextView memberRoleLabel;

  @NonNull
  public final Chip memberStatus;

  @NonNull
  public final TextView memberStatusLabel;

  @NonNull
  public final Chip memberUser;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialToolbar teamToolbar;

  private CustomItemTeamMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentCard, @NonNull MaterialCardView iconContentType,
      @NonNull TextView memberRoleLabel, @NonNull Chip memberStatus,
      @NonNull TextView memberStatusLabel, @NonNull Chip memberUser,
      @NonNull AppCompatImageView statusIcon, @NonNull MaterialToolbar teamToolbar) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.iconContentType = iconContentType;
    this.memberRoleLabel = memberRoleLabel;
    this.memberStatus = memberStatus;
    this.memberStatusLabel = memberStatusLabel;
    this.memberUser = memberUser;
    this.statusIcon = statusIcon;
    this.teamToolbar = teamToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build layout parameters for the
    // root. addView then attaches it only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.custom_item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this field's view, so it is cast rather than searched for and no ID is
      // set. A root that is not a LinearLayout throws ClassCastException here instead of reaching
      // the missing-ID report.
      LinearLayout contentCard = (LinearLayout) rootView;

      id = R.id.iconContentType;
      MaterialCardView iconContentType = ViewBindings.findChildViewById(rootView, id);
      if (iconContentType == null) {
        break missingId;
      }

      id = R.id.memberRoleLabel;
      TextView memberRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberRoleLabel == null) {
        break missingId;
      }

      id = R.id.memberStatus;
      Chip memberStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.memberStatusLabel;
      TextView memberStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusLabel == null) {
        break missingId;
      }

      id = R.id.memberUser;
      Chip memberUser = ViewBindings.findChildViewById(rootView, id);
      if (memberUser == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.teamToolbar;
      MaterialToolbar teamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamToolbar == null) {
        break missingId;
      }

      return new CustomItemTeamMemberBinding((LinearLayout) rootView, contentCard, iconContentType,
          memberRoleLabel, memberStatus, memberStatusLabel, memberUser, statusIcon, teamToolbar);
    }
    // Reached only through a break, with id holding the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
