package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaColumnOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASInfoMapOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.EMailConfigurationDTO;
import com.ralnoro.solutions.hcm.core.common.domain.FilterQueryDTO;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.UserModuleSettingOperations;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.format.SASFormat;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileOperation;
import com.ralnoro.solutions.hcm.core.security.access.DocumentAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.PermissionTypeVO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.PermissionVO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.IdentityHelper;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.RLSFilter;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.svcs.logging.LoggingController;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.servlet.ServletContext;

/**
 * This is a Utility class used for CoreUtility framework.
 * 
 * 
 */
public class HcmCoreUtil {
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmCoreUtil.class);
	private static final String className = "com.ralnoro.solutions.hcm.core.util.HcmCoreUtil";
	public static final String EMP_NODE_PREFIX = "E##";
	public static final String DEPT_NODE_PREFIX = "D##";
	public static final String HCM_MODULE_EEP = "EEP";
	public static final String HCM_MODULE_CONFIG = "Config";
	public static final int HCM_TYPE_PROFILE = 2;

	private static final String EMPTY_STRING = "";
	private static final String DOT_STRING = ".";
	private static final String DATE_FORMAT = "yyyyMMdd";

	/**
	 * Integer constant for a true boolean value.
	 */
	public static final Integer TRUE_INT = 1;

	/**
	 * String constant for a true boolean value.
	 */
	public static final String TRUE_STRING = "1";

	/**
	 * Logging level read from the configuration when a logger is created.
	 */
	public static String loggingLevel;

	/**
	 * This method forms Node identifier.
	 * 
	 * @param employeeId
	 *            Employee Identifier
	 * @return Node identifier
	 */

	public static String getNodeIdByEmployeeId(String employeeId) {
		return EMP_NODE_PREFIX + employeeId;
	}

	/**
	 * This method forms Node identifier.
	 * 
	 * @param deptId
	 *            Department Identifier
	 * @return Node identifier
	 */

	public static String getNodeIdByDeptId(String deptId) {
		return DEPT_NODE_PREFIX + deptId;
	}

	/**
	 * This method returns Node type.
	 * 
	 * @param selectNodeId
	 *            Node Identifier
	 * @return Node Type
	 */

	public static String getNodeType(String selectNodeId) {
		// Anything not starting with the employee prefix, including null, is classified as a
		// department node.
		if (selectNodeId != null && selectNodeId.startsWith("E##")) {
			return EMP_NODE_PREFIX;
		}
		return DEPT_NODE_PREFIX;
	}

	/**
	 * Description: This method returns the employee / department id
	 * 
	 * @param selectNodeId
	 * @return employee / department id
	 */

	public static String getNodeID(String selectNodeId) {
		if (selectNodeId != null && selectNodeId.startsWith("E##")) {
			return getEmployeeIdByNodeId(selectNodeId);
		} else {
			return getDeptIdByNodeId(selectNodeId);
		}

	}

	/**
	 * This method returns employee Identifier
	 * 
	 * @param selectedNodeId
	 *            Node Identifier
	 * @return empID Employee Identifier
	 */

	public static String getEmployeeIdByNodeId(String selectedNodeId) {
		String empID = selectedNodeId;
		// The prefix is searched anywhere, not only at the start, and everything after its first
		// occurrence is returned. Input without the prefix, or null, is returned unchanged.
		if (selectedNodeId != null && selectedNodeId.indexOf(EMP_NODE_PREFIX) > -1) {
			empID = selectedNodeId.substring(selectedNodeId.indexOf(EMP_NODE_PREFIX) + EMP_NODE_PREFIX.length());
		}
		return empID;
	}

	/**
	 * This method gets department Identifier
	 * 
	 * @param selectedNodeId
	 *            Node Identifier
	 * @return deptID Department Identifier
	 */

	public static String getDeptIdByNodeId(String selectedNodeId) {
		String deptID = selectedNodeId;
		if (selectedNodeId != null && selectedNodeId.indexOf(DEPT_NODE_PREFIX) > -1) {
			deptID = selectedNodeId.substring(selectedNodeId.indexOf(DEPT_NODE_PREFIX) + DEPT_NODE_PREFIX.length());
		}
		return deptID;
	}

	/**
	 * This method appends an input array into a string delimited by next argument.
	 * 
	 * @param input
	 *            input array
	 * @param delimiter
	 *            delimiter to be used
	 * @return sbSel a string appended by delimiter
	 * 
	 */

	public static String getDelimitedString(String[] input, String delimiter) {
		StringBuffer sbSel = new StringBuffer(EMPTY_STRING);
		if (input != null && delimiter != null) {
			for (int indx = 0; indx < input.length; indx++) {
				// Null elements are skipped. The delimiter is added only when indx > 0, so a null
				// first element yields a leading delimiter, e.g. {null,"a","b"} with "," gives
				// ",a,b".
				if (input[indx] != null) {
					if (indx > 0) {
						sbSel.append(delimiter);
					}
					sbSel.append(input[indx].trim());
				}
			}
		}

		return sbSel.toString();
	}

	/**
	 * This method uniquely generates a filename.
	 * 
	 * @param fileExtension
	 *            extension of the file to be generated
	 * @param prefixText
	 *            text to be included in the beginning of file
	 * @param appendText
	 *            text to be included in the end of file
	 * 
	 * 
	 */
	public static String uniqueFileName(String fileExtension, String prefixText, String appendText) {

		Random seeder = new Random();
		StringBuffer fileName = new StringBuffer();

		long currentTime = System.currentTimeMillis();
		// The millis value is cast to int before masking, so this keeps the low 32 bits of the
		// time. The mask itself changes nothing.
		int timeLow = (int) currentTime & 0xffffffff;
		int randomValue = seeder.nextInt();

		// The prefix, suffix and extension are each added only when non-blank. A blank extension
		// means no trailing dot.
		if (prefixText != null && !EMPTY_STRING.equals(prefixText.trim())) {
			fileName.append(prefixText);
		}

		// Hex of the low time bits followed by hex of a random int. Both can be negative, and
		// toHexString prints them as unsigned, so there is no minus sign. Uniqueness is
		// probabilistic, not guaranteed.
		fileName.append(Integer.toHexString(timeLow));
		fileName.append(Integer.toHexString(randomValue));

		if (appendText != null && !EMPTY_STRING.equals(appendText.trim())) {
			fileName.append(appendText);
		}

		if (fileExtension != null && !EMPTY_STRING.equals(fileExtension.trim())) {
			fileName.append(DOT_STRING);
			fileName.append(fileExtension);
		}

		return fileName.toString();

	}

	/**
	 * This method gets default property
	 * 
	 * @param module_id
	 *            Name of the module
	 * @param type
	 *            Type of Module
	 * @param property_name
	 *            Name of the property
	 */
	public static String getDefaultProperty(String module_id, int type, String property_name) throws HCMCoreException {
		String propertyValue = EMPTY_STRING;
		DefaultProperty defaultProperty = null;
		CacheManager cacheManager = CacheManager.getCacheManager();

		// Cache key format is "<module> - <property>". On a cache miss the properties for the
		// module and type are read through DefaultPropertiesOperation.
		String moduleProperty = module_id + " - " + property_name;
		defaultProperty = (DefaultProperty) cacheManager.getCacheObject(moduleProperty, true, "HCM_DEFAULT_PROPERTY");

		if (defaultProperty != null) {
			return defaultProperty.getDefaultValue();
		}
		DefaultPropertiesOperation defaultPropertiesOperation = new DefaultPropertiesOperation();
		List<DefaultProperty> defaultProperties = defaultPropertiesOperation.getDefaultProperties(module_id, type);
		for (DefaultProperty defaultProp : defaultProperties) {
			// The first matching property wins. If none matches, the empty string is returned, not
			// null. property_name must be non-null.
			if (defaultProp != null && property_name.equals(defaultProp.getPropertyName())) {
				propertyValue = defaultProp.getDefaultValue();
				break;
			}
		}
		return propertyValue;
	}

	/**
	 * This method would remove Number Formatting from the input string. Example: 3,999.50 will be formatted as
	 * numeric value 3999.50
	 * 
	 * @param value
	 *            String value to be converted to Double value
	 * @return Double Numeric Value
	 * @throws HCMCoreException
	 * 
	 */
	public static Double RemoveNumberFormat(String value) throws HCMCoreException {
		// A null input yields NaN instead of an exception. Unparseable text throws
		// HCMCoreException.
		if (value == null) {
			return (new Double(Double.NaN));
		}

		String iValue = value;
		iValue = iValue.trim();
		NumberFormat numFormat = NumberFormat.getInstance();
		Double outValue = null;
		try {
			// NumberFormat.parse uses the default locale and stops at the first unparseable
			// character, so trailing text such as "12abc" yields 12.
			Number formattedValue = numFormat.parse(iValue);
			outValue = new Double(formattedValue.doubleValue());
		} catch (ParseException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmCoreUtil.RemoveNumberFormat()", e);
			throw hcmCoreEx;
		}

		return outValue;

	}

	/**
	 * This method would remove Percent Formatting from the input string. Example: 1.25% will be formatted as numeric
	 * value .0125
	 * 
	 * @param value
	 *            String value to be converted to Double value
	 * @return Double Numeric value
	 * 
	 */

	public static Double RemovePercentFormat(String value) throws HCMCoreException {
		if (value == null) {
			return (new Double(Double.NaN));
		}

		String iValue = value;
		iValue = iValue.trim();
		// The percent instance divides by 100, e.g. "1.25%" parses to 0.0125. Input without a
		// percent sign fails to parse.
		NumberFormat percentFormatter = NumberFormat.getPercentInstance();
		Double outValue = null;
		try {
			Number formattedValue = percentFormatter.parse(iValue);
			outValue = new Double(formattedValue.doubleValue());
		} catch (ParseException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmCoreUtil.RemovePercentFormat()", e);
			throw hcmCoreEx;
		}

		return outValue;
	}

	/**
	 * This method would remove Currency Formatting from the input string. Example: $1000.56 will be formatted as
	 * numeric value 1000.56
	 * 
	 * @param value
	 *            String value to be converted to Double value
	 * @return Double
	 * 
	 */
	public static Double RemoveCurrencyFormat(String value) throws HCMCoreException {
		if (value == null) {
			return (new Double(Double.NaN));
		}

		String iValue = value;
		iValue = iValue.trim();
		// The currency instance uses the default locale's currency symbol. A string with another
		// symbol, or with none, fails to parse.
		NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance();
		Double outValue = null;
		try {
			Number formattedValue = currencyFormatter.parse(iValue);
			outValue = new Double(formattedValue.doubleValue());
		} catch (ParseException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HcmCoreUtil.RemoveCurrencyFormat()", e);
			throw hcmCoreEx;
		}

		return outValue;
	}

	/**
	 * This method is used to hash the metadata collected using Metadata class
	 * 
	 * @param columnsList
	 *            ArrayList of metadata for various columns
	 * 
	 * @return Map of Maps containing the column data with columns name as an key
	 * 
	 */

	public static HashMap loadColumnMap(ArrayList columnsList) {
		HashMap<String, HashMap> resultMap = new HashMap<String, HashMap>();
		if (columnsList == null || columnsList.size() == 0) {
			return resultMap;
		}

		HashMap<String, Object> columnData = new HashMap<String, Object>();
		Iterator columns = columnsList.iterator();
		while (columns.hasNext()) {
			// Every element must be a ColMetaBean with a non-null name, or a ClassCastException or
			// NullPointerException is thrown.
			ColMetaBean colMetaBean = (ColMetaBean) columns.next();
			columnData = new HashMap<String, Object>();

			// Keys are upper-cased column names. Two columns differing only in case collide, and
			// the later one wins.
			columnData.put("NAME", colMetaBean.getName().toUpperCase());

			// An empty or blank description or label falls back to the column name.
			columnData.put("DESC", colMetaBean.getDescription() != null && !EMPTY_STRING.equals(colMetaBean.getDescription().trim()) ? colMetaBean
					.getDescription() : colMetaBean.getName());

			columnData.put("COLID", String.valueOf(colMetaBean.getId()));

			columnData.put("TYPE", String.valueOf(colMetaBean.getType()));

			columnData.put("FORMAT", colMetaBean.getFormat());

			columnData.put("STATISTICS", colMetaBean.getAvailableStatistics());
			columnData.put("LABEL", colMetaBean.getLabel() != null && !EMPTY_STRING.equals(colMetaBean.getLabel().trim()) ? colMetaBean
					.getLabel() : colMetaBean.getName());

			resultMap.put(colMetaBean.getName().toUpperCase(), columnData);

		}

		return resultMap;

	}

	/**
	 * This method would return formatted value if a format is defined for the column. This method is meant to be called
	 * the UI pages If the format is defined in metadata, format() method of FomatsUtility method will be called for the
	 * format to be applied. Otherwise default format for the column type will be applied.
	 * 
	 * @param unformattedValue
	 *            Value to be formatted
	 * 
	 * @param colMap
	 *            Map containing the column metadata
	 * 
	 * @param column
	 *            Column Name
	 * 
	 * @param locale
	 *            Locale parameter
	 * 
	 * @param columnformats
	 *            Map of Formats previously defind to prevent populating the same infof again and again for same format
	 * 
	 * @param tableName
	 *            Table name will be passed only when we want to use metadata format instead of using format passed
	 * 
	 * @return formattedValue Formatted value
	 * @throws HCMCoreException
	 * 
	 */
	public static String ApplyFormat(Object unformattedValue, Map<String, Map<String, String>> colMap, String column,
			java.util.Locale locale, Map<String, SASFormat> columnformats, String tableName) throws HCMCoreException {
		// Dispatches on the column TYPE from colMap. A null type or CHAR is treated as text, DATE
		// as a date string, and everything else as a Double. A wrong runtime type of
		// unformattedValue throws ClassCastException.
		String formattedValue = EMPTY_STRING;
		Map<String, String> columnData = colMap.get(column);
		String colFormat = columnData.get("FORMAT");
		String colType = columnData.get("TYPE");

		// tableName must be non-null and may be schema-qualified. Only the part after the first
		// dot is used for the table metadata lookup, e.g. "LIB.EMP" becomes "EMP". Without a dot
		// the whole name is kept, because indexOf returns -1 and -1 + 1 = 0.
		String dataSource = tableName;
		dataSource = dataSource.substring(dataSource.indexOf(DOT_STRING) + 1);

		Map<String, TableMetaBean> tableMetaBeanMap = DataDictionaryService.getTableMetadata(dataSource);
		// The table lookup key is upper-cased. tableMetaBean may be null, and it is only
		// dereferenced after colMetaBean.getUseFormat() has returned true.
		TableMetaBean tableMetaBean = tableMetaBeanMap.get(dataSource.toUpperCase());

		SASFormat formatInstance = null;

		if (colType == null || colType.equalsIgnoreCase("CHAR")) {

			formattedValue = (String) unformattedValue;
			// String format and not date we can format directly
			ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(tableName, column);

			// Column metadata formatting is applied only when both the column and its table have
			// useFormat set.
			if (colMetaBean != null && colMetaBean.getUseFormat() && tableMetaBean.getUseFormat()) {
				formattedValue = FormatsUtility.format(formattedValue, colMetaBean);
			}

			// If the formatter returns null, the raw value is kept so the caller never gets null
			// for a non-null input.
			if (formattedValue == null)
				formattedValue = (String) unformattedValue;

		} else {

			if (colType.equalsIgnoreCase("DATE")) {

				formattedValue = (String) unformattedValue;

				// Date or datetime data type
				ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(tableName, column);
				try {
					if (colMetaBean != null && colMetaBean.getUseFormat() && tableMetaBean.getUseFormat()) {
						formattedValue = FormatsUtility.format(formattedValue, colMetaBean);
					}
					if (formattedValue == null)
						formattedValue = (String) unformattedValue;
				} catch (Exception e) {
					Double value = null;
					try {
						formattedValue = String.valueOf(formattedValue);
					} catch (Exception ex) {
					}

					logger.debug(RB.formatString("OrgChart.UnrecognizedFormat.fmt.txt", colFormat, column,
							PersistenceConstants.SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString()));
					if (value != null) {
						formattedValue = ApplyDefaultFormat(value, colType, locale, columnformats);
					}
				}
			} else {
				// Numeric columns must arrive as Double. value.toString() is the fallback text if
				// no format applies.
				Double value = (Double) unformattedValue;
				formattedValue = value.toString();
				if (colFormat != null && !colFormat.trim().equalsIgnoreCase(EMPTY_STRING)) {
					try {
						CacheManager cacheManager = CacheManager.getCacheManager();
						// A format already present in the HCM_FORMAT cache is handled by the
						// column metadata formatter. Otherwise a SASFormat instance is resolved
						// below.
						if (cacheManager.isPresent(colFormat, "HCM_FORMAT")) {
							ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(tableName, column);
							formattedValue = FormatsUtility.format(formattedValue, colMetaBean);
						} else {

							Map<String, SASFormat> formatsMap = (HashMap<String, SASFormat>) cacheManager.getCacheObject("META_COLUMN_FORMATS",
									true, "HCM_FORMAT");
							if (formatsMap != null) {
								formatInstance = formatsMap.get(colFormat);
							}

							if (formatInstance == null) {
								// If the format is not in the shared cached map, an instance is
								// built from the format name and remembered in the per-call
								// columnformats map. That map must be mutable.
								formatInstance = SASFormat.getInstance(colFormat);
								columnformats.put(colFormat, formatInstance);
							}

							// When no SASFormat exists for the name, metadata formatting is used
							// if enabled, otherwise the type default.
							if (formatInstance == null) {

								ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(tableName, column);
								if (colMetaBean != null && colMetaBean.getUseFormat() && tableMetaBean.getUseFormat()) {
									formattedValue = FormatsUtility.format(formattedValue, colMetaBean);
								} else {
									formattedValue = ApplyDefaultFormat((Double) unformattedValue, colType, locale, columnformats);
								}
							} else {
								formattedValue = formatInstance.format(value);
							}
						}
					} catch (Exception e) {

						logger.debug(RB.formatString("OrgChart.UnrecognizedFormat.fmt.txt", colFormat, column,
								PersistenceConstants.SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString()));
						formattedValue = ApplyDefaultFormat(value, colType, locale, columnformats);
					}
				} else {
					/*
					 * No format is defined for the column, so the default format for the column type is applied
					 */
					formattedValue = ApplyDefaultFormat(value, colType, locale, columnformats);
				}
			}
		}
		return formattedValue;

	}

	/**
	 * Sub method of ApplyDefault format
	 * 
	 */
	private static String ApplyNumberFormat(Double value, String width, String decimal, java.util.Locale locale) {
		NumberFormat numFormat = NumberFormat.getInstance();
		String formattedValue = EMPTY_STRING;

		if (width == null && decimal == null) {
			// w and d are null
			formattedValue = numFormat.format(value);

		} else if (width == null && decimal != null) {
			numFormat.setMinimumFractionDigits(Integer.parseInt(decimal));
			numFormat.setMaximumFractionDigits(Integer.parseInt(decimal));
			formattedValue = numFormat.format(value);

		} else if (width != null && decimal == null) {
			// Only a width is given, so one position is reserved for the decimal point. Example:
			// width 8 allows at most 7 integer digits.
			int len = Integer.parseInt(width) - 1; // Deduct for (.) decimal
			// setMaximumIntegerDigits drops the high-order digits rather than rounding, so a value
			// wider than the width loses its leading digits.
			numFormat.setMaximumIntegerDigits(len);
			formattedValue = numFormat.format(value);
		} else { // width not null and decimal not nulll

			// Both are given, so the integer digits are the width less the decimals less one for
			// the point. Example: width 10, decimal 2 gives 7 integer digits.
			int len = Integer.parseInt(width) - Integer.parseInt(decimal) - 1;
			numFormat.setMaximumIntegerDigits(len);
			numFormat.setMinimumFractionDigits(Integer.parseInt(decimal));
			numFormat.setMaximumFractionDigits(Integer.parseInt(decimal));
			formattedValue = numFormat.format(value);
		}

		return formattedValue;

	}

	/**
	 * Sub method of ApplyDefault format
	 * 
	 */
	private static String ApplyDefaultFormat(Double value, String colType, java.util.Locale locale, Map<String, SASFormat> columnformats) {
		String formattedValue = EMPTY_STRING;

		// colType must be non-null here; a null type would throw NullPointerException.
		if (colType.equalsIgnoreCase("DATE")) {
			// Format instances are cached in the caller's columnformats map under a fixed key, so
			// repeated calls in one request reuse a single instance.
			SASFormat formatInstance = columnformats.get("DATE");
			if (formatInstance == null) {
				formatInstance = SASFormat.getInstance("DATE", 9);
				columnformats.put("DATE", formatInstance);
			}
			formattedValue = formatInstance.format(value);
		} else if (colType.equalsIgnoreCase("CURRENCY")) {
			SASFormat formatInstance = columnformats.get("DOLLAR");
			if (formatInstance == null) {
				// CURRENCY uses a DOLLAR format of width 14 with 2 decimals, cached under the key
				// "DOLLAR" rather than "CURRENCY".
				formatInstance = SASFormat.getInstance("DOLLAR", 14, 2);
				columnformats.put("DOLLAR", formatInstance);
			}
			formattedValue = formatInstance.format(value);
		} else if (colType.equalsIgnoreCase("PERCENT")) {
			// Percent columns get three fixed fraction digits. The value is not multiplied by 100
			// and no percent sign is added.
			formattedValue = ApplyNumberFormat(value, null, "3", locale);
		} else if (colType.equalsIgnoreCase("NUM")) {
			// NUM columns get two fixed fraction digits. Any other type than DATE, CURRENCY,
			// PERCENT or NUM falls through to an empty string.
			formattedValue = ApplyNumberFormat(value, null, "2", locale);
		}
		return formattedValue;
	}

	/**
	 * Test if string null or empty
	 */
	public static boolean isEmpty(String s) {
		return (null == s || 0 == s.length());
	} // isEmpty

	/**
	 * This method escapes ampersand, less than, greater than, quote and apostrophe characters.
	 * 
	 * @param s -
	 *            This str1 is the string parameter.
	 */

	public static String escape(String s) {
		if (s == null) {
			return "";
		}
		String r = s;
		// The ampersand must be replaced first. Otherwise the ampersands in the entities added by
		// later replacements would be escaped again.
		r = r.replaceAll("&", "&amp;");
		r = r.replaceAll("<", "&lt;");
		r = r.replaceAll(">", "&gt;");
		r = r.replaceAll("\"", "&quot;");
		r = r.replaceAll("\'", "&apos;");
		return r;

	}

	/**
	 * This will un escape JS.
	 * 
	 * @param s -
	 *            This str1 is the string parameter.
	 */

	public static String unescapeJS(String s) {
		StringBuffer result = new StringBuffer();

		// Splits on '%'. The text before the first '%' is copied unchanged. A part starting with u
		// or U is read as 4 hex digits, otherwise as 2, e.g. "%41" becomes "A" and "%u00e9"
		// becomes "é".
		String[] parts = s.split("%");

		boolean firstPart = true;
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (firstPart) {
				result.append(part);
				firstPart = false;
				continue;
			}
			int numStart = 0;
			int digits = 0;
			if (part.startsWith("U") || part.startsWith("u")) {
				numStart = 1;
				digits = 4;
			} else {
				numStart = 0;
				digits = 2;
			}
			// A part shorter than the expected digits throws StringIndexOutOfBoundsException,
			// which is not caught. Only a bad hex digit falls back to copying the part unchanged,
			// without its '%'.
			String numStr = part.substring(numStart, numStart + digits);
			int chrNum = 0;
			try {
				chrNum = Integer.parseInt(numStr, 16);
				result.append((char) chrNum);
				result.append(part.substring(numStart + digits));
			} catch (NumberFormatException e) {
				result.append(part);
			}
		}
		return result.toString();
	}

	public static String getDecodeId(String nodeId) {
		String decodedId = null;
		if (nodeId != null && nodeId.startsWith(HcmCoreUtil.EMP_NODE_PREFIX)) {
			decodedId = getEmployeeIdByNodeId(nodeId);
		} else {
			decodedId = getDeptIdByNodeId(nodeId);
		}
		return decodedId;
	}

	/**
	 * This API creates a filter for active employees. It used two configuration values (Employee_Status_Cd_Column
	 * and Employee_Status_Cd_Value) to determine the column name and its value.
	 * 
	 * @param datasourceName
	 * @return SQL string
	 */

	public static FilterQueryDTO filterForActiveEmployeesLastRecord(String datasourceName) throws HCMCoreException {
		boolean debugOn = logger.isDebugEnabled();

		FilterQueryDTO queryDTO = new FilterQueryDTO();
		// Defaults to EMPLOYEE_STATUS_CD = 'A' when the configuration is blank. The status
		// condition is added only if the column exists in the data dictionary for this datasource.
		String colName = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
		if (colName == null || colName.trim().equals(EMPTY_STRING)) {
			colName = "EMPLOYEE_STATUS_CD";
		}

		String colValue = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Value");
		if (colValue == null || colValue.trim().equals(EMPTY_STRING)) {
			colValue = "A";
		}

		// since we do nto want to append all kinds of spaces
		colValue = colValue.trim();
		colName = colName.trim();
		StringBuffer filterBuff = new StringBuffer();
		ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(datasourceName, colName);
		if (colMetaBean != null) {
			String quoateString = "'";
			// NUM and CURRENCY values are emitted unquoted, all other types in single quotes. The
			// configured value is inserted as is, without escaping.
			if ("NUM".equalsIgnoreCase(colMetaBean.getType()) || "CURRENCY".equalsIgnoreCase(colMetaBean.getType())) {
				quoateString = EMPTY_STRING;
			}
			filterBuff.append(colName);
			filterBuff.append(" = " + quoateString);
			filterBuff.append(colValue);
			filterBuff.append(quoateString);
			queryDTO.setEmployeeStatusColumn(colName);
		}
		Map<String, TableMetaBean> tableMetadataMap = DataDictionaryService.getTableMetadata(datasourceName);
		TableMetaBean tableMetadata = tableMetadataMap.get(datasourceName.trim().toUpperCase());

		// History tables also restrict to the last record via _lastrec = 'Y'. AND is added only
		// when the status condition was written. If neither applies, the where clause is empty.
		if (tableMetadata != null && tableMetadata.isHistory()
				&& DataDictionaryService.getColumnMetaData(datasourceName.trim().toUpperCase(), "_lastrec") != null) {
			if (colMetaBean != null) { // we appended one
				filterBuff.append(" AND ");
			}
			filterBuff.append("_lastrec").append(" = '");
			filterBuff.append("Y").append('\'');
			queryDTO.setLastrecColumn("_lastrec");
		}

		if (debugOn) {
			logger.debug("Returning for active employees:" + filterBuff);
		}

		queryDTO.setWhereClause(filterBuff.toString());
		return queryDTO;
	}

	public static String profileDateSearchValidate(String dateParam) {

		boolean debugOn = logger.isDebugEnabled();

		String[] date = new String[3];
		StringBuffer dateValue = new StringBuffer();

		// Input of 10 or more characters is read as yyyy?MM?dd with any separators, e.g.
		// "2020-01-31" becomes "20200131". Non-numeric parts throw NumberFormatException. Shorter
		// input must already be yyyyMMdd.
		if (dateParam.length() >= 10) {
			date = new String[3];
			date[0] = dateParam.substring(0, 4);
			date[1] = dateParam.substring(5, 7);
			date[2] = dateParam.substring(8, 10);
			for (int j = 0; j < date.length; j++) {
				Integer.parseInt(date[j]);

			}
			dateValue.append(date[0]).append(date[1]).append(date[2]);
		} else {
			dateValue.append(dateParam);
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

			Date testDate = null;
			testDate = sdf.parse(dateValue.toString());
			// Formatting the parsed date back and comparing rejects values that a lenient parse
			// would roll over, such as month 13 or day 32.
			if (!sdf.format(testDate).equals(dateValue.toString())) {
				if (debugOn) {
					logger.error("The date provided is in an invalid date format - profileDateSearchValidate()");
				}
				throw new NumberFormatException("The date provided is invalid.");
			}

		} catch (ParseException e) {
			if (debugOn) {
				logger.error("The date provided is in an invalid date format - profileDateSearchValidate()");
			}
			throw new NumberFormatException("The date provided is in an invalid date format");
		} catch (RuntimeException e) {
			if (debugOn) {
				logger.error("The date provided is in an invalid date format - profileDateSearchValidate()");
			}
			throw new NumberFormatException("The date provided is in an invalid date format");
		}

		return dateValue.toString();
	}

	@SuppressWarnings("unchecked")
	// cachemanager
	public static String getDefaultProfile() {

		String employeeProfileId = null;
		CacheManager cacheManager = CacheManager.getCacheManager();

		if (cacheManager != null) {
			List<EmployeeProfile> cachedEmployeeProfileList = (List<EmployeeProfile>) cacheManager.getCacheObject("EmployeProfileList",
					true, "HCM_EMPLOYEE_PROFILE");
			if (cachedEmployeeProfileList != null) {
				// If no profile is marked default, the last profile in the list is returned. If
				// the list is missing or empty, null is returned.
				for (EmployeeProfile employeeProfile : cachedEmployeeProfileList) {

					employeeProfileId = employeeProfile.getProfileId();
					if (employeeProfile.getIsDefault() == 1) {
						employeeProfileId = employeeProfile.getProfileId();
						break;
					}
				}
			}
		}
		logger.debug("getDefaultProfile.getProfileId() =" + employeeProfileId);
		return employeeProfileId;
	}

	@SuppressWarnings("unchecked")
	// cachemanager
	public static String getFirstProfile() {

		String employeeProfileId = null;
		CacheManager cacheManager = CacheManager.getCacheManager();

		if (cacheManager != null) {
			List<EmployeeProfile> cachedEmployeeProfileList = (List<EmployeeProfile>) cacheManager.getCacheObject("EmployeProfileList",
					true, "HCM_EMPLOYEE_PROFILE");

			if (cachedEmployeeProfileList != null && cachedEmployeeProfileList.size() > 0) {

				employeeProfileId = (cachedEmployeeProfileList.get(0)).getProfileId();
			}
		}
		logger.debug("getFirstProfile.getProfileId() =" + employeeProfileId);
		return employeeProfileId;
	}

	public static StringBuilder applyStartStyle(int[] displayBitArr) {

		StringBuilder startStyle = new StringBuilder();
		int len;
		int[] styleBitArr = new int[3];
		if (displayBitArr != null) {
			len = displayBitArr.length;
			int j = 0;
			// Shorter bit arrays are right-aligned into three slots (bold, italic, parentheses),
			// e.g. {1,0} becomes {0,1,0}. More than three bits overflow the array.
			if (len < 3) {
				for (j = 0; j < 3 - len; j++) {
					styleBitArr[j] = 0;
				}
			}
			for (int i = 0; i < len; i++) {
				styleBitArr[j] = displayBitArr[i];
				j++;
			}
			if (styleBitArr[0] == 1) {
				startStyle.append("<b>");
			}
			if (styleBitArr[1] == 1) {
				startStyle.append("<i>");
			}
			if (styleBitArr[2] == 1) {
				startStyle.append('(');
			}
		}
		return startStyle;
	}

	public static StringBuilder applyEndStyle(int[] displayBitArr) {

		StringBuilder startStyle = new StringBuilder();
		int len;

		int[] styleBitArr = new int[3];
		if (displayBitArr != null) {
			len = displayBitArr.length;
			int j = 0;
			if (len < 3) {
				for (j = 0; j < 3 - len; j++) {
					styleBitArr[j] = 0;
				}
			}

			for (int i = 0; i < len; i++) {
				styleBitArr[j] = displayBitArr[i];
				j++;
			}
			if (styleBitArr[0] == 1) {
				startStyle.append("</b>");
			}
			if (styleBitArr[1] == 1) {
				startStyle.append("</i>");
			}
			if (styleBitArr[2] == 1) {
				startStyle.append(')');
			}
		}
		return startStyle;
	}

	public static int[] getDisplayBitValue(int checkBoxValue) {

		// Binary digits most significant first, e.g. 5 gives {1,0,1}, meaning bold and
		// parentheses. A negative input gives 32 digits.
		String displayBitValue = Integer.toBinaryString(checkBoxValue);
		int len = displayBitValue.length();
		int[] displayBitArr = new int[len];

		for (int i = 0; i < len; i++) {
			displayBitArr[i] = Integer.parseInt(displayBitValue.substring(i, i + 1));
		}
		return displayBitArr;
	}

	public static LoggerInterface getLogger(Class contextClass) {
		return getLogger(contextClass.getName());

	}

	public static LoggerInterface getDefaultLogger(Class contextClass) {
		return getDefaultLogger(contextClass.getName());
	}

	public static LoggerInterface getDefaultLogger(String loggingContext) {
		return new HcmLogger(loggingContext);
	}

	public static LoggerInterface getLogger(String loggingContext) {

		// Uses the logging service when configured, otherwise an HcmLogger,
		// and sets the priority from the configured logging level

		LoggerInterface logger = null;
		// The default HcmLogger is kept if configuration or service lookup fails. Exceptions are
		// only printed, since logging itself may not be ready.
		logger = new HcmLogger(loggingContext);
		try {
			// This sets the shared static loggingLevel as a side effect, which reconfigureLoggers
			// reads later.
			loggingLevel = ConfigurationUtility.getPropertyValue("HCMLoggingLevel");

			String useServiceLogger = ConfigurationUtility.getPropertyValue("UseWIPLoggerImplementation");

			if (null == useServiceLogger || useServiceLogger.length() == 0 || !"true".equalsIgnoreCase(useServiceLogger)) {
				logger = new HcmLogger(loggingContext);
			} else {
				LoggingServiceInterface loggingService = (LoggingServiceInterface) DiscoveryService.defaultInstance().findService(
						new ServiceTemplate(new Class[] { LoggingServiceInterface.class }));

				logger = loggingService.getLogger(loggingContext);

			}

			// An unknown or empty level leaves the logger priority unchanged.
			if ("DEBUG".equalsIgnoreCase(loggingLevel)) {
				logger.setPriority(10000);
			} else if ("ERROR".equalsIgnoreCase(loggingLevel)) {
				logger.setPriority(40000);
			} else if ("FATAL".equalsIgnoreCase(loggingLevel)) {
				logger.setPriority(50000);
			} else if ("INFO".equalsIgnoreCase(loggingLevel)) {
				logger.setPriority(20000);
			} else if ("WARN".equalsIgnoreCase(loggingLevel)) {
				logger.setPriority(30000);
			}
		} catch (InitializationException ex) {
			ex.printStackTrace();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		} catch (ServiceException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return logger;
	}

	public static void reconfigureLoggers(ServletContext servletContext) {
		HcmLogger logger = new HcmLogger(className);

		if (logger.isDebugEnabled()) {
			logger.debug("SOP: loggingLevel in HcmCoreUtil.reconfigureLoggers = " + loggingLevel);
		}

		// With a level configured, Log4j is initialized before the loggers are reconfigured.
		// Otherwise the reconfigure runs first and the Log4j initialization after it.
		if (null != loggingLevel && loggingLevel.trim().length() > 0) {
			LoggingController.initializeLog4j(servletContext);
			if (logger.isDebugEnabled()) {
				logger.debug("Log4j got initialized first");
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Calling logger.reconfigureAll with level = " + loggingLevel);
			}

			logger.reconfigureAll(loggingLevel);

		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("First Calling logger.reconfigureAll with level = " + loggingLevel);
			}

			logger.reconfigureAll(loggingLevel);
			LoggingController.initializeLog4j(servletContext);

			if (logger.isDebugEnabled()) {
				logger.debug("Log4j got initialized");
			}
		}
	}

	private static List<List<String>> getListFromResultSet(ResultSet resultSet, int columnCount) throws SQLException {

		List<List<String>> rowDataList = new ArrayList<List<String>>();

		while (resultSet.next()) {
			List<String> rowList = new ArrayList<String>();

			// JDBC columns are 1-based. columnCount must not exceed the columns in the result.
			for (int i = 1; i <= columnCount; i++) {
				rowList.add(resultSet.getString(i));
			}
			rowDataList.add(rowList);
		}
		return rowDataList;
	}

	/**
	 * This method executes the query and returns List of List of String containing the query.
	 * 
	 * @param query
	 *            to be executed
	 * @param securityDTO
	 *            securityDTO object
	 * @param columnCount
	 *            columns count
	 * @throws HCMCoreException
	 * @throws SQLException
	 */
	public static List<List<String>> getRowDataList(String query, SecurityDTO securityDTO, int columnCount) throws SQLException, HCMCoreException {
		ConnectionFactory connectionFactory = ConnectionFactoryImpl.getInstance();
		SecureConnection secureConnection = connectionFactory.getSecureConnection();
		List<List<String>> rowDataList;
		try {
			ResultSet resultSet = secureConnection.executeSecure(query, securityDTO);
			rowDataList = getListFromResultSet(resultSet, columnCount);
		} finally {
			// The connection is closed whether the query succeeds or fails.
			secureConnection.close();
		}

		return rowDataList;
	}

	/**
	 * This method retrieves last visited node
	 * 
	 * @param userId
	 *            unique user id
	 * @param docId
	 *            document id
	 * @throws HCMCoreException
	 */
	public static String getLastVisitedNode(String userId, String docId) throws HCMCoreException {

		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		UserModuleSettingDTO userModuleSetting = userModuleSettingsOp.getUserSetting(userId, docId, HcmCoreUtil.HCM_MODULE_EEP,
				"LAST_VISITED_NODE");
		return ((userModuleSetting != null) ? userModuleSetting.getPropertyValue() : null);
	}

	/**
	 * This method stores last visited node in table.
	 * 
	 * @param userId
	 *            unique user id
	 * @param lastVisitedNode
	 *            last visited node
	 * @param docId
	 *            document id
	 * @throws HCMCoreException
	 */
	public static void saveLastVisitedNode(String userId, String lastVisitedNode, String docId) throws HCMCoreException {
		saveLastVisitedProperty(userId, HcmCoreUtil.HCM_MODULE_EEP, docId, "LAST_VISITED_NODE", "LAST VISITED NODE",
				lastVisitedNode, false);
	}

	/**
	 * This method updates last visited node in table.
	 * 
	 * @param userId
	 *            unique user id
	 * @param docId
	 *            document id
	 * @param lastVisitedNode
	 *            last visited node
	 * @throws HCMCoreException
	 */

	public static void updateLastVisitedNode(String userId, String docId, String lastVisitedNode) throws HCMCoreException {
		saveLastVisitedProperty(userId, HcmCoreUtil.HCM_MODULE_EEP, docId, "LAST_VISITED_NODE", "LAST VISITED NODE",
				lastVisitedNode, true);
	}

	/**
	 * This method is used to determine whether node retrieved is of employee type
	 * 
	 * @param selectNodeId
	 *            Node Identifier
	 * @return boolean
	 */

	public static boolean isEmployeeNode(String selectNodeId) {
		// This is the reverse default of getNodeType: only an explicit department prefix is
		// non-employee, so null and unprefixed ids count as employee nodes.
		if (selectNodeId != null && selectNodeId.startsWith("D##")) {
			return false;
		}
		return true;
	}

	/**
	 * This method retrieves last visited Hierarchy node
	 * 
	 * @param userId
	 *            unique user id
	 * @param docId
	 *            document id
	 * @throws HCMCoreException
	 */
	public static String getLastVisitedHierarchy(String userId, String docId) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		UserModuleSettingDTO userModuleSetting = userModuleSettingsOp.getUserSetting(userId, docId, HcmCoreUtil.HCM_MODULE_EEP,
				"LAST_VISITED_HIERARCHY");
		return ((userModuleSetting != null) ? userModuleSetting.getPropertyValue() : null);
	}

	/**
	 * This method stores last visited Hierarchy node in table.
	 * 
	 * @param userId
	 *            unique user id
	 * @param lastVisitedNode
	 *            last visited node
	 * @param docId
	 *            document id
	 * @throws HCMCoreException
	 */
	public static void saveLastVisitedHierarchy(String userId, String lastVisitedNode, String docId) throws HCMCoreException {
		saveLastVisitedProperty(userId, HcmCoreUtil.HCM_MODULE_EEP, docId, "LAST_VISITED_HIERARCHY", "LAST VISITED HIERARCHY",
				lastVisitedNode, false);
	}

	/**
	 * This method updates last visited Hierarchy node in table.
	 * 
	 * @param userId
	 *            unique user id
	 * @param docId
	 *            document id
	 * @param lastVisitedNode
	 *            last visited node
	 * @throws HCMCoreException
	 */

	public static void updateLastVisitedHierarchy(String userId, String docId, String lastVisitedNode) throws HCMCoreException {
		saveLastVisitedProperty(userId, HcmCoreUtil.HCM_MODULE_EEP, docId, "LAST_VISITED_HIERARCHY", "LAST VISITED HIERARCHY",
				lastVisitedNode, true);
	}

	private static void saveLastVisitedProperty(String userId, String moduleType, String docId, String propertyName, String propertyDescription,
			String propertyValue, boolean isExists) throws HCMCoreException {
		UserModuleSettingDTO userModuleSettings = new UserModuleSettingDTO();
		userModuleSettings.setUserID(userId);
		userModuleSettings.setDocId(docId);
		userModuleSettings.setModule(moduleType);
		userModuleSettings.setPropertyName(propertyName);
		userModuleSettings.setPropertyValue(propertyValue);
		userModuleSettings.setDescription(propertyDescription);
		userModuleSettings.setStoredInDb(isExists);
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		userModuleSettingsOp.store(userModuleSettings);
	}

	/**
	 * This utility method returns default hierarchy. If the default hierarchy code is not among the given keys, the
	 * first key is returned.
	 * 
	 * @param hierarchyKeys
	 *            available hierarchy codes
	 * 
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException
	 */
	public static String getDefaultHierarchy(String[] hierarchyKeys) throws HCMCoreException, HCMConfigurationException {
		HierarchyDTO hierDTO = HierarchyService.getDefaultHierarchy();
		String defaultHierarchyCode = hierDTO.getHierarchyCode();
		int j = 0;
		// hierarchyKeys must be non-empty. When the default code is absent, the first key is used,
		// and an empty array throws ArrayIndexOutOfBoundsException.
		for (j = 0; j < hierarchyKeys.length; j++) {
			if (defaultHierarchyCode.equals(hierarchyKeys[j]))
				break;
		}
		if (j == hierarchyKeys.length)
			defaultHierarchyCode = hierarchyKeys[0];

		return defaultHierarchyCode;
	}

	/*
	 * This method returns the last visited node id of an employee/manager on the orchart
	 * 
	 * @param userId
	 * 
	 * @param docId
	 * 
	 * @throws HCMCoreException
	 */
	public static String getOrgLastExpandedNode(String userId, String docId) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();

		List<UserModuleSettingDTO> userModuleSettingList = userModuleSettingsOp.getUserSettingsForDocument(userId, docId,
				"ORG_LAST_EXPANDED_NODE", "Org");
		String lastVisitedNode = "";
		Iterator iterator = userModuleSettingList.iterator();
		if (iterator.hasNext()) {
			UserModuleSettingDTO userModuleSetting = (UserModuleSettingDTO) iterator.next();
			lastVisitedNode = ((userModuleSetting != null) ? userModuleSetting.getPropertyValue() : "");
		}
		return lastVisitedNode;
	}

	/**
	 * This method saves the last visited node in the org chart
	 * 
	 * @param userId
	 * @param orgId
	 * @param lastExpandedNode
	 * @throws HCMCoreException
	 */
	public static void saveOrgLastExpandedNode(String userId, String orgId, String lastExpandedNode) throws HCMCoreException {

		// getOrgLastExpandedNode returns "" rather than null, so this branch always stores as an
		// existing row.
		if (getOrgLastExpandedNode(userId, orgId) != null) {
			saveLastVisitedProperty(userId, "Org", orgId, "ORG_LAST_EXPANDED_NODE",
					"LAST EXPANDED NODE IN ORGCHART", lastExpandedNode, true);
		} else {
			saveLastVisitedProperty(userId, "Org", orgId, "ORG_LAST_EXPANDED_NODE",
					"LAST EXPANDED NODE IN ORGCHART", lastExpandedNode, false);
		}

	}

	public static String getLineSeparator() {
		return System.getProperty("line.separator");
	}

	/**
	 * This method populates HCMCacheDTO.
	 * 
	 * @param dto
	 * @throws HCMCoreException
	 */
	public static HCMCacheDTO populateHCMCacheDTO(SecurityDTO dto) throws HCMCoreException {

		RLSFilter rlsFilter = new RLSFilter();
		List<String> authorizedTableList = rlsFilter.getAuthorizedTables(dto);
		HCMCacheDTO hcmCacheDTO = new HCMCacheDTO();
		hcmCacheDTO.setAuthorizedTablesList(authorizedTableList);
		return hcmCacheDTO;
	}

	public static String getColumnLabelForTableName(String tableName, String columnName) throws HCMCoreException {
		List<HcmMetaTable> hcmMetatTable = new HcmMetaTableOperation().getTableIdForTable(tableName);
		// The first table id match is used. An unknown table throws IndexOutOfBoundsException.
		String tableId = hcmMetatTable.get(0).getId() + "";
		return new HcmMetaColumnOperation().getMetaColumnForTableId(columnName, tableId).getColumnLabel();
	}

	/**
	 * This method returns HCM Documents for Type passed as parameter (eg: SQL Report)
	 * 
	 * @return
	 */
	public static List<MetadataInterface> getHCMDocuments(SecurityDTO securityDTO, String type) {

		List<MetadataInterface> hcmObjects = new ArrayList<MetadataInterface>();
		try {
			Filter filter = new Filter("PublicType", 0, type);
			UserContextInterface user = securityDTO.getSci().getUserContext();
			hcmObjects = securityDTO.getInfoService().search(user, filter);
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HcmCoreUtil.getHCMDocuments()", e);
			logger.error(hcmCoreEx);
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HcmCoreUtil.getHCMDocuments()", e);
			logger.error(hcmCoreEx);
		}
		return hcmObjects;
	}

	/**
	 * This method returns List of HCMModule Authorized Infomaps which have Read permission
	 * 
	 * @return Map<String, HcmSASInfoMaps>
	 * @throws HCMCoreException
	 */
	public static Map<String, HcmSASInfoMaps> getAuthorizedInfoMaps(SecurityDTO securityDTO) throws HCMCoreException {
		Map<String, HcmSASInfoMaps> authorizedInfoMaps = new HashMap<String, HcmSASInfoMaps>();

		List<PermissionVO> permittedInfoMapList = new ArrayList<PermissionVO>();
		try {
			// Failures are logged and treated as no permitted maps, so the result is then empty
			// rather than an error.
			permittedInfoMapList = getAuthorizedDocWithPermissionType(securityDTO, "InformationMap.Relational",
					"Read");
		} catch (Exception e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"Excpetion while getting authorized Infomaps @HcmCoreUtil.getAuthorizedInfoMaps()", e);
			logger.error("Excpetion while getting authorized Infomaps @HcmCoreUtil.getAuthorizedInfoMaps()", hcmCoreEx);
		}

		List<HcmSASInfoMaps> hcmInfoMapList = new HcmSASInfoMapOperation().getInfoMapsList("0");
		if (hcmInfoMapList != null) {
			for (PermissionVO infoMapDocument : permittedInfoMapList) {
				String infoMapID = infoMapDocument.getDocumentIdentifier();
				for (HcmSASInfoMaps hcmSASInfoMap : hcmInfoMapList) {
					// Keyed by the info map id as a string. Only maps that are both permitted and
					// registered are included.
					if (infoMapID.equals(hcmSASInfoMap.getMetadataId())) {
						authorizedInfoMaps.put(new Integer(hcmSASInfoMap.getInfoMapId()).toString(), hcmSASInfoMap);
					}
				}
			}
		}
		return authorizedInfoMaps;
	}

	public static List<PermissionVO> getAuthorizedDocWithPermissionType(SecurityDTO securityDTO, String documentType, String permissionType)
			throws Exception {

		List<MetadataInterface> documentList = getHCMDocuments(securityDTO, documentType);

		List<PermissionVO> documentNameList = new ArrayList<PermissionVO>();
		List<PermissionTypeVO> permissionTypeVOList;

		List<PermissionVO> documnetPermissionList = getAuthorizedDocPermissions(securityDTO, documentList);

		for (PermissionVO permissionVO : documnetPermissionList) {
			permissionTypeVOList = permissionVO.getPermissionTypeList();
			for (PermissionTypeVO permissionTypeVO : permissionTypeVOList) {
				if (permissionTypeVO.getPermissionType().equals(permissionType) && permissionTypeVO.isPermitted()) {
					documentNameList.add(permissionVO);
					break;
				}
			}
		}
		return documentNameList;
	}

	@SuppressWarnings("unchecked")
	public static List<PermissionVO> getAuthorizedDocPermissions(SecurityDTO securityDTO, List<MetadataInterface> documentList) throws Exception {

		List<IdentityDTO> identityDTOList;
		List<IdentityDTO> interestedIdentityDTO = new ArrayList<IdentityDTO>();

		identityDTOList = IdentityHelper.getIdentities(securityDTO.getSci(), securityDTO.getUserName(), true, false, false);

		if (identityDTOList != null) {
			for (IdentityDTO identityDTO : identityDTOList) {
				// Only the identity whose name equals the user name is used, so group identities
				// are not considered.
				if (identityDTO.getName().equals(securityDTO.getUserName())) {
					interestedIdentityDTO.add(identityDTO);
					break;
				}
			}
		}

		List<PermissionVO> authorizedDocumentList = new ArrayList<PermissionVO>();
		DocumentAccessControl accessControl = new DocumentAccessControl();
		for (MetadataInterface document : documentList) {

			PermissionsViewTO permissionsViewTO = accessControl.getPermissionForIdentity(document, interestedIdentityDTO, securityDTO.getSci());
			Set<PermissionDTO> permissions = null;
			Set<PermissionDTO> inheritedpermissions = null;
			if (interestedIdentityDTO.size() > 0 && permissionsViewTO != null) {
				permissions = permissionsViewTO.getPermissions(interestedIdentityDTO.get(0));
				inheritedpermissions = permissionsViewTO.getInheritedPermissions(interestedIdentityDTO.get(0));
			}
			// Direct and inherited permissions give separate PermissionVO entries, so one document
			// can appear twice.
			if (permissions != null) {
				List<PermissionTypeVO> permissionTypeList = new ArrayList<PermissionTypeVO>();

				for (PermissionDTO permissionDTO : permissions) {
					PermissionTypeVO permissionTypeVO = new PermissionTypeVO();
					permissionTypeVO.setPermissionType(permissionDTO.getAction());
					permissionTypeVO.setPermitted(permissionDTO.isGranted());
					permissionTypeVO.setInherited(permissionDTO.isInherited());
					permissionTypeList.add(permissionTypeVO);
				}
				PermissionVO permissionVO = new PermissionVO();
				permissionVO.setDocumentId(document.getGUID());
				permissionVO.setDocumentName(document.getName());
				permissionVO.setDocumentIdentifier(document.getIdentifier());
				permissionVO.setPermissionTypeList(permissionTypeList);
				authorizedDocumentList.add(permissionVO);
			}

			if (inheritedpermissions != null) {
				List<PermissionTypeVO> permissionTypeList = new ArrayList<PermissionTypeVO>();

				for (PermissionDTO permissionDTO : inheritedpermissions) {
					PermissionTypeVO permissionTypeVO = new PermissionTypeVO();
					permissionTypeVO.setPermissionType(permissionDTO.getAction());
					permissionTypeVO.setPermitted(permissionDTO.isGranted());
					permissionTypeVO.setInherited(permissionDTO.isInherited());
					permissionTypeList.add(permissionTypeVO);
				}

				PermissionVO permissionVO = new PermissionVO();
				permissionVO.setDocumentId(document.getGUID());
				permissionVO.setDocumentName(document.getName());
				permissionVO.setDocumentIdentifier(document.getIdentifier());
				permissionVO.setPermissionTypeList(permissionTypeList);

				authorizedDocumentList.add(permissionVO);
			}
		} // outer most for loop

		return authorizedDocumentList;

	}

	/**
	 * This method returns HCM Documents for name passed as parameter
	 * 
	 * @return
	 */
	public static List<Object> getHCMDocumentsByName(SessionContextInterface sci, InformationServiceInterface infoService, String name) {

		List<Object> hcmObjects = new ArrayList<Object>();
		try {
			Filter filter = new Filter("Name", 0, name);
			UserContextInterface user = sci.getUserContext();
			hcmObjects = infoService.search(user, filter);
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HcmCoreUtil.getHCMDocuments()", e);
			logger.error(hcmCoreEx);
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HcmCoreUtil.getHCMDocuments()", e);
			logger.error(hcmCoreEx);
		}
		return hcmObjects;
	}

	/**
	 * This method returns HCM Documents for URI passed as parameter (eg: MyReportService)
	 * 
	 * @return List
	 */
	public static List<MetadataInterface> getHCMDocumentsByURI(SessionContextInterface sci, InformationServiceInterface infoService, String uri) {

		List<MetadataInterface> hcmObjects = null;
		try {
			Filter filter = new Filter("URI", 0, uri);
			UserContextInterface user = sci.getUserContext();
			hcmObjects = infoService.search(user, filter);
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @HcmCoreUtil.getHCMDocuments()", e);
			logger.error(hcmCoreEx);
		} catch (ServiceException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @HcmCoreUtil.getHCMDocuments()", e);
			logger.error(hcmCoreEx);
		}
		return hcmObjects;
	}

	public static EMailConfigurationDTO getEMailConfiguration() {

		EMailConfigurationDTO emailConfiguration = new EMailConfigurationDTO();

		String strUserEMailWebClient = ConfigurationUtility.getPropertyValue("UseEmailWebClient");

		if ("true".equals(strUserEMailWebClient)) {
			emailConfiguration.setUserEMailWebClient(true);
		} else {
			emailConfiguration.setUserEMailWebClient(false);
		}
		emailConfiguration.setEmail_Template_Type(ConfigurationUtility.getPropertyValue("EMail_Template_Type"));
		/*
		 * SMTP properties
		 */
		emailConfiguration.setSmtp_host(ConfigurationUtility.getPropertyValue("SMTP_HOST"));
		emailConfiguration.setSmtp_port(ConfigurationUtility.getPropertyValue("SMTP_PORT"));
		return emailConfiguration;
	}

	public static boolean updateUserModuleSettingsKeyAndLink(String docId, String userId, String moduleType, String propertyName, String profileId)
			throws HCMCoreException {
		boolean isUpdated = false;
		ProfileOperation profOperation = new ProfileOperation();
		Profile profile = profOperation.getProfile(profileId);
		AttributeModel attrKey = profile.getKeyAttr();
		AttributeModel attrLink = profile.getLinkAttr();
		String keyName = attrKey.getName();
		String linkName = attrLink.getName();
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		List<UserModuleSettingDTO> userModuleSettingList = userModuleSettingsOp.getUserSettingsForDocument(userId, docId, propertyName, moduleType);
		String propertyValue = "";
		boolean keyAttrPresent = false;
		boolean linkAttrPresent = false;
		for (UserModuleSettingDTO userModuleSetting : userModuleSettingList) {
			propertyValue = userModuleSetting.getPropertyValue();
			// Each setting value is compared case-insensitively. Key and link are added as new
			// rows only when some settings already exist.
			if (propertyValue.equalsIgnoreCase(keyName))
				keyAttrPresent = true;
			if (propertyValue.equalsIgnoreCase(linkName))
				linkAttrPresent = true;
		}

		if (userModuleSettingList.size() > 0) {

			if (!keyAttrPresent) {
				saveLastVisitedProperty(userId, moduleType, docId, propertyName, "", keyName, false);
				isUpdated = true;
			}

			if (!linkAttrPresent) {
				saveLastVisitedProperty(userId, moduleType, docId, propertyName, "", linkName, false);
				isUpdated = true;
			}

		}
		return isUpdated;

	}

	/**
	 * This method deletes any existing entry in the table using delete method for implementing singleton pattern for
	 * isLastVisited
	 * 
	 * @param userId
	 * @param docId
	 * @throws HCMCoreException
	 */
	public static void updateIsLastVisited(String userId, String docId) throws HCMCoreException {

		// The old ISLASTVISITED rows for the user are deleted before the new one is inserted, so
		// one remains per user.
		deleteIsLastVisited(userId);
		saveIsLastVisited(userId, docId);

	}

	/**
	 * Delete API which deletes the previous isLastvisited value for the current user from the database
	 * 
	 * @param userId
	 * @throws HCMCoreException
	 */
	private static void deleteIsLastVisited(String userId) throws HCMCoreException {
		UserModuleSettingDTO userModuleSettings = new UserModuleSettingDTO();
		userModuleSettings.setUserID(userId);
		userModuleSettings.setModule(HcmCoreUtil.HCM_MODULE_EEP);
		userModuleSettings.setPropertyName("ISLASTVISITED");
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		userModuleSettingsOp.deleteProperty(userModuleSettings);
	}

	/**
	 * Store API which adds a value, one at a time, for entry for the user in the database against isLastvisited
	 * 
	 * @param userId
	 * @param docId
	 * @throws HCMCoreException
	 */
	public static void saveIsLastVisited(String userId, String docId) throws HCMCoreException {
		saveLastVisitedProperty(userId, HcmCoreUtil.HCM_MODULE_EEP, docId, "ISLASTVISITED", "", "1", false);
	}

	/**
	 * This method checks is there is any entry in the userModuleSettings in the database before we update or insert for
	 * isLastVisited kindof perspective object
	 * 
	 * @param userId
	 * @return
	 * @throws HCMCoreException
	 */
	public static boolean isLastVisitedExists(String userId) throws HCMCoreException {

		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		List<UserModuleSettingDTO> arrList = userModuleSettingsOp.getUserSettingsForIsLastVisited(userId, HcmCoreUtil.HCM_MODULE_EEP,
				"ISLASTVISITED");

		if (arrList.size() > 0) {
			return true;
		}
		return false;
	}

	public static String replace(String target, String from, String to) {
		// nothing to replace when "from" does not occur
		int start = target.indexOf(from);
		if (start == -1)
			return target;

		int lf = from.length();

		char[] targetChars = target.toCharArray();

		StringBuffer buffer = new StringBuffer();

		int copyFrom = 0;
		while (start != -1) {
			buffer.append(targetChars, copyFrom, start - copyFrom);
			buffer.append(to);
			// The search resumes after the replaced match, so overlapping or reinserted
			// occurrences are not replaced again. from must be non-empty, otherwise the loop never
			// ends.
			copyFrom = start + lf;
			start = target.indexOf(from, copyFrom);
		}
		buffer.append(targetChars, copyFrom, targetChars.length - copyFrom);

		return buffer.toString();
	}

	public static Map<String, Boolean> checkLinkAndKeyAttribute(ProfileDocumentMetadataModel profileDocumentMetadataModel) {
		ProfileAttributeModel[] attributeTModel = profileDocumentMetadataModel.getSummaryTableAttributes();
		AttributeModel keyAttr = profileDocumentMetadataModel.getKeyAttribute();
		AttributeModel linkAttr = profileDocumentMetadataModel.getLinkAttribute();
		Boolean isKeyAttrExist = Boolean.FALSE;
		Boolean isLinkAttrExist = Boolean.FALSE;

		// Comparison is case-insensitive and stops early once both key and link attributes are
		// found.
		for (int i = 0; i < attributeTModel.length; i++) {
			if (keyAttr.getName().equalsIgnoreCase(attributeTModel[i].getName())) {
				logger.debug("Key attribute is found");
				isKeyAttrExist = Boolean.TRUE;
			}
			if (linkAttr.getName().equalsIgnoreCase(attributeTModel[i].getName())) {
				logger.debug("Link attribute is found");
				isLinkAttrExist = Boolean.TRUE;
			}
			if (isKeyAttrExist && isLinkAttrExist) {
				break;
			}
		}

		Map<String, Boolean> linkKeyAttrCheckMap = new HashMap<String, Boolean>();
		linkKeyAttrCheckMap.put("keyAttr", isKeyAttrExist);
		linkKeyAttrCheckMap.put("linkAttr", isLinkAttrExist);

		return linkKeyAttrCheckMap;
	}

	/*
	 * This method removes leading and trailing spaces in String
	 */

	public static String removeLeadingAndTrailingSpaces(String strWithSpaces) {
		String withoutLeadingAndTrailingSpaces = strWithSpaces;
		if (strWithSpaces != null) {
			// Trimming, reversing and trimming again gives the same result as a single trim.
			StringBuilder reverseStringBuilder = new StringBuilder(strWithSpaces.trim()).reverse();
			StringBuilder withoutLeadingAndTrailingSpacesBuilder = new StringBuilder(reverseStringBuilder.toString().trim()).reverse();
			withoutLeadingAndTrailingSpaces = withoutLeadingAndTrailingSpacesBuilder.toString();
		}
		return withoutLeadingAndTrailingSpaces;
	}

}
