/*
 * Gives typed, non-null access to the activity_mock layout, an image and a text view under a
 * ConstraintLayout root. The inflate overloads build the tree, and bind resolves both children by
 * ID, throwing on the first absent one.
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

public final class ActivityMockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mockImage;

  @NonNull
  public final TextView mockText;

  private ActivityMockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mockImage, @NonNull TextView mockText) {
    this.rootView = rootView;
    this.mockImage = mockImage;
    this.mockText = mockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With mockImage absent the break comes before mockText is searched, so only R.id.mockImage is
    // reported.
    missingId: {
      id = R.id.mockImage;
      AppCompatImageView mockImage = ViewBindings.findChildViewById(rootView, id);
      if (mockImage == null) {
        break missingId;
      }

      id = R.id.mockText;
      TextView mockText = ViewBindings.findChildViewById(rootView, id);
      if (mockText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMockBinding((ConstraintLayout) rootView, mockImage, mockText);
    }
    // Turns the integer ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
