/*
 * Generates SAS macro code for a staging transformation from its staging model. getCodeHeader and
 * getPrivateCodeHeader emit %let statements for the adapter, future data, duplicate-check library
 * and mode, raw input source, SPIN library and rm_Dup* settings, and getPrivateCodeBody adds table
 * initialization. Protected genDupCheck* helpers emit run-time fragments gated on CPDUPMDE. The
 * genParallel* methods emit an MP CONNECT wrapper and share the libref fields set by
 * getParallelLibraries and the m_useMPConnect flag set by genParallelGetNumberSessions. Each of
 * these methods leaves SAS blocks open for a later one to close, so they must run in that order,
 * with the staging work emitted between genParallelFinishInitAndSetup and
 * genParallelEndRsubmitAndSignoff.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * StagingTransformationCG describes objects that can transform
 * data
 */
public class StagingTransformationCG extends DataTransformCG {
	/**
	 * Localized strings fetched by key for generated comments, %put notes and the error thrown by
	 * genRawData.
	 */
	private static final WAdminResource bundle = WAdminResource.getBundle(StagingTransformationCG.class);

	// to support translation of strings within this class
	private static CodegenResource CR = CodegenResource.getInstance(StagingTransformationCG.class);

	/**
	 * First three characters of the adapter key, set once in the model constructor;
	 * genDupCheckMacroVariables computes the same fallback itself rather than reading this field.
	 */
	public String m_dupcheckSource;
	/**
	 * Librefs for the parallel code; they stay empty until getParallelLibraries fills them, and
	 * the generators that read them must be called after it.
	 */
	public String m_stageLibref = "";
	public String m_stageLibInRemoteSession = "";
	public String m_tempLibInParentSession = "";
	public String m_tempWorkSpace = "";
	/**
	 * Non-null only after getParallelLibraries sees temp workspace "Other"; genParallelTempLibrary
	 * and genParallelRsubmitAndInit emit its access path only then.
	 */
	public BaseLibrary m_tempWorkLibrary = null;

	/**
	 * Rewritten by genParallelGetNumberSessions, which sets it false only when the processor count
	 * is exactly 1; most later genParallel* methods return without emitting anything when it is
	 * false.
	 */
	public boolean m_useMPConnect = true;
	/**
	 * Libref under which each remote session reaches the parent's WORK directory, assigned there
	 * by "libname &work" in the stageinit macro.
	 */
	public static final String PARENT_WORK_LIBREF = "pwork";
	public static final String WORK_LIBREF = "work";

	/** When true, DupLib and DupMode are declared global and set in the private code header */
	public boolean m_dupModeAlwaysOn = false;
	
	
	/** when m_genDupSourceMacroVar is true, then generate the rm_DupSource macro variable, 
	 *  otherwise (when false) don't do so
	 */
	public boolean m_genDupSourceMacroVar = true;

	/**
	 * Typed reference to the same model handed to the superclass, giving access to the
	 * staging-specific getters.
	 */
	public AbstractStagingTransformationModel m_stagingModel;

	/**
	 * Create an empty StagingTransformationCG.
	 */
	public StagingTransformationCG() 
	{
	}

	/**
	 * Create a StagingTransformationCG with the given model.
	 * 
	 * @param  model StagingTransformationModel to describe/drive what is happening
	 */
	public StagingTransformationCG(AbstractStagingTransformationModel model)
	{
		super(model);
		// The adapter key must have at least three characters, or substring throws
		// StringIndexOutOfBoundsException and construction fails.
		m_stagingModel = model;
		//for duplicate checking dupsource only first three letters of adaptor key
		m_dupcheckSource = m_stagingModel.getAdapterKey().substring(0,3);
	}
	
	/**
	 * genAdapter Generates a %let statement that sets the adapter macro variable to the adapter 
	 * key associated with the model.
	 *
	 * @return ICodeSegment
	 */
	public ICodeSegment genAdapter(ICodeSegment codeSegment)
	{
		return CodegenUtils.genLet(codeSegment, "Adapter", m_stagingModel.getAdapterKey());
	}

	/**
	 * genJES Generates a %let statement that sets the Job Execution status macro variable based on model's behavior for
	 * its setting.
	 * This is made JES setting generation as virtual method as it can be overriden by downstream subclasses
	 * 
	 * @return ICodeSegment
	 */
	public ICodeSegment genJES(ICodeSegment codeSegment)
	{
		return CodegenUtils.genLet(codeSegment, "JES", m_stagingModel.getJES());
	}

	/**
	 * genFutureData Generates a %let statement that sets the Future macro variable based on model's behavior for
	 * future data.
	 *
	 * @return ICodeSegment
	 */
	public ICodeSegment genFutureData(ICodeSegment codeSegment)
	{
		// A null value is passed through to genLet unchanged; otherwise it is upper-cased, so
		// "Yes" becomes "YES".
		String future = m_stagingModel.getFutureData();
		if (future != null)
		{
			future = future.toUpperCase();
		}
		return CodegenUtils.genLet(codeSegment, "Future", future);	
	}

	/**
	 * genUseView Generates a %let statement that sets the StagingView macro variable based on model's behavior for
	 * view utilization.
	 *
	 * @return ICodeSegment
	 */
	public ICodeSegment genUseView(ICodeSegment codeSegment)
	{
		String useView = m_stagingModel.getUseView();
		// Null becomes an empty string, so StagingView is always set, possibly to nothing.
		if (useView == null)
		{
			useView = "";
		}
		return CodegenUtils.genLet(codeSegment, "StagingView", useView);	
	}

	// pre-summarization duration
	//---------------------------
	public ICodeSegment genPreSumDur(ICodeSegment codeSegment)
	{
		// Converts the integer duration to text, e.g. 15 becomes "15".
		String presumdur = Integer.toString(m_stagingModel.getPreSummarizationDuration());
		return CodegenUtils.genLet(codeSegment, "PreSumDur", presumdur);
	}

	// dupchk dup libref
	//------------------
	public ICodeSegment genDupLibref(ICodeSegment codeSegment)
	{
		// DupLib stays empty when the model has no target library; otherwise it is the first
		// target library's libref.
		String dupLibref = "";

		ILibrary dupLib; 
		dupLib = m_stagingModel.getFirstTargetLibrary();
		if (dupLib != null)
		{
			dupLibref = dupLib.getLibref();
		}
		return CodegenUtils.genLet(codeSegment, "DupLib", dupLibref);	
	}

	public ICodeSegment genDupmode(ICodeSegment codeSegment)
	{
		// With duplicate checking disabled the mode is forced to "Inactive", which becomes
		// "INACTIVE" and matches the upper-cased comparisons in genDupCheckInit and
		// genRmPrfSttEndCall.
		String dupmode = null;
		if (m_stagingModel.isDuplicateCheckingEnabled())
		{
			dupmode = m_stagingModel.getDupmode();
		}
		else
		{
			dupmode = "Inactive";
		}
		// The model's mode may be null, in which case null is passed to genLet without
		// upper-casing.
		if (dupmode != null)
		{
			dupmode = dupmode.toUpperCase();
		}
		return CodegenUtils.genLet(codeSegment, "DupMode", dupmode);	
	}

	// Let macro variable as upper case YES/NO.
	public ICodeSegment genLet(ICodeSegment codeSegment)
	{
		// The boolean is written as YES or NO, never as true/false.
		String lYN = m_stagingModel.getLet() ? "YES" : "NO";
		return CodegenUtils.genLet(codeSegment, "Let", lYN);	
	}

