/*
 * Binds the custom_table_grid layout: a LinearLayout root with a title, a RecyclerView, a cancel
 * button, two floating action buttons and a LinearLayout. The inflate overloads create the tree
 * and pass it to bind. bind resolves the six children by id in order and constructs the binding
 * only when every one is present. A missing child stops the lookup and produces a
 * NullPointerException carrying its resource name. A layout without one of these ids therefore
 * fails at bind time, not when a field is first used.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CustomTableGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionCancel;

  @NonNull
  public final RecyclerView recyclerTableGrid;

  @NonNull
  public final FloatingActionButton tableAddAction;

  @NonNull
  public final LinearLayout tableGroup;

  @NonNull
  public final FloatingActionButton tableRemoveAction;

  @NonNull
  public final TextView titleTableGrid;

  private CustomTableGridBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionCancel, @NonNull RecyclerView recyclerTableGrid,
      @NonNull FloatingActionButton tableAddAction, @NonNull LinearLayout tableGroup,
      @NonNull FloatingActionButton tableRemoveAction, @NonNull TextView titleTableGrid) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.recyclerTableGrid = recyclerTableGrid;
    this.tableAddAction = tableAddAction;
    this.tableGroup = tableGroup;
    this.tableRemoveAction = tableRemoveAction;
    this.titleTableGrid = titleTableGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTableGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTableGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only on request, and parent must be non-null
    // when it does.
    View root = inflater.inflate(R.layout.custom_table_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTableGridBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The order is actionCancel, recyclerTableGrid, tableAddAction, tableGroup, tableRemoveAction,
    // titleTableGrid. For example, a layout lacking both floating buttons reports tableAddAction,
    // since the block exits at the first null.
    missingId: {
      id = R.id.actionCancel;
      MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.recyclerTableGrid;
      RecyclerView recyclerTableGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTableGrid == null) {
        break missingId;
      }

      id = R.id.tableAddAction;
      FloatingActionButton tableAddAction = ViewBindings.findChildViewById(rootView, id);
      if (tableAddAction == null) {
        break missingId;
      }

      id = R.id.tableGroup;
      LinearLayout tableGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableGroup == null) {
        break missingId;
      }

      id = R.id.tableRemoveAction;
      FloatingActionButton tableRemoveAction = ViewBindings.findChildViewById(rootView, id);
      if (tableRemoveAction == null) {
        break missingId;
      }

      id = R.id.titleTableGrid;
      TextView titleTableGrid = ViewBindings.findChildViewById(rootView, id);
      if (titleTableGrid == null) {
        break missingId;
      }

      // All six views were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new CustomTableGridBinding((LinearLayout) rootView, actionCancel, recyclerTableGrid,
          tableAddAction, tableGroup, tableRemoveAction, titleTableGrid);
    }
    // Runs only after a break, so id is the unresolved one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
