/*
 * Filters a selection of workspace objects down to jobs and loads each one as a full metadata
 * object from a temporary object store. It then opens the scheduler's deploy dialog on those jobs,
 * passing this instance as the code-generation callback. generateSource reads the server context
 * and job stored by setAppServer and setJob, so both setters must run before it, or null is passed
 * on. Code generation builds a design-time model of the job, resolves the target server in that
 * model and rejects incomplete jobs. Failures from metadata, remote and code-generation calls are
 * rethrown as SchedulerException with the original exception as cause.
 */
package com.ralnoro.solutions.itms.plugins.menu.scheduling;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeGenerationEnvironment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.job.impl.DesignTimeJobModel;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.scheduler.api.deployjob.DeployedJobCodeGenerationInterface;
import com.ralnoro.scheduler.api.deployjob.DeployedJobDialog;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.models.SimpleObject;

import java.rmi.RemoteException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

public class DeployJobSchedulingDialog implements DeployedJobCodeGenerationInterface
{
   private static com.ralnoro.workspace.WAdminResource bundle = com.ralnoro.workspace.WAdminResource.getBundle(com.ralnoro.solutions.itms.plugins.menu.scheduling.DeployJobSchedulingDialog.class);
   /**
    * Set by setJob and setAppServer and read only by generateSource.
    */
   protected Job                             m_CurrentJob;
   protected ServerContext            m_CurrentAppServer;
   protected String                         m_CurrentFilename;
   protected JFrame                       m_parentFrame;
   protected SimpleObject[]           m_aJobs;
   
   /**
    * Keeps only objects whose metadata type is "Job", ignoring case and preserving order. For
    * example, three objects of which one is a table leave a two-element array. A null array fails
    * on its length.
    */
   public DeployJobSchedulingDialog(JFrame in_parentFrame, SimpleObject[] in_aJobs)
   {
      this.m_parentFrame = in_parentFrame;
      
      //entfernt alle Objekte, die keine Jobs sind
      List aJobs = new ArrayList(in_aJobs.length);
      for(int i = 0; i < in_aJobs.length; i++)
      {
         if(in_aJobs[i].getMetadataType().equalsIgnoreCase("Job"))
            aJobs.add(in_aJobs[i]);
      }
      
      // Equal sizes mean nothing was dropped, so the caller's array itself is kept rather than a
      // filtered copy.
      if(aJobs.size() == in_aJobs.length)
         this.m_aJobs = in_aJobs;
      else
      {
         this.m_aJobs = new SimpleObject[aJobs.size()];
         for(int i = 0; i < aJobs.size(); i++)
            this.m_aJobs[i] = (SimpleObject)aJobs.get(i);
      }
      
   }
   
