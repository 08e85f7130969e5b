/*
 * Holds a role's identifiers and text fields, plus lists of permission and user strings.
 */
package com.oblania.wikimenu.data.remote.model

/**
 * All fields are non-null and have no defaults, so each one must be supplied.
 */
data class Role(
    val created_by: String,
    val description: String,
    val id: String,
    val name: String,
    val permissions: List<String>,
    val type: String,
    val updated_by: String,
    val users: List<String>
)
