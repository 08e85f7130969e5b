/*
 * Displays a QR code for sharing a link and passes share and preview taps to the host activity.
 * onAttach takes the host as LinksEvents and injects dependencies. onViewCreated binds the views,
 * registers onQrDelivery with the shared LinksViewModel, then asks it to draw. A SHARE_URI result
 * replaces qrCode and shows it, while DELIVERY_DISABLE swaps the card for a help view.
 */
package com.oblania.wikimenu.features.links

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.oblania.wikimenu.R
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LinkDeliveryFragment : Fragment() {

    /**
     * Taken from the hosting LinksActivity, so it is shared with the other fragment there. The
     * cast fails under any other host, and the first read happens in onAttach.
     */
    val viewModel: LinksViewModel by lazy { (context as LinksActivity).viewModel }

    private lateinit var linksEvents: LinksEvents

    private val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    private lateinit var qrSendFab: FloatingActionButton
    private lateinit var qrLinkFab: FloatingActionButton
    private lateinit var qrPreview: FloatingActionButton
    private lateinit var qrImage: ImageView
    private lateinit var qrDeliveryCard: LinearLayout
    private lateinit var qrDeliveryHelp: HelpEmptyListCardView

    /**
     * Stays an empty QrCodeData until a SHARE_URI result arrives, so an earlier tap sends that
     * default.
     */
    private var qrCode: QrCodeData = QrCodeData()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The button listeners use this field, so the host must implement LinksEvents or it stays
        // unset.
        if (context is LinksEvents) linksEvents = context

        val application = activity?.application as DaggerApp
        application.appComponent.linksComponent.inject(this)

        log.debug("$viewModel")
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_link_delivery, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binViews(view)

        // Registered before drawQrDelivery is called, so a result from that request has a
        // receiver.
        viewModel.onQrDelivery(this) { qrCodeResult -> onQrDelivery(qrCodeResult) }
        viewModel.drawQrDelivery()

        log.debug("$viewModel")
    }


    fun binViews(view: View) {

        qrSendFab = view.findViewById(R.id.qrSendFab)
        qrLinkFab = view.findViewById(R.id.qrLinkFab)
        qrPreview = view.findViewById(R.id.qrPreview)
        qrImage = view.findViewById(R.id.qrImage)
        qrDeliveryCard = view.findViewById(R.id.qrDeliveryCard)
        qrDeliveryHelp = view.findViewById(R.id.qrDeliveryHelp)

        qrSendFab.setOnClickListener { linksEvents.onClickShareAsQr(qrCode) }
        qrLinkFab.setOnClickListener { linksEvents.onClickShareAsLink(qrCode) }
        qrPreview.setOnClickListener { linksEvents.onClickPreview(qrCode) }
    }


    private fun onQrDelivery(it: QrCodeData) {

        when (it.type) {
            QrCodeResult.SHARE_URI -> {
                qrCode = it
                qrImage.setImageBitmap(it.bitmap)
                qrDeliveryCard.setVisible()
                qrDeliveryHelp.setVisible(false)
            }
            // Leaves qrCode as it was, but hides its card and shows the help view instead.
            QrCodeResult.DELIVERY_DISABLE -> {
                qrDeliveryCard.setVisible(false)
                qrDeliveryHelp.setVisible()
            }
            else -> {}
        }
    }
}
