/*
 * Creates a folder for a selected IT data mart in two separate metadata sessions. The first
 * session resolves the data mart's folder tree and uses it as the parent offered in the new-folder
 * dialog. If the user creates a folder, the second session adds the new tree to the data mart's
 * group, writes the change and saves, then refreshes the data mart tree view. Each session uses
 * its own adapter, which is disposed in a finally block.
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.wadmin.app.AppDialogFactory;
import com.ralnoro.wadmin.app.AppIconFactory;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.models.SimpleObject;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

public class NewFolderAction extends WsAbstractAction {
    private static final long serialVersionUID = 1L;
    private final static WAdminResource bundle =
                                    WAdminResource.getBundle(NewFolderAction.class);
    /**
     * The selected data mart's browse object, set through `setSelectedObject`. While it is null
     * the action does nothing.
     */
    private SimpleObject m_simpleObjectITDataMart = null;

    public NewFolderAction(SimpleObject aSelectedObject) {
        super(bundle, "Action.NewFolder", 0);
        setIcon(AppIconFactory.getInstance().getIconForAction("File:New:Folder"));
        setSelectedObject(aSelectedObject);
    }

    public void actionPerformed(ActionEvent ev) {
        if(m_simpleObjectITDataMart==null) return;

        SimpleObject simpleObjectITDataMartFolder = null;
        OMRAdapter omr = null;
        try {
            MdFactory factory = Workspace.getMdFactory();
            BaseModel baseModel = new BaseModel();
            omr = new OMRAdapter(baseModel, factory, "NewFolderAction");
            
            // group of the selected data mart
            Group mdo_Group = (Group) omr.acquireOMRObject(m_simpleObjectITDataMart.getID(),
            		"Group");
            ITDataMart itDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);
            
            // get folder for data mart
            IFolder itdmFolder = itDataMart.getFolder();
            
            // convert IFolder object to a Tree object
            Tree datamartTree = (Tree) omr.acquireOMRObject(itdmFolder.getID(),
            		"Tree");
            simpleObjectITDataMartFolder = 
                    ObjectConverter.getInstance().convertToSimpleObject(datamartTree);
        }catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
        }
        catch (RemoteException re) {
            Workspace.handleRemoteException(re);
        } 
        finally {
            if (omr != null) {
                omr.dispose();
            }
        }

        System.out.println("simpleObjectITDataMartFolder=" + simpleObjectITDataMartFolder );
        
        // If the lookup above threw, the exception was reported and this line is still reached,
        // with the parent still null.
        SimpleObject newSimpleObjectFolder = AppDialogFactory.getInstance().showNewFolderDialog(Workspace.getWorkspace(), simpleObjectITDataMartFolder); 

        System.out.println("newSimpleObjectFolder=" + newSimpleObjectFolder);
        
        // A null result from the dialog means no folder was created, so nothing further happens.
        if (newSimpleObjectFolder == null) {
            return;
        }
        
        try {
            MdFactory factory = Workspace.getMdFactory();
            BaseModel baseModel = new BaseModel();
            // The first adapter was already disposed in the finally block above, so a new one is
            // created for the update.
            omr = new OMRAdapter(baseModel, factory, "NewFolderAction");
      
            // add the new folder to the group of the selected data mart
            Group mdo_Group = (Group) omr.acquireOMRObject(m_simpleObjectITDataMart.getID(),
                    "Group");
         
            Tree newTree = (Tree) omr.acquireOMRObject(newSimpleObjectFolder.getID(),
                            "Tree");
            // The order matters: the new tree becomes a member of the group, the group's metadata
            // is updated, and the adapter is saved before the visible tree is refreshed.
            mdo_Group.getMembers().add(newTree);
            
            mdo_Group.updateMetadataAll();
            omr.save();
            
            VisualUtil.refreshITDataMartTree(this);
            
        }catch (MdException e) {
            MessageUtil.displayMetadataExceptionMessage(e, "Accessing");
        }
        catch (RemoteException re) {
            Workspace.handleRemoteException(re);
        } 
        finally {
            if (omr != null) {
                omr.dispose();
            }
        }
    }

    /**
     * Replaces the target data mart. This is also called from the constructor.
     */
    public void setSelectedObject(SimpleObject aSelectedObject) {
        m_simpleObjectITDataMart = aSelectedObject;
    }
}
