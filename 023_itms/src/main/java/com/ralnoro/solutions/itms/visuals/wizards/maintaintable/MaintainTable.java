/*
 * Compares staged tables with the template tables they were built from, and either reports the
 * differences or, in commit mode, writes the template's values into the staged tables. One of two
 * constructors gathers the selected tables, option flags, formula location and two output streams,
 * either from a wizard dialog or from a batch map. run then handles each table in turn, writing
 * progress to the log stream and an HTML impact report to the report stream. For each table, run
 * compares the table-level attributes itself, then calls actionAddColumns and actionUpdateColumns,
 * which hand single columns to addNewColumn or updateColumnsDifferences. run closes both streams
 * in its finally block, so an instance serves one run, and wasSuccessful then reports whether that
 * run completed.
 */
package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.JobImpl;
import com.ralnoro.metadata.remote.impl.TransformationActivityImpl;
import com.ralnoro.metadata.remote.impl.TransformationStepImpl;
import com.ralnoro.solutions.itms.common.util.EventHandler;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.models.transformation.CodegenResource;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.solutions.itms.visuals.util.CustomOpRequestUI;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsColumnMetadataUtil;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Runnable, so run takes no arguments and returns nothing; all inputs come from fields
 * set by a constructor, and the outcome is read through wasSuccessful.
 */
public class MaintainTable implements Runnable {
	
	private static WAdminResource bundle = new WAdminResource(MaintainTable.class);	
	private static CodegenResource CR = CodegenResource.getInstance(MaintainTable.class);
	
    /**
     * Set only by the batch constructor. In batch mode run fires no progress events and loads each
     * table's job before building its staged table model.
     */
    private boolean m_bBatchMode = false;
    /**
     * Cleared at the start of run and set only after every selected table and the report footer
     * have been written without an exception.
     */
    private boolean m_bSuccessful;
    /**
     * When false, run and the column methods only compare and report; when true, they also apply
     * the template values and save each table.
     */
    private boolean m_bCommit;
    
    /**
     * Staged table IDs in selection order; the map below links the same IDs to the display names
     * used in the log and report.
     */
    private String[] m_selectedStagedTableIds = null;
    private HashMap  m_hmSelectedTemplateTableID_Name = new HashMap();
    
    /**
     * Tree path of the formula folder searched first when a computed column's formula is looked
     * up; it stays null if reading it failed in the wizard constructor.
     */
    private String   m_sFormulaLocation = null;
    
    /**
     * Plain-text progress log and HTML impact report; run closes both at its end.
     */
    private PrintStream m_wizardLogWriter = null;
    private PrintStream m_wizardReportWriter = null;
    
    /**
     * AddAndUpdateColumns enables both adding and updating columns, AddNewColumnsOnly enables only
     * adding, and UpdateRecommendedColumnsOnly enables updating limited to columns the template
     * marks as recommended.
     */
    private boolean m_bAddAndUpdateColumns = false;
    private boolean m_bAddNewColumnsOnly = false;
    private boolean m_bUpdateRecommendedColumnsOnly = false;
    
    /**
     * The constructor sets m_startTimer, so the logged elapsed time also covers any delay between
     * construction and run.
     */
    private Date m_startTimer = null;
    private Date m_endTimer = null;
    
    /**
     * Number of selected tables, used as the denominator in the progress title.
     */
    private int m_iTotalTables = 0;
    
