/*
 * Drives a modal wizard that creates or edits one output table of an aggregation transformation,
 * either a summary table or a simple detail table. Initialisation checks that the transformation
 * has source tables and stages the first one. It wraps the target in a summary or simple holder,
 * registers the tabs and their transition table, and then walks the target's existing columns.
 * That walk rebuilds the per-role column maps and collects columns whose sources cannot be
 * resolved. The holders, filters, visited-tab set and log file reach the tabs through wizard data
 * keys. A compound undoable opened at start is ended and rolled back on cancel, or discarded on
 * finish before a completion runnable persists the table and writes the log.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.StatisticHelper;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.FileSystemAllocationTab;
import com.ralnoro.solutions.itms.visuals.LibraryTab;
import com.ralnoro.solutions.itms.visuals.WizardFinishTab;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WATransitionWizardModel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WizardTabInfo;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

public class AggregationWizard extends WAWizardDialog {
	private static final long serialVersionUID = 1L;

	//Resources
	private static final WAdminResource bundle = WAdminResource.getBundle(AggregationWizard.class);

	/**
	 * Validity states of the columns while traversing the table
	 */
	private static final int UNCHECKED = 0;
	/**
	 * The summary traversal maps every column name to one of these states. The rank and
	 * percent-change checks read that map, so a source already judged VALID or INVALID is not
	 * examined again, and an UNCHECKED one is validated on the spot.
	 */
	private static final int VALID = 1;
	private static final int INVALID = 2;

	/**
	 * The transformation being edited; it supplies the source tables, the data targets, the
	 * filters and the undo manager used on cancel and finish.
	 */
	private AggregationTransformationModel m_aggModel;
	private BaseAggregationTable m_aggTable = null;
	/**
	 * Wraps only the first source table of the transformation; the traversals record a role letter
	 * per source column name in it and throw ColumnNotFoundException when a name is missing.
	 */
	private StagedTableHolder m_stagedTable = null;
	/**
	 * Chooses the holder type, the tab set and the transition table; it is set before _init runs
	 * because _init and addWizardTabs read it.
	 */
	private boolean m_isSummary = true;
	/**
	 * True when no physical table was passed in, meaning a new table is being defined; it controls
	 * which name data is published and whether a failed finish removes the target.
	 */
	private boolean m_isNewWizard = true;
	private static final String AGING_TAB_NAME = "AgingTab";
	/**
	 * Opened while the wizard data is being filled and kept until dispose closes it; it stays null
	 * if opening threw a RemoteException.
	 */
	private OMRAdapter m_omrAdapterWizard = null;
	
	/**
	 * Kept as the subclass type so onFinish and runFinish can call getAllPanels and setCurrent.
	 */
	private cTransitionWizardModel wizardModel = null;

	/**
	 * Compared with the current tab in onFinish to decide whether the finish text still has to be
	 * built.
	 */
	private WizardFinishTab finishTab=null;
	
	/**
	 * Handed to the tabs under the key VisitedTabs; runFinish builds finish text only from tabs
	 * found in this set.
	 */
	Set visitedTabs = new HashSet();

	public AggregationWizard(Frame frmOwner, String sTitle,
			AggregationTransformationModel transform, boolean isSummary,
			BasePhysicalTable phTable) {
		// The store argument is null here, unlike in the other constructor; both set the model and
		// the summary flag before _init, which depends on them.
		super(frmOwner, sTitle, true, null, true);
		m_aggModel = transform;
		m_isSummary = isSummary;
		_init(phTable, sTitle);
	}

	/**
	 * Creates a new dialog with the specified title and loads the images
	 * specific to this wizard.
	 * @param frmOwner Frame parent window.
	 * @param sTitle String title for this dialog.
	 * @param store MdObjectStore repository.
	 */
	public AggregationWizard(Frame frmOwner, String sTitle, MdObjectStore store,
			AggregationTransformationModel transform, boolean isSummary,
			BasePhysicalTable phTable) {
		super(frmOwner, sTitle, true, store);
		m_aggModel = transform;
		m_isSummary = isSummary;
		_init(phTable, sTitle);
	}

	/**
	 * The steps run in a fixed order: staging the source, building the holder, then adding the
	 * tabs. addWizardTabs reads m_aggTable.isNew() and fills the wizard data from the holders, so
	 * neither holder may be null when it runs.
	 */
	protected void _init(BasePhysicalTable phTable, String sTitle) {
		setHelpProduct("itmsdis");
		ITable[] sourceTables = m_aggModel.getSourceTables();
		// With no source table there is nothing to stage, so construction fails with an unchecked
		// exception that wraps the localized message.
		if (sourceTables == null || sourceTables.length == 0)
			throw new RuntimeException(new Exception(bundle.getString("AggregationWizard.Error.NoSourceTables.txt")));
		m_isNewWizard = (phTable == null);
		// Only the first source is staged; any further source tables are not consulted here.
		ITable srcTable = sourceTables[0];
		m_stagedTable = new StagedTableHolder(srcTable);
		try {
			// The holder constructors can throw RemoteException, which is passed to the workspace
			// handler without stopping construction, or TransformDoesNotExistException, which is
			// rethrown as a RuntimeException.
			if(m_isSummary)
				m_aggTable = new SummaryTableHolder(m_aggModel, phTable, null);
			else
				m_aggTable = new SimpleTableHolder(m_aggModel, phTable, null);
			wizardModel = new cTransitionWizardModel();
			setWizardModel(wizardModel);
			addWizardTabs(wizardModel, sTitle);
			
		} catch (RemoteException e) {
			Workspace.handleRemoteException(e);
		} catch (TransformDoesNotExistException e) {
			throw new RuntimeException(e);
		}
		// Every model edit made while the wizard is open falls inside this compound undoable;
		// onCancel ends it and onFinish discards it.
		m_aggModel.getModel().startCompoundUndoable();
	}

	/**
	 * @see com.ralnoro.workspace.WAWizardDialog#addWizardTabs()
	 */
	protected void addWizardTabs(WATransitionWizardModel model,
			String sTitle) {
		// Add the WizardTabInfo data panels
		AggregationNameDescriptionTab nameTab = null;
		// Only when an existing summary table is edited does the name tab get true as its last
		// flag; new tables and simple tables get false.
		if(!m_isNewWizard && m_isSummary )
			nameTab = new AggregationNameDescriptionTab(m_aggModel, true, true,true, true, true);
		else
			nameTab = new AggregationNameDescriptionTab(m_aggModel, true, true,true, true, false);
		nameTab.setHelpProduct("itmsdis");
		nameTab.setHelpTopic("itms-aw-namedesc");
		addTab(
			bundle.getString("AggregationWizard.Title.NameDescriptionTab.txt"),
			"NameDescriptionTab",
			nameTab,
			"NameDescriptionImage",
			null,
			false);

		// Call to display the library selection wizard tab.
		LibraryTab libraryTab = new LibraryTab(m_aggModel);
		libraryTab.setHelpProduct("itmsdis");
		libraryTab.setHelpTopic("itms-saslib");
		// Tabs are registered under string names, and those names must match the transition rows
		// built below exactly. Otherwise a transition points at no panel.
		addTab(
			bundle.getString("AggregationWizard.Title.LibraryTab.txt"),
			"LibraryTab",
			libraryTab,
			"Image",
			null,
			false);

		//Add the File System Allocation Tab
		FileSystemAllocationTab fileSystemAllocationTab = 
		    new FileSystemAllocationTab();
		fileSystemAllocationTab.setHelpProduct("itmsdis");
		fileSystemAllocationTab.setHelpTopic("itms-zos");
		addTab(bundle.getString("AggregationWizard.Title.FileSystemAllocation.txt"),
		    "FileSystemAllocationTab",
		    fileSystemAllocationTab,
		    "NoImage",
		    null,
		    false);
		
		// Add the filter selection tab
		FilterSelectionTab filterSelectionTab = new FilterSelectionTab();
		filterSelectionTab.setHelpProduct("itmsdis");
		filterSelectionTab.setHelpTopic("itms-aw-filter");
		addTab(
			bundle.getString("AggregationWizard.Title.FilterSelectionTab.txt"),
			"FilterSelectionTab",
			filterSelectionTab,
			"ApplyFilterImage",
			null,
			false);

		// Add the aging criteria tab
		AgingTab agingTab = null;
		// The aging tab receives true for simple tables and false for summary tables, each with
		// its own help topic.
		if(m_isSummary){
			agingTab = new AgingTab(false);
			agingTab.setHelpProduct("itmsdis");
			agingTab.setHelpTopic("itms-aw-purge-age");
		}
		else {
			agingTab = new AgingTab(true);
			agingTab.setHelpProduct("itmsdis");
			agingTab.setHelpTopic("itms-aw-simple-aging");
		}
		addTab(bundle.getString("AggregationWizard.Title.AgingTab.txt"),
			AGING_TAB_NAME,
			agingTab,
			"VariableSelectImage",
			null,
			false);

		// Summary tables choose class and ID columns on this tab, while simple tables get an
		// output column selection tab in the same position of the flow.
		if (m_isSummary) {
			// Add the ID/Class Column Selection Tab
			ClassIDColumnTab classIDColumnTab = new ClassIDColumnTab();
			classIDColumnTab.setHelpProduct("itmsdis");
			classIDColumnTab.setHelpTopic("itms-aw-class-id");
			addTab(bundle.getString("AggregationWizard.Title.ClassIDColumnTab.txt"),
				"ClassIDColumnTab",
				classIDColumnTab,
				"VariableSelectImage",
				null,
				false);
		} 
		else {
			OutputColumnSelectionTab outputColumnSelectionTab = new OutputColumnSelectionTab();
			outputColumnSelectionTab.setHelpProduct("itmsdis");
			outputColumnSelectionTab.setHelpTopic("itms-aw-simple-outcols");
			addTab(bundle.getString("AggregationWizard.Title.OutputColumnSelectionTab.txt"),
				"OutputColumnSelectionTab",
				outputColumnSelectionTab,
				"VariableSelectImage",
				null,
				false);
		}

		// Add a column or edit a new column
		OutputColumnDetailTab outputColumnDetailTab = new OutputColumnDetailTab(m_isSummary);
		outputColumnDetailTab.setHelpProduct("itmsdis");
		outputColumnDetailTab.setHelpTopic("itms-aw-coldetails");
		addTab(
			bundle.getString("AggregationWizard.Title.OutputColumnTab.txt"),
			"OutputColumnTab",
			outputColumnDetailTab,
			"VariableEditImage",
			null,
			false);
		//add the analysis/statistic tab for summary tables
		if (m_isSummary) {
			//Analysis Selection Tab
			AnalysisSelectionTab analysisSelectionTab = new AnalysisSelectionTab();
			analysisSelectionTab.setHelpProduct("itmsdis");
			analysisSelectionTab.setHelpTopic("itms-aw-stat-col");
			addTab(bundle.getString("AggregationWizard.Title.AnalysisSelectionTab.txt"),
				"AnalysisSelectionTab",
				analysisSelectionTab,
				"VariableSelectImage",
				null,
				true);

			// Define Statistics Tab
			StatisticColumnTab statisticColumnTab =
				new StatisticColumnTab();
			statisticColumnTab.setHelpProduct("itmsdis");
			statisticColumnTab.setHelpTopic("itms-aw-stat");
			addTab(bundle.getString("AggregationWizard.Title.StatisticColumnTab.txt"),
				"StatisticColumnTab",
				statisticColumnTab,
				"ColumnStatisticsImage",
				null,
				true);

			PctChangeColumnTab pctChangeColumnTab =
				new PctChangeColumnTab();
			pctChangeColumnTab.setHelpProduct("itmsdis");
			pctChangeColumnTab.setHelpTopic("itms-aw-pctchange");
			addTab(bundle.getString("AggregationWizard.Title.PctChangeColumnTab.txt"),
				"PctChangeColumnTab",
				pctChangeColumnTab,
				"ColumnPctChangeImage",
				null,
				true);

			// Rank Variable Tab
			RankColumnTab rankColumnTab = 
				new RankColumnTab();
			rankColumnTab.setHelpProduct("itmsdis");
			rankColumnTab.setHelpTopic("itms-aw-rank");
			addTab(bundle.getString("AggregationWizard.Title.RankColumnTab.txt"),
				"RankColumnTab",
				rankColumnTab,
				"ColumnRankImage",
				null,
				true);
		}

		// Join Column Definition Tab
		JoinColumnTab joinColumnTab = new JoinColumnTab();
		joinColumnTab.setHelpProduct("itmsdis");
		joinColumnTab.setHelpTopic("itms-aw-joincols");
		addTab(
			bundle.getString("AggregationWizard.Title.JoinColumnTab.txt"),
			"JoinColumnTab",
			joinColumnTab,
			"ColumnJoinImage",
			null,
			true);

		// Define Computed Columns Tab
		ComputedColumnsTab m_computedColumnsTab = new ComputedColumnsTab();
		m_computedColumnsTab.setHelpProduct("itmsdis");
		m_computedColumnsTab.setHelpTopic("itms-aw-addcompcol");
		addTab(bundle.getString("AggregationWizard.Title.ComputedColumnTab.txt"),
			"ComputedColumnTab",
			m_computedColumnsTab,
			"ColumnComputedImage",
			null,
			true);

		// Both keys are built from boolean text. For example, a new summary table reads the keys
		// ending in Type.true.txt and Mode.true.txt, and editing an existing simple table reads
		// Type.false.txt and Mode.false.txt.
		String aggregationType = bundle.getString("AggregationWizard.Type." + m_isSummary + ".txt");
		String aggregationMode = bundle.getString("AggregationWizard.Mode." + m_aggTable.isNew() + ".txt");
		 String finishTabTitle = 
	            bundle.formatString("AggregationWizard.FinishPageDescription.msg.fmt",
	              aggregationType,
	              aggregationMode);

		finishTab = new WizardFinishTab(finishTabTitle);
		finishTab.setHelpTopic("itms-aw-summary");
		addTab(
			sTitle,
			"FinishTab",
			finishTab,
			"FinishSummaryImage",
			null,
			true);

		// Each row is {from tab, event, to tab}. In the summary flow the name tab can jump to any
		// later tab through CHOICE1 to CHOICE9. The events ALLSELECTED, NOANALYSIS and NOSTATS
		// skip straight to the rank tab, and NOJOINS skips the join tab. The library tab leads
		// either to the file system allocation tab or directly to the filter tab.
		String[][] transitions;
		if(m_isSummary) {
			String[][] obtained = {
					{ "NameDescriptionTab", "LibraryTab", "LibraryTab" },
					{ "NameDescriptionTab", "NEXT", "FilterSelectionTab" },
					{ "NameDescriptionTab", "CHOICE1","FilterSelectionTab"},
					{ "NameDescriptionTab", "CHOICE2", AGING_TAB_NAME },
					{ "NameDescriptionTab", "CHOICE3", "ClassIDColumnTab" },
					{ "NameDescriptionTab", "CHOICE4", "AnalysisSelectionTab" },
					{ "NameDescriptionTab", "CHOICE5", "StatisticColumnTab" },
					{ "NameDescriptionTab", "CHOICE6", "PctChangeColumnTab" },
					{ "NameDescriptionTab", "CHOICE7", "RankColumnTab" },
					{ "NameDescriptionTab", "CHOICE8", "JoinColumnTab" },
					{ "NameDescriptionTab", "CHOICE9", "ComputedColumnTab" },
					{ "LibraryTab", "NEXT_FileSystemAllocationTab", "FileSystemAllocationTab"},
					{ "FileSystemAllocationTab", "NEXT", "FilterSelectionTab"},
					{ "LibraryTab", "NEXT", "FilterSelectionTab" },
					{ "FilterSelectionTab", "NEXT", AGING_TAB_NAME },
					{ AGING_TAB_NAME, "NEXT", "ClassIDColumnTab" },
					{ "ClassIDColumnTab", "NEXT", "OutputColumnTab" },
					{ "OutputColumnTab", "NEXT", "AnalysisSelectionTab" },
					{ "OutputColumnTab", "ALLSELECTED", "RankColumnTab" },
					{ "AnalysisSelectionTab", "NOANALYSIS", "RankColumnTab" },
					{ "AnalysisSelectionTab", "NEXT", "StatisticColumnTab" },
					{ "StatisticColumnTab", "NEXT", "PctChangeColumnTab" },
					{ "StatisticColumnTab", "NOSTATS", "RankColumnTab" },
					{ "PctChangeColumnTab", "NEXT", "RankColumnTab" }, 
					{ "RankColumnTab", "NOJOINS", "ComputedColumnTab" },
					{ "RankColumnTab", "NEXT", "JoinColumnTab" },
					{ "JoinColumnTab", "NEXT", "ComputedColumnTab" },
					{ "ComputedColumnTab", "NEXT", "FinishTab" }
			};
			// populate model transitions
			transitions = obtained;
		}
		else
		{
			// The simple flow has no CHOICE jumps and runs name, library, filter, aging, output
			// column selection, column detail, join, computed and finish; NOJOINS from the column
			// detail tab skips the join tab.
			String[][] obtained = {
					{ "NameDescriptionTab", "LibraryTab", "LibraryTab" },
					{ "NameDescriptionTab", "NEXT", "FilterSelectionTab" },
					{ "LibraryTab", "NEXT_FileSystemAllocationTab", "FileSystemAllocationTab"},
					{ "FileSystemAllocationTab", "NEXT", "FilterSelectionTab"},
					{ "LibraryTab", "NEXT", "FilterSelectionTab" },
					{ "FilterSelectionTab", "NEXT", AGING_TAB_NAME },
					{ AGING_TAB_NAME, "NEXT", "OutputColumnSelectionTab" },
					{ "OutputColumnSelectionTab", "NEXT", "OutputColumnTab" },
					{ "OutputColumnTab", "NEXT", "JoinColumnTab" },
					{ "OutputColumnTab", "NOJOINS", "ComputedColumnTab" },
					{ "JoinColumnTab", "NEXT", "ComputedColumnTab" },	
					{ "ComputedColumnTab", "NEXT", "FinishTab" }
			};
			// populate model transitions
			transitions = obtained;
		}
		// The wizard data is filled only after every tab and transition exists, because filling it
		// can show a dialog and delete columns from the holder.
		model.addTransitions(transitions);

		// populate the miscellaneous data that subsequent panels need
		putWizardData();
	}

	/**
	 * Name data comes first, then WizardAbort starts as false. The column traversal can flip it to
	 * true when the user rejects the list of unresolved columns, and only then are the shared
	 * holders published.
	 */
	protected void putWizardData() {
		putNameTabSpecificInfoInWiardData();

		addWizardData("WizardAbort", false);

		List invalidColumns = null;
		// The traversal is chosen by the actual table type, not by m_isSummary. The summary
		// traversal casts m_aggTable to SummaryTableHolder and the detail one to
		// SimpleTableHolder, so table and holder types must agree.
		if(m_aggTable.getTable() instanceof SummaryTable){
			invalidColumns = traverseSummaryTableColumns((SummaryTable)m_aggTable.getTable());
		} else {
			invalidColumns = traverseDetailTableColumns((DetailTable)m_aggTable.getTable());
		}

		// Only the names are passed to the list dialog; the column objects themselves are kept for
		// the deletion below.
		List colNames = new ArrayList(invalidColumns.size());
		for(int j = 0, sz = invalidColumns.size(); j < sz; j++) {
			colNames.add(((IColumn)invalidColumns.get(j)).getName());
		}

		if (invalidColumns != null && invalidColumns.size() > 0) {
			String sMessage = bundle.getString(
				"AggregationWizard.NoMappingsForColumns.txt");
			String sTitle = bundle.getString(
				"AggregationWizard.NoMappingsForColumns.Title.txt");

			int retVal =
				MessageUtil.displayListMessage(sMessage, 
					colNames,
					sTitle,
					3,
					0);
			// A return of 1 marks the wizard as aborted and keeps the columns; any other answer
			// deletes every listed column from the holder, so the wizard continues without them.
			if (retVal == 1) {
				replaceWizardData("WizardAbort", true);
			} else {
				for (int i = 0, sz = invalidColumns.size(); i < sz; i++) {
					IColumn col = (IColumn) invalidColumns.get(i);
					m_aggTable.deleteColumn(col);
				}
			}
		}

		// Only existing tables need their eligible join tables and the join columns already in
		// use, since a new table has no columns that could be joined yet.
		if(!m_aggTable.isNew()){
			m_aggTable.eligibleTablesToJoin = m_aggModel.getAllEligibleJoinTablesFor((AbstractAggregateTable)m_aggTable.getTable());
			m_aggTable.populateUsedJoinColsList();
		}
		// The tabs fetch these shared objects by key; renaming a key here breaks every tab that
		// reads it.
		addWizardData("StagedColumnHolder", m_stagedTable);
		addWizardData("AggTableHolder", m_aggTable);
		addWizardData("AggXformModel", m_aggModel);
		addWizardData("TransformFilterMap", getFiltersMap(m_aggModel));
		
		addWizardData("VisitedTabs", visitedTabs);
		
		// The log file is chosen now so that runFinish can show its path and the completion
		// runnable can write to it later.
		File wizardLogFile = Util.getFile("AGGWlog", null, "txt", null);
		replaceWizardData("WizardLogFile", wizardLogFile);

	}

	/**
	 * Publishes Is_NewWizard as "YES" or "No", and only for existing tables the current name and
	 * description. It also publishes the holder's table name, the staged completed-period column
	 * and the metadata adapter the tabs work with.
	 */
	private void putNameTabSpecificInfoInWiardData() {
		BasePhysicalTable tbl = m_aggTable.getTable();
		String newWizard = (m_isNewWizard) ? "YES" : "No";
		addWizardData("Is_NewWizard", newWizard);
		if (!m_isNewWizard) {
			addWizardData("Name", tbl.getName());
			addWizardData("DESCRIPTION", tbl.getDescription());
		}
		addWizardData("SASTableName", m_aggTable.tableName);

		// cmplPeriodColStaged is reset to null when no completed period was applied, so an earlier
		// value never survives a reopening with different settings.
		if (m_aggTable.completedPeriodApplied) {
			//before opening the summary wizard - a completed period has been added to the source table
			//when detailing the wizard, will need the name of this column
			//to populate the time dimension which will sort the data
			//track the completed period column here
			m_aggTable.cmplPeriodColStaged = m_stagedTable.getDatetimeColumn();
		} else {
			m_aggTable.cmplPeriodColStaged = null;
		}
		
		// The adapter stays open until the wizard is disposed
		try {
			m_omrAdapterWizard = new OMRAdapter (m_aggModel.getIModel(),
						Workspace.getMdFactory(),getClass().getName());

			replaceWizardData("BaseModelWizard", m_aggModel.getIModel());
			replaceWizardData("omrAdapterWizard", m_omrAdapterWizard);
		} catch (RemoteException ex) {
			// On failure the adapter and base model keys are not written and m_omrAdapterWizard
			// stays null, which dispose checks for.
			ex.printStackTrace();
		}
	}

	/**
	 * @param sumTable
	 */
	private List traverseSummaryTableColumns(SummaryTable sumTable) {
		// The first loop marks every column UNCHECKED so that the rank and percent-change checks
		// can find the names of columns that come later in the array. The second loop sorts each
		// column by type into the holder's maps. It returns the columns that are not ITMS columns
		// or whose sources fail validation.
		List noSrcCols = new ArrayList();

		Map validityMap = new HashMap();
		IColumn[] sumCols = sumTable.getColumns();
		for(int i=0; i<sumCols.length; i++){
			validityMap.put(sumCols[i].getName(),new Integer(UNCHECKED));
		}
		List pctChangeInputStats = new ArrayList();
		SummaryTableHolder sumTbHolder = (SummaryTableHolder)m_aggTable;
		for (int i = 0; i < sumCols.length; i++) {
			if (!(sumCols[i] instanceof ITMSColumn)) {
				noSrcCols.add(sumCols[i]);
				continue;
			}

			ITMSColumn col = (ITMSColumn) sumCols[i];
			String colType = col.getITMSColumnType();
			if (colType.equals("Class")) {
				ClassColumn clsCol = (ClassColumn)col;
				if(checkColumnForValidity(clsCol)){
					IColumn[] srcCols = clsCol.getSources();
					try {
						m_stagedTable.setSummaryRole(srcCols[0].getName(), 'C');
						// Class and ID maps are keyed by the source column name, whereas rank and
						// statistic maps are keyed by the output column's own name.
						sumTbHolder.classCols.put(srcCols[0].getName(), clsCol);
						validityMap.put(clsCol.getName(),new Integer(VALID));
					} catch (ColumnNotFoundException e){
						noSrcCols.add(clsCol);
						validityMap.put(clsCol.getName(),new Integer(INVALID));
					}
				}
				else{
					noSrcCols.add(clsCol);
					validityMap.put(clsCol.getName(),new Integer(INVALID));
				}
			} else if (colType.equals(IDColumn.ID)) {
				IDColumn idCol = (IDColumn) col;
				if(checkColumnForValidity(idCol)){
					IColumn[] srcCols = idCol.getSources();
					try {
						m_stagedTable.setSummaryRole(srcCols[0].getName(), 'I');
						sumTbHolder.idCols.put(srcCols[0].getName(), idCol);
						// Join links are searched only when the transformation has more than one
						// data target, since otherwise no other table could hold a join column
						// pointing here.
						if(m_aggModel.getDataTargetsCount() > 1){
							List outCols = getColumnsJoinedInOtherTable(idCol);
							if(outCols.size() > 0){
								sumTbHolder.addToThisJoinedColumns(idCol, outCols);
							}
						}
						validityMap.put(idCol.getName(),new Integer(VALID));
					} catch (ColumnNotFoundException e){
						noSrcCols.add(idCol);
						validityMap.put(idCol.getName(),new Integer(INVALID));
					}
				}
				else{
					noSrcCols.add(idCol);
					validityMap.put(idCol.getName(),new Integer(INVALID));
				}
			}
			else if(colType.equals("Rank")){
				RankColumn rankCol =(RankColumn)col;
				// A rank column whose source comes later in the array still sees UNCHECKED and is
				// validated directly. For example, with columns [rank R on stat S, S], checking R
				// reads S as UNCHECKED and validates S as a statistic before S itself is visited.
				if(checkColumnForValidity(rankCol,validityMap)){
					sumTbHolder.rankCols.put(rankCol.getName(), rankCol);
					if(m_aggModel.getDataTargetsCount() > 1){
						List outCols = getColumnsJoinedInOtherTable(rankCol);
						if(outCols.size() > 0){
							sumTbHolder.addToThisJoinedColumns(rankCol, outCols);
						}
					}
					validityMap.put(rankCol.getName(), new Integer(VALID));
				}
				else{
					noSrcCols.add(rankCol);
					validityMap.put(rankCol.getName(), new Integer(INVALID));
				}
			}
			else if(colType.equals(PercentChangeColumn.PERCENT_CHANGE)){
				PercentChangeColumn pctCol = (PercentChangeColumn)col;
				if(checkColumnForValidity(pctCol,validityMap)){
					IColumn[] srcCols = pctCol.getSources();
					// Percent-change sources are only queued here and applied to the staged table
					// after the loop, once every statistic column has been processed.
					pctChangeInputStats.add(srcCols[0]);
					
					// Keyed by the source statistic's name, so a second percent-change column on
					// the same statistic replaces the first in this map.
					sumTbHolder.pctChangeCols.put(srcCols[0].getName(), pctCol);
					if(m_aggModel.getDataTargetsCount() > 1){
						List outCols = getColumnsJoinedInOtherTable(pctCol);
						if(outCols.size() > 0){
							sumTbHolder.addToThisJoinedColumns(pctCol, outCols);
						}
					}
					validityMap.put(pctCol.getName(), new Integer(VALID));
				}
				else{
					noSrcCols.add(pctCol);
					validityMap.put(pctCol.getName(), new Integer(INVALID));
				}
			}
			else if(colType.equals(JoinColumn.JOIN)) {
				JoinColumn joinCol = (JoinColumn)(Object)col;
				if(checkColumnForValidity(joinCol)){
					IColumn[] srcCols = joinCol.getSources();

					// joinCols is a two-level map from source table to a map of source column to
					// join column. Only the first join column seen for a given source column is
					// kept.
					Map tbMap = (Map)sumTbHolder.joinCols.get(srcCols[0].getTable());
					if(tbMap == null)
					{
						Map colsMap = new HashMap();
						colsMap.put(srcCols[0], joinCol);
						sumTbHolder.joinCols.put(srcCols[0].getTable(), colsMap);
					}
					else if(!tbMap.containsKey(srcCols[0]))
						tbMap.put(srcCols[0], joinCol);
					validityMap.put(joinCol.getName(), new Integer(VALID));
				}
				else{
					noSrcCols.add(joinCol);
					validityMap.put(joinCol.getName(), new Integer(INVALID));
				}
			} else if (col.getSummaryRole().equals("STATISTIC")) {
				StatisticColumn statCol = (StatisticColumn) col;
				if (!checkColumnForValidity(statCol)) {
					noSrcCols.add(statCol);
					validityMap.put(statCol.getName(), new Integer(INVALID));
				}
				else if(statCol.isRequestable()) {
					IColumn[] srcCols = statCol.getSources();
					try {
						m_stagedTable.setSummaryRole(srcCols[0].getName(), 'A');
						m_stagedTable.addStatistics(srcCols[0].getName(), col.getName());
					} catch (ColumnNotFoundException e) {
						//edge case --> there is no id/class chosen in this summary table
						//and a statistic has been chosen to measure against another statistic
						//try to look for deeper statistics
						if(srcCols[0].getSummaryRole().equals("STATISTIC"))
						{
							//it is possible to have a deep sourced statistic relationship -> traverse it
							//stats are grounded on id/class --> find it and assign <stat, valid> in the staged table
							StatisticColumn firstSrc = (StatisticColumn)srcCols[0];
							IColumn[] firstSrcCols = firstSrc.getSources();
							if(firstSrcCols != null && firstSrcCols.length > 0)
								try{
									m_stagedTable.setSummaryRole(firstSrcCols[0].getName(), 'A');
									m_stagedTable.addStatistics(firstSrcCols[0].getName(), col.getName());
								} catch (ColumnNotFoundException ex) {
									//do nothing --> don't update the map
								}
						}
					}	
					sumTbHolder.statCols.put(statCol.getName(), statCol);	
					if(m_aggModel.getDataTargetsCount() > 1){
						List outCols = getColumnsJoinedInOtherTable(statCol);
						if(outCols.size() > 0){
							sumTbHolder.addToThisJoinedColumns(statCol, outCols);
						}
					}	
					validityMap.put(statCol.getName(), new Integer(VALID));
				}
			}
		}
		// Each queued input statistic is looked up in the staged table; a ColumnNotFoundException
		// here is only printed, because that column was already judged during validation.
		for(int pt=0; pt<pctChangeInputStats.size(); pt++){
			try {
				m_stagedTable.setPctChange((ITMSColumn)pctChangeInputStats.get(pt));
			} catch (ColumnNotFoundException e) {
				//caught at validity checking
				e.printStackTrace();
			}
		}
		// The class list is maintained only when the holder does not allow adding columns.
		if(!sumTbHolder.addingColumnsAllowed){
			sumTbHolder.maintainClassList();
		}
		return noSrcCols;
	}


	/**
	 * @param detTable
	 */
	private List traverseDetailTableColumns(DetailTable detTable) {
		
		List noSrcCols = new ArrayList();
		IColumn[] detCols = detTable.getColumns();

		SimpleTableHolder simTbHolder = (SimpleTableHolder)m_aggTable;
		for(int i = 0; i<detCols.length; i++){
			if (!(detCols[i] instanceof ITMSColumn)) {
				noSrcCols.add(detCols[i]);
				continue;
			}
			ITMSColumn colDet = (ITMSColumn)detCols[i];
			String colType= colDet.getITMSColumnType();
			if (colType.equals(JoinColumn.JOIN)) {
				JoinColumn joinCol = (JoinColumn)(Object)colDet;
				if(checkColumnForValidity(joinCol)){
					IColumn[] srcCols = joinCol.getSources();
					Map tbMap = (Map)simTbHolder.joinCols.get(srcCols[0].getTable());
					if(tbMap == null)
					{
						Map colsMap = new HashMap();
						colsMap.put(srcCols[0], joinCol);
						simTbHolder.joinCols.put(srcCols[0].getTable(), colsMap);
					}
					else if(!tbMap.containsKey(srcCols[0]))
						tbMap.put(srcCols[0], joinCol);
				}
				else{
					noSrcCols.add(joinCol);
				}
			}
			else if(colDet instanceof SimpleColumn &&  !colDet.getName().equalsIgnoreCase("CompletedDay")) {
				if(checkColumnForValidity((SimpleColumn)colDet)){
					IColumn[] srcCols = colDet.getSources();
					try {
						m_stagedTable.setSummaryRole(srcCols[0].getName(), 'D');
						simTbHolder.detailCols.put(srcCols[0].getName(), colDet);
					} catch (ColumnNotFoundException e){
						noSrcCols.add(colDet);
					}
				}
				else
					if (!simTbHolder.isNew())
						noSrcCols.add(colDet);
			}
		}
		return noSrcCols;
	}

	/**
	 * Declining the confirmation keeps the wizard open. A new table is removed from both the
	 * transformation targets and the job's data object list, while an edited table that changed
	 * and can be undone gets one undo and loses all undo history.
	 */
	protected boolean onCancel() {
		if(!showDiscardChangesMessage())
			 return false;
		
		// The compound undoable opened in _init is ended before the undo manager is queried and
		// used below.
		m_aggModel.getModel().endCompoundUndoable();
		if(m_aggTable.isNew()){
			m_aggModel.removeDataTarget(m_aggTable.getTable());
			m_aggModel.getJob().getDataObjectsList().remove(m_aggTable.getTable());
		}
		else if(m_aggTable.getTable().isChanged() && m_aggModel.getModel().getUndoManager().canUndo()) {
			//make sure there is no data to be saved corresponding to this presumed edit case
			m_aggModel.getModel().getUndoManager().undo();
			m_aggModel.getModel().getUndoManager().discardAllEdits();
			//reset the isChanged attribute after the discarding of all changes done in the wizard
			IColumn[] cols = m_aggTable.getTable().getColumns();
			for(int i = 0; i < cols.length; i++)
				cols[i].setChanged(false);
			m_aggTable.getTable().setChanged(false);
			m_aggModel.setChanged(false);
		}
		return super.onCancel();
	}

	private boolean showDiscardChangesMessage() {
        String sTitle = bundle.getString(
  	              "AggregationWizard.DiscardChanges.Title.txt");
  	      String sMessage = bundle.getString(
  	             "AggregationWizard.DiscardChanges.Message.txt");
  	      int eAnswer = JOptionPane.showConfirmDialog(
    	                Workspace.getWorkspace(),
    	                sMessage,
    	                sTitle,
    	                JOptionPane.OK_CANCEL_OPTION,
    	                JOptionPane.WARNING_MESSAGE);
		// Only OK confirms; Cancel or closing the dialog returns false.
		return (eAnswer == JOptionPane.OK_OPTION);
	}

	/**
	 * 
	 * @param aggModel
	 * @return Map
	 */
	protected Map getFiltersMap(AggregationTransformationModel aggModel) {
		// Filters are keyed by name, so when two filters share a name the later one in the list
		// wins; a null list gives an empty map.
		List fils = aggModel.getFilters();
		Map filtersMap = new HashMap();
		if (fils != null) {
			int nRows = fils.size();
			for (int iRow = 0; iRow < nRows; iRow++) {
				Filter filter = (Filter) fils.get(iRow);
				filtersMap.put(filter.getName(), filter);
			}
		}
		return filtersMap;
	}

	/**
	 * The current tab is validated first, then every tab that has been shown, in panel order. The
	 * first shown tab that fails becomes current, is displayed and gets its navigation buttons
	 * refreshed, and finishing stops with false.
	 */
	protected boolean onFinish() {
		if (!wizardModel.getCurrent().getTab().validateData())
			return false;
		List tabInfos = wizardModel.getAllPanels();
		for (int i = 0, sz = tabInfos.size(); i < sz; i++){
			WizardTabInfo tbIn = (WizardTabInfo)tabInfos.get(i);
			if(tbIn.getTab().hasBeenShown() && !(tbIn.getTab()).validateData()){
				if(tbIn != null){
					wizardModel.setCurrent(tbIn);
					m_pnlWizard.showPanel(tbIn);
					updateNavigationButtons();
				}
				return false;
			}
		}
		// From here the edits are kept: the compound undoable is dropped, and for an edited table
		// all undo history is discarded too, so cancel-style rollback no longer applies.
		m_aggModel.getModel().discardCompoundUndoable();
		if(!m_isNewWizard)
			m_aggModel.getModel().getUndoManager().discardAllEdits();
		
		OpRequestUI request = new OpRequestUI(this, 
				bundle.getString("AggregationWizard.Msg.Message.txt"),
				bundle.getString("AggregationWizard.Msg.Title.txt"));
		request.setProgressShownOnStatusBar(false);
		// runFinish is called only when the current tab is not the finish tab, so FINISHINFO is
		// built before the completion runnable logs it.
		if(wizardModel.getCurrent().getTab() != finishTab){
			runFinish();
		}
		cOnCompletionRunnable ocr = createOnCompletionRunnable();
		
       	request.execute(ocr);
       	// A new table whose persistence reported failure is announced to the user and removed from
       	// the transformation and the job; an edited table keeps its state either way.
       	if(m_isNewWizard && !ocr.getReturnValue()) {
       		String retMsg = 
       			bundle.formatString(
       					"AggregationWizard.Failed.fmt", 
       					m_aggTable.name);
   			MessageUtil.displayMessage(retMsg,
      				CommonResource.getString("Common.Fail.txt"),
      				0);
   			if(m_aggTable.getTable() != null){
				m_aggModel.removeDataTarget(m_aggTable.getTable());
				m_aggModel.getJob().getDataObjectsList().remove(m_aggTable.getTable());
			}
       	}
		// Returns true even when persistence failed; the failure is reported through the message
		// above instead.
		return true;
	}
	

	/**
	 * Releases the metadata adapter opened while filling the wizard data and closes any open
	 * application server stored under AppServerObject before the dialog itself is disposed.
	 */
	public void dispose() {
		if (m_omrAdapterWizard != null) {
			m_omrAdapterWizard.dispose();
		}
		WsAppServer appServer = (WsAppServer)getWizardData("AppServerObject");
		if (appServer!= null && appServer.isOpen())
			appServer.close();
		super.dispose();
	}

	/**
	 * Returns the target columns of the given column that are join columns.
	 */
	protected List getColumnsJoinedInOtherTable(
			ITMSColumn inCol) {
		List outCols = new ArrayList();
		List targets = m_aggModel.getAllTargetColumns(inCol);
		for(int i = 0, sz = targets.size(); i < sz; i++){
			IColumn tgtCol = (IColumn)targets.get(i);
			if(tgtCol instanceof JoinColumn)
				outCols.add(tgtCol);
		}
		return outCols;
	}

	/**
	 * The success flag comes from the holder's wasSuccessful after persist. Remote and metadata
	 * exceptions set it to false and go to the log writer, or to standard error when there is no
	 * writer.
	 */
	public boolean onCompletion(PrintStream wizardLogWriter) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean retVal = true;
		try {
			m_aggTable.persist(wizardLogWriter);
			retVal = m_aggTable.wasSuccessful();
		} catch (RemoteException e) {
			retVal = false;
			if (wizardLogWriter != null) {
				wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
				wizardLogWriter.println(e.getLocalizedMessage());
				e.printStackTrace(wizardLogWriter);
			} else {
				e.printStackTrace();
			}
		} catch (MdException e) {
			retVal = false;
			if (wizardLogWriter != null) {
				wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
				wizardLogWriter.println(e.getLocalizedMessage());
				e.printStackTrace(wizardLogWriter);
			} else {
				e.printStackTrace();
			}
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		VisualUtil.refreshPFDjob(this);
  		// Even a successful persist returns false when the base cleanup fails; otherwise the
  		// persist result is returned.
  		if(!super.doCleanup()){
  			return false;
  		}

		return retVal;
	}

	/**
	 * Checks whether the new transformation input columns contains this simple column.
	 * @param simCol SimpleColumn
	 * @return boolean true if the new transformation input columns contains this simple column.
	 */
	public boolean checkColumnForValidity(SimpleColumn simCol) {
		return checkForStagedTableSources(simCol);
	}

	public boolean checkColumnForValidity(ClassColumn clsCol) {
		return checkForStagedTableSources(clsCol);
	}
	
	public boolean checkColumnForValidity(IDColumn idCol) {
		return checkForStagedTableSources(idCol);
	}

	//Generic method to be used for all classes, id, simple cols
	private boolean checkForStagedTableSources(ITMSColumn col){
		if(col == null) return false;
		
		IColumn[] srcCols = col.getSources();
		if(srcCols != null && srcCols.length > 0){
			for(int i = 0; i < srcCols.length; i++){
				IColumn src = srcCols[i];
				if(src == null) return false;
			}
		}
		else
			return false;
		return true;
	};

	/**
	 * Validates the sources of the rank column, using the validity map
	 * where it is given.
	 * @param rankCol RankColumn
	 */
	public boolean checkColumnForValidity(RankColumn rankCol, Map validityMap) {
		if(rankCol==null)
			return false;
		IColumn[] srcCols = rankCol.getSources();
		if(srcCols != null && srcCols.length > 0) {
			for(int i = 0; i < srcCols.length; i++) {
				IColumn src = srcCols[i];
				if(src == null) return false;
				if(validityMap == null){
					if(!rankCheckColumnForValidity(src,validityMap)) return false;
				}
				else
				{
					Integer val = (Integer) validityMap.get(src.getName());
						if(val == null) return false;
						switch(val.intValue()) {
							case UNCHECKED: {
								if(!rankCheckColumnForValidity(src,validityMap)) return false;
							break;
							}
							case VALID: {
								continue;
							}
							case INVALID: {
								return false;
							}
						}
					}
			}
			return true;
		}
		return false;
	}

	/**
	 * A join column must have exactly one non-null source, and that source must pass the join role
	 * check; for example, a join on a class column is rejected.
	 */
	public boolean checkColumnForValidity(JoinColumn joinCol) {
		if(joinCol==null)
			return false;
		IColumn[] srcCols = joinCol.getSources();
		if(srcCols != null && srcCols.length == 1) {
			//this must not be null !!!
			IColumn src = srcCols[0];
			if(src == null) return false;
			if(!joinCheckColumnForValidity(src)) return false;
		}
		else
			return false;
		return true;
	
	}
	/**
	 * Dispatches on summary role for CLASS, ID and STATISTIC and on type for percent-change
	 * columns; any other column, including a rank column, is rejected.
	 */
	public boolean rankCheckColumnForValidity(IColumn col, Map validityMap){


		if(col==null)return false;

		if(col.getSummaryRole().equals("CLASS"))
			return checkColumnForValidity((ClassColumn)col);
		if(col.getSummaryRole().equals("ID"))
			return checkColumnForValidity((IDColumn)col);
		if(col.getSummaryRole().equals("STATISTIC"))
			return checkColumnForValidity((StatisticColumn)col);
		if(col instanceof PercentChangeColumn)
			return checkColumnForValidity((PercentChangeColumn)col,validityMap);

		return false;
	}

	/**
	 * Joins accept ID, statistic, percent-change and rank sources but not class columns. The
	 * nested checks get a null map, so their sources are validated again rather than looked up.
	 */
	public boolean joinCheckColumnForValidity(IColumn col){

		if(col==null)return false;

		if(col.getSummaryRole().equals("ID"))
			return checkColumnForValidity((IDColumn)col);
		if(col.getSummaryRole().equals("STATISTIC"))
				return checkColumnForValidity((StatisticColumn)col);
		if(col instanceof PercentChangeColumn)
			return checkColumnForValidity((PercentChangeColumn)col,null);
		if(col instanceof RankColumn)
			return checkColumnForValidity((RankColumn)col,null);
		return false;

	}

	/**
	 * A percent-change column needs exactly one source, and only a statistic is accepted. With a
	 * map, VALID accepts without rechecking and INVALID rejects. UNCHECKED, or no map at all, runs
	 * the statistic check when the source's role is STATISTIC.
	 */
	public boolean checkColumnForValidity(PercentChangeColumn pctCol, Map validityMap){
	
		if(pctCol==null)
			return false;
	

		IColumn[] srcCols = pctCol.getSources();
		//the single input to a pctChange must be a statistic
		if (srcCols != null && srcCols.length == 1) {
			// must not be null !!!
			IColumn src = srcCols[0];
			if (src == null)
				return false;
			if(validityMap == null){
				if (src.getSummaryRole().equals("STATISTIC"))
					return checkColumnForValidity((StatisticColumn) src);
				return false;
			}
			else
			{
				Integer val = (Integer) validityMap.get(src.getName());
				if (val == null)
					return false;
				switch (val.intValue()) {
					case UNCHECKED :
						if (src.getSummaryRole().equals("STATISTIC"))
							return checkColumnForValidity((StatisticColumn) src);
						return false;
					case VALID :
						return true;
					case INVALID :
						return false;
				}
			}
		} else
			return false;
		return false;
     }

	/**
	 * Atomic statistics are checked by their sources and weight. Non-atomic ones must have exactly
	 * the source count from getNoOfReqdIntermediateStatistics, for example 3 for SVAR, so an SVAR
	 * with 2 sources fails, before the source chain is walked.
	 */
	public boolean checkColumnForValidity(StatisticColumn statCol) {
		if(statCol == null)
			return false;
		String aType = statCol.getITMSColumnType();
		if(StatisticHelper.isAtomic(aType))
			return checkSourcesForAtmoicStats(statCol);
		else{
			int reqdStats = getNoOfReqdIntermediateStatistics(statCol.getITMSColumnType());
			int availSrcs = statCol.getSources().length;
			if(reqdStats != availSrcs)
				return false;
			
			// do the recursive deep source validation --> bottom-level validation function
			return checkSourcesForNonatomicStats(statCol);
		}
		
	}

	/**
	 * Weighted statistic types additionally need a weight column; unweighted ones pass once their
	 * sources are present.
	 */
	private boolean checkSourcesForAtmoicStats(StatisticColumn statCol) {
		//check if the source, if it is a staged column
		if(!checkForStagedTableSources(statCol))
		 	return false;
						
		if(StatisticHelper.isWeighted(statCol.getITMSColumnType()))
		{
			if(statCol.getWeightColumn() == null)
				return false;
		}
		return true;
	}

	
	/**
	 * Checks whether the statistic column statCol is grounded on an atomic
	 * ancestor statistic. The method considers deep sources as well. 
	 * @param statCol
	 */
	private boolean checkSourcesForNonatomicStats(StatisticColumn statCol) {
		System.out.println("Statcol: "+statCol.getName());
		if(statCol==null)
			return false;
		IColumn[] srcCols = statCol.getSources();
		
		if(srcCols !=null && srcCols.length>0)
			for(int i=0; i<srcCols.length; i++)
			{
				if(srcCols[i]!=null)
				{
					if(srcCols[i].getSummaryRole().equals("STATISTIC"))
					{
						//the first statistic source decides the validity
						StatisticColumn stCol = (StatisticColumn) srcCols[i];
						if(stCol.isAtomic())
							return checkSourcesForAtmoicStats(stCol);
				
						return checkSourcesForNonatomicStats(stCol);
					}
				}
			}	

		return true;
	}



	/**
	 * Names match without regard to case. Each weighted variant needs the same count as its
	 * unweighted form, a null type gives -1, and any type not listed gives 0.
	 */
	public int getNoOfReqdIntermediateStatistics(String aType) {
		if(aType == null)
			return -1;
		else if(aType.equalsIgnoreCase("RNG"))
			return 2;
		else if(aType.equalsIgnoreCase("MEAN"))
			return 2;
		else if(aType.equalsIgnoreCase("GMEAN"))
			return 2;
		else if(aType.equalsIgnoreCase("HMEAN"))
			return 2;
		else if(aType.equalsIgnoreCase("SVAR"))
			return 3;
		else if(aType.equalsIgnoreCase("PVAR"))
			return 3;
		else if(aType.equalsIgnoreCase("SSTD"))
			return 3;
		else if(aType.equalsIgnoreCase("PSTD"))
			return 3;
		else if(aType.equalsIgnoreCase("SCV"))
			return 3;
		else if(aType.equalsIgnoreCase("PCV"))
			return 3;	
		
		
		else if(aType.equalsIgnoreCase("WMEAN"))
			return 2;
		else if(aType.equalsIgnoreCase("WGMEAN"))
			return 2;
		else if(aType.equalsIgnoreCase("WHMEAN"))
			return 2;
		else if(aType.equalsIgnoreCase("WSVAR"))
			return 3;
		else if(aType.equalsIgnoreCase("WPVAR"))
			return 3;
		else if(aType.equalsIgnoreCase("WSSTD"))
			return 3;
		else if(aType.equalsIgnoreCase("WPSTD"))
			return 3;
		else if(aType.equalsIgnoreCase("WSCV"))
			return 3;
		else if(aType.equalsIgnoreCase("WPCV"))
			return 3;
		
		
		return 0;
	}
	
	/**
	 * Finish text from visited tabs is concatenated in panel order, skipping tabs that return
	 * null. A separator, host, port and user, and the log file path are then appended, and the
	 * result replaces FINISHINFO.
	 */
	public void runFinish() {
		//include tabs that have been visited
		StringBuffer finishStr = new StringBuffer("");
		List tabInfos = wizardModel.getAllPanels();
		for (int i = 0, sz = tabInfos.size(); i < sz; i++) {
		    WizardTabInfo tbIn = (WizardTabInfo) tabInfos.get(i);
		    if (visitedTabs.contains(tbIn.getTab())) {
			    
		      String temp = tbIn.getTab().createFinishString();
		      if (temp != null) {
		        finishStr.append(temp);
		      }
		    }
		}
		
		addWizardData("FINISHINFO", finishStr.toString());
		File logFile = (File)getWizardData("WizardLogFile");
    StringBuffer finishString = new StringBuffer();
    String finishInfo = (String)getWizardData("FINISHINFO");
    finishString.append(finishInfo);
    finishString.append("\n");
    finishString.append("----------------------------------\n");
    Util.appendHostPortUser(finishString);
    finishString.append(
        bundle.formatString("AggregationWizard.Finish.WizardLogFile.msg.fmt",
            logFile.getAbsolutePath()));
    replaceWizardData("FINISHINFO", finishString.toString());

	}
	
	/**
	 * returnValue stays false until run completes; because run and getReturnValue are synchronized
	 * on the same object, a read made while run is executing waits for it to finish.
	 */
	protected class cOnCompletionRunnable implements Runnable {
		boolean returnValue;
		private PrintStream m_wizardLogWriter = null;
		private Date m_startTimer = null;
		private Date m_endTimer = null;

		public cOnCompletionRunnable() {
			returnValue = false;
		}
	    public synchronized void run() {
	      File wizardLogFile = (File)getWizardData("WizardLogFile");
	      // Writes a start timestamp, the finish summary and a progress header before
	      // onCompletion, so the log holds the settings even when persistence fails.
	      m_wizardLogWriter = Util.getFileWriter(wizardLogFile);
	      m_startTimer = new Date();
	      m_wizardLogWriter.println (
	      "Aggregation table wizard processing started at: " + m_startTimer
	      );
	      //log the finish tab information
	      String finishInfo = (String)getWizardData("FINISHINFO");
	      Util.logFinishInfo(m_wizardLogWriter, finishInfo);
	      m_wizardLogWriter.println ("Logging the progress:");
	      m_wizardLogWriter.println ("=====================\n");

	      returnValue = onCompletion (m_wizardLogWriter);

	      m_wizardLogWriter.println ("");
	      m_endTimer = new Date();
	      m_wizardLogWriter.println (
	      "Aggregation table wizard processing finished at: " + m_endTimer);
	      long startMs = m_startTimer.getTime();
	      long endMs = m_endTimer.getTime();
	      // Elapsed time is truncated to whole seconds by integer division; for example 2500 ms is
	      // logged as 2 seconds.
	      long diffSec = (endMs-startMs)/1000;
	      m_wizardLogWriter.println ("Total elapsed time: " +
	      Long.toString(diffSec) + " seconds");
	      m_wizardLogWriter.close();

	    }
	    public synchronized boolean getReturnValue() {
	    	return returnValue;
	    }
	  }

	  protected cOnCompletionRunnable createOnCompletionRunnable() {
	    return new cOnCompletionRunnable();
	  }

	  /**
	   * Widens the base transition model so the wizard can jump to a tab that failed validation
	   * and can list every registered panel.
	   */
	  protected class cTransitionWizardModel extends WATransitionWizardModel {	  
		    /**
		     * Sets the value of the current visible wizard panel tab.
		     *
		     * @param tabInfo  PanelInfo value.
		     */
		    public void setCurrent (WizardTabInfo tabInfo) {
		    	// The panel being left is pushed onto the path before the target is looked up by
		    	// tab name, so the navigation history keeps the tab the user came from.
		    	m_PanelPath.push (m_CurrPanel);
		        m_CurrPanel = findPanel (tabInfo.getTabName());
		    }

		    /**
		     * Returns all panels in the wizard to the caller.
		     *
		     * @return  List of all panels in the wizard.
		     */
		    public List getAllPanels () {
		        // Unwraps each registered panel's tab info in registration order, skipping null
		        // infos; a null panel list gives an empty list.
		        List tabList = new ArrayList();
		        if (m_aoPanels != null) {
		            for (int i = 0, sz =  m_aoPanels.size(); i < sz;  i++) {
		            	WizardTabInfo info = ((cWizardPanelInfo)
		            			m_aoPanels.get(i)).getInfo();
		                if (info != null) {
		                    tabList.add (info);
		                }
		            }
		        }
		        return tabList;
		    }
	  }
}
