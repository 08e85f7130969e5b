/*
 * Inflates or wraps the courier home screen and exposes its root CoordinatorLayout with seven
 * child views, including a list, a scroll container, two help cards and a profile view. Inflation
 * always routes through bind, which resolves each child by ID in declaration order. Bind returns a
 * binding only when all seven are present; otherwise it throws a NullPointerException naming the
 * first ID it could not find. The private constructor and final fields mean a binding, once made,
 * always holds exactly those views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.role.UserProfileView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * {@link ViewBinding} 为 {@link R.layout.activity_courier_home} 提供的类.
 */
@SuppressWarnings("all")
public final class ActivityCourierHomeBinding implements ViewBinding {
	/**
	 * Private and exposed via getRoot; filled by the cast in bind, which throws ClassCastException
	 * for any other root type.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final RecyclerView listMenuRecyclerView;

	/**
	 * teamListHelp and userHelp share a type but have separate IDs, so each is a distinct view
	 * checked on its own.
	 */
	@NonNull
	public final HelpEmptyListCardView teamListHelp;

	@NonNull
	public final ProgressBar teamProgress;

	@NonNull
	public final NestedScrollView teamScroll;

	@NonNull
	public final MaterialToolbar teamToolbar;

	@NonNull
	public final HelpEmptyListCardView userHelp;

	/**
	 * Checked last in bind, so any earlier missing view stops bind before this one is looked up.
	 */
	@NonNull
	public final UserProfileView userProfile;

	private ActivityCourierHomeBinding(@NonNull CoordinatorLayout rootView,
		@NonNull RecyclerView listMenuRecyclerView, @NonNull HelpEmptyListCardView teamListHelp,
		@NonNull ProgressBar teamProgress, @NonNull NestedScrollView teamScroll,
		@NonNull MaterialToolbar teamToolbar, @NonNull HelpEmptyListCardView userHelp,
		@NonNull UserProfileView userProfile) {
		this.rootView = rootView;
		this.listMenuRecyclerView = listMenuRecyclerView;
		this.teamListHelp = teamListHelp;
		this.teamProgress = teamProgress;
		this.teamScroll = teamScroll;
		this.teamToolbar = teamToolbar;
		this.userHelp = userHelp;
		this.userProfile = userProfile;
	}

	@Override
	public CoordinatorLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ActivityCourierHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Builds a standalone view with no parent to resolve layout attributes against and leaves
		// it unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCourierHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// Hands parent to the inflater only for layout params and attaches by hand below; asking
		// to attach with a null parent throws a NullPointerException in addView.
		View root = inflater.inflate(R.layout.activity_courier_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ActivityCourierHomeBinding bind(@NonNull View rootView) {
		@NonNull String missingId;
		// Every failed lookup stores that ID's resource name and breaks to the throw after the
		// block. For example, a layout without teamScroll reports teamScroll and never looks up
		// the last three views.
		missingId: {
			@IdRes
			int idListMenuRecyclerView = R.id.listMenuRecyclerView;

			RecyclerView listMenuRecyclerView = ViewBindings.findChildViewById(rootView, idListMenuRecyclerView);
			if (listMenuRecyclerView == null) {
				missingId = rootView.getResources().getResourceName(idListMenuRecyclerView);
				break missingId;
			}

			@IdRes
			int idTeamListHelp = R.id.teamListHelp;

			HelpEmptyListCardView teamListHelp = ViewBindings.findChildViewById(rootView, idTeamListHelp);
			if (teamListHelp == null) {
				missingId = rootView.getResources().getResourceName(idTeamListHelp);
				break missingId;
			}

			@IdRes
			int idTeamProgress = R.id.teamProgress;

			ProgressBar teamProgress = ViewBindings.findChildViewById(rootView, idTeamProgress);
			if (teamProgress == null) {
				missingId = rootView.getResources().getResourceName(idTeamProgress);
				break missingId;
			}

			@IdRes
			int idTeamScroll = R.id.teamScroll;

			NestedScrollView teamScroll = ViewBindings.findChildViewById(rootView, idTeamScroll);
			if (teamScroll == null) {
				missingId = rootView.getResources().getResourceName(idTeamScroll);
				break missingId;
			}

			@IdRes
			int idTeamToolbar = R.id.teamToolbar;

			MaterialToolbar teamToolbar = ViewBindings.findChildViewById(rootView, idTeamToolbar);
			if (teamToolbar == null) {
				missingId = rootView.getResources().getResourceName(idTeamToolbar);
				break missingId;
			}

			@IdRes
			int idUserHelp = R.id.userHelp;

			HelpEmptyListCardView userHelp = ViewBindings.findChildViewById(rootView, idUserHelp);
			if (userHelp == null) {
				missingId = rootView.getResources().getResourceName(idUserHelp);
				break missingId;
			}

			@IdRes
			int idUserProfile = R.id.userProfile;

			UserProfileView userProfile = ViewBindings.findChildViewById(rootView, idUserProfile);
			if (userProfile == null) {
				missingId = rootView.getResources().getResourceName(idUserProfile);
				break missingId;
			}

			// All seven children were found; the root must be a CoordinatorLayout or the cast
			// throws.
			return new ActivityCourierHomeBinding((CoordinatorLayout) rootView, listMenuRecyclerView, teamListHelp,
					teamProgress, teamScroll, teamToolbar, userHelp, userProfile);
		}
		// Reached only via a break, with missingId set to the first absent view's full resource
		// name.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