    /**
     * Reads the data the wizard collected. An "OperationLevel" of "0" selects commit mode and any
     * other value selects analysis only. The two files are opened as print streams, the start time
     * and finish info are logged, and each selected NodeData supplies the ID and name of one
     * staged table.
     */
    public MaintainTable(WAWizardDialog waWizardDialog) {
    	
    	String selectedLevel = (String)waWizardDialog.getWizardData("OperationLevel");
    	m_bCommit = selectedLevel.equals("0")?true:false;
    	
    	File wizardLogFile = (File)waWizardDialog.getWizardData("WizardLogFile");
    	File wizardReportFile = (File)waWizardDialog.getWizardData("WizardReportFile");
    	
    	// Streams opened here belong to this object and are closed by run.
    	m_wizardLogWriter = Util.getFileWriter(wizardLogFile);
    	m_wizardReportWriter = Util.getFileWriter(wizardReportFile);
    	
    	m_startTimer = new Date();
    	m_wizardLogWriter.println("Maintain table processing started at: " + m_startTimer);
    	
    	String finishInfo = (String)waWizardDialog.getWizardData("FINISHINFO");
    	Util.logFinishInfo(m_wizardLogWriter, finishInfo);
    	
        Calendar c = Calendar.getInstance();
        // The summary line reaches the report before run writes the opening HTML tag.
        m_wizardReportWriter.println(CR.formatString("General.WizardSummary", new Date(), Util.getFinishInfo(finishInfo)));
        
    	m_wizardLogWriter.println("Logging the progress:");
    	m_wizardLogWriter.println("=====================\n");
    	
    	m_wizardLogWriter.println("Start: Getting data in the wizard..");
    	
    	ArrayList selectedTemplateTables = (ArrayList)waWizardDialog.getWizardData("SelectedStagedTablesList");
    	
    	// The array and the map are filled in one pass, so index i of the array and its map entry
    	// describe the same node. A repeated ID would appear twice in the array but keep only its
    	// last name in the map.
    	m_iTotalTables = selectedTemplateTables.size();
        m_selectedStagedTableIds = new String[m_iTotalTables];

        for(int i = 0; i < m_iTotalTables; i++) {
        	NodeData nodeData = (NodeData)selectedTemplateTables.get(i);
        	m_selectedStagedTableIds[i] = nodeData.getNodeID();
        	m_hmSelectedTemplateTableID_Name.put(nodeData.getNodeID(), nodeData.getName());
        }
        
        m_bAddAndUpdateColumns = ((Boolean)waWizardDialog.getWizardData("AddAndUpdateColumns")).booleanValue();
        m_bAddNewColumnsOnly = ((Boolean)waWizardDialog.getWizardData("AddNewColumnsOnly")).booleanValue();
        m_bUpdateRecommendedColumnsOnly = ((Boolean)waWizardDialog.getWizardData("UpdateRecommendedColumnsOnly")).booleanValue();
    	
        // If the formula location cannot be read, the error is shown to the user and
        // m_sFormulaLocation stays null; construction still completes.
        try {        
        	//get formula location selected in the wizard
        	
	    	m_sFormulaLocation = ITMSDataUtil.getCompleteTreePath((Tree)waWizardDialog.getWizardData("FormulaLocation"), new StringBuffer()).toString();
	    	
        } catch (MdException ex) {
        	MessageUtil.displayMetadataExceptionMessage(new MdException(ex), "Reading");
        } catch (RemoteException ex) {
        	MessageUtil.displayMetadataExceptionMessage(new MdException(ex), "Reading");
        }

    	m_wizardLogWriter.println("End: Getting data in the wizard..");    	
    	m_wizardLogWriter.println("");
    }
    
    /**
     * Batch setup. The map supplies OperationLevel as a Boolean (true means commit), ready-made
     * PrintStreams instead of files, and PhysicalTable objects whose fully qualified IDs and names
     * fill the selection. If a metadata or remote exception is thrown, the remaining assignments
     * in the try block are skipped and the exception is only printed to standard error, leaving
     * those fields at their defaults.
     */
    public MaintainTable(HashMap batchData) {
    	m_bBatchMode = true;
        
        try {
        	
        	// Taken first, so the elapsed time also covers this setup.
        	m_startTimer = new Date();
        	
        	m_bCommit = ((Boolean)batchData.get("OperationLevel")).booleanValue();
	        m_wizardLogWriter = (PrintStream)batchData.get("WizardLogFile");
	        m_wizardReportWriter = (PrintStream)batchData.get("WizardReportFile");
	        
	        m_wizardLogWriter.println("Maintain table processing started at: " + m_startTimer);
	        
	    	ArrayList selectedTemplateTables = (ArrayList)batchData.get("SelectedStagedTablesList");
	    	m_iTotalTables = selectedTemplateTables.size();
	        m_selectedStagedTableIds = new String[m_iTotalTables];
	        
	        PhysicalTable physicalTable = null;
	        
	        for(int i = 0; i < m_iTotalTables; i++) {
	        	physicalTable = (PhysicalTable)selectedTemplateTables.get(i);
	        	m_selectedStagedTableIds[i] = physicalTable.getFQID();
	        	m_hmSelectedTemplateTableID_Name.put(physicalTable.getFQID(), physicalTable.getName());
	        }
        	        
	        m_bAddAndUpdateColumns = ((Boolean)batchData.get("AddAndUpdateColumns")).booleanValue();
	        m_bAddNewColumnsOnly = ((Boolean)batchData.get("AddNewColumnsOnly")).booleanValue();
	        m_bUpdateRecommendedColumnsOnly = ((Boolean)batchData.get("UpdateRecommendedColumnsOnly")).booleanValue();
        	m_sFormulaLocation = ITMSDataUtil.getCompleteTreePath((Tree)batchData.get("FormulaLocation"), new StringBuffer()).toString();
        	
        }catch (MdException ex) {
        	ex.printStackTrace();
        }
        catch (RemoteException ex) {
        	ex.printStackTrace();        	
        }
    
    }
    
