/*
 * Drives TapSDKGodotPlugin through its consent dialog, SDK init, login and compliance steps on a
 * Robolectric activity, with stub TapTap and Godot classes in place of the real ones. Each test
 * calls start to answer the dialog, then fires the callbacks the stubs kept, and checks the
 * signals Godot recorded and whether the activity finishes. TapTapLogin and TapTapCompliance are
 * singletons that hold only the latest registered callback, so each step acts on whatever the
 * plugin registered last.
 */
package org.renrolor.godot.plugin

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.widget.TextView
import com.taptap.sdk.compliance.TapTapCompliance
import com.taptap.sdk.login.TapTapAccount
import com.taptap.sdk.login.TapTapLogin
import org.godotengine.godot.Godot
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TapSDKGodotPluginTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val godot = Godot(activity)

  // Godot's part: loads the plugin, calls init as a game's script does, then the player taps a button.
  private fun start(button: Int, clientToken: String = "token"): TextView {
    TapSDKGodotPlugin(godot).init("client", clientToken, "https://example.com")
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    dialog.getButton(button).performClick()
    // Posted work, such as runOnHostThread actions, runs only when the main looper idles, so this
    // must come before any assertion.
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(dialog).view as TextView
  }

  @Test
  fun compliantPlayerGetsInitSuccess() {
    val view = start(BUTTON_POSITIVE)
    TapTapLogin.callback!!.onSuccess(TapTapAccount("player"))
    assertEquals("player", TapTapCompliance.openId)
    // Code 500 is the only result these tests expect to become the init_success signal.
    TapTapCompliance.callback!!.onComplianceResult(500, null)
    assertEquals(listOf("init_success"), godot.signals)
    println("policy link: ${view.urls[0].url}; signals: ${godot.signals}")
  }

  @Test
  fun decliningFinishesActivity() {
    start(BUTTON_NEGATIVE)
    assertTrue(activity.isFinishing)
  }

  @Test
  fun failedInitFinishesActivity() {
    // The stub SDK init reports failure with code -1 whenever the client id or token is empty.
    start(BUTTON_POSITIVE, clientToken = "")
    assertTrue(activity.isFinishing)
  }

  @Test
  fun cancelledLoginFinishesActivity() {
    start(BUTTON_POSITIVE)
    TapTapLogin.callback!!.onCancel()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun otherComplianceResultsWaitOrLogInAgain() {
    start(BUTTON_POSITIVE)
    val waiting = TapTapLogin.callback
    for (code in listOf(1030, 1050)) TapTapCompliance.callback!!.onComplianceResult(code, null)
    // Each loginWithScopes call replaces the stub's stored callback, so the same object means
    // codes 1030 and 1050 started no new login, while 1100 below did.
    assertSame(waiting, TapTapLogin.callback)
    TapTapCompliance.callback!!.onComplianceResult(1100, null)
    assertNotSame(waiting, TapTapLogin.callback)
    assertEquals(emptyList<String>(), godot.signals)
    assertFalse(activity.isFinishing)
  }

  @Test
  fun manifestRegistersPlugin() {
    val manifest = File("src/main/AndroidManifest.xml").readText()
    // The plugin must be declared as meta-data named org.godotengine.plugin.v2 plus its plugin
    // name, with its full class name as the value; the path is relative to the test's working
    // directory.
    assertTrue(manifest.contains("\"org.godotengine.plugin.v2.${TapSDKGodotPlugin(godot).getPluginName()}\" android:value=\"${TapSDKGodotPlugin::class.java.name}\""))
  }
}
