/*
 * Filters custom properties by data type: each instance holds one class and matches properties
 * whose data type is exactly that class. The static factory creates the five filters the
 * properties option offers. Labels are localized by type, and no match count is computed.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomPropertyTypeSearchFilter implements ISearchFilter {

    /**
     * Compared with equals against a property's data type; the fully qualified class name, such as
     * "java.lang.Boolean", serves as the id.
     */
    private Class _propertyType;

    public CustomPropertyTypeSearchFilter(Class propertyType) {
        _propertyType = propertyType;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getId()
     */
    public String getId() {
        return _propertyType.getName();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getLabel()
     */
    public String getLabel() {
        // The label is picked by exact class equality. For example, Integer.class gives the
        // integer number label, while String.class and any type not listed fall through to the
        // string label.
        if (Boolean.class.equals(_propertyType))
            return Resources.Property_Type_boolean_txt();
        else if (Date.class.equals(_propertyType))
            return Resources.Property_Type_date_txt();
        else if (Integer.class.equals(_propertyType))
            return Resources.Property_Type_number_integer_txt();
        else if (Double.class.equals(_propertyType))
            return Resources.Property_Type_number_double_txt();
        else
            // any other type is labelled as a string
            return Resources.Property_Type_string_txt();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#getMatchingElementCount()
     */
    public int getMatchingElementCount() {
        // Always -1; this filter never counts the elements it matches.
        return -1;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.search.ISearchFilter#isMatch(java.lang.Object,
     *      com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer)
     */
    public boolean isMatch(Object element, ISearchContainer container) {
        // Anything that is not a property, including null, is rejected before the data type is
        // read.
        PropertyInterface property = element instanceof PropertyInterface ? (PropertyInterface) element : null;
        if (property == null) return false;
        try {
            Class elementType = property.getDataType();
            // Class equality is exact, so a property only matches the very class this filter
            // holds; a subtype is not accepted.
            return _propertyType.equals(elementType);
        } catch (OLAPException ex) {
            // A failure reading the data type is logged, and the method then returns false.
            DimensionsUIActivator.logError(this, ex);
        }
        return false;
    }

    /**
     * Returns a new mutable list on each call, in the order Boolean, Date, Integer, Double,
     * String; callers can sort it without affecting other callers.
     */
    public static List<ISearchFilter> getCustomPropertyTypeSearchFilters() {
        List<ISearchFilter> filters = new ArrayList<ISearchFilter>(5);
        filters.add(new CustomPropertyTypeSearchFilter(Boolean.class));
        filters.add(new CustomPropertyTypeSearchFilter(Date.class));
        filters.add(new CustomPropertyTypeSearchFilter(Integer.class));
        filters.add(new CustomPropertyTypeSearchFilter(Double.class));
        filters.add(new CustomPropertyTypeSearchFilter(String.class));
        return filters;
    }

}
