/*
 * Binds the alert-editor layout: inflate builds R.layout.custom_alert_editor and bind finds only a
 * status icon and a message text under a LinearLayout root. The layout has no action button,
 * unlike the alert-with-action layout that uses the same two IDs.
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

public final class CustomAlertEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusMessageText;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private CustomAlertEditorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView statusMessageText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusMessageText = statusMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root comes back.
    View root = inflater.inflate(R.layout.custom_alert_editor, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The icon is searched first, so with both views absent the message names statusIcon.
    missingId: {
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

      // A root of another type throws ClassCastException here.
      return new CustomAlertEditorBinding((LinearLayout) rootView, statusIcon, statusMessageText);
    }
    // id holds the failed lookup's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
