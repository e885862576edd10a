// Stand-in for the maker's com.ralnoro.beans.Util: bean helpers (design time, a bean's property change listeners).
package com.ralnoro.beans;

import java.beans.Beans;

public final class Util
{
    private Util()
    {
    }

    /** True when the code runs inside a GUI builder rather than an application. */
    public static boolean isDesignTime()
    {
        return Beans.isDesignTime();
    }

    /** Adds the listener through the bean's own addPropertyChangeListener method. */
    public static void addPropertyChangeListener(Object bean, java.beans.PropertyChangeListener listener)
    {
        try
        {
            java.lang.reflect.Method add =
                bean.getClass().getMethod("addPropertyChangeListener", java.beans.PropertyChangeListener.class);
            add.setAccessible(true);
            add.invoke(bean, listener);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(bean.getClass().getName() + " takes no property change listeners", e);
        }
    }
}
