/*
 * Holds the city list parsed from a JSON asset and answers lookups by state. init loads it once
 * through the base class, which reads the asset and calls this class's readConfig, so cities land
 * in cityList rather than the inherited dataList. getCityValueByStateId must run before
 * getKeyByValue, because it fills selectCityList, the only list that name lookups search.
 */
package com.galbeto.trust.manager;

import android.content.Context;
import android.util.Log;

import com.galbeto.trust.bean.CityBean;
import com.galbeto.trust.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CityManager extends DataBaseManager {
    private ArrayList<CityBean> cityList = new ArrayList<>();
    private ArrayList<CityBean> selectCityList = new ArrayList<>();
    /**
     * Hides the base class's mInstance so this manager has its own singleton; volatile lets the
     * double-checked locking publish a fully built object.
     */
    private static volatile CityManager mInstance;

    private CityManager() {
    }

    public static CityManager getInstance() {
        if (mInstance == null) {
            synchronized (CityManager.class) {
                if (mInstance == null) {
                    mInstance = new CityManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void readConfig(String str) {
        cityList = (ArrayList<CityBean>) GsonUtil.toBean(str, new TypeToken<List<CityBean>>() {
        }.getType());
    }

    @Override
    public void init(Context context, String fileName) {
        // A non-empty list means the asset was already parsed, so later calls skip the file read.
        if (cityList.size() > 0) {
            return;
        }
        super.init(context, fileName);
    }

    public ArrayList<CityBean> getCityValueByStateId(int stateId) {
        Log.d("cityCount", cityList.size() + "");
        Log.d("stateId", stateId + "");
        // Both lists are rebuilt here. The returned one belongs to the caller, while
        // selectCityList is replaced by the next call. Example: cities in states 5, 7 and 5 with
        // stateId 5 give two entries.
        selectCityList.clear();
        ArrayList<CityBean> valueList = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            if (stateId == cityList.get(i).getSttId()) {
                selectCityList.add(cityList.get(i));
                valueList.add(cityList.get(i));

            }
        }
        Log.d("valueList", valueList.size() + "");
        return valueList;
    }

    /**
     * Call getCityValueByStateId first. Returns the id of the first city with this name,
     * or 0 if none matches. label must not be null.
     */
    @Override
    public long getKeyByValue(String label) {
        long id = 0;
        for (int i = 0; i < selectCityList.size(); i++) {
            if (label.equals(selectCityList.get(i).getName())) {
                id = selectCityList.get(i).getCitId();
                break;
            }
        }
        return id;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }
}
