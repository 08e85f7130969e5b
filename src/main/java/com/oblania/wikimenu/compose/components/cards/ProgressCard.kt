/*
 * Shows a loading placeholder: a Material card with a centred circular spinner and an optional
 * caption, or nothing when loading is off. ProgressCard holds no state and draws only from its
 * parameters. The preview shows it without a caption.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R

@Preview
@Composable
fun ProgressCardPreview() {
    ProgressCard(
        modifier = Modifier.padding(24.dp),
        progress = true,
        message = null
    )
}

@Composable
fun ProgressCard(
    modifier: Modifier = Modifier,
    progress: Boolean = true,
    message: String? = stringResource(R.string.label_loading)
) {
    // Returning early emits nothing, so a hidden card takes no layout space.
    if (!progress) return;
    // The column inside keeps at least 200dp of height and centres its content, so the card's size
    // holds steady with or without a caption.
    Card(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .heightIn(min = 200.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(46.dp),
                    strokeWidth = 3.dp
                )
                // A null message, as in the preview, leaves only the spinner; the default caption
                // comes from the loading string resource.
                if (message != null) {
                    Text(
                        text = message,
                        modifier = Modifier.padding(top = 16.dp),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    )
}
