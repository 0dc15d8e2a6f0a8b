/*
 * Shows a terms screen: a logo header, a web page with the terms, an acceptance checkbox and an
 * accept button. A loading view covers it until the page finishes loading. State flows one way
 * through three remembered flags. The web view's scroll-to-end callback enables the checkbox,
 * checking the box enables the button, and the button calls the caller's onAcceptClicked. The
 * page-finished callback clears the loading flag. In preview mode a grey placeholder replaces the
 * web view.
 */
package es.lorravio.momo.features.login.view.composables

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import es.lorravio.momo.R
import es.lorravio.momo.core.base.view.composable.FullScreenLoadingView
import es.lorravio.momo.features.login.view.ScrollableWebView
import es.lorravio.momo.ui.composables.UIElements
import es.lorravio.momo.ui.theme.Black
import es.lorravio.momo.ui.theme.GrayDark
import es.lorravio.momo.ui.theme.typography
import es.lorravio.momo.ui.theme.White

@Composable
fun TermsAndPolicyScreen(onAcceptClicked : () -> Unit, modifier: Modifier = Modifier) {

    // Once set, none of these flags is reset here. remember keeps them across recompositions only,
    // so if the screen leaves composition the user must scroll to the end again.
    var isTermsEnabled by remember { mutableStateOf(false) }
    var isTermsChecked by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(true) }


    Column(
        modifier = modifier
            .fillMaxSize()
            .background(White).padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //region Header
        HeaderComposable(Modifier.align(Alignment.CenterHorizontally).fillMaxWidth().padding(bottom = 10.dp))
        //endregion

        //region Web View
        Box(modifier = Modifier.weight(1f).fillMaxWidth().background(White), contentAlignment = Alignment.TopStart) {

            // The two lambdas write to the remembered state objects. They still update this screen
            // even though the AndroidView factory captures them only once.
            WebViewWithScrollEndListener(
                url = "https://legal.example/app/tyc-20241212.html",
                onScrolledToEnd = { isTermsEnabled = true },
                onLoadingEnd = { isLoading = false }
            )
        }
        //endregion

        Spacer(modifier = Modifier.height(20.dp))

        //region Check and Submit button
        CheckboxWithLabel(
            text = "He leído y acepto los términos y condiciones de uso",
            checked = isTermsChecked,
            enabled = isTermsEnabled,
            onCheckedChange = { isTermsChecked = it }
        )
        // The button depends only on isTermsChecked. The checkbox cannot be ticked until
        // isTermsEnabled is true, so accepting needs a scroll to the end, then a tick.
        Spacer(modifier = Modifier.height(50.dp))
        UIElements.CustomPrimaryButton(
            enabled = isTermsChecked,
            text = "Aceptar", modifier =  Modifier.height(49.dp).fillMaxWidth().align(Alignment.CenterHorizontally),
            onClick = onAcceptClicked
        )
        //endregion
    }

    //region Loading
    if(isLoading) {
        // This is emitted after the Column rather than inside it, so its placement depends on the
        // caller's parent. It stays up until onLoadingEnd runs, which never happens in preview.
        FullScreenLoadingView(1f)
    }
    //endregion
}

@Composable
fun WebViewWithScrollEndListener(
    url: String,
    onScrolledToEnd: () -> Unit,
    onLoadingEnd : () -> Unit,
    modifier: Modifier = Modifier
) {
    // Preview tooling cannot host a real WebView, so a static box stands in, and neither callback
    // is ever invoked.
    val isPreview = isInPreview()

    if (isPreview) {
        // Placeholder for preview mode
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.LightGray),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "WebView Placeholder", color = Color.Black)
        }
    } else {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Actual WebView logic for real devices
            AndroidView(
                factory = { context ->
                    ScrollableWebView(context).apply {
                        // The factory runs once per AndroidView instance. A later change to url
                        // does not reload the page, and scripts are allowed to run on the loaded
                        // page.
                        settings.javaScriptEnabled = true
                        loadUrl(url)

                        // Set up scroll end listener
                        setOnScrolledToEndListener(onScrolledToEnd)

                        // Replacing the client only to hook onPageFinished. If a page finishes
                        // more than once, onLoadingEnd just sets the same false again.
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                onLoadingEnd()
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun isInPreview(): Boolean {
    // LocalInspectionMode is true when rendered by tooling such as previews and false on a device.
    return LocalInspectionMode.current // Detects if the composable is in preview mode
}

@Composable
fun CheckboxWithLabel(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth().height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both state and handling come from the caller. Tapping only reports the new value through
        // onCheckedChange.
        UIElements.CustomCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            isEnabled = enabled
        )
        // The label greys out with the checkbox so that the disabled state reads at a glance.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = if (enabled) Black else GrayDark,
            style = typography.bodySmall
        )
    }
}

@Composable
fun HeaderComposable(modifier: Modifier = Modifier) {
    // The Spacer uses its own Modifier, so the caller's alignment and padding apply only to the
    // image. Both children land in the caller's Column.
    Spacer(modifier = Modifier.height(10.dp))
    Image(
        painter = painterResource(id = R.drawable.image_logo_mini_color),
        contentDescription = null, // Decorative purpose
        modifier = modifier.size(48.dp, 38.dp),
    )
}

@PreviewScreenSizes
@Composable
fun TermsAndPolicyScreenPreview(){

    // This preview shows the placeholder with the loading view still drawn, since isLoading never
    // turns false.
    TermsAndPolicyScreen(onAcceptClicked = {})
}
