/*
 * Holds a member's id and username as a plain value pair.
 */
package com.oblania.wikimenu.features.order.model

data class UserInfoMember(
    val id: String,
    val username: String
)
