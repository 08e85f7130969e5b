/*
 * Gives typed access to four views of the custom_role_view layout under a LinearLayout root: a
 * content LinearLayout, a TextView, a Chip and a SectionTitleView. The inflate overloads pass the
 * new tree to bind. bind finds each view by id and constructs the object only when all four exist;
 * otherwise it throws NullPointerException naming the first missing id.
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

public final class CustomRoleViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the tree, unlike rootView, which is the object passed to bind, although
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout deliveryContent;

  @NonNull
  public final TextView deliveryId;

  @NonNull
  public final Chip deliveryName;

  @NonNull
  public final SectionTitleView deliveryTitle;

  private CustomRoleViewBinding(@NonNull LinearLayout rootView,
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
  public static CustomRoleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRoleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent only supplies layout params; attaching happens on the
    // next lines, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_role_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRoleViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id holds each view's id before its search, so a break leaves the first missing one there.
    // Example: with deliveryContent and deliveryId found but deliveryName absent, the message
    // names deliveryName, and deliveryTitle is never looked up.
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

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomRoleViewBinding((LinearLayout) rootView, deliveryContent, deliveryId,
          deliveryName, deliveryTitle);
    }
    // Gives the package:type/entry name of the missing id so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
