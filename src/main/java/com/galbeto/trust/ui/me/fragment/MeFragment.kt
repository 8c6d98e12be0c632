/*
 * Builds the signed-in user's profile screen. It loads profile details from the API for the user
 * that UserManager holds, then shows the name, avatar, membership and verification state, and
 * opens the related screens on tap. The loaded bean in detailInfoBean is shared state: click
 * handlers read it or pass it along, and EventBus subscribers replace or patch it and then redraw
 * part of the view. A LiveData from NewPointManager drives the new-like and new-visitor badges,
 * and the fragment stays registered on the event bus from viewCreated until onDestroy.
 */
package com.galbeto.trust.ui.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentMeBinding
import com.galbeto.trust.event.UpdateUserInfoEvent
import com.galbeto.trust.event.UpdateUsernameEvent
import com.galbeto.trust.event.UpgradeEvent
import com.galbeto.trust.event.VerifyEmailEvent
import com.galbeto.trust.event.VerifyPhoneEvent
import com.galbeto.trust.extend.gone
import com.galbeto.trust.extend.visible
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.NewPointManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.me.activity.EditMyProfileActivity
import com.galbeto.trust.ui.me.activity.LikeMeActivity
import com.galbeto.trust.ui.me.activity.MyLikeActivity
import com.galbeto.trust.ui.me.activity.UserMomentActivity
import com.galbeto.trust.ui.me.activity.VerifyEmailActivity
import com.galbeto.trust.ui.me.activity.VerifyPhoneActivity
import com.galbeto.trust.ui.me.activity.VerifyVideoActivity
import com.galbeto.trust.ui.me.activity.VisitorActivity
import com.galbeto.trust.ui.payment.PaymentActivity
import com.galbeto.trust.ui.setting.activity.SettingActivity
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.LoadPhotoUtils
import com.dalrotia.base.ext.click
import org.greenrobot.eventbus.Subscribe

