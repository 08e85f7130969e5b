/*
 * Holds typed references to the views of the activity_invite_whatsapp_web layout: a
 * CoordinatorLayout root with an image, an InfoWithActionView, a TextView, a progress bar, an
 * extended action button and a toolbar. Inflation funnels into bind, which checks the six children
 * by ID in a fixed order, throws a NullPointerException naming the first absent one, and otherwise
 * calls the private constructor, so every public field of a returned binding is non-null.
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
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityInviteWhatsappWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The IDs iconInfo, inviteInfo, inviteProgressBar, inviteSendButton and inviteToolbar also
   * appear in ActivityInviteMemberBinding; each binding searches only beneath its own root, so the
   * shared IDs resolve to separate views.
   */
  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final InfoWithActionView inviteInfo;

  @NonNull
  public final TextView inviteInfoText;

  @NonNull
  public final ProgressBar inviteProgressBar;

  @NonNull
  public final ExtendedFloatingActionButton inviteSendButton;

  @NonNull
  public final MaterialToolbar inviteToolbar;

  private ActivityInviteWhatsappWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView iconInfo, @NonNull InfoWithActionView inviteInfo,
      @NonNull TextView inviteInfoText, @NonNull ProgressBar inviteProgressBar,
      @NonNull ExtendedFloatingActionButton inviteSendButton,
      @NonNull MaterialToolbar inviteToolbar) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.inviteInfo = inviteInfo;
    this.inviteInfoText = inviteInfoText;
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
  public static ActivityInviteWhatsappWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteWhatsappWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_invite_whatsapp_web, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteWhatsappWebBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID; if inviteInfoText and
    // inviteToolbar were both missing, inviteInfoText would be reported.
    missingId: {
      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.inviteInfo;
      InfoWithActionView inviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfo == null) {
        break missingId;
      }

      id = R.id.inviteInfoText;
      TextView inviteInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfoText == null) {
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

      // Throws ClassCastException when the root is not a CoordinatorLayout.
      return new ActivityInviteWhatsappWebBinding((CoordinatorLayout) rootView, iconInfo,
          inviteInfo, inviteInfoText, inviteProgressBar, inviteSendButton, inviteToolbar);
    }
    // The resource name includes package and type, so the message carries the full
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
