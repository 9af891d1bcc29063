/*
 * Small static helpers for loading configuration: a validity test for property strings, a
 * case-insensitive boolean parse, and a two-step load in which readConfigFile turns a path into
 * the file's UTF-8 text and parseFileToJsonObject turns that text into a JSONObject. Each step
 * returns null instead of throwing, so callers can chain them and check for null once at the end.
 * The log tag is the only shared state.
 */
package com.ralsadex.areaconfiger;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Helpers shared by the configers: value checks and reading the JSON config files.
 */
public class Utils {
	/**
	 * Built from the fully qualified class name, so log lines carry the package as well.
	 */
	private static final String TAG = Utils.class.getName();

	/**
	 * False for null, "" and the invalid marker, such as "NULL".
	 */
	public static boolean isValid(String value, String invalidMarker) {
		// The null test must come first, because isEmpty and equals would throw on null. For
		// example, isValid("NULL", "NULL") is false, while isValid("x", "NULL") is true.
		return value != null && !value.isEmpty() && !value.equals(invalidMarker);
	}

	/**
	 * True only for "true", in any case.
	 */
	public static boolean stringToBool(String value) {
		// Calling equalsIgnoreCase on the literal makes a null value give false instead of a
		// NullPointerException.
		return "TRUE".equalsIgnoreCase(value);
	}

	/**
	 * The file's text, or null where the path is unset, "NULL" or the file can't be read.
	 */
	public static String readConfigFile(String path) {
		if (!isValid(path, "NULL")) {
			return null;
		}
		// The try-with-resources here closes the file because the private overload never does. A
		// missing file raises FileNotFoundException, which is an IOException, so it is logged and
		// gives null.
		try (InputStream inputStream = new FileInputStream(path)) {
			return readConfigFile(inputStream);
		} catch (IOException e) {
			Log.e(TAG, "readConfigFile path = " + path + ", e = " + e.toString());
			return null;
		}
	}

	/**
	 * Returns null both for null input and for text that fails to parse.
	 */
	public static JSONObject parseFileToJsonObject(String jsonStr) {
		if (jsonStr == null) {
			return null;
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonStr);
		} catch (JSONException e) {
			Log.e(TAG, "JSONException e = " + e.toString());
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Reads the whole stream as UTF-8 in 1024-char chunks. On an error it returns the text read so
	 * far. The stream is not closed here, so the caller keeps ownership.
	 */
	private static String readConfigFile(InputStream inputStream) {
		InputStreamReader inputStreamReader = null;
		StringBuffer sb = new StringBuffer();
		try {
			inputStreamReader = new InputStreamReader(inputStream, "utf-8");
			char[] buffer = new char[1024];
			int rsz = 0;
			// read returns -1 at the end of the stream, which ends the loop. Appending only rsz
			// chars stops a short last chunk from adding stale chars: 2500 chars are read as 1024,
			// 1024 and 452, and then -1 ends the loop.
			while ((rsz = inputStreamReader.read(buffer, 0, buffer.length)) >= 0) {
				sb.append(buffer, 0, rsz);
			}
		} catch (UnsupportedEncodingException e1) {
			Log.e(TAG, "readConfigFile UnsupportedEncodingException e = "
					+ e1.toString());
			e1.printStackTrace();
		} catch (IOException e) {
			Log.e(TAG, "readConfigFile IOException e = " + e.toString());
			e.printStackTrace();
		}
		return sb.toString();
	}
}
