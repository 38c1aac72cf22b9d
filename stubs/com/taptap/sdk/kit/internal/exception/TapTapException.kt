// Stand-in for TapTap's SDK exception.
package com.taptap.sdk.kit.internal.exception

class TapTapException(message: String) : Exception(message)
