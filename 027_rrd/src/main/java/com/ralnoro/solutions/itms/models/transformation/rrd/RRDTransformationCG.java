package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationCG;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Generates the SAS code for one RRD staging transformation. The constructor validates the model
 * and caches the target table, class columns, metric names and consolidation functions that the
 * code generators read later.
 */
public class RRDTransformationCG extends StagingTransformationCG {

	private static final WAdminResource bundle = WAdminResource.getBundle(RRDTransformationCG.class);
	private static CodegenResource CR = CodegenResource.getInstance(RRDTransformationCG.class);
	private RRDTransformationModel m_RRDModel;
	private ITable m_table;
	private IColumn[] m_column;
	private String m_classVars = "";

	private StringBuffer m_byVars = new StringBuffer(""); // the first part of the sort statement
	private List m_classColumn = new ArrayList(); // list of classColumns


	/**
	 * Stays 250 unless the target table has a column named FILENAME. Then that column's length
	 * sizes the filename variable in the generated data step.
	 */
	private int m_filenameLength = 250;  //  default filename length

	private List m_metricList;       // list of metrics for this table
	private List m_cf;                // list of consolidation functions found in the metric names



	private static final String FINISH_LABEL = "finish";




	/**
	 * Throws CodegenException when more than one target table is defined, or when a class variable
	 * is not a table column. If there are no target tables at all, table[0] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public RRDTransformationCG(AbstractStagingTransformationModel aModel)
			throws CodegenException {
		super(aModel);
		m_RRDModel = (RRDTransformationModel) aModel;

		// get all the output tables for the model
		ITable[] table = m_RRDModel.getTargetTables();

		// check if there is more than 1 table defined for the stage transformation.
		// If so, throw a codegen exception because only 1 table is allowed
		if (table.length > 1) {
			String message = bundle
					.getString("RRDTransformationCG.TooManyTables.txt");
			throw new CodegenException(message, m_RRDModel);
		}

		// get the target table, and the columns for this table
		m_table = table[0];
		m_column = m_table.getColumns();

		// get the list of classVars and make sure they are all valid columns in the table
		m_classVars = m_RRDModel.getRRDClassVars();
		if (m_classVars == null)
			m_classVars = "";

		// create a hashtable of their table columns
		Hashtable columnHash = new Hashtable();
		// Keys are upper-cased column names, so class variable tokens, which are also upper-cased,
		// match regardless of case.
		for (int i = 0; i < m_column.length; i++) {
			String name = m_column[i].getColumnName(false).toUpperCase();
			columnHash.put(name, m_column[i]);

			// get the filename column length
			if (name.equals("FILENAME"))
				m_filenameLength = m_column[i].getLength();

		}

		// check the classVars against the table columns to make sure each classVar is a column in
		// the table, and save the classVars and by variables for later coding
		if (m_classVars != null && m_classVars.length() > 0) {

			// Check that each classVar is actually a table column
			StringBuffer badClassColumns = new StringBuffer();

			// loop through each token
			StringTokenizer st = new StringTokenizer(m_classVars.toUpperCase());
			// Class variables are separated by whitespace. Each valid one is kept in token order,
			// and that order later becomes the sort and transpose BY order.
			while (st.hasMoreTokens()) {

				// get the next word, and make sure it is a table column
				String name = st.nextToken();
				if (columnHash.containsKey(name)) {
					m_classColumn.add(columnHash.get(name));

					// save to make the sortBy statement and class options later
					if (!name.equalsIgnoreCase("DATETIME")) {	// if name eq DATETIME, then skip
							m_byVars.append(" ").append(name);
					}
				}
				else {
					// All unknown names are collected before throwing, so a single error message
					// lists every bad class variable.
					badClassColumns.append(" ").append(name);
				}
			}

			// if any classColumns are bad, then throw a Codegen Exception
			if (badClassColumns.length() > 0) {
				String message = bundle.formatString(
						"RRDTransformationCG.InvalidClassColumns.fmt",
						badClassColumns);
				throw new CodegenException(message, m_RRDModel);
			}
		}

		// get the list of consolidation functions.  If none selected (ie no model value),
		// then save all cf's found for any metrics in this stage table
		String cf = m_RRDModel.getRRDToolCF();
		if (cf == null)
			cf = "";


		// save the list of metrics
		m_metricList = new ArrayList();
		m_cf = new ArrayList();
		// Metrics are gathered only from DataColumns of type 1 whose external name is non-empty.
		// This list becomes the IN filter that keeps metric rows in the generated data step.
		if (m_table instanceof StagedTable) {

			IColumn[] column = m_table.getColumns();
			for (int j = 0; j < column.length; j++) {
				if (column[j] instanceof DataColumn){

					// get the external name, and parse the metricName and
					// consolidation function from the metric name if it exists
					String externalName = CodegenUtils.getColumnExternalName(
							column[j], false);

					// A consolidation function is derived only when the model gives none. For
					// example, "cpu:AVERAGE" adds "AVERAGE" once, even if several metrics share
					// it. A name ending in ":" would make pieces[1] throw
					// ArrayIndexOutOfBoundsException.
					if ((externalName != null) && (externalName.length() > 0) && column[j].getType() == IColumn.NUMERIC) {
						m_metricList.add(externalName);

						// save the consolidation function, if needed
						if ((cf == null || cf.length() <= 0)
								&& externalName.contains(":")) {
							String[] pieces = externalName.toUpperCase()
									.split(":");
							if (!m_cf.contains(pieces[1]))
								m_cf.add(pieces[1]);
						}
					}
				}
			}
		}
	}

	/**
	 * The public code (macro variables and the script macro) must come before the superclass body,
	 * because the generated staging code refers to those macros.
	 */
	@Override
	public ICodeSegment getCodeBody(ICodeSegment codeSegment) {
		genRRDPublicCode(codeSegment);

		super.getCodeBody(codeSegment);
		return codeSegment;
	}

