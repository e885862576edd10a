/*
 * Shows a dialog titled "New Table" that holds one label. execute passes its argument to the base
 * command's execute and then calls showPanel. getPanelInterface returns the CatalogPanel nested
 * here, which builds its content when it is constructed.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NewTableCommand extends AbstractCommand
{
  public Object clone()
  {
    return null;
  }

  /**
   * The argument goes to the base execute before showPanel runs.
   */
  public void execute(Object arg)
  {
    super.execute(arg);
    showPanel();
  }


  /**
   * Each call returns a fresh panel that keeps a reference to this command.
   */
  protected PanelInterface getPanelInterface()
  {
    return new CatalogPanel(this);
  }

  /**
   * A CatalogPanel is the panel shown by this command.  When the user
   * clicks OK, the onApply method for this panel is called.
   */
  static class CatalogPanel extends AbstractPanel
  {
    private final NewTableCommand command;

    public CatalogPanel(final NewTableCommand command)
    {
      this.command = command;

      // The content is built before the title is set.
      createGUI();
      setDialogTitle("New Table");
    }

    protected void createGUI()
    {
      JPanel myCatalogPane = new JPanel();
      JLabel myLabel = new JLabel("Under construction");

      myCatalogPane.add(myLabel, BorderLayout.CENTER);
      add(myCatalogPane);
    }

    public void onApply()
    {
    }
  }

}
