/*
 * Draws a given vector through the Material3 Icon, which supplies the default icon size and the
 * current content color as tint.
 */
package dev.talravan.android.components.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun VisibilityIcon(icon: ImageVector) {
    // A null contentDescription makes this icon decorative, so accessibility services skip it.
    Icon(
        imageVector = icon,
        contentDescription = null
    )
}
