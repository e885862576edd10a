/*
 * Generates SAS macro code that purges (rewrites in place) or erases (deletes) the physical tables
 * of an IT data mart. The code also covers each table's status table and, for summary tables with
 * percentile columns, its class fk and percentile set tables, and separate code erases the mart's
 * library directories. Each generator returns a complete macro that defines itself and then calls
 * itself. The driver methods either submit that macro at once through a workspace app server
 * opened for the run, or in batch mode append it to m_SASCode for getSASCode. After each direct
 * submission the driver reads the numbered note macros, or ACTION_MSG for directory deletes, back
 * into m_messageList. The table and library lists are instance state set by a constructor or entry
 * point, and purge() and the directory run load them from metadata when they are still null.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.solutions.itms.models.utils.AppServerUtils;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An instance carries state across calls: m_messageList accumulates notes from table and metadata
 * runs until a directory run replaces it, and m_SASCode is replaced at the start of each batch
 * table run and each directory run.
 */
public class ITDelete {

	/** bundle */
	private static final WAdminResource bundle = WAdminResource.getBundle(ITDelete.class);
	/**
	 * Template source for SAS code; only getSASCodeToDeletePhysicalDirectory uses it, through the
	 * ITDelete.DeleteDirectory key.
	 */
	private static CodegenResource codegenResource = CodegenResource.getInstance(ITDelete.class);

	/** NOTEMACNAME */
	private static String NOTEMACNAME = "_itms_note";
	
	/**
	 * Null means no tables chosen yet; purge() then fills it with the data mart's tables, while
	 * eraseTableMetadata needs it set and casts each entry to BasePhysicalTable.
	 */
	private List m_tableList;					// list of tables to purge/erase
	private List m_libraryList;					// list of libraries to delete physically
	/**
	 * Supplies the server context and the default root path; purgeOrErasePhysicalTables returns
	 * false when it is null.
	 */
	private ITDataMart m_itDM;					// IT data mart
	private OMRAdapter m_omr;					// OMR
	/**
	 * Notes read back from the SAS session and from metadata deletes; the getters sort it in
	 * place.
	 */
	private List m_messageList = new ArrayList();		// list of messages from app server
	/**
	 * Null until a batch table run or a directory run assigns a new buffer.
	 */
	private StringBuffer m_SASCode;					// SAS code when batching
	
	/**
	 * @param omr
	 * @param itDM
	 */
	public ITDelete(OMRAdapter omr, ITDataMart itDM) {
		m_itDM = itDM;
		m_omr = omr;
	}
	
	/**
	 * 
	 * @param omr
	 * @param table
	 * @throws MdException
	 * @throws RemoteException
	 */
	public ITDelete(OMRAdapter omr, IPhysicalTable table) 
						throws MdException, RemoteException {
		// Single-table mode: the list is pre-filled, so purge() skips loading the whole mart, and
		// the data mart is looked up from the table itself.
		m_tableList = new ArrayList(1);
		m_tableList.add(table);
		m_itDM = ITMSDataUtil.getITDataMartFor(omr, table);
		m_omr = omr;
	}
	
	/**
	 * 
	 * @return list of results from app server
	 */
	public String getMessages() {
		StringBuffer messages = new StringBuffer();
		// Sorts the shared list in place, so getMessageList later sees the same order; entries are
		// Strings, compared alphabetically.
		Collections.sort(m_messageList);
		for (int i = 0; i < m_messageList.size(); i++) {
			String msg = (String)m_messageList.get(i);
			// Null entries and entries of five characters or fewer are dropped; each kept message
			// is followed by a newline.
			if (msg != null && msg.length() > 5) {
				messages.append(msg).append("\n");
			}
		}
		return messages.toString();
	}
	
	/**
	 * 
	 * @return get message list
	 */
	public List getMessageList() {
		// Returns the field itself after sorting it, so changes a caller makes to the list change
		// this object's messages.
		Collections.sort(m_messageList);
		return m_messageList;
	}

	/**
	 * 
	 * @return sas code
	 */
	public String getSASCode() {
		// Throws NullPointerException until a batch run or directory run has assigned m_SASCode;
		// after a batch run it holds the macros for every table or library of that run.
		return m_SASCode.toString();
	}

	/**
	 * Purges the physical tables and class fk table plus any percentile tables
	 * @throws MdException
	 * @throws RemoteException 
	 * @throws SQLException 
	 * @throws BadLibraryDefinitionException 
	 * @throws WsAppServerFailException 
	 * @throws WsAppServerCodeException 
	 */
	public boolean purge() 
		throws RemoteException, MdException, WsAppServerCodeException, 
			WsAppServerFailException, BadLibraryDefinitionException, SQLException {
		// Runs immediately on the app server instead of building batch code.
		return purge(false);
	}
	
