/*
 * Wraps the custom_list_search layout, which holds back and close buttons, a text input, a scroll
 * container, a RecyclerView for results and a status progress view. The inflate methods inflate
 * the layout and pass it to bind, which can also be applied to a view inflated elsewhere. bind
 * resolves the six children by ID one after another and builds the binding only when none is
 * missing. Otherwise it throws with the name of the first absent ID.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.StatusProgressView;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView listResults;

  @NonNull
  public final AppCompatImageButton searchBackButton;

  @NonNull
  public final AppCompatImageButton searchCloseButton;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * A project-defined view: the element with this ID must be a StatusProgressView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StatusProgressView statusSearch;

  private CustomListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView listResults, @NonNull AppCompatImageButton searchBackButton,
      @NonNull AppCompatImageButton searchCloseButton, @NonNull TextInputEditText searchEditText,
      @NonNull RecyclerView searchRecyclerView, @NonNull StatusProgressView statusSearch) {
    this.rootView = rootView;
    this.listResults = listResults;
    this.searchBackButton = searchBackButton;
    this.searchCloseButton = searchCloseButton;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
    this.statusSearch = statusSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters for the root without receiving it. The optional
    // addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both searchEditText and statusSearch are missing, the
    // message names searchEditText, the earlier of the two.
    missingId: {
      id = R.id.listResults;
      NestedScrollView listResults = ViewBindings.findChildViewById(rootView, id);
      if (listResults == null) {
        break missingId;
      }

      id = R.id.searchBackButton;
      AppCompatImageButton searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.searchCloseButton;
      AppCompatImageButton searchCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusSearch;
      StatusProgressView statusSearch = ViewBindings.findChildViewById(rootView, id);
      if (statusSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout or
      // the cast throws.
      return new CustomListSearchBinding((LinearLayout) rootView, listResults, searchBackButton,
          searchCloseButton, searchEditText, searchRecyclerView, statusSearch);
    }
    // The ID left in id is the one whose lookup failed, since each assignment happens just before
    // its own search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
