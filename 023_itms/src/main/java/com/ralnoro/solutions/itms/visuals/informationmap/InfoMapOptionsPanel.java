/*
 * Edits the name, description and folder path of an info map held by an
 * InfoMapTransformationModel. The constructor builds the widgets and then lays them out.
 * moveDataToView copies the model's values into the fields and keeps them as snapshots, and
 * hasDataChanged compares the trimmed field text against those snapshots. moveDataToStore writes
 * all three values back as one compound undoable edit, and only when something differs.
 * validateData checks the name and the path, and the caller is expected to run it before storing.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.actions.BrowseFolderLocationAction;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class InfoMapOptionsPanel 
extends WAPanel
{
  private static final long serialVersionUID = 1L;

  private static WAdminResource bundle = WAdminResource.getBundle(InfoMapOptionsPanel.class);

  private InfoMapTransformationModel m_infoMapTransformationModel;

  private JPanel _namePanel = null;

  private JLabel m_lblInfoMapName = null;
  private WATextField m_txtInfoMapName = null;
  
  private JLabel m_lblInfoMapDesc = null;
  private WATextArea m_txtInfoMapDesc = null;
  private JScrollPane m_txtInfoMapDescScroll = null;

  private JLabel m_lblInfoMapPath = null;
  private WATextField m_txtInfoMapPath = null;
  private BrowseFolderLocationAction m_actBrowse = null;
  private JButton m_browseBtn = null;

  /**
   * The snapshots start empty and are refilled by moveDataToView, with null turned into "", so the
   * equals calls in hasDataChanged never run on null.
   */
  private String _oldInfoMapNameValue = "";
  private String _oldInfoMapDescValue = "";
  private String _oldInfoMapPathValue = "";

  /**
   * Instantiates a new InfoMapOptionsPanel.
   */
  public InfoMapOptionsPanel(InfoMapTransformationModel infoMapTransformationModel)
  {
    m_infoMapTransformationModel = infoMapTransformationModel;
    initialize();
    layoutWidgets();
  }

  /**
   * Initialize the GUI widgets.
   */
  public void initialize()
  {
    m_txtInfoMapName = new WATextField();
    m_txtInfoMapName.setMaxCharacters(60);
    m_txtInfoMapName.setToolTipText(bundle.getString("InfoMapOptionsPanel.Label.InfoMapName.tip"));
    m_lblInfoMapName = WsUIUtilities.createLabelForComponent(m_txtInfoMapName, bundle.getString("InfoMapOptionsPanel.Label.InfoMapName.txt"));
    // This document replaces the field's default one and is built with the 60-character limit and
    // the invalid name character set from ITMSDataUtil.
    LimitedStyledDocument limitedStyleDoc = new LimitedStyledDocument(60, ITMSDataUtil.INVALID_CHARS_IN_NAME, false);
    m_txtInfoMapName.setDocument(limitedStyleDoc);
    
    m_txtInfoMapDesc = new WATextArea(2, 5);
    m_txtInfoMapDesc.setToolTipText(bundle.getString("InfoMapOptionsPanel.Label.InfoMapDesc.tip"));
    m_lblInfoMapDesc = WsUIUtilities.createLabelForComponent(m_txtInfoMapDesc, bundle.getString("InfoMapOptionsPanel.Label.InfoMapDesc.txt"));
    m_txtInfoMapDescScroll = new JScrollPane(m_txtInfoMapDesc, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    m_txtInfoMapPath = new WATextField();
    m_txtInfoMapPath.setToolTipText(bundle.getString("InfoMapOptionsPanel.Label.InfoMapPath.tip"));
    m_lblInfoMapPath = WsUIUtilities.createLabelForComponent(m_txtInfoMapPath, bundle.getString("InfoMapOptionsPanel.Label.InfoMapPath.txt"));
    m_actBrowse = new BrowseFolderLocationAction(m_txtInfoMapPath);
    // A null or blank stored path counts as empty. Only in that case does the browse action get a
    // custom tree rooted at the job's folder.
    String existingPath = m_infoMapTransformationModel.getInfoMapPath() == null ? "" : m_infoMapTransformationModel.getInfoMapPath().trim();
    if (existingPath.length() <= 0)
    {
      OMRAdapter omr =  null;
      try
      {
        MdFactory factory = Workspace.getMdFactory();
        omr = new OMRAdapter(new BaseModel(), factory, "InformationMapJobTree");
        Tree mdo_jobTree = (Tree) omr.acquireOMRObject(m_infoMapTransformationModel.getJob().getFolder());
        // The folder tree's metadata is loaded before the tree is handed to the browse action.
        Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(mdo_jobTree, null, null, "", 8);
        m_actBrowse.setCustomTree(mdo_jobTree);
      }
      catch (Exception ex) { /* do nothing */ }
      finally
      {
        if (omr != null)
        {
          omr.dispose();
        }
      }
    }

    createNamePanel();
  }
  
  /**
   * Creates the name panel.
   */
  private void createNamePanel()
  {
    GridBagLayout gridBagLayout = new GridBagLayout();
    _namePanel = new JPanel(gridBagLayout);

    m_browseBtn = WsUIUtilities.createTextButton(m_actBrowse);

    // Column 0 holds the labels. Column 1 holds the fields, whose weight of 1.0 lets them take the
    // extra width, and column 2 holds the browse button on the path row only.
    _namePanel.add(m_lblInfoMapName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    _namePanel.add(m_txtInfoMapName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    _namePanel.add(m_lblInfoMapDesc, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    _namePanel.add(m_txtInfoMapDescScroll, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    _namePanel.add(m_lblInfoMapPath, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
    _namePanel.add(m_txtInfoMapPath, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    _namePanel.add(m_browseBtn, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 0, 0));
  }

  /**
   * Layout the visual components.
   */
  protected void layoutWidgets()
  {
    setLayout(new BorderLayout());
    // Placing the panel at NORTH keeps it at its preferred height instead of stretching it
    // vertically.
    add(_namePanel, BorderLayout.NORTH);
  }

  /**
   * Validate the data entered in the InfoMapOptions Panel.
   *  
   * @return true, if the entered information map name and path are valid; false otherwise
   */
  public boolean validateData()
  {
    String label = bundle.getString("InfoMapOptionsPanel.Label.InfoMapName.txt");
    label = VisualUtil.getFieldNameWithoutSpecialChars(label);
    String name = m_txtInfoMapName.getText().trim();
    // When the trimmed name fails the metadata name check, focus goes back to the name field and
    // false is returned.
    if (!Util.isValidMetadataName(name, label)) 
    {
      m_txtInfoMapName.requestFocus();
      return false;
    }

    // When this check returns false, the invalid-characters message is shown, focus returns to the
    // name field and validation fails.
    if (!ITMSDataUtil.containInvalidChars(name, ITMSDataUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER, ITMSDataUtil.TOKENIZER_DELIMITER_SPACE, false))
    {
      String msg = ITMSDataUtil.getInvalidCharsMsg();
      MessageUtil.displayMessage(msg, 1);
      m_txtInfoMapName.requestFocus();
      return false;
    }

    String path = m_txtInfoMapPath.getText().trim();
    // An empty path is accepted, but a non-empty path must start with "/"; for example, "/Shared"
    // passes and "Shared/Maps" is rejected.
    if (path.length() > 0 && !path.startsWith("/"))
    {
      JOptionPane.showMessageDialog(this, bundle.getString("InfoMapOptionsPanel.InvalidInfoMapPath.msg.txt"), bundle.getString("InfoMapOptionsPanel.SelectPath.msg.txt"), JOptionPane.INFORMATION_MESSAGE);
      m_browseBtn.requestFocus();
      return false;
    }

    return true;
  }

  public void moveDataToView()
  {
    // Change listening is off while the fields are filled from the model and is switched back on
    // afterwards.
    setListeningForChanges(false);

    _oldInfoMapNameValue = m_infoMapTransformationModel.getInfoMapName();
    _oldInfoMapDescValue = m_infoMapTransformationModel.getInfoMapDesc();
    _oldInfoMapPathValue = m_infoMapTransformationModel.getInfoMapPath();

    if (_oldInfoMapNameValue == null)
    {
      _oldInfoMapNameValue = "";
    }
    if (_oldInfoMapDescValue == null)
    {
      _oldInfoMapDescValue = "";
    }
    if (_oldInfoMapPathValue == null)
    {
      _oldInfoMapPathValue = "";
    }

    m_txtInfoMapName.setText(_oldInfoMapNameValue);
    m_txtInfoMapDesc.setText(_oldInfoMapDescValue);
    m_txtInfoMapPath.setText(_oldInfoMapPathValue);

    setListeningForChanges(true);
  }

  @Override
  public void moveDataToStore()
  {
    // Returning early when nothing differs means no compound undoable edit is opened for an
    // unchanged panel.
    if (!hasDataChanged())
    {
      return;
    }

    String infoMapNameValue = m_txtInfoMapName.getText().trim();
    String infoMapDescValue = m_txtInfoMapDesc.getText().trim();
    String infoMapPathValue = m_txtInfoMapPath.getText().trim();

    try
    {
      // Grouping the three setters lets one undo revert name, description and path together. The
      // finally block closes the group even if a setter throws.
      m_infoMapTransformationModel.getModel().startCompoundUndoable();
      m_infoMapTransformationModel.setInfoMapName(infoMapNameValue);
      m_infoMapTransformationModel.setInfoMapDesc(infoMapDescValue);
      m_infoMapTransformationModel.setInfoMapPath(infoMapPathValue);
    }
    finally
    {
      m_infoMapTransformationModel.getModel().endCompoundUndoable();
    }
  }

  @Override
  public boolean hasDataChanged()
  {
    boolean hasDataChanged = false;

    String infoMapNameValue = m_txtInfoMapName.getText().trim();
    String infoMapDescValue = m_txtInfoMapDesc.getText().trim();
    String infoMapPathValue = m_txtInfoMapPath.getText().trim();

    // The chain stops at the first field that differs from its snapshot; the result is true if any
    // of the three trimmed values changed.
    if (!_oldInfoMapNameValue.equals(infoMapNameValue))
    {
      hasDataChanged = true;
    }
    else if (!_oldInfoMapDescValue.equals(infoMapDescValue))
    {
      hasDataChanged = true;
    }
    else if (!_oldInfoMapPathValue.equals(infoMapPathValue))
    {
      hasDataChanged = true;
    }

    return hasDataChanged;
  }

}
