/*
 * Builds the app-wide networking stack for Hilt: one OkHttpClient with logging, auth and network
 * interceptors and fixed timeouts, shared by two Retrofit services, one for OAuth and one for the
 * main API. Each service converts JSON with Gson and adapts calls through the coroutine call
 * adapter. All providers are singletons, so every injection receives the same client and services
 * for the life of the app.
 */
package es.lorravio.momo.core.di

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.network.interceptor.AuthInterceptor
import es.lorravio.momo.core.network.interceptor.NetworkInterceptor
import es.lorravio.momo.data.source.remote.ApiService
import es.lorravio.momo.data.source.remote.OauthApiService
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The system property momo.backend.url, when set, points both services at another server (the
     * backend replacement in stubs/backend); without it the URLs stay as written.
     *
     * Both Retrofit services share the single OkHttpClient, so OAuth calls also pass through the
     * auth and network interceptors.
     */
    @Singleton
    @Provides
    fun provideOauthService(okHttpClient: OkHttpClient): OauthApiService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("momo.backend.url") ?: "https://oauth2.wallet.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(OauthApiService::class.java)


    /**
     * Uses the same property fallback as provideOauthService, so when the property is set both
     * services talk to one host. Any value given must end in "/", because Retrofit's baseUrl
     * rejects a URL without the trailing slash and build() would fail.
     */
    @Singleton
    @Provides
    fun provideApiService(okHttpClient: OkHttpClient): ApiService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("momo.backend.url") ?: "https://app.wallet.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiService::class.java)

    @Singleton
    @Provides
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthInterceptor,
        networkInterceptor: NetworkInterceptor
    ): OkHttpClient {

        // Application interceptors run in the order added, so logging sees each request before the
        // auth and network interceptors act on it, and each response after them. A callTimeout of
        // 0 disables the whole-call limit, leaving connect, read and write each capped at 60
        // seconds.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(networkInterceptor)
            .callTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Headers and bodies carry credentials and tokens, so only request lines are logged
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

    @Singleton
    @Provides
    fun provideAuthInterceptor(
        session: Session,
        @ApplicationContext context: Context
    ): Interceptor = (AuthInterceptor(session, context))

    /**
     * A single NetworkInterceptor instance serves every call made through the shared client.
     */
    @Singleton
    @Provides
    fun provideNetworkInterceptor(): NetworkInterceptor = NetworkInterceptor()
}
