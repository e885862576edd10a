package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.JDBCUtility;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.QuickDataException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/** 
 * This class provides methods to manage a Quick Data Attribute including its:
 *   Name          (static)
 *   Type          (static)
 * 
 * Rendering Attributes:
 *   Label          (dynamic): label of the attribute 
 *   Value          (dynamic): current value of the attribute
 *
 * Styling Attributes: 
 *   DataSourceName (static): key DATASRC_NAME, Name of datasource associated with this attributes
 *   LabelStyle     (static): key LABEL_STYLE, style code associated with the attribute's label
 *   DataStyle      (static): key DATA_STYLE,  style code associated with the attribute's value
 *
 * The class methods support restoring this information from a map and 
 * saving it to a map.
 *
 * The get/set methods of this class support systematic access to this 
 * elements of this Attribute.
 * 
 */

public class AttributeModel extends ProfileAttributeModel  {

    /* Class Constants (none for superclass) */

  /** Constant value indicating the name associated with this class. */
  public static final String className = "com.ralnoro.solutions.quickdata.QuickDataAttributeModel";

  /* these are the constants for the comparison operator */
  
  public static final int OPERATOR_EQUALS = 0;
  public static final int OPERATOR_NOT_EQUALS = 1;
  public static final int OPERATOR_GREATER_THAN = 2;
  public static final int OPERATOR_GREATER_EQUALS = 3;
  public static final int OPERATOR_LESS_THAN = 4;
  public static final int OPERATOR_LESS_EQUALS = 5;
  public static final int DEFAULT_COMPARISON_OPERATOR = OPERATOR_EQUALS;

    /* Class Attributes: some in super class parent (name,type)*/

    /** attribute indicating the name of the datasource associated with this 
     * model: defaults to null 
     */
    protected String _datasrcName = null;

    /** attribute indicating the label style code associated with this model: 
     * defaults to null 
     */
    protected String _labelStyle = null;

    /** attribute indicating the data style code associated with this model: 
     * defaults to null 
     */
    protected String _dataStyle = null;


    /** attribute indicating the format for data logic associated with this model: 
     * defaults to null 
     */
    protected String _format = null;


    /** attribute indicating the url logic associated with this model: 
     * defaults to null 
     */
    protected String _url = null;
    
    /** attribute indicating the comparison operator for search filters 
     */
    protected int _operator = DEFAULT_COMPARISON_OPERATOR;

    /* Class Attribute: methods 
     *   getClassName               
     *   AttributeModel()  
     *   restoreModel()             
     *   getModelMap()              
     *   toString()                 
     *   get/set methods            
     */

    /**
     * Retrieves the class name
     */
    public String getClassName() {
        return className;
    }


    /**
     * Constructs an object from the given parameters.
     *
     * @param name the class attribute name
     *
     * @param label the class attribute label
     *
     * @param type the class attribute type
     */
    public AttributeModel(String name,String label,int type) {
        // Leaves the datasource name, styles, format and URL null and the operator at
        // OPERATOR_EQUALS; only the superclass fields are set.
        super(name,label,type);
    }


    /**
     * Constructs an object from the given parameters.
     *
     * @param name the class attribute name
     *
     * @param label the class attribute label
     *
     * @param type the class attribute type
     *
     * @param value the class attribute value
     */
    public AttributeModel(String name,String label,int type,Object value) {
        super(name,label,type,value);
    }


    /**
     * Constructs an object from the given parameters.
     *
     * @param name the class attribute name
     *
     * @param label the class attribute label
     *
     * @param type the class attribute type
     *
     * @param value the class attribute value
     *
     * @param datasrcName the class attribute datasoucreName
     */
    public AttributeModel(String name,String label,int type,Object value, String datasrcName) {
        // The superclass sets name, label, type and value; only the datasource name is added here,
        // and styles, format and URL stay null.
        super(name,label,type,value);
        _datasrcName = datasrcName;
    }


    /**
     * Constructs an object from an Map 's initial values
     * contained in a Map.
     *
     * @param modelMap the map containing the initial values
     */
    public AttributeModel(Map modelMap) {
        // The superclass reads its own fields from the map first; restoreModel then adds the
        // styling, format and URL keys with no prefix.
        super(modelMap);
        restoreModel(modelMap);
    }


    /**
     * Constructs an object from an Map 's initial values
     * contained in a Map.  The provided prefixKey is used allow querying
     * the map for values of different entity models. For
     * example a quickdata document model and it's quickdataattribute models 
     * can be hashed with prefix keys.
     *
     * @param modelMap the map containing the initial values
     *
     * @param prefixKey the prefix key to access to document metadata 
     *
     * @see Metadata
     */
    public AttributeModel(Map modelMap, String prefixKey) {
      // Same order as the single-argument form: superclass fields first, then this class's keys
      // under the same prefix.
      super(modelMap, prefixKey);
      restoreModel(modelMap, prefixKey);
    }


