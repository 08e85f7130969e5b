/*
 * Builds MenuActionsController objects, which need no dependencies. create always returns one
 * shared factory, while get and newInstance make a new controller on every call.
 */
package com.oblania.wikimenu.features.menu;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuActionsController_Factory implements Factory<MenuActionsController> {
  @Override
  public MenuActionsController get() {
    return newInstance();
  }

  public static MenuActionsController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuActionsController newInstance() {
    return new MenuActionsController();
  }

  // The holder class is initialized on first use of INSTANCE, which gives one lazily built shared
  // factory.
  private static final class InstanceHolder {
    private static final MenuActionsController_Factory INSTANCE = new MenuActionsController_Factory();
  }
}
