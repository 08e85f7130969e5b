/*
 * Renders a full-screen editor for one phone number, with a top bar, an editable phone card and a
 * row of actions below it. The number being edited lives in remembered local state, seeded from
 * localPhone. Each edit checks isRegistrable against that original localPhone to decide whether
 * Save is enabled. The progress flag locks the card and replaces the Remove or Cancel button with
 * a spinner. Results leave only through callbacks: onCancel for back, arrow and Cancel,
 * onRemoveNumber for Remove, and onRegisterNumber with the edited number for Save.
 */
package com.oblania.wikimenu.features.online.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.ui.LogHelper

/**
 * remove decides which secondary action is offered, Remove when true and Cancel when false. log
 * defaults to a new LogHelper, and passing null turns off the debug calls because each one is made
 * with ?.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneScreen(
    remove: Boolean,
    localPhone: LocalPhone,
    progress: Boolean = false,
    onCancel: () -> Unit = {},
    onRemoveNumber: () -> Unit = {},
    onRegisterNumber: (LocalPhone) -> Unit = {},
    log: LogHelper? = LogHelper("OnlineStoreScreen", "WikiMenuDebug")
) {
    // Intercepts the system back gesture so it runs onCancel, the same callback as the top bar
    // arrow, instead of the default back navigation.
    BackHandler { onCancel() }
    Scaffold(topBar = {
        CenterAlignedTopAppBar(title = { Text(text = stringResource(R.string.configure_phone)) },
            navigationIcon = {
                IconButton(onClick = onCancel) {
                    Icon(
                        Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            })
    }) { paddingValues ->
        var editingNumber by remember { mutableStateOf(localPhone) }
        // Both states are remembered without keys, so they keep their first values across
        // recompositions even if a different localPhone is passed later. enabledDone starts false,
        // so Save stays disabled until an edit makes the number registrable. A Save click sets it
        // back to false, so Save stays disabled until the next edit.
        var enabledDone by remember { mutableStateOf(false) }
        // Runs on every recomposition of the scaffold content, not only when enabledDone changes.
        log?.debug("enabledDone ${enabledDone}")
        // The top inset gets an extra 16dp, while the bottom uses only the scaffold inset.
        Surface(
            modifier = Modifier
                .padding(start = 16.dp, top = paddingValues.calculateTopPadding() + 16.dp, end = 16.dp, bottom = paddingValues.calculateBottomPadding())
                .fillMaxWidth(), shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(vertical = 16.dp)
            ) {
                // The card is disabled while progress is true. onChangeNumber computes enabledDone
                // by comparing the new value with the original localPhone, not with the previous
                // edit, and only then stores the new value as editingNumber.
                PhoneCard(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    enabled = !progress,
                    localPhone = editingNumber,
                    onChangeNumber = {
                        log?.debug("onChangeNumber ${it.toFormatPhone()}")
                        enabledDone = it.isRegistrable(localPhone)
                        editingNumber = it
                    },
                    containerColor = MaterialTheme.colorScheme.surface,
                    disabledTextColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                    textColor = MaterialTheme.colorScheme.outline,
                )
                // With SpaceBetween, the Remove or Cancel button sits at the start and Save sits
                // at the end. When progress is true, the spinner box sits before Save.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two conditions exclude each other, so at most one of Remove and Cancel
                    // appears. Neither appears while progress is true.
                    if (remove && !progress) {
                        TextButton(
                            onClick = { onRemoveNumber() },
                            modifier = Modifier.padding(end = 8.dp),
                        ) { Text(text = stringResource(R.string.remove)) }
                    }
                    if (!remove && !progress) {
                        TextButton(
                            onClick = { onCancel() },
                            modifier = Modifier.padding(end = 8.dp),
                        ) { Text(text = stringResource(android.R.string.cancel)) }
                    }
                    // region Progress
                    if (progress) {
                        // This Box is the only weighted child in the row. It therefore takes all
                        // width left after Save is measured, whatever the 0.3f value, which pushes
                        // Save to the end.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .weight(0.3f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // align(Center) overrides the box's TopStart contentAlignment for this
                            // child, centring a fixed 28dp spinner.
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.Center) // Centra el indicador de progreso
                                    .height(28.dp)
                                    .width(28.dp),
                                strokeWidth = 3.dp,
                            )
                        }
                    }
                    //endregion
                    Button(
                        enabled = enabledDone && !progress,
                        onClick = {
                            enabledDone = false
                            onRegisterNumber(editingNumber)
                        }, modifier = Modifier.padding(end = 8.dp),
                    ) { Text(text = stringResource(R.string.save)) }
                }
            }
        }
    }
}

@Preview
@Composable
fun PhoneScreenPreview() {
    AppTheme {
        // Uses remove = true and the default progress = false, so the preview shows Remove and a
        // disabled Save.
        PhoneScreen(remove = true, localPhone = LocalPhone(number = "+10000000000"))
    }

}
