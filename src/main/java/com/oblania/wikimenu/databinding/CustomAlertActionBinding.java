/*
 * Binds the alert-with-action layout: inflate builds R.layout.custom_alert_action and bind finds a
 * status button, icon and message text under a LinearLayout root. It shares the statusIcon and
 * statusMessageText IDs with other bindings, but each lookup searches only this layout's root.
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
 * The three view fields and the root are final and set once in the constructor.
 */
public final class CustomAlertActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton statusActionButton;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusMessageText;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private CustomAlertActionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton statusActionButton, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView statusMessageText) {
    this.rootView = rootView;
    this.statusActionButton = statusActionButton;
    this.statusIcon = statusIcon;
    this.statusMessageText = statusMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.custom_alert_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // With the button present but the icon absent, id is R.id.statusIcon at the break, and the
    // message names that ID.
    missingId: {
      id = R.id.statusActionButton;
      MaterialButton statusActionButton = ViewBindings.findChildViewById(rootView, id);
      if (statusActionButton == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomAlertActionBinding((LinearLayout) rootView, statusActionButton, statusIcon,
          statusMessageText);
    }
    // id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
