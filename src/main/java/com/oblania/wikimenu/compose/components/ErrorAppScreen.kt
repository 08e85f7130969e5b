/*
 * Shows an error screen: a Scaffold whose centered top bar holds an empty title and a back arrow,
 * with an ErrorAppCard for the given error data as its content. The arrow calls onBack and the
 * card's action calls onClickAction. Both callbacks do nothing by default. A preview renders the
 * screen inside the app theme.
 */
package com.oblania.wikimenu.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.oblania.wikimenu.compose.components.cards.ErrorAppCard
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorType
import com.oblania.wikimenu.domine.error.getErrorData

@Composable
@ExperimentalMaterial3Api
fun ErrorAppScreen(
    onBack: () -> Unit = {},
    errorData: ErrorData,
    onClickAction: () -> Unit = {}
) {
    // Only the top and bottom insets from the Scaffold are passed to the card as padding, so the
    // card sits below the top bar. Horizontal insets are ignored.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "", maxLines = 1) },
                navigationIcon = {
                    IconButton(
                        onClick = { onBack() }
                    ) {
                        // A null contentDescription leaves the back arrow without a spoken label.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = { innerPadding ->
            val bottom = innerPadding.calculateBottomPadding()
            val top = innerPadding.calculateTopPadding()
            ErrorAppCard(
                modifier = Modifier
                    .padding(
                        top = top,
                        bottom = bottom
                    ),
                errorData = errorData,
                onClickAction = onClickAction
            )
        }
    )
}


@Composable
@ExperimentalMaterial3Api
@Preview(showBackground = true, showSystemUi = false)
fun SelfOrderScreenPreview() {
    AppTheme {
        // Both callbacks keep their defaults here, so the preview's buttons do nothing.
        ErrorAppScreen(
            errorData = getErrorData(ErrorType.COMMON_ERROR)
        )

    }
}
