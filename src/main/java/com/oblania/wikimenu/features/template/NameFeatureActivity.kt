/*
 * Hosts the feature screen: hands the intent's init data to the view model, ties the model to the
 * activity lifecycle, then draws the Compose UI inside the app theme.
 */
package com.oblania.wikimenu.features.template

import android.os.Bundle
import androidx.activity.compose.setContent
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitData
import javax.inject.Inject

class NameFeatureActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: NameFeatureViewModel

    override fun onInject(appComponent: AppComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreateView(getInitData(intent))
        lifecycle.addObserver(viewModel)
        setContent {
            AppTheme {
                // Passing onBackPressed lets the composable leave the screen the same way the
                // system back button does.
                NameFeatureHolder(viewModel, ::onBackPressed)
            }
        }
    }
}
