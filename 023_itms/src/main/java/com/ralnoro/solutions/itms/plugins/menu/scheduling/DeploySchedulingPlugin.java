package com.ralnoro.solutions.itms.plugins.menu.scheduling;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.plugins.PluginInterface;
import com.ralnoro.wadmin.app.AppPropertiesDialogFactory;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsActionContextInterface;
import com.ralnoro.workspace.WsDataTreeNode;
import com.ralnoro.workspace.WsLockManager;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.plugins.ContextMenuPluginInterface;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.tree.TreeNode;

/**
 * Context menu plug-in for deploying and redeploying jobs for scheduling.
 */
public class DeploySchedulingPlugin
implements ContextMenuPluginInterface
,PluginInterface
{
	/** 
	 * The resource bundle of WAdminResource type for the class which contains
	 * the localizable strings for this class.
	 */
	static private WAdminResource bundle = WAdminResource.getBundle(DeploySchedulingPlugin.class);

	/**
	 * Job for redeploy
	 */
	protected Job m_redeploy_job = null;

	/**
	 * List of messages
	 */
	protected List m_messages;

	/**
	 * No arguement constructor
	 */
	public DeploySchedulingPlugin() {
		super();
	}
	/**
	 * Initializes the plug-in.
	 */
	public void initPlugin() {
	}
	/**
	 * Disposes any objects/resources used specifically for this plug-in.
	 */
	public void dispose() {
	}
	/**
	 * Returns the name of the plug-in.
	 * @return The name of the plug-in.
	 */
	public String getName() {

		return bundle.getString("DeploySchedulingPlugin.Name.txt");
	}
	/**
	 * Returns a description of the plug-in.
	 * @return A description of the plug-in.
	 */
	public String getDescription() {

		return bundle.getString("DeploySchedulingPlugin.Description.txt");
	}
	/**
	 * Returns an icon associated with the plug-in.
	 * @return An icon associated with the plug-in or null.
	 */
	public Icon getIcon() {
		return null;
	}

	/**
	 * Return an ArrayList of one JMenu for deploying and redeploying jobs for scheduling.
	 * @params SimpleObject[] The user selected jobs
	 */
	public ArrayList	getMenuItems(SimpleObject[] aSimpleObjects){

		try 
		{
			MdObjectStore store = null;
			aSimpleObjects[0].getMetadataType();
			ArrayList menuItems = null;


			String ID = aSimpleObjects[0].getID();			
			String currentRespId = Workspace.getWorkspace().getProjectRepositoryId();
			// Selections whose ID begins with the current project repository ID (its first 8
			// characters) get no menu; an ID shorter than 8 characters throws here.
			if(currentRespId != null && ID.substring(0,8).equals(currentRespId))
				return null;
			

			//bail if selections are anything but a Job or Deployed Job
			if(!aSimpleObjects[0].getPublicType().equals("Job") && !aSimpleObjects[0].getPublicType().equalsIgnoreCase("DeployedJob"))
				return null;

			//remove JFJobs from selections unless the first selection is a Deployed Job
			ArrayList lSimpleObjects = new ArrayList(0);
			for(int i=0; i<aSimpleObjects.length; i++ ) {
				// When the first selection is a Deployed Job, every selection is kept, JFJobs
				// included; otherwise JFJobs are dropped so Deploy and Redeploy act only on plain
				// jobs.
				if(!aSimpleObjects[i].getMetadataType().equals("JFJob") || aSimpleObjects[0].getPublicType().equalsIgnoreCase("DeployedJob"))
					lSimpleObjects.add(aSimpleObjects[i]);
			}
			// The filtered list may be empty if every selection was a JFJob, and then
			// aSimpleObjects[0] below throws.
			aSimpleObjects = new SimpleObject[lSimpleObjects.size()];
			aSimpleObjects = (SimpleObject[]) lSimpleObjects.toArray(aSimpleObjects); 			

			menuItems = new ArrayList();


			try {
				store = Workspace.getMdFactory().createObjectStore(null, "Scheduling.getMenuItems Store");
				Job myJob = null;
				JFJob myJFJob = null;
				
				ObjectConverter oc = ObjectConverter.getInstance();
				// Only the first selection is read from metadata; it alone decides whether the
				// menu appears and which items it holds.
				Root myRoot = oc.convertToJOMAObject(store, aSimpleObjects[0]);
			
				if (myRoot instanceof com.ralnoro.metadata.remote.JFJob) {
					myJFJob = (JFJob) myRoot;
				}
				else if (myRoot instanceof com.ralnoro.metadata.remote.Job) {
					myJob = (Job) myRoot;
				}

				SchedulingMenuAction schedulingMenuAction = null;
				JMenu schedulingMenu=null;
					
				// The Scheduling submenu exists only when the first selection converts to a Job or
				// a JFJob, so schedulingMenu stays null otherwise.
				if( myJob  != null || myJFJob != null){ 

					schedulingMenuAction = new SchedulingMenuAction();
					schedulingMenu = WsUIUtilities.createMenu(schedulingMenuAction);
					menuItems.add(schedulingMenu);
					
					// Deploy is offered only for a plain Job, never when the first selection is a
					// JFJob.
					if( myJob != null ){

						DeployForSchedulingAction deployForSchedulingAction = new DeployForSchedulingAction(aSimpleObjects);
						schedulingMenu.add(WsUIUtilities.createMenuItem(deployForSchedulingAction));
					}
				}
				if(myJob != null || myJFJob != null){
					if(myJob != null){
			
						AssociationList deployedJobs = myJob.getJFJobs();
						JFJob jfJob;
			
						// Removing an element shifts the rest left, so the index is stepped back
						// to avoid skipping the next entry.
						for(int i=0; i< deployedJobs.size(); i++){
			
							jfJob  = (JFJob)deployedJobs.get(i);
							if(!jfJob.getPublicType().equalsIgnoreCase("DeployedJob")){
			
								// This removes from the association list fetched from the store;
								// the store is disposed in the finally block without a save.
								deployedJobs.remove(jfJob);
								// the next element has moved into this index
								i--;
							}
						}
			
						// Redeploy appears for a Job only if at least one associated JFJob has the
						// DeployedJob public type.
						if(deployedJobs.size() > 0 ){
			
							addRedeployMenuItem(schedulingMenu, aSimpleObjects);
						}
					}
					else
						addRedeployMenuItem(schedulingMenu, aSimpleObjects);
				}


				// Per-deployment submenus are built only for a single selected Job, one submenu
				// per associated Deployed Job, named after it.
				if( aSimpleObjects.length == 1 && myJob != null ){ 

					AssociationList subItems = myJob.getJFJobs();
					Iterator i = subItems.iterator();
					while (i.hasNext())
					{
						Object o = i.next();
						if (o instanceof JFJob){
							JFJob thisJFJob = (JFJob)o;
							if(!thisJFJob.getPublicType().equalsIgnoreCase("DeployedJob")){
								continue;
							}

							JMenu deployedJobMenu = new JMenu(thisJFJob.getName());

							DeployedJobForSchedulingPropertiesAction deployedJobPropertiesAction = null;
							deployedJobPropertiesAction = new DeployedJobForSchedulingPropertiesAction(thisJFJob.getName(), thisJFJob.getCMetadataType(), thisJFJob.getFQID());
							deployedJobMenu.add(WsUIUtilities.createMenuItem(deployedJobPropertiesAction));

						   	RedeployForSchedulingAction redeployForSchedulingAction = new RedeployForSchedulingAction(aSimpleObjects, thisJFJob.getName(), thisJFJob.getCMetadataType(), thisJFJob.getFQID());
							deployedJobMenu.add(WsUIUtilities.createMenuItem(redeployForSchedulingAction));

						   	// Redeploy for that deployment is disabled if any selection is
						   	// uneditable or locked; the Properties item stays enabled.
						   	for( int iCurrentSimpleObject = 0; iCurrentSimpleObject < aSimpleObjects.length; iCurrentSimpleObject++ ){
								if (!(Workspace.getWorkspace().isObjectEditable(aSimpleObjects[iCurrentSimpleObject]))){
									redeployForSchedulingAction.setEnabled(false);
								}
								if(WsLockManager.getInstance().isLocked( aSimpleObjects[iCurrentSimpleObject].getID())){
									redeployForSchedulingAction.setEnabled(false);
								}

							}
							schedulingMenu.add(deployedJobMenu);
						}
					}
				}
			}
			catch ( MdException mde )
			{
				MessageUtil.displayMetadataExceptionMessage(mde, "Reading");
				// On a metadata error the items built so far are still returned, so the menu may
				// be partial.
				return menuItems;
			}
			catch (RemoteException re)
			{
				Workspace.handleRemoteException(re);
				return menuItems;
			}
			finally
			{
				// The store is disposed on every path, including the early returns in the catch
				// blocks.
				if (store != null)
					store.dispose();
				store = null;
			}


			return menuItems;
		}
		catch (RemoteException re)
		{
			Workspace.handleRemoteException(re);

		}
		// Reached only when a remote call before the store was created fails; no menu is shown.
		return (null);
	}

  	/**
  	 * Adds a Redeploy item that acts on all given selections, disabled if any one of them is
  	 * uneditable or locked. A null menu adds nothing, but the checks still run.
  	 */
  	public void addRedeployMenuItem(JMenu schedulingMenu, SimpleObject[] aSimpleObjects){

		RedeployMenuAction redeployMenuAction = new RedeployMenuAction();
		// The RedeployMenuAction item created here is never added to any menu.
		WsUIUtilities.createMenuItem(redeployMenuAction);
	
		RedeployForSchedulingAction redeployForSchedulingAction = new RedeployForSchedulingAction(aSimpleObjects);
		if(schedulingMenu != null)
			schedulingMenu.add(WsUIUtilities.createMenuItem(redeployForSchedulingAction));

      	for( int iCurrentSimpleObject = 0; iCurrentSimpleObject < aSimpleObjects.length; iCurrentSimpleObject++ ){
			if (!(Workspace.getWorkspace().isObjectEditable(aSimpleObjects[iCurrentSimpleObject]))){
				redeployForSchedulingAction.setEnabled(false);
			}
			if(WsLockManager.getInstance().isLocked( aSimpleObjects[iCurrentSimpleObject].getID())){
				redeployForSchedulingAction.setEnabled(false);
			}
		}
	}

	/**
	 * Returns the metadata of the selected job nodes.
	 * @param selectedNodes The selected tree nodes.
	 * @return CMetadata[] of the selected jobs, or null if any node is not a supported job.
	 */
	public CMetadata [] getSelectedJobs(TreeNode[] selectedNodes) {
		// An empty array gives null; a null array throws.
		if (selectedNodes.length <= 0) {
			return null;
		}
		CMetadata[] selectedJobs = new CMetadata[selectedNodes.length];
		WsDataTreeNode treeNode;
		CMetadata metadata;
		int j=0;
		try {
			for (int i = 0; i < selectedJobs.length; i++) {
				// Returns null as soon as any node is not a WsDataTreeNode or not of type "Job",
				// so the result is all-or-nothing.
				if (!(selectedNodes[i] instanceof WsDataTreeNode))
					return null;
				treeNode = (WsDataTreeNode) selectedNodes[i];
				metadata = treeNode.getMetadata();
				if (!isTypeSupported(metadata.getCMetadataType()))
					return null;
				selectedJobs[i] = metadata;
				j++;
			}
		} catch (RemoteException re) {
			// After a remote failure, slots not yet filled stay null while the array is still
			// returned if j > 0.
			Workspace.handleRemoteException(re);
		}
		if (j == 0) {
			return null;
		} else {
			return selectedJobs;
		}
	}

	/**
	 * Return true if type is the 'Job' type, false otherwise.
	 * @param type String to check for matching type
	 * @return boolean indicating if type is the 'Job' type
	 */
	public boolean isTypeSupported(String type) {
		// Case-sensitive match; null gives false.
		return "Job".equals(type);
	}
   protected class DeployForSchedulingAction extends WsAbstractAction {
		protected SimpleObject[] m_simpleObjects = null;
		public DeployForSchedulingAction(SimpleObject[] simpleobject ) {
			super(bundle, "DeploySchedulingPlugin.DeployMenuItem", KeyEvent.VK_UNDEFINED);
			m_simpleObjects= simpleobject;
		}
		public void actionPerformed(ActionEvent e) {

			// The returned list holds the names of uneditable or locked objects, not the objects
			// themselves.
			List lUneditable = checkEditableSimpleObjects(m_simpleObjects);
			// Check to see if all the objects being selected are able to have their schedule deployed
			if (lUneditable.size() == m_simpleObjects.length){
            			//none of the selected objects can be deployed
            			if (lUneditable.size() == 1){
            				//message for a single non editable object
        					MessageUtil.displayMessage(bundle.getString("DeploySchedulingPlugin.ObjectNonEditable.txt"));
            			}else{
            				//message for multiple non editable objects
    	    					MessageUtil.displayMessage(bundle.getString("DeploySchedulingPlugin.ObjectNonEditable.txt"));
            			}
				return;
			}
			//If at least one but not all objects are non redeployable, report which objects cannot be deployed
			//and ask if we should continue or not.
			if (lUneditable.size() > 0){
				// Response 0 is taken as confirmation; any other answer cancels the whole deploy.
				int iNotLockedResponse = MessageUtil.
					displayListMessage(bundle.getString("DeploySchedulingPlugin.SomeObjectsNonEditable.txt"),
										lUneditable, bundle.getString("DeploySchedulingPlugin.UneditableObjects.Title.txt"),
										1,
										0);
				//User did not confirm, so don't deploy anything
				if (iNotLockedResponse != 0){
					return;
				}
			}

			// Blocked objects are dropped before the dialog is opened. The filtered array replaces
			// m_simpleObjects, so a second invocation of this action starts from the reduced set.
			if (lUneditable.size() > 0){
				//
				// Run through the simple objects we are going to deploy and build a 
				// new list.
				// Will only contain editable metadata objects
				//
				m_simpleObjects = removeUneditableSelections(m_simpleObjects);
			}

			// create and show the deploy dialog
			DeployJobSchedulingDialog deployJobSchedulingDialog
				= new DeployJobSchedulingDialog(Workspace.getWorkspace(),m_simpleObjects);
			deployJobSchedulingDialog.showDeployDialog();
		}
   }
   	/**
	 * Check to see which objects we are going to attempt the deploy on
	 * @param SimpleObject[] The selected objects
	 * @return List of Strings which make up the names of all non editable objects
	 */
	public static List checkEditableSimpleObjects(SimpleObject[] aSimpleObjects){
		List lSimpleObjects = new ArrayList();
		for( int iCurrentSimpleObject = 0; iCurrentSimpleObject < aSimpleObjects.length; iCurrentSimpleObject++ ){
			if (!(Workspace.getWorkspace().isObjectEditable(aSimpleObjects[iCurrentSimpleObject]))){
				lSimpleObjects.add(aSimpleObjects[iCurrentSimpleObject].getName());
			}else{
				if(WsLockManager.getInstance().isLocked(aSimpleObjects[iCurrentSimpleObject].getID())){
					lSimpleObjects.add(aSimpleObjects[iCurrentSimpleObject].getName());
				}
			}
		}
		return lSimpleObjects;
	}

	/**
	 * Check to see which objects we are going to attempt the deploy on
	 * and build a new list of simple objects that excludes those
	 * objects that are not editable
	 * @param SimpleObject[] The selected objects   
	 * @return the editable, unlocked objects
	 */
	public static SimpleObject[] removeUneditableSelections(SimpleObject[] aSimpleObjects){
		List lSimpleObjects = new ArrayList();
		for( int iCurrentSimpleObject = 0; iCurrentSimpleObject < aSimpleObjects.length; iCurrentSimpleObject++ ){
			if ((Workspace.getWorkspace().isObjectEditable(aSimpleObjects[iCurrentSimpleObject]))){

				if(!WsLockManager.getInstance().isLocked(aSimpleObjects[iCurrentSimpleObject].getID())){
					lSimpleObjects.add(aSimpleObjects[iCurrentSimpleObject]);
				}
			}
		}
		aSimpleObjects = new SimpleObject[lSimpleObjects.size()];
		aSimpleObjects = (SimpleObject[]) lSimpleObjects.toArray(aSimpleObjects);
		return aSimpleObjects;
	}

  			
	/**
	  * Action to redeploy the selected jobs.
	  */

	protected class RedeployForSchedulingAction extends WsAbstractAction {   

		protected SimpleObject[] m_simpleObjects = null;  
		protected String m_sName;
		protected String m_sMetadataType;
		protected String m_FQID;

		public RedeployForSchedulingAction(SimpleObject[] swSimpleObjects) {
			super(bundle, "DeploySchedulingPlugin.RedeployMenuItem", KeyEvent.VK_UNDEFINED);
			
			m_simpleObjects= swSimpleObjects;
		}

		/* Action for "Redeploy..." of a single deployed job */
		public RedeployForSchedulingAction(SimpleObject[] swSimpleObjects, String sName, String sMetadataType, String sFQID) {   
			super(bundle, "DeploySchedulingPlugin.RedeployMenuItem", KeyEvent.VK_UNDEFINED);  

			m_simpleObjects= swSimpleObjects;
			m_sName = sName;
			m_sMetadataType = sMetadataType;
			m_FQID = sFQID;
			}  


			public void actionPerformed(ActionEvent e) {
				RedeployJobSchedulingDialog redeployJobSchedulingDialog;
				// A null FQID chooses the selection-based dialog, so the single-job constructor
				// needs a non-null FQID to take the other branch.
				if (m_FQID==null)
					redeployJobSchedulingDialog = new RedeployJobSchedulingDialog(Workspace.getWorkspace(), m_simpleObjects);
				else
					redeployJobSchedulingDialog = new RedeployJobSchedulingDialog(Workspace.getWorkspace(),m_sName, m_sMetadataType, m_FQID);   
			  	redeployJobSchedulingDialog.showRedeployDialog();
        	}
   }

	/**
	 * Holds only the Redeploy label; its action does nothing.
	 */
	protected class RedeployMenuAction extends WsAbstractAction {
		public RedeployMenuAction() {
			super(bundle, "DeploySchedulingPlugin.RedeployMenuItem", KeyEvent.VK_UNDEFINED);
		}
		public void actionPerformed(ActionEvent e) {

		}
	}


	/**
	 * Returns the context menu items for the objects selected in the ITDataMartContext.
	 */
	public java.util.List getContextMenuItems(WsActionContextInterface context){

		java.util.List ftlist = null;
		String sType = context.getType();

		// Menus are contributed only in the ITDataMartContext; any other context gives null.
		if(!sType.equals("ITDataMartContext")){
			return null;
		}

		// Grab the user selected objects
		Object[] aObjects = context.getSelectedObjects();
		// aObjects is dereferenced here, before the null check below, so a null selection throws.
		SimpleObject[] aSimpleObjects = new SimpleObject[aObjects.length];
		boolean bAllSimpleObjects = true;

		if (aObjects==null || aObjects.length == 0)
			bAllSimpleObjects = false;

		for(int i=0; i<aObjects.length; i++ ) {
			if(!(aObjects[i] instanceof SimpleObject))
				bAllSimpleObjects = false;

		}
		// The menu is built only when every selected object is a SimpleObject; any other object,
		// or an empty selection, gives null.
		if ( bAllSimpleObjects ) {
			System.arraycopy(aObjects, 0, aSimpleObjects, 0, aObjects.length);
		}else{
			return null;
		}
		ftlist = getMenuItems(aSimpleObjects);
		return ftlist;
	}
	/**
	* Properties action for a single deployed job. Handles showing the property sheet dialog.
	*/
	protected class DeployedJobForSchedulingPropertiesAction extends WsAbstractAction
	{
		protected String m_deployedJobName;
		protected String m_type;
		protected String m_fqid;

		/** Instantiate an instance of the properties menu action.
		*/
		public DeployedJobForSchedulingPropertiesAction(String name, String type, String fqid)
		{
			super(bundle, "DeploySchedulingPlugin.Menu.Properties", 256);
			m_deployedJobName = name;
			m_type=type;
			m_fqid=fqid;
		}

		/* Performs the properties action.
		*/
		public void actionPerformed(ActionEvent e)
		{
			MdObjectStore store = null;
			try
			{
				store = Workspace.getMdFactory().createObjectStore(null, "DeploySchedulingPlugin.DeployedJobForSchedulingPropertiesAction Store");
				// Set to false before the job is created in this store.
				store.setIsObjectCopiedFromParentOnCreation(false);
				// Builds the JFJob from the name, type and FQID saved when the menu was built, not
				// from the tree selection.
				JFJob job = (JFJob) Workspace.getMdFactory().createComplexMetadataObject(store, m_deployedJobName, m_type, m_fqid);
				try
				{
					// A failure loading the variables is reported, but the properties dialog is
					// still shown.
					job.getVariables(true);
				}
				catch (MdException mde)
				{
					MessageUtil.displayMetadataExceptionMessage(mde, "Reading");
				}
				catch (RemoteException re)
				{
					Workspace.handleRemoteException(re);
				}

				ObjectConverter oConverter = ObjectConverter.getInstance();
				SimpleObject sJob = oConverter.convertToSimpleObject(job);
				AppPropertiesDialogFactory pDialogFactory = AppPropertiesDialogFactory.getInstance();

				pDialogFactory.showPropertiesDialog (Workspace.getWorkspace(), sJob);
		
			}
			catch (RemoteException re)
			{
				Workspace.handleRemoteException(re);
			}

			finally
			{
				// An error while disposing the store is ignored so it cannot hide the result of
				// the dialog.
				try
				{
					if (store != null)
						store.dispose();
				}
				catch (RemoteException ree)
				{
				}
				store = null;
			}

		}
	}
	/**
	 * Serves only as the parent "Scheduling" submenu; its action does nothing.
	 */
	protected class SchedulingMenuAction extends WsAbstractAction {
		public SchedulingMenuAction() {
			super(bundle, "DeploySchedulingPlugin.SchedulingMenuItem", KeyEvent.VK_UNDEFINED);
		}
		public void actionPerformed(ActionEvent e) {

		}
	}

}
