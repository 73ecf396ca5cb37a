/*
 * Fetches one chat member's profile. The result is posted to userData for observers and is also
 * passed straight to the caller's onResult. checkInReplySent is a plain flag that survives
 * configuration changes along with the view model.
 */
package com.valterel.kahunas.chat.newChat.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

/** The chat screen's state that outlives its view: the member profile asked for, and whether the check-in reply went out. */
class UserDataViewModel : ViewModel() {

    val userData = MutableLiveData<KIOUser?>()

    var checkInReplySent = false

    /** Loads the profile of the chat member [userId]; [onResult] gets it, or null when it could not be read. */
    fun getUserData(userId: String, onResult: (KIOUser?) -> Unit) {
        ApiClient.client(userId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val user = try {
                    // A profile without a uuid gets the requested userId, so it can still be
                    // identified. Data that is not a JSON object throws and ends in the catch as
                    // null.
                    Gson().fromJson(response?.data?.asJsonObject, KIOUser::class.java)?.apply { uuid = uuid ?: userId }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // postValue delivers later, on the main thread, so observers see the user after
                // onResult has already run.
                userData.postValue(user)
                onResult(user)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // A failure leaves userData unchanged and only tells the caller.
                onResult(null)
            }
        })
    }
}

class UserDataViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UserDataViewModel() as T
}
