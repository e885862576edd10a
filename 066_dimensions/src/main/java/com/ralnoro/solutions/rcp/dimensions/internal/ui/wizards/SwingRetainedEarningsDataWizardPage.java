/*
 * Wizard page where the user picks the SOURCE dimension members that make up a retained-earnings
 * basis. At construction it looks up the fixed members TotalAfterImport, BaseForm, Adj and Elim in
 * the provider's metadata, or in the DimensionsMode metadata when that is null, and fills a
 * MemberSetSelector with them. If the lookup fails or finds nothing, the selector is disabled. Two
 * change listeners react to the selection: the page turns Next on or off, and an anonymous
 * listener sets the panel valid only when something is selected. copyTo turns each selected
 * member's code into a RetEarnBasisData constant.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnBasisData;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AccountMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelperConsumer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MemberSetSelector;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as a MemberHelperConsumer so the wizard can push the selection into a helper, and as a
 * ChangeListener so the selection drives the Next button.
 */
class SwingRetainedEarningsDataWizardPage extends WorkerPage2 implements
  MemberHelperConsumer,
  ChangeListener
{
  // state
  private MemberSetSelector _membersPane;
  private EntityProvider _provider;
  
  /**
   * Constructor for SwingRetainedEarningsDataWizardPage
   */
  public SwingRetainedEarningsDataWizardPage(EntityProvider provider)
  {
    super(SESAppWizardPage.DEFAULT_WIZARD, Resources
        .Member_New_REData_header_title(), Resources
        .Member_New_REData_description_txt());
    
    // The provider has to be stored before _createGUI, because the GUI reads its metadata.
    _provider = provider;
    
    _createGUI();
        
    setHelpTopic("wizmemretainedbasis");
  }

  /** {@inheritDoc} */
  protected List<ColumnInfo> getColumnInfo()
  {
    // The list is a DefaultListModel. The code column is visible, required and not
    // value-transformed; name and description are simply visible.
    List<ColumnInfo> columns = new DefaultListModel();
    
    ColumnInfo cInfo = MetadataColumns.getColumnInfo("metadata.column.code");
    cInfo.setVisible(true);
    cInfo.setRequired(true);
    cInfo.setValueTransformed(false);
    columns.add(cInfo);
    
    cInfo = MetadataColumns.getColumnInfo("metadata.column.name");
    cInfo.setVisible(true);
    columns.add(cInfo);
 
    cInfo = MetadataColumns.getColumnInfo("metadata.column.description");
    cInfo.setVisible(true);
    columns.add(cInfo);
 
    return columns;
  }
  
  public void copyTo(MemberHelper helper)
  {
    // The helper must be an AccountMemberHelper, or the cast throws ClassCastException.
    AccountMemberHelper acctHelper = (AccountMemberHelper) helper;
    // Passes null when nothing is selected, because getBasisData returns null in that case.
    acctHelper.setRetEarnBasisData(getBasisData());
  }

  /** @inheritDoc */
  public List<RetEarnBasisData> getBasisData()
  {
    List<MemberInterface> selMembers = getSelectedMembers();
    // With no selection this returns null, not an empty list.
    if (selMembers.isEmpty()) return null;
    
    // based on the members selected, compose a set of RetEarnBasisData objs,
    // which identifies the source accounts that will be used to compute the 
    // retained-earnings balance.
    List<RetEarnBasisData> reBasisData = 
      new ArrayList<RetEarnBasisData>(selMembers.size());
    Iterator<MemberInterface> iter = selMembers.iterator();
    while (iter.hasNext())
    {
      MemberInterface mem = iter.next();
      // Each member maps by its code, in selection order. For example, a member coded "Elim" adds
      // ELIMINATION_DATA, and any code outside the four known ones adds NONE.
      String code = MetadataEntityToCodeTransform.getInstance().transform(mem);
      RetEarnBasisData basisData = null;
      if (code.equals("Adj")) //$NON-NLS-1$
      {
        basisData = RetEarnBasisData.ADJUSTMENT_DATA;
      } else if (code.equals("BaseForm")) //$NON-NLS-1$
      {
        basisData = RetEarnBasisData.FORM_DATA;
      } else if (code.equals("Elim")) //$NON-NLS-1$
      {
        basisData = RetEarnBasisData.ELIMINATION_DATA;
      } else if (code.equals("TotalAfterImport")) //$NON-NLS-1$
      {
        basisData = RetEarnBasisData.IMPORTED_DATA;
      } else
      {
        basisData = RetEarnBasisData.NONE;
      }
      
      reBasisData.add(basisData);
    }
    
    return reBasisData;
  }
  
  /**
   * Intentionally empty: the page never reads values back from the helper.
   */
  public void copyFrom(MemberHelper helper) {}
  
  protected List<MemberInterface> getAvailableMembers(MetadataInterface metadata)
  throws OLAPException
  {
    // A null argument falls back to the metadata of the current DimensionsMode.
    if (metadata == null) metadata = DimensionsMode.getInstance().getMetadata();
    DimensionInterface dimension = null;
    if (metadata != null)
    {
      dimension = OLAPUtilities.getDimension(metadata, "SOURCE"); //$NON-NLS-1$
    }
    
    // When the metadata or the SOURCE dimension is missing, this list stays empty, and _createGUI
    // then disables the selector.
    List<MemberInterface> srcMembers = new ArrayList<MemberInterface>(4);
    if (dimension != null)
    {
      srcMembers.add(OLAPUtilities.getMember(dimension, "TotalAfterImport")); //$NON-NLS-1$
      srcMembers.add(OLAPUtilities.getMember(dimension, "BaseForm")); //$NON-NLS-1$
      srcMembers.add(OLAPUtilities.getMember(dimension, "Adj")); //$NON-NLS-1$
      srcMembers.add(OLAPUtilities.getMember(dimension, "Elim")); //$NON-NLS-1$
    }
    
    return srcMembers;
  }
  
  public final String getSummaryMessage()
  {
    List<MemberInterface> selMembers = getSelectedMembers();
    
    // The selection is copied into an array because FMSOLAPUtilities.toString takes an array. Each
    // member is rendered by its code.
    MetadataEntityInterface[] members = new MetadataEntityInterface[selMembers.size()];
    int cnt = selMembers.size();
    for (int i = 0; i < cnt; i++)
    {
      members[i] = selMembers.get(i);
    }
    
    final String output = FMSOLAPUtilities.toString(members, MetadataEntityToCodeTransform.getInstance());
    
    return output;
  }
  
  private void _createGUI()
  {
    JPanel panel = getWorkerPanel();
    panel.setLayout(new BorderLayout());
    
    _membersPane = new MemberSetSelector();
    _membersPane.setMemberLabel(null);
    List<MemberInterface> members = null;
    
    try
    {
      // On OLAPException the error is logged and members stays null, so the else branch disables
      // the selector.
      members = getAvailableMembers(_provider.getMetadata());
    } catch (OLAPException ex)
    {
      DimensionsUIActivator.logError(this, ex);
    }
    if (members != null && !members.isEmpty())
    {
      _membersPane.setMembers(members);
    } else
    {
      _membersPane.setEnabled(false);
    }
    
    _membersPane.addChangeListener(this);
    panel.add(_membersPane, BorderLayout.CENTER);
    
    // Nothing is selected at first, so the panel starts invalid until the listener below sees a
    // selection.
    getPanel().setContentsValid(false);
    _membersPane.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent event)
        {
          List<MemberInterface> selMembers = getSelectedMembers();
          getPanel().setContentsValid(selMembers != null && !selMembers.isEmpty());
        }
      });
  }

  /**
   * @return the selected members
   */
  public List<MemberInterface> getSelectedMembers()
  {
    return _membersPane.getSelectedMembers();
  }
  
  /** {@inheritDoc} */
  public void stateChanged(ChangeEvent event)
  {
    checkButtonEnabledState();
  }
  
  private void checkButtonEnabledState()
  {
    // Next is enabled only while at least one member is selected, and enableButtons makes the
    // wizard refresh its buttons.
    setNextEnabled(!getSelectedMembers().isEmpty());
    getWizard().enableButtons();
  }
  
  /** {@inheritDoc} */
  protected void onShowPage()
  {
    // The Next state is recomputed before the page is shown, so it matches the current selection.
    checkButtonEnabledState();
    super.onShowPage();
  }
}
