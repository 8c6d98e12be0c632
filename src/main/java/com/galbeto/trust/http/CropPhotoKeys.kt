/*
 * Holds the cropInfo field names for a crop rectangle's width, height, top and left.
 */
package com.galbeto.trust.http

internal object CropPhotoKeys {
    const val WIDTH = "cropInfo[width]"
    const val HEIGHT = "cropInfo[height]"
    const val TOP = "cropInfo[top]"
    const val LEFT = "cropInfo[left]"
}
