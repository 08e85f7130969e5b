/*
 * Binds the item_assign_member layout, whose root is a MemberItemView with no children looked up;
 * bind exposes that one view twice, as the private root returned by getRoot and as the public
 * assignMemberItem field, so both name the same object.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.assign.MemberItemView;

public final class ItemAssignMemberBinding implements ViewBinding {
  @NonNull
  private final MemberItemView rootView;

  @NonNull
  public final MemberItemView assignMemberItem;

  private ItemAssignMemberBinding(@NonNull MemberItemView rootView,
      @NonNull MemberItemView assignMemberItem) {
    this.rootView = rootView;
    this.assignMemberItem = assignMemberItem;
  }

  @Override
  @NonNull
  public MemberItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand rather than through the inflater so root is the MemberItemView, not the
    // parent.
    View root = inflater.inflate(R.layout.item_assign_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignMemberBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the cast below would let through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    MemberItemView assignMemberItem = (MemberItemView) rootView;

    return new ItemAssignMemberBinding((MemberItemView) rootView, assignMemberItem);
  }
}
