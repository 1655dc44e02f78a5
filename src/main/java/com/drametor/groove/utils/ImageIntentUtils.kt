/*
 * Has the system camera write a photo into a fresh empty file in the app's external pictures
 * folder and returns that file's path. takePicture gets the file from createFile, turns it into a
 * URI the camera can write to, and starts capture for the given request code.
 */
package com.drametor.groove.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

object ImageIntentUtils {
    fun takePicture(
        context: Activity,
        requestCode: Int
    ): String? {
        var imagePath: String? = null
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createFile(
                    context,
                    Environment.DIRECTORY_PICTURES,
                    ".jpg"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var photoUri:Uri
            if (photoFile != null) {
                 // From API 24 the file goes through FileProvider with the package name plus
                 // ".provider" as authority; older versions pass a plain file URI.
                 photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val authority =  context.getPackageName() + ".provider"
                    FileProvider.getUriForFile(
                        context,
                        authority,
                        photoFile
                    )
                } else {
                    Uri.fromFile(photoFile)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                context.startActivityForResult(takePictureIntent, requestCode)
            }
            // The path is returned before any photo is taken; null means no camera app was found
            // or the file could not be created.
            imagePath = if (null != photoFile) photoFile.absolutePath else null
        }
        return imagePath
    }

    // 创建临时图片文件
    @Throws(IOException::class)
    fun createFile(
        context: Context,
        storageDirectory: String?,
        suffix: String?
    ): File {
        // createTempFile puts random characters between this millisecond prefix and the suffix, so
        // calls in the same millisecond still get distinct files.
        val timeStamp = System.currentTimeMillis().toString()
        val storageDir: File? =
            context.getExternalFilesDir(storageDirectory)
        return File.createTempFile(
            timeStamp,  /* prefix */suffix,  /* suffix */storageDir /* directory */
        )
    }
}
