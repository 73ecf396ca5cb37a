/*
 * Drives the create-exercise screen. It wires the fragment's views, reached through a presenter,
 * to click, switch, spinner and text listeners. It loads tag suggestions and body parts from the
 * API into the view model's LiveData, and stores photo and video choices in the view model. When
 * the add button is pressed, createExercise validates the fields for the chosen exercise type,
 * builds a map of multipart request bodies from the form, the adapter's body-part rows and the
 * stored media links, and sends it with ApiClient. The view model keeps the media links and video
 * type from the pick step to the submit step, so clearing a thumbnail must also clear those
 * values.
 */
package com.valterel.kahunas.workout.newFrags.coach.createExercise

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.util.Log
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.mediaPicker.UwMediaPicker
import com.valterel.kahunas.supportingFiles.mediaPicker.helper.toUri
import com.valterel.kahunas.supportingFiles.mediaPicker.model.UwMediaPickerMediaModel
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.BodyPartModel
import com.valterel.kahunas.supportingFiles.newModels.CEBodyPart
import com.valterel.kahunas.supportingFiles.newModels.KIOBodyparts
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.workout.newFrags.adapter.BodyPartsAdapter
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Both constructor values live as long as this object. Every listener reads views through
 * presenter and state through viewModel. Because viewModel is nullable, any write to it is skipped
 * when it is null.
 */
