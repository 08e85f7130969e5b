/*
 * Five kinds of container content; Menu is the default in containers.
 */
package com.oblania.wikimenu.domine

enum class ContentType {
    Menu, Wifi, Book, Banner, Additions
}
