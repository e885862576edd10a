package com.ralnoro.storage.olap;

/**
 * MeasureInterface extends MetadataEntityInterface with 
 * meta-data relating to measures
 *
 */
public interface MeasureInterface extends MetadataEntityInterface
{

    /**
     * Sum aggregator
     */
    public static final int AGGREGATOR_SUM = 1;
    /**
     * Count aggregator
     */
    public static final int AGGREGATOR_COUNT = 2;
    /**
     * Max aggregator
     */
    public static final int AGGREGATOR_MAX = 4;
    /**
     * Min aggregator
     */
    public static final int AGGREGATOR_MIN = 3;
    /**
     * Average aggregator
     */
    public static final int AGGREGATOR_AVG = 5;
    /**
     * Variance aggregator
     */
    public static final int AGGREGATOR_VAR = 6;
    /**
     * Standard Deviation aggregator
     */
    public static final int AGGREGATOR_STD = 7;
    /**
     * Calculated aggregator
     */
    public static final int AGGREGATOR_CALCULATED = 8;
    /**
     * Unknown aggregator
     */
    public static final int AGGREGATOR_UNKNOWN = 9;

    /**
     * Returns the cube containing this measure
     * 
     * @return the cube containing this measure
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public CubeInterface getCube()
        throws OLAPException;
    /**
     * Returns the data type of this measure
     *
     * @return the data type of this measure
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public Class getDataType()
        throws OLAPException;
    /**
     * Returns the aggregator of this measure
     *
     * @return the aggregator of this measure
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public int getAggregator()
        throws OLAPException;
    /**
     * Returns the units of this measure
     *
     * @return the units of this measure
     * @exception OLAPException if OLAPError occurs
     * 
     */
    public String getUnit()
        throws OLAPException;
    /**
     * Returns a Filter object for this measure.
     * <p>
     * This causes an exception if not supported in a DataProvider.
     *
     * @return the Filter for this measure.
     * @exception OLAPException if OLAPError occurs
     * @exception UnsupportedOperationException if not supported by the DataProvider
     * 
     */
    public Filter getFilter()
        throws OLAPException;
}
