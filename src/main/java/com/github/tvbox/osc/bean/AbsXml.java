/*
 * XStream model of a site's XML list: the list element under the rss root maps to one Movie.
 */
package com.github.tvbox.osc.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 站点的 XML 视频列表：rss / list / video。
 */
@XStreamAlias("rss")
public class AbsXml implements Serializable {
    @XStreamAlias("list")
    public Movie movie;
}
