/*
 * Whether an addition is optional or required.
 */
package com.oblania.wikimenu.domine.additions

enum class AdditionsType {
    OPTIONAL, REQUIRED
}
