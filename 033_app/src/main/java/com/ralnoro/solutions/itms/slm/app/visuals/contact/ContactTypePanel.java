/*
 * Shows three checkboxes for a contact's roles, customer, provider and service component, beside a
 * prompt label inside a titled border. Each box starts checked only when the entity's matching
 * flag attribute equals "Y". When all three start unchecked, parentType can preselect Customer or
 * Provider. saveAttributes() writes each box back as "Y" or "N", and isContentsValid() accepts any
 * combination.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contact;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class ContactTypePanel extends JPanel {

  private static App _app = null;
  private Entity _en = null;

  private static JComboBox _combo = null;
  
  private JCheckBox _customerCkb = null;
  private JCheckBox _providerCkb = null;
  private JCheckBox _serviceCkb = null;

  public ContactTypePanel(App app, Entity en, String parentType) {
    super(false);

    ContactTypePanel._app = app;
    this._en = en;
 
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setAlignmentX(Component.LEFT_ALIGNMENT);

    JPanel aPanel = new JPanel(false);
    aPanel.setLayout(new AutoSizingGridLayout(1,1));
    JLabel promptLabel = new JLabel(RB.getString("ContactTypePrompt.txt"));
    promptLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    aPanel.add(promptLabel);

    JPanel bPanel = new JPanel(false);
    bPanel.setLayout(new AutoSizingGridLayout(3,1,1,1));
    // All three flag attributes must be non-null Strings, since equals() is called on them.
    String CFlagString = (String)_en.getAttribute("CUSTOMERFLAG");
    String PFlagString = (String)_en.getAttribute("PROVIDERFLAG");
    String SCFlagString = (String)_en.getAttribute("SERVICECOMPONENTFLAG");
    String customerL = RB.getString("Customer.txt");
    String providerL=  RB.getString("Provider.txt");
    String serviceL=  RB.getString("ServiceComponent.txt");
    _customerCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),customerL);
    _providerCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),providerL);
    _serviceCkb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(),serviceL);
    _customerCkb.setAlignmentX(Component.LEFT_ALIGNMENT);
    _providerCkb.setAlignmentX(Component.LEFT_ALIGNMENT);
    _serviceCkb.setAlignmentX(Component.LEFT_ALIGNMENT);

    // Any value other than exactly "Y", such as "N" or "y", leaves the box unchecked.
    if(!CFlagString.equals("Y")) 
      _customerCkb.setSelected(false);
    else 
      _customerCkb.setSelected(true);

    if(!PFlagString.equals("Y")) 
      _providerCkb.setSelected(false);
    else 
      _providerCkb.setSelected(true);
    
    if(!SCFlagString.equals("Y")) 
      _serviceCkb.setSelected(false);
    else 
      _serviceCkb.setSelected(true);

   
    // Example: with every flag set to "N" and parentType "Provider", only the provider box becomes
    // checked; any other parentType value, or null, changes nothing.
    if (!_customerCkb.isSelected() && !_providerCkb.isSelected() && !_serviceCkb.isSelected() && parentType != null) {
      if (parentType.equals("Customer")) _customerCkb.setSelected(true);
      else if (parentType.equals("Provider")) _providerCkb.setSelected(true);
    }

    bPanel.add(_customerCkb);
    bPanel.add(_providerCkb);
    bPanel.add(_serviceCkb);

    JPanel abPanel = new JPanel();
    // One row with two columns: the prompt on the left and the checkbox column on the right, with
    // 5-pixel gaps.
    AutoSizingGridLayout gridLayout = new AutoSizingGridLayout(1,2,5,5);
    gridLayout.setGridGravity(1);
    abPanel.setLayout(gridLayout);

    abPanel.add(aPanel);
    abPanel.add(bPanel);
    this.add(abPanel);

    //Border the panels
    Border outsideBorder = BorderFactory.createTitledBorder(
                                RB.getString("ContactTypeLabel.txt"));

    Border insideBorder = BorderFactory.createEmptyBorder(10,10,10,10);
    // The titled border is outside, with 10 pixels of empty padding inside it.
    this.setBorder(new CompoundBorder(outsideBorder, insideBorder));
  }

  /**
   * Any combination of boxes, including none, is accepted.
   */
  public boolean isContentsValid() {
   
    boolean isValid = true;
    return isValid;
  }

  /**
   * All three writes share one try block, so if CUSTOMERFLAG fails to set, PROVIDERFLAG and
   * SERVICECOMPONENTFLAG are not written.
   */
  public void saveAttributes() {
    try{ 
      if(_customerCkb.isSelected()) {
        _en.setAttribute("CUSTOMERFLAG", "Y");
      }
      else if (!_customerCkb.isSelected()) {
        _en.setAttribute("CUSTOMERFLAG", "N");
      }
     
      if(_providerCkb.isSelected()) {
        _en.setAttribute("PROVIDERFLAG", "Y");
      }
      else if (!_providerCkb.isSelected()) {
        _en.setAttribute("PROVIDERFLAG", "N");
      }
      
      if(_serviceCkb.isSelected()) {
        _en.setAttribute("SERVICECOMPONENTFLAG", "Y");
      }
      else if (!_serviceCkb.isSelected()) {
        _en.setAttribute("SERVICECOMPONENTFLAG", "N");
      }
      
    } catch (AttributeSetException e) {
        LogHandler.log(LogHandler.ERROR,"",e);
    }
  }

  public void save() {
  }

}
