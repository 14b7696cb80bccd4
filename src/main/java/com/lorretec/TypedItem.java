/*
 * Serializable pair of an int type code and an untyped payload that the loaders put in a
 * LoadResult: 1 for a parse bean, 2 for a series flag, 3 for a site video. Callers choose how to
 * cast data by checking getType against these codes.
 */
package com.lorretec;

import java.io.Serializable;

/**
 * 带类型的项包装器
 */
 public final class TypedItem implements Serializable {
                /**
                 * Java serialization of the item fails unless this payload is itself serializable.
                 */
                private Object data;
                private int type;

                public TypedItem(int type, Object data) {
                    this.type = type;
                    this.data = data;
                }

                public final Object getData() {
                    return this.data;
                }

                public final int getType() {
                    return this.type;
                }

                public final void setData(Object data) {
                    this.data = data;
                }

                public final void setType(int type) {
                    this.type = type;
                }

                /**
                 * Each of these static getters returns a fixed code, so a code written by one
                 * loader matches the check made by any reader.
                 */
                public static final int getFlagType() {
                    return 2;
                }

                public static final int getParseType() {
                    return 1;
                }

                public static final int getSiteType() {
                    return 3;
                }
            }
