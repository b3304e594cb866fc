/*
 * Dagger factory that supplies the BookingViewModel key string. get() delegates to the static
 * provide(), which calls KeyModule.provide() and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null key throws instead of being injected.
 */
package com.solvoza.user.feature.booking.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BookingViewModel key string from BookingViewModel_HiltModules.KeyModule.
 * Stateless, so a single instance is reused for every request.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create() call, when the JVM initialises InstanceHolder, and shared after
     * that.
     */
    private static final BookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
