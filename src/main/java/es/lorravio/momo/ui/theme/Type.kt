package es.lorravio.momo.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import es.lorravio.momo.R

/**
 * DM Sans in the four weights shipped in res/font.
 */
val DmSans = FontFamily(
    Font(R.font.dm_sans_light, FontWeight.Light),
    Font(R.font.dm_sans_regular, FontWeight.Normal),
    Font(R.font.dm_sans_medium, FontWeight.Medium),
    Font(R.font.dm_sans_bold, FontWeight.Bold)
)

/**
 * Material3 default sizes with every style on [family]; a non-null [weight] replaces each
 * style's weight.
 */
private fun typographyOf(family: FontFamily, weight: FontWeight? = null): Typography {
    val base = Typography()
    fun TextStyle.on() = copy(fontFamily = family, fontWeight = weight ?: fontWeight)
    return Typography(
        displayLarge = base.displayLarge.on(),
        displayMedium = base.displayMedium.on(),
        displaySmall = base.displaySmall.on(),
        headlineLarge = base.headlineLarge.on(),
        headlineMedium = base.headlineMedium.on(),
        headlineSmall = base.headlineSmall.on(),
        titleLarge = base.titleLarge.on(),
        titleMedium = base.titleMedium.on(),
        titleSmall = base.titleSmall.on(),
        bodyLarge = base.bodyLarge.on(),
        bodyMedium = base.bodyMedium.on(),
        bodySmall = base.bodySmall.on(),
        labelLarge = base.labelLarge.on(),
        labelMedium = base.labelMedium.on(),
        labelSmall = base.labelSmall.on()
    )
}

/**
 * The app typography, handed to MaterialTheme by AppTheme.
 */
val typography = typographyOf(DmSans)

/**
 * Same sizes as [typography], all in the medium weight, for headings and amounts.
 */
val typographyAccent = typographyOf(DmSans, FontWeight.Medium)

/**
 * Small body text, used for hints and field error messages.
 */
val bodySM = typography.bodySmall

val poppinsRegular18 = TextStyle(fontFamily = DmSans, fontWeight = FontWeight.Normal, fontSize = 18.sp)

val poppinsRegular20 = TextStyle(fontFamily = DmSans, fontWeight = FontWeight.Normal, fontSize = 20.sp)

val moderateRegular15Center = TextStyle(
    fontFamily = DmSans,
    fontWeight = FontWeight.Normal,
    fontSize = 15.sp,
    textAlign = TextAlign.Center
)
