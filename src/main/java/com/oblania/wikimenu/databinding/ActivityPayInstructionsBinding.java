/*
 * Binds the views of the activity_pay_instructions layout to typed fields for the screen that uses
 * that layout. The inflate methods inflate the layout detached, attach it to a parent if asked,
 * and hand the root to bind. bind resolves fifteen child ids one after another, in the same order
 * the fields are declared. It returns an instance only when every lookup succeeds. Otherwise it
 * stops at the first missing id and throws a NullPointerException that carries that id's resource
 * name.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * An instance exists only after bind has found every view, so none of the public fields is null
 * and none can be reassigned.
 */
public final class ActivityPayInstructionsBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, returned by getRoot with CoordinatorLayout as the return
   * type instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCheckBox cashChangeBox;

  @NonNull
  public final TextInputEditText editInstructionsKeyText;

  @NonNull
  public final TextInputEditText editInstructionsLinkText;

  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final TextInputEditText editMessageInstructionsText;

  @NonNull
  public final LinearLayout keyGroup;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final LinearLayout linkGroup;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final LinearLayout messageGroup;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ExtendedFloatingActionButton payInstructionsActionDone;

  @NonNull
  public final ProgressBar payInstructionsProgress;

  @NonNull
  public final MaterialToolbar payInstructionsToolbar;

  @NonNull
  public final MaterialCheckBox showAfterAcceptBox;

  /**
   * Arguments are positional and several share a type: three TextInputEditText, three
   * LinearLayout, three TextView and two MaterialCheckBox. Reordering arguments of the same type
   * would still compile but would bind the wrong view to a field.
   */
  private ActivityPayInstructionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCheckBox cashChangeBox,
      @NonNull TextInputEditText editInstructionsKeyText,
      @NonNull TextInputEditText editInstructionsLinkText,
      @NonNull NestedScrollView editLocationScroll,
      @NonNull TextInputEditText editMessageInstructionsText, @NonNull LinearLayout keyGroup,
      @NonNull TextView keyTitle, @NonNull LinearLayout linkGroup, @NonNull TextView linkTitle,
      @NonNull LinearLayout messageGroup, @NonNull TextView messageTitle,
      @NonNull ExtendedFloatingActionButton payInstructionsActionDone,
      @NonNull ProgressBar payInstructionsProgress, @NonNull MaterialToolbar payInstructionsToolbar,
      @NonNull MaterialCheckBox showAfterAcceptBox) {
    this.rootView = rootView;
    this.cashChangeBox = cashChangeBox;
    this.editInstructionsKeyText = editInstructionsKeyText;
    this.editInstructionsLinkText = editInstructionsLinkText;
    this.editLocationScroll = editLocationScroll;
    this.editMessageInstructionsText = editMessageInstructionsText;
    this.keyGroup = keyGroup;
    this.keyTitle = keyTitle;
    this.linkGroup = linkGroup;
    this.linkTitle = linkTitle;
    this.messageGroup = messageGroup;
    this.messageTitle = messageTitle;
    this.payInstructionsActionDone = payInstructionsActionDone;
    this.payInstructionsProgress = payInstructionsProgress;
    this.payInstructionsToolbar = payInstructionsToolbar;
    this.showAfterAcceptBox = showAfterAcceptBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attachment, which suits passing
    // getRoot to an activity as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the layout's root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_pay_instructions, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups go through cashChangeBox to showAfterAcceptBox in declared order. Each assignment to
    // id comes before its lookup, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.cashChangeBox;
      MaterialCheckBox cashChangeBox = ViewBindings.findChildViewById(rootView, id);
      if (cashChangeBox == null) {
        break missingId;
      }

      id = R.id.editInstructionsKeyText;
      TextInputEditText editInstructionsKeyText = ViewBindings.findChildViewById(rootView, id);
      if (editInstructionsKeyText == null) {
        break missingId;
      }

      id = R.id.editInstructionsLinkText;
      TextInputEditText editInstructionsLinkText = ViewBindings.findChildViewById(rootView, id);
      if (editInstructionsLinkText == null) {
        break missingId;
      }

      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.editMessageInstructionsText;
      TextInputEditText editMessageInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (editMessageInstructionsText == null) {
        break missingId;
      }

      id = R.id.keyGroup;
      LinearLayout keyGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyGroup == null) {
        break missingId;
      }

      id = R.id.keyTitle;
      TextView keyTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyTitle == null) {
        break missingId;
      }

      id = R.id.linkGroup;
      LinearLayout linkGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkGroup == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.messageGroup;
      LinearLayout messageGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageGroup == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // This lookup is typed as ExtendedFloatingActionButton, so a view with this id must be of
      // that class or a subclass; findChildViewById's generic return is unchecked, and a mismatch
      // throws ClassCastException.
      id = R.id.payInstructionsActionDone;
      ExtendedFloatingActionButton payInstructionsActionDone = ViewBindings.findChildViewById(rootView, id);
      if (payInstructionsActionDone == null) {
        break missingId;
      }

      id = R.id.payInstructionsProgress;
      ProgressBar payInstructionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (payInstructionsProgress == null) {
        break missingId;
      }

      id = R.id.payInstructionsToolbar;
      MaterialToolbar payInstructionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payInstructionsToolbar == null) {
        break missingId;
      }

      id = R.id.showAfterAcceptBox;
      MaterialCheckBox showAfterAcceptBox = ViewBindings.findChildViewById(rootView, id);
      if (showAfterAcceptBox == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all fifteen lookups succeed, so a layout
      // with a different root type fails here and not earlier.
      return new ActivityPayInstructionsBinding((CoordinatorLayout) rootView, cashChangeBox,
          editInstructionsKeyText, editInstructionsLinkText, editLocationScroll,
          editMessageInstructionsText, keyGroup, keyTitle, linkGroup, linkTitle, messageGroup,
          messageTitle, payInstructionsActionDone, payInstructionsProgress, payInstructionsToolbar,
          showAfterAcceptBox);
    }
    // This line runs only after a break. For example, if keyTitle is missing, the lookups after it
    // are skipped, and getResourceName converts that id into the package:type/entry text used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
