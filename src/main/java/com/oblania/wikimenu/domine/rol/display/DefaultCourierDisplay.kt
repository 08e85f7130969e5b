/*
 * Passes arguments by position, so item is all hidden, header is courierHeader, and every other
 * field is hidden.
 */
package com.oblania.wikimenu.domine.rol.display

internal class DefaultCourierDisplay : OrderDisplay(
    HeaderDisplay(), courierHeader
)
