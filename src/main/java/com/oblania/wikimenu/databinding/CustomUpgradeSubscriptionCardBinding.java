/*
 * Binds the custom_upgrade_subscription_card layout to typed fields: a ConstraintLayout root
 * holding two text views and a Guideline. inflate builds the tree from the resource and hands it
 * to bind. bind finds each child by id, refuses the tree if one is absent, and casts the root
 * before constructing the instance.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#custom_upgrade_subscription_card}.
 */
public final class CustomUpgradeSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callAction;

  @NonNull
  public final TextView copyText;

  /**
   * The Guideline is looked up like any other child. A layout without it fails bind even though
   * callAction and copyText are present.
   */
  @NonNull
  public final Guideline guideline;

  private CustomUpgradeSubscriptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callAction, @NonNull TextView copyText, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.copyText = copyText;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUpgradeSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only provides layout parameters, then adds the root
   * when attachToParent is true. That case needs a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static CustomUpgradeSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_upgrade_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up callAction, copyText and guideline in that order. If copyText is the first one
   * absent, id still holds R.id.copyText when the block is left, and the exception names it.
   */
  @NonNull
  public static CustomUpgradeSubscriptionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.callAction;
      TextView callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a ConstraintLayout
      // therefore raises ClassCastException rather than the missing-view error.
      return new CustomUpgradeSubscriptionCardBinding((ConstraintLayout) rootView, callAction,
          copyText, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
