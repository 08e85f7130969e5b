/*
 * Compound view that inflates its own layout into itself and shows one user's email, id and role.
 * The constructor binds the four child views once, and setUser then fills them from a UserApp and
 * a TeamRole, so the role decides both the icon and the chip label.
 */
package com.oblania.wikimenu.features.role

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.ui.toIcon
import com.oblania.wikimenu.ui.toLabel
import com.google.android.material.chip.Chip
import java.util.Locale

class UserProfileView : LinearLayout {

    private val userId: Chip
    private val userRole: Chip
    private val email: TextView
    private val icon: ImageView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_user_profile_, this, true)
        userId = findViewById(R.id.chipId)
        userRole = findViewById(R.id.memberStatus)
        email = findViewById(R.id.userEmail)
        icon = findViewById(R.id.userIcon)
    }


    fun setUser(user: UserApp, role: TeamRole) {
        icon.setImageResource(role.toIcon())
        email.text = user.email
        userId.text = user.id
        // Upper-casing with Locale.ROOT keeps the chip text the same whatever the device locale
        // is.
        userRole.text = context.getString(role.toLabel()).uppercase(Locale.ROOT)
    }
}
