// Stand-in for the Godot engine's plugin API, which cannot run here.
package org.godotengine.godot.plugin

import android.app.Activity
import android.content.Context
import org.godotengine.godot.Godot

annotation class UsedByGodot

class SignalInfo(val name: String)

abstract class GodotPlugin(private val godot: Godot) {
  val activity: Activity? = godot.activity
  val context: Context = godot.activity
  abstract fun getPluginName(): String
  open fun getPluginSignals(): MutableSet<SignalInfo> = mutableSetOf()
  fun runOnHostThread(action: Runnable) = godot.activity.runOnUiThread(action)
  /**
   * Unlike Godot, which sends the signal to the engine, this stub only adds the name to a list.
   */
  fun emitSignal(name: String) {
    if (getPluginSignals().any { it.name == name }) godot.signals.add(name)
  }
}
