package es.lorravio.momo.core.network.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes each request on unchanged. Without a network the call fails with an IOException
 * (UnknownHostException, ConnectException, SocketTimeoutException), which reaches the caller as is;
 * BaseViewModel.handleApiError turns it into the no-network screen.
 */
class NetworkInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
