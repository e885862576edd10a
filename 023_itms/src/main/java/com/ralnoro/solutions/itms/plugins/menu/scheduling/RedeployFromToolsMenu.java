/*
 * Adds a Tools menu item that finds deployed jobs in the default repository and opens a redeploy
 * dialog for them. Choosing the item calls onSelected, which stops when the default and project
 * repository ids match or any PFD panel is open. Otherwise it loads Job metadata into a temporary
 * object store through FindJobsRunnable, run under a progress dialog. It then collects each Job's
 * JFJobs of public type DeployedJob and asks the user to confirm against their sorted names. On
 * Yes, the JFJobs are converted to SimpleObjects and passed to RedeployJobSchedulingDialog, and
 * the store is disposed in a finally block.
 */
package com.ralnoro.solutions.itms.plugins.menu.scheduling;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.wadmin.pfd.PFDPanel;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.plugins.ToolsMenuPluginInterface;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class RedeployFromToolsMenu implements ToolsMenuPluginInterface {
	/**
	 * Shared by every instance and by the inner action, which passes it to its superclass to
	 * resolve the menu item's resource keys.
	 */
	private static WAdminResource m_bundle = new WAdminResource(RedeployFromToolsMenu.class);
	protected boolean m_redeployStatus = false;
	protected java.util.List m_messages;
	/**
	 * Holds the Jobs from the latest search and is overwritten on each selection.
	 */
	protected Job[] m_jobs = null;
	
	public RedeployFromToolsMenu() {}

	public JMenuItem[] getToolsMenuItems() {
		JMenuItem[] menuItem = new JMenuItem[1];
		// The action's actionPerformed calls back into onSelected on this plugin instance.
		menuItem[0] = WsUIUtilities.createMenuItem(new RedeployForSchedulingAction());
		return menuItem;
	}

	public void dispose() {}

	public String getDescription() {
		return m_bundle.getString("RedeployFromToolsMenu.Description.txt");
	}

	public Icon getIcon() {
		return null;
	}

	public String getName() {
		return m_bundle.getString("RedeployFromToolsMenu.Name.txt");
	}

	public void initPlugin() {}

	public void onSelected() {
		try {
			m_messages = new ArrayList();

			// if the project repository is the default repository then exit
			String currentRepositoryId = Workspace.getWorkspace().getDefaultRepositoryId();
			String projectRepositoryId = Workspace.getWorkspace().getProjectRepositoryId();
			// Both checks return before the object store exists, so there is nothing to dispose on
			// these paths.
			if ( currentRepositoryId.equals(projectRepositoryId)) {
		        MessageUtil.displayMessage(
		        		m_bundle.getString("RedeployFromToolsMenu.NoProjectRepository.txt"), JOptionPane.ERROR_MESSAGE);
			    return;
			}
			if (PFDPanel.getPFDCount() > 0)
			{
		        MessageUtil.displayMessage(
		        		m_bundle.getString("RedeployFromToolsMenu.OpenPFDs.txt"), JOptionPane.ERROR_MESSAGE);
			    return;
				
			}
			// Owned by this method; the inner finally disposes it, including on the early returns
			// below.
			MdObjectStore store = Workspace.getMdFactory().createObjectStore(null, "RedeployFromToolsMenu: Store");

			try {
				FindJobsRunnable FindJobsRunnable = new FindJobsRunnable(store);
				OpRequestUI opRequestUI =
					new OpRequestUI(
						Workspace.getWorkspace(),
						m_bundle.getString("RedeployFromToolsMenu.FindingJobs.txt"),
						m_bundle.getString("RedeployFromToolsMenu.FindingJobs.title.txt"));
				// Delays the progress-and-cancel dialog by 500, so a quick search can finish
				// without it appearing.
				opRequestUI.setDelayBeforeProgressCancelDialog(500);
				opRequestUI.execute(FindJobsRunnable);
				// Null means the search found nothing or failed, and in the failure case run() has
				// already shown the error.
				m_jobs = FindJobsRunnable.getJobs();

				if (m_jobs == null || m_jobs.length <= 0) {
					//no deployed jobs 
					MessageUtil.displayMessage(
							m_bundle.getString("RedeployFromToolsMenu.NoDeployedJobs.txt"), JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				List lDeployedJobs = new LinkedList();
				for (int i = 0; i < m_jobs.length; i++){
					
					AssociationList lJFJobs = m_jobs[i].getJFJobs();
					if (lJFJobs.size() > 0 ) {
						for (int iJFJob = 0; iJFJob < lJFJobs.size(); iJFJob++ ) {
							JFJob oJFJob = (JFJob)lJFJobs.get(iJFJob);
							// A Job with several JFJobs of this type contributes each of them;
							// other public types are skipped.
							if ( oJFJob.getPublicType().equalsIgnoreCase("DeployedJob")){
								lDeployedJobs.add(oJFJob);								
							}
						}
					}
				}

				List sortedList = sortDeployedJobsByName (lDeployedJobs);
				// Jobs can exist without any DeployedJob JFJob, so the list can still be empty
				// after the first check passed.
				if (sortedList.size() <= 0) {					
							MessageUtil.displayMessage(
						m_bundle.getString("RedeployFromToolsMenu.NoDeployedJobs.txt"), JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				int response =
				MessageUtil.displayListMessage(m_bundle.getString("RedeployFromToolsMenu.Yes.txt"), sortedList,
						m_bundle.getString("RedeployFromToolsMenu.Title.txt"), JOptionPane.INFORMATION_MESSAGE,
						                                                       JOptionPane.YES_NO_OPTION);
				// Any answer but Yes, including closing the dialog, ends the flow without
				// redeploying.
				if (response != JOptionPane.YES_OPTION) {
					return;
				}
//				Convert Job to SimpleObjects.
				SimpleObject simpleObjects[] = new SimpleObject[lDeployedJobs.size()];
				// Iterates the unsorted lDeployedJobs, so the dialog receives jobs in discovery
				// order, not the order shown in the list.
				for (int iJFJob = 0; iJFJob < lDeployedJobs.size(); iJFJob++) {
					JFJob oJFJob = (JFJob) (lDeployedJobs.get(iJFJob));
					simpleObjects[iJFJob] =
						ObjectConverter.getInstance().convertToSimpleObject(oJFJob);
	
				}
				RedeployJobSchedulingDialog redeployJobSchedulingDialog =  new RedeployJobSchedulingDialog(Workspace.getWorkspace(),
						simpleObjects );			
				redeployJobSchedulingDialog.showRedeployDialog();
			} catch (MdException e) {
				MessageUtil.displayMetadataExceptionMessage(e, "Reading");
			} catch (RemoteException re) {
				Workspace.handleRemoteException(re);
			} finally {
				// Runs on every exit from the inner try, including the returns for no jobs and for
				// a declined prompt.
				store.dispose();
				store = null;
			}
		} catch (RemoteException e) {
			// Catches remote failures from reading the repository ids, creating the store and
			// disposing it.
			Workspace.handleRemoteException(e);
		}
	}

	/**
	 * Returns only the trimmed names, sorted ascending ignoring case, with duplicates kept. It
	 * uses a full exchange sort that swaps whenever name i sorts before name j. For example, with
	 * ["b","a"], at i=1, j=0 "a" precedes "b", so they swap and the result is ["a","b"].
	 */
	private List sortDeployedJobsByName (List lDeployedJobs){
		//Sort jobs by name.

		String aDeployedJobNames[] = new String[lDeployedJobs.size()];
		List sortedList = new ArrayList();
		
		for (int i = 0; i < aDeployedJobNames.length; i++){
			try {
			JFJob deployedJob = (JFJob)lDeployedJobs.get(i);
			// Trimming keeps surrounding spaces from changing the order or the displayed text.
			aDeployedJobNames[i] = deployedJob.getName().trim();
			} catch (RemoteException e) {
				Workspace.handleRemoteException(e);
			}
		}

		for (int i = 0; i < aDeployedJobNames.length; i++){
			for (int j = 0; j < aDeployedJobNames.length; j++){
				if (aDeployedJobNames[i].compareToIgnoreCase(aDeployedJobNames[j])<0) {
					String temp = aDeployedJobNames[i];
					aDeployedJobNames[i] = aDeployedJobNames [j];
					aDeployedJobNames[j] = temp;
				}
			}
		}

		for (int i = 0; i < aDeployedJobNames.length; i++){
			sortedList.add(aDeployedJobNames[i])
			;
		}
		return sortedList;
	}
	
	
    /**
    * Makes calls to the MdFactory and MdObjectStore remotely and handles giving
    * feedback to the user
    */
   protected class FindJobsRunnable implements Runnable {
	  protected Job[] m_allJobs;
	  protected MdObjectStore m_store;
	   public FindJobsRunnable(MdObjectStore store) {
		  m_store = store;
	   }
	   public Job[] getJobs() {
		   return m_allJobs;
	   }
	
	   public void run() {
	       // Reset first, so a failed run leaves null rather than the previous run's jobs.
	       m_allJobs = null;
	       try {         
	      	   // Reads Job objects of the default repository into the shared store, passing the
	      	   // flag value and the empty filter string as given.
	      	   List jobs = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(m_store, 
	               Workspace.getWorkspace().getDefaultRepository().getFQID(), 
	               "Job", 
	               8448, 
	               "");
	               
				
				// An empty result leaves m_allJobs null, which onSelected treats like no jobs
				// found.
				if (jobs.size()>0){
	               m_allJobs = new Job[jobs.size()];           
	               for (int jobIndex = 0; jobIndex < jobs.size(); ++jobIndex) {                      
	                    m_allJobs[jobIndex] = (Job)jobs.get(jobIndex);
	               }
				}

	        } catch (MdException e)  {
       	 // Errors are reported here inside the worker, and the caller sees only a null result.
       	 MessageUtil.displayMetadataExceptionMessage(e, "Reading");
	        } catch (RemoteException re) {
	           Workspace.handleRemoteException(re);
	        }
	
	   }
	
   }
   protected class RedeployForSchedulingAction extends WsAbstractAction {
	   protected SimpleObject m_simpleObjects[];
	   protected String m_FQID;
	   protected String m_sName;
	   protected String m_sMetadataType;
	
	   public RedeployForSchedulingAction(){
	        // Each constructor passes the same bundle, key prefix and 0 to the superclass; the
	        // menu uses this no-argument form.
	        super(m_bundle, "RedeployFromToolsMenu.RedeployMenuItem", 0);
	   }

	   public RedeployForSchedulingAction(SimpleObject jobs[]){
		 super(m_bundle, "RedeployFromToolsMenu.RedeployMenuItem", 0);
		 m_simpleObjects = jobs;
	   }
	   public RedeployForSchedulingAction(SimpleObject jobs[], String sName, String sMetadataType, String sFQID ){
		   super(m_bundle, "RedeployFromToolsMenu.RedeployMenuItem", 0);
		   m_simpleObjects = jobs;
		   m_sName = sName;
		   m_sMetadataType = sMetadataType;
		   m_FQID = sFQID;
	   }

	   @Override
	   public void actionPerformed(ActionEvent e) {
		   // Ignores the event and the stored fields, and reruns the whole selection flow of the
		   // enclosing plugin.
		   RedeployFromToolsMenu.this.onSelected();
	}

   }

	
}
