/*
 * Builds the system information report tab: a read-only HTML pane with Save and Close buttons, and
 * a test() run that collects report lines through InfoTests. test() fills the results list with
 * user, system and Java data, then adds client, server or web sections according to
 * diagnosticType. It then calls refreshResults, which writes a bold title, the run date and the
 * elapsed time into resultsArea and shows them in the editor pane. getResultsString reads the same
 * results list for an exported report. setDisplay must run before test(), because it creates the
 * resultsArea and editorPane that refreshResults writes to.
 */
package com.ralnoro.solutions.profitability.diagnostic.ui;

import com.ralnoro.solutions.profitability.diagnostic.services.PMConstants;
import com.ralnoro.solutions.profitability.diagnostic.services.WebConfiguration;
import com.ralnoro.solutions.profitability.diagnostic.tests.InfoTests;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Just Gather Information
 * 
 */
public class InfoTab extends BaseTab {
    /**
     * Build an InfoTab for the given Diagnostic
     * @param d Diagnostic to build for
     */
    public InfoTab(Diagnostic d) {
        super(d);        
    }
      
    /**
     * Construct an InfoTab
     * @param tp JTabbedPane for the tab
     * @param type which type of report to build 0=All, 1=client, 2=Web, 3=server
     * @param d Diagnostic we are working for
     */
    public InfoTab(JTabbedPane tp, 
                   int type, 
                   Diagnostic d) {
        super(tp, 
              Resources.getString("InfoTab.SystemInformationReport.txt"),
              Resources.getString("InfoTab.SystemInformationReportColon.txt"), 
              d);
        // The list is created before initialize(), so getResultsString returns just its header,
        // rather than failing, if it is called before any run.
        results = new ArrayList<String>();
        initialize();
        logName = Resources.getString("InfoTab.InfoLog.txt");
        // Only test() reads diagnosticType, so setting it after initialize() is enough. A value of
        // 0 gathers every section, 1, 2 or 3 gathers one section, and any other value gathers only
        // the common user, system and Java lines.
        this.diagnosticType = type;
    }
    
    /**
     * Nothing to do here...
     */      
    public void stateChanged(ChangeEvent e) {
    }
    
