/*
 * Binds the item_payment_method layout: a card showing one payment method, with its name, icon,
 * selection radio button, edit and delete buttons, several chips and an empty-state text. The
 * inflate overloads inflate the layout and forward the root to bind. bind resolves thirteen
 * children by id in alphabetical order and takes itemCard from the root itself, then builds the
 * object. If any child is missing, no binding is returned. bind instead throws a
 * NullPointerException with the resource name of the first child not found, so every field of a
 * built binding refers to a real view.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip afterAcceptChip;

  @NonNull
  public final Chip cashChangeChip;

  @NonNull
  public final FloatingActionButton deleteIcon;

  @NonNull
  public final FloatingActionButton editIcon;

  @NonNull
  public final TextView emptyInstructions;

  /**
   * A nested card located by id, separate from the root card.
   */
  @NonNull
  public final MaterialCardView infoGroup;

  /**
   * Refers to the root card itself. bind fills it by casting rootView, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final Chip keyChip;

  @NonNull
  public final Chip linkChip;

  @NonNull
  public final Chip messageChip;

  /**
   * A card that holds the method's image, found by id like the other children.
   */
  @NonNull
  public final MaterialCardView methodIcon;

  @NonNull
  public final AppCompatImageView methodImage;

  @NonNull
  public final MaterialRadioButton methodInputRadio;

  @NonNull
  public final TextView methodName;

  /**
   * Private. Arguments arrive in the order bind finds them, with itemCard placed alphabetically
   * between infoGroup and keyChip.
   */
  private ItemPaymentMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip afterAcceptChip, @NonNull Chip cashChangeChip,
      @NonNull FloatingActionButton deleteIcon, @NonNull FloatingActionButton editIcon,
      @NonNull TextView emptyInstructions, @NonNull MaterialCardView infoGroup,
      @NonNull MaterialCardView itemCard, @NonNull Chip keyChip, @NonNull Chip linkChip,
      @NonNull Chip messageChip, @NonNull MaterialCardView methodIcon,
      @NonNull AppCompatImageView methodImage, @NonNull MaterialRadioButton methodInputRadio,
      @NonNull TextView methodName) {
    this.rootView = rootView;
    this.afterAcceptChip = afterAcceptChip;
    this.cashChangeChip = cashChangeChip;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.emptyInstructions = emptyInstructions;
    this.infoGroup = infoGroup;
    this.itemCard = itemCard;
    this.keyChip = keyChip;
    this.linkChip = linkChip;
    this.messageChip = messageChip;
    this.methodIcon = methodIcon;
    this.methodImage = methodImage;
    this.methodInputRadio = methodInputRadio;
    this.methodName = methodName;
  }

  /**
   * Typed as MaterialCardView so callers can style the whole card without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is created detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this card, which bind needs. Passing parent
    // still yields layout params suited to it.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      // Attaching requires parent to be non-null. A null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A null result from any lookup breaks out of this labeled block, so the constructor is never
    // reached with a missing view. id is updated before each lookup, which lets the error path
    // report exactly the view that failed. For example, if messageChip is absent, the three
    // lookups before it succeed and id is left at messageChip.
    missingId: {
      id = R.id.afterAcceptChip;
      Chip afterAcceptChip = ViewBindings.findChildViewById(rootView, id);
      if (afterAcceptChip == null) {
        break missingId;
      }

      id = R.id.cashChangeChip;
      Chip cashChangeChip = ViewBindings.findChildViewById(rootView, id);
      if (cashChangeChip == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      FloatingActionButton deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.editIcon;
      FloatingActionButton editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.emptyInstructions;
      TextView emptyInstructions = ViewBindings.findChildViewById(rootView, id);
      if (emptyInstructions == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      MaterialCardView infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      // Not looked up, because it is the root. The cast does not touch id, so a later failure
      // still reports the child that was searched.
      MaterialCardView itemCard = (MaterialCardView) rootView;

      id = R.id.keyChip;
      Chip keyChip = ViewBindings.findChildViewById(rootView, id);
      if (keyChip == null) {
        break missingId;
      }

      id = R.id.linkChip;
      Chip linkChip = ViewBindings.findChildViewById(rootView, id);
      if (linkChip == null) {
        break missingId;
      }

      id = R.id.messageChip;
      Chip messageChip = ViewBindings.findChildViewById(rootView, id);
      if (messageChip == null) {
        break missingId;
      }

      id = R.id.methodIcon;
      MaterialCardView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodImage;
      AppCompatImageView methodImage = ViewBindings.findChildViewById(rootView, id);
      if (methodImage == null) {
        break missingId;
      }

      id = R.id.methodInputRadio;
      MaterialRadioButton methodInputRadio = ViewBindings.findChildViewById(rootView, id);
      if (methodInputRadio == null) {
        break missingId;
      }

      id = R.id.methodName;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      // The root is cast again here, so a root of another type throws ClassCastException only
      // after all thirteen children were found.
      return new ItemPaymentMethodBinding((MaterialCardView) rootView, afterAcceptChip,
          cashChangeChip, deleteIcon, editIcon, emptyInstructions, infoGroup, itemCard, keyChip,
          linkChip, messageChip, methodIcon, methodImage, methodInputRadio, methodName);
    }
    // Maps the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
