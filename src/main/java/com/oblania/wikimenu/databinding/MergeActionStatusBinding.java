/*
 * Wraps the merge_action_status layout, a LinearLayout root holding two TextViews and an
 * AppCompatImageView. Both inflate overloads route through bind, which finds the three children by
 * id. It returns the binding only if all are present, and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;

public final class MergeActionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreMessageText;

  @NonNull
  public final AppCompatImageView moreStatusIcon;

  @NonNull
  public final TextView moreTitleText;

  private MergeActionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreMessageText, @NonNull AppCompatImageView moreStatusIcon,
      @NonNull TextView moreTitleText) {
    this.rootView = rootView;
    this.moreMessageText = moreMessageText;
    this.moreStatusIcon = moreStatusIcon;
    this.moreTitleText = moreTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeActionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeActionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a LinearLayout for bind's cast to pass, and attaching to a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.merge_action_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeActionStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break hands the failing id to the message below.
    missingId: {
      // Lookups run in alphabetical field order, so if several views are missing, moreMessageText
      // is reported ahead of the others.
      id = R.id.moreMessageText;
      TextView moreMessageText = ViewBindings.findChildViewById(rootView, id);
      if (moreMessageText == null) {
        break missingId;
      }

      id = R.id.moreStatusIcon;
      AppCompatImageView moreStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreStatusIcon == null) {
        break missingId;
      }

      id = R.id.moreTitleText;
      TextView moreTitleText = ViewBindings.findChildViewById(rootView, id);
      if (moreTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new MergeActionStatusBinding((LinearLayout) rootView, moreMessageText, moreStatusIcon,
          moreTitleText);
    }
    // Reached only by a break. The resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
