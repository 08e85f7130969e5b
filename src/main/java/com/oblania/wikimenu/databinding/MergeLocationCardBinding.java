/*
 * Binds the location card, a TextInputLayout wrapping an AutoCompleteTextView, to typed fields.
 * inflate creates the layout and passes its root to bind, or callers can call bind on a root they
 * already have. bind finds both children, then uses the root itself as the card reference, and
 * throws naming the first absent child.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class MergeLocationCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputLayout editMenuEditLocationInput;

  @NonNull
  public final AutoCompleteTextView editMenuLocationAuto;

  /**
   * Filled by casting the root in bind, so it refers to the same card as getRoot().
   */
  @NonNull
  public final MaterialCardView editMenuLocationCard;

  private MergeLocationCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputLayout editMenuEditLocationInput,
      @NonNull AutoCompleteTextView editMenuLocationAuto,
      @NonNull MaterialCardView editMenuLocationCard) {
    this.rootView = rootView;
    this.editMenuEditLocationInput = editMenuEditLocationInput;
    this.editMenuLocationAuto = editMenuLocationAuto;
    this.editMenuLocationCard = editMenuLocationCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLocationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches. The branch below
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.merge_location_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeLocationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input layout is looked up before the auto-complete field. If both are missing, the
      // exception names R.id.editMenuEditLocationInput.
      id = R.id.editMenuEditLocationInput;
      TextInputLayout editMenuEditLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (editMenuEditLocationInput == null) {
        break missingId;
      }

      id = R.id.editMenuLocationAuto;
      AutoCompleteTextView editMenuLocationAuto = ViewBindings.findChildViewById(rootView, id);
      if (editMenuLocationAuto == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a missing child is reported before a root that is
      // not a MaterialCardView fails with ClassCastException.
      MaterialCardView editMenuLocationCard = (MaterialCardView) rootView;

      return new MergeLocationCardBinding((MaterialCardView) rootView, editMenuEditLocationInput,
          editMenuLocationAuto, editMenuLocationCard);
    }
    // Resolves the failing id to its resource name so the message identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