class MeFragment : BaseFragment<FragmentMeBinding>() {
    /**
     * Set only by a successful profile load or by an UpdateUserInfoEvent or UpdateUsernameEvent.
     * It must be set before any click handler or verify or upgrade subscriber reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var detailInfoBean: UserDetailInfoBean

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // The load is asynchronous, so the listeners and badge observer below are attached before
        // any profile data arrives.
        getProfileInfo()
        initListener()
        initRedPointListener()

        // Paired with the unregister call in onDestroy; the subscribers below write to binding, so
        // they need the view to exist.
        EventUtils.registerEventBus(this)
    }

    private fun initRedPointListener() {
        // The fragment is the lifecycle owner. A null emission is skipped, which leaves both
        // badges as they were.
        NewPointManager.getInstance().newCountBeanLiveData.observe(this) {
            if (it != null) {
                // Badge counts are capped at 99
                if (it.likedMe > 0) {
                    // The cap is written back into the emitted object, so the value held by the
                    // LiveData changes too. For example, likedMe 150 becomes 99 and the badge
                    // reads "99".
                    if (it.likedMe > 99) {
                        it.likedMe = 99
                    }
                    binding.tvNewLikeCount.text = "${it.likedMe}"
                    binding.tvNewLikeCount.visible()
                } else {
                    binding.tvNewLikeCount.gone()
                }

                if (it.viewedMe > 0) {
                    if (it.viewedMe > 99) {
                        it.viewedMe = 99
                    }
                    binding.tvNewVisitorCount.text = "${it.viewedMe}"
                    binding.tvNewVisitorCount.visible()
                } else {
                    binding.tvNewVisitorCount.gone()
                }
            }
        }
    }

    private fun initListener() {
        binding.tvEditProfile.click {
            val intent = Intent(mActivity, EditMyProfileActivity::class.java).apply {
                putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_DETAIL, detailInfoBean)
            }
            startActivity(intent)
        }

        binding.lnlMyLikes.click {
            val intent = Intent(mActivity, MyLikeActivity::class.java)
            startActivity(intent)
        }
        binding.lnlLikeMe.click {
            val intent = Intent(mActivity, LikeMeActivity::class.java)
            startActivity(intent)
        }
        binding.lnlVisitor.click {
            val intent = Intent(mActivity, VisitorActivity::class.java)
            startActivity(intent)
        }

        binding.tvEmailVerify.click {
            // A value of 1 means verified, and tapping a verified item does nothing. Any other
            // value opens the verification screen. The phone and video checks below follow the
            // same rule.
            if (detailInfoBean.emailVerified != 1) {
                val intent = Intent(mActivity, VerifyEmailActivity::class.java)
                startActivity(intent)
            }
        }
        binding.tvPhoneVerify.click {
            if (detailInfoBean.phoneVerified != 1) {
                val intent = Intent(mActivity, VerifyPhoneActivity::class.java)
                startActivity(intent)
            }
        }
        binding.tvVideoVerify.click {
            if (detailInfoBean.verified != 1) {
                val intent = Intent(mActivity, VerifyVideoActivity::class.java)
                startActivity(intent)
            }
        }
        binding.lnlMoment.click {
            val intent = Intent(mActivity, UserMomentActivity::class.java).apply {
                putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID, detailInfoBean.userId)
            }
            startActivity(intent)
        }
        binding.ivSetting.click {
            val intent = Intent(mActivity, SettingActivity::class.java).apply {
                putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_DETAIL, detailInfoBean)
            }
            startActivity(intent)
        }
        binding.tvUpgrade.click {
            val intent = Intent(mActivity, PaymentActivity::class.java)
            startActivity(intent)
        }
    }

    private fun getProfileInfo() {
        val user = UserManager.getInstance().user
        // With no stored user, nothing loads and the progress view keeps its current state.
        user?.let {
            binding.mProgressCombineView.showLoading()
            ApiService.api.getProfileInfo(it.userId).compose(RxUtil.ioMain())
                .subscribe(
                    HttpResultSubscriber(mActivity, {
                        detailInfoBean = it

                        // Copies the avatar, membership and numeric gender id into the cached
                        // user, and saveUser then persists them so other screens see the fresh
                        // values.
                        UserManager.getInstance().user?.let {
                            it.avatar = detailInfoBean.avatarUrl
                            it.membership = detailInfoBean.membership
                            it.gender = detailInfoBean.gender.id.toInt()
                        }
                        UserManager.getInstance().saveUser()
                        initView()
                        initVerifyView()
                        binding.mProgressCombineView.showContent()
                    }, {
                        // The retry calls getProfileInfo again, which shows the loading state
                        // again before the new request.
                        binding.mProgressCombineView.showNetworkError {
                            getProfileInfo()
                        }
                    })
                )
        }
    }

    private fun initView() {
        binding.tvUsername.text = detailInfoBean.username
        // Called on the first load and again after an upgrade, so the name and avatar are also
        // reloaded on each upgrade.
        LoadPhotoUtils.loadImage(binding.sdvPhoto, detailInfoBean.avatarUrl)

        // Members ("m") don't see the upgrade group
        if ("m" == detailInfoBean.membership) {
            binding.groupGold.gone()
        } else {
            binding.groupGold.visible()
        }
    }

    private fun initVerifyView() {
        // Selected state marks each verified item: set when the profile loads and when a verify
        // event arrives.
        binding.tvVideoVerify.isSelected = detailInfoBean.verified == 1
        // For example, emailVerified 0 leaves the email item unselected, so its tap handler still
        // opens VerifyEmailActivity.
        binding.tvEmailVerify.isSelected = detailInfoBean.emailVerified == 1
        binding.tvPhoneVerify.isSelected = detailInfoBean.phoneVerified == 1
    }

    @Subscribe
    fun updateUserInfoEvent(event: UpdateUserInfoEvent) {
        // Replaces the bean without redrawing anything. The new values only show up in later taps,
        // such as the extras passed to the edit-profile and setting screens.
        detailInfoBean = event.detailInfoBean
    }

    @Subscribe
    fun updateUsernameEvent(event: UpdateUsernameEvent) {
        // Unlike the full update above, this handler also refreshes the displayed name.
        detailInfoBean = event.detailInfoBean
        binding.tvUsername.text = detailInfoBean.username
    }

    @Subscribe
    fun verifyEmailEvent(event: VerifyEmailEvent) {
        // Patches the flag locally with no network call, then refreshes the selected states.
        detailInfoBean.emailVerified = 1
        initVerifyView()
    }

    @Subscribe
    fun verifyPhoneEvent(event: VerifyPhoneEvent) {
        detailInfoBean.phoneVerified = 1
        initVerifyView()
    }

    @Subscribe
    fun upgradeEvent(event: UpgradeEvent) {
        // Setting membership to "m" and rerunning initView hides the upgrade group at once, with
        // no profile reload.
        detailInfoBean.membership = "m"
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops event delivery. After this, a posted verify or upgrade event no longer reaches
        // this fragment.
        EventUtils.unregisterEventBus(this)
    }
}