	/**
	 * This will write the public code that is used to create the PERL script to read the RRD data
	 *
	 * @param codeSegment
	 */
	private ICodeSegment genRRDPublicCode(ICodeSegment codeSegment) {
		String rrdToolEnd = m_RRDModel.getRRDToolEnd();
		if (ModelsUtils.isNullOrEmpty(rrdToolEnd))
			rrdToolEnd = "";
		else
			rrdToolEnd = compress(rrdToolEnd);

		String rrdToolStart = m_RRDModel.getRRDToolStart();
		if (ModelsUtils.isNullOrEmpty(rrdToolStart))
			rrdToolStart = "";
		else
			rrdToolStart = compress(rrdToolStart);

		// resolved path of the rrdtool command
		String rrdtool = CodegenUtils.getActualPath(m_RRDModel.getRRDToolCommand());

		String cf = m_RRDModel.getRRDToolCF();
		if (cf == null)
			cf = "";

		codeSegment
				.addSourceCode("\n")
				.indent()
				.addCommentLine(bundle.getString("RRDTransformationCG.rrdtoolCommandComment.txt"))
				.addSourceCode("%let rrdtool = %str("+codeSegment.getEscapedMacroValue(rrdtool).trim()+");\n\n")

				.addCommentLine(bundle.getString("RRDTransformationCG.rrdtoolStartAndEndComment.txt"))
				.addSourceCode("%let rrdtoolStart = %str("+codeSegment.getEscapedMacroValue(rrdToolStart).trim()+");\n")
				.addSourceCode("%let rrdtoolEnd = %str("+codeSegment.getEscapedMacroValue(rrdToolEnd).trim()+");\n\n")

				.addCommentLine(bundle.getString("RRDTransformationCG.cfComment.txt"))
				.addSourceCode("%let cf = %str("+codeSegment.getEscapedMacroValue(cf).trim()+");\n\n");



		codeSegment
			.addSectionComment(bundle.getString("RRDTransformationCG.PublicCommentRrdtoolFetchInfoCreateScriptMacro.txt"))
			.addSourceCode(m_RRDModel.getRRDScript())

			.addSectionComment(bundle.getString("RRDTransformationCG.PublicCommentRrdtoolInfoCreateScript.txt"))
			.addSourceCode("%rm_makePerlScript(INFO);\n\n");

		return codeSegment;
	}

