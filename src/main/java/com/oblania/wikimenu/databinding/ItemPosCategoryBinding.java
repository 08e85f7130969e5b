/*
 * Binds the item_pos_category layout, a card root that holds a title text and a toolbar. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up both children by
 * id and builds the binding only if both exist. Otherwise it throws a NullPointerException that
 * names the first one missing.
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

public final class ItemPosCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryTitleText;

  @NonNull
  public final MaterialToolbar categoryToolbar;

  /**
   * Private, so every binding is created through bind with both children present.
   */
  private ItemPosCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryTitleText, @NonNull MaterialToolbar categoryToolbar) {
    this.rootView = rootView;
    this.categoryTitleText = categoryTitleText;
    this.categoryToolbar = categoryToolbar;
  }

  /**
   * Returns the card typed as MaterialCardView instead of plain View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this card is returned rather than the parent. A requested attach is
    // then done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pos_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks to the error path with id set to the view just searched. For
    // example, a missing categoryToolbar leaves id at categoryToolbar, since categoryTitleText was
    // found first.
    missingId: {
      id = R.id.categoryTitleText;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      id = R.id.categoryToolbar;
      MaterialToolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      // Casts the root unchecked. A root that is not a MaterialCardView throws ClassCastException
      // here.
      return new ItemPosCategoryBinding((MaterialCardView) rootView, categoryTitleText,
          categoryToolbar);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
