/*
 * Adds the custom_help_empty_list layout straight into a given parent and binds its action button,
 * help image and message text. Its only inflate needs a parent: the layout's views go into that
 * parent, and bind then searches the parent, so the parent becomes the root this binding reports.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;

public final class CustomHelpEmptyListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final TextView messageText;

  private CustomHelpEmptyListBinding(@NonNull View rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView imageHelp,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageHelp = imageHelp;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHelpEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here, with
    // an exception naming the argument, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to it, so no
    // addView follows.
    inflater.inflate(R.layout.custom_help_empty_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomHelpEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imageHelp;
      ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new CustomHelpEmptyListBinding(rootView, actionButton, imageHelp, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
