/*
 * Event carrying the status that getFormInfo computed for some rates.
 */
package com.oblania.wikimenu.features.location

data class FormInfo(val status : FormFeesStatus) : FeesEventsSettings()
