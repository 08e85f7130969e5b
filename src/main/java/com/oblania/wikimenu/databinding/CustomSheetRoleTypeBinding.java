/*
 * Binds the custom_sheet_role_type layout. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind finds four ActionView children and a TextView by id and keeps
 * them as final fields next to the LinearLayout root. bind can also be called directly on a tree
 * inflated elsewhere. Every lookup must succeed, or bind throws a NullPointerException naming the
 * first missing id, so a built binding never holds a null view.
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
import com.oblania.wikimenu.ui.custom.ActionView;

public final class CustomSheetRoleTypeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of another type
   * throws ClassCastException once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionView actionCourier;

  @NonNull
  public final ActionView actionFleet;

  @NonNull
  public final ActionView actionKitchen;

  @NonNull
  public final ActionView actionPos;

  @NonNull
  public final TextView sheetSectionTitleText;

  private CustomSheetRoleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionView actionCourier, @NonNull ActionView actionFleet,
      @NonNull ActionView actionKitchen, @NonNull ActionView actionPos,
      @NonNull TextView sheetSectionTitleText) {
    this.rootView = rootView;
    this.actionCourier = actionCourier;
    this.actionFleet = actionFleet;
    this.actionKitchen = actionKitchen;
    this.actionPos = actionPos;
    this.sheetSectionTitleText = sheetSectionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSheetRoleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSheetRoleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_sheet_role_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSheetRoleTypeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in declared order, and the first null one leaves the block with id still set to
    // it. For example, if actionCourier is found but actionFleet is not, the message names
    // actionFleet and the later ids are never checked.
    missingId: {
      id = R.id.actionCourier;
      ActionView actionCourier = ViewBindings.findChildViewById(rootView, id);
      if (actionCourier == null) {
        break missingId;
      }

      id = R.id.actionFleet;
      ActionView actionFleet = ViewBindings.findChildViewById(rootView, id);
      if (actionFleet == null) {
        break missingId;
      }

      id = R.id.actionKitchen;
      ActionView actionKitchen = ViewBindings.findChildViewById(rootView, id);
      if (actionKitchen == null) {
        break missingId;
      }

      id = R.id.actionPos;
      ActionView actionPos = ViewBindings.findChildViewById(rootView, id);
      if (actionPos == null) {
        break missingId;
      }

      id = R.id.sheetSectionTitleText;
      TextView sheetSectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sheetSectionTitleText == null) {
        break missingId;
      }

      return new CustomSheetRoleTypeBinding((LinearLayout) rootView, actionCourier, actionFleet,
          actionKitchen, actionPos, sheetSectionTitleText);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
