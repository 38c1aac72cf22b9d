package org.renrolor.godot.plugin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "org.renrolor.godot.plugin";
  public static final String BUILD_TYPE = "release";
  public static final String GODOT_PLUGIN_NAME = "TapSDKGodotPlugin";
}
