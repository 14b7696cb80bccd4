/*
 * The video being played: its name, the key of its site, and its named play sources.
 */
package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.List;

public class VodInfo implements Serializable {
    public String name;
    public String sourceKey;
    public List<VodSeriesFlag> seriesFlags;

    public static class VodSeriesFlag implements Serializable {
        public String name;
    }
}
