/*
 * Shows a card with an icon and a point number, and hands that number back to the caller when the
 * card is tapped; a preview renders it with 15 points.
 */
package com.oblania.wikimenu.features.selforder.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Numbers
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme

/**
 * The same point value is both shown and passed to onClickPoint, so the caller always gets back
 * exactly the number on the card.
 */
@Composable
fun SelfOrderPointCard(
    modifier: Modifier = Modifier,
    onClickPoint: (Int) -> Unit,
    point:Int,
    icon: ImageVector = Icons.Outlined.Numbers,
    enabled:Boolean = true,
    ){
    // When enabled is false, no clickable modifier is added, so taps do nothing and show no click
    // feedback; the caller's modifier is kept either way.
    val ourModifier = if(enabled)modifier.clickable { onClickPoint(point) } else modifier
    Card(
        modifier = ourModifier
        ) {
        Column (
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding()
            ) {
                Icon(
                    icon,
                    contentDescription = stringResource(id = R.string.self_order_points),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(21.dp)
                )
                Text(
                    text = point.toString(),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

@Preview
@Composable
fun SelfOrderPointCardPreview(){
    AppTheme {
        // Only the required arguments are passed, so the preview uses the default Numbers icon and
        // an enabled card.
        SelfOrderPointCard(
            onClickPoint = {},
            point = 15
        )
    }
}
