package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.etl.models.job.impl.CodeGenerationEnvironment;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITDelete;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.JobDeployer;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationUtil;
import com.ralnoro.text.Message;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class Dispatcher extends BatchDriver {

	private String _lastStatus = "OK";
	private String _lastMessage = "";
	
	private OMRAdapter _omr = null;
	private BaseModel _baseModel = null;
	
	/**
	 * Static map from adapter jar name to its URL, shared by every Dispatcher. Nothing in this
	 * class adds to it, so if a jar name is not already in the map, the template methods below
	 * find no templates.
	 */
	private static HashMap _jarsFromVJR = new HashMap();
	
	public void deployJob(String serverName, String jobID, String publicCodePath, String privateCodePath, String os) {
		
	    reportUsedMemory();
	    
	    // Every public operation starts at "BAD" and sets "OK" only on its success path, so any
	    // early return through an error branch or caught exception reports failure.
	    _lastStatus = "BAD";

	    try {

	      _baseModel = new BaseModel();
	      _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	      //get the job object
	      BaseJob _job = null;

	      _lastStatus = "BAD";
	      _job = _findJob(jobID);

	      if (_job == null) {

	        //bad job id
	        _lastMessage = Message.format(RB.getResources(),
	                "Dispatcher.Error.InvalidJobID.fmt", jobID);
	      } else if (!_job.isCompleteAndSubcomponents()) {

	          //job incomplete
	          _lastMessage = RB.getStringResource("Dispatcher.Error.JobNotComplete.txt");
	      } else {

	          ServerContext thisServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);

	          if (thisServer != null) {
	                  String publicCodeDir = null;
	                  String publicCodeMember = null;
	                  // The public path is split into a directory and a member name by OS
	                  // convention. MVS uses the text inside the last parentheses, e.g.
	                  // "A.B.C(JOB1)" gives dir "A.B.C" and member "JOB1"; WIN splits at the last
	                  // backslash; any other value splits at the last forward slash.
	                  if (os.equalsIgnoreCase("MVS") && publicCodePath.contains("(")){
	                        // A "(" at index 0 counts as no directory part, so the whole path
	                        // becomes the directory and the member stays null.
	                        if (publicCodePath.lastIndexOf("(") > 0){
	                                publicCodeDir = publicCodePath.substring(0, publicCodePath.lastIndexOf("("));
	                                // The member ends at the last ")"; if that comes before the
	                                // last "(", substring throws and the general catch records the
	                                // message.
	                                publicCodeMember = publicCodePath.substring(publicCodePath.lastIndexOf("(") + 1, publicCodePath.lastIndexOf(")"));
	                        }
	                        else{
	                                publicCodeDir = publicCodePath;
	                        }
	                  }
	                  else if (os.equalsIgnoreCase("WIN")){
	                        if (publicCodePath.lastIndexOf("\\") > 0){
	                                publicCodeDir = publicCodePath.substring(0, publicCodePath.lastIndexOf("\\"));
	                                publicCodeMember = publicCodePath.substring(publicCodePath.lastIndexOf("\\") + 1);
	                        }
	                        else{
	                                publicCodeDir = publicCodePath;
	                        }
	                  }
	                  else{
	                        if (publicCodePath.lastIndexOf("/") > 0){
	                                publicCodeDir = publicCodePath.substring(0, publicCodePath.lastIndexOf("/"));
	                                publicCodeMember = publicCodePath.substring(publicCodePath.lastIndexOf("/") + 1);
	                        }
	                        else{
	                                publicCodeDir = publicCodePath;
	                        }
	                  }
	                  // A path that ends in its separator, e.g. "/code/", yields an empty member,
	                  // which is turned into null so JobDeployer gets the same value as when no
	                  // member was given.
	                  if(publicCodeMember != null && publicCodeMember.length() == 0)publicCodeMember = null;
	                  
	                  JobDeployer _jd = new JobDeployer(_omr, _job, thisServer, publicCodeDir, publicCodeMember);
	              
	              if (_jd == null) {
	                _lastMessage = RB.getStringResource("Dispatcher.Error.CreateJobDeployer.txt");
	              } else {

	            	  // Both code strings are read only after deployJob has run, and _lastStatus
	            	  // becomes "OK" only after both files are written; a failure on either file
	            	  // leaves "BAD".
	            	  _jd.deployJob(false);
	            	  
	                  //save the code
	            	  _saveSASCodeToFile(_jd.getPrivateCode(), privateCodePath);
	            	  _saveSASCodeToFile(_jd.getPublicCode(), publicCodePath);

	            	  _lastStatus = "OK";
	              }
	          } else {
	                  //unable to create serverContext for given serverName
	                  _lastMessage = Message.format(RB.getResources(),
	                  "Dispatcher.Error.CreateServerContext.fmt", serverName);
	          }
	      }
	    } catch (ServiceException ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } catch (MdException ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } catch(PathCreationException ex){
	    		_lastMessage = ex.getMessage();
	    		ex.printStackTrace();
	    }
	    catch (Exception ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    }

	    // Cleanup runs after the catch blocks, so it happens on both success and handled failure;
	    // the fields are nulled so a later call cannot reuse a disposed adapter or model.
	    if (_omr != null) {
	      _omr.dispose();
	    }

	    if (_baseModel != null) {
	      _baseModel.dispose();
	    }

	    _omr = null;
	    _baseModel = null;

	    // See whether we have any memory leaks
	    reportUsedMemory();
	    
	  }
	
	public void getJobCode(String serverName, String jobID, String publicCodePath, String privateCodePath) {

	    reportUsedMemory();
	    _lastStatus = "BAD";
	    
	    // Both properties are captured before the try so they can be put back after it, whatever
	    // the outcome; the restore code below clears a property that was unset rather than setting
	    // it to null, which System.setProperty would reject.
	    String _oldPublishPrivateProperty = System.getProperty("DataTransformCG.publishPrivate");
	    String _oldPrivateSnapshotLocationProperty = System.getProperty("itms.privateCode.snapshot.location");
	    
	    try
	    {
	      _baseModel = new BaseModel();
	      _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	      //get the job object
	      BaseJob _job = null;

	      _lastStatus = "BAD";
	      _job = _findJob(jobID);

	      if (_job == null) {

	        //bad job id
	        _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
	      } 
	      else if (!_job.isCompleteAndSubcomponents()) {

	          //job incomplete
	          _lastMessage = RB.getStringResource("Dispatcher.Error.JobNotComplete.txt");
	      } 
	      else 
	      {
	          ServerContext thisServer = ITMSDataUtil.getServerContext(_omr.getOMRStore(), serverName);
	          // thisServer is not null-checked here as it is in deployJob, so an unknown server
	          // name ends in the general catch with that exception's message.
	          final IServer server = _baseModel.getObjectFactory().createServer(thisServer.getId());
	          server.loadFromOMR(_omr);
	          CodeGenerationEnvironment cg = new CodeGenerationEnvironment(server);
	          
	          // These two properties are process-wide, so they stay changed for every other caller
	          // in this JVM until the restore after the catch blocks runs.
	          System.setProperty("DataTransformCG.publishPrivate", "false");  // no snapshot file
	          System.clearProperty("itms.privateCode.snapshot.location");   // no snapshot file
	          
	          ICodeSegment c = _job.getCompleteCode(cg);
	          _saveSASCodeToFile(c.toString(), publicCodePath);

	          // The writer truncates any existing file. Each transform's private code is appended
	          // after the header with no separator between them, and only entries that are
	          // AbstractDataTransformationModel contribute.
	          PrintWriter pvtCode = new PrintWriter(new FileWriter(privateCodePath, false), true);
	          pvtCode.write("/* ITMS Transformation private code */");
	          List xformList = _job.getControlOrderedTransformsList();
	          if (xformList != null)
	          {
	              Iterator xit = xformList.iterator();
	              while(xit.hasNext())
	              {
	                  Object o = xit.next();
	                  if (o instanceof AbstractDataTransformationModel)
	                  {
	                      AbstractDataTransformationModel xform = (AbstractDataTransformationModel) o;
	                      String stmt = xform.getLastPrivateCode();
	                      pvtCode.write(stmt);
	                  }
	              }
	          }
	          pvtCode.close();
	          
	          _lastStatus = "OK";
	      }
	    }
	    catch (ServiceException ex)
	    {
	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } 
	    catch (MdException ex) {

	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    } 
	    catch(PathCreationException ex){
	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    }
	    catch (Exception ex) 
	    {
	      _lastMessage = ex.getMessage();
	      ex.printStackTrace();
	    }
	    
	    // Restore runs after the catch blocks rather than in a finally, so an Error thrown out of
	    // the try skips it and leaves the overridden values in place.
	    if(_oldPublishPrivateProperty != null)
	        System.setProperty("DataTransformCG.publishPrivate", _oldPublishPrivateProperty);
	    else
	        System.clearProperty("DataTransformCG.publishPrivate");
	    
	    if(_oldPrivateSnapshotLocationProperty != null)
	        System.setProperty("itms.privateCode.snapshot.location", _oldPrivateSnapshotLocationProperty);
	    else
	        System.clearProperty("itms.privateCode.snapshot.location");

	    if (_omr != null) {
	      _omr.dispose();
	    }

	    if (_baseModel != null) {
	      _baseModel.dispose();
	    }

	    _omr = null;
	    _baseModel = null;

	    // See whether we have any memory leaks
	    reportUsedMemory();
	  }
	
	/**
	 * Returns a ";"-separated list of aggregation template table names found in the adapter's jar
	 * for stagedTable, or "" if nothing is found. "OK" is set only when the jar is listed in
	 * _jarsFromVJR and opens.
	 */
	public String getAggregationTemplateTables(String adapterKey, String stagedTable)
	{
		reportUsedMemory();
		
		_lastStatus = "BAD";
		StringBuffer result = new StringBuffer("");
		
		Adapter _adapter = null; 
		boolean validStagedTableForThisAdapter = false; 
		
		MdObjectStore store = null;
		
		try
		{
			_baseModel = new BaseModel();
			_omr =  new OMRAdapter(_baseModel, _factory, this.getClass().getName());
			
			_adapter = new Adapter(_omr, adapterKey, _baseModel);
			
			if (_adapter == null)
				//bad adapter id
		        _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidAdapter.fmt", adapterKey);
			else
			{
				// Check the stagedTable is valid for this adapter.
				List tables = _adapter.getTemplateTables();
				if (tables != null)
				{
					Iterator it = tables.iterator();
					// The staged table name is matched against the adapter's template tables
					// ignoring case, and the loop stops at the first match.
					while (it.hasNext() && ! validStagedTableForThisAdapter)
					{						
						ITTemplateTable table = (ITTemplateTable)it.next();
						if (table.getName().equalsIgnoreCase(stagedTable))
							validStagedTableForThisAdapter = true;					
					}
				}
				
				if (validStagedTableForThisAdapter)
				{
					String reposFQId = Workspace.getWorkspace().getDefaultRepository().getFQID();
					
					// Get the adapter jar
					store = Workspace.getMdFactory().createObjectStore();
					String curJarName = ITMSDataUtil.getITRMAdapterJarName(store, reposFQId, adapterKey, true);
					if (store != null)
					{
						store.dispose();
					}
					
					// Entries are matched by a case-insensitive prefix of this path plus an ".XML"
					// suffix, so templates in nested folders under it are listed as well.
					String templateLocation = "content/Adapter/" + adapterKey + "/Aggregation/" + 
						stagedTable + "/";
					
					if (_jarsFromVJR.containsKey(curJarName))
					{
						URL jarURL = (URL) _jarsFromVJR.get(curJarName);
				
						JarFile jf = new JarFile(new File(jarURL.toURI()));
						if (jf != null)
						{
							// Search the jar for templates for this adapter/staged table
							Enumeration e = jf.entries();
							while (e.hasMoreElements())
							{
								JarEntry ze  = (JarEntry) e.nextElement();  		  
								String fileName = ze.getName();
				    		  
								// Stick template names in a string containing ; separated template names.
								if (fileName.toUpperCase().startsWith(templateLocation.toUpperCase()) && fileName.toUpperCase().endsWith(".XML"))
								{
									String name = AggregationUtil.getTableNameFromXMLFileLocation(fileName);
									// The separator goes before every name except the first, so
									// the result has no leading or trailing ";".
									if (result.length() > 0)
										result.append(";");
									result.append(name);
								}
							}
							
							_lastStatus = "OK";
						}
					}		
				}
			}
		}
		catch (RemoteException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (MdException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		
		if (_omr != null)
			_omr.dispose();
		
		if (_baseModel != null)
			_baseModel.dispose();
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
		return result.toString();
	}
	
	/**
	 * Builds aggregation tables from a named template for a transform whose single source is a
	 * StagedTable, saves them under the given folder and library, and returns "name=id" pairs
	 * separated by ";".
	 */
	public String addAggTableFromTemplate(String jobID, String transformID, String templateName,
			String folderID, String libraryID)
	{
		reportUsedMemory();
		
		_lastStatus = "BAD";
		StringBuffer result = new StringBuffer("");
		
		try
		{
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, this.getClass().getName());
			
			//get the folder
			Tree _folder = _findFolder(folderID);
			
			//get the job
			BaseJob _job = _findJob(jobID);
			
			//get the library
			BaseLibrary _library = _findLibrary(libraryID);
			
			//get the transformation
			AggregationTransformationModel xform = _findAggTransform(transformID);
			
			if (_folder == null)
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidContainingFolderID.fmt", folderID);
			}
			else if (_job == null)
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidJobID.fmt", jobID);
			} 
			else if (_library == null) 
			{
				_lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.NoSASLibrary.fmt", libraryID);
			}
			else if(xform != null) 
			{
				if (templateName == null)
				{
					_lastMessage = RB.getStringResource("Dispatcher.Error.AggTemplateNotSpecified.txt");
				}	
				else 
				{
					IFolder _BaseFolder = new BaseFolder(_folder.getId(), _baseModel);
					_BaseFolder.loadFromOMR(_omr);
					
					ITable[] inputs = xform.getSourceTables();

					// Exactly one source table is supported
					if (inputs.length != 1)
					{
						_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.AggSource.fmt", transformID);
					}
					else
					{
						List createdTables = new ArrayList();
						Map missedColumns = new HashMap();
						List deletedTableNames = new ArrayList();
						List streams = new ArrayList();
						List templates = new ArrayList();
						
						if (inputs[0] instanceof StagedTable)
						{
							String adapterKey = ((StagedTable)inputs[0]).getAdapterKey();
							
							if (adapterKey == null || adapterKey.length() <= 0)
								_lastMessage = RB.getStringResource("Dispatcher.Error.BadAdapterKey.txt");
							else
							{
								// Unlike the listing method, this builds an exact entry name: the
								// SAS table name is upper-cased and ".xml" is lower-case, and
								// getJarEntry is case-sensitive.
								String templateLocation = "content/Adapter/" + adapterKey + "/Aggregation/" + 
									((StagedTable)inputs[0]).getSASTableName().toUpperCase() + "/" + templateName + ".xml";
								
								// Track templates we must pull out
								templates.add(templateLocation);
								
								String reposFQId = Workspace.getWorkspace().getDefaultRepository().getFQID();
								
								// Get the adapter jar
								MdObjectStore store = Workspace.getMdFactory().createObjectStore();
								String curJarName = ITMSDataUtil.getITRMAdapterJarName(store, reposFQId, adapterKey, true);
								if (store != null)
								{
									store.dispose();
								}				
								
								if (_jarsFromVJR.containsKey(curJarName))
								{								
									URL jarURL = (URL) _jarsFromVJR.get(curJarName);
							
									JarFile jf = new JarFile(new File(jarURL.toURI()));
									if (jf != null)
									{								
										// Load the template XML as an input stream.
										JarEntry ze = jf.getJarEntry(templateLocation);
										InputStream jis = jf.getInputStream(ze);
										
										if (jis != null)
										{
											streams.add(jis);
											
											// Create the physical tables
											templates.add(templateLocation);
											createdTables = AggregationUtil.createAggTablesForInputStreams(xform, inputs[0], streams, templates, missedColumns, deletedTableNames);
								
											if (createdTables == null || createdTables.isEmpty())
											{
												_lastMessage = RB.getStringResource("Dispatcher.Error.CreatingAggTable.txt");
											}
											else
											{			
												// Tables are saved with their folder and library
												// first, then the job and transform, and _omr.save()
												// commits all of them together. The ids are read
												// only after that commit.
												Iterator it = createdTables.iterator();
												while (it.hasNext())
												{
													BasePhysicalTable table = (BasePhysicalTable)it.next();
												
													// Set the folder and library
													table.setFolder(_BaseFolder);
													table.setLibrary(_library);
													table.saveToOMR(_omr);
												}
												
												// Update job and transformation.
												_job.saveToOMR(_omr);
												xform.saveToOMR(_omr);
												_omr.save();
												
												// Report the table ids back
												it = createdTables.iterator();
												while (it.hasNext())
												{
													BasePhysicalTable table = (BasePhysicalTable)it.next();
													
													result.append(table.getName()).append("=").append(table.getID());
													if (it.hasNext())
														result.append(";");
												}
												
												_lastStatus = "OK";
											}
										}
										else
										{
											_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.InputStream.fmt", curJarName, jarURL);
										}
									}
									else
									{
										_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.JarFile.fmt", jarURL);
									}
								}
								else
								{
									_lastMessage = Message.format(RB.getResources(),"Dispatcher.Error.VJR.fmt", curJarName);
								}
							}
						}
						else
						{
							_lastMessage = RB.getStringResource("Dispatcher.Error.BadStagedTemplate.txt");
						}
					}
				}
			}
		}
		catch (MdException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (RemoteException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (ServiceException ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		catch (Exception ex)
		{
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}
		
		if (_omr != null)
			_omr.dispose();
		
		if (_baseModel != null)
			_baseModel.dispose();
		
		_omr = null;
		_baseModel = null;
		
		reportUsedMemory();
		
		return result.toString();
	}
	
	/**
	 * This method has no body; it changes no state, including _lastStatus and _lastMessage.
	 */
	public void addFilter(String xformID, String name, String expression)
	{
	}

	public void purgeTable(String tableID, String codePath) {

		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";
		
		try {

			// get base model
			_baseModel = new BaseModel();

			// get OMR adapter
			_omr = new OMRAdapter(_baseModel, _factory,
					getClass().getName());

			// get the physical table
			IPhysicalTable table = _findTable(tableID);
			if (table == null) {
				// bad table id
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidTableID.fmt", tableID);
			} else {
				
				ITDelete tblDelete = new ITDelete(_omr, table);
				tblDelete.purge(true);
				SASCode = tblDelete.getSASCode();
				_saveSASCodeToFile(SASCode, codePath);
				
				_lastStatus = "OK";
			}
		}
		catch (PathCreationException ex)
		{
			// A failure writing the code file is reported as a save error for codePath instead of
			// the exception's own text.
			_lastMessage = Message.format(RB.getResources(),
					"Dispatcher.Error.SaveSASCode.fmt", codePath);
			ex.printStackTrace();
		}
		catch (Exception ex) {
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();
	}

	public void purgeITDM(String itdmID, String codePath) {

		reportUsedMemory();

		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";

			try {

	        _baseModel = new BaseModel();
	        _omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

	        ITDataMart itDM = _findITDataMart(itdmID);

	        if (itDM == null) {

	                      _lastMessage = Message.format(RB.getResources(), "Dispatcher.Error.InvalidITDMID.fmt", itdmID);

	                } else {
	                      ITDelete dmDelete = new ITDelete(_omr, itDM);
					dmDelete.purge(true);
					SASCode = dmDelete.getSASCode();
					_saveSASCodeToFile(SASCode, codePath);
					 
					_lastStatus = "OK";
	                }
	       }
	       catch (PathCreationException ex)
	       {
        		_lastMessage = Message.format(RB.getResources(),
        				"Dispatcher.Error.SaveSASCode.fmt", codePath);
        		ex.printStackTrace();
	       }
	       catch (Exception ex) {

	                _lastMessage = ex.getMessage();
	                ex.printStackTrace();
	       }

	          if (_omr != null) {
	                _omr.dispose();
	       }

	          if (_baseModel != null) {
	                _baseModel.dispose();
	       }

	          _omr = null;
	          _baseModel = null;

		reportUsedMemory();
	}
	
	public void eraseTable(String tableID, String codePath) {

		reportUsedMemory();
		_lastStatus = "BAD";
		_lastMessage = "";
		String SASCode = "";
		
		try {

			// get base model
			_baseModel = new BaseModel();

			// get OMR adapter
			_omr = new OMRAdapter(_baseModel, _factory,
					getClass().getName());

			// get the physical table
			IPhysicalTable table = _findTable(tableID);
			if (table == null) {
				// bad table id
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidTableID.fmt", tableID);
			} else {
				ITDelete tblDelete = new ITDelete(_omr, table);
				// The physical-erase SAS code is written to the file before the metadata is
				// erased, so the file exists even when eraseTableMetadata fails.
				tblDelete.eraseTablePhysical(true);
				SASCode = tblDelete.getSASCode();
				_saveSASCodeToFile(SASCode, codePath);
				
				boolean success = tblDelete.eraseTableMetadata();
				if (success)
				    _lastStatus = "OK";
				
				// This replaces _lastMessage with the delete's messages even on success. Status
				// stays "BAD" unless the metadata erase returns true.
				_lastMessage = tblDelete.getMessages();
			}
		}
		catch (PathCreationException ex)
		{
			_lastMessage = Message.format(RB.getResources(),
					"Dispatcher.Error.SaveSASCode.fmt", codePath);
			ex.printStackTrace();
		}
		catch (Exception ex) {
			_lastMessage = ex.getMessage();
			ex.printStackTrace();
		}

		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		_omr = null;
		_baseModel = null;

		reportUsedMemory();
	}	

}
