package com.drametor.groove.utils

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileInputStream

object MyFileUtils {
    /**
     * Copies the picked media (a content:// URI or a file path) into the app cache and returns the
     * copy's path, which the upload reads as a plain file. The copy takes the last path segment of
     * [name] as its file name.
     */
    fun getUri2CachePath(context: Context, uri: String, name: String): String {
        val source = Uri.parse(uri)
        val input = if (source.scheme == null) FileInputStream(uri) else context.contentResolver.openInputStream(source)!!
        val file = File(context.cacheDir, Uri.parse(name).lastPathSegment!!)
        input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
        return file.absolutePath
    }
}
