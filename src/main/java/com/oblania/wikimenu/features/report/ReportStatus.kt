/*
 * Base of the report screen states, each optionally carrying ReportContent.
 */
package com.oblania.wikimenu.features.report

sealed class ReportStatus(open val content: ReportContent? = null)
