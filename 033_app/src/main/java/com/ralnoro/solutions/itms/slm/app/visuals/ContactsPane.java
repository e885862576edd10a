/*
 * Builds the contacts page for a customer or provider entity. The constructor asks the mid-tier
 * business object matching the parent type for the entity's CONTACT, PRIMARYCONTACT and
 * PRIMARYAPPROVER associations and for the list from getAvailableContacts. createGUI then stacks
 * an AddContactPanel, fed with that available list sorted by name, above a ContactTable holding
 * the linked contacts, also sorted by name. The two panels pass entities between them through
 * addContact and replaceContact, and the getters read current rows and flags back from the table's
 * model.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.EntityVector;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.CustomerESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ProviderESBO;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * Panel for adding contacts to a customer or provider and editing them.
 */

public class ContactsPane extends AbstractPanel {

    /**
     * Static, so each new pane overwrites the application for every instance.
     */
    private static App _app = null;
    
    private Entity _en = null;
    
    private  CustomerESBO C_esbo = null;
    
    private  ProviderESBO P_esbo = null;
    
    private String _parentType = null;
    
    private String _parent = null;
    
    private List _primaryContact = null;
    
    private List _primaryApprover = null;

    /**
     * Contacts linked to the entity when the pane was built; the table starts from a sorted copy.
     */
    public List _list = null;
    
    /**
     * The list from getAvailableContacts, which the add panel is built from.
     */
    public List _listall = null;

    public ArrayList _deleteList = null;

    /**
     * Static, so each new pane overwrites the connection for every instance.
     */
    private static Connection _conn = null;
    
    private Entity _contact = null;
    
    private ContactTable _contactTable = null;
    
    private AddContactPanel addContact = null;


    public ContactsPane(App app, Entity en, String parentType) {
		_app = app;
		_en = en;
		_parentType = parentType;
		_deleteList = new ArrayList();
		_conn = _app.getEnvironment().getConnection();

		try {  	
			// The parent type string picks the business object: "Customer" uses the CUSTOMER
			// factory, "Provider" the PROVIDER one.
			if (_parentType.equals("Customer")) {
			    
			    CustomerESBO C_esbo = (CustomerESBO) ITMSESBO.factory("CUSTOMER", _conn);
			 	_list = C_esbo.getAssociation(_en, "CONTACT");
			 	_listall = C_esbo.getAvailableContacts(_en);
			    _primaryContact = C_esbo.getAssociation(_en, "PRIMARYCONTACT");
			    _primaryApprover = C_esbo.getAssociation(_en, "PRIMARYAPPROVER");
			 	
			} else if (_parentType.equals("Provider")) {
			    
			    ProviderESBO P_esbo = (ProviderESBO) ITMSESBO.factory("PROVIDER", _conn);
				_list = P_esbo.getAssociation(_en, "CONTACT");
				_listall = P_esbo.getAvailableContacts(_en);
				_primaryContact = P_esbo.getAssociation(_en, "PRIMARYCONTACT");
				_primaryApprover = P_esbo.getAssociation(_en, "PRIMARYAPPROVER");
	    	}
	    	
		} catch (SLMMidTierException e) {
	        LogHandler.log(LogHandler.ERROR,"",e);
	        // Empty lists let createGUI still build both panels after a failed load.
	        _list = new ArrayList();
	        _listall = new ArrayList();
	        _primaryContact = new ArrayList();
	        _primaryApprover = new ArrayList();
	        // The pane opens empty but stays invalid, so OK cannot save the empty lists over the
	        // stored contacts.
	        setContentsValid(false);
	    }

        // Runs after the lists are loaded, since both panels are built from them.
        createGUI();
    }

    public void onApply() {
    }
	
	public void addContact(  Entity contact ) {
		// Forwards to the table, which appends the entity as a new row.
		_contactTable.addContact( contact );
	}
	
	public void replaceContact( Entity contact ) {
		// Hands an entity removed from the table back to the add panel.
		addContact.replaceContact( contact );
	}

    public List getContactList() {
        return _contactTable.getModel().getContactList();
    }
    
    public List getPrimaryApprover() {
        return _contactTable.getModel().getPrimaryApprover();
    }
    
    public List getPrimaryContact() {
        return _contactTable.getModel().getPrimaryContact();
    }
    
    /**
     * Copies the available contacts into a new Vector and sorts it by name, leaving _listall
     * unchanged.
     */
    public List getAllContactsList() {
        Vector v = new Vector();
        int listSize = this._listall.size();
        for (int i = 0; i < listSize; i++) {
            Entity ent = (Entity)this._listall.get(i);
            v.add(ent);
        }
        v = EntityVector.SortbyName(v);
        
        return 	v;
    }
	
	public String getParentType() {
		return _parentType;
	}
	
	public Entity getParentEntity() {
		return _en;
	}

    public void createGUI() {
        JComponent container = getPanel();
        
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        
        // add the add contact panel
        addAddContact(container);
        
        container.add(Box.createRigidArea(new Dimension(0, 10)));
        
        // contact table
        addContactTable(container);
    }

    private void addAddContact(JComponent container) {
        // Must run after the constructor has filled _listall.
        addContact = new AddContactPanel(_app, getAllContactsList(), this);
        container.add(addContact);
    }


    /**
     * Copies and sorts the linked contacts before building the table; the first entry of each
     * primary list decides which row starts with that flag ticked.
     */
    public void addContactTable(JComponent container) {
        Vector v = new Vector();
        int listSize = this._list.size();
        for (int i = 0; i < listSize; i++) {
            Entity ent = (Entity)this._list.get(i);
            v.add(ent);
        }
        v = EntityVector.SortbyName(v);
			
			_contactTable = new ContactTable(_app, v, _primaryApprover, _primaryContact, this);
			container.add(_contactTable);
    }
			
		public ContactTable getContactTable() {
			return _contactTable;
		}
	
	// save the association attributes ==> the primary contact and the primary approver
	public void saveAttributes() {
		// Only marks STATUS on contact entities whose flags changed.
		_contactTable.saveAttributes();
	}

} // end class definition
