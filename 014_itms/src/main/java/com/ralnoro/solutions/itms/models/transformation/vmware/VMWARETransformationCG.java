/*
 * Generates VMware staging code by appending text to an ICodeSegment. getPrivateCodeBody drives
 * each run: after the parent's body it emits extraction code for physical sources, prep and
 * topology-load text and duplicate-check setup. It then calls CheckPredecessors and
 * BuildStagedTables in that order, since the first fills the newtargets field the second walks.
 * For each ordered target, BuildStagedTables wraps a data statement in resource text keyed by the
 * table name; handleColumns completes that statement with a keep list and attributes. The
 * m_dupmode field, set from genDupCheckInit, is passed to every duplicate-check helper.
 */
package com.ralnoro.solutions.itms.models.transformation.vmware;

import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationCG;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
* Code generator for VMWARETransformationModel models.
*/
public class VMWARETransformationCG extends StagingTransformationCG
{
    /**
     * Obtained through the shared getInstance, so it is whichever instance was created first, by
     * any caller and with any role, not necessarily one built for this class.
     */
    private static CodegenResource CR = CodegenResource.getInstance (VMWARETransformationCG.class);

    public VMWARETransformationCG(AbstractStagingTransformationModel aModel)
    {
        super(aModel);
    }


	/**
	 * Holds the result of genDupCheckInit, which getPrivateCodeBody calls only when duplicate
	 * checking is on; it stays false otherwise and is handed to the duplicate-check helpers as
	 * given.
	 */
	private boolean m_dupmode = false;
	/**
	 * These three lists are replaced at the start of each handleColumns call, so they only
	 * describe the most recently handled target.
	 */
	private List m_ColumnNameList;
	private List m_ExternalNameList;
	private List m_KeepList;

    /**
     * Appends the keep option, an optional duplicate-check data set name, the end of the data
     * statement and one attribute statement per column for targets[i]; the caller has already
     * written "data libref.table". Columns are taken only when the target is a StagedTable, so any
     * other target yields an empty "(keep = )".
     */
    private ICodeSegment handleColumns (ICodeSegment code, ITable[] targets, int i, boolean dupmode)
    {
		m_KeepList  = new ArrayList();
		m_ColumnNameList = new ArrayList();
		m_ExternalNameList = new ArrayList();
	    if ((targets [i] instanceof StagedTable)) {
	    	IColumn[] column = targets [i].getColumns ();
	    	for (int j = 0; j < column.length; j++) {
	    		String columnName =  column [j].getColumnName (targets[i].isQuoted ());
		    	// DataColumns with a non-empty external name are also recorded as column and
		    	// external-name pairs at matching indexes; every column, of either kind, goes into
		    	// the keep list.
		    	if (column [j] instanceof DataColumn)
		    	{
					String externalName =  CodegenUtils.getColumnExternalName(column [j], false);
			    	if (externalName != null && externalName.length () > 0)
			    	{
				    	m_ColumnNameList.add(columnName);
				    	m_ExternalNameList.add(externalName);
			    	}
					m_KeepList.add(columnName);
		    	}
		    	else
		    	{
					m_KeepList.add(columnName);
		    	}
	    	}
	    }

		// Each kept name is followed by a space, so columns A and B give "(keep = A B )".
		code.addSourceCode ("(keep = ");
	    for (int j = 0; j < m_KeepList.size(); j++) {
			String keepColumn = (String)m_KeepList.get(j);
			code.addSourceCode (keepColumn + " ");
	    }

		code.addSourceCode (")");

		// Fallback code for a target whose name matches none of the known tables below.
		String dupcheckingSourceValue = "VMW";

	    if ((targets [i] instanceof StagedTable))
	    {
			// Trimmed and upper-cased before matching, so " hostdisk" selects VHD.
			String tableName = targets [i].getTableName ();
			tableName = tableName.trim ();
			tableName = tableName.toUpperCase ();
			if (tableName.equals("HOSTSYSTEM"))
				dupcheckingSourceValue = "VHS";
			else if (tableName.equals("GUESTSYSTEM"))
				dupcheckingSourceValue = "VGS";
			else if (tableName.equals("HOSTDISK"))
				dupcheckingSourceValue = "VHD";
			else if (tableName.equals("GUESTDISK"))
				dupcheckingSourceValue = "VGD";
			else if (tableName.equals("HOSTNETWORK"))
				dupcheckingSourceValue = "VHN";
			else if (tableName.equals("GUESTNETWORK"))
				dupcheckingSourceValue = "VGN";
			else if (tableName.equals("HOSTSTORAGE"))
				dupcheckingSourceValue = "VHG";
			else if (tableName.equals("GUESTSTORAGE"))
				dupcheckingSourceValue = "VGG";
			else if (tableName.equals("HOSTCMDB"))
				dupcheckingSourceValue = "VHC";
			else if (tableName.equals("GUESTCMDB"))
				dupcheckingSourceValue = "VGC";
			else if (tableName.equals("TASKS"))
				dupcheckingSourceValue = "VTA";
			else if (tableName.equals("EVENTS"))
				dupcheckingSourceValue = "VEV";

            // TASKS and EVENTS are not dupchecked
			if (dupmode && !tableName.equals("TASKS") && !tableName.equals("EVENTS"))
			{
				// Emission is gated by the dupmode parameter, but the flag passed on is the
				// m_dupmode field set by genDupCheckInit.
				genDupCheckDSN (code, dupcheckingSourceValue , m_dupmode);
			}
	    }

		// Closes the data statement opened by the caller, keep option included, and indents what
		// follows.
		code.addSourceCode ("     ;\n\n").indent ();

	    if ((targets [i] instanceof StagedTable))
	    {
			code.addCommentLine ("Column Attributes for: " + targets [i].getTableName ());

			// add each column
			IColumn[] column = targets [i].getColumns ();

			for (int j = 0; j < column.length; j++)
			{
		           // One attribute statement per column, in column order, with all four option
		           // flags set to true.
		           code.addSourceCode (column [j].getAttribStatement (targets[i].isQuoted (), true, true, true, true));
			}
		}

		return code;
    }

