/*
 * Gives typed access to the two buttons of the custom_publish_tools layout, whose root is a
 * MaterialCardView. The inflate overloads create the tree and pass it to bind. bind looks up both
 * buttons by id and throws NullPointerException naming the first one that is missing.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CustomPublishToolsBinding implements ViewBinding {
  /**
   * Root card of the bound tree, returned by getRoot; its type is enforced by the cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionPreview;

  @NonNull
  public final MaterialButton actionPublish;

  private CustomPublishToolsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton actionPreview, @NonNull MaterialButton actionPublish) {
    this.rootView = rootView;
    this.actionPreview = actionPreview;
    this.actionPublish = actionPublish;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPublishToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPublishToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only lends layout params; a true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_publish_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPublishToolsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If actionPreview is missing, the block exits at once, actionPublish is never searched, and
    // the message names actionPreview because id still holds its value.
    missingId: {
      id = R.id.actionPreview;
      MaterialButton actionPreview = ViewBindings.findChildViewById(rootView, id);
      if (actionPreview == null) {
        break missingId;
      }

      id = R.id.actionPublish;
      MaterialButton actionPublish = ViewBindings.findChildViewById(rootView, id);
      if (actionPublish == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MaterialCardView.
      return new CustomPublishToolsBinding((MaterialCardView) rootView, actionPreview,
          actionPublish);
    }
    // Converts the stored id into its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
