package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.IDataLocalesCoreListener;

/**
 * Supplies the data locales as viewer content.
 */
public class DataLocalesContentProvider extends AbstractStructuredContentProvider
{
    /**
     * Data locales core listener to keep up with changes.
     */
    private IDataLocalesCoreListener _listener = new IDataLocalesCoreListener()
    {
        public void dataLocalesAdded(DataLocale[] dataLocales)
        {
            // Core events may arrive off the UI thread, so every refresh is sent to the SWT
            // thread.
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
        }

        public void dataLocalesChanged(DataLocale[] dataLocales)
        {
            // Changes pass true so existing elements update their labels, not only the element
            // set.
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer(), true);
        }

        public void dataLocalesReloaded()
        {
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
        }

        public void dataLocalesRemoved(DataLocale[] dataLocales)
        {
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
        }
    };

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement)
    {
        // The core may return null; getSafeArray turns that into an array the viewer accepts.
        Object[] elements = DataLocalesCore.getInstance().getDataLocales();

        // get a safe array (sanity check)
        return (getSafeArray(elements));
    }

    /**
     * Deregisters itself as an IDataLocalesCoreListener.
     */
    @Override
    public void dispose()
    {
        // The listener must be removed on dispose, or the core keeps this provider alive and
        // refreshes a disposed viewer.
        super.dispose();
        DataLocalesCore.getInstance().removeDataLocalesCoreListener(_listener);
    }

    /**
     * Constructor - registers with the DataLocalesCore to be notified of changes to data locales.
     */
    public DataLocalesContentProvider()
    {
        // Registration happens at construction, so each instance must be disposed exactly once to
        // balance it.
        DataLocalesCore.getInstance().addDataLocalesCoreListener(_listener);
    }
}
