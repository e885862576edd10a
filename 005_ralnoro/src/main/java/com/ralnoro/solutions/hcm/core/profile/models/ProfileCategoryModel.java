package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelAbstract;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to store the category (table) transform Model. <br>
 * 1. categoryName <br>
 * 2. categoryLabel <br>
 * 3. attributes
 */

public class ProfileCategoryModel extends TransformationBeanModelAbstract {
	/**
	 * The package in this name differs from the class's actual package; getClassName returns the
	 * same string.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileCategoryModel";

	/** The logger */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.profile.ProfileCategoryModel");

	protected String _name = "";
	protected String _label = "";
	protected ProfileAttributeModel[] _attributes = null;
	protected String _datasrcName = null;
	protected String _labelStyle = null;
	protected String _dataStyle = null;
	protected String type = "";

	/**
	 * getMethod for getting the class name
	 */
	public String getClassName() {
		return "com.ralnoro.solutions.hcm.core.profile.ProfileCategoryModel";
	}

	/**
	 * this constructor creates the ProfileCategoryModel Object.
	 * 
	 * @param name
	 *            the category name.
	 * @param label
	 *            the category label
	 * @param attributes
	 *            the ProfileCategoryModel array of attributes
	 */
	public ProfileCategoryModel(final String name, final String label,
			final ProfileAttributeModel[] attributes) {
		_name = name;
		_label = label;
		_attributes = attributes;
	}

	/**
	 * this constructor creates the ProfileCategoryModel Object.
	 * 
	 * @param name
	 *            the category name.
	 * @param label
	 *            the category label
	 * @param attributes
	 *            the ProfileCategoryModel array of attributes
	 * @param datasrcName
	 *            the datasource name
	 * @param type
	 *            the category type
	 */
	public ProfileCategoryModel(final String name, final String label,
			final ProfileAttributeModel[] attributes, final String datasrcName, String type) {
		_name = name;
		_label = label;
		_attributes = attributes;
		_datasrcName = datasrcName;
		this.type = type;
	}

	/**
	 * Constructor accepts information in a HashMap.
	 */
	public ProfileCategoryModel(final HashMap modelMap) throws HCMCoreException {
		// The one-argument restoreModel is inherited; this class overrides only the prefixed
		// version.
		restoreModel(modelMap);
	}

	/**
	 * Constructor accepts information in a HashMap.
	 */
	public ProfileCategoryModel(final HashMap modelMap, final String prefixKey)
			throws HCMCoreException {
		restoreModel(modelMap, prefixKey);
	}

	/**
	 * restoreModel
	 * 
	 * @param modelMap
	 *            HashMap object containing the ProfileCategoryModel values
	 */
	public void restoreModel(final HashMap modelMap, String prefixKey)
			throws HCMCoreException {
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn)
			logger.debug("modelMap=" + modelMap + "  prefixKey=" + prefixKey);

		if (prefixKey == null)
			prefixKey = "";

