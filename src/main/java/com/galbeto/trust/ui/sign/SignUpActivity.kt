/*
 * Runs a seven-page sign-up wizard in which the shared view model's step value decides what is
 * shown. A step below the page count selects that page of the ViewPager, and any higher step
 * submits the collected SignUpBean to the sign-up API. Each page selection rebuilds the row of dot
 * indicators and swaps the top icon for that position. Back navigation lowers the step by one, or
 * finishes the activity at step zero. A successful response stores the user, clears the activity
 * stack and opens MainActivity.
 */
package com.galbeto.trust.ui.sign

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.galbeto.trust.MainActivity
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.SignUpBean
import com.galbeto.trust.databinding.ActivitySignUpBinding
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.extend.dp
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.ActivityStackManager
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.sign.fragment.SignUpAboutMatchFragment
import com.galbeto.trust.ui.sign.fragment.SignUpAboutMeFragment
import com.galbeto.trust.ui.sign.fragment.SignUpAgeFragment
import com.galbeto.trust.ui.sign.fragment.SignUpGenderFragment
import com.galbeto.trust.ui.sign.fragment.SignUpInfoFragment
import com.galbeto.trust.ui.sign.fragment.SignUpLocationFragment
import com.galbeto.trust.ui.sign.fragment.SignUpPhotoFragment
import com.galbeto.trust.ui.sign.viewmodel.SignUpViewModel
import com.galbeto.trust.util.ScreenUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.view.FragmentPagerAdapter
import com.dalrotia.base.ext.click
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX

class SignUpActivity : BaseActivity<ActivitySignUpBinding>() {

    private var signUpInfoFragment: SignUpInfoFragment? = null
    private var signUpGenderFragment: SignUpGenderFragment? = null
    private var signUpAgeFragment: SignUpAgeFragment? = null
    private var signUpLocationFragment: SignUpLocationFragment? = null
    private var signUpAboutMeFragment: SignUpAboutMeFragment? = null
    private var signUpPhotoFragment: SignUpPhotoFragment? = null
    private var signUpAboutMatchFragment: SignUpAboutMatchFragment? = null
    /**
     * Pages in wizard order; its size is also the step value at which the observer calls
     * register() instead of paging.
     */
    private val mFragmentsList = mutableListOf<Fragment>()
    private lateinit var fragmentStatePagerAdapter: FragmentPagerAdapter
    private val signUpViewModel: SignUpViewModel by viewModels()
    /**
     * Set to the page count in initViewPager before the first createIndicator call; at its initial
     * 0, the division in createIndicator would throw.
     */
    private var indicatorCount = 0
    private var indicatorSize: Int = 0
    private val indicatorImages: MutableList<ImageView> = ArrayList()
    private val mIndicatorSelectedResId = R.drawable.selected_radius
    private val mIndicatorUnselectedResId = R.drawable.unselected_radius
    /**
     * Indexed by page position in onPageSelected, so its order and length must match
     * mFragmentsList; a position past its 7 entries would throw.
     */
    private val topImageList = intArrayOf(
        R.drawable.icon_sign_gender,
        R.drawable.icon_sign_up,
        R.drawable.icon_sign_up_age,
        R.drawable.icon_sign_up_location,
        R.drawable.icon_sign_up_avatar,
        R.drawable.icon_sign_up_about_me,
        R.drawable.icon_sign_up_about_match
    )

    override fun initUI() {
        UltimateBarX.with(this)
            .transparent()
            .light(false).applyStatusBar()
        // Pages must exist first, because the observer below reads mFragmentsList.size and sets
        // the pager's current item.
        initViewPager()
        // Each initUI call restarts the wizard at step 0 with an empty bean.
        signUpViewModel.signUpStep.value = 0
        signUpViewModel.signUpBean.value = SignUpBean()
        signUpViewModel.signUpStep.observe(this) {
            // With 7 pages, steps 0 to 6 select a page and step 7 or higher starts registration.
            if (it < mFragmentsList.size) {
                binding.vpContent.currentItem = it
            } else {
                register()
            }
        }
        initListener()
    }

    private fun initListener() {
        binding.ivBack.click { back() }
    }

