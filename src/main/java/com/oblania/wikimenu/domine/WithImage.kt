/*
 * Marks types that expose an image string, which may be null.
 */
package com.oblania.wikimenu.domine

interface WithImage {
    val image: String?
}
