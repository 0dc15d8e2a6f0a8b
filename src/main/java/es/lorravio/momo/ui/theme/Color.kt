/*
 * Defines the app's palette as top-level Color constants in 0xAARRGGBB form, each with full alpha;
 * every base color has five numbered variants. The named role colors after the grays are aliases,
 * some of them chained, so a change to a base value carries through to them: CheckboxCheckedColor
 * follows HomeHireCardBgColor, which follows TertiaryVariant4, and StickerIndicatorColor follows
 * SvgTintingColor, which follows PrimaryColor.
 */
package es.lorravio.momo.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFF002BFF)
val PrimaryVariant1 = Color(0xFF000A63)
val PrimaryVariant2 = Color(0xFF0023D9)
val PrimaryVariant3 = Color(0xFF5265FF)
val PrimaryVariant4 = Color(0xFF9AA4FF)
val PrimaryVariant5 = Color(0xFFDFE0FF)

val SecondaryColor = Color(0xFF02D5FF)
val SecondaryVariant1 = Color(0xFF001F27)
val SecondaryVariant2 = Color(0xFF004E5F)
val SecondaryVariant3 = Color(0xFF00829D)
val SecondaryVariant4 = Color(0xFF00BBE0)
val SecondaryVariant5 = Color(0xFFB3EBFF)

val TertiaryColor = Color(0xFFCCFF33)
val TertiaryVariant1 = Color(0xFF161F00)
val TertiaryVariant2 = Color(0xFF3B4D00)
val TertiaryVariant3 = Color(0xFF648100)
val TertiaryVariant4 = Color(0xFFA8D700)
val TertiaryVariant5 = Color(0xFFD4EC93)

val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)

val RedError = Color(0xFFDE3730)

val GrayLight = Color(0xFFF8F9FC)
val GrayMedium = Color(0xFFE1E6EF)
val GrayIntermediate = Color(0xFFA1ACC1)
val GrayDark = Color(0xFFA0A8B7)
val GrayDarker = Color(0xFF1D2433)

// SVG Tinting color
val SvgTintingColor = PrimaryColor

// Notification Modal
val NotificationModalBgColor = SecondaryColor

// Add Account card
val HomeNewAccountTintColor = PrimaryVariant1

// Hire card
val HomeHireCardBgColor = TertiaryVariant4

// Circle indicator on sticker
val StickerIndicatorColor = SvgTintingColor

// Checked check box
val CheckboxCheckedColor = HomeHireCardBgColor
