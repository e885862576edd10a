package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.AgreementESBO;
import com.ralnoro.solutions.itms.slm.esbo.ComponentESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ServiceESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * This class displays and saves user input attributes of contact fields in the 
 * associated GeneralPane.
 * @see    GeneralPane
 */
public class ServicingContactPanel extends JPanel{

    private App _app = null;
    private Entity _en = null;
    private JTextArea _phone = null;
    private JTextArea _email = null;
    private JComboBox _cb = null;
    private JCheckBox _ckb = null; 
    private String _entType = null;
    private ITMSESBO _esbo = null;
    /**
     * Contacts offered in the combo box, in the order returned by the ESBO; combo index i maps to
     * entry i-1 because index 0 is the blank choice.
     */
    private List _availContacts = null;
    private List _contactListAssoc = null;
    /**
     * Parallel to the combo box items: slot 0 holds an empty string and slot i holds the value for
     * contact i-1, so a combo index can be used directly.
     */
    private Object[] _phones;
    private Object[] _emails;
    /**
     * Stays 0, the blank entry, unless the associated contact's name is found among the combo
     * items.
     */
    private int _selIndex = 0;
    private Entity _selContact = null;
    private String _showContact = null;

    private static final String PHONE_WIDGET_NAME = "_phone";
    private static final String EMAIL_WIDGET_NAME = "_email";

    private static final String[] WIDGETS_TO_BYPASS = {PHONE_WIDGET_NAME,
                                                       EMAIL_WIDGET_NAME };

    public ServicingContactPanel(App app, Entity en, ITMSESBO esbo) {
        super(false); 

        _app = app;
        _en = en; 
        _esbo = esbo; 
        _contactListAssoc = new ArrayList();
        // Order matters: the contact lists and the phone and email arrays must exist before
        // createGUI, which indexes them with _selIndex.
        _entType = en.getAttribute("TYPE").toString();
        // getAvailContacts returns null for an unknown TYPE, and retrieveData would then fail on
        // size().
        _availContacts = getAvailContacts();
        _phones = retrieveData(_availContacts, "PHONE");
        _emails = retrieveData(_availContacts, "EMAIL");
        // createGUI builds the combo box, which sets _selIndex and _selContact, before the phone,
        // email and checkbox widgets that read them.
        createGUI(); 
        setFocusTransfers();
    }
    
    /**
     * Set focus transfers for the widgets to be bypassed.
     */
    private void setFocusTransfers() {
        Util.setFocusTransfers(WIDGETS_TO_BYPASS);
    } 
  
