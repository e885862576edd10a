/*
 * Holds the state of a profile finder search and turns it into a SQL where clause. Attribute
 * models carry the per-field search values. In simple mode getWhere passes trimmed copies of them
 * to WhereGeneratorSQL, while in advanced mode it returns the stored advanced text unchanged;
 * either result is kept in _where. getModelMap flattens every field and each attribute into a map
 * of strings under a caller-chosen key prefix, and restoreModel reads the same keys back, so the
 * two must stay in step whenever a key is added or renamed.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;
import com.ralnoro.solutions.hcm.core.util.WhereGeneratorSQL;

import java.util.HashMap;
import java.util.Locale;

/**
 * The attributes array passed to the array constructor is stored by reference, so the caller and
 * this model share its elements.
 */
public class ProfileFinderSearchModel
	extends TransformationBeanModelAbstract
	implements ProfileFinderModelInterface
{
  /* *************************************************************************
  Declare Constants
  ************************************************************************* */
  public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileFinderSearchModel";
  private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);

  /**
   * setSearchMode accepts only these two values, and getWhere switches on them to choose how the
   * where clause is produced.
   */
  public static final int SIMPLE_SEARCH   = 0;
  public static final int ADVANCED_SEARCH = 1;

  /**
   * These are map key suffixes, combined with the caller's prefixKey, and they are public so other
   * code can read these two entries; the remaining map keys are literals in restoreModel and
   * getModelMap.
   */
  public static final String PROFILE_FINDER_SEARCH_MODE = "SEARCH_MODE";
  public static final String PROFILE_FINDER_SEARCH_ADVANCED_WHERE = "ADVANCED_WHERE";

  private static final int DEFAULT_SEARCH_MODE = SIMPLE_SEARCH;
  private static final boolean DEFAULT_CASE_SENSITIVE = false;
  private static final boolean DEFAULT_ADVANCED_SEARCH_ALLOWED = true;

  /* *************************************************************************
  Declare Class Fields
  ************************************************************************* */
  protected String _documentId = null;
  /**
   * Holds the per-field search definitions. getWhere, both name lookups and toString dereference
   * it without a null check, so it must be set before they run.
   */
  protected ProfileAttributeModel _attributesInfo[] = null;
  protected int _searchMode = DEFAULT_SEARCH_MODE;
  protected boolean _caseSensitive = DEFAULT_CASE_SENSITIVE;
  protected boolean _advancedSearchAllowed = DEFAULT_ADVANCED_SEARCH_ALLOWED;
  protected String _advancedWhere = "";
  /**
   * Holds the last clause built by getWhere, or the text restored from the map. It is saved as is,
   * so a restored model reports the clause from before the save until getWhere runs again.
   */
  protected String _where = "";
  /**
   * Turns true on the first setCaseSensitive call, including one made by restoreModel when the
   * CASE_SENSITIVE key is present, so callers can tell an explicit setting from the default false.
   */
  private boolean _useCaseSensitiveInModel = false;
  
  /*************************************************************************
  ProfileFinderSearchModel Methods
  ************************************************************************* */
  @Override
  public String getClassName()
  {
      return className;
  }
  public ProfileFinderSearchModel (ProfileAttributeModel attributesInfo[])
  {
    _attributesInfo = attributesInfo;
  }

  public ProfileFinderSearchModel (HashMap modelMap)
    throws HCMCoreException
  {
    restoreModel(modelMap);
  }

  public ProfileFinderSearchModel (HashMap modelMap, String prefixKey)
  {
    restoreModel(modelMap, prefixKey);
  }

  /**
   * A null prefix is treated as empty, and a null map leaves every field as it was; any key that
   * is absent also leaves its field untouched. Numeric entries go through Integer.parseInt, so a
   * non-numeric SEARCH_MODE or ATTRIBUTE_COUNT throws NumberFormatException.
   */
  public void restoreModel(HashMap modelMap, String prefixKey)
  {
    String key;
    String documentId = null;
    String searchMode = null;
    String caseSensitive = null;
    String advancedSearchAllowed = null;
    String advancedWhere = null;
    String where = null;
    String sCount = null;
    int iCount = 0;
		if (prefixKey == null)
		{
			prefixKey = "";
		}
		
    if (modelMap != null)
    {
      documentId = (String)modelMap.get(prefixKey + "DOCUMENT_ID");
      searchMode = (String)modelMap.get(prefixKey + PROFILE_FINDER_SEARCH_MODE);
      caseSensitive = (String)modelMap.get(prefixKey + "CASE_SENSITIVE");
      advancedSearchAllowed = (String)modelMap.get(prefixKey + "ADVANCED_ALLOWED");
      advancedWhere = (String)modelMap.get(prefixKey + PROFILE_FINDER_SEARCH_ADVANCED_WHERE);
      where = (String)modelMap.get(prefixKey + "WHERE");

      if (documentId != null) {
        setDocumentId(documentId);
      }

      if (searchMode != null) {
        setSearchMode(Integer.parseInt(searchMode));
      }
      
      if (caseSensitive != null) {
        // Boolean.valueOf yields true only for "true" in any letter case; any other text, such as
        // "yes", restores false.
        setCaseSensitive(Boolean.valueOf(caseSensitive).booleanValue());
      }

      if (advancedSearchAllowed != null) {
        setAdvancedSearchAllowed(Boolean.valueOf(advancedSearchAllowed).booleanValue());
      }
  		
      if (advancedWhere != null) {
        setAdvancedWhere(advancedWhere);
      }

      if (where != null) {
      	_where = where;
      }

      // Parse out the individual attribute info
      sCount = (String)modelMap.get(prefixKey + "ATTRIBUTE_COUNT");
      if (sCount != null) {
        iCount = Integer.parseInt(sCount);
      }

      // A missing count or a count of zero keeps the existing array rather than clearing it. With
      // prefix "PF_" and count 2, the attributes are read from the entries under "PF_ATTRIBUTE_0"
      // and "PF_ATTRIBUTE_1".
      if (iCount > 0)
      {
        // Create the array to hold the models
        _attributesInfo = new ProfileAttributeModel[iCount];

        // Load each model
        for (int i = 0; i < iCount; i++) {
          key = prefixKey + "ATTRIBUTE_" + i;
          _attributesInfo[i] = new ProfileAttributeModel(modelMap, key);
        }
      }
    }
  }

  /**
   * Writes into the given map, creating one if it is null, and returns it. Values are stored as
   * strings so restoreModel can parse them back. A null array is saved as ATTRIBUTE_COUNT "0", and
   * restoreModel then keeps whatever array the target model already has.
   */
  public HashMap <String, Object> getModelMap(HashMap <String, Object> modelMap, String prefixKey)
  {
		if (prefixKey == null)
		{
			prefixKey = "";
		}

		if (modelMap == null)
    {
      modelMap = new HashMap <String, Object> ();
    }

    modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
    modelMap.put(prefixKey + PROFILE_FINDER_SEARCH_MODE, Integer.toString(_searchMode));
    modelMap.put(prefixKey + "CASE_SENSITIVE", Boolean.toString(_caseSensitive));
    modelMap.put(prefixKey + "ADVANCED_ALLOWED", Boolean.toString(_advancedSearchAllowed));
    modelMap.put(prefixKey + PROFILE_FINDER_SEARCH_ADVANCED_WHERE, _advancedWhere);
    modelMap.put(prefixKey + "WHERE", _where);

    // Populate the individual attribute info
    if (_attributesInfo == null) {
      modelMap.put(prefixKey + "ATTRIBUTE_COUNT", "0");
    } else {
      modelMap.put(prefixKey + "ATTRIBUTE_COUNT",
          Integer.toString(_attributesInfo.length));

      // Store each attribute model under its own indexed key
      for (int i = 0; _attributesInfo != null && i < _attributesInfo.length; i++)
      {
        String  key = prefixKey + "ATTRIBUTE_" + i;
        // The map returned by each attribute replaces the one passed in, so each attribute writes
        // on top of the entries already added.
        modelMap = _attributesInfo[i].getModelMap(modelMap, key);
      }
    }
    return modelMap;
  }

  /**
   * Returns the live array, not a copy, so changes to its elements change this model. The
   * per-attribute summary lines are built even when debug logging is off but are logged only when
   * it is on.
   */
  public ProfileAttributeModel[] getAttributesInformation() {
  	boolean debugOn = logger.isDebugEnabled();
  	StringBuilder sb;
  	if (_attributesInfo == null)	{ if (debugOn) logger.debug("ProfileFinderSearchModel attributes info is null"); }
  	else {
  		if (debugOn) logger.debug("Getting attributes information for profile finder search model");
  		for (int i=0;i<_attributesInfo.length;i++) {
  			sb = new StringBuilder();
  			sb.append("      ").append(i).append("   name =").append(_attributesInfo[i].getName());
  			sb.append("   label=").append(_attributesInfo[i].getLabel());
  			sb.append("   type =").append(_attributesInfo[i].getType());
  			sb.append("   value=").append(_attributesInfo[i].getValue());
  			if (debugOn) logger.debug("ProfileFinderSearchModel attribute information " + sb);
  		}
  	}
    return _attributesInfo;

  }

  /**
   * The index must lie within the array, or an ArrayIndexOutOfBoundsException is thrown.
   */
  public Object getAttributeValue(int index) {
    Object value = _attributesInfo[index].getValue();
    return value;
  }

  /**
   * Scans in order for an exact, case-sensitive name, and the first match wins when names repeat.
   * It returns null for a null name, for no match, or for a matching attribute whose value is
   * null.
   */
  public Object getAttributeValue(String name) {
    Object value = null;

    for (int i = 0; i < _attributesInfo.length; i++) {
      if (name != null && name.equals(_attributesInfo[i].getName())) {
        value = _attributesInfo[i].getValue();
        break;
      }
    }
    return value;
  }

  public void setAttributeValue(int index, Object value) {
    _attributesInfo[index].setValue(value);
  }

  /**
   * Uses the same scan as the lookup by name, so only the first attribute with that name is
   * changed; an unknown or null name changes nothing.
   */
  public void setAttributeValue(String name, Object value) {

    for (int i = 0; i < _attributesInfo.length; i++) {
      if (name != null && name.equals(_attributesInfo[i].getName())) {
        _attributesInfo[i].setValue(value);
        break;
      }
    }

  }

  public String getDocumentId()
  {
    return _documentId;
  }

  public void setDocumentId(String documentId)
  {
    _documentId = documentId;
  }

  public int getSearchMode()
  {
    return _searchMode;
  }

  /**
   * Values other than SIMPLE_SEARCH and ADVANCED_SEARCH are ignored, so setSearchMode(5) leaves
   * the current mode in place.
   */
  public void setSearchMode(int searchMode)
  {
    switch (searchMode)
    {
      case SIMPLE_SEARCH:
      case ADVANCED_SEARCH:
        _searchMode = searchMode;
      break;
    }
  }

  public String getAdvancedWhere()
  {
    return _advancedWhere;
  }

  public void setAdvancedWhere(String advancedWhere)
  {
    _advancedWhere = advancedWhere;
  }

  /**
   * Rebuilds _where on each call and returns it. In simple mode each attribute is copied with its
   * value trimmed and its format and useFormat flag carried over, so the stored models keep their
   * untrimmed values. Every value is cast to String before trimming, so each must be a non-null
   * String; for example, a value of "  Smith " reaches the generator as "Smith". In advanced mode
   * the advanced text is returned as entered.
   */
  public String getWhere(Locale locale) throws HCMCoreException
  {
    switch (_searchMode)
    {
      case SIMPLE_SEARCH:
        WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
        logger.debug("_searchMode");
        ProfileAttributeModel[] updatedAttrInfo = new ProfileAttributeModel[_attributesInfo.length];
        for (int i = 0; i < _attributesInfo.length; i++) {
          updatedAttrInfo[i] = new ProfileAttributeModel(_attributesInfo[i].getName(), _attributesInfo[i]
              .getLabel(), _attributesInfo[i].getType(), _attributesInfo[i].getValue());

          // value
          String value = ((String) _attributesInfo[i].getValue()).trim();
          
        
          logger.debug("For attribute: " + updatedAttrInfo[i].getName() + ", value:" + value);
       
          // format
          String formatName =  _attributesInfo[i].getFormat();
          updatedAttrInfo[i].setFormat(formatName);
          updatedAttrInfo[i].setValue(value);
          updatedAttrInfo[i].setUseFormat(_attributesInfo[i].getUseFormat());

          logger.debug("Attribute:" + _attributesInfo[i].getName() + ", format: " + formatName);
          logger.debug("Attribute:" + _attributesInfo[i].getName() + ", VALUE: " + updatedAttrInfo[i].getValue());
        }

        // The case sensitivity flag goes through to the generator, and the result replaces the
        // cached clause that getModelMap saves.
        _where = gwSQL.getEnhancedWhere(updatedAttrInfo, _caseSensitive, true, false, locale);
        logger.debug("_where: " + _where);
      break;

      case ADVANCED_SEARCH:
        _where = _advancedWhere;
      break;
    }
    return _where;
  }

  public boolean isCaseSensitive()
  {
    return _caseSensitive;
  }

  public void setCaseSensitive(boolean caseSensitive)
  {
    this._useCaseSensitiveInModel = true;
    this._caseSensitive = caseSensitive;
  }

  public boolean useCaseSensitiveInModel()
  {
    return this._useCaseSensitiveInModel;
  }

  public boolean isAdvancedSearchAllowed()
  {
    return _advancedSearchAllowed;
  }

  public void setAdvancedSearchAllowed(boolean advancedSearchAllowed)
  {
    this._advancedSearchAllowed = advancedSearchAllowed;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append(HcmCoreUtil.getLineSeparator()).append("// ProfileFinderSearchModel Class");
    sb.append(HcmCoreUtil.getLineSeparator()).append("where:         ").append(_where);
    sb.append(HcmCoreUtil.getLineSeparator()).append("searchMode:    ").append(_searchMode);
    sb.append(HcmCoreUtil.getLineSeparator()).append("caseSensitive: ").append(_caseSensitive);
    sb.append(HcmCoreUtil.getLineSeparator()).append("advancedSearchAllowed: ").append(_advancedSearchAllowed);
    sb.append(HcmCoreUtil.getLineSeparator()).append("advancedWhere: ").append(_advancedWhere);

    // A non-null array is printed in brackets, with elements separated by commas, using each
    // attribute's own toString.
    if (_attributesInfo != null)
    {
      sb.append(HcmCoreUtil.getLineSeparator()).append("attributesInfo:  [ ");
      sb.append(_attributesInfo[0]);
      for (int i = 1; i < _attributesInfo.length; i++)
      {
        sb.append(", ").append(_attributesInfo[i]);
      }
      sb.append(" ]");
    }
    else
    {
      sb.append(HcmCoreUtil.getLineSeparator()).append("attributesInfo:  null");
    }

    return sb.toString();
  }

}
