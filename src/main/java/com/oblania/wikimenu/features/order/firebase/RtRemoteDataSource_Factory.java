/*
 * Supplies RtRemoteDataSource objects for dependency injection: one shared factory, returned by
 * create(), builds a new source on every get().
 */
package com.oblania.wikimenu.features.order.firebase;

import dagger.internal.Factory;

/**
 * A {@link Factory} that creates {@link RtRemoteDataSource} instances.
 */
public final class RtRemoteDataSource_Factory implements Factory<RtRemoteDataSource> {
  @Override
  public RtRemoteDataSource get() {
    return newInstance();
  }

  public static RtRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RtRemoteDataSource newInstance() {
    return new RtRemoteDataSource();
  }

  /**
   * The holder class is loaded on the first create() call, so the single factory is built lazily.
   */
  private static final class InstanceHolder {
    static final RtRemoteDataSource_Factory INSTANCE = new RtRemoteDataSource_Factory();
  }
}
