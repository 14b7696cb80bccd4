/*
 * Gson model of a site's JSON video list, which can be turned into the XML model so both formats
 * end up as one Movie.
 */
package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 站点的 JSON 视频列表：{"list": [video, ...]}。
 */
public class AbsJson implements Serializable {
    public List<Movie.Video> list;

    public AbsXml toAbsXml() {
        AbsXml xml = new AbsXml();
        xml.movie = new Movie();
        // The same list object is handed over, not copied.
        xml.movie.videoList = list;
        return xml;
    }
}
