/*
 * Draws the LoadingIndicator in pure red and compares the red pixels at two moments of a paused
 * test clock. This checks that the dots move only while animating is true. Each test first
 * requires some red pixels, so the comparison can't pass on an empty frame.
 */
package dev.talravan.android.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class LoadingIndicatorTest {
    @get:Rule
    val rule = createComposeRule()

    /** The pixels drawn in exactly red, as one image at 50 ms and one at 200 ms of the paused clock. */
    private fun redPixelsAtTwoTimes(animating: Boolean): List<List<Int>> {
        // With auto-advance off, animation time moves only when the test advances the clock, so
        // each capture is deterministic.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            LoadingIndicator(animating = animating, modifier = Modifier.padding(8.dp), color = Color.Red)
        }
        // The steps add up: the first capture is at 50 ms, and the second at 50 + 150 = 200 ms.
        return listOf(50L, 150L).map { step ->
            rule.mainClock.advanceTimeBy(step)
            // Each red pixel is kept as its row-major index i, read at x = i % width and y = i /
            // width; in a 10-wide image, index 23 is (3, 2).
            val pixels = rule.onRoot().captureToImage().toPixelMap()
            (0 until pixels.width * pixels.height).filter { pixels[it % pixels.width, it / pixels.width] == Color.Red }
        }
    }

    @Test
    fun dotsMoveWhileAnimating() {
        val (first, second) = redPixelsAtTwoTimes(animating = true)
        assertTrue(first.isNotEmpty())
        // Different red-pixel sets mean the dots changed position between 50 and 200 ms.
        assertNotEquals(first, second)
    }

    @Test
    fun dotsRestWhenNotAnimating() {
        val (first, second) = redPixelsAtTwoTimes(animating = false)
        assertTrue(first.isNotEmpty())
        // Equal sets show the dots are drawn but stay still.
        assertEquals(first, second)
    }
}
