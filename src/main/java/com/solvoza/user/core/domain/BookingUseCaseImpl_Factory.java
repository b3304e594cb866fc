/*
 * Assembles BookingUseCaseImpl from a BookingRepo and a GetCabNearByTransformer, each held behind
 * a provider. get() resolves both and passes them to newInstance in constructor order. Which
 * objects arrive depends on the providers given to create().
 */
package com.solvoza.user.core.domain;

import com.solvoza.user.core.data.repo.BookingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingUseCaseImpl_Factory implements Factory<BookingUseCaseImpl> {
  private final Provider<BookingRepo> repoProvider;

  private final Provider<GetCabNearByTransformer> transformerProvider;

  public BookingUseCaseImpl_Factory(Provider<BookingRepo> repoProvider,
      Provider<GetCabNearByTransformer> transformerProvider) {
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public BookingUseCaseImpl get() {
    // The repository is resolved before the transformer, so if the first provider throws, the
    // second is never asked.
    return newInstance(repoProvider.get(), transformerProvider.get());
  }

  public static BookingUseCaseImpl_Factory create(Provider<BookingRepo> repoProvider,
      Provider<GetCabNearByTransformer> transformerProvider) {
    return new BookingUseCaseImpl_Factory(repoProvider, transformerProvider);
  }

  public static BookingUseCaseImpl newInstance(BookingRepo repo,
      GetCabNearByTransformer transformer) {
    return new BookingUseCaseImpl(repo, transformer);
  }
}
