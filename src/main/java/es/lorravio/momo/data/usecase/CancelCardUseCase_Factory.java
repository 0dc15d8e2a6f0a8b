/*
 * Creates CancelCardUseCase objects from two providers, one for BlockCardRepository and one for
 * DeviceRepository. Each get() call resolves both, block-card first, and forwards them to
 * newInstance, which calls the two-argument constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository;

import javax.inject.Provider;

public final class CancelCardUseCase_Factory implements Factory<CancelCardUseCase> {
  private final Provider<BlockCardRepository> blockCardRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public CancelCardUseCase_Factory(Provider<BlockCardRepository> blockCardRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.blockCardRepositoryProvider = blockCardRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public CancelCardUseCase get() {
    // Argument order must match the constructor: block-card repository first, device repository
    // second; if the first provider throws, the device repository is never requested.
    return newInstance(blockCardRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static CancelCardUseCase_Factory create(
      Provider<BlockCardRepository> blockCardRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new CancelCardUseCase_Factory(blockCardRepositoryProvider, deviceRepositoryProvider);
  }

  public static CancelCardUseCase newInstance(BlockCardRepository blockCardRepository,
      DeviceRepository deviceRepository) {
    return new CancelCardUseCase(blockCardRepository, deviceRepository);
  }
}
