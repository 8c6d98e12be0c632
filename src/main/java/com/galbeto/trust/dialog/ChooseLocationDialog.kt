/*
 * A bottom-anchored dialog that walks the user from a country to a state to a city and reports the
 * picks, stored in chooseLocationBean, through chooseSuccess. Three parallel lists of tab labels,
 * dividers and recycler views share index 0 to 2, and selectedTab uses that index to show one step
 * at a time. Countries load on the main thread during construction. States and cities are read on
 * the IO dispatcher and then applied on the main thread, with a spinning loading icon shown in
 * between. The flow ends when a city is tapped, when a state has no cities, or when the confirm
 * button is tapped after a country is chosen.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.R
import com.galbeto.trust.bean.ChooseLocationBean
import com.galbeto.trust.bean.CityBean
import com.galbeto.trust.bean.CountryBean
import com.galbeto.trust.bean.StateBean
import com.galbeto.trust.databinding.DialogChooseLocationBinding
import com.galbeto.trust.dialog.adapter.CityAdapter
import com.galbeto.trust.dialog.adapter.CountryAdapter
import com.galbeto.trust.dialog.adapter.StateAdapter
import com.galbeto.trust.extend.visible
import com.galbeto.trust.manager.CityManager
import com.galbeto.trust.manager.CountryManager
import com.galbeto.trust.manager.StateManager
import com.galbeto.trust.util.ScreenUtils
import com.dalrotia.base.ext.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * chooseSuccess is called from three places: the confirm button, a city tap and an empty city
 * list. Each call is followed by dismiss(). showConfirm only controls whether the confirm button
 * is visible.
 */
