/*
 * Inflates or wraps the client-data settings screen and exposes its root CoordinatorLayout plus
 * ten child views, among them three check boxes, a switch and an action panel. Both inflate
 * overloads hand the new view to bind. Bind resolves the children one by one in declaration order
 * and constructs the binding only when every lookup succeeds. A single absent ID stops the lookups
 * and becomes a NullPointerException carrying that ID's resource name, so a binding that exists
 * always holds all ten views.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ActionPanelView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.oblania.wikimenu.ui.custom.SwitchFeatureView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * {@link ViewBinding} 为 {@link R.layout.activity_client_data_settings} 提供的类.
 */
@SuppressWarnings("all")
public final class ActivityClientDataSettingsBinding implements ViewBinding {
	/**
	 * Private and returned by getRoot; bind sets it by casting its argument, so a root that is not
	 * a CoordinatorLayout throws ClassCastException there.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final ActionPanelView clientActionsPanel;

	@NonNull
	public final SwitchFeatureView clientActiveSwitch;

	@NonNull
	public final HelpEmptyListCardView clientHelp;

	@NonNull
	public final SectionTitleView clientInfoTitle;

	/**
	 * One of three MaterialCheckBox fields, each bound to its own ID, so none of them can be null
	 * once the binding exists.
	 */
	@NonNull
	public final MaterialCheckBox clientMessageInputRadio;

	@NonNull
	public final MaterialCheckBox clientNameInputRadio;

	@NonNull
	public final LinearLayout clientOptionsGroup;

	@NonNull
	public final MaterialCheckBox clientPhoneInputRadio;

	@NonNull
	public final ProgressBar clientProgress;

	@NonNull
	public final MaterialToolbar clientToolbar;

