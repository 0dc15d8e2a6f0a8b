/*
 * Builds SendVerificationEmailUseCase objects for dependency injection; the stored
 * RegisterRepository provider is queried on each get and its result is handed to the constructor
 * through newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.register.RegisterRepository;

import javax.inject.Provider;

public final class SendVerificationEmailUseCase_Factory implements Factory<SendVerificationEmailUseCase> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  public SendVerificationEmailUseCase_Factory(
      Provider<RegisterRepository> registerRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public SendVerificationEmailUseCase get() {
    // Each call constructs a fresh use case; whether the repository inside is shared between them
    // depends on the provider given to this factory.
    return newInstance(registerRepositoryProvider.get());
  }

  public static SendVerificationEmailUseCase_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider) {
    return new SendVerificationEmailUseCase_Factory(registerRepositoryProvider);
  }

  public static SendVerificationEmailUseCase newInstance(RegisterRepository registerRepository) {
    return new SendVerificationEmailUseCase(registerRepository);
  }
}
