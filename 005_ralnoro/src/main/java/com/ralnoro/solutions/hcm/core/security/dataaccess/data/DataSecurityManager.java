package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.CLSFilter;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.RLSFilter;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class acts as a interface and wrapper class for the data security processing.
 *
 */
public class DataSecurityManager {
	private final static LoggerInterface logger = HcmCoreUtil.getLogger(DataSecurityManager.class);
	
	public final static String DELIMETERS = " ,";

	private DataSecurityManager(){
		
	}
	public static String andOperator = " and ";
	public static String orOperator = " or ";
	public static String equalsOperator = " = ";
	public static String inOperator = " in ";
	public static String inDelimiter = ", ";
	
	/**
	 * A secureSql statement is returned which has been modified to include the proper "where" 
	 * clause.  This method should be called by any Query or Join developer and use the
	 * the token driven secured query string.
	 * @param secDTO
	 * @param sql
	 * @return
	 * @throws HCMCoreException
	 */
	public static String applyDataSecurity(SecurityDTO secDTO,
			String sql, String librefname) throws HCMCoreException {
		// Accumulates row-level filters from all tables joined with " and ".
		String filter = new String();
		String filterOperator = null;
		List tableNames = null;
		String[] elements = null;
		List columnNames = new ArrayList();
		RLSFilter rlsFilter = new RLSFilter();
		CLSFilter clsFilter = new CLSFilter();

		boolean debug = logger.isDebugEnabled();
		
		if (debug)
			logger.debug("Initial sql: " + sql);
		
		// Null SQL is returned unchanged; without secDTO no security can be applied, so the SQL is refused.
		if(sql == null) {
			return sql;
		}
		if(secDTO == null) {
			throw new HCMCoreException("No security information for the user.");
		}
		
		if (debug)
			logger.debug("SQL in:  " + sql);
		
		int len = sql.length();
		// Strips every trailing semicolon, e.g. "select a from t;;" becomes "select a from t". An
		// empty string makes substring(-1, 0) throw.
		while(sql.substring(len - 1, len).equals(";")){
			sql = sql.substring(0,len-1);
			len--;
		}
		sql = normalizeSQL(sql);
		
		StringTokenizer st = new StringTokenizer(sql.toString(), DELIMETERS, true); //The final param returns the delimeters as tokens
		int i = 0;
		
		filterOperator = "where";
		// Detection looks for WHERE as a whole word outside parentheses and quoted literals.
		if(findTopLevelKeyword(sql, "WHERE") >= 0){
			//The SQL statement already has a where, so insert a filter rather than start a new one
			filterOperator = "and";
		}
		
		String element = null;
		String tmpFilter = "";
		
		while(st.hasMoreElements()){
			element = (String)st.nextElement();
			if(element == null) 
				continue;
			
			if(i == 0 && element.equals(" "))//skip initial spaces in the query
				continue;
			
			// Tokenizing stops at the first non-space token unless it is SELECT; elements then
			// stays null and the SQL gets no column security.
			if(i == 0) 
				if(!"SELECT".equalsIgnoreCase(element))//skip leading spaces and stop when the symbol is found, error if it isn't SELECT
					break;
				else
					elements = new String[st.countTokens()+1];
			
			elements[i++] =element;
		}
		
		tableNames = elements != null ? getTables(elements, clsFilter) : null;
		
		if(elements != null && tableNames != null && tableNames.size() > 0){
			String tableName = null;
			String libref = librefname;
			String omrTableName = null;
			for(int t=0; t<tableNames.size(); t++){
				tableName = (String)tableNames.get(t);
				if(tableName == null)
					continue;
				omrTableName = tableName;
				//strip any library name prefix
				int p = omrTableName.indexOf("."); 
				boolean hadDot = false;
				if(p >=0){
					omrTableName = omrTableName.substring(p+1);
					hadDot = true;
				}
				String[] extensions = new String[1];
				String repos = ConfigurationUtility.getPropertyValue("HCMRepos");
				// extensions is an out-parameter; a "Y" in its first slot marks the table as
				// having row-level security.
				String[] columns = clsFilter.getTableFromOMR(tableName, secDTO, repos, libref, extensions);

				boolean honorTableSec = false;
				if(extensions != null
						&& extensions[0] != null
						&& extensions[0].equalsIgnoreCase("Y"))
					honorTableSec = true;
				logger.debug("HonorTableSecurity: "+honorTableSec);
				//If table was not covered by OMR, then the query will have to go directly to
				//the table rather than through a view.  But if the only requested table is **not**
				//defined in OMR, then there is no way to perform column level security, so apply
				//no filter at all.
				if(columns == null){
					// If the only table is unknown to OMR, column security is impossible, so
					// tableNames is cleared and validateColumns is skipped.
					if(tableNames.size() == 1) {
						tableNames = null;
						break;
					}
					columns = clsFilter.getAllColumns(tableName);
				}

				columnNames.add(columns);
				if(honorTableSec){					
					if(hadDot){
						if(debug)
							logger.debug("calling getFilterString("+tableName+")");
						tmpFilter = rlsFilter.getRLSFilter(secDTO, omrTableName);
					}
					else{
						if(debug)
							logger.debug("calling getFilterString("+libref+"."+tableName+")");
						tmpFilter = rlsFilter.getRLSFilter(secDTO, tableName);
					}
				}
				// tmpFilter carries over between iterations, so a table without table security
				// reuses the previous table's filter.
				if(!tmpFilter.equals("")){
					if(!filter.equals("")){
						filter += " "+andOperator+" "+tmpFilter;
					}//if
					else{
						filter = tmpFilter;
					}
				}//if					
			}//for(t)
			if(tableNames != null && tableNames.size() > 0){ //check that there is something to secure
				try{
					sql = clsFilter.validateColumns(elements, tableNames, columnNames, false, secDTO);
				}catch(HCMCoreException ex){
					logger.error(ex,ex);
					throw ex;
				}
			}
		}//if
		if (debug)
			logger.debug("SQL out: " + sql);
		
		// With no filter, the SQL is still returned with two trailing spaces appended.
		if((filter == null) || filter.equals(""))
			filterOperator = "";
		logger.debug("Final filter: " + filter);
		if(filterOperator.equals("")){
			sql = sql + " " + filterOperator + " " + filter;
		}
		else{
			int end = sql.length();
			for(String kw : new String[]{"GROUP", "ORDER"}){
				int k = findTopLevelKeyword(sql, kw);
				if(k >= 0 && k < end)
					end = k;
			}
			String tail = sql.substring(end);
			sql = sql.substring(0, end);
			int w = findTopLevelKeyword(sql, "WHERE");
			filterOperator = "where";
			if(w >= 0){
				sql = sql.substring(0, w + 5) + " (" + sql.substring(w + 5) + ")";
				filterOperator = "and";
			}
			sql = sql + " " + filterOperator + " (" + filter + ") " + tail;
		}
		
		if (debug)
			logger.debug("Final SQL out: " + sql);
		
		return sql;
	}
	
