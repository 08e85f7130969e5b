/*
 * Wraps the forgot-password card, a card holding an email field and a button, in typed references
 * so callers reach its views without repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called on a view tree that already exists. bind either returns a binding with
 * every field filled or throws, so a caller never receives a partly filled binding.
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

public final class MergeAuthLocalForgotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton authLocalForgotButton;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final MaterialCardView authLocalForgotCard;

  @NonNull
  public final TextInputEditText authLocalForgotEmail;

  private MergeAuthLocalForgotBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton authLocalForgotButton,
      @NonNull MaterialCardView authLocalForgotCard,
      @NonNull TextInputEditText authLocalForgotEmail) {
    this.rootView = rootView;
    this.authLocalForgotButton = authLocalForgotButton;
    this.authLocalForgotCard = authLocalForgotCard;
    this.authLocalForgotEmail = authLocalForgotEmail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAuthLocalForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeAuthLocalForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The parent, if given, only supplies layout params for
    // the root, and attaching is done by hand below. Passing attachToParent true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.merge_auth_local_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeAuthLocalForgotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the first
      // view found missing, and the message below names that view.
      id = R.id.authLocalForgotButton;
      MaterialButton authLocalForgotButton = ViewBindings.findChildViewById(rootView, id);
      if (authLocalForgotButton == null) {
        break missingId;
      }

      MaterialCardView authLocalForgotCard = (MaterialCardView) rootView;

      id = R.id.authLocalForgotEmail;
      TextInputEditText authLocalForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (authLocalForgotEmail == null) {
        break missingId;
      }

      return new MergeAuthLocalForgotBinding((MaterialCardView) rootView, authLocalForgotButton,
          authLocalForgotCard, authLocalForgotEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