	/**
	 * Purges the physical tables and class fk table plus any percentile tables
	 * @throws MdException
	 * @throws RemoteException 
	 * @throws SQLException 
	 * @throws BadLibraryDefinitionException 
	 * @throws WsAppServerFailException 
	 * @throws WsAppServerCodeException 
	 */
	public boolean purge(boolean batch) 
		throws RemoteException, MdException, WsAppServerCodeException, 
			WsAppServerFailException, BadLibraryDefinitionException, SQLException {
		
		// Loads only when no list was given, so a second call reuses the tables loaded by the
		// first.
		if (m_tableList == null) {
			List tempTables = ITMSDataUtil.fetchAllTablesForITDataMart(m_omr, m_itDM);
			BaseModel mdl = new BaseModel();
			m_tableList = new ArrayList(tempTables.size());
			try {
				int sz = tempTables.size();
				for (int i = 0; i < sz; i++) {
					PhysicalTable phTable = (PhysicalTable)tempTables.get(i);
					if (phTable != null) {
						// Wraps each metadata PhysicalTable in a model object by id and loads its
						// attributes, which the code generator needs for libref, name and library.
						IPhysicalTable baseTable = mdl.getObjectFactory().createPhysicalTable(phTable.getId());
						baseTable.loadFromOMR(m_omr);
						m_tableList.add(baseTable);
					}
						
				}
			} 
			catch (RemoteException e) {
				// A remote or metadata failure ends loading but is only printed; tables already
				// loaded are still purged.
				e.printStackTrace();
			} 
			catch (MdException e) {
				e.printStackTrace();
			}
		}
		// erase=false selects the purge variant of every generated step.
		return purgeOrErasePhysicalTables(batch, false);
	}

	/**
	 * 
	 * @return
	 * @throws RemoteException 
	 * @throws MdException 
	 * @throws WsAppServerCodeException 
	 * @throws SQLException 
	 * @throws BadLibraryDefinitionException 
	 * @throws WsAppServerFailException 
	 */
	public boolean purge(List tableList) 
		throws RemoteException, MdException, WsAppServerFailException, 
				WsAppServerCodeException, BadLibraryDefinitionException, SQLException { 
		
		// Replaces any earlier list, including one loaded by purge(); entries that are not
		// IPhysicalTable are skipped later.
		m_tableList = tableList;
		return purgeOrErasePhysicalTables(false, false);
	}
	
	/**
	 * Erases the table
	 * @throws MdException
	 * @throws RemoteException 
	 * @throws SQLException 
	 * @throws BadLibraryDefinitionException 
	 * @throws WsAppServerFailException 
	 * @throws WsAppServerCodeException 
	 */
	public boolean eraseTable() 
		throws RemoteException, MdException, WsAppServerCodeException, 
				WsAppServerFailException, BadLibraryDefinitionException, SQLException {
		// Both steps run even when the physical erase fails, because each call happens before the
		// && is evaluated; the result is true only when both report success.
		boolean physicalSuccess = eraseTablePhysical(false);
		boolean metadataSuccess = eraseTableMetadata();
		return physicalSuccess && metadataSuccess;
	}

	/**
	 * 
	 * @throws RemoteException 
	 * @throws MdException 
	 * @throws SQLException 
	 * @throws BadLibraryDefinitionException 
	 * @throws WsAppServerFailException 
	 * @throws WsAppServerCodeException 
	 */
	public boolean eraseTablePhysical(boolean batch)
		throws RemoteException, MdException, WsAppServerCodeException, 
				WsAppServerFailException, BadLibraryDefinitionException, SQLException {
		return purgeOrErasePhysicalTables(batch, true);
	}

