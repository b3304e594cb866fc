/*
 * Builds FavouritesViewModel instances from six injected providers. The constructor and the static
 * create both only store the providers and call none of them. Each get() pulls one value from
 * every provider and passes the six values to newInstance, which is the only place the view model
 * constructor is called. Because the factory keeps no instances of its own, whether two view
 * models share a Context, Geocoder or session object depends on how each provider is scoped.
 */
package com.solvoza.user.dev.viewModel;

import android.content.Context;
import android.location.Geocoder;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.domain.FavPlacesUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  // Stored unresolved; a null provider passed in here is only noticed when get() dereferences it
  // and throws NullPointerException.
  private final Provider<Context> contextProvider;

  private final Provider<FavPlacesUseCase> useCaseProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Geocoder> geocoderProvider;

  public FavouritesViewModel_Factory(Provider<Context> contextProvider,
      Provider<FavPlacesUseCase> useCaseProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Geocoder> geocoderProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Providers are called left to right in constructor order, so if one throws, the later ones
    // are never asked and no view model is built.
    return newInstance(contextProvider.get(), useCaseProvider.get(), bookingUseCaseProvider.get(), errorCollectorProvider.get(), sessionManagerProvider.get(), geocoderProvider.get());
  }

  public static FavouritesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FavPlacesUseCase> useCaseProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Geocoder> geocoderProvider) {
    return new FavouritesViewModel_Factory(contextProvider, useCaseProvider, bookingUseCaseProvider, errorCollectorProvider, sessionManagerProvider, geocoderProvider);
  }

  // Lets a caller that already holds the six dependencies skip the providers. All six parameter
  // types differ, so swapping two arguments here or in the FavouritesViewModel constructor fails
  // to compile.
  public static FavouritesViewModel newInstance(Context context, FavPlacesUseCase fpuc,
      BookingUseCase buc, FeatureErrorCollector errorCollector, SessionManager sessionManager,
      Geocoder geocoder) {
    return new FavouritesViewModel(context, fpuc, buc, errorCollector, sessionManager, geocoder);
  }
}
