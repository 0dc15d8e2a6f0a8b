// Stand-in for the Google Wallet Compose button (com.google.wallet.button), which no registry here serves.
package com.google.wallet.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

enum class ButtonType {
    Add
}

/**
 * The "Add to Google Wallet" button: its image, clickable.
 */
@Composable
fun WalletButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.Add
) {
    Image(
        painter = painterResource(R.drawable.add_to_googlewallet_button_content),
        contentDescription = "Add to Google Wallet",
        modifier = modifier.clickable(onClick = onClick)
    )
}
