package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.Map;

/** 
 * This class defines the attributes needed to define and manage a
 * Quick Data Object Table Model.
 * 
 * The attributes are as follows: modelId (managed with getModelId, setModelId)
 * dataSourceName, dataSourceDescription, and menuLabel (managed with 
 * get/setDataSourceName, get/setDataSourceDescription,  
 * and get/setMenuLabel() and attributes (managed with get/setAttributes()). 
 * attributes are an array of ProfileAttributeModel objects containing 
 * information for each column of the data source.
 * 
 */

public class DataModel extends TransformationBeanModelAbstract {

  /* Class Constants */
  /** name for this class. */
  public static final String className = "com.ralnoro.solutions.quickdata.QuickDataTableModel";


  /* Class Attributes */


  /**
   * This is the unqiue identifier for this model
   */
  protected String _modelId = null;

  /**
   * This is the name of the JDCB datasource used to access information
   * for a DataModel object.
   */
  protected String _dataSourceName = null;

  /**
   * This is the array of attribute models for this table
   * An array of attributes for each column in this table.
   */
  protected ProfileAttributeModel[] _attributes = null;

  /**
   * This description of the table.
   */
  protected String _dataSourceDescription = null;

  /**
   * This is the name used to identify a menu item associated with this Table.
   */
  protected String _menuLabel = null;


  /* Methods */

  /**
   * Retrieves the class name
   */
  public String getClassName() {
    return className;
  }


  /**
   * Constructs an object from the given parameters.
   * The data source name is used as model id when modelId is null.
   */
  public DataModel(String modelId, String dataSourceName) {
    // A null modelId falls back to the datasource name, so getModelId returns null only when both
    // are null.
    if (modelId != null)
      _modelId = modelId;
    else
      _modelId = dataSourceName;
    _dataSourceName        = dataSourceName;
    _dataSourceDescription = null;
    _attributes            = null;
    _menuLabel             = null;
  }


  /**
   * Constructs an object from the given parameters.
   * The data source name is used as model id when modelId is null.
   */
  public DataModel(String modelId, String dataSourceName, ProfileAttributeModel[] attributes) {
    if (modelId != null)
      _modelId = modelId;
    else
      _modelId = dataSourceName;
    // The description and menu label start null, so getMenuLabel falls back to the datasource
    // name.
    _dataSourceName        = dataSourceName;
    _dataSourceDescription = null;
    _attributes            = attributes;
    _menuLabel             = null;
  }


  /**
   * Constructs an object from the given parameters.
   * The data source name is used as model id when modelId is null.
   */
  public DataModel(String modelId, String dataSourceName, ProfileAttributeModel[] attributes, String menuLabel) {
    if (modelId != null)
      _modelId = modelId;
    else
      _modelId = dataSourceName;
    _dataSourceName        = dataSourceName;
    _dataSourceDescription = null;
    _attributes            = attributes;
    _menuLabel             = menuLabel;
  }


