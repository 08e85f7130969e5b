/*
 * Lists the location's contents and passes the user's list actions to a view model shared with the
 * host activity. onAttach takes that view model and the activity's HomeStatus, HomeAppBar and
 * HomeActions roles, and throws if the host lacks any of them. onViewCreated registers the view
 * model callbacks and then binds the views, and onStart reapplies the app bar and calls the view
 * model's onResume. Reorder, hide and delete requests go to the view model along with the
 * adapter's current list. The view model reports back whether changes are pending, which shows an
 * upload bar and adds a confirmation step before opening an editor.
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
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.config.ConfigEntity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseFragment
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.IconGroupAction
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * Lista os conteúdos (cardápios e banners) do local
 *
 *
 * - Ações de ordenar, ocultar, exportar e remover
 * - Envia as mudanças pendentes
 */
class ContentsFragment : BaseFragment() {

    /**
     * Not created here but read from the host HomeActivity in onAttach, so this fragment and the
     * activity work on the same instance.
     */
    internal lateinit var viewModel: ContentsViewModel
    private lateinit var contentAdapter: ContentAdapter
    private lateinit var status: HomeStatus

    lateinit var homeAppBar: HomeAppBar
    lateinit var homeActions: HomeActions

    @Inject
    lateinit var endpoints: Endpoints
    /**
     * Mirrors the last value the view model sent to onHasChanges. Other code can read it, but only
     * this class sets it. runCheckingChangesDialog reads it to decide whether leaving needs
     * confirmation.
     */
    var hasChanges: Boolean = false
        private set

    //-----------
    lateinit var recyclerView: RecyclerView
    private lateinit var statusChanges: InfoWithActionView
    private lateinit var containersHelp: HelpEmptyListCardView
    private var currentLocation: LocationEntity? = null
    private lateinit var progress: ProgressBar
    lateinit var iconActions: IconGroupAction
    //-----------

    //------------------------------------------------------
    // Ciclo de vida
    //------------------------------------------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the host to HomeActivity, so any other host fails here. It runs in onAttach so the
        // view model is set before onViewCreated registers callbacks on it.
        viewModel = (activity as HomeActivity).containerViewModel

        // Each role is checked on its own, so a host that is missing one interface throws before
        // the others are assigned.
        if (context is HomeStatus) {
            status = context
        } else throw RuntimeException("The activity host to this fragment need implement ContentsStatus ")

        if (context is HomeAppBar) {
            homeAppBar = context
        } else throw RuntimeException("The activity host to this fragment need implement customAppBar")

