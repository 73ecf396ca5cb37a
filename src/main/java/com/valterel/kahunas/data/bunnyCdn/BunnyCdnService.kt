/*
 * Retrofit definitions for the two calls, both under a path starting with the library id; each
 * returns the raw Response so callers check the status and read the JSON themselves.
 */
package com.valterel.kahunas.data.bunnyCdn

import com.google.gson.JsonObject
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Bunny Stream video library. A video is created first (the answer carries its guid) and its bytes
 * are then put under that guid. The AccessKey header is added by the BUNNY client.
 */
interface BunnyCdnService {
    /**
     * body holds the video's "title".
     */
    @POST("{libraryId}/videos")
    suspend fun createVideo(
        @Path("libraryId") libraryId: String,
        @Body body: HashMap<String, String>
    ): Response<JsonObject>

    /**
     * file is sent as the entire request body rather than as a multipart part.
     */
    @PUT("{libraryId}/videos/{videoId}")
    suspend fun uploadVideo(
        @Path("libraryId") libraryId: String,
        @Path("videoId") videoId: String,
        @Body file: RequestBody
    ): Response<JsonObject>
}
