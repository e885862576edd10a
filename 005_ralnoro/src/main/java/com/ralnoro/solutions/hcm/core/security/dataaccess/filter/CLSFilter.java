/*
 * Rewrites the select list of a tokenized SQL query so that it names only columns the caller is
 * allowed to see, and reads table and column metadata from the metadata repository.
 * validateColumns walks the tokens up to FROM. It expands bare and table-qualified stars through
 * expandStar and getAllColumns, and checks other names with getColumnName and validColumn. A
 * disallowed column is either rejected with an exception or replaced by a zero or empty-string
 * literal aliased to the column name. Permitted columns arrive as two parallel lists: table names,
 * and String arrays of allowed columns at the same index. getColumnTO searches the repository by
 * table and library name and builds ColumnTO objects, while getTableFromOMR hands its work to a
 * new OMRHelper.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.filter;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.OMRHelper;
import com.ralnoro.solutions.hcm.core.security.dto.ColumnTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filter Helper Class
 * 
 */
public class CLSFilter {
	
	private static LoggerInterface logger = HcmCoreUtil.getDefaultLogger(CLSFilter.class);

	/** constant for delimiters */
	public static final String DELIMETERS = " ,";

	/**
	 * Method to get Table from OMR
	 * 
	 * @param fullTableName
	 * @param securityDTO
	 * @param repository
	 * @param libName
	 * @param extensions
	 * @return
	 * @throws HCMCoreException
	 */
	public String[] getTableFromOMR(String fullTableName,
			SecurityDTO securityDTO, String repository, String libName,String[] extensions) throws HCMCoreException {

		String[] columnArray = null;
		// All of the work is delegated to a new OMRHelper for each call, so nothing is kept on
		// this object between calls.
		OMRHelper helper = new OMRHelper();
		columnArray = helper.getTableFromOMR(fullTableName, securityDTO,
				repository, libName,extensions);
		return columnArray;

	}

	/**
	 * Method to get Column Details for Table
	 * 
	 * @param fullTableName
	 * @param uci
	 * @param tableRepos
	 * @param libref
	 * @return
	 * @throws IOException
	 */
	public List getColumnTO(String fullTableName,
			UserContextInterface uci, String tableRepos, String libref) throws IOException {

		// A null table name or user context gives null rather than an empty list, so callers must
		// check for null.
		if (fullTableName == null) {
			return null;
		} else if (uci == null) {
			return null;
		}

		// A missing repository or library falls back to the HCMRepos and HCMLibName configuration
		// properties.
		if (tableRepos == null) {
			tableRepos = ConfigurationUtility
					.getPropertyValue("HCMRepos");
		} // end if

		if (libref == null) {
			libref = ConfigurationUtility
					.getPropertyValue("HCMLibName");
		} // end if

		List columnArray = new ArrayList();
		try {

			// The template asks the repository to fill the matched table's Columns association
			// with these attributes, which the loop below reads back by the same keys.
			String template = "<Templates><PhysicalTable Id=\"\" TableName=\"\"  Name=\"\"><Columns/></PhysicalTable>"
					+ "<Column ColumnName=\"\" SASColumnType=\"\" Desc=\"\" ColumnLength=\"\" SASFormat=\"\" SASInformat=\"\" />"
					+ "</Templates>";

			String libname = "";
			String tableName = "";

			// A qualified name such as "HR.EMP" gives library HR and table EMP, while an
			// unqualified name uses libref as the library.
			int p = fullTableName.indexOf(".");
			if (p >= 0) {
				libname = fullTableName.substring(0, p);
				tableName = fullTableName.substring(p + 1);
			} else {
				libname = libref;
				tableName = fullTableName;
			}

			BaseAssociationFilter filter = new BaseAssociationFilter();

			filter.setType("PhysicalTable");

			String mysqlLibString = "";

			// The library clause narrows the match to tables whose package is used by a library
			// with that libref or name; without it, any table of that name matches.
			if (!"".equals(libname)) {
				mysqlLibString = "[TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Libref='"
						+ libname + "' or @Name='" + libname + "']]";
			}

			// filter String
			String mysqlFilterString = "<XMLSELECT search=\"PhysicalTable[@Name='"
					+ tableName
					+ "' or @TableName='"
					+ tableName
					+ "' or @SASTableName='"
					+ tableName + "']" + mysqlLibString + "\"/>";

			filter.setXMLSelect(mysqlFilterString);
			filter.setOMRTemplate(template);

			if (logger.isDebugEnabled()) {
				logger.debug(mysqlFilterString);
			}

			RepositoryInterface ri = uci.getRepository(tableRepos);
			List tables;

			try {

				// Only the first matched table is read. An empty result throws on get(0), and the
				// inner catch then returns the still-empty list, whereas a null result or a table
				// without columns yields null.
				tables = ri.browseSearch(filter);

				if (tables != null) {

					BrowseMetadataInterface table = (BrowseMetadataInterface) tables
							.get(0);

					if (table != null) {

						List Columns = (List) table.get("Columns");
						if (Columns != null) {

							Iterator it = Columns.iterator();

							while (it.hasNext()) {

								BrowseMetadataInterface column = (BrowseMetadataInterface) it
										.next();

								if (column != null) {

									String name = (String) column
											.get("ColumnName");
									logger.debug("Column: " + name);
									String type = (String) column
											.get("SASColumnType");

									String format = (String) column
											.get("SASFormat");
									String informat = (String) column
											.get("SASInformat");
									String length = (String) column
											.get("ColumnLength");
									// A missing ColumnLength becomes 0; a non-numeric one throws,
									// and the inner catch returns the columns gathered so far.
									int ilength = 0;
									if (length != null) {
										ilength = Integer.parseInt(length);
									}
									String lable = (String) column.get("Desc");

									ColumnTO to = new ColumnTO(name, lable,
											type, ilength, format, informat);
									columnArray.add(to);
								}

							}
							return columnArray;
						}

					}

				}
				return null;

			} catch (Exception e) {
				// Failures while searching or reading are logged, and the partial list is returned
				// instead of an error.
				logger.error(e,e);
				return columnArray;
			}

		} catch (Exception ex) {
			// Other failures, such as the repository lookup, surface as an IOException, with the
			// cause kept only in the log.
			logger.error(ex,ex);		
			throw new IOException("Could not get the table metadata from OMR.");			
		}

	}

