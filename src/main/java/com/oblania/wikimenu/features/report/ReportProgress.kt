/*
 * Loading status for the report; content is optional and defaults to null when none is given.
 */
package com.oblania.wikimenu.features.report

data class ReportProgress(override val content: ReportContent? = null) : ReportStatus(content)
