/*
 * Invite event holding the user; the activity answers it with the not-setup message.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.user.UserApp

data class IsNotOnline(val user: UserApp) : InviteWhatsAppEvents()
