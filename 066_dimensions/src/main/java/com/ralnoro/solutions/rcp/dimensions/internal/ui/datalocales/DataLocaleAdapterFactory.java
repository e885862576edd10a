/*
 * Lets Eclipse viewers label data locale objects by their locale's display name. getAdapterList
 * offers only IWorkbenchAdapter. For a DataLocale asked for that type, getAdapter returns a new
 * label adapter.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;

import java.util.Locale;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

/**
 * Adapts data locales to IWorkbenchAdapter.
 */
public class DataLocaleAdapterFactory implements IAdapterFactory
{

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
     */
    public Object getAdapter(Object adaptableObject, Class adapterType)
    {
        if (adapterType.equals(IWorkbenchAdapter.class))
        {
            if (adaptableObject instanceof DataLocale)
            {
                // The adapter holds no state, so making a new one per request changes nothing
                // between calls.
                return new DataLocaleWorkbenchAdapter();
            }
        }
        // Null tells the adapter framework that this factory cannot supply the requested type for
        // this object.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
     */
    public Class[] getAdapterList()
    {
        return new Class[] { IWorkbenchAdapter.class };
    }

    // supplies the display name of a data locale or locale as its label
    class DataLocaleWorkbenchAdapter extends WorkbenchAdapter implements IWorkbenchAdapter
    {
        public String getLabel(Object object)
        {
            if (object instanceof DataLocale)
            {
                // The display name is worded in the JVM default locale, so de_DE shows as "German
                // (Germany)" under an English default.
                return ((DataLocale) object).getLocale().getDisplayName();
            }
            else if (object instanceof Locale)
            {
                return ((Locale) object).getDisplayName();
            }
            // Any other object gets no label.
            return null;
        }
    }
}
