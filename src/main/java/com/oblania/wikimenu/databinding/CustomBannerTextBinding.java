/*
 * Holds typed references to the two text views of the custom_banner_text layout. Unlike a
 * standalone layout, inflate adds the layout's views straight into a parent the caller supplies
 * and then binds against that parent, so the parent becomes the binding's root. bind looks up each
 * required child by ID and throws on the first one it cannot find.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;

/**
 * Has no inflate overload without a parent, because the views have no root of their own to return.
 */
public final class CustomBannerTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private CustomBannerTextBinding(@NonNull View rootView, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Two-argument inflate with a non-null parent attaches the inflated views to it, which is why
   * bind runs on parent rather than on a returned view.
   */
  @NonNull
  public static CustomBannerTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with the message "parent" before inflation,
    // since the views would have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_banner_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBannerTextBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up most recently, so after a break it names the missing view.
    // For example, if subTitleText is found but titleText is not, the exception carries
    // titleText's resource name.
    int id;
    missingId: {
      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomBannerTextBinding(rootView, subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
