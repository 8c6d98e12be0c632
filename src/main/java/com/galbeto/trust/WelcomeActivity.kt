/*
 * Splash screen that makes the status bar transparent and waits 2.5 seconds. It then opens the
 * sign-choose screen or the main screen, depending on login state, and closes itself with a fade.
 */
package com.galbeto.trust

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.databinding.ActivityWelcomeBinding
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.sign.SignChooseActivity
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    override fun initUI() {
        UltimateBarX.with(this)
                .transparent()
                .light(false)
                .applyStatusBar()
        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay. In
        // that case no next screen is opened.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2500)
            if (!UserManager.getInstance().isLogin()) {
                val intent = Intent(this@WelcomeActivity, SignChooseActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
                startActivity(intent)
            }
            finish()
        }
    }

    /**
     * Every finish, including the one after navigation, plays the fade. overridePendingTransition
     * must follow super.finish to apply to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

    }
}
