/*
 * Binds the custom_delivery_man layout, a LinearLayout root holding a section title, a content
 * group, an ID text and a name chip. inflate builds the tree, attaches it when asked and calls
 * bind. bind finds the four children by ID in a fixed order, and either constructs the binding or
 * throws a NullPointerException with the resource name of the first child not found.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.google.android.material.chip.Chip;

public final class CustomDeliveryManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout deliveryContent;

  @NonNull
  public final TextView deliveryId;

  /**
   * Held as a Material Chip rather than a TextView, so the layout must declare a Chip for this ID.
   */
  @NonNull
  public final Chip deliveryName;

  /**
   * Uses the app's SectionTitleView, the same title type that CustomDeliveryFeeBinding uses for
   * its heading.
   */
  @NonNull
  public final SectionTitleView deliveryTitle;

  private CustomDeliveryManBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryContent, @NonNull TextView deliveryId,
      @NonNull Chip deliveryName, @NonNull SectionTitleView deliveryTitle) {
    this.rootView = rootView;
    this.deliveryContent = deliveryContent;
    this.deliveryId = deliveryId;
    this.deliveryName = deliveryName;
    this.deliveryTitle = deliveryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeliveryManBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means parent only provides layout params. Attaching is an
   * explicit addView, and requesting it with a null parent throws a NullPointerException.
   */
  @NonNull
  public static CustomDeliveryManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_delivery_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeliveryManBinding bind(@NonNull View rootView) {
    // Checked in the order deliveryContent, deliveryId, deliveryName, deliveryTitle. For example,
    // if only deliveryTitle is missing, the first three lookups succeed and the message names
    // deliveryTitle.
    int id;
    missingId: {
      id = R.id.deliveryContent;
      LinearLayout deliveryContent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContent == null) {
        break missingId;
      }

      id = R.id.deliveryId;
      TextView deliveryId = ViewBindings.findChildViewById(rootView, id);
      if (deliveryId == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      Chip deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      SectionTitleView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // after all four children have been found.
      return new CustomDeliveryManBinding((LinearLayout) rootView, deliveryContent, deliveryId,
          deliveryName, deliveryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
