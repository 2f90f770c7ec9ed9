/*
 * Static helpers that write objects and lists as JSON text with Gson, and read JSON back into
 * typed objects, typed lists or flat string maps (the maps via org.json). The toJson overloads
 * pass through serializeObject, and the map-returning parseJson overloads pass through
 * parseJsonToMap. Every call builds its own Gson. The synchronized public methods lock on the
 * class, so they run one at a time across threads.
 */
package com.miretix.okhttplib;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * dataObject wins when both are given; dataList is serialized only when dataObject is null,
     * and null is returned when both are null.
     */
    public static <T> String serializeObject(List<T> dataList, Object dataObject) {
        String result;
        Gson gson = new Gson();
        if (dataObject == null) {
            result = dataList == null ? null : gson.toJson(dataList);
        } else {
            result = gson.toJson(dataObject);
        }
        return result;
    }

    /**
     * jsonString is read only when no jsonObject is passed. Each top-level value is stored as its
     * String.valueOf text, so a nested object becomes its JSON text and the number 3 becomes "3".
     */
    public static HashMap<String, String> parseJsonToMap(String jsonString, JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject(jsonString);
            }
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = String.valueOf(jsonObject.get(key));
                map.put(key, value);
            }
        } catch (JSONException e) {
            // A parse failure is printed and the entries gathered so far are returned, which is an
            // empty map when the text itself could not be parsed.
            e.printStackTrace();
        }
        return map;
    }

    public static synchronized <T> T parseJson(String jsonString, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(jsonString, clazz);
    }

    public static synchronized HashMap<String, String> parseJson(String jsonString) {
        return parseJsonToMap(jsonString, null);
    }

    public static synchronized HashMap<String, String> parseJson(JSONObject jsonObject) {
        return parseJsonToMap(null, jsonObject);
    }

    /**
     * The list type is built from the concrete clazz, so elements really are of type T.
     */
    public static synchronized <T> ArrayList<T> parseJsonArray(String jsonString, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(jsonString, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public static synchronized <T> List<T> parseNodeArray(String jsonString, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Gson gson = new Gson();
        // The text is parsed to a tree first and each element is converted separately with clazz;
        // a top-level value that is not an array makes getAsJsonArray throw.
        JsonElement tree = new JsonParser().parse(jsonString);
        List<T> array = new ArrayList<>();
        for (JsonElement e : tree.getAsJsonArray()) {
            array.add(gson.fromJson(e, clazz));
        }
        return array;
    }

    public static synchronized <T> T parseObject(Object dataObject, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Gson gson = new Gson();
        // Converts by a round trip through JSON text, so any source whose fields or keys match
        // clazz, such as a map, becomes an instance of clazz.
        return gson.fromJson(gson.toJson(dataObject), clazz);
    }

    public static synchronized <T> List<T> parseObjectArray(Object dataObject, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Gson gson = new Gson();
        JsonElement tree = gson.toJsonTree(dataObject, new TypeToken<ArrayList<T>>() {
        }.getType());
        List<T> array = new ArrayList<>();
        for (JsonElement e : tree.getAsJsonArray()) {
            array.add(gson.fromJson(e, clazz));
        }
        return array;
    }

    public static synchronized String toJson(Object dataObject) {
        return serializeObject(null, dataObject);
    }

    public static synchronized <T> String toJson(List<T> dataList) {
        return serializeObject(dataList, null);
    }
}
