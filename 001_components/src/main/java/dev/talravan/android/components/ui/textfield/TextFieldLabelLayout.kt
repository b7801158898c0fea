/*
 * Stacks a label above a field and slides the field down as an animated progress runs from 0 to 1.
 * The progress is read inside the measure policy, so each animation frame re-measures and
 * re-places the children without recomposition. With two children, the height grows with the
 * field's offset; otherwise the layout wraps the tallest child.
 */
package dev.talravan.android.components.ui.textfield

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

@Composable
fun TextFieldLabelLayout(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    content: @Composable () -> Unit
) {
    // Expanded targets 1f and collapsed targets 0f, and the value eases between them.
    val progress = animateFloatAsState(
        targetValue = if (expanded) 1f else 0f,
        label = "TextFieldLabelLayout progress"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The key is the State object, not its value, so the policy stays the same while reading
        // progress.value on every measure pass.
        val measurePolicy = remember(progress) {
            MeasurePolicy { measurables: List<Measurable>, constraints: Constraints ->
                val placeables = measurables.map { measurable: Measurable ->
                    measurable.measure(
                        constraints = constraints.copy(minHeight = 0)
                    )
                }

                val width = constraints.maxWidth

                // Content must emit at least one child, because first() throws on an empty list.
                val maxHeight = placeables.first().height.let { first ->
                    placeables.fold(first) { acc, placeable ->
                        if (acc < placeable.height) {
                            placeable.height
                        } else {
                            acc
                        }
                    }
                }

                // With a label and a field, the field is pushed down by the label height scaled by the progress
                val currentHeight = if (placeables.size == 2) {
                    // For example, a 20px label, a 40px field and progress 0.5 give 10 + 40 = 50,
                    // which is never below the tallest child.
                    val lerpedHeight = (placeables.first().height * progress.value)
                        .roundToInt() + placeables.last().height
                    if (lerpedHeight > maxHeight) { lerpedHeight } else { maxHeight }
                } else {
                    maxHeight
                }

                layout(
                    width = width,
                    height = currentHeight
                ) {
                    if (placeables.size == 2) {
                        val label = placeables.first()
                        val field = placeables.last()
                        label.placeRelative(0, 0)
                        // This offset matches the height term above, so the field's bottom edge
                        // lines up with the layout's bottom.
                        field.placeRelative(0, (label.height * progress.value).roundToInt())
                    } else {
                        placeables.first().placeRelative(0, 0)
                    }
                }
            }
        }

        Layout(
            content = content,
            measurePolicy = measurePolicy
        )
    }
}
