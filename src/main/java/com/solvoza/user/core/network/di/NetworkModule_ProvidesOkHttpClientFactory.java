/*
 * Supplies the OkHttpClient at the base of this package's network chain: the Retrofit factory and
 * the rider web socket factory both take an OkHttpClient provider. get() first resolves the
 * logging interceptor, then the PreferenceHandler, and passes both to
 * NetworkModule.providesOkHttpClient. How the client uses the preferences and the interceptor is
 * set inside the module.
 */
package com.solvoza.user.core.network.di;

import com.solvoza.user.core.util.preferences.PreferenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Providers are held rather than instances, so the interceptor and the preferences are fetched
   * fresh on each get().
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<PreferenceHandler> prefsProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<PreferenceHandler> prefsProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, httpLoggingInterceptorProvider.get(), prefsProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<PreferenceHandler> prefsProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, httpLoggingInterceptorProvider, prefsProvider);
  }

  /**
   * Static path for callers that already have the interceptor and the preferences; if the module
   * yields null, NullPointerException is thrown here instead of a null client reaching Retrofit or
   * the socket manager.
   */
  public static OkHttpClient providesOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, PreferenceHandler prefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(httpLoggingInterceptor, prefs));
  }
}