	/**
	 * Handles each selected staged table in order. It acquires the table's metadata object, builds
	 * the staged table model, and looks up its template table by template name and adapter key. It
	 * then compares table attributes and columns and, in commit mode, saves the table. Any
	 * exception stops the loop at the current table; tables saved earlier in the loop stay saved.
	 * The finally block always disposes the adapter, logs the elapsed time and closes both
	 * streams.
	 */
	public void run() {

        // Reset, so the flag reflects only the outcome of this call.
        m_bSuccessful = false;
        
        boolean bNewLibrary = false;
        MdFactory factory;
        
        OMRAdapter omr = null;
        
        try {            
            factory = Workspace.getMdFactory();
            
            BaseModel baseModel = new BaseModel();
            // One model and adapter are shared by every table in the loop and disposed once in
            // finally.
            omr = new OMRAdapter(baseModel, factory, "MaintainTable");
            
        	m_wizardLogWriter.println("");
        	m_wizardLogWriter.println("Start: Maintaining staged table(s)...(Datetime:" + new Date() + ")");
        	
            m_wizardReportWriter.println("<HTML>");
            m_wizardReportWriter.println(CR.getString("General.HeadTag"));
            m_wizardReportWriter.println("<BODY>");
            
            String selectedStagedTableId, stName;
            PhysicalTable mdoPhysicalTable;
            StagedTable stagedTable;
            
            for(int iST = 0; iST < m_selectedStagedTableIds.length; iST++) {
        	
	    		selectedStagedTableId = m_selectedStagedTableIds[iST];
	    		stName = (String)m_hmSelectedTemplateTableID_Name.get(selectedStagedTableId);
	    		
	    		// The log line for a table ends with " - DONE" at the end of the iteration, or is
	    		// followed by an error line if an exception aborts it.
	    		m_wizardLogWriter.print((iST+1) + ") Staged table: " + stName);
	    		
	    		if (m_bCommit) {
	    			m_wizardLogWriter.print(" - committing changes...");
	    		} else {
	    			m_wizardLogWriter.print(" - analyzing impact..."); 
	    		}
	    		
	    		// Progress events are sent only to the wizard UI; batch runs fire none.
	    		if (!m_bBatchMode) {
	    			updateProgressIndicator((iST+1), stName);
	    		}
	    		
            	// The metadata object is acquired by ID and type name; loadJob and
            	// acquireObjectUsingTemplate both work on it.
            	mdoPhysicalTable = (PhysicalTable)omr.acquireOMRObject(selectedStagedTableId, "PhysicalTable");
            	
            	// In batch mode the job is loaded before the staged table model is built. A
            	// missing job is logged, but processing of the table goes on.
            	if (m_bBatchMode) {
            		
            		//As in batch mode, the Job is not loaded. Acquire Job to load it.
            		boolean isJobLoaded = loadJob(omr, mdoPhysicalTable);
            		
            		if(!isJobLoaded) {
            			m_wizardLogWriter.println(" - ERROR: Failed to load the job for '" + stName + "' staged table. Staged table may not belongs to any job.");
            		}
            	}
            	
            	// The adapter key and template table name from this model select the template
            	// table definition below.
            	stagedTable = (StagedTable)omr.acquireObjectUsingTemplate(mdoPhysicalTable);
            	
            	String adapterKey = stagedTable.getAdapterKey();
            
            	String ttName = stagedTable.getTemplateTable();
            	ArrayList ttNames = new ArrayList(1);
            	ttNames.add(ttName);
            	
            	// Only one template name is requested, and only the first entry of the returned
            	// list is used.
            	List templateTables = ITMSDataUtil.getTemplateTables(ttNames, adapterKey, baseModel);
            	
                m_wizardReportWriter.println(CR.getString("General.TableOpening"));
                
                // The impact-analysis heading appears once, before the first table.
                if (iST == 0) {
                	m_wizardReportWriter.println(CR.getString("General.ImpactAnalysis"));
                }
                
                m_wizardReportWriter.println(CR.formatString("General.TableName", stName, stagedTable.getFolder().getPathUrl().getDisplayPath()));
                
                // With no matching template table, only the name row and the closing tag are
                // written and no column work is done, but commit mode still saves the table below.
                if (templateTables.size() > 0) {
                	
                	String tableDetails = "";
                	
                	ITTemplateTable templateTable = (ITTemplateTable)templateTables.get(0);
                	
                	// The template definition must be loaded before any of its attributes or
                	// columns are read.
                	templateTable.loadFromXML();
                	
                	// In commit mode the job is loaded before any change is applied; in batch mode
                	// this is a second load. A failure is logged and processing continues.
                	if (m_bCommit)
            		{
                		//Acquire the job to load it before committing changes
                		boolean isJobLoaded = loadJob(omr, mdoPhysicalTable);
                		
                		if(!isJobLoaded) {
                			m_wizardLogWriter.println(" - ERROR: Failed to load the job for '" + stName + "' staged table. Staged table may not belongs to any job.");
                		}
            		}

                	//Maintain Data Model Version for Staged Table                	
                	String ttDataModelVersion = templateTable.getDataModelVersion().trim();
                	String stDataModelVersion = stagedTable.getDataModelVersion().trim();
                	// Data model version differences are always reported but applied only in
                	// commit mode with AddAndUpdateColumns; description and external name below
                	// are applied in any commit run. Example: staged "1.0" against template "1.1"
                	// adds a report detail, and with both flags set the staged table becomes
                	// "1.1".
                	if (!ttDataModelVersion.equals(stDataModelVersion)) {
                		tableDetails += CR.formatString("General.TableDetail.DataModelVersion", stDataModelVersion, ttDataModelVersion);
                		if (m_bCommit && m_bAddAndUpdateColumns) {
            				stagedTable.setDataModelVersion(ttDataModelVersion);
            			}
                	}

                	//Maintain Description for Staged Table 
                	String ttDescription = templateTable.getDescription().trim();
                	String stDescription = stagedTable.getDescription().trim();
                	if (!ttDescription.equals(stDescription)) {
                		tableDetails += CR.formatString("General.TableDetail.Description", stDescription, ttDescription);
                		if (m_bCommit) {
            				stagedTable.setDescription(ttDescription);
            			}
                	}
                	
                	//Maintain External-Name for Staged Table                	
                	String ttExternalName = templateTable.getExternalName().trim();
                	String stExternalName = stagedTable.getExternalName().trim();
                	if (!ttExternalName.equals(stExternalName)) {
                		tableDetails += CR.formatString("General.TableDetail.ExternalName", stExternalName, ttExternalName);
                		if (m_bCommit) {
            				stagedTable.setExternalName(ttExternalName);
            			}
                	}
                	
                	// tableDetails holds one formatted entry per differing attribute and is empty
                	// when all three match.
                	m_wizardReportWriter.println(CR.formatString("General.TableDetails", tableDetails));
                	m_wizardReportWriter.println(CR.getString("General.TableRowHeader"));
                	
                	// Adding runs before updating, and actionUpdateColumns re-reads the staged
                	// columns after this call.
                	actionAddColumns(omr, templateTable, stagedTable);
                	actionUpdateColumns(omr, templateTable, stagedTable);
                	
                }
                
                m_wizardReportWriter.println("</TABLE>");
                
                // Commit saves in this order: the first producer transform, if any, then the
                // staged table, then the adapter. omr.save runs once per table, so each table is
                // saved before the next one starts.
                if (m_bCommit) {
                	
                	//List associated data transform with staged table
                	IDataTransform[] xMations = stagedTable.getProducerTransforms();
                	
                    IDataTransform xMation = null;
                	if(xMations != null && xMations.length > 0) {
                		//Save the first associated transform
                		xMation = xMations[0];
                		xMation.saveToOMR(omr);
                	}
                	
	                stagedTable.saveToOMR(omr);
	                omr.save();
                }
	    		
                m_wizardLogWriter.println(" - DONE");
            }
            
            // Reached only if every table succeeded, so a failed run leaves the report without its
            // note and closing tags.
            m_wizardReportWriter.println(CR.getString("General.Note"));
            m_wizardReportWriter.println("</BODY>");
            m_wizardReportWriter.println("</HTML>");

            m_wizardLogWriter.println("End: Maintaining staged table(s)...(Datetime:" + new Date() + ")");
            
            // Set only after all tables and the report footer are written.
            m_bSuccessful = true;
            
        } catch (RemoteException ex) {
	        // Each handler writes the same error line, then the message and the stack trace, to
	        // the log. Nothing is rethrown, so callers learn of a failure only through
	        // wasSuccessful.
	        m_wizardLogWriter.println(" - ERROR: Failed to maintain staged table.");
	        m_wizardLogWriter.println(ex.getLocalizedMessage());
	        ex.printStackTrace(m_wizardLogWriter);
        } catch (MdException ex) {
        	m_wizardLogWriter.println(" - ERROR: Failed to maintain staged table.");
	        m_wizardLogWriter.println(ex.getLocalizedMessage());
	        ex.printStackTrace(m_wizardLogWriter);
        } catch (PathCreationException ex) {
        	m_wizardLogWriter.println(" - ERROR: Failed to maintain staged table.");
	        m_wizardLogWriter.println(ex.getLocalizedMessage());
	        ex.printStackTrace(m_wizardLogWriter);
        } catch (Exception ex) {
        	m_wizardLogWriter.println(" - ERROR: Failed to maintain staged table.");
	        m_wizardLogWriter.println(ex.getLocalizedMessage());
	        ex.printStackTrace(m_wizardLogWriter);
        } finally {
        	// omr is still null if getting the factory or building the adapter failed.
        	if (omr != null) {
        		omr.dispose();
        	}
        	
	        m_wizardLogWriter.println("");
	        m_endTimer = new Date();
	    	m_wizardLogWriter.println("Maintain table processing finished at: " + m_endTimer);
			
			long startMs = m_startTimer.getTime();
			long endMs = m_endTimer.getTime();
			// Integer division truncates to whole seconds: a run of 2,999 ms is logged as 2
			// seconds.
			long diffSec = (endMs - startMs) / 1000;
	        
			m_wizardLogWriter.println("Total elapsed time: " + Long.toString(diffSec) + " seconds");
	    	
	        //close both files
	        m_wizardLogWriter.close();
	        // Both streams are closed even in batch mode, where the caller supplied them, so this
	        // object cannot write to them again after run.
	        m_wizardReportWriter.close();
        }
    }

