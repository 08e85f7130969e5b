/*
 * Wraps the custom_button_icon layout, a LinearLayout holding an icon image and a text label, and
 * exposes both children as typed fields. Either inflate overload inflates the layout and passes
 * the resulting view to bind. bind resolves the children by ID and returns the binding, or throws
 * naming the first child that is absent.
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

public final class CustomButtonIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconIcon;

  @NonNull
  public final TextView iconLabel;

  private CustomButtonIconBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconIcon, @NonNull TextView iconLabel) {
    this.rootView = rootView;
    this.iconIcon = iconIcon;
    this.iconLabel = iconLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, and attaches the view
   * itself with addView when asked. parent must be non-null whenever attachToParent is true, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static CustomButtonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_button_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonIconBinding bind(@NonNull View rootView) {
    // Checks iconIcon before iconLabel; if both are missing, only iconIcon's resource name appears
    // in the message.
    int id;
    missingId: {
      id = R.id.iconIcon;
      AppCompatImageView iconIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconIcon == null) {
        break missingId;
      }

      id = R.id.iconLabel;
      TextView iconLabel = ViewBindings.findChildViewById(rootView, id);
      if (iconLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root view type
      // fails here with a ClassCastException.
      return new CustomButtonIconBinding((LinearLayout) rootView, iconIcon, iconLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
