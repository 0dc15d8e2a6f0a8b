package es.lorravio.momo.ui.brand

import androidx.compose.ui.text.font.FontWeight

/**
 * Per-brand design overrides.
 */
object BrandOverrides {

    /**
     * Font weight applied to the account balances on the home screen.
     */
    val homeAccountsBalanceFontWeight: FontWeight
        get() = FontWeight.Medium
}
