// Stand-in for TapTap's sign-in, which cannot be reached here.
package com.taptap.sdk.login

import android.app.Activity
import com.taptap.sdk.kit.internal.callback.TapTapCallback

class TapTapAccount(val openId: String)

object TapTapLogin {
  var callback: TapTapCallback<TapTapAccount>? = null
  fun loginWithScopes(activity: Activity, scopes: Array<String>, callback: TapTapCallback<TapTapAccount>) { this.callback = callback }
  fun logout() { callback = null }
}
