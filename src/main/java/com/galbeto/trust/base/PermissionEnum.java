/*
 * Lists permission kinds; every constant's code stays -1, since none passes one.
 */
package com.galbeto.trust.base;

public enum PermissionEnum {
    PHOTO,
    LOCATION,
    CAMERA,
    PHONE,
    VIDEO,
    NONE;
    public int code = -1;
    PermissionEnum() {
    }
    PermissionEnum(int code) {
        this.code = code;
    }

}
