package com.ralnoro.solutions.itms.visuals.wizards.stagedtable;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.EventHandler;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.solutions.itms.visuals.util.CustomOpRequestUI;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class creates a staged table with selected template table's columns or
 * recommended key columns definition.
 * 
 */
public class CreateStagedTable implements Runnable {
	private static WAdminResource bundle = new WAdminResource( CreateStagedTable.class );
	private boolean m_bSuccessful;
	private AbstractStagingTransformationModel m_stagingTransformModel;
	private String[] m_selectedTemplateTableIds = null;
	private HashMap m_hmselectedTemplateTableID_Name = new HashMap();
	private Tree m_folderLocation = null;
	private WsAppServer m_wsAppServer = null;
	private String m_operatingSystem = null;
	private boolean m_isZOS = false;
	private String m_fileDevice = null;
	private String m_fileSpacePrimary = null;
	private String m_fileSpaceSecondary  = null;
	private String m_fileNoOfVolumes = null;
	private Boolean m_bRecommendedColumnsOnly = null;
	private String m_sFormulaLocation = null;
	private BaseLibrary m_baseLibrary = null;
	private String m_libraryName = null;
	private String m_libraryDesc = null;
	private String m_libraryRef = null;
	private String m_libraryPath = null;
	private PrintStream m_wizardLogWriter = null;
	private Date m_startTimer = null;
	private Date m_endTimer = null;
	private int m_iTotalTables = 0;   // total number of tables
	private String m_codePath = null;

	/**
	 * Constructs an instance of CreateStagedTable.
	 * 
	 * @param waWizardDialog
	 * @param stagingTransformModel
	 */
	public CreateStagedTable( WAWizardDialog waWizardDialog,
		AbstractStagingTransformationModel stagingTransformModel ) {
		m_stagingTransformModel = stagingTransformModel;

		// get output file to which wizard process info is output to.
		File wizardLogFile = (File) waWizardDialog.getWizardData( "WizardLogFile" );
		// obtain print steam to write the progress.
		m_wizardLogWriter = Util.getFileWriter( wizardLogFile );

		//get the wizard start timer
		m_startTimer = new Date();
		//write start time
		m_wizardLogWriter.println("Staged table wizard processing started at: " + m_startTimer );

		// Update Users on what can be expected at the end of wizard
		String finishInfo = (String) waWizardDialog.getWizardData( "FINISHINFO" );
		// get the finish info document content and write it to output text
		// file.
		Util.logFinishInfo( m_wizardLogWriter, finishInfo );

		m_wizardLogWriter.println("Logging the progress:");
		m_wizardLogWriter.println("=====================\n");
		m_wizardLogWriter.println("Start: Getting data in the wizard..");

		//get all toplevel variables
		m_folderLocation = (Tree) waWizardDialog.getWizardData( "FolderLocation" );
		m_wsAppServer = (WsAppServer)waWizardDialog.getWizardData( "AppServerObject");
		m_operatingSystem = (String) waWizardDialog.getWizardData( "AppServerOS");

		// m_isZOS decides whether the file device, space and volume values are read here and
		// passed on when the physical library is created.
		m_isZOS = m_operatingSystem.equalsIgnoreCase( "OS" );

		if ( m_isZOS ) {
			m_fileDevice = (String) waWizardDialog.getWizardData( "FILEDEV" );
			m_fileSpacePrimary = (String) waWizardDialog.getWizardData( "FILESPPRI" );
			m_fileSpaceSecondary  = (String) waWizardDialog.getWizardData( "FILESPSEC" );
			m_fileNoOfVolumes = (String) waWizardDialog.getWizardData( "DEFAULT_VOLUME_IS_1" );
		}

		m_bRecommendedColumnsOnly = (Boolean)waWizardDialog.getWizardData( "RecommendedColumns" );

		try {
			// If the formula location cannot be read, the error is only displayed and
			// m_sFormulaLocation stays null, and construction continues.
			m_sFormulaLocation = ITMSDataUtil.getCompleteTreePath( (Tree) waWizardDialog.getWizardData( "FormulaLocation" ), new StringBuffer() )
				.toString();
		}
		catch( MdException ex ) {
			MessageUtil.displayMetadataExceptionMessage( new MdException(ex), "Reading" );
		}
		catch( RemoteException ex ) {
			MessageUtil.displayMetadataExceptionMessage( new MdException(ex), "Reading" );
		}

		//get all the template table ids, and nodeData values.
		ArrayList selectedTemplateTables = (ArrayList) waWizardDialog.getWizardData( "TemplateTables" );
		// One id per selected table; the id-to-name map is later used to label progress and log
		// lines. A repeated id leaves one map entry but two array entries.
		m_iTotalTables = selectedTemplateTables.size();
		m_selectedTemplateTableIds = new String[m_iTotalTables];
		for( int i = 0; i < m_iTotalTables; i++ ) {
			NodeData nodeData = (NodeData) selectedTemplateTables.get( i );
			m_selectedTemplateTableIds[i] = nodeData.getNodeID();
			m_hmselectedTemplateTableID_Name.put( nodeData.getNodeID(), nodeData.getName() );
		}

		m_baseLibrary = (BaseLibrary) waWizardDialog.getWizardData( "SASLibrary" );
		m_libraryName = (String) waWizardDialog.getWizardData( "SASLibraryName" );
		m_libraryDesc = (String) waWizardDialog.getWizardData( "SASLibraryDescription" );
		m_libraryRef = (String) waWizardDialog.getWizardData( "SASLibraryRef" );
		m_libraryPath = (String) waWizardDialog.getWizardData( "SASLibraryPath" );


		m_wizardLogWriter.println("End: Getting data in the wizard..");
		m_wizardLogWriter.println( "" );
	}

