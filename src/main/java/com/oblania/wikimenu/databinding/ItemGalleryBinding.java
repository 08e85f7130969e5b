/*
 * Binds the item_gallery layout: a MaterialCardView root with an image, a text view and a toolbar.
 * Both inflate overloads end in bind, which takes the card from the root by cast and looks up the
 * other three views by id in turn. The first missing view ends the search, and its resource name
 * goes into the thrown NullPointerException. galleryItemCard and getRoot() return the same card.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView galleryItemCard;

  @NonNull
  public final AppCompatImageView galleryItemImage;

  @NonNull
  public final TextView galleryItemText;

  @NonNull
  public final MaterialToolbar galleryItemToolbar;

  private ItemGalleryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView galleryItemCard, @NonNull AppCompatImageView galleryItemImage,
      @NonNull TextView galleryItemText, @NonNull MaterialToolbar galleryItemToolbar) {
    this.rootView = rootView;
    this.galleryItemCard = galleryItemCard;
    this.galleryItemImage = galleryItemImage;
    this.galleryItemText = galleryItemText;
    this.galleryItemToolbar = galleryItemToolbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the card; the check below attaches it to the
    // parent when asked.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than a missing-id message.
      MaterialCardView galleryItemCard = (MaterialCardView) rootView;

      // Lookups run image, text, toolbar; with the text and toolbar both missing, id is
      // R.id.galleryItemText at the break and the message names it.
      id = R.id.galleryItemImage;
      AppCompatImageView galleryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemImage == null) {
        break missingId;
      }

      id = R.id.galleryItemText;
      TextView galleryItemText = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemText == null) {
        break missingId;
      }

      id = R.id.galleryItemToolbar;
      MaterialToolbar galleryItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemToolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as galleryItemCard.
      return new ItemGalleryBinding((MaterialCardView) rootView, galleryItemCard, galleryItemImage,
          galleryItemText, galleryItemToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
