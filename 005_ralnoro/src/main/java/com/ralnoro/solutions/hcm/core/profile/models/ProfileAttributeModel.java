package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile attribute model, extending AttributeModel with datasource, style,
 * format, url and comparison operator information.
 */
public class ProfileAttributeModel extends AttributeModel {

    /** The logger */
    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger("com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel");

    // Comparison Operator Constants
	/** operator equals */
	public static final int OPERATOR_EQUALS = 0;
	/** operator not equals */
	public static final int OPERATOR_NOT_EQUALS = 1;
	/** operator greater than*/
	public static final int OPERATOR_GREATER_THAN = 2;
	/** operator greater than or equal to */
	public static final int OPERATOR_GREATER_EQUALS = 3;
	/** operator less than */
	public static final int OPERATOR_LESS_THAN = 4;
	/** operator less than or equals to */
	public static final int OPERATOR_LESS_EQUALS = 5;
	/**
	 * New attributes compare with "equals" until setOperator is called.
	 */
	public static final int DEFAULT_COMPARISON_OPERATOR = OPERATOR_EQUALS;

    protected String _datasrcName = null;
    protected String _labelStyle = null;
    protected String _dataStyle = null;
    protected String _format = null;
    protected String _url = null;
    protected int  _operator = DEFAULT_COMPARISON_OPERATOR;
    protected boolean _useFormat = false;

	public String getClassName() {
        // Returns the base class name rather than this class's name.
        return "com.ralnoro.solutions.hcm.core.util.AttributeModel";
    }

	/**
	 *ProfileAttributeModel Constructor 
	 * 
	 * @param name  The attribute name 
	 * @param label The attribute label 
	 * @param type  The attribute data type
	 * 
	 *            
	 */
	public ProfileAttributeModel(final String name, final String label, final int type) {
		super(name, label, type);
		
	}
	/**
	 * ProfileAttributeModel Constructor 
	 * 
	 * @param name  The attribute name 
	 * @param label The attribute label 
	 * @param type  The attribute data type
	 * @param value The attribute value
	 *      
	 */
	public ProfileAttributeModel(final String name, final String label, final int type, final Object value) {
		super(name, label, type, value);
	}

    /**
	 * ProfileAttributeModel Constructor
	 * 
	 * @param name  The attribute name 
	 * @param label The attribute label 
	 * @param type  The attribute data type
	 * @param value The attribute value
	 * @param datasrcName  The attribute datasource         
	 */
	public ProfileAttributeModel(final String name, final String label,
			final int type, final Object value,
			final String datasrcName) {
        super(name, label, type, value);
        _datasrcName = datasrcName;
    }

    /**
     * Constructor accepts information in a HashMap.
     */
    public ProfileAttributeModel(final HashMap modelMap)
            throws HCMCoreException {
        super(modelMap);

        // The one-argument restoreModel is inherited. This class overrides only the prefixed
        // version.
        restoreModel(modelMap);
    }

    /**
     * Constructor accepts information in a HashMap.
     */
    public ProfileAttributeModel(final HashMap modelMap, final String prefixKey) {
        super(modelMap, prefixKey);
        restoreModel(modelMap, prefixKey);
    }

    /**
     * restoreModel
     * 
     * @param modelMap
     *            HashMap object containing the AttributeModel values.
     */
    public void restoreModel(final HashMap modelMap, String prefixKey) {
        final boolean debugOn = logger.isDebugEnabled();
        if (debugOn)
            logger.debug("modelMap=" + modelMap + "  prefixKey=" + prefixKey);

        // A null prefix is treated as "", so keys are read unprefixed, for example "FORMAT".
        if (prefixKey == null)
            prefixKey = "";

        // The base fields are restored first; the fields below are then layered on top using the
        // same prefix.
        super.restoreModel(modelMap, prefixKey);

        if (modelMap != null) {
            final String datasrcName = (String) modelMap.get(prefixKey
                    + "DATASRC_NAME");
            final String labelStyle = (String) modelMap.get(prefixKey
                    + "LABEL_STYLE");
            final String dataStyle = (String) modelMap.get(prefixKey
                    + "DATA_STYLE");
            final String format = (String) modelMap.get(prefixKey + "FORMAT");
            final String url = (String) modelMap.get(prefixKey + "URL");
            // This cast needs a Boolean in the map. A String such as "true" would throw
            // ClassCastException.
            final Boolean useFormat = (Boolean) modelMap.get(prefixKey
                    + "USE_FORMAT");

            // Absent keys leave the current values unchanged instead of clearing them. The
            // operator is never read from the map.
            if (datasrcName != null)
                setDataSourceName(datasrcName);
            if (labelStyle != null)
                setLabelStyle(labelStyle);
            if (dataStyle != null)
                setDataStyle(dataStyle);
            if (format != null)
                setFormat(format);
            if (url != null)
                setUrl(url);
            if (useFormat != null)
                setUseFormat(useFormat);
        }
    }

