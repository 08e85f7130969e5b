/*
 * Inflates or wraps the clean-order screen and exposes its root CoordinatorLayout plus five child
 * views as final fields. Both inflate overloads end in bind. Bind looks up each child by ID in a
 * fixed order and builds the object only once all five are found; the first missing one aborts
 * with a NullPointerException naming that ID. Instances come only from bind, since the constructor
 * is private, and the fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * {@link ViewBinding} 为 {@link R.layout.activity_clean_order} 提供的类.
 */
@SuppressWarnings("all")
public final class ActivityCleanOrderBinding implements ViewBinding {
	/**
	 * Kept private and exposed through getRoot. Bind fills it by casting the view it was given, so
	 * a root of any other type fails there with a ClassCastException.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final HelpEmptyListCardView cleanOrderInfo;

	@NonNull
	public final ProgressBar cleanOrderProgress;

	@NonNull
	public final RecyclerView cleanOrderRecyclerView;

	@NonNull
	public final MaterialToolbar cleanOrderToolbar;

	@NonNull
	public final MaterialButton clearOrderAction;

	/**
	 * The constructor is private, so every instance has passed all the lookups in bind first; each
	 * argument is stored unchanged.
	 */
	private ActivityCleanOrderBinding(@NonNull CoordinatorLayout rootView,
		@NonNull HelpEmptyListCardView cleanOrderInfo, @NonNull ProgressBar cleanOrderProgress,
		@NonNull RecyclerView cleanOrderRecyclerView, @NonNull MaterialToolbar cleanOrderToolbar,
		@NonNull MaterialButton clearOrderAction) {
		this.rootView = rootView;
		this.cleanOrderInfo = cleanOrderInfo;
		this.cleanOrderProgress = cleanOrderProgress;
		this.cleanOrderRecyclerView = cleanOrderRecyclerView;
		this.cleanOrderToolbar = cleanOrderToolbar;
		this.clearOrderAction = clearOrderAction;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ActivityCleanOrderBinding inflate(@NonNull LayoutInflater inflater) {
		// Builds a standalone view with no parent, so the root's layout attributes have no parent
		// to resolve against and the view is left unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCleanOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// Passes parent so the root's layout params are built for it, but always passes false and
		// adds the view itself below. With attachToParent true and a null parent, addView throws a
		// NullPointerException.
		View root = inflater.inflate(R.layout.activity_clean_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivityCleanOrderBinding bind(@NonNull View rootView) {
		@NonNull String missingId;
		// Each failed lookup records the resource name and breaks out of this labeled block, which
		// skips the constructor and falls through to the throw. Only the first missing view is
		// reported: if cleanOrderProgress is absent, the message names it and the later three are
		// never checked.
		missingId: {
			@IdRes
			int idCleanOrderInfo = R.id.cleanOrderInfo;

			HelpEmptyListCardView cleanOrderInfo = ViewBindings.findChildViewById(rootView, idCleanOrderInfo);
			if (cleanOrderInfo == null) {
				missingId = rootView.getResources().getResourceName(idCleanOrderInfo);
				break missingId;
			}

			@IdRes
			int idCleanOrderProgress = R.id.cleanOrderProgress;

			ProgressBar cleanOrderProgress = ViewBindings.findChildViewById(rootView, idCleanOrderProgress);
			if (cleanOrderProgress == null) {
				missingId = rootView.getResources().getResourceName(idCleanOrderProgress);
				break missingId;
			}

			@IdRes
			int idCleanOrderRecyclerView = R.id.cleanOrderRecyclerView;

			RecyclerView cleanOrderRecyclerView = ViewBindings.findChildViewById(rootView, idCleanOrderRecyclerView);
			if (cleanOrderRecyclerView == null) {
				missingId = rootView.getResources().getResourceName(idCleanOrderRecyclerView);
				break missingId;
			}

			@IdRes
			int idCleanOrderToolbar = R.id.cleanOrderToolbar;

			MaterialToolbar cleanOrderToolbar = ViewBindings.findChildViewById(rootView, idCleanOrderToolbar);
			if (cleanOrderToolbar == null) {
				missingId = rootView.getResources().getResourceName(idCleanOrderToolbar);
				break missingId;
			}

			@IdRes
			int idClearOrderAction = R.id.clearOrderAction;

			MaterialButton clearOrderAction = ViewBindings.findChildViewById(rootView, idClearOrderAction);
			if (clearOrderAction == null) {
				missingId = rootView.getResources().getResourceName(idClearOrderAction);
				break missingId;
			}

			return new ActivityCleanOrderBinding((CoordinatorLayout) rootView, cleanOrderInfo, cleanOrderProgress,
					cleanOrderRecyclerView, cleanOrderToolbar, clearOrderAction);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