	//Remove the space just inside opening and closing parentheses
	protected static String normalizeSQL(String sql){
		String newSQL = null;
		
		try{
			if(sql == null) 
				return newSQL;
			int pos;
			
			while((pos=sql.indexOf("( "))>=0) 
				sql = sql.substring(0, pos+1)+sql.substring(pos+2);
			while((pos=sql.indexOf(" )"))>=0) 
				sql = sql.substring(0, pos)+sql.substring(pos+1);
			newSQL = sql;
		}catch(Exception e){
			logger.error(e);
		}
		return newSQL;
	}
	
	@SuppressWarnings("unchecked")
	protected static List getTables(String[] elements, CLSFilter clsFilter){
		List table = null;
		for(int i=0; i<elements.length; i++){
			if("FROM".equalsIgnoreCase(elements[i])){
				i = i + 1;
				
				// Throws ArrayIndexOutOfBoundsException if FROM is the last token or is followed
				// only by delimiters.
				while(clsFilter.isDelimeter(elements[i])) 
					i++;
				table = new ArrayList();
				table.add(elements[i++]);
				while(i < elements.length){
					i = skipSpaces(elements, i); //this moves the pointer forward past spaces
					if(i < elements.length && isAlias(elements[i]))
						i = skipSpaces(elements, skipSpaces(elements, "AS".equalsIgnoreCase(elements[i]) ? i + 1 : i) + 1);
					if(i >= elements.length || !elements[i].equals(",")){
						break;
					}//if
					else{
						i = i + 1;
						i = skipSpaces(elements, i);
						if(i < elements.length){
							table.add(elements[i++]);
						}
					}
				}//while
				break;
			}//if			
		}//for(i)
		return table;
	}
	
	/**
	 * Returns the first index at or after i that is not a single-space token, or elements.length.
	 */
	protected static int skipSpaces(String[] elements, int i){
		while(i < elements.length 
				&& elements[i].equals(" ")){
			i++;
		}//while
		return i;
	}
	
	private static final String CLAUSE_WORDS = " WHERE GROUP ORDER HAVING UNION INTERSECT EXCEPT MINUS JOIN INNER LEFT RIGHT FULL OUTER CROSS NATURAL ON USING ";
	
	private static boolean isAlias(String token){
		return token != null && !token.equals(",") && !token.equals(" ")
				&& token.indexOf('(') < 0 && token.indexOf(')') < 0
				&& CLAUSE_WORDS.indexOf(" " + token.toUpperCase() + " ") < 0;
	}
	
	private static int findTopLevelKeyword(String sql, String keyword){
		String upper = sql.toUpperCase();
		int depth = 0;
		boolean quoted = false;
		for(int k = 0; k < upper.length(); k++){
			char c = upper.charAt(k);
			if(c == '\'')
				quoted = !quoted;
			else if(quoted)
				continue;
			else if(c == '(')
				depth++;
			else if(c == ')')
				depth--;
			else if(depth == 0 && upper.startsWith(keyword, k)
					&& (k == 0 || !Character.isJavaIdentifierPart(upper.charAt(k - 1)))
					&& (k + keyword.length() == upper.length() || !Character.isJavaIdentifierPart(upper.charAt(k + keyword.length()))))
				return k;
		}
		return -1;
	}
}
