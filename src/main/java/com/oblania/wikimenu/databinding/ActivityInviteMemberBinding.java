/*
 * Gives typed access to the views of the activity_invite_member layout: a CoordinatorLayout root
 * containing an ActionView, an image, a TextInputEditText, a TextView, an InfoWithActionView, a
 * progress bar, an extended action button and a toolbar. Construction goes only through bind,
 * reached directly or via either inflate overload; it resolves all eight children by ID in
 * declaration order and throws a NullPointerException naming the first absent one, so a returned
 * binding has every field set. The fields are final, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ActionView;
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityInviteMemberBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionView actionRole;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final TextInputEditText inviteEdit;

  @NonNull
  public final TextView inviteIdHelp;

  @NonNull
  public final InfoWithActionView inviteInfo;

  @NonNull
  public final ProgressBar inviteProgressBar;

  @NonNull
  public final ExtendedFloatingActionButton inviteSendButton;

  @NonNull
  public final MaterialToolbar inviteToolbar;

  /**
   * Private, so callers cannot build a binding from views that bind never checked.
   */
  private ActivityInviteMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionView actionRole, @NonNull AppCompatImageView iconInfo,
      @NonNull TextInputEditText inviteEdit, @NonNull TextView inviteIdHelp,
      @NonNull InfoWithActionView inviteInfo, @NonNull ProgressBar inviteProgressBar,
      @NonNull ExtendedFloatingActionButton inviteSendButton,
      @NonNull MaterialToolbar inviteToolbar) {
    this.rootView = rootView;
    this.actionRole = actionRole;
    this.iconInfo = iconInfo;
    this.inviteEdit = inviteEdit;
    this.inviteIdHelp = inviteIdHelp;
    this.inviteInfo = inviteInfo;
    this.inviteProgressBar = inviteProgressBar;
    this.inviteSendButton = inviteSendButton;
    this.inviteToolbar = inviteToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind
    // searches; passing parent still lets the inflater build the root's layout params for that
    // container.
    View root = inflater.inflate(R.layout.activity_invite_member, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteMemberBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // With eight lookups in sequence, the reported ID is always the earliest missing one: a layout
    // lacking inviteEdit and inviteToolbar yields a message naming inviteEdit.
    missingId: {
      id = R.id.actionRole;
      ActionView actionRole = ViewBindings.findChildViewById(rootView, id);
      if (actionRole == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.inviteEdit;
      TextInputEditText inviteEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteEdit == null) {
        break missingId;
      }

      id = R.id.inviteIdHelp;
      TextView inviteIdHelp = ViewBindings.findChildViewById(rootView, id);
      if (inviteIdHelp == null) {
        break missingId;
      }

      id = R.id.inviteInfo;
      InfoWithActionView inviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfo == null) {
        break missingId;
      }

      id = R.id.inviteProgressBar;
      ProgressBar inviteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (inviteProgressBar == null) {
        break missingId;
      }

      id = R.id.inviteSendButton;
      ExtendedFloatingActionButton inviteSendButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteSendButton == null) {
        break missingId;
      }

      id = R.id.inviteToolbar;
      MaterialToolbar inviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inviteToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new ActivityInviteMemberBinding((CoordinatorLayout) rootView, actionRole, iconInfo,
          inviteEdit, inviteIdHelp, inviteInfo, inviteProgressBar, inviteSendButton, inviteToolbar);
    }
    // id here is the ID whose findChildViewById call returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