	/**
	 * Method to update SQL Statement
	 * 
	 * @param elements
	 * @param tableNames
	 * @param columnNames
	 * @param throwEx
	 * @return
	 */
	public String validateColumns(String[] elements, List tableNames,
			List columnNames, boolean throwEx, SecurityDTO dto)
			throws HCMCoreException {

		boolean debug = logger.isDebugEnabled();

		if (debug) {
			logger.debug("in validatecolumns(elements, " + tableNames + ", "
					+ columnNames + ", " + throwEx + ");");
		}

		if (elements == null) {
			return "";
		} //end if

		// elements is the query split into tokens, delimiter tokens included. elements[0], the
		// leading keyword, is copied unchecked, so the array needs at least one entry.
		StringBuffer sql = new StringBuffer(elements[0]);

		// first marks the first non-delimiter token, which is the only place ALL or DISTINCT is
		// accepted as a keyword.
		boolean first = true;
		int i;
		for (i = 1; i < elements.length; i++) {
			if (debug) {
				logger.debug("elements[" + i + "]: " + elements[i]);
			}

			if (isDelimeter(elements[i])) {
				sql.append(elements[i]);
				continue;
			} 

			if (first) {
				first = false;
				if ("ALL".equalsIgnoreCase(elements[i]) || "DISTINCT".equalsIgnoreCase(elements[i])) {
					sql.append(elements[i]);
					continue;
				} 
			}       
			
			//after ALL, DISTINCT, or the first non-delimiter element, you need to check if FROM is before continuing
			if ("FROM".equalsIgnoreCase(elements[i])) {				
				// Breaking here leaves i on FROM, so the trailing loop copies the rest of the
				// statement unchanged.
				break;
			}

			if ("AS".equalsIgnoreCase(elements[i])) {
				// An alias is copied through as AS, any delimiter tokens, and then the first
				// non-delimiter token, which is not checked as a column.
				sql.append(elements[i++]);
				for (; i < elements.length; i++) {
					if (!isDelimeter(elements[i])) {
						sql.append(elements[i]);
						break;
					}
					sql.append(elements[i]);
				}
				continue;
			} 

			// A function call is reduced to its argument, so "SUM(salary)" is checked as salary.
			String name = getColumnName(elements[i]);
			if (debug) {
				logger.debug("name: " + name);
			}
			if (name != null && "*".equals(name)) {
				expandStar(null, tableNames, columnNames, sql, throwEx, dto);
				continue;
			} 

			// For "EMP.*" the table EMP is expanded; if no listed table matches, the star text is
			// kept as written.
			if (name != null && name.endsWith(".*")) {
				String table = name.substring(0, name.length() - 2);
				if (!expandStar(table, tableNames, columnNames, sql, throwEx,
						dto)) {
					sql.append(name);
				}
				continue;
			} 

			// A column not allowed for any table still keeps its place. Its type comes from the
			// first table whose data dictionary knows it, and the token becomes the alias of a
			// constant, e.g. a disallowed numeric bonus is written as " 0 as bonus" and a text one
			// as " '' as bonus".
			if (!validColumn(name, tableNames, columnNames)) {
				String type = "";
				for (int t = 0; t < tableNames.size(); t++) {
					String tableName = (String) tableNames.get(t);
					ColMetaBean bean = DataDictionaryService.getColumnMetaData(
							tableName, name);

					if (bean != null) {
						type = bean.getType();
						break;
					}
				}
				// With throwEx, a single disallowed column refuses the whole statement.
				if (throwEx) {
					throw new HCMCoreException("Column does not exist: " + name);
				} else {
					if ("NUM".equalsIgnoreCase(type)
							|| "CURRENCY".equalsIgnoreCase(type)) {
						sql.append(" 0 as ");
					} else {
						sql.append(" '' as ");
					}
					
				}
			}
			// Valid columns are copied as written; invalid ones land here as the alias after their
			// placeholder prefix.
			sql.append(elements[i]);
		}

		for (; i < elements.length; i++) {
			sql.append(elements[i]);
		}

		return sql.toString();
	}