    /**
     * When adding is enabled, adds template columns the staged table lacks. Staged columns are
     * keyed as type, hyphen and trimmed name: type 0 with name "AGE" gives "0-AGE". Any template
     * column whose key is not in that list goes to addNewColumn, so a column with the same name
     * but a different type counts as missing. The staged columns are read once at the start, so
     * columns added during this call are not in the list.
     */
    private void actionAddColumns(OMRAdapter omr, ITTemplateTable templateTable, StagedTable stagedTable) throws Exception {

    	String stdID = stagedTable.getID();
    	
    	List ttColumns = templateTable.getColumns();
    	IColumn[] stColumns = stagedTable.getColumns();
    	
    	ArrayList stColumnsNamesOnly = new ArrayList(stColumns.length);
    	
    	int iTTCsize = ttColumns.size();
    	for (int iTTC = 0; iTTC < iTTCsize; iTTC++) {
    		
    		TemplateColumn templateColumn = (TemplateColumn)ttColumns.get(iTTC);
    		
        	String tcName = templateColumn.getName().trim();
        	int tcType = templateColumn.getType();
        	
        	int iSTCsize = stColumns.length;
        	for (int iSTC = 0; iSTC < iSTCsize; iSTC++) {
        		
        		IColumn stagedColumn = stColumns[iSTC];
        		
        		String scName = stagedColumn.getName().trim();
        		int scType = stagedColumn.getType();
        		
        		// The key list is filled only while handling the first template column, so each
        		// staged column is added once. With no template columns the list stays empty and
        		// nothing is added.
        		if (iTTC == 0) {
        			stColumnsNamesOnly.add(scType + "-" + scName);
        		}
        	}
        	
        	// contains uses exact string equality, so a difference in name case alone makes the
        	// column count as missing.
        	if ((m_bAddAndUpdateColumns || m_bAddNewColumnsOnly) && !stColumnsNamesOnly.contains(tcType + "-" + tcName)) {
        		//Add the missing column to the staged table
        		addNewColumn(null, templateTable, stagedTable, templateColumn);
        	}
    	}
    
    }
    
