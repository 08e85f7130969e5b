/*
 * Binds the views of the activity_order_settings layout to typed fields so that callers can reach
 * them without repeated lookups. Callers either use an inflate method, which inflates the layout
 * and passes its root to bind, or call bind on a view already inflated from that layout. bind
 * looks up ten child ids in a fixed order and builds the object only if all ten are found. The
 * first id that is absent stops the search and is named in a NullPointerException.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.SwitchFeatureView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Each field is final and set once in the private constructor, which only bind calls, so every
 * field holds a view that bind found under the root.
 */
public final class ActivityOrderSettingsBinding implements ViewBinding {
  /**
   * The layout's root is private and is read through getRoot, which narrows the ViewBinding return
   * type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchFeatureView createOrderTaskCourierSwitch;

  @NonNull
  public final SwitchFeatureView createOrderTaskPrintSwitch;

  @NonNull
  public final SwitchFeatureView orderTaskCloseSwitch;

  @NonNull
  public final SwitchFeatureView orderTaskCourierSwitch;

  @NonNull
  public final SwitchFeatureView orderTaskPrintSwitch;

  @NonNull
  public final ProgressBar orderTaskProgress;

  @NonNull
  public final MaterialToolbar orderTaskToolbar;

  @NonNull
  public final LinearLayout statusAfterAcceptGroup;

  @NonNull
  public final LinearLayout statusAfterCreateGroup;

  @NonNull
  public final TextView statusMessageText;

  /**
   * Arguments are matched by position, and five of them share the SwitchFeatureView type, so
   * swapping two of those would still compile but would attach the wrong switch to a field.
   */
  private ActivityOrderSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchFeatureView createOrderTaskCourierSwitch,
      @NonNull SwitchFeatureView createOrderTaskPrintSwitch,
      @NonNull SwitchFeatureView orderTaskCloseSwitch,
      @NonNull SwitchFeatureView orderTaskCourierSwitch,
      @NonNull SwitchFeatureView orderTaskPrintSwitch, @NonNull ProgressBar orderTaskProgress,
      @NonNull MaterialToolbar orderTaskToolbar, @NonNull LinearLayout statusAfterAcceptGroup,
      @NonNull LinearLayout statusAfterCreateGroup, @NonNull TextView statusMessageText) {
    this.rootView = rootView;
    this.createOrderTaskCourierSwitch = createOrderTaskCourierSwitch;
    this.createOrderTaskPrintSwitch = createOrderTaskPrintSwitch;
    this.orderTaskCloseSwitch = orderTaskCloseSwitch;
    this.orderTaskCourierSwitch = orderTaskCourierSwitch;
    this.orderTaskPrintSwitch = orderTaskPrintSwitch;
    this.orderTaskProgress = orderTaskProgress;
    this.orderTaskToolbar = orderTaskToolbar;
    this.statusAfterAcceptGroup = statusAfterAcceptGroup;
    this.statusAfterCreateGroup = statusAfterCreateGroup;
    this.statusMessageText = statusMessageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are not turned into
    // LayoutParams, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached because inflating with attach set to true would return the
    // parent, while bind needs the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_order_settings, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step sets id before its lookup, so at a break id holds the failing view's id; ids are
    // checked in field order and later ones are never reached.
    missingId: {
      id = R.id.createOrderTaskCourierSwitch;
      SwitchFeatureView createOrderTaskCourierSwitch = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTaskCourierSwitch == null) {
        break missingId;
      }

      id = R.id.createOrderTaskPrintSwitch;
      SwitchFeatureView createOrderTaskPrintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTaskPrintSwitch == null) {
        break missingId;
      }

      id = R.id.orderTaskCloseSwitch;
      SwitchFeatureView orderTaskCloseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderTaskCloseSwitch == null) {
        break missingId;
      }

      id = R.id.orderTaskCourierSwitch;
      SwitchFeatureView orderTaskCourierSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderTaskCourierSwitch == null) {
        break missingId;
      }

      id = R.id.orderTaskPrintSwitch;
      SwitchFeatureView orderTaskPrintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderTaskPrintSwitch == null) {
        break missingId;
      }

      id = R.id.orderTaskProgress;
      ProgressBar orderTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderTaskProgress == null) {
        break missingId;
      }

      id = R.id.orderTaskToolbar;
      MaterialToolbar orderTaskToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderTaskToolbar == null) {
        break missingId;
      }

      id = R.id.statusAfterAcceptGroup;
      LinearLayout statusAfterAcceptGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusAfterAcceptGroup == null) {
        break missingId;
      }

      id = R.id.statusAfterCreateGroup;
      LinearLayout statusAfterCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusAfterCreateGroup == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView statusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityOrderSettingsBinding((CoordinatorLayout) rootView,
          createOrderTaskCourierSwitch, createOrderTaskPrintSwitch, orderTaskCloseSwitch,
          orderTaskCourierSwitch, orderTaskPrintSwitch, orderTaskProgress, orderTaskToolbar,
          statusAfterAcceptGroup, statusAfterCreateGroup, statusMessageText);
    }
    // This line runs only after a break. For example, if orderTaskProgress is absent,
    // getResourceName turns that id into its package:type/entry name and the exception reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
