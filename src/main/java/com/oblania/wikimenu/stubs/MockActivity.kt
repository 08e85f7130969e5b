/*
 * Shows a bare activity that inflates activity_mock and exposes its text view, plus a settable
 * callback that gets each onActivityResult after the base class has handled it.
 */
package com.oblania.wikimenu.stubs

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.BaseActivity

class MockActivity : BaseActivity() {


    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var text: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mock)

        text = findViewById(R.id.mockText)
    }

    /**
     * Null by default, and then results go only to the superclass.
     */
    var onActivityResultObserver:((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onActivityResultObserver?.invoke(requestCode, resultCode, data)
    }

}
