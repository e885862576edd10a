/*
 * Supplies text and images for the cells of a JFace viewer, mapping each column index to a
 * property name that is read through INamedProperties. The reader for that property is a provider
 * registered for the element's exact class or, failing that, the element itself, and elements with
 * neither show their toString. Only the image column gets an icon, taken from an ItemImages cache
 * that dispose releases.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Base LabelProvider class for our tree viewer
 */
public class TreeLabels
    implements ITableLabelProvider {


    /**
     * Builds a one-column mapping; the provider map stays empty, so only elements implementing
     * INamedProperties get property text.
     */
    public TreeLabels(String column) {
        columnProperties = new String[1];
        columnProperties[0] = column;
    }

    public TreeLabels( String [] columnProperties) {
        this.columnProperties = columnProperties;
    }


    public TreeLabels(Map namedPropertyProviders, String column) {
        this.namedPropertyProviders = namedPropertyProviders;
        columnProperties = new String[1];
        columnProperties[0] = column;
    }


    public TreeLabels(Map namedPropertyProviders,
                      String[] columnProperties) {
        this.namedPropertyProviders = namedPropertyProviders;
        this.columnProperties = columnProperties;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) {
        // Returning false means property changes never make the viewer refresh these labels.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(ILabelProviderListener listener) {

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(ILabelProviderListener listener) {


    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
        // Disposes the cached images this provider created.
        itemImages.dispose();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) {
        return element.toString();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object element) {
        // Asks the ItemImages cache for the element's image on the application's display.
        return itemImages.getCachedImage(
                                          Application.getInstance().
                                         getDisplay(), element,
                                         1);
    }

    public Image getColumnImage (Object element, int column) {

        // With the default imageColumn of 0, only the first column shows an icon.
        if (column == imageColumn ) {
            return getImage(element);
        } else {
            return null;
        }

    }

    public String getColumnText (Object element, int column) {

        // Provider lookup uses the exact class, so a subclass of a registered class matches only
        // if it implements INamedProperties itself.
        if ( element instanceof INamedProperties
             || namedPropertyProviders.containsKey(element.getClass())) {
            String message = "";

            try
            {
                // A registered provider takes precedence over the element's own INamedProperties.
                INamedProperties namedProperties = getNamedPropertyProvider( element);

                // A column index beyond columnProperties throws here and so shows the class-name
                // message.
                String text = namedProperties.getProperty( element, columnProperties[column]);
                if ( text != null )
                {
                    return text;
                }
                else
                {
                    // A null property value shows an error text followed by the property name.
                    message = Resources.getString("AuditLogDialog.Tree.Labels.Property.Error.txt ") +
                        columnProperties[column];
                }
            }
            catch (Exception e )
            {
                // Any failure shows the element's class name.
                message =  Resources.getString("AuditLogDialog.Tree.Labels.Type.Error.txt")+
                    element.getClass().toString();
            }

            return message;
        }
        else {
            return element.toString();
        }
    }




    public int getImageColumn() {
        return imageColumn;
    }


    public void setImageColumn( int imageColumn) {
        this.imageColumn = imageColumn;
    }


    /**
     * Out-of-range columns give an empty string instead of throwing; for example, column 2 with
     * two properties returns an empty string.
     */
    protected String getColumnPropertyId(int column) {
        if (column >= 0 && column<columnProperties.length) {
            return columnProperties[column];
        } else {
            return "";
        }
    }


    private INamedProperties getNamedPropertyProvider (Object element) {
        Class theClass = element.getClass();
        if (namedPropertyProviders.containsKey(theClass)) {
            return (INamedProperties) namedPropertyProviders.get(theClass);
        }
        return (INamedProperties) element;

    }

    /**
     * Maps a Class to the INamedProperties that reads its properties.
     */
    private Map namedPropertyProviders = new HashMap();

    private String [] columnProperties;


    /**
     * Index of the only column that shows the element's image; defaults to 0.
     */
    private int imageColumn = 0;

    /**
     * Owned by this provider and released in dispose.
     */
    private ItemImages itemImages = new ItemImages();

}
