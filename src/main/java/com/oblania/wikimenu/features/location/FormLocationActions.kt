/*
 * Flags for the location form: whether it is editing, and which of create, update and delete are
 * enabled.
 */
package com.oblania.wikimenu.features.location

data class FormLocationActions(
        val isEditing: Boolean,
        val create: Boolean,
        val update: Boolean,
        val delete: Boolean)
