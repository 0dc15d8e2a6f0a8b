/*
 * Provides a RecoverPasswordRepository that depends only on an ApiService. The ApiService is
 * fetched from its provider when get() runs and passed to RepositoryModule's
 * provideRecoverPasswordRepository.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

/**
 * Factory with a single dependency; unlike most repository factories in this package, it needs no
 * Context or Session.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideRecoverPasswordRepositoryFactory implements Factory<RecoverPasswordRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideRecoverPasswordRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecoverPasswordRepository get() {
    // Resolves the ApiService on every call, since nothing is cached here.
    return provideRecoverPasswordRepository(apiServiceProvider.get());
  }

  public static RepositoryModule_ProvideRecoverPasswordRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideRecoverPasswordRepositoryFactory(apiServiceProvider);
  }

  public static RecoverPasswordRepository provideRecoverPasswordRepository(
      ApiService apiService) {
    // A null result from the module triggers a NullPointerException from checkNotNullFromProvides
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecoverPasswordRepository(apiService));
  }
}
