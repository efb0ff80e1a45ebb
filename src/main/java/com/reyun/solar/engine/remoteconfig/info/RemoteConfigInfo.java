package com.reyun.solar.engine.remoteconfig.info;

/**
 * One remote config parameter: a row of the table se_remote_config, an item of the server's
 * "params" or of the app's default config, under the same names.
 */
public class RemoteConfigInfo {
    public String name;
    /**
     * The value's type: 1 string, 2 number, 3 boolean, 4 JSON.
     */
    public int type;
    /**
     * As JSONObject.opt returns it: a String, Number, Boolean, JSONObject, JSONArray,
     * JSONObject.NULL, or null when missing.
     */
    public Object value;
    /**
     * 1: a group's value, 2: an experiment's value.
     */
    public int source;
    public int data_status;
    public String subject_name;
    public String subject_value;
    public String group_id;
    public String entity_id;
    public int status;
}
