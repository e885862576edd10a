/*
 * Holds the settings of an RRD staging transformation, saves them to and loads them from OMR under
 * the "STAGING" group, and builds the stage, aggregation and infomap templates from them. The
 * settings are the remote shell prefix, the rrdtool command, the start and end times, the
 * consolidation function, the class variables and datetime normalization.
 * generateUserDefinedTemplates builds SAS code with getMakeTablesCode, which embeds the
 * Perl-writing code from getRRDScript. It then either submits that code and checks its return-code
 * macro, or stores it in m_SASCode for batch runs. After that it publishes the stage table, and
 * then one template per row of WORK.rm_aggTables for aggregation tables and infomaps. Each setter
 * follows the same order: return early on an unchanged value, record an undo edit, assign the
 * field, then fire a change event.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.PublishAdapterAggregationTable;
import com.ralnoro.solutions.itms.models.transformation.PublishAdapterInfomap;
import com.ralnoro.solutions.itms.models.transformation.PublishAdapterStageTable;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationException;
import com.ralnoro.solutions.itms.models.utils.AppServerUtils;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class RRDTransformationModel extends AbstractStagingTransformationModel
{
	/**
	 * Localized strings for incompleteness reasons and for error messages raised while generating
	 * templates.
	 */
	private static final WAdminResource bundle = WAdminResource.getBundle(RRDTransformationModel.class);	
	/**
	 * Supplies fixed SAS code fragments by key; getRRDScript and getMakeTablesCode splice them
	 * between generated lines.
	 */
	private static CodegenResource CR = CodegenResource.getInstance(RRDTransformationModel.class);
	private static final String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.rrd.RRDTransformationType";

	/**
	 * Event names that each setter passes to fireModelChangedEvent after it assigns the new value.
	 */
	public static final String RSH_HOST_COMMAND_OPTION_CHANGED = "RRDTransformationModel:RSHHostCommandChanged";
	public static final String RRD_TOOL_COMMAND_OPTION_CHANGED = "RRDTransformationModel:RRDToolCommandChanged";
	public static final String RRD_TOOL_START_OPTION_CHANGED = "RRDTransformationModel:RRDToolStartChanged";
	public static final String RRD_TOOL_END_OPTION_CHANGED = "RRDTransformationModel:RRDToolEndChanged";
	public static final String RRD_TOOL_CF_OPTION_CHANGED = "RRDTransformationModel:RRDToolCFChanged";
	public static final String RRD_CLASS_VARS_OPTION_CHANGED = "RRDTransformationModel:RRDClassVarsChanged";
	public static final String RRD_NORMALIZE_DATETIME_OPTION_CHANGED = "RRDTransformationModel:RRDNormalizeDatetimeChanged";

	/**
	 * Option keys used both as entries in optionNames and as the OMR option names under "STAGING";
	 * load, save and validation act only on keys present in optionNames.
	 */
	public static final String RSH_HOST_COMMAND_OPTION = "RSHHostCommand";
	public static final String RRD_TOOL_COMMAND_OPTION = "RRDToolCommand";
	public static final String RRD_TOOL_START_OPTION = "RRDToolStart";
	public static final String RRD_TOOL_END_OPTION = "RRDToolEnd";
	public static final String RRD_TOOL_CF_OPTION = "RRDCF";
	public static final String RRD_CLASS_VARS_OPTION = "RRDClassVars";
	public static final String RRD_NORMALIZE_DATETIME_OPTION = "RRDNormalize";
	
	/**
	 * Defaults that initialize applies; RRD_INTVALUE_DEFAULT and RRD_IDVARIABLE_DEFAULT go into
	 * fields inherited from the superclass.
	 */
	public static final String RRD_TOOL_CF_DEFAULT = "AVERAGE";
	public static final String RRD_CLASS_VARS_DEFAULT = "filename datetime";
	public static final String RRDTOOL_START_DEFAULT = "e-2days";
	public static final String RRD_IDVARIABLE_DEFAULT = "FILENAME";
	public static final String RRD_INTVALUE_DEFAULT = "01:15";
	
	public static final String STAGE_TABLE_NAME = "RRDStage";
	public static final String STAGE_TABLE_LABEL = "RRD Stage Table";
	
	/**
	 * Log names handed to the stage, aggregation and infomap publish adapters.
	 */
	private String m_publishLogRRDStageTable = "PublishLogRRDStageTable";
	private String m_publishLogRRDAggregationTable = "PublishLogRRDAggTable";
	private String m_publishLogRRDInfomap = "PublishLogRRDInfomap";

	/**
	 * WORK tables named in the publish steps; AGG_TABLES_TABLE is queried with select * once for
	 * aggregation tables and once more for infomaps.
	 */
	private static final String STAGE_COLUMNS_TABLE = "WORK.rm_stageColumns";
	private static final String AGG_TABLES_TABLE = "WORK.rm_aggTables";

	/**
	 * Column names read from each row of AGG_TABLES_TABLE in publishAggregationXML; only
	 * TABLENAME_COLUMN is read in publishInfomapXML.
	 */
	private static final String TABLENAME_COLUMN = "tableName";
	private static final String CUTOFFTIMECOLUMN_COLUMN = "cutOffTimeColumn";
	private static final String CUTOFFTIME_COLUMN = "cutOffTime";
	private static final String AGINGCOLUMN_COLUMN = "agingColumn";
	private static final String AGINGCOLUMNTYPE_COLUMN = "agingColumnType";
	private static final String AGELIMITDAYS_COLUMN = "ageLimitDays";
	private static final String MVSDATASETQUALIFIER_COLUMN = "MVSDatasetQualifier";
	 
	/**
	 * Each name becomes a SAS macro variable whose value is the name itself; for example "noPerl"
	 * yields "%let noPerl = noPerl;".
	 */
	private static final String[] ERRORS = new String[]{"rrdtoolDoesNotExist", "rawdataDoesNotExist", 
		"noColumnsMessage", "noRRD", "noDateData", "noMatchingCF", "noPerl"};

	/**
	 * Left null by initialize unless a default is assigned there; m_sRSHHostCommand stays null
	 * until it is loaded or set, so every reader replaces null with "".
	 */
	protected String m_sRSHHostCommand;
	protected String m_sRRDToolCommand;
	protected String m_sRRDToolStart;
	protected String m_sRRDToolEnd;
	protected String m_sRRDToolCF;
	protected String m_sRRDClassVars;
	protected String m_sRRDNormalize;

	/**
	 * Filled only on the batch path of generateUserDefinedTemplates, and replaced by a new buffer
	 * on each batch call.
	 */
	protected StringBuffer m_SASCode;
	
	public RRDTransformationModel(String sID, IModel model)
	{
		super(sID, model, bundle, "RRD");
	}
	
	/**
	 * Sets the option defaults and registers the option names; an option missing from optionNames
	 * is skipped by loadFromOMR, saveToOMR and the completeness checks.
	 */
	protected void initialize() 
	{
		m_isDynamicStageCreation = true;
		
		m_sINTVALUE = RRD_INTVALUE_DEFAULT;
		m_sIDVARIABLE = RRD_IDVARIABLE_DEFAULT;
		// A null rrdtool command makes isComplete return false until one is loaded or set.
		m_sRRDToolCommand = null;
		m_sRRDToolStart = RRDTOOL_START_DEFAULT;
		// With no end value, saveToOMR skips writing the RRDToolEnd option.
		m_sRRDToolEnd = null;
		m_sRRDToolCF = RRD_TOOL_CF_DEFAULT;
		m_sRRDClassVars = RRD_CLASS_VARS_DEFAULT;
		m_sRRDNormalize = "Yes";

		optionNames.add("FutureData");
		optionNames.add("RawDataInputFileDirectory");
		optionNames.add("EnableDuplicateChecking");
		optionNames.add("Dupmode");
		optionNames.add("IDVARIABLE");
		optionNames.add("INTVALUE");
		
		optionNames.add("KEEPVALUE");
		optionNames.add("DUPREPORT");
		optionNames.add(RRD_CLASS_VARS_OPTION);
		optionNames.add(RSH_HOST_COMMAND_OPTION);
		optionNames.add(RRD_TOOL_COMMAND_OPTION);
		optionNames.add(RRD_TOOL_START_OPTION);
		optionNames.add(RRD_TOOL_END_OPTION);
		optionNames.add(RRD_TOOL_CF_OPTION);
		optionNames.add(RRD_NORMALIZE_DATETIME_OPTION);
	}
	
	public static String getTransformationType()
	{
		return TRANSFORMATION_TYPE;
	}

	public String getAdapterName()
	{
		return bundle.getString("Name.txt");
	}
	/**
	 * Both branches return the same folder name, so isMVS has no effect on the result.
	 */
	public String getAdapterPhysicalFolderName(boolean isMVS) 
	{
		if(isMVS)
		{
			return "RRD";
		}
		else
		{
			return "RRD";
		}
	}
	
	public IPromptModel createStagingPromptModel() 
	throws IOException, ParserConfigurationException, SAXException, 
	FileNotFoundException, ServerConnectionException, ServiceException, MdException {
		
		return new RRDStagingPromptModel(this);
	}	

	/**
	 * A new code generator is created on each call and kept in _codegen; it fills the given
	 * segment in place, and that same object is returned.
	 */
	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) 
	throws CodegenException, MdException, RemoteException, 
	BadServerDefinitionException, BadLibraryDefinitionException, ServerException 
	{
		this._codegen = new RRDTransformationCG(this);

		this._codegen.getGeneratedCode(codeSegment);
		
		return codeSegment;
	}
	
	/**
	 * The superclass loads its options first; then each RRD option is read with a null default.
	 */
	public void loadFromOMR(OMRAdapter omr)
	throws MdException, RemoteException 
	{
		super.loadFromOMR(omr);
		
		if (optionNames.contains(RSH_HOST_COMMAND_OPTION))
		{
			String rshHostCommand = loadStringOptionFromOMR(omr, "STAGING",
					RSH_HOST_COMMAND_OPTION, null);
			
			// A missing option leaves the current value, as set by initialize or earlier,
			// untouched; the null check also keeps the setters that reject null from throwing.
			if(rshHostCommand != null)
			{
				setRSHHostCommand(rshHostCommand);
			}
		}
		if (optionNames.contains(RRD_TOOL_COMMAND_OPTION))
		{
			String rrdToolCommand = loadStringOptionFromOMR(omr, "STAGING",
					RRD_TOOL_COMMAND_OPTION, null);
			
			if(rrdToolCommand != null)
			{
				setRRDToolCommand(rrdToolCommand);
			}
		}
		if (optionNames.contains(RRD_TOOL_START_OPTION))
		{
			String rrdToolStart = loadStringOptionFromOMR(omr, "STAGING",
					RRD_TOOL_START_OPTION, null);
			
			if(rrdToolStart != null)
			{
				setRRDToolStart(rrdToolStart);
			}
		}
		if (optionNames.contains(RRD_TOOL_END_OPTION))
		{
			String rrdToolEnd = loadStringOptionFromOMR(omr, "STAGING",
					RRD_TOOL_END_OPTION, null);
			
			if(rrdToolEnd != null)
			{
				setRRDToolEnd(rrdToolEnd);
			}
		}
		if (optionNames.contains(RRD_TOOL_CF_OPTION))
		{
			String rrdToolCF = loadStringOptionFromOMR(omr, "STAGING",
					RRD_TOOL_CF_OPTION, null);
			
			if(rrdToolCF != null)
			{
				setRRDToolCF(rrdToolCF);
			}
		}
		if (optionNames.contains(RRD_CLASS_VARS_OPTION))
		{
			String rrdClassVars = loadStringOptionFromOMR(omr, "STAGING",
					RRD_CLASS_VARS_OPTION, null);
			
			if(rrdClassVars != null)
			{
				setRRDClassVars(rrdClassVars);
			}
		}
		if (optionNames.contains(RRD_NORMALIZE_DATETIME_OPTION))
		{
			String rrdNormalizeDatetime = loadStringOptionFromOMR(omr, "STAGING",
					RRD_NORMALIZE_DATETIME_OPTION, null);
			
			if(rrdNormalizeDatetime != null)
			{
				setRRDNormalizeDatetime(rrdNormalizeDatetime);
			}
		}
	}

	/**
	 * Returns before the superclass save when nothing changed. Only the command and the end time
	 * are skipped when null; start, CF, class vars and normalize are passed on without a null
	 * check.
	 */
	public void saveToOMR(OMRAdapter omr) 
	throws MdException, RemoteException
	{
		if (!isChanged())
		{
			return;
		}
		
		super.saveToOMR(omr);
		
		if ((optionNames.contains(RSH_HOST_COMMAND_OPTION)) 
				&& (m_sRSHHostCommand != null))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RSH_HOST_COMMAND_OPTION,
					m_sRSHHostCommand);
		}
		if ((optionNames.contains(RRD_TOOL_COMMAND_OPTION)) 
				&& (m_sRRDToolCommand != null))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RRD_TOOL_COMMAND_OPTION,
					m_sRRDToolCommand);
		}
		if (optionNames.contains(RRD_TOOL_START_OPTION))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RRD_TOOL_START_OPTION,
					m_sRRDToolStart);
		}
		if ((optionNames.contains(RRD_TOOL_END_OPTION)) 
				&& (m_sRRDToolEnd != null))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RRD_TOOL_END_OPTION,
					m_sRRDToolEnd);
		}
		if (optionNames.contains(RRD_TOOL_CF_OPTION))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RRD_TOOL_CF_OPTION,
					m_sRRDToolCF);
		}
		if (optionNames.contains(RRD_CLASS_VARS_OPTION))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RRD_CLASS_VARS_OPTION,
					m_sRRDClassVars);
		}
		if (optionNames.contains(RRD_NORMALIZE_DATETIME_OPTION))
		{
			saveStringOptionToOMR(omr,
					"STAGING",
					RRD_NORMALIZE_DATETIME_OPTION,
					m_sRRDNormalize);
		}
	}

	/**
	 * The superclass check runs first. Then a command that is null or only whitespace makes the
	 * model incomplete; for example "  " trims to length 0 and gives false.
	 */
	public boolean isComplete()
	{
		boolean isSuperComplete = super.isComplete();
		
		if (!isSuperComplete)
		{
			return isSuperComplete;
		}

		if ((optionNames.contains(RRD_TOOL_COMMAND_OPTION)) 
				&& (m_sRRDToolCommand == null || m_sRRDToolCommand.trim().length() <= 0))
		{
			return false;
		}
				
		return true;
	}

	/**
	 * Adds the rrdtool-command reason to the superclass list when the command is null or empty per
	 * ModelsUtils.
	 */
	public List getReasonsIncomplete()
	{
		List lReasons = super.getReasonsIncomplete();
		
		if ((optionNames.contains(RRD_TOOL_COMMAND_OPTION)) 
				&& (ModelsUtils.isNullOrEmpty(m_sRRDToolCommand)))
		{
			lReasons.add(bundle.getString("RRDTransformationModel.ReasonIncomplete.RRDToolCommand.txt"));
		}
		
		return lReasons;
	}
	
	/**
	 * Uses the same rule and message as getReasonsIncomplete, appended to the superclass wizard
	 * checks.
	 */
	public List validateDataForWizard()
	{
		List lReasons = super.validateDataForWizard();
		
		if ((optionNames.contains(RRD_TOOL_COMMAND_OPTION)) 
				&& (ModelsUtils.isNullOrEmpty(m_sRRDToolCommand)))
		{
			lReasons.add(bundle.getString("RRDTransformationModel.ReasonIncomplete.RRDToolCommand.txt"));
		}
		
		return lReasons;
	}
	
	/**
	 * Returns without effect when the new value equals a non-null current value. Null is rejected
	 * with IllegalArgumentException, so a value once set cannot be cleared through this method.
	 */
	public void setRSHHostCommand(String rshHostCommand)
	{
		if (m_sRSHHostCommand != null &&
		    m_sRSHHostCommand.equals(rshHostCommand))
			return;
		if (rshHostCommand == null)
		{
			throw new IllegalArgumentException("rshHostCommand must not be null");
		}
		
		// The undo edit carries both the old and the new value. The field is assigned before the
		// event fires, so listeners read the new value.
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RSH_HOST_COMMAND_OPTION, 
                                                                  m_sRSHHostCommand, 
                                                                  rshHostCommand));
		}
		m_sRSHHostCommand = rshHostCommand;
		fireModelChangedEvent(RRDTransformationModel.RSH_HOST_COMMAND_OPTION_CHANGED,
				              null);
	}

	public String getRSHHostCommand()
	{
		return m_sRSHHostCommand;
	}
	
	public void setRRDToolCommand(String rrdToolCommand)
	{
		if (m_sRRDToolCommand != null &&
		    m_sRRDToolCommand.equals(rrdToolCommand))
			return;
		if (rrdToolCommand == null)
		{
			throw new IllegalArgumentException("rrdToolCommand must not be null");
		}
		
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RRD_TOOL_COMMAND_OPTION, 
                                                                  m_sRRDToolCommand, 
                                                                  rrdToolCommand));
		}
		m_sRRDToolCommand = rrdToolCommand;
		fireModelChangedEvent(RRDTransformationModel.RRD_TOOL_COMMAND_OPTION_CHANGED,
				              null);
	}

	public String getRRDToolCommand()
	{
		return m_sRRDToolCommand;
	}
	
	/**
	 * Unlike the host and command setters, this one accepts null; saveToOMR then passes the null
	 * start value on.
	 */
	public void setRRDToolStart(String RRDToolStart)
	{
		if (m_sRRDToolStart != null &&
		    m_sRRDToolStart.equals(RRDToolStart))
			return;
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RRD_TOOL_START_OPTION, 
                    											  m_sRRDToolStart, 
                    											  RRDToolStart));
		}
		m_sRRDToolStart = RRDToolStart;
		fireModelChangedEvent(RRDTransformationModel.RRD_TOOL_START_OPTION_CHANGED,
				              null);
	}

	public String getRRDToolStart()
	{
		return m_sRRDToolStart;
	}
	
	/**
	 * Null is rejected, so once an end time is set it can only be replaced, not removed.
	 */
	public void setRRDToolEnd(String RRDToolEnd)
	{
		if (m_sRRDToolEnd != null && m_sRRDToolEnd.equals(RRDToolEnd))
			return;
		if (RRDToolEnd == null)
		{
			throw new IllegalArgumentException("RRDToolEnd must not be null");
		}
		
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RRD_TOOL_END_OPTION, 
                                                                  m_sRRDToolEnd, 
                                                                  RRDToolEnd));
		}
		m_sRRDToolEnd = RRDToolEnd;
		fireModelChangedEvent(RRDTransformationModel.RRD_TOOL_END_OPTION_CHANGED,
				              null);
	}

	public String getRRDToolEnd()
	{
		return m_sRRDToolEnd;
	}
	
	/**
	 * Accepts null. getMakeTablesCode and the error message path treat a null CF as "".
	 */
	public void setRRDToolCF(String RRDToolCF)
	{
		if (m_sRRDToolCF != null && m_sRRDToolCF.equals(RRDToolCF))
			return;
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RRD_TOOL_CF_OPTION, 
                                                                  m_sRRDToolCF, 
                                                                  RRDToolCF));
		}
		m_sRRDToolCF = RRDToolCF;
		fireModelChangedEvent(RRDTransformationModel.RRD_TOOL_CF_OPTION_CHANGED,
				              null);
	}

	public String getRRDToolCF()
	{
		return m_sRRDToolCF;
	}
	/**
	 * Accepts null with no substitution, and saveToOMR passes it on as it is.
	 */
	public void setRRDClassVars(String RRDClassVars)
	{
		if (m_sRRDClassVars != null && m_sRRDClassVars.equals(RRDClassVars))
			return;
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RRD_CLASS_VARS_OPTION, 
                                                                  m_sRRDClassVars, 
                                                                  RRDClassVars));
		}
		m_sRRDClassVars = RRDClassVars;
		fireModelChangedEvent(RRDTransformationModel.RRD_CLASS_VARS_OPTION_CHANGED,
				              null);
	}
	public String getRRDClassVars()
	{
		return m_sRRDClassVars;
	}

	/**
	 * Null is replaced by "Yes" only after the equality check. Passing null while the value is
	 * already "Yes" therefore still records a "Yes" to "Yes" edit and fires an event.
	 */
	public void setRRDNormalizeDatetime(String RRDNormalize)
	{
		if (m_sRRDNormalize != null && m_sRRDNormalize.equals(RRDNormalize))
			return;
		if(RRDNormalize == null)
		{
			RRDNormalize = "Yes";	
		}
		if (isUndoSupported())
		{
			undoableEditHappened(new RRDStagingUndoableEdit(this, RRD_NORMALIZE_DATETIME_OPTION, 
                                                                  m_sRRDNormalize, 
                                                                  RRDNormalize));
		}
		m_sRRDNormalize = RRDNormalize;
		fireModelChangedEvent(RRDTransformationModel.RRD_NORMALIZE_DATETIME_OPTION_CHANGED,
				              null);
	}

	public String getRRDNormalizeDatetime()
	{
		return m_sRRDNormalize;
	}

	
	/**
	 * Builds the table-making SAS code and then publishes templates. The flags choose the stage
	 * template, the aggregation and infomap templates, and the periods passed to the aggregation
	 * code. Any failure ends in a StagingTransformationException.
	 */
	public void generateUserDefinedTemplates(WsAppServer wsAppServer, OMRAdapter omr, IFolder folder, 
			boolean batch,
			boolean stage,
			boolean aggregation,
			boolean day,
			boolean week,
			boolean month,
			boolean shift,
			boolean keymetrics)
		throws StagingTransformationException
	{
		boolean success = true;
		
		// Clears the stored template IDs first, so the IDs held afterwards come only from this
		// run.
		clearUserDefinedTemplatesIDs();
		
		StringBuffer codeToSubmit = null;
		try
		{
			// Throws before any server work when the raw data directory or the rrdtool command is
			// empty.
			codeToSubmit = getMakeTablesCode(stage, aggregation, day, week, month, shift, keymetrics);
		}
		catch (StagingTransformationException ste)
		{
			throw ste;
		}
		
		// Interactive path: opens the server if needed, opens a code session, submits the code and
		// reads back the return-code macro.
		if(!batch)
		{
			try
			{
				if (!wsAppServer.isOpen())
				{
					wsAppServer.open();
				}
				
				wsAppServer.openSASCodeSession();
				
				AppServerUtils.submitSASCode(wsAppServer, codeToSubmit.toString());
				
				String rc = AppServerUtils.getMacroValue(wsAppServer, AppServerUtils.RCMACNAME);
								
				// An empty return code means the submitted code never set it, so a generic failure
				// message is used.
				if (ModelsUtils.isNullOrEmpty(rc))
				{
					throw new StagingTransformationException(
							bundle.getString("RRDTransformationModel.UnableToMakeTableMetadata.txt"));					
				}
	
				// Any return code other than "0" is a failure; the message macro then chooses
				// which formatted message to show.
				if (!rc.equals("0"))
				{							
					String msg = AppServerUtils.getMacroValue(wsAppServer, AppServerUtils.MSGMACNAME);

					if (ModelsUtils.isNullOrEmpty(msg))
					{
						msg = bundle.getString("RRDTransformationModel.UnableToMakeTableMetadata.txt");
					}
					else
					{
						// The format arguments use the same values as the generated code; a null
						// host or CF becomes "" so formatting does not receive null.
						String rrdTool = CodegenUtils.getActualPath(getRRDToolCommand());
						String rshHost = getRSHHostCommand();
						if(rshHost == null)
						{
							rshHost = "";
						}
						String rawdata = CodegenUtils.getActualPath(getRawDataInputFileDirectory());
						String cf = getRRDToolCF();
						if(cf == null)
						{
							cf = "";
						}
						
						// The message macro value is spliced into the bundle key; for example
						// "noPerl" gives "RRDTransformationModel.Failed.noPerl.fmt". The first
						// format argument is "", followed by host, tool, raw data path and CF.
						msg = bundle.formatString("RRDTransformationModel.Failed."+msg+".fmt", "", rshHost, rrdTool, rawdata, cf) + "\n" +
						bundle.getString("RRDTransformationModel.UnableTofindlocation.txt")+"\n" +
						bundle.getString("RRDTransformationModel.UnableToMakeTableMetadata.txt");
					}

					throw new StagingTransformationException(msg);
				}
			}
			catch (WsAppServerCodeException e)
			{
				e.printStackTrace();
				success = false;
				String message = bundle.getString("RRDTransformationModel.FailedToOpenSAScodeSession.txt");				
				throw new StagingTransformationException(message);
			}
			catch (WsAppServerFailException e)
			{
				e.printStackTrace();
				success = false;
				String message = bundle.getString("RRDTransformationModel.FailedToExecuteSAScode.txt");				
				throw new StagingTransformationException(message);
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				success = false;
				String message = bundle.getString("RRDTransformationModel.FailedToExecuteSAScode.txt");
				throw new StagingTransformationException(message);
			}
		}
		else
		{
			// Keep the generated code instead of submitting it
			m_SASCode = new StringBuffer();
			m_SASCode.append(codeToSubmit);
		}
				
		// The stage template is published before the aggregation templates; a null or empty
		// template ID throws at once.
		if (stage && success)
		{
			success = publishStageXML(wsAppServer, folder);
			if(!success)
			{
				String message = bundle.getString("RRDTransformationModel.FailedToGenerateUFTstage.txt");
				throw new StagingTransformationException(message);
			}
		}

		// Infomaps are published only after every aggregation table published; an empty ID from
		// either step throws.
		if (aggregation && success)
		{
			try
			{
				success = publishAggregationXML(wsAppServer, folder);
				if(!success)
				{
					String message = bundle.getString("RRDTransformationModel.FailedToGenerateUFTagg.txt");					
					throw new StagingTransformationException(message);
				}
				
				success = publishInfomapXML(wsAppServer, folder);
				if(!success)
				{
					String message = bundle.getString("RRDTransformationModel.FailedToGenerateInfoMapXML.txt");
					throw new StagingTransformationException(message);
				}
			}
			catch (WsAppServerFailException e)
			{
				e.printStackTrace();
				success = false;
				throw new StagingTransformationException(e.getMessage());
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				success = false;
				throw new StagingTransformationException(e.getMessage());
			}
		}
		
	}

	/**
	 * Builds the SAS code that writes the script reading the info of the RRD databases
	 * and fetching their data for each consolidation function.
	 */
	public StringBuffer getRRDScript()
	{
		return getRRDScript(null);
	}
	
	/**
	 * Returns SAS macro code that writes Perl lines. The INFO branch runs "rrdtool info" on each
	 * file. The FETCH branch runs "rrdtool fetch" once per consolidation function, and afterwards
	 * the script lists the .rrd files under the path.
	 */
	public StringBuffer getRRDScript(List cf) 
	{
	    String rshHost = getRSHHostCommand();
	    if(rshHost == null)
	    {
	    	rshHost = "";
	    }
	    // The host prefix is placed inside a double-quoted Perl string, so these characters get a
	    // backslash; for example "ssh user@host" becomes "ssh user\@host".
	    rshHost = rshHost.trim();
	    rshHost = rshHost.replace("@", "\\@");
	    rshHost = rshHost.replace("-", "\\-");
	    rshHost = rshHost.replace("_", "\\_");
		StringBuffer code = new StringBuffer();

		code.append(CR.getString("RRDTransformation.GetRawDataScript1"))
			.append("      %if (&type eq INFO) %then \n")
			.append("      %do;\n")
			.append("         line = 'my($cmd) = \"" + rshHost + " \\\"' !! strip(cmd) !! '\\\" info \\\"$file\\\" |\";';")
			.append(CR.getString("RRDTransformation.GetRawDataScript2"))
			.append("      %end;\n")
			.append("      %else %if (&type eq FETCH) %then\n")
			.append("      %do;\n");
		
		// With a CF list, each value gets its own fetch command followed by a print of
		// "CF=<value>". For example ["AVERAGE","MAX"] produces two fetch blocks.
		if(cf != null && cf.size() != 0)
		{
			for(int i =0;i<cf.size();i++)
			{
				String cfValue = (String) cf.get(i);
				code.append("         line = 'my($cmd) = \"" + rshHost + " \\\"' !! strip(cmd) !! '\\\" fetch \\\"$file\\\" ' !! \""+ cfValue + " &rrdToolStart &rrdToolEnd \" !! '|\";';")
				.append(CR.getString("RRDTransformation.GetRawDataScript2"))
				.append("         put '         print \"CF=" + cfValue + " \\n\";';\n");
			}
		}
		else
		{

			// Without a list, a single fetch uses the &cf macro and prints "CF= " with no value.
			code.append("         line = 'my($cmd) = \"" + rshHost + " \\\"' !! strip(cmd) !! '\\\" fetch \\\"$file\\\" ' !! \"&cf &rrdToolStart &rrdToolEnd \" !! '|\";';")
			.append(CR.getString("RRDTransformation.GetRawDataScript2"))
			.append("         put '         print \"CF= \\n\";';\n");

		}
		
		code.append("      %end;\n")
			.append(CR.getString("RRDTransformation.GetRawDataScript3"));

		// Tested after trimming and escaping, which leave a leading "ssh" unchanged; the find then
		// runs on the remote host through the same prefix.
		if(rshHost.startsWith("ssh"))
		{
			code.append("      line = 'my($findCmd) = \"" + rshHost + " find $path -name *.rrd |\";';")
			.append(CR.getString("RRDTransformation.GetRawDataScript4_ssh"));		
		}
		else
		{
			code.append(CR.getString("RRDTransformation.GetRawDataScript4"));		
		}
		code.append(CR.getString("RRDTransformation.GetRawDataScript5"));
		
		
		return code;
	}
	
	/**
	 * Validates the paths, declares the SAS macro variables and return-code macros, adds the RRD
	 * info reading macro, and appends the aggregation code only when aggregation is requested.
	 */
	private StringBuffer getMakeTablesCode(boolean stage,
										   boolean aggregation,
										   boolean day, 
										   boolean week,
										   boolean month,
										   boolean shift,
										   boolean keymetrics)
		throws StagingTransformationException
	{
		StringBuffer code = new StringBuffer();
				
		String rrdTool = CodegenUtils.getActualPath(getRRDToolCommand());
		
		String rawdata = CodegenUtils.getActualPath(getRawDataInputFileDirectory());
				
		String cf = getRRDToolCF();
		if(cf == null)
		{
			cf = "";
		}
		
		// The raw data directory is checked before the rrdtool command, so when both are missing
		// only the raw data message is reported.
		if (ModelsUtils.isNullOrEmpty(rawdata))
		{
			String message = bundle.getString("RRDTransformationModel.ReasonIncomplete.RawDataInputFileDirectory.txt");
			throw new StagingTransformationException(message);
		}
		
		if (ModelsUtils.isNullOrEmpty(rrdTool))
		{

			String message = bundle.getString("RRDTransformationModel.ReasonIncomplete.RRDToolCommand.txt");
			throw new StagingTransformationException(message);
		}
		
		// action_rc and action_msg start at 0 before any generated step runs. Each path value is
		// escaped by getEscapedMacroValue and wrapped in %str.
		code.append("%global action_rc;\n")
			.append("%global action_msg;\n")
			.append("%let action_rc=0;\n")
		 	.append("%let action_msg=0;\n\n")
			.append("%macro rcSetDS(error);\n")
			.append("%mend;\n")
		 	.append("%macro rcSet(error);\n")
		 	.append("%mend;\n")
			.append("%let rmopsys=;\n")
			.append("%let rmloggerlevel=1;\n")
			.append("%let trans_rc=0;\n")
			.append("%let job_rc=0;\n")
			.append("%let rrdtool = %str(" + getEscapedMacroValue(rrdTool).trim() + ");\n")
			.append("%let rawdata = %str(" + getEscapedMacroValue(rawdata).trim() + ");\n")
			.append("%let cf = %str(" + getEscapedMacroValue(cf).trim() + ");\n\n");
		
		for (int i=0; i<ERRORS.length; i++)
		{
			code.append("%let " + ERRORS[i] + " = " + ERRORS[i] + ";\n");
		}
		
		
	    String rshHost = getRSHHostCommand();
	    if (rshHost == null)
	    {
	    	rshHost = "";
	    }
	    // This copy of the host prefix is only trimmed, without the Perl escaping done in
	    // getRRDScript, because it becomes the value of a SAS macro variable.
	    rshHost = rshHost.trim();
	    // rm_readRRDInfo is defined and invoked at once. It embeds getRRDScript with no CF list,
	    // so fetching uses the &cf macro set above.
	    code.append("\n%macro rm_readRRDInfo;\n")
	    	.append("%let rshHost = %str(" + rshHost + ");\n\n")
	    	.append(CR.getString("RRDTransformation.verifyParms"))
			.append(getRRDScript())
			.append("   %rm_makePerlScript(INFO);\n")
			.append(CR.getString("RRDTransformation.readRRDInfo"))
			.append(CR.getString("RRDTransformation.makeColumnsTableForXML"))
			.append("%mend rm_readRRDInfo;\n")
			.append("%rm_readRRDInfo;\n\n");

		// Adds the aggregation table and infomap code for the chosen periods, keyed by this
		// adapter.
		if (aggregation)
		{			
			code.append(PublishAdapterAggregationTable.getAggTablesAndInfomapCode(day, week, month, shift, keymetrics,
					getAdapterKey()));			
		}
		
		return code;
	}	
	
	/**
	 * Returns false when the publisher gives a null or empty template ID; otherwise it records the
	 * ID as a staged template.
	 */
	private boolean publishStageXML(WsAppServer appServer, IFolder folder) 
	{
		PublishAdapterStageTable stageTableXML = 
			new PublishAdapterStageTable(m_publishLogRRDStageTable, getAdapterKey(), appServer, STAGE_COLUMNS_TABLE, STAGE_TABLE_NAME, STAGE_TABLE_LABEL);
		
		String userDefinedTemplateID = 
			stageTableXML.doPublish(STAGE_TABLE_NAME, STAGE_TABLE_LABEL, folder);

		if(ModelsUtils.isNullOrEmpty(userDefinedTemplateID))
		{
			return false;
		}
		else 
		{
			addStagedUserDefinedTemplatesIDs(userDefinedTemplateID);
			return true;
		}
	}
	
	/**
	 * Publishes one aggregation template per row of AGG_TABLES_TABLE and stops at the first empty
	 * ID. IDs from earlier rows stay recorded even when it returns false.
	 */
	private boolean publishAggregationXML(WsAppServer appServer, IFolder folder) 
        throws	WsAppServerFailException, SQLException
	{
		StringBuffer sqlStatement = new StringBuffer();

		sqlStatement.append("select * from ").append(AGG_TABLES_TABLE);
		
		ResultSet rs = appServer.submitSQLStatement(sqlStatement.toString());

		boolean publish = true;
		boolean isValidRow = rs.next();
		while(isValidRow)
		{
			// A SQL NULL in any of these columns makes getString return null, and trim then throws
			// NullPointerException.
			String tableName = rs.getString(TABLENAME_COLUMN).trim();
			String cutOffTimeColumn = rs.getString(CUTOFFTIMECOLUMN_COLUMN).trim();
			String cutOffTime = rs.getString(CUTOFFTIME_COLUMN).trim();
			String agingColumn = rs.getString(AGINGCOLUMN_COLUMN).trim();
			String agingColumnType = rs.getString(AGINGCOLUMNTYPE_COLUMN).trim();
			String ageLimitDays = rs.getString(AGELIMITDAYS_COLUMN).trim();
			String MVSDatasetQualifier = rs.getString(MVSDATASETQUALIFIER_COLUMN).trim();
			String aswConfigLevel = "1";
			
			
			// Each row's table is read from "WORK." plus its name, uses the name as template name
			// and label, and refers to the RRD stage table as its source.
			PublishAdapterAggregationTable aggTableXML = 
				new PublishAdapterAggregationTable(m_publishLogRRDAggregationTable, appServer, "WORK." + tableName, tableName, tableName, 
						STAGE_TABLE_NAME,
						ageLimitDays, agingColumn,
						agingColumnType, cutOffTimeColumn, cutOffTime,
						MVSDatasetQualifier, aswConfigLevel);

			String userDefinedTemplateID = 
				aggTableXML.doPublish(tableName, tableName, folder);
			
			if(ModelsUtils.isNullOrEmpty(userDefinedTemplateID))
			{
				publish = false;
				break;
			}
			
			putAggregationUserDefinedTemplatesID(tableName, userDefinedTemplateID);
			
			isValidRow = rs.next();
		}
		
		return publish;
	}
	
	/**
	 * Makes a second pass over the same rows and publishes one infomap per table; it stops at the
	 * first empty ID.
	 */
	private boolean publishInfomapXML(WsAppServer appServer, IFolder folder) 
		throws WsAppServerFailException, SQLException
	{
		StringBuffer sqlStatement = new StringBuffer();

		sqlStatement.append("select * from ").append(AGG_TABLES_TABLE);
		
		ResultSet rs = appServer.submitSQLStatement(sqlStatement.toString());

		boolean publish = true;
		boolean isValidRow = rs.next();
		while(isValidRow)
		{
			String tableName = rs.getString(TABLENAME_COLUMN).trim();
			String aswConfigLevel = "1";
			
			// For a table named X, the source is WORK.rm_im_X and the template is named
			// "XInfoMap".
			PublishAdapterInfomap infomapXML = 
				new PublishAdapterInfomap(m_publishLogRRDInfomap, appServer, "WORK.rm_im_"+tableName, tableName, aswConfigLevel);

			String infoMapTemplateName = tableName + "InfoMap"; 
			
			String userDefinedTemplateID = 
				infomapXML.doPublish(infoMapTemplateName, tableName, folder);

			if(ModelsUtils.isNullOrEmpty(userDefinedTemplateID))
			{	
				publish = false;
				break;
			}

			putInfoMapUserDefinedTemplatesID(infoMapTemplateName, userDefinedTemplateID);
			
			isValidRow = rs.next();
		}
		
		return publish;
	}
	
	/**
	 * Values that already start with "%str(" are returned unchanged. Otherwise percent signs are
	 * doubled first, so the percent signs added later are not doubled again; for example a(b)'%
	 * becomes a%(b%)%'%%. A null input throws NullPointerException from startsWith.
	 */
	public String getEscapedMacroValue(String string)
    {
        if (!string.startsWith("%str("))
        {
            string = string.replaceAll("%", "%%")
            				.replaceAll("'", "%'")
                			.replaceAll("\"", "%\"")
                			.replaceAll("[(]", "%(")
            				.replaceAll("[)]", "%)");
        }

        return string;
    }
	
}
