package dev.talravan.android.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Returns the state of your [BaseDialog].
 */
@Composable
fun rememberDialogState(): DialogState = remember { DialogState() }

/**
 * A basic clean dialog that applies some basic paddings and styles (as used by AlertDialog).
 *
 * @param state The state of the dialog.
 * @param content The content of the dialog.
 */
@Composable
fun BaseDialog(
    state: DialogState,
    content: @Composable () -> Unit,
) {
    // While hidden, nothing is composed, so the dialog and its content leave composition entirely
    // rather than being drawn invisibly.
    if (state.isVisible) {
        // dismissing the dialog hides it
        val dismissRequest = remember(state) { { state.hide() } }

        BasicAlertDialog(
            onDismissRequest = dismissRequest,
        ) {
            Surface(
                shape = AlertDialogDefaults.shape,
                tonalElevation = AlertDialogDefaults.TonalElevation,
            ) {
                // Only vertical padding is applied here; horizontal padding is left to the
                // content, so rows like the picker items can be clickable edge to edge.
                Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                ) {
                    content()
                }
            }
        }
    }
}

@Preview
@Composable
private fun BaseDialogPreview() {
    val baseDialogState = rememberDialogState()
    // Shown during composition so the preview renders the dialog open.
    baseDialogState.show()

    Surface {
        BaseDialog(state = baseDialogState) {
        }
    }
}

/**
 * A generic picker dialog composable.
 * @param state The [DialogState] that handles this dialog.
 * @param title An optional title shown above the items.
 * @param items A list of items contained within this dialog.
 * @param onSelected The action performed after a item is selected.
 * @param content The custom chip / button that represents one of the selectable items.
 */
@Composable
fun <T> PickerDialog(
    state: DialogState,
    title: String?,
    items: List<T>,
    onSelected: (T) -> Unit,
    content: @Composable (T) -> Unit,
) {
    BaseDialog(state = state) {
        Column {
            if (title != null) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 8.dp),
                    text = title,
                    fontWeight = FontWeight.Black,
                )
            }

            // An empty list still shows the dialog, with only the title if one is given.
            items.forEach { item ->
                Box(
                    modifier = Modifier
                        .clickable {
                            // The selection is reported before the dialog hides, and every item
                            // click both reports and closes.
                            onSelected(item)
                            state.hide()
                        },
                ) {
                    // The padding sits inside the clickable Box, so the padded margin is part of
                    // the touch area.
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp),
                    ) {
                        content(item)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PickerDialogPreview() {
    val dialogState = rememberDialogState()
    dialogState.show()

    val items = listOf("First", "Second", "Third")

    Surface {
        PickerDialog(
            state = dialogState,
            title = "Example Picker Dialog",
            items = items,
            onSelected = {},
            content = {},
        )
    }
}