    private fun register() {
        // With no bean, nothing is sent and no loading dialog is opened.
        val signUpBean = signUpViewModel.signUpBean.value ?: return
        openLoadingDialog()
        ApiService.getApi()
            .signUp(
                signUpBean.username,
                signUpBean.email,
                signUpBean.password,
                signUpBean.age,
                signUpBean.gender,
                signUpBean.matchGender,
                signUpBean.locationBean.countryId,
                signUpBean.locationBean.stateId,
                signUpBean.locationBean.cityId,
                signUpBean.attachId,
                signUpBean.aboutMe,
                signUpBean.aboutMatch
            )
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                // The dialog is closed first on both success and failure paths.
                closeLoadingDialog()
                UserManager.getInstance().setUser(it)
                // The user is stored before the stack is cleared and the main screen is started.
                ActivityStackManager.getInstance().clearTask()
                val goMain = Intent(mActivity, MainActivity::class.java)
                startActivity(goMain)
            }, {
                closeLoadingDialog()
                // On failure the step is left unchanged and only the error message is shown.
                ToastUtils.textToast(it.message)
            }))
    }

    private fun initViewPager() {
        signUpGenderFragment = SignUpGenderFragment()
        mFragmentsList.add(signUpGenderFragment!!)

        signUpInfoFragment = SignUpInfoFragment()
        mFragmentsList.add(signUpInfoFragment!!)

        signUpAgeFragment = SignUpAgeFragment()
        mFragmentsList.add(signUpAgeFragment!!)

        signUpLocationFragment = SignUpLocationFragment()
        mFragmentsList.add(signUpLocationFragment!!)

        signUpPhotoFragment = SignUpPhotoFragment()
        mFragmentsList.add(signUpPhotoFragment!!)

        signUpAboutMeFragment = SignUpAboutMeFragment()
        mFragmentsList.add(signUpAboutMeFragment!!)

        signUpAboutMatchFragment = SignUpAboutMatchFragment()
        mFragmentsList.add(signUpAboutMatchFragment!!)

        fragmentStatePagerAdapter =
            FragmentPagerAdapter(supportFragmentManager, mFragmentsList)
        binding.vpContent.adapter = fragmentStatePagerAdapter
        fragmentStatePagerAdapter.notifyDataSetChanged()

        // Because this equals the page count, createIndicator always takes its count branch, with
        // size 7 and no paging.
        indicatorCount = mFragmentsList.size
        // Each dot is a square 11 dp wide and high, converted to pixels.
        indicatorSize = 11.dp.toInt()
        createIndicator(0)

        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The dots are rebuilt from scratch on every page change rather than updated in
                // place.
                createIndicator(position)
                binding.ivTopIcon.setImageDrawable(
                    this@SignUpActivity.drawable(
                        topImageList[position]
                    )
                )
            }
        })
    }

    private fun createIndicator(currentPosition: Int) {
        // Without an activity, the existing dots are left untouched.
        if (mActivity == null) return
        indicatorImages.clear()
        binding.circleIndicator.removeAllViews()
        // 设置指示器的大小
        val params = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
        // 设置右边距
        params.rightMargin = 9.dp.toInt()
        // For example, with count 10 and indicatorCount 7, positions 7 to 9 give 7/7 == 10/7, so
        // 10 % 7 = 3 dots are shown; here count 7 and indicatorCount 7 give size 7.
        val count = mFragmentsList.size
        // 如果当前需要创建的指示器数量大于限制的数量
        val size = if (count > indicatorCount) {
            // 如果当前位置与指示器数量的商和总数量与指示器数量的商是一样的
            if (currentPosition / indicatorCount == count / indicatorCount)
            // 就用总的数量与指示器数量的取余数来作为数量
                count % indicatorCount
            else
            // 否则使用indicatorCount
                indicatorCount
        } else
        // 如果当前指示器数量小于等于限制指示器数量，则直接使用
            count

        // 如果大于1才需要显示指示器效果
        if (size > 1) {
            // Runs only when size > 1, so a single page shows no dots.
            for (i in 0 until size) {
                val imageView = ImageView(this)
                // CENTER_CROP:均匀缩放到ImageView的大小，居中显示。
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The selected dot's index repeats every indicatorCount pages; for example,
                // position 3 with indicatorCount 7 selects dot 3.
                if (i == currentPosition % indicatorCount) {
                    imageView.setImageDrawable(
                        this.drawable(
                            mIndicatorSelectedResId
                        )
                    )
                } else {
                    imageView.setImageDrawable(
                        this.drawable(
                            mIndicatorUnselectedResId
                        )
                    )
                }
                indicatorImages.add(imageView)
                // All dots share one params object, so each gets the same size and 9 dp right
                // margin.
                binding.circleIndicator.addView(imageView, params)
            }
        }
    }

    /**
     * Sends the system back action through back(), so it steps back through the pages instead of
     * closing the screen.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Hides the keyboard before leaving or changing the page.
        ScreenUtils.hideSoftKeyboardIfShow(this@SignUpActivity)
        // A null step is not 0, so it reaches the else branch, where the null check makes back()
        // do nothing.
        val step = signUpViewModel.signUpStep.value
        if (step == 0)
            finish()
        else {
            val currentStep = signUpViewModel.signUpStep.value
            if (currentStep != null) {
                // Setting the step also fires the observer in initUI, which moves the pager to the
                // same page.
                signUpViewModel.signUpStep.value = currentStep - 1
                binding.vpContent.currentItem = currentStep - 1
            }
        }
    }


}
