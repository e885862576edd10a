package com.ralnoro.solutions.profitability.common.core.data.codegen;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.PhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IColumnSpecification;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewCodeGenerator extends BasicSASCodeGenerator {
  private static final Log log = LogFactory.getLog(ViewCodeGenerator.class);

  public static final String CreateFileName = "ViewTransactions.sas";

  /**
   * Generates SAS code to create a view for the AnalysisTable object.
   * 
   * @param analysisTable
   * @param checkForEmpty
   *        if true then the generated code will check the output view for observations and
   *        store the observation count in the view return code variable.
   * @return SAS code used to create a view.
   * @throws ProfitabilityManagementException
   * @pre analysisTable must be populated with dimension values and periods to report on
   */
  public String generateCreateSummary(AnalysisTable analysisTable, boolean checkForEmpty)
      throws ProfitabilityManagementException {
    analysisTable.checkLibrariesForCodeGeneration();
    return doGenerateCreate(analysisTable, null, checkForEmpty);
  }

  /**
   * Generates SAS code to create a detail view for the AnalysisTable object.
   * 
   * @param analysisTable
   * @param detailReport
   * @return SAS code used to create a view.
   * @throws ProfitabilityManagementException
   * @pre analysisTable must be populated with dimension values and periods to report on
   */
  public String generateCreateDetail(AnalysisTable analysisTable, DetailReport detailReport)
      throws ProfitabilityManagementException {
    analysisTable.checkLibrariesForCodeGeneration();
    return doGenerateCreate(analysisTable, detailReport, false);
  }

  /**
   * Generates SAS code that counts the observations of a view and prints the count.
   * 
   * @param viewTable
   *        the view to check
   * @return SAS code used to check a view for observations.
   * @throws ProfitabilityManagementException
   *         if the library of the view is missing
   */
  public String generateCheckForEmpty(PhysicalTableReference viewTable) throws ProfitabilityManagementException {
    // The check fails before any code is built when the view's library is missing, so no
    // half-built code is returned.
    if (viewTable.isLibrefMissing())
      throw new CodeGenerationException((MessageFormat.format(Resources
          .getString("CodeGeneratorError.LibraryMissingForTable.fmt"),
          viewTable.getLibrefName(), viewTable.getSasTableName())));

    StringBuffer code = new StringBuffer();
    String mainTable = viewTable.getSasTableName().trim();
    String mainLibref = viewTable.getLibrefName().trim();

    // write out common macros
    BasicSASCodeGenerator.writeCheckErrorMacro(code);
    code.append(LINE_SEPARATOR);

    // write out libnames
    code.append(viewTable.getSasLibrary().getLibnameStatement() + ";");
    code.append(LINE_SEPARATOR);

    // generate query code
    writeCheckEmpty(code, mainLibref + "." + mainTable);
    code.append(LINE_SEPARATOR);
    String queryTxt = Resources.getString("ViewCodeGenerator.Create.View.Empty.txt");
    // This prints the count that writeCheckEmpty stored in the macro variable _pmCount.
    code.append("%put %bquote(" + queryTxt + ") &_pmCount;");
    code.append(LINE_SEPARATOR);

    System.out.println(code.toString());
    return code.toString();
  }

  /**
   * Generates SAS code to delete a view.
   * 
   * @param viewLibrary
   * @param viewTableName
   * @return SAS code used to delete a specified view.
   */
  public String generateDelete(SASLibrary viewLibrary, String viewTableName) {
    // generate view code
    final StringBuffer code = new StringBuffer();
    // The libname must be assigned before the drop so the libref in "drop view" resolves.
    code.append(viewLibrary.getLibnameStatement() + ";");
    code.append(LINE_SEPARATOR);
    code.append("proc sql;");
    code.append(LINE_SEPARATOR);
    code.append("drop view " + viewLibrary.getLibref() + "." + viewTableName + ";");
    code.append(LINE_SEPARATOR);
    code.append("quit;");

    return code.toString();
  }

  /**
   * A null detailReport means a summary view with no where filter. The raw code is passed through
   * SasCodeTemplate before it is returned.
   */
  private String doGenerateCreate(AnalysisTable analysisTable, DetailReport detailReport,
      boolean checkForEmpty) throws ProfitabilityManagementException {
    StringBuffer code = new StringBuffer();

    // generate view code
    writeCreateViewCode(analysisTable, code, detailReport, checkForEmpty);

    // apply template to code
    SasCodeTemplate codeGenerator = new SasCodeTemplate(6);
    code = codeGenerator.generateCode(code);

    return code.toString();
  }

  /**
   * Generates the SAS code to create the main data step view
   * 
   * @param analysisTable
   * @param code
   * @param detailReport
   * @param checkForEmpty
   **/
  private void writeCreateViewCode(AnalysisTable analysisTable, StringBuffer code,
      DetailReport detailReport, boolean checkForEmpty) throws ProfitabilityManagementException {
    Collection tablesUsed = new ArrayList();

    // collect the requested periods, upper-cased and trimmed
    Set analysisPeriods = new HashSet();
    Iterator iPeriodMemberId = analysisTable.getPeriods().iterator();
    while (iPeriodMemberId.hasNext()) {
      String periodMemberId = (String) iPeriodMemberId.next();
      periodMemberId = periodMemberId.toUpperCase().trim();
      analysisPeriods.add(periodMemberId);
    }

    // get all model groups and tables
    long temp1 = System.currentTimeMillis();
    Set tablesGroups = analysisTable.getModel().getTransactionTableGroups();
    long temp2 = System.currentTimeMillis();

    Iterator iGroup = tablesGroups.iterator();
    while (iGroup.hasNext()) {
      TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
      Iterator iTable = group.getTables().iterator();
      while (iTable.hasNext()) {
        TransactionTable tt = (TransactionTable) iTable.next();
        // keep tables of the requested periods, or all tables when no period is requested
        if (analysisPeriods.isEmpty()
            || analysisPeriods.contains(tt.getPeriodMemberId().toUpperCase())) {
          tablesUsed.add(tt);
        }
      }

    }
    long temp3 = System.currentTimeMillis();
    long temp4 = System.currentTimeMillis();

    String outlibref = analysisTable.getOutputLibrefName().trim();
    String mainTable = analysisTable.getSasTableName().trim();
    String mainLibref = analysisTable.getLibrefName().trim();

    code
        .append("/* " + Resources.getString("ViewCodeGenerator.Main.Comment.txt") + "*/ ");
    code.append(LINE_SEPARATOR + LINE_SEPARATOR);

    // write out common macros
    this.writeBegining(code, BasicSASCodeGenerator.setViewReturnCodeVariable);
    writeCreateTableIfNotExistsMacro(code);
    code.append(LINE_SEPARATOR);
    writeDeleteViewMacro(code);
    code.append(LINE_SEPARATOR);
    BasicSASCodeGenerator.writeCheckErrorMacro(code);
    code.append(LINE_SEPARATOR);

    // write out libnames; the output library only when it differs from the view library
    code.append(analysisTable.getSasLibrary().getLibnameStatement() + ";");
    code.append(LINE_SEPARATOR);
    // The output library's libname is written only when its libref differs, ignoring case, from
    // the view library. This avoids assigning the same libref twice.
    if (!analysisTable.getLibrefName().equalsIgnoreCase(analysisTable.getOutputLibrefName())) {
      code.append(analysisTable.getOutputLibrary().getLibnameStatement()
          + ";"
          + LINE_SEPARATOR);
    }

    // This macro call is emitted ahead of the create code. It checks the view library and table
    // name, since the view is created or replaced below.
    code.append("%viewExists(" + mainLibref + "," + mainTable + ");"); // check if view was created
    code.append(LINE_SEPARATOR + LINE_SEPARATOR);

    // With no matching tables there is nothing to read from. The view name is instead created as
    // an empty table with the four fixed value columns, so later steps still find a data set of
    // that name.
    if (tablesUsed.size() <= 0) {
      code.append("proc sql; create table "
          + mainLibref
          + ".'"
          + mainTable
          + "'n ("
          + "BEHAVIOR"
          + " char("
          + 32
          + "),"
          + "PERIOD"
          + " char("
          + 32
          + "),"
          + "QUANTITY"
          + " num,"
          + "VALUE"
          + " num"
          + "); "
          + "quit;");
      code.append(LINE_SEPARATOR);
    }// end if no tables found
    else {
      // create the output view from the tables found
      code.append(LINE_SEPARATOR + LINE_SEPARATOR);

      // create each output table if it does not exist yet
      writeSectionCodeComment(code, "BasicSASCodeGenerator.Macro.Create.Table.If.Not.Exists.Comment.txt");
      Iterator iTable = tablesUsed.iterator();
      while (iTable.hasNext()) {
        TransactionTable tt = (TransactionTable) iTable.next();
        // Output table names are written as SAS name literals ('...'n), so names that are not
        // standard SAS names still work.
        String libTable = outlibref + ".'" + tt.getOutputTableName() + "'n";

        // The column list holds the physical columns also known to the table group, then the fixed
        // BEHAVIOR, VALUE and QUANTITY columns. It is passed inside %STR so its commas are not
        // read as macro argument separators.
        StringBuilder tbl_stmt = generateTableColumns(tt);

        code.append("%createIfTableNotExist(" + libTable
            + ", %STR(" + tbl_stmt.toString() + "));");
        code.append(LINE_SEPARATOR);
      }

      code.append(LINE_SEPARATOR);

      // set column lengths
      long temp5 = System.currentTimeMillis();
      code.append(LINE_SEPARATOR);
      writeSectionCodeComment(code, "ViewCodeGenerator.Create.View.Comment.txt");
      // The length statements must come before set, so that SAS takes these widths instead of the
      // ones from the first table read.
      code.append("data " + mainLibref + "." + mainTable + " /view=" + mainLibref + "." + mainTable
          + ";");
      code.append(LINE_SEPARATOR);
      // The TreeMap keeps keys sorted, so the length statements come out in alphabetical order.
      // Keys are upper-cased so a dimension column that differs only in case from PERIOD or
      // BEHAVIOR is not declared twice.
      TreeMap columnsLength = new TreeMap();

      // always put period
      columnsLength.put("PERIOD".toUpperCase(), "$"
                                                + analysisTable.getModel().getTimeDimension().getIdColumn().getSasColumnLength());
      int maxsize = 32; // behavior column length
      maxsize = 32;
      columnsLength.put("BEHAVIOR".toUpperCase(), "$" + maxsize);

      // find characteristic dimension columns widths
      Map dimensionsMap = analysisTable.getDimensionColumns();
      Iterator dIter = dimensionsMap.entrySet().iterator();
      while (dIter.hasNext()) {
        Map.Entry dimension = (Map.Entry) dIter.next();
        IColumnSpecification dimensionColumn = (IColumnSpecification) dimension.getKey();
        String columnName = dimensionColumn.getSasColumnName().toUpperCase(); // always send as
                                                                             // uppercase
        if (!columnsLength.containsKey(columnName)) {
          DimensionTable dimensionTable = (DimensionTable) dimensionsMap.get(dimensionColumn);

          columnsLength.put(columnName, "$" + dimensionTable.getIdColumn().getSasColumnLength());
        }
      } // end of while on dimensions

      // generate all lengths now
      Iterator iter1 = columnsLength.entrySet().iterator();
      while (iter1.hasNext()) {
        Map.Entry columnEntry = (Map.Entry) iter1.next();
        String columnName = (String) columnEntry.getKey();
        String columnLenTxt = (String) columnsLength.get(columnName);
        code.append("    length " + columnName + " " + columnLenTxt + ";");
        code.append(LINE_SEPARATOR);
      }
      long temp6 = System.currentTimeMillis();

      // create the view from the tables found,
      // with a where option from the detail report, if any
      code.append("    set ");
      // whereClause stays empty when there is no detail report or when the report's column is the
      // time column. In those cases every table is read unfiltered. The same clause is applied to
      // every table in the set statement.
      String whereClause = "";
      String whereValue = "";
      if (detailReport != null) {
        if (!detailReport.isColumnTime()) {
          whereValue = detailReport.getQueryValue();

          // escape quotes in character values
          if (detailReport.getColumnType().equalsIgnoreCase("C")) {
            whereValue = ModelUtil.escapeQuoteCharacter(whereValue).trim();
            whereClause = "where=(" + detailReport.getColumn() + "='" + whereValue + "')";
          }// end of if column is character
          else {
            // Anything that is not a number would be spliced into the generated where option as
            // raw code, so it is rejected here instead.
            if (!isNumericValue(whereValue))
              throw new CodeGenerationException("Invalid numeric value for column "
                                                + detailReport.getColumn() + ": " + whereValue);
            whereValue = whereValue.trim();
            whereClause = "where=(" + detailReport.getColumn() + "=" + whereValue + ")";
          } // end of else
        } // end of time
      } // end of if report is given

      // Each table gets a data set flag a1, a2, ... in the order of tablesUsed. The period loop
      // below walks the same collection in the same order, so the flags must stay in step.
      // Reordering either loop would assign periods to the wrong rows.
      int index = 1;
      iTable = tablesUsed.iterator();
      while (iTable.hasNext()) {
        TransactionTable tt = (TransactionTable) iTable.next();
        code.append(LINE_SEPARATOR);
        String dataSetNumberTable = "in=a" + Integer.toString(index);
        code.append("     " + outlibref + ".'" + tt.getOutputTableName() + "'n ("
            + dataSetNumberTable
            + " "
            + whereClause
            + ") ");
        code.append(LINE_SEPARATOR);
        index++;
      } // end for
      code.append(";" + LINE_SEPARATOR);

      // assign period value by remembering the dataset number in which the table belongs to
      index = 1;
      iTable = tablesUsed.iterator();
      while (iTable.hasNext()) {
        TransactionTable tt = (TransactionTable) iTable.next();
        // This flag is true only for rows read from the matching table, so each row gets the
        // period of its own source table. For example, with two tables of periods "P1" and "P2",
        // rows from the second table get PERIOD="P2".
        String dataSetNumberTable = "a" + Integer.toString(index);
        String periodValue = tt.getPeriodMemberId();

        code.append("if ("
            + dataSetNumberTable
            + ") then"
            + " "
            + "PERIOD"
            + "=\""
            + periodValue
            + "\";");
        code.append(LINE_SEPARATOR);
        index++;
      }// end of while
       // END OF PERIOD GENERATION

      // default empty dimension values to N/A
      iter1 = dimensionsMap.entrySet().iterator();
      while (iter1.hasNext()) {
        Map.Entry columnEntry = (Map.Entry) iter1.next();
        IColumnSpecification dimensionColumn = (IColumnSpecification) columnEntry.getKey();
        String columnName = dimensionColumn.getSasColumnName();

        // PERIOD and BEHAVIOR are always filled by the code above, so they are skipped when blank
        // dimension values are defaulted to "N/A".
        if (columnName.equalsIgnoreCase("PERIOD")) continue;
        if (columnName.equalsIgnoreCase("BEHAVIOR")) continue;

        code.append("if ("
            + columnName
            + "=\"\") then "
            + columnName
            + "=\"N/A\";");
        code.append(LINE_SEPARATOR);
      }
      code.append(LINE_SEPARATOR);

      code.append("run;");
      code.append(LINE_SEPARATOR + LINE_SEPARATOR);

      long temp7 = System.currentTimeMillis();

      log.debug("Time taken to get all groups: " + Long.toString(temp2 - temp1));
      log.debug("Time taken to get all tables: " + Long.toString(temp3 - temp2));
      log.debug("Time taken to remove unused tables: " + Long.toString(temp4 - temp3));
      log.debug("Time taken to generate misc view code: " + Long.toString(temp5 - temp4));
      log.debug("Time taken to set column lenthes: " + Long.toString(temp6 - temp5));
      log.debug("Time taken to put tables in view: " + Long.toString(temp7 - temp6));
    } // end of view creation

    // register the view in the model library
    SASLibrary modelLibrary = analysisTable.getSasLibrary();
    Set viewsCreatedInModelLibrary = new TreeSet();
    // The view is registered by its untrimmed table name, while the generated code uses the
    // trimmed name.
    viewsCreatedInModelLibrary.add(analysisTable.getSasTableName());
    modelLibrary.writeCreateTableRegistrationCode(code, viewsCreatedInModelLibrary, null);
    code.append(LINE_SEPARATOR);

    // set the view return code, to the observation count when checking for an empty view
    if (checkForEmpty) {
      writeCheckEmpty(code, mainLibref + "." + mainTable);
      code.append(LINE_SEPARATOR);
      code.append("%checkError(&_pmCount, %bquote("
          + Resources.getString("BasicSASCodeGenerator.CODE_GEN_EMPTY_VIEW.txt") + "));");
      code.append(LINE_SEPARATOR);
      code.append("%let " + BasicSASCodeGenerator.setViewReturnCodeVariable + "=&_pmCount;");
      code.append(LINE_SEPARATOR);
    } else {
      code.append("%let " + BasicSASCodeGenerator.setViewReturnCodeVariable + "=&syscc;");
      code.append(LINE_SEPARATOR);
    }

    // print view return code
    code.append("%put NOTE: ");
    String queryTxt = MessageFormat.format(Resources
        .getString("BasicSASCodeGenerator.CODE_GEN_RETURN_CODE.fmt"),
        Resources.getString("BasicSASCodeGenerator.CODE_GEN_CREATE_VIEW.txt"),
        BasicSASCodeGenerator.getViewReturnCodeVariable);

    code.append("%bquote(" + queryTxt + ");");
    code.append(LINE_SEPARATOR);
  }// end of method

  /**
   * This accepts anything Double.parseDouble accepts after trimming, plus a lone "." for a SAS
   * missing value. A null value is never numeric.
   */
  private static boolean isNumericValue(String value) {
    if (value == null) return false;
    String trimmed = value.trim();
    if (trimmed.equals(".")) return true; // SAS missing value
    try {
      Double.parseDouble(trimmed);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  private StringBuilder generateTableColumns(TransactionTable table)
      throws ProfitabilityManagementException {
    StringBuilder tbl_stmt = new StringBuilder();

    TransactionTableGroup tt_group = table.getTableGroup();
    int colRecorded = 0;
    Iterator iCol = table.getPhysicalTable().getColumns().iterator();
    while (iCol.hasNext()) {
      Column col = (Column) iCol.next();
      TransactionTableColumn tt_col = tt_group.findColumnByName(col.getSasColumnName());
      if (tt_col != null) {
        // A comma is written only between columns. The one after the loop separates the last
        // physical column from BEHAVIOR, and is left out when no physical column matched.
        if (colRecorded != 0) tbl_stmt.append(",");
        tbl_stmt.append(col.getSasColumnName());
        // Only type "N" maps to NUM. Any other type code is treated as character, with the
        // column's SAS length.
        if (col.getSasColumnType().equals("N")) tbl_stmt.append(" NUM");
        else {
          tbl_stmt.append(" CHAR(");
          tbl_stmt.append(String.valueOf(col.getSasColumnLength()));
          tbl_stmt.append(")");
        }
        colRecorded++;
      }
    }// end of while
    if (colRecorded != 0) tbl_stmt.append(",");

    // put the value columns
    tbl_stmt.append("BEHAVIOR");
    tbl_stmt.append(" char(32),");
    tbl_stmt.append("VALUE");
    tbl_stmt.append(" num,");
    tbl_stmt.append("QUANTITY");
    tbl_stmt.append(" num");

    return tbl_stmt;
  }
} // end of class
