package com.solvoza.user.feature.auth;

public final class R {
  private R() {}

}
