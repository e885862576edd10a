/*
 * Builds the server test tab. getTests turns a fixed list of registry, file, SAS and metadata
 * checks into TestCheckBoxes on the given panel, plus database-specific checks chosen by
 * Diagnostic.databaseType. Each TestInfo pairs a label with a test class and a method name.
 * actionPerformed passes button events to BaseTab and, for checkbox events, keeps Run enabled only
 * while at least one box is ticked.
 */
package com.ralnoro.solutions.profitability.diagnostic.ui;

import com.ralnoro.solutions.profitability.diagnostic.tests.MetadataTests;
import com.ralnoro.solutions.profitability.diagnostic.tests.ServerTests;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

public class ServerTab extends BaseTab {
    
    public ServerTab(Diagnostic d) {
        super(d);
    }
    
    public ServerTab(JTabbedPane tp, Diagnostic d) {
        super(tp, 
              Resources.getString("ServerTab.ServerTests.txt"), 
              Resources.getString("ServerTab.ServerResults.txt"), d);
        super.initialize();
        logName = Resources.getString("ServerTab.ServerLog.txt");
    }
    
    public void stateChanged(ChangeEvent e) {
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            super.actionPerformed(e);
        } else if (e.getSource() instanceof TestCheckBox) {
            // The cast requires every entry in checkBoxList to be a TestCheckBox, which holds for
            // the boxes built in getTests.
            for (int i = 0; i < checkBoxList.size(); i++) {
                TestCheckBox cb = (TestCheckBox)checkBoxList.get(i);
                if (cb.isSelected()) {
                    super.setRunEnabled(true);
                    return;
                }
            }
            super.setRunEnabled(false);
        }
    }
    
    // Build the test checkboxes for this pane
    @Override
    protected void getTests(JPanel p) {
        final ArrayList<TestInfo> tests = new ArrayList<TestInfo>();
        // databaseType is read once per build; a null or unmatched value adds no database tests.
        String dbType = Diagnostic.databaseType;
        // These fourteen checks are added for every database type, the first six from ServerTests
        // and the next eight from MetadataTests.
        tests.add( new TestInfo (Resources.getString("ServerTab.PMTranAssignInstalled.txt"), ServerTests.class, "testRegistry", true) );
        tests.add( new TestInfo (Resources.getString("ServerTab.PMTranassignFilesExist.txt"), ServerTests.class, "testApplicationFiles", true) );
        tests.add( new TestInfo (Resources.getString("ServerTab.BaseSASInstalled.txt"), ServerTests.class, "testBaseSAS", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.SASITPrerequisite.txt"), ServerTests.class, "testSASIT", true) );
        tests.add( new TestInfo (Resources.getString("ServerTab.SASAccess.txt"), ServerTests.class, "testSASAccess", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.SASSHARE.txt"), ServerTests.class, "testSASShare", true) );
        tests.add( new TestInfo (Resources.getString("ServerTab.FoundationFound.txt"), MetadataTests.class, "testRepository", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.ModelFolder.txt"), MetadataTests.class, "testPMModelFolder", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.InfoMapFolder.txt"), MetadataTests.class, "testInfomapLocation", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.DatabaseRegistered.txt"), MetadataTests.class, "testPMModelDatabaseRegistered", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.OLAPAvailable.txt"), MetadataTests.class, "testOlap", true) );
        tests.add( new TestInfo (Resources.getString("ServerTab.TranassignAvailable.txt"), MetadataTests.class, "testTranassign", true) );
        tests.add( new TestInfo (Resources.getString("ServerTab.TranassignConfig.txt"), MetadataTests.class, "testSASCodeTemplates", true) );
        tests.add( new TestInfo (Resources.getString("DataServerTab.ModelerGroup.txt"), MetadataTests.class, "testPMGroup", true) );
        // Matching is by case-sensitive prefix. Any value starting with Microsoft SQL Server or
        // MySQL adds that database's two tests, sixteen checks in all, while a value starting with
        // Oracle adds none.
        if (dbType != null && dbType.startsWith("Microsoft SQL Server")) {
            tests.add( new TestInfo (Resources.getString("DataServerTab.SQLServer.txt"), ServerTests.class, "testMSSQLServer", true) );
            tests.add( new TestInfo (Resources.getString("DataServerTab.SQLServerJar.txt"), ServerTests.class, "testMSSQLServerJar", true) );
        } else if (dbType != null && dbType.startsWith("MySQL")) {
            tests.add( new TestInfo (Resources.getString("DataServerTab.mySQL.txt"), ServerTests.class, "testMySQLServer", true) );
            tests.add( new TestInfo (Resources.getString("DataServerTab.mySQLJar.txt"), ServerTests.class, "testMySQLJar", true) );
        } else if (dbType != null && dbType.startsWith("Oracle")) {
        }
        // The list is emptied before addCheckboxes. The loop then registers this tab as listener
        // and adds to p every box the list now holds, so rebuilding does not keep old boxes in the
        // list.
        checkBoxList = new ArrayList<>();
        addCheckboxes(tests);
        for (int i = 0; i < checkBoxList.size(); i++) {
            TestCheckBox cb = (TestCheckBox)checkBoxList.get(i);
            cb.addActionListener(this);
            p.add(cb);
        }
    }
}
