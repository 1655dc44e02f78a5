/*
 * Serializes objects with Gson into JSON, returned as a String or as an OkHttp application/json
 * RequestBody, logging each payload at error level first.
 */
package com.drametor.groove.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MaptoJson {

    public static RequestBody mapToJson(Object object) {
        // With HTML escaping off, characters such as < > & = stay literal rather than becoming
        // unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String data = gson.toJson(object);
        Log.e("上传Json数据：", "onCreate: " + data);
        return RequestBody.create(MediaType.parse("application/json"), data);
    }

    public static String mapToJsonString(Object object) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String data = gson.toJson(object);
        Log.e("上传Json数据：", "onCreate: " + data);
        return data;
    }

    // Pairs keys with values at the same index and serializes the resulting map
    public static RequestBody toJsonZero(List<Object> key, List<Object> value) {

        // Duplicate keys keep the last value, HashMap gives no key order, and a shorter value list
        // makes get throw IndexOutOfBoundsException.
        Map<Object, Object> map = new HashMap<Object, Object>();
        for (int i = 0; i < key.size(); i++) {
            map.put(key.get(i), value.get(i));
        }
        // Plain Gson keeps HTML escaping on, unlike the two methods above.
        final String data = new Gson().toJson(map);
        Log.e("测试：", "onCreate: " + data);
        return RequestBody.create(MediaType.parse("application/json"),
                data);
    }
}
