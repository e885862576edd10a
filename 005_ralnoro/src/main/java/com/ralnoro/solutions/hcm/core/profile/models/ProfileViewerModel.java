/*
 * Holds the metadata that lays out a profile page: a unique key attribute, an identifier
 * attribute, categories of attributes, header attributes, optional additional tables, a data
 * source name and style strings. getModelMap flattens the model into a map under a caller-chosen
 * key prefix, and restoreModel rebuilds it from the same keys, so the two must change together. At
 * view time getAttributes and getHeaderAttributes fill the shared attribute objects with values
 * from a result map and return copies of them, while getTableModel runs a query for one additional
 * table. The unique key attribute is shared mutable state: getAttributes and getTableModel
 * overwrite its value, and later calls pass along whatever value was set last.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.businessobjects.AdminCustomizeBO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;
import com.ralnoro.solutions.hcm.core.util.WhereGeneratorSQL;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Contains the data for the metadata formatting of the Profile page. The model
 * can be saved to and restored from a model map.
 */
public class ProfileViewerModel extends TransformationBeanModelAbstract {

    /**
     * Returned by getClassName and used as the name of this class's logger.
     */
    public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerModel";
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);

    /**
     * Written to the map as DOCUMENT_ID and only changed through setDocumentId or restoreModel.
     */
    protected String _documentId = null;
    /**
     * Null when the model has no categories, which makes getCategoriesMap return null; getCategory
     * and getAttributes loop over it directly, so it must be non-null before they are called.
     */
    protected ProfileCategoryModel[] _categories = null;
    protected ProfileAttributeModel[] _headerAttributes = null;
    protected ProfileTableModel[] _additionalTables = null; // 0 or more tables
    protected String _datasrcName = null;
    /**
     * Its value is replaced on every getAttributes or getTableModel call, and that value is then
     * passed to each attribute's setValue.
     */
    protected AttributeModel _uniquekeyAttribute = null;
    protected String _viewerLabel = null;
    protected String _styleSheet = null; // SAS style sheet
    protected String _labelStyle = null; // css style sheet
    protected String _dataStyle = null; // css style sheet
    /**
     * Only restoreModel or setIdentifierAttribute sets it, and getModelMap calls into it, so it
     * must be non-null before getModelMap is called.
     */
    protected ProfileAttributeModel _identifierAttribute = null;

    /**
     * Gets the class name.
     */
    @Override
    public String getClassName() {
        return className;
    }

    /**
     * Create a viewer bean from the given parts.
     */
    public ProfileViewerModel(AttributeModel uniquekeyAttribute, ProfileCategoryModel[] categories, ProfileAttributeModel[] headerAttributes, String datasrcName) {
        // Leaves _additionalTables null, so getAdditionalTablesMap returns null and getModelMap
        // writes ADDTABLES_COUNT as "0".
        _uniquekeyAttribute = uniquekeyAttribute;
        _categories = categories;
        _headerAttributes = headerAttributes;
        _datasrcName = datasrcName;
    }

    public ProfileViewerModel(AttributeModel uniquekeyAttribute, ProfileCategoryModel[] categories, ProfileAttributeModel[] headerAttributes, String datasrcName, ProfileTableModel[] additionalTables) {
        _uniquekeyAttribute = uniquekeyAttribute;
        _categories = categories;
        _headerAttributes = headerAttributes;
        _datasrcName = datasrcName;
        _additionalTables = additionalTables;
    }

    /**
     * Constructor for creating the model from a map. This constructor calls the
     * restoreModel(modelMap) method.
     *
     * @exception HCMCoreException
     */
    public ProfileViewerModel(HashMap modelMap) throws HCMCoreException {
        restoreModel(modelMap);
    }

    /**
     * Constructor for creating the model from a map. This constructor calls the
     * restoreModel(modelMap, prefixKey) method.
     *
     * @exception HCMCoreException
     */
    public ProfileViewerModel(HashMap modelMap, String prefixKey) throws HCMCoreException {
        restoreModel(modelMap, prefixKey);
    }

    /**
     * Restores the model from a map.
     *
     * @exception HCMCoreException
     */
    public void restoreModel(HashMap modelMap, String prefixKey) throws HCMCoreException {

        // A null prefix means the keys have no prefix, for example plain "DOCUMENT_ID".
        if (prefixKey == null) {
            prefixKey = "";
        }
        // Both attributes are rebuilt on every call, before the null check on the map, under the
        // sub-prefixes "UNIQUE_KEY" and "IDENTIFIER_ATTRIBUTE".
        _uniquekeyAttribute = new AttributeModel(modelMap, prefixKey + "UNIQUE_KEY");
        _identifierAttribute = new ProfileAttributeModel(modelMap, prefixKey + "IDENTIFIER_ATTRIBUTE");
        if (modelMap != null) { // then use it
            String documentId = (String) modelMap.get(prefixKey + "DOCUMENT_ID");
            String datasrcName = (String) modelMap.get(prefixKey + "DATASRC_NAME");
            String viewerLabel = (String) modelMap.get(prefixKey + "VIEWER_LABEL");
            String styleSheet = (String) modelMap.get(prefixKey + "STYLE_SHEET");
            String labelStyle = (String) modelMap.get(prefixKey + "LABEL_STYLE");
            String dataStyle = (String) modelMap.get(prefixKey + "DATA_STYLE");

            // Only non-null values are applied, so a key that is absent, or stored as null by
            // getModelMap, leaves the current field value unchanged.
            if (documentId != null) {
                setDocumentId(documentId);
            }
            if (datasrcName != null) {
                setDataSourceName(datasrcName);
            }
            if (viewerLabel != null) {
                setViewerLabel(viewerLabel);
            }
            if (styleSheet != null) {
                setStyleSheet(styleSheet);
            }
            if (labelStyle != null) {
                setLabelStyle(labelStyle);
            }
            if (dataStyle != null) {
                setDataStyle(dataStyle);
            }

            // now handle categories and header attributes
            int iCount = 0;
            String key, sCount;

            // Counts are stored as strings. A missing count counts as 0, and a non-numeric one
            // makes Integer.parseInt throw NumberFormatException. For example, with prefix "P_"
            // and CATEGORIES_COUNT "2", the categories are read from sub-prefixes "P_CATEGORIES_0"
            // and "P_CATEGORIES_1".
            sCount = (String) modelMap.get(prefixKey + "CATEGORIES_COUNT");

            if (sCount != null) {
                iCount = Integer.parseInt(sCount);
            }

            // With a count of 0 the array is left as it was, not cleared, so an existing array
            // survives a restore whose count is missing.
            if (iCount > 0) { // then restore the categories

                _categories = new ProfileCategoryModel[iCount];

                for (int i = 0; i < iCount; i++) {
                    key = prefixKey + "CATEGORIES_" + i;
                    _categories[i] = new ProfileCategoryModel(modelMap, key);
                } // end for
            } // end if

            // now repeat for the header attributes
            iCount = 0;
            sCount = (String) modelMap.get(prefixKey + "HEADER_COUNT");
            if (sCount != null) {
                iCount = Integer.parseInt(sCount);
            }

            if (iCount > 0) { // then restore the header attributes
                _headerAttributes = new ProfileAttributeModel[iCount];

                for (int i = 0; i < iCount; i++) {
                    key = prefixKey + "HEADER_" + i;
                    _headerAttributes[i] = new ProfileAttributeModel(modelMap, key);
                }
            }
            // Resetting iCount here matters: without it, a missing ADDTABLES_COUNT would reuse the
            // header count and read tables that do not exist.
            iCount = 0;
            sCount = (String) modelMap.get(prefixKey + "ADDTABLES_COUNT");
            if (sCount != null) {
                iCount = Integer.parseInt(sCount);
            }

            if (iCount > 0) { // then restore the additional tables
                _additionalTables = new ProfileTableModel[iCount];

                for (int i = 0; i < iCount; i++) {
                    key = prefixKey + "ADDTABLES_" + i;
                    _additionalTables[i] = new ProfileTableModel(modelMap, key);
                }
            }
        } // end if
    }

    /**
     * Gets the model map.
     */
    public HashMap<String, Object> getModelMap(HashMap<String, Object> modelMap, String prefixKey) {

        // Uses the same prefix rule as restoreModel, so keys written here are found again when
        // restoreModel is given the same prefix.
        if (prefixKey == null) {
            prefixKey = "";
        }
        // A caller may pass null and use the returned map; otherwise the entries are added to the
        // map it passed in.
        if (modelMap == null) {
            modelMap = new HashMap<String, Object>();
        }

        // Each child writes its own entries under the sub-prefix shown, and restoreModel reads
        // them back under the same sub-prefix.
        _uniquekeyAttribute.getModelMap(modelMap, prefixKey + "UNIQUE_KEY");
        _identifierAttribute.getModelMap(modelMap, prefixKey + "IDENTIFIER_ATTRIBUTE");
        // Null fields are stored as null values, and restoreModel skips these, so they restore as
        // absent.
        modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
        modelMap.put(prefixKey + "DATASRC_NAME", _datasrcName);
        modelMap.put(prefixKey + "VIEWER_LABEL", _viewerLabel);
        modelMap.put(prefixKey + "STYLE_SHEET", _styleSheet);
        modelMap.put(prefixKey + "LABEL_STYLE", _labelStyle);
        modelMap.put(prefixKey + "DATA_STYLE", _dataStyle);

        // start by processing the categories
        if (_categories == null) { // no categories
            // A count is always written, "0" when the array is null, so restoreModel never has to
            // guess how many entries exist.
            modelMap.put(prefixKey + "CATEGORIES_COUNT", "0");
        } else { // save all categories
            String key;

            modelMap.put(prefixKey + "CATEGORIES_COUNT", Integer.toString(_categories.length));

            for (int i = 0; ((_categories != null) && (i < _categories.length)); i++) {
                key = prefixKey + "CATEGORIES_" + i;
                // The map returned by each child is kept, so entries from every child build up in
                // one map.
                modelMap = _categories[i].getModelMap(modelMap, key);
            } // end for
        } // end else

        // now process the header attributes
        if (_headerAttributes == null) { // no header attributes
            modelMap.put(prefixKey + "HEADER_COUNT", "0");
        } else { // save all header attributes
            String key;

            modelMap.put(prefixKey + "HEADER_COUNT", Integer.toString(_headerAttributes.length));

            for (int i = 0; ((_headerAttributes != null)
                    && (i < _headerAttributes.length)); i++) {
                key = prefixKey + "HEADER_" + i;
                modelMap = _headerAttributes[i].getModelMap(modelMap, key);
            } // end for
        } // end else

        if (_additionalTables == null) { // no additional tables
            modelMap.put(prefixKey + "ADDTABLES_COUNT", "0");
        } else { // save all additional tables
            String key;

            modelMap.put(prefixKey + "ADDTABLES_COUNT", Integer.toString(_additionalTables.length));

            for (int i = 0; ((_additionalTables != null)
                    && (i < _additionalTables.length)); i++) {
                key = prefixKey + "ADDTABLES_" + i;
                modelMap = _additionalTables[i].getModelMap(modelMap, key);
            } // end for
        } // end else

        return modelMap;

    }

    public String getViewerLabel() {
        return _viewerLabel;
    }

    public void setViewerLabel(String viewerLabel) {
        _viewerLabel = viewerLabel;
    }

    public String getStyleSheet() {
        return _styleSheet;
    }

    public void setStyleSheet(String styleSheet) {
        _styleSheet = styleSheet;
    }

    public String getLabelStyle() {
        return _labelStyle;
    }

    public void setLabelStyle(String labelStyle) {
        _labelStyle = labelStyle;
    }
    
    /**
     * Returns the named category's label style, falling back to the profile-wide label style when
     * it is null or empty. An unknown name yields "", which also falls back. For example, category
     * "Pay" with a null label style returns _labelStyle.
     */
    public String getLabelStyle(String categoryName) {
    	ProfileCategoryModel category = getCategory(categoryName);
    	String style =  (category!=null)? category.getLabelStyle() : "";
        if(style == null ||  style.length()<=0){
        	style = getLabelStyle();
        } 
        return style;
    }

    public String getDataStyle() {
        return _dataStyle;
    }

    public void setDataStyle(String dataStyle) {
        _dataStyle = dataStyle;
    }
    
    /**
     * Same fallback as the category form of getLabelStyle, applied to the data style.
     */
    public String getDataStyle(String categoryName) {
    	ProfileCategoryModel category = getCategory(categoryName);
    	String style =  (category!=null)? category.getDataStyle() : "";
        if(style == null || style.length()<=0){
        	style = getDataStyle();
        } 	
        return style;
    }


    public ProfileAttributeModel getIdentifierAttribute() {
        return _identifierAttribute;
    }

    public void setIdentifierAttribute(ProfileAttributeModel identifierAttribute) {
        _identifierAttribute = identifierAttribute;
    }

    public AttributeModel getUniquekeyAttribute() {
        return _uniquekeyAttribute;
    }

    public ProfileCategoryModel[] getCategories() {
        return _categories;
    }
    
    /**
     * Linear, case-sensitive search that returns the first category whose name equals
     * categoryName, or null if none matches. Each category's name must be non-null, because equals
     * is called on it.
     */
    public ProfileCategoryModel getCategory(String categoryName){
    	ProfileCategoryModel category = null;
    	for(int i=0; i<_categories.length; i++) {
    		if(_categories[i].getName().equals(categoryName)){
    			category = _categories[i];
    		    break;
    		}
    	}
    	return category;
    }
	
    /**
     * Maps category names to category labels; null when there are no categories.
     */
	public LinkedHashMap<String, String> getCategoriesMap() {
        // Returns null rather than an empty map when there are no categories. Entries follow array
        // order; if two categories share a name, the later label wins but the key keeps its first
        // position.
        LinkedHashMap<String, String> map = null;
        int size = 0;

        if (_categories != null) {
            size = _categories.length;
        }

        if (size > 0) { // create the map for the categories tab
            String name, label;

            map = new LinkedHashMap<String, String>(_categories.length, 1.0f);

            for (int i = 0; ((_categories != null)
                    && (i < _categories.length)); i++) {
                name = _categories[i].getName();
                label = _categories[i].getLabel();

                map.put(name, label);
            } // end for
        } // end if

        return map;
    }

    public ProfileAttributeModel[] getAttributes(String uniquekeyValue, String categoryName, SecurityDTO securityDTO, Map<String, String> employeeDocResultMap) throws HCMCoreException, HCMConfigurationException {

        ProfileCategoryModel category = getCategory(categoryName);
        // set the uniquekey value
        _uniquekeyAttribute.setValue(uniquekeyValue);
        // a category may use a data source other than the profile's one
        String categoryDataSourceName = (category != null) ? category.getDataSourceName() : "";
        // A null or empty result map throws "Results not found for Given Employee", even when the
        // category exists.
        if ((employeeDocResultMap != null) && !employeeDocResultMap.isEmpty()) {
            Map<String, String> categoryResultMap = new HashMap<String, String>();
            String profileDataSourceName = getDataSourceName();
            // The profile's own data source must be set, because it is the fallback whenever the
            // category names none.
            if (HcmCoreUtil.isEmpty(profileDataSourceName)) {
                throw new HCMConfigurationException("DataSource not found for profile");
            }
            // A separate lookup runs only when the category's data source is non-empty and
            // differs, ignoring case, from the profile's. For example, profile "EMP" with category
            // "emp" reuses the caller's map and passes the profile's name on.
            if (!HcmCoreUtil.isEmpty(categoryDataSourceName)
                    && !categoryDataSourceName.equalsIgnoreCase(profileDataSourceName)) {
                // get datasource from category and get resultmap
                categoryResultMap = ProfileUtil.getDataSourceResultMap(
                        _uniquekeyAttribute, securityDTO, categoryDataSourceName);
            } else {
                logger.debug("As category datasource is null, getting results of datasource set for Profile");
                categoryResultMap = employeeDocResultMap;
                categoryDataSourceName = profileDataSourceName;
            }
            ProfileAttributeModel[] attributes;
            ProfileAttributeModel[] attributesCopy = null;
            // An unknown category returns null, not an empty array, after the data source lookup
            // above has already run.
            if (category != null) {
                attributes = category.getAttributes();
                int attrSize = (attributes != null) ? attributes.length : 0;
                // The copy array is sized to all attributes, but i only advances for non-null
                // ones, so skipped nulls leave trailing null slots. For example, attributes [a,
                // null, c] give [copy of a, copy of c, null].
                attributesCopy = new ProfileAttributeModel[attrSize];
                int i=0;
                if (attributes != null) {
                    for (ProfileAttributeModel attribute : attributes) {
                        if (attribute != null) {
                            // set the value
                            attribute.setValue(categoryResultMap,
                                    categoryDataSourceName, securityDTO,
                                    _uniquekeyAttribute);

                            // an attribute without its own styles takes the category's styles
                            if (attribute.getDataStyle() == null || attribute.getDataStyle().trim().equalsIgnoreCase("")) {
                                attribute.setDataStyle(category.getDataStyle());
                            }
                            if (attribute.getLabelStyle() == null || attribute.getLabelStyle().trim().equalsIgnoreCase("")) {
                                attribute.setLabelStyle(category.getLabelStyle());
                            }
                            // The value and styles set above stay on the shared attribute as well;
                            // the caller gets the result of getDeepCopy instead of the shared
                            // instance.
                            attributesCopy[i] = attribute.getDeepCopy();
                            i++;
                        }
                    }
                }
            }
            return attributesCopy;
        } // end if
        else {
            throw new HCMConfigurationException("Results not found for Given Employee");
        }
    }

    public ProfileTableModel[] getAdditionalTables() {
        return _additionalTables;
    }

    public LinkedHashMap<String, String> getAdditionalTablesMap() {
        LinkedHashMap<String, String> map = null;
        int size = 0;

        if (_additionalTables != null) {
            size = _additionalTables.length;
        }

        if (size > 0) {
            String key, label;

            map = new LinkedHashMap<String, String>(size, 1.0f);

            for (int i = 0; ((_additionalTables != null) && (i < _additionalTables.length)); i++) {
                key = _additionalTables[i].getModelId();
                label = _additionalTables[i].getMenuLabel();

                map.put(key, label);
            } // end for
        } // end if
        return map;
    }

    public HcmDefaultTableModel getTableModel(String uniquekeyValue, String tableModelId, SecurityDTO securityDTO) throws HCMCoreException, HCMConfigurationException {
        HcmDefaultTableModel formattedTableModel = null;
        // getUniquekeyAttribute returns the shared field, so this also changes the value that
        // later getAttributes and getHeaderAttributes calls pass along.
        AttributeModel uniqueKey = getUniquekeyAttribute();
        if (uniqueKey != null) {
            uniqueKey.setValue(uniquekeyValue);
        }
        WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
        String where = gwSQL.getWhere(uniqueKey, true, false, true);
        ProfileTableModel ptm = null;

        // Case-sensitive search by model id. _additionalTables must be non-null here. If no table
        // matches, the method returns null without opening a connection.
        for (int i = 0; i < _additionalTables.length; i++) {
            if (_additionalTables[i].getModelId().equals(tableModelId)) {
                ptm = _additionalTables[i];
                break;
            }
        } // end for

        if (ptm != null) {
            String datasrcName = ptm.getDataSourceName();
            // Replaces the text up to the first dot, or prefixes the whole name, with the
            // DBConnJNDI property. For example, "HR.EMP_ADDR" and "EMP_ADDR" both become the
            // property value followed by ".EMP_ADDR". A null name stays null.
            if (datasrcName != null) {
                int indx = datasrcName.indexOf(".");
                if (indx < 0) {
                    datasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI") + "." + datasrcName;
                } else {
                    datasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI") + "." + datasrcName.substring(indx + 1);
                }

            }
            // The connection is opened before the try block, so it is closed in the inner finally
            // below.
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            SecureConnection connection = factory.getSecureConnection();
            ResultSet rs = null;
            try {
                // The column metadata is looked up under the table's original data source name,
                // not the rewritten one used for the query.
                AttributeModel[] metaColumnModel = getMetaColumnSubset(ptm.getDataSourceName());
                rs = JDBCUtility.getDefaultTableModel(connection, datasrcName, metaColumnModel, where, securityDTO);
                formattedTableModel = FormatsUtility.getFormattedHcmDefaultTableModel(rs, datasrcName);
                // set the column names for displaying labels of columns
                Object[] columnLables = formattedTableModel.getColumnInfoNames();
                Vector<String> columnLabelVector = new Vector<String>();
                for (Object columnLabel : columnLables) {
                    columnLabelVector.add((String) columnLabel);
                }
                Vector dataVector = formattedTableModel.getDataVector();
                formattedTableModel.setDataVector(dataVector, columnLabelVector);
            } finally {
                // A failure to close the result set is logged and rethrown as HCMCoreException,
                // and the inner finally still closes the connection. If the try body had already
                // thrown, this new exception replaces that one.
                try {
                    if (rs != null) {
                        rs.close();
                    }
                } catch (SQLException e) {
                    logger.error("Exception :" + e + " while closing resultSet in @ProfileViewerModel.getTableModel()");
                    HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ProfileViewerModel.getTableModel()", e);
                    throw hcmCoreEx;
                } finally {
                    connection.close();
                }
            }
        }
        return formattedTableModel;
    }

    /**
     * Builds one attribute for each non-null column that AdminCustomizeBO lists for the data
     * source, using the column name for both the first and second arguments. Null list entries are
     * skipped, so they leave trailing null slots in the array.
     */
    private AttributeModel[] getMetaColumnSubset(String datasrcName) throws HCMCoreException {
        AttributeModel[] metaColumnSubSet;
        int i = 0; // i represents for loop counter
        List<HcmMetaColumn> hcmMetaColumnList = new AdminCustomizeBO().getColumnsList(datasrcName);
        metaColumnSubSet = new AttributeModel[hcmMetaColumnList.size()];
        for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList) {
            if (hcmMetaColumn != null) {
                metaColumnSubSet[i] = new AttributeModel(hcmMetaColumn.getHcmColumnName(), hcmMetaColumn.getHcmColumnName(), 0);
                i++; // increment the counter
            }
        }
        return metaColumnSubSet;
    }

    public ProfileAttributeModel[] getHeaderAttributes() {
        return _headerAttributes;
    }

    public ProfileAttributeModel[] getHeaderAttributes(Map<String, String> resultMap, SecurityDTO securityDTO)
            throws HCMCoreException, HCMConfigurationException {

        // Requires _headerAttributes and each of its entries to be non-null. Unlike getAttributes,
        // this method does not skip null entries. It always uses the profile's data source,
        // whatever the unique key value was last set to.
        ProfileAttributeModel[] headerAttributes = new ProfileAttributeModel[_headerAttributes.length];
        logger.debug("BEGIN:SETTING HEADERATTRS:");
        for (int i = 0; i < _headerAttributes.length; i++) {
            // Style fallback here uses the profile-wide styles instead of a category's, and like
            // getAttributes it writes them into the shared attribute objects permanently.
            _headerAttributes[i].setValue(resultMap, getDataSourceName(), securityDTO, _uniquekeyAttribute);
            // a header attribute without its own styles takes the profile's styles
            if (_headerAttributes[i].getDataStyle() == null || _headerAttributes[i].getDataStyle().trim().equalsIgnoreCase("")) {
                _headerAttributes[i].setDataStyle(getDataStyle());
            }
            if (_headerAttributes[i].getLabelStyle() == null || _headerAttributes[i].getLabelStyle().trim().equalsIgnoreCase("")) {
                _headerAttributes[i].setLabelStyle(getLabelStyle());
            }
            // Each entry returned is a copy made by getDeepCopy, placed at the same index as its
            // shared attribute, so the result has the same length as _headerAttributes.
            headerAttributes[i] = _headerAttributes[i].getDeepCopy();
        }
        logger.debug("END:SETTING HEADERATTRS:");
        return headerAttributes;
    }

    public String getDataSourceName() {
        return _datasrcName;
    }

    public void setDataSourceName(String datasrcName) {
        _datasrcName = datasrcName;
    }

    public String getDocumentId() {
        return _documentId;
    }

    public void setDocumentId(String documentId) {
        _documentId = documentId;
    }

    @Override
    public String toString() {
        // Builds a multi-line debug text that lists each category, header attribute and additional
        // table through its own toString; the unique key and identifier attributes are left out.
        StringBuilder sb = new StringBuilder();

        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("// ProfileViewerModel Class");
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("categories:");

        if (_categories == null) {
            sb.append(" null");
        } else {

            for (int i = 0; ((_categories != null)
                    && (i < _categories.length)); i++) {
                sb.append("   categories[").append(i).append("]=").append(
                        _categories[i]);
            }
        }

        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("headerAttributes:");

        if (_headerAttributes == null) {
            sb.append(" null");
        } else {

            for (int i = 0; ((_headerAttributes != null)
                    && (i < _headerAttributes.length)); i++) {
                sb.append("   headerAttributes[").append(i).append("]=").append(
                        _headerAttributes[i]);
            }
        }

        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("datasrcName:      ").append(_datasrcName);
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("additionalTables:");

        if (_additionalTables == null) {
            sb.append(" null");
        } else {

            for (int i = 0; ((_additionalTables != null)
                    && (i < _additionalTables.length)); i++) {
                sb.append("   additionalTables[").append(i).append("]=").append(
                        _additionalTables[i]);
            }
        }

        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("viewerLabel:      ").append(_viewerLabel);
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("styleSheet:       ").append(_styleSheet);
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("labelStyle:       ").append(_labelStyle);
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("dataStyle:        ").append(_dataStyle);
        sb.append(HcmCoreUtil.getLineSeparator());
        sb.append("documentId:       ").append(_documentId);

        return sb.toString();
    }
}
