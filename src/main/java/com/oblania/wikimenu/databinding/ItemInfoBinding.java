/*
 * Binds the item_info layout, a MaterialCardView root with two text views and an image. bind looks
 * up copyText, imageInfo and titleText in that order and throws a NullPointerException with the
 * first missing id's resource name. Otherwise it casts the root and returns the binding. The root
 * has no public field of its own and is reached only through getRoot.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final AppCompatImageView imageInfo;

  @NonNull
  public final TextView titleText;

  private ItemInfoBinding(@NonNull MaterialCardView rootView, @NonNull TextView copyText,
      @NonNull AppCompatImageView imageInfo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.imageInfo = imageInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the card itself; attaching to the parent is done by
    // hand when requested.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If imageInfo and titleText are both absent, the break after imageInfo leaves id at
      // R.id.imageInfo and the message names imageInfo.
      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      AppCompatImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a wrong root type shows up
      // as a ClassCastException, never as a missing id.
      return new ItemInfoBinding((MaterialCardView) rootView, copyText, imageInfo, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
