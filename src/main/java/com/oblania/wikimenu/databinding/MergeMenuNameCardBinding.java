/*
 * Wraps the inflated name-card layout so its card root, status icon, text input layout and edit
 * text can be reached as typed fields. Both inflate methods build the view tree and pass it to
 * bind. Callers that already hold the inflated view can call bind directly. bind resolves each
 * child by id and either builds the holder or throws, naming the first view that is absent.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MergeMenuNameCardBinding implements ViewBinding {
  /**
   * Same object as editMenuNameCard, because bind passes the root view for both, and getRoot
   * returns it.
   */
  private final MaterialCardView rootView;

  public final MaterialCardView editMenuNameCard;

  public final AppCompatImageView editMenuStatusIcon;

  public final TextInputLayout nameContentInput;

  public final TextInputEditText nameContentText;

  private MergeMenuNameCardBinding(MaterialCardView rootView,
      MaterialCardView editMenuNameCard, AppCompatImageView editMenuStatusIcon,
      TextInputLayout nameContentInput, TextInputEditText nameContentText) {
    this.rootView = rootView;
    this.editMenuNameCard = editMenuNameCard;
    this.editMenuStatusIcon = editMenuStatusIcon;
    this.nameContentInput = nameContentInput;
    this.nameContentText = nameContentText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static MergeMenuNameCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when not attaching, so the new root gets layout params
   * suited to that parent. Attaching is then done by addView rather than by the inflater.
   */
  public static MergeMenuNameCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_menu_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MergeMenuNameCardBinding bind(View rootView) {
    // The root view is the card itself; each child lookup records its id so a missing one can be reported.
    MaterialCardView editMenuNameCard = (MaterialCardView) rootView;

    int id;
    // A break from this block skips the return and drops to the throw below, with id still holding
    // the lookup that failed. For example, if nameContentInput is absent, id is
    // R.id.nameContentInput and the message names that view.
    missingId: {
      id = R.id.editMenuStatusIcon;
      AppCompatImageView editMenuStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (editMenuStatusIcon == null) {
        break missingId;
      }

      id = R.id.nameContentInput;
      TextInputLayout nameContentInput = ViewBindings.findChildViewById(rootView, id);
      if (nameContentInput == null) {
        break missingId;
      }

      id = R.id.nameContentText;
      TextInputEditText nameContentText = ViewBindings.findChildViewById(rootView, id);
      if (nameContentText == null) {
        break missingId;
      }

      return new MergeMenuNameCardBinding((MaterialCardView) rootView, editMenuNameCard,
          editMenuStatusIcon, nameContentInput, nameContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
