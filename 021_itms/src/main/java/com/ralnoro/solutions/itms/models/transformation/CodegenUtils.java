/*
 * Builds pieces of SAS source for ITMS transforms: macro variable assignments, RETAIN, ATTRIB and
 * missing-value statements, computed-column assignments, table references with keep lists, options
 * and indexes, and the admin library LIBNAME. The generators either append to a caller's
 * ICodeSegment or return a String that the caller adds, taking code templates from CR and comment
 * text from bundle. Column and table helpers resolve names (SAS, quoted, external, NEW_ forms)
 * that the generators reuse. genAdminLibname sets the ADMIN macro variable that
 * gen_ITMISCLibname's output refers to, so it must be emitted first.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IDirectory;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseObject;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.ITransformTableOptions;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.models.FileLocation;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTableCG;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * CodegenUtils - Code generation convenience methods
 *
 */
public class CodegenUtils
{

  /**
   * Message bundle used only for the comment lines written by the _itMisc LIBNAME helpers.
   */
  private static final WAdminResource bundle = WAdminResource.getBundle(CodegenUtils.class);
  /**
   * Source of the code templates that the generators below look up by key.
   */
  private static CodegenResource CR = CodegenResource.getInstance(CodegenUtils.class);

  /**
   * Emits a macro assignment from the General.MacroLet template with the value inserted unchanged;
   * use genStrLet when the value may contain % or &, and genQLet when it may contain unbalanced
   * quotes.
   */
  public static ICodeSegment genLet (ICodeSegment codeSegment, String name, String value)
  {
	  codeSegment.addSourceCode(CR.formatString("General.MacroLet", name, value));
	  return codeSegment;
  }

  /**
   *
   * @param codeSegment
   * @param name macro variable name
   * @param value the value; any embedded percent (%) or ampersand (&) will be escaped
   * @return
   */
  public static ICodeSegment genStrLet (ICodeSegment codeSegment, String name, String value)
  {
    // The code segment escapes the value before formatting, so the template receives the protected
    // value.
    value = codeSegment.getEscapedMacroValue(value);
    codeSegment.addSourceCode(CR.formatString("General.MacroStrLet", name, value));
    return codeSegment;
  }

  /**
   * Generates a %LET for the value, wrapping it in quotes when it contains
   * unmatched quotes:
   *    unmatched single quote(s) only: wrapped in double quotes.
   *    unmatched double quote(s) only: wrapped in single quotes.
   *    both unmatched: wrapped in the quote kind opposite to the first quote found.
   *
   * @param codeSegment
   * @param name
   * @param value
   * @return
   */
  public static ICodeSegment genQLet (ICodeSegment codeSegment, String name, String value)
  {
    
    // Quote balance is tracked by parity: each occurrence of a quote flips its flag, so an even
    // count counts as matched, for example two single quotes in a row.
    boolean hasUnmatchedSingleQuote = false;
    boolean hasUnmatchedDoubleQuote = false;
    // A space means no quote has been seen yet; only the first single or double quote is kept, and
    // it decides the wrapper when both kinds are unbalanced.
    byte outermost = ' ';//the first quote character found in the value
    // Bytes are scanned rather than chars; the comparisons are only against the ASCII quote
    // characters.
    byte[] vChar = value.getBytes();
    for(int i=0;i<vChar.length;i++){
    	 boolean isSingleQ = (vChar[i] == '\'');
    	 boolean isDoubleQ = (vChar[i] == '\"');
    	 if(outermost == ' ' && (isSingleQ || isDoubleQ))
    		 outermost = vChar[i];
         hasUnmatchedSingleQuote ^= isSingleQ;
         hasUnmatchedDoubleQuote ^= isDoubleQ;  
    }
    boolean wrapInDoubles = false;
    boolean wrapInSingles = false;
    // Example: for a'b"c both kinds occur once and the first quote is single, so the value is
    // wrapped in double quotes; for It's only the single quote count is odd, which also gives
    // double quotes.
    if (hasUnmatchedSingleQuote && hasUnmatchedDoubleQuote) {
    	if(outermost == '\'')
    		wrapInDoubles = true;
    	else
    		wrapInSingles = true;
    }
    else if (hasUnmatchedSingleQuote) {
      wrapInDoubles = true;
    }
    else if (hasUnmatchedDoubleQuote) {
      wrapInSingles = true;
    }

    // When neither kind is unbalanced, both flags stay false and the value passes through
    // unquoted.
    if (wrapInSingles) {
      value = "'" + value + "'";
    }
    else if (wrapInDoubles) {
      value = "\"" + value + "\"";
    }
    codeSegment.addSourceCode(CR.formatString("General.MacroLet", name, value));
    return codeSegment;
  }

