/*
 * Sets the small, medium and large corner radii (4, 8 and 16 dp) that AppTheme passes to
 * MaterialTheme.
 */
package es.lorravio.momo.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)