    /**
      * Action performed - Handle a button fire event
      * @param e ActionEvent to handle
      */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            super.actionPerformed(e);
        } else if (e.getSource() instanceof JCheckBox) {
            // The first selected box found ends the scan with Run enabled, and Run is disabled
            // only when no box is selected. getTests adds nothing here, so this depends on
            // whatever checkBoxList already holds.
            for (int i = 0; i < checkBoxList.size(); i++) {
                JCheckBox cb = checkBoxList.get(i);
                if (cb.isSelected()) {
                    super.setRunEnabled(true);
                    return;
                }
            }
            super.setRunEnabled(false);
        }
    }
    
    /**
     * Initialize this object's display
     */
    @Override
    public void initialize() {
        /*
         * initialize tab
         */
        newTab.setLayout(new BorderLayout());
        // These rigid areas leave 8-pixel margins at the top and sides; setDisplay fills Center
        // and South.
        newTab.add(Box.createRigidArea(new Dimension(0, 8)), "North");
        newTab.add(Box.createRigidArea(new Dimension(8, 0)), "West");
        newTab.add(Box.createRigidArea(new Dimension(8, 0)), "East");
        setDisplay();
    }
    
    @Override
    protected void setDisplay() {
        // resultsArea is created only here, so each later refreshResults appends after the text
        // already in the buffer.
        resultsArea = new StringBuffer();
        editorPane  = new JEditorPane();
        editorPane.setEditable(false);
        editorPane.setContentType("text/html");
        JScrollPane sp = new JScrollPane(editorPane);
        sp.setSize(200, 200);
        
        /*
         * Add the results pane
         */
        newTab.add(sp, "Center");
        /*
         * Create message panel
         */
        JPanel lowerP = new JPanel(new BorderLayout());
        JPanel mp = new JPanel();
        messageLabel  = new JLabel(" ");
        mp.add(messageLabel);
        mp.add(Box.createRigidArea(new Dimension(0, 8)), "North");
        
        lowerP.add(mp, "North");
        
        /*
         * Create button panel
         */
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout());
        JButton b  = new JButton(SaveReport);
        // Save and Close get the widest preferred width among the Save, Run and Close labels; for
        // example, widths of 90, 60 and 75 make both buttons 90 wide. The same Dimension, taken
        // from the Save button, is changed in place and set on both buttons, so both keep the Save
        // button's height.
        Dimension dimension = b.getPreferredSize();
        int w = dimension.width;
        JButton b1 = new JButton(Run);
        w = Math.max(b1.getPreferredSize().width,w);
        JButton b2 = new JButton(Close);
        w = Math.max(b2.getPreferredSize().width, w);
        dimension.setSize(w, dimension.getHeight());
        b.setPreferredSize(dimension);
        b.setToolTipText(Resources.getString("InfoTab.SaveReport.txt"));
        p.add(b);
        b.addActionListener(this);
        p.add(Box.createRigidArea(new Dimension(8, 0)));
        b2.setToolTipText(Resources.getString("InfoTab.CloseTool.txt"));
        b2.setPreferredSize(dimension);
        p.add(b2);
        b2.addActionListener(this);
        p.add(Box.createRigidArea(new Dimension(8, 0)));
        lowerP.add(p, "East");
        lowerP.add(Box.createRigidArea(new Dimension(0, 8)), "South");
        newTab.add(lowerP,"South");
    }
    
    /**
     * Empty because InfoTab class has no test CheckBoxes.
     */
    @Override
    protected void getTests(JPanel p) {
    }
    
    /**
     * Run the tests for this object
     */
    @Override
    protected void test() {
        // The current cursor is kept so it can be put back after the wait cursor.
        Cursor C = newTab.getCursor();
        newTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        /* startTime */
        startTime = System.currentTimeMillis();
        results = new ArrayList<String>();
        InfoTests tests = new InfoTests("Info");
        /* Output the start time */
        log.debug("Time " + startTime);
        // User, system and Java version lines come first for every diagnosticType.
        tests.getUserInfo(results);
        tests.getSystemInfo(results);

        tests.getJavaVersions(results);
        log.debug("DiagnosticType "+ diagnosticType);
        /*
         * Get client information
         */
        if (diagnosticType == 0 ||
            diagnosticType == 1) {
            // The client version is passed to getPMModelDatabase. For type 0 this is the only
            // model database lookup, because the server and web branches skip theirs when
            // diagnosticType is 0.
            String pmClientVersion=tests.getPMClientVersion(results);
            tests.getPMModelDatabase(results, diagnosticType, pmClientVersion);
            tests.getClientJarVersions(results);
            tests.getClientLoggingNote(results);
            tests.getInternetExplorerVersion(results);
            tests.getSASVersion(results);
        }

        /*
         * Get server information
         */
        if (diagnosticType == 0 ||
            diagnosticType == 3) {
            String pmServerVersion = tests.getPMServerVersion(results);
            if (diagnosticType != 0) {
                tests.getPMModelDatabase(results, diagnosticType, pmServerVersion);
            }
            tests.getUsersInGroup(results);
        }
        /*
         * Get web information
         */
        if (diagnosticType == 0 ||
            diagnosticType == 2) {
            String pmWebVersion = tests.getPMWebVersion(results);
            if (diagnosticType != 0) {
                tests.getPMModelDatabase(results, diagnosticType, pmWebVersion);
            }
            
            // The web configuration comes from WebTab's static cache and is null when the metadata
            // connection failed.
            WebConfiguration wc = WebTab.getWebConfiguration();
            tests.getWebLoggingNote(results, wc);
            tests.getTCPIPInfo(results,PMConstants.getWRSComponentName());
            tests.getTCPIPInfo(results,PMConstants.getPMWebComponentName());
            
        }
        // runTime is in milliseconds and covers only the data gathering, not the display refresh
        // that follows.
        runTime = System.currentTimeMillis() - startTime;
        /*
         * Add the results
         */
        refreshResults();
        newTab.setCursor(C);
    }

    /**
     * Add the results for the InfoTab
     */
    protected void refreshResults() {
        // An empty list shows the title and a retrieving-information message, without the date or
        // time lines.
        if (results.size() == 0) {
            resultsArea.append(BaseTab.makeBold(resultsName));
            resultsArea.append(BaseTab.getBreak());
            resultsArea.append(Resources.getString("InfoTab.RetrievingInfo.txt"));
        } else {
            resultsArea.append(BaseTab.makeBold(resultsName));
            resultsArea.append(BaseTab.getBreak());
            DateFormat df = DateFormat.getDateTimeInstance();
            String dt = df.format(date);
            String pDate = MessageFormat.format(Resources.getString("BaseTab.TestsRunOn.fmt"), new String(dt));
            resultsArea.append(pDate);
            resultsArea.append(BaseTab.getBreak());
            // Milliseconds are turned into seconds for the message, so a runTime of 2500 is shown
            // as 2.5.
            resultsArea.append(MessageFormat.format(Resources.getString("InfoTab.TotalTime.fmt"), new Double(runTime / 1000.0)));
            for (int i = 0; i < results.size(); i++) {
                resultsArea.append(results.get(i)+"\n");
            }
        }
        // The pane shows the whole accumulated buffer as HTML, the content type set in setDisplay.
        editorPane.setText(resultsArea.toString());
    }
    
    /**
     * Get the results from the Test to a String
     */
    public String getResultsString() {
        // The report section comes from the same results list, with a break and a bold title but
        // no run date or elapsed time.
        StringBuffer appendBuffer = new StringBuffer();
        appendBuffer.append(BaseTab.getBreak());
        appendBuffer.append(BaseTab.makeBold(Resources.getString("InfoTab.SystemInformationReportColon.txt")));
        for (int i = 0; i < results.size(); i++) {
            appendBuffer.append(results.get(i)+"\n");
        }
        return appendBuffer.toString();
    }
    
    /** Information from the Tests */
    private ArrayList<String> results;
    private int diagnosticType;
    
    private static final Log log = LogFactory.getLog(InfoTab.class);
}
