/*
 * Stacks an 80 dp image, a title and a body text in a column that fills the space it is given and
 * is centred both vertically and horizontally. It has 40 dp side margins and fixed gaps of 30 dp
 * and 20 dp. The caller's modifier comes first in the chain, so anything it sets, such as a
 * background, applies before fillMaxSize and the padding.
 */
package es.lorravio.momo.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.typographyAccent

/**
 * Centred notice: the image, the title and the content text, on the caller's background.
 */
@Composable
fun NeutralSignalNotification(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    @DrawableRes drawableResource: Int
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With contentDescription null the image is decorative for accessibility, and the two
        // texts carry the message.
        Image(
            painter = painterResource(id = drawableResource),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )
        Spacer(Modifier.height(30.dp))
        // Both texts use TextAlign.Center, so lines that wrap inside the 40 dp margins stay
        // centred.
        Text(
            text = title,
            color = Black,
            textAlign = TextAlign.Center,
            style = typographyAccent.headlineSmall
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = content,
            color = Black,
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )
    }
}
