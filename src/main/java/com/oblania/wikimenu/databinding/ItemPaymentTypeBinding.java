/*
 * Binds the item_payment_type layout: a card root showing a payment method's icon card, image and
 * name. Both inflate overloads end in bind. bind resolves the three children by id and reuses the
 * root as the paymentMethod field before building the binding. If a child is missing, it throws a
 * NullPointerException naming that child instead of returning.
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

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView methodIcon;

  @NonNull
  public final AppCompatImageView methodImage;

  @NonNull
  public final TextView methodName;

  /**
   * Same object as rootView. bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final MaterialCardView paymentMethod;

  /**
   * Private. Instances are created only in bind, after the three child lookups succeeded.
   */
  private ItemPaymentTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView methodIcon, @NonNull AppCompatImageView methodImage,
      @NonNull TextView methodName, @NonNull MaterialCardView paymentMethod) {
    this.rootView = rootView;
    this.methodIcon = methodIcon;
    this.methodImage = methodImage;
    this.methodName = methodName;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card, not the parent. Attaching, if
    // requested, happens manually afterwards.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null because attachToParent is true on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id still holding the missing child's id, and control skips
    // to the throw below.
    missingId: {
      id = R.id.methodIcon;
      MaterialCardView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodImage;
      AppCompatImageView methodImage = ViewBindings.findChildViewById(rootView, id);
      if (methodImage == null) {
        break missingId;
      }

      id = R.id.methodName;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      // The root card is the paymentMethod view, so it is cast rather than searched for. A root of
      // another type throws ClassCastException.
      MaterialCardView paymentMethod = (MaterialCardView) rootView;

      return new ItemPaymentTypeBinding((MaterialCardView) rootView, methodIcon, methodImage,
          methodName, paymentMethod);
    }
    // getResourceName supplies the package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
