/*
 * Extends the picture library's LocalMedia with an isAddPhoto flag, false by default.
 */
package com.galbeto.trust.bean

import com.luck.picture.lib.entity.LocalMedia

class LocalPhotoBean : LocalMedia() {
    var isAddPhoto = false
}
