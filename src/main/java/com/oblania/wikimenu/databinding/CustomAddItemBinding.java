/*
 * Binds a counter row layout: inflate builds R.layout.custom_add_item and bind finds the add
 * button, the count text and the remove button under the LinearLayout root. The binding only
 * exposes these views; it keeps no count of its own.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CustomAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addAction;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FloatingActionButton removeAction;

  /**
   * Private, so bind is the only route to an instance and every field is non-null.
   */
  private CustomAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addAction, @NonNull TextView countText,
      @NonNull FloatingActionButton removeAction) {
    this.rootView = rootView;
    this.addAction = addAction;
    this.countText = countText;
    this.removeAction = removeAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is never attached by the inflater itself.
    View root = inflater.inflate(R.layout.custom_add_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id tracks the current lookup so the message after the block can name the view that was
    // absent.
    missingId: {
      id = R.id.addAction;
      FloatingActionButton addAction = ViewBindings.findChildViewById(rootView, id);
      if (addAction == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.removeAction;
      FloatingActionButton removeAction = ViewBindings.findChildViewById(rootView, id);
      if (removeAction == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new CustomAddItemBinding((LinearLayout) rootView, addAction, countText,
          removeAction);
    }
    // The message holds the full resource name, e.g. the removeAction entry if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
