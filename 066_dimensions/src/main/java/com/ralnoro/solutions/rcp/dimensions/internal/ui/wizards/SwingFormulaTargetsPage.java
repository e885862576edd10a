/*
 * Wizard page that collects the formula targets for a new member through a FormulaTargetsPane. The
 * page starts invalid, and a listener on the pane's list model makes it valid whenever the list is
 * non-empty after an add or remove. The pane's formula type starts as reporting and, once
 * setFormulaTypePage is called, follows the type page's "formulaType" property. getFormulaTargets
 * hands the pane the account type stored by setAccountType, which is null if that setter was never
 * called.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTargetsPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTypePage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageSupportWorkerPage2;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class SwingFormulaTargetsPage extends MessageSupportWorkerPage2
{
  public static final String PAGE_ID = SwingFormulaTargetsPage.class.getName();

  // state
  private AccountType _acctType;

  /**
   * Constructor for SwingFormulaTargetsPage.
   */
  public SwingFormulaTargetsPage(EntityProvider provider)
  {
    super(SESAppWizardPage.DEFAULT_WIZARD,
        Resources.Member_New_FormulaTargets_header_title(),
        Resources.Member_New_FormulaTargets_description_txt());
    
    setHelpTopic("wizmemformulas");
    
    final FormulaTargetsPane pane = new FormulaTargetsPane(provider.getDimension(), provider.getHierarchy());
    // The list starts empty, and the listener below only reacts to later changes, so the page must
    // start invalid here.
    pane.setContentsValid(false);
    setPanel(pane);
    pane.getListModel().addListDataListener(new ListDataListener(){
      // Changing an entry in place cannot change whether the list is empty, so validity is left
      // alone.
      public void contentsChanged(ListDataEvent event)
      {
        // nop
      }

      public void intervalAdded(ListDataEvent event)
      {
        DefaultListModel dlm = pane.getListModel();
        pane.setContentsValid(!dlm.isEmpty());
      }

      public void intervalRemoved(ListDataEvent event)
      {
        DefaultListModel dlm = pane.getListModel();
        pane.setContentsValid(!dlm.isEmpty());
      }});
    
    pane.setFormulaType(Formula.TYPE_REPORTING);
  }

  public void setAccountType(AccountType acctType)
  {
    _acctType = acctType;
  }

  public void setFormulaTypePage(FormulaTypePage typePage)
  {
    final FormulaTargetsPane pane = (FormulaTargetsPane)getPanel();
    // The pane tracks every later change of the type page's "formulaType" property, so both pages
    // always agree on the type.
    typePage.addPropertyChangeListener("formulaType",
      new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent evt)
        {
          pane.setFormulaType(typePage.getFormulaType());
        }
      });
    // The type page gets this pane as its formula provider, which links the two pages in both
    // directions.
    typePage.setFormulaProvider(pane);

    // The listener only fires on later changes, so the type page's current value is copied once
    // now.
    pane.setFormulaType(typePage.getFormulaType());
  }

  @Override
  public String getSummaryMessage()
  {
    final FormulaTargetsPane pane = (FormulaTargetsPane)getPanel();

    DefaultListModel dlm = pane.getListModel();
    if (!dlm.isEmpty())
    {
      StringBuffer buffer = new StringBuffer();
      Iterator iterator = dlm.iterator();
      while (iterator.hasNext())
      {
        // The separator goes only between entries. For example, formulas A and B give "A\n\tB",
        // with no leading newline.
        if (buffer.length()> 0) buffer.append("\n\t");
        Formula formula = (Formula)iterator.next();
        buffer.append(formula.getDescription());
      }
      
      return buffer.toString();
    }

    // An empty list falls back to the superclass summary.
    return super.getSummaryMessage();
  }

  public FormulaTargetDTO[] getFormulaTargets()
  {
    // Passes _acctType, which is null until setAccountType has been called.
    FormulaTargetDTO[] targets = ((FormulaTargetsPane)getPanel())
        .getFormulaTargetsToCommit(_acctType);
    return targets;
  }
}
