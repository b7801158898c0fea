/*
 * Draws one circular dot by giving a Box a circle-shaped background, with size and position left
 * wholly to the caller.
 */
package dev.talravan.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One dot of the [LoadingIndicator]: a filled circle in [color], sized and placed by [modifier].
 */
@Composable
fun LoadingDot(
    color: Color,
    modifier: Modifier = Modifier
) {
    // The background is chained after the caller's modifier, so padding there shrinks the painted
    // circle.
    Box(modifier = modifier.background(color = color, shape = CircleShape))
}
