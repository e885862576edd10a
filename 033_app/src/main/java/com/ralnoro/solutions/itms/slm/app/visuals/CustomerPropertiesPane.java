/*
 * A tabbed properties pane for a customer entity, with General, Contacts and Notes tabs that all
 * work on the same customer object. Each tab is created once, on first request, and validation is
 * requested when the dialog closes. On a non-cancelled close, each tab first copies its edits into
 * the entities. The customer is then saved, with a force-save prompt on a concurrent update, and
 * contacts marked "changed" are saved. The CONTACT, PRIMARYAPPROVER and PRIMARYCONTACT
 * associations are rewritten from the Contacts tab, and the notes are saved last.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ContactESBO;
import com.ralnoro.solutions.itms.slm.esbo.CustomerESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.text.MessageFormat;
import java.util.List;

public class CustomerPropertiesPane extends PanelInterfaceTabbedPane {
	/**
	 * Static, so every instance shares it and the latest constructor call sets it.
	 */
	private static App _app	=	null;
	private Entity _obj	=	null;
	private GeneralPaneCustomerProvider _general;
	private ContactsPane _contacts;
	private NotesPane _notes;
	private List _list = null;
	private List _oldPrimaryApprover = null;
	private List _oldPrimaryContact = null;
	private List _newpcontact = null;
	private List _newpapprover = null;		

	public CustomerPropertiesPane(App myApp, Entity myEntity)	{
		_app =myApp;
		_obj =myEntity;
		createGUI();
		
		// Asks the hosting dialog to run validation when it closes rather than as the user edits.
		getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE);
	}
	
	public void createGUI()	{
		Object[] args = new String[1];
		args[0] = _obj.getAttribute("NAME");
		// A name that is empty after trimming, such as "  ", is replaced by the localized untitled
		// text before being formatted into the title.
		if (args[0].toString().trim().length() == 0){
			args[0] = RB.getString("Common.Untitled.txt");
		}		
		String title= RB.getString("CustomerPropertiesPane.title.txt");
		String dialogTitle = MessageFormat.format(title, args);
		setDialogTitle(dialogTitle);	
		// Tabs appear in the order they are added here. These calls also create the panes that
		// onApply and onClose later use.
		super.addPanel(-1, getGeneralPane());
		super.addPanel(-1, getContactsPane());
		super.addPanel(-1, getNotesPane());	
	}

	public String getHelpID(){
		return "customer_dialog";
	}

	public void onApply(){
		boolean isValid = false;
		// All three panes must report valid. The && short-circuits, so later panes are not checked
		// once one returns false.
		isValid = (_general.isContentsValid() && _contacts.isContentsValid() && _notes.isContentsValid());
		setContentsValid(isValid);
	}
	
	public void onClose() {
		// Each tab's saveAttributes runs before any persistence call, so the entities saved below
		// already hold the edited values.
		if (!wasCancelled()) {
			_general.saveAttributes();
			_contacts.saveAttributes();
			_notes.saveAttributes();
			ContactESBO C_esbo = null;
			CustomerESBO esbo = null;
			/**
			 * get the esbo instances for customers and contacts
			 */	
		try
		{
			C_esbo = (ContactESBO) ITMSESBO.factory("CONTACT", (_app.getEnvironment().getConnection()));
			esbo = (CustomerESBO)ITMSESBO.factory("CUSTOMER", _app.getEnvironment().getConnection());
			try
			{
				esbo.save(_obj);
			}	catch (InterweavedUpdateException iue) {
				// A result greater than 0 ends the close without saving contacts, associations or
				// notes. Any other result continues with the rest of the save.
				int i = ExceptionHandler.promptForForceSave(_app, this, _obj);
				if(i > 0)	{ return; }
			}
		}	catch (SLMMidTierException se) {
			LogHandler.log(LogHandler.ERROR, "", se);
			// If either ESBO cannot be created, nothing after this point runs.
			return;
		}
		/*
		 * save the re-wired associations
		 */
		_list = _contacts.getContactList();
		/*
		 * get the old primary contacts and primary approvers if any...
		 */
		try
		{
			// Both fields are only written here and are not read in the shown code.
			_oldPrimaryContact = esbo.getAssociation(_obj, "PRIMARYCONTACT");
			_oldPrimaryApprover = esbo.getAssociation(_obj, "PRIMARYAPPROVER");
		}
		catch (SLMMidTierException e)
		{
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		/**
		 * get the newly adjusted contact list
		 */
		_newpapprover = _contacts.getPrimaryApprover();
		// These lists come from the Contacts tab and decide below whether each primary role is set
		// or cleared.
		_newpcontact = _contacts.getPrimaryContact();

		/*
		 * get the contact list and cycle through looking for changed stuff.
		 */
		if (_list.size() != 0)	{			
			for (int i=0; i <_list.size(); i++)	{
				Entity myEntity = (Entity) _list.get(i);
				// Only contacts whose STATUS is exactly "changed" are saved. Putting the literal
				// first means a null status is skipped rather than throwing.
				if ("changed".equals(myEntity.getAttribute("STATUS")))	{
					try	{
						C_esbo.save(myEntity);
					}
					catch (SLMMidTierException e)	{
						LogHandler.log(LogHandler.ERROR,"",e);
					}
				}
			}
		}
		/* 
		 * wire up my primary and contact associations
		 */
		try
		{
			/*
			 * first clean out all my contacts if any, then set the contact list, followed by
			 * the individual primary roles that may or may not be there.
			 */
			List tmp = esbo.getAssociation(_obj, "CONTACT");
			if (tmp != null && tmp.size() > 0) {
				esbo.removeAssociation(_obj, "CONTACT", tmp);
			}
			// If the contact list is empty, the earlier removal leaves the customer with no
			// CONTACT association.
			if (_list != null && _list.size() > 0) { esbo.setAssociation(_obj, "CONTACT", _list); }
			// An empty or null approver list clears any existing primary approver instead of
			// keeping the old one. Primary contact below follows the same rule.
			if (_newpapprover != null && _newpapprover.size() > 0)	{
				esbo.setAssociation(_obj, "PRIMARYAPPROVER", _newpapprover);	
			}	else {
				tmp = esbo.getAssociation(_obj, "PRIMARYAPPROVER");
				if (tmp != null && tmp.size() > 0) {
					esbo.removeAssociation(_obj, "PRIMARYAPPROVER", tmp);
				}
			}
			if (_newpcontact != null && _newpcontact.size() > 0)	{
				esbo.setAssociation(_obj, "PRIMARYCONTACT", _newpcontact);
			}	else {
				tmp = esbo.getAssociation(_obj, "PRIMARYCONTACT");
				if (tmp != null && tmp.size() > 0) {
					esbo.removeAssociation(_obj, "PRIMARYCONTACT",tmp);
				}
			}
		}
		catch (SLMMidTierException e)	{
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		// Runs even when the association step logged an error, but not when the customer save or
		// the ESBO setup returned early.
		_notes.save();
		}
	}
	/*
	 * end OnClose
	 */

	public String getTabTitle(String resourceKey) {return RB.getString(resourceKey);}
	
	/**
	 * The pane is created on first call and reused afterwards, so onClose works on the same
	 * instance that the tab shows.
	 */
	public GeneralPaneCustomerProvider getGeneralPane()	{
		if (_general ==null){
			_general = new GeneralPaneCustomerProvider(_app, _obj);
			_general.setTabTitle(getTabTitle("General.tab.txt"));
		}
		return _general;
	}

	public ContactsPane getContactsPane(){
		if (_contacts ==null){
			_contacts = new ContactsPane(_app, _obj, "Customer");
			_contacts.setTabTitle(getTabTitle("Contacts.tab.txt"));
		}
		return _contacts;
	}

	public NotesPane getNotesPane()	{
		if (_notes == null)	{
			_notes = new NotesPane(_app, _obj);
			_notes.setTabTitle(getTabTitle("Notes.tab.txt"));
		}
		return _notes;
	}
}