    /**
     * getModelMap
     */
    @SuppressWarnings("unchecked")
	public HashMap getModelMap(HashMap modelMap, String prefixKey) {
        boolean debugOn = logger.isDebugEnabled();

        // A null prefix writes unprefixed keys and a null map gets a new one, so the result is
        // never null.
        if (prefixKey == null)
            prefixKey = "";
        if (modelMap == null)
            modelMap = new HashMap<String, Object>();

        // Call to super, adding the super's values to the map
        super.getModelMap(modelMap, prefixKey);

        // Null fields are stored as null entries, and restoreModel then skips them. The operator
        // is not written, so it does not survive a round trip.
        modelMap.put(prefixKey + "DATASRC_NAME", _datasrcName);
        modelMap.put(prefixKey + "LABEL_STYLE", _labelStyle);
        modelMap.put(prefixKey + "DATA_STYLE", _dataStyle);
        modelMap.put(prefixKey + "FORMAT", _format);
        modelMap.put(prefixKey + "URL", _url);
        // Autoboxed to a Boolean, which matches the cast in restoreModel.
        modelMap.put(prefixKey + "USE_FORMAT", _useFormat);

        if (debugOn)
            logger.debug("modelMap=" + modelMap + "  prefixKey=" + prefixKey);

        return modelMap;
    }

    /**
     * getLabelStyle
     */
    public String getLabelStyle() {
        return _labelStyle;
    }

    /**
     * setLabelStyle
     * 
     * @param labelStyle
     *            The label style to use.
     */
    public void setLabelStyle(final String labelStyle) {
        _labelStyle = labelStyle;
    }

    /**
     * getDataStyle
     */
    public String getDataStyle() {
        return _dataStyle;
    }

    /**
     * setDataStyle
     * 
     * @param dataStyle
     *            The data style to use.
     */
    public void setDataStyle(final String dataStyle) {
        _dataStyle = dataStyle;
    }

    /**
     * getFormat
     */
    public String getFormat() {
        return _format;
    }

    /**
     * setFormat
     * 
     * @param format
     *            The format to use.
     */
    public void setFormat(final String format) {
        _format = format;
    }

    /**
     * getUrl Returns the Url associated with the attribute
     */
    public String getUrl() {
        return _url;
    }

    /**
     * setUrl Sets the Url associated with the attribute
     */
    public void setUrl(final String url) {
        _url = url;
    }

    /**
     * getDataSourceName
     */
    public String getDataSourceName() {
        return _datasrcName;
    }

    /**
     * setDataSourceName
     */
    public void setDataSourceName(final String datasrcName) {
        _datasrcName = datasrcName;
    }

    /**
     * getUseFormat
     */
    public boolean getUseFormat() {
        return _useFormat;
    }

    /**
     * setUseFormat
     * 
     * @param useFormat
     *            If <code>true<code>, the data attribute model format property
     *                            will be used for formatting purposes.  Otherwise, the
     *                            extended format will be used.
     */
    public void setUseFormat(final boolean useFormat) {
        _useFormat = useFormat;
    }

    /**
     * toString
     */
public String toString() {
        final String lineSeparator = System.getProperty("line.separator");
        final StringBuilder sb = new StringBuilder();
        sb.append(lineSeparator);
        sb.append("// ProfileAttributeModel Class");
        sb.append(lineSeparator);
        sb.append("name:        ").append(_name);
        sb.append(lineSeparator);
        sb.append("type:        ").append(_type);
        sb.append(lineSeparator);
        sb.append("label:       ").append(_label);
        sb.append(lineSeparator);
        sb.append("value:       ").append(_value);
        sb.append(lineSeparator);
        sb.append("format:      ").append(_format);
        sb.append(lineSeparator);
        sb.append("url:         ").append(_url);
        sb.append(lineSeparator);
        sb.append("datasrcName: ").append(_datasrcName);
        sb.append(lineSeparator);
        sb.append("labelStyle:  ").append(_labelStyle);
        sb.append(lineSeparator);
        sb.append("dataStyle:   ").append(_dataStyle);
        sb.append(lineSeparator);
        sb.append("useFormat:   ").append(_useFormat);

        sb.append(lineSeparator);
        sb.append("operator:   ").append(_operator);

        return sb.toString();
    }

    /**
     * getDeepCopy
     * 
     * @return ProfileAttributeModel object containing the contents of the
     *         current object.
     */
    public ProfileAttributeModel getDeepCopy() {
        ProfileAttributeModel profModel = null;

        // The value is shared with the copy, not cloned. The operator is assigned twice below with
        // the same result.
        profModel = new ProfileAttributeModel(_name, _label, _type, _value, _datasrcName);

        profModel._labelStyle = _labelStyle;
        profModel._dataStyle = _dataStyle;
        profModel._format = _format;
        profModel._url = _url;
        profModel._operator = _operator;
        profModel._useFormat = _useFormat;
        profModel._operator=_operator;

        return (profModel);
    }
	public int getOperator() {
		return _operator;
	}
	public void setOperator(int operator) {
		_operator = operator;
	}
    
	/**
	 * @param resultMap
	 * @param categoryDataSourceName
	 * @param securityDTO
	 * @param uniquekeyAttribute
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public void setValue(Map<String, String> resultMap, String categoryDataSourceName, SecurityDTO securityDTO, AttributeModel uniquekeyAttribute)
			throws HCMCoreException, HCMConfigurationException {
	    String categoryAttrDataSourceName = getDataSourceName();
	    // If the attribute names its own datasource, and it differs from the category's, that
	    // source is queried separately by the unique key. Otherwise the category's result map is
	    // used.
	    if (HcmCoreUtil.isEmpty(categoryAttrDataSourceName) == false && !categoryAttrDataSourceName.equals(categoryDataSourceName)) {
	        Map<String, String> resultCategoryAttrMap = ProfileUtil.getDataSourceResultMap(uniquekeyAttribute, securityDTO, categoryAttrDataSourceName);
	        JDBCUtility.setAttributeStringValue(resultCategoryAttrMap, categoryAttrDataSourceName, this);
	    }
	    else {
	        JDBCUtility.setAttributeStringValue(resultMap, categoryDataSourceName, this);
	    }
	}
}
