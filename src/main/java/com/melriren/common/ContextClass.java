package com.melriren.common;

import android.content.Context;

/**
 * This class is singleton class which can be used to hold the global context
 */
public class ContextClass {

    private static ContextClass contextClass = null;
    private Context context;

    /**
     * Only the first call stores a context; later calls are ignored, so use setContext to replace
     * it.
     */
    public static void init(Context context) {
        if(contextClass == null)
            contextClass = new ContextClass(context);
    }

    ContextClass(Context context) {
        this.context = context;
    }

    /**
     * Returns null until init has run.
     */
    public static ContextClass getInstance() {
        return contextClass;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
