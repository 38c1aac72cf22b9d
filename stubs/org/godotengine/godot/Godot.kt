// Stand-in for the Godot engine, which cannot run here.
package org.godotengine.godot

import android.app.Activity

class Godot(val activity: Activity) {
  val signals = mutableListOf<String>()
}
