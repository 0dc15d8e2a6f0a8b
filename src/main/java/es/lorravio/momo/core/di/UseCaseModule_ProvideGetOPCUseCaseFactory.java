/*
 * Creates GetOPCUseCase from two dependencies, a CardDetailRepository and a DeviceRepository, each
 * taken from its own provider and passed to UseCaseModule.INSTANCE. The constructor only stores
 * the providers, and resolution waits until get().
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.usecase.GetOPCUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetOPCUseCaseFactory implements Factory<GetOPCUseCase> {
  private final Provider<CardDetailRepository> cardsRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UseCaseModule_ProvideGetOPCUseCaseFactory(
      Provider<CardDetailRepository> cardsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public GetOPCUseCase get() {
    // Java evaluates arguments left to right, so the card repository provider is resolved before
    // the device one. Swapping them would change which dependency is obtained first.
    return provideGetOPCUseCase(cardsRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetOPCUseCaseFactory create(
      Provider<CardDetailRepository> cardsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UseCaseModule_ProvideGetOPCUseCaseFactory(cardsRepositoryProvider, deviceRepositoryProvider);
  }

  public static GetOPCUseCase provideGetOPCUseCase(CardDetailRepository cardsRepository,
      DeviceRepository deviceRepository) {
    // Argument order must match the module method, with the card repository first and the device
    // repository second. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetOPCUseCase(cardsRepository, deviceRepository));
  }
}