		if (modelMap != null) {
			final String name = (String) modelMap.get(prefixKey + "NAME");
			final String label = (String) modelMap.get(prefixKey + "LABEL");
			final String datasrcName = (String) modelMap.get(prefixKey
					+ "DATASRC_NAME");
			final String labelStyle = (String) modelMap.get(prefixKey
					+ "LABEL_STYLE");
			final String dataStyle = (String) modelMap.get(prefixKey
					+ "DATA_STYLE");

			if (name != null)
				setName(name);
			if (label != null)
				setLabel(label);
			if (datasrcName != null)
				setDataSourceName(datasrcName);
			if (labelStyle != null)
				setLabelStyle(labelStyle);
			if (dataStyle != null)
				setDataStyle(dataStyle);

			// A missing count leaves the attributes unchanged. A non-numeric count throws
			// NumberFormatException. A count of 0 or less creates no array.
			int iCount = 0;
			final String sCount = (String) modelMap.get(prefixKey
					+ "ATTRIBUTE_COUNT");

			if (sCount != null)
				iCount = Integer.parseInt(sCount);

			if (iCount > 0) {
				// Each attribute is read with a prefix like "ATTRIBUTE_0", or "CAT_ATTRIBUTE_0"
				// under the prefix "CAT_". The TYPE key is written by getModelMap but never read
				// back here.
				_attributes = new ProfileAttributeModel[iCount];
				// each attribute is stored under its own "ATTRIBUTE_<i>" prefix
				for (int i = 0; i < iCount; i++)
					_attributes[i] = new ProfileAttributeModel(modelMap, prefixKey + "ATTRIBUTE_" + i);
			}
		}
		if (debugOn)
			logger.debug("exit");
	}

	/**
	 * getModelMap
	 **/
	@SuppressWarnings({ "unchecked", "unchecked" })
	public HashMap<String, Object> getModelMap(HashMap<String, Object> modelMap, String prefixKey) {
		boolean debugOn = logger.isDebugEnabled();
		if (debugOn)
			logger.debug("modelMap=" + modelMap + "  prefixKey=" + prefixKey);

		if (prefixKey == null)
			prefixKey = "";
		if (modelMap == null)
			modelMap = new HashMap<String, Object>();

		modelMap.put(prefixKey + "NAME", _name);
		modelMap.put(prefixKey + "LABEL", _label);
		modelMap.put(prefixKey + "DATASRC_NAME", _datasrcName);
		modelMap.put(prefixKey + "LABEL_STYLE", _labelStyle);
		modelMap.put(prefixKey + "DATA_STYLE", _dataStyle);
		modelMap.put(prefixKey + "TYPE", type);

		// The count is stored as a String, which matches the String cast used in restoreModel.
		if (_attributes == null)
			modelMap.put(prefixKey + "ATTRIBUTE_COUNT", "0");
		else {
			modelMap.put(prefixKey + "ATTRIBUTE_COUNT", Integer
					.toString(_attributes.length));
			String key = "";
			// This throws NullPointerException if any array element is null.
			for (int i = 0; _attributes != null && i < _attributes.length; i++) {
				key = prefixKey + "ATTRIBUTE_" + i;
				modelMap = _attributes[i].getModelMap(modelMap, key);
			}
		}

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
	 * getName
	 */
	public String getName() {
		return _name;
	}

	/**
	 * setName
	 * 
	 * @param name
	 *            The category name value to associate with the model.
	 */
	public void setName(final String name) {
		_name = name;
	}

	/**
	 * getLabel
	 */
	public String getLabel() {
		return _label;
	}

	/**
	 * setLabel
	 * 
	 * @param label
	 *            The category label value to associate with the model.
	 */
	public void setLabel(final String label) {
		_label = label;
	}

	/**
	 * getAttributes
	 */
	public ProfileAttributeModel[] getAttributes() {
		return _attributes;
	}

	/**
	 * setAttributes
	 * 
	 * @param attributes
	 *            Array of ProfileAttributeModel entries to associate with the
	 *            model.
	 */
	public void setAttributes(final ProfileAttributeModel[] attributes) {
		_attributes = attributes;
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
	 * toString
	 */
	public String toString() {
		final String lineSeparator = System.getProperty("line.separator");
		final StringBuilder sb = new StringBuilder();
		sb.append(lineSeparator);
		sb.append("// ProfileCategoryModel Class");
		sb.append(lineSeparator);
		sb.append("name:        ").append(_name);
		sb.append(lineSeparator);
		sb.append("label:       ").append(_label);
		sb.append(lineSeparator);
		sb.append("type:       ").append(type);
		sb.append(lineSeparator);
		sb.append("datasrcName: ").append(_datasrcName);
		sb.append(lineSeparator);
		sb.append("labelStyle:  ").append(_labelStyle);
		sb.append(lineSeparator);
		sb.append("dataStyle:   ").append(_dataStyle);
		sb.append(lineSeparator);
		if (_attributes == null) {
			sb.append("attributes:      null");
		} else {
			sb.append("attributes:");
			// A null element in the array throws NullPointerException here.
			for (int i = 0; i < _attributes.length; i++)
				sb.append(_attributes[i].toString());
		}

		return sb.toString();
	}

	/**
	 * @param uniquekeyAttribute
	 * @param securityDTO
	 * @return
	 * @throws HCMCoreException
	 */
	public ResultSet getDataSourceResultSet(final AttributeModel uniquekeyAttribute,
			final SecurityDTO securityDTO) throws HCMCoreException {
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn)
			logger.debug("enter");
		ResultSet rs = null;
		SecureConnection connection = null;
		final String dsName = getDataSourceName();
		if (dsName != null && dsName.length() > 0) {
			String filter = null;
			// to get table meta data info of all the table
			final Map tableMetadataMap = DataDictionaryService.getTablesMetaData();
			// to get table specific info
			final TableMetaBean tableMetaBean = (TableMetaBean) tableMetadataMap
					.get(dsName.trim());
			// check for history base table
			if (tableMetaBean != null && tableMetaBean.isHistory()) {
				// get the _lastrec column meta data info from data dictionary
				// service
				final ColMetaBean attr = DataDictionaryService
						.getColumnMetaData(dsName.trim(), "_lastrec");
				// create the filter only when _lastrec column exist in table
				if (attr != null)
					filter = "_lastrec = 'Y'";
			}
			final ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			connection = factory.getSecureConnection();
			try {
				rs = JDBCUtility.getSecureUnformattedResultSet(dsName, null,
						filter, uniquekeyAttribute, connection, securityDTO);
			} finally {
				if (rs == null && connection != null) {
					connection.close();
				}
			}
			if (rs != null) {
				boolean positioned = false;
				try {
					// Only the first row is positioned. The result set and connection stay open
					// for the caller, which closes them (the connection through rs.getStatement()).
					rs.next();
					positioned = true;
				} catch (final SQLException e) {
					final HCMCoreException hcmCoreEx = new HCMCoreException(
							"SQLException @ProfileCategoryModel.getDataSourceResultSet()", e);
					throw hcmCoreEx;
				} finally {
					try {
						if (rs != null && !positioned) {
							rs.close();
						}
					} catch (final SQLException e) {
						logger
								.error("Exception :"
										+ e
										+ " while closing resultSet in @ProfileCategoryModel.getDataSourceResultSet()");
					} finally {
						// When positioning failed, this runs even if closing the result set fails,
						// so the connection is still released.
						if (connection != null && !positioned) {
							connection.close();
						}
					}
				}
			}
		}
		if (debugOn)
			logger.debug("exit");
		return rs;
	}

	/**
	 * return type method
	 * 
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * set type method
	 * 
	 * @param type
	 *            the type to set
	 */
	public void setType(final String type) {
		this.type = type;
	}
}
