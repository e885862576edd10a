/*
 * Wizard tab that shows the aggregation table's computed columns in a ColumnsTablePanel. The
 * constructor builds no widgets, because initialize needs the table; the first load in
 * doDataExchange fetches the holder, builds and lays out the panel and fills it. Validation, the
 * finish summary and cleanup are all passed to the panel, so they need the tab to have been shown
 * once.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.visuals.ColumnsTableModel;
import com.ralnoro.solutions.itms.visuals.ColumnsTablePanel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Set;

/**
 * Wizard tab for editing the computed columns of the aggregation table.
 */
public class ComputedColumnsTab extends WsDescriptionWizardTab {

    private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(ComputedColumnsTab.class);

    private ColumnsTablePanel columnsPanel = null;
    private BaseAggregationTable m_aggTable = null;

    public ComputedColumnsTab(String tabDescText) {
        super(tabDescText);
    }

    public ComputedColumnsTab() {
        this(bundle.getString("ComputedColumnsTab.Tab.Description.txt"));
    }

    protected void initialize() {
        columnsPanel = new ColumnsTablePanel(m_aggTable.getTable(), true, false, false);
        columnsPanel.setSize(new Dimension(500, 300));
    }

    protected void layoutWidgets() {
        setLayout(new BorderLayout());
        add(columnsPanel, BorderLayout.CENTER);
    }

    public boolean validateData() {
        return columnsPanel.validateData();
    }

    public boolean doDataExchange(boolean saveToModel) throws MdException {
        WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();

        // Later loads only replace m_aggTable; the panel built the first time keeps the table it
        // was given.
        if (!saveToModel) {
            m_aggTable  = (BaseAggregationTable)waWizardDialog.getWizardData("AggTableHolder");
            if (!hasBeenShown()) {
                initialize();
                layoutWidgets();
                columnsPanel.moveDataToView();
                setHasBeenShown(true);

                // We need to set the main set of visited tabs
                Set tabs = (Set) waWizardDialog.getWizardData("VisitedTabs");
                if (tabs!=null){
                    tabs.add(this);
                }
            }
        }

        return true;
    }

    public String createFinishString() {
		ColumnsTableModel model = columnsPanel.getTableModel();
		int rowCnt = model.getRowCount();
        StringBuffer text = new StringBuffer();

        if(rowCnt>0)
		{
			text.append("\n")
				.append(bundle.getString("ComputedColumnsTab.FinishString.Description.txt"));
			// Numbers rows from 1 and prints the first two columns of each: two rows give the
			// header line, then "1) a : b" and "2) c : d". No rows gives an empty string.
			for(int i=1; i<=rowCnt; i++)
			{
                text.append("\n" + i);
                text.append(") " + model.getValueAt(i-1, 0));
                text.append(" : " + model.getValueAt(i-1, 1));
            }
        	text.append("\n");
		}
		return text.toString();
    }

    public void saveSettingsAndCleanUp() {
    	columnsPanel.saveSettingsAndCleanUp();
    }

}
