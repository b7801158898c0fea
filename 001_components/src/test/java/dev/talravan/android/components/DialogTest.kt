/*
 * Drives picker dialogs under a Compose test rule. The ui PickerDialog must report a clicked item
 * while it is still visible and then close, and it must close on an outside click without
 * reporting anything. The PickerDialog in this package, whose content lambda takes the item as
 * receiver, must pass a null item through to onSelected. Each test records selections in picked
 * and captures the dialog state from inside the composition, so the test thread can open the
 * dialog.
 */
package dev.talravan.android.components

import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import dev.talravan.android.components.ui.DialogState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import dev.talravan.android.components.ui.PickerDialog as UiPickerDialog
import dev.talravan.android.components.ui.rememberDialogState as rememberUiDialogState

class DialogTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * lateinit because it is assigned only inside setContent; reading it before the content has
     * composed throws.
     */
    private lateinit var state: DialogState
    private val picked = mutableListOf<String?>()

    private fun showUiPicker() {
        rule.setContent {
            state = rememberUiDialogState()
            // The assertion inside onSelected fails the test if the picker hides the dialog before
            // it reports the selection.
            UiPickerDialog(state, "Pick", listOf("First", "Second", "Third"), onSelected = {
                assertTrue("reported before the dialog hides", state.isVisible)
                picked += it
            }) { Text(it) }
        }
        rule.onNodeWithText("Pick").assertDoesNotExist()
        // Opens the dialog on the UI thread, after the check above confirms the dialog starts
        // hidden.
        rule.runOnIdle { state.show() }
        rule.onNodeWithText("Pick").assertExists()
    }

    @Test
    fun uiPickerReportsTheClickedItemAndCloses() {
        showUiPicker()
        rule.onNodeWithText("Second").performClick()
        rule.onNodeWithText("Pick").assertDoesNotExist()
        assertEquals(listOf("Second"), picked)
    }

    @Test
    fun dismissHidesWithoutSelection() {
        showUiPicker()
        // A click at (1, 1) on the first root lands outside the dialog's content, which counts as
        // a dismiss.
        rule.onAllNodes(isRoot())[0].performTouchInput { click(Offset(1f, 1f)) }
        rule.onNodeWithText("Pick").assertDoesNotExist()
        assertEquals(emptyList<String?>(), picked)
    }

    @Test
    fun componentsPickerPassesNullItemsThrough() {
        rule.setContent {
            // also(DialogState::show) opens the dialog during the first composition, so no
            // separate show step is needed.
            state = rememberDialogState().also(DialogState::show)
            PickerDialog(state, "Pick", listOf("First", null), onSelected = { picked += it }) {
                // A null item is drawn as "None", which gives the test a text node to click.
                Text(this ?: "None")
            }
        }
        rule.onNodeWithText("None").performClick()
        rule.onNodeWithText("Pick").assertDoesNotExist()
        assertEquals(listOf<String?>(null), picked)
    }
}