	// SPIN library
	//-------------
	public ICodeSegment genSpin(ICodeSegment codeSegment)
	{
		// Without a SPIN library nothing is emitted and the segment is returned unchanged.
		BaseLibrary spin = m_stagingModel.getSpinLibrary();
		if (spin != null)
		{
			try
			{
				codeSegment.addSourceCode("\n");
				// The access path comes before the LIBNAME alias so the aliased libref already
				// exists when SPIN is defined.
				spin.genAccessPath(codeSegment);
				String libref = spin.getLibref();
				codeSegment = CodegenUtils.genLet(codeSegment, "SPIN", libref);

				// Defines SPIN as a concatenation of the one library, e.g. libref STG1 gives
				// "LIBNAME SPIN (STG1);".
				String remapping = "LIBNAME SPIN (" + libref + ");\n";
				codeSegment.addSourceCode(remapping);
				codeSegment.addSourceCode("\n");
			}
			catch (Exception ex)
			{
				// Failures are printed and swallowed; any code already appended before the failure
				// stays in the segment.
				ex.printStackTrace();
			}
		}
		return codeSegment;
	}

	// raw data macro variable
	//------------------------
	public ICodeSegment genRawData(ICodeSegment codeSegment) throws CodegenException
	{
		String rawType = m_stagingModel.getRawDataInputType();
		// The branches are tested in order: file/directory, then library, then FTP. The first and
		// third also need the matching raw input type string, so an option without its type falls
		// through.
		if (m_stagingModel.hasOption("RawDataInputFileDirectory") &&
				rawType.equals("FileDirectory"))
		{
			String rawDataInputFileDirectory = m_stagingModel.getRawDataInputFileDirectory();
			boolean isDirectory = CodegenUtils.isDirectory(rawDataInputFileDirectory);
			if (isDirectory)
			{
				// RawType is FILEDIR when CodegenUtils.isDirectory reports a directory and FILE
				// otherwise.
				CodegenUtils.genLet(codeSegment, "RawType", "FILEDIR");
			}
			else
			{
				CodegenUtils.genLet(codeSegment, "RawType", "FILE");
			}
			String actualPath = CodegenUtils.getActualPath(rawDataInputFileDirectory);
			// escape sensitive macro characters like & and % and '
			//  but turn * into macro string so we can macroize it
			//  (this is how str but leave in the rest of the characters)
			actualPath = "%str(" + codeSegment.getEscapedMacroValue(actualPath) + ")";
			actualPath = actualPath.replaceAll("[/][*]", "/)%str(*)%str(");
			codeSegment = CodegenUtils.genLet(codeSegment, "RawData", actualPath);
		}
		else if (m_stagingModel.hasOption("RawDataInputLibrary"))
		{
			// RawType is written even when the model returns no library; RAWDATA and the access
			// path are emitted only for a non-null library.
			CodegenUtils.genLet(codeSegment, "RawType", "LIBRARY");
			BaseLibrary rawLib = m_stagingModel.getRawDataInputLibrary();
			if (rawLib != null)
			{
				String rawLibref = rawLib.getLibref();
				codeSegment = CodegenUtils.genLet(codeSegment, "RAWDATA", rawLibref);
				try
				{
					// The access path is emitted after RAWDATA is set; exceptions here are printed
					// and swallowed.
					rawLib.genAccessPath(codeSegment);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		else if (m_stagingModel.hasOption("ExternalFileName") && 
				rawType.equals("FTP"))
		{
			CodegenUtils.genLet(codeSegment, "RawType", "FTP");
			CodegenUtils.genLet(codeSegment, "FTPHOST", m_stagingModel.getHostName());
			CodegenUtils.genLet(codeSegment, "FTPPORT", Integer.toString(m_stagingModel.getPort()));
			CodegenUtils.genLet(codeSegment, "FTPUSER", m_stagingModel.getUserID());
			CodegenUtils.genLet(codeSegment, "FTPPWD", m_stagingModel.getPassword());
			// The file name goes through genStrLet instead of genLet, unlike the other FTP values.
			CodegenUtils.genStrLet(codeSegment, "FTPFILE", m_stagingModel.getExternalFileName());

			CodegenUtils.genLet(codeSegment, "FTPTAPE", (m_stagingModel.getOnTape() ? "YES" : "NO"));
			CodegenUtils.genLet(codeSegment, "FTPRCMD", m_stagingModel.getRCMD());
			CodegenUtils.genLet(codeSegment, "FTPDEBUG", (m_stagingModel.getDebug() ? "YES" : "NO"));
		}
		else
		{
			// error: unknown option for input type
			String msg = bundle.getString("StagingTransformationModel.NoRawType.msg.txt");
			// No matching input option aborts code generation with a localized message. Because
			// getCodeHeader calls genRawData before genSpin and the rest, none of those are
			// emitted either.
			throw new CodegenException(msg, m_stagingModel);
		}
		return codeSegment;
	}

	/**
	 * getPrivateCodeHeader writes private code header code. Intended to be
	 * overridden by subclasses to allow them to generate their own specific
	 * header code but maintain Public Building Block version of code header.
	 *
	 * @param  codeSegment ICodeSegment to write our code into
	 */
	@Override
	public void getPrivateCodeHeader(ICodeSegment codeSegment) throws RemoteException, BadLibraryDefinitionException, BadServerDefinitionException, MdException
	{
		// Superclass header first; then, with m_dupModeAlwaysOn, DupLib and DupMode are declared
		// %global before their %let statements so the values land in the global symbol table.
		super.getPrivateCodeHeader(codeSegment);
		if (m_dupModeAlwaysOn)
		{
			codeSegment.addSourceCode("%global DupLib DupMode;\n");
			genDupLibref(codeSegment);
			genDupmode(codeSegment);
		}
	}

	/**
	 * getPrivateCodeBody writes private code body code. Intended to be
	 * overridden by subclasses to allow them to generate their own specific
	 * code but maintain Public Building Block version of code body.
	 *
	 * @param  codeSegment ICodeSegment to write our code into
	 */
	@Override
	public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment) throws BadLibraryDefinitionException, BadServerDefinitionException, MdException, RemoteException, CodegenException
	{
		super.getPrivateCodeBody(codeSegment);
		// Table initialization code is appended after the superclass body only when
		// initializeTables says it is needed.
		if (initializeTables())
			TableInitCG.getInitializeTables(codeSegment);
		return codeSegment;
	}

	/**
	 * initializeTables returns true when this particular staging transformation 
	 * requires table initialization step .
	 * Subclasses may override this when no table initialization is needed.
	 * 
	 * @return true if needed otherwise false.
	 */
	protected boolean initializeTables()
	{
		return true;
	};


	/**
	 * getCodeHeader writes model that includes initializing macro variables
	 * 
	 * @param codeSegment
	 * @return code
	 * @throws CodegenException
	 */
	@Override
	public ICodeSegment getCodeHeader(ICodeSegment codeSegment) throws CodegenException
	{
		// The order here sets the order of the %let statements. DupLib and DupMode are skipped
		// when m_dupModeAlwaysOn because getPrivateCodeHeader already emitted them, so each is
		// written once.
		codeSegment = super.getCodeHeader(codeSegment);
		// generate code for macro variables using the staging model
		//------------------------------------------------------
		genAdapter(codeSegment);
		genFutureData(codeSegment);
		// Don't do these if DupMode is on.
		if (!m_dupModeAlwaysOn)
		{
			genDupLibref(codeSegment);
			genDupmode(codeSegment);
		}
		// May throw CodegenException, which ends header generation before the SPIN, Let and
		// rm_Dup* variables.
		genRawData(codeSegment);
		genSpin(codeSegment);
		genLet(codeSegment);

		// generate duplicate checking macro variables
		genDupCheckMacroVariables(codeSegment);

		return codeSegment;
	}

	//
	// generate table initialization macro code
	// 
	@Override
	public ICodeSegment generateTableInitializationMacro(ICodeSegment code)
	{
		// Builds the initialization macro over all target tables of the staging model.
		return TableInitCG.generateRmIntTab(m_stagingModel.getTargetTables(), code, true);
	}

	// -----------------------------------
	// generate computed column macro code
	//-----------------------------------
	@Override
	public ICodeSegment generateComputedColumnMacro(ICodeSegment code)
	{
		ITable[] stagedTables = m_stagingModel.getTargetTables();
		String adapterKey = m_stagingModel.getAdapterKey();
		ICodeSegment returnCode = null;

		OMRAdapter omr = null;
		try
		{	
			MdFactory factory = Workspace.getMdFactory();
			omr = new OMRAdapter(m_stagingModel.getModel(), factory, "generateComputedColumnMacro");
			// Collects tables that precede the staged tables for this adapter, looked up through
			// the metadata adapter.
			Collection predTables = PredecessorTables.getPredecessorTables(omr, adapterKey, m_stagingModel.getModel(), stagedTables);
			// add stagedTables and predTables into a set and then convert into
			// an array
			HashSet allTables = new HashSet(Arrays.asList(stagedTables));
			allTables.addAll(predTables);
			returnCode = ComputedColumnMacroCG.generateRmCmpCol(allTables.toArray(), code);
		}
		catch (RemoteException e)
		{
			// On RemoteException the stack trace is printed and the method returns null rather
			// than the segment.
			e.printStackTrace();
		}
		finally {
			if (omr!=null) {
				// The adapter is disposed on every path, including after an exception.
				omr.dispose();
			}
		}
		return returnCode;
	}

	
	public void genRmPrfSttEndCall(ICodeSegment codeSegment)
	{		
		// Requires a target library: getLibref is called without a null check.
		ILibrary library = m_stagingModel.getFirstTargetLibrary();
		String libref = library.getLibref();
		// Passes the staging libref to %rmPrfStt only when duplicate checking is active and
		// reporting is YES at run time. For libref STG that is "%rmPrfStt(stageLibref=STG);".
		// Otherwise %rmPrfStt runs with no arguments.
		codeSegment
		.addSourceCode("%if (%upcase(&DupMode) ne INACTIVE and %upcase(&rm_DupReport) eq YES) %then \n")
		.addSourceCode("%do;\n").indent()
		.addSourceCode("%rmPrfStt(stageLibref="+libref+");\n")
		.unIndent().addSourceCode("%end;\n")
		.addSourceCode("%else \n").addSourceCode("%do;\n").indent()
		.addSourceCode("%rmPrfStt;\n")
		.unIndent().addSourceCode("%end;\n");
	}


	// 
	// get example backup/restore call for this transformation.
	//
	@Override
	protected ICodeSegment getBackupRestoreCodeExample(ICodeSegment codeSegment)
	{
		OMRAdapter omr = null;
		try 
		{
			MdFactory factory = Workspace.getMdFactory();
			omr = new OMRAdapter(m_stagingModel.getModel(), factory, "getBackupRestoreExample");
			// Looks up this transformation's metadata step to put its id into the example text;
			// server, port and userid are literal placeholder words.
			TransformationStep mdoStep = (TransformationStep)omr.acquireOMRObject(getModel());

			codeSegment.addSourceCode(CR.formatString("StagingTransformationCG.exampleBackupAndRestoreInvocation", mdoStep.getId(), "server", "port", "userid"));
		}
		catch (java.rmi.RemoteException e)
		{
			// On RemoteException nothing is added and the segment comes back unchanged.
			e.printStackTrace();
		}
		finally {// always give omr back
			if (omr!=null) {
				omr.dispose();
			}
		}
		return codeSegment;
	}
	
	@Override
	public void genEndOfStepStats(ICodeSegment codeSegment, boolean needIndent)
	{
		// needIndent wraps the whole block in one extra indent level, undone at the end.
		if (needIndent)
		{
			codeSegment.indent();
		}
		// The end-of-step statistics call runs only when trans_rc is 4 or less. Otherwise the
		// start-time macro variable is deleted so no statistics are recorded.
		codeSegment
		.addCommentLine(bundle.getString("DataTransformationCG.PerfStatsEndComment.msg.txt"))
		.addSourceCode("%if (&trans_rc le 4) %then\n")
		.addSourceCode("%do;\n").indent();
		// generate the rmPrfStt end call
		genRmPrfSttEndCall(codeSegment);

		// The %else covers just the %symdel line. The _itms_allTargets table delete emitted after
		// it runs whatever the return code.
		codeSegment.unIndent()
		.addSourceCode("%end;\n")
		.addSourceCode("%else\n")
		.indent().addSourceCode("%symdel _itms_begin_datetime / nowarn;\n").unIndent()
		// clean up _itms_allTargets
		.genTableDelete("_itms_allTargets"); 
		if (needIndent)
		{
			codeSegment.unIndent();
		}
	}

	/**
	 * genDupCheckMacroVariables Generates duplicate check macro variables
	 * @param  codeSegment ICodeSegment to write our code into
	 */	
	protected void genDupCheckMacroVariables(ICodeSegment codeSegment)
	{
	
		// first check if data source file name is specified with Staged TIf 
		// it is not then use the first three letters of adapter name.
		String src = m_stagingModel.getDUPCHKSOURCE();
		// Missing data source name falls back to the first three characters of the adapter key,
		// e.g. "ABCDEF" gives "ABC".
		if (ModelsUtils.isNullOrEmpty(src)){
			src = m_stagingModel.getAdapterKey().substring(0, 3);
		}
		
		String idVar = m_stagingModel.getIDVARIABLE();
		if (ModelsUtils.isNullOrEmpty(idVar)){
			// set it to MACHINE, the default value
			idVar = "MACHINE";
		}
		
		String timestampVar = m_stagingModel.getTIMESTAMPVARIABLE();
		if (ModelsUtils.isNullOrEmpty(timestampVar)){
			// set it to DATETIME, the default value
			timestampVar = "DATETIME";
		}
		
		String endfileVar = m_stagingModel.getENDFILEVARIABLE();
		if (ModelsUtils.isNullOrEmpty(endfileVar)){
			// set it to _EOF, the default value
			endfileVar = "_EOF";
		}
		
		
		// look for dup chk interval (rm_DupInt) set it to "00:29", the default value
		String intValue = m_stagingModel.getINTVALUE();
		// The interval defaults to "00:29" when none is set.
		if (ModelsUtils.isNullOrEmpty(intValue)){			
			intValue = "00:29";
		}
		
		//generate rm_DupKeep
		int keep = m_stagingModel.getKEEPVALUE();
		// Zero or negative keep values are replaced with 52.
		if (keep <= 0){
		keep = 52;
		}
		
		String dupReport = m_stagingModel.getDUPREPORT();
		// Default "Yes" is mixed case; genRmPrfSttEndCall compares it through %upcase, so case
		// does not matter there.
		if (ModelsUtils.isNullOrEmpty(dupReport)){
		dupReport = "Yes";
		}
		
		codeSegment.addSourceCode("\n").indent()
		.addCommentLine(bundle.getString("StagingTransformationCG.DupCheckMacros.Comment.txt"));
		// When m_genDupSourceMacroVar is false, rm_DupSource is not set here. The defaults of
		// genDupCheckDSN and genDupCheckMacroCall still reference &rm_DupSource, so it must be
		// defined elsewhere before they run.
		if (m_genDupSourceMacroVar)
			codeSegment.addSourceCode("%let rm_DupSource = "  + src + ";\n");
		codeSegment.addSourceCode("%let rm_DupIdvar = "  + idVar + ";\n")
		.addSourceCode("%let rm_DupTimestmp = " + timestampVar + ";\n")
		.addSourceCode("%let rm_DupEndfile = " + endfileVar + ";\n")
		.addSourceCode("%let rm_DupInt = " + intValue + ";\n")
		.addSourceCode("%let rm_DupKeep = " + keep + ";\n")
		.addSourceCode("%let rm_DupReport = " + dupReport + ";\n\n")
		.unIndent();
		
	}

	protected void genDupCheckInit(ICodeSegment codeSegment)
	{
		// The three CPDUP* flags are global and default to NO. They are turned on at run time from
		// DupMode, compared after %upcase, so DupMode is case-insensitive. Any mode other than
		// INACTIVE sets CPDUPMDE; TERMINATE and FORCE also set their own flag, and DISCARD only
		// prints a note.
		codeSegment
		.addCommentLine("set macro variables for rmdupchk macro")
		.addSourceCode("%global CPDUPMDE;\n")
		.addSourceCode("%let CPDUPMDE = NO;\n")
		.addSourceCode("%global CPDUPTRM;\n")
		.addSourceCode("%let CPDUPTRM = NO;\n")
		.addSourceCode("%global CPDUPFRC;\n")
		.addSourceCode("%let CPDUPFRC = NO;\n\n")
		.addSourceCode("%if (%upcase(&DupMode) ne "
				+ "Inactive"
				.toUpperCase() + ") %then \n")
				.addSourceCode("%do;\n").indent().addSourceCode("%let CPDUPMDE = YES;\n\n")
				.addSourceCode("%if (%upcase(&DupMode) eq "
						+ "Discard"
						.toUpperCase() + ") %then\n").indent()
						.genPercentPutStatement(
								bundle.getString("StagingTransformationCG.DUPMODESetToDISCARD.txt"), "NOTE:", true)
								.unIndent().addSourceCode("\n")
								.addSourceCode("%else %if (%upcase(&DupMode) eq "
										+ "Terminate"
										.toUpperCase() + ") %then\n")
										.addSourceCode("%do;\n")
										.indent()
										.genPercentPutStatement(
												bundle.getString("StagingTransformationCG.DUPMODESetToTERMINATE.txt"),
												"NOTE:", true)
												.addSourceCode("%let CPDUPTRM = YES;\n")
												.unIndent()
												.addSourceCode("%end;\n\n")
												.addSourceCode("%else %if (%upcase(&DupMode) eq "
														+ "Force"
														.toUpperCase()
														+ ") %then\n")
														.addSourceCode("%do;\n")
														.indent()
														.genPercentPutStatement(
																bundle.getString("StagingTransformationCG.DUPMODESetToFORCE.txt"),
																"NOTE:", true)
																.addSourceCode("%let CPDUPFRC = YES;\n")
																.unIndent()
																.addSourceCode("%end;\n\n")
																.addCommentLine("initialize duplicate checking")
																.addSourceCode("%RMDUPINT;\n\n");
		// Catalog entry name for a stored rmdupchk call. With DupLib STG and adapter key XYZ,
		// "&dupLib.." resolves to "STG." and the entry becomes STG.XYZ.rmdupchk.source.
		String catalog = ("&dupLib.." + m_model.getAdapterKey() + ".rmdupchk.source");
		// This block is still inside the "DupMode ne INACTIVE" %do, so rm_DupUseCatalog is
		// declared and the catalog is checked only when duplicate checking is active. When the
		// entry exists, fileref rmduptmp points at it and genDupCheckMacroCall %includes it
		// instead of calling rmdupchk with parameters.
		codeSegment
		.addCommentLine(
		"if the call to rmdupchk exists in duplib, then use that instead of parameters")
		.addSourceCode("%global rm_DupUseCatalog;\n").addSourceCode("%let rm_DupUseCatalog = 0;\n")
		.addSourceCode(
				"%if (%sysfunc(cexist(" + catalog + "))) %then\n")
				.addSourceCode("%do;\n")
				.indent()
				.addSourceCode("%let rm_DupUseCatalog = 1;\n")
				.addSourceCode(
						"filename rmduptmp library \"" + catalog + "\";\n")
						.addSourceCode("%rmLogInf(ITMS, %rmmsg(sashelp.itms, \n")
						.addSourceCode("                       dupmode_rmdupchk_located, noquote, " + catalog + ")); \n")						
						.unIndent().addSourceCode("%end;\n\n").unIndent()
						.addSourceCode("%end;\n\n");
	}
	
	/** Older adapters' form: duplicate checking is decided at run time (CPDUPMDE), so it is on. */
	protected boolean genDupCheckInit(ICodeSegment codeSegment, String adapter)
	{
		genDupCheckInit(codeSegment);
		return true;
	}

	protected void genDupCheckDSN(ICodeSegment codeSegment, String source, boolean dupmode)
	{
		// The boolean overloads emit their fragment only when dupmode is true and write nothing
		// otherwise.
		if (dupmode)
			genDupCheckDSN(codeSegment, source);
	}

	protected void genDupCheckInitVars(ICodeSegment codeSegment, boolean dupmode)
	{
		if (dupmode)
			genDupCheckInitVars(codeSegment);
	}

	protected void genDupCheckMacroCall(ICodeSegment codeSegment, boolean dupmode)
	{
		if (dupmode)
			genDupCheckMacroCall(codeSegment);
	}

	protected void genDupCheckDSN(ICodeSegment codeSegment)
	{
		// Null source makes genDupCheckDSN fall back to &rm_DupSource.
		genDupCheckDSN(codeSegment, null);
	}
	
	protected void genDupCheckDSN(ICodeSegment codeSegment, String source)
	{
		codeSegment
		.addSourceCode("     /* dup checking data set */\n")
		.addSourceCode("     %if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("     %do;\n")
		.indent();
		// Null or empty source uses the run-time macro variable; any other value is written
		// literally into the %RMDUPDSN call.
		if (ModelsUtils.isNullOrEmpty(source))
			codeSegment.addSourceCode("     %RMDUPDSN(source=&rm_DupSource)\n");
		else
			codeSegment.addSourceCode("     %RMDUPDSN(source="+source+")\n");
		codeSegment.unIndent().addSourceCode("     %end;\n");
	}

	protected void genDupCheckInitVars(ICodeSegment codeSegment)
	{
		// Emits RETAIN statements, so this must be placed inside a DATA step body. _cpdel starts
		// at 0 and _eofonly at missing, and both keep their values across iterations.
		codeSegment
		.addSourceCode("%if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("%do;\n")
		.indent()
		.addCommentLine("messaging for dupcheck")
		.addSourceCode("%rmmsgint;\n")
		.addCommentLine("flag for use with duplicate checking")
		.addSourceCode("retain _eofonly .;\n")
		.addCommentLine("initialize _cpdel")
		.addSourceCode("retain _cpdel 0;\n")
		.unIndent()
		.addSourceCode("%end;\n\n");
	}

	protected void genDupCheckMacroCall(ICodeSegment codeSegment)
	{
		genDupCheckMacroCall(codeSegment, "&rm_DupSource");
	}
	
	protected void genDupCheckMacroCall(ICodeSegment codeSegment, String source)
	{
		// Parameters come from the rm_Dup* variables set by genDupCheckMacroVariables. When
		// genDupCheckInit found the catalog entry (rm_DupUseCatalog 1), the stored call is
		// %included through rmduptmp instead.
		codeSegment
		.addCommentLine("call duplicate checking")
		.addSourceCode("%if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("%do;\n")
		.indent()
		.addSourceCode("%if (not &rm_DupUseCatalog) %then \n")
		.addSourceCode("%do;\n").indent()
		.addSourceCode("%rmdupchk(source="+source+", \n")
		.addSourceCode("          idvar=&rm_DupIdvar, \n")
		.addSourceCode("          timestmp=&rm_DupTimestmp, \n")
		.addSourceCode("          endfile=&rm_DupEndfile, \n")
		.addSourceCode("          int=&rm_DupInt, \n")
		.addSourceCode("          keep=&rm_DupKeep, \n")
		.addSourceCode("          report=&rm_DupReport);\n")
		.unIndent()
		.addSourceCode("%end;\n")
		.addSourceCode("%else \n").addSourceCode("%do;\n").indent()
		.addCommentLine("call to rmdupchk macro")
		.addSourceCode("%include rmduptmp;\n")
		.unIndent()
		.addSourceCode("%end;\n")
		.unIndent()
		.addSourceCode("%end;\n\n");
	}
	
	protected void genDupCheckUpdate(ICodeSegment codeSegment)
	{
		genDupCheckUpdate(codeSegment, false);
	}
	
	protected void genDupCheckUpdate(ICodeSegment codeSegment, boolean checkDUPCNTLExistence)
	{
		codeSegment
		.addCommentLine("update the permanent control datasets")
		.addSourceCode("%if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("%do;\n")
		.indent();
		// With the existence check, %RMDUPUPD runs only if work._dupcntl exists and has at least
		// one observation. The DATA _NULL_ step sets rm_anyobs to 1 on its first read and stops,
		// so an empty data set leaves it at 0; macro variable names are case-insensitive, so
		// rm_anyobs and rm_anyObs are the same variable.
		if (checkDUPCNTLExistence)
		{
			codeSegment
			.addSourceCode("%if (%sysfunc(exist(work._dupcntl))) %then\n")
			.addSourceCode("%do;\n")
			.indent()
			.addSourceCode("%let rm_anyObs = 0;\n")
			.addSourceCode("data _null_;\n")
			.indent()
			.addSourceCode("set work._dupcntl;\n")
			.addSourceCode("call symputx('rm_anyobs', 1);\n")
			.addSourceCode("stop;\n")
			.unIndent()
			.addSourceCode("run;\n\n")
			
			.addSourceCode("%if (&rm_anyObs) %then \n")
			.addSourceCode("%do;\n")
			.indent();
		}
		codeSegment
		.addSourceCode("%RMDUPUPD;\n")
		.genRCSetCall("&itmsrc");
		
		
		if (checkDUPCNTLExistence)
		{
			// Closes the two extra %do blocks opened above, in reverse order, before the outer
			// CPDUPMDE block is closed.
			codeSegment
			.unIndent()
			.addSourceCode("%end; /* if - there are any obs in _dupcntl */\n")
			.unIndent()
			.addSourceCode("%end; /* if - _dupcntl exists */ \n");
		}
		
		codeSegment
		.unIndent()
		.addSourceCode("%end;\n\n");
	}

	protected void genDupCheck_cpdel(ICodeSegment codeSegment)
	{
		// Emits a continuation of an open condition ("and ..."), so it must follow an expression.
		// Rows flagged with _cpdel = 1 are excluded unless DupMode is FORCE.
		codeSegment
		.addSourceCode("    %if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("    %do;\n")
		.indent()
		.addSourceCode("     and (_cpdel ne 1 or \n")
		.addSourceCode("          upcase(\"&DupMode\") eq \"" + "Force".toUpperCase() + "\")\n")
		.unIndent()
		.addSourceCode("    %end;\n");
	}

	
	protected void genFutureRMSETFTR(ICodeSegment codeSegment)
	{
		codeSegment.addCommentLine("generate future flag")
		.addSourceCode("%RMSETFTR;\n\n");
	}
	
	
	protected void genFutureRMFUTURE(ICodeSegment codeSegment, String stagedTableName, String isCompressed, String index)
	{
		// isCompressed is wrapped in %str so commas or parentheses in the compress option do not
		// split the macro arguments.
		codeSegment
			.addCommentLine("update staged data if future data was found")
			.addSourceCode("%RMFUTURE (stagedTable = " + stagedTableName + ",\n" +
			"           isCompressed = %str(" + isCompressed + "),\n" +
			"           indexString = " + index + ");\n\n");
	}
	
	protected void genFutureRMFUTURE(ICodeSegment codeSegment, BasePhysicalTable stageTable)
	{
		// Compress and index text are derived from the table's own definition before the call is
		// written.
		String compress = this.generateCompressOption(stageTable);
		String index = this.generateIndexCode(stageTable);
		try
		{
			genFutureRMFUTURE(codeSegment, stageTable.getFullNameQuotedAsNeeded(codeSegment), compress, index);
		}
		catch (BadLibraryDefinitionException e)
		{
			// If the quoted table name cannot be built, the error is printed and no %RMFUTURE call
			// is emitted.
			e.printStackTrace();
		}
	}
	
	
	public void getParallelLibraries()
	{
		// Requires a target library and a non-null temp workspace setting, since both are
		// dereferenced without checks.
		ILibrary lib = m_stagingModel.getFirstTargetLibrary();
		m_stageLibref = lib.getLibref();
		// Default layout: remote sessions write to pwork, the parent's WORK directory, which the
		// parent reads as work.
		m_stageLibInRemoteSession = PARENT_WORK_LIBREF;
		m_tempLibInParentSession = WORK_LIBREF;
		
		m_tempWorkSpace = m_stagingModel.getTempWorkSpace();

		// "Other" points both librefs at the configured temp work library, so remote writes and
		// parent reads use the same library; that library's access path is emitted later.
		if (m_tempWorkSpace.equalsIgnoreCase("Other"))
		{
			m_tempWorkLibrary = m_stagingModel.getTempWorkLibrary();
			m_stageLibInRemoteSession = m_tempWorkLibrary.getLibref();
			m_tempLibInParentSession = m_stageLibInRemoteSession;
		}
		else if (m_tempWorkSpace.equalsIgnoreCase("Staging"))
		{
			m_stageLibInRemoteSession = m_stageLibref;
			m_tempLibInParentSession = m_stageLibInRemoteSession;
		}
	}
	
	
	public ICodeSegment genParallelGetNumberSessions(ICodeSegment codeSegment)
	{
		// Defaults to 1 processor when the model has no NumberOfProcessors option, which turns MP
		// CONNECT off.
		int numberProcessors = 1;

		if (m_stagingModel.optionNames.contains("NumberOfProcessors"))
		{
			numberProcessors = m_stagingModel.getNumberProcessors();
		}

		// For n > 1, numProcessors is capped at the machine's CPU count, e.g. n = 8 on a 4-CPU
		// host gives 4. For 0, it uses every CPU, at least 1. When n is 1, numProcessors is not
		// set at all.
		if (numberProcessors > 1)
		{
			codeSegment.addSourceCode("%let numProcessors = %sysfunc(min(&sysncpu, " + numberProcessors + "));\n\n");
		}
		else if (numberProcessors == 0)
		{
			codeSegment.addSourceCode("%let numProcessors = %sysfunc(max(&sysncpu, 1));\n\n");
		}

		// numSessions starts at 1 and stays there unless the DATA step below raises it.
		codeSegment.addSourceCode("%let numSessions = 1;\n");

		// Only a count of exactly 1 disables MP CONNECT; later genParallel* methods check this
		// flag.
		if (numberProcessors == 1)
		{
			m_useMPConnect = false;
		}
		else
		{
			m_useMPConnect = true;
		}
		if (!m_useMPConnect)
			return codeSegment;

		// Defaults to 50 files per session when the MinimumNumberOfFiles option is absent.
		int minNumFiles = 50;
		if (m_stagingModel.optionNames.contains("MinimumNumberOfFiles"))
		{
			minNumFiles = m_stagingModel.getMinNumFiles();
		}

		codeSegment.addSourceCode("%let numFileLimit = " + minNumFiles + ";\n\n");

		// The "if 0 then set" line reads only the observation count of infileList, which must
		// exist in WORK. Fewer files than the limit stops the step, leaving numSessions at 1. With
		// 120 files, limit 50 and 4 processors, 2.4 is not above 4, so numSessions = ceil(2.4) = 3
		// with 50 files each. With 500 files, 10 > 4 gives 4 sessions of ceil(125) = 125 files.
		codeSegment.addSourceCode("%if (&numProcessors gt 1) %then\n")
		.addSourceCode("%do; \n")
		.indent()
		.addSourceCode("data _null_;\n")
		.indent()
		.addSourceCode("if 0 then \n")
		.indent()
		.addSourceCode("set infileList nobs = numFiles;\n")
		.unIndent()

		.addSourceCode("if (numFiles lt &numFileLimit) then\n")
		.indent()
		.addSourceCode("stop;\n")
		.unIndent()

		.addSourceCode("if (numFiles/&numFileLimit gt &numProcessors) then\n")
		.addSourceCode("do;\n")
		.indent()
		.addSourceCode("numSessions = &numProcessors;\n")
		.addSourceCode("numFilesPerSession = ceil(numFiles/&numProcessors);\n")
		.unIndent()
		.addSourceCode("end;\n")
		.addSourceCode("else\n")
		.addSourceCode("do;\n")
		.indent()
		.addSourceCode("numSessions = ceil(numFiles/&numFileLimit);\n")
		.addSourceCode("numFilesPerSession = &numFileLimit;\n")
		.unIndent()
		.addSourceCode("end;\n")

		.addSourceCode("call symputx(\"numSessions\", numSessions);\n")
		.addSourceCode("call symputx(\"numFilesPerSession\", numFilesPerSession);\n")
		.addSourceCode("call symputx(\"numFiles\", numFiles);\n")
		.addSourceCode("stop;\n")
		.unIndent()
		.addSourceCode("run;\n\n")

		.addSourceCode("%put NOTE: %str(")
		.addSourceCode(codeSegment.getEscapedMacroValue(bundle.getString("StagingTransformationCG.ParallelNumberSessionsNote.txt")))
		.addSourceCode(") &numSessions;\n")
		.addSourceCode("%if (&numSessions gt 1) %then \n")
		.addSourceCode("%do;\n")
		.indent()
		.addSourceCode("%put NOTE: %str(")
		.addSourceCode(codeSegment.getEscapedMacroValue(bundle.getString("StagingTransformationCG.ParallelNumberFilesPerSessionNote.txt")))
		.addSourceCode(") &numFilesPerSession;\n")
		.addSourceCode("%put NOTE: %str(")
		.addSourceCode(codeSegment.getEscapedMacroValue(bundle.getString("StagingTransformationCG.ParallelTotalNumberFilesNote.txt")))
		.addSourceCode(") &numFiles;\n")
		.unIndent()
		.addSourceCode("%end;\n\n")

		.unIndent()
		.addSourceCode("%end; /* if - there are more than one processors */\n\n");
		
		return codeSegment;
	}

	public ICodeSegment genParallelTempLibrary(ICodeSegment codeSegment) throws BadLibraryDefinitionException, RemoteException, MdException, BadServerDefinitionException
	{
		// The temp library is assigned in the parent only when more than one session runs at run
		// time.
		if (!m_useMPConnect)
			return codeSegment;

		if (m_tempWorkLibrary != null)
		{
			codeSegment.addSourceCode("%if (&numSessions gt 1) %then \n")
			.addSourceCode("%do;\n")
			.indent();
			m_tempWorkLibrary.genAccessPath(codeSegment);
			codeSegment.unIndent()
			.addSourceCode("%end;\n\n");
		}
		return codeSegment;
	}

	public ICodeSegment genParallelSignonAndSetup(ICodeSegment codeSegment)
	{
		if (!m_useMPConnect)
			return codeSegment;

		// The parent's WORK path is captured so each remote session can assign it as &work.
		codeSegment.addSourceCode("%let workPath = %sysfunc(pathname(WORK));\n\n");
		// Opens the per-session %do loop and the "numSessions gt 1" %do;
		// genParallelFinishInitAndSetup closes the %if and genParallelEndRsubmitAndSignoff closes
		// the loop.
		codeSegment.addSourceCode("%do i = 1 %to &numSessions;\n")
		.indent()
		.addSourceCode("%if (&numSessions gt 1) %then\n")
		.addSourceCode("%do;\n\n")
		.indent()

		.addSourceCode("options sascmd = \"!sascmd\";\n")

		.addSourceCode("%let firstobs = %eval(((&i - 1) * &numFilesPerSession) + 1);\n")
		.addSourceCode("%if (&i lt &numFiles) %then\n")
		.indent()
		.addSourceCode("%let obs = %eval((&firstobs + &numFilesPerSession) -1);\n")
		.unIndent()
		.addSourceCode("%else\n")
		.indent()
		.addSourceCode("%let obs=;\n\n")
		.unIndent()

		.addSourceCode("signon stage&i;\n\n")

		.addSourceCode("%syslput numSessions = &numSessions / remote = stage&i;\n")
		.addSourceCode("%syslput session = &i / remote = stage&i;\n")
		.addSourceCode("%syslput firstobs = &firstobs / remote = stage&i;\n")
		.addSourceCode("%syslput obs = &obs / remote = stage&i;\n")
		.addSourceCode("%syslput work = " + PARENT_WORK_LIBREF + " / remote = stage&i;\n")
		.addSourceCode("%syslput workPath = &workPath / remote = stage&i;\n")
		.addSourceCode("%syslput stageLib = " + m_stageLibInRemoteSession + " / remote = stage&i;\n")
		.addSourceCode("%syslput tempLib = " + m_tempLibInParentSession + " / remote = stage&i;\n")
		.addSourceCode("%syslput loggerlevel = &loggerlevel / remote = stage&i;\n\n")

		.addSourceCode("%syslput DupMode = &DupMode / remote = stage&i;\n")
		.addSourceCode("%syslput DupLib = &DupLib / remote = stage&i;\n")
		.addSourceCode("%syslput CPDUPMDE = &CPDUPMDE / remote = stage&i;\n")
		.addSourceCode("%syslput CPDUPTRM = &CPDUPTRM / remote = stage&i;\n")
		.addSourceCode("%syslput CPDUPFRC = &CPDUPFRC / remote = stage&i;\n\n")

		.addSourceCode("%syslput rm_DupSource = &rm_DupSource / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupIdvar = &rm_DupIdvar / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupTimestmp = &rm_DupTimestmp / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupEndfile = &rm_DupEndfile / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupInt = &rm_DupInt / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupKeep = &rm_DupKeep / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupReport = &rm_DupReport / remote = stage&i;\n")
		.addSourceCode("%syslput rm_DupUseCatalog = &rm_DupUseCatalog / remote = stage&i;\n")
		.addSourceCode("%syslput Future = &Future / remote = stage&i;\n\n");
		// Returns with the loop and the %if still open.
		return codeSegment;
	}

	public ICodeSegment genParallelRsubmitAndInit(ICodeSegment codeSegment) throws RemoteException, MdException, BadServerDefinitionException, BadLibraryDefinitionException
	{
		if (!m_useMPConnect)
			return codeSegment;

		// wait = no makes each rsubmit asynchronous, so the loop starts every session before
		// waiting.
		codeSegment.addSourceCode("rsubmit stage&i wait = no;\n\n")
		.addSourceCode("%macro rcSet(error);\n")
		.indent()
		.addSourceCode("%if (&error gt &trans_rc) %then\n")
		.indent()
		.addSourceCode("%let trans_rc = &error;\n")
		.unIndent(2)
		.addSourceCode("%mend rcSet;\n\n")
		.addSourceCode("%macro rcSetDS(error);\n")
		.indent()
		.addSourceCode("if &error gt input(symget('trans_rc'),12.) then\n")
		.indent()
		.addSourceCode("call symput('trans_rc',trim(left(put(&error,12.))));\n")
		.unIndent(2)
		.addSourceCode("%mend rcSetDS;\n\n")

		.addSourceCode("%macro stageinit;\n\n")
		.indent()

		.addSourceCode("options nofmterr;\n")
		.addSourceCode("%global itmsrc;\n")
		.addSourceCode("%let itmsrc = 0;\n")
		.addSourceCode("%global trans_rc;\n")
		.addSourceCode("%let trans_rc = 0;\n\n");

		if (m_tempWorkLibrary != null)
		{
			// The temp library's LIBNAME text is inserted as a string here, not emitted through
			// genAccessPath.
			codeSegment.addSourceCode(m_tempWorkLibrary.getAccessPath(codeSegment.getCodeGenerationEnvironment()));
		}

		// Assigns &work, which resolves to pwork, to the parent's WORK path, so remote output
		// written to &work is visible in the parent.
		codeSegment.addSourceCode("libname &work \"&workPath\";\n\n");
		codeSegment.addSourceCode("%rmcrmsg();\n")
		.addSourceCode("%rmsetlvl(&loggerlevel);\n")
		.addSourceCode("%rmsetsys();\n\n");

		// Per-session audit data set, e.g. work._dupAudit_2 for session 2. The target library is
		// assigned remotely for duplicate checking. The %do here is closed below, but stageinit
		// stays open.
		codeSegment.addCommentLine("initialize duplicate checking")
		.addSourceCode("%if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("%do;\n")
		.indent()
		.addSourceCode("%RMDUPINT;\n")
		.addSourceCode("%global AUDITDSN;\n")
		.addSourceCode("%let AUDITDSN = work._dupAudit_&session;\n\n");

		ILibrary lib = m_stagingModel.getFirstTargetLibrary();
		lib.genAccessPath(codeSegment);

		codeSegment.unIndent()
		.addSourceCode("%end;\n\n");
		return codeSegment;
	}

	public ICodeSegment genParallelFinishInitAndSetup(ICodeSegment codeSegment)
	{
		if (m_useMPConnect)
		{
			// With MP CONNECT, this closes and runs stageinit, closes the "numSessions gt 1"
			// branch and opens the %else branch holding the serial defaults.
			codeSegment.unIndent()
			.addSourceCode("%mend stageinit;\n")
			.addSourceCode("%stageinit;\n\n")
			.unIndent()
			.addSourceCode("%end; /* if - running mpconnect */\n")
			.addSourceCode("%else\n")
			.addSourceCode("%do;\n\n")
			.indent();
		}
		
		// Serial defaults: no slice bounds, WORK for work and temp data, and the target libref for
		// stageLib. Without MP CONNECT only these lines are emitted.
		codeSegment.addSourceCode("%let firstobs=;\n")
		.addSourceCode("%let obs=;\n")
		.addSourceCode("%let work=" + WORK_LIBREF + ";\n")
		.addSourceCode("%let stageLib=" + m_stageLibref + ";\n")
		.addSourceCode("%let tempLib=" + WORK_LIBREF + ";\n")
		.addSourceCode("%let session=;\n\n");
		if (m_useMPConnect)
		{
			codeSegment.unIndent()
			.addSourceCode("%end; /* else - not running mpconnect */\n\n");
		}
		return codeSegment;
	}

	public ICodeSegment genParallelCopyDupcntlToParent(ICodeSegment codeSegment)
	{
		if (!m_useMPConnect)
			return codeSegment;

		// Runs inside a remote session. The dup control data set is the second word of CPDUPDSN
		// split on dots, parentheses and blanks, e.g. "work._dupcntl(keep=a)" gives "_dupcntl". It
		// is renamed with the session suffix and copied to &stageLib.
		codeSegment.addCommentLine("copy dupcheck data to parent work library")
		.addSourceCode("%if (&CPDUPMDE eq YES) %then\n")
		.addSourceCode("%do;\n")
		.indent()
		.addSourceCode("%let dupTable = %scan(&CPDUPDSN, 2, %str(.() ));\n\n")
		.addSourceCode("proc datasets lib = work nolist;\n")
		.indent()
		.addSourceCode("change &dupTable = _DUPCNTL_&session;\n")
		.unIndent()
		.addSourceCode("quit;\n\n")

		.addSourceCode("proc copy in = work out = &stageLib;\n")
		.indent()
		.addSourceCode("select _DUPCNTL_&session;\n")
		.unIndent()
		.addSourceCode("run;\n")
		.addSourceCode("%rcSet(&syserr);\n\n")

		.addSourceCode("%let auditTable = %scan(&AUDITDSN, 2, %str(.));\n\n")

		.addSourceCode("proc copy in = work out = &stageLib;\n")
		.indent()
		.addSourceCode("select &auditTable;\n")
		.unIndent()
		.addSourceCode("run;\n")
		.addSourceCode("%rcSet(&syserr);\n\n")
		.addCommentLine("send dupcheck macro variables back to the parent")
		.addSourceCode("%sysrput CPDUPEOF_&session = &CPDUPEOF;\n")
		.addSourceCode("%sysrput CPDUP_UP_&session = &CPDUP_UP;\n")
		.unIndent()
		.addSourceCode("%end;\n\n");
		return codeSegment;
	}

	public ICodeSegment genParallelEndRsubmitAndSignoff(ICodeSegment codeSegment)
	{
		if (!m_useMPConnect)
			return codeSegment;

		// Appends the stageEnd macro to the rsubmit opened in genParallelRsubmitAndInit. It
		// returns the session's trans_rc as rc_<session>, ends the rsubmit, then closes the %if
		// and the per-session loop from genParallelSignonAndSetup.
		codeSegment.addSourceCode("%if (&numSessions gt 1) %then\n")
		.addSourceCode("%do;\n\n")
		.indent()
		.addSourceCode("%macro stageEnd;\n\n")
		.indent();
		genParallelCopyDupcntlToParent(codeSegment);

		codeSegment.addSourceCode("%sysrput rc_&session = &trans_rc;\n\n")
		.unIndent()
		.addSourceCode("%mend stageEnd;\n")
		.addSourceCode("%stageEnd;\n\n")
		.addSourceCode("endrsubmit;\n\n")
		.unIndent()
		.addSourceCode("%end; /* if - numsessions is greater than 1 */\n\n")
		.unIndent()
		.addSourceCode("%end; /* do i - loop through sessions */\n\n")

		.addSourceCode("%if (&numSessions gt 1) %then\n")
		.addSourceCode("%do;\n\n")
		.indent()
		.addSourceCode("waitfor _all_\n")
		.indent()
		.addSourceCode("%do i = 1 %to &numSessions;\n")
		.indent()
		.addSourceCode("stage&i\n")
		.unIndent()
		.addSourceCode("%end;\n")
		.addSourceCode(";\n\n")
		.unIndent()
		.addSourceCode("signoff _all_;\n\n")

		.addSourceCode("%do i = 1 %to &numSessions;\n")
		.indent()
		.addSourceCode("%rcSet(&&rc_&i);\n")
		.unIndent()
		.addSourceCode("%end;\n\n")
		.unIndent()
		.addSourceCode("%end; /* if - numsessions > 1 */\n\n");
		
		return codeSegment;
	}

	public ICodeSegment genParallelCreateDupcntlTable(ICodeSegment codeSegment)
	{
		
		// The merge runs only when MP CONNECT and duplicate checking are on and more than one
		// session ran, but genDupCheckUpdate below is always emitted.
		if (m_useMPConnect)
			codeSegment.addSourceCode("%if (&CPDUPMDE eq YES) %then\n")
			.addSourceCode("%do;\n")
			.indent()

			.addSourceCode("%if (&numSessions gt 1) %then\n")
			.addSourceCode("%do;\n\n")
			.indent()

			.addSourceCode("%global CPDUP_UP CPDUPEOF;\n")
			.addSourceCode("%let CPDUP_UP = Y;\n")
			.addSourceCode("%let CPDUPEOF = Y;\n")
			.addSourceCode("%do i = 1 %to &numSessions;\n")
			.indent()
			.addSourceCode("%if (&&CPDUP_UP_&i ne Y) %then\n")
			.addSourceCode("   %let CPDUP_UP = N;\n")
			.addSourceCode("%if (&&CPDUPEOF_&i ne Y) %then\n")
			.addSourceCode("   %let CPDUPEOF = N;\n")
			.unIndent()
			.addSourceCode("%end;\n\n")

			.addSourceCode("data _DUPCNTL;\n")
			.indent()
			.addSourceCode("set\n")
			.addSourceCode("%do i = 1 %to &numSessions;\n")
			.indent()
			.addSourceCode(m_tempLibInParentSession + "._DUPCNTL_&i\n")
			.unIndent()
			.addSourceCode("%end;\n")
			.addSourceCode(";\n")
			.unIndent()
			.addSourceCode("run;\n")
			.addSourceCode("%rcSet(&syserr);\n\n")
			.addSourceCode("proc datasets lib = " + m_tempLibInParentSession + " nolist nowarn;\n")
			.indent()
			.addSourceCode("%do i = 1 %to &numSessions;\n")
			.indent()
			.addSourceCode("delete _DUPCNTL_&i;\n")
			.unIndent()
			.addSourceCode("%end;\n")
			.unIndent()
			.addSourceCode("quit;\n\n")

			.addSourceCode("data &duplib..&rm_DupSource.AUDIT;\n")
			.indent()
			.addSourceCode("set\n")
			.addSourceCode("%do i = 1 %to &numSessions;\n")
			.indent()
			.addSourceCode(m_tempLibInParentSession + "._dupAudit_&i\n")
			.unIndent()
			.addSourceCode("%end;\n")
			.addSourceCode(";\n")
			.unIndent()
			.addSourceCode("run;\n")
			.addSourceCode("%rcSet(&syserr);\n\n")

			.addSourceCode("proc datasets lib = " + m_tempLibInParentSession + " nolist nowarn;\n")
			.indent()
			.addSourceCode("%do i = 1 %to &numSessions;\n")
			.indent()
			.addSourceCode("delete _dupAudit_&i;\n")
			.unIndent()
			.addSourceCode("%end;\n")
			.unIndent()
			.addSourceCode("quit;\n\n")

			.unIndent()
			.addSourceCode("%end; /* if - numsessions > 1 */\n\n")
			.unIndent()
			.addSourceCode("%end; /* if - CPDUPMDE is YES */\n\n");
		
		// Updates the permanent control data sets without the _dupcntl existence check.
		genDupCheckUpdate(codeSegment);

		return codeSegment;
	}

	public ICodeSegment genParallelConcatenateTables
	(ICodeSegment codeSegment, ITable table) throws BadLibraryDefinitionException
	{
		if (!m_useMPConnect)
			return codeSegment;

		// Opens a DATA step that writes the target table with its keep and index options, so the
		// index is built as the table is created.
		codeSegment.addSourceCode("data ");
		// add options for creating an index if necessary
		CodegenUtils.genTableNameWithKeepOptionsIndexes(m_stagingModel, codeSegment, table, "");
		codeSegment.addSourceCode(";\n")
		.indent()
		.addSourceCode("set \n")
		.addSourceCode("%do i = 1 %to &numSessions;\n")
		.indent();

		// Reads the session outputs in order, e.g. table STAGE_X with 3 sessions gives
		// work.STAGE_X1 to work.STAGE_X3. The step is left without run, so the caller appends the
		// rest.
		codeSegment.addSourceCode(m_tempLibInParentSession + "." + table.getTableName() + "&i\n")
		.unIndent()
		.addSourceCode("%end;\n")
		.addSourceCode(";\n");
		return codeSegment;
	}

	public ICodeSegment genParallelDeleteTempTables(ICodeSegment codeSegment, ITable table)
	{
		if (!m_useMPConnect)
			return codeSegment;

		// Deletes the per-session copies after concatenation; nowarn suppresses warnings for
		// copies that were never created.
		codeSegment.addSourceCode("proc datasets lib = " + m_tempLibInParentSession + " nolist nowarn;\n")
		.indent()
		.addSourceCode("%do i = 1 %to &numSessions;\n")
		.indent()
		.addSourceCode("delete " + table.getTableName() + "&i;\n")
		.unIndent()
		.addSourceCode("%end;\n")
		.unIndent()
		.addSourceCode("quit;\n\n");
		return codeSegment;
	}
}
