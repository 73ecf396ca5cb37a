/*
 * Wraps Uri.parse, and builds a short toast from a string resource without showing it.
 */
package com.valterel.kahunas.supportingFiles.mediaPicker.helper

import android.content.Context
import android.net.Uri
import android.widget.Toast

fun String.toUri(): Uri = Uri.parse(this)

fun Context.toastStringRes(res: Int): Toast = Toast.makeText(this, res, Toast.LENGTH_SHORT)