  /**
   * Constructs an object from an Map 's initial values
   * contained in a Map.
   *
   * @param modelMap the map containing the initial values
   */
  public DataModel(Map modelMap) {
    // The map constructors do not set _modelId, because restoreModel never reads a model id, so it
    // stays null.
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
   * @param prefixKey the prefix key to access to document metadata 
   *
   * @see Metadata
   */
  public DataModel(Map modelMap, String prefixKey) {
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
    if (prefixKey == null) 
      prefixKey = "";
    // Every value is cast to String, so a non-String value under one of these keys throws
    // ClassCastException. Null values leave the current fields unchanged.
    String datasrcName = (String) modelMap.get(prefixKey + "DATASRC_NAME"); 
    String datasrcDesc = (String) modelMap.get(prefixKey + "DATASRC_DESC");
    String menuLabel   = (String) modelMap.get(prefixKey + "MENU_LABEL");

    if (datasrcName != null)
      this.setDataSourceName(datasrcName);

    if (datasrcDesc != null)
      this.setDataSourceDescription(datasrcDesc);

    if (menuLabel != null)
      this.setMenuLabel(menuLabel);

    int iCount = 0;
    String sCount = (String) modelMap.get(prefixKey + "ATTRIBUTE_COUNT");
    // ATTRIBUTE_COUNT must be a decimal string; any other text throws NumberFormatException.
    if(sCount != null)
      iCount = Integer.parseInt(sCount);

    // A count of zero or less keeps the existing array, so a written count of "0" does not restore
    // as empty.
    if(iCount>0) {
      _attributes = new ProfileAttributeModel[iCount];
      String key;
      for(int i=0; i<iCount; i++) {
        key = prefixKey + "ATTRIBUTE_"+i; 
        // Attributes are restored as the base ProfileAttributeModel type, so any
        // AttributeModel-specific keys stored under this prefix are not read back.
        _attributes[i] = new ProfileAttributeModel(modelMap,key);
      }
    }
  }


  /**
   * Stores the object to a Map. The provided prefixKey is used allow storing
   * the map for values of different entity models. For
   * example a quickdata document model and it's quickdataattribute models 
   * can be hashed with prefixKeys.  The specified modelMap is checked to see 
   * if it exists and if its null, a modelMap is created and populated.  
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

    // The model id is not stored, so it does not survive a round trip through the map.
    modelMap.put(prefixKey + "DATASRC_NAME",_dataSourceName);
    modelMap.put(prefixKey + "DATASRC_DESC",_dataSourceDescription);
    modelMap.put(prefixKey + "MENU_LABEL"  ,_menuLabel);

    if (_attributes == null) {
      modelMap.put(prefixKey + "ATTRIBUTE_COUNT","0");
    }
    else {
      modelMap.put(prefixKey + "ATTRIBUTE_COUNT",Integer.toString(_attributes.length));
      String key;
      for (int i=0; (_attributes != null) && i < _attributes.length; i++) {
        key = prefixKey + "ATTRIBUTE_"+i; 
        // A null element throws NullPointerException here. All elements write into the one shared
        // map.
        modelMap = _attributes[i].getModelMap(modelMap, key);
      }
    }
    return modelMap;
  }


  /* Get/Set Methods */

  /**
   * Retrieves model id -- this is an internal identifier for this object
   *
   * @return the model id attribute
   */
  public String getModelId() {
    return _modelId;
  }


  /**
   * Sets the model id -- this is an internal identifier for this object
   *
   * @param modelId the model id attribute
   */
  public void setModelId(String modelId) {
    _modelId = modelId;
  }
  

  /**
   * Retrieves the datasource name defining this datasource's 
   * JDBC Query name.
   *
   * @return the datasource name attribute
   */
  public String getDataSourceName() {
    return _dataSourceName;
  }


  /**
   * Sets the datasource name defining this datasource's
   * JDBC Query name.
   *
   * @param dataSourceName the datasource name attribute
   */
  public void setDataSourceName(String dataSourceName) {
    _dataSourceName = dataSourceName;
  }


  /**
   * Retrieves the datasource description of this object
   * This information can be used to describe the table
   * to a user.
   *
   * @return the datasource label 
   */
  public String getDataSourceDescription() {
    return _dataSourceDescription;
  }


  /**
   * Sets the datasource description of this object
   * This information can be used to describe the table
   * to a user.
   *
   * @param dataSourceDescription the datasource label 
   */
  public void setDataSourceDescription(String dataSourceDescription) {
    _dataSourceDescription = dataSourceDescription;
  }


  /**
   * Retrieves the label associated with this data source that appears in menu drop downs.
   * <p>
   * if a menu label is not defined, then the dataSourceDescription label is returned
   * <p>
   * if dataSourceDescription is null then the dataSourceName is returned.
   *
   * @return label for this table
   */
  public String getMenuLabel() {
    // The label falls back in order: menu label, then description, then datasource name. For
    // example, with only a datasource name "ORDERS" set, the label is "ORDERS".
    String menuLabel = _menuLabel;
    if (menuLabel == null)
      menuLabel = getDataSourceDescription();
    if (menuLabel == null)
      menuLabel = getDataSourceName();
    return menuLabel;
  }


  /**
   * Sets the label associated with this data source.
   * This value is used to given a more natural language description 
   * of an data source used to populate a view drop down menu.
   * <p>
   * This method is used for internal purposes.
   * Recommendation is to use setDataSourceDescription() method for adding descriptive data
   *
   * @param menuLabel the data source label attribute
   *
   * @see #setDataSourceDescription(String)
   */
  public void setMenuLabel(String menuLabel) {
    _menuLabel = menuLabel;
  }


  /**
   * Attributes -- an array of attribute objects that defines the columns of this table.
   *
   * @return an array of associated ProfileAttributeModel objects. 
   */
  public ProfileAttributeModel[] getAttributes() {
    return _attributes;
  }


  /**
   * Sets an array of attribute objects
   *
   * @param attributes an array of ProfileAttributeModel objects
   */
  public void setAttributes(ProfileAttributeModel[] attributes) {
    _attributes = attributes;
  }


  /**
   * This method returns a description of this model.  It is used for troubleshooting. 
   * 
   * @return a string containing the objects attributes
   */
  public String toString() {

    StringBuffer sb = new StringBuffer();

    sb.append("\n// QuickDataTableModel Class");
    sb.append("\nmodelId:               " +  _modelId);
    sb.append("\ndataSourceName:        " +  _dataSourceName);
    sb.append("\ndataSourceDescription: " +  _dataSourceDescription);
    sb.append("\nmenuLabel:             " +  _menuLabel);

    sb.append("\nattributes:");
    // Elements are printed through string concatenation, so null elements show as "null" instead
    // of throwing, unlike CategoryModel.toString.
    if (_attributes == null)
      sb.append(" null");
    else
      for (int i=0;(_attributes!=null) && i<_attributes.length; i++)
        sb.append("\n   attributes[" + i + "]=" +  _attributes[i]);

    return sb.toString();
  }


} // end of DataModel