    /**
     * Restores the object from an Map 's initial values
     * contained in a Map.  The provided prefixKey is used allow 
     * querying the map for values of different entity models. For
     * example a quickdata document model and it's quickdataattribute 
     * models can be hashed with prefix keys.
     *
     * @param modelMap the map containing the initial values
     *
     * @param prefixKey the prefix key to access to document metadata 
     *
     * @see Metadata
     */
    public void restoreModel(Map modelMap, String prefixKey) {
        // A null prefix is treated as no prefix, so keys are read as plain "DATASRC_NAME", "URL"
        // and so on; without this the lookup key would start with the text "null".
        if (prefixKey == null) 
          prefixKey = "";

        // The superclass call also runs when this method is reached from the map constructors,
        // after super(modelMap, prefixKey) has already restored the same fields once.
        super.restoreModel(modelMap,prefixKey);

        // Keys are the prefix followed directly by the field key, with no separator. A prefix of
        // "ATTRIBUTE_0" gives "ATTRIBUTE_0DATASRC_NAME". Every value is cast to String, so a
        // non-String value stored under one of these keys throws ClassCastException.
        String datasrcName = (String) modelMap.get(prefixKey + "DATASRC_NAME");
        String labelStyle  = (String) modelMap.get(prefixKey + "LABEL_STYLE");
        String dataStyle   = (String) modelMap.get(prefixKey + "DATA_STYLE");
        String format      = (String) modelMap.get(prefixKey + "FORMAT");
        String url         = (String) modelMap.get(prefixKey + "URL");

        // A missing key leaves the current value in place rather than clearing it, so restoring
        // into an existing model only overwrites the fields the map holds.
        if (datasrcName != null)
          this.setDataSourceName(datasrcName);
        
        if (labelStyle != null) 
          this.setLabelStyle(labelStyle);

        if (dataStyle != null) 
          this.setDataStyle(dataStyle);

        if (format != null) 
          this.setFormat(format);

        if (url != null) 
          this.setUrl(url);

    }


  /**
     * Stores the object to a Map. The provided prefixKey is used allow 
     * storing the map for values of different entity models. For
     * example a quickdata document model and it's quickdataattribute 
     * models can be hashed with prefixKeys.  The specified modelMap is 
     * checked to see if it exists and if its null, a modelMap is created and 
     * populated.  If modelMap exists, then the values are added to the 
     * map.
     *
     * @param modelMap the map containing the model information
     *
     * @param prefixKey the prefix key to store the values with in the map
     *
     * @return a populated Map containing the object attributes
     *
     */
    public Map getModelMap(Map modelMap, String prefixKey) {

        // Uses the same empty-prefix rule as restoreModel, so a map written here with a null
        // prefix can be read back with a null prefix.
        if (prefixKey == null) 
          prefixKey = "";

        // A null map is replaced by a new HashMap; otherwise the caller's map is filled and
        // returned, so the return value must be used when null was passed.
        if (modelMap == null)
          modelMap = new HashMap();

        // The superclass entries go into the same map under the same prefix before this class adds
        // its own keys.
        super.getModelMap(modelMap,prefixKey);

        // Null fields are stored as null values rather than left out. On restore, a null value
        // counts as missing and is skipped.
        modelMap.put(prefixKey + "DATASRC_NAME",_datasrcName);
        modelMap.put(prefixKey + "LABEL_STYLE",_labelStyle);
        modelMap.put(prefixKey + "DATA_STYLE",_dataStyle);
        modelMap.put(prefixKey + "FORMAT",_format);
        // The operator field is not written to the map, and restoreModel does not read it, so it
        // returns to OPERATOR_EQUALS after a round trip.
        modelMap.put(prefixKey + "URL",_url);

        return modelMap;
    }


    /**
     * Retrieves the attribute label style for this Attribute
     *
     * @return the labelStyle for this Attribute
     */
    public String getLabelStyle() {
        return _labelStyle;
    }


    /**
     * Sets the attribute label style for this Attribute
     *
     * @param labelStyle the labelStyle for this Attribute
     */
    public void setLabelStyle(String labelStyle) {
        _labelStyle = labelStyle;
    }


    /**
     * Retrieves the attribute data style for this Attribute
     *
     * @return the dataStyle for this Attribute
     */
    public String getDataStyle() {
        return _dataStyle;
    }


    /**
     * Sets the attribute data style for this Attribute
     *
     * @param dataStyle the dataStyle for this Attribute
     */
    public void setDataStyle(String dataStyle) {
        _dataStyle = dataStyle;
    }


