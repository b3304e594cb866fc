package com.solvoza.user.core.util;

public final class R {
    private R() {}
}
