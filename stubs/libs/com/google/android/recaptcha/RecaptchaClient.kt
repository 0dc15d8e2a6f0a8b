// Stand-in for reCAPTCHA Enterprise's RecaptchaClient: returns a token string for each action.
package com.google.android.recaptcha

class RecaptchaClient internal constructor(val siteKey: String) {
    suspend fun execute(action: RecaptchaAction): Result<String> =
        Result.success("stand-in-recaptcha-token-${action.action}")
}
