/*
 * Views a user can hold; UserApp stores one, and team roles map onto it.
 */
package com.oblania.wikimenu.domine.user

enum class AppView {
    ADMIN,
    MANAGER,
    COURIER,
    KITCHEN,
    POS,
}
