package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.app.commands.JobCommandInterface;
import com.ralnoro.solutions.itms.slm.app.commands.RunETLCommand;
import com.ralnoro.solutions.itms.slm.app.commands.SynchronizeCommand;
import com.ralnoro.solutions.itms.slm.app.commands.ValidateCommand;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.LogResultsPanel;

import java.text.MessageFormat;

/**
 * The contract results tabbed pane lets the viewer see the results of a validate, a synchronize
 * and an ETL run. The tab matching the type of the given command is selected.
 */
public class ContractResultsTabbedPane extends PanelInterfaceTabbedPane
{
	/** The job command whose results are shown. */
	private JobCommandInterface cmd = null;

	/**
	 * The constructor, which will add the three panels and automatically select the correct tab.
	 */
	public ContractResultsTabbedPane(JobCommandInterface cmd)
	{
		this.cmd = cmd;
		
		// Panel order fixes the indexes used by selectCorrectTab and refreshLogs: 0 validate, 1
		// synchronize, 2 ETL.
		addPanel(new ValidateResultsPanel(cmd));
		addPanel(new SynchronizeResultsPanel(cmd));
		addPanel(new ETLResultsPanel(cmd));

		((AbstractCommand)cmd).getApp().getActionMap().getAction("RefreshLogs").putValue("_component", this);
		
		String titlePattern = RB.getString("ContractResults.Title.txt");

        Object[] args = new String[1];

        // Selected object's NAME fills the title; unlike the objectives pane, no Untitled fallback
        // is applied.
        args[0] = 
            cmd.getSelectedObject().getAttribute("NAME");
		
		String title = MessageFormat.format(titlePattern, args);
		setDialogTitle(title);
		
		selectCorrectTab(cmd);
	}
	
	public boolean isYesNo() 
	{
		return false;
	}
	
	/**
	 * This method selects the tab matching the type of the given command.
	 */
	public void selectCorrectTab(JobCommandInterface jci)
	{
		// A command of another type leaves the tab selected by default.
		if (jci instanceof ValidateCommand)
		{
			this.setSelectedIndex(0);
		}
		else if (jci instanceof SynchronizeCommand)
		{
			this.setSelectedIndex(1);
		}
		else if (jci instanceof RunETLCommand)
		{
			this.setSelectedIndex(2);
		}
	}
	
	/**
	 * Casts rely on all three panels being LogResultsPanel instances at indexes 0 to 2.
	 */
	public void refreshLogs()
	{
		((LogResultsPanel)getComponentAt(0)).refreshLog();
		((LogResultsPanel)getComponentAt(1)).refreshLog();
		((LogResultsPanel)getComponentAt(2)).refreshLog();
	}
	
}
