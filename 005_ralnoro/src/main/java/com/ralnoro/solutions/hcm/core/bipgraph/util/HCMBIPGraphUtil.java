/*
 * Static helpers that turn graph variable specifications into SQL fragments, labelled variable
 * arrays and tree-node settings. Response and category strings are split on ";;" into tokens of
 * the form "column" or "column::STAT", and each token becomes an HCMBIPVariable labelled from a
 * column metadata map. Columns missing from that map are marked unauthorized. Later,
 * validateColumnAuthorization walks the model's category, response, subgroup, horizontal and
 * vertical arrays, relabels unauthorized variables from the data dictionary and stores one
 * localized message per variable on the model. The query helpers build SELECT lists and append an
 * HCM_UNIQ_ID IN filter to a caller-owned query buffer.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.StyleInfo;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.caching.common.CacheConstants;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HCMBIPGraphUtil {

	/**
	 * Shared class logger, used for debug output of built column lists and for error output when a
	 * category token carries statistics.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPGraphUtil.class);

	/**
	 * Appends the WHERE Clause to the Select query passed
	 *
	 * @param id_list
	 * @param response_data_query
	 */
	public static void appendSeachQuery(int[] id_list, StringBuilder response_data_query) {
		// Holds the IN clause, which is built for any non-null array but appended only when the
		// array has at least one id.
		StringBuilder whereBuff = new StringBuilder();

		// A null array leaves the query unchanged, so no filter is applied at all; an empty array
		// instead blocks every row.
		if (id_list != null) {

			StringBuilder sb = new StringBuilder();
			// Joins the ids with commas, so {3,7,9} becomes "3,7,9".
			for (int i = 0; i < id_list.length; i++) {
				if (i != 0) {
					sb.append(',');
				}
				sb.append(id_list[i]);
			}
			whereBuff.append(' ').append("HCM_UNIQ_ID ");
			whereBuff.append(" IN (");
			whereBuff.append(sb.toString());
			whereBuff.append(')');

			if (id_list.length > 0) {
				// The connector depends only on whether the buffer already contains " WHERE " with
				// a space on each side (case-sensitive); both inner branches append " AND ".
				// Example: "SELECT A FROM T" becomes "SELECT A FROM T WHERE  HCM_UNIQ_ID  IN
				// (3,7,9)".
				if (response_data_query.indexOf(" WHERE ") != -1) {
					if (response_data_query.indexOf(" AND ") == -1) {
						response_data_query.append(" AND ");
					} else {
						response_data_query.append(" AND ");
					}
				} else {
					response_data_query.append(" WHERE ");
				}
				response_data_query.append(whereBuff);
			}

			// An empty array still joins a clause with the same WHERE/AND choice as above.
			if (id_list.length == 0) {
				if (response_data_query.indexOf(" WHERE ") != -1) {
					if (response_data_query.indexOf(" AND ") == -1) {
						response_data_query.append(" AND ");
					} else {
						response_data_query.append(" AND ");
					}
				} else {
					response_data_query.append(" WHERE ");
				}
				// An empty id list must match no rows
				response_data_query.append("EMPLOYEE_ID != EMPLOYEE_ID");
			}
		}
	}

	/**
	 * Builds a SELECT query over the given columns of the given table
	 *
	 * @param columnList
	 * @param tablename
	 * @return
	 */
	public static StringBuilder generateQuery(List<String> columnList, String tablename) {
		// Column names are copied verbatim and comma-joined; a null list yields "SELECT   FROM "
		// followed by the table name.
		StringBuilder sb = new StringBuilder("SELECT  ");

		if (columnList != null) {
			int i = 0, count = columnList.size();
			for (i = 0; i < count; i++) {
				if (i == 0) {
					sb.append(columnList.get(i));
				} else {
					sb.append(',').append(columnList.get(i));
				}
			}
		}
		sb.append(" FROM ").append(tablename);
		return sb;
	}


	/**
	 * Prefixes each column with the table, so [A, B] with table E gives "E.A,E.B". Null entries
	 * are skipped, but the comma is attached to the entry that follows, so [null, B] yields
	 * ",E.B".
	 */
	public static StringBuilder getBIPcolumnsForQuery(List<String> columnList, String table) {
		StringBuilder sb = new StringBuilder();
		if (columnList != null) {
			int i = 0, count = columnList.size();
			String column = null;
			for (i = 0; i < count; i++) {
				column = columnList.get(i);
				if (i == 0) {
					if (column != null) {
						sb.append(table).append('.').append(column);
					}
				} else {
					if (column != null) {
						sb.append(',').append(table).append('.').append(columnList.get(i));
					}
				}
			}
		}
		if (HCMBIPGraphUtil.logger.isDebugEnabled()) {
			HCMBIPGraphUtil.logger.debug("getBIPcolumnsForQuery is " + sb);
		}
		return sb;
	}

	/**
	 * Builds the response variables from the response specification
	 *
	 * @param response
	 * @return
	 */
	public static HCMBIPVariable[] getResponseVariable(String response,
			Map<String, ColMetaBean> metaColumnBeanMap, Locale locale) {
		HCMBIPVariable[] bipVariableList = null;

		// A null response or one starting with "XXX" yields no variables; "FREQ" or "FREQ;;"
		// yields a single count variable with a null column.
		if (response == null) {
			return null;
		} else if (response.startsWith("XXX")) {
			return null;
		} else if (response.equalsIgnoreCase("FREQ")
				|| response.equalsIgnoreCase("FREQ;;")) {
			bipVariableList = new HCMBIPVariable[1];
			bipVariableList[0] = new HCMBIPVariable(null, RB.get(
					"GeographicAnalysis.field.statistics.value.COUNT.txt", locale));
			return bipVariableList;
		}
		else {
			ColMetaBean colMetaBean = null;
			// label, statistics and format are declared outside the loop and are cleared for each
			// token, so no variable inherits the previous column's values; an unauthorized
			// column gets its label later from validateColumnAuthorization.
			String label = null, column = null, columnLabel = null, statistics = null, format = null;

			// An empty string also returns null, because bipVariableList is never allocated.
			if (!"".equals(response)) {
				// Example: "SALARY::SUM;;COUNT" splits into "SALARY::SUM" and "COUNT", giving a
				// two-element array.
				String[] responseColumns = response.split(";;");

				if (responseColumns != null) {
					int indx = 0, no_of_columns = responseColumns.length;
					bipVariableList = new HCMBIPVariable[no_of_columns];

					for (indx = 0; indx < no_of_columns; indx++) {
						label = null;
						statistics = null;
						format = null;
						// A token without "::" is counted: COUNT or FREQ gives a column-less count
						// variable, and any other column gives a label such as "Salary(<COUNT
						// text>)".
						if (responseColumns[indx].indexOf("::") == -1) {
							column = responseColumns[indx];
							if (column.equalsIgnoreCase("COUNT")
									|| column.equalsIgnoreCase("FREQ")) {
								column = null;
								bipVariableList[indx] = new HCMBIPVariable(column);
								statistics = "COUNT";
								label = RB.get(
										"GeographicAnalysis.field.statistics.value.COUNT.txt",
										locale);
							} else {
								bipVariableList[indx] = new HCMBIPVariable(column);
								// metaColumnBeanMap must be non-null. A column absent from it is
								// unauthorized and keeps null label, format and statistics.
								colMetaBean = metaColumnBeanMap.get(column);
								if (colMetaBean == null) {
									bipVariableList[indx].setAuthorized(false);
								} else {
									// Falls back to the column name when the metadata label is
									// null or empty.
									columnLabel = colMetaBean.getLabel() != null
											&& !colMetaBean.getLabel().equals("") ? colMetaBean
											.getLabel() : colMetaBean.getName();
									label = columnLabel + "("
											+ RB.get("GeographicAnalysis.field.statistics.value."
													+ "COUNT" + ".txt", locale) + ")";
									statistics = "COUNT";
								}
							}
						}
						else {
							// For "SALARY::SUM", the column is SALARY and the statistic is SUM.
							// The label becomes the column label followed by the localized text
							// for key "...value.SUM.txt" in parentheses, and the format comes from
							// the metadata.
							column = responseColumns[indx].substring(0,
									responseColumns[indx].indexOf("::"));
							colMetaBean = metaColumnBeanMap.get(column);
							bipVariableList[indx] = new HCMBIPVariable(column);
							if (colMetaBean == null) {
								bipVariableList[indx].setAuthorized(false);
							} else {
								format = colMetaBean.getFormat();
								columnLabel = colMetaBean.getLabel() != null
										&& !colMetaBean.getLabel().equals("") ? colMetaBean
										.getLabel() : colMetaBean.getName();
								statistics = responseColumns[indx].substring(
										responseColumns[indx].indexOf("::") + 2,
										responseColumns[indx].length());
								label = columnLabel
										+ "("
										+ RB.get("GeographicAnalysis.field.statistics.value."
												+ statistics + ".txt", locale) + ")";
							}
						}
						// The setters run for every token, so unauthorized entries are explicitly
						// set to null here.
						bipVariableList[indx].setLabel(label);
						bipVariableList[indx].setFormat(format);
						bipVariableList[indx].setStatisticsName(statistics);
					}
				}
			}
		}
		return bipVariableList;
	}

	/**
	 * category must be non-null because startsWith is called on it directly. A blank string or an
	 * "XXX" prefix returns null.
	 */
	public static HCMBIPVariable[] getNonResponseVariable(String category,
			Map<String, ColMetaBean> metaColumnBeanMap) {
		if (category.startsWith("XXX")) {
			return null;
		} else if (category.trim().equals("")) {
			return null;
		} else {

			String label = null;
			HCMBIPVariable[] bipVariableList = null;

			ColMetaBean colMetaBean = null;
			String[] tokens = category.split(";;");
			if (tokens != null) {
				int indx = 0, no_of_columns = tokens.length;
				bipVariableList = new HCMBIPVariable[no_of_columns];
				for (indx = 0; indx < no_of_columns; indx++) {
					String column = tokens[indx];
					// indexOf must be greater than 0, so "DEPT::SUM" is trimmed to "DEPT", while a
					// token starting with "::" is kept whole.
					if (column != null && column.indexOf("::") > 0) {
						column = column.substring(0, column.indexOf("::"));
						HCMBIPGraphUtil.logger
								.error("Statistics format found in category variable, so removing the statistics");
					}
					bipVariableList[indx] = new HCMBIPVariable(column);
					// Setting the label
					colMetaBean = metaColumnBeanMap.get(column);
					// Unlike response variables, label and format are set only when metadata is
					// found; statistics are never set here.
					if (colMetaBean == null) {
						bipVariableList[indx].setAuthorized(false);
					} else {
						label = colMetaBean.getLabel() == null
								|| "".equals(colMetaBean.getLabel()) ? colMetaBean
								.getName() : colMetaBean.getLabel();
						bipVariableList[indx].setLabel(label);
						bipVariableList[indx].setFormat(colMetaBean.getFormat());
					}
				} // end loop
			} // end if(tokens != null)
			return bipVariableList;
		} // end outer most else
	}

	/**
	 * This method will return the value of property key used in HCM_DEFAULT_PROPERTY table
	 *
	 * @param key
	 * @return String
	 * @throws HCMCoreException
	 */
	public static String getDefautPropertyValue(String key, Locale locale)
			throws HCMCoreException {
		// Returns null when no cache manager exists or the key is not cached. It throws
		// GeoAnalysisException when the key is cached but its value is null or empty.
		CacheManager cacheManager = CacheManager.getCacheManager();
		String defaultValue = null;
		if (cacheManager != null) {
			DefaultProperty propertyObj = (DefaultProperty) cacheManager.getCacheObject(
					key, true, CacheConstants.CACHE_REGION_HCM_DEFAULT_PROPERTY);
			if (propertyObj != null) {
				defaultValue = propertyObj.getDefaultValue();
				if (defaultValue == null || "".equals(defaultValue)) {
					HCMBIPGraphUtil.logger
							.debug("Property with key " + key
									+ " is not found or is empty in default property table");
					throw new GeoAnalysisException(RB.formatString(
							"BIPGraph.missing.field.datasource.txt", locale, key));
				}
			}
		}
		return defaultValue;
	}

	/**
	 * This method will set all the treenode attributes and control style
	 */
	public static void setTreeNodeAttributes(TreeNode treeNode, String nodeType,
			String javaScriptFuntionName, String styleInfo, String defaultImage) {

		// The node type must be set before the URL is built, because the URL reads it back through
		// getNodeType.
		treeNode.setNodeType(nodeType);
		treeNode.getStyleMap().put("TREEVIEW_TEXT", new StyleInfo(styleInfo));

		treeNode.setDefaultImage(defaultImage);

		// Assign URLS to tree node so that on click the tree node content is
		// fetched
		treeNode.setURL("javascript:" + javaScriptFuntionName + "(\""
				+ treeNode.getNodeType() + "\",\"" + treeNode.getName() + "\")");
		treeNode.setImageLocation("./images/");

	}

	/**
	 * This method will validate bipGraphVariableModel object which contains all
	 * resposnse,category and other varaible obejcts Once validated for authorization then
	 * any unauthorized variable is added to messagelist
	 *
	 * @param dataSource
	 * @throws HCMCoreException
	 */
	public static void validateColumnAuthorization(
			HCMBIPGraphVariableModel hcmBIPGraphVariableModel, String dataSource,
			Locale locale) throws HCMCoreException {
		// One list gathers messages from all five arrays in a fixed order: category, response,
		// subgroup, horizontal, vertical. It replaces the model's message list and stays empty
		// when every variable is authorized.
		List<String> messageList = new ArrayList<String>();
		HCMBIPVariable[] hcmBIPVariable = null;
		hcmBIPVariable = hcmBIPGraphVariableModel.getCategory();
		validateColumnAuthorization(hcmBIPVariable, messageList, dataSource, locale);
		hcmBIPVariable = null;
		hcmBIPVariable = hcmBIPGraphVariableModel.getResponse();
		validateColumnAuthorization(hcmBIPVariable, messageList, dataSource, locale);
		hcmBIPVariable = null;
		hcmBIPVariable = hcmBIPGraphVariableModel.getSubGroup();
		validateColumnAuthorization(hcmBIPVariable, messageList, dataSource, locale);
		hcmBIPVariable = null;
		hcmBIPVariable = hcmBIPGraphVariableModel.getHorizontal();
		validateColumnAuthorization(hcmBIPVariable, messageList, dataSource, locale);
		hcmBIPVariable = null;
		hcmBIPVariable = hcmBIPGraphVariableModel.getVertical();
		validateColumnAuthorization(hcmBIPVariable, messageList, dataSource, locale);
		hcmBIPGraphVariableModel.setMessagesList(messageList);
	}

	private static void validateColumnAuthorization(HCMBIPVariable[] hcmBIPVariable,
			List<String> messageList, String dataSource, Locale locale)
			throws HCMCoreException {
		int i = 0, count;
		String column = null, unauthorizedcolumnLabel = null;
		ColMetaBean colMetaBean = null;
		if (hcmBIPVariable != null) {
			count = hcmBIPVariable.length;
			for (i = 0; i < count; i++) {
				HCMBIPVariable var = hcmBIPVariable[i];
				// Only non-null variables already flagged unauthorized are processed; their label
				// is fetched from the data dictionary because the metadata map did not contain the
				// column.
				if (var != null && !var.isAuthorized()) {
					column = var.getName();

					colMetaBean = DataDictionaryService.getColumnMetaData(dataSource,
							column);

					if (colMetaBean != null) {
						unauthorizedcolumnLabel = colMetaBean.getLabel() == null
								|| "".equals(colMetaBean.getLabel()) ? colMetaBean
								.getName() : colMetaBean.getLabel();
					} else {
						// Without dictionary metadata, the raw column name serves as both the
						// message argument and the label.
						unauthorizedcolumnLabel = column;
					}
					messageList.add(RB.formatString(
							"BIPGraph.column.unauthorized.txt", locale,
							unauthorizedcolumnLabel));
					// The label is overwritten so the graph shows the same readable name that the
					// message reports.
					var.setLabel(unauthorizedcolumnLabel);
				}
			}
		}
	}
}
