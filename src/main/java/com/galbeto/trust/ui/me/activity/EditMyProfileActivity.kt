/*
 * Lets the user edit their profile. It reads a UserDetailInfoBean from the launching intent and
 * shows its fields. On each edit it updates the row text, changes that same bean, sends the change
 * through ApiService and posts an UpdateUserInfoEvent carrying the bean. Gender, height, marital
 * status and occupation load their options through the shared DataBaseManager, age options are
 * built in place, and location comes from ChooseLocationDialog. Photos live in photoList, which
 * backs a three-column grid: a picked photo is appended, uploaded and dropped again if no photoId
 * comes back, while a deleted photo is removed only after the server confirms.
 */
package com.galbeto.trust.ui.me.activity

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.BaseBean
import com.galbeto.trust.bean.BooleanEntity
import com.galbeto.trust.bean.DataItemBean
import com.galbeto.trust.bean.ProfileLocationBean
import com.galbeto.trust.bean.UploadPhotoBean
import com.galbeto.trust.bean.UserDetailInfoBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityEditMyProfileBinding
import com.galbeto.trust.dialog.ChooseDataDialog
import com.galbeto.trust.dialog.ChooseLocationDialog
import com.galbeto.trust.dialog.ChoosePhotoDialog
import com.galbeto.trust.dialog.EditContentDialog
import com.galbeto.trust.event.UpdateUserInfoEvent
import com.galbeto.trust.event.UpdateUsernameEvent
import com.galbeto.trust.extend.addGridItemDecoration
import com.galbeto.trust.extend.color
import com.galbeto.trust.extend.dp2Px
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.DataBaseManager
import com.galbeto.trust.ui.me.adapter.MyPhotoAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.GlideEngine
import com.galbeto.trust.util.ImageFileCompressEngine
import com.galbeto.trust.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalrotia.base.ext.click
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.ArrayList

/**
 * Des:编辑资料页
 * */
class EditMyProfileActivity : BaseActivity<ActivityEditMyProfileBinding>() {
    /**
     * Profile being edited. Every handler changes this object in place and posts it in
     * UpdateUserInfoEvent, so receivers get the same instance. It is set in initUI and replaced by
     * updateUsernameEvent.
     */
    lateinit var detailInfoBean: UserDetailInfoBean
    /**
     * Shared instance reused by several pickers. Its dataList holds the options of whichever JSON
     * file was last passed to init.
     */
    private lateinit var dataBaseManager: DataBaseManager
    /**
     * Created in initPhotoList. Every change to photoList is followed by setList on this adapter
     * to refresh the grid.
     */
    private lateinit var myPhotoAdapter: MyPhotoAdapter
    /**
     * Grid contents: index 0 is the entry with isAdd set, followed by the user's photos, so
     * adapter positions and photoList indexes match one to one.
     */
    val photoList = mutableListOf<UploadPhotoBean>()

