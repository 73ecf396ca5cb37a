package com.valterel.kahunas.data.mapper

import com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import retrofit2.Response

class DailyHabitHistoryMapper : DataMapper<Response<ApiResponse>, DailyHabitsHistory?>() {

    /**
     * The result is null when the body or its data is missing; the dashboard then shows no habit
     * history.
     */
    override fun mapToDomainModel(serverResponseObj: Response<ApiResponse>): DailyHabitsHistory? {
        val response = serverResponseObj.body()
        val element = response?.data
        return Gson().fromJson(element, DailyHabitsHistory::class.java)
    }

}
