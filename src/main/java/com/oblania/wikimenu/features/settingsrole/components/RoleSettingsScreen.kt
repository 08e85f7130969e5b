/*
 * Shows a team role's settings screen inside a scaffold with a back-arrow top bar, redrawn from
 * the view model's status stream. Whenever a status carries content, its self-order notification
 * settings are shown, and changes go back through onNewSelfOrderChange. A permission-request
 * status starts the post-permission request, and a grant is reported to onGrantPostPermission; an
 * error status passes its role to onUnAuthorized.
 */
package com.oblania.wikimenu.features.settingsrole.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.features.settingsrole.ContentStatus
import com.oblania.wikimenu.features.settingsrole.RequestPostPermissions
import com.oblania.wikimenu.features.settingsrole.RoleProgress
import com.oblania.wikimenu.features.settingsrole.RoleSettingsContent
import com.oblania.wikimenu.features.settingsrole.RoleSettingsErrorStatus
import com.oblania.wikimenu.features.settingsrole.RoleSettingsStatus
import com.oblania.wikimenu.features.settingsrole.RoleSettingsViewModel
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.permissions.RunWithPermissionsPost

@Composable
internal fun RoleSettingsScreen(
    viewModel: RoleSettingsViewModel,
    permissionsPost: RunWithPermissionsPost,
    onBack: () -> Unit,
    onUnAuthorized: (role: TeamRole) -> Unit,
) {
    // Each new status value triggers recomposition, so the scaffold and the status handling below
    // run again for it.
    val status by viewModel.status.collectAsState()
    // Keeps the last non-null content across recompositions; it is written only inside the
    // scaffold content, just before being read.
    var content: RoleSettingsContent? by remember { mutableStateOf(null) }
    // Runs on every recomposition, logging the status type and its content.
    LogHelper("SelfOrderScreen", "WikiMenuDebug").debug("status: ${status.javaClass.simpleName} content: ${status.content}")
    Scaffold(
        topBar =
        {
            CenterAlignedTopAppBar(
                title = { Text("Zur√ºck") },
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = { Icon(Icons.AutoMirrored.Default.ArrowBack, null) },
                    )
                },
            )
        },
        content = { innerPadding ->
            if (status.content != null) {
                // Because status is a delegated property, the compiler cannot smart-cast it after
                // the null check, so the value is asserted non-null here.
                content = status.content!!
                RoleSettingsContent(
                    innerPadding,
                    viewModel::onNewSelfOrderChange,
                    content!!.hasSelfOrderNotify,
                    content!!.actionSelfOrderNotify
                )
            }
            when (status) {
                is RequestPostPermissions -> permissionsPost.runWithPermissionPost { isGranted ->
                    if (isGranted) viewModel.onGrantPostPermission()
                }

                is ContentStatus,
                is RoleProgress,
                -> {

                }

                is RoleSettingsErrorStatus -> {
                    // The explicit cast is needed for the same reason: status is delegated, so the
                    // when branch does not smart-cast it.
                    onUnAuthorized((status as RoleSettingsErrorStatus).role)
                }
            }
        },
    )
}
