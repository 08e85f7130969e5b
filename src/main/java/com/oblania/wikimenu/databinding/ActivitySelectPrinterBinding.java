/*
 * Wraps the printer-selection layout as an object holding its CoordinatorLayout root and nine
 * views. These are a floating action button, a check box with a ConstraintLayout group and a
 * title, a HelpEmptyListCardView, a ProgressBar, a LinearLayout group, a RecyclerView and a
 * toolbar. inflate builds the tree and passes it to bind, which resolves the views one by one in a
 * fixed order. The result is either one object whose nine references are all non-null, or a
 * NullPointerException naming the first ID not found.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivitySelectPrinterBinding implements ViewBinding {
  /**
   * This is not one of the nine view fields. It is the cast argument of bind, and getRoot returns
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton printerAssignFab;

  @NonNull
  public final CheckBox printerDisconnectCheck;

  @NonNull
  public final ConstraintLayout printerDisconnectGroup;

  @NonNull
  public final TextView printerDisconnectTitle;

  @NonNull
  public final HelpEmptyListCardView printerInfo;

  @NonNull
  public final ProgressBar printerProgress;

  @NonNull
  public final LinearLayout printerRecyclerGroup;

  @NonNull
  public final RecyclerView printerRecyclerView;

  @NonNull
  public final MaterialToolbar printerToolbar;

  /**
   * The constructor is private, so bind is the only way to build one. It stores the nine views as
   * given, without further checks.
   */
  private ActivitySelectPrinterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton printerAssignFab,
      @NonNull CheckBox printerDisconnectCheck,
      @NonNull ConstraintLayout printerDisconnectGroup,
      @NonNull TextView printerDisconnectTitle, @NonNull HelpEmptyListCardView printerInfo,
      @NonNull ProgressBar printerProgress, @NonNull LinearLayout printerRecyclerGroup,
      @NonNull RecyclerView printerRecyclerView, @NonNull MaterialToolbar printerToolbar) {
    this.rootView = rootView;
    this.printerAssignFab = printerAssignFab;
    this.printerDisconnectCheck = printerDisconnectCheck;
    this.printerDisconnectGroup = printerDisconnectGroup;
    this.printerDisconnectTitle = printerDisconnectTitle;
    this.printerInfo = printerInfo;
    this.printerProgress = printerProgress;
    this.printerRecyclerGroup = printerRecyclerGroup;
    this.printerRecyclerView = printerRecyclerView;
    this.printerToolbar = printerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root, which bind needs for
    // its CoordinatorLayout cast. The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_select_printer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.printerAssignFab;
      // Lookups search the whole tree below rootView, so a view's place among the groups does not
      // matter. Its ID only has to exist somewhere under the root.
      ExtendedFloatingActionButton printerAssignFab = ViewBindings.findChildViewById(rootView, id);
      if (printerAssignFab == null) {
        break missingId;
      }

      id = R.id.printerDisconnectCheck;
      CheckBox printerDisconnectCheck = ViewBindings.findChildViewById(rootView, id);
      if (printerDisconnectCheck == null) {
        break missingId;
      }

      id = R.id.printerDisconnectGroup;
      ConstraintLayout printerDisconnectGroup = ViewBindings.findChildViewById(rootView, id);
      if (printerDisconnectGroup == null) {
        break missingId;
      }

      id = R.id.printerDisconnectTitle;
      TextView printerDisconnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (printerDisconnectTitle == null) {
        break missingId;
      }

      id = R.id.printerInfo;
      HelpEmptyListCardView printerInfo = ViewBindings.findChildViewById(rootView, id);
      if (printerInfo == null) {
        break missingId;
      }

      id = R.id.printerProgress;
      ProgressBar printerProgress = ViewBindings.findChildViewById(rootView, id);
      if (printerProgress == null) {
        break missingId;
      }

      id = R.id.printerRecyclerGroup;
      LinearLayout printerRecyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (printerRecyclerGroup == null) {
        break missingId;
      }

      id = R.id.printerRecyclerView;
      RecyclerView printerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printerRecyclerView == null) {
        break missingId;
      }

      id = R.id.printerToolbar;
      MaterialToolbar printerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (printerToolbar == null) {
        break missingId;
      }

      // CheckBox is a subclass of TextView, so swapping printerDisconnectCheck and
      // printerDisconnectTitle here would still compile. The order must match the constructor. A
      // root that is not a CoordinatorLayout throws ClassCastException at this cast.
      return new ActivitySelectPrinterBinding((CoordinatorLayout) rootView, printerAssignFab,
          printerDisconnectCheck, printerDisconnectGroup, printerDisconnectTitle, printerInfo,
          printerProgress, printerRecyclerGroup, printerRecyclerView, printerToolbar);
    }
    // If the first eight views are present and printerToolbar is absent, id holds
    // R.id.printerToolbar and the message names it. A gap earlier in the order stops the lookups
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
