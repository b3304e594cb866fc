package com.solvoza.user.dev;

/**
 * ActivityC extends this interface, so the activity component itself performs the SplashActivity
 * injection.
 */
public interface SplashActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given generated root instance.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
