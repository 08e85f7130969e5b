/*
 * Base for board screens that hook into attached board fragments and open an existing order in
 * OrderActivity for editing.
 */
package com.oblania.wikimenu.features.board

import android.content.Intent
import android.os.Bundle
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.features.order.OrderActivity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson

abstract class BoardBaseActivity : BaseActivity(), BoardFragmentObserver{

    protected var pageAdapter : OrderBoardFragmentAdapter? = null

    override fun onAttachListView(fragment: BoardFragment) {
        // The default handler ignores every order action.
        fragment.setOnAction {order, item ->  }
    }

    fun launchDetailsOrder(order: OrderEntity) {
        var initData = InitData(Action.EDIT, orderId = order.id)
        val intent = Intent(this,OrderActivity::class.java)
        val gson = Gson()
        // Nested data is turned into its own JSON string first, then the whole InitData is sent as
        // JSON under the "params" extra.
        initData.data?.let {
            initData = initData.copy(data = gson.toJson(it))
        }
        val params = gson.toJson(initData)
        val bundle = Bundle()
        bundle.putString("params",params)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
