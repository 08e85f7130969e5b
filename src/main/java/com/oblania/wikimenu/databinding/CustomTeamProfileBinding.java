/*
 * Holds typed references to the views of the custom_team_profile layout, whose root is a
 * MaterialCardView. Both inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind can also take a tree that was inflated elsewhere. bind finds each required
 * child by id and hands them all to the private constructor. If a child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ActionPanelView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#custom_team_profile}.
 */
public final class CustomTeamProfileBinding implements ViewBinding {
  /**
   * Root card of the layout. It is kept private and exposed through getRoot, whose return type is
   * narrowed to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipLocation;

  /**
   * This is the root card itself, not a child: bind stores the cast root view here. So contentCard
   * and getRoot return the same object.
   */
  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final MaterialCardView iconContentType;

  @NonNull
  public final TextView memberStatusLabel;

  @NonNull
  public final ActionPanelView roleActionPanel;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialToolbar teamToolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private CustomTeamProfileBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipLocation,
      @NonNull MaterialCardView contentCard, @NonNull MaterialCardView iconContentType,
      @NonNull TextView memberStatusLabel, @NonNull ActionPanelView roleActionPanel,
      @NonNull AppCompatImageView statusIcon, @NonNull MaterialToolbar teamToolbar) {
    this.rootView = rootView;
    this.chipLocation = chipLocation;
    this.contentCard = contentCard;
    this.iconContentType = iconContentType;
    this.memberStatusLabel = memberStatusLabel;
    this.roleActionPanel = roleActionPanel;
    this.statusIcon = statusIcon;
    this.teamToolbar = teamToolbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeamProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the parent only supplies layout
   * parameters. Attaching is a separate addView step. A caller passing true must therefore also
   * pass a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CustomTeamProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_team_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several children are absent the exception names the
   * first. With both iconContentType and statusIcon missing, the message reports iconContentType
   * and statusIcon is never searched for.
   */
  @NonNull
  public static CustomTeamProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chipLocation;
      Chip chipLocation = ViewBindings.findChildViewById(rootView, id);
      if (chipLocation == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a MaterialCardView throws
      // ClassCastException here, before the remaining lookups run.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      id = R.id.iconContentType;
      MaterialCardView iconContentType = ViewBindings.findChildViewById(rootView, id);
      if (iconContentType == null) {
        break missingId;
      }

      id = R.id.memberStatusLabel;
      TextView memberStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusLabel == null) {
        break missingId;
      }

      id = R.id.roleActionPanel;
      ActionPanelView roleActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (roleActionPanel == null) {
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

      return new CustomTeamProfileBinding((MaterialCardView) rootView, chipLocation, contentCard,
          iconContentType, memberStatusLabel, roleActionPanel, statusIcon, teamToolbar);
    }
    // Turns the numeric id left in id into its resource name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
