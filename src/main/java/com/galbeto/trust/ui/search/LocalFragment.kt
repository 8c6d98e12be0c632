/*
 * Shows a two-column grid of nearby members, fetched from the server using the saved match filter
 * and the device's GPS coordinates, and paged by the last result's id. A refresh first checks that
 * GPS is on and asks the hosting BaseActivity for both location permissions. It then gets a
 * location fix, and only after that calls getList, whose request reads latitude, longitude and
 * mLastId. When GPS or permission is missing, the list is hidden behind the open-GPS panel, and
 * onResume switches between the two states when the user comes back. Event bus messages either
 * reload the filter and refresh, or drop a blocked user from the list.
 */
package com.galbeto.trust.ui.search

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbeto.ds.base.LoadDataFragment
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.base.PermissionEnum
import com.galbeto.trust.base.PermissionListener
import com.galbeto.trust.bean.MatchBean
import com.galbeto.trust.bean.MatchFilterBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.FragmentLocalBinding
import com.galbeto.trust.event.BlockEvent
import com.galbeto.trust.event.RefreshSearchListEvent
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.result.HttpResult
import com.galbeto.trust.manager.LocationCustomManager
import com.galbeto.trust.manager.MatchFilterManager
import com.galbeto.trust.ui.profile.ProfileActivity
import com.galbeto.trust.ui.search.adapter.SearchAdapter
import com.galbeto.trust.util.AppUtil
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.view.ProgressLoadingView
import com.dalrotia.base.ext.click
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.Flowable
import org.greenrobot.eventbus.Subscribe

class LocalFragment : LoadDataFragment<FragmentLocalBinding, MatchBean>() {

