/*
 * Binds the item_menu_head layout: a card root that contains a category image, an image container,
 * a title text and a toolbar. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the four children in a fixed order and stops at the first one that is absent. The
 * result is either a binding whose public fields are all set, or a NullPointerException carrying
 * that child's resource name.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ItemMenuHeadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView headerCategoryImage;

  @NonNull
  public final LinearLayout headerImageCard;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final MaterialToolbar headerToolbar;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemMenuHeadBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView headerCategoryImage, @NonNull LinearLayout headerImageCard,
      @NonNull TextView headerTitleText, @NonNull MaterialToolbar headerToolbar) {
    this.rootView = rootView;
    this.headerCategoryImage = headerCategoryImage;
    this.headerImageCard = headerImageCard;
    this.headerTitleText = headerTitleText;
    this.headerToolbar = headerToolbar;
  }

  /**
   * Returns the card itself, typed as MaterialCardView rather than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the header view has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but does not attach. The inflater would otherwise return the parent,
    // and bind needs the header's own root.
    View root = inflater.inflate(R.layout.item_menu_head, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A null from any lookup jumps past the constructor to the error path below. id then holds the
    // id that was searched last, which is the one that failed.
    missingId: {
      id = R.id.headerCategoryImage;
      AppCompatImageView headerCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (headerCategoryImage == null) {
        break missingId;
      }

      id = R.id.headerImageCard;
      LinearLayout headerImageCard = ViewBindings.findChildViewById(rootView, id);
      if (headerImageCard == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      MaterialToolbar headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a MaterialCardView fails here with
      // ClassCastException.
      return new ItemMenuHeadBinding((MaterialCardView) rootView, headerCategoryImage,
          headerImageCard, headerTitleText, headerToolbar);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
