/*
 * Wraps the item_table layout, a MaterialCardView root holding a Guideline and a TextView. The
 * inflate overloads route through bind, which finds the two children by id, treats the root card
 * as tableItemCard, and throws with the missing id's name if a lookup fails. An instance therefore
 * has every field set.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guidelineItem;

  @NonNull
  public final MaterialCardView tableItemCard;

  @NonNull
  public final TextView tableItemText;

  private ItemTableBinding(@NonNull MaterialCardView rootView, @NonNull Guideline guidelineItem,
      @NonNull MaterialCardView tableItemCard, @NonNull TextView tableItemText) {
    this.rootView = rootView;
    this.guidelineItem = guidelineItem;
    this.tableItemCard = tableItemCard;
    this.tableItemText = tableItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching to a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A Guideline is a View with an id like any other child, so its absence fails binding just
      // as a missing TextView does.
      id = R.id.guidelineItem;
      Guideline guidelineItem = ViewBindings.findChildViewById(rootView, id);
      if (guidelineItem == null) {
        break missingId;
      }

      // The card root doubles as tableItemCard with no lookup. The cast throws ClassCastException
      // if the XML root type changes.
      MaterialCardView tableItemCard = (MaterialCardView) rootView;

      id = R.id.tableItemText;
      TextView tableItemText = ViewBindings.findChildViewById(rootView, id);
      if (tableItemText == null) {
        break missingId;
      }

      // rootView fills both the root and tableItemCard, so getRoot() and tableItemCard are the
      // same view.
      return new ItemTableBinding((MaterialCardView) rootView, guidelineItem, tableItemCard,
          tableItemText);
    }
    // Only reached via a break, when id holds either guidelineItem or tableItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