	/**
	 * Test whether a simple token is a delimiter.
	 * 
	 * @param element
	 *            the token
	 * @return true if it is a delimiter, false otherwise
	 */
	public boolean isDelimeter(String element) {
		boolean rc = false;
		if (element != null) {
			// The token counts as a delimiter when it occurs inside " ,", so single " " or ","
			// tokens match while ", " does not.
			rc = CLSFilter.DELIMETERS.indexOf(element) != -1;
		}
		return rc;
	}

	/**
	 * 
	 * 
	 * @param tableName
	 * @param tableNames
	 * @param columnNames
	 * @param sql
	 * @param throwEx
	 * @return
	 */
	private boolean expandStar(String tableName, List tableNames,
			List columnNames, StringBuffer sql, boolean throwEx,
			SecurityDTO dto) throws HCMCoreException {

		boolean debug = logger.isDebugEnabled();
		
		if (debug) {
			logger.debug("in expandStar()");
		}

		// A qualified star always prefixes columns with the table; a bare star does so only when
		// more than one table is listed.
		boolean needTableName = true;

		if (tableName == null) {
			if (tableNames == null) {
				return false;
			} 

			needTableName = tableNames.size() > 1;
		} 

		boolean firstColumn = true;

		// columnNames is read at the same index as tableNames, so the two lists must line up.
		for (int t = 0; t < tableNames.size(); t++) {
			String table = (String) tableNames.get(t);

			if (debug) {
				logger.debug("table: " + table);
			}
			// The dictionary order of allColumns sets the output order; the allowed list only
			// decides which columns are written as real names.
			String[] allColumns = getAllColumns(table);
			if (tableName == null || tableName.equalsIgnoreCase(table)) {
				String[] columns = (String[]) columnNames.get(t);

				if (debug) {
					if (allColumns != null) {
						for (int c = 0; c < allColumns.length; c++) {
							logger.debug("allColumns[" + c + "]: "
									+ allColumns[c]);
						}
					}
					if (columns != null) {
						for (int c = 0; c < columns.length; c++) {
							logger.debug("columns[" + c + "]: " + columns[c]);
						}
					}
				}

				// Every column after the first one written by this call is preceded by a comma,
				// across tables as well.
				for (int c = 0; c < allColumns.length; c++) {
					if (firstColumn) {
						firstColumn = false;
					} else {
						sql.append(',');
					}
					if (needTableName) {
						sql.append(table);
						sql.append('.');
					}
					boolean colAllowed = false;
					// The match ignores case, and the allowed list's spelling is what gets
					// written.
					for (int cc = 0; cc < columns.length; cc++) {
						if (columns[cc].equalsIgnoreCase(allColumns[c])) {
							if (debug) {
								logger.debug("column is ok: " + columns[cc]);
							}
							sql.append(columns[cc]);
							colAllowed = true;
							break; // i.e. process next column in allColumns[]
						}
					}
					if (!colAllowed) {
						// substitute an empty value aliased to the column name
						if (debug) {
							logger.debug("column is not allowed: "
									+ allColumns[c]);
						}
						ColMetaBean bean = null;
						String type = "";

						// With throwEx, any disallowed column under a star fails the whole
						// statement.
						if (throwEx) {
							throw new HCMCoreException("Column does not exist: " + allColumns[c]);

							
							
						} else {
							bean = DataDictionaryService.getColumnMetaData(
									table, allColumns[c]);

							if (bean != null) {
								type = bean.getType();
							}
						}
						if ("NUM".equalsIgnoreCase(type)
								|| "CURRENCY".equalsIgnoreCase(type)) {
							sql.append(" 0 as ");
							sql.append(allColumns[c]);
						} else {
							sql.append(" '' as ");
							sql.append(allColumns[c]);
						}
					}
				}
			}
		}
		// True when at least one column was written, which tells the caller whether to keep the
		// original star text.
		return !firstColumn;
	}

