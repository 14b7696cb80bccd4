package com.lorretec;

import java.io.Serializable;

/**
 * 带类型的项包装器
 */
 public final class TypedItem implements Serializable {
                public static final TypedItemCompanion Companion = new TypedItemCompanion(null);
                private Object data;
                private int type;

                public TypedItem(int i, Object obj) {
                    this.type = i;
                    this.data = obj;
                }

                public final Object getData() {
                    return this.data;
                }

                public final int getType() {
                    return this.type;
                }

                public final void setData(Object obj) {
                    this.data = obj;
                }

                public final void setType(int i) {
                    this.type = i;
                }

                public static final int access$getFLAG_TYPE$cp() {
                    return 2;
                }

                public static final int access$getPARSE_TYPE$cp() {
                    return 1;
                }

                public static final int access$getSITE_TYPE$cp() {
                    return 3;
                }

                public static final class TypedItemCompanion {
                    public TypedItemCompanion(ConstructorMarker marker) {
                    }
                }
            }
