package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * This panel allows the selection of an existing contact from a 
 * combo box and its addition to the contacts pane.
 */

public class AddContactPanel extends JPanel {
	/**
	* Declare common variables
	*/

	private App _app = null;
	private JComboBox contactList = null;
	private String [] contacts = null;
	private String _parent = null;
	private List _list = null;
	private ContactsPane _cp = null;
	private String selection = null;
	
	/**
	* Constructor for the AddContactPanel.  This panel will add a contact from the 
	* given list to the contacts pane.
	*/ 
	
	public AddContactPanel(App app, List list, ContactsPane cp) {
		_app = app;
		_list = list;
		_cp = cp;
		
		// The combo box lists the entities in the same order as _list, so index i in one matches
		// index i in the other; the other methods depend on this.
		Object[] contacts = new Object[_list.size()];
		if (_list.size() != 0) {
	        for (int i=0; i<_list.size(); i++) {
	            contacts[i] = (Entity) _list.get(i);
	        }
	    }
		
		setLayout(new AutoSizingGridLayout( 1, 3, 10, 10));
    setAlignmentX(0.0f);

		String nameL = RB.getString("Provider.AddExistingContact.txt");
		contactList = new JComboBox(contacts);
		JLabel nameLabel = Mnemonics.createLabelFor(contactList, nameL);
		contactList.setRenderer(new CustomRenderer());
		contactList.setPreferredSize(new Dimension(150,25));

		String buttonL = RB.getString("Provider.AddContactButton.txt");
		JButton addContact = Mnemonics.createMnemonicButtonLabel(new JButton(), buttonL);
		addContact.setToolTipText(RB.getString("Tooltip.AddContact.txt"));
													
		addContact.addActionListener(new addContactListener(this));
		
		add(nameLabel);
		add(contactList);
		add(addContact);		
	}

	/**
	* Returns the contact currently selected in the combo box.
	*/
	
	protected Entity getSelectedContact() {
		return (Entity)contactList.getSelectedItem();
	}

	/**
	* Returns the ContactsPane object.
	*/
	
	public ContactsPane getContactsPane() {
		return _cp;
	}
	
	/**
	* Puts the given contact back at the end of the selectable contacts.
	*/
	
	public void replaceContact(Entity contact) {
		// The insert goes at _list.size() before the add, so the combo box and the list stay lined
		// up by index.
		contactList.insertItemAt(contact, _list.size());
		_list.add(contact);
	}
	
	static class CustomRenderer extends JLabel
		        implements ListCellRenderer
		{
		    public CustomRenderer() {
		        setOpaque(true);
		    }
		    public Component getListCellRendererComponent(
		                   JList list, Object value,
		                   int index, boolean isSelected,
		                   boolean cellHasFocus)
		    {
		        if (value!=null) {
		        	// A value whose string is blank shows as a row of spaces, which keeps the row
		        	// height; otherwise the NAME attribute is shown and not toString.
		        	if (!value.toString().trim().equals("")) {
		        		String name = (String)((Entity)value).getAttribute("NAME");
		            setText(name);
		        	} else {
			            setText("                                  ");
			        }
		        } else {
		            setText("                                  ");
		        }
		        if (isSelected) {
		            setBackground(list.getSelectionBackground());
		            setForeground(list.getSelectionForeground());
		        } else {
		            setBackground(list.getBackground());
		            setForeground(list.getForeground());
		        }
		        return this;
		    }
		}

	/**
	 * AddContactListener is a local class used to create 
	 * an ActionListener for a button.
	 */
	
	class addContactListener implements ActionListener { 
		private AddContactPanel _acp = null;
		addContactListener(AddContactPanel acp) {
			_acp = acp;
		}
		
		/**
		 * This method will execute the ActionListener code for selecting the button.
		 */
		 
		public void actionPerformed( ActionEvent event ) {
			// When a match is removed the loop still goes on to i+1, so an entry that shifts down
			// into slot i is not checked.
			if (_list.size() != 0) {
				Entity selection = getSelectedContact();
				for (int i=0; i<_list.size(); i++) {
					Entity myEntity = (Entity)_list.get(i);
					// Removing from both _list and the combo box at the same index keeps them in
					// step.
					if (myEntity.equals(selection)) {
						_list.remove(i);
						contactList.removeItemAt(i);
						getContactsPane().addContact(myEntity);
					}
				}	
			}
		}
  }
}
