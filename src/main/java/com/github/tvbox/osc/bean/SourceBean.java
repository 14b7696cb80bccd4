/*
 * One site from the config's sites array, filled by Gson. key identifies it in
 * ConfigManager.getSource, and api holds either a URL or, for type 3, a class name.
 */
package com.github.tvbox.osc.bean;

/**
 * 站点：type 0 XML，1 JSON，3 爬虫（api 为类名），4 远程 JSON。
 */
public class SourceBean {
    private String key;
    private String name;
    private String api;
    private int type;
    private boolean searchable;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    public int getType() {
        return type;
    }

    public boolean isSearchable() {
        return searchable;
    }
}
