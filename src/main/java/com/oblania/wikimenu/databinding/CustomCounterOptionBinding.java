/*
 * Gives typed access to the custom_counter_option layout: two floating action buttons for adding
 * and removing, a counter text and an option label, all inside a ConstraintLayout root. inflate
 * builds the view tree, optionally attaches it, and calls bind. bind resolves all four children by
 * ID in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * carries that ID's resource name.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CustomCounterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton optionAddAction;

  @NonNull
  public final TextView optionCounter;

  /**
   * optionAddAction and optionRemoveAction share the type FloatingActionButton, so swapping their
   * IDs in the layout would still bind without error.
   */
  @NonNull
  public final FloatingActionButton optionRemoveAction;

  @NonNull
  public final TextView optionText;

  private CustomCounterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton optionAddAction, @NonNull TextView optionCounter,
      @NonNull FloatingActionButton optionRemoveAction, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionAddAction = optionAddAction;
    this.optionCounter = optionCounter;
    this.optionRemoveAction = optionRemoveAction;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCounterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no layout params until someone adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView does it only when attachToParent is true. That
   * call needs parent to be non-null.
   */
  @NonNull
  public static CustomCounterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_counter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCounterOptionBinding bind(@NonNull View rootView) {
    // Order is optionAddAction, optionCounter, optionRemoveAction, optionText. For example, if
    // optionCounter and optionText are both absent, the loop breaks at optionCounter and the
    // message names only that ID.
    int id;
    missingId: {
      id = R.id.optionAddAction;
      FloatingActionButton optionAddAction = ViewBindings.findChildViewById(rootView, id);
      if (optionAddAction == null) {
        break missingId;
      }

      id = R.id.optionCounter;
      TextView optionCounter = ViewBindings.findChildViewById(rootView, id);
      if (optionCounter == null) {
        break missingId;
      }

      id = R.id.optionRemoveAction;
      FloatingActionButton optionRemoveAction = ViewBindings.findChildViewById(rootView, id);
      if (optionRemoveAction == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // Only after all four lookups succeed is the root cast to ConstraintLayout; a different root
      // type throws a ClassCastException here.
      return new CustomCounterOptionBinding((ConstraintLayout) rootView, optionAddAction,
          optionCounter, optionRemoveAction, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
