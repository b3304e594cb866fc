/*
 * Makes WebViewPaymentViewModel's key string available as a Dagger Factory<String>. Calls to get()
 * go through the static provide(), which returns KeyModule's string after a not-null check, and
 * create() shares a single instance.
 */
package com.solvoza.user.feature.booking.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebViewPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewPaymentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first touched by create(). The instance is safe to reuse
     * because it carries no fields.
     */
    private static final WebViewPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
