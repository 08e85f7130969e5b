/*
 * Invite event holding the user; the activity answers it with the not-admin help text.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.user.UserApp

data class IsNotAdmin(val user: UserApp) : InviteWhatsAppEvents()
