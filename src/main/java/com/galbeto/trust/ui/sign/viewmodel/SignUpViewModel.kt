/*
 * Holds the sign-up step number and a SignUpBean as observable LiveData kept across configuration
 * changes.
 */
package com.galbeto.trust.ui.sign.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galbeto.trust.bean.SignUpBean

class SignUpViewModel: ViewModel() {

    var signUpStep = MutableLiveData<Int>()
    var signUpBean =  MutableLiveData<SignUpBean>()

}
