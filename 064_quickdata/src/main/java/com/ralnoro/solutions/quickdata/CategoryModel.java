package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.JDBCUtility;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.QuickDataException;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** 
 * This class provides storage and access methods for Quick Data Object 
 * Categories Model objects, including their label, optional additional 
 * styling information, and their attributes.
 * 
 */
public class CategoryModel extends TransformationBeanModelAbstract {
    
    /* Class Constants */
    /** Constant value indicating the name associated with this class. */
    public static final String className = "com.ralnoro.solutions.quickdata.QuickDataCategoryModel";


    /* Class Attributes */
    /**
     * This is the category name associated with this model
     * for example, profitability, and legal....
     */ 
    protected String _name = "";

    /**
     * This is the category label associated with this model
     * for example, My Profitability Attributes... 
     */ 
    protected String _label = "";

    /** contains the attributes that belong to this category of attributes: i.e. the data model */
    protected AttributeModel[] _attributes = null;

    /** attribute indicating the name of the datasource associated with this model: defaults to null */
    protected String _datasrcName = null;

    /** attribute indicating the label style code associated with this model: defaults to null */
    protected String _labelStyle = null;

    /** attribute indicating the data style code associated with this model: defaults to null */
    protected String _dataStyle = null;

    /* Methods  
     *   getClassName
     *   CategoryModel()       -- 4 forms 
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
     */
    public CategoryModel(String name, String label, AttributeModel[] attributes) {
        // The datasource name and styles stay null here.
        _name        = name;
        _label       = label;
        _attributes  = attributes;
    }


     /**
     * Constructs an object from the given parameters.
     */
    public CategoryModel(String name, String label, AttributeModel[] attributes, String datasrcName) {
        _name        = name;
        _label       = label;
        _attributes  = attributes;
        _datasrcName = datasrcName;
    }


    /**
     * Constructs an object from an Map 's initial values
     * contained in a Map.
     *
     * @param modelMap the map containing the initial values
     */
    public CategoryModel(Map modelMap) {
        // Name and label start as empty strings, so a map without NAME or LABEL keys leaves them
        // "" rather than null.
        restoreModel(modelMap);
    }


    /**
     * Constructs an object from an Map 's initial values
     * contained in a Map.  The provided prefixKey is used allow storing
     * the map for values of different entity models. For
     * example a quickdata document model and it's quickdataattribute models 
     * can be hashed with prefix keys.
     *
     * @param modelMap the map containing the initial values
     *
     * @param prefixKey the prefix key to access to document metadata attribute
     *
     * @see Metadata
     */
    public CategoryModel(Map modelMap, String prefixKey) {
      restoreModel(modelMap, prefixKey);
    }


    /**
     * Restores the object from an Map 's initial values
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
    public void restoreModel(Map modelMap, String prefixKey) {

        // A null prefix means keys are read unprefixed, matching getModelMap.
        if (prefixKey == null) 
          prefixKey = "";

        // Every value is cast to String, so a non-String value under one of these keys throws
        // ClassCastException. Missing keys leave the current values unchanged.
        String name         = (String) modelMap.get(prefixKey + "NAME");
        String label        = (String) modelMap.get(prefixKey + "LABEL"); 
        String datasrcName  = (String) modelMap.get(prefixKey + "DATASRC_NAME"); 
        String labelStyle   = (String) modelMap.get(prefixKey + "LABEL_STYLE"); 
        String dataStyle    = (String) modelMap.get(prefixKey + "DATA_STYLE"); 

        if (name != null)
          this.setName(name);

        if (label != null)
          this.setLabel(label);

        if (datasrcName != null) 
          this.setDataSourceName(datasrcName);

        if (labelStyle != null) 
          this.setLabelStyle(labelStyle);

        if (dataStyle != null) 
          this.setDataStyle(dataStyle);

        int iCount = 0;
        // ATTRIBUTE_COUNT is stored as a String; a value that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        String sCount = (String) modelMap.get(prefixKey + "ATTRIBUTE_COUNT");
        if(sCount != null)
          iCount = Integer.parseInt(sCount);

        // A count of zero, a negative count or a missing count leaves _attributes unchanged
        // instead of replacing it with an empty array.
        if(iCount>0) {
          _attributes = new AttributeModel[iCount];
          // Each attribute reads keys under prefix + "ATTRIBUTE_" + i. For example, with prefix
          // "C1_" and i = 2, its label style is read from "C1_ATTRIBUTE_2LABEL_STYLE".
          for (int i=0; i<iCount; i++)
            _attributes[i] = new AttributeModel(modelMap, prefixKey + "ATTRIBUTE_" + i);
        }

    }


    /**
     * Stores the object to a Map. The provided prefixKey is used allow storing
     * the map for values of different entity models. For
     * example a quickdata document model and it's quickdataattribute models 
     * can be hashed with prefixKeys.  The specified modelMap is checked 
     * to see if it exists and if its null, a modelMap is created and populated.  
     * If modelMap exists, then the values are added to the  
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

        if (prefixKey == null) 
          prefixKey = "";

        if (modelMap == null)
          modelMap = new HashMap();

        // Null fields are written as null values, and restore skips them, so they keep whatever
        // value the target model already has.
        modelMap.put(prefixKey + "NAME",_name);
        modelMap.put(prefixKey + "LABEL",_label);
        modelMap.put(prefixKey + "DATASRC_NAME",_datasrcName);
        modelMap.put(prefixKey + "LABEL_STYLE",_labelStyle);
        modelMap.put(prefixKey + "DATA_STYLE",_dataStyle);

        if (_attributes == null) {
          // A null array is written as a count of "0". On restore this leaves _attributes
          // unchanged, so the round trip does not recreate an empty array.
          modelMap.put(prefixKey + "ATTRIBUTE_COUNT","0");
        }
        else {
          modelMap.put(prefixKey + "ATTRIBUTE_COUNT",Integer.toString(_attributes.length));
          String key;
          for (int i=0; (_attributes != null) && i < _attributes.length; i++) {
            key = prefixKey + "ATTRIBUTE_" + i; 
            // Each element must be non-null, otherwise getModelMap throws NullPointerException.
            // The same map is passed along and filled with every attribute's keys.
            modelMap = _attributes[i].getModelMap(modelMap, key);
          }
        }
         
        return modelMap;
    }


    /**
     * Retrieves the label style for this Category.
     * Label style is used by the Viewer to indicate the style of 
     * the label for this Category.
     *
     * @return labelStyle 
     *
     * @see #setLabelStyle(String)
     *
     */
    public String getLabelStyle() {
        return _labelStyle;
    }


