/*
 * Builds ProfileViewModel instances from six providers: the address, email and cancel-email
 * modification use cases, the public and private API fields use case, the token refresh use case
 * and the Session. The providers are stored once at construction. Each get() pulls one value from
 * every provider and hands them to newInstance, which calls the ProfileViewModel constructor.
 * create is a static alternative to the constructor, and newInstance lets a caller that already
 * holds the six dependencies skip the providers.
 */
package es.lorravio.momo.features.editcustomer.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.CancelModifyCustomerEmailUseCase;
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicAndPrivateUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerAddressUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerEmailUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Providers are held rather than their values, so every get() asks them again; whether that
   * returns a shared or a new object depends on each provider.
   */
  private final Provider<ModifyCustomerAddressUseCase> modifyCustomerAddressUseCaseProvider;

  private final Provider<ModifyCustomerEmailUseCase> modifyCustomerEmailUseCaseProvider;

  private final Provider<CancelModifyCustomerEmailUseCase> cancelModifyCustomerEmailUseCaseProvider;

  private final Provider<GetAPIFieldsPublicAndPrivateUseCase> getAPIFieldsPublicAndPrivateUseCaseProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * No null checks happen here; a null provider fails only when get() dereferences it.
   */
  public ProfileViewModel_Factory(
      Provider<ModifyCustomerAddressUseCase> modifyCustomerAddressUseCaseProvider,
      Provider<ModifyCustomerEmailUseCase> modifyCustomerEmailUseCaseProvider,
      Provider<CancelModifyCustomerEmailUseCase> cancelModifyCustomerEmailUseCaseProvider,
      Provider<GetAPIFieldsPublicAndPrivateUseCase> getAPIFieldsPublicAndPrivateUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.modifyCustomerAddressUseCaseProvider = modifyCustomerAddressUseCaseProvider;
    this.modifyCustomerEmailUseCaseProvider = modifyCustomerEmailUseCaseProvider;
    this.cancelModifyCustomerEmailUseCaseProvider = cancelModifyCustomerEmailUseCaseProvider;
    this.getAPIFieldsPublicAndPrivateUseCaseProvider = getAPIFieldsPublicAndPrivateUseCaseProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are read in constructor-argument order; two calls to get() mean twelve provider
    // lookups and two separate ProfileViewModel objects.
    return newInstance(modifyCustomerAddressUseCaseProvider.get(), modifyCustomerEmailUseCaseProvider.get(), cancelModifyCustomerEmailUseCaseProvider.get(), getAPIFieldsPublicAndPrivateUseCaseProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Only wraps the six providers; nothing is resolved until get() is called.
   */
  public static ProfileViewModel_Factory create(
      Provider<ModifyCustomerAddressUseCase> modifyCustomerAddressUseCaseProvider,
      Provider<ModifyCustomerEmailUseCase> modifyCustomerEmailUseCaseProvider,
      Provider<CancelModifyCustomerEmailUseCase> cancelModifyCustomerEmailUseCaseProvider,
      Provider<GetAPIFieldsPublicAndPrivateUseCase> getAPIFieldsPublicAndPrivateUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new ProfileViewModel_Factory(modifyCustomerAddressUseCaseProvider, modifyCustomerEmailUseCaseProvider, cancelModifyCustomerEmailUseCaseProvider, getAPIFieldsPublicAndPrivateUseCaseProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller decides where each of the six dependencies
   * comes from.
   */
  public static ProfileViewModel newInstance(
      ModifyCustomerAddressUseCase modifyCustomerAddressUseCase,
      ModifyCustomerEmailUseCase modifyCustomerEmailUseCase,
      CancelModifyCustomerEmailUseCase cancelModifyCustomerEmailUseCase,
      GetAPIFieldsPublicAndPrivateUseCase getAPIFieldsPublicAndPrivateUseCase,
      TokenRefreshUseCase tokenRefreshUseCase, Session session) {
    return new ProfileViewModel(modifyCustomerAddressUseCase, modifyCustomerEmailUseCase, cancelModifyCustomerEmailUseCase, getAPIFieldsPublicAndPrivateUseCase, tokenRefreshUseCase, session);
  }
}
