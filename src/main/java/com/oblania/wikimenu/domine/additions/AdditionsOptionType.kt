package com.oblania.wikimenu.domine.additions

/**
 * ON_OFF is also the fallback when an addition's option type is null.
 */
enum class AdditionsOptionType {
    /**
     * True or False 0/1
     */
    ON_OFF,

    /**
     * Use for count example: (0..n]
     */
    COUNTER
}
