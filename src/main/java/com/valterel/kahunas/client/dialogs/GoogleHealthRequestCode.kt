/*
 * Holds one fixed integer request code as a compile-time constant.
 */
package com.valterel.kahunas.client.dialogs

object GoogleHealthRequestCode {
    const val code: Int = 1001
}
