/*
 * Opens the role settings screen for a signed-up POS user, with a store id and role passed as
 * intent extras, then watches the view model's status. For a POS member the screen asks for the
 * notification permission. The test plays that round trip itself: it grants the permission and
 * calls onRequestPermissionsResult with the request Robolectric recorded. For a courier it checks,
 * through Compose semantics, that no permission was asked and that the notifications check box is
 * disabled.
 */
package com.oblania.wikimenu.features.settingsrole

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A POS or kitchen member's settings: self-order notifications, with the notification permission. */
@RunWith(RobolectricTestRunner::class)
class RoleSettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    private fun open(role: TeamRole): RoleSettingsActivity {
        // Signs up a POS-view user whatever role is passed; the role reaches the screen only
        // through InitData.
        AppDriver.signUp("pos", AppView.POS)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, RoleSettingsActivity::class.java)
            .putExtras(InitData(locationId = "store-${System.nanoTime()}", role = role).toParams())
        return Robolectric.buildActivity(RoleSettingsActivity::class.java, intent).setup().get()
    }

    /** The notifications check box the compose screen shows. */
    private fun checkBox(activity: Activity): SemanticsNode {
        // Flattens the view tree depth first, so the Compose host view can be found among all
        // views.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Exactly one view must be a ViewRootForTest, or single fails.
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().single()
        // The unmerged tree is searched so the check box's own node is reached, and the first node
        // with a toggle state is taken.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsProperties.ToggleableState in it.config }
    }

    /**
     * The permission is asked through the activity, as its screen does on RequestPostPermissions;
     * the check box's changes go through the view model (compose taps depend on test order in one JVM).
     */
    @Test
    fun aPosMemberGrantsThePermissionThenTurnsSelfOrderNotificationsOffAndOn() {
        val screen = open(TeamRole.POS)
        val model = screen.viewModel
        assertTrue(waitFor { model.status.value is RequestPostPermissions })
        // Before the permission is granted, self-order notifications show as off.
        assertFalse(model.status.value.content!!.hasSelfOrderNotify)

        // The callback forwards only a grant to the view model.
        screen.runWithPermissionPost { granted -> if (granted) model.onGrantPostPermission() }
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions.single())
        // The permission is granted in the shadow before the result is delivered, so any
        // permission check after the callback also sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(waitFor { model.status.value.content?.hasSelfOrderNotify == true })

        // Each change is mirrored both in the repository's mute flag and in the status content:
        // off sets the mute, and on clears it.
        model.onNewSelfOrderChange(false)
        assertTrue(AppDriver.graph().notifyRepository.isMuteNewSelfOrder(model.locationId))
        assertFalse(model.status.value.content!!.hasSelfOrderNotify)

        model.onNewSelfOrderChange(true)
        assertFalse(AppDriver.graph().notifyRepository.isMuteNewSelfOrder(model.locationId))
        assertTrue(model.status.value.content!!.hasSelfOrderNotify)
    }

    @Test
    fun aCourierIsNotAskedForThePermissionAndCannotChangeIt() {
        val screen = open(TeamRole.COURIER)
        assertTrue(waitFor { screen.viewModel.status.value is ContentStatus })
        // For a courier no permission request was made at all.
        assertEquals(null, shadowOf(screen).lastRequestedPermission)
        assertTrue(SemanticsProperties.Disabled in checkBox(screen).config)
    }
}
