/*
 * Shows the store's item list and a summary of the current subscription limits, inside a
 * HomeActivity that supplies the shared StoreViewModel and the app bar and navigation callbacks.
 * onAttach takes the view model and host interfaces and injects endpoints. onViewCreated builds
 * the list adapter and then subscribes to item, limit and progress updates from the view model.
 * onStart rebuilds the toolbar menu and calls viewModel.onResume. Item button clicks are routed by
 * item id either to a browser preview under endpoints.qr or to a host action.
 */
package com.oblania.wikimenu.features.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.features.bills.StoreItem
import com.oblania.wikimenu.features.bills.StoreItemType
import com.oblania.wikimenu.features.bills.SubsLimits
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseFragment
import com.oblania.wikimenu.ui.custom.AlertEditorView
import com.oblania.wikimenu.ui.custom.HomeAppBarLayout
import com.oblania.wikimenu.ui.getIntentBrowser
import com.oblania.wikimenu.ui.getIntentEmail
import com.oblania.wikimenu.ui.getIntentInstagram
import com.oblania.wikimenu.ui.getIntentTelegram
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setTint
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import javax.inject.Inject

class StoreFragment : BaseFragment() {

    /**
     * Taken from the host activity rather than created here, so the fragment reads the activity's
     * own StoreViewModel instance.
     */
    lateinit var viewModel: StoreViewModel

    private lateinit var home: HomeAppBar
    /**
     * Assigned only when the host implements HomeActions; onStart, toolbar clicks and item adds
     * all read it.
     */
    private lateinit var homeActions: HomeActions
    private lateinit var adapterStore: StoreAdapter

    /*views*/
    private lateinit var alert: AlertEditorView
    private lateinit var progress: ProgressBar

