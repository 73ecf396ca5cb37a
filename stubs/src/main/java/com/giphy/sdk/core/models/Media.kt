// Stand-in for the Giphy SDK's Media model (not served by any registry): a GIF and the URLs of its renditions.
package com.giphy.sdk.core.models

class Media(val id: String, val images: Images)

class Images(val original: Image? = null, val downsizedLarge: Image? = null)

class Image(val gifUrl: String? = null)
