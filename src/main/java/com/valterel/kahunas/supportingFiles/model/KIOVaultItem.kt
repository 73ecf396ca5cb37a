/*
 * Holds one vault entry with nullable fields and picks a drawable resource for its icon. getIcon
 * compares the type string against KIOVaultType values, and for documents it passes the file field
 * to Extensions.getFileIcon.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions
import java.util.ArrayList

data class KIOVaultItem(
    var type : String? = null,
    var is_available : Boolean? = null,
    var available_in_days : String? = null,
    var vault_uuid : String? = null,
    var vault_name : String? = null,
    var file : String? = null,
    var article : String? = null,
    var packageInfo : ArrayList<KIOVaultPackageInfo>? = null) {

        /**
         * A type that matches no enum value, including null, keeps the default article icon.
         */
        fun getIcon() : Int {
            var icon = R.drawable.vault_icon_article
            val ext = file
            if (type == KIOVaultType.Audio.value)
                icon = R.drawable.ic_vault_icon_mp3
            else if (type == KIOVaultType.Video.value)
                icon = R.drawable.vault_icon_video
            else if (type == KIOVaultType.Article.value)
                icon = R.drawable.vault_icon_article
            else if (type == KIOVaultType.Folder.value)
                icon = R.drawable.vault_folder
            else if (type == KIOVaultType.Document.value)
                // A null file falls back to the article icon; otherwise the whole file string is
                // passed on unchanged.
                icon = if (ext == null) R.drawable.vault_icon_article else Extensions.getFileIcon(ext)
            return icon
        }
    }