	/**
	 * Constructs an instance of CreateStagedTable.
	 * 
	 * @param stagingTransformModel the staging transform model.
	 * @param _folder folder.
	 * @param recommendedColumnsOnly recommended columns.
	 * @param formulaLocation  formula location.
	 * @param templateNames template names.
	 * @param library base library.
	 * @param _model model.
	 * @throws RemoteException if an error occurs.
	 * @throws MdException if a metadata error occurs.
	 */
	public CreateStagedTable( AbstractStagingTransformationModel stagingTransformModel,
		Tree _folder, boolean recommendedColumnsOnly, String formulaLocation,
		List templateNames, BaseLibrary library, BaseModel _model ) 
	throws RemoteException, MdException {
		m_stagingTransformModel = stagingTransformModel;
		//get wizard output
		m_wizardLogWriter = System.out;
		//set the timer
		m_startTimer = new Date();

		//get all toplevel variables
		m_folderLocation = _folder;
		// No application server exists on this path, so run() must be given an existing library;
		// createSASLibrary dereferences m_wsAppServer.
		m_wsAppServer = null;

		m_bRecommendedColumnsOnly = new Boolean( recommendedColumnsOnly );
		m_sFormulaLocation = formulaLocation;

		List selectedTemplateTables = ITMSDataUtil.getTemplateTables( templateNames,
			stagingTransformModel.getAdapterKey(), _model );
		m_iTotalTables = selectedTemplateTables.size();
		m_selectedTemplateTableIds = new String[m_iTotalTables];
		for( int i = 0; i < m_iTotalTables; i++ ) {
			ITTemplateTable nodeData = (ITTemplateTable) selectedTemplateTables.get( i );
			m_selectedTemplateTableIds[i] = nodeData.getID();
			m_hmselectedTemplateTableID_Name.put( nodeData.getID(), nodeData.getName() );
		}

		m_baseLibrary = library;
		m_libraryName = library.getName();
		m_libraryDesc = library.getDescription();
		m_libraryRef = library.getLibref();
		// The path is left null because the library already exists and is not created again.
		m_libraryPath = null;
	}

