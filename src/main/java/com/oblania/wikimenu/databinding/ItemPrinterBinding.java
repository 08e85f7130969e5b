/*
 * Wraps the item_printer layout, whose root is a ConstraintLayout, and exposes its six named child
 * views plus the root itself. The inflate overloads inflate the layout and hand the root to bind.
 * bind checks each child id in turn and builds the binding only when all are present; otherwise it
 * throws with the name of the first missing id. Because the constructor is private and reached
 * only from bind, every public field of an instance is non-null.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assignCard;

  @NonNull
  public final TextView printerAddressText;

  @NonNull
  public final MaterialCardView printerIcon;

  @NonNull
  public final AppCompatImageView printerIconImage;

  @NonNull
  public final TextView printerInfoText;

  @NonNull
  public final TextView printerSize;

  @NonNull
  public final SwitchMaterial printerSwitch;

  private ItemPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assignCard, @NonNull TextView printerAddressText,
      @NonNull MaterialCardView printerIcon, @NonNull AppCompatImageView printerIconImage,
      @NonNull TextView printerInfoText, @NonNull TextView printerSize,
      @NonNull SwitchMaterial printerSwitch) {
    this.rootView = rootView;
    this.assignCard = assignCard;
    this.printerAddressText = printerAddressText;
    this.printerIcon = printerIcon;
    this.printerIconImage = printerIconImage;
    this.printerInfoText = printerInfoText;
    this.printerSize = printerSize;
    this.printerSwitch = printerSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent requires a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched, so a break leaves the missing one for the error
    // message below.
    missingId: {
      // assignCard is the root itself, so no lookup or break is needed. The cast throws
      // ClassCastException if the XML root is not a ConstraintLayout.
      ConstraintLayout assignCard = (ConstraintLayout) rootView;

      // Lookups run in alphabetical field order and search rootView's descendants, so a duplicated
      // id returns the first match found there.
      id = R.id.printerAddressText;
      TextView printerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (printerAddressText == null) {
        break missingId;
      }

      id = R.id.printerIcon;
      MaterialCardView printerIcon = ViewBindings.findChildViewById(rootView, id);
      if (printerIcon == null) {
        break missingId;
      }

      id = R.id.printerIconImage;
      AppCompatImageView printerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (printerIconImage == null) {
        break missingId;
      }

      id = R.id.printerInfoText;
      TextView printerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (printerInfoText == null) {
        break missingId;
      }

      id = R.id.printerSize;
      TextView printerSize = ViewBindings.findChildViewById(rootView, id);
      if (printerSize == null) {
        break missingId;
      }

      id = R.id.printerSwitch;
      SwitchMaterial printerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerSwitch == null) {
        break missingId;
      }

      // Passing rootView as both root and assignCard makes getRoot() and assignCard the same view.
      return new ItemPrinterBinding((ConstraintLayout) rootView, assignCard, printerAddressText,
          printerIcon, printerIconImage, printerInfoText, printerSize, printerSwitch);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
