/*
 * Binds the small status card, an icon beside a text view. inflate creates the layout and bind
 * looks up both children under the root, throwing with the name of whichever is found missing
 * first. The root is cast to MaterialCardView only after both lookups succeed.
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

public final class MergeContentStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView boxStatusIcon;

  /**
   * A plain TextView, not a Material or AppCompat subclass.
   */
  @NonNull
  public final TextView boxStatusText;

  private MergeContentStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView boxStatusIcon, @NonNull TextView boxStatusText) {
    this.rootView = rootView;
    this.boxStatusIcon = boxStatusIcon;
    this.boxStatusText = boxStatusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeContentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeContentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params. Attaching is done below and requires
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.merge_content_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeContentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the text. If both are missing, the message names
      // R.id.boxStatusIcon.
      id = R.id.boxStatusIcon;
      AppCompatImageView boxStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxStatusIcon == null) {
        break missingId;
      }

      id = R.id.boxStatusText;
      TextView boxStatusText = ViewBindings.findChildViewById(rootView, id);
      if (boxStatusText == null) {
        break missingId;
      }

      return new MergeContentStatusBinding((MaterialCardView) rootView, boxStatusIcon,
          boxStatusText);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
