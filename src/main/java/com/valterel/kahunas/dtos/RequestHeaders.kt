package com.valterel.kahunas.dtos

import com.valterel.kahunas.dtos.login.AccessToken

/**
 * The headers map is the single output; each property setter keeps its own entry in step with the
 * value.
 */
class RequestHeaders(language: String?, contentType: String) {
    val headers = HashMap<String, String>()
    var token: AccessToken? = null
        set(value) {
            // A null token drops the Authorization entry instead of sending "Bearer null".
            if (value == null)
                headers.remove("Authorization")
            else
                headers["Authorization"] = "Bearer " + value.accessToken
            field = value
        }

    var language: String? = language
        set(value) {
            field = value
            // Null removes Accept-Language rather than sending an empty value.
            if (value == null)
                headers.remove("Accept-Language")
            else
                headers["Accept-Language"] = value
        }

    var contentType: String = contentType
        set(value) {
            field = value
            headers["Content-Type"] = value
        }

    /**
     * Property initialisers skip the setter, so Content-Type and a non-null language given to
     * the constructor must be put in the map here.
     */
    init {
        headers["Content-Type"] = this.contentType
        this.language?.let { headers["Accept-Language"] = it }
    }
}
