/*
 * Holds mutable sign-up form data; age is kept as a String, while gender and matchGender are Ints.
 */
package com.galbeto.trust.bean

class SignUpBean {
    var gender = 0
    var matchGender = 0
    var age = ""
    var locationBean = ChooseLocationBean()
    var attachId = ""
    var username = ""
    var email = ""
    var password = ""
    var aboutMe = ""
    var aboutMatch = ""

}
