/*
 * Generates SAS program text that writes one SAS data set or view to a JSON file, with optional
 * column, row, keep, where and business-entity filtering. The constructor validates the keep and
 * where text and records one input and one JSON output. getSourceCode reads them back and emits,
 * in order: removal of leftover WORK members, a column-limiting macro, row and column counts
 * stored in macro variables, a contents table for column metadata, a filtering view, a PROC JSON
 * step, and a second removal of the WORK members. The generated steps share data only through WORK
 * members and the macro variables named by the constants, which earlier steps set with CALL
 * SYMPUTX and later steps read.
 */
package com.ralnoro.solutions.risk.irm.server.task;

import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds code on demand rather than running it; the constructor marks each instance as not
 * skippable, not poolable and writing no log file.
 */
public class MvaExportToJSONTask extends MvaTask implements SelfContainedSourceCode {
	private static final Logger logger = LogManager.getLogger(MvaExportToJSONTask.class);
	

	
	/**
	 * WORK members for the raw PROC CONTENTS output, the trimmed column metadata and the row and
	 * column totals; all three are deleted before and after the export.
	 */
	private static final String CONTENTS_DS_RAW_NAME 	= "IRM_PROC_CT_RAWXXX";
	private static final String CONTENTS_DS_KEEP_NAME 	= "IRM_PROC_CT_KEEPXX";
	private static final String COLUMN_AND_ROW_DS_NAME 	= "IRM_ROW_COL";
	
	/**
	 * Set from SASHELP.VTABLE to the input's full column and row counts, and written into the JSON
	 * as totalcols and totalrows.
	 */
	private static final String COL_COUNT_MVAR 			= "IRM_JSON_TOTALCOLS";
	private static final String ROW_COUNT_MVAR 			= "IRM_JSON_TOTALROWS";
	
	/**
	 * Counts actually reported: each is the smaller of its limit and its total, e.g. a limit of
	 * 100 with 40 rows gives 40.
	 */
	private static final String ROWS_OUT_MVAR 			= "IRM_JSON_ROWSOUT";
	private static final String COLS_OUT_MVAR 			= "IRM_JSON_COLSOUT";
    
	/**
	 * Carry _maxRows and _maxCols into the generated program, so the SQL WHERE, the OBS= option
	 * and the FILTERCOLS call can reference them.
	 */
	private static final String ROWS_LIMIT_MVAR 		= "IRM_JSON_ROWSLIMIT";
	private static final String COLS_LIMIT_MVAR 		= "IRM_JSON_COLSLIMIT";
	
	/**
	 * Library and member that the filter view reads; FILTERCOLS sets them either to the
	 * column-limited WORK copy or to the original input.
	 */
	private static final String JSON_EXPORT_LIB_MVAR 	= "IRM_JSON_EXPORT_LIB";
	private static final String JSON_EXPORT_MEM_MVAR 	= "IRM_JSON_EXPORT_MEM";
    
    /**
     * Fileref for the JSON file, assigned before PROC JSON and cleared at the end.
     */
    private static final String FILENAME_JSON_NAME 		= "XREFJSON";
    private static final String TEMP_LIB 				= "IRMXXTMP";
    /**
     * WORK view that applies the entity filter; it is exported as the data rows and deleted with
     * MEMTYPE=VIEW.
     */
    private static final String JSON_EXPORT_VIEW_MEM 	= "FILTER_JSON";
    
    /**
     * Columns copied from the PROC CONTENTS output into the metadata array of the JSON.
     */
    private static final String[] CONTENT_KEEP_COLUMNS = { "NAME", "LABEL", "TYPE", "LENGTH", "FORMAT" };
    /**
     * Characters rejected in keep text and, on the next line, in where text, because both texts
     * are pasted directly into generated statements.
     */
    private static final String[] ILLEGAL_KEEP = { "%", ";" };
    private static final String[] ILLEGAL_WHERE = { ";" };
    /** A macro call or macro variable reference, which the generated code would resolve. */
    private static final Pattern MACRO_TRIGGER = Pattern.compile("[%&][A-Za-z_]");

    /**
     * Shared by all instances; getAndIncrement gives each constructed task a distinct output name
     * and id, even when tasks are built on several threads.
     */
    private static final AtomicInteger _jsonCounter 	= new AtomicInteger(0);

    private boolean _isFa 								= false;
	private String _keep 								= null;
	private String _where 								= null;
    private int _maxRows;
    private int _maxCols;
    private List<BusinessEntity> _entities 				= null;
    /**
     * Every generated line accumulates here: getSourceCode, generateFailureCode and
     * addSupplementalCode all add to this list, and each returned array copies its whole content.
     */
    private List<String> _theCode 						= new ArrayList<String>();
	/**
	 * Hash code of the input TaskData taken in the constructor; getTheInput uses it to pick that
	 * input out of the task's inputs.
	 */
	private int _theHashCode;
	
