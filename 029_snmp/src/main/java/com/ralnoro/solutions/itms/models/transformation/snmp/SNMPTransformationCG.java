/*
 * Produces the macro program that stages SNMP data. The constructor splits the model's target
 * DataColumns into character and numeric metric lists by external name, and picks out the SNMP_IF
 * and SNMP_SYSTEM tables. getCodeBody emits a public macro that writes helper scripts for snmpwalk
 * and for the colDump or rrdtool access type. getPrivateCodeBody emits the staging macro, which
 * checks prerequisites, reads raw rows through a perl pipe, builds a device-type format,
 * transposes rows into the stage tables and derives system up time and interface availability.
 * checkAvailability runs first there, because it resets the flags and extra interface columns that
 * the later steps read, and it may grow the numeric metric list.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.ITransformTableOptions;
import com.ralnoro.etl.models.job.impl.CodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationCG;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
	This class is the code generator for the SNMP Staging Code Generator
*/
public class SNMPTransformationCG extends StagingTransformationCG
{
	// Constants
	private static final WAdminResource bundle = WAdminResource.getBundle(SNMPTransformationCG.class);
	private static CodegenResource CR = CodegenResource.getInstance(SNMPTransformationCG.class);

	/**
	 * The constructor matches target tables to these two names without regard to case, and keeps
	 * the matches in m_ifTable and m_systemTable; genTranspose matches them by upper-casing the
	 * table name instead.
	 */
	private static final String SNMPIF_TABLE = "SNMP_IF";
	private static final String SNMPSYSTEM_TABLE = "SNMP_SYSTEM";
	/**
	 * genTransposeOutput treats a staged table as interface-level when any of its upper-cased
	 * column names contains this text. The generated output is then guarded by this variable being
	 * greater than zero, or equal to zero for device-level tables.
	 */
	private static final String INTERFACE_VAR = "INTERFACE";
	
	// list of columns needed for availability calculations
	private static final String AVAILABILITY_IF_REQUIRED_COLUMNS = "DEVICE INTERFACE DATETIME DURATION IFOPERSTATUS IFLASTCHANGE";
	/**
	 * checkAvailability needs every one of these names among the system table's columns; if any is
	 * absent, the work table named by TEMP_SYSTEM_NAME is used instead, keeping exactly these
	 * columns.
	 */
	private static final String AVAILABILITY_SYSTEM_REQUIRED_COLUMNS = "DEVICE DATETIME DURATION SYSUPTIME";
	
	/**
	 * Finding any one of these names among the if table's columns is what switches the
	 * availability calculation on in checkAvailability; with none of them present, availability is
	 * skipped entirely.
	 */
	private static final String IF_AVAILABILITY_COLUMNS = "IFAVAILABLETIME IFUNAVAILABLETIME IFAVAILABLEPCT IFUNAVAILABLEPCT IFSTATUSCHANGETOUNAVAILS IFSTATUSCHANGETOAVAILS IFSTATUSCHANGE";
	/**
	 * Work table written in place of the staged system table when no usable system table exists;
	 * genTranspose, genTransposeOutput, genSystemComputed and genAvailability all switch to it
	 * when m_useTempSystemTable is set.
	 */
	private static final String TEMP_SYSTEM_NAME = "TempSystem";

	/**
	 * Same object as the model handed to the superclass, held with its SNMP-specific type so its
	 * snmpwalk, colDump, rrdtool and rsh settings can be read.
	 */
	private SNMPTransformationModel m_SNMPModel;
	/**
	 * External names of non-character DataColumns. The script filters and the reader in-lists are
	 * built from this list; checkAvailability may append required if-table columns and SYSUPTIME
	 * to it.
	 */
	private List m_numMetricList;
	/**
	 * External names of CHARACTER DataColumns; these are fetched with snmpwalk and joined onto the
	 * transposed rows through hash objects, not read from the numeric raw data.
	 */
	private List m_charMetricList;
	
	/**
	 * Stay null when no staged target table carries the matching name; checkAvailability and
	 * genSystemComputed test for null before any use.
	 */
	private StagedTable m_ifTable;
	private StagedTable m_systemTable;
	/**
	 * Both flags are recomputed by checkAvailability on each getPrivateCodeBody call and steer
	 * which tables genTranspose writes plainly or with options, and which system table the later
	 * steps read.
	 */
	private boolean m_runAvailability;
	private boolean m_useTempSystemTable;
	/**
	 * Required if-table columns that the staged if table lacks; they are kept, given attributes,
	 * reset and filled in the transposed data step so the availability step can still use them.
	 */
	private ArrayList m_extraIfColumns = new ArrayList();