    /**
     * Pairs every template column with every staged column and, when updating is enabled, passes
     * each pair to updateColumnsDifferences, which acts only on pairs with the same trimmed name
     * and type. With n template and m staged columns this makes n times m calls. The staged
     * columns are read fresh here, after actionAddColumns has run.
     */
    private void actionUpdateColumns(OMRAdapter omr, ITTemplateTable templateTable, StagedTable stagedTable) throws Exception {
    	
    	List ttColumns = templateTable.getColumns();
    	IColumn[] stColumns = stagedTable.getColumns();
    	
    	ArrayList stColumnsNamesOnly = new ArrayList(stColumns.length);
    	
    	int iTTCsize = ttColumns.size();
    	for (int iTTC = 0; iTTC < iTTCsize; iTTC++) {
    		
    		TemplateColumn templateColumn = (TemplateColumn)ttColumns.get(iTTC);
    		
        	String tcName = templateColumn.getName().trim();
        	int tcType = templateColumn.getType();
        	
        	int iSTCsize = stColumns.length;
        	for (int iSTC = 0; iSTC < iSTCsize; iSTC++) {
        		
        		IColumn stagedColumn = stColumns[iSTC];
        		
        		String scName = stagedColumn.getName().trim();
        		int scType = stagedColumn.getType();
        		
        		if (iTTC == 0) {
        			stColumnsNamesOnly.add(scType + "-" + scName);
        		}

				if (m_bAddAndUpdateColumns || m_bUpdateRecommendedColumnsOnly) {
					//Update column details in the staged table
					updateColumnsDifferences(omr, templateColumn, stagedColumn, templateTable, stagedTable);
				}
        	}
	    }

    }
	
