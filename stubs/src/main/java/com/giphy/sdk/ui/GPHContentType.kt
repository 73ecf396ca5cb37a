// Stand-in for the Giphy SDK's GPHContentType (not served by any registry).
package com.giphy.sdk.ui

@Suppress("EnumEntryName")
enum class GPHContentType {
    gif, recents
}
