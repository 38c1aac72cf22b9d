/*
 * Handles the result of a TapTap login. Success starts the compliance check for the account's
 * openId, and its outcome reaches the registered compliance callback. Cancel or failure logs and
 * closes the activity.
 */
package org.renrolor.godot.plugin

import android.app.Activity
import android.util.Log
import com.taptap.sdk.compliance.TapTapCompliance
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.login.TapTapAccount

class TapLoginCallback(private val activity: Activity) : TapTapCallback<TapTapAccount> {
  override fun onSuccess(result: TapTapAccount) {
    TapTapCompliance.startup(activity, result.openId)
  }

  override fun onCancel() {
    Log.i("tap login", "onCancel: ")
    activity.finish()
  }

  override fun onFail(exception: TapTapException) {
    Log.e("tap login", "onFail: ", exception)
    activity.finish()
  }
}