    /**
     * This method creates the GUI components of this panel.
     */
    private void createGUI() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS)); 

        Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), RB.getString("Contact.Border.title.txt"));
        Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        setBorder(new CompoundBorder(outsideBorder, insideBorder));

        JPanel aPanel = new JPanel(false);
        aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.X_AXIS));

        aPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        aPanel.add(getContactNamePanel());
        aPanel.add(Box.createRigidArea(new Dimension(15, 0)));
        aPanel.add(getPhonePanel());
        aPanel.add(Box.createRigidArea(new Dimension(15, 0)));
        aPanel.add(getEmailPanel());
        add(aPanel);

        JCheckBox reportCkb = getShowReportCheckBox();
        add(reportCkb);
    }

    /**
     * Set the selected index of the contact.
     *
     * @param index index of the contact to be set
     */
    private void setSelectedContact(int index) {
        // The association list is rebuilt on every selection change so it holds at most one
        // contact; save() writes this list.
        _contactListAssoc.clear();

        // Index 0 is the blank entry; the list is left empty so save() clears the association.
        if (index == 0) {
            _ckb.setSelected(false);

        }
        else {
            // Offset by one because combo index 0 is the blank entry and is not in _availContacts.
            Entity selContactEnt = (Entity)_availContacts.get(index-1);
            _contactListAssoc.add(selContactEnt);

        }
    }

    /**
     *  Get available contacts as a list of entities
     */
    private List getAvailContacts() {
        List contacts = null;

        try {
           if (_entType.equals("COMPONENT")){
               contacts = 
                ((ComponentESBO)_esbo).getAvailableContacts();

           }
           else if (_entType.equals("SERVICE")) {
               contacts = ((ServiceESBO)_esbo).getAvailableContacts();
                
           }
           else if (_entType.equals("AGREEMENT")) {
               contacts = ((AgreementESBO)_esbo).getAvailableContacts();

           }
        }
        catch(SLMMidTierException ec) {
              LogHandler.log(LogHandler.ERROR, "", ec);
              contacts = new ArrayList();

        } 
        return contacts;
    }

    /**
     * Retrieve data for the associated widget for each available contact. 
     * An empty string is added as first item. The order is the order of 
     * the available contacts.
     *
     * @param contactList a list of available contact entities
     * @param attributeKey attribute key to loop through to get the data, 
     *                     e.g., Phone numbers, Emails, Names
     *
     * @return an array that holds the all data listed in specific order
    */
    private Object[] retrieveData(List contactList, String attributeKey) {

        //add one additional space for empty string
        int newSize = contactList.size() + 1;
        // Example: 3 contacts give a 4-slot array {"", c0, c1, c2}.
        Object[] obj = new Object[newSize];

        obj[0] = "";
        int k;
        String info;

        for (k=1; k < newSize; k++) {
            info = 
         (String)((Entity)contactList.get(k-1)).getAttribute(attributeKey);
            obj[k] = info;

        }

        return obj;
    }            

    /**
     * Get the selected contact, if there is one.
     *
     * @return a contact entity assoicated with the component
     *         entity, service entity or agreement entity.
    */
     private Entity getSelectedContact() {

        Entity contact = null;

        try {
           // Replaces the list created in the constructor; a null result, including the null left
           // after a logged error, is turned into an empty list below.
           _contactListAssoc =  _esbo.getAssociation(_en, "CONTACT");

        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        if (_contactListAssoc == null) {
            _contactListAssoc = new ArrayList();
        }

        if (_contactListAssoc.size() != 0) {
            // Only the first associated contact is shown; any others are kept in the list and are
            // written back unchanged if the selection is never changed.
            contact = (Entity)_contactListAssoc.get(0);
        }
    
        return contact;

    }


    /**
     * Change the appearance for the JTextArea.
     * @param area text are to be changed
     * @return the text area that has been changed.
     */
    private JTextArea setAppearance (JTextArea area) {
        // A throwaway label supplies the look-and-feel background and font, so the read-only text
        // areas look like labels.
        JLabel dummy = new JLabel();
        area.setBackground(dummy.getBackground());
        area.setFont(dummy.getFont());
        area.setLineWrap(true);
        area.setEditable(false);
        area.setAlignmentX(Component.LEFT_ALIGNMENT); 
        return area;
    }

    /**
     * Get the contact Panel with all contacts info related to 
     * the given object (associated with contact.)
     *
     * @return panel that displays all attributes associated with contact
     */
    private JPanel getContactNamePanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2,1, 5, 5));
        myPanel.setAlignmentX(Component.LEFT_ALIGNMENT); 
        myPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        Object[] names = retrieveData(_availContacts, "NAME");
        String contactL = RB.getString("Contact.label.txt");
        _cb = new JComboBox(names);
        _cb.setAlignmentX(Component.LEFT_ALIGNMENT); 
        _cb.setPreferredSize(new Dimension(200, 23));
        JLabel contactLabel =Mnemonics.createLabelFor(_cb,contactL);
        contactLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Reads the current association and also seeds _contactListAssoc, so saving without
        // touching the combo keeps the existing contact.
        _selContact = getSelectedContact();

        if (_selContact != null) {
            String contName = null;
            contName = _selContact.getAttribute("NAME").toString();

            for (int i = 0 ; i < names.length; i++) {
                // Matching is by NAME, so with duplicate names the first match is picked; if
                // nothing matches, the blank entry stays selected.
                if (names[i].equals(contName)) {
                    _selIndex = i;
                    break; 
                } 
            }
        }

        // The listener is added after this call, so the initial selection does not run the
        // handler, and _phone, _email and _ckb do not exist yet at this point.
        _cb.setSelectedIndex(_selIndex);
    
        _cb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JComboBox myCb = (JComboBox) e.getSource();
                int mySelIndex = myCb.getSelectedIndex();
                // The arrays share the combo's indexing, so index 0 shows empty text.
                _phone.setText(_phones[mySelIndex].toString()); 
                _email.setText(_emails[mySelIndex].toString()); 

                // Any change of contact clears the report checkbox without firing its action
                // listener, so _showContact is cleared here as well.
                _ckb.setSelected(false);
                setAttributeValue("SHOWCONTACT", "N");
                if (mySelIndex == 0) {
                // Grey out the checkbox.
                   _ckb.setEnabled(false); 
                }
                else {
                // Enable the checkbox.
                   _ckb.setEnabled(true); 
                }

                setSelectedContact(mySelIndex);  

            }   
        });

        myPanel.add(contactLabel);   
        myPanel.add(_cb);

        return myPanel;
    }

    /**
     * Get the phone panel with all contacts info related to 
     * the given object (associated with contact.)
     *
     * @return panel that displays all attributes associated with contact
     */
    private JPanel getPhonePanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2,1, 5, 5));
        myPanel.setAlignmentX(Component.LEFT_ALIGNMENT); 
        myPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        JLabel phoneLabel = new JLabel(RB.getString("Contact.Telephone.label.txt"));
        phoneLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // _selIndex has already been set by getContactNamePanel, which createGUI builds first.
        _phone = new JTextArea(_phones[_selIndex].toString(), 1, 20);
        _phone.setName(PHONE_WIDGET_NAME);

        // set the background color and font.
        _phone = setAppearance(_phone);        
        myPanel.add(phoneLabel);    
        myPanel.add(_phone);
        myPanel.setFocusable(false);
  
        return myPanel;
    }

    /**
     * Get the Email panel with all contacts info related to 
     * the given object (associated with contact.)
     *
     * @return panel that displays all attributes associated with contact
     */

    private JPanel getEmailPanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new AutoSizingGridLayout(2,1, 5, 5));
        myPanel.setAlignmentX(Component.LEFT_ALIGNMENT); 
        myPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        JLabel emailLabel = new JLabel(RB.getString("Contact.Email.label.txt"));
        emailLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        _email = new JTextArea(_emails[_selIndex].toString(), 1, 20);
        _email.setName(EMAIL_WIDGET_NAME);

        // set the background color and font.
        _email = setAppearance(_email);  
         
        myPanel.add(emailLabel);
        myPanel.add(_email);
                
        return myPanel;
    }

    /**
     * Get the CheckBox that indicates if the selected contact should be 
     * shown in report.
     * @return JcheckBox in the enabled or disabled state accordingly.
     */
    private JCheckBox getShowReportCheckBox() {
        String ckbL = RB.getString("Contact.Visible.label.txt");
        _ckb = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), ckbL);
        _ckb.setAlignmentX(Component.LEFT_ALIGNMENT); 

        // Disabled when no contact is associated, matching the combo handler that greys it out for
        // the blank entry.
        if (_selContact == null) {
            _ckb.setEnabled(false);

        }
        else {
            _ckb.setEnabled(true);

        }
        
        // SHOWCONTACT must be present; only "Y" checks the box, and any other value leaves it
        // unchecked.
        _showContact = _en.getAttribute("SHOWCONTACT").toString();
    
        if (_showContact.equals("Y")) {
            _ckb.setSelected(true);

        }
        else {
            _ckb.setSelected(false);

        }

        _ckb.addActionListener(new ActionListener() { 
            public void actionPerformed(ActionEvent e) {
                JCheckBox myCkb = (JCheckBox) e.getSource(); 
                
                boolean myShowContact = myCkb.isSelected();
     
                if (myShowContact) {
                    // Only the field is updated here; the entity is changed later in
                    // saveAttributes.
                    setAttributeValue("SHOWCONTACT", "Y"); 
                }
                else {
                    setAttributeValue("SHOWCONTACT", "N"); 
                }
            }
        });

        return _ckb; 
    }

    /**
     *  Get Attribute Value associated with the given key.
     *  
     *  @param  attrKey attribute key.
     *  @return attribute value associated with the given key.
     *
     */
    private Object getAttributeValue(String attrKey) {

        if (attrKey.equals("SHOWCONTACT")) {
            return (Object) _showContact;
        }

        // Keys other than SHOWCONTACT give null.
        return null;
    }

    /**
      * Set Attribute Value associated with the given key.
      *
      * @param  attrKey attribute key to be set value.
      * @param  attrVal attribute value to be set.
      */
     private void setAttributeValue(String attrKey, Object attrVal) {

        if (attrKey.equals("SHOWCONTACT")) {
            _showContact = attrVal.toString();
        }
    }

    /**
     * Save all the attributes selected in a particular panel into the given 
     * Entity.
     */
    public void saveAttributes() {

        String key0 = "SHOWCONTACT";

        String [] valueKeys = {key0};
        Object attrValue = null;

        try {

            for (int i = 0; i < valueKeys.length; i++) {
                attrValue = getAttributeValue(valueKeys[i]);
                // Writes the cached value, which still holds the loaded value if the checkbox was
                // never clicked.
                _en.setAttribute(valueKeys[i], attrValue);
            }

        } catch (AttributeSetException ae) {
                  LogHandler.log(LogHandler.ERROR, "", ae);
        }
    }

    /**
     * Save all the changes in the panel into the database.
     */
    public void save() {

        try {

            // An empty list, meaning the blank entry or no association, removes any stored contact
            // instead of writing an empty association.
            if (_contactListAssoc.size() > 0) {
               _esbo.setAssociation(_en, "CONTACT", _contactListAssoc);
            }

            else {
               // no contact selected, so remove any existing association
               try {
                  _esbo.clearAssociation(_en, "CONTACT");
               } 
               catch (SLMMidTierException se) {
                  LogHandler.log(LogHandler.ERROR, "", se);
               }
            }

       } catch (SLMMidTierException e) {
         LogHandler.log(LogHandler.ERROR, "", e);
       }

   }

}