	/**
	 * Master purge/erase method
	 * @param erase
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 * @throws WsAppServerFailException 
	 * @throws SQLException 
	 * @throws BadLibraryDefinitionException 
	 */
	private boolean purgeOrErasePhysicalTables(boolean batch, boolean erase) 
			throws RemoteException, MdException, WsAppServerFailException, 
			BadLibraryDefinitionException, SQLException {
		
		// Without a table list or data mart there is nothing to run, and no server is opened.
		if (m_tableList == null || m_itDM == null) {
			return false;
		}
		
		/**************************************************************
		 * NOTE - multiple steps are executed for each table
		 * 1) purge the table or erase the physical table
		 * 2) if the table is a detail/summary table, purge/erase its status table
		 * 3) if a summary table and contains percentile columns, the class fk
		 *    table and each of the percentile set tables are purged/erased too
		 **************************************************************/
		
		boolean succeeded = false;
		// The data mart's server resolves librefs in the generated code and, outside batch mode,
		// provides the SAS session.
		IServer serverContext = m_itDM.getServer();
		if (serverContext == null) {
			return false;
		}
		WsAppServer wsAppServer = null;
		if (!batch) {
			// The session is set up once for the whole list, so all tables share one code session,
			// which is closed after the loop.
			ServerContext omrServerContext = (ServerContext)m_omr.acquireOMRObject(serverContext);
			wsAppServer  = WsAppServer.createAppServer(omrServerContext);
			if (!wsAppServer.isOpen()) {
				wsAppServer.open();
			}
			wsAppServer.openSASCodeSession();
		}
		else {
			// Batch mode discards code from any earlier batch run; nothing is submitted and no
			// messages are collected.
			m_SASCode = new StringBuffer();
		}
		
		// Stays true from here on: submission errors are printed rather than reported, so a normal
		// return past the guards always yields true.
		succeeded = true;

		for(int i=0; i < m_tableList.size(); i++) {
			Object tableObject = m_tableList.get(i);
			// Entries that are not IPhysicalTable, including nulls, are skipped without a message.
			if (tableObject != null && tableObject instanceof IPhysicalTable) {
				IPhysicalTable table = (IPhysicalTable) tableObject;
			
				// Null comes back only for a null table or server, and then nothing is submitted
				// or appended.
				String codeToSubmit = getSASCodeToPurgeOrEraseTable(table, serverContext, erase);
				if (codeToSubmit != null) {
					if (!batch) {
						try {
							AppServerUtils.submitSASCode(wsAppServer, codeToSubmit);
						} 
						catch (WsAppServerCodeException e) {
							// A failed submission does not stop the loop; the finally block still
							// reads whatever notes the macro managed to set.
							e.printStackTrace();
						}
						finally {
							try {
								// The macro sets _itms_note_COUNT and _itms_note1 through
								// _itms_noteN. SAS macro names are case-insensitive, so the
								// mixed-case name here finds the same variable. For an existing
								// summary table with two percentile sets the count read is 5.
								String msg = AppServerUtils.getMacroValue(wsAppServer, NOTEMACNAME + "_Count");
								if (msg != null) {
									// The count must be a plain integer; a non-numeric value
									// raises NumberFormatException out of this method.
									int msgCount = new Integer(msg).intValue();
									for (int j = 1; j <= msgCount; j++) {
										msg = AppServerUtils.getMacroValue(wsAppServer, NOTEMACNAME + j);
										if (msg != null && msg.length() > 5) {
											m_messageList.add(msg);
										}
									}
								}
							}
							catch (WsAppServerCodeException e) {
								// If reading the macros fails, one generic message stands in for
								// this table's notes, and it is added without the length check.
								String msg1 = bundle.getString("ITDelete.UnknownError.msg.txt");
								m_messageList.add(msg1);
								e.printStackTrace();
							}
						}
					}
					else {
						// The code for all tables is concatenated; each piece is a full macro
						// definition plus its call, so _itms_purge or _itms_erase is redefined for
						// every table.
						m_SASCode.append(codeToSubmit);					
					}
				}
			}
		}
		
		if (!batch) {
			wsAppServer.closeSASCodeSession(); 
			wsAppServer.close();
		}
		return succeeded;	
	}	
		
	
	/**
	 * getSASCodeToPurgeOrEraseTable
	 * @param table
	 * @param server
	 * @param erase
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 * @throws BadLibraryDefinitionException 
	 */
	private String getSASCodeToPurgeOrEraseTable(IPhysicalTable table, IServer server, 
											boolean erase)
		throws RemoteException, MdException, BadLibraryDefinitionException {
		
		// Null input yields null, which the caller treats as nothing to run.
		if (table == null || server == null) {
			return null;
		}
		
		// key is spliced into resource names so one method serves both modes, e.g.
		// ITDelete.NoEraseTableDoesNotExist.msg.fmt or ITDelete.NoPurgeTableDoesNotExist.msg.fmt.
		String key = "";
		if (erase) {
			key = "Erase";
		}
		else {
			key = "Purge";
		}
		
		String libref = table.getLibref(server);
		String tableName = table.getSASTableName();
		// Messages are escaped up front because each one ends up inside a %str() call in the
		// macro.
		String noStatusTableNote = getEscapedMacroValue(
				bundle.formatString("ITDelete.No" + key + "StatusTableDoesNotExist.msg.fmt", 
						tableName));
		String noTableNote = getEscapedMacroValue(
				bundle.formatString("ITDelete.No" + key + "TableDoesNotExist.msg.fmt", 
						tableName));

		StringBuffer SASCode = new StringBuffer();
		// msgCount is the highest note number this table's macro can set; it grows as related
		// tables are added and drives the %put loop at the end.
		int msgCount = 1;
		String macroName = "_itms_purge";
		if (erase) {
			macroName = "_itms_erase";
		}
	
		// The header declares the result, message and note macros %global so they can still be
		// read after the macro ends, and it resets note 1 and the count to 1 so values left by a
		// previous table are not read back.
		SASCode.append("%macro " + macroName + ";\n")
			.append("   options nofmterr;\n")
			.append("   %rmsetlvl(DEBUG);\n")
			.append("   %let itmsrc = 0;\n")
			.append("   %global " + AppServerUtils.RCMACNAME + ";\n")
            .append("   %global " + AppServerUtils.MSGMACNAME + ";\n")
			.append("   %global " + NOTEMACNAME + "_COUNT;\n")
			.append("   %global " + NOTEMACNAME + "1;\n")
			.append("   %let " + NOTEMACNAME + "1 =;\n")
			.append("   %let " + NOTEMACNAME + "_COUNT=1;\n");
		
		// The library's own libname statement is issued inside the macro so the libref resolves on
		// the server; the existence test then guards every following step, including those for the
		// related tables.
		ILibrary tableLib = table.getLibrary();
		SASCode.append("   " + tableLib.getLibnameStatement())
			.append("   %if (%sysfunc(exist(" + libref + "." + tableName + "))) %then %do;\n");
		if (erase) {
			String successNote = getEscapedMacroValue(bundle.formatString(
					"ITDelete.TableHasBeenErased.msg.fmt", tableName));
			String failureNote = getEscapedMacroValue(bundle.formatString(
					"ITDelete.TableHasNotBeenErased.msg.fmt", tableName));
			// Erase deletes the data set; a SYSERR of 0 (no error) or 4 (warning) counts as
			// success, and anything else records the failure note with the SAS error text.
			SASCode		
				.append("   proc delete data = " + libref + "." + tableName + ";\n")
				.append("   run;\n")
				.append("   %if (&syserr ne 0 and &syserr ne 4) %then \n")
				.append("      %let " + NOTEMACNAME + "1=%str(" + failureNote + " --- &sysErrorText);\n")
				.append("   %else\n")
				.append("      %let " + NOTEMACNAME + "1=%str(" + successNote + ");\n\n");										
		}
		else {
			String successNote = getEscapedMacroValue(bundle.formatString(
					"ITDelete.TableHasBeenPurged.msg.fmt", tableName));
			String failureNote = getEscapedMacroValue(bundle.formatString(
					"ITDelete.TableHasNotBeenPurged.msg.fmt", tableName));
			// Purge rewrites the table from itself, and stop ends the step before any row is
			// written, leaving the columns and no rows.
			SASCode		
				.append("   data " + libref + "." + tableName + ";\n")
				.append("      set " + libref + "." + tableName + ";\n")
				.append("      stop;\n")
				.append("   run;\n\n")
				.append("   %if (&syserr ne 0 and &syserr ne 4) %then \n")
				.append("      %let " + NOTEMACNAME + "1=%str(" + failureNote + " --- &sysErrorText);\n")
				.append("   %else\n")
				.append("      %let " + NOTEMACNAME + "1=%str(" + successNote + ");\n\n");										
		}
		// Publishes the return code of the last step and, on error, its error text through the
		// global macros named in AppServerUtils.
		SASCode
			.append("   %let " + AppServerUtils.RCMACNAME + "=&syserr;\n")
			.append("   %if (&syserr ne 0) %then \n")
			.append("      %let " + AppServerUtils.MSGMACNAME + "=&sysErrorText;\n\n");
										
		// is aggregate table or aga status?
		boolean isSummaryAggTable = false;
		boolean isSimpleAggTable = false;
		SummaryTable summaryAggTable = null;
		DetailTable simpleAggTable = null;
		String statusTableName = null;
	
		// get status
		if (table instanceof SummaryTable) {
			summaryAggTable = (SummaryTable)table;
			isSummaryAggTable = true;
			statusTableName = summaryAggTable.getStatusTableName();
		}
		else if (table instanceof DetailTable) {
			simpleAggTable = (DetailTable)table;
			isSimpleAggTable = true;
			statusTableName = simpleAggTable.getStatusTableName();
		}
					
		// generate SAS code to delete aggregate status table
		if (isSimpleAggTable || isSummaryAggTable) {
			// Note 2 reports the status table; these %let statements sit inside the main existence
			// test, so the count rises only when the main table exists.
			msgCount = 2;
			SASCode.append("   %global " + NOTEMACNAME + "" + msgCount + ";\n")
				.append("   %let " + NOTEMACNAME + "" + msgCount + " =;\n")
				.append("  %let " + NOTEMACNAME + "_COUNT = " + msgCount + ";\n")
				.append("   %if (%sysfunc(exist(" + libref + "." + statusTableName + "))) %then %do;\n");
			if (erase) {
				String successNote2 = getEscapedMacroValue(bundle.formatString(
						"ITDelete.StatusTableHasBeenErased.msg.fmt", tableName));
				String failureNote2 = getEscapedMacroValue(bundle.formatString(
						"ITDelete.StatusTableHasNotBeenErased.msg.fmt", tableName));
				SASCode
					.append("   proc delete data = " + libref + "." + statusTableName + ";\n")
					.append("   run;\n")
					.append("   %if (&syserr ne 0 and &syserr ne 4) %then \n")
					.append("      %let " + NOTEMACNAME + "2=%str(" + failureNote2 + " --- &sysErrorText);\n")
					.append("   %else\n")
					.append("      %let " + NOTEMACNAME + "2=%str(" + successNote2 + ");\n\n");										
			}
			else {
				String successNote = getEscapedMacroValue(bundle.formatString(
						"ITDelete.StatusTableHasBeenPurged.msg.fmt", tableName));
				String failureNote = getEscapedMacroValue(bundle.formatString(
						"ITDelete.StatusTableHasNotBeenPurged.msg.fmt", tableName));
				// Because if (0) never holds, the set statement only supplies the status table's
				// column definitions at compile time and no existing row is read.
				SASCode
					.append("      data " + libref + "." + statusTableName + ";\n")
					.append("         if (0) then set " + libref + "." + statusTableName + ";\n")
					.append("            output;\n")
					.append("         stop;\n")
					.append("      run;\n\n")
					.append("   %if (&syserr ne 0 and &syserr ne 4) %then \n")
					.append("      %let " + NOTEMACNAME + "2=%str(" + failureNote + " --- &sysErrorText);\n")
					.append("   %else\n")
					.append("      %let " + NOTEMACNAME + "2=%str(" + successNote + ");\n\n");							
			}
			
			// A missing status table gets a not-found note 2 instead of an error.
			SASCode
				.append("   %end; /* if - status table exists */ \n")
				// add else to notify
				.append("   %else \n")
				.append("      %let " + NOTEMACNAME + "2=%str(" + noStatusTableNote + ");\n");
								
			// does the aggregate table have a class fk table?
			if (isSummaryAggTable && summaryAggTable.hasPercentileCols()) {
				String classFKTableName = summaryAggTable.getClassFKTableName();
				String noClassFKTableNote = getEscapedMacroValue(bundle.formatString(
						"ITDelete.No" + key + "ClassFKTableDoesNotExist.msg.fmt", classFKTableName));
				// Note 3 belongs to the class fk table.
				msgCount = 3;
				SASCode.append("   %global " + NOTEMACNAME + "" + msgCount + ";\n")
					.append("   %let " + NOTEMACNAME + "" + msgCount + " =;\n")
					.append("  %let " + NOTEMACNAME + "_COUNT = " + msgCount + ";\n")
					.append("   %if (%sysfunc(exist(" + libref + "." + classFKTableName + "))) %then %do;\n");
				if (erase) {
					String successNote3 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.ClassFKTableHasBeenErased.msg.fmt", classFKTableName));
					String failureNote3 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.ClassFKTableHasNotBeenErased.msg.fmt", classFKTableName));
					SASCode
						.append("      proc delete data = " + libref + "." + classFKTableName + ";run;\n")
						.append("      %if (&syserr ne 0 and &syserr ne 4) %then \n")
						.append("        %let " + NOTEMACNAME + "3=%str(" + failureNote3 + " --- &sysErrorText);\n")
						.append("      %else\n")
						.append("        %let " + NOTEMACNAME + "3=%str(" + successNote3 + ");\n\n");										
				}
				else {
					String successNote3 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.ClassFKTableHasBeenPurged.msg.fmt", classFKTableName));
					String failureNote3 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.ClassFKTableHasNotBeenPurged.msg.fmt", classFKTableName));						
					SASCode
					 	.append("   data " + libref + "." + classFKTableName + ";\n")
					 	.append("         if (0) then set " + libref + "." + classFKTableName + ";\n")
					 	.append("            output;\n")
					 	.append("         stop;\n")
					 	.append("   run;\n")
					 	.append("   %if (&syserr ne 0 and &syserr ne 4) %then \n")
					 	.append("      %let " + NOTEMACNAME + "3=%str(" + failureNote3 + " --- &sysErrorText);\n")
					 	.append("   %else\n")
					 	.append("      %let " + NOTEMACNAME + "3=%str(" + successNote3 + ");\n\n");
				}
				
				SASCode
					.append("   %end; /* if - class foreign key table exists */ \n")
					// if class fk table does not exist, add to notes
					.append("   %else \n")
					.append("      %let " + NOTEMACNAME + "3=%str(" + noClassFKTableNote + ");\n");
				
				
				// generate SAS Code to purge or erase any percentile data tables associated with
				// the class fk table
				HashMap percentileSets = summaryAggTable.getAllPercentileColumnSets();
				// Each key of the percentile-set map names a data table. HashMap order is
				// unspecified, so the note number, from 4 upward, that a given table gets can vary
				// between runs.
				Set pctSetDataTables = percentileSets.keySet();
				Iterator i = pctSetDataTables.iterator();						
				while (i.hasNext()) {
					// For example, with two percentile sets the loop yields notes 4 and 5, and the
					// count ends at 5.
					msgCount++;
					String pctlSetDataTable = (String)i.next();
					String noPercentileTableNote = getEscapedMacroValue(bundle.formatString(
							"ITDelete.No" + key + "PercentileTableDoesNotExist.msg.fmt", pctlSetDataTable));
					SASCode
						.append("   %global " + NOTEMACNAME + "" + msgCount + ";\n")
						.append("  %let " + NOTEMACNAME + "" + msgCount + " =;\n")
						.append("  %let " + NOTEMACNAME + "_COUNT = " + msgCount + ";\n")
						.append("  %if (%sysfunc(exist(" + libref + "." + pctlSetDataTable + "))) %then %do; \n");									
					if (erase) {
						String successNoteX = getEscapedMacroValue(bundle.formatString(
								"ITDelete.PercentileTableHasBeenErased.msg.fmt", pctlSetDataTable));
						String failureNoteX = getEscapedMacroValue(bundle.formatString(
								"ITDelete.PercentileTableHasNotBeenErased.msg.fmt", pctlSetDataTable));											
						SASCode
							.append("     proc delete data = " + libref + "." + pctlSetDataTable + "; run;\n")
							.append("     %if (&syserr ne 0 and &syserr ne 4) %then \n")
							.append("       %let " + NOTEMACNAME + msgCount + "=%str(" + failureNoteX + " --- &sysErrorText);\n")
							.append("     %else\n")
							.append("       %let " + NOTEMACNAME + msgCount + "=%str(" + successNoteX + ");\n\n");										
					}		
					else {
						String successNoteX = getEscapedMacroValue(bundle.formatString(
								"ITDelete.PercentileTableHasBeenPurged.msg.fmt", pctlSetDataTable));
						String failureNoteX = getEscapedMacroValue(bundle.formatString(
								"ITDelete.PercentileTableHasNotBeenPurged.msg.fmt", pctlSetDataTable));											
						SASCode
							.append("   data " + libref + "." + pctlSetDataTable + ";\n")
							.append("         if (0) then set " + libref + "." + pctlSetDataTable + ";\n")
							.append("            output;\n")
							.append("         stop;\n")
							.append("   run;\n")
							.append("   %if (&syserr ne 0 and &syserr ne 4) %then \n")
							.append("      %let " + NOTEMACNAME + msgCount + "=%str(" + failureNoteX + " --- &sysErrorText);\n")
							.append("   %else\n")
							.append("      %let " + NOTEMACNAME + msgCount + "=%str(" + successNoteX + ");\n\n");										

					}
					
					// A missing percentile table gets its own not-found note under the same
					// number.
					SASCode
						.append("   %end;\n")
						.append("   %else ")
						.append("      %let " + NOTEMACNAME + msgCount + "=%str(" + noPercentileTableNote + ");\n");
				}
				
				// Sets the final count again after the loop, which also covers an empty map and
				// leaves the count at 3.
				SASCode
					.append("  %let " + NOTEMACNAME + "_COUNT = " + msgCount + ";\n");
								
				
			}
				
		}
		
		// Closes the main existence test. When the main table is missing only note 1 is set and
		// the count stays at 1, since every related-table step lies inside this block.
		SASCode
			.append("   %end; /* if - table exists */ \n")
			// add else to notify
			.append("   %else \n")
			.append("      %let " + NOTEMACNAME + "1=%str(" + noTableNote + ");\n");
		
		// Clears the libref assigned above; the libref of a pre-assigned library is left in place.
		if (!tableLib.isPreAssigned()) {
			SASCode
				.append("   libname " + libref + ";\n");
		}
		
		// Writes every note this table can produce to the SAS log, from 1 up to the msgCount
		// computed in Java.
		for(int i=1; i <= msgCount; i++) {
			SASCode.append("   %put &" + NOTEMACNAME + i + ";\n");	
		}
		
		// The macro is defined and then called at once, so the returned text runs as one unit when
		// submitted.
		SASCode.append("%mend;\n")
			   .append("%" + macroName + ";\n");
		return SASCode.toString();
	}
	

