/*
 * Report status for loaded data; its content is required and passed up to ReportStatus.
 */
package com.oblania.wikimenu.features.report

data class ReportMainScreen(override val content: ReportContent) : ReportStatus(content)
