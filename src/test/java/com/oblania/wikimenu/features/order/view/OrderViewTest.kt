package com.oblania.wikimenu.features.order.view

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.PickEdit
import com.oblania.wikimenu.domine.rol.display.Display
import com.oblania.wikimenu.domine.rol.display.OrderDisplay
import com.oblania.wikimenu.ui.custom.SectionTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderViewTest {

    @Test
    fun sectionsFollowTheRoleDisplayAndEditAsksForTheirField() {
        val view = OrderView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val edits = mutableListOf<EventAction>()

        view.setModeDisplay(
            OrderDisplay(pickup = Display.EDIT, target = Display.HIDE, courier = Display.SHOW)
        ) { edits.add(it) }

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.placePick).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.placeDestination).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.deliveryMan).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.detailsOrderList).visibility)

        val pickTitle = view.findViewById<View>(R.id.placePick)
            .findViewById<SectionTitleView>(R.id.placeTitle)
        pickTitle.toolbar.menu.performIdentifierAction(R.id.actionEdit, 0)
        assertTrue(edits.single() is PickEdit)
    }
}