	/**
	 * 
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 */
	public boolean eraseTableMetadata() throws RemoteException, MdException {

		// Requires m_tableList to be set and to hold BasePhysicalTable objects; a null list or any
		// other type throws. The result is false only for an empty list, because every pass sets
		// success even when the delete failed, and only the message differs.
		boolean success = false;
		String msg = "";

		for (int i = 0; i < m_tableList.size(); i++) {

			BasePhysicalTable table = (BasePhysicalTable)m_tableList.get(i);

			msg = "";
			try {
				table.deleteFromOMR(m_omr);
				// Saves after each delete, one save per table, rather than once at the end.
				m_omr.save();
				msg = bundle.formatString("ITDelete.TableMetadataHasBeenErased.msg.fmt",  
						table.getSASTableName());
			}
			catch (RemoteException e) {
				// Failures are printed and turned into a not-erased message, and the loop
				// continues with the next table.
				e.printStackTrace();
				msg = bundle.formatString("ITDelete.TableMetadataHasBeenNotErased.msg.fmt", 
						table.getSASTableName());
			} 
			catch (MdException e) {
				e.printStackTrace();
				msg = bundle.formatString("ITDelete.TableMetadataHasBeenNotErased.msg.fmt", 
						table.getSASTableName());
			}
			if (msg != null && msg.length() > 5) {
				m_messageList.add(msg);
			}
			success = true;
		}
		return success;
	}

