/*
 * Creates a DoLogoutUseCase from a ProfileRepository, the type that
 * RepositoryModule_ProvideProfileRepositoryFactory in this package produces. The repository is
 * resolved from its provider in get().
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.profile.ProfileRepository;
import es.lorravio.momo.data.usecase.DoLogoutUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for DoLogoutUseCase with a single repository dependency, looked up on every
 * get().
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideDoLogoutUseCaseFactory implements Factory<DoLogoutUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UseCaseModule_ProvideDoLogoutUseCaseFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DoLogoutUseCase get() {
    // The ProfileRepository is fetched at call time; this factory does not hold on to it.
    return provideDoLogoutUseCase(profileRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDoLogoutUseCaseFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UseCaseModule_ProvideDoLogoutUseCaseFactory(profileRepositoryProvider);
  }

  public static DoLogoutUseCase provideDoLogoutUseCase(ProfileRepository profileRepository) {
    // checkNotNullFromProvides throws a NullPointerException if UseCaseModule returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDoLogoutUseCase(profileRepository));
  }
}