  /**
   * Generates the sas-ified ID can be used to distinguish columns on
   * temporary tables (without being able to see the metamodel id),
   * which would be confusing.
   *
   * @return String corresponding to an valid SAS Variable
   */
  public static String getSASNameFormOfID (BaseObject thing)
  {
    // Every dot becomes an underscore, e.g. A5.B6 becomes A5_B6, so the ID can be used inside a
    // variable name, as retainEachNew and assignMissingEachNew do after NEW_.
    return thing.getID().replace('.', '_');
  }

  /**
   * Returns r copies of c, and zero or a negative count gives an empty string; used to turn an
   * indent width into leading spaces.
   */
  private static String repeat (char c, int r)
  {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<r; i++)
      sb.append(c);
    return sb.toString();
  }

  /**
   * Writes RETAIN on its own indented line, then the columns of every table in order, then the
   * closing semicolon as a separate source line.
   */
  public static void genRetains (ITable[] tArray, int indent, ICodeSegment code)
  {
    String s = CodegenUtils.repeat(' ', indent);
    code.addSourceCode(s + "RETAIN");
    makeColumnList(tArray, indent, code);
    code.addSourceCode(";");
  }

  /**
   * Passes each table to the code segment's column lister with the indent string as its prefix;
   * tables are listed one after another with no separator added here.
   */
  public static void makeColumnList (ITable[] tArray, int indent, ICodeSegment code)
  {
    String s = CodegenUtils.repeat(' ', indent);
    for (int i=0; i<tArray.length; i++) {
      ITable table = tArray[i];
      code.makeColumnList(table, false,"", false, " ", " ", false, s);
    }
  }

  public static void genAttribs (ITable[] tArray, ICodeSegment code)
  {
    // Uses real column names rather than NEW_ forms, skips the self-assignments, and includes
    // formats where a column has one.
    code.addSourceCode(genAttribs(tArray, false, false, true));
  }

  /**
   * Concatenates the output of the List overload for each table in array order, wrapping each
   * table's columns as a fixed-size list.
   */
  public static String genAttribs (ITable[] tArray, boolean nameAsNew, boolean assignToSelf , boolean includeFormat)
  {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<tArray.length; i++) {
      ITable table = tArray[i];
      List columns = Arrays.asList(table.getColumns());
      sb.append(genAttribs(columns, nameAsNew, assignToSelf, includeFormat));
    }
    return sb.toString();
  }

  public static String genAttribs (List columns, boolean nameAsNew, boolean assignToSelf , boolean includeFormat)
  {
    StringBuffer result = new StringBuffer();
    Iterator i = columns.iterator();
    while (i.hasNext()) {
      // Every element must be a BaseColumn here, and also an ITMSColumn for the second pass when
      // assignToSelf is set, or the cast fails.
      BaseColumn aCol = (BaseColumn) i.next();
      result.append(genAttrib(aCol, nameAsNew, includeFormat));
    }
    // The self-assignments follow all attribute statements and are preceded by the generated
    // comment about the uninitialized warning.
    if (assignToSelf) {
      result.append("\n /* avoid uninitialized warning */\n");
      i = columns.iterator();
      while (i.hasNext()) {
        ITMSColumn aCol = (ITMSColumn) i.next();
        result.append(assignToSelf(aCol, nameAsNew));
      }
    }
    return result.toString();
  }

  public static String genAttrib (BaseColumn aCol, boolean nameAsNew , boolean includeFormat)
  {
    // The length is rendered as a decimal string for the template.
    String varlen = new Integer(aCol.getLength()).toString();
    String varname = null;
    // nameAsNew selects the name generated by AbstractAggregateTableCG instead of the plain column
    // name; assignToSelf and genNullFormat make the same choice, so their statements name the same
    // variables.
    if (nameAsNew) {
      varname = AbstractAggregateTableCG.genNewColIDName(aCol);
    }
    else {
      varname = aCol.getColumnName(false); // No extended chars, please
    }
    // The dollar sign marks character columns; numeric columns get a single space in that template
    // slot.
    String vartype = aCol.getType() == IColumn.CHARACTER ? "$" : " ";
    String varlabel = aCol.getDescription();
    String varfmt = aCol.getFormat();
    StringBuffer result = new StringBuffer();
    // The format template is chosen only when formats are requested and the column has a non-empty
    // format; otherwise the length-and-label template is used, so a null format is never passed
    // in.
    if (includeFormat && varfmt != null && varfmt.length() >= 1) {
      result.append(CR.formatString("CodegenUtils.attribLengthFormatLabel",varname,vartype,varlen,varfmt,varlabel));
    }
    else {
      result.append(CR.formatString("CodegenUtils.attribLengthLabel",varname,vartype,varlen,varlabel));
    }
    return result.toString();
  }

  public static String assignToSelf (ITMSColumn aCol, boolean nameAsNew)
  {
    StringBuffer result = new StringBuffer();
    String varname = null;
    if (nameAsNew) {
      varname = AbstractAggregateTableCG.genNewColIDName(aCol);
    }
    else {
      varname = aCol.getColumnName(false); // No extended chars, please
    }
    // Produces a statement such as X = X; for a column named X.
    result.append(varname + " = " + varname + ";\n");
    return result.toString();
  }

  /**
   * Emits one nullFormat template per column, choosing variable names the same way as genAttrib.
   */
  public static String genNullFormat (List columns, boolean nameAsNew)
  {
    StringBuffer result = new StringBuffer();
    Iterator i = columns.iterator();
    while (i.hasNext()) {
      BaseColumn aCol = (BaseColumn) i.next();
      String varname = null;
      if (nameAsNew) {
        varname = AbstractAggregateTableCG.genNewColIDName(aCol);
      }
      else {
        varname = aCol.getColumnName(false); // No extended chars, please
      }
      result.append(CR.formatString("CodegenUtils.nullFormat", varname));
    }
    return result.toString();
  }

  /**
   * Builds a condition from FIRST. or LAST. flags: columns A and B with first=true and useOr=false
   * give FIRST.A and, then FIRST.B on following lines; an empty list yields an empty string.
   */
  public static String dotAndOrVars (List aList, boolean first, boolean useOr)
  {
    StringBuffer codeStr = new StringBuffer();
    Iterator j = aList.iterator();
    String whatDot = null;
    String operator = null;
    if (first)
      whatDot = "FIRST.";
    else
      whatDot = "LAST.";
    if (useOr)
      operator = " or \n";
    else
      operator = " and \n";
    while (j.hasNext()) {
      IColumn aCol = (ITMSColumn) j.next();
      codeStr.append("\n    ").append(whatDot)
                      .append(aCol.getColumnName(false));
      // The operator goes only between items, so no and/or follows the last flag.
      if (j.hasNext())
        codeStr.append(operator);
    }
    return codeStr.toString();
  }

  /**
   * Emits one retain statement per column for its NEW_ variable, built from the underscore form of
   * the column's ID, so the elements must also be BaseObjects.
   */
  public static String retainEachNew (List colList)
  {
    Iterator colIt = colList.iterator();
    StringBuffer codeStr = new StringBuffer("  ");
    while (colIt.hasNext()) {
      IColumn aCol = (IColumn) colIt.next();
      codeStr.append("retain NEW_" )
                     .append(getSASNameFormOfID((BaseObject)aCol))
                     .append(" ;\n ");
    }
    codeStr.append("\n");
    return codeStr.toString();
  }
  /**
   * Same layout as retainEachNew, but retains the plain column names.
   */
  public static String retainEach (List colList)
  {
    Iterator colIt = colList.iterator();
    StringBuffer codeStr = new StringBuffer("  ");
    while (colIt.hasNext()) {
      IColumn aCol = (IColumn) colIt.next();
      codeStr.append("retain " )
                     .append(aCol.getColumnName(false))
                     .append(" ;\n ");
    }
    codeStr.append("\n");
    return codeStr.toString();
  }

  /**
   *  Generates the assignment of missing values for a list of
   *  columns, for all numeric generate something akin to
   *  NEW_ID = ., and for all character data types generates
   *  NEW_ID = ' ';
   *
   * @param colList
   * @return String - SAS Code that assigns missing values to
   * all elements of the colList parameter
   */
  public static String assignMissingEachNew (List colList)
  {
    // The elements must be BaseObjects as well as IColumns, because the NEW_ name comes from the
    // object ID.
    Iterator colIt = colList.iterator();
    StringBuffer codeStr = new StringBuffer("  ");
    while (colIt.hasNext()) {
      IColumn aCol = (IColumn) colIt.next();
      codeStr.append("NEW_")
              .append(getSASNameFormOfID((BaseObject)aCol))
              .append(" = ");
      // Only NUMERIC columns get a period; every other type is treated as character and gets a
      // blank.
      if (aCol.getType() == IColumn.NUMERIC)
        codeStr.append("  .;\n ");
      else
        codeStr.append(" ' ';\n ");
            
    }
    codeStr.append("\n");
    return codeStr.toString();
  }

  /**
   *  Generates the assignment of missing values for a list of
   *  columns, generating something akin to ID = .; for every
   *  column regardless of its data type.
   *
   * @param colList
   * @return String - SAS Code that assigns missing values to
   * all elements of the colList parameter
   */
  public static String assignMissingEach (List colList)
  {
    // There is no type check here, unlike assignMissingEachNew, so every column receives the
    // period form.
    Iterator colIt = colList.iterator();
    StringBuffer codeStr = new StringBuffer("  ");
    while (colIt.hasNext()) {
      IColumn aCol = (IColumn) colIt.next();
      codeStr.append(aCol.getColumnName(false)).append(" = ");
      codeStr.append(".;\n ");
    }
    codeStr.append("\n");
    return codeStr.toString();
  }
  /**
   * The generated LIBNAME concatenates the library named by the ADMIN macro variable with SASHELP,
   * so this code must come after genAdminLibname has set ADMIN.
   */
  public static void gen_ITMISCLibname(ICodeSegment codeSegment)
  {
    codeSegment.addCommentLine(bundle.getString("CodegenUtils._ITMISCLibnameComment.msg.txt")).addSourceCode("libname _itMisc (&ADMIN. sashelp);\n\n");   
  }
  
  /**
   * Clears the _itMisc libref assigned by gen_ITMISCLibname.
   */
  public static void gen_ITMISCLibnameClear(ICodeSegment codeSegment)
  {
    codeSegment.addCommentLine(bundle.getString("CodegenUtils._ITMISCLibnameClearComment.msg.txt")).addSourceCode("libname _itMisc;\n\n");
  }

  /**
   * Resolves a given path to a location that can be used to access the directory
   * @param path to be normalized
   * @return modified path 
   */
  public static String getActualPath(String path){
	  // Null or empty input and a null resolved location all yield an empty string, so callers
	  // never receive null.
	  String actualPath = "";
	  if (path != null && !path.equals("")){
		  FileLocation fileLocation = new FileLocation(path);
		  if (fileLocation != null)
		      actualPath = fileLocation.getFileLocation();
		  if (actualPath == null)
			  actualPath = "";
	  }
	  return actualPath;
  }
  
  /**
   * Returns true if the path is a directory
   * @param path to be checked
   * @return true if directory
   */
  public static boolean isDirectory(String path){
	  // Directory status comes from FileLocation for the given path; unlike getActualPath, no null
	  // or empty check is made here.
	  FileLocation fileLocation = new FileLocation(path);
	  if (fileLocation != null)
		  return fileLocation.isDirectory();
	  else
		  return false;
  }

  /**
   *
   * @param code
   * @param columns list of ITMSColumn
   * @see AbstractAggregateTableCG.genNewColIDName
   */
  public static ICodeSegment genNewColNames (ICodeSegment code, List columns)
  {
    Iterator i = columns.iterator();
    // indent and unIndent are paired so the segment's indent level is restored for later code, and
    // each column gets its own line.
    code.indent();
    while (i.hasNext()) {
      ITMSColumn aCol = (ITMSColumn) i.next();
      code.addSourceCode(AbstractAggregateTableCG.genNewColIDName(aCol) + " \n");
    }
    code.unIndent();
    return code;
  }

  public static String writeLocalFile (String filename, String text)
  {
    // This value is returned as-is when writing fails, so callers can report it in place of a
    // path.
    String whereWritten = "<failed>";
    try {
      // Files go into the JVM temporary directory; an existing file with the same name is
      // truncated and overwritten.
      String tmpdir = System.getProperty("java.io.tmpdir");
      File outF = new File(tmpdir, filename) ;
      outF.createNewFile();
      FileOutputStream fos = new FileOutputStream(outF, false);
      PrintStream ps = new PrintStream(fos);
      ps.print(text);
      ps.close();
      fos.close();
      whereWritten = outF.getAbsolutePath();
    }
    catch (IOException ex) {
      // IO failures are printed and not rethrown, so the method does not throw them.
      ex.printStackTrace();
    }
    return whereWritten;
  }

  public static String writeLocalFile (String filename, ICodeSegment code)
  {
    // Writes the segment's string form and returns a result in the same way.
    return writeLocalFile(filename, code.toString());
  }

  public static String getColumnExternalName(IColumn col)
  {
    // Falls back to the column's name when no external name is found.
    return getColumnExternalName(col, true);
  }


  /**
   * Locate the externalname extended attribute.  This method first searches the extended
   * attributes looking for one called ExternalName or ExternalNames.  If it doesn't find
   * one, it then checks if the supplied column is a DataColumn, and if it is, uses
   * whatever it finds in the column's getExternalName() method (an empty value counts
   * as not found)
   *
   * @param col the column to check
   * @param defaultToName boolean that determines whether the actual column name will be returned if the external name is blank
   * @return external name; can be blank/null if defaultToName=false
   */
  public static String getColumnExternalName(IColumn col, boolean defaultToName)
  {
    String externalName = null;
    IExtendedAttribute[] list =  col.getExtendedAttributes();
    // The loop stops at the first attribute named ExternalName or ExternalNames, whichever appears
    // first in the array.
    for (int i=0; i<list.length && externalName == null; i++){
      IExtendedAttribute attr = list[i];
      if ("ExternalName".equals(attr.getName())){
        externalName = attr.getValue();
      }
      else if ("ExternalNames".equals(attr.getName())) {
        externalName = attr.getValue();
      }
    }
    // An empty external name on a DataColumn is turned into null, so it counts as missing.
    if ((externalName == null) && (col instanceof DataColumn)){
      externalName = ((DataColumn)col).getExternalName();
      if ((externalName != null) && (externalName.length() == 0)) {
        externalName = null;
      }
    }
    // With defaultToName, a null, empty or whitespace-only result is replaced by the column name;
    // without it the caller may receive null or blank.
    if (defaultToName &&
                    ((externalName == null) || (externalName.length() < 1) || externalName.trim().equalsIgnoreCase(""))) {
      externalName = col.getName();
    }
    return externalName;
  }

  public static String getSASTableName(ITable table)
  {
    // Non-physical tables use getTableName; physical tables override it with their SAS table name.
    String sasname = table.getTableName();

    if ((table instanceof BasePhysicalTable)) {
      sasname = ((BasePhysicalTable) table).getSASTableName();
    }
    return sasname;
  }

  public static String getExternalTableName(ITable table)
  {
    String extName = null;
    // A StagedTable's external name wins whenever it is non-null, even if it is empty; otherwise
    // the SAS table name is used.
    if (table instanceof StagedTable) {
      extName = ((StagedTable)table).getExternalName();
    }
    if (extName == null) {
      extName = CodegenUtils.getSASTableName(table);
    }
    return extName;
  }

  public static ILibrary getLibrary(ITable table)
  {
    // Only physical tables carry a library; any other table yields null, which getLibref and
    // getLibraryPaths pass on.
    ILibrary lib = null;
    if ((table instanceof BasePhysicalTable)) {
      lib = ((BasePhysicalTable) table).getLibrary();
    }
    return lib;
  }

  public static String getLibref(ITable table)
  {
    ILibrary lib = getLibrary(table);
    if (lib == null) return null;

    return lib.getLibref();
  }

  public static String[] getLibraryPaths(ITable table)
  {
    ILibrary lib = getLibrary(table);
    if (lib == null) return null;

    IDirectory[] dirs = lib.getDirectories();
    // Directory names are copied in library order.
    String[] result = new String[dirs.length];
    for (int i=0; i<dirs.length; i++) {
      result[i] = dirs[i].getDirectoryName();
    }
    return result;
  }

  public static String getQuotedLibraryPaths(ITable table)
  {
    String[] paths = getLibraryPaths(table);
    StringBuffer result = new StringBuffer();
    // Each path is wrapped in double quotes and ended with a newline; a table with no library or
    // no directories gives an empty string.
    if (paths != null && paths.length > 0) {
      for (int i=0; i<paths.length; i++) {
        result.append("\"").append(paths[i]).append("\"\n");
      }
    }

    return result.toString();
  }

  public static String hideSource(String code)
  {
    StringBuffer sb = new StringBuffer();
    // Wraps the code between the templates under the CodegenUtils.nosource and
    // CodegenUtils.restoreSource keys.
    sb.append(CR.getString("CodegenUtils.nosource"))
      .append(code)
      .append(CR.getString("CodegenUtils.restoreSource"));
    return sb.toString();
  }

  public static String getColumnName(IColumn column)
  {
    // The owning table decides quoting, so the column must belong to a table here.
    ITable table = column.getTable();
    String name = column.getColumnName(table.isQuoted());
    return name;
  }

  /**
   * All overloads lead to genComputedColumn in order, and only ComputedColumn instances produce
   * code.
   */
  public static void genComputedColumns(ITable[] table, ICodeSegment codeSegment)
  {
    for (int i = 0; i < table.length; i++) {
      genComputedColumns(table[i], codeSegment);
    }
  }
  
  public static void genComputedColumns(ITable table, ICodeSegment codeSegment) {
    IColumn[] column = table.getColumns();
    genComputedColumns(column, codeSegment);
  }
  
  public static void genComputedColumns(List columns, ICodeSegment codeSegment)
  {
    for (int i = 0; i < columns.size(); i++) {
      IColumn column = (IColumn) columns.get(i);
      genComputedColumn(column, codeSegment);
    }
  }

  public static void genComputedColumns(IColumn[] column, ICodeSegment codeSegment)
  {
    for (int i = 0; i < column.length; i++) {
      genComputedColumn(column[i], codeSegment);

    }
  }
  
  
  public static void genComputedColumn(IColumn column, ICodeSegment codeSegment) {
    // Plain columns are skipped with no output.
    if ((!(column instanceof ComputedColumn))) {
      return;
    }
    
    String expression = ((ComputedColumn)column).getITMSExpression();
    String name = getColumnName(column);
    genComputedColumnStatement(name, expression, codeSegment);
  }


  /**
   * Splits an expression at top-level semicolons, commas and || or !! operators so each piece can
   * be wrapped to width. A semicolon outside quotes and comments marks the text as complete
   * statements; otherwise it is treated as a right-hand side and assigned to name. Example: a + b
   * for X yields X = a + b; while x=1; y=2; is written without a prefix.
   */
  public static void genComputedColumnStatement(String name, String expStr, ICodeSegment code)
  {
    boolean inSingleQuote = false;
    boolean inDoubleQuote = false;
    boolean inComment = false;
    // Stays true until a semicolon outside quotes and comments is found; after that the text is
    // emitted as complete statements without the assignment prefix.
    boolean isRvalue = true;
    List listOfStatements = new ArrayList();
    int statementStart = 0;
    // -1 means no split has happened yet, so the trailing piece starts at index 0.
    int statementEnd = -1;

    // A missing or blank expression still emits a self-assignment, so the variable stays defined.
    if ((expStr == null) || (expStr.trim().length() == 0)) {
      //expr missing.  add a comment and do a no-op.
      code.addCommentLine("No expression found for " + name);
      code.addSourceCode(name + "=" + name + ";\n");
      return;
    }

    String cleanExpStr = expStr.trim();
    int eLen = cleanExpStr.length();
    for (int i=0; i<eLen; i++) {
      char thisChar = cleanExpStr.charAt(i);
      // Quote state is toggled per character, with no escape handling.
      if (thisChar == '\'') {
        //Toggle the state of the single quote - opened (true) or closed (false)
        inSingleQuote = (!inSingleQuote);
      }
      else if (thisChar == '"') {
        inDoubleQuote = (!inDoubleQuote);
      }
      else if (thisChar == '*') {
        // A * preceded by / opens a comment; a * followed by / closes it.
        if ((i > 0) && (cleanExpStr.charAt(i-1) == '/')) {
          inComment = true;
        }
        else if ((i + 1 < eLen) && (cleanExpStr.charAt(i+1) == '/')) {
          inComment = false;
        }
      }
      else if (thisChar == ';') {
        //Unless we're inside a string or a comment, this is
        // the end of a statement
        if ((!inSingleQuote) && (!inDoubleQuote) && (!inComment)) {
          isRvalue = false;
          statementEnd = i;
          //Extract the statement and put it in a list
          String statement = cleanExpStr.substring(statementStart, statementEnd + 1).trim();
          listOfStatements.add(statement);
          statementStart = statementEnd + 1;
        }
      }
      else if (thisChar == ',') {
        //Unless we're inside a string or a comment, a comma is
        // the end of a statement
        if ((!inSingleQuote) && (!inDoubleQuote) && (!inComment)) {
          // Commas split only for wrapping: the comma stays at the end of its piece, so f(a,b)
          // becomes f(a, and b), written on consecutive lines.
          statementEnd = i;
          //Extract the statement and put it in a list
          String statement = cleanExpStr.substring(statementStart, statementEnd + 1).trim();
          listOfStatements.add(statement);
          statementStart = statementEnd + 1;
        }
      }
      else if (((thisChar == '|') || (thisChar == '!')) && 
        (!inSingleQuote) && (!inDoubleQuote) && (!inComment)) {
        //Concatenation operator  -  || or !!
        //  The expression is broken after the second character
        //  of the operator.
        if (((thisChar == '|') && (i > 0) && (i + 1 < cleanExpStr.length()) && (cleanExpStr.charAt(i - 1) != '|') && (cleanExpStr.charAt(i + 1) == '|'))
          || ((thisChar == '!') && (i > 0) && (i + 1 < cleanExpStr.length()) && (cleanExpStr.charAt(i - 1) != '!') && (cleanExpStr.charAt(i + 1) == '!'))) {
            // Only the first of two adjacent bar or bang characters triggers a split, made after
            // the second, so a || b gives the pieces a || and b.
            statementEnd = i + 1;
            String statement = cleanExpStr.substring(statementStart, statementEnd + 1).trim();
            listOfStatements.add(statement);
            statementStart = statementEnd + 1;
          }
      }
    }
    //Get the last statement
    if (statementEnd + 1 < cleanExpStr.length()){
      // Whatever follows the last split is added untrimmed; if the text ended in a split
      // character, nothing remains to add.
      String statement = cleanExpStr.substring(statementEnd + 1);
      listOfStatements.add(statement);
    }

    if (isRvalue) {
      //Add "ID = " to start of first statement
      //in the event that this is the only statement, another ";"
      //needs to be added
      String expLine = name + " = " + (String) listOfStatements.get(0);
      listOfStatements.set(0,expLine);
      expLine = (String) listOfStatements.get(listOfStatements.size() - 1) + ";" ;
      listOfStatements.set(listOfStatements.size() -1,expLine);
    }

    //Write out each statement in the list
    code.addCommentLine(name + " Computation");
    Iterator stmts = listOfStatements.iterator();
    while (stmts.hasNext()) {
      String statement = (String) stmts.next();
      //split each statement up with respect to the codeWidth
      Iterator lines = code.splitString(statement, 78, false).iterator();
      while (lines.hasNext()) {
        code.addSourceCode( ((String) lines.next()) + "\n   ");
      }
    }
    code.addSourceCode("\n");

  }

  public static void genTableNameWithKeepOptionsIndexes(AbstractDataTransform model, ICodeSegment codeSegment, ITable[] table, String leadingBlanks)
                  throws BadLibraryDefinitionException {
    for (int i=0; i < table.length; i++) {
      // The first table starts with no leading blanks and later ones are indented by
      // leadingBlanks; every table gets its keep list, options and indexes, with no extra options.
      if (i == 0) {
        genTableNameWithKeepOptionsIndexes(model, codeSegment, table[i], "", true, true, true, "");
      }
      else {
        genTableNameWithKeepOptionsIndexes(model, codeSegment, table[i], leadingBlanks, true, true, true, "");
      }
    }
  }
  
  public static void genTableNameWithKeepOptionsIndexes(AbstractDataTransform model, ICodeSegment codeSegment, ITable table, String leadingBlanks)
  throws BadLibraryDefinitionException{
    genTableNameWithKeepOptionsIndexes(model, codeSegment, table, leadingBlanks, true, true, true, "");
  }

  /**
   * Writes one table reference followed by a parenthesised list: keep list, indexes, table
   * options, then additionalOptions as given. Options and indexes require a physical table because
   * of the casts. With all parts empty, the output is just the name and empty parentheses.
   */
  public static void genTableNameWithKeepOptionsIndexes(AbstractDataTransform model, ICodeSegment codeSegment, ITable table, String leadingBlanks, boolean genKeep, boolean genOptions, boolean genIndexes, String additionalOptions)
  throws BadLibraryDefinitionException {
    String optionsString="";
    if(genOptions){
      ITransformTableOptions tableOptions = model.getTableOptionObject((IPhysicalTable)table,false);
      optionsString = tableOptions.getTableOptions(false, codeSegment.getCurrentServer());
      if(optionsString != null && optionsString.length()>0){
        // A newline is added first so every options line, including the first, starts on its own
        // line indented eight spaces plus leadingBlanks.
        optionsString = "\n"+optionsString;
        optionsString = optionsString.replaceAll("\n", "\n        "+leadingBlanks);
      }
    }
    String indexString="";
    if(genIndexes){
      indexString = DataTransformCG.generateIndex(model, (BasePhysicalTable)table);
      if(indexString != null && indexString.length()>0){
        indexString = "\n"+indexString;
        indexString = indexString.replaceAll("\n", "\n        "+leadingBlanks);
      }
    }
    String keepList = "";
    if(genKeep){
      // Continuation lines get wide indentation plus leadingBlanks, and names are quoted when the
      // table is quoted; an empty list leaves keepList empty, so no keep = is written.
      keepList = codeSegment.makeColumnList(table, false, 
                                            "                            "+leadingBlanks,
                                            false,
                                            " ", "", 
                                            table.isQuoted(), 
                                            codeSegment.getIndentString());
      if(keepList != null && keepList.length()>0){
          keepList = "keep = "+keepList;
      }
    }
    codeSegment.addSourceCode(leadingBlanks)
               .addSourceCode(table.getFullNameQuotedAsNeeded(codeSegment))
               .addSourceCode("(")
               .addSourceCode(keepList)
               .addSourceCode(indexString)
               .addSourceCode(optionsString)
               .addSourceCode(additionalOptions)
               .addSourceCode(")\n");
  }

  public static void genAdminLibname(AbstractDataTransform model, ICodeSegment codeSegment) {
    ILibrary admin = getAdminLibrary(model);
    // Without an admin library, ADMIN is set to an empty value so later references to it still
    // resolve.
    if (admin == null) {
      codeSegment.addSourceCode("%LET ADMIN=;\n");
      return;
    }
    CodegenUtils.genLet(codeSegment, "ADMIN", admin.getLibref());
    StringBuffer libStmt = new StringBuffer();
    // Example: libref L with directories d1 and d2 gives LIBNAME L ("d1" "d2") ACCESS=READONLY;
    // after a %LET of ADMIN to L.
    libStmt.append("LIBNAME ").append(admin.getLibref())
      .append(" (");
    IDirectory[] dirs  = admin.getDirectories();
    for (int i=0; i< dirs.length; i++) {
      IDirectory thisDir = dirs[i];
      // Directories are concatenated with a space between the quoted names.
      if (i > 0) libStmt.append(" ");
      libStmt.append("\"").append(thisDir.getDirectoryName()).append("\"");
    }
    libStmt.append(") ACCESS=READONLY");
    libStmt.append(";\n");
    codeSegment.addSourceCode(libStmt);
  }


  /**
   * Looks up the data mart for the job first, then for each target table, then for each source
   * table, stopping at the first match. Returns its admin library, or null when nothing matches or
   * the metadata lookup fails.
   */
  public static ILibrary getAdminLibrary(AbstractDataTransform model) {
    ILibrary  adminLib = null;
    try {
      OMRAdapter omr = new OMRAdapter(model.getModel(),
        Workspace.getMdFactory(), "getAdmin");
      ITDataMart dm = ITMSDataUtil.getITDataMartFor(omr, model.getJob());
      if (dm == null) {
        ITable[] targets = model.getTargetTables();
        for (int i=0; i<targets.length && dm == null; i++) {
          dm = ITMSDataUtil.getITDataMartFor(omr, targets[i]);
        }
      }
      if (dm == null) {
        ITable[] sources = model.getSourceTables();
        for (int i=0; i<sources.length && dm == null; i++) {
          dm = ITMSDataUtil.getITDataMartFor(omr, sources[i]);
        }
      }

      if (dm != null) {
        adminLib = dm.getAdminLibrary();
      }
    }
    catch (RemoteException ex) {
        // Remote and metadata errors are printed and yield null, which genAdminLibname turns into
        // an empty ADMIN.
        ex.printStackTrace();
    }
    catch (MdException ex) {
        ex.printStackTrace();
    }
    return adminLib;
  }
  
}
