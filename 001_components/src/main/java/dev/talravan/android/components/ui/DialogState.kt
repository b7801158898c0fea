/*
 * Keeps one observable visibility flag that only show and hide may change, so callers can read
 * isVisible but not assign it.
 */
package dev.talravan.android.components.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The state of a [BaseDialog]: whether it is shown. Held in Compose state, so [show] and [hide]
 * recompose the dialog open or shut.
 */
class DialogState {
    /**
     * Starts hidden, and repeated show or hide calls just write the same value again.
     */
    var isVisible by mutableStateOf(false)
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }
}
