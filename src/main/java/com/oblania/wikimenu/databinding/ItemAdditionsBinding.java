/*
 * Binds the item_additions layout: a MaterialCardView root holding a toolbar, three text views, a
 * spacer and a chip. inflate builds the view tree and passes its root to bind. bind checks each
 * required child in turn and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The root doubles as the
 * additionsItemCard field, so getRoot() and additionsItemCard refer to the same card.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ItemAdditionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; the card is the layout's root, so bind fills this by casting rather
   * than by an id lookup.
   */
  @NonNull
  public final MaterialCardView additionsItemCard;

  @NonNull
  public final MaterialToolbar additionsItemToolbar;

  @NonNull
  public final TextView additionsOptions;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View additionsSpacer;

  @NonNull
  public final TextView additionsTitleText;

  @NonNull
  public final Chip additionsType;

  @NonNull
  public final TextView additionsUsages;

  private ItemAdditionsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView additionsItemCard, @NonNull MaterialToolbar additionsItemToolbar,
      @NonNull TextView additionsOptions, @NonNull View additionsSpacer,
      @NonNull TextView additionsTitleText, @NonNull Chip additionsType,
      @NonNull TextView additionsUsages) {
    this.rootView = rootView;
    this.additionsItemCard = additionsItemCard;
    this.additionsItemToolbar = additionsItemToolbar;
    this.additionsOptions = additionsOptions;
    this.additionsSpacer = additionsSpacer;
    this.additionsTitleText = additionsTitleText;
    this.additionsType = additionsType;
    this.additionsUsages = additionsUsages;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below so that root is the
    // card and not the parent.
    View root = inflater.inflate(R.layout.item_additions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken as the card with no lookup and no null check, so it can never be the
      // reported missing id; a root that is not a MaterialCardView throws ClassCastException
      // before any child is searched.
      MaterialCardView additionsItemCard = (MaterialCardView) rootView;

      // id is written before each lookup so that on a break it still names the view not found; a
      // missing additionsSpacer leaves id at R.id.additionsSpacer even if every later view exists.
      id = R.id.additionsItemToolbar;
      MaterialToolbar additionsItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (additionsItemToolbar == null) {
        break missingId;
      }

      id = R.id.additionsOptions;
      TextView additionsOptions = ViewBindings.findChildViewById(rootView, id);
      if (additionsOptions == null) {
        break missingId;
      }

      id = R.id.additionsSpacer;
      View additionsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (additionsSpacer == null) {
        break missingId;
      }

      id = R.id.additionsTitleText;
      TextView additionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (additionsTitleText == null) {
        break missingId;
      }

      id = R.id.additionsType;
      Chip additionsType = ViewBindings.findChildViewById(rootView, id);
      if (additionsType == null) {
        break missingId;
      }

      id = R.id.additionsUsages;
      TextView additionsUsages = ViewBindings.findChildViewById(rootView, id);
      if (additionsUsages == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as additionsItemCard, matching the
      // cast at the top of the block.
      return new ItemAdditionsBinding((MaterialCardView) rootView, additionsItemCard,
          additionsItemToolbar, additionsOptions, additionsSpacer, additionsTitleText,
          additionsType, additionsUsages);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