    @Inject
    lateinit var endpoints: Endpoints

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not a HomeActivity.
        viewModel = (activity as HomeActivity).storeViewModel
        if (context is HomeAppBar) {
            home = context
        } else {
            // home.appbar is read in onStart, so a host that does not implement HomeAppBar is
            // rejected here at attach time.
            throw RuntimeException("The activity host to this fragment need implement customAppBar")
        }
        if (context is HomeActions) {
            homeActions = context
        }
        (activity?.application as DaggerApp).appComponent.homeComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_store, container, false)
        alert = view.findViewById(R.id.storeAlert)
        progress = view.findViewById(R.id.storeProgress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before the view model callbacks are registered, because
        // onStoreItems and onSubsLimits write into adapterStore.
        setupAdapter(view)
        viewModel.onStoreItems(this, ::onStoreItems)
        viewModel.onSubsLimits(this, ::onSubsLimits)
        viewModel.onProgress(this, ::onProgress)
    }

    private fun setupAdapter(view: View) {
        adapterStore = StoreAdapter()
        val recyclerView: RecyclerView = view.findViewById(R.id.storeRecyclerView)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapterStore
        recyclerView.layoutManager = layoutManager
        adapterStore.setOnClickAction(::onClickStoreItem)
    }

    private fun launchPreviewMenu() {
        val path: String = getString(R.string.settings_preview_content_menu)
        // The preview path comes from a string resource. For example, a qr base of "base" and a
        // path of "p" give "base/p".
        val url: String = "${endpoints.qr}/$path"
        startActivity(getIntentBrowser(requireActivity(), url))
    }

    private fun launchPreviewBanner() {
        val path: String = getString(R.string.settings_preview_content_banner)
        val url: String = "${endpoints.qr}/$path"
        startActivity(getIntentBrowser(requireActivity(), url))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the title, menu and sign-in state are refreshed whenever the
        // fragment becomes visible again.
        onCreateAppbar(home.appbar,homeActions)
        viewModel.onResume()
    }

    private fun onStoreItems(items: List<StoreItem>) {
        adapterStore.update(items)
    }

    private fun onSubsLimits(limits: SubsLimits) {
        // The adapter receives the limits as well as the items. The alert banner is then shown and
        // styled for the current plan.
        adapterStore.update(limits)
        alert.setVisible()
        alert.message.setTextColor(requireActivity().getColor(R.color.colorSecondaryText))
        // Branch order matters. BASIC with purchase set gets the membership icon and basic label.
        // BASIC without purchase falls to the gift icon in the alert tint. Every other id gets the
        // free label with the accent tint.
        when {
            limits.id == StoreItemType.BASIC && limits.purchase -> {
                alert.icon.setImageResource(R.drawable.ic_baseline_card_membership_24)
                alert.icon.setTint(R.color.colorAccent)
                alert.message.text = getDescription(limits,getString(R.string.label_basic).uppercase(Locale.getDefault()))
            }
            limits.id == StoreItemType.BASIC -> {
                alert.icon.setImageResource(R.drawable.ic_baseline_card_giftcard_24)
                alert.icon.setTint(R.color.colorAlert)
                alert.message.text = getDescription(limits,getString(R.string.label_basic_gift).uppercase(Locale.getDefault()))
            }
            else -> {
                alert.icon.setImageResource(R.drawable.ic_baseline_card_giftcard_24)
                alert.icon.setTint(R.color.colorAccent)
                alert.message.text = getDescription(limits,getString(R.string.label_free).uppercase(Locale.getDefault()))
            }
        }
    }

    private fun getDescription(limits: SubsLimits, subs: String): String {
        // Image counts are passed as totals, not per unit. For example, imagesByMenu 5 with menus
        // 3 gives 15. imagesCategory is passed as it stands.
        return getString(
            R.string.message_current_subscription,
            subs,
            limits.locations,
            limits.menus,
            limits.banners,
            limits.itemsByMenu,
            limits.imagesByMenu * limits.menus,
            limits.imagesByBanner * limits.banners,
            limits.imagesCategory
        )
    }

    private fun onMenuClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionAbout ->{
                launchAbout()
            }
            R.id.actionSignIn-> homeActions.signIn()
            R.id.actionSignOut-> homeActions.signOut()
        }
        // Returns true for every item id, including ones no branch matches, so the click always
        // counts as consumed.
        return true
    }

    private fun launchAbout() {
        val packageName: String? = context?.packageName
        if (packageName != null) {
            val packageInfo = context?.packageManager?.getPackageInfo(packageName, 0)
            // A missing versionName becomes an empty string. If packageInfo is null,
            // versionCode.toString() on the nullable value yields "null".
            val version: String = packageInfo?.versionName ?: ""
            val message: String = getString(
                R.string.message_about, packageName, version,
                packageInfo?.versionCode.toString()
            )

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.action_ok) { _, _ -> }
                .show()
        }
    }

    private fun onCreateAppbar(appbar: HomeAppBarLayout, homeActions: HomeActions) {
        appbar.setTitle(R.string.label_home)
        // The menu is cleared before inflating. Because this runs on every onStart, inflating
        // alone would add the items again each time.
        appbar.toolbar.menu.clear()
        appbar.toolbar.inflateMenu(R.menu.menu_toolbar_buider)
        appbar.setGoneToolbar(false)
        appbar.toolbar.setOnMenuItemClickListener { onMenuClick(it) }

        /*sign in/sign out*/
        val hasUser: Boolean = homeActions.hasUser()
        // Exactly one of sign-in and sign-out is visible, depending on whether the host reports a
        // user.
        appbar.toolbar.menu.findItem(R.id.actionSignOut).isVisible = hasUser
        appbar.toolbar.menu.findItem(R.id.actionSignIn).isVisible = !hasUser
    }

    private fun onClickStoreItem(menuItem: MenuItem?, item: StoreItem) {
        // A null menuItem matches neither branch, so the click does nothing.
        when {
            menuItem?.itemId == R.id.storeItemPreviewButton -> onPreviewStoreItem(item)
            menuItem?.itemId == R.id.storeItemAddButton-> onAddStoreItem(item)
        }
    }

    private fun onPreviewStoreItem(item: StoreItem) {
        when {
            // Item ids are compared with the enum's value, whereas onSubsLimits compares limits.id
            // with the enum itself. Only the two free types have a preview.
            item.id == StoreItemType.FREE_MENU.value -> launchPreviewMenu()
            item.id == StoreItemType.FREE_BANNER.value -> launchPreviewBanner()
        }
    }

    private fun onAddStoreItem(item: StoreItem) {
        when {
            item.id == StoreItemType.FREE_MENU.value -> homeActions.launchNewMenu()
            item.id == StoreItemType.FREE_BANNER.value -> homeActions.launchNewBanner()
            // BASIC has no preview. Adding it opens the store through the host. Ids matching no
            // branch are ignored.
            item.id == StoreItemType.BASIC.value -> homeActions.launchStore()
        }
    }

    private fun onProgress(show: Boolean) {
        // show true means the bar is not gone, so it is displayed while loading.
        progress.setGone(!show)
    }

    private fun launchInstagram() {
        // Any exception from building or starting the intent, such as no installed app to handle
        // it, is dropped and nothing is shown.
        try {
            val account: String = getString(R.string.help_channel_instagram)
            startActivity(getIntentInstagram(account))
        } catch (exception: Exception) { }
    }

    private fun launchTelegram() {
        // The chat name comes from a string resource, and failures are swallowed the same way as
        // in launchInstagram.
        try {
            val chat: String = getString(R.string.help_channel_telegram)
            startActivity(getIntentTelegram(chat))
        } catch (exception: Exception) { }
    }

    private fun launchEmail() {
        // The address and subject both come from string resources. An exception while starting the
        // email intent is ignored.
        try {
            val email: String = getString(R.string.label_info_email)
            val subject: String = getString(R.string.label_email_subject)
            startActivity(getIntentEmail(email, subject))
        } catch (exception: Exception) { }
    }

}
