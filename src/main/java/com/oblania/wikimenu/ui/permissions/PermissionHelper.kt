/*
 * Runs a callback once a permission group is held, asking the user first when any member is
 * missing. Each runWith method stores its callback, filters its group down to the denied entries
 * and either calls back with true at once or requests those entries through BaseActivity with
 * itself as observer. onRequestPermissionsResult later routes the outcome to the stored callback
 * by request code. Only one pending callback per group is kept, so a second call before the answer
 * replaces the first.
 */
package com.oblania.wikimenu.ui.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.RequestPermissionsObserver

class PermissionHelper : RequestPermissionsObserver {

    private val log = LogHelper("PermissionHelper")

    /**
     * Set by the matching runWith method; being lateinit, a result may only arrive for a request
     * code whose runWith method has already run.
     */
    private lateinit var resultWithWR : (Boolean) -> Unit
    private lateinit var resultWithFL : (Boolean) -> Unit
    private lateinit var resultWithBT : (Boolean) -> Unit
    private lateinit var resultWithPN : (Boolean) -> Unit

    fun runWithPermissionRMI(activity : BaseActivity, resultWithWR: (Boolean) -> Unit) {
        this.resultWithWR = resultWithWR
        // Only denied entries are requested; for example, on API 32 with read granted and write
        // denied, only WRITE_EXTERNAL_STORAGE is asked for.
        val permissionsWithWR = mutableListOf<String>().apply {
            CheckPermissions.PERMISSIONS_READ_WRITE.forEach {
                if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED){
                    add(it)
                }
            }
        }

        if (permissionsWithWR.isNotEmpty()) {
            activity.requestPermissions(
                permissionsWithWR.toTypedArray(),
                CheckPermissions.PERMISSIONS_REQUEST_READ_WRITE,
                this
            )
            // Returning here leaves the callback to onRequestPermissionsResult, so it runs once
            // per request.
            return
        }
        resultWithWR.invoke(true)
    }

    fun runWithPermissionBT(activity : BaseActivity, resultWithBT: (Boolean) -> Unit) {
        this.resultWithBT = resultWithBT
        val permissionsWithBT = mutableListOf<String>().apply {
            CheckPermissions.PERMISSIONS_BT.forEach {
                // Logs the raw check value for each permission, 0 when granted and -1 when denied.
                log.debug("checkSelfPermission: $it: ${ContextCompat.checkSelfPermission(activity, it)}")
                if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED){
                    add(it)
                }
            }
        }

        if (permissionsWithBT.isNotEmpty()) {
            activity.requestPermissions(
                permissionsWithBT.toTypedArray(),
                CheckPermissions.PERMISSIONS_REQUEST_BT,
                this
            )
        } else {
            resultWithBT.invoke(true)
        }
    }

    fun runWithPermissionFL(activity: BaseActivity, resultWithFL : (Boolean) -> Unit) {
        this.resultWithFL = resultWithFL
        val permissionsWithFL = mutableListOf<String>().apply {
            CheckPermissions.PERMISSIONS_LOCATION.forEach {
                if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED){
                    add(it)
                }
            }
        }
        if (permissionsWithFL.isNotEmpty()) {
            activity.requestPermissions(
                permissionsWithFL.toTypedArray(),
                CheckPermissions.PERMISSIONS_REQUEST_LOCATION,
                this
            )
            return
        }
        resultWithFL.invoke(true)
    }

    fun runWithPermissionPostNotify(
        activity: BaseActivity,
        checkPermissions : CheckStatusPermissions,
        resultWith: (Boolean) -> Unit
    ) {
        this.resultWithPN = resultWith
        // The denied check is delegated to the supplied CheckStatusPermissions; before TIRAMISU it
        // returns an empty list, so the callback gets true straight away.
        val permissionsWithPWS = checkPermissions.getDeniesPoseNotifications()
        if (permissionsWithPWS.isNotEmpty()) {
            // The rationale flag is only logged and does not change whether the request is made.
            val showRequestPermissions = activity.shouldShowRequestPermissionRationale(permissionsWithPWS[0])
            log.debug("shouldShowRequestPermissionRationale: $showRequestPermissions")
            activity.requestPermissions(
                permissionsWithPWS.toTypedArray(),
                CheckPermissions.PERMISSIONS_REQUEST_PN,
                this
            )
            return
        }
        resultWithPN.invoke(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result decides; for example, a Bluetooth request for [SCAN,
        // CONNECT] answered [GRANTED, DENIED] gives true, while an empty result array gives false.
        val granted = ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))

        // A request code not listed here is ignored and no callback runs.
        when (requestCode) {
            CheckPermissions.PERMISSIONS_REQUEST_READ_WRITE -> {
                resultWithWR.invoke(granted)
            }
            CheckPermissions.PERMISSIONS_REQUEST_LOCATION -> {
                resultWithFL.invoke(granted)
            }
            CheckPermissions.PERMISSIONS_REQUEST_BT -> {
                resultWithBT.invoke(granted)
            }
            CheckPermissions.PERMISSIONS_REQUEST_PN -> {
                resultWithPN.invoke(granted)
            }
        }

    }
}