   public void showDeployDialog()
   {
      UserContextInterface userContext = Workspace.getWorkspace().getUserContext();
      MdObjectStore repositoryOM = null;
      // If the store cannot be created, the error is shown and execution continues with
      // repositoryOM still null.
      try
      {
         repositoryOM = Workspace.getMdFactory().createObjectStore(null, "Deploy job for scheduling");
      } catch (RemoteException e1)
      {
         MessageUtil.displayMessage(e1.getLocalizedMessage(), 0);
      }
      
      try
      {
         
         // Each job is reloaded into the store, so the dialog works on repository objects rather
         // than the lightweight selection entries.
         List m_aJOMA_Jobs = new ArrayList();
         for (int i = 0; i < m_aJobs.length; i++) {
            m_aJOMA_Jobs.add(convertToJOMAObject(repositoryOM, m_aJobs[i]));
         }
         
         // After filtering nothing may be left. The method then returns without a dialog, but the
         // finally block still disposes the store.
         if (m_aJOMA_Jobs.isEmpty())
            return;
         // Only the first job's first tree is passed to the dialog. It stays null when that job
         // has no trees.
         AssociationList listOfTrees = ((Job)m_aJOMA_Jobs.get(0)).getTrees();
         Tree tree = null;
         if (listOfTrees != null && listOfTrees.size() > 0)
            tree = (Tree)listOfTrees.get(0);
         
         String sTitle = bundle.getString("DeploySchedulingPlugin.Dialog.Single.title.txt"); 
         if (m_aJOMA_Jobs.size() > 1)
         {
            // With more than one job, the single-job title is replaced by a formatted one that
            // includes the count. For example, three jobs pass "3".
            sTitle = bundle.formatString("DeploySchedulingPlugin.Dialog.Multiple.title.fmt.txt", Integer.toString(m_aJOMA_Jobs.size()));
         }
         
         String sJobFileContent = null;
         String reposid = "";
         if (m_aJOMA_Jobs.size() > 0)
         {
            // Takes a fixed prefix plus the first eight characters of the first job's FQID. A
            // shorter FQID throws StringIndexOutOfBoundsException, which none of the catch blocks
            // below handle.
            reposid = "A0000001."+((Job)m_aJOMA_Jobs.get(0)).getFQID().substring(0,8);
         }
         DeployedJobDialog deployDialog =  new DeployedJobDialog(m_parentFrame, userContext, m_aJOMA_Jobs, this, sTitle, repositoryOM, reposid, tree, sJobFileContent);            
         deployDialog.setHelpProduct("wdb");
         deployDialog.setHelpTopic("deploy_for_sched");
         deployDialog.makeVisible();
      } catch (RemoteException e)
      {
         MessageUtil.displayMessage(e.getLocalizedMessage());
      }
      catch (MdException e)
      {
         MessageUtil.displayMessage(e.getLocalizedMessage());
      }
      catch (SchedulerException e)
      {
         MessageUtil.displayMessage(e.getLocalizedMessage());
      }
      catch (InvalidParameterException e)
      {
         MessageUtil.displayMessage(e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (repositoryOM != null) repositoryOM.dispose();
         } catch (RemoteException e)
         {
            MessageUtil.displayMessage(e.getLocalizedMessage());
         }
      }
   }
   
   /**
    * Creates a complex metadata object from the entry's type, name and ID. Only when that object
    * already exists in the repository are its sub-objects fetched, with a depth argument of 8.
    */
   public Root convertToJOMAObject(MdObjectStore store, SimpleObject obj) throws MdException, RemoteException
   {
      String sType = obj.getMetadataType();
      String sFQID = obj.getID();
      String sName = obj.getName();
      Root rootObject = (Root) Workspace.getMdFactory().createComplexMetadataObject(store, sName, sType, sFQID);
      if (!rootObject.isNewObject())
      {
         // Load all the submetadata...
         Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(rootObject, null, null, "", 8);
      }
      return rootObject;
   }
   
   public String generateSource() throws SchedulerException
   {
      return generateSourceCode(m_CurrentAppServer, m_CurrentJob);
   }
   
