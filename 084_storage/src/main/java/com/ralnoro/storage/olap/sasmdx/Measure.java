package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

/**
 * <p>
 * This class represents a measure for a cube when using
 * a connection to the remote server.
 * </p>
 *
 * @see com.ralnoro.storage.olap.MeasureInterface
 */
public class Measure implements MeasureInterface  {

    // Resource bundle keys
    public static final String RB_KEY = "Measure.";

    // MeasureInterface property vars
    protected String catalogName;
    protected String schemaName;
    protected String cubeName;
    protected String name;
    protected String uniqueName;
    protected String label;
    protected String description;  // optional
    protected int    dataType;
    /**
     * Aggregator code is stored and returned exactly as received; this class does not interpret
     * it.
     */
    protected int    aggregator;
    protected String unit;         // optional

    // Member vars
    protected MetadataInterface metadata;
    protected ISession  _session;
    protected Filter filter;
    /**
     * Holds the result of getDataType once a class is found, so the mapping runs only once.
     */
    protected Class  dataTypeClass;

    /**
     * Creates a Measure instance, using the metadata related input parameters.
     *
     * @param metadata          MetadataInterface used for metadata lookups.
     * @param s                 Session handle to a logged in session.
     * @param catalogName       String catalog name.
     * @param schemaName        String schema name.
     * @param cubeName          String of the unique cube name.
     * @param name              String measure name.
     * @param uniqueName        String unique measure name.
     * @param label             String measure label.
     * @param dataType          int measure data type.
     * @param aggregator        int measure aggregator.
     * @param unit              String measure unit (optional).
     * @param description       String description (optional).
     *
     * @throws OLAPException
     */
    public Measure(MetadataInterface metadata, ISession s, String catalogName, 
            String schemaName, String cubeName, String name, String uniqueName,
            String label, int dataType, int aggregator, String unit, 
            String description) throws OLAPException {

        this.catalogName  = catalogName;
        this.schemaName   = schemaName;
        this.cubeName     = cubeName;
        this.name         = name;
        this.uniqueName   = uniqueName;
        this.label        = label;
        this.description  = description;
        this.dataType     = dataType;
        this.aggregator   = aggregator;
        this.unit         = unit;
        this.metadata     = metadata;
        this._session     = s;
        this.filter       = null;
    }

    /**
     * This is a convenience function that simply returns the <code>name</code>
     * of this Measure.
     *
     * @return String measure name
     *
     * @throws OLAPException
     */
    public String getName() throws OLAPException {
        return this.name;
    }

    /**
     * This is a convenience function that simply returns the <code>label</code>
     * of this Measure.
     *
     * @return String measure label
     *
     * @throws OLAPException
     */
    public String getLabel() throws OLAPException {
        return this.label;
    }

    /**
     * This is a convenience function that simply returns the <code>uniqueName</code>
     * of this Measure.
     *
     * @return String unique measure name
     *
     * @throws OLAPException
     */
    public String getUniqueName() throws OLAPException {
        return this.uniqueName;
    }

    /**
     * This is a convenience function that simply returns the <code>description</code>
     * of this Measure.
     *
     * @return String description
     *
     * @throws OLAPException
     */
    public String getDescription() throws OLAPException {
        return this.description;
    }

    /**
     * This convenience method returns the CubeIF related to this instance.
     *
     * @return CubeIF instance.
     *
     * @throws OLAPException
     */
    public CubeInterface getCube() throws OLAPException {
        // Not cached: each call runs a new cube lookup.
        if (this.metadata == null ) {
            throw new IllegalStateException(RB.getStringResource("nullMetadata.ex.txt"));
        }

        Filter filter = new Filter();

        filter.setCatalogName(this.catalogName);
        filter.setSchemaName(this.schemaName);
        filter.setCubeName(this.cubeName);

        return this.metadata.getCube(filter);
    }

     /**
     * This method returns the Java Class associated
     * with the measure's dataType attribute.
     *
     * @return Class for the data type, null if the type is unknown.
     *
     * @throws OLAPException
     */
     public Class getDataType() throws OLAPException {
        // Data type 0 skips the mapping and returns null at once. Codes without a match leave the
        // field null, so the mapping runs again on the next call.
        if (this.dataTypeClass == null && dataType != 0){
            try {
                // Codes map to classes as follows: 1 is String, 2 is Double, 3 is Long, 4 is
                // Short, 5 is Boolean. For example, a dataType of 3 gives Long.class.
                if (this.dataType == 1){
                    this.dataTypeClass = Class.forName("java.lang.String");
                }else if (this.dataType == 2){
                    this.dataTypeClass = Class.forName("java.lang.Double");
                }else if (this.dataType == 3){
                    this.dataTypeClass = Class.forName("java.lang.Long");
                }else if (this.dataType == 4){
                    this.dataTypeClass = Class.forName("java.lang.Short");                    
                }else if (this.dataType == 5){
                    this.dataTypeClass = Class.forName("java.lang.Boolean");
                }else{
                    this.dataTypeClass = null;  // if not found
                }
            }catch (ClassNotFoundException e){
                // unsupported type
                this.dataTypeClass = null;
            }
        }
        return this.dataTypeClass;
    }
    
    /**
     * This is a convenience function that simply returns the <code>aggregator</code>
     * of this Measure.
     *
     * @return int measure aggregator
     *
     * @throws OLAPException
     */
    public int getAggregator() throws OLAPException {
        return this.aggregator;
    }

    /**
     * This is a convenience function that simply returns the <code>unit</code>
     * of this Measure.
     *
     * @return String measure unit, null if not defined
     *
     * @throws OLAPException
     */
    public String getUnit() throws OLAPException {
        return this.unit;
    }

    /**
     * This convenience method returns the Filter related to this instance.
     *
     * @return Filter instance used to encapsulate the Filter properties.
     *
     * @throws OLAPException
     */
     public Filter getFilter() throws OLAPException {
        // Built lazily but not synchronized, unlike the getFilter methods of the other classes, so
        // two threads can each build their own filter.
        if (this.filter == null ) {
            this.filter = new Filter();

            this.filter.setCatalogName(this.catalogName);
            this.filter.setSchemaName(this.schemaName);
            this.filter.setCubeName(this.cubeName);
            this.filter.setMeasureName(this.name);
            // Carries both the plain measure name and the unique measure name.
            this.filter.setUniqueMeasureName(this.uniqueName);
        }

        return this.filter;
    }

    /**
     * This convenience method returns the MetadataInterface related to this instance.
     *
     * @return MetadataInterface instance.
     *
     * @throws OLAPException
     */
     public MetadataInterface getMetadata() throws OLAPException {
        return this.metadata;
    }

    /**
     * This method is not supported; it always throws an exception.
     *
     * @return Date creation date & time.
     *
     * @throws OLAPException since this method is not supported
     */
    public Date getCreationDateTime() throws OLAPException {
       throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }

    /**
     * This method is not supported; it always throws an exception.
     *
     * @return Date last update date & time.
     *
     * @throws OLAPException since this method is not supported
     */
    public Date getUpdateDateTime() throws OLAPException {
        throw new OLAPException(RB.getStringResource("methodNotSupported.ex.txt"));
    }

}  // end Measure class
