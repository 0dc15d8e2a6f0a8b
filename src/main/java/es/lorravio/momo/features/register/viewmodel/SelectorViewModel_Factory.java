/*
 * Creates SelectorViewModel instances for Dagger from four dependencies: a
 * GetAPIFieldsPublicUseCase, an Android Context, a TokenRefreshUseCase and the Session. get
 * resolves each provider and passes the values to newInstance, which calls the view model's
 * constructor. create builds the factory from providers. newInstance lets callers construct the
 * view model from values they already hold.
 */
package es.lorravio.momo.features.register.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectorViewModel_Factory implements Factory<SelectorViewModel> {
  // Here the field-fetching use case comes first and TokenRefreshUseCase third, unlike the other
  // factories, which take TokenRefreshUseCase first. The order follows this view model's
  // constructor.
  private final Provider<GetAPIFieldsPublicUseCase> getAPIFieldsPublicUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public SelectorViewModel_Factory(
      Provider<GetAPIFieldsPublicUseCase> getAPIFieldsPublicUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.getAPIFieldsPublicUseCaseProvider = getAPIFieldsPublicUseCaseProvider;
    this.contextProvider = contextProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SelectorViewModel get() {
    // Providers are read left to right on every call, so each view model gets values from fresh
    // provider calls. An exception from any provider stops construction.
    return newInstance(getAPIFieldsPublicUseCaseProvider.get(), contextProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static SelectorViewModel_Factory create(
      Provider<GetAPIFieldsPublicUseCase> getAPIFieldsPublicUseCaseProvider,
      Provider<Context> contextProvider, Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new SelectorViewModel_Factory(getAPIFieldsPublicUseCaseProvider, contextProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  public static SelectorViewModel newInstance(
      GetAPIFieldsPublicUseCase getAPIFieldsPublicUseCase, Context context,
      TokenRefreshUseCase tokenRefreshUseCase, Session session) {
    return new SelectorViewModel(getAPIFieldsPublicUseCase, context, tokenRefreshUseCase, session);
  }
}