   /** Generates the complete code of the job for the given application server. */
   public static String generateSourceCode(ServerContext context, Job job) throws SchedulerException
   {
      // This wrapper is disposed in the finally block whether generation succeeds or throws.
      WsAppServer appServer = WsAppServer.createAppServer(context);
      String sCode = "";
      try
      {
         // The model is rebuilt from the job's ID and loaded from the repository, so generation
         // uses the stored definition rather than the passed object's state.
         DesignTimeJobModel model = DesignTimeJobModel.createModelForExistingJob(job.getId());
         model.loadFromOMR(Workspace.getWorkspace().getMdObjectFactory());
         // Returns null when appServer is null; that null then goes to the environment factory.
         IServer server = getServerForAppServer(model, appServer);
         ICodeGenerationEnvironment codeGenEnvironment = com.ralnoro.wadmin.visuals.common.CodeGenerationEnvironmentFactory.getInstance().createCodeGenerationEnvironment(model.getJob(), server);
         try
         {
            IJob iJob = model.getJob();

            // Only BaseJob instances are checked for completeness. Their reasons are concatenated
            // with no separator, so "A" and "B" become "AB", and generation is never attempted.
            if (iJob instanceof com.ralnoro.etl.models.job.impl.BaseJob){
               com.ralnoro.etl.models.job.impl.BaseJob baseJob = (com.ralnoro.etl.models.job.impl.BaseJob) iJob;
               if (!baseJob.isCompleteAndSubcomponents()){
                  List reasons = baseJob.getReasonsIncompleteAndSubcomponents();
                  StringBuffer sb = new StringBuffer();
                  for (int i = 0; i < reasons.size(); i++){
                     sb.append(reasons.get(i).toString());
                  }
                  SchedulerException se = new SchedulerException(sb.toString());
                  se.initCause(null);
                  throw se;
               }
            }
            // Code is written into the environment, which is then read back as text.
            iJob.getCompleteCode(codeGenEnvironment);
            sCode = codeGenEnvironment.getGeneratedCode().toString();
         } catch (CodegenException e)
         {
            // Each checked exception is wrapped with its localized message, and initCause keeps
            // the original stack for callers.
            SchedulerException se = new SchedulerException(e.getLocalizedMessage());
            se.initCause(e);
            throw se;
         } catch (BadServerDefinitionException e)
         {
            SchedulerException se = new SchedulerException(e.getLocalizedMessage());
            se.initCause(e);
            throw se;
         } catch (BadLibraryDefinitionException e)
         {
            SchedulerException se = new SchedulerException(e.getLocalizedMessage());
            se.initCause(e);
            throw se;
         } catch (ServerException e)
         {
            SchedulerException se = new SchedulerException(e.getLocalizedMessage());
            se.initCause(e);
            throw se;
         }
      } catch (RemoteException e)
      {
         SchedulerException se = new SchedulerException(e.getLocalizedMessage());
         se.initCause(e);
         throw se;
      } catch (MdException e)
      {
         SchedulerException se = new SchedulerException(e.getLocalizedMessage());
         se.initCause(e);
         throw se;
      }
      finally
      {
         appServer.dispose();
      }
      return sCode;
   }

   /**
    * Always returns true. A RemoteException while setting the login callback hostname to the
    * server's name is only logged, and the context is still stored.
    */
   public boolean setAppServer(ServerContext in_AppServer)
   {
     // Try to set the "hostname" to which the server will log in
     try {
       Workspace.getWorkspace().getConnectionManager().setLoginCallbackHostName(in_AppServer.getName());
     } catch (RemoteException ex) {
       Workspace.getDefaultLogger().error("", ex);
     }

     m_CurrentAppServer = in_AppServer;
      return true;
   }

   public boolean setFilename(String in_Filename)
   {
      m_CurrentFilename = in_Filename;
      return true;
   }

   public boolean setJob(Job in_Job)
   {
      m_CurrentJob = in_Job;
      return true;
   }
   
   /**
    * Looks up the server in the model by the app server's FQID and returns it if already present.
    * Otherwise it creates the server and fills it from the repository through a temporary adapter.
    */
   public static IServer getServerForAppServer(IModel model, WsAppServer appServer) throws MdException, RemoteException {
      if (appServer == null) {
          return null;
      }

      String serverId = appServer.getServerFQID();
      IServer server = (IServer) model.getObject(serverId);
      if (server != null) {
          return server;
      }

      server = model.getObjectFactory().createServer(serverId);
      OMRAdapter omr = new OMRAdapter(model, Workspace.getMdFactory(), "acquireServer");

      // Undo support is switched off during loading and restored to its earlier value in finally,
      // even when populating fails. The adapter is disposed there as well.
      boolean wasUndoSupported = model.isUndoSupported();
      model.setUndoSupported(false);

      try {
          omr.populateFor(server);
          server.loadFromOMR(omr);
      } finally {
          model.setUndoSupported(wasUndoSupported);
          omr.dispose();
      }

      return server;
  }
}
