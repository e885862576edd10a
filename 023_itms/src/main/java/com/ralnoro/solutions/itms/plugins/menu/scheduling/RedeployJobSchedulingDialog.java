package com.ralnoro.solutions.itms.plugins.menu.scheduling;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.scheduler.api.deployjob.DeployedJobCodeGenerationInterface;
import com.ralnoro.scheduler.api.deployjob.RedeployedJobDialog;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.wadmin.app.ObjectConverter;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.models.SimpleObject;

import java.rmi.RemoteException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class is an implementation of the DeployedJobCodeGenerationInterface 
 */
public class RedeployJobSchedulingDialog  implements DeployedJobCodeGenerationInterface  {

    /** Access to Workspace resource file */
    private static WAdminResource bundle = WAdminResource.getBundle(RedeployJobSchedulingDialog.class);
    protected JFrame m_parentFrame;
    protected SimpleObject[] m_aObjects;
    protected Job m_CurrentJob;
    protected ServerContext m_CurrentAppServer;
    protected String m_CurrentFilename;
    protected String m_JFJobFQID; 
    /**
     * Keeps only Job and JFJob objects, comparing type ignoring case; the input array is reused as
     * is when nothing is removed.
     */
    public RedeployJobSchedulingDialog(JFrame frmParent, SimpleObject[] aObjects) {
        m_parentFrame = frmParent;
        List list = new ArrayList(aObjects.length);
        for (int i = 0; i < aObjects.length; i++) {
            //if there are any non-job objects in this array, get them out.
            if (aObjects[i].getMetadataType().equalsIgnoreCase("Job") ||
        		aObjects[i].getMetadataType().equalsIgnoreCase("JFJob")) {
                list.add(aObjects[i]);
            }
        }
        if (list.size() == aObjects.length) {
            //all the objects are Jobs, so let's use the array as-is
            m_aObjects = aObjects;
        }
        else {
            m_aObjects = new SimpleObject[list.size()];
            for (int i = 0; i < list.size(); i++) {
                m_aObjects[i] = (SimpleObject)list.get(i);
            }
        }
    }
    
    
    /**
     * Builds a single-object dialog for one JFJob given by FQID, which is cast to JFJob with no
     * type check.
     */
    public RedeployJobSchedulingDialog(JFrame frmParent, String sName, String sMetadataType, String sFQID) {
        m_parentFrame = frmParent;
 		   
		MdObjectStore oStore = null;
		
		/**Create a metadata object store*/
		try {
			// When creating the store fails, only a message is shown and the null store is passed
			// on below.
			oStore = Workspace.getMdFactory().createObjectStore(null, "Redeploy scheduled jobs");
		} catch (RemoteException e) {
			MessageUtil.displayMessage(e.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
		}
		
		try{
			m_JFJobFQID = sFQID;
			JFJob jfJob = (JFJob) Workspace.getMdFactory().createComplexMetadataObject(oStore, sName, sMetadataType, sFQID);
				
			/** Get the variables of the JFJob*/
			try {
				// Loads the JFJob's variables before conversion; a failure here is reported and
				// conversion still goes ahead.
				jfJob.getVariables(true);
			} 	catch (MdException mde) {
				MessageUtil.displayMetadataExceptionMessage(mde, "Reading");
			}	
			catch (RemoteException re) {
			   Workspace.handleRemoteException(re);
		    }
			
			/**Convert JFJob to the simple object*/
			SimpleObject simpleObject
						= ObjectConverter.getInstance().convertToSimpleObject(jfJob);

						// When conversion throws, m_aObjects stays null and a later
						// showRedeployDialog call would fail on it.
						m_aObjects = new SimpleObject[1];
                
						m_aObjects[0] = simpleObject;
		} catch (RemoteException re) {
			Workspace.handleRemoteException(re);
		} finally {
			// The store is disposed when construction ends, so the converted SimpleObject must not
			// depend on it staying open.
			try {
				if ( oStore != null )
					oStore.dispose();
			}catch (RemoteException e) {
				MessageUtil.displayMessage(e.getLocalizedMessage());
			}
		}
	}

    /**
     * Run the redeploy dialog with the specified objects; can be more than one.
     */
    public void showRedeployDialog() {
        
        UserContextInterface userContext = Workspace.getWorkspace().getUserContext();
        
   		MdObjectStore oStore = null;
        
		/**Create a metadata object store*/
		try {
			// This store must remain open for as long as RedeployedJobDialog is visible, because
			// the dialog receives it; it is disposed in the finally block.
			oStore = Workspace.getMdFactory().createObjectStore(null, "Redeploy scheduled jobs");
		} catch (RemoteException e) {
			MessageUtil.displayMessage(e.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
		}
        
        /** Collect the JobInfo objects keyed by id */
        try {	
            // Keyed by JobInfo id, so a deployed job reached through more than one selected object
            // appears only once.
            Map m_aJOMA_Jobs = new HashMap();

			
            /*  For every job that we need, create the wrapper objects and add them to the map
             *                             so they can be redeployed together.
             */

            Tree tree = null;
            for (int i = 0; i < m_aObjects.length; i++) {
                Root root = convertToJOMAObject(oStore, m_aObjects[i]);               
                // The tree is taken only from the first object's first tree and is used for the
                // whole batch.
                if ( i == 0 ) {
               			final int TREE_INDEX = 0;
                	   if (root.getTrees() != null && root.getTrees().size()>0)
                		   tree = (Tree)root.getTrees().get(TREE_INDEX);
                }
                if (root instanceof JFJob) {
                    JFJob jfJob = (JFJob)root;
                    //GetJob 	    
    				Job job = jfJob.getAssociatedJob();
    				// A JFJob with no associated Job is reported and skipped, and the other
    				// objects are still processed.
    				if ( job == null ) {
    				    String msg = bundle.formatString("RedeploySchedulingPlugin.Dialog.NoJob.fmt.txt", jfJob.getName());
    				    MessageUtil.displayMessage(msg, JOptionPane.ERROR_MESSAGE);
    				}
    				else {
    	                JobInfo jobInfo = MetaUtilities.getJobInfo(jfJob);
    	                if (jobInfo != null) {
    	                    m_aJOMA_Jobs.put(jobInfo.getId(), jobInfo);
    	                }
    	                
    				}
                }
                
                else if (root instanceof Job) {
                	//Job Object is selected

                    Job job = (Job)root;
                    // A selected Job is expanded into all of its JFJobs, with no check on their
                    // public type.
                    AssociationList listOfJFJobs = job.getJFJobs();
					/**
					 * getJobInfo takes a JFJob, so produce a JobInfo for each deployed job of the Job.
					 */
					for ( int iDeployedJobs = 0; iDeployedJobs < listOfJFJobs.size(); iDeployedJobs++ ) {
						JFJob jfJob =  (JFJob) listOfJFJobs.get(iDeployedJobs);
	                    JobInfo jobInfo = MetaUtilities.getJobInfo(jfJob);
	                    if (jobInfo != null) {
	                        m_aJOMA_Jobs.put(jobInfo.getId(), jobInfo);
	                    }						
					}
                }
            }

            // The method returns without any message when no JobInfo could be built.
            if ( m_aJOMA_Jobs.size() == 0 ) {
                return;
            }

            String sTitle = bundle.getString("RedeploySchedulingPlugin.Dialog.Single.title.txt");
            // The title shows the count only when more than one job is present, e.g. 3 jobs use
            // the multiple format with "3".
            if (m_aJOMA_Jobs.size() > 1) {
                sTitle = bundle.formatString("RedeploySchedulingPlugin.Dialog.Multiple.title.fmt.txt",
                        Integer.toString(m_aJOMA_Jobs.size()));
            }
            String sJobFileContent = null;

            // The job order follows HashMap iteration, not the order of the selection.
            Object[] aJobs = m_aJOMA_Jobs.values().toArray();
            List listOfJobs = new ArrayList();
            for (int i = 0; i < aJobs.length; i++) {
                listOfJobs.add((JobInfo)aJobs[i]);
            }
            
            /////////////////////////////////////////////////////////////////////
            // Get the current reposId so we have it for later.
            // 
            String reposid = (Workspace.getWorkspace()).getDefaultRepository().getId();            

            final String DEPLOY_JOBS_HELP_TOPIC = "redeploy_for_sched";
            final String REDEPLOY_JOB_HELP_PRODUCT = "wdb";
            RedeployedJobDialog redeployDialog = new RedeployedJobDialog( m_parentFrame, listOfJobs, 
                    userContext, this, sTitle, oStore, reposid,tree, sJobFileContent);
            redeployDialog.setHelpProduct(REDEPLOY_JOB_HELP_PRODUCT);
            redeployDialog.setHelpTopic(DEPLOY_JOBS_HELP_TOPIC);
            redeployDialog.makeVisible();
        }
        catch (RemoteException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (MdException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (SchedulerException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        }
        catch (InvalidParameterException e) {
            MessageUtil.displayMessage(e.getLocalizedMessage());
        } finally {
        	try {
        		if ( oStore != null )
					oStore.dispose();
			}catch (RemoteException e) {
				MessageUtil.displayMessage(e.getLocalizedMessage());
			}
        }
    }


    /**
     * Generate a Root object based on the type and name of this particular object.
     *
     * @param obj The object that we need to create a Root object.
     * @return The Root object represented by the SimpleObject.
     */
    public Root convertToJOMAObject(MdObjectStore store, SimpleObject obj) 
    									throws MdException, RemoteException {

        String sType = obj.getMetadataType();
        String sFQID = obj.getID();
        String sName = obj.getName();

        Root mdo = (Root)Workspace.getMdFactory()
				.createComplexMetadataObject(store, sName, sType, sFQID);        
	        	        	
	    // Metadata is fetched from the server only for objects that already exist in it, to depth
	    // 8.
	    if (!mdo.isNewObject()) {		
				Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(mdo,null,null,"",8);
	    }        
        
        return mdo;
    }

    /**
     * Generate the source code for the current Job.
     *
     * @return The generated source code.
     * @throws SchedulerException If unable to generate the source code for
     *                any reason.
     */
    public String generateSource() throws SchedulerException {
        
        
        // Uses the server and job that the caller set through setAppServer and setJob;
        // m_CurrentFilename is ignored here.
        return DeployJobSchedulingDialog.generateSourceCode(m_CurrentAppServer, m_CurrentJob);
    }


    /**
     * Set the current Application server.
     *
     * @param serverContext is the current Application server that we
     *        are to communicate with.
     *
     * @return A boolean is returned to indicate the success of the
     *         operation.  Generally, this operation should always be
     *         successful.
     */
    public boolean setAppServer(ServerContext serverContext) {
        /** use the server name as the login callback host */
        try {
            // A failure to set the callback host is only logged, and the server is still recorded
            // with true returned.
            Workspace.getWorkspace().getConnectionManager().setLoginCallbackHostName(serverContext.getName());
        }
        catch (RemoteException ex) {
            Workspace.getDefaultLogger().error("", ex);
        }
        m_CurrentAppServer = serverContext;
        return true;
    }



    /**
     * Set the current filename.
     *
     * @param currentFilename is the file name that this code should be
     *        generated for.
     *
     * @return A boolean is returned to indicate the success of the
     *         operation.
     */
    public boolean setFilename(String currentFilename) {
        m_CurrentFilename = currentFilename;
        return true;
    }



    /**
     * Set the current JobObject.
     *
     * @param job is the current Job object that we are to generate source
     *        code for.
     *
     * @return A boolean is returned to indicate the success of the
     *         operation.  Generally, this operation should always be
     *         successful.
     */
    public boolean setJob(Job job) {
        m_CurrentJob = job;
        return true;
    }
}
