// Stand-in for TapTap's SDK core, whose services cannot be reached here.
package com.taptap.sdk.core

import android.content.Context
import com.taptap.sdk.initializer.api.TapInitCallback

class TapTapSdkOptions(val clientId: String, val clientToken: String, p3: Int, p4: String?, p5: Boolean, p6: String?, p7: Int)

object TapTapSdk {
  private var callback: TapInitCallback? = null
  fun addInitCallback(callback: TapInitCallback) { this.callback = callback }
  fun init(context: Context, options: TapTapSdkOptions) {
    if (options.clientId.isEmpty() || options.clientToken.isEmpty()) callback?.onInitFail(-1, "empty client id or token")
    else callback?.onInitSuccess()
  }
}
