/*
 * Turns one top-level entry of an org.json object into plain Java data: HashMaps for objects,
 * Lists for arrays and strings for everything else. getConfig picks the entry by key and passes
 * nested objects to JSONObjToHashMap and nested arrays to JSONArrayToList. Those two call each
 * other recursively, so nesting of any depth is converted the same way. No state is kept between
 * calls, and the shared instance comes from getInstance.
 */
package com.ralsadex.areaconfiger;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Converts org.json trees into plain HashMaps and Lists. Every scalar becomes its toString()
 * string. Empty objects, empty arrays and empty strings are dropped at every level.
 */
public class UniversalJsonParser {
	private static final String TAG = "UniversalJsonParser";

	/**
	 * The JVM initialises INSTANCE only when getInstance first touches this holder class, which
	 * gives lazy creation without explicit locking.
	 */
	private static class SingletonInstance {
		private static final UniversalJsonParser INSTANCE = new UniversalJsonParser();
	}

	/**
	 * The constructor is package-private, so code in the same package can still create instances
	 * besides the shared one.
	 */
	UniversalJsonParser() {
	}

	public static UniversalJsonParser getInstance() {
		return SingletonInstance.INSTANCE;
	}

	/**
	 *
	 * @param mainJsonObject JsonObject
	 * @param key Analysis key
	 * @return Concrete JSON elements, all form is HashMap
	 *
	 */
	public HashMap<String, Object> getConfig(JSONObject mainJsonObject, String key) {
		Log.d(TAG, "getConfig mainJsonObject = " + mainJsonObject + ",key = " + key);
		HashMap<String, Object> resultMap = new HashMap<>();
		// A null object or an empty key gives an empty, mutable map, not null, so callers can
		// simply test isEmpty().
		if (mainJsonObject == null || TextUtils.isEmpty(key)) {
			Log.w(TAG, "getConfig ERROR mainJsonObject = null or key = null ");
			return resultMap;
		}
		try {
			if (!mainJsonObject.has(key)) {
				Log.w(TAG, "getConfig There is no key in json fill = " + key);
				return resultMap;
			}
			Object secondObject = mainJsonObject.get(key);
			Log.d(TAG, "getConfig secondObject = " + secondObject);
			// An object value is merged into the top of the result, so its inner keys become the
			// map keys and the looked-up key disappears; an array or scalar is stored under the
			// key itself. For example, {"a":{"b":"1"}} with key "a" gives {b=1}, while {"a":[1,2]}
			// gives {a=[1, 2]}.
			if (secondObject instanceof JSONObject) {
				JSONObject secondJsonObject = (JSONObject) secondObject;
				// second-layer object is JSONObject
				Log.d(TAG, "getConfig second-JsonObject is JSONObject");
				HashMap<String, Object> hashMap = JSONObjToHashMap(secondJsonObject);
				if (!hashMap.isEmpty()) {
					resultMap.putAll(hashMap);
				}
			} else if (secondObject instanceof JSONArray) {
				// second-layer object is JSONArray
				Log.d(TAG, "getConfig second-JsonObject is second-JsonArray");
				JSONArray defaultArray = (JSONArray) secondObject;
				List<Object> objectList = JSONArrayToList(defaultArray);
				if (objectList.size() > 0) {
					resultMap.put(key, objectList);
				}
			} else {
				// value
				String propertyValue = secondObject.toString();
				Log.d(TAG, "second-value propertyValue : " + propertyValue);
				if (!TextUtils.isEmpty(propertyValue)) {
					resultMap.put(key, propertyValue);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "resultMap = " + resultMap);
		return resultMap;
	}

	/**
	 * JSONObject switch HashMap
	 */
	private HashMap<String, Object> JSONObjToHashMap(JSONObject jsonObject) {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		try {
			Iterator<String> keyStr = jsonObject.keys();
			while (keyStr.hasNext()) {
				String rawKey = keyStr.next();
				// The trimmed key is used in the result, but the lookup below uses rawKey, because
				// the trimmed form may not exist in the JSON. Two keys that differ only by
				// surrounding spaces collapse into one entry, and the one iterated later
				// overwrites the other.
				String key = rawKey.trim();
				Log.d(TAG, "JsonToHashMap key = " + key);
				Object object = jsonObject.get(rawKey);
				if (object instanceof JSONObject) {
					// child object is JSONObject
					Log.d(TAG, "JSONObjToHashMap  " + object + " is JSONObject ");
					HashMap<String, Object> subHashMap = JSONObjToHashMap((JSONObject) object);
					if (!subHashMap.isEmpty()) {
						hashmap.put(key, subHashMap);
					}
				} else if (object instanceof JSONArray) {
					// child object is JSONArray
					Log.d(TAG, "JSONObjToHashMap " + object + " is JSONArray ");
					List<Object> objectList = JSONArrayToList((JSONArray) object);
					if (objectList.size() > 0) {
						hashmap.put(key, objectList);
					}
				} else {
					// value
					Log.d(TAG, "JSONObjToHashMap " + object + "  is other ");
					if (!TextUtils.isEmpty(object.toString())) {
						hashmap.put(key, object.toString());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return hashmap;
	}

	/**
	 * JSONArray switch List
	 */
	private List<Object> JSONArrayToList(JSONArray jsonArray) {
		List<Object> objectList = new ArrayList<Object>();
		try {
			// Element order is kept, but empty children are skipped, so list positions can differ
			// from JSON indices; for example, ["a","",{},"b"] becomes [a, b].
			for (int i = 0; i < jsonArray.length(); i++) {
				Object object = jsonArray.get(i);
				Log.d(TAG, "JSONArrayToList object = " + object);
				if (object instanceof JSONObject) {
					Log.d(TAG, "JSONArrayToList sub  is JSONObject ");
					HashMap<String, Object> hashMap = JSONObjToHashMap((JSONObject) object);
					if (!hashMap.isEmpty()) {
						objectList.add(hashMap);
					}
				}
				else if (object instanceof JSONArray) {
					Log.d(TAG, "JSONArrayToList sub  is JSONArray ");
					List<Object> list = JSONArrayToList((JSONArray) object);
					if (list.size() > 0) {
						objectList.add(list);
					}
				}
				else {
					Log.d(TAG, "JSONArrayToList sub  is other ");
					if (!TextUtils.isEmpty(object.toString())) {
						objectList.add(object.toString());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return objectList;
	}
}
