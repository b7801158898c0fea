/*
 * Provides Compose dialogs that are driven by a DialogState holder. rememberDialogState keeps one
 * holder across recompositions. BaseDialog composes a Material3 basic alert dialog only while that
 * holder reports visible, and hides it on a dismiss request. PickerDialog builds on BaseDialog: it
 * adds an optional bold title and one clickable row per item, and each row reports its item and
 * then hides the dialog. Each preview calls show first, so the dialog renders open.
 */
package dev.talravan.android.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dev.talravan.android.components.ui.DialogState

/**
 * remember keeps the same DialogState across recompositions of the caller, so show and hide calls
 * reach one instance.
 */
@Composable fun rememberDialogState() = remember { DialogState() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseDialog(
    state: DialogState,
    content: @Composable () -> Unit
) {
    // While the state is hidden nothing is composed, so the dialog and its content exist only
    // while isVisible is true.
    if (state.isVisible)
        // A dismiss request, such as back or a tap outside, calls state.hide, so closing goes
        // through the same state as opening.
        BasicAlertDialog(onDismissRequest = state::hide) {
            // The Surface gives the caller's content the default alert dialog shape and tonal
            // elevation.
            Surface(
                shape = AlertDialogDefaults.shape,
                tonalElevation = AlertDialogDefaults.TonalElevation,
                content = content
            )
        }
}

@Preview
@Composable
fun BaseDialogPreview() {
    // Calling show right after creation makes the preview render the dialog already open.
    val dialogState = rememberDialogState()
        .also(DialogState::show)

    Surface {
        BaseDialog(
            state = dialogState,
            content = {}
        )
    }
}

/**
 * The picker dialog.
 *
 * @param state      The dialog state.
 * @param title      The dialog title.
 * @param items      The list of items.
 * @param onSelected The on selected callback
 * @param content    The content shown for each item
 */
@Composable
fun <T> PickerDialog(
    state: DialogState,
    title: String?,
    items: List<T?>,
    onSelected: (T?) -> Unit,
    content: @Composable T?.() -> Unit
) {
    // Each row calls onSelected before state.hide. Null entries are passed through unchanged, and
    // content gets the item as its nullable receiver.
    BaseDialog(
        state = state,
        content = {
            Column {
                // header if not null
                if (title != null)
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 8.dp),
                        fontWeight = FontWeight.Black
                    )

                // create items from the list
                items.forEach { item ->
                    Box(modifier = Modifier.clickable(onClick = {
                        onSelected(item)
                        state.hide()
                    }), content = {
                        Row(
                            modifier = Modifier.padding(horizontal = 24.dp),
                            content = { content(item) }
                        )
                    })
                }
            }
        }
    )
}

@Preview
@Composable
fun PickerDialogPreview() {
    val dialogState = rememberDialogState()
        .also(DialogState::show)
    // The items are Strings, so the preview content turns a null receiver into an empty string
    // with this ?: "".
    val items = listOf("First", "Second", "Third")

    Surface {
        PickerDialog(
            dialogState,
            "Example Picker Dialog",
            items,
            onSelected = {},
            content = { Text(this ?: "") }
        )
    }
}
