/*
 * Produces a BookingFlowApi for injection by taking a Retrofit from its provider and handing it to
 * BookingApiModule.providesLoginApi. The factory keeps no instance between calls, so each get()
 * repeats both the provider lookup and the module call.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.network.services.BookingFlowApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BookingApiModule_ProvidesLoginApiFactory implements Factory<BookingFlowApi> {
  private final BookingApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BookingApiModule_ProvidesLoginApiFactory(BookingApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingFlowApi get() {
    return providesLoginApi(module, retrofitProvider.get());
  }

  public static BookingApiModule_ProvidesLoginApiFactory create(BookingApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BookingApiModule_ProvidesLoginApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers with a module and a Retrofit in hand; if the module
   * returns null, this fails with NullPointerException rather than passing null on.
   */
  public static BookingFlowApi providesLoginApi(BookingApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApi(retrofit));
  }
}
