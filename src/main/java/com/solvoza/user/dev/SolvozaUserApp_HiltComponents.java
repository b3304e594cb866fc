/*
 * Sets up the dependency-injection component tree for the app: a singleton root component and its
 * child components, each listing the modules whose bindings it holds and the injectors or entry
 * points it exposes. The builder modules at the end link each child to its parent, because a
 * component that installs a builder module gains that child. The tree runs from the root to the
 * service and activity-retained components, from activity-retained to activity and view model,
 * from activity to fragment and view, and from fragment to view-with-fragment. A child can use
 * every binding of its ancestors, but a parent cannot use a child's bindings, so the component a
 * module is listed in decides which objects can receive what it provides. The only scopes declared
 * here are singleton on the root and activity-retained on its retained child.
 */
package com.solvoza.user.dev;

import com.solvoza.user.core.data.di.AuthModuleProvider;
import com.solvoza.user.core.data.di.BookingModule;
import com.solvoza.user.core.data.di.FavPlacesModule;
import com.solvoza.user.core.data.di.ProfileModule;
import com.solvoza.user.core.data.di.ReferAndEarnModule;
import com.solvoza.user.core.data.di.RidesModule;
import com.solvoza.user.core.data.di.SOSModule;
import com.solvoza.user.core.data.di.TicketsModule;
import com.solvoza.user.core.domain.di.BookingUseCaseBinder;
import com.solvoza.user.core.domain.di.FavPlacesUseCaseBinder;
import com.solvoza.user.core.domain.di.GetRideUseCaseBinder;
import com.solvoza.user.core.domain.di.GetRiderUseCaseBinder;
import com.solvoza.user.core.domain.di.MyTicketsUseCaseBinder;
import com.solvoza.user.core.domain.di.ReferAndEarnUseCaseBinder;
import com.solvoza.user.core.domain.di.SOSUseCaseBinder;
import com.solvoza.user.core.network.di.AuthApiModule;
import com.solvoza.user.core.network.di.BookingApiModule;
import com.solvoza.user.core.network.di.FavPlacesApiModule;
import com.solvoza.user.core.network.di.NetworkModule;
import com.solvoza.user.core.network.di.NetworkMonitorBinder;
import com.solvoza.user.core.network.di.ProfileApiModule;
import com.solvoza.user.core.network.di.ReferAndEarnApiModule;
import com.solvoza.user.core.network.di.RidesApiModule;
import com.solvoza.user.core.network.di.SOSApiModule;
import com.solvoza.user.core.network.di.TicketsApiModule;
import com.solvoza.user.core.util.di.ErrorModule;
import com.solvoza.user.core.util.di.PrefsModule;
import com.solvoza.user.core.util.di.SessionManagerModule;
import com.solvoza.user.core.util.di.UserDataModule;
import com.solvoza.user.dev.viewModel.FavouritesViewModel_HiltModules;
import com.solvoza.user.dev.viewModel.OnboardingViewModel_HiltModules;
import com.solvoza.user.dev.viewModel.SolvoZaViewModel_HiltModules;
import com.solvoza.user.dev.viewModel.SplashViewModel_HiltModules;
import com.solvoza.user.feature.auth.viewModel.AuthViewModel_HiltModules;
import com.solvoza.user.feature.auth.viewModel.PermissionViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.BookingViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.FaqViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.RideCompletedViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.SupportScreenViewModel_HiltModules;
import com.solvoza.user.feature.booking.viewModel.WebViewPaymentViewModel_HiltModules;
import com.solvoza.user.feature.profile.FareEstimationViewModel_HiltModules;
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel_HiltModules;
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel_HiltModules;
import com.solvoza.user.feature.profile.viewModels.ReferAndEarnViewModel_HiltModules;
import com.solvoza.user.feature.profile.viewModels.ReferTransationHIstoryViewModel_HiltModules;
import com.solvoza.user.feature.triphistory.TripHistoryViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested components and builder modules; the outer class has no state or behavior.
 * ActivityC implements the injectors for the login, main and splash activities, so an activity
 * that needs field injection must have its injector added there. Each ViewModel appears twice: its
 * KeyModule is in ActivityRetainedC and its BindsModule is in ViewModelC, and the two lists name
 * the same 21 ViewModels. Two SupportScreenViewModel module holders come from different packages,
 * so one is written with its full package name because both cannot be imported under the same
 * simple name. Modules listed only in ViewModelC, such as the profile, rides and booking API and
 * data modules, cannot be injected into activities or singletons.
 */
