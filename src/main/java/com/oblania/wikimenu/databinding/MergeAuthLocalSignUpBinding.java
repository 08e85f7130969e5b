/*
 * Binds the sign-up card's email field, password field, confirmation field and button to typed
 * fields. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * root to bind. bind checks the four children in a fixed order and throws at the first absent one.
 * The card reference is the root itself.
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

public final class MergeAuthLocalSignUpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton authLocalSignUpButton;

  /**
   * Assigned from the cast root in bind, not found among its children, so it equals getRoot().
   */
  @NonNull
  public final MaterialCardView authLocalSignUpCard;

  @NonNull
  public final TextInputEditText authLocalSignUpEmail;

  @NonNull
  public final TextInputEditText authLocalSignUpPassword;

  @NonNull
  public final TextInputEditText authLocalSignUpPasswordConfirm;

  private MergeAuthLocalSignUpBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton authLocalSignUpButton, @NonNull MaterialCardView authLocalSignUpCard,
      @NonNull TextInputEditText authLocalSignUpEmail,
      @NonNull TextInputEditText authLocalSignUpPassword,
      @NonNull TextInputEditText authLocalSignUpPasswordConfirm) {
    this.rootView = rootView;
    this.authLocalSignUpButton = authLocalSignUpButton;
    this.authLocalSignUpCard = authLocalSignUpCard;
    this.authLocalSignUpEmail = authLocalSignUpEmail;
    this.authLocalSignUpPassword = authLocalSignUpPassword;
    this.authLocalSignUpPasswordConfirm = authLocalSignUpPasswordConfirm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAuthLocalSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeAuthLocalSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. The branch below adds the
    // view instead, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.merge_auth_local_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeAuthLocalSignUpBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside jumps past the return to the exception below, leaving id at the
    // failing lookup.
    missingId: {
      id = R.id.authLocalSignUpButton;
      MaterialButton authLocalSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignUpButton == null) {
        break missingId;
      }

      MaterialCardView authLocalSignUpCard = (MaterialCardView) rootView;

      id = R.id.authLocalSignUpEmail;
      TextInputEditText authLocalSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignUpEmail == null) {
        break missingId;
      }

      id = R.id.authLocalSignUpPassword;
      TextInputEditText authLocalSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignUpPassword == null) {
        break missingId;
      }

      // Checked last. When the other three views are present and only this one is absent, the
      // thrown message names R.id.authLocalSignUpPasswordConfirm.
      id = R.id.authLocalSignUpPasswordConfirm;
      TextInputEditText authLocalSignUpPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignUpPasswordConfirm == null) {
        break missingId;
      }

      return new MergeAuthLocalSignUpBinding((MaterialCardView) rootView, authLocalSignUpButton,
          authLocalSignUpCard, authLocalSignUpEmail, authLocalSignUpPassword,
          authLocalSignUpPasswordConfirm);
    }
    // Resolves id to its resource name so the exception names the missing view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