    /**
     * Compares one template column with one staged column and acts only if both have the same
     * trimmed name and type. Each attribute difference is recorded in a 15-slot report row, and in
     * commit mode the template value is copied onto the staged column. Slots 0 to 2 hold the name,
     * type label and recommended flag; the rest hold staged and template value pairs for formula
     * or expression, length, output format, input format, external name and description. A row is
     * written only when a difference was found.
     */
    private void updateColumnsDifferences(OMRAdapter omr, 
    										TemplateColumn templateColumn, 
    										IColumn stagedColumn, 
    										ITTemplateTable templateTable, 
    										StagedTable stagedTable) throws Exception {
    	
        	String tcName = templateColumn.getName().trim();
        	String scName = stagedColumn.getName().trim();
        	
        	int tcType = templateColumn.getType();
        	int scType = stagedColumn.getType();
        	
        	boolean tcRecommended = templateColumn.isRecommended();
        	
        	// This method is reached only when AddAndUpdateColumns or UpdateRecommendedColumnsOnly
        	// is set, so the test limits work to recommended template columns exactly when
        	// UpdateRecommendedColumnsOnly alone is set. Example: flags false and true with a
        	// non-recommended column give false || false || false, so the column is skipped.
        	if (m_bAddAndUpdateColumns || !m_bUpdateRecommendedColumnsOnly || tcRecommended) {
	        	if (tcName.equals(scName) && tcType == scType) {
	        	
	        		boolean isAnyMismatch = false;
	        		
	        		//column name, type, rec, frm src, frm dest, len src, len dest, fmt src, fmt dst, 
	        		//infmt src, infmt dst, externalName src, externalName dst, des src, des dst
	        		String[] parameters = new String[15];  
	        		// Unused slots hold a non-breaking space, so every report cell has content.
	        		for (int p = 0; p < parameters.length; p++) {
	        			parameters[p] = "&nbsp;";
	        		}
	        		
	        		parameters[0] = tcName;
	        		// Type 0 is shown with the character type label; any other type gets the
	        		// numeric label.
	        		parameters[1] = (tcType == 0 ? WsColumnMetadataUtil.getDataCharacterType() : WsColumnMetadataUtil.getDataNumericType());
	        		parameters[2] = (tcRecommended ? "Y" : "&nbsp;");
	        		
	        		//CompareFormulaName
	        		if (stagedColumn instanceof ComputedColumn) {
	        		
		        		ComputedColumn stagedComputedColumn = (ComputedColumn)stagedColumn;
		    			String tcFormulaName = templateColumn.getFormulaName().trim();
		        		String tcExpression = templateColumn.getExpression().trim();
		        		
		        		// A missing staged formula or expression is treated as an empty string, so
		        		// the comparisons below never see null.
		        		String scFormulaName = "";
		        		ITFormula itFormula = stagedComputedColumn.getITMSFormula();
		        		if (itFormula != null) {
		        			scFormulaName = itFormula.getName().trim();
		        		}
		        		String scExpression = stagedComputedColumn.getITMSExpression();
		        		if (scExpression == null) scExpression = "";
		        		
		        		// Formula names are compared first. The expression is compared only when
		        		// the names agree and the staged column has no formula.
		        		if (!tcFormulaName.equals(scFormulaName)) {
		        			
		                	isAnyMismatch = true;

		                	parameters[3] = (scFormulaName.length() > 0 ? scFormulaName : "&nbsp;");
		                	parameters[4] = (tcFormulaName.length() > 0 ? tcFormulaName : "&nbsp;");
		                	
		                	// In commit mode, a named template formula is looked up in the
		                	// wizard's formula location, then in the default formula folder. The
		                	// staged formula is replaced only if one of these searches finds it.
		                	// An empty template formula name removes the staged formula and sets
		                	// the template expression instead.
		                	if (m_bCommit) {
		                	
			                	//update formula, expression and recreate all source columns for computed column in user data staged
			            		if (tcFormulaName.length() > 0) {
			                		// search formula based on its name and the formula location
			            			ITFormula aITMSFormula = ITMSDataUtil.searchFormula(tcFormulaName, stagedColumn.getModel(), m_sFormulaLocation);
			            			
			            			if (aITMSFormula == null) {
			                		
			            				//No formula found in the formula location selected in the wizard. So, searching in the default formula location.
			            				Tree mdoFormulaTree = ITMSDataUtil.getDefaultLocationFor(omr, "ITMS:ITFormulas");
			                		
			            				if(mdoFormulaTree != null) {
			                		
			            					String suppliedFormulaLocation = ITMSDataUtil.getCompleteTreePath(mdoFormulaTree, new StringBuffer()).toString();
			                			
			            					aITMSFormula = ITMSDataUtil.searchFormula(tcFormulaName, stagedColumn.getModel(), suppliedFormulaLocation);
											
			            				}
			            			}

			            			if(aITMSFormula != null) {
			            				// add formula 
			            				stagedComputedColumn.removeITMSFormula();
			            				stagedComputedColumn.addITMSFormula(aITMSFormula);
			            			}
		
			            		} else  {
			            			// set user expression
			            			stagedComputedColumn.removeITMSFormula();
			            			stagedComputedColumn.setITMSExpression(tcExpression);
			            		}
			            		
			            		// Source columns are rebuilt from the template in every commit
			            		// case here, including when no formula was found.
			            		List lSourceColumns = templateTable.getSourceColumnsList(templateColumn, stagedTable);
		            			stagedComputedColumn.setSourceColumns(lSourceColumns);
		            		}
		        		} else {
		        		
		        			//CompareFormulaExpression - only when no formula is assigned
		        			if (itFormula == null && !tcExpression.equals(scExpression)) {
		        				
		                    	// The staged expression is compared untrimmed against the trimmed
		                    	// template expression, so trailing spaces alone count as a
		                    	// difference.
		                    	isAnyMismatch = true;
		                    	
		                    	parameters[3] = (scExpression.length() > 0 ? scExpression : "&nbsp;");
		                    	parameters[4] = (tcExpression.length() > 0 ? tcExpression : "&nbsp;");
		                    	
		                    	if (m_bCommit) {
		                	
				                	//update expression and recreate all source columns for computed column in user data staged
			        				stagedComputedColumn.setITMSExpression(tcExpression);
			        				List lSourceColumns = templateTable.getSourceColumnsList(templateColumn, stagedTable);
			        				stagedComputedColumn.setSourceColumns(lSourceColumns);
		        				}
		        			}
		        		}
	        		}
	        		
	                // CompareLength
	                int tcLength = templateColumn.getLength();
	                int scLength = stagedColumn.getLength();
	                //Only a longer template column length is applied
	                if (tcLength > scLength) {
	                	// Length only grows. A template length of 20 against a staged 12 is
	                	// reported as "12" to "20" and sets 20; a template 8 against a staged 12
	                	// is neither reported nor changed.
	                	isAnyMismatch = true;
	                	parameters[5] = ""+scLength;
	                	parameters[6] = ""+tcLength;
	                	if (m_bCommit) {
		                	stagedColumn.setLength(tcLength);
	                	}
	                }
	                
	                //CompareOutputFormat
	                String tcFormat = templateColumn.getFormat().trim();
	                String scFormat = stagedColumn.getFormat().trim();
	                // Format, input format, external name and description are compared after
	                // trimming, so differences only in surrounding spaces are neither reported nor
	                // applied.
	                if (!tcFormat.equals(scFormat)) {
	                	isAnyMismatch = true;
	                	parameters[7] = (scFormat.length() > 0 ? scFormat : "&nbsp;");
	                	parameters[8] = (tcFormat.length() > 0 ? tcFormat : "&nbsp;");
	                	if (m_bCommit) {
	                		stagedColumn.setFormat(tcFormat);
	                	}
	                }
	                
	                //CompareInputFormatValues
	                String tcInformat = templateColumn.getInformat().trim();
	                String scInformat = stagedColumn.getInformat().trim();
	                if (!tcInformat.equals(scInformat)) {
	                	isAnyMismatch = true;
	                	parameters[9] = (scInformat.length() > 0 ? scInformat : "&nbsp;");
	                	parameters[10] = (tcInformat.length() > 0 ? tcInformat : "&nbsp;");
	                	if (m_bCommit) {
		                	stagedColumn.setInformat(tcInformat);
	                	}
	                }

	              //CompareExternalName
	                if(stagedColumn instanceof DataColumn) {
		                // Only DataColumn carries an external name here, so other staged columns
		                // leave slots 11 and 12 blank.
		                String tcExternalName = templateColumn.getExternalName().trim();
		                String scExternalName = ((DataColumn)stagedColumn).getExternalName().trim();
		                if (!tcExternalName.equals(scExternalName)) {
		                	isAnyMismatch = true;
		                	parameters[11] = (scExternalName.length() > 0 ? scExternalName : "&nbsp;");
		                	parameters[12] = (tcExternalName.length() > 0 ? tcExternalName : "&nbsp;");
		                	if (m_bCommit) {
			                	((DataColumn)stagedColumn).setExternalName(tcExternalName);
			                }
		                }
	                }
	                
	                //CompareDescription
	                String tcDescription = templateColumn.getDescription().trim();
	                String scDescription = stagedColumn.getDescription().trim();
	                if (!tcDescription.equals(scDescription)) {
	                	isAnyMismatch = true;
	                	parameters[13] = (scDescription.length() > 0 ? scDescription : "&nbsp;");
	                	parameters[14] = (tcDescription.length() > 0 ? tcDescription : "&nbsp;");
	                	if (m_bCommit) {
		                	stagedColumn.setDescription(tcDescription);
	                	}
	                }
	                
	                //Only report columns that have differences
	                if (isAnyMismatch) {
		                // Rows are written in both modes; in commit mode the changes above are
		                // already on the column model and are stored when run saves the table.
		                m_wizardReportWriter.println(CR.formatString("General.UpdateColumn", parameters));
	                }
	        	}
        	}
        	
    }
    
