/*
 * Produces ViewPINUseCase instances for dependency injection by resolving a CardDetailRepository
 * from its provider on each get and building the use case through newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;

import javax.inject.Provider;

public final class ViewPINUseCase_Factory implements Factory<ViewPINUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  public ViewPINUseCase_Factory(Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
  }

  @Override
  public ViewPINUseCase get() {
    return newInstance(cardDetailRepositoryProvider.get());
  }

  public static ViewPINUseCase_Factory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    return new ViewPINUseCase_Factory(cardDetailRepositoryProvider);
  }

  /**
   * Static so callers holding a CardDetailRepository can construct the use case directly without a
   * provider.
   */
  public static ViewPINUseCase newInstance(CardDetailRepository cardDetailRepository) {
    return new ViewPINUseCase(cardDetailRepository);
  }
}
