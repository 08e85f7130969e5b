package com.oblania.wikimenu.compose.theme

import androidx.compose.material3.Typography

/**
 * Text styles of AppTheme: the Material 3 defaults.
 */
val wimTypography = Typography()
