/*
 * Binds the edit-item screen's layout to typed view references, so callers reach each widget
 * through a final field instead of looking it up by id. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the root to bind, or they call bind on a
 * root that is already inflated. bind looks up every required view in a fixed order and then
 * either builds the binding or throws, so a returned binding never holds a null widget. The root
 * must be a CoordinatorLayout, and editItemCoordinator ends up as that same root object.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEditItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for editItemCoordinator too, so the two
   * fields refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout additionsGroup;

  @NonNull
  public final HelpEmptyListCardView additionsHelp;

  @NonNull
  public final RecyclerView additionsRecyclerView;

  @NonNull
  public final SectionTitleView additionsTitle;

  @NonNull
  public final AutoCompleteTextView editItemCategoryAuto;

  /**
   * Not found by id: bind assigns the root view itself here, so it is interchangeable with
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout editItemCoordinator;

  @NonNull
  public final MaterialButton editItemCreateButton;

  @NonNull
  public final TextInputEditText editItemDescriptionText;

  @NonNull
  public final SwitchMaterial editItemHideItemSwitch;

  @NonNull
  public final AppCompatImageView editItemImage;

  @NonNull
  public final FloatingActionButton editItemImageEditFab;

  @NonNull
  public final FloatingActionButton editItemImageRemoveFab;

  @NonNull
  public final TextInputEditText editItemNameText;

  @NonNull
  public final TextInputEditText editItemPriceText;

  @NonNull
  public final ProgressBar editItemProgress;

  @NonNull
  public final MaterialToolbar editItemToolbar;

  @NonNull
  public final TextView itemCurrency;

  @NonNull
  public final MaterialCardView itemImageCard;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling this.
   */
  private ActivityEditItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout additionsGroup, @NonNull HelpEmptyListCardView additionsHelp,
      @NonNull RecyclerView additionsRecyclerView, @NonNull SectionTitleView additionsTitle,
      @NonNull AutoCompleteTextView editItemCategoryAuto,
      @NonNull CoordinatorLayout editItemCoordinator,
      @NonNull MaterialButton editItemCreateButton,
      @NonNull TextInputEditText editItemDescriptionText,
      @NonNull SwitchMaterial editItemHideItemSwitch, @NonNull AppCompatImageView editItemImage,
      @NonNull FloatingActionButton editItemImageEditFab,
      @NonNull FloatingActionButton editItemImageRemoveFab,
      @NonNull TextInputEditText editItemNameText,
      @NonNull TextInputEditText editItemPriceText, @NonNull ProgressBar editItemProgress,
      @NonNull MaterialToolbar editItemToolbar, @NonNull TextView itemCurrency,
      @NonNull MaterialCardView itemImageCard) {
    this.rootView = rootView;
    this.additionsGroup = additionsGroup;
    this.additionsHelp = additionsHelp;
    this.additionsRecyclerView = additionsRecyclerView;
    this.additionsTitle = additionsTitle;
    this.editItemCategoryAuto = editItemCategoryAuto;
    this.editItemCoordinator = editItemCoordinator;
    this.editItemCreateButton = editItemCreateButton;
    this.editItemDescriptionText = editItemDescriptionText;
    this.editItemHideItemSwitch = editItemHideItemSwitch;
    this.editItemImage = editItemImage;
    this.editItemImageEditFab = editItemImageEditFab;
    this.editItemImageRemoveFab = editItemImageRemoveFab;
    this.editItemNameText = editItemNameText;
    this.editItemPriceText = editItemPriceText;
    this.editItemProgress = editItemProgress;
    this.editItemToolbar = editItemToolbar;
    this.itemCurrency = itemCurrency;
    this.itemImageCard = itemImageCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; the caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // the parent. The parent, if given, still supplies layout params; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_edit_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves this set to
    // the failing view's id, and the error path after the block reads it.
    int id;
    // Labelled block: each failed lookup breaks out to the shared error path, while full success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.additionsGroup;
      LinearLayout additionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionsGroup == null) {
        break missingId;
      }

      id = R.id.additionsHelp;
      HelpEmptyListCardView additionsHelp = ViewBindings.findChildViewById(rootView, id);
      if (additionsHelp == null) {
        break missingId;
      }

      id = R.id.additionsRecyclerView;
      RecyclerView additionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.additionsTitle;
      SectionTitleView additionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionsTitle == null) {
        break missingId;
      }

      id = R.id.editItemCategoryAuto;
      AutoCompleteTextView editItemCategoryAuto = ViewBindings.findChildViewById(rootView, id);
      if (editItemCategoryAuto == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it needs no lookup and no null check. The cast
      // throws ClassCastException if the layout's root is of another type.
      CoordinatorLayout editItemCoordinator = (CoordinatorLayout) rootView;

      id = R.id.editItemCreateButton;
      MaterialButton editItemCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (editItemCreateButton == null) {
        break missingId;
      }

      id = R.id.editItemDescriptionText;
      TextInputEditText editItemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (editItemDescriptionText == null) {
        break missingId;
      }

      id = R.id.editItemHideItemSwitch;
      SwitchMaterial editItemHideItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editItemHideItemSwitch == null) {
        break missingId;
      }

      id = R.id.editItemImage;
      AppCompatImageView editItemImage = ViewBindings.findChildViewById(rootView, id);
      if (editItemImage == null) {
        break missingId;
      }

      id = R.id.editItemImageEditFab;
      FloatingActionButton editItemImageEditFab = ViewBindings.findChildViewById(rootView, id);
      if (editItemImageEditFab == null) {
        break missingId;
      }

      id = R.id.editItemImageRemoveFab;
      FloatingActionButton editItemImageRemoveFab = ViewBindings.findChildViewById(rootView, id);
      if (editItemImageRemoveFab == null) {
        break missingId;
      }

      id = R.id.editItemNameText;
      TextInputEditText editItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (editItemNameText == null) {
        break missingId;
      }

      id = R.id.editItemPriceText;
      TextInputEditText editItemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (editItemPriceText == null) {
        break missingId;
      }

      id = R.id.editItemProgress;
      ProgressBar editItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (editItemProgress == null) {
        break missingId;
      }

      id = R.id.editItemToolbar;
      MaterialToolbar editItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editItemToolbar == null) {
        break missingId;
      }

      id = R.id.itemCurrency;
      TextView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.itemImageCard;
      MaterialCardView itemImageCard = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCard == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root is cast again here for
      // the rootView field.
      return new ActivityEditItemBinding((CoordinatorLayout) rootView, additionsGroup, additionsHelp,
          additionsRecyclerView, additionsTitle, editItemCategoryAuto, editItemCoordinator,
          editItemCreateButton, editItemDescriptionText, editItemHideItemSwitch, editItemImage,
          editItemImageEditFab, editItemImageRemoveFab, editItemNameText, editItemPriceText,
          editItemProgress, editItemToolbar, itemCurrency, itemImageCard);
    }
    // Example: if editItemImage is absent, id still equals R.id.editItemImage, and getResourceName
    // turns it into a package:type/entry name for the message. Only the first missing view in
    // lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
