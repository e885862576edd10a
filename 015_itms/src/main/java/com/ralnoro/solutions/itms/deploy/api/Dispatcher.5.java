package com.ralnoro.solutions.itms.deploy.api;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.JobDeployer;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.text.Message;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each public method builds its own BaseModel and OMRAdapter, keeps them in the fields while it
 * runs, and releases them before returning. Results reach the caller through the return value plus
 * _lastStatus ("OK" or "BAD") and _lastMessage.
 */
public final class Dispatcher extends BatchDriver {

    private String _lastStatus = "OK";
    private String _lastMessage = "";
    private OMRAdapter _omr = null;
    private BaseModel _baseModel = null;

    /**
     * Generates and saves (to file) create physical library code
     * 
     * @param	libraryID          ID of the logical library in the metadata
     * @param 	codePath           physical path to the create physical library code.
     * @param 	os                 host OS (WIN for windows, MVS for mainframes, or any other string for UNIX)
     * @param 	device             device name for MVS pds
     * @param 	numVols            number of volumes for MVS pds
     * @param	spacePrimary       primary space for MVS pds
     * @param	spaceSecondary     secondary space for MVS pds
     */
    public void getCreatePhysicalLibraryCode(String libraryID, String codePath, String os, String device, String numVols, String spacePrimary, String spaceSecondary) {

	Dispatcher.reportUsedMemory();

	String allPLCode = null;
	// Status starts as "BAD" and becomes "OK" only after the code has been generated and saved, so
	// any early branch or caught exception leaves it "BAD".
	_lastStatus = "BAD";

	// A single blank means the MVS option was not supplied. It is turned into null before being
	// passed on, and only an exact one-space string matches. A null argument here would throw
	// before the try block is reached.
	if (device.equalsIgnoreCase(" "))
	    device = null;
	if (numVols.equalsIgnoreCase(" "))
	    numVols = null;
	if (spacePrimary.equalsIgnoreCase(" "))
	    spacePrimary = null;
	if (spaceSecondary.equalsIgnoreCase(" "))
	    spaceSecondary = null;

	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    /* 
	     * Look up the library, get its physical properties
	     * and create the physical library code
	     */
	    BaseLibrary blib = _findLibrary(libraryID);
	    if (blib == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.NoBaseLibrary.fmt", libraryID);
	    } else {
		// The model-level library has to be turned into its metadata SASLibrary object before
		// physical code can be generated from it.
		SASLibrary library = (SASLibrary) _omr.acquireOMRObject(blib);
		if (library == null ) {
		    _lastMessage = Message.format(RB.getResources(),
			    "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
		} else {
		    allPLCode = LibraryUtil.createPhysicalLibrary(library, os, device, numVols, spacePrimary, spaceSecondary);
		    // If saving fails with PathCreationException, the message names codePath rather than
		    // passing on the exception text.
		    _saveSASCodeToFile(allPLCode, codePath);
		    _lastStatus = "OK";
		}
	    }

	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (PathCreationException e) {
	    _lastMessage = Message.format(RB.getResources(),
		    "Dispatcher.Error.SaveSASCode.fmt", codePath);
	    e.printStackTrace();
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	// Cleanup runs after every catch, so the adapter and model are released whether or not the
	// lookup succeeded. Both fields are then nulled so the next call starts fresh.
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

    }

    public String getFormulaRoot() {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    // If the folder is not found, the result is "" with status "BAD" and _lastMessage is left
	    // unchanged, so it may still hold the text from an earlier call.
	    Tree t = _findSharedFormulaDefaultFolder();
	    if (t != null) {
		result = t.getId();
		_lastStatus = "OK";
	    }
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getITDataMartDefaultRoot() {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    Tree t = _findITDataMartDefaultFolder();
	    if (t != null) {
		result = t.getId();
		_lastStatus = "OK";
	    }
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getITDMAdminLib(String itdmID) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    ITDataMart itdm = _findITDataMart(itdmID);
	    if (itdm == null)
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidITDMID.fmt", itdmID);
	    else {
		ILibrary admin = itdm.getAdminLibrary();
		// A data mart with no admin library gives "" and "BAD" without setting a new message.
		if (admin != null) {
		    result = admin.getID();
		    _lastStatus = "OK";
		}
	    }
	} catch (RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();

	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getLibnameStmt(String libID) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    BaseLibrary lib = _findLibrary(libID);
	    if (lib == null)
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.NoSASLibrary.fmt", libID);
	    else {
		// The cast result is not checked for null here, unlike in getCreatePhysicalLibraryCode. A
		// null is handled only by the general Exception catch.
		SASLibrary sLib = (SASLibrary) _omr.acquireOMRObject(lib);
		result = com.ralnoro.workspace.LibraryUtil.getAccessPath(sLib);
		_lastStatus = "OK";
	    }
	} catch (RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();

	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getPredecessorTables(String adapterKey, String tableName) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	String result = "";
	try {
	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    // Every Extension named Adapter.ADAPTERKEY is loaded, and the adapter key must match one
	    // of their values, ignoring case, before the template table is looked up.
	    List adapterKeys = ITMSDataUtil.loadInstancesByName(_omr
		    .getOMRStore(), Adapter.ADAPTERKEY, "Extension", "");
	    if (adapterKeys != null) {
		Iterator it = adapterKeys.iterator();
		boolean found = false;
		// Scanning stops at the first matching extension whose template table exists.
		while (it.hasNext() && !found) {
		    Extension e = (Extension) it.next();
		    if (e != null && e.getValue().equalsIgnoreCase(adapterKey)) {
			ITTemplateTable table = _findTemplateTable(adapterKey,
				tableName);
			if (table != null) {
			    table.loadFromXML();
			    result = table.getPredecessorTables();
			    found = true;
			}
		    }
		}
		// Status is "OK" whenever the extension list was loaded, even if no adapter matched. In
		// that case the result stays "".
		_lastStatus = "OK";
	    }
	}

	catch (RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

	return (result);

    }

    public String getJobIsComplete(String jobID) {

	Dispatcher.reportUsedMemory();

	String result = "N";
	_lastStatus = "BAD";
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	    BaseJob _job = _findJob(jobID);
	    if (_job == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidJobID.fmt", jobID);
	    } else {
		// The result is "Y" only when the job and all its subcomponents are complete. A missing
		// job or an exception gives "N".
		result = _job.isCompleteAndSubcomponents() ? "Y" : "N";
	    }
	} catch (java.rmi.RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.services.ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;
	// The status is set to "OK" after cleanup on every path, including an unknown job or a caught
	// exception, so callers need _lastMessage or the "N" result to detect a failure.
	_lastStatus = "OK";

	Dispatcher.reportUsedMemory();

	return (result);
    }

    public String getJobReasonsIsComplete(String jobID) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	StringBuffer result = new StringBuffer();
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	    BaseJob _job = _findJob(jobID);
	    if (_job == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidJobID.fmt", jobID);
	    } else {
		// Each reason is followed by "\n", so two reasons give "r1\nr2\n". A missing job returns
		// "".
		List reasons = _job.getReasonsIncompleteAndSubcomponents();
		for (Iterator it = reasons.iterator(); it.hasNext();)
		    result.append((String) it.next()).append("\n");

	    }
	} catch (java.rmi.RemoteException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.services.ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;
	// As in getJobIsComplete, the status always ends as "OK".
	_lastStatus = "OK";

	Dispatcher.reportUsedMemory();

	return (result.toString());

    }

    public void oldDeployAllJobsForFolder(String serverName, String folderID,
	    String publicCodeDir, String privateCodePath, String os,
	    String isPDS) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    _lastStatus = "BAD";
	    Tree _folder = _findFolder(folderID);
	    ServerContext thisServer = ITMSDataUtil.getServerContext(_omr
		    .getOMRStore(), serverName);
	    StringBuffer privateCode = new StringBuffer();
	    if (_folder == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.InvalidContainingFolderID.fmt",
			folderID);
	    } else if (thisServer == null) {
		_lastMessage = Message.format(RB.getResources(),
			"Dispatcher.Error.CreateServerContext.fmt", serverName);
	    } else {
		ArrayList jobs = ITMSDataUtil.fetchAllJobsForFolder(_omr,
			folderID);
		if (jobs == null || jobs.size() == 0) {
		    _lastStatus = "OK";
		} else {
		    Iterator jit = jobs.iterator();
		    boolean failed = false;
		    // The first incomplete job stops the loop, and the combined private code is then not
		    // written.
		    while (jit.hasNext() && !failed) {
			Job nextJob = (Job) jit.next();

			BaseJob _job = _findJob(nextJob.getId());
			if (!_job.isCompleteAndSubcomponents()) {
			    _lastMessage = RB
				    .getStringResource("Dispatcher.Error.JobNotComplete.txt");
			    failed = true;
			} else {
			    JobDeployer _jd = new JobDeployer(_omr, _job,
				    thisServer, publicCodeDir, null);
			    if (_jd == null) {
				_lastMessage = RB
					.getStringResource("Dispatcher.Error.CreateJobDeployer.txt");
				failed = true;
			    } else {
				_jd.deployJob(false);
				privateCode.append(_jd.getPrivateCode());
				String publicCodePath = null;
				// The public path depends on the OS. On MVS with a PDS the member is in
				// parentheses, as DIR(NAME); on WIN a backslash is used; anything else uses "/".
				if (os.equalsIgnoreCase("MVS")
					&& isPDS.equalsIgnoreCase("Y"))
				    publicCodePath = publicCodeDir + "("
					    + _jd.getFileName() + ")";
				else if (os.equalsIgnoreCase("WIN"))
				    publicCodePath = publicCodeDir + "\\"
					    + _jd.getFileName();
				else
				    publicCodePath = publicCodeDir + "/"
					    + _jd.getFileName();
				_saveSASCodeToFile(_jd.getPublicCode(),
					publicCodePath);
				String jcl = _jd.getJCL();
				if (jcl != null) {
				    String jclFile = _jd.getJCLFileName(true);
				    if (jclFile != null)
					_saveSASCodeToFile(jcl, jclFile);
				}
			    }
			}
		    }
		    // The private file is written only when every job in the folder deployed.
		    if (!failed) {
			_saveSASCodeToFile(privateCode.toString(),
				privateCodePath);
			_lastStatus = "OK";
		    }
		}

	    }
	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (PathCreationException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}

	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

    }

    public void deployAllJobsForFolder(String serverName, String folderID,  String publicCodeDir, String privateCodePath, String os, String isPDS) {

	Dispatcher.reportUsedMemory();

	_lastStatus = "BAD";
	try {

	    _baseModel = new BaseModel();
	    _omr = new OMRAdapter(_baseModel, _factory, getClass()
		    .getName());

	    Tree _folder = _findFolder(folderID);
	    ServerContext thisServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);
	    StringBuffer privateCode = new StringBuffer();
	    if (_folder == null) {
		_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
	    } else if (thisServer == null) {
		_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.CreateServerContext.fmt", serverName);
	    } else {
		ArrayList jobs = ITMSDataUtil.fetchAllJobsForFolder(_omr, folderID);
		// An empty or null job list counts as success, and nothing is written.
		if (jobs == null || jobs.size() == 0) {
		    _lastStatus = "OK";
		    return;
		} 
		
		// Keep an array of the jobs to be deployed and
		// assign sensible names to them
		String invalidCharacters = RB.getStringResource("Dispatcher.invalidCharacters.txt.notrans");
		String jobName = null;
		ArrayList jobIDs   = new ArrayList();
		ArrayList jobNames = new ArrayList();
		Job nextJob;
		Iterator jobIDit = jobs.iterator();
		boolean failed = false;
		// First pass: check that every job is complete and collect each ID together with a
		// file-safe name. The jobIDs and jobNames lists stay index-aligned and are read in step
		// later.
		while (jobIDit.hasNext() && !failed) {
		    nextJob = (Job) jobIDit.next();

		    BaseJob _job = _findJob(nextJob.getId());
		    if (!_job.isCompleteAndSubcomponents()) {
			_lastMessage = RB.getStringResource("Dispatcher.Error.JobNotComplete.txt");
			failed = true;
		    } else {
			jobIDs.add(nextJob.getId());
			jobName = nextJob.getName();
			// Each character listed in the resource string is replaced by '_' in the job name. For
			// example, if ' ' is listed, "Load Data" becomes "Load_Data".
			for (int i=0; i< invalidCharacters.length(); i++) {
			    char c = invalidCharacters.charAt(i);
			    if (jobName.indexOf(c) >= 0)
				jobName = jobName.replace(c, '_');
			}
			jobNames.add(jobName);
		    }
		}
		  
		// The adapter and model are released before the deploy loop, and the fields are nulled.
		// Each deployJob call then runs without these objects still held open.
		if (_omr != null)
		    _omr.dispose();
		if (_baseModel != null)
		    _baseModel.dispose();
		_omr = null;
		_baseModel = null;

		if (failed) {
		    _lastStatus = "BAD";
		    privateCode.append("data _null_;  putlog 'ERROR in job deployment.;run;\n");
		    return;
		}
		
		// Trim the file name from the private code path to get its directory
		String privateCodeDir = new String();
		// The directory is taken from privateCodePath. On MVS this is the text before the last
		// "(", on WIN the text before the last "\", and otherwise the text before the last "/".
		// For example, "/x/run.sas" gives "/x". If no separator appears after position 0, the
		// whole path is used.
		if (os.equalsIgnoreCase("MVS") && privateCodePath.contains("(") && privateCodePath.lastIndexOf("(") > 0)
		    privateCodeDir = privateCodePath.substring(0, privateCodePath.lastIndexOf("("));
		else if (os.equalsIgnoreCase("WIN") && privateCodePath.lastIndexOf("\\") > 0)
		    privateCodeDir = privateCodePath.substring(0, privateCodePath.lastIndexOf("\\"));
                else if (privateCodePath.lastIndexOf("/") > 0)
		    privateCodeDir = privateCodePath.substring(0, privateCodePath.lastIndexOf("/"));
		else
		    privateCodeDir = privateCodePath;

		// OK, we have valid IDs and names, start deploying
		jobIDit = jobIDs.iterator();
		Iterator jobNameit = jobNames.iterator();
		String jobID;
		String _privateCodePath;
		String _publicCodePath;
		// From here on, _lastStatus is set by each deployJob call. The loop stops after the first
		// job that does not leave "OK".
		_lastStatus="OK";

		while (jobIDit.hasNext()  && _lastStatus.equalsIgnoreCase("OK")) {
		    jobID = (String) jobIDit.next();
		    jobName = (String) jobNameit.next();
		    
		    _privateCodePath = null;
		    _publicCodePath  = null;
		    // On MVS with a PDS, only a member name is built for the private path. The public path
		    // stays null.
		    if (os.equalsIgnoreCase("MVS") && isPDS.equalsIgnoreCase("Y"))
			_privateCodePath = privateCodeDir + "(" + jobID.substring(jobID.indexOf("."), 8) + ")";
		    else if (os.equalsIgnoreCase("WIN")) {
			// Private file names come from the job ID with '.' replaced by '_', for example "A.B"
			// becomes "A_B.sas". Public file names come from the sanitized job name.
			_privateCodePath = privateCodeDir + "\\" + jobID.replace('.', '_')+".sas";
			_publicCodePath  =  publicCodeDir + "\\" + jobName+".sas";
		    } else {
			_privateCodePath = privateCodeDir + "/" + jobID.replace('.', '_')+".sas";
			_publicCodePath  =  publicCodeDir + "/" + jobName+".sas";
		    }
		    deployJob(serverName, jobID, _publicCodePath, _privateCodePath, os);
		    // The private driver gets one line per job: a %include of the job's private file, or
		    // an ERROR putlog line naming a job that failed.
		    if (_lastStatus.equalsIgnoreCase("BAD"))
			privateCode.append("data _null_;  putlog 'ERROR in job deployment.  jobID="+jobID+"';run;\n");
		    else
			privateCode.append("%include '").append(_privateCodePath).append("' ;\n");
		    
		}
		// The driver file is written even when a job failed, so it records the jobs that ran
		// before the failure.
		_saveSASCodeToFile(privateCode.toString(), privateCodePath);
	    }
	} catch (ServiceException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (com.ralnoro.metadata.remote.MdException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (PathCreationException e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	} catch (Exception e) {
	    _lastMessage = e.getMessage();
	    e.printStackTrace();
	}
	if (_omr != null)
	    _omr.dispose();
	if (_baseModel != null)
	    _baseModel.dispose();
	_omr = null;
	_baseModel = null;

	Dispatcher.reportUsedMemory();

    }

}
