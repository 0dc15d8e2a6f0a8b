package es.lorravio.momo.features.register.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import es.lorravio.momo.R
import es.lorravio.momo.ui.theme.grayDark

/**
 * Decorative: the null contentDescription keeps screen readers from announcing it.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_search), contentDescription = null, modifier = Modifier.size(24.dp), tint = grayDark)
}
/**
 * The LazyItemScope receiver means this can only be emitted as a lazy list item.
 */
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(50.dp))
}
