/*
 * Wraps the item_search layout, a MaterialCardView root holding two TextViews and a
 * MaterialToolbar. Inflation goes through bind, which finds the three children by id and throws
 * with the first missing id's name if any is absent. The card root is exposed both by getRoot()
 * and as searchGroup.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialToolbar placeInfoToolbar;

  @NonNull
  public final MaterialCardView searchGroup;

  private ItemSearchBinding(@NonNull MaterialCardView rootView, @NonNull TextView addressText,
      @NonNull TextView nameText, @NonNull MaterialToolbar placeInfoToolbar,
      @NonNull MaterialCardView searchGroup) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.nameText = nameText;
    this.placeInfoToolbar = placeInfoToolbar;
    this.searchGroup = searchGroup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not built for any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup so that a break carries the missing id to the error
    // message.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.placeInfoToolbar;
      MaterialToolbar placeInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (placeInfoToolbar == null) {
        break missingId;
      }

      // searchGroup is the root itself, so it is cast rather than found. The cast throws
      // ClassCastException if the XML root changes type.
      MaterialCardView searchGroup = (MaterialCardView) rootView;

      // rootView serves as both the private root and searchGroup, so the two references are
      // identical.
      return new ItemSearchBinding((MaterialCardView) rootView, addressText, nameText,
          placeInfoToolbar, searchGroup);
    }
    // Reached only after a failed lookup. The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
