/*
 * Sets up a grid table viewer that lists custom properties, with columns, content provider and
 * image provider supplied by the dimensions plug-in. When the controller is created, a filter
 * hiding system properties is added only if the JVM system property "experimental" is unset or
 * equals "false".
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.controls.GridTableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.CustomPropertiesContentProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.storage.olap.PropertyInterface;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Control to edit properties. 
 */
public class CustomPropertiesControl extends GridTableViewerControl 
{
    /**
     * Creates control with controller. 
     */
    public CustomPropertiesControl() 
    {
        ColumnProvider colProvider = new ColumnProvider();

        DimensionsColumns.getCustomPropertiesViewColumns(colProvider);
        
        setColumnProvider(colProvider);
        
        setContentProvider(new CustomPropertiesContentProvider());
        
        setImageProvider(DimensionsUIActivator.getDefault().getImageProvider());
        
        ((GridData)this.getLayoutData()).heightHint = 5;
    }
    
    @Override
    protected AbstractColumnViewerController createController(Composite parent)
    {
        AbstractColumnViewerController controller = super.createController(parent);
        // The comparison is case-sensitive, so a value such as "FALSE" also leaves the filter off.
        String curValue = System.getProperty("experimental", "false");
        if("false".equals(curValue))
        {
            controller.addFilter(new HideSystemPropertyFilter());
        }
        return controller;
    }
    
    /**
     * Filter out system properties.
     */
    class HideSystemPropertyFilter implements IFilter
    {
        /**
         * Rows that adapt to a PropertyInterface are kept unless they are system properties; rows
         * that cannot be adapted are hidden as well.
         */
        public boolean select(Object toTest)
        {
            // Filter out system properties.
            PropertyInterface property = CoreUtilities.adapt(PropertyInterface.class, toTest);
            
            if(property != null)
            {
                return (!PropertyUtilities.isSystemProperty(property));
            }
            return false;
        }
    }
    

    
    
}