	/**
     * Generates the code that builds each of the ordered target tables.
     *
     * @param code - the <code>ICodeSegment</code> to be updated.
     * @param dupmode - whether duplicate checking code is generated.
     * @return the updated <code>ICodeSegment</code>.
     */
    private ICodeSegment BuildStagedTables (ICodeSegment code, boolean dupmode)	throws CodegenException
    {
	    // Walks newtargets, so CheckPredecessors must have filled it first; given non-null input
	    // it holds each target exactly once, with named predecessors moved forward.
	    for (int i = 0; i < newtargets.length; i++)
	    {
            // Physical tables supply their own libref for the current server; if that lookup
            // throws, the trace is printed and WORK is kept.
            String libref = "WORK";
            if(newtargets[i] instanceof BasePhysicalTable){
              try {
                    libref = ((BasePhysicalTable)newtargets[i]).getLibref(code.getCurrentServer());
              } catch(BadLibraryDefinitionException ex){
                    ex.printStackTrace();
              }
            }
            // Read on every pass, so the model must have a raw data input library even for targets
            // that never use it.
            String rawdataLibref = ((AbstractStagingTransformationModel)getModel()).getRawDataInputLibrary().getLibref();

            String tableName = newtargets[i].getTableName ();
			tableName = tableName.trim ();
			tableName = tableName.toUpperCase ();

			// Only TASKS and EVENTS set raw-input macro variables before their templates. The
			// source is chosen in order: a RawDataInputFileDirectory option with type
			// FileDirectory gives FILEDIR or FILE, else a RawDataInputLibrary option gives LIBRARY
			// with its libref and access path, else an ExternalFileName option with type FTP gives
			// the FTP settings; if none apply, nothing is set.
			if (tableName.equals("TASKS") || tableName.equals("EVENTS"))
			{
				String rawType = m_stagingModel.getRawDataInputType ();
				if (m_stagingModel.hasOption("RawDataInputFileDirectory") && rawType.equals("FileDirectory"))
				{
					String rawDataInputFileDirectory = m_stagingModel.getRawDataInputFileDirectory();
					boolean isDirectory = CodegenUtils.isDirectory(rawDataInputFileDirectory);
					if (isDirectory)
					{
						CodegenUtils.genLet (code, "RawType", "FILEDIR");
					}
					else
					{
						CodegenUtils.genLet (code, "RawType", "FILE");
					}

					// Macro-quote the path, leaving a "/*" wildcard outside the quoting
					String actualPath = CodegenUtils.getActualPath(rawDataInputFileDirectory);
					actualPath = "%str("+code.getEscapedMacroValue(actualPath)+")";
					actualPath = actualPath.replaceAll ( "[/][*]", "/)%str(*)%str(" );
					code = CodegenUtils.genLet(code, "RawData", actualPath);
				}
				else
				{
					if (m_stagingModel.hasOption("RawDataInputLibrary"))
					{
						CodegenUtils.genLet (code, "RawType", "LIBRARY");
						BaseLibrary rawLib = m_stagingModel.getRawDataInputLibrary ();
						if (rawLib != null)
						{
							String rawLibref = rawLib.getLibref ();
							code = CodegenUtils.genLet(code, "RAWDATA", rawLibref);
							try {
								// Any exception from writing the access path is printed and
								// swallowed, so generation goes on with RAWDATA already set.
								rawLib.genAccessPath (code);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					else
					{
						if (m_stagingModel.hasOption("ExternalFileName") && rawType.equals("FTP"))
						{
							CodegenUtils.genLet (code, "RawType", "FTP");
							CodegenUtils.genLet (code, "FTPHOST", m_stagingModel.getHostName ());
							CodegenUtils.genLet (code, "FTPPORT", Integer.toString (m_stagingModel.getPort()) );
							CodegenUtils.genLet (code, "FTPUSER", m_stagingModel.getUserID ());
							CodegenUtils.genLet (code, "FTPPWD", m_stagingModel.getPassword ());
							CodegenUtils.genStrLet (code, "FTPFILE", m_stagingModel.getExternalFileName());
							// Booleans are written as YES or NO.
							CodegenUtils.genLet (code, "FTPTAPE", m_stagingModel.getOnTape () ? "YES" : "NO");
							CodegenUtils.genLet (code, "FTPRCMD", m_stagingModel.getRCMD ());
							CodegenUtils.genLet (code, "FTPDEBUG", m_stagingModel.getDebug () ? "YES" : "NO");
						}
					}
				}
			}

			// Keys are built from the normalized name, so a HOSTDISK target needs
			// BuildHOSTDISKPrep, BuildHOSTDISKSetStatement and BuildHOSTDISK entries under the
			// VMWARETransformationCG prefix.
			String buildTablePart1 = "VMWARETransformationCG.Build" + tableName + "Prep";
			String buildTablePart2 = "VMWARETransformationCG.Build" + tableName + "SetStatement";
			String buildTablePart3 = "VMWARETransformationCG.Build" + tableName;

			code.addSourceCode (CR.formatString(buildTablePart1, libref, rawdataLibref) );

            code.addSourceCode ("data " + libref + "." + newtargets[i].getTableName ());

			// Continues the data statement just written; handleColumns returns the same segment
			// object, so its result can be ignored.
			handleColumns (code, newtargets, i, dupmode);

            code.addSourceCode (CR.formatString(buildTablePart2, libref, rawdataLibref) );

            if( (newtargets[i] instanceof StagedTable))
            {
              IColumn[] column = newtargets[i].getColumns();
              for( int j=0; j < column.length; j++)
              {
                   String ExternalName = CodegenUtils.getColumnExternalName(column[j], false);
                   // One assignment per column with a non-null external name; for example column A
                   // with external name B gives "A=B;".
                   if( ExternalName != null )
                      code.addSourceCode (column[j].getColumnName( newtargets[i].isQuoted() ) + "=" + ExternalName + ";\n");
              }
            }

			// Same exclusion as in handleColumns: TASKS and EVENTS get no duplicate-check
			// variables or macro call.
			if (dupmode && !tableName.equals("TASKS") && !tableName.equals("EVENTS"))
			{
				genDupCheckInitVars (code, m_dupmode);
				genDupCheckMacroCall (code, m_dupmode);
			}

			code.addSourceCode (CR.formatString( buildTablePart3, libref ));

			genFutureRMFUTURE (code, libref + "." + tableName, "COMPRESS=NO", "");
	    }
    	return code;
    }

	/**
	 * Generates the code that builds a predecessor table that is not itself a target.
	 *
	 * @param code - the <code>ICodeSegment</code> to be updated.
	 * @return the updated <code>ICodeSegment</code>.
	 */
	private ICodeSegment BuildPredecessorTables (ICodeSegment code, String libref, String tableName)
		throws CodegenException
	{
		// Uses the same three resource keys as BuildStagedTables, but the data statement is closed
		// at once, so there is no keep list, attributes, assignments or duplicate check.
		// CheckPredecessors always passes WORK and an upper-cased name.
		String rawdataLibref = ((AbstractStagingTransformationModel)getModel()).getRawDataInputLibrary().getLibref();
		String buildTablePart1 = "VMWARETransformationCG.Build" + tableName + "Prep";
		String buildTablePart2 = "VMWARETransformationCG.Build" + tableName + "SetStatement";
		String buildTablePart3 = "VMWARETransformationCG.Build" + tableName;

		code.addSourceCode (CR.formatString(buildTablePart1, libref, rawdataLibref));

		code.addSourceCode ("data " + libref + "." + tableName + ";");

		code.addSourceCode (CR.formatString(buildTablePart2, libref, rawdataLibref));

		code.addSourceCode (CR.formatString(buildTablePart3, libref));

		return code;
	}

	/**
	 * Targets in build order, the same length as the array given to CheckPredecessors, which
	 * replaces it on each call; BuildStagedTables reads it.
	 */
	public ITable[] newtargets;
	/**
	 * Orders targets so a target named as a predecessor comes before the target naming it. Each
	 * non-null target must be a StagedTable, since it is cast to read its whitespace-separated
	 * predecessor list. Example: targets [HOSTDISK with predecessor HOSTSYSTEM, HOSTSYSTEM] yield
	 * newtargets [HOSTSYSTEM, HOSTDISK]. The passed array has moved entries set to null.
	 */
	private ICodeSegment CheckPredecessors (ICodeSegment code, ITable[] targets)
		throws CodegenException
	{
		newtargets = new ITable[targets.length];
		// Index of the last filled slot; starting at -1 makes the first pre-increment write slot
		// 0.
		int counter = -1;
		for (int i = 0; i < targets.length; i++)
		{
			if( targets[i] != null )
			{
			String predecessors = ((StagedTable)targets[i]).getPredecessorTables( );
			StringTokenizer predecessorTables = new StringTokenizer( predecessors );

			while ( predecessorTables.hasMoreTokens() )
			{
				String predecessorTableName = predecessorTables.nextToken();
				boolean inTargetList = false;
				boolean inNewTargetList = false;

				// Names are matched case-insensitively, here and in the target scan below.
				for (int k = 0; k < newtargets.length; k++)
				{
					if( newtargets[k] != null )
					{
						String targetTableName = newtargets[k].getTableName( );
						if( predecessorTableName.equalsIgnoreCase( targetTableName ) )
						{
							inNewTargetList = true;
						}
					}
				}

				for (int j = 0; j < targets.length; j++)
				{
					if( targets[j] != null )
					{
						// Ensure that there is nothing in the target list getting in before its predecessor
						String targetTableName = targets[j].getTableName( );
						if( predecessorTableName.equalsIgnoreCase( targetTableName ) )
						{
							inTargetList = true;
							if( !inNewTargetList )
							{
								counter++;
								newtargets[counter] = targets[j];
								// Nulling stops the final loop from adding it again; the outer
								// loop also skips it later, so the predecessor list of a moved
								// target is not read.
								targets[j] = null; // delete once inserted in new list
							}
						}
					}
				}
				// Nothing records that this table was built, so a non-target predecessor named by
				// two targets is emitted twice.
				if( !inTargetList && !inNewTargetList )
				{
					BuildPredecessorTables (code, "WORK", predecessorTableName.toUpperCase( ));
				}
			}
			}
		}
		// Targets never moved as predecessors follow the moved ones in their original relative
		// order.
		for (int j = 0; j < targets.length; j++)
		{
			if( targets[j] != null )
			{
				counter++;
				newtargets[counter] = targets[j];
			}
		}

		return code;
	}


	public ICodeSegment getGeneratedCode (ICodeSegment codeSegment)
        throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException
    {
    	// Delegates to the parent and returns the same segment it was given.
    	super.getGeneratedCode (codeSegment);

        return codeSegment;
    }

    public ICodeSegment getCodeBody (ICodeSegment codeSegment)
    {
    	// Delegates to the parent and returns the same segment it was given.
    	super.getCodeBody (codeSegment);

        return codeSegment;
    }

    public ICodeSegment getPrivateCodeBody(ICodeSegment code)
	    throws RemoteException,
		BadLibraryDefinitionException,
		BadServerDefinitionException,
		MdException,
		CodegenException
	{
		// The parent's private body comes first; all VMware text below is appended after it.
		super.getPrivateCodeBody(code);

        String rawdataLibref = ((AbstractStagingTransformationModel)getModel()).getRawDataInputLibrary().getLibref();

		ITable [] sources = getModel().getSourceTables();

		for (int i = 0; i < sources.length; i++)
		{
			String sourceTableName = sources[i].getTableName ();
			sourceTableName = sourceTableName.trim ();
			sourceTableName = sourceTableName.toUpperCase ();

			String sourceLibref = "WORK";
			// Only physical source tables produce code: the extraction text and a split step
			// reading that source's libref and normalized name, emitted once per such source.
			if( sources[i] instanceof BasePhysicalTable )
			{
				try
				{
					sourceLibref = ((BasePhysicalTable)sources[i]).getLibref(code.getCurrentServer());
				}
				catch(BadLibraryDefinitionException ex )
				{
					ex.printStackTrace();
				}

				code.addSourceCode (CR.formatString("VMWARETransformationCG.ExtractFromDatabase", rawdataLibref));
				code.addSourceCode (CR.formatString("VMWARETransformationCG.SplitDataAcquisitionTable", sourceLibref, sourceTableName));

			}
		}

		ITable[] targets = getModel().getTargetTables();

		// Both flags start true and every branch below only sets them true, so the prep and
		// topology-load text is emitted on every call.
		boolean doSystemTablesPrepWork = true;
		boolean createTopolLoad = true;
		boolean dupmode = false;

		for (int i = 0; i < targets.length; i++)
		{
			String tableName = targets[i].getTableName ();
			tableName = tableName.trim ();
			tableName = tableName.toUpperCase ();

			if ( tableName.equals("HOSTSYSTEM") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if ( tableName.equals("GUESTSYSTEM") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if ( tableName.equals("GUESTSTORAGE") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("HOSTNETWORK") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("HOSTDISK") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("GUESTNETWORK") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("GUESTDISK") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("GUESTNETWORK") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("GUESTDISK") )
			{
				doSystemTablesPrepWork = true;
				createTopolLoad = true;
			}
			else if( tableName.equals("GUESTCMDB") )
			{
				createTopolLoad = true;
			}
			else if( tableName.equals("HOSTCMDB") )
			{
				createTopolLoad = true;
			}

			// Because createTopolLoad is already true, dupmode becomes true as soon as there is
			// one target.
			if (tableName.equals("HOSTSTORAGE")) dupmode = true;
			else if (createTopolLoad) dupmode = true;
		}

		if (doSystemTablesPrepWork)
		{
			code.addSourceCode (
				CR.formatString("VMWARETransformationCG.GuestAndHostSystemPrep", rawdataLibref)
			);
		}

		if (createTopolLoad)
		{
            String libref = "WORK";
            // Reads targets[0], so at least one target is required here.
            if( targets[0] instanceof BasePhysicalTable )
            {
				try
				{
					libref = ((BasePhysicalTable) targets[0]).getLibref(code.getCurrentServer());
				}
				catch (BadLibraryDefinitionException ex)
				{
					ex.printStackTrace();
				}
			}
			code.addSourceCode (CR.formatString("VMWARETransformationCG.CreateTopolLoad", libref));
		}


	    if (dupmode)
	    {
	        // Must run before BuildStagedTables, which hands m_dupmode to the duplicate-check
	        // helpers.
	        m_dupmode = genDupCheckInit (code, "VMWARE");
			code.addSourceCode (CR.getString("VMWARETransformationCG.SetDupcheckingMacroVars") );
		}



		// Check if any of the table's predecessors are in the target list. If so, build them first.
		CheckPredecessors(code, targets);

		// Builds the tables in the order CheckPredecessors just stored in newtargets.
		BuildStagedTables (code, dupmode);

	    if (dupmode)
	    {
			// Runs once, after every table has been built.
			genDupCheckUpdate (code, m_dupmode);
	    }

		return code;
	}

}
