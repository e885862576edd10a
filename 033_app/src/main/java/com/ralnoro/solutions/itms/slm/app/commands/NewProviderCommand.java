/*
 * Specialises the generic new-object flow for providers. When the command's component is a
 * ParticipantPanel, the new provider is marked ISINCATALOG "N" and the user is asked a yes/no
 * question. A reply of 0 makes saveAssociations also save a duplicate into the people catalog,
 * with catalog and provider flags set to "Y" and its contacts removed, linked under
 * "PROVIDERCHILDREN". getParent chooses the providers fixed node of a people tree unless a
 * provider folder is selected. showMessageDialog has to run before saveAssociations, because
 * _option otherwise keeps its default of 1 and no copy is made.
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

/**
 * <p>Title: NewProviderCommand</p>
 *
 * <p>Description: This class creates a new provider and an associated
 * tree node if the user clicks one.</p>
 */
public class NewProviderCommand extends NewObjectCommand {

    // answer of the message dialog; 0 copies the provider into the catalog
    private int     _option = 1;
	/**
	 * Re-read from the app view on every getParent call.
	 */
	private AbstractTree _currentTree =null;

    /**
     * This is needed in the super class
     */
    public NewProviderCommand()
    {
        // Supplies the type, association and root that the superclass checks in makeEntity and
        // saveAssociations.
        setAssociation("PROVIDER");
        setEntityType("PROVIDER");
        setRootNode("PEOPLECATALOGTREEROOT");
    }

    /**
     * Only shown when the command comes from a ParticipantPanel.
     */
    public void showMessageDialog()
    {

        // For any other component no dialog is shown, and _option keeps its previous value.
        Object comp = getComponent();

        App app = (App) getApp();
        if (comp instanceof ParticipantPanel) {

            // getEntity calls the overridden makeEntity, so a first call here also marks the
            // provider ISINCATALOG "N".
            Entity ent = super.getEntity();
            //Getting the message title from resource bundle
            String msgTitle  = RB
                .getString("MessageDialog.NewProvider.title.txt");
            //Now getting message to display from resource bundle
            String msgPattern = RB
            .getString("MessageDialog.NewProvider.message.txt");
            Object[] args = new Object[1];

            // The provider's NAME fills placeholder {0} of the pattern; it is " " unless it was
            // edited since creation.
            args[0] = ent.getAttribute("NAME");
            String msg = MessageFormat.format(msgPattern, args);
            // The answer index is stored as given; only 0 triggers the catalog copy in
            // saveAssociations.
            _option = MessageDialog.showWarningYesNoDialog(app,
                getParentFrame(),
                msg,
                msgTitle);
        }
    }

	/**
	 * make an entity and set Catalog false if from the panel
	 */
	public Entity makeEntity()
	{
		Entity ent = super.makeEntity();

		if (super.getComponent() instanceof ParticipantPanel)
		{
			try
			{
				// Applies only when the request came from a ParticipantPanel; otherwise the
				// attribute is left as newInstance set it.
				ent.setAttribute("ISINCATALOG","N");
			}
			catch (AttributeSetException e)
			{
				LogHandler.log(LogHandler.ERROR,"",e);
			}
		}

		return ent;
	}

    /**
     * Saves the associations and, if confirmed, adds a copy of the
     * provider without contacts to the people catalog.
     */
    public void saveAssociations()
    {

        // The original provider is linked to its parent first, so a failure in the copy below
        // leaves that link in place.
        super.saveAssociations();

        if (_option == 0) {
            App app = (App)getApp();
            Connection conn = app.getEnvironment().getConnection();
            try {
                TreeRootESBOInterface peopleEsbo = (TreeRootESBOInterface)ITMSESBO
                    .factory(
                                            "PEOPLECATALOGTREEROOT",
                                            conn);
                // The people catalog root entity becomes the parent of the copy.
                Entity parentEnt = peopleEsbo.get();
                Entity ent = super.getEntity();
                if (ent != null) {
                    ITMSESBO esbo = ITMSESBO.factory((String)ent.getAttribute("TYPE"),
                        conn);
                    // The duplicate is a separate entity: its flags are set and it is force-saved
                    // before its contact links are read and removed, leaving the original
                    // provider's contacts untouched.
                    Entity newEnt = esbo.duplicate(ent);
                    newEnt.setAttribute("ISINCATALOG",
                        "Y");
                    newEnt.setAttribute("PROVIDERFLAG",
                        "Y");
                    esbo.forceSave(newEnt);

                    List oldContacts = esbo.getAssociation(newEnt,"CONTACT");
                    // removeAssociation is called only when there is at least one contact to drop.
                    if(oldContacts.size() > 0){
                        esbo.removeAssociation(newEnt,"CONTACT",oldContacts);
                    }

                    List entList = new ArrayList();
                    entList.add(newEnt);
                    ((ITMSESBO)peopleEsbo)
                        .setAssociation(parentEnt,
                        "PROVIDERCHILDREN",
                        entList);
                    }
            }

	        catch (SLMMidTierException e)
	        {
	            // Errors are only logged; an attribute failure can leave a saved copy that has no
	            // catalog link.
	            LogHandler.log(LogHandler.ERROR,"",e);
	        }
	        catch (AttributeSetException ae)
	        {
	            LogHandler.log(LogHandler.ERROR,"",ae);
	        }
        }
    }


    /**
     * With no selection → providers fixed node. With a selected PROVIDERFOLDER → the superclass's
     * _parent. With any other node, including a nonpersisted one → fixed node. A workspace that is
     * not a PeopleTree defers entirely to the superclass.
     */
    public Entity getParent()
    {
        App app = (App) getApp();
 		_currentTree = ((AppView) app.getAppView()).getCurrentWorkspace();
		if(!(_currentTree instanceof PeopleTree))
		{
		    return super.getParent();
		}

		DefaultMutableTreeNode fixedNode =   ((PeopleTree)   _currentTree).getProvidersFixedNode();
		Entity parentEnt = (Entity) fixedNode.getUserObject();
		TreePath path = _currentTree.getSelectionPath();

		if (path == null) {
		    return parentEnt;
		} else {

		    DefaultMutableTreeNode treeNode =
		        (DefaultMutableTreeNode) path.getLastPathComponent();
		    Object nodeEntity = treeNode.getUserObject();
		    // TYPE is read before the nonpersisted test, so every selected node's user object must
		    // be an Entity with a TYPE attribute.
		    String entType = ((Entity) nodeEntity).getAttribute(
		        "TYPE").toString();
		    if (nodeEntity instanceof NonpersistedEntity) {
		        return parentEnt;
		    } else if (entType.equals("PROVIDERFOLDER")) {
		        return super.getParent();
		    } else {
		        return parentEnt;
		    }
		}

    }

}
