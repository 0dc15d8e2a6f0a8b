/*
 * Backs a selector screen by loading a list of value and description pairs from a public fields
 * endpoint and tracking which pair is selected. getListOfCountries sets the loading flag, gets a
 * reCAPTCHA token through getRecaptchaToken, then runs the use case through the base class's
 * makeApiCall with that token. A successful response fills listOfCountries and preselects the
 * entry that matches the current value. Every outcome, whether success, API error or token
 * failure, clears the loading flag.
 */
package es.lorravio.momo.features.register.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction

import dagger.hilt.android.lifecycle.HiltViewModel

import es.lorravio.momo.R
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SelectorViewModel @Inject constructor(  val getAPIFieldsPublicUseCase: GetAPIFieldsPublicUseCase,
    private val context: Context,
    tokenRefreshUseCase: TokenRefreshUseCase,
    session: Session): BaseLoggedViewModel(tokenRefreshUseCase, session) {

    private val _listOfCountries = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val listOfCountries: StateFlow<List<Pair<String, String>>> = _listOfCountries

    /**
     * A pair of empty strings means nothing is selected, and it is also the fallback when no item
     * matches.
     */
    private val _selectedElement = MutableStateFlow<Pair<String, String>>(Pair("", ""))
    val selectedElement: StateFlow<Pair<String, String>> = _selectedElement

    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    fun uploadSelectedElement(value: Pair<String, String>) {
        _selectedElement.value = value
    }

    /**
     * key is passed straight to the use case, and currentValue picks which loaded item starts out
     * selected.
     */
    suspend fun getListOfCountries(key:String, currentValue: String){
        _isLoading.value = true
        getRecaptchaToken(
            onComplete = { token ->
                makeApiCall(
                    { getAPIFieldsPublicUseCase.execute(key, token) },
                    { response ->
                        val mappedList = response.lista.map {
                            // first holds valor and second holds descripcion, so selectedElement
                            // compares on valor.
                            Pair(it.valor, it.descripcion)
                        }
                        _listOfCountries.value = mappedList
                        _isLoading.value = false
                        // Only the item's value is lowercased. An item valued "ES" therefore
                        // matches currentValue "es" but not "ES".
                        _selectedElement.value = mappedList.firstOrNull {
                            it.first.lowercase() == currentValue
                        } ?: Pair("","")
                    },
                    { error ->
                        _isLoading.value = false
                    },
                    showLoading = true,
                    showError = false
                )
            },
            onError = {
                _isLoading.value = false
                handleApiError(
                    Exception("Datos no encontrados"),
                    showError = true,
                    genericError = "No se han podido obtener los datos",
                    R.drawable.ic_info_on
                )
            }
        )
    }
    suspend fun getRecaptchaToken(
        onComplete: (String) -> Unit,
        onError: () -> Unit
    ) {
        try {
            // A failed cast of context to Application throws here, and the catch below turns it
            // into onError.
            val recaptchaClient = Recaptcha.fetchClient(
                context as Application,
                "YOUR_RECAPTCHA_SITE_KEY"
            )
            val token = recaptchaClient.execute(RecaptchaAction.LOGIN)
            Log.d("Recaptcha", "Result: $token")
            // onComplete runs inside the try, so an exception thrown from the API-call setup also
            // ends in onError.
            onComplete(token.getOrNull().toString())
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
        }
    }
}
