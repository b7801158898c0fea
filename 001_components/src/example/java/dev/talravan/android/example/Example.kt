/*
 * Runs a desktop Compose window that connects three library components to local state in one
 * column. A button opens a picker dialog, and the chosen fruit is shown in a text line. A toggle
 * button starts and stops a loading indicator. A text field sits under a label layout that expands
 * once text is entered. Each piece keeps its own remembered state, so the three don't affect each
 * other.
 */
package dev.talravan.android.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import dev.talravan.android.components.LoadingIndicator
import dev.talravan.android.components.ui.PickerDialog
import dev.talravan.android.components.ui.rememberDialogState
import dev.talravan.android.components.ui.textfield.TextFieldLabelLayout

/** The library's example: one window with a picker dialog, a loading indicator and a labelled text field. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Components example") {
        MaterialTheme {
            Surface {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Remembered so the shown or hidden flag survives recomposition; the button's
                    // show flips it, and the picker hides it again after a pick or a dismiss.
                    val dialogState = rememberDialogState()
                    // Reads "nothing" until onSelected stores the picked item, which recomposes
                    // the text line below.
                    var picked by remember { mutableStateOf("nothing") }
                    Button(onClick = dialogState::show) { Text("Pick a fruit") }
                    Text("Picked: $picked")
                    PickerDialog(
                        state = dialogState,
                        title = "Fruits",
                        items = listOf("Apple", "Banana", "Cherry"),
                        onSelected = { picked = it },
                        content = { Text(it, Modifier.padding(vertical = 12.dp)) },
                    )

                    var animating by remember { mutableStateOf(true) }
                    // The label names the action the next click takes: "Stop" while animating,
                    // "Start" while still.
                    Button(onClick = { animating = !animating }) { Text(if (animating) "Stop" else "Start") }
                    LoadingIndicator(animating = animating, modifier = Modifier.padding(8.dp))

                    var text by remember { mutableStateOf("") }
                    // Empty text keeps the field at the top over the label; the first typed
                    // character expands the layout and moves the field below the label.
                    TextFieldLabelLayout(expanded = text.isNotEmpty()) {
                        Text("Name")
                        TextField(value = text, onValueChange = { text = it })
                    }
                }
            }
        }
    }
}
