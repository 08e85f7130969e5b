/*
 * Draws the feature screen from the view model's status flow. NameFeatureHolder collects
 * viewModel.status and logs the concrete status class on each recomposition. An error status goes
 * to ErrorAppScreen, whose action calls viewModel.retry. Progress and main-screen statuses both go
 * to NameFeatureScreen. NameFeatureScreen draws a scaffold with a back button in the top bar and
 * an extended floating action button that collapses while progress is shown.
 */
package com.oblania.wikimenu.features.template

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.oblania.wikimenu.compose.components.ErrorAppScreen
import com.oblania.wikimenu.ui.LogHelper

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameFeatureHolder(
    viewModel: NameFeatureViewModel,
    onBack: () -> Unit,
) {
    val status by viewModel.status.collectAsState()
    LogHelper("NameFeatureScreen", "WikiMenuDebug").debug("status: ${status.javaClass}")
    // Because status is a delegated property, Kotlin cannot smart-cast it inside the branches, so
    // the error branch casts it explicitly.
    when (status) {
        is NameFeatureError -> ErrorAppScreen(
            onBack = onBack,
            errorData = (status as NameFeatureError).error,
            onClickAction = viewModel::retry,
        )
        is NameFeatureProgress,
        is NameFeatureMainScreen,
        -> {
            // Content may still be null while the first progress state is shown.
            val content = status.content
            // Model is read but not yet shown by the screen
            content?.model
            // The progress flag comes from the status type: NameFeatureProgress gives true, and
            // NameFeatureMainScreen gives false.
            NameFeatureScreen(
                progress = status is NameFeatureProgress,
                onBack = onBack,
            )
        }
        else -> {}
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameFeatureScreen(
    progress: Boolean = false,
    onBack: () -> Unit
) {
    // While progress is true, the floating action button shrinks to its icon and takes the card
    // container colour. With progress false it shows "Test" in the default button colour.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        floatingActionButton = {
            val isExpanded = !progress
            ExtendedFloatingActionButton(
                text = { Text("Test") },
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                onClick = {},
                expanded = isExpanded,
                containerColor = if (isExpanded) FloatingActionButtonDefaults.containerColor
                else CardDefaults.cardColors().containerColor
            )
        }
    ) { paddingValues ->

    }
}
