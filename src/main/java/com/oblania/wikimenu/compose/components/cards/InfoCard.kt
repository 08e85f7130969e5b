/*
 * Draws an informational card as a full-width, horizontally centered column holding an optional
 * outlined icon, an optional title and an optional message, with a preview that wraps it in the
 * app theme. Each part is drawn only when its value is present, so callers hide a part by passing
 * null (or an empty string for the text parts).
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * Preview passes only a message, so the default info icon shows above it and no title is drawn.
 */
@Preview
@Composable
fun ShowImportOptionsPreview() {
    AppTheme(
        content = {
            InfoCard(
                message= "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Eo Aenean"
            )
        }
    )

}



/**
 * Default text styles come from MaterialTheme at composition time, so they follow whatever theme
 * encloses the call.
 */
@Composable
fun InfoCard(modifier: Modifier = Modifier,
             imageVector: ImageVector?= Icons.Outlined.Info,
             title: String ?= null,
             titleStyle: TextStyle = MaterialTheme.typography.titleMedium,
             bodyStyle: TextStyle = MaterialTheme.typography.bodyLarge,
             message: String ?= "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Eo Aenean",
             messageAlign: TextAlign = TextAlign.Center,
             iconSize: Dp = 100.dp
             ) {
        Column(modifier = modifier.fillMaxWidth(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.CenterHorizontally){
        // Passing null for imageVector skips the icon; its contentDescription reuses message, so
        // it is null when message is null.
        imageVector?.let {
            Icon(imageVector = it,
                 contentDescription = message,
                 modifier = Modifier.padding(vertical = 16.dp).size(iconSize),
                 tint = MaterialTheme.colorScheme.outline)
        }
        // An empty title is treated like null, and the check means the !! below cannot throw.
        if (title.isNullOrEmpty().not()) {
            Text(text =title!!,
                 modifier = Modifier.padding(bottom = 8.dp),
                 textAlign = TextAlign.Center,
                 style = titleStyle)
        }
            // Unlike the title, the message uses the outline colour and the caller's messageAlign.
            if (message.isNullOrEmpty().not()) {
                Text(text = message!!,
                     modifier = Modifier.padding(bottom = 8.dp),
                     color = MaterialTheme.colorScheme.outline,
                     textAlign = messageAlign,
                     style = bodyStyle)
            }
    }
}
