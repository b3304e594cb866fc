/*
 * Builds HomeScreenViewModel objects for Dagger from seven providers. They cover booking,
 * favourite places, Context, session, error collection, rider lookup and refer-and-earn. The
 * constructor only stores the providers. Each get() resolves all seven and passes them to
 * newInstance, which calls the HomeScreenViewModel constructor. create() wraps the providers in a
 * new factory, and newInstance builds the ViewModel directly from supplied dependencies.
 */
package com.solvoza.user.feature.booking.viewModel;

import android.content.Context;

import com.solvoza.user.core.domain.BookingUseCase;
import com.solvoza.user.core.domain.FavPlacesUseCase;
import com.solvoza.user.core.domain.GetRiderUseCase;
import com.solvoza.user.core.domain.ReferAndEarnUseCase;
import com.solvoza.user.core.util.FeatureErrorCollector;
import com.solvoza.user.core.util.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  private final Provider<BookingUseCase> useCaseProvider;

  /**
   * Called favPlaceUseCase in newInstance, but it holds the FavPlacesUseCase binding.
   */
  private final Provider<FavPlacesUseCase> favPlaceUseCaseProvider;

  /**
   * The Context comes from whatever binding supplies Context and is forwarded unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FeatureErrorCollector> errorCollectorProvider;

  /**
   * This is the same GetRiderUseCase type that PermissionViewModel receives; here it is the sixth
   * constructor argument.
   */
  private final Provider<GetRiderUseCase> riderUseCaseProvider;

  private final Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider;

  public HomeScreenViewModel_Factory(Provider<BookingUseCase> useCaseProvider,
      Provider<FavPlacesUseCase> favPlaceUseCaseProvider, Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<GetRiderUseCase> riderUseCaseProvider,
      Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.favPlaceUseCaseProvider = favPlaceUseCaseProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.errorCollectorProvider = errorCollectorProvider;
    this.riderUseCaseProvider = riderUseCaseProvider;
    this.referAndEarnUseCaseProvider = referAndEarnUseCaseProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // The order here is use case, favourite places, context, session manager, error collector,
    // rider use case, refer-and-earn. The session manager comes before the error collector, unlike
    // the ConfirmRide factory. All seven types differ, so a wrong order fails to compile.
    return newInstance(useCaseProvider.get(), favPlaceUseCaseProvider.get(), contextProvider.get(), sessionManagerProvider.get(), errorCollectorProvider.get(), riderUseCaseProvider.get(), referAndEarnUseCaseProvider.get());
  }

  public static HomeScreenViewModel_Factory create(Provider<BookingUseCase> useCaseProvider,
      Provider<FavPlacesUseCase> favPlaceUseCaseProvider, Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FeatureErrorCollector> errorCollectorProvider,
      Provider<GetRiderUseCase> riderUseCaseProvider,
      Provider<ReferAndEarnUseCase> referAndEarnUseCaseProvider) {
    return new HomeScreenViewModel_Factory(useCaseProvider, favPlaceUseCaseProvider, contextProvider, sessionManagerProvider, errorCollectorProvider, riderUseCaseProvider, referAndEarnUseCaseProvider);
  }

  public static HomeScreenViewModel newInstance(BookingUseCase useCase,
      FavPlacesUseCase favPlaceUseCase, Context context, SessionManager sessionManager,
      FeatureErrorCollector errorCollector, GetRiderUseCase riderUseCase,
      ReferAndEarnUseCase referAndEarnUseCase) {
    return new HomeScreenViewModel(useCase, favPlaceUseCase, context, sessionManager, errorCollector, riderUseCase, referAndEarnUseCase);
  }
}
