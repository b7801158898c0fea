/*
 * Checks TextFieldLabelLayout with fixed-height boxes as label and field. Collapsed, the layout
 * takes the label's height and places the field at the top. Expanded, it stacks the field under
 * the label and grows by the field's height. A single child is placed at the top at its own
 * height.
 */
package dev.talravan.android.components.ui.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test

class TextFieldLabelLayoutTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun fieldMovesBelowTheLabelWhenExpanded() {
        // Mutable state outside setContent, so writing it later recomposes the layout, and the
        // next node assertion waits for that.
        var expanded by mutableStateOf(false)
        rule.setContent {
            TextFieldLabelLayout(Modifier.testTag("layout"), expanded) {
                Box(Modifier.height(30.dp))
                Box(Modifier.height(20.dp).testTag("field"))
            }
        }
        // Collapsed: 30 dp, the first child's height rather than the 50 dp sum, so the 20 dp field
        // overlaps the label from the top.
        rule.onNodeWithTag("layout").assertHeightIsEqualTo(30.dp)
        rule.onNodeWithTag("field").assertTopPositionInRootIsEqualTo(0.dp)

        expanded = true
        // Expanded: 30 + 20 = 50 dp, with the field starting at the label's 30 dp bottom edge.
        rule.onNodeWithTag("layout").assertHeightIsEqualTo(50.dp)
        rule.onNodeWithTag("field").assertTopPositionInRootIsEqualTo(30.dp)
    }

    @Test
    fun singleChildIsPlacedAtTheTop() {
        rule.setContent {
            TextFieldLabelLayout(Modifier.testTag("layout"), expanded = true) {
                Box(Modifier.height(20.dp).testTag("field"))
            }
        }
        // With no label, the layout is just the field's 20 dp, even though expanded is true.
        rule.onNodeWithTag("layout").assertHeightIsEqualTo(20.dp)
        rule.onNodeWithTag("field").assertTopPositionInRootIsEqualTo(0.dp)
    }
}
