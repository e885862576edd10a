/*
 * Creates customer entities in the people catalog tree. When created from a ParticipantPanel, the
 * customer is marked outside the catalog, and showMessageDialog asks whether to add it.
 * saveAssociations reads that answer and, on 0, saves a duplicate flagged as a catalog customer
 * under the people catalog root, in addition to the normal association. getParent places new
 * customers in a PeopleTree under the Customers fixed node unless a customer folder is selected.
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
import com.ralnoro.solutions.itms.slm.app.visuals.PeopleTree;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ParticipantPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTree;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NewCustomerCommand extends NewObjectCommand {
	/**
	 * Dialog answer. The initial 1 means no catalog copy unless showMessageDialog ran and returned
	 * 0.
	 */
	private int _option = 1;
	/**
	 * Workspace tree recorded by getParent.
	 */
	private AbstractTree _currentTree = null;
	public NewCustomerCommand() {
		super();
		setAssociation("CUSTOMER");
		setEntityType("CUSTOMER");
		setRootNode("PEOPLECATALOGTREEROOT");
	}

	//	Show the message dialog if the new customer is created from a participant panel
	public void showMessageDialog() {
		Object comp = getComponent();
		App app = (App) getApp();

		// Other components show no dialog, leaving _option unchanged.
		if (comp instanceof ParticipantPanel) {
			Entity ent = super.getEntity();
			String msgTitle = RB.getString("MessageDialog.NewCustomer.title.txt");
			String msgPattern = RB.getString("MessageDialog.NewCustomer.message.txt");
			Object args[] = new Object[1];
			args[0] = ent.getAttribute("NAME");
			String msg = MessageFormat.format(msgPattern, args);
			_option =
				MessageDialog.showWarningYesNoDialog(app, getParentFrame(), msg, msgTitle);
		}
	}

	//  Make the customer
	public Entity makeEntity() {
		Entity ent = super.makeEntity();

		// This is the same condition as the dialog, so a customer that may be copied is itself
		// marked "N". A failed set is logged, and the entity is still returned.
		if (super.getComponent() instanceof ParticipantPanel) {
			try {
				ent.setAttribute("ISINCATALOG", "N");
			} catch (AttributeSetException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}

		return ent;
	}

	//  Associate with parent and, if chosen, copy the customer into the people catalog
	public void saveAssociations() {
		// The normal association is always saved first; the catalog copy is extra.
		super.saveAssociations();
		if (_option == 0) {
			App app = (App) getApp();
			Connection conn = app.getEnvironment().getConnection();
			TreeRootESBOInterface peopleEsbo;
			Entity parentEnt;
			try {
				peopleEsbo =
					(
						TreeRootESBOInterface) ITMSESBO.factory(
							"PEOPLECATALOGTREEROOT",
							conn);
				parentEnt = peopleEsbo.get();

				Entity ent = super.getEntity();

				if (ent != null) {
					ITMSESBO esbo = ITMSESBO.factory((String) ent.getAttribute("TYPE"), conn);
					// The duplicate gets ISINCATALOG and CUSTOMERFLAG "Y" and is saved with
					// forceSave, while the original keeps its own values.
					Entity newEnt = esbo.duplicate(ent);
					newEnt.setAttribute("ISINCATALOG", "Y");
					newEnt.setAttribute("CUSTOMERFLAG", "Y");
					esbo.forceSave(newEnt);

					//remove any contact associated to this customer
					List oldContacts = esbo.getAssociation(newEnt, "CONTACT");
					if (oldContacts.size() > 0) {
						esbo.removeAssociation(newEnt, "CONTACT", oldContacts);
					}

					// The copy is the only entity passed to the CUSTOMERCHILDREN association of
					// the people catalog root.
					List entList = new ArrayList();
					entList.add(newEnt);
					((ITMSESBO) peopleEsbo).setAssociation(
						parentEnt,
						"CUSTOMERCHILDREN",
						entList);
				}
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			} catch (AttributeSetException ae) {
				LogHandler.log(LogHandler.ERROR, "", ae);
			}
		}
	}

	/**
	 * Overrides method in NewObjectCommand 
	 * gets the parent for the default tree
	 */
	public Entity getParent() {
		App app = (App) getApp();

		_currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();

		// Outside a PeopleTree, the superclass rule picks the parent.
		if (_currentTree instanceof PeopleTree == false) {
			return super.getParent();
		}

		// get the Customers fixednode
		DefaultMutableTreeNode fixedNode = ((PeopleTree) _currentTree).getCustomersFixedNode();
		Entity parentEnt = (Entity) fixedNode.getUserObject();

		TreePath path = _currentTree.getSelectionPath();
		if (path == null) {
			// The default parent is the Customers fixed node's entity. It is used with no
			// selection, a selected fixed node, or any type other than CUSTOMERFOLDER; a selected
			// customer folder defers to the superclass.
			return parentEnt;
		}
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
		Object nodeEntity = treeNode.getUserObject();
		String entType = ((Entity) nodeEntity).getAttribute("TYPE").toString();

		if (nodeEntity instanceof NonpersistedEntity) {
			return parentEnt;
		}

		if (entType.equals("CUSTOMERFOLDER")) {
			return super.getParent();
		}

		return parentEnt;
	}

}
