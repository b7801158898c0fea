/*
 * Draws a row of three dots that bob up and down while animating is true. Each dot gets its own
 * float state and coroutine, and their values are gathered into a list during composition and
 * applied as vertical dp offsets.
 */
package dev.talravan.android.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LoadingIndicator(
    animating: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    indicatorSpacing: Dp = 4.dp
) {
    // Keep this count constant between compositions, because the loop's remember and
    // LaunchedEffect calls are matched by call position.
    val indicators = 3
    val animValues = mutableListOf<Float>()

    for (i in 0 until indicators) {
        // Keyed on animating, so toggling it recreates the state at 0f, and stopped dots rest at
        // zero offset.
        var value by remember(animating) { mutableFloatStateOf(0f) }
        LaunchedEffect(animating) {
            if (animating) {
                // Each half-cycle takes 300 ms and then reverses; dot i starts i*100 ms late (0,
                // 100, 200 ms), which gives a wave.
                val animation = infiniteRepeatable<Float>(
                    animation = tween(300),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(i * 100)
                )
                // Swings between 4 and -4 until the effect is cancelled, either when animating
                // changes or when the composable leaves.
                animate(initialValue = 4f, targetValue = -4f, animationSpec = animation) { it, _ ->
                    value = it
                }
            }
        }
        // Reading value here makes each animation frame recompose this function.
        animValues.add(value)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        animValues.forEach { value ->
            LoadingDot(
                color = color,
                modifier = Modifier
                    .padding(horizontal = indicatorSpacing)
                    .width(8.dp)
                    .aspectRatio(1f)
                    .offset(y = value.dp)
            )
        }
    }
}

@Preview
@Composable
fun LoadingIndicatorPreview() {
    LoadingIndicator(
        animating = true,
        modifier = Modifier.padding(8.dp)
    )
}
