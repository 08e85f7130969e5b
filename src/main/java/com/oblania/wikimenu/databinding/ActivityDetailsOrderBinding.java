/*
 * Inflates or wraps the order details screen and exposes its root CoordinatorLayout, a progress
 * bar, a help card, order header and body views, a toolbar and an extended floating action button.
 * Both inflate overloads pass the new view to bind, which checks six IDs in declaration order and
 * throws a NullPointerException naming the first one that is missing. One field,
 * editItemCoordinator, is not looked up by ID at all: bind takes it straight from the root, so it
 * and the private root field name the same view.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.order.view.OrderHeaderView;
import com.oblania.wikimenu.features.order.view.OrderView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * {@link ViewBinding} 为 {@link R.layout.activity_details_order} 提供的类.
 */
@SuppressWarnings("all")
public final class ActivityDetailsOrderBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final ProgressBar detailsProgress;

	/**
	 * Same object as rootView, since bind assigns the cast root to both; anything done through
	 * either reference acts on one view.
	 */
	@NonNull
	public final CoordinatorLayout editItemCoordinator;

	@NonNull
	public final HelpEmptyListCardView errorOrders;

	@NonNull
	public final OrderView orderDetails;

	@NonNull
	public final MaterialToolbar orderDetailsToolbar;

	@NonNull
	public final OrderHeaderView orderInfo;

	@NonNull
	public final ExtendedFloatingActionButton statusFab;

	private ActivityDetailsOrderBinding(@NonNull CoordinatorLayout rootView,
		@NonNull ProgressBar detailsProgress, @NonNull CoordinatorLayout editItemCoordinator,
		@NonNull HelpEmptyListCardView errorOrders, @NonNull OrderView orderDetails,
		@NonNull MaterialToolbar orderDetailsToolbar, @NonNull OrderHeaderView orderInfo,
		@NonNull ExtendedFloatingActionButton statusFab) {
		this.rootView = rootView;
		this.detailsProgress = detailsProgress;
		this.editItemCoordinator = editItemCoordinator;
		this.errorOrders = errorOrders;
		this.orderDetails = orderDetails;
		this.orderDetailsToolbar = orderDetailsToolbar;
		this.orderInfo = orderInfo;
		this.statusFab = statusFab;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ActivityDetailsOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityDetailsOrderBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// Uses parent only to build the root's layout params and attaches manually below;
		// attachToParent true with a null parent fails in addView with a NullPointerException.
		View root = inflater.inflate(R.layout.activity_details_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivityDetailsOrderBinding bind(@NonNull View rootView) {
		@NonNull String missingId;
		// A failed lookup assigns the missing resource name and breaks past the return to the
		// throw, so only the first absent ID is ever reported.
		missingId: {
			@IdRes
			int idDetailsProgress = R.id.detailsProgress;

			ProgressBar detailsProgress = ViewBindings.findChildViewById(rootView, idDetailsProgress);
			if (detailsProgress == null) {
				missingId = rootView.getResources().getResourceName(idDetailsProgress);
				break missingId;
			}

			// Not found by ID because this view is the root, and findChildViewById searches only
			// below it. The cast runs after detailsProgress is found, so a root of another type
			// throws ClassCastException even when later views are also missing.
			CoordinatorLayout editItemCoordinator = (CoordinatorLayout) rootView;

			@IdRes
			int idErrorOrders = R.id.errorOrders;

			HelpEmptyListCardView errorOrders = ViewBindings.findChildViewById(rootView, idErrorOrders);
			if (errorOrders == null) {
				missingId = rootView.getResources().getResourceName(idErrorOrders);
				break missingId;
			}

			@IdRes
			int idOrderDetails = R.id.orderDetails;

			OrderView orderDetails = ViewBindings.findChildViewById(rootView, idOrderDetails);
			if (orderDetails == null) {
				missingId = rootView.getResources().getResourceName(idOrderDetails);
				break missingId;
			}

			@IdRes
			int idOrderDetailsToolbar = R.id.orderDetailsToolbar;

			MaterialToolbar orderDetailsToolbar = ViewBindings.findChildViewById(rootView, idOrderDetailsToolbar);
			if (orderDetailsToolbar == null) {
				missingId = rootView.getResources().getResourceName(idOrderDetailsToolbar);
				break missingId;
			}

			@IdRes
			int idOrderInfo = R.id.orderInfo;

			OrderHeaderView orderInfo = ViewBindings.findChildViewById(rootView, idOrderInfo);
			if (orderInfo == null) {
				missingId = rootView.getResources().getResourceName(idOrderInfo);
				break missingId;
			}

			@IdRes
			int idStatusFab = R.id.statusFab;

			ExtendedFloatingActionButton statusFab = ViewBindings.findChildViewById(rootView, idStatusFab);
			if (statusFab == null) {
				missingId = rootView.getResources().getResourceName(idStatusFab);
				break missingId;
			}

			// Passes editItemCoordinator twice, once as the root and once as the public field.
			return new ActivityDetailsOrderBinding(editItemCoordinator, detailsProgress, editItemCoordinator,
					errorOrders, orderDetails, orderDetailsToolbar, orderInfo, statusFab);
		}
		// Reached only through a break, with missingId set to the full resource name of the first
		// view bind could not find.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