	/**
	 * Constructs an instance of CreateStagedTable.
	 * 
	 * @param stagingTransformModel the staging transform model.
	 * @param _folder folder.
	 * @param recommendedColumnsOnly recommended columns.
	 * @param formulaLocation formula location.
	 * @param stagedTable single staged table.
	 * @param library base library.
	 * @param _model model.
	 * @throws RemoteException if an error occurs.
	 * @throws MdException if a metadata error occurs.
	 */
	public CreateStagedTable( AbstractStagingTransformationModel stagingTransformModel,
		Tree _folder, boolean recommendedColumnsOnly, String formulaLocation,
		ITTemplateTable stagedTable, BaseLibrary library, BaseModel _model )
	throws RemoteException, MdException {
		m_stagingTransformModel = stagingTransformModel;
		//get wizard output
		m_wizardLogWriter = System.out;
		//set the timer
		m_startTimer = new Date();

		//get all toplevel variables
		m_folderLocation = _folder;
		m_wsAppServer = null;

		m_bRecommendedColumnsOnly = new Boolean( recommendedColumnsOnly );
		m_sFormulaLocation = formulaLocation;

		// A one-element list lets the same loop as the other constructors fill the id array and
		// name map.
		List selectedTemplateTables = new ArrayList();
		selectedTemplateTables.add( stagedTable );

		m_iTotalTables = selectedTemplateTables.size();
		m_selectedTemplateTableIds = new String[m_iTotalTables];
		for( int i = 0; i < m_iTotalTables; i++ ) {
			ITTemplateTable nodeData = (ITTemplateTable) selectedTemplateTables.get( i );
			m_selectedTemplateTableIds[i] = nodeData.getID();
			m_hmselectedTemplateTableID_Name.put( nodeData.getID(), nodeData.getName() );
		}

		m_baseLibrary = library;
		m_libraryName = library.getName();
		m_libraryDesc = library.getDescription();
		m_libraryRef = library.getLibref();
		m_libraryPath = null;
	}

