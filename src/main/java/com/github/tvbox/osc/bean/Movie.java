/*
 * Video list shared by the XML and JSON site models; each entry carries a name and the key of the
 * site it came from.
 */
package com.github.tvbox.osc.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;

public class Movie implements Serializable {
    /**
     * Implicit: repeated video elements directly under list fill this list, with no wrapper
     * element.
     */
    @XStreamImplicit(itemFieldName = "video")
    public List<Video> videoList;

    @XStreamAlias("video")
    public static class Video implements Serializable {
        public String name;
        public String sourceKey;
    }
}