	/**
	 * Constructor will set up instance variables
	 *
	 * @param aModel 	The model upon which to base the code generation
	 */
	public SNMPTransformationCG(AbstractStagingTransformationModel aModel)
	{
		// The superclass gets the model first; the cast on the next line throws ClassCastException
		// when the model is not an SNMPTransformationModel.
		super(aModel);
		m_SNMPModel = (SNMPTransformationModel) aModel;
		ITable[] table = m_SNMPModel.getTargetTables();
		m_numMetricList = new ArrayList();
		m_charMetricList = new ArrayList();
		// Only StagedTable targets contribute metrics or become the if/system table; other table
		// types are skipped entirely.
		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				IColumn[] column = table[i].getColumns();
				for (int j = 0; j < column.length; j++)
				{
					if (column[j] instanceof DataColumn)
					{
						// Columns whose external name is null or empty are left out of both metric
						// lists, so they are never requested from snmpwalk, colDump or rrdtool.
						String externalName = CodegenUtils.getColumnExternalName(column[j], false);
						if ( (externalName != null) && (externalName.length() > 0) )
						{
							// Any type other than CHARACTER lands in the numeric list. A CHARACTER
							// column with external name X adds X to m_charMetricList, and a
							// numeric one adds it to m_numMetricList; duplicate names across
							// tables are added once per occurrence.
							if (column[j].getType() == IColumn.CHARACTER)
							{
								m_charMetricList.add(externalName);
							}
							else
							{
								m_numMetricList.add(externalName);
							}
						}
					}
				}
				// When more than one staged table has the same one of these names, the last one in
				// target order is the one kept.
				if (table[i].getTableName().equalsIgnoreCase(SNMPIF_TABLE))
				{
					m_ifTable = (StagedTable) table[i];
				}
				else if (table[i].getTableName().equalsIgnoreCase(SNMPSYSTEM_TABLE))
				{
					m_systemTable = (StagedTable) table[i];
				}
			}
		}
	}  //  End public SNMPTransformationCG( constructor

	/**
	 * The top level method for getting generated code for the SNMP staging function.
	 * This method makes a call to the parent class to get the common staging code.
	 *
	 * @param codeSegment The code segment being added to
	 *
	 * @return The code segment added onto
	 */
	@Override
	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException,
		MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException
	{
		//  This will build standard staging code, and document info
		super.getGeneratedCode(codeSegment);
		// The same segment object comes back, so callers can keep chaining on it.
		return codeSegment;
	}

	/**
	 * This method will add the calc specific code
	 *
	 * @param codeSegment The code segment to add to
	 *
	 * @return ICodeSegment The object with the new strings added
	 */
	@Override
	public ICodeSegment getCodeBody(ICodeSegment codeSegment)
	{
		// Create scripts to read the data from NNM and/or RRD
		genSNMPPublicCode(codeSegment);

		// Add code to read and format data
		super.getCodeBody(codeSegment);

		// The script macro is emitted before the superclass body so the scripts exist in the work
		// folder before any step reads through them.
		return codeSegment;
	}  //  End public ICodeSegemnt getCodeBody(

	/**
	 * This method will add the calc specific code
	 *
	 * @param codeSegment The code segment to add to
	 *
	 * @return ICodeSegment The object with the new strings added
	 */
	public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment)
		throws BadLibraryDefinitionException, BadServerDefinitionException, MdException, RemoteException
	{
		// Must come before genSNMPPrivateCode: it resets m_runAvailability, m_useTempSystemTable
		// and m_extraIfColumns, and adds required columns to m_numMetricList, all of which the
		// generated reader, transpose and availability code depend on.
		checkAvailability(codeSegment);

		// Returns the same segment it was given, after the whole staging macro has been appended.
		genSNMPPrivateCode(codeSegment);
		return codeSegment;
	}  // End public ICodeSegment getPrivateCodeBody

	////////////////////////////////////////////////////////
	//
	//  Private Methods
	//
	////////////////////////////////////////////////////////

	/**
	 * This method will generate the public code to create the snmpwalk, snmpColDump, and rrdtool scripts
 	 *
	 * @param codeSegment The code segment to add to
	 */
	public void genSNMPPublicCode(ICodeSegment codeSegment)
	{
		// The type is compared with exact literal strings; any other value produces no raw-data
		// script, only the optional snmpwalk script.
		String accessCommandType = getAccessCommandType();

		// Opens the _itms_SNMPScripts macro; it is closed and invoked at the end of this method,
		// and genMacroEnd places its error routine inside it so the goto jumps of
		// genCheckReturnCodes stay within the macro.
		codeSegment.indent().addSourceCode("\n")
			.addSectionComment(bundle.getString("SNMPTransformationCG.PublicCommentSnmpwalkCreateScriptMacro.txt"))
			.addSourceCode("%macro _itms_SNMPScripts;\n\n")
			.indent();

		// generate snmpwalk script
		if ( m_charMetricList.size() > 0 )
		{
			// genSnmpwalkScript repeats the list check and also returns without output when
			// snmpwalk is switched off in the model.
			genSnmpwalkScript(codeSegment);
		}

		// generate snpColDump script
		if (accessCommandType.equals("HPNNM_NetviewCommand"))
		{
			// Only one raw-data script is written, chosen by access type; its metric filter uses
			// m_numMetricList as it stands at this point.
			genNNMScript(codeSegment);
		}
		else if (accessCommandType.equals("RRDToolCommand"))
		{
			// generate rrdtool (perl pipe) script
			genRRDScript(codeSegment);
		}

		// Emits the error routine labelled finish that every generated return-code check in this
		// macro jumps to.
		genMacroEnd(codeSegment);

		// The macro is defined and then invoked at once, so the scripts are written when the
		// generated program runs.
		codeSegment.unIndent()
			.addSourceCode("%mend _itms_SNMPScripts;\n")
			.addSourceCode("%_itms_SNMPScripts;\n\n")
			.unIndent();

	}  //  End  public void genSNMPPublicCode(

	/**
	 * Emits the _itms_SNMPStaging macro in a fixed order: prerequisite checks, duplicate-check
	 * setup, snmpwalk read, raw-data read, duplicate update, device-type format, transpose, system
	 * up time, availability. Each later step reads work tables made by an earlier one.
	 */
	private void genSNMPPrivateCode(ICodeSegment codeSegment)
		throws BadLibraryDefinitionException
	{
		// Picks the same reader branch as the script chosen in genSNMPPublicCode, so each reader
		// matches the script it pipes through.
		String accessCommandType = getAccessCommandType();

		// The XCMD check stops the data step with return code 8 when the option is off, because
		// the readers below run shell pipes.
		codeSegment
			.addSourceCode("\n")
			.indent(3)
			.addSectionComment("SNMP Staging Code")
			.addSourceCode("%macro _itms_SNMPStaging;\n\n")
			.indent();

		// XCMD must be turned on to run the scripts
		codeSegment.addSectionComment("Verify that XCMD option is turned on")
			.addSourceCode("data _null_;\n")
			.indent()
			.addSourceCode("if (getoption('XCMD') eq 'NOXCMD') then \n")
			.addSourceCode("do;\n")
			.indent()
			.genPutStatement(bundle.getString("SNMPTransformationCG.XCMDnotSet.txt"), "ERROR%QUOTE(:)")
			.genRCSetDSCall("8", false)
			.unIndent()
			.addSourceCode("end;\n")
			.addSourceCode("stop; \n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");

		// Each generated check jumps to the finish label when trans_rc or job_rc exceeds 4.
		genCheckReturnCodes(codeSegment);

		// getRshHost turns a null command into an empty string; an empty result means no remote
		// host command, and only then are the local rawdata and rrdtool paths checked for
		// existence.
		String rshHost = getRshHost();
		if ( (rshHost.equals("")) || (rshHost == null) )
		{
			codeSegment.addSectionComment("Verify that rawdata folder exists")
				.addSourceCode("data _null_;\n")
				.indent()
				.addSourceCode("if (not fileexist(\"&rawdata\")) then \n")
				.addSourceCode("do;\n")
				.indent()
				.genPutStatement(bundle.getString("SNMPTransformationCG.RawdataNotFound.txt"), "ERROR%QUOTE(:)")
				.genRCSetDSCall("8", false)
				.unIndent()
				.addSourceCode("end;\n")
				.addSourceCode("stop; \n")
				.unIndent()
				.addSourceCode("run;\n")
				.genRCSetCall("&syserr");
			// Aborts before any reading when the rawdata folder check set the return code.
			genCheckReturnCodes(codeSegment);
		}

		// initialize duplicate check variables
		genDupCheckInit(codeSegment);

		// generate snmpwalk data step
		genReadSnmpwalkData(codeSegment);

		// read data from snmpColDump
		if (accessCommandType.equals("HPNNM_NetviewCommand"))
		{
			// Reads the colDump output; genReadNNMData builds its metric in-list from
			// m_numMetricList, which now includes any columns checkAvailability added.
			genReadNNMData(codeSegment);
		}
		else if (accessCommandType.equals("RRDToolCommand"))
		{
			// use rrdtool (perl pipe) to read data
			if ( (rshHost.equals("")) || (rshHost == null) )
			{
				StringBuffer macroStrFunc = new StringBuffer(); // macro str function variable

				// The path is run through getEscapedMacroValue and wrapped in %str so percent
				// signs, quotes and parentheses in it do not break the %let statement.
				String rrdTool = CodegenUtils.getActualPath(m_SNMPModel.getRRDToolCommand());
				codeSegment.addSectionComment("Verify that rrdtool folder exists")
					.addSourceCode("%let rrdtool = %str(" + getEscapedMacroValue(rrdTool).trim() + ");\n")
					.addSourceCode("data _null_;\n")
					.indent()
					.addSourceCode("if (not fileexist(\"&rrdtool\")) then \n")
					.addSourceCode("do;\n")
					.indent()
					.genPutStatement(bundle.getString("SNMPTransformationCG.rrdtoolDoesNotExist.txt"), "ERROR%QUOTE(:)")
					.genRCSetDSCall("8", false)
					.unIndent()
					.addSourceCode("end;\n")
					.addSourceCode("stop; \n")
					.unIndent()
					.addSourceCode("run;\n")
					.genRCSetCall("&syserr");
				// Stops before reading when the rrdtool path was not found.
				genCheckReturnCodes(codeSegment);

			}
			// Called with or without a remote host; only the local existence check above depends
			// on the host command.
			genReadRRDData(codeSegment);
		}

		// Called with the rawdata table and the COMPRESS=NO option, after whichever reader ran.
		genFutureRMFUTURE(codeSegment, "rawdata", "COMPRESS=NO", "");

		// final duplicate check
		genDupCheckUpdate(codeSegment, true);

		// make format from lookup dimension table
		genLookupFormat(codeSegment, "_itMisc.itms_snmp_DeviceType", "$deviceType", "device", "deviceType", "C", "\"UNKNOWN\"");

		// transpose the data
		genTranspose(codeSegment);

		// create records to calculate system up time deltas
		genSystemComputed(codeSegment);

		// calculate the availability columns for interfaces
		genAvailability(codeSegment);

		// Places the finish error routine inside the staging macro, ahead of %mend, so every
		// earlier check has a label to reach.
		genMacroEnd(codeSegment);

		// The staging macro is invoked right after its definition; the closing unIndent(3)
		// balances the indent(3) at the start of this method.
		codeSegment.unIndent()
			.addSourceCode("%mend _itms_SNMPStaging;\n")
			.addSourceCode("%_itms_SNMPStaging;\n")
			.unIndent(3);

	}  //  End  private void genSNMPPrivateCode(

	/**
	 * This method will generate code to run snmpwalk and create the snmpwalk script data step
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genSnmpwalkScript(ICodeSegment codeSegment)
	{
		// The same condition guards genReadSnmpwalkData and the hash-object code in genTranspose
		// and genTransposeOutput, so the script, its reader and the lookups are generated together
		// or not at all.
		if ( (m_charMetricList.size() == 0) || (!m_SNMPModel.useSNMPWALK()) )
		{
			return;
		}

		// get the snmpwalk options
		String snmpwalkCommand = CodegenUtils.getActualPath(m_SNMPModel.getSNMPWALKCommand());
		// Any of the three settings being null or empty makes this method return before writing
		// anything.
		String community = m_SNMPModel.getSNMPWALKCommunity();
		String hostfile = CodegenUtils.getActualPath(m_SNMPModel.getSNMPWALKHostFile());

		// make sure that the snmpwalk options are not blank
		if ( (snmpwalkCommand == null) || (snmpwalkCommand.length() == 0) ||
			 (community == null) || (community.length() == 0) ||
			 (hostfile == null) || (hostfile.length() == 0) )
		{
			return;
		}

		// The script is opened with the host file and command, filled with one section per
		// character metric below, and closed with a brace line.
		codeSegment
			.addSectionComment(bundle.getString("SNMPTransformationCG.PublicCommentSnmpwalkCreateScript.txt"))
			.addSourceCode(CR.formatString("SNMPTransformation.SnmpwalkScriptStart",
				   						   hostfile,
										   snmpwalkCommand))
			.addSourceCode("\n")
			.indent();

		// run snmpwalk for each metric
		for (int i = 0; i < m_charMetricList.size(); i++)
		{
			// Each character metric adds a comment line and one templated command line carrying
			// that metric and the community string.
			String metricName = (String) m_charMetricList.get(i);
			codeSegment.addCommentLine(bundle.formatString("SNMPTransformationCG.PublicCommentSnmpwalkWhichMetric.fmt",
										metricName))
				.addSourceCode(CR.formatString("SNMPTransformation.SnmpwalkScriptMiddle",
											   metricName,
											   community))
				.addSourceCode("\n");
		}

		// create the end of the script
		codeSegment.addSourceCode("put \"}\";")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr", true)
			.addSourceCode("filename snmpwalk;\n\n");

		// Checks the return code set by the data step that wrote the script.
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genSnmpwalkScript(

	/**
	 * This method will generate the snmpColDump script
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genNNMScript(ICodeSegment codeSegment)
	{
		// getRshHost has already trimmed the host command and put a backslash before each - and _.
		String colDumpCommand = CodegenUtils.getActualPath(m_SNMPModel.getSNMPColDumpCommand());
		String rshHost = getRshHost();

		// The script body is a perl file-name filter: a condition built from one regular
		// expression per numeric metric, followed by a command line that pipes each matching file
		// through colDump.
		codeSegment.addSectionComment(bundle.getString("SNMPTransformationCG.PublicCommentSnmpcoldumpCreateScript.txt"))
			.addSourceCode("\n");

		// create the inline filter script
		codeSegment.addCommentLine(bundle.getString("SNMPTransformationCG.PublicCommentSnmpcoldumpMakeScript.txt"))
			.addSourceCode(CR.formatString("SNMPTransformation.GetRawDataScriptStart", colDumpCommand));

		// create the if statement to check each metric name
		for (int i = 0; i < m_numMetricList.size(); i++)
		{
			// Upper-cased because the test is against $upcaseFile. Each metric adds one regular
			// expression, joined by "||" between entries; metrics A and B give "/.*A.\d/ ||" then
			// "/.*B.\d/ ", closed by ") {" below.
			String metricName = ((String) m_numMetricList.get(i)).toUpperCase();
			codeSegment.addSourceCode("   put '             $upcaseFile =~ /.*" + metricName + ".\\d/ ");
			// No "||" after the last metric, so the perl condition ends cleanly before the closing
			// parenthesis.
			if ( (i + 1) < m_numMetricList.size() )
			{
				codeSegment.addSourceCode("||';\n");
			}
		}
		// With no numeric metrics the condition becomes the literal 0, so no file passes the
		// filter.
		if (m_numMetricList.size() == 0)
		{
			codeSegment.addSourceCode("   put '             0");
		}

		// Builds the perl command line: the host command prefix, then the stripped cmd value and
		// the -Ip option with the file name. "!!" is the generated data step's concatenation
		// operator.
		String line = "   line = 'my($cmd) = " + rshHost +
					  " \"\\\"' !! strip(cmd) !! '\\\" -Ip \\\"$file\\\" |\";';\n";

		// create the replacement for cmd by piping the snmpcolDump data
		codeSegment.addSourceCode(") {';\n")
			.addSourceCode(line)
			.addSourceCode(CR.formatString("SNMPTransformation.GetRawDataScriptEnd", "snmpColDump", "METRIC_NAME"))
			.genRCSetCall("&syserr")
			.addSourceCode("filename script;\n\n");

		// Checks the return code of the data step that wrote the script file.
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genNNMScript(

	/**
	 * This method will generate the rrdtool (perl pipe) script
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genRRDScript(ICodeSegment codeSegment)
	{
		// Calls getRshHost, which trims the value and escapes - and _; the lines below work on
		// that returned string.
		String rrdtoolCommand = CodegenUtils.getActualPath(m_SNMPModel.getRRDToolCommand());
		String rshHost = getRshHost();

		// escape characters of the rsh expression that are special in the perl script
		rshHost = rshHost.trim();
		rshHost = rshHost.replace("@", "\\@");
		rshHost = rshHost.replace("-", "\\-");
		rshHost = rshHost.replace("_", "\\_");

		// not using SSH
		if(!rshHost.startsWith("ssh"))
		{
			// Without ssh, the host command sits in front of a double-quoted command string; with
			// ssh (else branch) it is placed inside that string, and a remote find is added to
			// list the files.
			codeSegment.addSectionComment(bundle.getString("SNMPTransformationCG.PublicCommentRrdtoolCreateScript.txt"))
				.addSourceCode("\n")
				.addSourceCode(CR.formatString("SNMPTransformation.GetRawDataScriptStart", rrdtoolCommand));

			// create the if statement to check each metric name
			for (int i = 0; i < m_numMetricList.size(); i++)
			{
				String metricName = ((String) m_numMetricList.get(i)).toUpperCase();
				// Matches file names ending in the metric name and ".RRD" after upper-casing,
				// joined by "||" exactly as in genNNMScript.
				codeSegment.addSourceCode("   put '             $upcaseFile =~ /.*" + metricName + "\\.RRD/ ");
				if ( (i + 1) < m_numMetricList.size() )
				{
					codeSegment.addSourceCode("||';\n");
				}
			}
			if (m_numMetricList.size() == 0)
			{
				codeSegment.addSourceCode("   put '             0");
			}

			// A null or empty day count defaults to 2. The trimmed value is spliced into the fetch
			// range, so "7" produces "-s e-7days".
			String numDays = m_SNMPModel.getRRDToolNumDays();
			if ( (numDays == null) || (numDays.length() == 0) )
			{
				numDays = "2";
			}

			// create the replacement for cmd by piping the rrdtool data
			String line = "   line = 'my($cmd) = " + rshHost +
						  " \"\\\"' !! strip(cmd) !! '\\\" fetch \\\"$file\\\" AVERAGE -s e-" + numDays.trim() + "days |\";';\n";
			// The end template gets "RRDFILE" as its tag; genReadRRDData treats lines beginning
			// "RRDFILE=" as the start of a new file's block.
			codeSegment.addSourceCode(") {';\n")
				.addSourceCode(line)
				.addSourceCode(CR.formatString("SNMPTransformation.GetRawDataScriptEnd", "rrdtool", "RRDFILE"));
		}
		// using SSH as host command
		else
		{
			// Same filter and day-count logic as the non-ssh branch, but with ssh-specific
			// templates before and after it.
			codeSegment.addSectionComment(bundle.getString("SNMPTransformationCG.PublicCommentRrdtoolCreateScript.txt"))
				.addSourceCode("\n")
				.addSourceCode(CR.formatString("SNMPTransformation.GetRawDataScriptStart_ssh1", rrdtoolCommand));

			// create the if statement to check each metric name
			for (int i = 0; i < m_numMetricList.size(); i++)
			{
				String metricName = ((String) m_numMetricList.get(i)).toUpperCase();
				codeSegment.addSourceCode("   put '             $upcaseFile =~ /.*" + metricName + "\\.RRD/ ");
				if ( (i + 1) < m_numMetricList.size() )
				{
					codeSegment.addSourceCode("||';\n");
				}
			}
			if (m_numMetricList.size() == 0)
			{
				codeSegment.addSourceCode("   put '             0");
			}

			// Defaults to 2 days here as well when the setting is blank.
			String numDays = m_SNMPModel.getRRDToolNumDays();
			if ( (numDays == null) || (numDays.length() == 0) )
			{
				numDays = "2";
			}

			// create the replacement for cmd by piping the rrdtool data
			String line = "   line = 'my($cmd) = \"" + rshHost +
						  " \\\"' !! strip(cmd) !! '\\\" fetch \\\"$file\\\" AVERAGE -s e-" + numDays.trim() + "days |\";';\n";
			// The ssh tail is appended as fixed template pieces; the find command between them
			// uses the same escaped host prefix.
			codeSegment.addSourceCode(") {';\n")
				.addSourceCode(line)
				.addSourceCode(CR.getString("SNMPTransformation.GetRawDataScript_ssh2"));

			// find the rrd files on the remote host
			codeSegment.addSourceCode("      line = 'my($findCmd) = \"" + rshHost + " find $path -name *.rrd |\";';")
					   .addSourceCode(CR.getString("SNMPTransformation.GetRawDataScript_ssh3"))
					   .addSourceCode(CR.getString("SNMPTransformation.GetRawDataScript_ssh4"));

		}

		// Both branches share this ending: the return code is recorded, the script fileref is
		// cleared, and the check follows.
		codeSegment.genRCSetCall("&syserr");
		codeSegment.addSourceCode("filename script;\n\n");

		genCheckReturnCodes(codeSegment);

	}  //  End  private void genRRDScript(

	/**
	 * This method will generate the code to read data from snmpwalk and transpose it
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genReadSnmpwalkData(ICodeSegment codeSegment)
	{
		// Mirrors genSnmpwalkScript's guard, so no read step is emitted when no script was
		// written.
		if ( (m_charMetricList.size() == 0) || (!m_SNMPModel.useSNMPWALK()) )
		{
			return;
		}

 		// Records both the data step's syserr and the script's own return code; the check after it
 		// aborts when either pushed trans_rc or job_rc above 4.
 		codeSegment
 			.addSectionComment("Use snmpwalk to get the character metrics")
 			.addSourceCode(CR.getString("SNMPTransformation.SnmpwalkDataStep"))
 			.genRCSetCall("&syserr", true)
 			.genRCSetCall("&script_rc", true);
		genCheckReturnCodes(codeSegment);

		// transpose data
		codeSegment.addSourceCode(CR.getString("SNMPTransformation.SnmpwalkTranspose"))
			.genRCSetCall("&syserr", true);
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genReadSnmpwalkData(

	/**
	 * This method will generate the code to read data from snmpColDump
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genReadNNMData(ICodeSegment codeSegment)
	{
		// Gathers the counter variable names used by displayWarning, in first-use order, so
		// displayFinalWarning can print one total per counter at end of file.
		List warningList = new ArrayList();
		String collectVar;
		String messageID;
		String message2ID;
		String shortMessageID;

		// The generated step reads the perl pipe line by line. A METRIC_NAME= line names the
		// metric and instance, following lines hold the data, and each data line is written only
		// when the next line shows it is complete.
		codeSegment.addSectionComment("Read data from NNM using snmpColDump")
			.addSourceCode("\n");

		// Create data step to read the file
		codeSegment
 			.addSourceCode("%let workPath = %sysfunc(pathname(WORK));\n")
 			.addSourceCode("filename rawdata pipe \"perl \"\"&workPath/getRawdata.pl\"\"\";\n")
 			.addSourceCode("data rawdata (keep = _device metricName _instans \n")
 			.addSourceCode("                     _ipAddr value _duration \n")
 			.addSourceCode("                     _datetime datetime)\n");

		// Any extra output named by the duplicate-check helper is added to the data statement
		// before its closing semicolon on the next line.
		genDupCheckDSN(codeSegment);

 		codeSegment
 			.addSourceCode("     ;\n\n").indent();

 		// _eofonly is cleared after the duplicate-check variables are set up.
 		genDupCheckInitVars(codeSegment);
 		codeSegment.addSourceCode("_eofonly = 0;\n\n");

		//  This lets blank lines be ignored - or at least not break the program
		codeSegment.addSourceCode("infile rawdata dlm = '09'x end = _eof truncover\n")
			.addSourceCode("               length = len  col = col;\n\n");

		// Widths come from the first staged-table column named Device or ipAddr, ignoring case,
		// and fall back to "8" when none is found.
		String deviceLength = getColumnLength("Device");
		String ipAddrLength = getColumnLength("ipAddr");

		// make sure that these vars are defined correctly
		codeSegment.addSourceCode("length metricName $200\n")
			.addSourceCode("       tableKey   $200\n")
			.addSourceCode("       _instans   8\n")
			.addSourceCode("       _datetime  8\n")
			.addSourceCode("       _device    $" + deviceLength + "\n")
			.addSourceCode("       value      $200\n")
			.addSourceCode("      _ipAddr     $" + ipAddrLength + "\n")
			.addSourceCode("      _duration   8;\n\n")
			.addSourceCode("format _datetime datetime.\n")
			.addSourceCode("       _duration time12.2;\n\n")
			.addSourceCode("retain metricName _instans value _datetime\n")
			.addSourceCode("       _device _ipAddr _duration datetime;\n\n")
			.addSourceCode("length tag $200;\n\n")
			.addSourceCode("retain dataFlag 0;\n")
			.addSourceCode("unknownRecord = 0;\n\n")
			.addSourceCode("input tag $ @;\n\n")
			.addSourceCode("if (tag eq: \"METRIC_NAME=\") then \n")
			.addSourceCode("do;  /* if - line is tag for new metric */\n\n")
			.indent()
			.addCommentLine("if the previous record that was read was a data line, then output it to the table")
			.addSourceCode("if (dataFlag");
		// The duplicate-check helper adds its own term to the condition between "if (dataFlag" and
		// ") then", so a pending data line is written only when it passes that check.
		genDupCheck_cpdel(codeSegment);
		codeSegment.addSourceCode(") then\n")
			.indent()
			.addSourceCode("output rawdata;\n\n")
			.unIndent()
			.addCommentLine("current record is not a data line, so set flag to 0")
			.addSourceCode("dataFlag = 0;\n\n")
			.addCommentLine("get the metric name - first value after the METRIC_NAME=")
			.addSourceCode("metricName = " +
				"strip(reverse(scan(reverse(strip(_infile_)), 2, '\\./\"')));\n\n")
			.addCommentLine("don't save this data if the metric is not in the list of metrics")
			.addSourceCode("if (upcase(metricName) not in (");

		// Builds the generated "not in" list from the upper-cased numeric metrics, one quoted name
		// per line padded with 31 spaces; lines for metrics outside the list set metricName blank,
		// so their data lines are skipped.
		for (int i = 0; i < m_numMetricList.size(); i++)
		{
			String metricName = ((String) m_numMetricList.get(i)).toUpperCase();
			codeSegment.addSourceCode("\"" + metricName + "\"\n" + codeSegment.repeat(" ", 31));
		}

		// The instance is the last dot-separated part of the tag line with "!" removed. A missing,
		// non-numeric or 2000-plus-character key counts as invalid, and the following data lines
		// are ignored until the next tag.
		codeSegment.addSourceCode(")) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("metricName = \"\";\n")
			.addSourceCode("return; \n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.addCommentLine("get the tableKey (which table this metric came from) - after the . in the metric name")
			.addSourceCode("tableKey = " +
				"compress(reverse(scan(reverse(strip(_infile_)), 1, '.\"')), '!');\n\n")
			.addCommentLine("instance is the device number")
			.addSourceCode("_instans = " +
				"input(tableKey, ?? 30.);\n\n")
			.addCommentLine("if there wasn't a tableKey, then this line is invalid - flag it and read the next line ")
			.addSourceCode("if (tableKey eq \"\" or length(tableKey) ge 2000 or _instans eq .) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("this is an invalid key - stop processing");

		// Each displayWarning call emits a capped warning block for one counter and records that
		// counter for the end-of-file summary.
		collectVar = "unknownInstance";
		messageID = "SNMPTransformationCG.InvalidInstanceWarningMessage.txt";
		message2ID = "SNMPTransformationCG.InvalidInstanceWarningMessage2.txt";
		shortMessageID = "SNMPTransformationCG.InvalidInstanceWarningShortMessage.txt";
		displayWarning(codeSegment, warningList, collectVar, messageID, message2ID, shortMessageID);

		// Datetimes are rounded to the nearest minute: x + 30 - mod(x + 30, 60) turns 12:00:29
		// into 12:00:00 and 12:00:30 into 12:01:00. An unparseable date marks the line as unknown,
		// to be handled as a continuation below.
		codeSegment
			.addSourceCode("metricName = \"\"; \n")
			.addSourceCode("return;\n")
			.unIndent().addSourceCode("end;\n\n")
			.unIndent().addSourceCode("end; /* if - line is tag for new metric */ \n\n")
			.addCommentLine("this is a data line if it is not a metric line (doesn't start with METRIC_NAME), and a metric line has been read so that we know what type of metric this data line is for")
			.addSourceCode("else if (metricName ne \"\") then \n")
			.addSourceCode("do;\n\n")
			.indent()
			.addCommentLine("if the previous record that was read was a data line, then output it to the table")
			.addSourceCode("if (dataFlag");

		// Same deferred write as for tag lines: the previous data line is written before the new
		// line replaces the retained values.
		genDupCheck_cpdel(codeSegment);
		codeSegment.addSourceCode(") then\n")
			.indent()
			.addSourceCode("output rawdata;\n\n")
			.unIndent()
			.addCommentLine("reset the data flag - this might not be a data line")
			.addSourceCode("dataFlag = 0;\n\n")
			.addCommentLine("get datetime from the beginning of the input line")
			.addSourceCode("length dtString $50;\n")
			.addSourceCode("dtString = scan(_infile_, 1, \"2009\"x) || \" \" || " +
				"scan(_infile_, 2, \"2009\"x);\n\n")
			.addCommentLine("some releases of snmpColDump do not have the AM/PM at the end of the datetime stamp, so check for it, and use it if it is there")
			.addSourceCode("length AmPm $50;\n")
			.addSourceCode("AmPm = upcase(scan(_infile_, 3, \"2009\"x));\n")
			.addSourceCode("if (AmPm in (\"AM\", \"PM\")) then\n")
			.indent()
			.addSourceCode("dtString = strip(dtString) || \" \" || strip(AmPm);\n")
			.unIndent()
			.addSourceCode("_datetime = input(dtString, anydtdtm25.);\n")
			.addSourceCode("if _datetime eq . then\n")
			.indent()
			.addSourceCode("unknownRecord = 1;\n")
			.unIndent()
			.addSourceCode("else\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("_datetime = _datetime + 30 - mod(_datetime + 30, 60);\n\n")
			.addCommentLine("move the pointer forward in the input record")
			.addSourceCode("input @1 junk $ @;\n")
			.addCommentLine("read the rest of the input line")
			.addSourceCode("input _device $ value $ _ipAddr $ _duration ?? @;\n\n");

		// Removing dots and spaces from the address leaves only digits in a valid value; any other
		// character makes notdigit nonzero and the row is dropped with a warning.
		codeSegment
	 		.addCommentLine("make sure that the _ipAddr is valid")
			.addSourceCode("if (notdigit(compress(_ipAddr, '. '))) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("this is an invalid IP address - throw out record");

		// An empty second message ID makes displayWarning skip the extra put statement.
		collectVar = "invalidIPaddress";
		messageID = "SNMPTransformationCG.InvalidIPWarningMessage.txt";
		message2ID = "";
		shortMessageID = "SNMPTransformationCG.InvalidIPWarningShortMessage.txt";
		displayWarning(codeSegment, warningList, collectVar, messageID, message2ID, shortMessageID);

		// A missing duration drops the line after the warning; rows are written only after all
		// checks pass.
		codeSegment
			.addSourceCode("return;\n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.addCommentLine("duration must not be missing")
			.addSourceCode("if (_duration eq .) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("this is missing duration - throw out record");

		collectVar = "invalidDuration";
		messageID = "SNMPTransformationCG.InvalidDurationWarningMessage.txt";
		message2ID = "";
		shortMessageID = "SNMPTransformationCG.InvalidDurationWarningShortMessage.txt";
		displayWarning(codeSegment, warningList, collectVar, messageID, message2ID, shortMessageID);

		// A negative duration or one equal to 1 becomes the special missing ._; any other value is
		// rounded to the nearest minute, so 299 becomes 300 and 29 becomes 0, and a result of 0
		// raises the roundedDuration warning.
		codeSegment
			.addSourceCode("return;\n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.addCommentLine("round valid duration to full minute, make others missing")
			.addSourceCode("if (_duration lt 0 or _duration eq 1) then \n")
			.indent()
			.addSourceCode("_duration = ._;\n").unIndent()
			.addSourceCode("else \n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("_duration = _duration + 30 - mod(_duration + 30, 60);\n")
			.addSourceCode("if (_duration eq 0) then \n")
			.addSourceCode("do;\n")
			.indent();

		// Rounding to zero only warns; dataFlag is still set below, so the row is kept with a zero
		// duration.
		collectVar = "roundedDuration";
		messageID = "SNMPTransformationCG.ShortDurationWarningMessage.txt";
		message2ID = "";
		shortMessageID = "SNMPTransformationCG.ShortDurationWarningShortMessage.txt";
		displayWarning(codeSegment, warningList, collectVar, messageID, message2ID, shortMessageID);

		// Setting dataFlag marks a complete data line, so the next tag line, data line or end of
		// file writes it out.
		codeSegment
			.unIndent()
			.addSourceCode("end;\n\n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.addCommentLine("set this flag to 1 to indicate that a data line was just read")
			.addSourceCode("dataFlag = 1;\n\n")
			.unIndent()
			.addSourceCode("end; /* if - this record starts with a date */\n\n")
			.unIndent()
			.addSourceCode("end; /* else if - this may be a data line */\n\n")
			.addCommentLine("if the current line is not a metric line or a data line, then it is probably a continuation of the previous data line")
			.addSourceCode("if (unknownRecord and _infile_ ne \"\") then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("if the last line read was not a data line, then this line is not valid")
			.addSourceCode("if (not dataFlag) then\n")
			.addSourceCode("do;\n")
			.indent();

		// Non-blank lines that are neither tags nor dated data are accepted as continuations only
		// right after a data line; otherwise they are counted as invalidFormat and skipped.
		collectVar = "invalidFormat";
		messageID = "SNMPTransformationCG.InvalidFormatWarningMessage.txt";
		message2ID = "";
		shortMessageID = "SNMPTransformationCG.InvalidFormatWarningShortMessage.txt";
		displayWarning(codeSegment, warningList, collectVar, messageID, message2ID, shortMessageID);

		// "input;" releases the held line, and device and datetime are copied from the work
		// variables for the rows written later.
		codeSegment
			.addSourceCode("return;\n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.unIndent()
			.addSourceCode("end; /* else - unknown type of record */\n\n")
			.addCommentLine("move to the next line")
			.addSourceCode("input;\n\n")

			// set up the datetime and device
			.addSourceCode("device = _device;\n")
			.addSourceCode("datetime = _datetime;\n\n");

		// In this reader the RMSETFTR helper comes before the duplicate-check macro call;
		// genReadRRDData calls the two in the reverse order.
		genFutureRMSETFTR(codeSegment);

		genDupCheckMacroCall(codeSegment);

		// At end of file the last pending data line is flushed through the same duplicate-check
		// condition before the totals are printed.
		codeSegment
			.addSourceCode("if (_eof) then\n")
			.addSourceCode("do;\n\n")
			.indent()
			.addCommentLine("if the last record that was read was a data line, then" +
							"output it to the table")
			.addSourceCode("if (dataFlag");

		genDupCheck_cpdel(codeSegment);
		codeSegment.addSourceCode(") then\n")
			.indent()
			.addSourceCode("output rawdata;\n\n")
			.unIndent()
			.addCommentLine("at EOF display how many records we had to skip");

		// Emits one total per warning counter actually used in this step, in the order they were
		// first used.
		displayFinalWarning(codeSegment, warningList);

		// Closes the end-of-file block and the data step, then checks its return code.
		codeSegment
			.unIndent()
			.addSourceCode("\n")
			.addSourceCode("end; /* if - eof */\n\n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genReadNNMData(

	/**
	 * This method will generate the code to read data from RRD using rrdtool (perl pipe)
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genReadRRDData(ICodeSegment codeSegment)
	{
		// The generated step reads rrdtool fetch output: a RRDFILE= line starts a file, the next
		// line lists metric names, and each later line holds an epoch timestamp followed by one
		// value per metric.
		codeSegment.addSectionComment("Read data from RRD using rrdtool")
			.addSourceCode("\n");

		// Create data step to read the file
		codeSegment
 			.addSourceCode("%let workPath = %sysfunc(pathname(WORK));\n")
 			.addSourceCode("filename rawdata pipe \"perl \"\"&workPath/getRawdata.pl\"\"\";\n")
 			.addSourceCode("data rawdata "
 				+ "(keep = _datetime datetime _duration _device _ipAddr _instans metricName value)\n");

		// The duplicate-check helper adds its output names to the data statement here, just as in
		// genReadNNMData.
		genDupCheckDSN(codeSegment);

		// Fixed lengths are used here (device 32, ipAddr 15, metric name 32), unlike
		// genReadNNMData, which takes device and ipAddr lengths from the stage columns. Device,
		// instance and metric header are retained across the rows of one file.
		codeSegment
 			.addSourceCode("    ;\n\n")
 			.indent()
			.addSourceCode("length line        $10000\n")
			.addSourceCode("       metricLine  $10000\n")
			.addSourceCode("       metricTitle $32\n")
			.addSourceCode("       dtChar      $12;\n")
			.addSourceCode("length metricName  $32\n")
			.addSourceCode("       _instans     8\n")
			.addSourceCode("       _datetime    8\n")
			.addSourceCode("       _device     $32\n")
			.addSourceCode("       value       $200\n")
			.addSourceCode("       _ipAddr    $15\n")
			.addSourceCode("       _duration    8;\n\n")
			.addSourceCode("format _datetime datetime.;\n\n")
			.addSourceCode("retain _device _instans metricLine metricTitle;\n")
			.addSourceCode("retain _ipAddr \"\";\n\n");


		genDupCheckInitVars(codeSegment);
		// For a RRDFILE= line the step keeps the last path part, drops its last four characters
		// and splits the rest on "!": "/d/dev1!3!m.rrd" gives device dev1, instance 3 and title m.
		// Timestamps are epoch seconds plus the 1970 datetime constant plus gmtoff(), then rounded
		// to the minute.
		codeSegment.addSourceCode("_eofonly = 0;\n\n");

		//  This lets blank lines be ignored - or at least not break the program
		codeSegment.addSourceCode("infile rawdata end = _eof truncover;\n")
			.addSourceCode("input line $char.;\n")
			.addSourceCode("if (line eq: \"RRDFILE=\") then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("get the device and interface from the name of the rrd file")
			.addSourceCode("line = reverse(scan(reverse(strip(line)), 1, \"\\/\"));\n")
			.addSourceCode("line= substr(line, 1, length(line) - 4);\n")
			.addSourceCode("_device = scan(line, 1, \"!\");\n")
			.addSourceCode("interface = scan(line, 2, \"!\");\n")
			.addSourceCode("_instans = input(interface, best10.);\n")
			.addSourceCode("metricTitle = scan(line, 3, \"!.\");\n\n")
			.addCommentLine("read the next line to get metric names")
			.addSourceCode("input metricLine $char.;\n")
			.addCommentLine("skip the blank line, and then read first line of data")
			.addSourceCode("input / line $char.;\n")
			.addSourceCode("new = 1;\n")
			.unIndent()
			.addSourceCode("end; /* if - first line of rrd */\n\n")
			.addCommentLine("get the epoch datetime stamp from the beginning of the line")
			.addSourceCode("dtChar = scan(line, 1, \": \");\n")
			.addCommentLine("convert to a SAS Datetime in localtime (note that rrdtool saves dates in GMT, so the undocumented gmtoff() function is used to convert the time to localtime.")
			.addSourceCode("_datetime = (input(dtChar, best12.) + \"01JAN70:00:00:00\"DT) + gmtoff();\n")
			.addSourceCode("_datetime = _datetime + 30 - mod(_datetime + 30, 60);\n")
			.addSourceCode("datetime = _datetime;\n")
			.addSourceCode("device = _device; drop device;\n\n");


		// Runs the duplicate-check macro call for each data line, before the duration and metric
		// loop.
		genDupCheckMacroCall(codeSegment);
		genFutureRMSETFTR(codeSegment);

		// lag runs on every row, so lagdt holds the previous row's time; the first row after a
		// RRDFILE= line gets a missing duration. Rows at 10:00 and 10:05 give 300, and the "gt 0"
		// test below drops values with no positive duration.
		codeSegment.addCommentLine("calculate the duration - current datetime - previous record datetime")
			.addSourceCode("lagdt = lag(_dateTime);\n")
			.addSourceCode("if (new) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("_duration = .;\n")
			.addSourceCode("new = 0;\n")
			.unIndent()
			.addSourceCode("end;\n")
			.addSourceCode("else\n")
			.indent()
			.addSourceCode("_duration = _dateTime - lagdt;\n\n")
			.unIndent()
			.addCommentLine("get the values for each metric in the metric header line")
			.addSourceCode("i = 1;\n")
			.addSourceCode("do until (metricName eq \"\");\n")
			.indent()
			.addCommentLine("get the name of the metric")
			.addSourceCode("i + 1;\n")
			.addSourceCode("metricName = scan(metricLine, i-1, \" \");\n\n")
			.addSourceCode("if (metricName ne \"\") then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("since rrdtool only allows a 19 character column header, some metrics may be truncated - if they are truncated, then use the metric name from the filename if it was there")
			.addSourceCode("if (metricTitle ne \"\" and\n")
			.addSourceCode("    metricTitle eq: trim(metricName)) then\n")
			.indent()
			.addSourceCode("metricName = metricTitle;\n\n")
			.unIndent()
			.addSourceCode("if (upcase(metricName) not in (");

		// In the generated loop, name i-1 pairs with line field i because field 1 is the
		// timestamp. For metric line "in out" and data line "1700000000: 5 7", name "in" takes "5"
		// and "out" takes "7"; names outside this list are skipped with continue.
		for (int i = 0; i < m_numMetricList.size(); i++)
		{
			String metricName = ((String) m_numMetricList.get(i)).toUpperCase();
			codeSegment.addSourceCode("\"" + metricName + "\"\n" + codeSegment.repeat(" ", 31));
		}

		// Values that do not read as numbers become missing and are dropped; kept values are
		// rewritten with cats, so the stored text is the numeric value in standard form.
		codeSegment.addSourceCode(")) then\n")
			.indent()
			.addSourceCode("continue;\n\n")
			.unIndent()
			.addCommentLine("get value, and convert it to a numeric")
			.addSourceCode("value = scan(line, i, \" \");\n")
			.addSourceCode("valueTmp = input(value, ?? best25.);\n\n")
			.addCommentLine("only keep the non-missing values")
			.addSourceCode("if (valueTmp ne . and _duration gt 0 ");
		// The duplicate-check helper adds its term to the keep condition here, after the
		// missing-value and positive-duration tests.
		genDupCheck_cpdel(codeSegment);
		codeSegment.addSourceCode(") then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("value = cats(valuetmp);\n")
			.addSourceCode("output rawdata;\n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.unIndent()
			.addSourceCode("end;  /* if - metric is not blank */\n\n")
			.unIndent()
			.addSourceCode("end;  /* do - loop through metrics */\n\n")

			.unIndent()
			.addSourceCode("run;\n")
 			.genRCSetCall("&syserr", true);
		// Checks the read step before counting rows.
		genCheckReturnCodes(codeSegment);

		// Zero rows in rawdata counts as an error with return code 8, because every later step
		// depends on it.
		codeSegment.addCommentLine("get number of records in rawdata table")
			.genGetNumRows("work.rawdata", "", "numRecords", false, "1")
			.unIndent()
			.addSourceCode("data _null_;\n")
			.indent()
			.addSourceCode("if (&numRecords eq 0) then\n")
			.addSourceCode(" do;\n")
			.indent()
			.genPutStatement(bundle.getString("SNMPTransformationCG.rrdDoesNotExist.txt"), "ERROR%QUOTE(:)")
			.genRCSetDSCall("8", false)
			.unIndent()
			.addSourceCode("end; \n")
			.addSourceCode("stop; \n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genReadRRDData(

	/**
	 * Writes "name(keep = ... index ... options)". The index and option strings each start on a
	 * new line indented eight spaces; an empty keep list adds nothing, so "A B" gives "keep = A B"
	 * and "" gives just the index and option text.
	 */
	private void genTableWithOptionsAndIndexes(ICodeSegment codeSegment, StagedTable table,
			String keepList)
		throws BadLibraryDefinitionException
	{
		// genTableWithOptions
		ITransformTableOptions tableOptions = m_SNMPModel.getTableOptionObject(table, false);
		// Options are fetched for the segment's current server; null or empty output is left as is
		// and adds nothing to the parentheses.
		String optionsString = tableOptions.getTableOptions(false, codeSegment.getCurrentServer());
		if ( (optionsString != null) && (optionsString.length() > 0) )
		{
			optionsString = "\n" + optionsString;
			optionsString = optionsString.replaceAll("\n", "\n        ");
		}

		// add any indices to the table options
		String indexString = generateIndexCode(table);
		// generateIndexCode is inherited; its text is re-indented by putting eight spaces after
		// every newline.
		if ( (indexString != null) && (indexString.length() > 0) )
		{
			indexString = "\n" + indexString;
			indexString = indexString.replaceAll("\n", "\n        ");
		}

		// Only a non-empty keep list gets the "keep = " prefix; a null list is left as is.
		if ( (keepList != null) && (keepList.length() > 0) )
		{
			keepList = "keep = " + keepList;
		}

		//  Add the table out name
		codeSegment.addSourceCode(table.getFullNameQuotedAsNeeded(codeSegment) +
							      "(" + keepList + indexString + optionsString + ")");

	}  //  End  private void genTableWithOptionsAndIndexes(

	/**
	 * The generated block prints a full warning, with metricName, _n_ and _instans, while the
	 * counter is below 50, and one suppression note when it equals 50. The sum statement then adds
	 * 1 to the counter on every call, carrying it across rows from zero.
	 */
	private void displayWarning(ICodeSegment codeSegment, List warningList, String collectVar,
		String messageID, String message2ID, String shortMessageID)
	{
		codeSegment
			.addSourceCode("if (" + collectVar + " lt 50) then \n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("put \"WARNING%QUOTE(:) " +
				bundle.getString(messageID) + "\"\n" +
				"     /        metricName=  _n_=  /" +
				"        _instans=;\n");

		// message2ID must not be null; an empty string skips the second line.
		if ( message2ID.length() > 0 )
		{
			codeSegment.genPutStatement(bundle.getString(message2ID), "WARNING%QUOTE(:)");
		}

		codeSegment
			.unIndent()
			.addSourceCode("end;\n")
 			.addSourceCode("else if (" + collectVar + " eq 50) then \n")
			.indent()
			.genPutStatement(bundle.formatString("SNMPTransformationCG.SuppressWarningMessage.fmt",
				bundle.getString(shortMessageID)), "WARNING%QUOTE(:)")
			.unIndent()
			.addSourceCode("\n")
			.addSourceCode(collectVar + " + 1;\n");

		// Duplicate counter names are not added again, so each counter gets a single end-of-file
		// total.
		if (!warningList.contains(collectVar))
		{
			warningList.add(collectVar);
		}

	}  //  End  private void displayWarning(

	/**
	 * For each counter the generated code prints its total only when it is greater than zero.
	 */
	private void displayFinalWarning(ICodeSegment codeSegment, List warningList)
	{
		for (int i = 0; i <  warningList.size(); i++)
		{
			String collectVar = (String) warningList.get(i);
			codeSegment
				.addSourceCode("if (" + collectVar + " gt 0) then \n")
				.indent()
				.genPutStatement(bundle.formatString(
					"SNMPTransformationCG.NumWarningMessage.fmt", collectVar),
					"WARNING%QUOTE(:)", collectVar, false)
				.unIndent();
		}

	}  //  End  private void displayFinalWarning(

	/**
	 * This method will generate the format from the data in the lookup dimension table
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genLookupFormat(ICodeSegment codeSegment, String lookupName, String fmtname,
		String start, String label, String type, String otherLabel)
	{
		// Turns the lookup table into a format: one row per lookup row (start and label from the
		// named columns), plus a closing row with hlo "O" for other values, labelled otherLabel.
		// With no table or no rows, a single blank-start row carrying otherLabel is used instead.
		codeSegment.addSectionComment("Create format from dimension table: " + fmtname + ".")
			.addSourceCode("\n");

		// The lookup table lives in the library this helper assigns; it is cleared again once the
		// format exists.
		CodegenUtils.gen_ITMISCLibname(codeSegment);

		// The table's existence is tested when the macro runs, so a missing table takes the %else
		// branch with numRecords set to 0.
		codeSegment
			.addSourceCode("%if (%sysfunc(exist(" + lookupName + "))) %then\n")
			.addSourceCode("%do;\n\n")
			.indent()
			.addSourceCode("data fmtdata (keep = fmtname type start label hlo);\n")
			.indent()
			.addSourceCode("set " + lookupName + " end = eof;\n")
			.addSourceCode("retain fmtname \"" + fmtname + "\";\n")
			.addSourceCode("retain type \"" + type + "\";\n")
			.addSourceCode("start = " + start + ";\n")
			.addSourceCode("label = " + label +  ";\n")
			.addSourceCode("hlo = \"\";\n")
			.addSourceCode("output;\n")
			.addSourceCode("if (eof) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("start = \"\";\n")
			.addSourceCode("label = " + otherLabel + ";\n")
			.addSourceCode("hlo = \"O\";\n")
			.addSourceCode("output; \n")
			.unIndent()
			.addSourceCode("end;\n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr")
 			.addSourceCode("proc sort data = fmtdata nodupkey;\n")
			.indent()
 			.addSourceCode("by fmtname start hlo;\n")
			.unIndent()
 			.addSourceCode("run;\n")
			.genRCSetCall("&syserr")
			.addCommentLine("get number of records in fmtdata table")
			.genGetNumRows("work.fmtdata", "", "numRecords", false, "1")
			.unIndent()
			.addSourceCode("%end; /* if - dim table exists */\n\n")
			.addSourceCode("%else\n")
			.indent()
			.addSourceCode("%let numRecords = 0;\n\n")
			.unIndent()
			.addSourceCode("%if (&numRecords eq 0) %then\n")
 			.addSourceCode("%do;\n")
			.indent()
			.addSourceCode("data fmtdata;\n")
			.indent()
			.addSourceCode("fmtname = \"" + fmtname + "\";\n")
			.addSourceCode("type = \"" + type + "\";\n")
			.addSourceCode("start = \"\";\n")
			.addSourceCode("label = " + otherLabel + ";\n")
			.unIndent()
			.addSourceCode("run;\n")
			.unIndent()
			.addSourceCode("%end; /* if - dim table doesn't exist */\n\n")

 			.addSourceCode("proc format cntlin = fmtdata;\n")
 			.addSourceCode("run;\n")
 			.genRCSetCall("&syserr")
 			.addCommentLine("cleanup")
 			.genTableDelete("work.fmtdata");
		// Checks the return codes left by the format build and the fmtdata delete.
		genCheckReturnCodes(codeSegment);

		// Clears the library assigned by gen_ITMISCLibname at the start of this method.
		CodegenUtils.gen_ITMISCLibnameClear(codeSegment);

	}  //  End  private void genLookupFormat(

	/**
	 * This method will transpose the data and create the stage table records
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genTranspose(ICodeSegment codeSegment)
		throws BadLibraryDefinitionException
	{
		// The outputTransposedData macro is defined first because the data step built below calls
		// it each time a record is finished and once at end of file.
		codeSegment.addSectionComment("Transpose the data and create basic computed fields")
			.addSourceCode("\n");

		// Writes the macro that computes columns and outputs one finished record to each staged
		// table.
		genTransposeOutput(codeSegment);

		// Sorting by descending duration within the same device, instance and time puts the
		// longest duration first, and that first row sets recordEnd below. nodupkey drops only
		// rows that are identical in every key variable, including metricName.
		codeSegment
			.addCommentLine("get rid of duplicates from the rawdata")
			.addSourceCode("proc sort data = rawdata (drop = datetime) nodupkey;\n")
			.indent()
			.addSourceCode("by _device _instans _datetime descending _duration metricName;\n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr", false);

		// Captured once as a macro variable, so every row written in this run gets the same
		// LSTPDATE.
		codeSegment.addCommentLine("set a date value for the LSTPDATE variable")
			.addSourceCode("%let lstpdate = %sysfunc(datetime());\n");
		genCheckReturnCodes(codeSegment);

		codeSegment.addCommentLine("transpose the rawdata into stage tables")
			.addSourceCode("data ");

		// Gathers every table's keep list, plus SYSUPTIME when needed, to form the retain
		// statement, so metric values carry forward while rows of one record are merged.
		StringBuffer retainList = new StringBuffer("");
		// Target tables are walked in the same order here as in the attribute, reset and select
		// loops below, so every staged column is handled in each.
		ITable[] table = m_SNMPModel.getTargetTables();
		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				// get the columns for this staged table
				String keepList =
					codeSegment.makeColumnList(table[i], false, "           ", false, " ", "",
					table[i].isQuoted(), codeSegment.getIndentString());

				// for if tables, add extra columns for processing
				if (table[i].getTableName().toUpperCase().equals(SNMPIF_TABLE))
				{
					// recordStart and recordEnd stay on the if table so the availability join in
					// genAvailability can match system rows to each interval; the extra required
					// columns are kept for the same step.
					keepList = keepList + " recordStart recordEnd";

					for (int j = 0; j < m_extraIfColumns.size(); j++)
					{
						String col = (String) m_extraIfColumns.get(j);
						keepList = keepList + " " + col;
					}
				}

				// if and system tables are written again when availability is calculated,
				// so they are output here without table options
				if ( ((table[i].getTableName().toUpperCase().equals(SNMPIF_TABLE)) &&
					  (m_runAvailability)) ||
					 ((table[i].getTableName().toUpperCase().equals(SNMPSYSTEM_TABLE)) &&
					  (m_runAvailability) &&
					  (!m_useTempSystemTable)) )
				{
					// With availability on, the if table is always written here without options;
					// the system table is written plainly only when it is the staged table and not
					// the temp one.
					codeSegment.addSourceCode(table[i].getFullNameQuotedAsNeeded(codeSegment) +
						"(keep = " + keepList + ")");
				}
				else
				{
					// All other staged tables are final here and get their options and indexes.
					genTableWithOptionsAndIndexes(codeSegment, (StagedTable) table[i], keepList);
				}
				// Each output name is followed by a line break and padding, so the data statement
				// lists one table per line before its closing semicolon.
				codeSegment.addSourceCode("\n     ");

				retainList.append(keepList).append("\n");
			}
		}
		// The temp system table keeps only the columns that the system up-time step needs.
		if (m_useTempSystemTable)
		{
			codeSegment.addSourceCode(TEMP_SYSTEM_NAME).addSourceCode("(keep = DEVICE DATETIME DURATION SYSUPTIME)");
			retainList.append("       SYSUPTIME").append("\n");
		}

		codeSegment.addSourceCode(";\n\n")
			.indent();

		// Attribute statements for every staged column are emitted before the retain statement, so
		// each variable gets its defined length and type.
		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				codeSegment.addCommentLine("Column Attributes for: " + table[i].getTableName());
				IColumn[] column = table[i].getColumns();
				for (int j = 0; j < column.length; j++)
				{
					codeSegment.addSourceCode(column[j].getAttribStatement(table[i].isQuoted(), true, true, true, true));
				}
			}
		}
		if (m_useTempSystemTable)
		{
			codeSegment.addSourceCode("attrib SYSUPTIME length = 8; \n");
		}

		// Extra required if-table columns are numeric with length 8; their values come only from
		// the raw metric rows.
		for (int j = 0; j < m_extraIfColumns.size(); j++)
		{
			String col = (String) m_extraIfColumns.get(j);
			codeSegment.addSourceCode("attrib " + col + " length = 8; \n");
		}

		// Same lookup as in genReadNNMData, so _device and _ipaddr match the widths used while
		// reading.
		String deviceLength = getColumnLength("Device");
		String ipAddrLength = getColumnLength("ipAddr");

		// Each finished record takes its datetime from recordStart and its duration from recordEnd
		// minus recordStart, which is the span covered by the merged raw rows.
		codeSegment
			.addSourceCode("\n")
			.addCommentLine("retain columns")
			.addSourceCode("retain " + retainList.toString() +
				"       recordStart recordEnd;\n\n")
			.addSourceCode("length _device $" + deviceLength + "\n").addSourceCode("       _instans 8\n")
			.addSourceCode("       _datetime 8\n")
			.addSourceCode("       _duration 8\n")
			.addSourceCode("       _ipaddr  $" + ipAddrLength + ";\n\n")
			.addSourceCode("device = _device;\n")
			.addSourceCode("interface = _instans;\n")
			.addSourceCode("datetime = recordStart;\n")
			.addSourceCode("duration = recordEnd - recordStart;\n")
			.addSourceCode("ipAddr = _ipaddr;\n\n");

		// Two hash tables are loaded once from work.metrics: rows with interface 0 keyed by
		// device, the rest by device and interface. call missing declares the key and data
		// variables so the step compiles; the %if drops this code when the metrics table does not
		// exist at run time.
		if ( (m_charMetricList.size() > 0) && (m_SNMPModel.useSNMPWALK()) )
		{
			codeSegment
				.addCommentLine("if there is character data to add to the data, then create hash objects to read")
				.addSourceCode("%if (%sysfunc(exist(work.metrics))) %then\n")
				.addSourceCode("%do;\n")
				.indent()
				.addSourceCode("if _n_ eq 1 then\n")
				.addSourceCode("do;\n\n")
				.indent()
				.addSourceCode("call missing(device, interface");

			// Builds the quoted, comma-separated data list for both hashes; for character metrics
			// a and b it yields "a", then "b" on its own padded line.
			StringBuffer defineData = new StringBuffer("");
			for (int i = 0; i < m_charMetricList.size(); i++)
			{
				String metricName = (String) m_charMetricList.get(i);

				defineData.append("\"").append(metricName).append("\"");
				if ( (i + 1) != m_charMetricList.size() )
				{
					defineData.append(",\n                       ");
				}
				codeSegment.addSourceCode("\n             , " + metricName);
			}

			// Both hash declarations share the same data list; h_interface uses two keys and
			// h_device uses one.
			codeSegment
				.addSourceCode(");\n\n")
				.addSourceCode("declare hash h_interface (hashexp:4, " +
							   "dataset:\"metrics (where=(interface ne 0))\");\n")
				.addSourceCode("h_interface.defineKey(\"device\", \"interface\");\n")
				.addSourceCode("h_interface.defineData(" + defineData.toString() + ");\n")
				.addSourceCode("h_interface.defineDone();\n\n")
				.addSourceCode("declare hash h_device (hashexp:4, " +
							   "dataset:\"metrics (where=(interface eq 0))\");\n")
				.addSourceCode("h_device.defineKey(\"device\");\n")
				.addSourceCode("h_device.defineData(" + defineData.toString() + ");\n")
				.addSourceCode("h_device.defineDone();\n\n")
				.unIndent()
				.addSourceCode("end; /* if - first record */\n\n")
				.unIndent()
				.addSourceCode("%end; /* metric table exists */\n\n");
		}

		// A new record starts at the first row of a device and instance, or once a row's time
		// reaches the current recordEnd. Rows at 10:00 (duration 300), 10:02 and 10:05 yield
		// records starting 10:00 and 10:05, and the previous record is written only after _n_ 1.
		codeSegment
			.addSourceCode("set rawdata end = eof;\n")
			.addSourceCode("by _device _instans _datetime;\n\n")
			.addSourceCode("if (first._instans or _datetime ge (recordEnd)) then\n")
			.addSourceCode("do;\n\n")
			.indent()
			.addSourceCode("recordStart = _datetime;\n")
			.addSourceCode("recordEnd = _datetime + _duration;\n\n")
			.addSourceCode("if _n_ ne 1 then\n")
			.addSourceCode("do;\n")
			.indent()
			.addCommentLine("make computed columns and output previous record")
			.addSourceCode("%outputTransposedData;\n")
			.unIndent()
			.addSourceCode("end;\n\n")
			.addCommentLine("set all metrics to missing");

		// After the previous record is written, every staged column is reset so values from one
		// record never leak into the next.
		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				IColumn[] column = table[i].getColumns();
				for (int j = 0; j < column.length; j++)
				{
					String columnName = column[j].getColumnName(table[i].isQuoted());

					if (column[j].getType() == IColumn.CHARACTER)
					{
						codeSegment.addSourceCode(columnName + " = \"\";\n");
					}
					else
					{
						codeSegment.addSourceCode(columnName + " = .;\n");
					}

				}

			}
		}
		if (m_useTempSystemTable)
		{
			codeSegment.addSourceCode("SYSUPTIME = .; \n");
		}
		for (int j = 0; j < m_extraIfColumns.size(); j++)
		{
			String col = (String) m_extraIfColumns.get(j);
			codeSegment.addSourceCode(col + " = .; \n");
		}

		// Each raw row fills exactly one column, chosen by upper-cased metric name; names with no
		// when clause fall through to "otherwise" and are ignored.
		codeSegment.unIndent()
			.addSourceCode("\n")
			.addSourceCode("end; /* if - time to output the record\n\n")
			.addCommentLine("fill in value for each metric")
			.addSourceCode("select (upcase(metricName));\n\n")
			.indent();

		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				IColumn[] column = table[i].getColumns();
				for (int j = 0; j < column.length; j++)
				{
					// Only numeric DataColumns with an external name get a when clause; text
					// containing a comma is read with commax30, so "1,5" reads as 1.5, and any
					// other text with the 30. informat.
					if ( (column[j] instanceof DataColumn) &&
						(column[j].getType() == IColumn.NUMERIC) )
					{
						String columnName = column[j].getColumnName(table[i].isQuoted());
						String externalName = CodegenUtils.getColumnExternalName(column[j], false);

						if ( (externalName != null) && (externalName.length() > 0) )
						{
							codeSegment.addSourceCode("when (\"" + externalName.toUpperCase() + "\")\n")
								.addSourceCode("do;\n")
								.indent()
								.addSourceCode("if index(value,',') ne 0 then\n")
								.indent()
								.addSourceCode(columnName + " = input(value,?? commax30.);\n")
								.unIndent()
								.addSourceCode("else\n")
								.indent()
								.addSourceCode(columnName + " = input(value,?? 30.);\n")
								.unIndent();

							// A format ending in "." or ".0" marks an integer column, so the value
							// is rounded up: with format "8." a value of 2.3 becomes 3.
							String format = column[j].getFormat();

							if (format.endsWith(".0") || format.endsWith("."))
							{
								codeSegment.addSourceCode("\n")
									.addCommentLine("if this is an integer, then round it up to get to an integer value " +
										"- in case a floating point number was created out of enums and other types of values " +
										"that should be integers")
									.addSourceCode(columnName + " = ceil("+ columnName + ");\n");
							}

							codeSegment
								.unIndent()
								.addSourceCode("end; /* when " + externalName.toUpperCase() + "*/\n\n");
						}
					}
				}
			}
		}
		// SYSUPTIME gets its own branch only when it goes to the temp system table, since it then
		// has no staged column.
		if (m_useTempSystemTable)
		{
			codeSegment
				.addSourceCode("when (\"SYSUPTIME\")\n")
				.addSourceCode("do;\n")
				.indent()
				.addSourceCode("if index(value,',') ne 0 then\n")
				.indent()
				.addSourceCode("SYSUPTIME = input(value,?? commax30.);\n")
				.unIndent()
				.addSourceCode("else\n")
				.indent()
				.addSourceCode("SYSUPTIME = input(value,?? 30.);\n")
				.unIndent()
				.unIndent()
				.addSourceCode("end; /* when SYSUPTIME */\n\n");
		}

		// fill in extra columns for if table
		for (int j = 0; j < m_extraIfColumns.size(); j++)
		{
			// Extra required if-table columns are read the same way, matched by their upper-case
			// names.
			String col = (String) m_extraIfColumns.get(j);
			codeSegment.addSourceCode("when (\"" + col + "\")\n")
				.addSourceCode("do;\n")
				.indent()
				.addSourceCode("if index(value,',') ne 0 then\n")
				.indent()
				.addSourceCode(col + " = input(value,?? commax30.);\n")
				.unIndent()
				.addSourceCode("else\n")
				.indent()
				.addSourceCode(col + " = input(value,?? 30.);\n")
				.unIndent()
				.unIndent()
				.addSourceCode("end; /* when " + col + " */\n\n");
		}

		// At end of file the current record is written from the last row's device, instance, time
		// and duration, because no later row will trigger the write.
		codeSegment
			.addSourceCode("otherwise;\n\n")
			.unIndent()
			.addSourceCode("end; /* select - (metricName) */\n\n")
			.addSourceCode("if (eof) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("device = _device;\n")
			.addSourceCode("interface = _instans;\n")
			.addSourceCode("datetime = _datetime;\n")
			.addSourceCode("duration = _duration;\n")
			.addSourceCode("ipAddr = _ipaddr;\n\n")
			.addCommentLine("create computed columns and output record")
			.addSourceCode("%outputTransposedData;\n")
			.unIndent()
			.addSourceCode("end; /* if - eof */\n\n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genTranspose(

	/**
	 * The macro body first scales and computes columns, then writes the record to each staged
	 * table with an INTERFACE guard, and finally to the temp system table when one is in use.
	 */
	private void genTransposeOutput(ICodeSegment codeSegment)
		throws BadLibraryDefinitionException
	{
		codeSegment.addCommentLine("macro to create computed columns and output transposed records")
			.addSourceCode("%macro outputTransposedData;\n\n")
			.indent();

		// first create calculated columns
		codeSegment.addCommentLine("set value for LSTPDATE")
			.addSourceCode("LSTPDATE = &lstpdate;\n\n");

		// Tables are visited in target order, so computed columns in a later table can use values
		// already set for an earlier one within the same record.
		ITable[] table = m_SNMPModel.getTargetTables();
		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				boolean isInterface = false;
				IColumn[] column = table[i].getColumns();
				for (int j = 0; j < column.length; j++)
				{
					String columnName = column[j].getColumnName(table[i].isQuoted());

					// divide the numeric values by the input format if needed
					if ( (column[j] instanceof DataColumn) &&
						 (column[j].getType() == IColumn.NUMERIC) )
					{
						// The informat's decimal suffix sets the scaling: ".2" divides by 100,
						// ".3" by 1000 and ".4" by 10000, so with informat "12.2" a raw 1234
						// becomes 12.34; other informats leave the value as is.
						String informat = column[j].getInformat();
						int divisor = 1;

						if (informat.endsWith(".2"))
						{
							divisor = 100;
						}
						else if (informat.endsWith(".3"))
						{
							divisor = 1000;
						}
						else if (informat.endsWith(".4"))
						{
							divisor = 10000;
						}

						if (divisor > 1)
						{
							codeSegment.addSourceCode(columnName + " = " + columnName +
								" / " + divisor + ";\n");
						}
					}
					else if (column[j] instanceof ComputedColumn)
					{
						// Computed columns are rebuilt for each record from their expression, in
						// column order, after the scaling of earlier numeric columns.
						String statement = getExpressionStatement((CodeSegment) codeSegment,
							table[i], (ComputedColumn) column[j]);
						codeSegment.addSourceCode(statement + "\n");
					}

					// Any column name containing INTERFACE, in any case, marks the whole table as
					// interface-level.
					if (columnName.toUpperCase().indexOf(INTERFACE_VAR) > -1)
					{
						isInterface = true;
					}
				}

				// Interface-level rows are written only when INTERFACE is above zero, and are
				// first filled from h_interface when snmpwalk data exists.
				if (isInterface)
				{
					codeSegment
						.addSourceCode("if (" + INTERFACE_VAR + " gt 0) then\n")
						.addSourceCode("do;\n")
						.indent();

					if ( (m_charMetricList.size() > 0) && (m_SNMPModel.useSNMPWALK()) )
					{
						codeSegment
							.addSourceCode("%if (%sysfunc(exist(work.metrics))) %then\n")
							.addSourceCode("%do;\n")
							.indent()
							.addSourceCode("rc=h_interface.find();\n")
							.unIndent()
							.addSourceCode("%end;\n");
					}

					codeSegment
						.addSourceCode("output " + table[i].getFullNameQuotedAsNeeded(codeSegment) + ";\n")
						.unIndent()
						.addSourceCode("end;\n");
				}
				else
				{
					// Device-level tables take only rows with INTERFACE equal to zero, filled from
					// h_device when snmpwalk data exists.
					codeSegment
						.addSourceCode("if (" + INTERFACE_VAR + " eq 0) then\n")
						.addSourceCode("do;\n")
						.indent();

					if ( (m_charMetricList.size() > 0) && (m_SNMPModel.useSNMPWALK()) )
					{
						codeSegment
							.addSourceCode("%if (%sysfunc(exist(work.metrics))) %then\n")
							.addSourceCode("%do;\n")
							.indent()
							.addSourceCode("rc=h_device.find();\n")
							.unIndent()
							.addSourceCode("%end;\n");
					}

					codeSegment.addSourceCode("output " + table[i].getFullNameQuotedAsNeeded(codeSegment) + ";\n")
						.unIndent()
						.addSourceCode("end;\n");
				}
			}
		}

		// The temp system table also takes only device-level rows, which carry SYSUPTIME for
		// genSystemComputed.
		if (m_useTempSystemTable)
		{
			codeSegment
				.addSourceCode("if (" + INTERFACE_VAR + " eq 0) then\n")
				.indent()
				.addSourceCode("output " + TEMP_SYSTEM_NAME + ";\n")
				.unIndent();
		}

		// Ends the macro definition; the data step in genTranspose calls it later.
		codeSegment.unIndent()
			.addSourceCode("\n%mend outputTransposedData;\n\n");

	}  //  End  private void genTransposeOutput(

	/**
	 * This method will create the records needed to calculate system up time change
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genSystemComputed(ICodeSegment codeSegment)
		throws BadLibraryDefinitionException
	{
		String fullSystemName;
		String systemKeepList;

		// Returns only when availability is off and no system table exists. If availability is on,
		// either the temp or the staged table is set; if it is off, m_useTempSystemTable is false
		// and m_systemTable is non-null here.
		if ( (!m_runAvailability) && (m_systemTable == null) )
		{
			return;
		}

		// The temp table is processed with the fixed required column list; the staged table uses
		// its own full column list.
		if (m_useTempSystemTable)
		{
			fullSystemName = TEMP_SYSTEM_NAME;
			systemKeepList = AVAILABILITY_SYSTEM_REQUIRED_COLUMNS;
		}
		else
		{
			// get the columns out of the staged system table
			fullSystemName = m_systemTable.getFullNameQuotedAsNeeded(codeSegment);
			systemKeepList = codeSegment.makeColumnList(m_systemTable, false, "                ", false, " ", "",
											  m_systemTable.isQuoted(), codeSegment.getIndentString());

		}

		codeSegment.addSectionComment("Calculate the System up time")
			.addSourceCode("\n");

		// The by-device step below needs its input sorted by device.
		codeSegment.addCommentLine("calculate the sys* variables")
			.addSourceCode("proc sort data = " + fullSystemName + ";\n")
			.indent()
			.addSourceCode("by device;\n")
			.unIndent()
			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");
		genCheckReturnCodes(codeSegment);

		// The staged system table is rewritten in place with its options and indexes; the temp
		// table is rewritten without any.
		codeSegment.addSourceCode("data ");

		// if temp system don't output to table
		if (!m_useTempSystemTable)
		{
			genTableWithOptionsAndIndexes(codeSegment, m_systemTable, systemKeepList);
		}
		else
		{
			codeSegment.addSourceCode(fullSystemName);
		}

		// The generated step compares each row with the previous row of the same device. The
		// difference divided by 100 and rounded to the minute becomes sysUpSeconds: 30000 then
		// 60000 gives 300. A negative value, or one larger than the row's duration, becomes
		// missing, as does the first row of each device.
		codeSegment.addSourceCode(";\n")
			.indent()
 			.addSourceCode("set " + fullSystemName + ";\n")
 			.addSourceCode("by device;\n")
 			.addSourceCode("lagSysUpTime = lag(sysUpTime);\n")
 			.addSourceCode("if first.device then\n")
 			.indent()
 			.addSourceCode("sysUpSeconds = .;\n")
 			.unIndent()
 			.addSourceCode("else\n")
 			.addSourceCode("do;\n")
 			.indent()
 			.addSourceCode("sysUpSeconds = (sysUpTime - lagSysUpTime) / 100;\n")
 			.addSourceCode("sysUpSeconds = sysUpSeconds + 30 - mod(sysUpSeconds + 30, 60);\n")
			.addSourceCode("if (sysUpSeconds gt duration or sysUpSeconds lt 0) then \n")
			.indent()
			.addSourceCode("sysUpSeconds = .;\n")
			.unIndent(2)
			.addSourceCode("end;\n")
			.unIndent()
 			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");
		// Checks the system step before the availability step reads the same table.
		genCheckReturnCodes(codeSegment);

	} // private void genSystemComputed(

	/**
	 * This method will create the availability columns for interfaces
 	 *
	 * @param codeSegment The code segment to add to
	 */
	private void genAvailability(ICodeSegment codeSegment)
		throws BadLibraryDefinitionException
	{
		// With availability off, the if table was already written with its options by
		// genTranspose, so nothing more is needed here.
		if (!m_runAvailability)
		{
			return;
		}

		String fullSystemName;

		if (m_useTempSystemTable)
		{
			fullSystemName = TEMP_SYSTEM_NAME;
		}
		else
		{
			// get the name of the staged system table
			fullSystemName = m_systemTable.getFullNameQuotedAsNeeded(codeSegment);
		}
		// Availability needs both the if table and a system source; checkAvailability sets
		// m_runAvailability only after finding the if table, and sets the temp flag whenever the
		// staged system table is absent or lacks columns.
		String fullIfName = m_ifTable.getFullNameQuotedAsNeeded(codeSegment);

		// Left join: each interval row of the if table picks up sysUpTime from system rows of the
		// same device whose datetime falls within [recordStart, recordEnd). With no match
		// sysUpTime is missing; with several matches the interval row is repeated. The result is
		// ordered for the by-group step.
		codeSegment.addSectionComment("Calculate the availability for each device")

			.addCommentLine("put sysUpTime on each record of the interface")
			.addSourceCode("proc sql nowarn;\n")
			.indent()
			.addSourceCode("create table combine as\n")
			.indent()
			.addSourceCode("select s.sysUpTime, i.*\n")
			.indent()
			.addSourceCode("from " + fullIfName + " as i\n")
			.indent()
			.addSourceCode("left join\n")
			.unIndent()
			.addSourceCode("     " + fullSystemName + " as s\n")
			.indent()
			.addSourceCode("on i.Device eq s.Device and\n")
			.addSourceCode("   i.recordStart le s.datetime lt i.recordEnd\n")
			.unIndent(3)
			.addSourceCode("order by device, interface, datetime;\n")
			.unIndent()
			.addSourceCode("quit;\n")
			.genRCSetCall("&sqlrc");
		// The SQL return code is checked before the combined table is used.
		genCheckReturnCodes(codeSegment);

		// get the actual columns in the staged table
		String ifKeepList = codeSegment.makeColumnList(m_ifTable, false, "                ", false, " ", "",
												  m_ifTable.isQuoted(), codeSegment.getIndentString());

		// calculate up and down times and number of times the status changes
		codeSegment.addCommentLine("calculate up and down times and number of times the status changes");
		// This step writes the if table for the last time, with its options and indexes.
		codeSegment.addSourceCode("data ");

		// output to table
		genTableWithOptionsAndIndexes(codeSegment, m_ifTable, ifKeepList);

		// The generated step compares each interval with the previous one for the same interface.
		// For example, lagOper 1, ifOperStatus 2, lagSysUpTime 100000, ifLastChange 112000 and
		// duration 300 give int(12000/100) = 120 available seconds, 180 unavailable, 40 and 60
		// percent, and one change to unavailable. A result above the duration is reduced by one
		// duration and a negative one raised by one; if still out of range it becomes missing.
		codeSegment.addSourceCode(";\n")
			.indent()
			.addSourceCode("set combine;\n")
			.addSourceCode("by device interface;\n\n")

			.addSourceCode("lagOper = lag(ifOperStatus);\n")
			.addSourceCode("lagLastChange = lag(ifLastChange);\n")
			.addSourceCode("lagsysUpTime = lag(sysUpTime);\n\n")

			.addSourceCode("ifStatusChangeToAvails = 0;\n")
			.addSourceCode("ifStatusChangeToUnavails = 0;\n\n")

			.addCommentLine("reset lagged values to missing if we've moved to another interface")
			.addSourceCode("if first.interface then\n")
			.addSourceCode("do;\n")
			.indent()

			.addSourceCode("lagOper = .;\n")
			.addSourceCode("lagLastChange = .;\n")
			.addSourceCode("lagSysUpTime = .;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.addCommentLine("the interface was up for the whole interval")
			.addCommentLine("(ifAvailableTime = duration) if these conditions are true:" +
							" - if this is the first record of the interface and ifOperStatus is 1 (up), OR" +
							" - ifOperStatus is 1 (up) and hasn't changed since the previous record, AND" +
							" ifLastChange hasn't changed since the previous record")
			.addSourceCode("if ((first.interface and ifOperStatus eq 1) or\n")
			.addSourceCode("    ((lagOper eq 1 and ifOperStatus eq 1) and\n")
			.addSourceCode("     (lagLastChange eq ifLastChange)) or\n")
			.addSourceCode("    (lagOper eq . and ifOperStatus eq 1)) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = duration;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.addCommentLine("the interface was not available for the whole interval")
			.addCommentLine("(ifAvailableTime = 0) if these conditions are true:" +
							" - if this is the first record of the interface and ifOperStatus not 1 (up), OR" +
							" - ifOperStatus is not 1 (up) and hasn't changed since the previous record, AND" +
							" ifLastChange hasn't changed since the previous record")
			.addSourceCode("else if ((first.interface and ifOperStatus ne 1) or\n")
			.addSourceCode("         ((lagOper ne 1 and ifOperStatus ne 1) and\n")
			.addSourceCode("          (lagLastChange eq ifLastChange)) or\n")
			.addSourceCode("         (lagOper eq . and ifOperStatus ne 1)) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = 0;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.addCommentLine("if the interface went down during the interval")
			.addCommentLine("(ifOperStatus is now not 1 (up), but it was 1 (up) in the previous record)," +
							" so it was available during the first part of the interval until it went down (value of iflastChange)." +
							" Up time is the number of seconds from the start of the interval (previous record's sysUpTime) to the time that it went down (ifLastChange)" +
							" also count this as a StatusChangeToUnavail")
			.addSourceCode("else if (lagOper eq 1 and ifOperStatus ne 1) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = int((ifLastChange - lagSysUpTime) / 100);\n")
			.addSourceCode("ifStatusChangeToUnavails = 1;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.addCommentLine("if the interface came up during the interval")
			.addCommentLine("(ifOperStatus is now 1 (up), but it was not 1 (up) in the previous record)," +
							" so it was available during the second part of the interval after it came up (value of iflastChange). Up time is the number of seconds from the time it came up (ifLastChange) to the end of the interval (sysUpTime)." +
							" Also,  count this as a StatusChangeToAvail")
			.addSourceCode("else if (lagOper not in (1, .) and ifOperStatus eq 1) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = int((sysUpTime - ifLastChange) / 100);\n")
			.addSourceCode("ifStatusChangeToAvails = 1;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.addCommentLine("if iLastChange changed but the OperStatus stayed the same, the system went down and up or up and down in the same interval")
			.addSourceCode("else if (lagLastChange ne ifLastChange and lagLastChange ne .) then\n")
			.addSourceCode("do;\n\n")
			.indent()
			.addCommentLine("if the status is 1 (up), then count the time from the ifLastChange to the end of the interval (sysUpTime)" +
							" as available, and count that it went up and down")
			.addSourceCode("if (ifOperStatus eq 1) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = int((sysUpTime - ifLastChange) / 100);\n")
			.addSourceCode("ifStatusChangeToUnavails = 1; \n")
			.addSourceCode("ifStatusChangeToAvails = 1;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.addCommentLine("if the status is not 1 (up), then count the time from the last interval (previous record's sysUpTime)" +
							" to the last time that the interface went down (ifLastChange) to the end of the interval as available," +
							" and count that went up and down")
			.addSourceCode("else\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = int((ifLastChange - lagSysUpTime) / 100);\n")
			.addSourceCode("ifStatusChangeToAvails = 1;\n")
			.addSourceCode("ifStatusChangeToUnavails = 1;\n")
			.unIndent()
			.addSourceCode("end;\n\n")

			.unIndent()
			.addSourceCode("end; /* else if - the ifLastChange value changed */\n\n")

			.addCommentLine("sometimes the interface records and the system records do not match up correctly -" +
							" adding or subtracting the duration corrects for this")
			.addSourceCode("if (ifAvailableTime gt duration) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = ifAvailableTime - duration;\n")
			.addSourceCode("if (ifAvailableTime gt duration) then\n")
			.indent()
			.addSourceCode("ifAvailableTime = .;\n")
			.unIndent(2)
			.addSourceCode("end;\n")
			.addSourceCode("else if (ifAvailableTime lt 0) then\n")
			.addSourceCode("do;\n")
			.indent()
			.addSourceCode("ifAvailableTime = ifAvailableTime + duration;\n")
			.addSourceCode("if (ifAvailableTime lt 0) then\n")
			.indent()
			.addSourceCode("ifAvailableTime = .;\n")
			.unIndent(2)
			.addSourceCode("end;\n\n")

			.addCommentLine("down time is the time during the interval that the interface was not up")
			.addSourceCode("ifUnavailableTime = duration - ifAvailableTime;\n")

			.addCommentLine("calculate percentages")
			.addSourceCode("ifAvailablePct = (ifAvailableTime / duration) * 100;\n")
			.addSourceCode("ifUnavailablePct = (ifUnavailableTime / duration) * 100;\n")

			.addCommentLine("total up the status changes")
			.addSourceCode("ifStatusChange = sum(ifStatusChangeToAvails, ifStatusChangeToUnavails);\n")
			.unIndent()

			.addSourceCode("run;\n")
			.genRCSetCall("&syserr");
		// Checks the availability step's return code.
		genCheckReturnCodes(codeSegment);

	}  //  End  private void genAvailability(

	/**
	 * This method will check to see if the "availability" columns are in the interface table
	 * and whether or not they have the needed columns in the if and system tables. If not,
	 * availability will be flagged to not be calculated
 	 *
	 * @param codeSegment The code segment used to get the column names
	 */
	private void checkAvailability(ICodeSegment codeSegment)
	{
		// These members are reset on every call, so the outcome depends only on the current
		// tables; entries added to m_numMetricList are not removed.
		m_runAvailability = false;
		m_useTempSystemTable = false;
		m_extraIfColumns = new ArrayList();

		// no ifTable ==> exit
		if (m_ifTable == null)
		{
			return;
		}

		// see if any of the availability columns exist in the IF Table
		boolean haveComputedColumns = false;
		// Column names are upper-cased before they are stored, so the upper-case constants match
		// any case used in the table.
		IColumn[] ifColumn = m_ifTable.getColumns();
		HashMap ifColumns = new HashMap();

		for (int i = 0; i < ifColumn.length; i++)
		{
			String name = ifColumn[i].getColumnName(codeSegment).toUpperCase();
			ifColumns.put(name, ifColumn[i]);
		}

		// The search stops at the first availability column found; one match is enough to go on.
		StringTokenizer if_availColumns = new StringTokenizer(IF_AVAILABILITY_COLUMNS);

		// check for at least one of the availability columns in the if table
		while (if_availColumns.hasMoreTokens() && (!haveComputedColumns))
		{
			String availColumn = if_availColumns.nextToken();
			if (ifColumns.containsKey(availColumn))
			{
				haveComputedColumns = true;
			}
		}
		if (!haveComputedColumns)
		{
			return;
		}

		// check to see if has all the required columns
		StringTokenizer if_requiredColumns = new StringTokenizer(AVAILABILITY_IF_REQUIRED_COLUMNS);
		// Each required if-table column that is missing is both requested as a numeric metric and
		// added as an extra column. For example, a table lacking IFOPERSTATUS and IFLASTCHANGE
		// gets those two read from the raw data and carried through the transpose.
		while (if_requiredColumns.hasMoreTokens())
		{
			String reqColumn = if_requiredColumns.nextToken();
			if (!ifColumns.containsKey(reqColumn))
			{
				// have a missing column
				m_numMetricList.add(reqColumn);
				m_extraIfColumns.add(reqColumn);
			}
		}

		// Availability is on from here even if required if-table columns were missing, because
		// those columns are now supplied as extra columns.
		m_runAvailability = true;

		// With no staged system table, SYSUPTIME is also added as a numeric metric and routed to
		// the temp system table.
		if (m_systemTable == null)
		{
			// use temp system table
			m_useTempSystemTable = true;
			m_numMetricList.add("SYSUPTIME");
			return;
		}

		// check the system columns needed
		IColumn[] sysColumn = m_systemTable.getColumns();
		// Same upper-case name map as for the if table.
		HashMap sysColumns = new HashMap();
		for (int i = 0; i < sysColumn.length; i++)
		{
			String name = sysColumn[i].getColumnName(codeSegment).toUpperCase();
			sysColumns.put(name, sysColumn[i]);
		}

		// check to see if has all the required columns
		StringTokenizer sys_reqColumns = new StringTokenizer(AVAILABILITY_SYSTEM_REQUIRED_COLUMNS);
		// Stops at the first missing column; any one missing system column forces the temp table.
		boolean haveReqColumns = true;
		while (sys_reqColumns.hasMoreTokens() && haveReqColumns)
		{
			String sysCol = sys_reqColumns.nextToken();
			if (!sysColumns.containsKey(sysCol))
			{
				haveReqColumns = false;
			}
		}

		// use the temp system table if don't have the right columns
		if (!haveReqColumns)
		{
			// The staged system table is then left to genTranspose's normal output with options,
			// and the up-time and availability steps use the temp table.
			m_useTempSystemTable = true;
			m_numMetricList.add("SYSUPTIME");
			return;
		}

	}  //  End  private void checkAvailability(

	/**
	 * This method will find the column specified in any of the tables and return the length
 	 *
	 * @param columnName The name of the column to look for
	 *
	 * @return String The length of the column, or "8" if it is not found
	 */
	private String getColumnLength(String columnName)
	{
		// Returned as text because it is spliced directly into generated length statements.
		String length = "8";

		// find the given column and get the length
		ITable[] table = m_SNMPModel.getTargetTables();
		// The first staged-table column whose unquoted name matches, ignoring case, decides the
		// length, in target table order; "8" is returned when none matches.
		for (int i = 0; i < table.length; i++)
		{
			if (table[i] instanceof StagedTable)
			{
				IColumn[] column = table[i].getColumns();
				for (int j = 0; j < column.length; j++)
				{
					if (column[j].getColumnName(false).equalsIgnoreCase(columnName))
					{
						length = String.valueOf(column[j].getLength());
						return length;
					}
				}
			}
		}

		return length;

	}  // private String getColumnLength(

	/**
	 * This method gets a statement for the given computed column. An expression that
	 * contains a semicolon outside of quotes is used as is, otherwise an assignment
	 * of the expression to the column is created.
	 *
	 * @param codeSegment 	The code segment to create the transform program in
	 * @param table			The table containing the column
	 * @param column	   	The column being transposed
	 *
	 * @return String   The statement to put in the data step to create the transposed column
	 */
	private String getExpressionStatement(CodeSegment codeSegment, ITable table, ComputedColumn column)
	{
		// Only NUMERIC and CHARACTER columns with a null expression get a default: a missing value
		// "." or an empty quoted string.
		String statement = "";

		String expression = column.getITMSExpression();

		// make sure that there is a valid statement
		if ( (expression == null) && (column.getType() == IColumn.NUMERIC) )
		{
			expression = ".";
		}
		else if ( (expression == null) && (column.getType() == IColumn.CHARACTER) )
		{
			expression = "\"\"";
		}

		// don't use the expression string as an assignment if it has multiple statements
		boolean startDquote = false;
		boolean startSquote = false;
		boolean complex = false;
		// Scans the characters while tracking whether it is inside single or double quotes; a
		// semicolon outside both marks a full statement. "x = 1; y = 2" is used as is, while
		// "\"a;b\"" becomes COL = "a;b";.
		for (int i = 0; i < expression.length(); i++)
		{
			String letter = expression.substring(i, i + 1);
			if (letter.equals("'"))
			{
				startSquote = !startSquote;
			}
			else if (letter.equals("\""))
			{
				startDquote = !startDquote;
			}
			else if (letter.equals(";") && (!startSquote && !startDquote))
			{
				complex = true;
				break;
			}
		}

		if (complex)
		{
			statement = expression;
		}
		else // simple expression - do value = expression
		{
			statement = column.getColumnName(table.isQuoted()) + " = " +
						expression + ";";
		}

		// The finished statement goes through splitString with a width of 60 and a three-space
		// indent before it is returned.
		statement = codeSegment.splitString(statement, 60, false, "   ", false);

		return statement;

	}  //  End  private String getExpressionStatement(

	/**
	 * This method gets the snmp access type
	 *
	 * @return String  	The snmp acces type
	 */
	private String getAccessCommandType()
	{
		// Returns the model value unchanged; callers compare it with the HPNNM_NetviewCommand and
		// RRDToolCommand literals.
		return m_SNMPModel.getAccessCommandType();

	}  //  End  private String getAccessCommandType()

	/**
	 * This method gets the rsh expression for the host
	 *
	 * @return String  	The rsh expression to be used in the scripts
	 */
	private String getRshHost()
	{
		// A null setting becomes an empty string, so callers can call string methods on the
		// result. The value is trimmed, and a backslash is put before each - and _, so "rsh
		// my-host" becomes "rsh my\-host".
		String rshHost = m_SNMPModel.getRSHHostCommand();

		if (rshHost == null)
		{
			rshHost = "";
		}

		rshHost = rshHost.trim();
		rshHost = rshHost.replace("-", "\\-");
		rshHost = rshHost.replace("_", "\\_");

		return rshHost;

	}  //  End  private String getRshHost()

	/**
	 * This method will generate code to abort if there was an error with the most
	 * recent return code
	 *
	 * @param codeSegment 	The code segment to create the transform program in
	 */
	private void genCheckReturnCodes(ICodeSegment codeSegment)
	{
		// Jumps to the finish label that genMacroEnd places in each macro.
		genCheckReturnCodes(codeSegment, "finish");

	}  //  End  private void genCheckReturnCodes(ICodeSegment)

	/**
	 * This method will generate code to abort if there was an error with the most
	 * recent return code
	 *
	 * @param codeSegment 		The code segment to create the transform program in
	 * @param gotoLabel   		The label to jump to in the error routine
	 */
	private void genCheckReturnCodes(ICodeSegment codeSegment, String gotoLabel)
	{
		// The %if is tested when the macro runs: return codes up to 4 let the program go on, and
		// anything higher in either code jumps to the error routine.
		codeSegment
			.addSourceCode("%if (&trans_rc gt 4 or &job_rc gt 4) %then\n")
			.indent()
			.genGOTOError(gotoLabel)
			.unIndent();

	}  // private void genCheckReturnCodes(ICodeSegment,String)

	/**
	 * This method will generate an end to the transform section of the PostGen code.
	 *
	 * @param codeSegment 	The code segment to create the transform program in
	 */
	private void genMacroEnd(ICodeSegment codeSegment)
	{
		// Uses the finish label, the same one genCheckReturnCodes jumps to.
		genMacroEnd(codeSegment, "finish");

	}  //  End  private void genMacroEnd(ICodeSegment)

	/**
	 * This method will generate an end to the transform section of the PostGen code.
	 *
	 * @param codeSegment 		The code segment to create the transform program in
	 * @param gotoLabel   		The label to jump to in the error routine
	 */
	private void genMacroEnd(ICodeSegment codeSegment, String gotoLabel)
	{
		// The abort code sets the return code to 8 and is handed to the error routine labelled
		// finish, which genCheckReturnCodes targets.
		StringBuffer abortCode = new StringBuffer();
		abortCode.append(codeSegment.getRCSetCall("8", true));

		codeSegment.genGOTOErrorRoutine("finish", abortCode.toString());

	}  //  End  private void genMacroEnd(ICodeSegment,String)

	/**
	 * This method will escape characters that are special to the macro processor in
	 * in value strings
	 *
	 * @param string the string to escape
	 *
	 * @return the escaped string
	 */
	public String getEscapedMacroValue(String string)
	{
		// A value already starting with "%str(" is returned unchanged. Otherwise % is doubled
		// first, so the % signs added later are not doubled again, and then each quote and
		// parenthesis gets a % in front: a(b) becomes a%(b%).
		if (!string.startsWith("%str("))
		{
			string = string.replaceAll("%", "%%").replaceAll("'", "%'").replaceAll("\"", "%\"")
				.replaceAll("[(]", "%(").replaceAll("[)]", "%)");
		}
		return string;

	}  //  End  public String getEscapedMacroValue(

}  //  End public class SNMPTransformationCG extends StagingTransformationCG
