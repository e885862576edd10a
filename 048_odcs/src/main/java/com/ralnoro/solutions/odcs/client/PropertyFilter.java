package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.PropertyID;

/**
 * Filter variations based on properties of dimension members.
 * 
 */
public class PropertyFilter implements Filter {
    /**
     * Either constructor may leave this null; toString prints it as "null".
     */
    private PropertyID propId;
    private String[] values;
    private Compare compare;

    /**
     * Default filter. This should be updated using the associated setters.
     */
    public PropertyFilter() {
        compare = Compare.EQUALS;
    }

    /**
     * Creates a filter with the given properties.
     *
     * @param id A dimension type and property code.
     * @param values
     *            An array of values to filter on.
     */
    public PropertyFilter( PropertyID id, String... values ) {
        this.propId = id;
        // The varargs array is stored as passed. A caller-built array stays shared, so later edits
        // by the caller show through this filter.
        this.values = values;
        compare = Compare.EQUALS;
    }

    /**
     * @return The ODCS dimension member property identifier.
     */
    public PropertyID getPropertyId() {
        return propId;
    }

    /**
     * Set the property id.
     *
     * @param id
     *            The ODCS dimension member property identifier.
     */
    public void setPropertyId( PropertyID id ) {
        this.propId = id;
    }

    /**
     * @return The filter values.
     */
    public String[] getValues() {
        return values;
    }

    /**
     * Set the filter values.
     *
     * @param values
     *            The filter values.
     */
    public void setValues( String... values ) {
        this.values = values;
    }

    /**
     * @return The comparison.
     */
    public Compare getCompare() {
        return compare;
    }

    /**
     * Set the comparison.
     *
     * @param compare
     *            The comparison.
     */
    public void setCompare( Compare compare ) {
        this.compare = compare;
    }

    /**
     * ODCS property filter connector.
     *
     * @return The connector.
     */
    @Override
    public Connector getConnector() {
        // Always OR, whatever the compare setting. Several property filters are joined as
        // alternatives.
        return Connector.OR;
    }

    /**
     *
     * @return String representation of filter (for logging)
     */
    @Override
    public String toString() {
        StringBuilder valueBldr = new StringBuilder();
        // A null values array renders as an empty list, "values=[]", rather than failing.
        if ( values != null ) {
            for ( int i = 0; i < values.length; i++ ) {
                if ( i != 0 ) {
                    valueBldr.append( "," );
                }
                valueBldr.append( values[ i ] );
            }
        }
        // The identity hash tells apart filters with equal contents in the logs.
        return "PropertyFilter(" + System.identityHashCode( this ) + ")[PropertyID=" + propId + ",values=["
                + valueBldr.toString() + "],compare=" + compare + "]";
    }
}
