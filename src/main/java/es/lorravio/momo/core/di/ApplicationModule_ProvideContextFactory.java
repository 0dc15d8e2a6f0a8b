/*
 * Factory that takes the Application from its provider on each get and passes it to
 * ApplicationModule.provideContext. The static provideContext lets a caller that already has an
 * application skip the provider.
 */
package es.lorravio.momo.core.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // A null returned by the module method throws here instead of being handed into the graph.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideContext(application));
  }
}