public final class SolvozaUserApp_HiltComponents {
  /**
   * Private, so the holder is never instantiated and only its nested types are used.
   */
  private SolvozaUserApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AuthApiModule.class,
          ErrorModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          NetworkMonitorBinder.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PrefsModule.class,
          ReferAndEarnApiModule.class,
          SOSApiModule.class,
          SessionManagerModule.class,
          UserDataModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SolvozaUserApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * A builder of {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          BookingViewModel_HiltModules.KeyModule.class,
          ConfirmRideScreenViewModel_HiltModules.KeyModule.class,
          CouponScreenViewModel_HiltModules.KeyModule.class,
          FaqViewModel_HiltModules.KeyModule.class,
          FareEstimationViewModel_HiltModules.KeyModule.class,
          FavouritesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          SolvoZaViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReferAndEarnViewModel_HiltModules.KeyModule.class,
          ReferTransationHIstoryViewModel_HiltModules.KeyModule.class,
          RideCompletedViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SupportScreenViewModel_HiltModules.KeyModule.class,
          com.solvoza.user.feature.profile.viewModels.SupportScreenViewModel_HiltModules.KeyModule.class,
          TripHistoryViewModel_HiltModules.KeyModule.class,
          WebViewPaymentViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
      }
  )
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment and its view.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A builder of {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A builder of {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view model.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          BookingViewModel_HiltModules.BindsModule.class,
          ConfirmRideScreenViewModel_HiltModules.BindsModule.class,
          CouponScreenViewModel_HiltModules.BindsModule.class,
          FaqViewModel_HiltModules.BindsModule.class,
          FareEstimationViewModel_HiltModules.BindsModule.class,
          FavouritesViewModel_HiltModules.BindsModule.class,
          FavPlacesModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          SolvoZaViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReferAndEarnViewModel_HiltModules.BindsModule.class,
          ReferTransationHIstoryViewModel_HiltModules.BindsModule.class,
          RideCompletedViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SupportScreenViewModel_HiltModules.BindsModule.class,
          com.solvoza.user.feature.profile.viewModels.SupportScreenViewModel_HiltModules.BindsModule.class,
          TripHistoryViewModel_HiltModules.BindsModule.class,
          WebViewPaymentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ProfileApiModule.class,
          RidesApiModule.class,
          FavPlacesApiModule.class,
          BookingApiModule.class,
          ProfileModule.class,
          BookingModule.class,
          ReferAndEarnModule.class,
          SOSModule.class,
          ReferAndEarnUseCaseBinder.class,
          FavPlacesUseCaseBinder.class,
          SOSUseCaseBinder.class,
          GetRideUseCaseBinder.class,
          BookingUseCaseBinder.class,
          TicketsModule.class,
          RidesModule.class,
          GetRiderUseCaseBinder.class,
          MyTicketsUseCaseBinder.class,
          TicketsApiModule.class,
          AuthModuleProvider.class,
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A builder of {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * SingletonC installs this module, which makes the service component a direct child of the root
   * so services can reach every singleton binding.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Supplies ServiceC's own builder wherever the library's service builder interface is
     * requested, so the service component manager can build a ServiceC without naming this class.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC installs this module, so retained components hang directly off the root.
   * SingletonC's builder entry point exposes the retained builder, which lets one retained
   * component be created for each activity.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete ActivityRetainedC builder to the library interface that the root's entry
     * point returns. Without this binding that entry point would have nothing to provide.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so each activity component sits under a retained
   * component and can use retained-scoped objects, ViewModel keys and singletons.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * The activity component manager gets this builder through ActivityRetainedC's entry point and
     * uses it to create an ActivityC for each activity.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, so fragment components can reach activity bindings as well as
   * everything above them.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentC's builder is returned through ActivityC's fragment-builder entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * This is FragmentC's only module, so view-with-fragment components exist only under a fragment
   * component and inherit that fragment's bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's view-with-fragment builder entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module rather than FragmentC, so plain view components hang off the
   * activity and cannot see any fragment-level bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Reached through ActivityC's view-component builder entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module rather than ActivityC, so view-model components are
   * children of the retained component. The data, domain and network modules in ViewModelC can
   * therefore use singleton and retained bindings, but nothing from an activity component.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * The view-model factory wiring requests this builder through the library interface and
     * creates a ViewModelC with it.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