	/**
	 * Takes the root and the ten children in the same order that bind looks them up; bind is the
	 * only caller and passes only views it has found.
	 */
	private ActivityClientDataSettingsBinding(@NonNull CoordinatorLayout rootView,
		@NonNull ActionPanelView clientActionsPanel, @NonNull SwitchFeatureView clientActiveSwitch,
		@NonNull HelpEmptyListCardView clientHelp, @NonNull SectionTitleView clientInfoTitle,
		@NonNull MaterialCheckBox clientMessageInputRadio, @NonNull MaterialCheckBox clientNameInputRadio,
		@NonNull LinearLayout clientOptionsGroup, @NonNull MaterialCheckBox clientPhoneInputRadio,
		@NonNull ProgressBar clientProgress, @NonNull MaterialToolbar clientToolbar) {
		this.rootView = rootView;
		this.clientActionsPanel = clientActionsPanel;
		this.clientActiveSwitch = clientActiveSwitch;
		this.clientHelp = clientHelp;
		this.clientInfoTitle = clientInfoTitle;
		this.clientMessageInputRadio = clientMessageInputRadio;
		this.clientNameInputRadio = clientNameInputRadio;
		this.clientOptionsGroup = clientOptionsGroup;
		this.clientPhoneInputRadio = clientPhoneInputRadio;
		this.clientProgress = clientProgress;
		this.clientToolbar = clientToolbar;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ActivityClientDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		// Builds a standalone view with no parent, so the root's layout attributes go unresolved
		// and the view is not attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityClientDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates against parent only to compute layout params, then attaches manually below if
		// asked. A true attachToParent with a null parent fails in addView with a
		// NullPointerException.
		View root = inflater.inflate(R.layout.activity_client_data_settings, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivityClientDataSettingsBinding bind(@NonNull View rootView) {
		// Left unassigned on the success path. Java's definite-assignment rules accept this
		// because the only read is after the labeled block, which is reached only through a break
		// that assigns it first.
		@NonNull String missingId;
		missingId: {
			@IdRes
			int idClientActionsPanel = R.id.clientActionsPanel;

			// findChildViewById searches below rootView, not rootView itself, and yields null on a
			// miss, which triggers the break.
			ActionPanelView clientActionsPanel = ViewBindings.findChildViewById(rootView, idClientActionsPanel);
			if (clientActionsPanel == null) {
				// getResourceName gives the full package:type/entry name, so the exception message
				// identifies the layout ID rather than a raw integer.
				missingId = rootView.getResources().getResourceName(idClientActionsPanel);
				break missingId;
			}

			@IdRes
			int idClientActiveSwitch = R.id.clientActiveSwitch;

			SwitchFeatureView clientActiveSwitch = ViewBindings.findChildViewById(rootView, idClientActiveSwitch);
			if (clientActiveSwitch == null) {
				missingId = rootView.getResources().getResourceName(idClientActiveSwitch);
				break missingId;
			}

			@IdRes
			int idClientHelp = R.id.clientHelp;

			HelpEmptyListCardView clientHelp = ViewBindings.findChildViewById(rootView, idClientHelp);
			if (clientHelp == null) {
				missingId = rootView.getResources().getResourceName(idClientHelp);
				break missingId;
			}

			@IdRes
			int idClientInfoTitle = R.id.clientInfoTitle;

			SectionTitleView clientInfoTitle = ViewBindings.findChildViewById(rootView, idClientInfoTitle);
			if (clientInfoTitle == null) {
				missingId = rootView.getResources().getResourceName(idClientInfoTitle);
				break missingId;
			}

			@IdRes
			int idClientMessageInputRadio = R.id.clientMessageInputRadio;

			MaterialCheckBox clientMessageInputRadio = ViewBindings.findChildViewById(rootView, idClientMessageInputRadio);
			if (clientMessageInputRadio == null) {
				missingId = rootView.getResources().getResourceName(idClientMessageInputRadio);
				break missingId;
			}

			@IdRes
			int idClientNameInputRadio = R.id.clientNameInputRadio;

			MaterialCheckBox clientNameInputRadio = ViewBindings.findChildViewById(rootView, idClientNameInputRadio);
			if (clientNameInputRadio == null) {
				missingId = rootView.getResources().getResourceName(idClientNameInputRadio);
				break missingId;
			}

			@IdRes
			int idClientOptionsGroup = R.id.clientOptionsGroup;

			LinearLayout clientOptionsGroup = ViewBindings.findChildViewById(rootView, idClientOptionsGroup);
			if (clientOptionsGroup == null) {
				missingId = rootView.getResources().getResourceName(idClientOptionsGroup);
				break missingId;
			}

			@IdRes
			int idClientPhoneInputRadio = R.id.clientPhoneInputRadio;

			MaterialCheckBox clientPhoneInputRadio = ViewBindings.findChildViewById(rootView, idClientPhoneInputRadio);
			if (clientPhoneInputRadio == null) {
				missingId = rootView.getResources().getResourceName(idClientPhoneInputRadio);
				break missingId;
			}

			@IdRes
			int idClientProgress = R.id.clientProgress;

			ProgressBar clientProgress = ViewBindings.findChildViewById(rootView, idClientProgress);
			if (clientProgress == null) {
				missingId = rootView.getResources().getResourceName(idClientProgress);
				break missingId;
			}

			@IdRes
			int idClientToolbar = R.id.clientToolbar;

			MaterialToolbar clientToolbar = ViewBindings.findChildViewById(rootView, idClientToolbar);
			if (clientToolbar == null) {
				missingId = rootView.getResources().getResourceName(idClientToolbar);
				break missingId;
			}

			// Reached only when all ten lookups succeeded; the cast assumes the layout's root is a
			// CoordinatorLayout.
			return new ActivityClientDataSettingsBinding((CoordinatorLayout) rootView, clientActionsPanel,
					clientActiveSwitch, clientHelp, clientInfoTitle, clientMessageInputRadio, clientNameInputRadio,
					clientOptionsGroup, clientPhoneInputRadio, clientProgress, clientToolbar);
		}
		// The only exit from the labeled block besides the return, so a layout lacking any
		// required ID fails when the binding is built rather than later when a field is used.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