	/**
	 * Erases the physical directories of the given libraries
	 */
	public boolean eraseDataMart(List libraryList) 
		throws RemoteException, MdException, WsAppServerFailException, 
		WsAppServerCodeException, SQLException {
		
		// Replaces any library list; passing null makes the next step load all libraries of the
		// data mart.
		m_libraryList = libraryList;
		return eraseDataMartPhysicalDirectories(false);
	}
	
	/**
	 * 
	 * @param batch
	 * @return
	 * @throws RemoteException 
	 * @throws MdException 
	 * @throws SQLException 
	 * @throws WsAppServerFailException 
	 * @throws WsAppServerCodeException 
	 */
	public boolean eraseDataMartPhysicalDirectories(boolean batch) 
		throws RemoteException, MdException, WsAppServerFailException, 
		WsAppServerCodeException, SQLException {
		
		// Falls back to all libraries of the data mart, then to an empty list, in which case only
		// the root directory is handled.
		if (m_libraryList == null) {
			m_libraryList = ITMSDataUtil.fetchAllLibrariesForITDataMart(m_omr, m_itDM);
		}
		if (m_libraryList == null) {
			m_libraryList = new ArrayList();
		}
		
		IServer serverContext = m_itDM.getServer();
		if (serverContext == null) {
			return false;
		}
		ServerContext omrServerContext = (ServerContext)m_omr.acquireOMRObject(serverContext);
		// The app server is created even in batch mode because its operating system decides which
		// kind of delete code to generate; it is closed at the end in both modes.
		WsAppServer wsAppServer  = WsAppServer.createAppServer(omrServerContext);
		String os = wsAppServer.getOperatingSystem();
		boolean isZOS = false;
		// On z/OS, libraries whose path is not HFS are deleted through a libname with
		// DISP=(OLD,DELETE,DELETE) instead of by directory removal.
		if (os.equalsIgnoreCase(LibraryUtil.OPERATING_SYSTEM_ZOS)) {
			isZOS = true;
		}
		
		if (!batch) {
			if (!wsAppServer.isOpen()) {
				wsAppServer.open();
			}
			wsAppServer.openSASCodeSession();
		}
		// Both buffers are replaced, so batch code and messages from earlier table runs on this
		// object are lost.
		m_SASCode = new StringBuffer();
		m_messageList = new ArrayList();
		
		/************************************************************
		 * For each library, loop over all dirs and get rid of all
		 * files including the subdirs plus the dir
		 ************************************************************/
		for (int i = 0; i < m_libraryList.size(); i++) {
			Object libObject = m_libraryList.get(i);
			// Only SASLibrary entries are processed; nulls and other types are skipped.
			if (libObject != null && libObject instanceof SASLibrary) {
				SASLibrary library = (SASLibrary)libObject;
				String libPath = LibraryUtil.getLibraryPath(library);
				String code = "";
				if (isZOS && !LibraryUtil.isHFSLibrary(libPath)) {
					code = getSASCodeToDeleteMVSPhysicalLibrary(library);
					try {
						runDeleteDirectoryCode(batch, code, wsAppServer, library.getName());
					} 
					catch (WsAppServerCodeException e) {
						e.printStackTrace();
					}
				}
				else {
					// Otherwise each Directory among the library's using packages is removed on
					// its own; other package types are ignored.
					AssociationList dirList = library.getUsingPackages();
					if (dirList != null && dirList.size() > 0) {
						for (int j = 0; j < dirList.size(); j++) {
							if (dirList.get(j) instanceof Directory) {
								Directory dir = (Directory)dirList.get(j);
								String folder = dir.getDirectoryName();
								code = getSASCodeToDeletePhysicalDirectory(folder);
								runDeleteDirectoryCode(batch, code, wsAppServer, library.getName());
							}
						}

					}
				}
			}
		}
		// The data mart's root directory is removed last, after its libraries, and is skipped on
		// z/OS unless it is an HFS path.
		String path = m_itDM.getDefaultRootPath();
		if (!isZOS || LibraryUtil.isHFSLibrary(path)) {
			String code = getSASCodeToDeletePhysicalDirectory(path);
			runDeleteDirectoryCode(batch, code, wsAppServer, path);
		}
		
		if (!batch) {
			wsAppServer.closeSASCodeSession(); 
		}
		wsAppServer.close();
		// Returns true whenever it gets this far; individual delete failures show up only in
		// m_messageList or in the log.
		return true;
	}
	
