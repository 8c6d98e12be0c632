package com.galbeto.trust.bean

/**
 * A profile photo is the same record an upload returns: the profile's photo list is filled from
 * uploads and handed to adapters that take UploadPhotoBean.
 */
typealias PhotosBean = UploadPhotoBean
