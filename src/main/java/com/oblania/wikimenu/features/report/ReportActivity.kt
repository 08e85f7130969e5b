/*
 * Hosts the report screen. On creation it passes the intent's init data to the injected view model
 * and registers the view model as a lifecycle observer. It then renders ReportScreenHolder inside
 * AppTheme, with the currency format and back handling.
 */
package com.oblania.wikimenu.features.report

import android.os.Bundle
import androidx.activity.compose.setContent
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitData
import javax.inject.Inject

class ReportActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: ReportViewModel

    @Inject
    lateinit var currency: CustomCurrency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is a lateinit field read right after super.onCreate, so injection must have
        // happened by this point or the access throws.
        viewModel.onCreateView(intent.getInitData())
        lifecycle.addObserver(viewModel)

        setContent {
            AppTheme {
                ReportScreenHolder(
                    viewModel = viewModel,
                    currencyFormat = currency,
                    onBack = ::onBackPressed,
                )
            }
        }
    }

    override fun onInject(appComponent: AppComponent) {
        with(appComponent.reportComponent) {
            inject(this@ReportActivity)
        }
    }
}
