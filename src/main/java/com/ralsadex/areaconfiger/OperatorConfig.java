package com.ralsadex.areaconfiger;

import android.os.SystemProperties;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;

public class OperatorConfig {
    private static String TAG = OperatorConfig.class.getName();
    /**
     * Created eagerly, so the constructor reads the path property once at class load; later
     * changes to the property are not seen.
     */
    private static OperatorConfig ourInstance = new OperatorConfig();
    public static AreaConfiger mAreaConfiger;
    private JSONObject operatorJsonObject;
    //property holding the json path
    public static final String OPERATOR_JSON_PATH_KEY = "persist.sys.matrix.itv.cfgpath";

    public static OperatorConfig getInstance(AreaConfiger areaConfiger) {
        // Overwrites the shared AreaConfiger that getOperatorSurpport relies on, so it must be set
        // before any lookup.
        mAreaConfiger = areaConfiger;
        return ourInstance;
    }

    /**
     * read json file
     */
    private OperatorConfig() {
        String operatorJsonPath = SystemProperties.get(OPERATOR_JSON_PATH_KEY);
        Log.d(TAG, "OperatorConfig operatorJsonPath :" + operatorJsonPath);
        String operatorJsonStr = Utils.readConfigFile(operatorJsonPath);
        operatorJsonObject = Utils.parseFileToJsonObject(operatorJsonStr);
    }

    /**
     *
     * @param key
     * operator key
     * @return
     * the config parsed from the operator json for the key
     */
    public HashMap<String, Object> getOperatorConfig(String key) {
        return UniversalJsonParser.getInstance().getConfig(operatorJsonObject, key);
    }

    /**
     * @param key
     * operator key
     * @return the value for the key in the operator json file, or null
     */
    public String getOperatorSurpport(String key) {
        String operatorSurpport=null;
        Log.d(TAG, "getOperatorSurpport key = " + key);
        // The path property key itself is refused and returns null, as does any key when no JSON
        // object was built.
        if(operatorJsonObject != null && OPERATOR_JSON_PATH_KEY.equals(key)==false) {
            operatorSurpport = mAreaConfiger.loadJsonConfig(operatorJsonObject, key);
        }else {
            Log.e(TAG, "ERROR: operatorJsonObject = " + operatorJsonObject);
        }
        return operatorSurpport;
    }
}
