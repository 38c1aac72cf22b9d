package org.renrolor.godot.plugin;

public final class R {
  private R() {}
}
