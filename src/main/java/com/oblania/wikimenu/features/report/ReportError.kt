/*
 * Report status that carries error data and, unlike ReportMainScreen and ReportProgress, passes no
 * content.
 */
package com.oblania.wikimenu.features.report

import com.oblania.wikimenu.domine.error.ErrorData

data class ReportError(val error: ErrorData) : ReportStatus()
