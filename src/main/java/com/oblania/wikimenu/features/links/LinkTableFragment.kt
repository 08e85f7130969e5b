/*
 * Displays a table QR code and passes share and preview taps to the host activity. It uses the
 * same attach, bind, then register-and-draw order, but listens through onQrCode and requests
 * drawQrTable. Only SHARE_URI results change anything: the card becomes visible and qrTableCode
 * takes the new data. Other result types are ignored, so this fragment never hides the card.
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
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton

class LinkTableFragment : Fragment() {

    /**
     * Shared view model from the hosting LinksActivity. The cast runs on first read, which happens
     * in onAttach.
     */
    val viewModel: LinksViewModel by lazy { (context as LinksActivity).viewModel }

    private lateinit var linksEvents: LinksEvents

    private val log = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    private lateinit var qrSendFab: FloatingActionButton
    private lateinit var qrLinkFab: FloatingActionButton
    private lateinit var qrPreview: FloatingActionButton
    private lateinit var qrImage: ImageView
    private lateinit var qrTableCard: LinearLayout

    /**
     * Empty default until a SHARE_URI result arrives. The buttons always send whatever this holds
     * at tap time.
     */
    private var qrTableCode = QrCodeData()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The click listeners depend on this field, so the host must implement LinksEvents.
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

        return inflater.inflate(R.layout.fragment_table, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binViews(view)

        // Registered before drawQrTable so a result from that request reaches onQrDone.
        viewModel.onQrCode(this) { qrCodeResult -> onQrDone(qrCodeResult) }
        viewModel.drawQrTable()

        log.debug("$viewModel")
    }


    fun binViews(view: View) {

        qrSendFab = view.findViewById(R.id.qrSendFab)
        qrLinkFab = view.findViewById(R.id.qrLinkFab)
        qrPreview = view.findViewById(R.id.qrPreview)
        qrImage = view.findViewById(R.id.qrImage)
        qrTableCard = view.findViewById(R.id.qrTableCard)

        qrSendFab.setOnClickListener { linksEvents.onClickShareAsQr(qrTableCode) }
        qrLinkFab.setOnClickListener { linksEvents.onClickShareAsLink(qrTableCode) }
        qrPreview.setOnClickListener { linksEvents.onClickPreview(qrTableCode) }

    }


    private fun onQrDone(it: QrCodeData) {
        when (it.type) {
            QrCodeResult.SHARE_URI -> {
                qrTableCard.setVisible()
                qrTableCode = it
                qrImage.setImageBitmap(it.bitmap)
            }
            else -> {}
        }
    }
}
