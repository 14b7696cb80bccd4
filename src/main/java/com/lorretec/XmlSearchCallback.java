/*
 * Handles one source's search response. When the source type is 0, the body is parsed as XML with
 * XStream after a fixed substring replacement, with parsing limited to primitives, arrays,
 * strings, collections, maps and AbsXml's package; the result goes to
 * SearchManager.addMatchingVideos. Any other type goes to loadSource for JSON parsing.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.SourceBean;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XmlSearchCallback extends HttpCallback {
    public final SourceBean sourceBean;
    public final SearchManager searchManager;
    public final String keyword;

    public XmlSearchCallback(SourceBean sourceBean, SearchManager searchManager, String keyword) {
        this.sourceBean = sourceBean;
        this.searchManager = searchManager;
        this.keyword = keyword;
    }

    @Override
    public void onError(HttpResult result) {
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode("", ""));
        super.onError(result);
    }

    @Override
    public void onSuccess(HttpResult result) {
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode("", ""));
        if (this.sourceBean.getType() == 0) {
            String body = (String) result.data;
            Intrinsics.checkNotNullExpressionValue(this.sourceBean, StringDecoder.decode("", ""));

            try {
                XStream x = new XStream(new DomDriver());
                // NONE first clears all allowed types, so only what the following lines add can be
                // deserialised; a body naming any other class fails.
                x.addPermission(NoTypePermission.NONE);
                x.addPermission(NullPermission.NULL);
                x.addPermission(PrimitiveTypePermission.PRIMITIVES);
                x.addPermission(ArrayTypePermission.ARRAYS);
                x.allowTypes(new Class[]{String.class});
                x.allowTypeHierarchy(Collection.class);
                x.allowTypeHierarchy(Map.class);
                // The ** wildcard admits AbsXml's package and all its subpackages.
                x.allowTypesByWildcard(new String[]{AbsXml.class.getPackage().getName() + ".**"});
                // Annotations on the classes reached give element names, and unknown elements are
                // skipped instead of failing the parse.
                x.autodetectAnnotations(true);
                x.processAnnotations(AbsXml.class);
                x.ignoreUnknownElements();
                // The check-and-replace runs twice, here and in the fromXML argument; the second
                // pass changes the body only if an occurrence remains.
                if (body != null && StringsKt.contains(body, StringDecoder.decode("", ""), false)) {
                    body = StringsKt.replace(body, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), false);
                }

                Object parsed = x.fromXML(body != null && StringsKt.contains(body, StringDecoder.decode("", ""), false)
                        ? StringsKt.replace(body, StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), false)
                        : body);
                // A null result throws and, like any failure in this block, is caught, so nothing
                // is added for this source.
                Intrinsics.checkNotNull(parsed, StringDecoder.decode("", ""));
                this.searchManager.addMatchingVideos((AbsXml) parsed, this.sourceBean.getKey(), this.keyword);
            } catch (Exception e) {
            }
        } else {
            String body = (String) result.data;
            Intrinsics.checkNotNullExpressionValue(this.sourceBean, StringDecoder.decode("", ""));
            this.searchManager.loadSource(body, this.sourceBean, this.keyword);
        }
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, StringDecoder.decode("", ""));
        // Reads the whole body into one String, the type onSuccess casts result.data to.
        return response.body().string();
    }
}
