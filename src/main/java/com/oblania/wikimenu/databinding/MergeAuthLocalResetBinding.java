/*
 * Binds the reset-password card, which holds a code field, a new-password field, a confirmation
 * field and a button, to typed fields. Both inflate overloads route to bind. bind looks up the
 * four required children under the root in a fixed order and stops at the first one absent. The
 * card itself is the root, cast to MaterialCardView, so a returned binding has every field
 * non-null.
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
import com.google.android.material.textfield.TextInputEditText;

public final class MergeAuthLocalResetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton authLocalResetButton;

  /**
   * Not a child: bind assigns the root view here, so this and getRoot() return the same card.
   */
  @NonNull
  public final MaterialCardView authLocalResetCard;

  @NonNull
  public final TextInputEditText authLocalResetCode;

  @NonNull
  public final TextInputEditText authLocalResetPassword;

  @NonNull
  public final TextInputEditText authLocalResetPasswordConfirm;

  private MergeAuthLocalResetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton authLocalResetButton, @NonNull MaterialCardView authLocalResetCard,
      @NonNull TextInputEditText authLocalResetCode,
      @NonNull TextInputEditText authLocalResetPassword,
      @NonNull TextInputEditText authLocalResetPasswordConfirm) {
    this.rootView = rootView;
    this.authLocalResetButton = authLocalResetButton;
    this.authLocalResetCard = authLocalResetCard;
    this.authLocalResetCode = authLocalResetCode;
    this.authLocalResetPassword = authLocalResetPassword;
    this.authLocalResetPasswordConfirm = authLocalResetPasswordConfirm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAuthLocalResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeAuthLocalResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater uses parent only for layout params. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.merge_auth_local_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeAuthLocalResetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor and falls through to the exception, so a
    // layout with only some of its children never yields a binding.
    missingId: {
      id = R.id.authLocalResetButton;
      MaterialButton authLocalResetButton = ViewBindings.findChildViewById(rootView, id);
      if (authLocalResetButton == null) {
        break missingId;
      }

      // The cast comes after the button lookup. A missing button is reported first, while a root
      // that is not a MaterialCardView surfaces as a ClassCastException here.
      MaterialCardView authLocalResetCard = (MaterialCardView) rootView;

      id = R.id.authLocalResetCode;
      TextInputEditText authLocalResetCode = ViewBindings.findChildViewById(rootView, id);
      if (authLocalResetCode == null) {
        break missingId;
      }

      id = R.id.authLocalResetPassword;
      TextInputEditText authLocalResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (authLocalResetPassword == null) {
        break missingId;
      }

      id = R.id.authLocalResetPasswordConfirm;
      TextInputEditText authLocalResetPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authLocalResetPasswordConfirm == null) {
        break missingId;
      }

      return new MergeAuthLocalResetBinding((MaterialCardView) rootView, authLocalResetButton,
          authLocalResetCard, authLocalResetCode, authLocalResetPassword,
          authLocalResetPasswordConfirm);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if only the
    // confirmation field is absent, id still holds R.id.authLocalResetPasswordConfirm from its
    // lookup, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
