/*
 * Gives typed access to the views of the item_menu_footer layout: a card root that holds two
 * buttons, a help container and a spacer. Both inflate overloads end in bind, and callers that
 * already have an inflated root can call bind directly. bind resolves every child by id before it
 * builds the object, so a binding can only be constructed with all four views present. A layout
 * that lacks one of them fails with a NullPointerException that names the absent id.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMenuFooterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton footerCardButton;

  @NonNull
  public final LinearLayout footerCardHelp;

  @NonNull
  public final MaterialButton footerCardServiceButton;

  @NonNull
  public final View footerSpacer;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private ItemMenuFooterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton footerCardButton, @NonNull LinearLayout footerCardHelp,
      @NonNull MaterialButton footerCardServiceButton, @NonNull View footerSpacer) {
    this.rootView = rootView;
    this.footerCardButton = footerCardButton;
    this.footerCardHelp = footerCardHelp;
    this.footerCardServiceButton = footerCardServiceButton;
    this.footerSpacer = footerSpacer;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, and the root is
   * returned detached.
   */
  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the new root. The parent is still passed so the root's layout params are built
    // for that container.
    View root = inflater.inflate(R.layout.item_menu_footer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor. Since id is
    // assigned before each lookup, it still holds the id that was not found.
    missingId: {
      id = R.id.footerCardButton;
      MaterialButton footerCardButton = ViewBindings.findChildViewById(rootView, id);
      if (footerCardButton == null) {
        break missingId;
      }

      id = R.id.footerCardHelp;
      LinearLayout footerCardHelp = ViewBindings.findChildViewById(rootView, id);
      if (footerCardHelp == null) {
        break missingId;
      }

      id = R.id.footerCardServiceButton;
      MaterialButton footerCardServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (footerCardServiceButton == null) {
        break missingId;
      }

      id = R.id.footerSpacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      // Casts the root without a check, so a root that is not a MaterialCardView throws
      // ClassCastException here, after all four children were found.
      return new ItemMenuFooterBinding((MaterialCardView) rootView, footerCardButton,
          footerCardHelp, footerCardServiceButton, footerSpacer);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
