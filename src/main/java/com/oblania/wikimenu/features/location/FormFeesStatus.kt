/*
 * getFormInfo returns only ACTIVE, READY, DISABLE_COMPLETE or DISABLE_NORMAL from these values.
 */
package com.oblania.wikimenu.features.location

enum class FormFeesStatus {
    ACTIVE, DISABLE_COMPLETE, DISABLE_NORMAL, DISABLE_EXTENDED, DISABLE_EXTENDED_ERROR, READY, NONE
}
