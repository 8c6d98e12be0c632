/*
 * Loads a JSON array of id and label items from an app asset and answers lookups between labels
 * and ids, including bitmask selections. init reads the file through readFileFromAssets and hands
 * the text to readConfig. Subclasses override readConfig and getKeyByValue to parse into their own
 * lists, so those calls dispatch to the subclass. Every lookup scans the list in order and returns
 * the first match.
 */
package com.galbeto.trust.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.galbeto.trust.bean.DataItemBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DataBaseManager {
    protected ArrayList<DataItemBean> dataList = new ArrayList<>();
    protected static volatile DataBaseManager mInstance;
    private Context mContext;

    public static DataBaseManager getInstance() {
        if (mInstance == null) {
            synchronized (DataBaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DataBaseManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context, String fileName) {
        try {
            // Only the application context is kept, so no Activity is held. Any exception from
            // reading or parsing is printed and swallowed here.
            mContext = context.getApplicationContext();
            String json = readFileFromAssets(mContext, fileName);
            Log.d("DataBaseManager", json);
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
                // Lines are joined without separators, which drops line breaks; that is harmless
                // for JSON between tokens. On an IOException the text read so far, possibly empty,
                // is returned.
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
        // Clearing first empties the list object that earlier getDataList callers hold, before the
        // new list replaces the field.
        dataList.clear();
        dataList = new ArrayList<>(JSONArray.parseArray(str, DataItemBean.class));
    }

    public ArrayList<String> getDataValueList() {
        ArrayList<String> valueList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            valueList.add(dataList.get(i).getLabel());
        }

        return valueList;
    }

    public long getKeyByValue(String label) {
        for (int i = 0; i < dataList.size(); i++) {
            if (label.equals(dataList.get(i).getLabel())) {
                return dataList.get(i).getId();
            }
        }

        // 0 means no label matched. label must not be null.
        return 0;
    }

    public String getValueByKey(long id) {

        for (int i = 0; i < dataList.size(); i++) {
            if (id == dataList.get(i).getId())
                return dataList.get(i).getLabel();
        }

        return "";
    }

    public List<String> getMultiValueByKey(int id) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // The id argument is a bit set, and an item is chosen when its id shares any bit with
            // it. Example: id 5 (binary 101) picks items with ids 1, 4 and 5 but not 2. The long
            // item id is cast to int, which keeps only its low 32 bits.
            if (isContains(id, (int) dataList.get(i).getId())) {
                list.add(dataList.get(i).getLabel());
            }
        }
        return list;
    }

    public List<DataItemBean> getMultiDataByKey(int id) {
        List<DataItemBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (isContains(id, (int) dataList.get(i).getId())) {
                list.add(dataList.get(i));
            }
        }
        return list;
    }

    public ArrayList<DataItemBean> getDataList() {
        return dataList;
    }

    public boolean isContains(int total, int check) {
        return (total & check) > 0;
    }
}
