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
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ProviderESBO;

import java.text.MessageFormat;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Creates a Tabbed Pane used to maintain the current data for a Provider.
 *
 *
 */
public class ProviderPropertiesPane extends PanelInterfaceTabbedPane
{
	private App		_app = null;
	private Entity _obj	= null;

	private GeneralPaneCustomerProvider		   	 _general  = null;
	private ContactsPane		_contacts = null;
	private NotesPane			_notes	  = null;

	private List _list = null;
	private List _oldPrimaryApprover = null;
	private List _oldPrimaryContact = null;
	private List _newpcontact = null;
	private List _newpapprover = null;

	/**
	* Constructs the properties pane for a Provider.
	*
	* @param  myEntity the entity that this pane references within the data model.
	*/
	public ProviderPropertiesPane( App myApp, Entity myEntity )
	{
		_app = myApp;
		_obj = myEntity;

		createGUI();

		// Validation runs when the dialog closes, not on each edit.
		getPanel().putClientProperty( Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE );
	}

	/**
	* Sets the dialog title and adds all of the subpanes that make up this pane.
	*/
	public void createGUI()
	{
		Object [] args = new String[1];

		args[0] = _obj.getAttribute( "NAME" );

		// A blank provider name is replaced by the untitled text so the title still reads
		// sensibly.
		if ( args[0].toString().trim().length() == 0 )
			args[0] = RB.getString( "Common.Untitled.txt" );

		String title = RB.getString( "ProviderPropertiesPane.title.txt" );

		String dialogTitle = MessageFormat.format( title, args );

		setDialogTitle( dialogTitle );

		// Tabs appear in this order: General, Contacts, Notes.
		super.addPanel( -1, getGeneralPane() );
		super.addPanel( -1, getContactsPane() );
		super.addPanel( -1, getNotesPane() );
	}

	public String getHelpID()
	{
		return "provider_dialog";
	}

	/**
	 * Validates the contents of all subpanes.
	 */

	public void onApply()
	{
		boolean isValid = false;

		// Short-circuits, so later panes are not validated once one fails.
		isValid =
			_general.isContentsValid() &&
			_contacts.isContentsValid() &&
			_notes.isContentsValid();

		setContentsValid( isValid );
	}

	/**
	 * Unless the dialog was cancelled, saves the provider, its changed
	 * contacts and its contact associations.
	 */
	public void onClose()
	{
		if ( !wasCancelled() )
		{
			// Subpane values are copied into the entities before anything is written through the
			// ESBOs.
			_general.saveAttributes();
			_contacts.saveAttributes();
			_notes.saveAttributes();

			try
			{
				ContactESBO C_esbo = null;
				ProviderESBO esbo = null;

				C_esbo = ( ContactESBO ) ( Object ) ITMSESBO.factory( "CONTACT", _app.getEnvironment().getConnection() );
				esbo = ( ProviderESBO ) ITMSESBO.factory( "PROVIDER", _app.getEnvironment().getConnection() );

				/** UPDATE (and check for update errors) */

				try
				{
					esbo.save( _obj );		// Save the provider

				}
				catch ( InterweavedUpdateException iue )
				{
					// A positive answer means the user declined a forced save; returning here
					// skips contacts, associations and the notes save.
					int i = ExceptionHandler.promptForForceSave( _app, this, _obj );

					if ( i > 0 )
						return;
				}

				/**
				 * Update Attributes of the Contact(s) associated with this Provider
				 * now that it is saved.
				 */

				_list = _contacts.getContactList();
				_oldPrimaryContact = esbo.getAssociation( _obj, "PRIMARYCONTACT" );
				_oldPrimaryApprover = esbo.getAssociation( _obj, "PRIMARYAPPROVER" );
				_newpapprover = _contacts.getPrimaryApprover();
				_newpcontact = _contacts.getPrimaryContact();

				if ( _list.size() != 0 )
				{
					for ( int i = 0; i < _list.size(); i++ )
					{
						Entity myEntity = ( Entity ) _list.get( i );

						// Only contacts marked "changed" are written; others are associated
						// without being saved.
						if ( "changed".equals( myEntity.getAttribute( "STATUS" ) ) )
						{
							C_esbo.save( myEntity );
						}
					}
				}

				// The contact association is replaced wholesale: old links are removed before the
				// current list is attached.
				List tmp = esbo.getAssociation( _obj, "CONTACT" );

				if ( tmp != null && tmp.size() > 0 )
					esbo.removeAssociation( _obj, "CONTACT", tmp );

				if ( _list != null && _list.size() > 0 )
					esbo.setAssociation( _obj, "CONTACT", _list );

				// An empty or null new approver clears any existing primary approver rather than
				// keeping it.
				if ( _newpapprover != null && _newpapprover.size() > 0 )
					esbo.setAssociation( _obj, "PRIMARYAPPROVER", _newpapprover );
				else
				{
					tmp = esbo.getAssociation( _obj, "PRIMARYAPPROVER" );

					if ( tmp != null && tmp.size() > 0 )
						esbo.removeAssociation( _obj, "PRIMARYAPPROVER", tmp );
				}

				if ( _newpcontact != null && _newpcontact.size() > 0 )
					esbo.setAssociation( _obj, "PRIMARYCONTACT", _newpcontact );
				else
				{
					tmp = esbo.getAssociation( _obj, "PRIMARYCONTACT" );

					if ( tmp != null && tmp.size() > 0 )
						esbo.removeAssociation( _obj, "PRIMARYCONTACT", tmp );
				}
			}
			catch ( SLMMidTierException e )
			{
				LogHandler.log( LogHandler.ERROR, "", e );
				JOptionPane.showMessageDialog( getPanel(), e.toString(), null, JOptionPane.ERROR_MESSAGE );
				return;
			}
			// Runs only when the saves above completed without a mid-tier exception.
			_notes.save();
		}
	}


	/**
	* Retrieve the RB for the supplied string and return the result.
	*
	* @param resourceKey	the string to be translated.
	*
	* @return 		the translated string.
	*/
	public String getTabTitle( String resourceKey )
	{
		return RB.getString( resourceKey );
	}

	/**
	* Returns the General pane for a Provider object.
	*
	* @return 		the General pane.
	*/
	public GeneralPaneCustomerProvider getGeneralPane()
	{
		// Panes are built once and reused so later calls see the same instance and its edits.
		if ( _general == null )
		{
			_general = new GeneralPaneCustomerProvider( _app, _obj );
			_general.setTabTitle( getTabTitle( "General.tab.txt" ) );
		}
		return _general;
	}


	/**
	* Returns the Contacts pane for a Provider object.
	*/
	public ContactsPane getContactsPane()
	{
		if ( _contacts == null )
		{
			_contacts = new ContactsPane( _app, _obj, "Provider" );
			_contacts.setTabTitle( getTabTitle( "Contacts.tab.txt" ) );
		}
		return _contacts;
	}
	
	
	
	/**
	* Returns the Notes pane for a Provider object.
	*
	* @return 		the Notes pane.
	*/
	public NotesPane getNotesPane()
	{
		if ( _notes == null )
		{
			_notes = new NotesPane( _app, _obj );
			_notes.setTabTitle( getTabTitle( "Notes.tab.txt" ) );
		}
		return _notes;
	}
}
