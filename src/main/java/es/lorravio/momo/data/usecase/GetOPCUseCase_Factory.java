/*
 * Supplies GetOPCUseCase objects for dependency injection from two repositories, a
 * CardDetailRepository and a DeviceRepository; the constructor keeps one provider for each, get
 * resolves both, and newInstance passes them to the use case constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;

import javax.inject.Provider;

public final class GetOPCUseCase_Factory implements Factory<GetOPCUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Neither provider is called or null-checked here.
   */
  public GetOPCUseCase_Factory(Provider<CardDetailRepository> cardDetailRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public GetOPCUseCase get() {
    // Arguments evaluate left to right, so the card detail repository is requested before the
    // device repository, and a new use case results from every call.
    return newInstance(cardDetailRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static GetOPCUseCase_Factory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new GetOPCUseCase_Factory(cardDetailRepositoryProvider, deviceRepositoryProvider);
  }

  public static GetOPCUseCase newInstance(CardDetailRepository cardDetailRepository,
      DeviceRepository deviceRepository) {
    return new GetOPCUseCase(cardDetailRepository, deviceRepository);
  }
}