	private String getSASCodeToDeleteMVSPhysicalLibrary(SASLibrary library) 
		throws RemoteException, MdException {
		
		if (library == null) {
			return "";
		}
		
		StringBuffer SASCode = new StringBuffer();
		String libref = library.getLibref();
		String libname = com.ralnoro.workspace.LibraryUtil.getAccessPath(library);
		String path = LibraryUtil.getLibraryPath(library);
		// indexOf gives -1 when DISP=( is absent, making dispStart 5, so dispStart > 5 means it
		// was found, with dispStart just past the parenthesis. The upper-cased copy makes the
		// search case-insensitive, while the original text is what gets spliced.
		int dispStart = libname.toUpperCase().indexOf("DISP=(") + 6;
		String deleteLibname;
		if (dispStart > 5) {
			int dispEnd = libname.indexOf(")", dispStart);
			// Replaces the disposition inside the parentheses, e.g. libname x 'A.B'
			// disp=(new,catlg); becomes libname x 'A.B' disp=(OLD,DELETE,DELETE);.
			deleteLibname = libname.substring(0, dispStart) + 
							"OLD,DELETE,DELETE" +
							libname.substring(dispEnd);
		}
		else {
			// Without a DISP option, the last non-blank character, taken to be the semicolon, is
			// dropped and the disposition appended, e.g. libname x 'A.B'; becomes libname x 'A.B'
			// DISP=(OLD,DELETE,DELETE);.
			deleteLibname = libname.substring(0, libname.trim().length()-1) + 
							" DISP=(OLD,DELETE,DELETE)" + ";";
		}
		
		String successNote = getEscapedMacroValue(bundle.formatString(
				"ITDelete.DirectoryHasBeenErased.msg.fmt", path));
		String failureNote = getEscapedMacroValue(bundle.formatString(
				"ITDelete.DirectoryHasNotBeenErased.msg.fmt", path));
		
		// The macro first checks that the path exists; if it does not, it records a fixed warning,
		// sets action_rc to -1 and jumps past the libname clear. Otherwise it assigns the library
		// normally, reassigns it with the delete disposition, and reports success or failure
		// through action_msg, which runDeleteDirectoryCode reads back.
		SASCode.append("%macro deleteLibrary;\n")
			.append("   %global action_rc;\n")
			.append("   %global action_msg;\n")
			.append("   %let action_rc=0;\n")
			.append("   %let action_msg=0;\n")
			.append("   %if %sysfunc(fileexist(").append(path).append(")) eq 0 %then %do;\n")
			.append("   %let action_msg = %str(").append(path)
			.append(" -- WARNING: Physical directory has not been erased -- %sysfunc(sysmsg()) );\n")
			.append("   %let action_rc = -1;\n")
			.append("   %goto nofile;\n")
			.append("   %end;\n")
			.append("   "+ libname)
			.append("   %if &syslibrc ne 0 %then \n")
			.append("   %goto exit;\n")
			.append("   " + deleteLibname)
			.append("   %if &syslibrc gt 0 %then \n")
			.append("   %do;\n")
			.append("      %let action_rc = &syslibrc;\n")
			.append("      %let action_msg = %str(" + failureNote + " -- %sysfunc(sysmsg()));\n")
			.append("   %end;\n")
			.append("   %else \n")
			.append("      %let action_msg = %str(" + successNote + ");\n")
			.append("   %put &action_msg;\n")
			.append("%exit: \n")
			.append("   libname " + libref + ";\n")
			.append("%nofile: \n")
			.append("%mend;\n")
			.append("%deleteLibrary;\n");
		
		return SASCode.toString();
	}
	