    /**
     * Sets the label style for this Category.
     * Label style is used by the Viewer to indicate the style of 
     * the label for this Category.
     *
     * @param labelStyle 
     *
     * @see #getLabelStyle()
     */
    public void setLabelStyle(String labelStyle) {
        _labelStyle = labelStyle;
    }


    /**
     * Retreives the data style for this Category.
     * Data style is used by the Viewer to indicate the style of 
     * the data for this Category.
     *
     * @return dataStyle 
     *
     * @see #setDataStyle(String)
     *
     */
    public String getDataStyle() {
        return _dataStyle;
    }


    /**
     * Sets the data style for this Category.
     * Data style is used by the Viewer to indicate the style of 
     * the data for this Category.
     *
     * @param dataStyle 
     *
     * @see #getDataStyle()
     */
    public void setDataStyle(String dataStyle) {
        _dataStyle = dataStyle;
    }


    /* Get/Set Methods */

    /**
     * Retrieves the name of this Category.
     * Category name is for internal use to track Categories.
     *
     * @return name 
     *
     * @see #setName(String)
     *
     */
    public String getName() {
        return _name;
    }


    /**
     * Sets the name for this Category.
     * Category name is for internal use to track Categories.
     *
     * @param name 
     *
     * @see #getName()
     */
    public void setName(String name) {
        _name = name;
    }


    /**
     * Retrieves the label for this Category
     * Category labels can be displayed by the Viewer Action/View.
     *
     * @return label 
     *
     * @see #setLabel(String)
     *
     */
    public String getLabel() {
        return _label;
    }


    /**
     * Sets the label for this Category.
     * Category labels can be displayed by the Viewer Action/View.
     *
     * @param label 
     *
     * @see #getLabel()
     */
    public void setLabel(String label) {
        _label = label;
    }


    /**
     * Retrieves an array of Attributes associated with this Category.
     *
     * @return the attributes 
     *
     * @see #setAttributes(AttributeModel[])
     */
    public AttributeModel[] getAttributes() {
        return _attributes;
    }


    /**
     * Sets the array of attributes associated with this Category.
     *
     * @param attributes attribute array from the tag
     *
     * @see #getAttributes()
     */
    public void setAttributes(AttributeModel[] attributes) {
        _attributes = attributes;
    }


    /**
     * Retrieves the datasource name associated with this Category 
     * Attribute Model.
     *
     * @return a datasrcName 
     *
     * @see #setDataSourceName(String)
     *
     */
    public String getDataSourceName() {
        return _datasrcName;
    }


    /**
     * Sets the datasoruce name associated with this Category 
     * Attribute Model.
     * This datasource name identifies the datasource where 
     * the data for the Attributes in this category will originate from.
     * (i.e. select * from <datasrcName>)
     *
     * @param datasrcName 
     *
     * @see #getDataSourceName()
     *
     */
    public void setDataSourceName(String datasrcName) {
        _datasrcName = datasrcName;
    }


    /**
     * This method opens the QuickDataCategory's datasource (if defined)
     * and returns a ResultSet to it's data.  The entityKey field used
     * to accomplish this and it is defined by the modelMap information
     * contained in the input parameter.
     * 
     * @param uniquekeyAttribute the quickdataattribute model containing the uniquekey
     *
     * @param entityKey The value defining the uniquekey's value
     */
    public ResultSet getDataSourceResultSet(ProfileAttributeModel uniquekeyAttribute, String entityKey) 
        throws  SQLException, QuickDataException {

      ResultSet rs = null;
      String dsName = getDataSourceName();
      if(dsName != null && dsName.length() > 0) {
        rs = JDBCUtility.getResultSet(dsName, null, null, uniquekeyAttribute, entityKey);
      }
      return rs;
    }


    /**
     * This method returns a description of this model
     * 
     * @return a string containing the objects attributes
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\n// QuickDataCategoryModel Class");
        sb.append("\nname:        " + _name);
        sb.append("\nlabel:       " + _label);
        sb.append("\ndatasrcName: " + _datasrcName);
        sb.append("\nlabelStyle:  " + _labelStyle);
        sb.append("\ndataStyle:   " + _dataStyle);
        if (_attributes != null) {
          sb.append("\nattributes:");
          // Elements are printed with no separator between them; a null element throws
          // NullPointerException.
          for (int i=0; i<_attributes.length; i++)
            sb.append(_attributes[i].toString());
        }
        else
          sb.append("\nattributes:      null");

        return sb.toString();

    }

} // end of class CategoryModel