    /**
     * Reports a template column as new and, in commit mode, creates it on the staged table. The
     * report row is written when creation is skipped, but not when it fails.
     */
    private void addNewColumn(IDataTransform iDataTransform, 
    							ITTemplateTable templateTable, 
    							StagedTable stagedTable, 
    							TemplateColumn templateColumn) {
    	    	
    	// The report row carries only template values. Slots 4, 6, 8, 10, 12 and 14 hold the
    	// formula name, length, output format, input format, external name and description, while
    	// the staged-value slots stay blank.
    	String tcName = templateColumn.getName().trim();
    	int tcType = templateColumn.getType();
    	boolean tcRecommended = templateColumn.isRecommended();
    	
		//column name, type, rec, frm, len, fmt, infmt, externalName, des
    	String[] parameters = new String[15];
 
		for (int p = 0; p < parameters.length; p++) {
			parameters[p] = "&nbsp;";
		}
		
		parameters[0] = tcName;
		parameters[1] =  (tcType == 0 ? WsColumnMetadataUtil.getDataCharacterType() : WsColumnMetadataUtil.getDataNumericType());
		parameters[2] = (tcRecommended ? "Y" : "&nbsp;");
	//	Column name, Type, Recommended? columns
		
		String tcFormulaName = templateColumn.getFormulaName().trim();
		int tcLength = templateColumn.getLength();
		String tcFormat = templateColumn.getFormat().trim();
		String tcInformat = templateColumn.getInformat().trim();
		String tcExternalName = templateColumn.getExternalName().trim();
		String tcDescription = templateColumn.getDescription().trim();
		
		parameters[4] = (tcFormulaName.length() > 0 ? tcFormulaName : "&nbsp;");
		parameters[6] = "" + tcLength;
		parameters[8] = (tcFormat.length() > 0 ? tcFormat : "&nbsp;");
		parameters[10] = (tcInformat.length() > 0 ? tcInformat : "&nbsp;");
		parameters[12] = (tcExternalName.length() > 0 ? tcExternalName : "&nbsp;");
		parameters[14] = (tcDescription.length() > 0 ? tcDescription : "&nbsp;");
//	Formula name, Length, Output format, Input format, External name, Description
    	
    	if (m_bCommit) {
    		
    		// The column is created only in commit mode, using the wizard's formula location for
    		// any formula.
    		try {
	    		// Remote and metadata failures are passed on to run(), which stops before this
	    		// table is saved.
	    		templateTable.createColumnsFor(stagedTable, templateColumn, m_sFormulaLocation);
    		} catch (RemoteException e) {
    			// Wrapping as RuntimeException lets these checked exceptions leave a method that
    			// declares none.
    			throw new RuntimeException(e);
    		} catch (MdException e) {
    			throw new RuntimeException(e);
    		}
    	}
    
    	// In analysis mode, writing this row is the method's only effect.
    	m_wizardReportWriter.println(CR.formatString("General.NewColumn", parameters));
    }
    
