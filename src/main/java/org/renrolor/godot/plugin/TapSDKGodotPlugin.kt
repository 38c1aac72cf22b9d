/*
 * Exposes an init method to Godot that shows a consent dialog linking to the given url, and
 * initializes the TapTap SDK only if the user agrees. Control then chains through callbacks: a
 * successful SDK init registers a compliance callback and starts login. TapLoginCallback's success
 * starts the compliance check. The compliance result either emits init_success, is ignored, or
 * forces logout and a new login. Refusing consent, SDK init failure, and login cancel or failure
 * all finish the host activity.
 */
package org.renrolor.godot.plugin

import android.app.AlertDialog
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import com.taptap.sdk.compliance.TapTapCompliance
import com.taptap.sdk.compliance.TapTapComplianceCallback
import com.taptap.sdk.core.TapTapSdk
import com.taptap.sdk.core.TapTapSdkOptions
import com.taptap.sdk.initializer.api.TapInitCallback
import com.taptap.sdk.login.TapTapLogin
import org.godotengine.godot.Godot
import org.godotengine.godot.plugin.GodotPlugin
import org.godotengine.godot.plugin.SignalInfo
import org.godotengine.godot.plugin.UsedByGodot

class TapSDKGodotPlugin(godot: Godot) : GodotPlugin(godot) {

  override fun getPluginName() = "TapSDKGodotPlugin"

  /**
   * init_success is the only declared signal. It is emitted on each compliance result of 500.
   */
  override fun getPluginSignals(): MutableSet<SignalInfo> {
    return mutableSetOf(
        SignalInfo("init_success"),
    )
  }

  @UsedByGodot
  fun init(clientId: String, clientToken: String, url:String) {
    // The dialog and TextView are Android views, so all of this work is posted to the host thread.
    runOnHostThread {
      val view = TextView(activity)
      view.setPaddingRelative(64, 32, 64, 0)
      view.text = Html.fromHtml("您是否同意我们的<a href=\"${url}\">隐私政策</a>?", Html.FROM_HTML_MODE_COMPACT)
      view.movementMethod = LinkMovementMethod.getInstance()
      AlertDialog.Builder(activity)
        .setCancelable(false)
        .setTitle("隐私政策")
        .setView(view)
        .setPositiveButton("同意") { _, _ ->
          TapTapSdk.addInitCallback(object : TapInitCallback{
            override fun onInitFail(errorCode: Int, errorMsg: String) {
              Log.e("taptap init", "onInitFail: ${errorMsg}")
              activity!!.finish()
            }

            override fun onInitSuccess() {
              // This callback is registered before login starts because a successful login calls
              // TapTapCompliance.startup, whose result is delivered here.
              TapTapCompliance.registerComplianceCallback(object : TapTapComplianceCallback{
                override fun onComplianceResult(code: Int, extra: Map<String, Any>?) {
                  // 500: compliance passed; 1030 and 1050 need no action; any other code logs in again
                  when(code) {
                    500 -> {
                      emitSignal("init_success")
                    }
                    1030, 1050 -> {
                    }
                    else -> {
                      TapTapLogin.logout()
                      // A new TapLoginCallback sends this retry down the same path, so the login
                      // and compliance check repeat until a 500 result, a cancel or a failure.
                      TapTapLogin.loginWithScopes(activity!!, arrayOf("public_profile"), TapLoginCallback(
                        activity!!))
                    }
                  }
                }
              })
              TapTapLogin.loginWithScopes(activity!!, arrayOf("public_profile"), TapLoginCallback(
                activity!!))
            }
          })

          // This call runs only from the positive button, after the init callback above has been
          // added.
          TapTapSdk.init(context, TapTapSdkOptions(clientId, clientToken, 0, null, false, null, 0))
        }
        .setNegativeButton("拒绝") { _, _ ->
          activity!!.finish()
        }.create().show()
    }
  }
}
