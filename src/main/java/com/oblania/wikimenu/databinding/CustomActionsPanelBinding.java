/*
 * Binds the actions panel layout. inflate builds R.layout.custom_actions_panel and bind finds the
 * group container, the two buttons, the status icon and the message text below the LinearLayout
 * root. The statusIcon and statusMessageText IDs are also looked up by other bindings; each lookup
 * searches only the root it is given, so the same ID in separate layouts does not clash. A missing
 * child makes bind throw with its resource name.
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
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and assigned once in the constructor.
 */
public final class CustomActionsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupActions;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final MaterialButton secondaryAction;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusMessageText;

  /**
   * Private, so instances exist only through bind, with all five children found.
   */
  private CustomActionsPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupActions, @NonNull MaterialButton primaryAction,
      @NonNull MaterialButton secondaryAction, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView statusMessageText) {
    this.rootView = rootView;
    this.groupActions = groupActions;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.statusIcon = statusIcon;
    this.statusMessageText = statusMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the panel's own LinearLayout comes back as root.
    View root = inflater.inflate(R.layout.custom_actions_panel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionsPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The lookup order fixes which ID is reported when several are absent: with both buttons gone,
    // the message names primaryAction, since its check runs first.
    missingId: {
      id = R.id.groupActions;
      LinearLayout groupActions = ViewBindings.findChildViewById(rootView, id);
      if (groupActions == null) {
        break missingId;
      }

      id = R.id.primaryAction;
      MaterialButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      MaterialButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView statusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new CustomActionsPanelBinding((LinearLayout) rootView, groupActions, primaryAction,
          secondaryAction, statusIcon, statusMessageText);
    }
    // Reached only by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
