/*
 * Shows the info screen inside the home activity: a list of info entries, a subscription card, an
 * upgrade card and a progress bar. The host must implement HomeAppBar and supplies the shared
 * InfoViewModel. onViewCreated registers the view model's purchase, progress and config callbacks,
 * which fill the cards, toggle the spinner and refresh the list. Tapping an entry that has a URL
 * records a tracking event and then opens the URL with the intent from getIntentActionView.
 * Tapping the upgrade card asks the host to show the purchase wall.
 */
package com.oblania.wikimenu.features.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.config.ConfigEntity
import com.oblania.wikimenu.domine.config.InfoEntity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseFragment
import com.oblania.wikimenu.ui.custom.HomeAppBarLayout
import com.oblania.wikimenu.ui.custom.SubscriptionCardView
import com.oblania.wikimenu.ui.custom.UpgradeCardView
import com.oblania.wikimenu.ui.getIntentActionView
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import javax.inject.Inject

class InfoFragment : BaseFragment() {

    private lateinit var home: HomeAppBar
    private lateinit var homeActions: HomeActions

    lateinit var viewModel: InfoViewModel
    private lateinit var subscriptionCard: SubscriptionCardView
    private lateinit var upgradeCardView: UpgradeCardView
    private lateinit var progress: ProgressBar
    private lateinit var adapterInfo: InfoAdapter
    @Inject
    lateinit var trackerEvents: TrackerEvents

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model comes from the host, so the fragment and HomeActivity share one instance;
        // the cast fails if the host is any other activity.
        viewModel = (activity as HomeActivity).infoViewModel
        if (context is HomeAppBar) {
            home = context
        } else {
            throw RuntimeException("The activity host to this fragment need implement customAppBar")
        }
        // homeActions is assigned only when the host also implements HomeActions; onStart and the
        // upgrade card click both read it.
        if (context is HomeActions) homeActions = context

        (activity?.application as DaggerApp).appComponent.homeComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_store, container, false)

        subscriptionCard = view.findViewById(R.id.subscriptionCard)
        // Both cards start hidden each time the view is created; the purchase callback later
        // passes them their data.
        subscriptionCard.setVisible(false)
        upgradeCardView = view.findViewById(R.id.upgradeCard)
        upgradeCardView.setVisible(false)

        progress = view.findViewById(R.id.storeProgress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the config callback is registered, because onInfoList
        // writes straight into adapterInfo.
        setupInfoAdapter(view)
        viewModel.onInfoPurchases(this) { onProductPurchased(it) }
        viewModel.onProgress(this) { onProgress(it) }
        viewModel.onConfigEntity(this) { onInfoList(it) }
        upgradeCardView.setOnClickListener { homeActions.launchPurchaseWall(null) }
    }

    private fun setupInfoAdapter(view: View) {
        adapterInfo = InfoAdapter()
        val recyclerView: RecyclerView = view.findViewById(R.id.infoRecyclerView)
        val manager: LinearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapterInfo
        recyclerView.layoutManager = manager
        // Row taps reach the fragment as InfoEntity values and are handled by onClickInfoItem.
        adapterInfo.setOnClickItem { onClickInfoItem(it) }
    }

    override fun onStart() {
        super.onStart()
        // The app bar title is set again every time the fragment starts.
        onCreateAppbar(home.homeAppBar, homeActions)
    }

    override fun onResume() {
        super.onResume()
        // Each resume is passed on to the view model.
        viewModel.onResume()
    }

    private fun onProductPurchased(info: InfoPurchases) {
        // The subscription card gets only the product details, while the upgrade card gets the
        // whole event with its flags.
        subscriptionCard.setProductInfo(info.subscription)
        upgradeCardView.setInfoPurchase(info)
    }

    private fun onInfoList(config : ConfigEntity){
        adapterInfo.update(config.infoList)
    }

    private fun onCreateAppbar(appbar: HomeAppBarLayout, homeActions: HomeActions) {
        appbar.setTitle(R.string.home_action_info)
    }

    private fun onClickInfoItem(item: InfoEntity){
        // An entry whose URL is null or empty does nothing on tap and is not tracked.
        if(!item.url.isNullOrEmpty()){
            trackerEvents.info(item)
            launchInBrowser(item.url)
        }
    }

    private fun onProgress(active: Boolean) {
        // With active true, setGone(false) shows the bar; with false, it is hidden.
        progress.setGone(!active)
    }

    private fun launchInBrowser(url: String) {
        // If the fragment is no longer attached to an activity, no intent is started.
        activity?.let { it: Activity ->
            startActivity(getIntentActionView(it, url))
        }
    }
}
