// Stand-in for the Stream chat SDK v6 MessageComposerView (not served by any registry): a text
// input with attachment, commands and send buttons, built in code. Attachments are picked with the
// system file picker and copied to the cache folder, to be uploaded when the message is sent.
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.utils.dp
import java.io.File
import java.util.UUID

class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val stateLabel = TextView(context)
    private val attachmentsButton = button("+")
    private val commandsButton = button("GIF")
    private val input = EditText(context).apply { hint = "Send a message" }
    private val sendButton = button("Send")
    private var textInputChangeListener: (String) -> Unit = {}
    private var attachmentSelectionListener: (List<Attachment>) -> Unit = {}

    init {
        orientation = VERTICAL
        stateLabel.setPadding(dp(12), dp(4), dp(12), 0)
        addView(stateLabel)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(attachmentsButton)
            addView(commandsButton)
            addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        })
        input.doAfterTextChanged { textInputChangeListener(it?.toString() ?: "") }
        attachmentsButton.setOnClickListener { pickAttachments() }
    }

    fun setTextInputChangeListener(listener: (String) -> Unit) {
        textInputChangeListener = listener
    }

    fun setSendMessageButtonClickListener(listener: () -> Unit) {
        sendButton.setOnClickListener { listener() }
    }

    fun setCommandsButtonClickListener(listener: () -> Unit) {
        commandsButton.setOnClickListener { listener() }
    }

    fun setAttachmentSelectionListener(listener: (List<Attachment>) -> Unit) {
        attachmentSelectionListener = listener
    }

    internal fun renderState(text: String, attachments: List<Attachment>, action: MessageAction?, mode: MessageMode) {
        if (input.text.toString() != text) {
            input.setText(text)
            input.setSelection(text.length)
        }
        // Thread mode, reply, edit and the attachment names show only as text lines of this one
        // label, while the SDK view shows its own reply or edit header and attachment previews.
        stateLabel.text = listOfNotNull(
            "Thread reply".takeIf { mode is MessageMode.MessageThread },
            (action as? Reply)?.let { "Reply to: ${it.message.text}" },
            "Edit message".takeIf { action is Edit },
            attachments.joinToString { it.name ?: it.type ?: "" }.takeIf { attachments.isNotEmpty() },
        ).joinToString("\n")
        stateLabel.isVisible = stateLabel.text.isNotEmpty()
        sendButton.isEnabled = text.isNotBlank() || attachments.isNotEmpty()
    }

    private fun button(label: String) = TextView(context).apply {
        text = label
        setPadding(dp(12), dp(12), dp(12), dp(12))
    }

    /**
     * Opens the system content picker for any type and needs a ComponentActivity somewhere up the
     * context chain, while the SDK view opens its own attachment picker dialog instead.
     */
    private fun pickAttachments() {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<ComponentActivity>().firstOrNull() ?: return
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            "stream_composer_attachments",
            ActivityResultContracts.GetMultipleContents(),
        ) { uris ->
            launcher.unregister()
            val attachments = uris.mapNotNull(::toAttachment)
            if (attachments.isNotEmpty()) attachmentSelectionListener(attachments)
        }
        launcher.launch("*/*")
    }

    private fun toAttachment(uri: Uri): Attachment? {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: "file"
        val file = File(File(context.cacheDir, UUID.randomUUID().toString()).apply { mkdirs() }, name)
        resolver.openInputStream(uri)?.use { source -> file.outputStream().use { source.copyTo(it) } } ?: return null
        val mimeType = resolver.getType(uri) ?: ""
        val type = when {
            mimeType.startsWith("image/") -> "image"
            mimeType.startsWith("video/") -> "video"
            else -> "file"
        }
        return Attachment(type = type, name = name, mimeType = mimeType, upload = file)
    }
}
