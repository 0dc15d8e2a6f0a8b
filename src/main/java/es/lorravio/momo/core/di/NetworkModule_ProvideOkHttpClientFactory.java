/*
 * Assembles the OkHttpClient through NetworkModule from three interceptors: HTTP logging, auth and
 * network. get pulls each one from its own provider and hands all three to provideOkHttpClient,
 * which delegates to the module and null-checks the client. An OkHttpClient is also the input that
 * NetworkModule_ProvideOauthServiceFactory consumes.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.network.interceptor.AuthInterceptor;
import es.lorravio.momo.core.network.interceptor.NetworkInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked in argument order: logging, then auth, then network. The order of the
    // interceptors inside the built client is set by the module, not by this call.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), authInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider, authInterceptorProvider, networkInterceptorProvider);
  }

  /**
   * Static form for callers that already hold all three interceptors; a null client from the
   * module throws.
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
      AuthInterceptor authInterceptor, NetworkInterceptor networkInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, authInterceptor, networkInterceptor));
  }
}
