package com.unity3d.ads.core.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import java.io.File

/**
 * Returns the device's primary external storage / shared media directory, or `null` when it
 * isn't available.
 *
 * On API ≥ 30 the directory comes from `StorageManager.getPrimaryStorageVolume().getDirectory()`,
 * below that from the legacy `Environment.getExternalStorageDirectory()` while the storage is mounted.
 */
fun getExternalStorageDir(context: Context): File? {
    val dir: File? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        primaryStorageVolumeDir(context)
    } else {
        legacyExternalStorageDir()
    }

    return dir
}

fun primaryStorageVolumeDir(context: Context): File? {
    val storageManager = context.getSystemService(StorageManager::class.java)
    // Both the system service and the volume's directory can be null, for example when the primary
    // volume is not mounted. Either case yields null instead of throwing.
    val dir: File? = storageManager?.primaryStorageVolume?.directory
    return dir
}

/**
 * getExternalStorageDirectory and its state check are deprecated from API 29, but this path only
 * runs below API 30.
 */
@Suppress("DEPRECATION")
fun legacyExternalStorageDir(): File? {
    val mediaState = Environment.getExternalStorageState()
    // A read-only mount still counts as available, so callers may get a directory they cannot
    // write to.
    val dir: File? = if (mediaState == Environment.MEDIA_MOUNTED || mediaState == Environment.MEDIA_MOUNTED_READ_ONLY) {
        Environment.getExternalStorageDirectory()
    } else {
        null
    }

    return dir
}
