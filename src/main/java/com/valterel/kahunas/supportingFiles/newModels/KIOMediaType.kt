/*
 * Codes run 1 to 4, each one above its ordinal.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Kind of exercise media; value is the file_type sent by the server.
 */
enum class KIOMediaType(var value: Int) {
    Image(1), Video(2), Vimeo(3), Youtube(4)
}
