package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.workspace.WAPropertyTab;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * Property tab combining the options panel above the filters panel.
 */
public class InfoMapOptionsTab
extends WAPropertyTab
{
  private static final long serialVersionUID = 1L;

  private static PluginResourceBundle bundle = new PluginResourceBundle(InfoMapOptionsTab.class);


  InfoMapOptionsPanel m_infoMapOptionsPanel;
  InfoMapFiltersPanel m_filtersPanel;

  public InfoMapOptionsTab(InfoMapTransformationModel infoMapTransformationModel)
  {
    setName(bundle.getString("InfoMapOptionsTab.Title.txt"));
    // Filters panel is built first; initialize relies on it for the undo manager and change
    // listening.
    m_filtersPanel = new InfoMapFiltersPanel(infoMapTransformationModel);
    m_infoMapOptionsPanel = new InfoMapOptionsPanel(infoMapTransformationModel);
    initialize();
    layoutWidgets();
  }

  /**
   * Validates the options panel and the filters panel.
   */
  public boolean validateData()
  {
    // Stops at the options panel when it fails, so the filters panel is only validated after it
    // passes.
    return m_infoMapOptionsPanel.validateData() && m_filtersPanel.validateData();
  }

  /**
   * Moves data to view.
   */
  public void moveDataToView()
  {
    m_infoMapOptionsPanel.moveDataToView();
    m_filtersPanel.moveDataToView();
  }

  /**
   * Moves the data of both panels to the store.
   */
  public void moveDataToStore()
  {
    m_infoMapOptionsPanel.moveDataToStore();
    m_filtersPanel.moveDataToStore();
    // all data controlled by panels just saved, so no data changed
    setDataChanged(false);
  }

  /**
   * Updates the filters panel with current editable status.
   */
  public void setEditable(boolean bEditable)
  {
    m_filtersPanel.setEditable(bEditable);
  }
  
  /**
   * Activates/Deactivates workspace properties tab UI components.
   */
  public void updateWorkspaceUIComponents(boolean bActive)
  {
    m_filtersPanel.updateWorkspaceUIComponents(bActive);
  }
  
  /**
   * Saves the settings of the filters panel and cleans it up.
   */
  public void saveSettingsAndCleanUp()
  {
    m_filtersPanel.saveSettingsAndCleanUp();
  }

  /**
   * Initializes class.
   */
  protected void initialize()
  {
    m_filtersPanel.setWAUndoManager(getWAUndoManager());
    // Only the filters panel reports changes to the tab; the options panel tracks its own via
    // hasDataChanged.
    listenForDataChangesTo(m_filtersPanel);
  }

  /**
   * Lays out the options and filters panels vertically.
   */
  protected void layoutWidgets()
  {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    add(m_infoMapOptionsPanel);
    // Fixed 10-pixel gap between the two panels.
    add(Box.createRigidArea(new Dimension(10,10)));
    add(m_filtersPanel);
  }

}
