/*
 * Binds the custom_item_assign_member layout, a ConstraintLayout that holds a member text and
 * three chips and whose root also serves as the assign card. Bind takes the card from the root
 * itself, then looks up the text and the chips by ID. Once all are found it builds an instance in
 * which getRoot and assignCard return the same view. Either inflate overload ends in bind, so the
 * same checks apply to a freshly inflated tree and to one that already exists.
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

public final class CustomItemAssignMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout assignCard;

  @NonNull
  public final TextView assignMemberText;

  @NonNull
  public final Chip assignStatusMember;

  @NonNull
  public final Chip assignSyncMember;

  @NonNull
  public final Chip assignUser;

  private CustomItemAssignMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assignCard, @NonNull TextView assignMemberText,
      @NonNull Chip assignStatusMember, @NonNull Chip assignSyncMember, @NonNull Chip assignUser) {
    this.rootView = rootView;
    this.assignCard = assignCard;
    this.assignMemberText = assignMemberText;
    this.assignStatusMember = assignStatusMember;
    this.assignSyncMember = assignSyncMember;
    this.assignUser = assignUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemAssignMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the binding's root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemAssignMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_item_assign_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemAssignMemberBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to the card before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing view is checked.
    missingId: {
      // The root layout itself is the assign card.
      ConstraintLayout assignCard = (ConstraintLayout) rootView;

      id = R.id.assignMemberText;
      TextView assignMemberText = ViewBindings.findChildViewById(rootView, id);
      if (assignMemberText == null) {
        break missingId;
      }

      id = R.id.assignStatusMember;
      Chip assignStatusMember = ViewBindings.findChildViewById(rootView, id);
      if (assignStatusMember == null) {
        break missingId;
      }

      id = R.id.assignSyncMember;
      Chip assignSyncMember = ViewBindings.findChildViewById(rootView, id);
      if (assignSyncMember == null) {
        break missingId;
      }

      id = R.id.assignUser;
      Chip assignUser = ViewBindings.findChildViewById(rootView, id);
      if (assignUser == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same view.
      return new CustomItemAssignMemberBinding((ConstraintLayout) rootView, assignCard,
          assignMemberText, assignStatusMember, assignSyncMember, assignUser);
    }
    // Reached only by a break, with id naming the chip or text that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
