/*
 * Factory for GetCabNearByTransformerImpl, which takes no dependencies. The factory therefore
 * holds no state, and create() hands out one shared factory, while each get() still builds a new
 * transformer.
 */
package com.solvoza.user.core.domain;

import dagger.internal.Factory;

public final class GetCabNearByTransformerImpl_Factory implements Factory<GetCabNearByTransformerImpl> {
  @Override
  public GetCabNearByTransformerImpl get() {
    return newInstance();
  }

  public static GetCabNearByTransformerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCabNearByTransformerImpl newInstance() {
    return new GetCabNearByTransformerImpl();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it. JVM class
   * initialization ensures that creation happens only once.
   */
  private static final class InstanceHolder {
    private static final GetCabNearByTransformerImpl_Factory INSTANCE = new GetCabNearByTransformerImpl_Factory();
  }
}
