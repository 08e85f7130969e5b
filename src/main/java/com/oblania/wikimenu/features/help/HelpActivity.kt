/*
 * Shows the help layout and subscribes to the view model's background bitmap. A bitmap arrives
 * only after something calls the view model's draw.
 */
package com.oblania.wikimenu.features.help

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.BaseActivity

class HelpActivity : BaseActivity() {

    private val viewModel: HelpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        // LiveData tied to this activity as owner removes the callback once the activity is
        // destroyed.
        viewModel.onBackgroundDraw(this) {
            onBackgroundDraw(it)
        }
    }

    private fun onBackgroundDraw(bitmap: Bitmap) {
    }

}
