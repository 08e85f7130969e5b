/*
 * Shows the self-order points screen. It has a grid of numbered point cards, progress cards for
 * printing one point or all points, and an error card built from a printer status. Tapping a card
 * opens a sheet of actions, and each action passes the chosen 1-based point number to a caller
 * callback. Only two values live inside the screen: the selected point and whether the count
 * editor is open. All other content comes from the model, so changes appear only after the caller
 * supplies an updated model.
 */
package com.oblania.wikimenu.features.selforder.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.PrintDisabled
import androidx.compose.material.icons.outlined.QrCode2
import androidx.compose.material.icons.outlined.Tag
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.actions.ActionItem
import com.oblania.wikimenu.compose.components.actions.SelectAction
import com.oblania.wikimenu.compose.components.cards.ActionPrimaryCard
import com.oblania.wikimenu.compose.components.cards.ErrorCard
import com.oblania.wikimenu.compose.components.cards.InfoHelpCard
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.printer.StatusPrinter
import com.oblania.wikimenu.features.order.view.toResInfo
import com.oblania.wikimenu.features.order.view.toResTitle
import com.oblania.wikimenu.features.selforder.SelforderPointModel
import com.oblania.wikimenu.ui.LogHelper

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SelforderPointsScreen(
    model: SelforderPointModel,
    progress: Boolean = false,
    imagePoint: ImageVector = Icons.Outlined.Tag,
    onBack: () -> Unit,
    onPrint: (Int) -> Unit = {},
    onPrintAll: () -> Unit = {},
    onShareAsImage: (Int) -> Unit = {},
    onShareAsLink: (Int) -> Unit = {},
    onCancelPrint: () -> Unit = {},
    onShowPoints: () -> Unit = {},
    onUpdatePoints: (Int) -> Unit = {},
) {
    val TAG = "SelforderPointsScreen"
    val log = LogHelper(TAG, "WikiMenuDebug")
    // Holds the 1-based number of the tapped point. Zero means nothing is selected and the action
    // sheet stays hidden. Every sheet action resets it to 0, so the sheet closes after one choice.
    var points by remember { mutableIntStateOf(0) }

    var edit by remember { mutableStateOf(false) }

    // This is true while the caller reports progress or while either printing card is shown. While
    // loading, the floating button collapses and ignores taps, but the grid cards can still be
    // tapped.
    val loading = progress || model.showPrintingPoint || model.showPrintingAll
    // This depends only on progress. The floating button checks it together with loading, so a
    // print in progress also blocks editing.
    val enable = !progress
    // The system back gesture runs the same onBack as the top bar arrow, then logs the event.
    BackHandler(
        onBack = {
            onBack();log.debug("BackHandler")
        })

    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text("Selbstbestellpunkte") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, null)
                }
            },

            )
    }, floatingActionButton = {
        ExtendedFloatingActionButton(
            text = { Text("Anzahl") },
            icon = { Icon(Icons.Outlined.Edit, null) },
            onClick = { if (enable && !loading) edit = true },
            expanded = enable && !loading,
            containerColor = if (enable && !loading) FloatingActionButtonDefaults.containerColor else CardDefaults.cardColors().containerColor
        )
    }) { paddingValues ->
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = paddingValues.calculateTopPadding()))
        Column(
            Modifier.padding(
                start = 16.dp,
                top = paddingValues.calculateTopPadding(),
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
        ) {
            // Each model flag is checked on its own, so the help grid, the printing cards and the
            // error card can all render at the same time.
            if (model.showPoints) {
                InfoHelpCard(
                    Modifier.padding(vertical = 16.dp),
                    Icons.AutoMirrored.Outlined.HelpOutline,
                    message = stringResource(R.string.selforder_points_copy),
                )

                LazyVerticalGrid(
                    GridCells.Fixed(3),
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Renders one card per index from 0 to points-1 and labels each card index+1.
                    // With points = 5 the cards read 1 to 5, and tapping the third card sets
                    // points to 3.
                    items(model.points) { index ->
                        SelfOrderPointCard(
                            onClickPoint = { points = index+1;log.debug("onClickPoint $index") },
                            point = index + 1,
                            icon = imagePoint,
                        )
                    }
                }
            }
            // The message is formatted with printingPoint. The card has no confirm action, so a
            // single-point print cannot be cancelled from here.
            if (model.showPrintingPoint) {
                ActionPrimaryCard(
                    Modifier.padding(vertical = 32.dp),
                    icon = Icons.Outlined.Print,
                    title = stringResource(R.string.label_printing),
                    message = stringResource(R.string.label_printing_progress, model.printingPoint),
                    confirmAction = null,
                )
            }

            // The message takes the current point and the total count, for example 2 and 5. Its
            // cancel button calls onCancelPrint.
            if (model.showPrintingAll) {
                ActionPrimaryCard(
                    Modifier.padding(vertical = 32.dp),
                    icon = Icons.Outlined.Print,
                    title = stringResource(R.string.label_printing),
                    message = stringResource(
                        R.string.label_printing_progress_all,
                        model.printingPoint,
                        model.points
                    ),
                    confirmAction = stringResource(R.string.action_cancel),
                    onClickAction = onCancelPrint
                )
            }
            model.error?.let {
                // The error payload is cast to StatusPrinter. A payload of any other type, or
                // null, falls back to ERROR_UNKNOWN, whose title and info resources are then
                // shown.
                val activeStatus = (it.data as? StatusPrinter?) ?: StatusPrinter.ERROR_UNKNOWN
                // Acknowledging the error calls onShowPoints. The card stays visible until the
                // caller clears model.error.
                ErrorCard(
                    Modifier.padding(),
                    icon = Icons.Outlined.PrintDisabled,
                    title = stringResource(activeStatus.toResTitle()),
                    message = stringResource(activeStatus.toResInfo()),
                    confirmAction = stringResource(R.string.action_ok_got_it),
                    onClickAction = onShowPoints,
                )
            }

        }
        // The sheet is shown while points is above zero. Dismissing it resets points to 0, which
        // removes the sheet on the next recomposition.
        if (points > 0) ModalBottomSheet(onDismissRequest = { points = 0 }){
            SelectAction(
                title = points.toString(),
                listOf(
                    ActionItem(label = stringResource(R.string.self_order_print), imageVector = Icons.Outlined.Print) {
                        // onPrint receives the selected number before the reset, because the
                        // argument is evaluated before points is set to 0.
                        onPrint(points);points = 0
                    },
                    ActionItem(label = stringResource(R.string.self_order_print_all), imageVector = Icons.Outlined.Print) {
                        // onPrintAll takes no number, so the selected point only decides that the
                        // sheet opened.
                        onPrintAll();points = 0
                    },
                    ActionItem(label = stringResource(R.string.self_order_share_image), imageVector = Icons.Outlined.QrCode2) {
                        onShareAsImage(points);points = 0
                    },
                    ActionItem(label = stringResource(R.string.self_order_share_link), imageVector = Icons.Outlined.Link) {
                        onShareAsLink(points);points = 0
                    },

                    ),
                imageVectorTitle = imagePoint
            )
        }
        // The sheet's bottom padding is the scaffold's bottom inset plus 16dp.
        if (edit) ModalBottomSheet(onDismissRequest = { edit = false }, modifier = Modifier.padding(bottom =  paddingValues.calculateBottomPadding() + 16.dp), ) {
            // The editor starts from the current model.points. Done closes the sheet first and
            // then passes the new count to onUpdatePoints. The grid changes only when the caller
            // supplies a model with that count.
            TableEditor(
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                tables = model.points,
                onClickDone = {
                    edit = false
                    onUpdatePoints(it)
                }
            )
        }
    }

}


@Composable
fun SelforderPointsPreview() {
    AppTheme {
        // Renders five point cards with the help card, and no printing or error state.
        SelforderPointsScreen(model = SelforderPointModel(points = 5, printingPoint = 0, showPoints = true, showPrintingPoint = false, showPrintingAll = false), onBack = {})
    }
}
