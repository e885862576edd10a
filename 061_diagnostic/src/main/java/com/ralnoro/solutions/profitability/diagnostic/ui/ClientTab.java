/*
 * Builds the client-machine test list, shows each test as a checkbox and keeps the run button
 * enabled only while at least one box is checked. getTests gathers TestInfo entries (label, test
 * class, method name), adding database-specific tests by the prefix of
 * Diagnostic.getDatabaseType() and a Windows-only test by the login architecture. After
 * addCheckboxes, each box in checkBoxList gets this tab as its listener, so checkbox clicks come
 * back to actionPerformed.
 */
package com.ralnoro.solutions.profitability.diagnostic.ui;

import com.ralnoro.solutions.profitability.diagnostic.services.LoginAccounts;
import com.ralnoro.solutions.profitability.diagnostic.tests.ClientTests;
import com.ralnoro.solutions.profitability.diagnostic.tests.MetadataTests;
import com.ralnoro.solutions.profitability.diagnostic.tests.ServerTests;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

/**
 * Client configuration diagnostic is for the configuration on a client machine.
 * 
 */
public class ClientTab extends BaseTab
{
	/**
	 * Constructor
	 *   called from main dialog
	 * 
	 * @param frame
	 */
	public ClientTab(Diagnostic frame)
	{
		// Only passes the frame on; unlike the two-argument constructor it neither calls
		// initialize nor sets logName.
		super(frame);
		
	}

	/**
	 * Constructor called from the super class
	 * 
	 * @param tabbedPane
	 * @param frame
	 */
	public ClientTab(JTabbedPane tabbedPane, Diagnostic frame)
	{
		// The tab title and results label both come from the resource bundle.
		super(tabbedPane, Resources.getString("ClientTab.ClientTests.txt"), Resources.getString("ClientTab.ClientResults.txt"), frame);
				
		super.initialize();
		
		logName = Resources.getString("ClientTab.ClientLog.txt");		
	}
	
	/**
	 * The test tab is changing
	 * 
	 */
	public void stateChanged(ChangeEvent arg0)
	{
		
	}

	public void actionPerformed(ActionEvent e) 
	{  
		// process the check boxes
		if (e.getSource() instanceof JButton) 	
		{		
			// Button clicks are handled entirely by the BaseTab handler.
			super.actionPerformed(e);
		}
		else if (e.getSource() instanceof TestCheckBox) 
		{
			// enable the run button if any checkbox is selected
			for (int i=0; i<checkBoxList.size(); i++)
			{
				TestCheckBox cb = (TestCheckBox) checkBoxList.get(i);	
				// The scan stops at the first selected box; for boxes [off, on, off] it enables
				// Run at index 1 and returns, so the disable below runs only when none is
				// selected.
				if (cb.isSelected())
				{			
					super.setRunEnabled(true);					
					return;
				}											
			}
			// This point is reached only if no checkbox is selected
			super.setRunEnabled(false);			
		}		
	}	
		
	/**
	 * Get the tests for the client machine
	 * 
	 */
	protected void getTests(JPanel buttonPane)
	{
		ArrayList <TestInfo> tests = new ArrayList <TestInfo>();
		
		// This static value is set in Diagnostic.open from the metadata server configuration and
		// stays "" if that connection failed, in which case no database branch matches.
		String databaseType = Diagnostic.getDatabaseType();
		
		tests.add(new TestInfo(Resources.getString("ClientTab.PMClientInstalled.txt"), ClientTests.class, "testRegistry", true));
		
		tests.add(new TestInfo(Resources.getString("ClientTab.PMClientFilesExist.txt"), ClientTests.class, "testApplicationFiles", true));
		
		tests.add(new TestInfo(Resources.getString("ClientTab.VJRPrerequisities.txt"), ClientTests.class, "testVJR", true));		
		
		tests.add(new TestInfo(Resources.getString("ClientTab.MSIE.txt"), ClientTests.class, "testInternetExplorer", true));	
		
		tests.add(new TestInfo(Resources.getString("ClientTab.FoundationExists.txt"), MetadataTests.class, "testRepository", true));	
		
		tests.add(new TestInfo(Resources.getString("ClientTab.PMModelRegistered.txt"), MetadataTests.class, "testPMModelDatabaseRegistered", true));	
		
		// A prefix match, so a type such as "Microsoft SQL Server 2008" adds both the driver jar
		// and authentication DLL tests; an Oracle type adds nothing.
		if (databaseType != null && databaseType.startsWith("Microsoft SQL Server"))
		{
			tests.add(new TestInfo(Resources.getString("DataServerTab.SQLServerJar.txt"), ServerTests.class, "testMSSQLServerJar", true));
			
			tests.add(new TestInfo(Resources.getString("ClientTab.SQLServerAuthDll.txt"), ClientTests.class, "MSSQLServerDll", true));
		}
		else if (databaseType != null && databaseType.startsWith("MySQL"))
		{
			tests.add(new TestInfo(Resources.getString("DataServerTab.mySQLJar.txt"), ServerTests.class, "testMySQLJar", true));				
		}
		else if (databaseType != null && databaseType.startsWith("Oracle"))
		{
			
		}
		tests.add(new TestInfo(Resources.getString("ClientTab.OLAPAvailable.txt"), MetadataTests.class, "testOlap", true));	
		
		tests.add(new TestInfo(Resources.getString("ClientTab.TranassignAvailable.txt"), MetadataTests.class, "testTranassign", true));	
		
		// The integrated Windows authentication test is added only when the architecture saved
		// from the login begins with "Windows".
		if (LoginAccounts.getArchitecture().startsWith("Windows"))
		{
			tests.add(new TestInfo(Resources.getString("ClientTab.IntegratedWindowsAuthentication.txt"), ClientTests.class, "testIWADll", true));		
		}
		
		tests.add(new TestInfo(Resources.getString("ClientTab.ModelerAuthorized.txt"), MetadataTests.class, "testPMUsers", true));			
		
		// A new list replaces any earlier one, so boxes from a previous call are not carried over.
		checkBoxList = new ArrayList <javax.swing.JCheckBox> ();
		
		addCheckboxes(tests);
				
		// add tests to this panel with action listeners
		for (int i=0; i<checkBoxList.size(); i++)
		{
			TestCheckBox cb = (TestCheckBox) checkBoxList.get(i);	
			cb.addActionListener(this);							
			buttonPane.add(cb);
		}
	}
}