	/**
	 * Runs a thread.
	 */	
	public void run() {
		// Explicitly reset the success flag so that a repeated run does not
		// report an earlier success.
		m_bSuccessful = false;

		OMRAdapter omr = null;
		boolean bNewLibrary = false;
		boolean bTablesSaved = false;
		boolean bCompoundStarted = false;
		boolean isUndoSupported = false;

		try {
			MdFactory factory = Workspace.getMdFactory();
			omr = new OMRAdapter( m_stagingTransformModel.getModel(), factory, "CreateStagedTable" );

			//get folder 
			Tree mdo_Tree = (Tree)omr.acquireOMRObject( m_folderLocation.getFQID(), "Tree" );
			IFolder folder = (IFolder)omr.acquireObjectUsingTemplate( mdo_Tree );

			//begin compound undoable operation for model
			m_stagingTransformModel.getModel().startCompoundUndoable();
			bCompoundStarted = true;
			// The current setting is kept so each temporary switch-off can be undone back to the
			// caller's choice.
			isUndoSupported = m_stagingTransformModel.getModel().isUndoSupported();

			//
			// Set undo support to false if we are creating the target as part
			// of the wizard
			//
			m_stagingTransformModel.getModel().setUndoSupported( false );

			//create library if SAS library does not exist
			if ( m_baseLibrary == null ) {
				//create library
				try {
					m_wizardLogWriter.print("Creating SAS library: " + m_libraryName );
					// Set before the library calls so that if creation fails partway, the cleanup
					// still tries to delete whatever was assigned to m_baseLibrary.
					bNewLibrary = true;
			
					// The new library id is taken from the workspace's default repository.
					String newLibraryID = m_stagingTransformModel.getModel().createIDForNewObject(
						Workspace.getWorkspace().getDefaultRepository().getFQID() );

					SASLibrary mdoSASLibrary = createSASLibrary( omr, newLibraryID );
					m_baseLibrary = (BaseLibrary) omr.acquireObjectUsingTemplate( mdoSASLibrary );
					m_baseLibrary.setFolder( folder );
					m_baseLibrary.saveToOMR( omr );

					m_wizardLogWriter.println(" - DONE");

				} catch( RemoteException ex ) {
					m_wizardLogWriter.println(" - ERROR: Failed to create SAS library for staged table.");
					m_wizardLogWriter.println(ex.getLocalizedMessage());
					ex.printStackTrace(m_wizardLogWriter);
					return;
				} catch( MdException ex ) {
					m_wizardLogWriter.println(" - ERROR: Failed to create SAS library for staged table.");
					m_wizardLogWriter.println(ex.getLocalizedMessage());
					ex.printStackTrace(m_wizardLogWriter);
					return;
				} catch( PathCreationException ex ) {
					m_wizardLogWriter.println(" - ERROR: Failed to create SAS library for staged table.");
					m_wizardLogWriter.println(ex.getLocalizedMessage());
					ex.printStackTrace(m_wizardLogWriter);
					return;
				}
			} else {
				m_wizardLogWriter.print("Loading SAS library: " + m_baseLibrary.getName() );
				// The existing library is fetched again through this adapter so that later saves
				// and any cleanup go through the same adapter.
				SASLibrary mdoSASLibrary = (SASLibrary)omr.acquireOMRObject( m_baseLibrary );
				m_baseLibrary = (BaseLibrary) omr.acquireObjectUsingTemplate( mdoSASLibrary );
				m_wizardLogWriter.println(" - DONE");
			}
			m_wizardLogWriter.println( "" );

			//reset back undo support to what it was before wizard progress.
			m_stagingTransformModel.getModel().setUndoSupported( isUndoSupported );

			m_wizardLogWriter.println("Start: Creating staged table(s)...(Datetime:" +new Date()+ ")");

			for( int iST = 0; iST < m_selectedTemplateTableIds.length; iST++ ) {
				String selectedTemplateTableId = m_selectedTemplateTableIds[iST];
				// Get our template table.
				String ttName = (String)m_hmselectedTemplateTableID_Name.get( selectedTemplateTableId );

				// m_wsAppServer is non-null only when the wizard constructor was used, so progress
				// events and the job refresh are limited to the interactive path.
				if( m_wsAppServer != null ) {
					updateProgressIndicator( (iST+1), ttName );
				}

				m_wizardLogWriter.print((iST+1) + ") Staged table: " + ttName );

				com.ralnoro.metadata.remote.File mdo_File =
					(com.ralnoro.metadata.remote.File) omr.acquireOMRObject(
					selectedTemplateTableId,
					"File" );

				ITTemplateTable m_TemplateTable = null;
				try {
					m_TemplateTable = (ITTemplateTable) omr.acquireObjectUsingTemplate( mdo_File );
					// Undo is switched off again because the template's XML load and the later
					// column creation change the model, and those changes are not meant to be
					// recorded as undoable steps.
					m_stagingTransformModel.getModel().setUndoSupported( false );
					m_TemplateTable.loadFromXML();
				} catch( Exception ex ) {
					ex.printStackTrace();
					String sMessage = bundle.formatString(
						"CreateStagedTable.TemplateTableXMLLoadFailed.msg.fmt",
						m_TemplateTable != null ? m_TemplateTable.getName() : ttName );
					if ( m_wsAppServer != null ) {
						MessageUtil.displayMessage( sMessage, 0 );
					}
					// Returning leaves m_bSuccessful false; the finally block ends the compound
					// undoable, disposes the adapter and closes the log.
					return;
				}

				//Create an empty staged table for the job.
				StagedTable stagedTable = m_TemplateTable.createNewStagedTable();
				stagedTable.setFolder( folder );
				stagedTable.setLibrary( m_baseLibrary );

				//restore undo support while adding the staged table to the job.
				//this will add the staged table to job objects list.
				m_stagingTransformModel.getModel().setUndoSupported( isUndoSupported );
				IJob job = m_stagingTransformModel.getJob();
				if(job != null) {
					List daol = job.getDataObjectsList();
					if(daol != null){
						daol.add(stagedTable);
					}
				}
				// add it.
				m_stagingTransformModel.addDataTarget( stagedTable );

				//set undo support to false while the staged table's columns are created
				m_stagingTransformModel.getModel().setUndoSupported( false );

				//create columns in staged table
				m_TemplateTable.createColumnsFor( stagedTable, m_bRecommendedColumnsOnly.booleanValue(),
					m_sFormulaLocation );

				//
				// Save the new information created in the OMR to the repository!
				//
				stagedTable.saveToOMR( omr );
				// Saving once per table means tables created before a later failure remain in the
				// repository.
				omr.save();
				bTablesSaved = true;

				//reset back undo support to what it was before wizard progress.
				m_stagingTransformModel.getModel().setUndoSupported( isUndoSupported );

				Map failedColumns = m_TemplateTable.getMissColumnDetails();
				// Missing columns are reported as a warning, and the table is still counted as
				// created. If the message helper returns null, no status line is written for this
				// table.
				if ( failedColumns.size() > 0 ) {
					String logFailedComputedColumns =
						Util.getFailedComputedColumnsMessage( failedColumns );

					if ( logFailedComputedColumns != null ) {
						m_wizardLogWriter.println(" - DONE with warning");
						m_wizardLogWriter.println("WARNING: Either formula or expression is not found at the specified formulas location. Failed to create following column(s):");
						m_wizardLogWriter.println( logFailedComputedColumns );
					}
				}
				else {
					//write done messsage
					m_wizardLogWriter.println(" - DONE");
				}
			}

			m_wizardLogWriter.println("End: Creating staged table(s)...(Datetime:" +new Date()+ ")");

			//Fire an event to refresh PFD job tab GUI
			if( m_wsAppServer != null ) {
				VisualUtil.refreshPFDjob( this );
			}

			// The compound undoable opened above is closed here on full success; otherwise the
			// finally block closes it.
			m_stagingTransformModel.getModel().endCompoundUndoable();
			m_bSuccessful = true;

		} catch( RemoteException ex ) {
			m_wizardLogWriter.println(" - ERROR: Failed to create staged table.");
			m_wizardLogWriter.println(ex.getLocalizedMessage());
			ex.printStackTrace(m_wizardLogWriter);

		} catch( MdException ex ) {
			m_wizardLogWriter.println(" - ERROR: Failed to create staged table.");
			m_wizardLogWriter.println(ex.getLocalizedMessage());
			ex.printStackTrace(m_wizardLogWriter);
		
		} finally {
			// The cleanup runs whenever m_bSuccessful is still false, including the early return
			// after a template table fails to load, so a library created earlier in this run is
			// removed unless a table already saved by omr.save() inside the loop refers to it.
			if (!m_bSuccessful) {
				if (omr != null) {
					try {
						//
						// Since we did not succeed, remove a newly created
						// library from the OMR.
						//
						if ( bNewLibrary && !bTablesSaved && (m_baseLibrary != null) ) {
							// Only a library made by this run is deleted; a library passed in or
							// chosen in the wizard is left in place, because bNewLibrary stays
							// false for it.
							m_baseLibrary.deleteFromOMR( omr );
						}
						omr.save();
						if ( bCompoundStarted ) {
							m_stagingTransformModel.getModel().setUndoSupported( isUndoSupported );
							m_stagingTransformModel.getModel().endCompoundUndoable();
						}
					} catch( RemoteException ex ) {
						m_wizardLogWriter.println(" - ERROR: Failed to create staged table.");
						m_wizardLogWriter.println(ex.getLocalizedMessage());
						ex.printStackTrace(m_wizardLogWriter);
					} catch( MdException ex ) {
						m_wizardLogWriter.println(" - ERROR: Failed to create staged table.");
						m_wizardLogWriter.println(ex.getLocalizedMessage());
						ex.printStackTrace(m_wizardLogWriter);
					}
				}
			}

			// The adapter is disposed on every path, after any cleanup save that needs it.
			if (omr != null) {
				omr.dispose();
			}

			m_wizardLogWriter.println( "" );
			//set end timer
			m_endTimer = new Date();
			m_wizardLogWriter.println("Staged table wizard processing finished at: " + m_endTimer );
			//find elapsed duration

			long startMs = m_startTimer.getTime();
			long endMs = m_endTimer.getTime();
			// Integer division truncates: 2,999 ms is logged as 2 seconds.
			long diffSec = (endMs-startMs)/1000;
			m_wizardLogWriter.println("Total elapsed time: " + Long.toString( diffSec ) + " seconds" );
			//close the file
			if ( m_wizardLogWriter != System.out ) {
				m_wizardLogWriter.close();
			}
		}
	}

