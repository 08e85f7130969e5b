/*
 * Shows the user's locations in a list and turns each item's menu actions into view-model calls or
 * activity launches. onAttach takes the shared view model from HomeActivity, requires the host to
 * implement HomeAppBar and injects the endpoints. onViewCreated builds the list and subscribes to
 * the view model's progress, list and QR-code callbacks. onStart resumes the view model and sets
 * the app bar title. Edit and links screens receive an InitData object serialized with Gson under
 * the "params" extra.
 */
package com.oblania.wikimenu.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationWithContainers
import com.oblania.wikimenu.features.links.LinksActivity
import com.oblania.wikimenu.features.links.QrCodeData
import com.oblania.wikimenu.features.links.QrCodeResult
import com.oblania.wikimenu.features.location.EditLocationActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getIntentBrowser
import com.oblania.wikimenu.ui.getIntentSharePng
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import javax.inject.Inject

class LocationsFragment : Fragment() {
    // view model
    private lateinit var viewModel: ListLocationsModelView

    // views
    private lateinit var adapterListMenu: ListLocationAdapter
    private lateinit var progress: ProgressBar
    private lateinit var floatActionButton: FloatingActionButton
    private lateinit var home: HomeAppBar

    private var homeActions: HomeActions? = null

    @Inject
    lateinit var endpoints: Endpoints

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_locations, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host is not HomeActivity, so the fragment only works
        // inside that activity.
        viewModel = (activity as HomeActivity).locationViewModel

        // HomeAppBar is required, but HomeActions is optional and may stay null.
        if (context !is HomeAppBar)
            throw RuntimeException("The activity host to this fragment need implement customAppBar")

        this.home = context

        if (context is HomeActions)
            this.homeActions = context

        (activity?.application as DaggerApp).appComponent.homeComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the app bar is set up.
        viewModel.onResume()
        setupHome(home)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Each subscription uses this fragment as its owner and passes a method reference as the
        // handler.
        viewModel.onProgress(this, ::onProgress)
        viewModel.onListChange(this, ::onListChange)
        viewModel.onQrCode(this, ::onQrCode)
    }

    private fun bindViews(view: View) {
        progress = view.findViewById(R.id.locationsProgress)
        floatActionButton = view.findViewById(R.id.locationsFab)

        // The view model must also implement QRCodeRender, or this cast throws; the adapter gets
        // it for fetching QR codes.
        adapterListMenu = ListLocationAdapter(viewModel as QRCodeRender)

        view.findViewById<RecyclerView>(R.id.locationsRecyclerView).apply {
            val manager = LinearLayoutManager(requireContext())
            adapter = adapterListMenu
            layoutManager = manager
        }

        floatActionButton.setOnClickListener {
            onClickNewLocation()
        }

        adapterListMenu.setOnClickAction(::onClickItemAction)
    }

    private fun setupHome(home: HomeAppBar) {
        this.home = home
        home.appbar.setGoneToolbar(true)
        home.appbar.setTitle(R.string.label_locations)
    }

    private fun onClickNewLocation() {
        viewModel.launchNewLocation()
    }

    private fun launchEditLocation(locationWithMenu: LocationWithContainers) {
        // The `!!` throws if the location has no uid yet, so only saved locations can be edited.
        val initData = InitData(Action.EDIT, LocationUid = locationWithMenu.location.uid!!)
        val intent = Intent(requireContext(), EditLocationActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("params", Gson().toJson(initData))
            })
        }
        // The edit screen is started for a result under request code 10005.
        startActivityForResult(intent, 10005)
    }

    private fun onListChange(list: List<LocationWithContainers>) {
        adapterListMenu.update(list)
        // The help card's visibility follows whether the list is empty.
        view!!.findViewById<HelpEmptyListCardView>(R.id.locationsHelp)
            .setGone(list.isNotEmpty())
    }

    private fun onQrCode(result: QrCodeData) {
        // Only SHARE_URI results act; any other type is ignored, and a null uri throws.
        if (result.type == QrCodeResult.SHARE_URI)
            startActivity(
                getIntentSharePng(
                    getString(R.string.label_share_qr_title),
                    result.uri!!
                )
            )
    }

    private fun launchInBrowser(location: LocationEntity) {
        // The URL is the qr endpoint, a slash, then the location id, so id 42 gives "<qr>/42".
        val url = "${endpoints.qr}/${location.id}"
        // getIntentBrowser may return null, and then nothing is launched.
        getIntentBrowser(requireActivity(), url)?.also {
            startActivity(it)
        }
    }

    private fun onClickItemAction(view: MenuItem?, locationMenu: LocationWithContainers) {
        val location = locationMenu.location

        // A null menu item gives a null id, which matches no branch, so nothing happens.
        when (view?.itemId) {
            // Both the menu entry and the settings button open the edit screen.
            R.id.actionLocationSettings, R.id.fabLocationSettings -> {
                launchEditLocation(locationMenu)
            }
            R.id.actionLocationDown -> {
                viewModel.moveDown(location)
            }
            R.id.actionLocationUp -> {
                viewModel.moveUp(location)
            }
            R.id.actionLocationDelete -> {
                viewModel.delete(location)
            }
            R.id.fabLocationHtml -> {
                launchInBrowser(location)
            }
            R.id.qrButton -> {
                onClickQrCode(location)
            }
        }
    }

    private fun onProgress(progress: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        this.progress.visibility = if (progress) View.VISIBLE else View.GONE
    }

    private fun onClickQrCode(location: LocationEntity) {
        // Same InitData shape as editing, but the links screen is started without a result.
        val initData = InitData(Action.EDIT, LocationUid = location.uid!!)
        val intent = Intent(requireContext(), LinksActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("params", Gson().toJson(initData))
            })
        }
        startActivity(intent)
    }
}
