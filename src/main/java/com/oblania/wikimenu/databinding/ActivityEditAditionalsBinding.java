/*
 * Gives typed access to every widget in the activity_edit_aditionals layout, whose root must be a
 * CoordinatorLayout, so screen code reads fields instead of repeating id lookups. The inflate
 * methods turn the layout resource into a view tree and hand its root to bind; bind can also be
 * called directly on a tree that is already inflated. bind looks up each required id in a fixed
 * order and either builds an instance holding all of them or throws, naming the first id it could
 * not find. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityEditAditionalsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton additionActionCreate;

  @NonNull
  public final MaterialButton additionActionCreateOption;

  @NonNull
  public final ExtendedFloatingActionButton additionActionDone;

  @NonNull
  public final InfoWithActionView additionInfo;

  @NonNull
  public final TextInputEditText additionNameEdit;

  @NonNull
  public final AutoCompleteTextView additionOptionTypeAuto;

  @NonNull
  public final RecyclerView additionRecyclerView;

  @NonNull
  public final AutoCompleteTextView additionTypeAuto;

  @NonNull
  public final MaterialToolbar additionsToolbar;

  @NonNull
  public final MaterialCardView additionsUsagesCard;

  @NonNull
  public final TextView additionsUsagesList;

  @NonNull
  public final TextView additionsUsagesTitle;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout editItemCoordinator;

  @NonNull
  public final ProgressBar editItemProgress;

  @NonNull
  public final AutoCompleteTextView maxOptionsAuto;

  @NonNull
  public final HelpEmptyListCardView optionsEmptyHelp;

  private ActivityEditAditionalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton additionActionCreate,
      @NonNull MaterialButton additionActionCreateOption,
      @NonNull ExtendedFloatingActionButton additionActionDone,
      @NonNull InfoWithActionView additionInfo, @NonNull TextInputEditText additionNameEdit,
      @NonNull AutoCompleteTextView additionOptionTypeAuto,
      @NonNull RecyclerView additionRecyclerView,
      @NonNull AutoCompleteTextView additionTypeAuto, @NonNull MaterialToolbar additionsToolbar,
      @NonNull MaterialCardView additionsUsagesCard, @NonNull TextView additionsUsagesList,
      @NonNull TextView additionsUsagesTitle,
      @NonNull CoordinatorLayout editItemCoordinator, @NonNull ProgressBar editItemProgress,
      @NonNull AutoCompleteTextView maxOptionsAuto,
      @NonNull HelpEmptyListCardView optionsEmptyHelp) {
    this.rootView = rootView;
    this.additionActionCreate = additionActionCreate;
    this.additionActionCreateOption = additionActionCreateOption;
    this.additionActionDone = additionActionDone;
    this.additionInfo = additionInfo;
    this.additionNameEdit = additionNameEdit;
    this.additionOptionTypeAuto = additionOptionTypeAuto;
    this.additionRecyclerView = additionRecyclerView;
    this.additionTypeAuto = additionTypeAuto;
    this.additionsToolbar = additionsToolbar;
    this.additionsUsagesCard = additionsUsagesCard;
    this.additionsUsagesList = additionsUsagesList;
    this.additionsUsagesTitle = additionsUsagesTitle;
    this.editItemCoordinator = editItemCoordinator;
    this.editItemProgress = editItemProgress;
    this.maxOptionsAuto = maxOptionsAuto;
    this.optionsEmptyHelp = optionsEmptyHelp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes have no container to
   * produce layout params until the view is added somewhere.
   */
  @NonNull
  public static ActivityEditAditionalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAditionalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given: the parent then only supplies layout
    // params, and the call returns the new root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_edit_aditionals, parent, false);
    // addView is called on parent directly, so a null parent can only be used with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, because it is cast both for the root and for
   * editItemCoordinator.
   */
  @NonNull
  public static ActivityEditAditionalsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was looked up last.
    int id;
    missingId: {
      // Lookup order decides the reported id. If additionActionDone and additionInfo were both
      // absent, the block breaks at additionActionDone and never checks additionInfo.
      id = R.id.additionActionCreate;
      ExtendedFloatingActionButton additionActionCreate = ViewBindings.findChildViewById(rootView, id);
      if (additionActionCreate == null) {
        break missingId;
      }

      id = R.id.additionActionCreateOption;
      MaterialButton additionActionCreateOption = ViewBindings.findChildViewById(rootView, id);
      if (additionActionCreateOption == null) {
        break missingId;
      }

      id = R.id.additionActionDone;
      ExtendedFloatingActionButton additionActionDone = ViewBindings.findChildViewById(rootView, id);
      if (additionActionDone == null) {
        break missingId;
      }

      id = R.id.additionInfo;
      InfoWithActionView additionInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionInfo == null) {
        break missingId;
      }

      id = R.id.additionNameEdit;
      TextInputEditText additionNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (additionNameEdit == null) {
        break missingId;
      }

      id = R.id.additionOptionTypeAuto;
      AutoCompleteTextView additionOptionTypeAuto = ViewBindings.findChildViewById(rootView, id);
      if (additionOptionTypeAuto == null) {
        break missingId;
      }

      id = R.id.additionRecyclerView;
      RecyclerView additionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionRecyclerView == null) {
        break missingId;
      }

      id = R.id.additionTypeAuto;
      AutoCompleteTextView additionTypeAuto = ViewBindings.findChildViewById(rootView, id);
      if (additionTypeAuto == null) {
        break missingId;
      }

      id = R.id.additionsToolbar;
      MaterialToolbar additionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (additionsToolbar == null) {
        break missingId;
      }

      id = R.id.additionsUsagesCard;
      MaterialCardView additionsUsagesCard = ViewBindings.findChildViewById(rootView, id);
      if (additionsUsagesCard == null) {
        break missingId;
      }

      id = R.id.additionsUsagesList;
      TextView additionsUsagesList = ViewBindings.findChildViewById(rootView, id);
      if (additionsUsagesList == null) {
        break missingId;
      }

      id = R.id.additionsUsagesTitle;
      TextView additionsUsagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionsUsagesTitle == null) {
        break missingId;
      }

      // The root needs no search and cannot be null here, so id is left unchanged. A root of
      // another type fails with ClassCastException rather than with the missing-view error.
      CoordinatorLayout editItemCoordinator = (CoordinatorLayout) rootView;

      id = R.id.editItemProgress;
      ProgressBar editItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (editItemProgress == null) {
        break missingId;
      }

      id = R.id.maxOptionsAuto;
      AutoCompleteTextView maxOptionsAuto = ViewBindings.findChildViewById(rootView, id);
      if (maxOptionsAuto == null) {
        break missingId;
      }

      id = R.id.optionsEmptyHelp;
      HelpEmptyListCardView optionsEmptyHelp = ViewBindings.findChildViewById(rootView, id);
      if (optionsEmptyHelp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityEditAditionalsBinding((CoordinatorLayout) rootView, additionActionCreate,
          additionActionCreateOption, additionActionDone, additionInfo, additionNameEdit,
          additionOptionTypeAuto, additionRecyclerView, additionTypeAuto, additionsToolbar,
          additionsUsagesCard, additionsUsagesList, additionsUsagesTitle, editItemCoordinator, editItemProgress,
          maxOptionsAuto, optionsEmptyHelp);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/entry
    // form, for example com.oblania.wikimenu:id/maxOptionsAuto, giving the message "Missing
    // required view with ID: com.oblania.wikimenu:id/maxOptionsAuto".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught when binding, not later when a
    // null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
