/*
 * Gson type token that captures AbsJson for calls that need a Type rather than a Class.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.AbsJson;
import com.google.gson.reflect.TypeToken;

public final class AbsJsonTypeToken extends TypeToken<AbsJson> {
}
