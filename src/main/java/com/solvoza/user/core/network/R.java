package com.solvoza.user.core.network;

public final class R {
  private R() { }
}