	private boolean _inputIsView 						= false;
	
	public MvaExportToJSONTask(
			String faId, NodeData inputDataIn, NodeData outputDataIn, String jsonOutputFilePath, String keep,
			String where, int maxColsIn, int maxRowsIn, List<BusinessEntity> entities, boolean isFa
	) throws IllegalArgumentException {

		super();

		_isFa = isFa;
		// Validation runs before any input or output data is registered, so an illegal keep or
		// where throws before the task is wired up.
		_keep = getKeepArgument(keep);
		_where = getWhereArgument(where);
		_maxCols = maxColsIn;
		_maxRows = maxRowsIn;
		
		// Copied into a new list so later changes to the caller's list do not alter the filter;
		// null stays null and yields no entity filter.
		if(entities == null) {
			_entities = null;
		} else {
			_entities = new ArrayList<BusinessEntity>();
			_entities.addAll(entities);
		}
		
		setFederatedAreaId(faId);

		setSkippable(false);
		setPoolable(false);
		setWriteLogFile(false);
		setName("Export to JSON");

		TaskData input = new TaskData("Input SAS Data");
        input.setFederatedAreaId(inputDataIn.getFederatedAreaId());
        input.setLibname(inputDataIn.getLibname());
        input.setBaseName(inputDataIn.getBaseName());

        String ext = inputDataIn.getExtension();
        // A view is recognised only by the extension sas7bvew, compared case-insensitively; a null
        // extension means the input is not a view.
        _inputIsView = ((ext != null) && (ext.toLowerCase().equals("sas7bvew")));
        input.setExtension(ext);

        
        input.setPath(inputDataIn.getPath());        
        input.setRawPath(inputDataIn.getRawPath());
        
        // The hash is taken before the libref is set and before the input is added; getTheInput
        // later compares input hash codes against this value.
        _theHashCode = input.hashCode();

        input.setLibref(inputDataIn.getLibref());
        addInputData(input);

        // Example: the third task constructed gets number 2, so its output is named "Output JSON -
        // 2" and has the id "_JS_2".
        int unique = _jsonCounter.getAndIncrement();
        TaskData output = new TaskData("Output JSON - " + Integer.toString(unique));
        
        output.setId("_JS_" + Integer.toString(unique));
        output.setCollection(false);
        output.setFederatedAreaId(outputDataIn.getFederatedAreaId());
        output.setLibname(TEMP_LIB);
        output.setBaseName(outputDataIn.getBaseName());

        output.setExtension(outputDataIn.getExtension());
        // The JSON path comes from its own constructor argument, not from outputDataIn, and
        // getSourceCode writes to this path.
        output.setPath(jsonOutputFilePath);
        
        output.setRawPath(outputDataIn.getRawPath());
        addOutputData(output);
	}
	
