/*
 * Builds the web test tab and keeps a static WebConfiguration that is made only when first needed
 * and is also used by InfoTab's web report. getWebConfiguration connects to metadata and caches
 * the result only when the connection succeeds. getTests reads the configured web server name from
 * that configuration to decide whether to add a server-location check and, for JBoss or WebLogic,
 * a port check. It then turns every TestInfo into a TestCheckBox that reports to this tab.
 * actionPerformed keeps Run enabled only while at least one box is ticked.
 */
package com.ralnoro.solutions.profitability.diagnostic.ui;

import com.ralnoro.solutions.profitability.diagnostic.services.Metadata;
import com.ralnoro.solutions.profitability.diagnostic.services.WebConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.tests.MetadataTests;
import com.ralnoro.solutions.profitability.diagnostic.tests.WebTests;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

public class WebTab extends BaseTab {
    
    public WebTab(Diagnostic d) {
        super(d);
    }
    
    public WebTab(JTabbedPane tp, Diagnostic d) {
        super(tp, 
              Resources.getString("WebTab.WebTests.txt"), 
              Resources.getString("WebTab.WebResults.txt"), d);
        super.initialize();
        logName = Resources.getString("WebTab.WebLog.txt");
    }
    
    public void stateChanged(ChangeEvent e) {
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            super.actionPerformed(e);
        } else if (e.getSource() instanceof TestCheckBox) {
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
    
    public static WebConfiguration getWebConfiguration() {
        // Only a successful connect stores a configuration. After a failure webConfig stays null,
        // so the next call tries to connect again, and callers get null back.
        if (webConfig == null) {
            Metadata metadata = new Metadata();
            int numConnect = 1;
            if (metadata.connect(numConnect)) {
                webConfig = new WebConfiguration(metadata);
            }
        }
        return webConfig;
    }
    
    // Build the test checkboxes for this pane
    @Override
    protected void getTests(JPanel p) {
        final ArrayList<TestInfo> tests = new ArrayList<TestInfo>();
        WebConfiguration wc = getWebConfiguration();
        
        // An empty string here means the matching optional test is left out.
        String wbsvrPrequisite = "";
        String wbsvrPort       = "";
        // No configuration when the metadata connection failed
        String wbsvr = wc != null ? wc.getWebServerName() : null;
        // A null configuration, or a missing or empty server name, skips both the prerequisite
        // test and the port test.
        if (wbsvr != null && wbsvr.length() > 0) {
            wbsvrPrequisite = MessageFormat.format(Resources.getString("WebTab.WebServerPrerequisite.fmt"), new String(wbsvr));
            // The comparison ignores case, so WebLogic or jboss also adds the port test. A server
            // name of WebLogic gives thirteen tests, another nonempty name gives twelve, and no
            // name gives eleven.
            if (wbsvr.equalsIgnoreCase("JBOSS") || wbsvr.equalsIgnoreCase("Weblogic")) {
                wbsvrPort = MessageFormat.format(Resources.getString("WebTab.ValidPMPort.fmt"), new String(wbsvr));                
            }
        }
        // The Web Report Studio prerequisite label is always built, with a fixed product name,
        // unlike the web server one.
        String wRSPrequisite= MessageFormat.format(Resources.getString("WebTab.WebServerPrerequisite.fmt"), new String("SAS Web Report Studio"));
        tests.add( new TestInfo (Resources.getString("WebTab.PMWebInstalled.txt"), WebTests.class, "testRegistry", true) );
        tests.add( new TestInfo (Resources.getString("ClientTab.PMClientDocInstalled.txt"), WebTests.class, "testWebDoc", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.WebFilesExist.txt"), WebTests.class, "testApplicationFiles", true) );
        
        /*
         * Add Web server prerequisites depending on webserver
         */
        if (wbsvrPrequisite.length() > 0) 
          tests.add( new TestInfo (wbsvrPrequisite, WebTests.class, "testWebServerLocation", true) );
        tests.add( new TestInfo (wRSPrequisite, WebTests.class, "testWRSPath", true));
        tests.add( new TestInfo (Resources.getString("WebTab.JDKPrerequisite.txt"), WebTests.class, "testJDK", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.WebFilesDeployed.txt"), WebTests.class, "testDeployedFiles", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.FoundationFound.txt"), MetadataTests.class, "testRepository", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.PMDatabaseRegistered.txt"), MetadataTests.class, "testPMModelDatabaseRegistered", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.OLAPAvailable.txt"), MetadataTests.class, "testOlap", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.ValidPMComponent.txt"), MetadataTests.class, "testPMWebComponents", true) );
        
        /*
         *  The port test is only added for JBoss and WebLogic servers.
         */
        if (wbsvrPort.length() > 0)
          tests.add( new TestInfo (wbsvrPort, WebTests.class, "testWebServerPort", true) );
        tests.add( new TestInfo (Resources.getString("WebTab.BIConfig.txt"), MetadataTests.class, "testBI", true) );
        // The list is emptied before addCheckboxes, and the loop adds every resulting TestCheckBox
        // to p with this tab as its listener.
        checkBoxList = new ArrayList<>();
        addCheckboxes(tests);
        for (int i = 0; i < checkBoxList.size(); i++) {
            TestCheckBox cb = (TestCheckBox)checkBoxList.get(i);
            cb.addActionListener(this);
            p.add(cb);
        }
    }  

    /**
     * Public and static, so one cached configuration is shared by every WebTab and by InfoTab; it
     * stays null until getWebConfiguration connects successfully.
     */
    public static WebConfiguration webConfig = null;
}
