package spider;

/**
 * Stand-in for the spider plug-in's base class: a site of type 3 names a subclass in its api.
 */
public abstract class Spider {
    public abstract String searchContent(String key, boolean quick) throws Exception;
}
