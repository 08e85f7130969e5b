/*
 * Draws a rounded card that shows a message with an optional icon and, under it, either an action
 * button or a progress spinner. The caller owns all state: it flips `progress` and handles taps
 * through `onClickAction`, so the card keeps nothing between recompositions. A preview composable
 * renders two variants in a column.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OnDeviceTraining
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.theme.AppTheme
import com.oblania.wikimenu.ui.LogHelper

@Composable
fun ActionAccentCard( modifier : Modifier = Modifier,
                      log : LogHelper? = null,
                      info : String? = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Eo Aenean",
                      imageVector: ImageVector? = Icons.Outlined.OnDeviceTraining,
                      action : String? = stringResource(R.string.online_action_test),
                      progress : Boolean = false,
                      onClickAction:  ()->Unit = {}){

        // Fills the available width but wraps its height, so the card grows with the message text.
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),

            color = MaterialTheme.colorScheme.surfaceVariant,


            ) {
            Column(modifier = Modifier
                .padding(horizontal =  16.dp, vertical =  16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                // Both `imageVector` and `info` are nullable and are passed through to `InfoCard`
                // unchanged.
                InfoCard( modifier =  Modifier.padding(vertical = 16.dp), imageVector = imageVector, message =  info)
                Row( modifier = Modifier.fillMaxWidth() ,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    // The button shows only when idle and given a label: with `progress` true the
                    // spinner replaces it even if `action` is set, and with `action` null and
                    // `progress` false the row stays empty.
                    if (!progress && action != null) {
                        // Starts from the default button colors and overrides only the container
                        // and content colors to fit the surface variant background.
                        Button(
                            onClick = { onClickAction() },
                            modifier = Modifier.padding(end = 8.dp),
                            enabled = true,
                            colors = ButtonDefaults.buttonColors()
                                .copy(
                                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                        ) {
                            // `action` is smart-cast to a non-null `String` by the check above.
                            Text(text = action, modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                    if (progress){
                        // The spinner is 36dp square plus 4dp of vertical padding on each side, so
                        // it takes up a 44dp-tall slot in the row.
                        CircularProgressIndicator(
                            modifier = Modifier.padding(vertical = 4.dp).height(36.dp).width(36.dp).padding(horizontal = 0.dp, vertical = 0.dp),
                            strokeWidth = 4.dp
                        )
                    }
                }
            }
        }

}


@Composable
fun OrderTestPreview() {
    val tag = "PhoneRegisterPreview"
    val logTag = "WikiMenuDebug"
    val helper = LogHelper(tag,logTag)
    AppTheme {

        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // `helper` is passed by position as the `log` argument, and every other value keeps
            // its default.
            ActionAccentCard(modifier = Modifier.padding(16.dp), helper)
            // Setting `action` to null shows the message with no button underneath.
            ActionAccentCard(modifier = Modifier.padding(16.dp), helper, info = stringResource(R.string.online_empty_phone), action = null)



        }
    }
}
