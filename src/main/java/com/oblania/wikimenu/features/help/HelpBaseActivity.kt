/*
 * Sets up a showcase view plus four corner buttons and a floating action button, and tapping any
 * of them hands that button to the showcase's setTarget. All views are looked up once in onCreate,
 * and the showcase is passed to setGone(true) before any listener is attached.
 */
package com.oblania.wikimenu.features.help

import android.os.Bundle
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HelpBaseActivity : BaseActivity() {

    lateinit var buttonBottomEnd: MaterialButton
    lateinit var buttonBottomStart: MaterialButton
    lateinit var buttonTopEnd: MaterialButton
    lateinit var buttonTopStart: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_help)

        // These lateinit fields must be assigned here before a listener or outside code reads
        // them, otherwise access throws UninitializedPropertyAccessException.
        buttonTopStart = findViewById(R.id.buttonTopStart)
        buttonTopEnd = findViewById(R.id.buttonTopEnd)
        buttonBottomEnd = findViewById(R.id.buttonBottomEnd)
        buttonBottomStart = findViewById(R.id.buttonBottomStart)


        val showCase = findViewById<ShowCaseView>(R.id.showCase)
        showCase.setGone(true)
        buttonTopStart.setOnClickListener { showCase.setTarget(buttonTopStart) }
        buttonTopEnd.setOnClickListener { showCase.setTarget(buttonTopEnd) }
        buttonBottomStart.setOnClickListener { showCase.setTarget(buttonBottomStart) }
        buttonBottomEnd.setOnClickListener { showCase.setTarget(buttonBottomEnd) }


        // The floating button stays a local value rather than a field, so only its own listener
        // refers to it.
        val button = findViewById<FloatingActionButton>(R.id.fab)
        button.setOnClickListener { showCase.setTarget(button) }

    }

}
