package es.lorravio.momo.features.register.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.white

// Texto del botón "Trabajo por cuenta ajena"
internal val employeeButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Trabajo por cuenta ajena", color = white, textAlign = TextAlign.Center,
        style = typography.bodyLarge.copy(fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    )
}

// Texto del botón "Soy autónomo/a"
internal val selfEmployedButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Soy autónomo/a", color = white, style = typography.bodyLarge.copy(fontWeight = FontWeight.Medium, lineHeight = 20.sp)
    )
}