	/**
	 * 
	 * @param folder
	 * @return
	 * @throws RemoteException
	 * @throws MdException
	 */
	private String getSASCodeToDeletePhysicalDirectory(String folder) 
		throws RemoteException, MdException {
		
		// A null or empty folder yields empty code, which runDeleteDirectoryCode still submits or
		// appends.
		if (folder == null || folder.length() == 0) {
			return "";
		}
		
		// After escaping, each %" is doubled to %"%" before the messages are passed to the
		// template.
		String message1 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.DirectoryDoesNotExist.msg.fmt", folder)).replaceAll("%\"", "%\"%\"");
		String message2 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.DirectoryHasNotBeenErased.msg.fmt", folder)).replaceAll("%\"", "%\"%\"");							
		String message3 = getEscapedMacroValue(bundle.formatString(
							"ITDelete.DirectoryHasBeenErased.msg.fmt", folder)).replaceAll("%\"", "%\"%\"");
		
		// The folder and the three messages (not found, not erased, erased) fill the
		// ITDelete.DeleteDirectory template in that order.
		String SASCode = codegenResource.formatString("ITDelete.DeleteDirectory", folder, message1, message2, message3);
		
		return SASCode;
	}
	
	/**
	 * 
	 * @param batch
	 * @param code
	 * @param wsAppServer
	 * @param libraryName
	 */
	private void runDeleteDirectoryCode(boolean batch, String code, WsAppServer wsAppServer, String libraryName) 
		throws RemoteException, MdException, WsAppServerFailException, 
			WsAppServerCodeException, SQLException {
		// Code run directly is submitted, the whole session log is printed to standard output, and
		// ACTION_MSG is read back; a submission error is printed and does not stop the message
		// from being read.
		if (!batch) {
			try {
				wsAppServer.submitSASCode( code );
			} 
			catch (WsAppServerCodeException e) {
				e.printStackTrace();
			}
			// get log file
			StringBuffer log = wsAppServer.getLogBuffer();
			System.out.println("Log: \n" + log.toString());
			
			// get messages
			String msg = AppServerUtils.getMacroValue(wsAppServer, "ACTION_MSG");
			if (msg != null && msg.length() > 5) {
				m_messageList.add(msg);
			}
		}
		else {
			// In batch mode the code is appended under a comment naming the library, or the root
			// path for the data-mart directory.
			m_SASCode.append("\n\n /* ---- Delete " + libraryName + " physical library ---- */ \n\n").append(code);
		}		
	}
	
	/**
	 * 
	 * @param string
	 * @return
	 */
	public String getEscapedMacroValue(String string) {
		// Text already starting with %str( is treated as escaped and returned unchanged. Otherwise
		// % is doubled first, before the other replacements add % signs that must not be doubled,
		// and each quote and parenthesis gets a % prefix, e.g. Table 'A' (x) becomes Table %'A%'
		// %(x%). A null argument throws NullPointerException.
		if (!string.startsWith("%str(")) {
			string = string.replaceAll("%", "%%").replaceAll("'","%'").replaceAll("\"", "%\"").replaceAll("[(]","%(").replaceAll("[)]","%)");
		}
		return string;
	}
	
}
