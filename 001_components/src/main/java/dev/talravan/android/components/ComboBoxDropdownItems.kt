package dev.talravan.android.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Emits one menu item per enum constant, labelled with its declared name; being private and a
 * ColumnScope extension, it can only be called from this file inside column content.
 */
@Composable
private fun ColumnScope.ComboBoxDropdownItems(
    values: Array<out Enum<*>>,
    onValueChange: (Enum<*>) -> Unit,
    expanded: MutableState<Boolean>
) {
    values.forEach {
        // A click reports the chosen constant first, then sets expanded to false to close the
        // menu.
        DropdownMenuItem(
            text = { Text(it.name) },
            onClick = {
                onValueChange(it)
                expanded.value = false
            }
        )
    }
}