    /**
     * Returns null for null or blank text and otherwise the trimmed text; throws
     * IllegalArgumentException with a localized message naming the first ILLEGAL_KEEP entry found,
     * so "a;b" is rejected on ";".
     */
    private String getKeepArgument(String keepIn) throws IllegalArgumentException {
    	
    	if(keepIn == null) {
    		return null;
    	}
    	
    	String keep = keepIn.trim();
    	if(keep.length() <= 0) {
    		return null;
    	}

		for (String  curValue : ILLEGAL_KEEP) {
			if (keep.indexOf(curValue) >= 0) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.illegalKeep.fmt.txt",
						curValue
				);
    		
				IllegalArgumentException iae = new IllegalArgumentException(msg);
				throw iae;
			}			
		}
		    	
    	return keep;
    }


    /**
     * Handles null, blank and trimming the same way as getKeepArgument, but rejects only ";" by
     * character; macro triggers are rejected separately below.
     */
    private String getWhereArgument(String whereIn) throws IllegalArgumentException {
    	
    	if(whereIn == null) {
    		return null;
    	}
    	
    	String where = whereIn.trim();
    	if(where.length() <= 0) {
    		return null;
    	}
    	
		for (String  curValue : ILLEGAL_WHERE) {
			if (where.indexOf(curValue) >= 0) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.illegalWhere.fmt.txt",
						curValue
				);
    		
				IllegalArgumentException iae = new IllegalArgumentException(msg);
				throw iae;
			}			
		}
		// Example: "X > &LIMIT" matches "&L" and is rejected, while "A & B" passes because a space
		// follows the ampersand; the message names the two matched characters.
		Matcher macro = MACRO_TRIGGER.matcher(where);
		if (macro.find()) {
			throw new IllegalArgumentException(ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.illegalWhere.fmt.txt", macro.group()));
		}
    	
    	return where;
    }
    
    /**
     * With commas and unquoted the result is "NAME, LABEL, TYPE, LENGTH, FORMAT"; quoted without
     * commas it is "'NAME' 'LABEL' 'TYPE' 'LENGTH' 'FORMAT'". A space separates the names, and
     * none follows the last.
     */
    private String getContentKeepColumns(boolean withCommas, boolean quoted) {
    	
    	StringBuffer sb = new StringBuffer();
    	for(int i = 0; i < CONTENT_KEEP_COLUMNS.length; ++i) {
    		if(quoted) {
    			sb.append('\'');
    		}
    		sb.append(CONTENT_KEEP_COLUMNS[i]);
    		if(quoted) {
    			sb.append('\'');
    		}    		
    		if(i < CONTENT_KEEP_COLUMNS.length - 1) {
    			if(withCommas) {
    				sb.append(',');
    			}
	    		sb.append(' ');
    		}
    	}
    	
    	String out = sb.toString();
    	return out;
    }
    
    /**
     * Unquoted, returns the keep text as validated; quoted, wraps each whitespace-separated run in
     * single quotes for an SQL IN list and keeps the original whitespace between runs.
     */
    private String getKeepColumns(boolean quoted) {
    	
    	if(_keep == null) {
    		return null;
    	}
    	
    	if(!quoted) {
    		return _keep;
    	}
    	   	
    	// Trace for "a b": index 0 opens a quote and appends a; the space closes the quote and is
    	// copied; b opens a new quote; the final check closes it, giving "'a' 'b'". Keep text is
    	// trimmed, so it never starts with whitespace.
    	boolean inQuote = false;
    	StringBuffer sb = new StringBuffer();
    	for(int i = 0; i < _keep.length(); ++i) {
    		
    		char curChar = _keep.charAt(i);
    		if(i == 0) {
    			sb.append('\'');
    			inQuote = true;
    		}
    		if(Character.isWhitespace(curChar) && inQuote) {
    			sb.append('\'');
    			inQuote = false;
    		} else if (!Character.isWhitespace(curChar) && !inQuote) {
    			sb.append('\'');
    			inQuote = true;
    		}
    		sb.append(curChar);
    	}
    	if(inQuote) {
    		sb.append('\'');
    	}
    	
    	String out = sb.toString();
    	return out;
    }
    
    /**
     * Builds the SQL that copies the selected metadata columns of the raw contents table into the
     * keep table, limited by VARNUM to the first &IRM_JSON_COLSLIMIT columns.
     */
    private String getCreateTableStatment() {
    	
    	String keepColsComma = getContentKeepColumns(true, false);
    	StringBuffer sb = new StringBuffer("  CREATE TABLE ");
    	sb.append("WORK");
    	sb.append('.');
    	sb.append(CONTENTS_DS_KEEP_NAME);
    	sb.append(' ');
    	sb.append("AS SELECT ");
     	sb.append(keepColsComma);
    	sb.append(" FROM ");
    	sb.append("WORK");
    	sb.append('.');
    	sb.append(CONTENTS_DS_RAW_NAME);
    	sb.append(" WHERE VARNUM<=&");
    	sb.append(COLS_LIMIT_MVAR);
    	
    	// Without keep text the statement ends here; with keep "a b" it adds AND UPCASE(NAME) IN
    	// ('A' 'B'), upper-casing the list so it matches UPCASE(NAME).
    	String keepInClause = getKeepColumns(true);
    	if(keepInClause == null) {
    		sb.append(';');
	    	String out = sb.toString();
	    	return out;
    	}
    	sb.append(" AND UPCASE(NAME) IN (");
    	sb.append(keepInClause.toUpperCase());
    	sb.append(')');
    	sb.append(';');
    	
    	String out = sb.toString();
    	return out;    	
    }
    
    /**
     * Builds the EXPORT of the filter view inside PROC JSON, grouping its options in one
     * parenthesis; keep "a b", where "x>1" and a positive _maxRows give "EXPORT WORK.FILTER_JSON
     * (KEEP=a b WHERE=(x>1) OBS=&IRM_JSON_ROWSLIMIT);".
     */
    private String getExportStatment() {
    	
    	boolean openParen = false;
    	
    	StringBuffer sb = new StringBuffer("          EXPORT ");
    	sb.append("WORK");
    	sb.append('.');
    	sb.append(MvaExportToJSONTask.JSON_EXPORT_VIEW_MEM);
    	    	
    	String keepCols = getKeepColumns(false);
    	if(keepCols != null) {
    		sb.append(" (KEEP=");
    		sb.append(keepCols);
    		openParen = true;
    	}
    	
    	if(_where != null) {
    		sb.append(' ');
    		if(!openParen) {
    			sb.append('(');
    			openParen = true;
    		}
    		sb.append("WHERE=(");
    		sb.append(_where);
    		sb.append(')');
    	}
    	
    	// A row limit of zero or less adds no OBS= option, so every row that passes the filters is
    	// exported.
    	if(_maxRows > 0) {
    		if(!openParen) {
    			sb.append('(');
    			openParen = true;
    		} else {
    			sb.append(' ');
    		}
    		
    		sb.append("OBS=&");
    		sb.append(ROWS_LIMIT_MVAR);
    	}
    	
    	if(openParen) {
			sb.append(')');
			openParen = false;
		}
    	sb.append(';');
    	String out = sb.toString();
    	return out;
    }
	 
    /**
     * True only when the entity, its role and the role id are all non-null and the id equals GROUP
     * or GROUP_SOLO; a null at any step gives false.
     */
    private boolean isGroupRole(final BusinessEntity entityIn) {
    	if(entityIn == null) {
    		return false;
    	}
    	
    	BusinessEntityRole entityRole = entityIn.getRole();
    	if(entityRole == null) {
    		return false;
    	}
    	String entityRoleId = entityRole.getId();
    	if(entityRoleId  == null) {
    		return false;
    	}
    	boolean isGroup = ((entityRoleId.equals(BusinessEntityRole.RoleType.GROUP)) || (entityRoleId.equals(BusinessEntityRole.RoleType.GROUP_SOLO)));
    	return isGroup;
    }
    
    /**
     * Returns null when there are no entities or none has a non-null id; otherwise returns a
     * clause on upper-cased ENTITY_ID, with one comparison for a single id and an IN list for
     * several.
     */
    private String getEntityWhereClause() {
    
    	if((_entities == null) || (_entities.size() <= 0)) {
    		logger.debug("No entities, null where clause generated.");
    		return null;
    	}
    	
    	String soloRole = BusinessEntityRole.RoleType.SOLO.toString().toUpperCase();
    	String groupRole = BusinessEntityRole.RoleType.GROUP.toString().toUpperCase();
    	
    	Map<String, String> idsAndRoles = new HashMap<String, String>();
    	for(final BusinessEntity curEntity : _entities) {
    		if(curEntity == null) {
    			continue;
    		}
    		
    		String id = curEntity.getId();
    		if(id == null) {
    			continue;
    		}
    		
    		id = id.toUpperCase();
    		
    		String role = soloRole;
    		if(isGroupRole(curEntity)) {
    			role = groupRole;
    		}
    		
    		// Ids are stored upper-cased, so "e1" and "E1" collapse into one entry; once an id is
    		// stored with the group role, a later solo entry for it is skipped, while a later
    		// group entry replaces a solo one.
    		String existingRole = idsAndRoles.get(id);
    		existingRole = (existingRole == null) ? null : existingRole.toUpperCase();
    		if((existingRole != null) && (existingRole.equals(groupRole))) {
    			continue;
    		}
    		
    		idsAndRoles.put(id, role);
    	}
    	
    	if(idsAndRoles.size() <= 0) {
    		logger.debug("No entity ids, null where clause generated.");
    		return null;
    	}
    			
    	// Example: the single id e1 gives "(UPCASE(ENTITY_ID)='E1')"; the stored role does not
    	// change the clause.
    	if(idsAndRoles.size() == 1) {
    		String theId = null;
    		String theRole = soloRole;
    		
    		for(String curId : idsAndRoles.keySet()) {
    			theId = curId;
    			String role = idsAndRoles.get(curId);
    			theRole = (role == null) ? theRole : role;
    		}
    		
    		String clauseOut = null;
    		clauseOut = "(UPCASE(ENTITY_ID)='" + theId.toUpperCase() + "')";
    		logger.debug("Returning entity where clause '" + clauseOut + "'.");
    		return clauseOut;    		
    	} 
    		
    	// Two ids give, for example, "(UPCASE(ENTITY_ID) IN ('E1' 'E2'))", separated by spaces;
    	// their order follows HashMap iteration and is not fixed.
    	StringBuffer buf = new StringBuffer();
    	buf.append("(UPCASE(ENTITY_ID) IN (");
    	  
    	int totalIds = idsAndRoles.size();
    	int nDone = 0;
    	for(String curId : idsAndRoles.keySet()){
    		buf.append("'" + curId.toUpperCase() + "'");
    		if(nDone < totalIds - 1) {
    			buf.append(' ');
    		}
    		++nDone;
    	}
    	buf.append("))");
    	
    	String clauseOut = buf.toString();
    	logger.debug("Returning entity where clause '" + clauseOut + "'.");
    	return clauseOut;
    }
    
    /**
     * Appends code that defines WORK.FILTER_JSON as a view over the member chosen by FILTERCOLS;
     * it must come after that macro runs, because it reads the two export macro variables.
     */
    private void addFilterView(List<String> codeList) {
    	
    	logger.debug("Creating entity filter view.");
    	
    	// The double dot in the SET line is needed: the first dot ends the library macro variable
    	// reference and the second separates library from member.
    	String viewStart = "      DATA WORK." + JSON_EXPORT_VIEW_MEM + " / VIEW=WORK." + JSON_EXPORT_VIEW_MEM + ";";
    	String viewSetNoSemicolon = "        SET &" + JSON_EXPORT_LIB_MVAR + "..&" + JSON_EXPORT_MEM_MVAR;
    	
    	String entityWhere = getEntityWhereClause();
    	// Without an entity clause, the view reads the whole member.
    	if(entityWhere == null) {
    		logger.debug("No entity, specifying simple view.");
       		codeList.add(viewStart);
    		codeList.add(viewSetNoSemicolon + ";");
    		codeList.add("RUN;");
    		return;
    	}
    			
        // With a clause, the generated macro applies it only when the member has an ENTITY_ID
        // column, checked through RSK_VAREXIST, and otherwise builds the unfiltered view; the
        // macro is defined and then invoked at once.
        codeList.add("%MACRO IRM_BUILD_JSON_VIEW(LIBIN=,MEMIN=);");
        codeList.add("  %IF %RSK_VAREXIST(&LIBIN..&MEMIN.,ENTITY_ID) %THEN");
        codeList.add("    %DO;");
    	codeList.add(viewStart);
        codeList.add(viewSetNoSemicolon + " (WHERE=" + entityWhere + ");");
        codeList.add("    %END;");
        codeList.add("  %ELSE");
        codeList.add("    %DO;");
    	codeList.add(viewStart);
        codeList.add(viewSetNoSemicolon + ";");
        codeList.add("      RUN;");
        codeList.add("    %END;");
        codeList.add("%MEND;");
 		codeList.add("%IRM_BUILD_JSON_VIEW(LIBIN=&" + MvaExportToJSONTask.JSON_EXPORT_LIB_MVAR + ",MEMIN=&"  + MvaExportToJSONTask.JSON_EXPORT_MEM_MVAR+ ")");       
    }
    
    /**
     * Appends a DATA step that writes the message as a SAS error and cancels the submitted
     * program, then returns all of _theCode, including any lines added earlier.
     */
    private String[] generateFailureCode(String msg) {
    	_theCode.add("DATA _NULL_;");
    	_theCode.add("  PUT 'ERROR: " + msg + "';");
    	_theCode.add("  ABORT CANCEL;");
    	_theCode.add("RUN;");
       	String[] out = _theCode.toArray(new String[_theCode.size()]);
       	return out;
    }
    
	public String getKeep() {
		return _keep;
	}

	public String getWhere() {
		return _where;
	}

	/**
	 * Returns null when there are no inputs or none matches; for federated-area data that is not a
	 * view it takes the first non-null input, and otherwise the input whose hash code equals the
	 * one stored at construction.
	 */
	private TaskData getTheInput() {
		
	   	Set<TaskData> inputs = getInputData();
    	
    	TaskData theInput = null;
    	if((inputs == null) || (inputs.size() <= 0)) {
    		logger.debug("Task has no inputs.");
    		return null;
    	} 
    	
    	if (_isFa  && (!_inputIsView)) {
    		logger.debug("The requested data is from a FA.");
    		for(final TaskData curData: inputs) {
    			if(curData == null) {
    				continue;
    			}
    			theInput = curData;
    			break;
    		}
    		return theInput;
    	}
    	logger.debug("Looking for original input hash=" + Integer.toString(_theHashCode) 
    			+ " in list of " + Integer.toString(inputs.size()) + " input(s).");
    	for(final TaskData curData: inputs) {
    		if(curData == null) {
    			continue;
    		}
    		int curHashCode = curData.hashCode();
    		logger.debug("Checking input '" + curData.getName() + "' which has hash=" + Integer.toString(curHashCode) + ".");
    		if(curHashCode == _theHashCode) {
    			logger.debug("The input '" + curData.getName() + "' matches hash=" + Integer.toString(_theHashCode));
    			theInput = curData;
    			break;
    		}
    	}
        return theInput;
	}

	/**
	 * Declares the two export macro variables global and defines FILTERCOLS; getSourceCode calls
	 * the macro after the counts and limits exist.
	 */
	private void addFilterColumnsMacroCode(List<String> codeList) {
		
		codeList.add("%GLOBAL " + JSON_EXPORT_LIB_MVAR + ";");
		codeList.add("%GLOBAL " + JSON_EXPORT_MEM_MVAR + ";");

		codeList.add("%MACRO FILTERCOLS(LIBIN=,MEMIN=,LIBOUT=,MEMOUT=,NVAR=,NCOLUMNS=,NOBSIN=);");
		// Example: with NCOLUMNS 10 and NVAR 25, the first 10 columns by VARNUM and up to NOBSIN
		// rows are copied to LIBOUT.MEMOUT, and the export variables point at that copy; with
		// NCOLUMNS 0 or NVAR 8 they point at the input unchanged.
		codeList.add("  %IF (&NCOLUMNS > 0) AND (&NVAR > &NCOLUMNS) %THEN");
		codeList.add("    %DO;");
		codeList.add("      PROC SQL OUTOBS=&NCOLUMNS NOPRINT;");
		codeList.add("         SELECT NAME INTO :VAR_LIST SEPARATED BY \" \"  FROM DICTIONARY.COLUMNS WHERE LIBNAME=\"&LIBIN\" and MEMNAME=\"%UPCASE(&MEMIN)\" ORDER BY VARNUM;");
		codeList.add("      QUIT;");
		codeList.add("      DATA &LIBOUT..&MEMOUT;");
		codeList.add("        SET &LIBIN..&MEMIN (OBS=&NOBSIN);");
		codeList.add("          KEEP &VAR_LIST;");
		codeList.add("      RUN;");
		codeList.add("      DATA _NULL_;");
		codeList.add("        CALL SYMPUTX('" + JSON_EXPORT_LIB_MVAR  + "', \"&LIBOUT\");");
		codeList.add("        CALL SYMPUTX('" + JSON_EXPORT_MEM_MVAR  + "', \"&MEMOUT\");");
		codeList.add("      RUN;");		
		codeList.add("    %END;");
		codeList.add("  %ELSE");
		codeList.add("    %DO;");
		codeList.add("      DATA _NULL_;");
		codeList.add("        CALL SYMPUTX('" + JSON_EXPORT_LIB_MVAR  + "', \"&LIBIN\");");
		codeList.add("        CALL SYMPUTX('" + JSON_EXPORT_MEM_MVAR  + "', \"&MEMIN\");");
		codeList.add("      RUN;");		
		codeList.add("    %END;");
		codeList.add("%MEND FILTERCOLS;");		
	}
	
	/**
	 * Emits one PROC DATASETS DELETE for every member in the map; members mapped to true get
	 * MEMTYPE=VIEW so views are removed as well as data sets, e.g. "DELETE IRM_ROW_COL FILTER_JSON
	 * (MEMTYPE=VIEW);".
	 */
	private void addDeleteMembersCode(String libname, List<String> codeList, Map<String, Boolean> membersMap) {
		
		libname = libname.toUpperCase();
		codeList.add("PROC DATASETS LIB=" + libname + " NOPRINT;");
    	StringBuffer sb = new StringBuffer();
    	sb.append("  DELETE");
    	for(String curMember : membersMap.keySet()) {
    		Boolean isView = membersMap.get(curMember);
    		sb.append(' ');
    		sb.append(curMember);
    		
    		if((isView != null) && (isView)) {
    			sb.append(" (MEMTYPE=VIEW)");
    		}
    	}
    	sb.append(';');
    	String delStmt = sb.toString();
    	codeList.add(delStmt);
    	codeList.add("RUN;");
    	codeList.add("QUIT;");
		
	} 

	/**
	 * Checks the stored input and output first and returns failure code for the first problem
	 * found; otherwise the steps below must stay in order, because later steps read WORK members
	 * and macro variables made by earlier ones.
	 */
	@Override
	public String[] getSourceCode() {
		
	   logger.debug("Generating JSON export source code.");
	   TaskData theInput = getTheInput();
	   if(theInput == null) {
		   logger.debug("Generating failure code because could not find input.");
		   String[] out = generateFailureCode("No input found.");
	       return out;
	   }
	   
	   String libname = theInput.getLibname();
	   if(libname == null) {
		   logger.debug("Generating failure code because input data has no libname.");
		   String[] out = generateFailureCode("No input data has no libname.");
	       return out;
	   }
	   
	   String member = theInput.getBaseName();
	   if(member == null) {
		   logger.debug("Generating failure code because input has no member name.");
		   String[] out = generateFailureCode("No input data has no member.");
	       return out;
	   }
	    
	   Set<TaskData> outputs = getOutputData();
	   // Exactly one output is required; if that one element is null, the loop below leaves
	   // theOutput null and failure code follows.
	   if((outputs == null) || (outputs.size() != 1) ) {
		   logger.debug("Generating failure code because outputs are null or not equal to one.");
		   String[] out = generateFailureCode("Should only have exactly one output.");
	       return out;		   
	   }
	   
	   TaskData theOutput = null;
	   for(final TaskData curData: outputs) {
		   if(curData == null) {
			   continue;
		   }
		   theOutput = curData;
		   break;
	   }
	   
	   if(theOutput == null) {
		   logger.debug("Generating failure code because no output json file.");
		   String[] out = generateFailureCode("No output json file set found."); 
	       return out;
	   }
	   
	   if(theOutput.getPath() == null) {
		   logger.debug("Generating failure code because no path for json output.");
		   String[] out = generateFailureCode("No output json path.");
	   	   return out;
	   }
	   
	   // Library and member are upper-cased because SASHELP.VTABLE and DICTIONARY.COLUMNS hold
	   // them in upper case and the generated queries compare by equality.
	   libname = libname.trim().toUpperCase();
	   member = member.trim().toUpperCase();
	   
	   String jsonFilePath = IOUtils.normalizePath(theOutput.getPath());
	   logger.debug("Generating JSON export code libname='" + libname 
			   + "', member='" + member + "', lable member='" + member + "', json file path '" + jsonFilePath + "'.");
	   
	   // These members are deleted before the export, to clear leftovers, and again after it, to
	   // clean up; the true flag makes FILTER_JSON be deleted as a view.
	   Map<String, Boolean> memberCleanupMap = new HashMap<String, Boolean>();
	   memberCleanupMap.put(CONTENTS_DS_RAW_NAME, new Boolean(false));
	   memberCleanupMap.put(CONTENTS_DS_KEEP_NAME, new Boolean(false));
	   memberCleanupMap.put(COLUMN_AND_ROW_DS_NAME, new Boolean(false));
	   // The input member is listed only when it lies outside WORK, because FILTERCOLS may write a
	   // copy under the same name into WORK; for a WORK input that name is the input itself.
	   if(!"WORK".equals(libname)) {
		   memberCleanupMap.put(member, new Boolean(false));
	   }
	   memberCleanupMap.put(JSON_EXPORT_VIEW_MEM, new Boolean(true));

	   addDeleteMembersCode("WORK", _theCode, memberCleanupMap);
	   
	   addFilterColumnsMacroCode(_theCode); 
	   _theCode.add("PROC SQL NOPRINT;");
	   // Reads the input's row and column totals; the DATA step below turns them and the
	   // configured limits into the macro variables used by the rest of the program.
	   _theCode.add("  CREATE TABLE WORK." + COLUMN_AND_ROW_DS_NAME + " AS SELECT NOBS AS TOTALROWS, NVAR AS TOTALCOLS"
			   + " FROM SASHELP.VTABLE WHERE LIBNAME=\"" + libname + "\" AND MEMNAME=\"" + member + "\";");
	   _theCode.add("QUIT;");
	   _theCode.add("DATA _NULL;");
	   _theCode.add("  SET WORK." + COLUMN_AND_ROW_DS_NAME + ";");
	   _theCode.add("  LENGTH ROW_LIMIT 8 COL_LIMIT 8;");
	   _theCode.add("  ROW_LIMIT=" + Integer.toString(_maxRows) + ";");
	   _theCode.add("  CALL SYMPUTX('" + ROWS_LIMIT_MVAR + "', ROW_LIMIT);");
	   _theCode.add("  COL_LIMIT=" + Integer.toString(_maxCols) + ";");
	   _theCode.add("  CALL SYMPUTX('" + COLS_LIMIT_MVAR + "', COL_LIMIT);");
	   _theCode.add("  CALL SYMPUTX('" + ROW_COUNT_MVAR + "', TOTALROWS);");
	   _theCode.add("  CALL SYMPUTX('" + COL_COUNT_MVAR + "', TOTALCOLS);");
	   //calculate rows out
	   _theCode.add("  IF ROW_LIMIT < TOTALROWS THEN CALL SYMPUTX('" + ROWS_OUT_MVAR + "', ROW_LIMIT);");
	   _theCode.add("  ELSE CALL SYMPUTX('" + ROWS_OUT_MVAR + "', TOTALROWS);");
	   //calculate cols out
	   _theCode.add("  IF COL_LIMIT < TOTALCOLS THEN CALL SYMPUTX('" + COLS_OUT_MVAR + "', COL_LIMIT);");
	   _theCode.add("  ELSE CALL SYMPUTX('" + COLS_OUT_MVAR + "', TOTALCOLS);");
	   _theCode.add("RUN;");
	   // PROC CONTENTS writes one row per input column, and getCreateTableStatment trims that
	   // table to the metadata columns, the column limit and the keep list.
	   _theCode.add("PROC CONTENTS DATA=" + libname + "." + member + " OUT=WORK."
			   + CONTENTS_DS_RAW_NAME + " NOPRINT;");
	   _theCode.add("RUN;");
	   _theCode.add("QUIT;");
       _theCode.add("PROC SQL;");
       
	   String createTableCode = getCreateTableStatment();
       _theCode.add(createTableCode);
       _theCode.add("QUIT;");
       // The row limit is passed only when positive; otherwise NOBSIN=MAX copies every observation
       // into the column-limited copy.
       _theCode.add("%FILTERCOLS(LIBIN=" + libname + ",MEMIN=" + member + ",LIBOUT=WORK,MEMOUT=" + member 
    		   + ",NVAR=&" + COL_COUNT_MVAR + ",NCOLUMNS=&" + COLS_LIMIT_MVAR + ",NOBSIN=" + (_maxRows > 0 ? "&" + ROWS_LIMIT_MVAR : "MAX") + ");");
       
 	   // Must follow the FILTERCOLS call, since the view reads the macro variables that macro
 	   // sets.
 	   addFilterView(_theCode);
 	   
       _theCode.add("FILENAME " + FILENAME_JSON_NAME + " '" + jsonFilePath + "';"); 
       _theCode.add("PROC JSON OUT=" + FILENAME_JSON_NAME +" PRETTY NOSASTAGS ;");

       // The JSON has a top object holding a meta object, whose rows array lists the kept column
       // metadata, and a data object with the counts and a rows array of the exported rows.
       _theCode.add("  WRITE OPEN OBJECT; /* Top level Object */");
       	 
       _theCode.add("    WRITE VALUES 'meta';");
       _theCode.add("    WRITE OPEN OBJECT; /* Metadata Object */");
       _theCode.add("      WRITE VALUES 'name' '" + libname.toLowerCase() + "." + member.toLowerCase() + ".meta';");
       _theCode.add("      WRITE VALUES 'metadata' TRUE;");
       _theCode.add("      WRITE VALUES 'values' FALSE;");
       
       _theCode.add("      WRITE VALUES 'rows'; /* Name the array */");
       _theCode.add("        WRITE OPEN ARRAY;");

       // export columns object
       _theCode.add("          EXPORT WORK." + CONTENTS_DS_KEEP_NAME + "/;");
      
       _theCode.add("        WRITE CLOSE; /* Close the array */");
       _theCode.add("    WRITE CLOSE; /* Close metadata object */");
       
       // export data values object
       _theCode.add("    WRITE VALUES 'data';");
       _theCode.add("    WRITE OPEN OBJECT; /* Values Object */");
       _theCode.add("      WRITE VALUES 'name' '" + libname.toLowerCase() + "." + member.toLowerCase() + ".data';");
       _theCode.add("      WRITE VALUES 'metadata' FALSE;");
       _theCode.add("      WRITE VALUES 'values' TRUE;");
       // These resolve to the counts stored by the earlier DATA step and are written as bare
       // values.
       _theCode.add("      WRITE VALUES 'totalrows' &" + ROW_COUNT_MVAR + ";");
       _theCode.add("      WRITE VALUES 'rowsout' &" + ROWS_OUT_MVAR + ";");
       _theCode.add("      WRITE VALUES 'totalcols' &" + COL_COUNT_MVAR + ";");
       _theCode.add("      WRITE VALUES 'colsout' &" + COLS_OUT_MVAR + ";");
       _theCode.add("      WRITE VALUES 'rows'; /* Name the array */");
       _theCode.add("        WRITE OPEN ARRAY;");
      
       // Keep, where and row limit are applied here, on top of the entity filter already built
       // into the view.
       String exportStatment = getExportStatment(); 
     
       _theCode.add(exportStatment);
        
       _theCode.add("        WRITE CLOSE; /* Close the array */");
       _theCode.add("    WRITE CLOSE; /* Close the values object */");
       _theCode.add("  WRITE CLOSE; /* Close the top level object */");
       _theCode.add("RUN;");
       
	   // Reuses the map from the start, so the temporary tables, the column-limited copy and the
	   // view are removed after PROC JSON finishes.
	   addDeleteMembersCode("WORK", _theCode, memberCleanupMap);

       _theCode.add("FILENAME " + FILENAME_JSON_NAME + " CLEAR;");
	       

       String[] out = _theCode.toArray(new String[_theCode.size()]);
       
  	   logger.debug("Generated " + Integer.toString(out.length) + " lines of JSON export code.");
       
     return out;
	}

	/**
	 * Appending adds the non-null lines after the current content of _theCode; otherwise the whole
	 * list is inserted at the front in its order. Both act on the list as it stands, so whether
	 * the lines land before or after the generated code depends on whether getSourceCode has
	 * already run.
	 */
	@Override
	public void addSupplementalCode(boolean append, List<String> supplementalCode) {
		
		if((supplementalCode == null) || (supplementalCode.size() <= 0)) {
			return; 
		}
		
	   logger.debug("Adding " + Integer.toString(supplementalCode.size()) + " lines of supplemental code append=" + Boolean.toString(append));
		
		if(append) {
			for(String curLine : supplementalCode) {
				if(curLine == null) {
					continue;
				}
				_theCode.add(curLine);
			}
		} else {
			_theCode.addAll(0, supplementalCode);
		}
		
	}

}
