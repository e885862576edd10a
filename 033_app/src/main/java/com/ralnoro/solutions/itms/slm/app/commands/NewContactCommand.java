/*
 * Creates contact entities in the people catalog tree and decides where each new contact is
 * attached. The new contact's owner comes from the action value "_contactParentEntity". When that
 * owner has ISINCATALOG "N", showMessageDialog asks the user and stores both the flag and the
 * answer. saveAssociations reads them later and, on an answer of 0, saves a duplicate flagged "Y"
 * under the people catalog root. getParent and refresh look at the current workspace tree, so in a
 * PeopleTree contacts default to the Contacts fixed node, and that node is reloaded when the
 * selection lies under Customers or Providers.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.ContactTable;
import com.ralnoro.solutions.itms.slm.app.visuals.PeopleTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NewContactCommand extends NewObjectCommand {
	/**
	 * Answer from the warning dialog. It starts at 1, so saveAssociations makes no catalog copy
	 * unless the dialog ran and returned 0.
	 */
	private int _option = 1;
	/**
	 * The owner's ISINCATALOG value as text, recorded by showMessageDialog. While it stays null,
	 * saveAssociations uses the superclass association.
	 */
	private String _isInCatalogFlag = null;

	public NewContactCommand() {
		super();
		setAssociation("CONTACT");
		setEntityType("CONTACT");
		setRootNode("PEOPLECATALOGTREEROOT");
	}

	//	Show the message dialog if the owner of the new contact
	// is not in the catalog
	public void showMessageDialog() {
		// The owner is passed through the action's values; with no owner, neither field changes
		// and no dialog is shown.
		Entity parentEnt = (Entity) getAction().getValue("_contactParentEntity");

		if (parentEnt != null) {
			try {
				Object isInCatalogAttr = parentEnt.getAttribute("ISINCATALOG");
				// An owner without ISINCATALOG leaves the flag null, so saveAssociations falls
				// back to the normal association.
				if (isInCatalogAttr == null) {
					return;
				}
				_isInCatalogFlag = isInCatalogAttr.toString();

				// Only the value "N" prompts. Any other value is still kept in the flag, and
				// saveAssociations then uses the superclass association.
				if (_isInCatalogFlag.equals("N")) {
					Entity contactEnt = super.getEntity();
					String msgTitle = RB.getString("MessageDialog.NewContact.title.txt");
					String msgPattern = RB.getString("MessageDialog.NewContact.message.txt");
					Object args[] = new Object[1];
					args[0] = contactEnt.getAttribute("NAME");
					// The new contact's NAME is the only format argument, at index 0.
					String msg = MessageFormat.format(msgPattern, args);
					App app = (App) getApp();
					_option =
						MessageDialog.showWarningYesNoDialog(
							app,
							getParentFrame(),
							msg,
							msgTitle);
				}
			} catch (NoSuchElementException ne) {}
		}
	}

	//  Make the contact
	public Entity makeEntity() {
		Entity ent = super.makeEntity();

		// When created from a ContactTable, the contact is marked as outside the catalog. A failed
		// set is only logged, and the entity is still returned.
		if (super.getComponent() instanceof ContactTable) {
			try {
				ent.setAttribute("ISINCATALOG", "N");
			} catch (AttributeSetException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}

		return ent;
	}

	//  Associate with parent according to option
	public void saveAssociations() {
		App app = (App) getApp();

		// There are three cases. No recorded flag, or a value other than "N", uses the superclass
		// association. "N" replaces it with the catalog copy, so with any answer other than 0 no
		// association is saved here.
		if (_isInCatalogFlag == null) {
			super.saveAssociations();
		} else if (_isInCatalogFlag.equals("N")) {
			Connection conn = app.getEnvironment().getConnection();
			TreeRootESBOInterface peopleEsbo;
			Entity parentEnt;
			try {
				if (_option == 0) {
					// make a copy of the contact in the contacts catalog
					peopleEsbo =
						(
							TreeRootESBOInterface) ITMSESBO.factory(
								"PEOPLECATALOGTREEROOT",
								conn);
					parentEnt = peopleEsbo.get();

					Entity contactEnt = super.getEntity();

					if (contactEnt != null) {
						ITMSESBO contactEsbo =
							ITMSESBO.factory((String) contactEnt.getAttribute("TYPE"), conn);
						// Only the duplicate is flagged "Y" and saved before being linked; the
						// entity the user created is not changed here.
						Entity newEnt = contactEsbo.duplicate(contactEnt);
						newEnt.setAttribute("ISINCATALOG", "Y");
						contactEsbo.save(newEnt);

						// The copy is the only member passed to the CONTACTCHILDREN association of
						// the people catalog root returned by peopleEsbo.get().
						List entList = new ArrayList();
						entList.add(newEnt);
						((ITMSESBO) peopleEsbo).setAssociation(parentEnt, "CONTACTCHILDREN", entList);
					}
				}
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			} catch (AttributeSetException ase) {
				LogHandler.log(LogHandler.ERROR, "", ase);
			}
		} else {
			super.saveAssociations();
		}
	}

	public void refresh() {
		App app = (App) getApp();
		AbstractTree currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();

		if (currentTree instanceof PeopleTree) {
			TreePath path = currentTree.getSelectionPath();
			if (path != null) {
				// Component 1 of the selection path is the node directly below the tree root,
				// taken as the fixed section the selection sits in.
				DefaultMutableTreeNode fixedNode = (DefaultMutableTreeNode) path.getPathComponent(1);
				Object fixedNodeObject = fixedNode.getUserObject();
				if (fixedNodeObject instanceof NonpersistedEntity) {
					String nodeType = ((NonpersistedEntity) fixedNodeObject).getAttribute("TYPE").toString();
					// A selection under Customers or Providers reloads the whole Contacts fixed
					// node before super.refresh runs.
					if (nodeType.equals("CUSTOMERS") ||
						nodeType.equals("PROVIDERS"))
					{
						// refresh whole contacts fixednode
						DefaultMutableTreeNode contactsFixedNode =
							((PeopleTree) currentTree).getContactsFixedNode();
						currentTree.refreshEntirePath(contactsFixedNode);
					}
				}
			}
		}
		super.refresh();
	}

	/**
	 * Overrides method in NewObjectCommand 
	 * @return object type of parent
	 */
	public String getParentType() {
		return (String) getAction().getValue("_contactParentType");
	}

	/**
	 * Overrides method in NewObjectCommand 
	 * gets the parent for the default tree
	 */
	public Entity getParent() {
		App app = (App) getApp();
		AbstractTree currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();

		// Outside a PeopleTree, the superclass rule chooses the parent.
		if (currentTree instanceof PeopleTree == false) {
			return super.getParent();
		}

		// get the Contacts fixednode
		DefaultMutableTreeNode fixedNode = ((PeopleTree) currentTree).getContactsFixedNode();
		Entity parentEnt = (Entity) fixedNode.getUserObject();

		TreePath path = currentTree.getSelectionPath();
		if (path == null) {
			// The default parent is the Contacts fixed node's entity. It is used with no
			// selection, with a fixed node selected (a NonpersistedEntity), and with any type
			// other than CONTACTFOLDER.
			return parentEnt;
		}
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		Object nodeEntity = treeNode.getUserObject();
		String entType = ((Entity) nodeEntity).getAttribute("TYPE").toString();

		if (nodeEntity instanceof NonpersistedEntity) {
			return parentEnt;
		}

		// For a selected contact folder the superclass rule decides; for example, selecting a
		// customer gives the Contacts node, while selecting a contact folder defers to
		// NewObjectCommand.
		if (entType.equals("CONTACTFOLDER")) {
			return super.getParent();
		}

		return parentEnt;
	}
}
