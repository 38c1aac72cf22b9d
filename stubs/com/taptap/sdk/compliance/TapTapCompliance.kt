// Stand-in for TapTap's compliance check, which cannot be reached here.
package com.taptap.sdk.compliance

import android.app.Activity

interface TapTapComplianceCallback {
  fun onComplianceResult(code: Int, extra: Map<String, Any>?)
}

object TapTapCompliance {
  var callback: TapTapComplianceCallback? = null
  var openId: String? = null
  fun registerComplianceCallback(callback: TapTapComplianceCallback) { this.callback = callback }
  fun startup(activity: Activity, openId: String) { this.openId = openId }
}
