/*
 * Gives typed access to the twelve views of the custom_place_search layout, whose root is a
 * ConstraintLayout, so callers need no findViewById calls. Both inflate overloads end in bind,
 * which looks up every view by id and builds an instance only when all of them are found.
 * Otherwise it throws NullPointerException naming the first missing id. Callers either inflate a
 * fresh tree or call bind on a tree already inflated from this layout, then read the final public
 * fields and place getRoot on screen.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.places.AddressNotFoundView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomPlaceSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; its type is enforced by the cast at
   * the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView listResults;

  @NonNull
  public final Chip placeSearchBusinessChip;

  @NonNull
  public final Chip placeSearchCountryChip;

  @NonNull
  public final AppBarLayout searchAppbar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final LinearLayout searchGroup;

  @NonNull
  public final TextInputLayout searchInputText;

  @NonNull
  public final HelpEmptyListCardView searchPlaceHelp;

  @NonNull
  public final MaterialToolbar searchPlaceToolbar;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final AppCompatImageView searchSearchIcon;

  @NonNull
  public final AddressNotFoundView statusSearch;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private CustomPlaceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView listResults, @NonNull Chip placeSearchBusinessChip,
      @NonNull Chip placeSearchCountryChip, @NonNull AppBarLayout searchAppbar,
      @NonNull TextInputEditText searchEditText, @NonNull LinearLayout searchGroup,
      @NonNull TextInputLayout searchInputText, @NonNull HelpEmptyListCardView searchPlaceHelp,
      @NonNull MaterialToolbar searchPlaceToolbar, @NonNull RecyclerView searchRecyclerView,
      @NonNull AppCompatImageView searchSearchIcon, @NonNull AddressNotFoundView statusSearch) {
    this.rootView = rootView;
    this.listResults = listResults;
    this.placeSearchBusinessChip = placeSearchBusinessChip;
    this.placeSearchCountryChip = placeSearchCountryChip;
    this.searchAppbar = searchAppbar;
    this.searchEditText = searchEditText;
    this.searchGroup = searchGroup;
    this.searchInputText = searchInputText;
    this.searchPlaceHelp = searchPlaceHelp;
    this.searchPlaceToolbar = searchPlaceToolbar;
    this.searchRecyclerView = searchRecyclerView;
    this.searchSearchIcon = searchSearchIcon;
    this.statusSearch = statusSearch;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it.
   */
  @NonNull
  public static CustomPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.custom_place_search, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomPlaceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so on a break id holds the first id not
    // found, and later lookups are skipped. Example: listResults is found but
    // placeSearchBusinessChip is not; the break there jumps past the return, and the exception
    // names placeSearchBusinessChip's resource.
    missingId: {
      id = R.id.listResults;
      NestedScrollView listResults = ViewBindings.findChildViewById(rootView, id);
      if (listResults == null) {
        break missingId;
      }

      id = R.id.placeSearchBusinessChip;
      Chip placeSearchBusinessChip = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchBusinessChip == null) {
        break missingId;
      }

      id = R.id.placeSearchCountryChip;
      Chip placeSearchCountryChip = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchCountryChip == null) {
        break missingId;
      }

      id = R.id.searchAppbar;
      AppBarLayout searchAppbar = ViewBindings.findChildViewById(rootView, id);
      if (searchAppbar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchGroup;
      LinearLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.searchInputText;
      TextInputLayout searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      id = R.id.searchPlaceHelp;
      HelpEmptyListCardView searchPlaceHelp = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceHelp == null) {
        break missingId;
      }

      id = R.id.searchPlaceToolbar;
      MaterialToolbar searchPlaceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceToolbar == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchSearchIcon;
      AppCompatImageView searchSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchIcon == null) {
        break missingId;
      }

      id = R.id.statusSearch;
      AddressNotFoundView statusSearch = ViewBindings.findChildViewById(rootView, id);
      if (statusSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CustomPlaceSearchBinding((ConstraintLayout) rootView, listResults,
          placeSearchBusinessChip, placeSearchCountryChip, searchAppbar, searchEditText, searchGroup,
          searchInputText, searchPlaceHelp, searchPlaceToolbar, searchRecyclerView, searchSearchIcon,
          statusSearch);
    }
    // getResourceName gives the full package:type/entry name, so the message is readable instead
    // of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
