/*
 * Hosts a ViewPager2 of link pages with matching tabs, and turns QR code data into share and view
 * intents. On creation it passes the intent's init data to the injected LinksViewModel, then sets
 * up the pager and toolbar, then the observers, which can move the pager to the delivery page. The
 * view model is also told on each resume. Clicks arriving through LinksEvents become startActivity
 * calls built from QrCodeData fields.
 */
package com.oblania.wikimenu.features.links

import android.os.Bundle
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.oblania.wikimenu.R
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getIntentActionView
import com.oblania.wikimenu.ui.getIntentSharePng
import com.oblania.wikimenu.ui.getIntentShareLink
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class LinksActivity : BaseActivity(), LinksEvents {

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    @Inject
    lateinit var viewModel: LinksViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        viewModel.onCreateView(intent.getInitData())

        binViews()
        // Observers are set after binViews because the link event callback uses viewPager, a
        // lateinit field that throws if read before setUpViewPager assigns it.
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Fills the injected viewModel through the links subcomponent; onCreate reads that field, so
     * injection must be done by then.
     */
    override fun onInject(appComponent: AppComponent) = appComponent.linksComponent.inject(this)

    override fun binViews() {
        setUpViewPager()

        findViewById<MaterialToolbar>(R.id.linksToolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById<ProgressBar>(R.id.shareProgress))
        // Only a selectedPage of "DELIVERY" acts, scrolling smoothly to index 1; any other value
        // leaves the current page as it is.
        viewModel.onLinkEvent(this) { data ->
            when (data.selectedPage) {
                "DELIVERY" ->  viewPager.setCurrentItem(1, true)
            }
        }
    }

    // Control de las paginas del viewPager
    private fun setUpViewPager() {
        viewPager = findViewById(R.id.shareViewPager)
        viewPager.adapter = SharePageAdapter(
            R.array.array_taps_links,
            supportFragmentManager,
            lifecycle
        )

        tabLayout = findViewById(R.id.shareTabs)
        tabLayout.setupPages(viewPager)
    }

    override fun onClickShareAsQr(qrCode: QrCodeData) {
        val text = getString(R.string.label_share_qr_title)

        // The !! on uri throws NullPointerException when the QR data has no uri; the link fields
        // below behave the same way.
        startActivity(
            getIntentSharePng(
                text,
                qrCode.uri!!
            )
        )
    }

    override fun onClickPreview(qrCode: QrCodeData) = startActivity(
        getIntentActionView(this, qrCode.link!!)
    )

    override fun onClickShareAsLink(qrCode: QrCodeData) {
        val chooserTitle = getString(R.string.label_share_link_title)
        val subject = getString(R.string.label_share_link_subject, qrCode.name)

        startActivity(
            getIntentShareLink(
                chooserTitle = chooserTitle,
                subject = subject,
                link = qrCode.link!!
            )
        )
    }
}
