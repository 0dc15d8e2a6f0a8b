// Stand-in for reCAPTCHA Enterprise's Recaptcha (com.google.android.recaptcha), which no registry here serves.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient = RecaptchaClient(siteKey)
}
