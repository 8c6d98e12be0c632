/*
 * Keeps the list of countries parsed from a JSON asset with fastjson and maps between country
 * names and ids. init loads the file once through the base class, and its call to readConfig lands
 * in this override.
 */
package com.galbeto.trust.manager;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.galbeto.trust.bean.CountryBean;

import java.util.ArrayList;

public class CountryManager extends DataBaseManager {
    private ArrayList<CountryBean> countryList = new ArrayList<>();
    private static volatile CountryManager mInstance;

    private CountryManager() {
    }

    public static CountryManager getInstance() {
        if (mInstance == null) {
            synchronized (CountryManager.class) {
                if (mInstance == null) {
                    mInstance = new CountryManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void readConfig(String str) {
        // Any exception from parsing is thrown before the assignment, so the previous list stays
        // in place and init's catch handles it.
        countryList = new ArrayList<>(JSONArray.parseArray(str, CountryBean.class));
    }

    /**
     * Names are returned in list order, so index i here matches getCountryList().get(i).
     */
    public ArrayList<String> getCountryValue() {
        ArrayList<String> valueList = new ArrayList<>();
        for (int i = 0; i < countryList.size(); i++) {
            valueList.add(countryList.get(i).getName());
        }

        return valueList;
    }

    @Override
    public void init(Context context, String fileName) {
        if (countryList.size() > 0) {
            return;
        }
        super.init(context, fileName);
    }

    @Override
    public long getKeyByValue(String label) {
        // Searches the whole country list. The first name that matches wins, and 0 is returned
        // when none does.
        long id = 0;
        for (int i = 0; i < countryList.size(); i++) {
            if (label.equals(countryList.get(i).getName())) {
                id = countryList.get(i).getCouId();
                break;
            }
        }
        return id;
    }

    public ArrayList<CountryBean> getCountryList() {
        return countryList;
    }
}
