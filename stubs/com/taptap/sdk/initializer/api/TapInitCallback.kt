// Stand-in for TapTap's SDK init callback.
package com.taptap.sdk.initializer.api

interface TapInitCallback {
  fun onInitSuccess()
  fun onInitFail(errorCode: Int, errorMsg: String)
}
