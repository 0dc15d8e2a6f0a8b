/*
 * Declares the Hilt component tree for the application. SingletonC is the root, with
 * ActivityRetainedC and ServiceC as its children; ActivityC and ViewModelC are children of
 * ActivityRetainedC, FragmentC and ViewC are children of ActivityC, and ViewWithFragmentC is the
 * child of FragmentC. A parent reaches a child only through a small builder module in its own
 * module list, which names the subcomponent and binds its Builder to the generic Hilt builder type
 * that Hilt's component managers request. Bindings flow downward, so the application, network,
 * repository and device modules in the root are visible at every level, while a module attached
 * lower is seen only at that level and below. Android classes get their fields through the
 * GeneratedInjector interfaces each component implements, and Dagger turns each of those
 * interfaces into an inject method.
 */
package es.lorravio.momo;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import es.lorravio.momo.core.base.view.BaseActivity_GeneratedInjector;
import es.lorravio.momo.core.base.view.BaseLoggedActivity_GeneratedInjector;
import es.lorravio.momo.core.base.view.MyFirebaseMessagingService_GeneratedInjector;
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel_HiltModules;
import es.lorravio.momo.core.base.viewmodel.BaseViewModel_HiltModules;
import es.lorravio.momo.core.di.ApplicationModule;
import es.lorravio.momo.core.di.DeviceModule;
import es.lorravio.momo.core.di.NetworkModule;
import es.lorravio.momo.core.di.RepositoryModule;
import es.lorravio.momo.core.di.UseCaseModule;
import es.lorravio.momo.features.accounts.view.AccountsActivity_GeneratedInjector;
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel_HiltModules;
import es.lorravio.momo.features.beneficiaries.view.BeneficiaryActivity_GeneratedInjector;
import es.lorravio.momo.features.blockcard.view.BlockCardActivity_GeneratedInjector;
import es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel_HiltModules;
import es.lorravio.momo.features.cards.view.CardsActivity_GeneratedInjector;
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel_HiltModules;
import es.lorravio.momo.features.changepassword.view.ChangePasswordActivity_GeneratedInjector;
import es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel_HiltModules;
import es.lorravio.momo.features.changepin.view.ChangePinActivity_GeneratedInjector;
import es.lorravio.momo.features.changepin.viewmodel.ChangePinViewModel_HiltModules;
import es.lorravio.momo.features.contact.view.ContactActivity_GeneratedInjector;
import es.lorravio.momo.features.contact.viewmodel.ContactViewModel_HiltModules;
import es.lorravio.momo.features.createcard.view.CreateAccountActivity_GeneratedInjector;
import es.lorravio.momo.features.createcard.view.CreateCardActivity_GeneratedInjector;
import es.lorravio.momo.features.createcard.view.SignActivity_GeneratedInjector;
import es.lorravio.momo.features.customercancellation.view.CustomerCancellationActivity_GeneratedInjector;
import es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel_HiltModules;
import es.lorravio.momo.features.documentsKYC.view.DocumentsKYCActivity_GeneratedInjector;
import es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel_HiltModules;
import es.lorravio.momo.features.editcustomer.view.EditAddressActivity_GeneratedInjector;
import es.lorravio.momo.features.editcustomer.view.EditEmailActivity_GeneratedInjector;
import es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel_HiltModules;
import es.lorravio.momo.features.faqs.view.FaqsActivity_GeneratedInjector;
import es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel_HiltModules;
import es.lorravio.momo.features.home.view.HomeActivity_GeneratedInjector;
import es.lorravio.momo.features.home.viewmodel.HomeViewModel_HiltModules;
import es.lorravio.momo.features.language.view.LanguageActivity_GeneratedInjector;
import es.lorravio.momo.features.language.viewmodel.LanguageViewModel_HiltModules;
import es.lorravio.momo.features.legalinfo.view.LegalInfoActivity_GeneratedInjector;
import es.lorravio.momo.features.legalinfo.viewmodel.LegalInfoViewModel_HiltModules;
import es.lorravio.momo.features.login.view.LoginActivity_GeneratedInjector;
import es.lorravio.momo.features.login.viewmodel.LoginViewModel_HiltModules;
import es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel_HiltModules;
import es.lorravio.momo.features.notifications.view.NotificacionesActivity_GeneratedInjector;
import es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel_HiltModules;
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel_HiltModules;
import es.lorravio.momo.features.register.viewmodel.SelectorViewModel_HiltModules;
import es.lorravio.momo.features.transfers.view.TransferActivity_GeneratedInjector;
import es.lorravio.momo.features.transfers.viewmodel.TransferViewModel_HiltModules;

import javax.inject.Singleton;

public final class SefideApplication_HiltComponents {
  /**
   * Only a holder for the nested component and module types; the private constructor keeps it from
   * being instantiated.
   */
  private SefideApplication_HiltComponents() {
  }