    /**
     * Reads the bean before initView and initListener, since both use detailInfoBean and reading a
     * lateinit field before assignment throws.
     */
    override fun initUI() {
        toolbar.center(string(R.string.label_edit_my_profle))
        toolbar.left(R.drawable.icon_back).click { finish() }
        dataBaseManager = DataBaseManager.getInstance()
        // The cast throws if the extra is missing or of another type, so the launching screen must
        // put a UserDetailInfoBean under this key.
        detailInfoBean =
            intent.getSerializableExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_DETAIL) as UserDetailInfoBean
        initView()
        initListener()
        // Paired with unregisterEventBus in onDestroy. Without this registration
        // updateUsernameEvent would never be called.
        EventUtils.registerEventBus(this)
    }

    private fun initListener() {
        binding.apply {
            //编辑关于自己
            lnlAboutMe.click {
                showAboutMeDialog()
            }
            //编辑匹配签名
            lnlAboutMatch.click {
                showAboutMatchDialog()
            }
            //编辑性别
            lnlGender.click {
                // init must run before dataList is read, because the manager is shared and would
                // otherwise still hold the list from the previous picker.
                dataBaseManager.init(this@EditMyProfileActivity, "gender.json")
                ChooseDataDialog(
                    this@EditMyProfileActivity,
                    dataBaseManager.dataList
                ).apply {
                    setOnItemDataChooseListener(object : ChooseDataDialog.OnItemDataChooseListener {
                        override fun onItemChoose(item: DataItemBean) {
                            binding.tvGender.text = item.label
                            binding.tvGender.setTextColor(
                                this@EditMyProfileActivity.color(
                                    R.color.text_theme
                                )
                            )
                            // The bean and the row change before the request is sent. On failure
                            // only a toast is shown and the local value stays as chosen.
                            detailInfoBean.gender = item
                            val params = hashMapOf<String, Any>()
                            params["basicInfo[gender]"] = "${item.id}"
                            updateProfile(params)
                            // Posted right after the request starts rather than on success, so
                            // listeners see the new value while the call is still in flight.
                            EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                        }
                    })
                    setTitle(string(R.string.label_Gender))
                    // Preselects the option whose id matches the current value. Height, marital
                    // status and occupation use the same pattern.
                    setSelectItem(detailInfoBean.gender.id)
                    show()
                }
            }
            //编辑当前城市
            lnlLocation.click {
                ChooseLocationDialog(
                    this@EditMyProfileActivity,
                    lifecycleScope
                ) { itChooseLocation ->
                    binding.tvLocation.text = getLocationStr(itChooseLocation.cityName,itChooseLocation.stateName,itChooseLocation.countryName)
                    // Only ids above zero are sent, so a missing level is left out rather than
                    // sent as 0. For example, cityId 0, stateId 5 and countryId 3 put just
                    // basicInfo[stateId] and basicInfo[countryId] in the map.
                    val params = hashMapOf<String, String>()
                    if (itChooseLocation.cityId>0) {
                        params["basicInfo[cityId]"] = "${itChooseLocation.cityId}"
                    }
                    if (itChooseLocation.stateId>0) {
                        params["basicInfo[stateId]"] = "${itChooseLocation.stateId}"
                    }
                    if (itChooseLocation.countryId>0) {
                        params["basicInfo[countryId]"] = "${itChooseLocation.countryId}"
                    }
                    updateProfile(params)
                    // A fresh ProfileLocationBean replaces the old one, so all three levels are
                    // overwritten together, including the names and ids of levels that were not
                    // sent to the server.
                    detailInfoBean.location = ProfileLocationBean()
                    detailInfoBean.location.country.text = itChooseLocation.countryName
                    detailInfoBean.location.country.value = itChooseLocation.countryId
                    detailInfoBean.location.state.text = itChooseLocation.stateName
                    detailInfoBean.location.state.value = itChooseLocation.stateId
                    detailInfoBean.location.city.text = itChooseLocation.cityName
                    detailInfoBean.location.city.value = itChooseLocation.cityId
                    EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                }.show()
            }
            //编辑年龄
            lnlAge.click {
                mutableListOf<DataItemBean>().apply {
                    // until excludes 100, giving ages 18 to 99, which is 82 options. Each id
                    // equals its age, which is why item.id can be turned back into the age with
                    // toInt.
                    for (index in 18 until 100) {
                        add(DataItemBean().also {
                            it.id = index.toLong()
                            it.label = "$index"
                        })
                    }
                    ChooseDataDialog(
                        this@EditMyProfileActivity,
                        this
                    ).apply {
                        setOnItemDataChooseListener(object :
                            ChooseDataDialog.OnItemDataChooseListener {
                            override fun onItemChoose(item: DataItemBean) {
                                binding.tvAge.text = item.label
                                binding.tvAge.setTextColor(
                                    this@EditMyProfileActivity.color(
                                        R.color.text_theme
                                    )
                                )
                                detailInfoBean.age = item.id.toInt()
                                val params = hashMapOf<String, Any>()
                                params["basicInfo[age]"] = "${item.id}"
                                updateProfile(params)
                                EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                            }
                        })
                        setTitle(string(R.string.label_age))
                        // Preselection matches by id, and ids equal ages here, so an age of 30
                        // selects the item labelled 30. An age outside 18 to 99 matches nothing in
                        // the list.
                        setSelectItem(detailInfoBean.age.toLong())
                        show()
                    }
                }
            }
            //编辑用户名
            lnlUsername.click {
                // Only this field is edited on another screen. The new name comes back through
                // UpdateUsernameEvent, not an activity result.
                val intent = Intent(this@EditMyProfileActivity, ChangeUsernameActivity::class.java)
                intent.putExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_DETAIL, detailInfoBean)
                startActivity(intent)
            }
            //编辑身高
            lnlHeight.click {
                // Same load-then-read order as gender, with height.json as the option source.
                dataBaseManager.init(this@EditMyProfileActivity, "height.json")
                ChooseDataDialog(this@EditMyProfileActivity, dataBaseManager.dataList).apply {
                        setOnItemDataChooseListener(object : ChooseDataDialog.OnItemDataChooseListener {
                            override fun onItemChoose(item: DataItemBean) {
                                binding.tvHeight.text = item.label
                                binding.tvHeight.setTextColor(this@EditMyProfileActivity.color(R.color.text_theme))
                                detailInfoBean.height = item
                                val params = hashMapOf<String, Any>()
                                params["basicInfo[height]"] = "${item.id}"
                                updateProfile(params)
                                EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                            }
                        })
                        setTitle(string(R.string.label_Height))
                        setSelectItem(detailInfoBean.height.id)
                        show()
                }
            }
            //编辑关系状态
            lnlRelationStatus.click {
                dataBaseManager.init(
                    this@EditMyProfileActivity,
                    "marital.json"
                )
                ChooseDataDialog(
                    this@EditMyProfileActivity,
                    dataBaseManager.dataList
                ).apply {
                    setOnItemDataChooseListener(object : ChooseDataDialog.OnItemDataChooseListener {
                        override fun onItemChoose(item: DataItemBean) {
                            binding.tvRelationshipStatus.text = item.label
                            binding.tvRelationshipStatus.setTextColor(
                                this@EditMyProfileActivity.color(
                                    R.color.text_theme
                                )
                            )
                            detailInfoBean.marital = item
                            val params = hashMapOf<String, Any>()
                            params["basicInfo[marital]"] = "${item.id}"
                            updateProfile(params)
                            EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                        }
                    })
                    setTitle(string(R.string.label_Relationship_status))
                    setSelectItem(detailInfoBean.marital.id)
                    show()
                }
            }
            //编辑职业
            lnlOccupation.click {
                dataBaseManager.init(
                    this@EditMyProfileActivity,
                    "occupation.json"
                )
                ChooseDataDialog(
                    this@EditMyProfileActivity,
                    dataBaseManager.dataList
                ).apply {
                    setOnItemDataChooseListener(object : ChooseDataDialog.OnItemDataChooseListener {
                        override fun onItemChoose(item: DataItemBean) {
                            binding.tvOccupation.text = item.label
                            binding.tvOccupation.setTextColor(
                                this@EditMyProfileActivity.color(
                                    R.color.text_theme
                                )
                            )
                            detailInfoBean.occupation = item
                            val params = hashMapOf<String, Any>()
                            params["basicInfo[occupation]"] = "${item.id}"
                            updateProfile(params)
                            EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                        }
                    })
                    setTitle(string(R.string.label_Occupation))
                    setSelectItem(detailInfoBean.occupation.id)
                    show()
                }
            }
        }
    }

    /**
     * 编辑关于匹配弹窗
     * */
    private fun showAboutMatchDialog() {
        // The dialog starts with the current text. On save, the row and the bean change at once,
        // and updateAboutMatch sends the text under the key matchAbout, posting
        // UpdateUserInfoEvent only on success.
        EditContentDialog(this).apply {
            setTitle(string(R.string.label_about_my_match))
            setContent(detailInfoBean.matchAbout)
            setOnSaveBtnListener(object : EditContentDialog.OnSaveBtnListener {
                override fun onSaveBtnClick(content: String) {
                    val params = hashMapOf<String, Any>()
                    params["matchAbout"] = content
                    binding.tvAboutMatch.text = content
                    detailInfoBean.matchAbout = content
                    updateAboutMatch(params)
                }
            })
            show()
        }
    }

    /**
     * 编辑关于自己弹窗
     * */
    private fun showAboutMeDialog() {
        // Same flow as showAboutMatchDialog, but the text is sent under the key about and stored
        // in the bean's aboutMe field.
        EditContentDialog(this).apply {
            setTitle(string(R.string.label_about_me))
            setContent(detailInfoBean.aboutMe)
            setOnSaveBtnListener(object : EditContentDialog.OnSaveBtnListener {
                override fun onSaveBtnClick(content: String) {
                    val params = hashMapOf<String, Any>()
                    params["about"] = content
                    binding.tvAboutMe.text = content
                    detailInfoBean.aboutMe = content
                    updateAboutMe(params)
                }
            })
            show()
        }
    }

    /**
     * Fills each row from the bean. Height, occupation and relationship status show the bean label
     * in text_theme when it is non-empty, otherwise the Fill label in color_CCAD7F. The pickers
     * later switch these rows to text_theme when a choice is made.
     */
    private fun initView() {
        binding.apply {
            tvUsername.text = detailInfoBean.username
            tvAge.text = "${detailInfoBean.age}"
            tvGender.text = detailInfoBean.gender.label
            tvLocation.text = getLocationStr(detailInfoBean.location.city.text,detailInfoBean.location.state.text,detailInfoBean.location.country.text)
            if (detailInfoBean.height.label.isNotEmpty()){
                tvHeight.text = detailInfoBean.height.label
                tvHeight.setTextColor(this@EditMyProfileActivity.color(R.color.text_theme))
            }else{
                tvHeight.text = string(R.string.label_Fill)
                tvHeight.setTextColor(this@EditMyProfileActivity.color(R.color.color_CCAD7F))
            }
            if (detailInfoBean.occupation.label.isNotEmpty()){
                tvOccupation.text = detailInfoBean.occupation.label
                tvOccupation.setTextColor(this@EditMyProfileActivity.color(R.color.text_theme))
            }else{
                tvOccupation.text = string(R.string.label_Fill)
                tvOccupation.setTextColor(this@EditMyProfileActivity.color(R.color.color_CCAD7F))
            }
            if (detailInfoBean.marital.label.isNotEmpty()){
                tvRelationshipStatus.text = detailInfoBean.marital.label
                tvRelationshipStatus.setTextColor(this@EditMyProfileActivity.color(R.color.text_theme))
            }else{
                tvRelationshipStatus.text = string(R.string.label_Fill)
                tvRelationshipStatus.setTextColor(this@EditMyProfileActivity.color(R.color.color_CCAD7F))
            }
            // When the bean text is empty, the about rows keep the text they already have from the
            // layout.
            if (detailInfoBean.aboutMe.isNotEmpty()){
                tvAboutMe.text = detailInfoBean.aboutMe
            }
            if (detailInfoBean.matchAbout.isNotEmpty()){
                tvAboutMatch.text = detailInfoBean.matchAbout
            }
        }
        initPhotoList()
    }

    /**
     * Must run only once per activity, since each call adds another entry with isAdd set and
     * appends the photos again.
     */
    private fun initPhotoList() {
        binding.apply {
            photoList.add(UploadPhotoBean().also { it.isAdd = true })
            photoList.addAll(detailInfoBean.photos)
            // The first callback opens the photo source dialog and the second receives the adapter
            // position to delete. Both rely on adapter positions matching photoList indexes.
            myPhotoAdapter = MyPhotoAdapter({
                showChoosePhotoDialog()
            }, { position ->
                deletePhoto(position)
            })
            myPhotoAdapter.setList(photoList)
            // Three columns, with 10dp item spacing set by addGridItemDecoration.
            rvPhotoList.layoutManager = GridLayoutManager(mActivity, 3)
            rvPhotoList.addGridItemDecoration(10.dp2Px(), 10.dp2Px(), false, false, true)
            rvPhotoList.adapter = myPhotoAdapter
        }
    }

    /**
     * 选择上传照片
     * */
    private fun showChoosePhotoDialog() {
        // Camera and gallery both compress through ImageFileCompressEngine and deliver to
        // onResultCallbackListener. The gallery allows one image and returns as soon as it is
        // picked.
        ChoosePhotoDialog(this, {
           //拍照
            PictureSelector.create(this@EditMyProfileActivity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(onResultCallbackListener)
        }, {
            //从相册选择
            PictureSelector.create(this@EditMyProfileActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDirectReturnSingle(true)
                .setCompressEngine(ImageFileCompressEngine())
                .forResult(onResultCallbackListener)
        }).show()
    }


    /**删除用户照片*/
    private fun deletePhoto(position: Int) {
        // Sends the photoId of the entry at position. The entry leaves photoList and
        // detailInfoBean.photos only on success, where bean photos are matched by attachId, and
        // the grid is refreshed afterwards.
        openLoadingDialog()
        ApiService.getApi().deletePhoto(photoList[position].photoId)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<BooleanEntity>(onSuccess = {
                detailInfoBean.photos.removeAll { it.attachId == photoList[position].attachId }
                EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                photoList.removeAt(position)
                myPhotoAdapter.setList(photoList)
            }, onFailed = { itError ->
                ToastUtils.textToast(itError.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

    //更新用户资料
    fun updateProfile(params: Map<String, Any>) {
        // The loading dialog opened here is closed in onFinish, which runs after either success
        // or failure.
        openLoadingDialog()
        // The result body is not used. Success only means the server accepted the fields in
        // params.
        ApiService.getApi().updateProfile(params)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<BaseBean>(onSuccess = {
            }, onFailed = { itError ->
                ToastUtils.textToast(itError.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

    //更新关于你
    fun updateAboutMe(params: MutableMap<String, Any>) {
        // Unlike updateProfile, this posts the event only after the server accepts the text.
        ApiService.getApi().updateAbout(params)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<BaseBean>(onSuccess = {
                EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
            }, onFailed = { itError ->
                ToastUtils.textToast(itError.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

    //更新关于匹配
    fun updateAboutMatch(params: Map<String, Any>) {
        ApiService.getApi().updateAboutMatch(params)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<BaseBean>(onSuccess = {
                EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
            }, onFailed = { itError ->
                ToastUtils.textToast(itError.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

    /**
     * Receives results from both the camera and the gallery picker. A null or empty result adds
     * nothing but still refreshes the grid.
     */
    private val onResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result != null && result.size > 0) {
                // Prefers the compressed file when the compress engine produced one. For example,
                // an empty compressPath falls back to realPath.
                val path = if (!TextUtils.isEmpty(result[0].compressPath)) {
                    //如果压缩了,拿到的是压缩之后的
                    result[0].compressPath
                } else {
                    //拿取原图地址
                    result[0].realPath
                }
                var itemPhoto = UploadPhotoBean().also { it.localUrl = path }
                // The new photo is appended and shown before the upload finishes. uploadPhoto
                // fills in attachId, photoId and url on this same object, so the entry already in
                // photoList gets them without being replaced.
                photoList.add(itemPhoto)
                uploadPhoto(itemPhoto)
            }
            myPhotoAdapter.setList(photoList)
        }

        override fun onCancel() {
        }
    }

    /**
     * Uploads the file at localUrl as a multipart form. On success it copies the server ids and
     * url onto itemPhoto, then adds that same object to detailInfoBean.photos.
     */
    private fun uploadPhoto(itemPhoto: UploadPhotoBean) {
        openLoadingDialog()
        val file = File(itemPhoto.localUrl)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The part is always labelled image/jpeg, whatever format the picked file has.
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, requestFile)
        builder.addFormDataPart("type", "1")
        ApiService.getApi().uploadPicture(builder.build().parts)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<List<UploadPhotoBean>>(onSuccess = {
                if (it.isNotEmpty()) {
                    // Only the first returned item is used. An empty list leaves photoId empty,
                    // and onFinish then drops the entry.
                    itemPhoto.attachId = it[0].attachId
                    itemPhoto.photoId = it[0].photoId
                    itemPhoto.url = it[0].url
                    detailInfoBean.photos.add(itemPhoto)
                    EventUtils.post(UpdateUserInfoEvent(detailInfoBean))
                }
            }, onFailed = { itError ->
                ToastUtils.textToast(itError.message)
            }, onFinish = {
                closeLoadingDialog()
                // A photo the server did not store leaves the grid.
                if (itemPhoto.photoId.isEmpty()) {
                    photoList.remove(itemPhoto)
                    myPhotoAdapter.setList(photoList)
                }
            }))
    }

    /**
     * Joins the non-empty parts in city, state, country order, separated by a comma and space, and
     * skips null or empty ones. For an empty city, state Texas and country USA it returns "Texas,
     * USA"; with all three empty it returns an empty string.
     */
    fun getLocationStr(city: String?, state: String?, country: String?): String {
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(city)) {
            stringBuffer.append(city)
        }
        if (!TextUtils.isEmpty(state)) {
            // The separator is added only when the buffer already holds text, so the result never
            // starts with a comma.
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(state)
            } else {
                stringBuffer.append(", ").append(state)
            }
        }
        if (!TextUtils.isEmpty(country)) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(country)
            } else {
                stringBuffer.append(", ").append(country)
            }
        }
        return stringBuffer.toString()
    }

    //接收更新用户名事件
    @Subscribe
    fun updateUsernameEvent(event:UpdateUsernameEvent){
        // The whole bean is replaced by the event's object, so later edits change and post that
        // instance. Only the username row is redrawn.
        detailInfoBean = event.detailInfoBean
        binding.tvUsername.text = detailInfoBean.username
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unregisterEventBus(this)
    }
}
