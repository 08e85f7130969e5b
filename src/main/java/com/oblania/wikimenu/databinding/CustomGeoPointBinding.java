/*
 * Binds the custom_geo_point layout so callers can reach its geo point text, status icon and
 * status message through typed fields instead of their own lookups. Inflation hands the root to
 * bind, which finds each child by ID and throws if one is missing; otherwise it wraps the
 * LinearLayout root and the three children in a new instance.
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

public final class CustomGeoPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView geoPointText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusMessageText;

  private CustomGeoPointBinding(@NonNull LinearLayout rootView, @NonNull TextView geoPointText,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView statusMessageText) {
    this.rootView = rootView;
    this.geoPointText = geoPointText;
    this.statusIcon = statusIcon;
    this.statusMessageText = statusMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGeoPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGeoPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent; attaching happens by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_geo_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGeoPointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, with id still holding the
    // ID of the view that was not found.
    missingId: {
      id = R.id.geoPointText;
      TextView geoPointText = ViewBindings.findChildViewById(rootView, id);
      if (geoPointText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView statusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageText == null) {
        break missingId;
      }

      return new CustomGeoPointBinding((LinearLayout) rootView, geoPointText, statusIcon,
          statusMessageText);
    }
    // If statusIcon is absent, for example, the message ends in its package:type/entry name from
    // getResourceName, such as com.oblania.wikimenu:id/statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
