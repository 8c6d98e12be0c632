/*
 * Holds photo fields; avatar and isAdd start false, type starts at 0, and the strings start empty.
 */
package com.galbeto.trust.bean

class UploadPhotoBean : BaseBean() {
    var avatar = false
    var attachId = ""
    var thumbUrl = ""
    var type = 0
    var url = ""
    var photoId = ""

    var isAdd = false
    var localUrl = ""
}
