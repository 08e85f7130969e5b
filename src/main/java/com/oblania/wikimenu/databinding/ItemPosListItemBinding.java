/*
 * Wraps the item_pos_list_item layout, whose root is a MaterialCardView, and holds direct
 * references to its ten named views so callers avoid repeated id lookups. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. As a result, an instance
 * exists only once every view has been found, so each public field is non-null.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.pos.AddItemView;
import com.google.android.material.card.MaterialCardView;

public final class ItemPosListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AddItemView addRemoveAction;

  @NonNull
  public final AppCompatImageView itemAdditions;

  /**
   * Same object as the root view: bind takes it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final LinearLayout itemIconsGroup;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final MaterialCardView itemImageCard;

  @NonNull
  public final LinearLayout itemPostVariantsGroup;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView itemTypeIcon;

  private ItemPosListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AddItemView addRemoveAction, @NonNull AppCompatImageView itemAdditions,
      @NonNull MaterialCardView itemCard, @NonNull LinearLayout itemIconsGroup,
      @NonNull AppCompatImageView itemImage, @NonNull MaterialCardView itemImageCard,
      @NonNull LinearLayout itemPostVariantsGroup, @NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull AppCompatImageView itemTypeIcon) {
    this.rootView = rootView;
    this.addRemoveAction = addRemoveAction;
    this.itemAdditions = itemAdditions;
    this.itemCard = itemCard;
    this.itemIconsGroup = itemIconsGroup;
    this.itemImage = itemImage;
    this.itemImageCard = itemImageCard;
    this.itemPostVariantsGroup = itemPostVariantsGroup;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.itemTypeIcon = itemTypeIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container is used to build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it. Attachment happens below only on request, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pos_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed.
    // Finishing the block without a break returns instead of falling through to the throw.
    missingId: {
      id = R.id.addRemoveAction;
      // findChildViewById looks among rootView's descendants, not at rootView itself. Lookups run
      // in alphabetical field order, so the error reports the first missing view in that order.
      AddItemView addRemoveAction = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveAction == null) {
        break missingId;
      }

      id = R.id.itemAdditions;
      AppCompatImageView itemAdditions = ViewBindings.findChildViewById(rootView, id);
      if (itemAdditions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the XML root is not a MaterialCardView, so the two
      // must stay the same type.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      id = R.id.itemIconsGroup;
      LinearLayout itemIconsGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemIconsGroup == null) {
        break missingId;
      }

      id = R.id.itemImage;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageCard;
      MaterialCardView itemImageCard = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCard == null) {
        break missingId;
      }

      id = R.id.itemPostVariantsGroup;
      LinearLayout itemPostVariantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemPostVariantsGroup == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemTypeIcon;
      AppCompatImageView itemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as itemCard, so getRoot() and itemCard
      // return the same view.
      return new ItemPosListItemBinding((MaterialCardView) rootView, addRemoveAction, itemAdditions,
          itemCard, itemIconsGroup, itemImage, itemImageCard, itemPostVariantsGroup, itemPrice,
          itemTitle, itemTypeIcon);
    }
    // getResourceName turns the failed id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