	private boolean validColumn(String name, List tableNames, List columnNames) {
		boolean valid = false;
		boolean debug = logger.isDebugEnabled();
		if (name == null) {
			return false;
		}

		if (debug) {
			logger.debug("validating column: " + name);
		}

		String table = null;

		// dot > 0 splits "EMP.SALARY" into table EMP and column SALARY; an unqualified name is
		// checked against every listed table.
		int dot = name.indexOf(".");
		if (dot > 0) {
			table = name.substring(0, dot);
			name = name.substring(dot + 1);
		}
		for (int t = 0; t < tableNames.size(); t++) {
			String tableName = (String) tableNames.get(t);

			if (debug) {
				logger.debug("checking tableName: " + tableName);
			}
			if (table == null || table.equalsIgnoreCase(tableName)) {
				String[] columns = (String[]) columnNames.get(t);

				for (int c = 0; c < columns.length; c++) {
					if (debug) {
						logger.debug("  checking against column: "
								+ columns[c]);
					}
					// The comparison ignores case, so salary matches SALARY.
					if (name.equalsIgnoreCase(columns[c])) {
						valid = true;
						break;
					}
				}
				if (valid) {
					break;
				}
			}
		}
		if (debug) {
			logger.debug("returning from validColumn: " + valid);
		}
		return valid;
	}

	private String getColumnName(String element) {
		if (element != null) {
			// Takes the text inside the last "(", so "SUM(salary)" gives "salary" and "f(g(x))"
			// gives "x". Without a closing ")", or with more than function names and parentheses
			// around it, as in "SUM(a)+b", the element is returned unchanged.
			int pos = element.lastIndexOf('(');
			if (pos >= 0) {
				int endpos = element.indexOf(')', pos);
				if (endpos > 0 && element.substring(0, pos).matches("[\\w(]*")
						&& element.substring(endpos).matches("\\)*")) {
					element = element.substring(pos + 1, endpos);
				}
			}
		}
		return element;
	}

	public String[] getAllColumns(String tableName) throws HCMCoreException {
		// A library prefix such as "HR." in "HR.EMP" is dropped, so the data dictionary is queried
		// with EMP alone.
		int p = tableName.indexOf(".");
		if (p > 0) {
			tableName = tableName.substring(p + 1);
		}

		List columnList = null;
		String[] columns = null;
		try {
			columnList = DataDictionaryService.getOrderedColumns(tableName);

		} catch (Exception ex){
			throw new HCMCoreException(ex.getMessage(), ex);
		}	
		// A null dictionary result gives null here, not an empty array.
		if (columnList != null) {
			columns = new String[columnList.size()];

			Iterator it = columnList.iterator();
			int i = 0;
			while (it.hasNext()) {
				ColMetaBean bean = (ColMetaBean) it.next();
				// Names keep the order the dictionary returned them in.
				columns[i] = bean.getName();
				i++;
			}
		}
		return columns;
	}

}
