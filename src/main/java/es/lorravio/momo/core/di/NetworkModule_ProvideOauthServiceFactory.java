/*
 * Supplies the OauthApiService that NetworkModule builds from an OkHttpClient, which is fetched
 * from its provider on each get.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.source.remote.OauthApiService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOauthServiceFactory implements Factory<OauthApiService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideOauthServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OauthApiService get() {
    return provideOauthService(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideOauthServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideOauthServiceFactory(okHttpClientProvider);
  }

  public static OauthApiService provideOauthService(OkHttpClient okHttpClient) {
    // Null-checks the module's result, so a failed build shows up here as an exception and not
    // later as a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOauthService(okHttpClient));
  }
}
