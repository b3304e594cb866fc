/*
 * Adapts the permission key module's provide() to Dagger's Factory of String; get() forwards to
 * the static provide(), which null-checks the module's result.
 */
package com.solvoza.user.feature.auth.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PermissionViewModel key string from PermissionViewModel_HiltModules.KeyModule.
 * Stateless, so a single instance is reused for every request.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module throws at this call rather than propagating.
    return Preconditions.checkNotNullFromProvides(PermissionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
