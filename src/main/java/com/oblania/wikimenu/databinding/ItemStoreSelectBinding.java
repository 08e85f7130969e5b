/*
 * Wraps the item_store_select layout: a LinearLayout root with one ActionView child. bind, reached
 * from both inflate overloads, finds that child by id and throws with its resource name if it is
 * missing; otherwise it returns a binding whose fields are both non-null.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ActionView;

public final class ItemStoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionView actionStore;

  private ItemStoreSelectBinding(@NonNull LinearLayout rootView, @NonNull ActionView actionStore) {
    this.rootView = rootView;
    this.actionStore = actionStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-based layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a break here always reports actionStore.
      id = R.id.actionStore;
      ActionView actionStore = ViewBindings.findChildViewById(rootView, id);
      if (actionStore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the XML root is not a LinearLayout.
      return new ItemStoreSelectBinding((LinearLayout) rootView, actionStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
