/*
 * Loads phone country entries from a JSON asset and picks the one that matches the device's locale
 * country, with a United States entry (code 1) as the fallback. It reads assets the same way as
 * DataBaseManager but stands alone and has no load-once check, so each init call parses the file
 * again.
 */
package com.galbeto.trust.manager;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSONArray;
import com.galbeto.trust.bean.PhoneNumberBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PhoneNumberManager {
    protected ArrayList<PhoneNumberBean> dataList = new ArrayList<>();
    protected static volatile PhoneNumberManager mInstance;
    private Context mContext;
    private PhoneNumberBean localPhoneNumberBean;

    public static PhoneNumberManager getInstance() {
        if (mInstance == null) {
            synchronized (PhoneNumberManager.class) {
                if (mInstance == null) {
                    mInstance = new PhoneNumberManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context, String fileName) {
        try {
            // init must run before getLocalPhoneNumberBean, which reads resources through this
            // stored context.
            mContext = context.getApplicationContext();
            String json = readFileFromAssets(mContext, fileName);
            readConfig(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从assets中读取文件
     */
    public String readFileFromAssets(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators. On an IOException the text read so far,
                // possibly empty, is returned.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ignored) { }
        }
        return builder.toString();
    }


    public void readConfig(String str) {
        dataList.clear();
        dataList = new ArrayList<>(JSONArray.parseArray(str, PhoneNumberBean.class));
    }

    public PhoneNumberBean getLocalPhoneNumberBean() {
        // A fresh default bean is built on every call and is returned when no entry matches.
        PhoneNumberBean phoneNumberBean = new PhoneNumberBean();
        phoneNumberBean.setCode(1);
        phoneNumberBean.setEn("United States");
        phoneNumberBean.setLocale("US");
        if (dataList == null)
            return phoneNumberBean;

        // The comparison ignores case, so a device country of GB matches an entry whose locale is
        // gb. Every entry needs a non-null locale, and the first match is returned as the shared
        // list object, not a copy.
        String countryName = mContext.getResources().getConfiguration().locale.getCountry();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getLocale().equalsIgnoreCase(countryName)) {
                phoneNumberBean = dataList.get(i);
                break;
            }
        }
        return phoneNumberBean;
    }

    public ArrayList<PhoneNumberBean> getDataList() {
        return dataList;
    }

}
