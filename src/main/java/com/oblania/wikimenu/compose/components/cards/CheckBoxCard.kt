/*
 * Draws a card with a title, an optional description and, on the right, either a checkbox or a
 * small spinner. Its colours come from CheckCardDefaults, switching to the error palette when
 * error is set, and are converted to card colours. A preview shows a disabled, non-error card.
 */
package com.oblania.wikimenu.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun CheckBoxCard(
    modifier: Modifier = Modifier,
    name : String = "Title",
    progress: Boolean = false,
    description : String = "Short text about this check box",
    visible: Boolean = true,
    enabled : Boolean = true,
    error: Boolean = false,
    checked : Boolean = false,
    styleName : TextStyle = MaterialTheme.typography.titleSmall,
    styleDescription: TextStyle = MaterialTheme.typography.bodySmall,
    onChangeChecked : (Boolean) -> Unit = {}){
    // Returning before Card emits nothing, so a hidden card also takes no layout space.
    if(!visible) return
    val colors = if (!error) CheckCardDefaults.colors() else CheckCardDefaults.error()
    Card(
        modifier = modifier,
        colors = colors.toCardColors()
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth()
            , horizontalArrangement = Arrangement.SpaceBetween
            , verticalAlignment = Alignment.CenterVertically){
            // Weights 0.8 and 0.1 split the row, so the text column gets 8/9 of the width and the
            // checkbox or spinner gets 1/9.
            Column(modifier = Modifier.weight(0.8f)) {
                Text(text = name,style = styleName)
                // An empty description skips the second Text along with its 6dp top gap.
                if (description.isNotEmpty()){
                    Text(text = description, modifier = Modifier.padding(top = 6.dp)
                        ,style = styleDescription)
                }
            }
            if (!progress)
                // The checkbox keeps no state of its own; the caller must feed the new value back
                // through checked after onChangeChecked, or the box will not change.
                Checkbox(checked = checked, onCheckedChange = {
                    onChangeChecked(it) },
                    modifier = Modifier.weight(0.1f),enabled=enabled
                )
            // While progress is true the spinner takes the checkbox's slot, so the user cannot
            // toggle and onChangeChecked is not called.
            if (progress){
                Box(modifier = Modifier.weight(0.1f), contentAlignment = Alignment.TopStart){
                    CircularProgressIndicator(modifier = Modifier.height(26.dp).width(26.dp)
                        .padding(horizontal = 0.dp,vertical = 0.dp),strokeWidth = 3.dp)
                }

            }
        }
    }
}
@Preview(showBackground = true)
@Composable
fun ValidationComponentPreview(){
    AppTheme() {
        // This preview uses the default title and description texts.
        CheckBoxCard(Modifier.padding(16.dp), enabled = false, error = false)
    }
}
