package spider;

import site.VideoSite;

/**
 * Stand-in spider: searches the stand-in site's "spider" catalog, answering as the JSON sites do.
 */
public final class CatalogSpider extends Spider {
    @Override
    public String searchContent(String key, boolean quick) {
        return VideoSite.json(VideoSite.search("spider", key));
    }
}
