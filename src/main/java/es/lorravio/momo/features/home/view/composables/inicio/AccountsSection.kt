/*
 * Draws a static accounts summary in a full-width padded column: a heading, two balance lines and
 * one button. The button's click goes straight to the caller's onAccountClick lambda. Nothing here
 * holds state, and every text is a literal.
 */
package es.lorravio.momo.features.home.view.composables.inicio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import es.lorravio.momo.ui.theme.AppTheme
import es.lorravio.momo.ui.theme.typography

@Preview(showBackground = true)
@Composable
fun AccountsSectionPreview() {
    // Renders inside AppTheme with a no-op click handler, so the preview shows the themed layout
    // without any navigation.
    AppTheme(
        content = {
            AccountsSection(onAccountClick = {})
        }
    )
}

@Composable
fun AccountsSection(onAccountClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Mis cuentas", style = typography.headlineSmall)
        Spacer(modifier = Modifier.height(8.dp))
        // A dollar sign followed by a digit is not a Kotlin string template, so this shows the
        // literal text "$20000".
        Text(text = "Saldo total: $20000", style = typography.bodyMedium)
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = "Saldo total", style = typography.bodySmall)
        Spacer(modifier = Modifier.height(16.dp))
        // The button only forwards its click to the caller's lambda, so any effect of tapping it
        // depends on the parent.
        Button(
            onClick = onAccountClick,

        ) {
            Text(text = "MA cuenta de Ahorros de la Empresa")
        }
    }
}