	/**
	 * Creates the SAS library.
	 * 
	 * @param omr the OMR adapter.
	 * @param newLibraryID a string.
	 * @return the SAS library.
	 * @throws MdException if an error occurs.
	 * @throws PathCreationException if the library path cannot be created.
	 * @throws RemoteException if a remote error occurs.
	 */
	private SASLibrary createSASLibrary( OMRAdapter omr, String newLibraryID )
		throws MdException, PathCreationException, RemoteException {

		SASLibrary xSASLibrary = null;
		String keyword = "StageLibrary";
		xSASLibrary = ITMSDataUtil.getSASLibrary( omr.getOMRStore(),
			m_libraryName, newLibraryID, m_libraryPath, m_libraryRef,
			keyword, "BASE", m_wsAppServer.getServerContext() );
		xSASLibrary.setDesc( m_libraryDesc );

		// Metadata is updated before the physical library is created.
		xSASLibrary.updateMetadataAll();

		//save the information in omr, and to physical location
		if ( m_isZOS ) {
			// On z/OS, an HFS path creates the library without the allocation values; otherwise
			// the device, volume count and primary and secondary space are passed on.
			if ( LibraryUtil.isHFSLibrary( m_libraryPath ) ) {
				FoundationUtils.createMVSPhysicalLibrary( m_wsAppServer, xSASLibrary );
			}
			else {
				FoundationUtils.createMVSPhysicalLibrary( m_wsAppServer, xSASLibrary,
					m_fileDevice, m_fileNoOfVolumes, m_fileSpacePrimary, m_fileSpaceSecondary );
			}
		}
		else {
			FoundationUtils.createPhysicalLibrary( m_wsAppServer, xSASLibrary );
		}

		return xSASLibrary;
	}

	/**
	 * Updates progress indicator.
	 * @param iST - current index of processing template table being processed.
	 * @param ttName - template table name.
	 */
	private void updateProgressIndicator( int iST, String ttName ) {

		//1 - fire an event to change progress title
		Object[] fireTitleObject = new Object[2]; 
		// The title gets the 1-based position and the total as strings, such as "3" of "5".
		fireTitleObject[0] = iST + "";
		fireTitleObject[1] = m_iTotalTables + "";
		EventHandler.fireEvent( CustomOpRequestUI.CHANGE_TITLE,
			fireTitleObject );

		//2 - update the message on progress
		Object[] fireMessageObject = new Object[1]; 
		fireMessageObject[0] = ttName;
		EventHandler.fireEvent( CustomOpRequestUI.CHANGE_MESSAGE,
			fireMessageObject );
	}

	/**
	 * Checks if successful.
	 * 
	 * @return this value.
	 */
	public boolean wasSuccessful() {
		return m_bSuccessful;
	}
}
