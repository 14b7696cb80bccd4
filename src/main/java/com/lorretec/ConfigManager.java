/*
 * Process-wide holder of the parsed config: load replaces the whole config from JSON, and the
 * getters read sites and parsers from the current one. Gson builds Config through its no-arg
 * constructor, so a list absent from the JSON stays an empty list.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import spider.Spider;

/**
 * 站点与解析配置。
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private Config config = new Config();

    public static ConfigManager get() {
        return INSTANCE;
    }

    public void load(String json) {
        // Replaces rather than merges; SearchManagerTest calls it again to swap in a different set
        // of sites.
        config = new Gson().fromJson(json, Config.class);
    }

    public List<SourceBean> getSourceBeanList() {
        return config.sites;
    }

    // 首页源：第一个站点
    public SourceBean getHomeSourceBean() {
        // Null for an empty site list; otherwise the first site in JSON order.
        return config.sites.isEmpty() ? null : config.sites.get(0);
    }

    public SourceBean getSource(String key) {
        for (SourceBean bean : config.sites) {
            // Linear scan by exact key; when keys repeat, the first match wins, and null is
            // returned when none matches.
            if (bean.getKey().equals(key)) {
                return bean;
            }
        }
        return null;
    }

    public List<ParseBean> getParseBeanList() {
        return config.parses;
    }

    // 创建站点 api 指定的爬虫
    public Spider getCSP(SourceBean site) throws ReflectiveOperationException {
        // Loads the class named by api and calls its no-arg constructor. A missing class or
        // constructor raises ReflectiveOperationException; a class that is not a Spider raises
        // ClassCastException.
        return (Spider) Class.forName(site.getApi()).getDeclaredConstructor().newInstance();
    }

    private static final class Config {
        List<SourceBean> sites = new ArrayList<>();
        List<ParseBean> parses = new ArrayList<>();
    }
}
