/*
 * Defines the app palette as top-level Compose Color constants, one per Material color role, in a
 * Light set and a Dark set with matching role names. Each value is a 32-bit ARGB literal whose
 * leading FF makes it fully opaque. Nothing here chooses between the two sets; the constants only
 * hold values for whatever code reads them.
 */
@file:JvmName("ColorKt")

package com.oblania.wikimenu.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * In each set an "on" color is the content color drawn over the role just above it, such as white
 * text over primaryLight.
 */
val primaryLight = Color(0xFF7060E7)
val onPrimaryLight = Color(0xFFFFFFFF)
val primaryContainerLight = Color(0xFF786ADF)
val onPrimaryContainerLight = Color(0xFFFFFFFF)
val secondaryLight = Color(0xFF95CE53)
val onSecondaryLight = Color(0xFFFFFFFF)
val secondaryContainerLight = Color(0xFFB0E474)
val onSecondaryContainerLight = Color(0xFF1E3600)
val tertiaryLight = Color(0xFF2B6C00)
val onTertiaryLight = Color(0xFFFFFFFF)
val tertiaryContainerLight = Color(0xFF6CE624)
val onTertiaryContainerLight = Color(0xFF184300)
val errorLight = Color(0xFFA40028)
val onErrorLight = Color(0xFFFFFFFF)
val errorContainerLight = Color(0xFFF8E1E4)
val onErrorContainerLight = Color(0xFF474554)
val backgroundLight = Color(0xFFFCF8FF)
val onBackgroundLight = Color(0xFF1C1B23)
val surfaceLight = Color(0xFFFCF8FF)
val onSurfaceLight = Color(0xFF1C1B23)
val surfaceVariantLight = Color(0xFFEEEBF5)
val onSurfaceVariantLight = Color(0xFF474554)
val outlineLight = Color(0xFF787585)
val outlineVariantLight = Color(0xFFC8C4D6)
/**
 * Scrim is opaque black in both sets, so the constant itself carries no translucency.
 */
val scrimLight = Color(0xFF000000)
val inverseSurfaceLight = Color(0xFF312F38)
val inverseOnSurfaceLight = Color(0xFFF3EFFB)
/**
 * inversePrimaryLight equals primaryDark (C7BFFF), so both sets share this hue.
 */
val inversePrimaryLight = Color(0xFFC7BFFF)
val surfaceDimLight = Color(0xFFDCD8E4)
val surfaceBrightLight = Color(0xFFFCF8FF)
/**
 * Light container tones get darker step by step, from pure white at lowest to E5E0EC at highest.
 */
val surfaceContainerLowestLight = Color(0xFFFFFFFF)
val surfaceContainerLowLight = Color(0xFFF6F2FE)
val surfaceContainerLight = Color(0xFFF1ECF8)
val surfaceContainerHighLight = Color(0xFFEBE6F2)
val surfaceContainerHighestLight = Color(0xFFE5E0EC)
/**
 * Dark set uses the same roles; primaryContainerDark reuses primaryLight's 7060E7.
 */
val primaryDark = Color(0xFFC7BFFF)
val onPrimaryDark = Color(0xFF2A009F)
val primaryContainerDark = Color(0xFF7060E7)
val onPrimaryContainerDark = Color(0xFFFFFFFF)
val secondaryDark = Color(0xFFACE668)
val onSecondaryDark = Color(0xFF1E3700)
val secondaryContainerDark = Color(0xFF84BB43)
val onSecondaryContainerDark = Color(0xFF132600)
val tertiaryDark = Color(0xFF99FF61)
val onTertiaryDark = Color(0xFF133800)
val tertiaryContainerDark = Color(0xFF5DD607)
val onTertiaryContainerDark = Color(0xFF123600)
val errorDark = Color(0xFFFFB3B4)
val onErrorDark = Color(0xFF680016)
val errorContainerDark = Color(0xFFF55B6E)
val onErrorContainerDark = Color(0xFF474554)
val backgroundDark = Color(0xFF13121A)
val onBackgroundDark = Color(0xFFE5E0EC)
val surfaceDark = Color(0xFF13121A)
val onSurfaceDark = Color(0xFFE5E0EC)
val surfaceVariantDark = Color(0xFF474554)
val onSurfaceVariantDark = Color(0xFFC8C4D6)
val outlineDark = Color(0xFF928EA0)
val outlineVariantDark = Color(0xFF474554)
val scrimDark = Color(0xFF000000)
val inverseSurfaceDark = Color(0xFFE5E0EC)
val inverseOnSurfaceDark = Color(0xFF312F38)
val inversePrimaryDark = Color(0xFF5A48CF)
val surfaceDimDark = Color(0xFF13121A)
val surfaceBrightDark = Color(0xFF3A3841)
/**
 * Here the container ladder runs the other way, brightening from 0E0D15 at lowest to 35343D at
 * highest.
 */
val surfaceContainerLowestDark = Color(0xFF0E0D15)
val surfaceContainerLowDark = Color(0xFF1C1B23)
val surfaceContainerDark = Color(0xFF201F27)
val surfaceContainerHighDark = Color(0xFF2A2931)
val surfaceContainerHighestDark = Color(0xFF35343D)
