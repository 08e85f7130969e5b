/*
 * Binds the custom_sheet_select_store layout: a title TextView and a RecyclerView under a
 * LinearLayout root. inflate creates the tree from the layout and passes its root to bind. bind
 * resolves both children by id, or throws a NullPointerException naming the one it could not find.
 * bind alone serves for a tree inflated elsewhere.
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

public final class CustomSheetSelectStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetSectionTitleText;

  @NonNull
  public final RecyclerView storesRecyclerView;

  private CustomSheetSelectStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetSectionTitleText, @NonNull RecyclerView storesRecyclerView) {
    this.rootView = rootView;
    this.sheetSectionTitleText = sheetSectionTitleText;
    this.storesRecyclerView = storesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSheetSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSheetSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the parent only supplies layout params and
    // attachment happens through addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_sheet_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSheetSelectStoreBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The title is checked first, so if both children are absent the exception names
    // sheetSectionTitleText.
    missingId: {
      id = R.id.sheetSectionTitleText;
      TextView sheetSectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sheetSectionTitleText == null) {
        break missingId;
      }

      id = R.id.storesRecyclerView;
      RecyclerView storesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storesRecyclerView == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is only reached once both children exist.
      return new CustomSheetSelectStoreBinding((LinearLayout) rootView, sheetSectionTitleText,
          storesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