	/**
	 * Sends two UI events per table. The title event carries the position and total as strings,
	 * for example "3" and "10" for the third of ten tables, and the message event carries the
	 * table name.
	 */
	private void updateProgressIndicator(int iST, String ttName) {
		
		//Update progress indicator every time when a staged table is processed
		Object[] fireTitleObject = new Object[2];
		fireTitleObject[0] = "" + iST;
		fireTitleObject[1] = "" + m_iTotalTables;  
		
		EventHandler.fireEvent(CustomOpRequestUI.CHANGE_TITLE, fireTitleObject);
		
		Object[] fireMessageObject = new Object[1];
		fireMessageObject[0] = ttName;
		EventHandler.fireEvent(CustomOpRequestUI.CHANGE_MESSAGE, fireMessageObject);
	}
    
    /**
     * Loads the job the staged table belongs to; returns false if there is none.
     */
    private boolean loadJob(OMRAdapter omr, PhysicalTable mdoPhysicalTable) throws RemoteException, MdException {
    	
    	//Use a template to fetch all the transformation data  -- Use this method instead of fetching each level and asking for each level
    	String template = new String("<Templates><PhysicalTable><TargetTransformations/></PhysicalTable><TransformationActivity><Jobs/></TransformationActivity></Templates>");
    	// Fetches the table's target transformations and their jobs in one request, driven by the
    	// template string above, before the association lists are read below.
    	omr.getOMRFactory().getOMIUtil().getMetadataAllDepths(mdoPhysicalTable, null, null, template, 12);
    	
    	BaseJob baseJob = null;
    	
    	AssociationList targetT = mdoPhysicalTable.getTargetTransformations(false);
    	// Only the first target transformation and its first job are used; a table with none of
    	// either gets false.
    	if (targetT.size() > 0) {

    		TransformationActivityImpl aci = (TransformationActivityImpl)targetT.get(0);
    		
    		AssociationList targetJobs = aci.getJobs(false);
    		if (targetJobs.size() > 0) {

    			JobImpl job = (JobImpl)targetJobs.get(0);
    			
    			//acquiring OMR Object so that job can be loaded
    			baseJob = (BaseJob)omr.acquireObjectUsingTemplate(job);
    			
    			return true;
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Acquires the staged table by ID, follows its first target transformation to that activity's
     * first step, and acquires the step as a data transform. Returns null when there is no target
     * transformation or the activity has no step.
     */
    private IDataTransform getAssociatedDataTransform(OMRAdapter omr, String stagedTableId) throws RemoteException, MdException {
    	
    	IDataTransform iDataTransform = null; 
    	
        PhysicalTable mdoPhysicalTable = (PhysicalTable)omr.acquireOMRObject(stagedTableId, "PhysicalTable");
        
        AssociationList targetT = mdoPhysicalTable.getTargetTransformations(true);
        
        if (targetT.size() > 0) {
        	
        	TransformationActivityImpl aci = (TransformationActivityImpl)targetT.get(0);
        	
        	AssociationList targetS = aci.getSteps(true);
        	if (targetS.size() > 0) {
            	
        		TransformationStepImpl tsi = (TransformationStepImpl)targetS.get(0);
            	iDataTransform = (IDataTransform)omr.acquireObjectUsingTemplate(tsi);
            }
        }
        
    	return iDataTransform;
    }
    
	/**
	 * False until run has processed every table without an exception, and false if run failed.
	 */
	public boolean wasSuccessful() {
		return m_bSuccessful;
	}
}
