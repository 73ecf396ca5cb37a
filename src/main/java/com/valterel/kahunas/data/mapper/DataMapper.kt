/*
 * Base class for converting server or cache entities into domain models, one at a time or a list
 * at once.
 */
package com.valterel.kahunas.data.mapper

import com.google.gson.Gson

abstract class DataMapper<Entity, DomainModel> {

    /**
     * Maps each entry in order; an empty list gives an empty list.
     */
    open fun mapToDomainModel(cacheDataList: List<Entity>) =
        cacheDataList.map { mapToDomainModel(it) }

    abstract fun mapToDomainModel(serverResponseObj: Entity): DomainModel

    val gson = Gson()

}
