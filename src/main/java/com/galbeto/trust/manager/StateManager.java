/*
 * Holds the state list parsed from a JSON asset and filters it by country.
 * getStateValueByCountryId records its result in selectStateList, which getKeyByValue then
 * searches by name, so the two must be called in that order.
 */
package com.galbeto.trust.manager;

import android.content.Context;
import android.util.Log;

import com.galbeto.trust.bean.StateBean;
import com.galbeto.trust.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StateManager extends DataBaseManager {
    private ArrayList<StateBean> stateList = new ArrayList<>();
    private static volatile StateManager mInstance;
    private ArrayList<StateBean> selectStateList = new ArrayList<>();


    private StateManager() {
    }

    public static StateManager getInstance() {
        if (mInstance == null) {
            synchronized (StateManager.class) {
                if (mInstance == null) {
                    mInstance = new StateManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void init(Context context, String fileName) {
        // Skips reading the asset once states are loaded. The base init then calls this class's
        // readConfig.
        if (stateList.size() > 0) {
            return;
        }
        super.init(context, fileName);
    }

    @Override
    public void readConfig(String str) {
        stateList = (ArrayList<StateBean>) GsonUtil.toBean(str, new TypeToken<List<StateBean>>() {
        }.getType());
    }

    public ArrayList<StateBean> getStateValueByCountryId(int countryId) {
        Log.d("stateCount", stateList.size() + "");
        // A new list is returned on each call, while selectStateList is shared and replaced by the
        // next call.
        selectStateList.clear();
        ArrayList<StateBean> valueList = new ArrayList<>();
        for (int i = 0; i < stateList.size(); i++) {
            if (countryId == stateList.get(i).getCouId()) {
                selectStateList.add(stateList.get(i));
                valueList.add(stateList.get(i));
            }
        }

        return valueList;
    }

    @Override
    public long getKeyByValue(String label) {
        // Only states from the last country filter are searched. A name that matches none, or a
        // call before any filter, gives 0.
        int id = 0;
        for (int i = 0; i < selectStateList.size(); i++) {
            if (label.equals(selectStateList.get(i).getName())) {
                id = selectStateList.get(i).getSttId();
                break;
            }
        }
        return id;
    }

    public ArrayList<StateBean> getStateList() {
        return stateList;
    }
}
