/*
 * Lists the kinds of notification, each paired with a fixed numeric code. The codes cover 1
 * through 14 with no gaps and no repeats.
 */
package com.oblania.wikimenu.domine.notify

enum class TypeMessage(val code: Int) {
    INVITATION_COURIER(code = 1),
    INVITATION_KITCHEN(code = 2),
    ASSIGN_COURIER(code = 3),
    ASSIGN_KITCHEN(code = 4),
    UNASSIGNED_COURIER(code = 5),
    UNASSIGNED_KITCHEN(code = 6),
    INVITATION_POS(code = 7),
    INVITATION_MANAGER(code = 8),
    UNASSIGNED_FLEET(code = 9),
    ASSIGN_FLEET(code = 10),
    INVITATION_FLEET(code = 11),
    NEW_ORDER(code = 12),
    /**
     * Declared ahead of code 13, so ordinal order and code order differ at this point.
     */
    NEW_SELF_ORDER(code = 14),
    INVITATION_ACCEPTED(code = 13)
}
