/*
 * Binds the custom_subscription_card layout, a ConstraintLayout root with three TextViews and two
 * Chip views. inflate creates the tree and passes its root to bind. bind resolves the five
 * children by id in the order copyText, finishTimeChip, planChip, typeText, vipChip, and builds
 * the object only when all are found. A missing child stops the lookup and throws a
 * NullPointerException with that child's resource name.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.chip.Chip;

public final class CustomSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyText;

  /**
   * Typed as TextView, not Chip, so code using this field gets only TextView methods without a
   * cast.
   */
  @NonNull
  public final TextView finishTimeChip;

  @NonNull
  public final Chip planChip;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final Chip vipChip;

  private CustomSubscriptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyText, @NonNull TextView finishTimeChip, @NonNull Chip planChip,
      @NonNull TextView typeText, @NonNull Chip vipChip) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.finishTimeChip = finishTimeChip;
    this.planChip = planChip;
    this.typeText = typeText;
    this.vipChip = vipChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubscriptionCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Because the block is left at the first null, the reported id is the earliest missing child.
    // vipChip is only checked once the other four exist.
    missingId: {
      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.finishTimeChip;
      TextView finishTimeChip = ViewBindings.findChildViewById(rootView, id);
      if (finishTimeChip == null) {
        break missingId;
      }

      id = R.id.planChip;
      Chip planChip = ViewBindings.findChildViewById(rootView, id);
      if (planChip == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.vipChip;
      Chip vipChip = ViewBindings.findChildViewById(rootView, id);
      if (vipChip == null) {
        break missingId;
      }

      return new CustomSubscriptionCardBinding((ConstraintLayout) rootView, copyText,
          finishTimeChip, planChip, typeText, vipChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