	/**
	 * Wraps the staging steps in the rm_RRDStaging macro. A return-code check comes before each
	 * major step so a failure jumps to the finish label. The finish routine is emitted before the
	 * cleanup block so the label lies inside the macro.
	 */
	public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment)
			throws BadLibraryDefinitionException, CodegenException {

		codeSegment
			.addSourceCode("\n")
			.indent(3)
			.addSectionComment("----------------")
			.addSectionComment("RRD Staging Code")
			.addSectionComment("----------------")
			.addSourceCode("\n");

		codeSegment
			.addSourceCode("%macro rm_RRDStaging;\n\n")
			.indent();

		// before initializing the duplicates table, make sure that the last procedure succeeded
		// through it's return code, and if not, then execute a GOTO FINISH_LABEL
		genCheckReturnCodes(codeSegment);

		// Check to see whether XCMD is turned on for this options setting machine
		codeSegment.addSectionComment("Verify that XCMD option is turned on")
				  .addSourceCode("data _null_;\n")
				  .indent()
				  .addSourceCode("if (getoption('XCMD') eq 'NOXCMD') then \n")
				  .addSourceCode("do;\n")
				  .indent()
				  .genPutStatement(bundle.getString("RRDTransformationCG.XCMDnotSet.txt"), "ERROR%QUOTE(:)")
				  .genRCSetDSCall("8", false)
				  .unIndent()
				  .addSourceCode("end;\n")
				  .addSourceCode("stop; \n")
				  .unIndent()
				  .addSourceCode("run;\n")
				  .genRCSetCall("&syserr");


		// before creating the PERL script for the init, makes sure that the last procedure succeeded
		// through it's return code, and if not, then execute a GOTO FINISH_LABEL
		genCheckReturnCodes(codeSegment);

		// generate the code needed for dup check initialization.
		genDupCheckInit(codeSegment);

		codeSegment
			.addSourceCode(CR.formatString("RRDTransformation.getStepAndLast",
			        bundle.getString("RRDTransformationCG.MismatchSteps.txt"),
			        bundle.getString("RRDTransformationCG.MismatchSteps.FilenameHeader.txt"),
			        bundle.getString("RRDTransformationCG.MismatchSteps.StepHeader.txt")))
            .addSourceCode("\n")

			.addCommentLine("compress out any blanks from the start and end options")
			.addSourceCode("%let rrdtoolStart = %sysfunc(compress(&rrdtoolStart));\n")
			.addSourceCode("%let rrdtoolEnd = %sysfunc(compress(&rrdtoolEnd));\n\n")

			.addSourceCode("%if (&rmLoggerLevel le 2) %then\n")
			.addSourceCode("%do;\n")
			.indent()
			.addSourceCode("%put %str(*** ITRM DEBUG ***);\n")
			.addSourceCode("%put rrdtoolStart: &rrdtoolStart;\n")
			.addSourceCode("%put rrdtoolEnd:   &rrdtoolEnd;\n")
			.unIndent()
			.addSourceCode("%end;\n\n")

			.addCommentLine("run the code to make the rrdFETCH.pl script, now that the <lastdate> has been substituted in the -start and --end options")
			.addSourceCode("%rm_makePerlScript(FETCH);\n");

		// read the data from the RRD
		genReadRRDData(codeSegment);

		// transpose the data table, and then save it the target stage table
		genTransposeRRDData(codeSegment);

		// write the ending macro code
		genMacroEnd(codeSegment);

		// Intermediate tables are deleted only when rmLoggerLevel is above 2. At lower levels they
		// are kept for debugging.
		codeSegment.addCommentLine("cleanup unless in debug mode")
				.addSourceCode("%if (&rmLoggerLevel > 2) %then\n")
				.addSourceCode("%do;\n").indent();

		// delete any intermediate tables that were created,
		// Note - this is only executed if the logger level is greater than 2.
		List tablesToDelete = new ArrayList();
		tablesToDelete.add("rm_:");
		tablesToDelete.add("_rrdData_:");
		tablesToDelete.add("_rrd_:");
		tablesToDelete.add("infileList");
		tablesToDelete.add("columns");

		codeSegment.genTableDelete(tablesToDelete)
			.unIndent()
			.addSourceCode("%end;\n\n")

			.unIndent()
			.addSourceCode("%mend rm_RRDStaging;\n")
			.addSourceCode("%rm_RRDStaging;\n");

		codeSegment.unIndent(3);
		return codeSegment;
	}

	/**
	 *This will read in the data from the RRD file, and write it to rm_rawdata
	 *
	 * @param codeSegment
	 */
	private void genReadRRDData(ICodeSegment codeSegment) {

		String normalizeDatetime = m_RRDModel.getRRDNormalizeDatetime();
		if (normalizeDatetime == null)
			normalizeDatetime = "";
		// Only the exact value "Yes", ignoring case, turns on datetime normalization. Null or any
		// other value leaves it off.
		boolean normalize = normalizeDatetime.equalsIgnoreCase("Yes");

		// generate code to read the parsed RRD data file
		codeSegment
			.addSectionComment("Read data from RRD using rrdtool")
			.addSourceCode("\n")
			.addSourceCode("%let workPath = %sysfunc(pathname(WORK));\n")
			.addSourceCode("filename rawdata pipe \"perl \"\"&workPath/rrdFETCH.pl\"\"\";\n")
			.addSourceCode("data rm_rawdata (keep = datetime duration filename " + m_classVars + " columnName value)\n");

        genDupCheckDSN(codeSegment);
        codeSegment
			.addSourceCode("    ;\n\n")
			.indent()

			.addSourceCode("length line        $10000\n")
			.addSourceCode("       metricLine  $10000\n")
			.addSourceCode("       dtChar      $12\n")
			.addSourceCode("       step        8;\n")
			.addSourceCode("length metricName  $32\n")
			.addSourceCode("       columnName  $32\n")
			.addSourceCode("       filename    $" + m_filenameLength + "\n")
			.addSourceCode("       cf          $25\n")
			.addSourceCode("       datetime    8\n")
			.addSourceCode("       valueChar   $200\n")
			.addSourceCode("       value       8\n")
			.addSourceCode("       duration    8;\n\n")

			.addSourceCode("format datetime datetime.;\n\n")
			.addSourceCode("retain filename metricLine cf new;\n")
			.addSourceCode("retain step 300;\n\n")

			.addCommentLine("Class Column definitions");
			// DATETIME and FILENAME are excluded because the length statement above already
			// declares them.
			for (int i=0; i < m_classColumn.size(); i++) {
				IColumn classCol = (IColumn) m_classColumn.get(i);
				String name = classCol.getColumnName(codeSegment);
				if (!name.equalsIgnoreCase("DATETIME")  && !name.equalsIgnoreCase("FILENAME"))
					codeSegment.addSourceCode(classCol.getAttribStatement(m_table.isQuoted(), true, true, true, true));
			}
			codeSegment.addSourceCode("\n");

			genDupCheckInitVars(codeSegment);

			codeSegment.addSourceCode("_eofonly = 0;\n\n")

			.addSourceCode("infile rawdata end = _eof truncover;\n")
			.addSourceCode("input @1 line $char.;\n")
			.addSourceCode("if (line eq: \"RRDFILE=\") then\n")
			.addSourceCode("do;\n")
			.indent()
				.addCommentLine("get the filename and associated step")
				.addSourceCode("filename = substr(line, 9);\n")
				.addSourceCode("step = input(put(upcase(filename), $step.), ?? 8.);\n")
				.addSourceCode("if (step eq .) then \n")
				.indent()
				.addSourceCode("step = 300;\n\n")
				.unIndent()
				.addCommentLine("read the next line to get cf Value")
				.addSourceCode("input line $char.;\n")
				.addSourceCode("if (line eq: \"CF=\") then\n")
				.addSourceCode("do;\n")
					.indent()
						.addSourceCode("cf = upcase(scan(line, 2, '='));\n\n")


							// the end-of-file was reached after the cf line, so stop here
							.addSourceCode("if (_eof) then \n")
							.addSourceCode("do;\n")
							.indent();
									    genDupCheckMacroCall(codeSegment);
									    codeSegment
									    .addSourceCode("return;\n")
							.unIndent()
							.addSourceCode("end;\n")

				.addCommentLine("read the next line to get metric names")
					.addSourceCode("input metricLine $char. @@;\n\n")
					.addSourceCode("if (metricLine eq: 'RRDFILE=') then \n")
					.indent()
						.addSourceCode("metricLine = '';\n")
					.unIndent(2)
				.addSourceCode("end;\n")
				.addSourceCode("else\n")
				.addSourceCode("do;\n")
					.indent()
						.addSourceCode("cf = '';\n")
						.addSourceCode("metricLine = line;\n")
					.unIndent()
				.addSourceCode("end;\n")

					// no metric names were found, so skip this file
					.addSourceCode("if (metricLine eq '') then \n")
					.addSourceCode("do;\n")
					.indent()
							.addSourceCode("filename = '';\n")
							.addSourceCode("return;\n")
					.unIndent()
					.addSourceCode("end;\n\n")
				.addCommentLine("skip the blank line, and then read first line of data")
				.addSourceCode("input line $char.;\n")
				.addSourceCode("new = 1;\n")
			.unIndent()
			.addSourceCode("end; /* if - first line of rrd */\n\n")

			.addSourceCode("if (filename eq '' or line eq '') then \n")
			.indent()
				.addSourceCode("return;\n\n")
			.unIndent()

		.addCommentLine("get the epoch datetime stamp from the beginning of the line")
		.addSourceCode("dtChar = scan(line, 1, \": \");\n")
		.addCommentLine("convert to a SAS Datetime in localtime (note that rrdtool saves dates in GMT, so the undocumented gmtoff() function is used to convert the time to localtime.")
		.addSourceCode("datetime = (input(dtChar, best12.) + \"01JAN70:00:00:00\"DT) + gmtoff();\n\n");


		// Rounds datetime to the nearest multiple of step. With step 300 and datetime 1000:
		// 1000+150-mod(1150,300) = 1150-250 = 900.
		if (normalize)
			codeSegment
				.addCommentLine("normalize the datetime")
				.addSourceCode("datetime = datetime + int(step/2) - mod(datetime + int(step/2), int(step));\n\n");

		// generate the computed columns that are used as class columns for this table
		for (int i=0; i < m_classColumn.size(); i++) {
			IColumn classCol = (IColumn) m_classColumn.get(i);
			String name = classCol.getColumnName(codeSegment);
			if (!name.equalsIgnoreCase("DATETIME")  && !name.equalsIgnoreCase("FILENAME")) {
				CodegenUtils.genComputedColumn(classCol, codeSegment);
			}
		}

		// handle all future datetime cases
		genFutureRMSETFTR(codeSegment);
		genDupCheckMacroCall(codeSegment);

		// The first row of each file has no earlier row in the same file, so duration is taken as
		// step. lag() must run on every row so the queue stays in step with the input.
		codeSegment
			.addCommentLine("calculate the duration - current datetime - previous record datetime")
			.addSourceCode("lagdt = lag(datetime);\n")
			.addSourceCode("if (new) then\n")
			.addSourceCode("do;\n")
			.indent()
				.addSourceCode("duration = step;\n")
				.addSourceCode("new = 0;\n")
			.unIndent()
			.addSourceCode("end;\n")
			.addSourceCode("else\n")
			.indent()
				.addSourceCode("duration = datetime - lagdt;\n\n")
			.unIndent()

			.addCommentLine("get the values for each metric in the metric header line")
			.addSourceCode("i = 1;\n")
			.addSourceCode("do until (metricName eq \"\");\n")
			.indent()
			.addCommentLine("get the name of the metric")
				.addSourceCode("i + 1;\n")
				.addSourceCode("metricName = scan(metricLine, i-1, \" \");\n\n")

				// the end-of-metrics was reached, so leave the loop
				.addSourceCode("if (metricName eq \"\") then\n")
				.indent()
					.addSourceCode("leave;\n")
				.unIndent()
				.addCommentLine("only keep metrics that are in the stage table")
				.addSourceCode("if (cf ne '') then\n")
				.indent()
					.addSourceCode("tempMetricName = catx(':', metricName, cf);\n")
				.unIndent()
				.addSourceCode("else\n")
				.indent()
					.addSourceCode("tempMetricName = metricName;\n")
				.unIndent()
				.addSourceCode("if (upcase(tempMetricName) not in (");
				// Names are upper-cased to match upcase(tempMetricName), which holds "metric:cf"
				// whenever a cf was read.
				for (int i=0; i < m_metricList.size(); i++) {
					String metricName = ((String) m_metricList.get(i)).toUpperCase();
					codeSegment.addSourceCode("\"" + metricName + "\"\n" + codeSegment.repeat(" ", 31));
				}
				codeSegment
					.addSourceCode(")) then\n")
					.indent()
					.addSourceCode("continue;\n\n")
				.unIndent()

				.addCommentLine("get value, and convert it to a numeric")
				.addSourceCode("valueChar = scan(line, i, \" \");\n")
				.addSourceCode("if index(valueChar,',') ne 0 then \n")
				.indent()
					.addSourceCode("value = input(valueChar,?? commax30.);\n")
				.unIndent()
				.addSourceCode("else\n")
				.indent()
					.addSourceCode("value = input(valueChar,?? 30.);\n\n")
				.unIndent();

				// get the list of metric names that should always be integers
				StringBuffer integerList = new StringBuffer();
				// Integer-formatted metrics are detected from the column format ending in "." or
				// ".0". The list uses the name before any ":" because it is tested against
				// metricName, not tempMetricName.
				if (m_table instanceof StagedTable) {
					IColumn[] column = m_table.getColumns();

					for (int i = 0; i < column.length; i++) {
						if (column[i] instanceof DataColumn  && column[i].getType() == IColumn.NUMERIC){
							String externalName = CodegenUtils.getColumnExternalName(
									column[i], false);

							if ((externalName != null) && (externalName.length() > 0)) {

								// check if the format ends with .0
								String format = column[i].getFormat();

								// parse the metricName if a cf exists
								String[] piece = externalName.split(":");

								if (format.endsWith(".0") || format.endsWith("."))
									integerList.append("\""+piece[0]+"\"\n                   ");
							}
						}
					}
				}

				// generate a line if any metrics are integers
				if (integerList.length() > 1) {
					codeSegment
					.addCommentLine("if this is formatted as an integer, then round it up to get to an integer value");

							codeSegment.addSourceCode("if (metricName in (" + integerList + ")) then \n")
							.indent()
								.addSourceCode("value = ceil(value);\n")
							.unIndent();
				}

				codeSegment
				// map them to the real column name (ie use external name)
				.addCommentLine("get the real columnName")
				.addSourceCode("columnName = metricName;\n");

				// One IF is generated per metric column, mapping its external name to the table
				// column name. Unmatched metrics keep metricName as columnName.
				if (m_table instanceof StagedTable) {
					IColumn[] column = m_table.getColumns();
					for (int i = 0; i < column.length; i++) {
						if (column[i] instanceof DataColumn && column[i].getType() == IColumn.NUMERIC){
							String externalName = CodegenUtils.getColumnExternalName(
									column[i], false);

							if ((externalName != null)
									&& (externalName.length() > 0)) {
								codeSegment
									.addSourceCode("if (upcase(tempMetricName) eq '"+externalName.toUpperCase()+"') then\n ")
									.indent()
									.addSourceCode("columnName = '"+column[i].getColumnName(codeSegment)+"';\n")
									.unIndent();
								}
							}
						}
					}

				// only keep the non missing values
				codeSegment
					.addSourceCode("\n")
					.addCommentLine("only keep the non-missing values")
					.addSourceCode("if (value ne . and duration gt 0 ");

				genDupCheck_cpdel(codeSegment);

				codeSegment
					.addSourceCode(") then\n")
				.indent()
					.addSourceCode("output rm_rawdata;\n\n")
				.unIndent()

				.unIndent()
				.addSourceCode("end;  /* do - loop through metrics */\n\n")		// end loop through metrics
				.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr", true)
			.addSourceCode("filename rawdata;\n\n");

			// before beginning the next task, makes sure that the last procedure succeeded
			// through it's return code, and if not, then execute a GOTO FINISH_LABEL
			genCheckReturnCodes(codeSegment);

			genFutureRMFUTURE(codeSegment, "work.rm_rawdata", "COMPRESS=NO", "");

			genDupCheckUpdate(codeSegment);
	}



	/**
	 * Checks to see if the return codes are GT 4.  If so, then execute a GOTO
	 * to the FINISH line.
	 *
	 * @param codeSegment
	 * @return ICodeSegment
	 */
	private ICodeSegment genCheckReturnCodes(ICodeSegment codeSegment) {

		codeSegment
			.addSourceCode("%if (&trans_rc gt 4 or &job_rc gt 4) %then\n")
			.indent()
				.genGOTOError(FINISH_LABEL)
			.unIndent();

		return codeSegment;
	}

	/**
	 * Generate the column attributes in the data step for all columns in the target table.
	 *
	 * @param codeSegment
	 * @return
	 */
	private ICodeSegment genAttribs(ICodeSegment codeSegment) {
		codeSegment.addCommentLine("Column Attributes");

		for (int i = 0; i < m_column.length; i++) {
			codeSegment.addSourceCode(m_column[i].getAttribStatement(m_table.isQuoted(),
			                                                         true, true, true, true))
			           .addSourceCode(m_column[i].getColumnName(codeSegment)
			                   + " = " + m_column[i].getColumnName(codeSegment) + ";\n");

		}

		return codeSegment;
	}

	/**
	 * Generate the computed columns that are part of the target table. These are created so the stage table contains all of the same variable, and that it is easy
	 * to verify that all of the columns are correct.
	 *
	 * @param codeSegment
	 * @return
	 */
	private ICodeSegment genComputedColumns(ICodeSegment codeSegment) {
		codeSegment.addCommentLine("Computed Columns");


		// determine if each target column is a computed column and is not part of the classVar list.
		Hashtable classHash = new Hashtable();
		for (int i = 0; i < m_classColumn.size(); i++) {
			String name = ((IColumn) m_classColumn.get(i)).getColumnName(false).toUpperCase();
			classHash.put(name, (IColumn) m_classColumn.get(i));
		}

		for (int i = 0; i < m_column.length; i++) {
			if (m_column[i] instanceof ComputedColumn  && !classHash.containsKey(m_column[i].getColumnName(false).toUpperCase())) {
				CodegenUtils.genComputedColumn(m_column[i], codeSegment);
			}
		}

		return codeSegment;
	}

	/**
	 * Emits the finish-label routine, which sets the return code to 8 when it is reached through
	 * an error GOTO.
	 */
	private ICodeSegment genMacroEnd(ICodeSegment codeSegment) {
		StringBuffer abortCode = new StringBuffer();
		abortCode.append(codeSegment.getRCSetCall("8", true));

		codeSegment.genGOTOErrorRoutine(FINISH_LABEL, abortCode.toString());
		return codeSegment;
	}

	/**
	 * Transpose the rm_rawdata table, using columnName as the ID, so each
	 * metric becomes a column, and write the result to the target stage table.
	 *
	 * @param codeSegment
	 * @throws BadLibraryDefinitionException
	 */
	private void genTransposeRRDData(ICodeSegment codeSegment) throws BadLibraryDefinitionException {

		// anyRows is 1 only if rm_rawdata has at least one row. The final SET uses obs=0 when it
		// is empty, so the stage table is still created with its attributes.
		codeSegment
			// check to make sure that rm_rawData contains some data
			.addCommentLine("Check to see if rm_rawdata has any data")
			.addSourceCode("%let anyRows = 0;\n")
			.addSourceCode("data _null_;\n").indent()
				.addSourceCode("set rm_rawdata;\n")
				.addSourceCode("call symput('anyRows', '1');\n")
				.addSourceCode("stop;\n").unIndent()
			.addSourceCode("run;\n\n")

			// generate code to sort the rm_rawdata table
			.addCommentLine("sort rawdata")
			.addSourceCode("proc sort data = rm_rawdata; \n")
			.indent()
			.addSourceCode("by " + m_byVars + " datetime duration; \n")
			.unIndent()
			.addSourceCode("run;\n\n")
			.genRCSetCall("&syserr");

		// before beginning the next task, makes sure that the last procedure succeeded
		// through it's return code, and if not, then execute a GOTO FINISH_LABEL
		genCheckReturnCodes(codeSegment);

		// generate a transpose step
		codeSegment
			.addCommentLine("transpose table")
				.addSourceCode("proc transpose data = rm_rawdata out = rm_trans;\n")
				.indent()
					.addSourceCode("by " + m_byVars + " datetime duration;\n")
					.addSourceCode("id columnName;\n")
					.addSourceCode("var value;\n")
				.unIndent()
				.addSourceCode("run;\n\n")
			.genRCSetCall("&syserr");

			// before beginning the next task, makes sure that the last procedure succeeded
			// through it's return code, and if not, then execute a GOTO FINISH_LABEL
			genCheckReturnCodes(codeSegment);


		// write to the target stage table
			codeSegment
				.addCommentLine("create stage table")
				.addSourceCode("data ");

			// Generate the target table while including any table options, eg. indexing
			CodegenUtils.genTableNameWithKeepOptionsIndexes(m_RRDModel, codeSegment, m_table,"");

			codeSegment
				.addSourceCode(";\n\n")
				.indent();

			// write the table column attribute statements
			genAttribs(codeSegment);

			codeSegment
				.addSourceCode("set rm_trans\n")
				.addSourceCode("%if (&anyRows eq 0) %then \n")
				.addSourceCode("%do;\n")
				.indent()
				.addSourceCode("(obs = 0)\n")
				.unIndent()
				.addSourceCode("%end;\n")
				.addSourceCode("   ;\n\n")

				// set the real Last Update Date
				.addSourceCode("retain lstpdate;\n")
				.addSourceCode("if (_n_ eq 1) then\n")
				.indent()
					.addSourceCode("lstpdate = datetime();\n\n")
				.unIndent();

			// write the table computed column statements
			genComputedColumns(codeSegment);

			codeSegment.unIndent()
				 .addSourceCode("run;\n\n")
				 .genRCSetCall("&syserr");

		// before beginning the next task, makes sure that the last procedure succeeded
		// through it's return code, and if not, then execute a GOTO FINISH_LABEL
		genCheckReturnCodes(codeSegment);

	}

	// remove all spaces from a string.
	public String compress(String inString) {
		StringTokenizer st = new StringTokenizer(inString, " ", false);
		String outString = "";
		while (st.hasMoreElements())
			outString += st.nextElement();
		return outString;
	}

}