        if (context is HomeActions) {
            homeActions = context
        } else throw RuntimeException("The activity host to this fragment need implement HomeActions")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.activity?.application as DaggerApp)
            .appComponent
            .homeComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback handles one kind of view model output: progress, the content list, the
        // pending-changes flag, the location, and the config.
        viewModel.onProgress(this, ::onProgress)
        viewModel.onContainers(this, ::onContainersChange)
        viewModel.onHasChanges(this, ::onHasChanges)
        viewModel.onLocation(this, ::onWhatsappChange)
        viewModel.onConfigEntity(this, ::onConfigEntity)
        bindViews(view)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, so returning from an editor resets the app
        // bar and lets the view model refresh through onResume.
        setupHome(homeAppBar)
        viewModel.onResume()
    }

    // ---------------------------------------------------
    // View
    // ---------------------------------------------------

    private fun bindViews(view: View) {
        iconActions = view.findViewById(R.id.iconActionGroup)
        // Stays hidden until onWhatsappChange receives a location with active WhatsApp ordering.
        iconActions.setVisible(false)
        progress = view.findViewById(R.id.menusProgress)
        statusChanges = view.findViewById(R.id.statusChanges)
        containersHelp = view.findViewById(R.id.containersHelp)
        contentAdapter = ContentAdapter()
        recyclerView = view.findViewById(R.id.listMenuRecyclerView)
        val layoutManager = LinearLayoutManager(requireContext())

        recyclerView.adapter = contentAdapter
        recyclerView.layoutManager = layoutManager

        contentAdapter.setOnClickItem {
            launchContainer(it)
        }

        // Row menu actions are sent to onClickContainerAction together with the container they
        // belong to.
        contentAdapter.setOnClickAction(::onClickContainerAction)

        statusChanges.acction.setOnClickListener {
            // Sends a copy of the adapter's current list, so the order and hidden state the user
            // sees are what gets uploaded (the adapter's list is refilled when the pages reload).
            viewModel.update(contentAdapter.containers.toList())
        }
    }

    private fun setupHome(homeAppBar: HomeAppBar) {
        this.homeAppBar = homeAppBar
        this.homeAppBar.homeAppBar.setAuto()
    }

    // ---------------------------------------------------
    // Ação da view
    // ---------------------------------------------------

    private fun launchContainer(container: ContainerEntity) {
        runCheckingChangesDialog {
            // Only menus and banners open an editor. The menu editor gets just the uid, and the
            // banner editor gets the whole entity. For any other type the confirmation dialog can
            // still appear, but confirming does nothing.
            when (container.type) {
                ContentType.Menu -> homeActions.launchEditMenu(container.uid)
                ContentType.Banner -> homeActions.launchEditBanner(container)
                else -> {}
            }
        }

    }

    // ---------------------------------------------------
    // View model
    // ---------------------------------------------------
    private fun onConfigEntity(configEntity: ConfigEntity) {

    }

    private fun onProgress(active: Boolean) {
        // Uses GONE rather than INVISIBLE, so the bar takes up no space while idle.
        progress.visibility = if (active) View.VISIBLE else View.GONE
    }

    private fun onContainersChange(list: List<ContainerEntity>) {
        // When the list is empty, the help card replaces the recycler. For example, 0 items hides
        // the list and shows containersHelp, while 3 items does the reverse.
        contentAdapter.update(list)
        recyclerView.setVisible(list.isNotEmpty())
        containersHelp.setVisible(list.isEmpty())
    }

    private fun onWhatsappChange(location: LocationEntity?) {
        currentLocation = location
        // The icon group is shown only when location, takeOrder and whatsapp are all non-null and
        // whatsapp is active. Every other case hides it through one of the two fallbacks below.
        // The listeners are replaced on each update, so they always capture the latest location.
        location?.takeOrder?.whatsapp?.let {
            if (it.active) {
                iconActions.setVisible(true)
                iconActions.storeOpen(it.open)
                iconActions.reportAction.setOnClickListener {
                    // A location without an id makes the report and additions buttons do nothing.
                    location.id?.let { id ->
                        homeActions.launchReport(id)
                    }
                }
                iconActions.additionAction.setOnClickListener {
                    location.id?.let { id ->
                        homeActions.launchAdditions(id)
                    }
                }

                // The button does the opposite of the current state. When open is true it asks to
                // close and calls openWhatsapp(false, location); when open is false it asks to
                // open and passes true.
                if (it.open) {
                    iconActions.storeOpenAction.setOnClickListener {
                        runWithAlertDialog(
                            R.string.label_close_whatsapp_title,
                            R.string.message_whatsapp_close
                        ) {
                            viewModel.openWhatsapp(false, location)
                        }
                    }
                } else {
                    iconActions.storeOpenAction.setOnClickListener {
                        runWithAlertDialog(
                            R.string.label_open_whatsapp_title,
                            R.string.message_whatsapp_open
                        ) {
                            viewModel.openWhatsapp(true, location)
                        }
                    }
                }

            } else iconActions.setVisible(false)
        } ?: iconActions.setVisible(false)
    }

    /**
     * A null item or an unrecognised id matches no branch and is ignored. The move and hide
     * actions pass the adapter's live list so the view model works from the order shown on screen.
     */
    private fun onClickContainerAction(menuItem: MenuItem?, container: ContainerEntity) {
        when (menuItem?.itemId) {
            R.id.actionItemDown -> {
                viewModel.moveDown(container, contentAdapter.containers)
            }
            // The actionMenu item is the one that moves a container up.
            R.id.actionMenu -> viewModel.moveUp(container, contentAdapter.containers)
            R.id.actionItemEdit -> launchContainer(container)
            R.id.actionHide -> viewModel.toggleHide(container, contentAdapter.containers)
            R.id.actionExportContent -> homeActions.launchExportContent(container)
            R.id.actionDeleteContent -> {
                // When the name is null or empty, the title falls back to the generic delete label
                // with a "?" appended. Otherwise it is formatted with the container's name.
                val title =
                    if (container.name.isNullOrEmpty()) getString(R.string.action_delete_content) + "?"
                    else getString(R.string.page_remove_title, container.name)
                val message = getString(R.string.page_delete_info)

                runWithAlertDialog(title, message) {
                    viewModel.removeContent(container)
                }
            }
        }
    }

    private fun onHasChanges(bool: Boolean) {
        this.hasChanges = bool
        // setGone(false) shows the upload bar while changes are pending, and setGone(true) hides
        // it once the view model reports there are none.
        if (bool) {
            statusChanges.setGone(false)
        } else {
            statusChanges.setGone(true)
        }
    }

    private fun runCheckingChangesDialog(run: () -> Unit) {
        // With nothing pending, run executes at once. Otherwise it runs only when the user presses
        // the exit button, and cancelling drops it.
        if (hasChanges) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.label_exit_question)
                .setMessage(R.string.message_exit_without_upload)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.label_exit) { _, _ ->
                    run()
                }.show()
        } else run()
    }

    private fun runWithAlertDialog(title: Int, message: Int, run: () -> Unit) {
        // Resolves both string resources and then uses the String overload, so both overloads show
        // the same dialog.
        runWithAlertDialog(
            getString(title), getString(message), run
        )
    }

    private fun runWithAlertDialog(title: String, message: String, run: () -> Unit) {
        // run is called only from the continue button. The cancel button has no listener and
        // simply closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.action_continue) { _, _ ->
                run()
            }.show()
    }

}
