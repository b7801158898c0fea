/*
 * Declares an interface whose only member is a read-only name string.
 */
package dev.talravan.android.components

interface NavArgument {
    val name: String
}
