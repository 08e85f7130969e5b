/*
 * Base screen for taking orders, where subclasses supply a BoardFragmentAdapter that fills a
 * ViewPager2 linked to a TabLayout whose tabs can show count badges. On creation it injects its
 * dependencies through the Dagger home component, then inflates the layout and attaches observers.
 * It answers error code 10404 by opening the auth screen.
 */
package com.oblania.wikimenu.features.home

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.features.order.pager.BoardFragmentAdapter
import com.oblania.wikimenu.features.order.pager.setupTitles
import com.oblania.wikimenu.features.signin.AuthProviderActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

abstract class TakeOrderActivity : BaseActivity() {

    private lateinit var tabLayout: TabLayout
    protected lateinit var viewPager: ViewPager2
    override fun setObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContentView and setObservers so that injected members are ready
        // when observers are attached.
        inject()
        setContentView(R.layout.activity_mock)

        setObservers()




    }

    /**
     * BaseActivity's solveOnError gets the first chance at the error, and only errors it leaves
     * unhandled reach the switch; codes other than 10404 are ignored here.
     */
    override fun onErrorListener(error: ErrorData) {
        if (solveOnError(error))
            return
        when (error.code) {
            10404 -> {
                val authActivityClass = AuthProviderActivity::class.java
                val initData = InitData(Action.AUTH_AND_FINISH)

                val intent = Intent(this, authActivityClass)
                // InitData is sent as a Gson JSON string under the "params" key, and the started
                // activity's result returns through onActivityResult with request code 10006.
                val gSon: String = Gson().toJson(initData)
                val bundle = Bundle()
                bundle.putString("params", gSon)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10006)
            }
        }
    }

    override fun binViews() {
    }

    override fun inject() {
        (application as DaggerApp).appComponent
            .homeComponent
            .inject(this)
    }

    protected abstract fun setUpOrderAdapter(adapter: BoardFragmentAdapter)

    protected abstract fun getPageAdapter(): BoardFragmentAdapter


    /**
     * Needs tabLayout to be assigned by setUpViewPager first, or the lateinit access throws. A
     * positive number creates or reuses the badge, so setBudget(3, 1) shows 3 on the second tab;
     * zero or less removes it, and an index with no tab does nothing.
     */
    protected fun setBudget(number: Int, page: Int) {
        if (number > 0) {
            tabLayout.getTabAt(page)?.orCreateBadge?.apply {
                this.number = number
                backgroundColor = getColor(R.color.colorAccent)
            }
        } else {
            tabLayout.getTabAt(page)?.removeBadge()
        }
    }

    /**
     * This is the only place tabLayout is assigned, and setBudget depends on it.
     */
    private fun setUpViewPager() {
        viewPager = findViewById(R.id.orderViewPager)

        viewPager.adapter = getPageAdapter()
        tabLayout = findViewById(R.id.ordersTabs)
        setupTitles(tabLayout, viewPager)


    }
}
