/*
 * Exposes the views of the item_menu_item layout, one menu entry card, as eleven typed public
 * fields plus getRoot. inflate turns the layout into views and passes the root to bind. bind then
 * looks up nine children by id and takes the remaining field, itemCard, from the root itself.
 * Because the constructor is private and reached only after every lookup succeeds, no field of a
 * built binding is null. If any child is missing, bind throws a NullPointerException that names it
 * instead of returning.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemAdditions;

  @NonNull
  public final LinearLayout itemBodyLayout;

  /**
   * Same object as rootView. It lets the outer card be reached by its own name as well as through
   * getRoot().
   */
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final AppCompatImageView itemImage;

  /**
   * A nested card found by id inside the root, distinct from itemCard.
   */
  @NonNull
  public final MaterialCardView itemImageCard;

  @NonNull
  public final AppCompatImageView itemOptionsImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView itemTypeIcon;

  /**
   * Private, so bindings exist only through bind and always carry every view.
   */
  private ItemMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemAdditions, @NonNull LinearLayout itemBodyLayout,
      @NonNull MaterialCardView itemCard, @NonNull TextView itemDescription,
      @NonNull AppCompatImageView itemImage, @NonNull MaterialCardView itemImageCard,
      @NonNull AppCompatImageView itemOptionsImage, @NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull AppCompatImageView itemTypeIcon) {
    this.rootView = rootView;
    this.itemAdditions = itemAdditions;
    this.itemBodyLayout = itemBodyLayout;
    this.itemCard = itemCard;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemImageCard = itemImageCard;
    this.itemOptionsImage = itemOptionsImage;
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
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The card is returned unattached, and its XML layout params
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card rather than the parent. When attaching
    // is wanted, the card is added by hand on the next lines.
    View root = inflater.inflate(R.layout.item_menu_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Any lookup that returns null breaks out here. id keeps the last value assigned, so the error
    // path knows which view was missing. For example, if itemPrice is absent, id is itemPrice when
    // the break happens and that is the name reported.
    missingId: {
      id = R.id.itemAdditions;
      AppCompatImageView itemAdditions = ViewBindings.findChildViewById(rootView, id);
      if (itemAdditions == null) {
        break missingId;
      }

      id = R.id.itemBodyLayout;
      LinearLayout itemBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyLayout == null) {
        break missingId;
      }

      // itemCard is the root, not a child, so it is cast from rootView and never looked up or
      // null-checked. This also means no id is assigned for it.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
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

      id = R.id.itemOptionsImage;
      AppCompatImageView itemOptionsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionsImage == null) {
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

      // rootView is cast a second time for the root field. Both the root field and itemCard end up
      // referring to the same card.
      return new ItemMenuItemBinding((MaterialCardView) rootView, itemAdditions, itemBodyLayout,
          itemCard, itemDescription, itemImage, itemImageCard, itemOptionsImage, itemPrice,
          itemTitle, itemTypeIcon);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