class CreateNewExerciseProvider(var controller: CreateNewExerciseFragment, var viewModel: CreateNewExerciseViewModel?) {
    /**
     * Single adapter for the body-part rows. setupBodyPartsAdapter attaches it to the recycler,
     * and the submit step reads its rows back through the recycler's adapter.
     */
    private val bodyPartsAdapter = BodyPartsAdapter()
    /**
     * Built from the fragment so it can hand out the screen's views; every view lookup below goes
     * through it.
     */
    var presenter: CreateNewExercisePresenter? = CreateNewExercisePresenter(controller)
    /**
     * All setup runs at construction, so the fragment's view and its view lifecycle owner must
     * already exist when this object is created; otherwise viewLifecycleOwner or requireContext
     * would throw.
     */
    init {
        initTags()
        initBodyParts()
        initTargets()
        initExerciseTypeSpinner()
    }
    private fun initTargets(){
        presenter?.headerMainTitle?.text = controller.context?.getString(R.string.create_a_new_exercise)
        // Back navigation pops the top navigation controller's back stack.
        presenter?.headerBackButton?.setOnClickListener {
            controller.context?.getActivity()?.topNavController()?.popBackStack()
        }
        presenter?.uploadPhotoBtn?.setOnClickListener{
            uploadPhotoFromDevice()
        }
        presenter?.uploadVideoBtn?.setOnClickListener{
            showMediaPickerDialog()
        }
        presenter?.addExerciseBtn?.setOnClickListener {
            createExercise()
        }
        presenter?.addAnotherBodypart?.setOnClickListener {
            addNewBodyPart()
        }
        // Removing the photo hides the thumbnail, brings back the upload button and clears the
        // stored link, so createExercise will not attach an image.
        presenter?.uploadPhotoDeleteBtn?.setOnClickListener {
            presenter?.uploadPhotoThumbnailContainer?.visibility = View.GONE
            presenter?.uploadPhotoBtn?.visibility = View.VISIBLE
            viewModel?.photoMediaLink = null
        }
        // Both the link and the video type must be cleared: createExercise picks the video fields
        // by currentVideoType, and a null type sends no video fields.
        presenter?.uploadVideoDeleteBtn?.setOnClickListener {
            presenter?.uploadVideoThumbnailContainer?.visibility = View.GONE
            presenter?.uploadVideoBtn?.visibility = View.VISIBLE
            viewModel?.videoMediaLink = null
            viewModel?.currentVideoType = null
        }
        // The advanced sets-and-reps fields are shown only while the switch is on. createExercise
        // reads the same switch to decide whether to validate and send them.
        presenter?.typeSetsRepsAdvanceSetting?.setOnCheckedChangeListener { _, isChecked ->
            presenter?.typeSetsRepsAdvanceSettingsContainer?.visibility = if(isChecked){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
        // The heart-rate and reps fields of the time type exclude each other: text in one disables
        // the other until that text is emptied. Typing 140 into heart rate disables reps, and
        // deleting it enables reps again.
        presenter?.typeTimeHeartRateField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.typeTimeRepsField?.isEnabled = presenter?.typeTimeHeartRateField?.text.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        presenter?.typeTimeRepsField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.typeTimeHeartRateField?.isEnabled = presenter?.typeTimeRepsField?.text.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
    private fun initExerciseTypeSpinner(){
        // This order is the contract with createExercise, which sends the selected position plus
        // one as the type code: position 0 sends type 1, and position 4 (Time) sends type 5.
        // Reordering the list changes what is sent.
        val exerciseTypes = arrayListOf(
            "Sets & Reps",
            "Reps",
            "Distance",
            "Kcal",
            "Time",
        )
        presenter?.exerciseTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val color = controller.context?.getColor(R.color.TextColor)
                // Recolors the text of the closed spinner, which is its first child, then has the
                // presenter show the fields for the chosen type.
                val tv = parent?.getChildAt(0) as? TextView?
                color?.let { tv?.setTextColor(it) }
                presenter?.setSelectedExerciseFields(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // The same item layout serves both the closed view and the drop-down rows.
        val adapter = ArrayAdapter(controller.requireContext(), R.layout.item_spinner_exercise_coach, exerciseTypes)
        adapter.setDropDownViewResource(R.layout.item_spinner_exercise_coach)
        presenter?.exerciseTypeSpinner?.adapter = adapter
    }
    private fun initTags(){
        // The observer is tied to the fragment's view lifecycle, so it stops when the view is
        // destroyed. Each new TagsCouch that has a tag list rebuilds the suggestion adapter.
        controller?.viewLifecycleOwner?.let {
            viewModel?.tagsCouch?.observe(it) {tagsCouch ->
                tagsCouch?.tags?.let {
                    setUpTags(it)
                }
            }
        }
        // The fetch writes into the LiveData observed above, and that is how the result reaches
        // setUpTags. Only a failure message reaches this callback, and it is only logged.
        getTags {
            it?.let { Log.d("API", it) }
        }
    }

    /**
     * Asks for one page of tags, taking the page and page size from the last stored result. Before
     * anything is loaded it uses page 1 with 12 per page. The callback receives null on success
     * and the server message on failure.
     */
    private fun getTags(search: String? = null, callback: (message: String?) -> Unit){
        ApiClient.getTags(
            viewModel?.tagsCouch?.value?.pagination?.current_page ?: 1,
            viewModel?.tagsCouch?.value?.pagination?.per_page ?: 12,
            search,
            object: ApiHelper.ApiRequestCallback{
                override fun onResponse(response: ApiResponse?) {
                    println("TAGS ${response?.data}")
                    // Data that prints as an empty JSON array means there are no tags, so an empty
                    // TagsCouch is stored without parsing. Any other data is parsed as a TagsCouch
                    // object.
                    if (response?.data?.toString() != "[]"){
                        viewModel?.tagsCouch?.value = Gson().fromJson(response?.data, TagsCouch::class.java)
                    }else{
                        viewModel?.tagsCouch?.value = TagsCouch()
                    }
                    callback(null)
                }

                override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                    callback(message)
                }
            }
        )
    }
    /**
     * A null list gives a null adapter, which removes the suggestions. The comma tokenizer lets
     * several tags be typed into one field, each completed on its own; createExercise sends the
     * raw comma-separated text as tags.
     */
    private fun setUpTags(list: List<String>?){
        val adapter = list?.let { ArrayAdapter(controller.requireContext(), R.layout.item_spinner_exercise_coach, it) }
        presenter?.exerciseTagField?.setAdapter(adapter)
        presenter?.exerciseTagField?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }
    private fun initBodyParts(){
        controller?.viewLifecycleOwner?.let {
            viewModel?.bodypartsModelList?.observe(it) {
                ArrayList<CEBodyPart>()
                viewModel?.bodyPartsList
            }
        }
        setupBodyPartsAdapter()
        // Body parts are fetched once at setup and the parsed list is stored in the view model,
        // where getBodyPartsList later turns each row's selected position into an id. A failure is
        // ignored and leaves the list unset.
        ApiClient.getBodyparts(object: ApiHelper.ApiRequestCallback{
            override fun onResponse(response: ApiResponse?) {
                val kiObodyparts = Gson().fromJson(response?.data, KIOBodyparts::class.java)
                viewModel?.bodypartsModelList?.value = kiObodyparts?.bodyparts as ArrayList<CEBodyPart?>
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
            }
        }
        )
    }
    private fun setupBodyPartsAdapter(){
        // Rows ask to be removed through this callback, and the adapter drops them itself.
        bodyPartsAdapter.setDeleteRequest {
            bodyPartsAdapter.removeSingleItem(it)
        }
        presenter?.bodypartsRecyclerView?.layoutManager = LinearLayoutManager(controller.context, LinearLayoutManager.VERTICAL, false)
        presenter?.bodypartsRecyclerView?.adapter = bodyPartsAdapter
    }
    private fun addNewBodyPart(){
        // Each new row gets the view model's body-part and volume lists to choose from. The row
        // records the chosen positions, which the submit step turns back into values.
        val bodyPartModel = BodyPartModel(viewModel?.bodyPartsList, viewModel?.bodypartsVolumeList)
        bodyPartsAdapter.addSingleItem(bodyPartModel)
    }
    /**
     * Opens the picker only when storage permission is already granted, and limits it to one image
     * compressed at quality 85. Without permission nothing happens.
     */
    private fun uploadPhotoFromDevice(){
        controller.activity?.let {
            if (Extensions.hasStoragePermissions(it)){
                UwMediaPicker.with(controller)
                    .setGalleryMode(UwMediaPicker.GalleryMode.ImageGallery)
                    .setMaxSelectableMediaCount(1)
                    .enableImageCompression(true)
                    .setCompressionQuality(85)
                    .launch { results: List<UwMediaPickerMediaModel>? ->
                        val link = results?.firstOrNull()?.mediaPath
                        // The first picked item's path becomes the photo link. It is stored and
                        // shown only when a context exists, but the button and the thumbnail
                        // container are swapped in either case.
                        controller?.context?.let {
                            loadThumbnail(it, controller.binding?.uploadPhotoThumbnail, link)
                            viewModel?.photoMediaLink = link
                        }
                        presenter?.uploadPhotoThumbnailContainer?.visibility = View.VISIBLE
                        presenter?.uploadPhotoBtn?.visibility = View.GONE
                    }
            }
        }
    }
    /**
     * Offers either a device upload or a YouTube/Vimeo link, after the same storage-permission
     * check as the photo path.
     */
    private fun showMediaPickerDialog(){
        controller.activity?.let {
            if (Extensions.hasStoragePermissions(it)){
                controller.context?.getActivity()?.let {
                    it.showAlert(
                        "Upload Video",
                        null,
                        "Upload video from device",
                        { dialogInterface, _ ->
                            uploadVideoFromDevice()
                            dialogInterface.dismiss()
                        },
                        "Cancel",
                        {dialogInterface, _ ->
                            dialogInterface.dismiss()
                        },
                        "Add video from youtube or vimeo",
                        { dialogInterface, _ ->
                            uploadVideoLink()
                            dialogInterface.dismiss()
                        }
                    )
                }
            }
        }
    }
    /**
     * Works like the photo picker but for a single compressed video. It marks the video type as
     * device, so createExercise uploads the video as a file instead of sending a URL.
     */
    private fun uploadVideoFromDevice(){
        UwMediaPicker.with(controller)
            .setGalleryMode(UwMediaPicker.GalleryMode.VideoGallery)
            .setMaxSelectableMediaCount(1)
            .enableVideoCompression(true)
            .setCompressionQuality(85)
            .launch { results: List<UwMediaPickerMediaModel>? ->
                val link = results?.firstOrNull()?.mediaPath
                controller?.context?.let {
                    controller?.binding?.uploadVideoThumbnail?.let { imageview ->
                        loadThumbnail(it, imageview, link)
                    }
                    viewModel?.videoMediaLink = link
                    viewModel?.currentVideoType = videoTypeDevice
                    presenter?.uploadVideoThumbnailContainer?.visibility = View.VISIBLE
                    presenter?.uploadVideoBtn?.visibility = View.GONE
                }
            }
    }
    private fun uploadVideoLink(){
        showVideoLinkDialog()
    }
    /**
     * The name is checked first, then the rules of the selected type. Each failed check shows one
     * message and returns before a request is built, so nothing is sent. Only when every check
     * passes are the shared fields, media and notes added and the request made.
     */
    private fun createExercise(){
        if (presenter?.exerciseNameField?.text.isNullOrEmpty()){
            showErrorMessage(message = "Exercise name is required")
            return
        }
        val body = HashMap<String, RequestBody>()
        when (presenter?.exerciseTypeSpinner?.selectedItemPosition){//type
            0 -> {
                //sets and reps
                if (presenter?.typeSetsRepsSetsField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Sets is required")
                    return
                }
                if (presenter?.typeSetsRepsRepsField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Reps is required")
                    return
                }
                // The type code is the spinner position plus one.
                body["type"] = ApiClient.toRequestBody("1")
                body["sets"] = ApiClient.toRequestBody(presenter?.typeSetsRepsSetsField?.text?.toString())
                body["reps"] = ApiClient.toRequestBody(presenter?.typeSetsRepsRepsField?.text?.toString())
                // Rest period is sent in total seconds: 2 minutes and 30 seconds give 150.
                body["rest_period"] = ApiClient.toRequestBody(getRestTimerValue(
                    presenter?.typeSetsRepsMinsField?.text.toString(),
                    presenter?.typeSetsRepsSecsField?.text.toString()
                ).toString())
                // Advanced fields are validated and sent only while the advanced switch is on, and
                // a failed check stops the whole submit.
                if (presenter?.typeSetsRepsAdvanceSetting?.isChecked == true){
                    if (!checkSetsRepsFields()){return}
                    body["sets_reps_advance"] = ApiClient.toRequestBody("on")
                    body["rir"] = ApiClient.toRequestBody(presenter?.typeSetsRepsRIRField?.text?.toString())
                    body["rpe_rating"] = ApiClient.toRequestBody(presenter?.typeSetsRepsRpeField?.text?.toString())
                    body["intensity"] = ApiClient.toRequestBody(presenter?.typeSetsRepsIntensityField?.text?.toString())
                    body["tempo"] = ApiClient.toRequestBody(presenter?.typeSetsRepsTempoField?.text?.toString())
                }
                //body_part
                val bodyParts = getBodyPartsList()
                val bodyPartsVolumes = getBodyPartsVolumeList()
                // Rows become indexed keys, so two rows give body_part[0], body_volume[0],
                // body_part[1] and body_volume[1]. Ids come from getBodyPartsList and volumes from
                // getBodyPartsVolumeList, paired by position.
                if (bodyParts.isNotEmpty() && bodyPartsVolumes.isNotEmpty()){
                    for (i in 0 until bodyParts.size){
                        body["body_part[$i]"] = ApiClient.toRequestBody(bodyParts[i].toString())
                        body["body_volume[$i]"] = ApiClient.toRequestBody(bodyPartsVolumes[i].toString())
                    }
                }
            }
            1 -> {
                //reps
                if (presenter?.typeRepsRepsField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Reps is required")
                    return
                }
                body["type"] = ApiClient.toRequestBody("2")
                body["reps"] = ApiClient.toRequestBody(presenter?.typeRepsRepsField?.text?.toString())
            }
            2 -> {
                //distance
                if (!checkDistanceFields()){return}
                if (presenter?.typeDistanceDistanceField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Distance is required")
                    return
                }
                body["type"] = ApiClient.toRequestBody("3")
                body["distance"] = ApiClient.toRequestBody(presenter?.typeDistanceDistanceField?.text?.toString())
                body["distance_unit"] = ApiClient.toRequestBody(presenter?.typeDistanceUnitField?.text?.toString())
            }
            3 -> {
                //kcal
                if (presenter?.typeKcalKcalField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Kcal is required")
                    return
                }
                body["type"] = ApiClient.toRequestBody("4")
                body["kcal"] = ApiClient.toRequestBody(presenter?.typeKcalKcalField?.text?.toString())
            }
            // Time needs both minutes and seconds, which are sent together as time_period: 1
            // minute and 5 seconds give 65. Heart rate and reps are optional and sent only when
            // filled, while rpe_rating is always sent.
            4 -> {
                //time
                if (!checkTimeFields()){return}
                //minutes
                if (presenter?.typeTimeMinsField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Minutes is required")
                    return
                }
                //seconds
                if (presenter?.typeTimeSecsField?.text.isNullOrEmpty()) {
                    showErrorMessage(message = "Seconds is required")
                    return
                }
                body["type"] = ApiClient.toRequestBody("5")
                body["time_period"] = ApiClient.toRequestBody(getRestTimerValue(
                    presenter?.typeTimeMinsField?.text?.toString(),
                    presenter?.typeTimeSecsField?.text?.toString()
                ).toString())
                val time_heart_rate = presenter?.typeTimeHeartRateField?.text?.toString()
                if (!time_heart_rate.isNullOrEmpty()){
                    body["heart_rate"] = ApiClient.toRequestBody(time_heart_rate)
                }
                val time_reps = presenter?.typeTimeRepsField?.text?.toString()
                if (!time_reps.isNullOrEmpty()){
                    body["reps"] = ApiClient.toRequestBody(time_reps)
                }
                body["rpe_rating"] = ApiClient.toRequestBody( presenter?.typeTimeRpeField?.text?.toString())
            }
        }
        // Fields shared by every type are added after the type block: title always, and tags only
        // when the tag text is not empty.
        body["title"] = ApiClient.toRequestBody(presenter?.exerciseNameField?.text?.toString())
        presenter?.exerciseTagField?.text?.toString()?.let {tag ->
            if (tag.isNotEmpty()) body["tags"] = ApiClient.toRequestBody(tag)
        }
        //image file
        viewModel?.photoMediaLink?.let {link ->
            if (link.isNotEmpty()){
                // The picked path is copied into a temporary file for upload, and its extension
                // decides both the file name and the MIME type.
                val filePath = ApiHelper().createTemporaryFile(controller.requireContext(), link)
                val extensionType = MimeTypeMap.getFileExtensionFromUrl(link)
                val fileName = URLUtil.guessFileName(link, null, MimeTypeMap.getFileExtensionFromUrl(extensionType))
                val mediaType = ApiClient.getMimeType(extensionType)

                val requestFile = RequestBody.create(mediaType.toMediaType(), filePath)
                // The map key puts a filename clause after the field name imagefile, so the part
                // carries a file name along with its field name.
                body["imagefile\"; filename=\"${fileName}\" "] = requestFile
            }
        }
        // Video fields follow the type set when the video was chosen. A device video is uploaded
        // as video_file, while YouTube and Vimeo send only the link as video_url. With no type, no
        // video field is added.
        when (viewModel?.currentVideoType){
            videoTypeDevice -> {
                viewModel?.videoMediaLink?.let {
                    val filePath = ApiHelper().createTemporaryFile(controller.requireContext(), it)
                    val extensionType = MimeTypeMap.getFileExtensionFromUrl(it)
                    val fileName = URLUtil.guessFileName(it, null, MimeTypeMap.getFileExtensionFromUrl(extensionType))
                    val mediaType = ApiClient.getMimeType(extensionType)
                    val requestFile = RequestBody.create(mediaType.toMediaType(), filePath)
                    body["video_file\"; filename=\"${fileName}\" "] = requestFile
                    body["video_file_type"] = ApiClient.toRequestBody("video")
                }
            }
            videoTypeYoutube -> {
                body["video_file_type"] = ApiClient.toRequestBody("youtube")
                body["video_url"] = ApiClient.toRequestBody(viewModel?.videoMediaLink)
            }
            videoTypeVimeo -> {
                body["video_file_type"] = ApiClient.toRequestBody("vimeo")
                body["video_url"] = ApiClient.toRequestBody(viewModel?.videoMediaLink)
            }
        }
        // Notes are optional and sent only when not empty.
        presenter?.exerciseNotesField?.text?.let {
            if (!it.isNullOrEmpty()){
                body["notes"] = ApiClient.toRequestBody(
                    presenter?.exerciseNotesField?.text?.toString()
                )
            }
        }
        // On success the server's message is shown, and pressing Ok closes the screen through
        // controller.dismiss. On failure the message is shown and the form stays open, so the user
        // can try again.
        ApiClient.createExercise(body, object: ApiHelper.ApiRequestCallback{
            override fun onResponse(response: ApiResponse?) {
                controller.context?.getActivity()?.let {
                    it.showAlert(
                        controller.context?.resources?.getString(R.string.app_name),
                        response?.message,
                        "Ok",
                        { dialog, _ ->
                            dialog.dismiss()
                            controller.dismiss()
                        }
                    )
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                controller.context?.getActivity()?.let {
                    it.showFailureMessage(message)
                }
            }
        })
    }
    /**
     * Glide crops the image to fill the view, then rounds the corners with radius 8. A null view
     * skips loading.
     */
    private fun loadThumbnail(context: Context, imageView: ImageView?, link: String?){
        imageView?.let {
            Glide.with(context)
                .load(link)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(it)
        }
    }
    /**
     * Tapping outside cannot cancel the dialog. Ok reads the typed link and passes it to
     * validateLink, and Cancel only closes the dialog.
     */
    private fun showVideoLinkDialog() {
        val dialogView = LayoutInflater.from(controller.context).inflate(R.layout.create_exercise_link_input_dialog, null)
        val builder = AlertDialog.Builder(controller.context)
            .setCancelable(false)
            .setTitle("Video Link")
            .setMessage("Add video from youtube or vimeo")
            .setView(dialogView)
            .setPositiveButton("Ok") { _, _ ->
                val videoLink = dialogView.findViewById<EditText>(R.id.ce_video_link).text.toString()
                validateLink(videoLink)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

        val dialogg = builder?.create()
        dialogg?.show()
    }
    /**
     * Sorts the link by case-insensitive substring. Anything containing you counts as YouTube and
     * is checked first, so youtu.be links match, and a link containing both you and vimeo is
     * treated as YouTube. Other links get an error and leave the stored video unchanged.
     */
    private fun validateLink(videoLink: String){
        when {
            videoLink.contains("you",true) -> {
                viewModel?.videoMediaLink = videoLink
                viewModel?.currentVideoType = videoTypeYoutube
                setYoutubeThumbnail()
            }
            videoLink.contains("vimeo",true) -> {
                viewModel?.videoMediaLink = videoLink
                viewModel?.currentVideoType = videoTypeVimeo
                setVimeoThumnail()
            }
            else -> {
                showErrorMessage(message = "Invalid video link")
            }
        }
    }
    private fun setYoutubeThumbnail(){
        // The video id is whatever follows v=, so watch?v=abc123 gives abc123. Without v=,
        // substringAfter returns the whole link.
        val videoID = viewModel?.videoMediaLink?.substringAfter("v=")
        val thumbnail = "https://img.youtube.com/vi/${videoID}/0.jpg"
        controller?.context?.let {
            controller.binding?.uploadVideoThumbnail?.let { imageview ->
                Glide.with(it).load(thumbnail).into(imageview)
            }
            presenter?.uploadVideoThumbnailContainer?.visibility = View.VISIBLE
            presenter?.uploadVideoBtn?.visibility = View.GONE
        }
    }
    private fun setVimeoThumnail(){
        // The id is the link's last path segment, so a link ending in /12345 gives 12345. When
        // there is no segment, the id is an empty string.
        val videoID = viewModel?.videoMediaLink?.toUri()?.lastPathSegment?:""
        val thumbnail = "https://vumbnail.com/${videoID}.jpg"
        controller?.context?.let {
            controller.binding?.uploadVideoThumbnail?.let { imageview ->
                Glide.with(it).load(thumbnail).into(imageview)
            }
            presenter?.uploadVideoThumbnailContainer?.visibility = View.VISIBLE
            presenter?.uploadVideoBtn?.visibility = View.GONE
        }
    }
    /**
     * Turns minute and second text into total seconds. Both empty gives null, and unparsable parts
     * are ignored: 2 and 30 give 150, empty minutes and 45 give 45, and abc with empty seconds
     * gives null.
     */
    private fun getRestTimerValue(mins: String?, secs: String?): Int?{
        if (mins.isNullOrEmpty() && secs.isNullOrEmpty()){
            return null
        }
        val minsLong = mins?.toLongOrNull()
        val secsLong = secs?.toLongOrNull()
        var totalSeconds: Int? = null
        if (minsLong != null) {
            totalSeconds = TimeUnit.MINUTES.toSeconds(minsLong).toInt()
        }
        if (secsLong != null) {
            totalSeconds = (totalSeconds ?: 0) + secsLong.toInt()
        }
        return totalSeconds
    }

    /**
     * Reads the rows from the recycler's adapter and maps each row's selected position in the
     * loaded body-part list to its id. Rows whose lookup yields no id are left out.
     */
    private fun getBodyPartsList(): ArrayList<Int> {
        val list = (presenter?.bodypartsRecyclerView?.adapter as? BodyPartsAdapter)?.bodyPartsList
        val ids = arrayListOf<Int>()
        list?.forEach { item ->
            val part = viewModel?.bodypartsModelList?.value?.get(item.selectedBodyPart)?.bodypart_id
            part?.let { ids.add(it) }
        }
        return ids
    }

    /**
     * Walks the rows the same way for volumes: each row's selected position is looked up in its
     * own volume list and converted to Float. Rows with no volume list, or with a null entry, add
     * nothing.
     */
    private fun getBodyPartsVolumeList(): ArrayList<Float> {
        val list = (presenter?.bodypartsRecyclerView?.adapter as? BodyPartsAdapter)?.bodyPartsList
        val vols = arrayListOf<Float>()
        list?.forEach { item ->
            item.volumeList?.let {
                val part = it[item.selectedPartVolume]
                part?.let { volume -> vols.add(volume.toFloat()) }
            }
        }
        return vols
    }
    /**
     * Returns true when content contains at least one character of the listed set; Pattern.quote
     * makes the whole set literal inside the character class. For example, 8@ and 3-1-1 return
     * true, while 12 returns false.
     */
    private fun validateField(content: String): Boolean{
        val specialCharacters = "~!@#$%^_`=-[]\\'';/{}|\"\":<>?"
        val specialCharactersPattern = Pattern.compile("[" + Pattern.quote(specialCharacters) + "]")
        val containsSpecialCharacters = specialCharactersPattern.matcher(content).find()
        return containsSpecialCharacters
    }
    /**
     * Shows the title and message joined with no separator. Callers end the title with a newline
     * so the field name sits on its own line.
     */
    private fun showErrorMessage(title: String = "", message: String){
        controller.context?.getActivity()?.let {
            it.showFailureMessage("$title$message")
        }
    }

    /**
     * Checks each filled advanced field without stopping at the first failure, so every bad field
     * shows its own message. Returns false if any check failed; empty fields pass.
     */
    private fun checkSetsRepsFields(): Boolean {
        var noSpecialChars = true
        presenter?.typeSetsRepsRIRField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("RIR\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        presenter?.typeSetsRepsRpeField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("RPE\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        presenter?.typeSetsRepsIntensityField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("Intensity\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        presenter?.typeSetsRepsTempoField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("Tempo\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        return noSpecialChars
    }

    /**
     * Applies the same special-character rule to the distance RPE field only.
     */
    private fun checkDistanceFields(): Boolean {
        var noSpecialChars = true
        presenter?.typeDistanceRpeField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("RIR\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        return noSpecialChars
    }

    /**
     * Checks the three optional time fields the same way, and returns true only when none of them
     * contains a listed special character.
     */
    private fun checkTimeFields(): Boolean {
        var noSpecialChars = true
        presenter?.typeTimeHeartRateField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("Heart rate\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        presenter?.typeTimeRepsField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("Reps\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        presenter?.typeTimeRpeField?.text?.let {
            if (!it.isNullOrEmpty()){
                if (validateField(it.toString())) {
                    controller.context?.getString(R.string.field_error_message)?.let {
                        showErrorMessage("RIR\n", it)
                    }
                    noSpecialChars = false
                }
            }
        }
        return noSpecialChars
    }
    /**
     * Values stored in currentVideoType. Each one matches the video_file_type string that
     * createExercise sends for that case.
     */
    companion object{
        const val videoTypeDevice = "video"
        const val videoTypeYoutube = "youtube"
        const val videoTypeVimeo = "vimeo"
    }
}
