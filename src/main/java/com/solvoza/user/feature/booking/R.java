package com.solvoza.user.feature.booking;

public final class R {
  private R() {}

}