class ChooseLocationDialog(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val showConfirm: Boolean = false,
    val chooseSuccess: (ChooseLocationBean) -> Unit
) : Dialog(context, R.style.DataChooseDialog) {
    private var binding = DialogChooseLocationBinding.inflate(LayoutInflater.from(context))
    /**
     * tabList, divideList and recyclerViewList are filled in initView in the same country, state,
     * city order. selectedTab reads the other two lists by tabList's index, so all three must keep
     * the same length and order.
     */
    private val tabList = mutableListOf<TextView>()

    private val divideList = mutableListOf<View>()

    private val recyclerViewList = mutableListOf<RecyclerView>()

    /**
     * 国家适配
     */
    private lateinit var countryAdapter: CountryAdapter

    /**
     * 国家数据
     */
    private val countryList = mutableListOf<CountryBean>()

    /**
     * stateList数据
     */
    val stateList = mutableListOf<StateBean>()

    /**
     * cityList数据
     */
    val cityList = mutableListOf<CityBean>()

    /**
     * state适配器
     */
    lateinit var stateAdapter: StateAdapter

    /**
     * 国家数据管控
     */
    private val countryManager: CountryManager = CountryManager.getInstance()

    /**
     * state 数据管控
     */
    var stateManager: StateManager = StateManager.getInstance()

    /**
     * city 适配器
     */
    lateinit var cityAdapter: CityAdapter

    /**
     * cityManager 数据管控
     */
    var cityManager: CityManager = CityManager.getInstance()

    /**
     * 选取地址数据bean
     */
    val chooseLocationBean = ChooseLocationBean()

    /**
     * loading旋转动画
     */
    var progressRotateAnimation: Animation

    /**
     * The order matters. initWindow sets the content view first. initView fills the three lists
     * that selectedTab reads. initList assigns the lateinit countryAdapter, which initData then
     * notifies; calling initData earlier would throw UninitializedPropertyAccessException.
     */
    init {
        progressRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_forever)
        initWindow()
        initView()
        initList()
        initData()
        initListener()
        selectedTab(0)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        binding.ivClose.click {
            dismiss()
        }
        // Going back to the country step clears the state and city picks but keeps countryId. The
        // confirm button and the state tab therefore still work without choosing the country
        // again.
        binding.tvCountry.click {
            selectedTab(0)
            chooseLocationBean.stateId = 0
            chooseLocationBean.stateName = ""
            chooseLocationBean.cityId = 0
            chooseLocationBean.cityName = ""
        }
        binding.tvState.click {
            // A countryId of 0 means no country has been picked yet, so the state step stays
            // closed until a country row is tapped.
            if (chooseLocationBean.countryId > 0) {
                selectedTab(1)
                chooseLocationBean.cityId = 0
                chooseLocationBean.cityName = ""
            }
        }
        binding.tvConfirm.click {
            // Only a country is required here, so the reported bean may still carry a state and
            // city of 0 with empty names.
            if (chooseLocationBean.countryId > 0) {
                chooseSuccess.invoke(chooseLocationBean)
                dismiss()
            }
        }
    }

    /**
     * 选取选择项
     */
    private fun selectedTab(subScript: Int) {
        // For selectedTab(1), only tvState is selected, only stateDivider is VISIBLE and only
        // rvStateList is shown. The other dividers use INVISIBLE rather than GONE, so they keep
        // their layout space.
        tabList.forEachIndexed { index, textView ->
            textView.isSelected = index == subScript
            if (index == subScript) {
                divideList[index].visibility = View.VISIBLE
            } else {
                divideList[index].visibility = View.INVISIBLE
            }
            recyclerViewList[index].visible(index == subScript)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // This reads the JSON file synchronously while the dialog is being built. Afterwards every
        // selection flag is cleared, so no country starts out highlighted.
        countryManager.init(context, "countrys.json")
        countryList.addAll(countryManager.countryList)
        countryList.forEach {
            it.isSelect = false
        }
        countryAdapter.notifyDataSetChanged()
    }

    /**
     * 初始化列数据
     */
    private fun initList() {
        countryAdapter = CountryAdapter(countryList)
        binding.rvCountryList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The list allows a single selection: every flag is cleared before the tapped row is
        // marked. The country is recorded before initStateList runs, because the load later
        // compares its result against chooseLocationBean.countryId.
        countryAdapter.setOnItemClickListener { adapter, view, position ->
            countryList.forEach {
                it.isSelect = false
            }
            countryList[position].isSelect = true
            countryAdapter.notifyDataSetChanged()
            val country = countryList[position]

            chooseLocationBean.apply {
                countryId = country.couId
                countryName = country.name
            }
            // The state tab opens right away but stays empty until the background load fills
            // stateList.
            selectedTab(1)
            //请求stateList数据
            initStateList(country.couId)
        }
        binding.rvCountryList.adapter = countryAdapter

        stateAdapter = StateAdapter(stateList)
        binding.rvStateList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // State taps work the same way as country taps. The state id is stored before initCityList
        // runs so the city load can check that its result is still current.
        stateAdapter.setOnItemClickListener { adapter, view, position ->
            stateList.forEach {
                it.isSelect = false
            }
            stateList[position].isSelect = true
            stateAdapter.notifyDataSetChanged()
            val state = stateList[position]

            chooseLocationBean.apply {
                stateId = state.sttId
                stateName = state.name
            }
            selectedTab(2)
            //请求cityList数据
            initCityList(state.sttId)
        }
        binding.rvStateList.adapter = stateAdapter

        cityAdapter = CityAdapter(cityList)
        binding.rvCityList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            cityList.forEach {
                it.isSelect = false
            }
            cityList[position].isSelect = true
            cityAdapter.notifyDataSetChanged()
            val city = cityList[position]

            chooseLocationBean.apply {
                cityId = city.citId
                cityName = city.name
            }
            // Tapping a city is the last step, so the result is sent and the dialog closes.
            chooseSuccess.invoke(chooseLocationBean)
            dismiss()
        }
        binding.rvCityList.adapter = cityAdapter
    }

    /**
     * 初始化城市数据
     */
    private fun initCityList(stateId: Int) {
        // The list is cleared immediately so the previous state's cities are not shown while the
        // new ones load.
        cityList.clear()
        startLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            // The file is read on the IO dispatcher every time a state is picked. Only the
            // filtering and the adapter update happen on the main thread.
            cityManager.init(context, "cities.json")
            withContext(Dispatchers.Main) {
                // A load for a state picked before the current one (or left) is dropped; the list
                // holds only the current state's cities.
                if (stateId != chooseLocationBean.stateId) return@withContext endLoading()
                // The list is cleared again here. If the same state is tapped twice quickly, both
                // loads pass the check above; without this second clear, each city would appear
                // twice.
                cityList.clear()
                cityList.addAll(cityManager.getCityValueByStateId(stateId))
                cityList.forEach {
                    it.isSelect = false
                }
                cityAdapter.notifyDataSetChanged()
                endLoading()
                // A state with no cities ends the flow at once, so the reported bean names the
                // state as its deepest level.
                if (cityList.size == 0) {
                    chooseSuccess.invoke(chooseLocationBean)
                    dismiss()
                }
            }
        }

    }

    /**
     * 初始化state数据
     */
    private fun initStateList(countryId: Int) {
        stateList.clear()
        startLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            stateManager.init(context, "states.json")
            withContext(Dispatchers.Main) {
                // For example, if country 3 is picked and then country 7 before 3's load finishes,
                // the load for 3 sees 3 != 7 and only stops the spinner.
                if (countryId != chooseLocationBean.countryId) return@withContext endLoading()
                stateList.clear()
                stateList.addAll(stateManager.getStateValueByCountryId(countryId))
                stateList.forEach {
                    it.isSelect = false
                }
                stateAdapter.notifyDataSetChanged()
                endLoading()
            }
        }

    }

    /**
     * 初始化View
     */
    private fun initView() {
        tabList.add(binding.tvCountry)
        tabList.add(binding.tvState)
        tabList.add(binding.tvCity)
        divideList.add(binding.countryDivider)
        divideList.add(binding.stateDivider)
        divideList.add(binding.cityDivider)
        recyclerViewList.add(binding.rvCountryList)
        recyclerViewList.add(binding.rvStateList)
        recyclerViewList.add(binding.rvCityList)
        // The confirm button is shown only when the dialog was built with showConfirm set to true.
        binding.tvConfirm.visible(showConfirm)
    }

    private fun startLoading() {
        binding.ivLoading.startAnimation(progressRotateAnimation)
        binding.ivLoading.visibility = View.VISIBLE
    }

    /**
     * GONE removes the loading icon from the layout. clearAnimation is called only when an
     * animation is still attached.
     */
    private fun endLoading() {
        binding.ivLoading.visibility = View.GONE
        binding.ivLoading.animation?.apply {
            binding.ivLoading.clearAnimation()
        }
    }


    /**
     * 初始化window大小
     */
    private fun initWindow() {
        setContentView(binding.root)
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DataChooseDialog_Anim)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is two-thirds of the screen height in integer math. For example, 2400
                // px gives 1600, and 2401 also gives 1600 because 4802 / 3 truncates.
                height = ScreenUtils.getScreenHeight() * 2 / 3
            }
        }
    }

}