    /**
     * Retrieves the attribute data format code for this Attribute.
     *
     * @return the format for this Attribute
     */
    public String getFormat() {
        return _format;
    }


    /**
     * Sets the attribute data format code for this Attribute.
     *
     * @param format the format for this Attribute
     */
    public void setFormat(String format) {
        _format = format;
    }


    /**
     * Retrieves the attribute URL for this Attribute.
     *
     * @return the url for this Attribute
     */
    public String getUrl() {
        return _url;
    }


    /**
     * Sets the attribute URL for this Attribute.
     *
     * @param url the url for this Attribute
     */
    public void setUrl(String url) {
        _url = url;
    }


    /* Class Attribute: get/set methods */

    /**
     * Retrieves the datasource name of the datasource associated with this 
     * Attribute's Value.  The datascource is used to supply the value
     * for or style information related to this attribute.
     *
     * @return the DataSource name for this Attribute
     */
    public String getDataSourceName() {
        return _datasrcName;
    }


    /**
     * Sets the datasource name of the datasource associated with this 
     * Attribute's Value.  The datascource is used to supply the value
     * for or style information related to this attribute.
     *
     * @param datasrcName the DataSource name for this Attribute
     */
    public void setDataSourceName(String datasrcName) {
        _datasrcName = datasrcName;
    }


    /**
     * This method opens the QuickDataAttribute's datasource (if defined)
     * and returns a ResultSet to it's data.  The entityKey field used
     * to accomplish this and it is defined by the modelMap information
     * contained in the input parameter.
     * 
     * @param uniquekeyAttribute the quickdataattribute model containing the uniquekey
     *
     * @param entityKey The value defining the uniquekey's value
     */
    public ResultSet getDataSourceResultSet(ProfileAttributeModel uniquekeyAttribute, String entityKey) 
      throws  SQLException, QuickDataException  {

      // Returns null when no datasource name is set or the name is empty; setValue relies on this
      // null to fall back to the default result set.
      ResultSet rs = null;
      String dsName = getDataSourceName();
      if(dsName != null && dsName.length() > 0) {
        // The two nulls are passed straight through; the entity key and unique-key attribute are
        // what select the row.
        rs = JDBCUtility.getResultSet(dsName, null, null,  uniquekeyAttribute,entityKey);
      }
      return rs;
    }


    /**
     * This method opens the QuickDataAttribute's datasource (if defined)
     * and fetches its value and updates the model.  defaultResultSet
     * is used if an attribute-specific datasource is not found.
     * 
     * @param defaultResultSet the defaultResultSet to use if a QuickDataAttribute-specific datasource is not associated with the attribute.
     *
     * @param uniquekeyAttribute the quickdataattribute model containing the uniquekey
     *
     * @param entityKey The value defining the uniquekey's value
     */
    public void setValue(ResultSet defaultResultSet, ProfileAttributeModel uniquekeyAttribute, String entityKey)
      throws SQLException, QuickDataException {

      // The attribute's own datasource takes priority over the shared default result set.
      ResultSet ownRs = getDataSourceResultSet(uniquekeyAttribute,entityKey);
      ResultSet rs = ownRs;
      if (rs == null)
        rs = defaultResultSet;

      // When neither an own nor a default result set exists, the value is left unchanged and no
      // exception is thrown.
      try {
        if (rs != null)
          JDBCUtility.setAttributeStringValue(rs, this);
      } finally {
        if (ownRs != null)
          closeResultSet(ownRs);
      }

    }


    /**
     * Closes the given result set together with its statement and connection.
     */
    private static void closeResultSet(ResultSet rs) throws SQLException {
      Statement stmt = rs.getStatement();
      Connection conn = (stmt != null) ? stmt.getConnection() : null;
      rs.close();
      if (stmt != null)
        stmt.close();
      if (conn != null)
        conn.close();
    }


    /**
     * This method returns a description of this model
     * 
     * @return a string containing the objects attributes
     */
    public String toString() {

        // Prints the fields inherited from the superclass as well as this class's own; the
        // operator is not included.
        StringBuffer sb = new StringBuffer();

        sb.append("\n// QuickDataAttributeModel Class");
        sb.append("\nname:        " + _name);
        sb.append("\ntype:        " + _type);
        sb.append("\nlabel:       " + _label);
        sb.append("\nvalue:       " + _value);
        sb.append("\nformat:      " + _format);
        sb.append("\nurl:         " + _url);
        sb.append("\ndatasrcName: " + _datasrcName);
        sb.append("\nlabelStyle:  " + _labelStyle);
        sb.append("\ndataStyle:   " + _dataStyle);

        return sb.toString();
    }


} // end of AttributeModel