    /**
     * Paging cursor sent as the last request argument: reSetParams puts it back to "0", and each
     * non-empty response sets it to that response's last searchResultId.
     */
    private var mLastId: String = "0"
    private lateinit var searchAdapter: SearchAdapter
    /**
     * Latitude and longitude stay empty until doRefresh gets a location fix, and
     * getRequestListCall sends them as they stand.
     */
    private var latitude: String = ""
    private var longitude: String = ""

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.viewCreated because matchFilterBean is lateinit and getRequestListCall
        // reads it, so it must exist before any base setup can build a request.
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        super.viewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroy, so the two @Subscribe methods only receive
        // events between these calls.
        EventUtils.registerEventBus(this)
        initListener()
    }

    private fun initListener() {
        val binding: FragmentLocalBinding = getBinding()
        binding.btnOpenGps.click {
            // With GPS on, the button asks for permissions and then loads; with GPS off, it opens
            // the location settings screen instead.
            if (AppUtil.isGPSOpen()) {
                (activity!! as BaseActivity<*>).requestRunTimePermission(
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    object : PermissionListener {
                        override fun onGranted() {
                            doRefresh()
                        }

                        override fun onGranted(grantedPermission: MutableList<String>) {
                            binding.mSmartRefreshLayout.finishRefresh()
                            binding.mProgressCombineView.visibility = View.GONE
                            binding.flOpenGps.visibility = View.VISIBLE
                        }

                        // For each denied permission, one the system still wants a rationale for
                        // is skipped, and the first one without a rationale opens this app's
                        // details page in system settings so it can be granted there; break keeps
                        // it to a single screen.
                        override fun onDenied(deniedPermission: MutableList<String>) {
                            for (permission in deniedPermission) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity!!,
                                        permission
                                    )
                                ) {
                                    continue
                                } else {
                                    val intent = Intent()
                                    intent.action =
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data =
                                        Uri.fromParts("package", mContext!!.packageName, null)
                                    mContext!!.startActivity(intent)
                                    break
                                }
                            }
                        }

                        override fun onLessTarget() {
                            doRefresh()
                        }
                    },
                    PermissionEnum.LOCATION
                )
            } else {
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    mContext!!.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.action = Settings.ACTION_SETTINGS
                    try {
                        mContext!!.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * All six arguments are read when the call is built, so the filter, coordinates and cursor
     * must already be set when getList runs.
     */
    override fun getRequestListCall(): Flowable<HttpResult<MutableList<MatchBean>>> {
        return ApiService.getApi().getLocalMember(
            matchFilterBean.genders,
            matchFilterBean.minAge,
            matchFilterBean.maxAge,
            latitude,
            longitude,
            mLastId
        )
    }

    override fun getProgressCombineView(): ProgressLoadingView {
        return getBinding().mProgressCombineView
    }

    override fun getRecyclerView(): RecyclerView {
        return getBinding().mRecyclerView
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return getBinding().mSmartRefreshLayout
    }

    override fun getAdapter(): BaseQuickAdapter<MatchBean, BaseViewHolder> {
        // The adapter is built over the shared dataList, so removals made directly on dataList, as
        // in blockEvent, appear after notifyDataSetChanged.
        searchAdapter = SearchAdapter(R.layout.item_search, dataList)
        // position indexes dataList directly, which matches the adapter because both hold the same
        // items.
        searchAdapter.setOnItemClickListener { _, _, position ->
            mActivity?.let {
                startActivity(Intent(it, ProfileActivity::class.java).apply {
                    this.putExtra(
                        IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID,
                        dataList[position].userId
                    )
                })
            }
        }
        return searchAdapter
    }

    override fun initLayoutManager() {
        binding.mRecyclerView.apply {
            this.layoutManager = GridLayoutManager(mActivity, 2)
            // Puts 5 dp of spacing between grid cells in both directions.
            this.addGridItemDecoration(5.dp2Px(), 5.dp2Px(), false, true, true)
        }
    }

    override fun reSetParams() {
        super.reSetParams()
        mLastId = "0"
    }

    /**
     * A refresh replaces the whole list, while a null or empty response switches the progress view
     * to its custom state. The open-GPS panel is hidden either way.
     */
    override fun onRefreshSuccess(response: MutableList<MatchBean>?) {
        super.onRefreshSuccess(response)
        if (!response.isNullOrEmpty()) {
            // For example, if the last item has searchResultId "812", the next page request sends
            // "812" as its cursor.
            mLastId = response[response.size - 1].searchResultId
            mProgressCombineView.showContent()
            dataList.clear()
            dataList.addAll(response)
            searchAdapter.setList(dataList)
        } else {
            mProgressCombineView.showCustom()
        }
        getBinding().flOpenGps.visibility = View.GONE
    }

    /**
     * Later pages are appended, and an empty page changes nothing, so mLastId keeps its earlier
     * value.
     */
    override fun setDatas(response: MutableList<MatchBean>?) {
        if (!response.isNullOrEmpty()) {
            mLastId = response[response.size - 1].searchResultId
            dataList.addAll(response)
            searchAdapter.setList(dataList)
        }
    }

    @Subscribe
    fun refreshSearchListEvent(event: RefreshSearchListEvent?) {
        if (event == null) return
        // Reloads the filter so the refresh uses its new genders and age range; autoRefresh goes
        // through the layout, which ends up in onRefresh.
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        getBinding().mSmartRefreshLayout.autoRefresh()
    }

    @Subscribe
    fun blockEvent(event: BlockEvent) {
        // Only the first item with a matching userId is removed. The return then leaves blockEvent
        // at once, so iteration does not go on over the changed list.
        dataList.forEachIndexed { index, dataBean ->
            if (dataBean.userId == event.userId) {
                dataList.removeAt(index)
                searchAdapter.notifyDataSetChanged()
                return
            }
        }
    }

    private lateinit var matchFilterBean: MatchFilterBean
    /**
     * If the open-GPS panel is showing and both GPS and permission are now available, it is hidden
     * and a load starts. If the panel is hidden but either one is missing, the panel is shown and
     * any refresh in progress is finished.
     */
    override fun onResume() {
        super.onResume()
        if (binding.flOpenGps.visibility == View.VISIBLE) {
            if (AppUtil.isGPSOpen() && isHaveGPSPermission()) {
                binding.mProgressCombineView.visibility = View.VISIBLE
                binding.flOpenGps.visibility = View.GONE
                doRefresh()
            }
        } else {
            //表示没有GPS或没有定位权限
            if (!AppUtil.isGPSOpen() || !isHaveGPSPermission()) {
                binding.mSmartRefreshLayout.finishRefresh()
                binding.mProgressCombineView.visibility = View.GONE
                binding.flOpenGps.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Requires both fine and coarse location to be granted, and returns false while the fragment
     * has no context.
     */
    private fun isHaveGPSPermission(): Boolean {
        val context = mContext ?: return false
        return (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Resets the page number, then asks for a location. A fix stores its coordinates and starts
     * getList, while a null result hides the progress view and shows the location-failed panel.
     */
    internal fun doRefresh() {
        mPageNum = 0
        val binding: FragmentLocalBinding = getBinding()
        LocationCustomManager().getGPS { _, bean ->
            if (bean != null) {
                latitude = bean.gps_lat
                longitude = bean.gps_lon
                getList()
            } else {
                binding.mProgressCombineView.visibility = View.GONE
                binding.flLocationFailed.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 判断是是否可以刷新entrance按钮，可以判断是GPS按钮是否关闭了
     */  protected fun canRefresh(): Boolean {
        // Only checks whether GPS is on, not permissions. On false it also ends the refresh
        // animation and shows the open-GPS panel; on true it shows the progress view and hides the
        // panel.
        var result = true
        if (!AppUtil.isGPSOpen()) {
            binding.mSmartRefreshLayout.finishRefresh()
            binding.mProgressCombineView.visibility = View.GONE
            binding.flOpenGps.visibility = View.VISIBLE
            result = false
        } else {
            binding.mProgressCombineView.visibility = View.VISIBLE
            binding.flOpenGps.visibility = View.GONE
        }
        return result
    }

    /**
     * Steps run in order: skip if detached or already loading, reset the cursor, stop if GPS is
     * off, then request permissions, whose granted path loads through doRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (mContext == null) return
        if (isLoading) return
        isLoading = true
        reSetParams()
        if (!canRefresh()) return

        val binding: FragmentLocalBinding = getBinding()

        (activity!! as BaseActivity<*>).requestRunTimePermission(
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionListener {
                override fun onGranted() {
                    doRefresh()
                }

                override fun onGranted(grantedPermission: MutableList<String>) {
                    binding.mSmartRefreshLayout.finishRefresh()
                    binding.mProgressCombineView.visibility = View.GONE
                    binding.flOpenGps.visibility = View.VISIBLE
                }

                // Unlike the button's listener, a denial here opens no settings screen.
                override fun onDenied(deniedPermission: MutableList<String>) {}
                override fun onLessTarget() {
                    doRefresh()
                }
            },
            PermissionEnum.LOCATION
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unregisterEventBus(this)
    }


}
