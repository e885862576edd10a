/*
 * Generates SAS code that reads SAR text reports listed under the raw data location and stages
 * them into the model's target tables. The constructor reads the target tables and builds one list
 * of non-computed columns, merged by name across every StagedTable target. getPrivateCodeBody then
 * emits, in order, the setup steps, a %stage macro whose data step parses each report line by line
 * and summarizes the rows into each table, the finish steps and the error routine. getColumnType
 * sorts each column into a class, id, var or computed role, and those roles decide the PROC
 * SUMMARY statements and where computed columns are derived. m_useMPConnect selects extra branches
 * for runs split across several sessions.
 */
package com.ralnoro.solutions.itms.models.transformation.sar;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationCG;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class SARTransformationCG extends StagingTransformationCG
{
   /**
    * Supplies the localized text for the header warnings and the column-mismatch error.
    */
   private static final WAdminResource bundle = WAdminResource.getBundle(SARTransformationCG.class);

   private SARTransformationModel m_SARModel = null;
   /**
    * Target tables in model order; every per-table loop below walks them in this order.
    */
   private ITable[] m_table = null;
   /**
    * Non-computed columns of the StagedTable targets, one per name, in first-seen order; filled by
    * getUniqueColumnList.
    */
   private List m_uniqueColumnList = null;

   /**
    * Role tags returned by getColumnType and matched with equals in getColumnList.
    */
   private static final String CLASS = "CLASS";
   private static final String VAR = "VAR";
   private static final String ID = "ID";
   private static final String COMPUTED = "COMPUTED";
   /**
    * Label shared by genCheckReturnCodes, which jumps to it, and genMacroEnd, which emits the
    * routine it names.
    */
   private static final String FINISH_LABEL = "finish";
   /**
    * Tested with String.contains, so any name found inside this string matches, including a
    * fragment such as TIME inside DATETIME.
    */
   private static final String HEADER_COLUMNS = "LSTPDATE MACHINE OS DATETIME";
   private static final String CLASS_COLUMNS = "DATETIME MACHINE DEVICE PARTITN CPUID SIZE IFACE TTYLNE";
   private static final String ID_COLUMNS = "OS DURATION LSTPDATE";
   /**
    * Left out of the test that skips rows where every value is missing.
    */
   private static final String DURATION = "DURATION";

   public SARTransformationCG(AbstractStagingTransformationModel aModel) throws CodegenException
   {
      super(aModel);

      m_SARModel = (SARTransformationModel)aModel;

      // Must be set before getUniqueColumnList runs, because that method reads m_table.
      m_table = m_SARModel.getTargetTables();

      getParallelLibraries();

      // Throws CodegenException when two staged tables define a same-named column with a different
      // type, length, format or label.
      m_uniqueColumnList = getUniqueColumnList();
   }

   public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment)
      throws BadLibraryDefinitionException, BadServerDefinitionException, MdException, RemoteException, CodegenException
   {
      // Opens three indent levels, which are closed at the end so the caller's indentation is
      // unchanged.
      codeSegment.addSourceCode("\n").indent(3).addSectionComment("----------------")
      .addSectionComment("SAR Staging Code").addSectionComment("----------------").addSourceCode("\n");

      codeSegment = genSARStagingInit(codeSegment);

      codeSegment = genSARStaging(codeSegment);

      codeSegment = genSARStagingFinish(codeSegment);

      // Must come last: it emits the finish routine that the return-code checks jump to.
      codeSegment = genMacroEnd(codeSegment);

      codeSegment.unIndent(3);

      return codeSegment;
   }

   private ICodeSegment genSARStagingInit(ICodeSegment codeSegment) throws BadLibraryDefinitionException,
      BadServerDefinitionException, MdException, RemoteException, CodegenException
   {
      // genTableDelete takes a List, so the table array is copied into one.
      List stageTables = new ArrayList(m_table.length);
      int i;

      for (i = 0; i < m_table.length; i++)
         stageTables.add(m_table[i]);
      codeSegment.addCommentLine("delete all stage tables").genTableDelete(stageTables);

      // %rmdirlst builds the file list that the staging step later reads as &work..infileList.
      codeSegment.addCommentLine("get list of files to read").addSourceCode("%rmdirlst(inputLoc=&rawdata);\n\n");

      // Stops before any session starts if the file listing already raised trans_rc or job_rc
      // above 4.
      genCheckReturnCodes(codeSegment);

      genDupCheckInit(codeSegment);

      genParallelGetNumberSessions(codeSegment);

      genParallelTempLibrary(codeSegment);

      genParallelSignonAndSetup(codeSegment);

      genParallelRsubmitAndInit(codeSegment);

      // Emitted between the rsubmit-and-init step and the finish-init step.
      codeSegment.addCommentLine("special SAR processing macros").addSourceCode("%rmsarstg;\n\n");

      genParallelFinishInitAndSetup(codeSegment);

      // With MPConnect, %rmsarstg is also invoked under numSessions le 1, so a run with one
      // session or none still gets it.
      if (m_useMPConnect)
         codeSegment.addSourceCode("%if (&numSessions le 1) %then\n").addSourceCode("%do;\n").indent()
            .addCommentLine("special SAR processing macros").addSourceCode("%rmsarstg;\n").unIndent()
            .addSourceCode("%end;\n\n");

      return codeSegment;
   }

   @SuppressWarnings("unchecked")
   private ICodeSegment genSARStaging(ICodeSegment codeSegment) throws BadLibraryDefinitionException
   {
      String columnName;
      IColumn column;
      Iterator columns;

      // lstpdate is captured once per %stage run and retained, so every row from that run carries
      // the same stamp.
      codeSegment.addSourceCode("%macro stage;\n\n").indent().addSourceCode("%let lstpdate = %sysfunc(datetime());\n\n")
         .addSourceCode("data &tempLib.._sardata&session (keep = ");

      // add a list of all columns since we don't know which columns are in the
      // file
      String columnList = codeSegment.makeColumnList(m_uniqueColumnList, "                      ", false);
      // The keep list names every unique column, plus whatever %rmsarstg_KeepExtra adds.
      codeSegment.addSourceCode(columnList).addSourceCode("\n                      ")
         .addSourceCode("%rmsarstg_KeepExtra").addSourceCode(")\n");

      // Anything genDupCheckDSN adds goes into the same data statement, before the semicolon
      // written next.
      genDupCheckDSN(codeSegment);

      // Reads all of infileList when firstobs is blank, from firstobs on when only firstobs is
      // set, and the firstobs-to-obs range when both are set; obs is only honored together with
      // firstobs.
      codeSegment.addSourceCode(";\n\n").indent().addSourceCode("%if (&firstobs eq) %then\n").addSourceCode("%do;\n")
         .indent().addSourceCode("set &work..infileList end = _eofInfile;\n").unIndent().addSourceCode("%end;\n")
         .addSourceCode("%else %if ((&firstobs ne) and (&obs eq)) %then\n").addSourceCode("%do;\n").indent()
         .addSourceCode("set &work..infileList (firstobs=&firstobs) end=_eofInfile;\n").unIndent()
         .addSourceCode("%end;\n").addSourceCode("%else %if ((&firstobs ne) and (&obs ne)) %then\n")
         .addSourceCode("%do;\n").indent()
         .addSourceCode("set &work..infileList (firstobs=&firstobs obs=&obs) end=_eofInfile;\n").unIndent()
         .addSourceCode("%end;\n\n");

      genDupCheckInitVars(codeSegment);

      // _cpdel is reset for each input row only in CPDUPMDE=YES runs.
      codeSegment.addSourceCode("%if (&CPDUPMDE eq YES) %then\n").addSourceCode("%do;\n").indent()
         .addSourceCode("_cpdel = 0;\n").unIndent().addSourceCode("%end;\n");

      codeSegment.addSourceCode("_eofonly = 0;\n\n");

      codeSegment.addCommentLine("attributes for all columns except computed columns");

      // Declares attributes for every staged column; computed columns are not in this list and get
      // theirs in the per-table data step later.
      columns = m_uniqueColumnList.iterator();
      while (columns.hasNext())
      {
         column = (IColumn)columns.next();
         codeSegment.addSourceCode(column.getAttribStatement(codeSegment.isQuoting(), true, true, true, true));
      }

      // Each infileList row names one raw file, read through filevar. A blank OS marks the report
      // header line: the first token becomes OS and the last token the date. On other lines the
      // first token is the time; a following AM or PM is merged into it, and the value scan is
      // offset past these tokens. Up to 25 tokens fill value. A line whose tokens are all
      // non-numeric is a header row: consecutive rows starting with CPU stack into header, and
      // other repeats warn, set rc 4 and skip the section. For data rows a drop in the hour moves
      // to the next day, so 23:50 then 00:10 rolls over. Duration is seconds since the previous
      // row, so 10:00 to 10:05 gives 300.
      codeSegment.addSourceCode("\n").addSourceCode("length _line $500;\n").addSourceCode("retain lstpdate &lstpdate;\n\n")
         .addSourceCode("array value  {25} $ 50 _TEMPORARY_;\n").addSourceCode("array header {5, 25} $ 50 _TEMPORARY_;\n\n")
         .addSourceCode("numHeader = 1;\n").addSourceCode("headerFlag = 0;\n\n").addSourceCode("putlog \"Rawdata: \" rawdata;\n")
         .addSourceCode("do until(_eofRawdata);\n\n").indent()
         .addSourceCode("infile raw filevar = rawdata truncover expandtabs end = _eofRawdata;\n\n")
         .addSourceCode("input _line $char.;\n\n").addSourceCode("if (_eofInfile and _eofRawdata) then\n").indent()
         .addSourceCode("_eof = 1;\n").unIndent().addSourceCode("else \n").indent().addSourceCode("_eof = 0;\n").unIndent()
         .addCommentLine("if there is a blank line after a column header, then this is no longer a column header line")
         .addSourceCode("if (_line eq \"\" and headerFlag) then\n").indent().addSourceCode("headerFlag = 0;\n")
         .unIndent().addSourceCode("%rmsarstg_invalidLineCheck;\n\n")
         .addCommentLine("read the file header line").addSourceCode("if (OS eq \"\") then\n")
         .addSourceCode("do;\n\n").indent().addSourceCode("OS = scan(_line, 1, \" \");\n")
         .addSourceCode("_upcaseOS = upcase(OS);\n\n").addSourceCode("%rmsarstg_validateOS;\n\n")
         .addSourceCode("_dateString = scan(strip(_line), -1, ' ');\n")
         .addSourceCode("date = input(strip(_dateString), anydtdte21.);\n\n")
         .addSourceCode("%rmsarstg_getMachineVersion;\n\n").addSourceCode("if chipArchitecture eq '' and cpuNumber eq . then\n")
         .indent().addSourceCode("putlog OS= machine= version= 'date=' date date9.;\n").unIndent()
         .addSourceCode("else\n").indent()
         .addSourceCode("putlog OS= machine= version= chipArchitecture= cpuNumber= 'date=' date date9.;\n").unIndent()
         .addSourceCode("continue;\n\n").unIndent().addSourceCode("end; /* if - OS is blank - read header */\n\n")
         .addCommentLine("read time column").addSourceCode("_timeString = scan(_line, 1, \" \");\n")
         .addSourceCode("_scanOffset = 0;\n").addSourceCode("if (index(_timeString, \":\")) then\n").addSourceCode("do;\n")
         .indent().addSourceCode("_scanOffset = 1;\n").addSourceCode("_am_pm = scan(_line, 2, \" \");\n")
         .addSourceCode("if (_am_pm in (\"AM\", \"PM\")) then\n").addSourceCode("do;\n").indent()
         .addSourceCode("_timeString = cats(_timeString, _am_pm);\n").addSourceCode("_scanOffset = 2;\n").unIndent()
         .addSourceCode("end;\n").addSourceCode("time = input(_timeString, anydttme21.);\n").unIndent()
         .addSourceCode("end;\n").addSourceCode("%rmsarstg_handleAverageSection;\n\n").addSourceCode("allChar = 1;\n")
         .addSourceCode("numValues = 0;\n").addSourceCode("validValue = 1;\n").addSourceCode("do i = 1 to dim(value);\n")
         .indent().addSourceCode("value{i} = scan(_line, i + _scanOffset, \" \");\n")
         .addSourceCode("if (value{i} eq \"\") then\n").addSourceCode("do;\n").indent()
         .addSourceCode("numValues = i - 1;\n").addSourceCode("if (numValues eq 0) then \n").indent()
         .addSourceCode("validValue = 0;\n").unIndent().addSourceCode("leave;\n").unIndent().addSourceCode("end;\n")
         .addSourceCode("if (allChar) then\n").addSourceCode("do;\n").indent()
         .addSourceCode("if (upcase(value{i}) in ('N/A', 'NULL') or \n")
         .addSourceCode("    input(tranwrd(value{i}, \"/\", \".\"), ?? best10.) ne .) then\n").indent()
         .addSourceCode("allChar = 0;\n").unIndent(2).addSourceCode("end;\n")
         .addSourceCode("if (upcase(value{i}) in ('N/A', 'NULL')) then\n").indent()
         .addSourceCode("value{i} = \"\";\n").unIndent(2).addSourceCode("end;\n\n")
         .addSourceCode("if (not validValue) then \n").indent().addSourceCode("continue;\n\n").unIndent()
         .addSourceCode("if (allChar) then\n").addSourceCode("do;\n").indent()
         .addCommentLine("handle multiple rows of headers - supported for headers beginning with CPU " +
            "or other multiples specified in the macro")
         .addSourceCode("if (headerFlag) then\n").addSourceCode("do; \n").indent()
         .addSourceCode("if (upcase(value{1}) eq 'CPU') then\n").indent().addSourceCode("numHeader + 1;\n").unIndent()
         .addSourceCode("%rmsarstg_DoubleRowCheck\n").addSourceCode("else\n").addSourceCode("do;\n").indent()
         .addSourceCode("put 'WARN' 'ING: ")
         .addSourceCode(fixStringQuotes(bundle.getString("SARTransformationCG.MultipleHeaderLines1.txt")))
         .addSourceCode("'\n     / '    ' _line\n").addSourceCode("     / 'WARN' 'ING: ")
         .addSourceCode(fixStringQuotes(bundle.getString("SARTransformationCG.MultipleHeaderLines2.txt")))
         .addSourceCode("';\n").addSourceCode("badSection = 1;\n").genRCSetDSCall("4", false).unIndent()
         .addSourceCode("end;\n").unIndent().addSourceCode("end; /* if - previous line was a header line */\n")
         .addSourceCode("else\n").addSourceCode("do;\n").indent().addSourceCode("numHeader = 1;\n")
         .addSourceCode("valueRow = 1;\n").addSourceCode("headerFlag = 1;\n").addSourceCode("badSection = 0;\n")
         .unIndent().addSourceCode("end; /* else - previous line was not a header */\n").unIndent()
         .addSourceCode("end; \n").addSourceCode("else\n").indent().addSourceCode("headerFlag = 0;\n\n").unIndent()
         .addSourceCode("if (badSection) then \n").indent().addSourceCode("continue;\n\n").unIndent()
         .addSourceCode("if (headerFlag) then\n").addSourceCode("do;\n").indent()
         .addSourceCode("do i = 1 to numValues;\n").indent()
         .addSourceCode("header{numHeader, i} = upcase(value{i});\n").unIndent().addSourceCode("end;\n")
         .addSourceCode("_accumdate = date;\n").addSourceCode("_lastdur = 0;\n")
         .addSourceCode("_lastdt = dhms(date, 0, 0, coalesce(time, 0));\n").unIndent()
         .addSourceCode("end; /* if - this is a header row */\n").addSourceCode("else\n").addSourceCode("do;\n").indent()
         .addCommentLine("datetime processing - need to go to the next day")
         .addCommentLine("if the time stamp is less than the previous one")
         .addSourceCode("if (hour(time) lt hour(_lastdt)) then\n").indent()
         .addSourceCode("_accumdate = intnx('day', _accumdate, 1);\n").unIndent()
         .addSourceCode("datetime = dhms(_accumdate, 0, 0, time);\n\n").addSourceCode("if (datetime eq .) then \n").indent()
         .addSourceCode("continue;\n\n")
         .addCommentLine("If the datetime of the current record is the same")
         .addCommentLine("as the datetime of the last, then we assume that")
         .addCommentLine("it is one of the SAR data types that has multiple")
         .addCommentLine("instances and therefore we set the duration to the")
         .addCommentLine("same value as the previous record.")
         .addSourceCode("if (datetime eq _lastdt) then\n").indent().addSourceCode("duration = _lastdur;\n").unIndent()
         .addSourceCode("else\n").indent().addSourceCode("duration = datetime - _lastdt;\n").unIndent()
         .addSourceCode("if (duration lt 0) then\n").indent().addSourceCode("duration = _lastdur;\n\n").unIndent()
         .addSourceCode("_lastdt = datetime;\n").addSourceCode("_lastdur = duration;\n\n")
         .addSourceCode("%rmsarstg_ColumnHeaderProcessing;\n\n").addSourceCode("%rmsarstg_ValueProcessing;\n\n")
         .addCommentLine("put all values in the appropriate variables").addSourceCode("do i = 1 to numValues;\n").indent();

      // determine column header labels for specific table columns and set the values accordingly using the column
      // table property external name
      boolean isFirst = true;
      // Emits one if/else-if chain inside the per-value loop. It covers every column of every
      // target table whose external name is not blank. Each word of the name becomes a test that
      // the value's label in header row valueRow equals it and is not listed in ignoreHeaders. So
      // an external name of A B yields two tests joined by or. Because it is a single chain across
      // all tables, a label assigns only the first column in table order that lists it.
      for (int i = 0; i < m_table.length; i++)
      {
         IColumn[] tableColumns = m_table[i].getColumns();

         for (int j = 0; j < tableColumns.length; j++)
         {
            columnName = tableColumns[j].getColumnName(codeSegment);

            String externalName = CodegenUtils.getColumnExternalName(tableColumns[j], false);
            // A missing external name is treated as empty, so the column is skipped rather than
            // mapped.
            if (externalName == null)
               externalName = "";
            // Asterisks mark class columns in getColumnType; they are blanked here so they don't
            // become part of a label.
            externalName = externalName.replace('*', ' ').trim();

            if (externalName.length() > 0)
            {
               // isFirst spans every table, so only the very first test in the chain lacks else.
               if (!isFirst)
                  codeSegment.addSourceCode("else ");
               else
                  isFirst = false;
               codeSegment.addSourceCode("if (");

               // Words are uppercased because the header labels are stored uppercased in the
               // generated step.
               StringTokenizer st = new StringTokenizer(externalName.toUpperCase());
               while (st.hasMoreTokens())
               {
                  String name = st.nextToken();
                  // Wrapping the name in colons makes the index test match only a whole entry of
                  // the colon-delimited ignoreHeaders list.
                  codeSegment.addSourceCode("(header{valueRow, i} eq '" + name + "' and ").addSourceCode(
                     "not index(ignoreHeaders, ':" + name + ":'))");
                  if (st.hasMoreTokens())
                     codeSegment.addSourceCode(" or\n         ");
                  else
                     codeSegment.addSourceCode(") then\n");
               }

               codeSegment.indent();

               // Character columns take the raw token; all other columns read it with the 10.
               // informat.
               if (tableColumns[j].getType() == IColumn.CHARACTER)
                  codeSegment.addSourceCode(columnName + " = value{i};\n");
               else
                  codeSegment.addSourceCode(columnName + " = input(value{i}, 10.);\n");
               codeSegment.unIndent();
            }
         }
      }

      // When a section has several header rows and CPUID is 99999, valueRow advances and wraps
      // past numHeader, so the next line is matched against the next header row. With numHeader 2,
      // lines alternate between header rows 1 and 2.
      codeSegment.addSourceCode("%rmsarstg_MakeTempColumns;\n\n").unIndent().addSourceCode("end; /* do i - loop through values */\n\n")
         .addSourceCode("%rmsarstg_Calculations;\n\n").addSourceCode("if (numHeader gt 1 and \n")
         .addSourceCode("    CPUID eq 99999) then\n").addSourceCode("do;\n").indent().addSourceCode("valueRow + 1;\n")
         .addSourceCode("if (valueRow gt numHeader) then\n").indent().addSourceCode("valueRow = 1;\n").unIndent(2)
         .addSourceCode("end;\n").addSourceCode("if (");

      // Builds the test that skips a row when every column other than the header columns and
      // DURATION is missing. count puts a line break before the 3rd, 6th, 9th term and so on.
      int count = 0;
      boolean firstCondition = true;
      for (int i = 0; i < m_uniqueColumnList.size(); i++)
      {
         column = (IColumn)m_uniqueColumnList.get(i);
         columnName = column.getColumnName(codeSegment);

         // Same substring test as HEADER_COLUMNS elsewhere, so fragments of those names are also
         // left out.
         if (HEADER_COLUMNS.contains(columnName) || columnName.equalsIgnoreCase(DURATION))
            continue;

         count++;

         if (!firstCondition)
         {
            codeSegment.addSourceCode(" and ");

            if (count == 3)
            {
               codeSegment.addSourceCode("\n    ");
               count = 0;
            }
         }
         firstCondition = false;

         codeSegment.addSourceCode(columnName + " eq ");

         if (column.getType() == IColumn.CHARACTER)
            codeSegment.addSourceCode("''");
         else
            codeSegment.addSourceCode(".");
      }

      // Rows whose datetime could not be built are dropped as well.
      codeSegment.addSourceCode(") then \n").indent().addSourceCode("continue;\n\n").unIndent()
         .addSourceCode("if (datetime eq .) then \n").indent().addSourceCode("continue;\n\n").unIndent();

      genDupCheckMacroCall(codeSegment);

      genFutureRMSETFTR(codeSegment);

      // The literal 1 lets genDupCheck_cpdel append its conditions with and, or add nothing,
      // leaving an always-true test.
      codeSegment.addSourceCode("if (1 \n");
      genDupCheck_cpdel(codeSegment);
      codeSegment.addSourceCode("   ) then\n").indent().addSourceCode("output &tempLib.._sardata&session;\n\n").unIndent();

      codeSegment.addCommentLine("set all columns to missing");

      // Clears the values after each data row so the next row does not inherit them. Header
      // columns such as OS, MACHINE and LSTPDATE are kept because they hold per-file or per-run
      // data.
      columns = m_uniqueColumnList.iterator();
      while (columns.hasNext())
      {
         column = (IColumn)columns.next();

         // The header test uses the unquoted name, while the emitted assignment uses the name from
         // CodegenUtils.getColumnName.
         columnName = column.getColumnName(false);
         if (HEADER_COLUMNS.contains(columnName))
            continue;

         columnName = CodegenUtils.getColumnName(column);

         if (column.getType() == IColumn.CHARACTER)
            codeSegment.addSourceCode(columnName + " = \"\";\n");
         else
            codeSegment.addSourceCode(columnName + " = .;\n");
      }

      // After the last raw file of the last infileList row, the duplicate-check macro is called
      // once more.
      codeSegment.addSourceCode("\n").unIndent().addSourceCode("end; /* else - not a header row */\n\n").unIndent()
         .addSourceCode("end; /* do until - end of rawdata file */\n\n").addSourceCode("if (_eofInfile) then \n")
         .addSourceCode("do;\n").indent();

      genDupCheckMacroCall(codeSegment);

      // Records the data step's &syserr before PROC SUMMARY runs.
      codeSegment.unIndent().addSourceCode("end;\n\n").unIndent().addSourceCode("run;\n").genRCSetCall("&syserr", true);

      genFutureRMFUTURE(codeSegment, "&tempLib.._sardata&session", "COMPRESS=NO", "");

      codeSegment.genRCSetCall("&itmsrc", true);

      // Summarizes the parsed rows into each target table. Class columns group the rows (nway,
      // with missing kept as a level), id columns are carried along, and var columns are reduced
      // to their max. Rows with a missing class value, or with every var missing, are left out.
      for (int i = 0; i < m_table.length; i++)
      {
         String tableName = m_table[i].getTableName();

         List classList = getColumnList(m_table[i], CLASS);
         List idList = getColumnList(m_table[i], ID);
         List varList = getColumnList(m_table[i], VAR);
         List computedList = getColumnList(m_table[i], COMPUTED);

         String classString = codeSegment.makeColumnList(classList, "      ", false);
         String idString = codeSegment.makeColumnList(idList, "   ", false);
         String varString = codeSegment.makeColumnList(varList, "    ", false);

         codeSegment.addSourceCode("proc summary data = &tempLib.._sardata&session nway missing;\n").indent()
            .addSourceCode("class " + classString.trim() + ";\n").addSourceCode("id " + idString.trim() + ";\n")
            .addSourceCode("var " + varString.trim() + ";\n").addSourceCode("where (");

         // A table with no class columns gets the constant 1, so the where clause stays valid.
         if (classList.size() == 0)
            codeSegment.addSourceCode("1");
         else
         {
            columns = classList.iterator();
            while (columns.hasNext())
            {
               column = (IColumn)columns.next();
               columnName = column.getColumnName(codeSegment);

               codeSegment.addSourceCode(columnName).addSourceCode(" ne ");

               if (column.getType() == IColumn.CHARACTER)
                  codeSegment.addSourceCode("'' ");
               else
                  codeSegment.addSourceCode(". ");

               if (columns.hasNext())
                  codeSegment.addSourceCode("and \n       ");
            }
         }

         codeSegment.addSourceCode("\n       and (");

         // Unlike the skip test above, this check runs before the increment, so the break falls
         // before the 4th, 7th term and so on.
         int varCount = 0;

         columns = varList.iterator();
         while (columns.hasNext())
         {
            column = (IColumn)columns.next();
            columnName = column.getColumnName(codeSegment);

            if (varCount == 3)
            {
               codeSegment.addSourceCode("\n            ");
               varCount = 0;
            }

            varCount++;

            codeSegment.addSourceCode(columnName + " ne ");
            if (column.getType() == IColumn.CHARACTER)
               codeSegment.addSourceCode("''");
            else
               codeSegment.addSourceCode(".");

            if (columns.hasNext())
               codeSegment.addSourceCode(" or ");
         }

         codeSegment.addSourceCode(")");

         // Adds table-specific conditions through %rmsarstg_SummaryWhere, passing the uppercased
         // table name.
         codeSegment.addSourceCode("\n       %rmsarstg_SummaryWhere(" + tableName.toUpperCase() + "));\n")
            .addSourceCode("output out = \n");

         // Inside a parallel session (session not blank), output goes straight to the stage
         // library under a per-session name. The computed columns for those tables are then added
         // in genSARStagingFinish.
         if (m_useMPConnect)
            codeSegment.addSourceCode("%if (&session eq ) %then \n").addSourceCode("%do;\n");

         codeSegment.indent().addSourceCode("&tempLib.._summarizedData&session (DROP=_TYPE_ _FREQ_)\n").unIndent();

         if (m_useMPConnect)
            codeSegment.addSourceCode("%end;\n").addSourceCode("%else \n").addSourceCode("%do;\n").indent()
               .addSourceCode("&stageLib.." + m_table[i].getTableName() + "&session (DROP=_TYPE_ _FREQ_) \n").unIndent()
               .addSourceCode("%end;\n");

         // max= with no names keeps each var column under its own name.
         codeSegment.addSourceCode("       max =;\n").unIndent().addSourceCode("run;\n\n");

         // Without sessions, a data step copies the summary into the real table, derives the
         // computed columns and then deletes the temporary summary.
         if (m_useMPConnect)
            codeSegment.addSourceCode("%if (&session eq) %then \n").addSourceCode("%do;\n").indent();

         codeSegment.addSourceCode("data ");
         CodegenUtils.genTableNameWithKeepOptionsIndexes(m_SARModel, codeSegment, m_table[i], "");
         codeSegment.addSourceCode(";\n").indent().addSourceCode("set &tempLib.._summarizedData&session;\n\n")
            .addCommentLine("attributes and computations for computed columns");

         columns = computedList.iterator();
         while (columns.hasNext())
         {
            column = (IColumn)columns.next();
            codeSegment.addSourceCode(column.getAttribStatement(codeSegment.isQuoting(), true, true, true, true));

            CodegenUtils.genComputedColumn(column, codeSegment);
         }

         codeSegment.addSourceCode("\n").unIndent().addSourceCode("run;\n\n").addSourceCode("proc datasets lib = &tempLib nolist nowarn;\n")
            .addSourceCode("   delete _summarizedData&session;\n").addSourceCode("quit;\n\n");

         if (m_useMPConnect)
            codeSegment.unIndent().addSourceCode("%end; /* if - not an MPConnect session */\n\n");
      }

      // Removes the parsed detail once every table has been summarized.
      codeSegment.addSourceCode("proc datasets lib = &tempLib nolist nowarn;\n").indent()
         .addSourceCode("delete _sardata&session;\n").unIndent().addSourceCode("quit;\n\n");

      // The macro is defined and run right away; it runs in each session that executes the
      // submitted code.
      codeSegment.unIndent().addSourceCode("%mend stage;\n").addSourceCode("%stage;\n\n");

      return codeSegment;
   }

   private ICodeSegment genSARStagingFinish(ICodeSegment codeSegment) throws BadLibraryDefinitionException
   {
      // Closes the sessions, then checks the return codes again so that failures inside the
      // sessions skip the merge.
      genParallelEndRsubmitAndSignoff(codeSegment);

      genCheckReturnCodes(codeSegment);

      genParallelCreateDupcntlTable(codeSegment);

      // With more than one session, each table's per-session pieces are concatenated and its
      // computed columns are derived there. Those columns were skipped when the sessions wrote
      // directly to the stage library.
      if (m_useMPConnect)
      {
         codeSegment.addSourceCode("%if (&numSessions gt 1) %then\n").addSourceCode("%do;\n\n").indent();

         for (int i = 0; i < m_table.length; i++)
         {
            genParallelConcatenateTables(codeSegment, m_table[i]);

            List computedList = getColumnList(m_table[i], COMPUTED);

            Iterator columns = computedList.iterator();
            while (columns.hasNext())
            {
               IColumn column = (IColumn)columns.next();
               codeSegment.addSourceCode(column.getAttribStatement(codeSegment.isQuoting(), true, true, true, true));

               CodegenUtils.genComputedColumn(column, codeSegment);
            }

            // Closes the step that the computed-column statements were written into.
            codeSegment.unIndent().addSourceCode("run;\n\n");

            genParallelDeleteTempTables(codeSegment, m_table[i]);
         }
         codeSegment.unIndent().addSourceCode("%end;  /* if - numsessions gt 1 */\n\n");
      }

      // Sets each table's label to its description, with single quotes doubled for the SAS
      // literal, so a description of it's becomes it''s.
      for (int i = 0; i < m_table.length; i++)
      {
         String libref = CodegenUtils.getLibref(m_table[i]);
         String tableName = m_table[i].getTableName();
         String label = (m_table[i].getDescription()).replaceAll("'", "''");

         codeSegment.addSourceCode("proc datasets lib = " + libref + " nolist nowarn;\n").indent()
            .addSourceCode("modify " + tableName + " (\n").addSourceCode("   label = '" + label + "');\n").unIndent()
            .addSourceCode("quit;\n");
      }

      // Deletes the file list built in genSARStagingInit.
      codeSegment.genTableDelete("infileList");

      return codeSegment;
   }

   /**
    * Return codes up to 4 (warnings) continue; anything higher jumps to the finish label.
    */
   private ICodeSegment genCheckReturnCodes(ICodeSegment codeSegment)
   {
      codeSegment.addSourceCode("%if (&trans_rc gt 4 or &job_rc gt 4) %then\n").indent().genGOTOError(FINISH_LABEL).unIndent();
      return codeSegment;
   }

   /**
    * The finish routine sets the return code to 8 before ending, so a jump through
    * genCheckReturnCodes ends the job at failure level.
    */
   private ICodeSegment genMacroEnd(ICodeSegment codeSegment)
   {
      StringBuffer abortCode = new StringBuffer();

      abortCode.append(codeSegment.getRCSetCall("8", true));

      codeSegment.genGOTOErrorRoutine(FINISH_LABEL, abortCode.toString());

      return codeSegment;
   }

   /**
    * Walks only StagedTable targets and skips computed columns. The first column seen for each
    * name is kept, and each later same-named column must match it in type, length, format and
    * label; format and label are compared ignoring case. Any difference throws a CodegenException
    * that names both tables and lists the differing attributes, separated by commas. Names are
    * keys as returned by getColumnName(false), so names that differ only in case are kept as
    * separate columns.
    */
   @SuppressWarnings("unchecked")
   private List getUniqueColumnList() throws CodegenException
   {
      List uniqueColumnList = new ArrayList();
      Hashtable uniqueColumnHash = new Hashtable();

      for (int i = 0; i < m_table.length; i++)
      {
         if (!(m_table[i] instanceof StagedTable))
            continue;

         IColumn[] column = m_table[i].getColumns();

         for (int j = 0; j < column.length; j++)
         {
            if (column[j] instanceof ComputedColumn)
               continue;

            String columnName = column[j].getColumnName(false);
            if (uniqueColumnHash.containsKey(columnName))
            {
               StringBuffer msg = new StringBuffer();
               IColumn hashColumn = (IColumn)uniqueColumnHash.get(columnName);

               if (hashColumn.getType() != column[j].getType())
                  msg.append(bundle.getString("SARTransformationCG.Attribute.Type.txt"));
               if (hashColumn.getLength() != column[j].getLength())
               {
                  if (msg.length() > 0)
                     msg.append(", ");

                  msg.append(bundle.getString("SARTransformationCG.Attribute.Length.txt"));
               }
               if (!hashColumn.getFormat().equalsIgnoreCase(column[j].getFormat()))
               {
                  if (msg.length() > 0)
                     msg.append(", ");

                  msg.append(bundle.getString("SARTransformationCG.Attribute.Format.txt"));
               }
               if (!hashColumn.getDescription().equalsIgnoreCase(column[j].getDescription()))
               {
                  if (msg.length() > 0)
                     msg.append(", ");

                  msg.append(bundle.getString("SARTransformationCG.Attribute.Label.txt"));
               }

               if (msg.length() > 0)
               {
                  String message = bundle.formatString("SARTransformationCG.MismatchedColumns.fmt", columnName,
                     hashColumn.getTable().getTableName(), column[j].getTable().getTableName(), msg.toString());

                  throw new CodegenException(message, hashColumn.getTable());
               }
            }
            else
            {
               uniqueColumnHash.put(columnName, column[j]);
               uniqueColumnList.add(column[j]);
            }
         }
      }

      return uniqueColumnList;
   }

   /**
    * Checks run in order, so the first match wins. A computed column is COMPUTED. An asterisk in
    * the external name, or a name found in CLASS_COLUMNS, gives CLASS; this covers fragments such
    * as TIME, and a character DEVICE column is CLASS, not ID. Other character columns, and names
    * in ID_COLUMNS, give ID. Everything else is VAR, so a numeric column not in those lists is
    * summarized by max.
    */
   private String getColumnType(IColumn column)
   {
      if (column instanceof ComputedColumn)
         return COMPUTED;

      String columnName = column.getColumnName(false);
      String externalName = CodegenUtils.getColumnExternalName(column, false);

      if ((externalName != null && externalName.contains("*")) || CLASS_COLUMNS.contains(columnName))
         return CLASS;
      else if (column.getType() == IColumn.CHARACTER || ID_COLUMNS.contains(columnName))
         return ID;
      else
         return VAR;
   }

   /**
    * Keeps the table's column order and, unlike getUniqueColumnList, works on any ITable and
    * includes computed columns when COMPUTED is requested.
    */
   @SuppressWarnings("unchecked")
   private List getColumnList(ITable table, String type)
   {
      List columns = new ArrayList();

      IColumn[] column = table.getColumns();

      for (int i = 0; i < column.length; i++)
      {
         String colType = getColumnType(column[i]);

         if (colType.equals(type))
            columns.add(column[i]);
      }

      return columns;
   }

   /**
    * Doubles single quotes so the message text can be placed inside a single-quoted SAS string in
    * the generated put statement.
    */
   protected String fixStringQuotes(String str)
   {
      return str.replaceAll("'", "''");
   }
}
