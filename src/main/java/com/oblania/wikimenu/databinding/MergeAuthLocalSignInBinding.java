/*
 * Gives typed access to the sign-in card's email field, password field and button. inflate builds
 * the layout and hands its root to bind, which can also be called on an already inflated tree.
 * bind returns a binding only when every required child is found, and otherwise throws naming the
 * first one it could not find.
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

public final class MergeAuthLocalSignInBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton authLocalSignInButton;

  /**
   * Filled from the root cast in bind, so it is the same view as getRoot().
   */
  @NonNull
  public final MaterialCardView authLocalSignInCard;

  @NonNull
  public final TextInputEditText authLocalSignInEmail;

  @NonNull
  public final TextInputEditText authLocalSignInPassword;

  private MergeAuthLocalSignInBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton authLocalSignInButton, @NonNull MaterialCardView authLocalSignInCard,
      @NonNull TextInputEditText authLocalSignInEmail,
      @NonNull TextInputEditText authLocalSignInPassword) {
    this.rootView = rootView;
    this.authLocalSignInButton = authLocalSignInButton;
    this.authLocalSignInCard = authLocalSignInCard;
    this.authLocalSignInEmail = authLocalSignInEmail;
    this.authLocalSignInPassword = authLocalSignInPassword;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAuthLocalSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeAuthLocalSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_auth_local_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeAuthLocalSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, then email, then password. id is updated before each lookup, so after
      // a break it names the first absent view in that order.
      id = R.id.authLocalSignInButton;
      MaterialButton authLocalSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignInButton == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root of another type throws
      // ClassCastException even if the email or password views are also missing.
      MaterialCardView authLocalSignInCard = (MaterialCardView) rootView;

      id = R.id.authLocalSignInEmail;
      TextInputEditText authLocalSignInEmail = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignInEmail == null) {
        break missingId;
      }

      id = R.id.authLocalSignInPassword;
      TextInputEditText authLocalSignInPassword = ViewBindings.findChildViewById(rootView, id);
      if (authLocalSignInPassword == null) {
        break missingId;
      }

      return new MergeAuthLocalSignInBinding((MaterialCardView) rootView, authLocalSignInButton,
          authLocalSignInCard, authLocalSignInEmail, authLocalSignInPassword);
    }
    // Both the button and the field lookups converge here through break, so one message path
    // covers every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
