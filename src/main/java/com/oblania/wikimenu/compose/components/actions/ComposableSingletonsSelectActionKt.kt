/*
 * Holds one fixed composable lambda that renders SelectAction with three sample actions, all
 * showing the Print icon and doing nothing when clicked, under a Numbers title icon.
 */
package com.oblania.wikimenu.compose.components.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.outlined.Numbers
import androidx.compose.runtime.Composable

@Suppress("UnusedReceiverParameter")
object ComposableSingletonsSelectActionKt {
  /**
   * Built once when the object is first used and reused after that, so every caller gets the same
   * lambda instance.
   */
  val lambda1: @Composable (() -> Unit) =  {
        SelectAction(
            actions = listOf(
              ActionItem("Action1", Icons.Filled.Print , {}),
              ActionItem("Action3", Icons.Filled.Print , {}),
              ActionItem("Action4", Icons.Filled.Print , {}),
            ),
            imageVectorTitle = Icons.Outlined.Numbers
        )
    }
}
