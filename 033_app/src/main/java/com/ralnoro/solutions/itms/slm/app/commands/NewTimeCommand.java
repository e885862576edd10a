package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NewTimeCommand extends AbstractCommand
{
  Entity _newObject = null;

  public Object clone()
  {
    return null;
  }

  /**
   * Runs the base command and then shows the placeholder panel.
   */
  public void execute(Object arg)
  {
    super.execute(arg);
    showPanel();
  }

  /**
   * Get an instance of the panel being controlled by this command.
   *
   * @return the panel being used for user interaction.
   */
  protected PanelInterface getPanelInterface()
  {
    return new DataPanel(this);
  }

  /**
   * A DataPanel is the panel shown by this command.  When the user
   * clicks OK, the onApply method for this panel is called.
   */
  static class DataPanel extends AbstractPanel
  {
    private final NewTimeCommand command;

    /**
     * The GUI is built before the dialog title is set.
     */
    public DataPanel(final NewTimeCommand command)
    {
      this.command = command;

      createGUI();
      setDialogTitle("Time Period");
    }

    protected void createGUI()
    {
      JPanel myDataPane = new JPanel();
      JLabel myLabel = new JLabel("Under construction");

      myDataPane.add(myLabel, BorderLayout.CENTER);
      add(myDataPane);
    }

    /**
     * Does nothing, so clicking OK creates no time period.
     */
    public void onApply()
    {
    }
  }



}