  /**
   * Innermost level, for views created inside a fragment. It lists no modules, so it resolves only
   * bindings inherited from FragmentC and the levels above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends Hilt's generic view-with-fragment builder so that ViewWithFragmentCBuilderModule can
     * bind the generic type to this one; Hilt passes the view in through this builder before
     * calling build.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component. Its single module installs ViewWithFragmentC, and the
   * ViewWithFragmentComponentBuilderEntryPoint lets Hilt's view manager fetch that builder from a
   * fragment's component. FragmentEntryPoint exposes the default view model factory used for
   * fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC lists, so each
     * fragment's component is created from its activity's component.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. Like ViewWithFragmentC, it adds no
   * modules of its own and resolves everything from ActivityC upward.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Graph in which view models are built. Each BindsModule here pairs with a KeyModule of the same
   * view model in ActivityRetainedC, and both lists name the same twenty-one view models, so a new
   * view model needs an entry in both. UseCaseModule is attached only here, and ViewModelC has no
   * child components. Bindings declared only in that module can therefore reach view models but
   * not activities, fragments, views or services.
   */
  @Subcomponent(
      modules = {
          AccountsViewModel_HiltModules.BindsModule.class,
          BaseLoggedViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          BlockCardViewModel_HiltModules.BindsModule.class,
          CardsViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangePinViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          CustomerCancellationViewModel_HiltModules.BindsModule.class,
          DocumentsViewModel_HiltModules.BindsModule.class,
          FaqsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LegalInfoViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificacionesViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RecoverPasswordViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SelectorViewModel_HiltModules.BindsModule.class,
          TransferViewModel_HiltModules.BindsModule.class,
          UseCaseModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC. Each
    // view model graph is a child of the retained component and sees its bindings, including the
    // lifecycle and saved-state modules.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. Its two builder modules install FragmentC and ViewC, and the matching
   * builder entry points let Hilt's fragment and view managers reach those builders from an
   * activity's component. Each listed GeneratedInjector interface adds an inject method for one
   * activity class, so injecting an activity's fields depends on its interface being present in
   * this list.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      BaseActivity_GeneratedInjector,
      BaseLoggedActivity_GeneratedInjector,
      AccountsActivity_GeneratedInjector,
      BeneficiaryActivity_GeneratedInjector,
      BlockCardActivity_GeneratedInjector,
      CardsActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      ChangePinActivity_GeneratedInjector,
      ContactActivity_GeneratedInjector,
      CreateAccountActivity_GeneratedInjector,
      CreateCardActivity_GeneratedInjector,
      SignActivity_GeneratedInjector,
      CustomerCancellationActivity_GeneratedInjector,
      DocumentsKYCActivity_GeneratedInjector,
      EditAddressActivity_GeneratedInjector,
      EditEmailActivity_GeneratedInjector,
      FaqsActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      LegalInfoActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      NotificacionesActivity_GeneratedInjector,
      TransferActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule in ActivityRetainedC. Each
    // activity component is therefore created as a child of the retained component, which Hilt
    // keeps across configuration changes while this one is rebuilt with each activity instance.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component retained across an activity's configuration changes, and parent of both ActivityC
   * and ViewModelC. It holds each view model's KeyModule, which supplies the key set that the
   * activity-side factory checks to decide whether a requested class is a Hilt view model. It also
   * holds Hilt's lifecycle and saved-state modules.
   */
  @Subcomponent(
      modules = {
          AccountsViewModel_HiltModules.KeyModule.class,
          BaseLoggedViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          BlockCardViewModel_HiltModules.KeyModule.class,
          CardsViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangePinViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          CustomerCancellationViewModel_HiltModules.KeyModule.class,
          DocumentsViewModel_HiltModules.KeyModule.class,
          FaqsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LegalInfoViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificacionesViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RecoverPasswordViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SelectorViewModel_HiltModules.KeyModule.class,
          TransferViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in the root, so Hilt's retained component manager
    // can request it through the builder entry point on SingletonC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services. It has no modules, so the messaging service it injects through
   * MyFirebaseMessagingService_GeneratedInjector can receive only bindings from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      MyFirebaseMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DeviceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      SefideApplication_GeneratedInjector {
  }

  /**
   * Declares ViewWithFragmentC as a child of the component that lists this module, here FragmentC,
   * and binds its Builder to the generic type that Hilt requests. The builder modules below follow
   * the same pattern for their own subcomponents.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Also listed by ActivityC, so ViewC and FragmentC are siblings and ViewC cannot see bindings
     * that exist only in fragment scope.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC rather than ActivityC. ViewModelC is therefore a sibling of
   * ActivityC and cannot resolve activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by SingletonC as well, so services sit beside the retained components and not beneath
   * any activity.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
