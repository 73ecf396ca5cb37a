/*
 * Builds the fixed form a coach fills in to create a client, on top of the check-in form view
 * model, so the fields can be handled like a check-in. The init block sets up the default fields.
 * Three lists (packages, Q&A forms, check-in forms) feed the three dropdowns. Each reload method
 * copies a list's titles into its dropdown's options, and each matching get...Id turns a chosen
 * title back into a uuid. A caller fills a list and then calls its reload method, and later
 * resolves the selected title against that same list.
 */
package com.valterel.kahunas.coach.createClient

import androidx.lifecycle.MutableLiveData
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOPackage
import com.google.gson.Gson
import com.google.gson.JsonPrimitive

class CreateClientViewModel: FillCheckInViewModel() {
    /**
     * Source of the package_plan dropdown options and of getPackageId lookups. It is empty until a
     * caller fills it.
     */
    var packages: ArrayList<KIOPackage> = ArrayList()
    /**
     * Source of the questionnaire_form dropdown options and of getQnAFormId lookups.
     */
    var qnaForms: ArrayList<KIOCheckInForm> = ArrayList()
    /**
     * Source of the checkin_uuid dropdown options and of getCheckInId lookups.
     */
    var checkInForms: ArrayList<KIOCheckInForm> = ArrayList()

    /**
     * Declared above init, so Kotlin initializes it before init runs. Moved below init, it would
     * still be unset when init reads its value.
     */
    override var currentCheckIn: MutableLiveData<KIOCheckInForm> =
        MutableLiveData<KIOCheckInForm>()

    init {
        // A freshly created MutableLiveData holds no value, so this branch builds the default
        // client form.
        if (currentCheckIn.value == null) {
            val list = arrayListOf<KIOFormField>()
            // Fields are added in this order, and at the end of init the whole list becomes the
            // form's content.
            list.add(
                KIOFormField(
                    null,
                    "First Name",
                    null,
                    null,
                    null,
                    "text",
                    "firstname",
                    null,
                    true,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Last Name",
                    null,
                    null,
                    null,
                    "text",
                    "lastname",
                    null,
                    true,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Email",
                    null,
                    null,
                    null,
                    "text",
                    "email",
                    null,
                    true,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Phone",
                    null,
                    null,
                    null,
                    "text",
                    "phone",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Payment plan/package",
                    null,
                    null,
                    null,
                    "dropdown",
                    "package_plan",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // The form is not yet stored in currentCheckIn here, so this call finds no content and
            // sets no options. The dropdown gets its options only from a later call made after
            // packages is filled.
            reloadPackages()
            // Gson turns the two-item list into a JSON array that serves as the radio options.
            list.add(
                KIOFormField(
                    null,
                    "Does this client need to pay?",
                    null,
                    null,
                    Gson().toJsonTree(arrayListOf("Yes", "No")),
                    "radio",
                    "is_pay",
                    null,
                    true,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Plan start date",
                    null,
                    null,
                    null,
                    "date",
                    "plan_start_date",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Payment start date",
                    null,
                    null,
                    null,
                    "date",
                    "payment_start_date",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Initial Q&A",
                    null,
                    null,
                    null,
                    "dropdown",
                    "questionnaire_form",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // Like reloadPackages above, this finds no form yet and leaves the Q&A dropdown
            // without options.
            reloadInitQnAForms()
            list.add(
                KIOFormField(
                    null,
                    "Check in form",
                    null,
                    null,
                    null,
                    "dropdown",
                    "checkin_uuid",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            reloadCheckInForms()
            // The checkbox options are the seven weekday names as a JSON array.
            list.add(
                KIOFormField(
                    null,
                    "Check in day(s)",
                    null,
                    null,
                    Gson().toJsonTree(arrayListOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")),
                    "checkbox",
                    "check_in_day",
                    null,
                    true,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    null,
                    "Upload a welcome pack",
                    null,
                    null,
                    null,
                    "document",
                    "welcome_pack",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // Unlike most fields, this one passes JsonPrimitive("No") as the first argument rather
            // than null.
            list.add(
                KIOFormField(
                    JsonPrimitive("No"),
                    "Do you want this client to add a goal/competition?",
                    null,
                    null,
                    Gson().toJsonTree(arrayListOf("Yes", "No")),
                    "radio",
                    "allow_competition",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            list.add(
                KIOFormField(
                    JsonPrimitive("No"),
                    "Do you want to show exercises to this client?",
                    null,
                    null,
                    Gson().toJsonTree(arrayListOf("Yes", "No")),
                    "radio",
                    "allow_exercises",
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // The field list is the thirteenth of fourteen constructor arguments, and every other
            // argument is null.
            currentCheckIn.value =
                KIOCheckInForm(null, null, null, null, null, null, null, null, null, null, null, null, list, null)
        }
    }

    /**
     * Maps each package title to a string, using "" for a null title. It then replaces the option
     * of every field named package_plan with a JSON array of those titles; for example, titles
     * "Gold" and null give ["Gold",""]. The field is changed in place without setting
     * currentCheckIn.value, so this call does not notify LiveData observers. It does nothing while
     * currentCheckIn has no value.
     */
    fun reloadPackages() {
        val packList = packages.map { it.title ?: "" }
        currentCheckIn.value?.content?.forEach {
            if (it.name == "package_plan") {
                it.option = Gson().toJsonTree(packList)
            }
        }
    }

    /**
     * Returns the uuid of the first package whose title equals the given one, so among duplicate
     * titles the earliest wins. It returns null if nothing matches. A package with a null title
     * shows as "" in the dropdown, yet "" does not match it here; only a null argument does.
     */
    fun getPackageId(title: String?): String? {
        return packages.firstOrNull { it.title == title }?.uuid
    }

    /**
     * Works like reloadPackages but fills every field named questionnaire_form with the Q&A form
     * titles, with null titles becoming "".
     */
    fun reloadInitQnAForms() {
        val formTitles = qnaForms.map { it.title ?: "" }
        currentCheckIn.value?.content?.forEach {
            if (it.name == "questionnaire_form") {
                it.option = Gson().toJsonTree(formTitles)
            }
        }
    }

    /**
     * Looks up by title the same way as getPackageId, but in qnaForms.
     */
    fun getQnAFormId(title: String?): String? {
        return qnaForms.firstOrNull { it.title == title }?.uuid
    }

    /**
     * Works like reloadPackages but fills every field named checkin_uuid with the check-in form
     * titles.
     */
    fun reloadCheckInForms() {
        val ciTitles = checkInForms.map { it.title ?: "" }
        currentCheckIn.value?.content?.forEach {
            if (it.name == "checkin_uuid") {
                it.option = Gson().toJsonTree(ciTitles)
            }
        }
    }

    /**
     * Looks up by title the same way as getPackageId, but in checkInForms: the first equal title
     * wins, and no match gives null.
     */
    fun getCheckInId(title: String?): String? {
        return checkInForms.firstOrNull { it.title == title }?.uuid
    }
}
