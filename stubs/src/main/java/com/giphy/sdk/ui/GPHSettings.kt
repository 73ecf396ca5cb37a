// Stand-in for the Giphy SDK's GPHSettings (not served by any registry): the picker's settings.
package com.giphy.sdk.ui

class GPHSettings {
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif)
}
