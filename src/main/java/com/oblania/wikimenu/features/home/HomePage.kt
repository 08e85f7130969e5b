/*
 * The three home pages: locations, contents and store.
 */
package com.oblania.wikimenu.features.home

enum class HomePage {
    LOCATIONS, CONTENTS, STORE
}
