/*
 * Renders a filter panel with a single-choice date group, a multi-choice status chip group, and
 * cancel and apply buttons. The pending choices live in remembered state, seeded from the option
 * lists. Each group's change callback stores its new choice and then recomputes whether either
 * choice differs from the one passed in. That flag enables the apply button, which sends both
 * choices as FilterOptions.
 */
package com.oblania.wikimenu.features.report.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.oblania.wikimenu.R
import com.oblania.wikimenu.compose.components.menu.ChipGroupMenu
import com.oblania.wikimenu.compose.components.menu.RadioGroupMenu
import com.oblania.wikimenu.compose.components.models.OptionItem
import com.oblania.wikimenu.compose.components.models.allSelected
import com.oblania.wikimenu.compose.components.models.compare
import com.oblania.wikimenu.compose.components.models.selected
import com.oblania.wikimenu.compose.theme.AppTheme

@Composable
fun ReportFilter(
  modifier: Modifier = Modifier,
  timeOptions: List<OptionItem>,
  statusOptions: List<OptionItem>,
  onApplyFilter: (FilterOptions) -> Unit,
  onClose: () -> Unit,
) {
  // remember has no keys, so this state is seeded once and is not reset if new option lists arrive
  // later.
  val filterStatusSelected = remember { mutableStateOf(statusOptions.allSelected()) }
  // The !! throws if timeOptions has no selected item, so callers must pass one preselected.
  val filterTimeSelected = remember { mutableStateOf(timeOptions.selected()!!) }
  // Apply is only enabled once the selection differs from the initial one
  val applyFilterAction = remember { mutableStateOf(false) }
  Column(modifier.fillMaxWidth()) {
    RadioGroupMenu(
      modifier = Modifier.padding(bottom = 16.dp),
      filterName = stringResource(R.string.label_date),
      options = timeOptions,
      atLeastOne = true,
      onChangeFilter = { newTimeOption ->
        newTimeOption?.let { optionItem ->
          filterTimeSelected.value = optionItem
          // The baseline is the selection passed in, not the last applied one, so choosing the
          // initial date again can disable apply.
          val isTimeChanged = optionItem != timeOptions.selected()
          val isStatusChanged = filterStatusSelected.value.compare(statusOptions.allSelected()).not()
          applyFilterAction.value = isTimeChanged || isStatusChanged
        }
      },
    )
    // Unlike the date group, atLeastOne = false allows all statuses to be cleared. The callback
    // reads the pending date from state because only the statuses arrive here.
    ChipGroupMenu(
      modifier = Modifier.padding(bottom = 16.dp),
      filterName = stringResource(R.string.label_order_status_type),
      options = statusOptions,
      atLeastOne = false,
      onChangeFilters = { newOrderStatusOptions ->
        filterStatusSelected.value = newOrderStatusOptions
        val isTimeChanged = filterTimeSelected.value != timeOptions.selected()
        val isStatusChanged = newOrderStatusOptions.compare(statusOptions.allSelected()).not()
        applyFilterAction.value = isTimeChanged || isStatusChanged
      },
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 80.dp),
    ) {
      TextButton(
        onClick = onClose,
        modifier = Modifier
          .padding(end = 16.dp)
          .weight(1f),
      ) { Text(stringResource(R.string.action_cancel)) }
      // Apply neither resets the enabled flag nor closes the panel. It only hands the pending
      // choices to onApplyFilter.
      Button(
        onClick = {
          onApplyFilter(
            FilterOptions(
              filterStatusSelected.value,
              filterTimeSelected.value,
            ),
          )
        },
        modifier = Modifier.weight(1f),
        enabled = applyFilterAction.value,
      ) { Text(stringResource(R.string.filter_label)) }
    }
  }
}

@Preview
@Composable
fun ReportFilterPreview() {
  // The preview shows only the theme with no content inside it.
  AppTheme {
  }
}
