/*
 * Deploys a metadata job as a deployed-job record with its generated SAS source and, when the
 * batch server's OS code is 2, a JCL file. The constructors resolve the job's metadata object, the
 * application server context, the batch server used beneath it, that server's OS code and the
 * output directory. deployJob then optionally deletes earlier deployed records, creates the new
 * deployed-job object with its file associations, generates code, and writes files through a
 * workspace connection when publishing. The file names, workspace and generated texts are shared
 * fields filled in that order, so the code, JCL and JCL-name getters return null until deployJob
 * has run.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IDirectory;
import com.ralnoro.etl.models.data.impl.BaseDirectory;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.etl.models.other.impl.BaseServer;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Text;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.scheduler.api.deployjob.DataStepProgramDeployer;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.workspace.IOMWorkspaceUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerFailException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

public class JobDeployer {

  /**
   * Read by makeFilename for the set of characters that are replaced with '_' in generated names.
   */
  private static WAdminResource bundle = WAdminResource
      .getBundle(JobDeployer.class);
  /**
   * Added to the SAS source name, and stripped from a caller-supplied name by makeFilename before
   * sanitising.
   */
  public final String EXTENSION_SAS = ".sas";
  private BaseJob _baseJob = null;
  private Job _job = null;
  private JFJob _jfJob = null;
  private OMRAdapter _omr = null;
  private MdObjectStore _store = null;
  private ServerContext _appServer = null;
  private ServerComponent _batchServer = null;
  private IDirectory _baseDirectory = null;

  private String _filename = null;
  private String _jclFilename = null;
  private String _completeJCLFilename = null;
  private String _publicCode = null;
  private String _privateCode = null;
  private WsAppServer _wsServer = null;
  private IWorkspace _iworkspace = null;
  private String _jclText = null;
  /**
   * Defaults to true, so deployJobMetadata first removes every deployed job already attached to
   * this job unless the caller turns it off.
   */
  private boolean _replace = true;
  /**
   * Stays -1 when the batch server lookup fails or throws; only the value 2 enables the JCL steps
   * in deployJobMetadata and deployJob.
   */
  private int _serverOS = -1;

  /**
   * Shared setup for all public constructors: fetches the store, resolves the metadata Job for the
   * given model, then re-reads the model from that Job so both fields describe the same object.
   * Errors are reported and construction carries on.
   */
  private JobDeployer(OMRAdapter omr, BaseJob baseJob) {
    _omr = omr;
    _baseJob = baseJob;
    try {
      _store = _omr.getOMRStore();
      _job = (Job) _omr.acquireOMRObject(_baseJob);
      _baseJob = (BaseJob) _omr.acquireObject(_job);
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
    } catch (MdException e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes a ready directory model; the batch server is the first one found under the given
   * application server, and its OS code later decides whether JCL is produced.
   */
  public JobDeployer(OMRAdapter omr, BaseJob baseJob,
      ServerContext server, IDirectory directory, String filename) {
    this(omr, baseJob);
    _appServer = server;
    _batchServer = findBatchServer(_appServer);
    try {
      _serverOS = CommandUtilities
          .getTargetOSForBatchServer(_batchServer);
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }
    _baseDirectory = directory;
    _filename = filename;
  }
  
  /**
   * Resolves dirPath to a Directory metadata object, reusing or creating one bound to the server,
   * and loads a directory model from it for later name lookups.
   */
  public JobDeployer(OMRAdapter omr, BaseJob baseJob,
      ServerContext server, String dirPath, String filename){
    
    this(omr,baseJob);
    
    _appServer = server;
    _batchServer = findBatchServer(_appServer);
    try {
      _serverOS = CommandUtilities.getTargetOSForBatchServer(_batchServer);
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }
    _filename = filename;
    try {
      Directory newDir = getDirectoryObject(dirPath);
      _baseDirectory = new BaseDirectory(newDir.getId(),baseJob.getModel());
      _baseDirectory.loadFromOMR(omr);
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
    } catch (MdException e) {
      e.printStackTrace();
    }
  }

  /**
   * Looks the application server up by name first; lookup and directory resolution share one try,
   * so a failure in the lookup also skips directory setup.
   */
  public JobDeployer(OMRAdapter omr, BaseJob baseJob,
      String serverName, String dirPath, String filename) {

    this(omr, baseJob);

    _filename = filename;
    try {
      _appServer = ITMSDataUtil.getServerContext(_store, serverName);
      _batchServer = findBatchServer( _appServer);
      try {
        _serverOS = CommandUtilities.getTargetOSForBatchServer(_batchServer);
      } catch (RemoteException e) {
        e.printStackTrace();
      } catch (MdException e) {
        e.printStackTrace();
      }
      Directory newDir = getDirectoryObject(dirPath);
      _baseDirectory = new BaseDirectory(newDir.getId(), baseJob.getModel());
      _baseDirectory.loadFromOMR(omr);
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
    } catch (MdException e) {
      e.printStackTrace();
    }
  }
  
  public void setReplace( boolean flag){
    _replace = flag;
  }

  public boolean isReplace(){
    return _replace;
  }
  public String getFileName(){
    return _filename;
  }
  /**
   * full selects the path built from the directory name and the .jcl name; otherwise the bare name
   * without extension.
   */
  public String getJCLFileName(boolean full ){
    if (full){
      return _completeJCLFilename;
    }else{
      return _jclFilename;
    }
    
  }

  public String getPrivateCode() {
    return _privateCode;
  }

  public String getPublicCode() {
    return _publicCode;
  }

  public String getJCL() {
    return _jclText;
  }

  /**
   * Metadata-only deployment: code and JCL text are generated into fields, but no workspace is
   * opened and no files are written.
   */
  public void deployJob() throws IOException, RemoteException, MdException,
      CodegenException {
    deployJob(false);
  }

  public void deployJob(boolean publishCode) throws IOException,
      RemoteException, MdException, CodegenException {
    // acquire private code only when published
    deployJobMetadata();
    // Publishing needs a live workspace for remote file writes and for JCL generation from the
    // batch server; an open failure is only printed and the workspace is requested anyway.
    if ( publishCode ){
      _wsServer = WsAppServer.createAppServer(_appServer);
      if ( !_wsServer.isOpen() ){
        try {
          _wsServer.open();
        } catch (WsAppServerFailException e){
          e.printStackTrace();
        }
      }
      _iworkspace = _wsServer.getWorkspace();
    }
    // Relies on _filename, which deployJobMetadata has just replaced with the sanitised ".sas"
    // name.
    generateCode(publishCode);
    // Checks the same OS code as deployJobMetadata, so _jclFilename is set whenever generateJCL is
    // reached.
    if (_serverOS == 2) {
      generateJCL(publishCode);
    }
    // Non-null only when publishing; closed after every remote write has finished.
    if ( _wsServer!=null){
      _wsServer.close();
      _wsServer.dispose();
    }
  }

  private void deployJobMetadata() throws RemoteException, MdException {
    // create and attach appropriate file objects linking the job

    // if replacement flag is set true, delete old data and deployed jobs
    if (isReplace()) {
      deletePreviousDeployedJobs();
    }

    // The new deployed job is placed under the job's first tree and linked to the job before its
    // files are attached.
    _jfJob = createJFJobObject();
    _job.getJFJobs().add(_jfJob);

    // create and register the source code as deployed components
    _filename = makeFilename(EXTENSION_SAS);
    
    // The name comes from makeFilename: for example a caller name "load.sas" gives base "load",
    // then "load.sas"; with no caller name the job name is used.
    File source = createSourceCodeObject(_jfJob, _filename);
    _jfJob.setSourceCode(source);
    // Clears any directories so the source file points only at the deployment directory.
    source.getDirectories().removeAllElements();
    Directory dir = (Directory) _omr.acquireOMRObject(_baseDirectory);
    source.getDirectories().add(dir);
    source.updateMetadataAll();

    // register target servers
    _jfJob.getComputeLocations().removeAllElements();
    // Replaces earlier compute locations with the single application server.
    _jfJob.getComputeLocations().add(_appServer);

    // register JCL if OS390 is server OS
    if (_serverOS==2){
      // The JCL base name is the same sanitised base without extension; the full path adds ".jcl"
      // using the path rules for the OS code.
      _jclFilename = makeFilename(null);
      String dirPath = _baseDirectory.getDirectoryName();
      _completeJCLFilename =           
            CommandUtilities.createFullPath(dirPath, _jclFilename+".jcl", _serverOS);
      File jcl = createJCLObject(_jfJob, _jclFilename);
      _jfJob.getSourceSpecifications().add(jcl);      
    }
    
    // Commits the deployed job with its source, location and JCL associations in one update.
    _jfJob.updateMetadataAll();
    
  }

  /**
   * Builds a server model for the application server, generates the job's complete code against
   * it, then concatenates the last private code of each transformation in control order. The
   * system property tells code generation whether private code is published; System.setProperty
   * makes it process-wide and it stays set after this call.
   */
  private String generateCode(boolean publishCode) throws RemoteException,
      MdException, CodegenException {

    IServer mServer = new BaseServer(_appServer.getId(), _baseJob
        .getModel());
    mServer.loadFromOMR(_omr);
    CodeGenerationEnvironment cg = new CodeGenerationEnvironment(
        mServer);

    // fetch private and/or public code
    System.setProperty("DataTransformCG.publishPrivate",
        Boolean.toString(publishCode));

    try {
      // Code generation failures are printed and rethrown, so no code is saved or returned.
      ICodeSegment publicCodeSegment = _baseJob.getCompleteCode(cg);
      _publicCode = publicCodeSegment.toString();
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
      throw e;
    } catch (CodegenException e) {
      e.printStackTrace();
      throw e;
    } catch (MdException e) {
      e.printStackTrace();
      throw e;
    } catch (BadServerDefinitionException e) {
      e.printStackTrace();
      throw new CodegenException(e, _baseJob);
    } catch (BadLibraryDefinitionException e) {
      e.printStackTrace();
      throw new CodegenException(e, _baseJob);
    } catch (ServerException e) {
      e.printStackTrace();
      throw new CodegenException(e, _baseJob);
    }

    // Gathered after getCompleteCode has run; entries that are not transformation models or have
    // no private code add nothing, and a null list leaves the private code as "".
    StringBuffer privateCode = new StringBuffer();
    List xformList = _baseJob.getControlOrderedTransformsList();
    if (xformList != null) {
      Iterator xit = xformList.iterator();
      while (xit.hasNext()) {
        Object o = xit.next();
        if (o instanceof AbstractDataTransformationModel) {
          AbstractDataTransformationModel xform = (AbstractDataTransformationModel) o;
          String thisCode = xform.getLastPrivateCode();
          if (thisCode != null) {
            privateCode.append(thisCode);
          }
        }
      }
    }
    _privateCode = privateCode.toString();

    // Only the public code is written out, under the sanitised _filename in the deployment
    // directory.
    if ( publishCode ){
      saveToExternalFile(_publicCode, _filename);
    }
    return _publicCode;
  }

  /**
   * Returns null without doing anything when no JCL name was set; when publishing, the text is
   * saved as the base name plus ".jcl", for example "load" becomes "load.jcl".
   */
  public String generateJCL(boolean publishCode) throws IOException, CodegenException {
    if ( _jclFilename!=null){
      _jclText = createJCL(publishCode);
      if (publishCode){
        String resolvedJcl = _jclFilename+".jcl";
        saveToExternalFile(_jclText, resolvedJcl);
      }
    }  
    return _jclText;
  }
  
  /**
   * Writes through the workspace's file service into the deployment directory on the application
   * server host; any exception is logged and wrapped in a CodegenException tied to the job.
   */
  private boolean saveToExternalFile(String code, String fileName) throws CodegenException{
    
    boolean status = false;
    try {
      String hostname = _appServer.getName();
      String dirName = _baseDirectory.getDirectoryName();
      IFileService rio = _iworkspace.FileService();
      status = IOMWorkspaceUtil.saveToRemoteFile(rio, fileName, dirName, code, hostname);
      return status;
    } catch (Exception e){
      Workspace.getDefaultLogger().error(this,e);
      throw new CodegenException(e,_baseJob);
    }
  }
  

  private void saveToLocalFile(String code, String dirPath, String fileName)
      throws IOException {

    java.io.File lFile = new java.io.File(dirPath, fileName);
    BufferedWriter bw = new BufferedWriter(new FileWriter(lFile));
    bw.write(code);
    bw.close();

  }

  /**
   * Removes each deployed job linked to this job, together with its source code and the source
   * specifications used only by it. A specification with exactly one source transformation is
   * deleted outright, a shared one is only unlinked, and one with a null transformation list is
   * left alone. Errors are printed and stop the deletion without being rethrown.
   */
  private void deletePreviousDeployedJobs() {
    try {
      AssociationList jfList = _job.getJFJobs();
      if (jfList != null && jfList.size() > 0) {
        Object[] jfs = jfList.toArray();
        for (int i = 0; i < jfs.length; i++) {
          if (jfs[i] instanceof JFJob) {
            JFJob deployedJob = (JFJob) jfs[i];

            // delete existing source specifications associated with the job
            AssociationList sourceSpecs = deployedJob
                .getSourceSpecifications();
            if (sourceSpecs != null && sourceSpecs.size() > 0) {
              Object[] sources = sourceSpecs.toArray();
              for (int j = 0; j < sources.length; j++) {
                if (sources[j] instanceof Root) {
                  Root src = (Root) sources[j];
                  AssociationList trans = src
                      .getSpecSourceTransformations();
                  if (trans != null) {
                    if (trans.size() == 1) {
                      src.delete();
                    } else {
                      sourceSpecs.remove(src);
                    }
                  }
                }
              }
            }

            // delete source code
            Text sourceCode = deployedJob.getSourceCode();
            if (sourceCode!=null){
              sourceCode.delete();
            }
            
            // delete the job finally
            deployedJob.delete();
          }
        }
        // Commits the job once after all deletions; skipped when there were no deployed jobs.
        _job.updateMetadataAll();
      }
    } catch (RemoteException e) {
      e.printStackTrace();
    } catch (MdException e) {
      e.printStackTrace();
    }
  }

  /**
   * The new object uses the first eight characters of the job id as its repository id, and its
   * name is the sanitised base name without extension.
   */
  private JFJob createJFJobObject() throws RemoteException, MdException {
    // create new deployed job
    MdFactory factory = Workspace.getWorkspace().getMdObjectFactory();
    String reposID = _job.getId().substring(0, 8);
    String jfjobName = makeFilename(null);
    JFJob newJFJob = (JFJob) factory.createComplexMetadataObject(_store,
        jfjobName, "JFJob", reposID);
    newJFJob.setPublicType("DeployedJob");
    newJFJob.setTransformRole("SCHEDULER_JOB");
    newJFJob.setUsageVersion("2000000");

    // set server association or late binding to a batch server
    if (_batchServer != null) {
      AssociationList serverList = newJFJob.getTargetSpecifications();
      serverList.clear();
      serverList.add(_batchServer);
      newJFJob.setTargetSpecifications(serverList);
    }
    
    // set tree associations
    Tree parent = (Tree) _job.getTrees().get(0);
    AssociationList members = parent.getMembers();
    members.add(newJFJob);
    parent.setMembers(members);
    newJFJob.updateMetadataAll();
    parent.updateMetadataAll();
    return newJFJob;
  }

  /**
   * Reuses a Directory already registered for this path on the application server; otherwise
   * creates one named by the path, deployed on that server, and commits it.
   */
  private Directory getDirectoryObject(String dirPath)
      throws RemoteException, MdException {

    // check if there are existing directories with the same name
    MdFactory factory = Workspace.getWorkspace()
        .getMdObjectFactory();
    String reposID = _job.getId().substring(0, 8);

    // retrieve existing directory object
    Directory dir = ITMSDataUtil.getDirectoryByDirectoryName(factory,
        _store, _appServer, dirPath);
    if (dir == null) {
      // create new physical directory object
      dir = (Directory) factory.createComplexMetadataObject(_store, dirPath,
          "Directory", reposID);
      dir.setDirectoryName(dirPath);
      AssociationList serverList = dir.getDeployedComponents();
      serverList.add(_appServer);
      dir.setDeployedComponents(serverList);
      dir.updateMetadataAll();
    }
    return dir;
  }

  /**
   * Depth-first search up the used-by chain: true when parent is a direct user or appears anywhere
   * above, skipping non-server entries. For example, a batch server used by a component that is
   * itself used by the context returns true at the second level.
   */
  private boolean isParentServer(ServerComponent child,
      ServerComponent parent) throws RemoteException, MdException {

    // walk up the components using the child until the parent is found
    boolean isParent = false;
    AssociationList usedBy = child.getUsedByComponents();
    if (usedBy.size() > 0) {
      for (int i = 0; i < usedBy.size(); i++) {
        Root r = (Root) usedBy.get(i);
        if (!(r instanceof ServerComponent)) {
          continue;
        }
        if (parent.getId().equals(r.getId())) {
          isParent = true;
          break;
        }
        isParent = isParentServer((ServerComponent) r, parent);
        if (isParent) {
          break;
        }
      }
    }
    return isParent;
  }

  /**
   * Returns the first batch server used by the given workspace server,
   * or null if there is none.
   */
  private ServerComponent findBatchServer(ServerComponent workspaceServer) {
    List servers = null;
    ServerComponent server = null;
    try {
      // The repository name is this fixed prefix joined to the job id's first eight characters.
      String repos = "A0000001." + _job.getId().substring(0, 8);
      servers = MetaUtilities.getBatchServers(1, _store, repos);
      if (servers.size() > 0) {
        for (Iterator it = servers.iterator(); it.hasNext();) {
          server = (ServerComponent) it.next();
          // The first batch server in list order whose used-by chain reaches the workspace server
          // wins; errors or no match give null.
          if (isParentServer(server, workspaceServer)) {
            return server;
          }
        }
      }
    } catch (RemoteException ex) {
      ex.printStackTrace();
    } catch (MdException ex) {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Builds the full path of the SAS file the JCL will run and takes the run-as user from the
   * workspace server, or "" when not publishing or on error. Publishing asks the batch server
   * through the workspace for the JCL; otherwise a local template file named by the batch server's
   * command line is read and filled in with the path, then with the user. Any failure is printed
   * and null is returned.
   */
  private String createJCL(boolean publishCode) {
    String dirPath = _baseDirectory.getDirectoryName();
    String completeSASFilename = CommandUtilities.createFullPath(dirPath, _filename, _serverOS);
    String runas = "";
    if (_wsServer != null) {
      try {
        try {
          runas = _wsServer.getUserName();
        } catch (RemoteException e) {
          e.printStackTrace();
        } catch (MdException e) {
          e.printStackTrace();
        }
      } catch (ServiceException e) {
        e.printStackTrace();
      } catch (WsAppServerFailException e) {
        e.printStackTrace();
      } catch (ConnectionFactoryException e) {
        e.printStackTrace();
      }
    }
    if (publishCode){
      String jclTemplate = null;
      try {
        jclTemplate = DataStepProgramDeployer.GenerateJCLFromBatchServer(
          completeSASFilename, runas, _batchServer, _iworkspace);
      } catch (RemoteException e) {
        e.printStackTrace();
      } catch (GenericError e) {
        e.printStackTrace();
      } catch (MdException e) {
        e.printStackTrace();
      }
      return jclTemplate;
      
    } else {
      try {
        StringBuffer templateText = new StringBuffer();
        
        String template = CommandUtilities.getCommandLineFromBatchServer(_batchServer);
        java.io.File jF = new java.io.File(template);
        FileReader fR = new FileReader(jF);
        BufferedReader bR = new BufferedReader(fR);
        String nextLine = "";
        // Each line is re-terminated with "\n", whatever line ending the template file had.
        while ((nextLine = bR.readLine()) != null) {
          templateText.append(nextLine).append("\n");
        }
        bR.close();
        String intermediateText = DataStepProgramDeployer
          .GenerateJCLFromTemplate(completeSASFilename, templateText
          .toString());
        String finalText = DataStepProgramDeployer.GenerateJCLFromTemplate(
          completeSASFilename, runas, intermediateText);
        return finalText;
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } catch (MdException e) {        
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * The base is _filename cut at the first ".sas" when that appears after position 0, otherwise
   * the job name; each character listed in the bundle string becomes '_'. For example "a.sas.b"
   * gives "a", while ".sas" at index 0 is kept whole. With an extension the base is trimmed and
   * suffixed, without one it is returned untrimmed; a remote failure gives null.
   */
  private String makeFilename(String extension) {
    try {
      String retStr = _job.getName();
      if (_filename != null) {
        retStr = _filename;
        int indexOfExtension = _filename.indexOf(EXTENSION_SAS);
        if (indexOfExtension > 0) {
          retStr = _filename.substring(0, indexOfExtension);
        }
      }

      String invalidCharacters = bundle
          .getString("JobDeployer.invalidCharacters.txt.notrans");
      for (int i = 0; i < invalidCharacters.length(); i++) {
        char c = invalidCharacters.charAt(i);
        if (retStr.indexOf(c) >= 0) {
          retStr = retStr.replace(c, '_');
        }
      }
      if (extension == null) {
        return retStr;
      } else {
        return retStr.trim() + extension;
      }
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
      return null;
    }
  
  }

  /**
   * Creates a relative-name File with the SourceCode role in the deployed job's store, using its
   * eight-character id prefix; on a remote error the result may be null or only partly set.
   */
  private static File createSourceCodeObject(JFJob job, String filename) {
    File source = null;
    try {
      MdFactory factory = Workspace.getWorkspace()
          .getMdObjectFactory();
      String reposID = job.getId().substring(0, 8);
      source = (File) factory.createComplexMetadataObject(
          job.getObjectStore(), filename, "File", reposID);
      source.setFileName(filename);
      source.setIsARelativeName(1);
      source.setTextRole("SourceCode");
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
    }
    return source;
  }
  
  /**
   * Same as the source object, but the "jcl" extension is stored separately from the name.
   */
  private static File createJCLObject(JFJob job, String jclFilename) {
    File source = null;
    try {
      MdFactory factory = Workspace.getWorkspace()
          .getMdObjectFactory();
      String reposID = job.getId().substring(0, 8);
      source = (File) factory.createComplexMetadataObject(
          job.getObjectStore(), jclFilename, "File", reposID);
      source.setFileName(jclFilename);
      source.setFileExtension("jcl");
      source.setIsARelativeName(1);
      source.setTextRole("SourceCode");
    } catch (RemoteException e) {
      Workspace.handleRemoteException(e);
    }
    return source;
  }

}
