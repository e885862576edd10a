/*
 * Runs two of the server tab's checks against a test installation and inspects the result text.
 * The repository check must be reported before the failed-tests heading. The transaction
 * assignment check, with its test name, and a licensing message must appear after it. The setup
 * runs in a fixed order: start the installation, register the connection under slot 1, set
 * Diagnostic.serverConfig, and only then build the tab.
 */
package com.ralnoro.solutions.profitability.diagnostic.ui;

import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;

import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.diagnostic.services.ConnectionInfo;
import com.ralnoro.solutions.profitability.diagnostic.services.LoginAccounts;
import com.ralnoro.solutions.profitability.diagnostic.services.ServerConfiguration;

public class ServerTabTest {

    @Test
    public void selectedChecksRunAndTheTabShowsTheirResults() throws Exception {
        TestInstallation.start();
        ConnectionInfo login = new ConnectionInfo();
        login.setHost("localhost");
        login.setPort("8561");
        login.setUsername("pmadmin");
        login.setPassword("secret");
        LoginAccounts.setConnectionInfo(1, login);
        Diagnostic.serverConfig = new ServerConfiguration();
        ServerTab tab = new ServerTab(new JTabbedPane(), null);
        // Each check box carries its tests. Only boxes whose first test is testRepository or
        // testTranassign stay selected, so test() runs just those two.
        for (JCheckBox box : tab.checkBoxList) {
            String test = ((TestCheckBox) box).getTests().get(0).getTestName();
            box.setSelected(test.equals("testRepository") || test.equals("testTranassign"));
        }

        tab.test();

        String results = tab.resultsArea.toString();
        // The failed-tests heading splits the text into what comes before it and the failures
        // after it; failed > 0 also rules out -1 when the heading is absent.
        int failed = results.indexOf(Resources.getString("BaseTab.FailedTestsColon.txt"));
        assertTrue(results, failed > 0);
        assertTrue(results, results.substring(0, failed).contains(Resources.getString("ServerTab.FoundationFound.txt")));
        String failures = results.substring(failed);
        assertTrue(results, failures.contains(Resources.getString("ServerTab.TranassignAvailable.txt") + " - testTranassign"));
        assertTrue(results, failures.contains("Profitability Management is not licensed"));
    }
}
