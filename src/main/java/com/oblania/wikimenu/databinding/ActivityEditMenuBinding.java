/*
 * Binds the edit-menu screen's layout to typed view references, one final field per required
 * widget plus the CoordinatorLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each id in field order and builds the binding only once every view
 * is found. On the first id that finds no view, it throws a NullPointerException naming that
 * resource, so a binding that exists always has every field set.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.oblania.wikimenu.ui.custom.ActionPanelView;
import com.oblania.wikimenu.ui.custom.LoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditMenuBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view handed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final LinearLayout currencyCard;

  @NonNull
  public final SwitchMaterial currencySymbolSwitch;

  @NonNull
  public final ActionPanelView editMenuAlert;

  @NonNull
  public final ProgressBar editMenuProgress;

  @NonNull
  public final RecyclerView editMenuRecyclerView;

  @NonNull
  public final ShowCaseView editMenuShowcase;

  /**
   * The input container and the text field inside it are looked up separately, so the layout must
   * give both their own id.
   */
  @NonNull
  public final TextInputLayout editMenuTitleInput;

  @NonNull
  public final TextInputEditText editMenuTitleText;

  @NonNull
  public final MaterialToolbar editMenuToolbar;

  @NonNull
  public final FloatingActionButton helpFab;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialCardView titleTitleCard;

  /**
   * Only bind calls this, after checking every view argument for null.
   */
  private ActivityEditMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView contentCard, @NonNull LinearLayout currencyCard,
      @NonNull SwitchMaterial currencySymbolSwitch, @NonNull ActionPanelView editMenuAlert,
      @NonNull ProgressBar editMenuProgress, @NonNull RecyclerView editMenuRecyclerView,
      @NonNull ShowCaseView editMenuShowcase, @NonNull TextInputLayout editMenuTitleInput,
      @NonNull TextInputEditText editMenuTitleText, @NonNull MaterialToolbar editMenuToolbar,
      @NonNull FloatingActionButton helpFab, @NonNull LoadingView loadingView,
      @NonNull MaterialCardView titleTitleCard) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.currencyCard = currencyCard;
    this.currencySymbolSwitch = currencySymbolSwitch;
    this.editMenuAlert = editMenuAlert;
    this.editMenuProgress = editMenuProgress;
    this.editMenuRecyclerView = editMenuRecyclerView;
    this.editMenuShowcase = editMenuShowcase;
    this.editMenuTitleInput = editMenuTitleInput;
    this.editMenuTitleText = editMenuTitleText;
    this.editMenuToolbar = editMenuToolbar;
    this.helpFab = helpFab;
    this.loadingView = loadingView;
    this.titleTitleCard = titleTitleCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_edit_menu, parent, false);
    // Manual attach; a null parent with attachToParent set throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view that was
    // not found. Only a successful return skips the error code below it.
    missingId: {
      id = R.id.contentCard;
      MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.currencyCard;
      LinearLayout currencyCard = ViewBindings.findChildViewById(rootView, id);
      if (currencyCard == null) {
        break missingId;
      }

      id = R.id.currencySymbolSwitch;
      SwitchMaterial currencySymbolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolSwitch == null) {
        break missingId;
      }

      id = R.id.editMenuAlert;
      ActionPanelView editMenuAlert = ViewBindings.findChildViewById(rootView, id);
      if (editMenuAlert == null) {
        break missingId;
      }

      id = R.id.editMenuProgress;
      ProgressBar editMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (editMenuProgress == null) {
        break missingId;
      }

      id = R.id.editMenuRecyclerView;
      RecyclerView editMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.editMenuShowcase;
      ShowCaseView editMenuShowcase = ViewBindings.findChildViewById(rootView, id);
      if (editMenuShowcase == null) {
        break missingId;
      }

      id = R.id.editMenuTitleInput;
      TextInputLayout editMenuTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (editMenuTitleInput == null) {
        break missingId;
      }

      id = R.id.editMenuTitleText;
      TextInputEditText editMenuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editMenuTitleText == null) {
        break missingId;
      }

      id = R.id.editMenuToolbar;
      MaterialToolbar editMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editMenuToolbar == null) {
        break missingId;
      }

      id = R.id.helpFab;
      FloatingActionButton helpFab = ViewBindings.findChildViewById(rootView, id);
      if (helpFab == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleTitleCard;
      MaterialCardView titleTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleCard == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups succeed. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException here, not earlier.
      return new ActivityEditMenuBinding((CoordinatorLayout) rootView, contentCard, currencyCard,
          currencySymbolSwitch, editMenuAlert, editMenuProgress, editMenuRecyclerView,
          editMenuShowcase, editMenuTitleInput, editMenuTitleText, editMenuToolbar, helpFab,
          loadingView, titleTitleCard);
    }
    // Example: with helpFab absent, id equals R.id.helpFab and the message carries its full
    // resource name. Views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
