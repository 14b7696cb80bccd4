/*
 * Reaches android.view.WindowManagerGlobal by reflection, exposing the class, the object returned
 * by its getInstance(), and its mViews and mParams fields as lazily resolved values. Each Lazy
 * uses LazyThreadSafetyMode.NONE, so it is computed on the first getValue without locking and is
 * meant to be read from one thread. If the class lookup fails it logs and yields null, and the
 * three dependent values then resolve to null as well; other failures in those three are rethrown
 * unchecked through sneakyThrow, and Kotlin's lazy retries on the next read after such a throw.
 */
package com.lorretec;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 窗口管理器辅助类
 */
public final class WindowManagerSpy {
        /**
         * All state is static; this instance only gives the class a single reference point.
         */
        public static final WindowManagerSpy INSTANCE = new WindowManagerSpy();
        /**
         * A null result from a failed lookup is cached like any other value, so the class is
         * looked up once.
         */
        public static final Lazy windowManagerGlobalClass = LazyKt.lazy(LazyThreadSafetyMode.NONE, WindowManagerGlobalLazy.INSTANCE);
        public static final Lazy globalInstance = LazyKt.lazy(LazyThreadSafetyMode.NONE, GlobalInstanceLazy.INSTANCE);
        public static final Lazy viewsField = LazyKt.lazy(LazyThreadSafetyMode.NONE, ViewsFieldLazy.INSTANCE);
        public static final Lazy paramsField = LazyKt.lazy(LazyThreadSafetyMode.NONE, ParamsFieldLazy.INSTANCE);

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked after erasure, so checked and unchecked throwables alike
            // leave unwrapped; the RuntimeException return type only lets callers write throw
            // sneakyThrow(th).
            throw (T) thrown;
        }

        /**
         * android.view.WindowManagerGlobal$mParams
         */
        public static final class ParamsFieldLazy extends Lambda<Field> implements Function0<Field> {
            public static final ParamsFieldLazy INSTANCE = new ParamsFieldLazy();

            public ParamsFieldLazy() {
                // Arity 0 matches Function0, the shape LazyKt.lazy expects.
                super(0);
            }

            @Override
            public final Field invoke() {
                try {
                    Class cls = (Class) windowManagerGlobalClass.getValue();
                    // getDeclaredField throws NoSuchFieldException if the class has no such field,
                    // and that reaches the caller of getValue unchecked.
                    Field declaredField = cls != null ? cls.getDeclaredField("mParams") : null;
                    if (declaredField != null) {
                        // setAccessible lets later Field.get calls read the field regardless of
                        // its access modifier.
                        declaredField.setAccessible(true);
                    }
                    return declaredField;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }
        }

        /**
         * android.view.WindowManagerGlobal$mViews
         */
        public static final class ViewsFieldLazy extends Lambda<Field> implements Function0<Field> {
            public static final ViewsFieldLazy INSTANCE = new ViewsFieldLazy();

            public ViewsFieldLazy() {
                super(0);
            }

            @Override
            public final Field invoke() {
                try {
                    Class cls = (Class) windowManagerGlobalClass.getValue();
                    // Same lookup as mParams; both fields are read from the object held in
                    // globalInstance.
                    Field declaredField = cls != null ? cls.getDeclaredField("mViews") : null;
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                    }
                    return declaredField;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }
        }

        /**
         * android.view.WindowManagerGlobal
         */
        public static final class WindowManagerGlobalLazy extends Lambda<Class<?>> implements Function0<Class<?>> {
            public static final WindowManagerGlobalLazy INSTANCE = new WindowManagerGlobalLazy();

            public WindowManagerGlobalLazy() {
                super(0);
            }

            @Override
            public final Class<?> invoke() {
                try {
                    // If the framework class cannot be loaded, the warning is logged and null is
                    // returned instead of throwing.
                    return Class.forName("android.view.WindowManagerGlobal");
                } catch (Throwable th) {
                    Log.w("WindowManagerSpy", th);
                    return null;
                }
            }
        }

        /**
         * WindowManagerGlobal.getInstance()
         */
        public static final class GlobalInstanceLazy extends Lambda<Object> implements Function0<Object> {
            public static final GlobalInstanceLazy INSTANCE = new GlobalInstanceLazy();

            public GlobalInstanceLazy() {
                super(0);
            }

            @Override
            public final Object invoke() {
                try {
                    Class cls = (Class) windowManagerGlobalClass.getValue();
                    // getMethod finds only public methods, including inherited ones.
                    Method method = cls != null ? cls.getMethod("getInstance") : null;
                    if (method != null) {
                        // A null receiver is used because getInstance is static; the returned
                        // object is cached by globalInstance.
                        return method.invoke(null);
                    }
                    return null;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }
        }
    }
