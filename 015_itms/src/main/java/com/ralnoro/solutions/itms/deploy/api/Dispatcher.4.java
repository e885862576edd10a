package com.ralnoro.solutions.itms.deploy.api;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationUtil;
import com.ralnoro.solutions.itms.visuals.wizards.stagedtable.CreateStagedTable;
import com.ralnoro.text.Message;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Dispatcher handles deployment requests that update metadata.
 */
public final class Dispatcher extends BatchDriver {
	private String _lastStatus = "OK";

	private String _lastMessage = "";

	private OMRAdapter _omr = null;

	private BaseModel _baseModel = null;

	/* ----------------------------------------------------- */

	/**
	 * Adds a Staged table given a Transformation ID, a Job ID, a name for the
	 * new table, a file containing the staging information, recordID
	 * columns information, formulaFolderID, parentFolderID and library.
	 * 
	 * @param jobID
	 *            the unique identifier for a job that will contain the staging
	 *            transformation being used to add the staged table
	 * @param transformID
	 *            is the identifier of the transformation to deploy
	 * @param name
	 *            is the short name of the table to be created
	 * @param filePath
	 *            indicates the path to the file describing the staging
	 *            template
	 * @param recColsOnly
	 *            "Y" if the generated disposition columns should be
	 *            restricted to the "Record ID" measure columns
	 * @param folderID
	 *            indicates the unique identifier of the SAS Folder that
	 *            contains the job
	 * @param formulaFolderID
	 *            the unique identifier for the formula folder
	 * @param libraryID
	 *            the unique identifier for the library of the staged table
	 * @return the unique identifier for the staged table
	 */
	public String addStagedTableFromXML(String jobID, String transformID,
			String name, String filePath, String recColsOnly,
			String folderID, String formulaFolderID, String libraryID) {
		reportUsedMemory();
		// Status starts as BAD and becomes OK only after a save succeeds, so any early return
		// path, validation message or caught exception leaves the caller seeing BAD.
		_lastStatus = "BAD";

		String result = "";

		try {
			// Each request builds its own model and adapter; the objects loaded below belong to
			// this model and are only valid until it is disposed at the end of the call.
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			Tree _folder = _findFolder(folderID);

			BaseJob _job = _findJob(jobID);

			BaseLibrary _library = _findLibrary(libraryID);

			AbstractStagingTransformationModel xform = _findStagingTransform(transformID);

			Tree _formulaFolder = _findFolder(formulaFolderID);

			// Lookups all run before any check, so a bad ID reports only the first failure in this
			// order: folder, job, formula folder, library.
			if (_folder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidContainingFolderID.fmt",
						folderID);
			} else if (_job == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.JobID.fmt", jobID);
			} else if (_formulaFolder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidFormulaFolderID.fmt",
						formulaFolderID);
			} else if (_library == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.NoSASLibrary.fmt", libraryID);
			} else if (xform != null) {
				if (filePath == null) {
					_lastMessage = RB
							.getStringResource("Dispatcher.Error.StagingXMLNotSpecified.txt");
				} else {
					// The formula folder is loaded through the adapter so that its URL path can be
					// handed to the staged table wizard, which takes a path rather than an ID.
					IFolder _formulaBaseFolder = new BaseFolder(_formulaFolder
							.getId(), _baseModel);
					_formulaBaseFolder.loadFromOMR(_omr);
					String formulaFolderPath = _formulaBaseFolder
							.getURLtoFolder();

					// The new table's ID is derived from the job ID, which ties the object to the
					// job that will be saved below.
					String newID = _baseModel.createIDForNewObject(jobID);
					ITTemplateTable stTable = new ITTemplateTable(newID,
							_baseModel);
					stTable.setFileName(filePath);
					stTable.setName(name);
					stTable.setAdapterKey(xform.getAdapterKey());

					// Only an exact "Y", in any case, turns on the record ID column restriction;
					// any other value turns it off.
					CreateStagedTable runCreateStagedTable = new CreateStagedTable(
							xform, _folder, (recColsOnly
									.equalsIgnoreCase("Y") ? true : false),
							formulaFolderPath, stTable, _library, _baseModel);
					runCreateStagedTable.run();
					if (!runCreateStagedTable.wasSuccessful()) {
						_lastMessage = RB
								.getStringResource("Dispatcher.Error.AddingStagedTable.txt");
					} else {
						// The wizard adds the new table to the transformation's targets, so the
						// result is found by name there; the comparison is case sensitive.
						ITable[] tables = xform.getTargetTables();
						boolean found = false;
						// The loop stops at the first target whose name matches, so with duplicate
						// names the first one wins and the job is saved once.
						for (int i = 0; i < tables.length && !found; i++) {
							ITable table = tables[i];
							if (table.getName().compareTo(name) == 0) {
								// The whole job is saved, not just the table, so the new table and
								// its link to the transformation are written together before the
								// single commit.
								xform.getJob().saveToOMR(
										_omr);
								_omr.save();

								_lastStatus = "OK";
								found = true;
								result = table.getID();
							}
						}

						// The wizard reported success but no target carries the requested name, so
						// nothing is saved and the call stays BAD.
						if (!found) {
							_lastMessage = Message.format(RB.getResources(),
									"Dispatcher.Error.NoTemplateTable.fmt", name);
						}
					}
				}
			}
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		}

		// Cleanup runs after every outcome, including caught exceptions, so each call releases the
		// adapter and model it created and the next call starts from fresh state.
		if (_omr != null) {
			_omr.dispose();
		}

		if (_baseModel != null) {
			_baseModel.dispose();
		}

		// Clearing the fields means no later call can reuse an adapter or model that has already
		// been disposed.
		_omr = null;
		_baseModel = null;

		reportUsedMemory();

		return result;
	}

	/* ----------------------------------------------------- */

	/**
	 * Adds Aggregation tables given a Transformation ID, a Job ID, a file
	 * containing the Aggregation information, a folder ID and a library ID.
	 * 
	 * @param jobID
	 *            the unique identifier for a job that will contain the
	 *            aggregation transformation being used to add the aggregation
	 *            tables
	 * @param transformID
	 *            the unique identifier for the aggregation transformation that
	 *            will be used to add the aggregation table(s)
	 * @param filePath
	 *            the path to the generated file containing the aggregation
	 *            information
	 * @param folderID
	 *            the unique identifier for the folder of the aggregate tables
	 * @param libraryID
	 *            the unique identifier for the libary to use with the aggregate
	 *            tables
	 * @return the created aggregate tables as "name=id" pairs separated by ";"
	 * 
	 */
	public String addAggTableFromXML(String jobID, String transformID,
			String filePath, String folderID, String libraryID) {
		reportUsedMemory();

		_lastStatus = "BAD";

		// The result lists every created table as "name=id" joined by ";", for example
		// "Hourly=A1;Daily=A2"; it stays empty on any failure.
		StringBuffer result = new StringBuffer("");

		try {
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			Tree _folder = _findFolder(folderID);

			BaseJob _job = _findJob(jobID);

			BaseLibrary _library = _findLibrary(libraryID);

			AggregationTransformationModel xform = _findAggTransform(transformID);

			if (_folder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidContainingFolderID.fmt",
						folderID);
			} else if (_job == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidJobID.fmt", jobID);
			} else if (_library == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.NoSASLibrary.fmt", libraryID);
			} else if (xform != null) {
				if (filePath == null) {
					_lastMessage = RB
							.getStringResource("Dispatcher.Error.AggXMLNotSpecified.txt");
				} else {
					IFolder _BaseFolder = new BaseFolder(_folder.getId(),
							_baseModel);
					_BaseFolder.loadFromOMR(_omr);

					// Aggregation needs exactly one source table; zero or several inputs are
					// rejected before any table is built.
					ITable[] inputs = xform.getSourceTables();
					if (inputs.length != 1) {
						_lastMessage = Message.format(RB.getResources(),
								"Dispatcher.Error.AggSource.fmt", transformID);

					} else {
						List createdTables = new ArrayList();
						Map missedColumns = new HashMap();
						List deletedTableNames = new ArrayList();
						List XMLFiles = new ArrayList();

						// The utility accepts a list of files, so the single path is wrapped in a
						// one element list.
						XMLFiles.add(filePath);
						createdTables = AggregationUtil.createAggTablesForFiles(
								xform, inputs[0], XMLFiles, missedColumns,
								deletedTableNames);

						// A null or empty list is treated the same way: nothing was created and
						// nothing is saved.
						if (createdTables == null || createdTables.isEmpty()) {
							_lastMessage = RB
									.getStringResource("Dispatcher.Error.CreatingAggTable.txt");
						} else {
							Iterator it = createdTables.iterator();
							while (it.hasNext()) {
								BasePhysicalTable table = (BasePhysicalTable) it
										.next();

								// Every created table is cast to the aggregate type, so the
								// utility must return only aggregate tables or the cast throws and
								// the catch records the message.
								AbstractAggregateTable aggT = (AbstractAggregateTable) table;
								// The template link is removed from the server and cleared in
								// memory so the saved table no longer refers to its template.
								aggT.deleteOption(_omr,
										"TemplateTable");
								aggT.setTemplateTable("");

								// Folder and library come from the request, overriding whatever
								// the utility assigned, before each table is written.
								table.setFolder(_BaseFolder);
								table.setLibrary(_library);

								table
										.saveToOMR(
												_omr);
							}

							// Job and transformation are saved after the tables so that all new
							// references exist when the single commit below runs.
							_job.saveToOMR(_omr);
							xform.saveToOMR(_omr);
							_omr.save();

							// Names and IDs are read only after the commit so that the returned
							// IDs are the saved ones.
							it = createdTables.iterator();
							while (it.hasNext()) {
								BasePhysicalTable table = (BasePhysicalTable) it
										.next();
								result.append(table.getName()).append("=")
										.append(table.getID());
								// The separator is added only between entries, so there is no
								// trailing ";".
								if (it.hasNext()) {
									result.append(";");
								}
							}

							_lastStatus = "OK";
						}
					}
				}
			}
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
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

		return result.toString();
	}

	/* ----------------------------------------------------- */
	/**
	 * Sets a property/value pair on the specified staging transformation.
	 * 
	 * @param jobID
	 *            the unique identifier for the job containing the staging
	 *            transformation
	 * @param parameter
	 *            the parameter of the property/value pair
	 * @param value
	 *            the value of the property/value pair
	 * @param transformID
	 *            the unique identifier for the staging transformation which
	 *            will have this property/value pair
	 */
	public void setStagingTransformProperty(String jobID, String parameter,
			String value, String transformID) {
		reportUsedMemory();

		_lastStatus = "BAD";
		try {
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			BaseJob _job = _findJob(jobID);

			AbstractStagingTransformationModel xform = _findStagingTransform(transformID);

			if (_job == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidJobID.fmt", jobID);
			} else if (xform == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidTransformationID.fmt",
						transformID);
			} else if (parameter == null) {
				_lastMessage = RB
						.getStringResource("Dispatcher.Error.NullParameter.txt");
			} else if (value == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.NullValue.fmt", parameter);
			} else {
				// validParm tracks whether any branch recognised the name; validValue holds the
				// setter's verdict on the value and stays true when no setter ran.
				boolean validParm = true;
				boolean validValue = true;

				// Names are matched case insensitively; these apply to every staging
				// transformation and are tried first, so a subtype cannot override one of them.
				if (parameter.equalsIgnoreCase("DUPMODE")) {
					validValue = _setDUPMODE(xform, value);
				} else if (parameter.equalsIgnoreCase("FUTURE")) {
					validValue = _setFUTURE(xform, value);
				} else if (parameter.equalsIgnoreCase("LRECL")) {
					validValue = _setLRECL(xform, value);
				} else if (parameter.equalsIgnoreCase("PRESUMDURATION")) {
					validValue = _setPRESUMDURATION(xform, value);
				} else if (parameter.equalsIgnoreCase("DELIMITER")) {
					validValue = _setDELIMITER(xform, value);
				} else if (parameter.equalsIgnoreCase("LET")) {
					validValue = _setLET(xform, value);
				} else if (parameter.equalsIgnoreCase("JES")) {
					validValue = _setJES(xform, value);
				} else if (parameter.equalsIgnoreCase("USEVIEW")) {
					validValue = _setUSEVIEW(xform, value);
				} else if (parameter.equalsIgnoreCase("HOST")) {
					validValue = _setHOST(xform, value);
				} else if (parameter.equalsIgnoreCase("USERID")) {
					validValue = _setUSERID(xform, value);
				} else if (parameter.equalsIgnoreCase("PASSWORD")) {
					validValue = _setPASSWORD(xform, value);
				} else if (parameter.equalsIgnoreCase("PORT")) {
					validValue = _setPORT(xform, value);
				} else if (parameter.equalsIgnoreCase("RCMD")) {
					validValue = _setRCMD(xform, value);
				} else if (parameter.equalsIgnoreCase("AGELIMIT")) {
					validValue = _setAGELIMIT(xform, value);
				} else if (parameter.equalsIgnoreCase("TAPE")) {
					validValue = _setONTAPE(xform, value);
				} else if (parameter.equalsIgnoreCase("DEBUG")) {
					validValue = _setDEBUG(xform, value);
				} else if (parameter.equalsIgnoreCase("INPUTFILE")) {
					validValue = _setFILEDIRECTORY(xform, value);
				} else if (parameter.equalsIgnoreCase("INPUTTYPE")) {
					validValue = _setINPUTTYPE(xform, value);
				} else if (parameter.equalsIgnoreCase("INPUTLIBRARYID")) {
					validValue = _setINPUTLIBRARY(xform, value);
				} else if (parameter.equalsIgnoreCase("SPINLIBID")) {
					validValue = _setSPINLIBID(xform, value);
				} else if (parameter.equalsIgnoreCase("MACHINE")) {
					validValue = _setMACHINE(xform, value);
				} else if (parameter.equalsIgnoreCase("SITENAME")) {
					validValue = _setSITENAME(xform, value);
				} else {
					validParm = false;
				}

				// Names not found above are retried against the SNMP specific set, but only when
				// the transformation is of that type.
				if (!validParm
						&& xform instanceof SNMPTransformationModel) {
					validParm = true;

					if (parameter.equalsIgnoreCase("RSHCMD")) {
						validValue = _setRSHHOSTCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("USESNMPWALK")) {
						validValue = _setUSESNMPWALK(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPWALKCMD")) {
						validValue = _setSNMPWALKCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPHOSTFILE")) {
						validValue = _setSNMPHOSTFILE(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPCOMMUNITY")) {
						validValue = _setSNMPCOMMUNITY(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("ACCESSCMDTYPE")) {
						validValue = _setACCESSCMDTYPE(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("SNMPCOLDUMPCMD")) {
						validValue = _setSNMPCOLDUMPCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("RRDCMD")) {
						validValue = _setSNMPRRDCMD(
								(SNMPTransformationModel) xform, value);
					} else if (parameter.equalsIgnoreCase("RRDNUMDAYS")) {
						validValue = _setSNMPRRDNUMDAYS(
								(SNMPTransformationModel) xform, value);
					} else {
						validParm = false;
					}
				}

				// The user written set is tried last; a name that matches no list, or only the
				// list of another type, ends as an invalid pair.
				if (!validParm
						&& xform instanceof UserWrittenStagingTransformationModel) {
					validParm = true;

					if (parameter.equalsIgnoreCase("UWCODE")) {
						validValue = _setUWCODE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TARGETS")) {
						validValue = _setUWTARGETS(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("SOURCE")) {
						validValue = _setUWSOURCE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TARGETOPTIONS")) {
						validValue = _setUWTARGETOPTIONS(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TABINFO")) {
						validValue = _setUWTABINFO(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("ATTRIB")) {
						validValue = _setUWATTRIB(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("COMPUTED")) {
						validValue = _setUWCOMPUTED(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("COLLIST")) {
						validValue = _setUWCOLLIST(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("MISSING")) {
						validValue = _setUWMISSING(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("IDVARIABLE")) {
						validValue = _setUWIDVARIABLE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("TIMESTAMPVARIABLE")) {
						validValue = _setUWTIMESTAMPVARIABLE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("ENDFILEVARIABLE")) {
						validValue = _setUWENDFILEVARIABLE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("INTVALUE")) {
						validValue = _setUWINTVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("RANGESVALUE")) {
						validValue = _setUWRANGESVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("SYSTEMSVALUE")) {
						validValue = _setUWSYSTEMSVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else if (parameter.equalsIgnoreCase("KEEPVALUE")) {
						validValue = _setUWKEEPVALUE(
								(UserWrittenStagingTransformationModel) xform,
								value);
					} else {
						validParm = false;
					}
				}

				// Nothing is saved unless both the name and the value were accepted, so a rejected
				// value leaves the stored transformation unchanged.
				if (validParm && validValue) {
					xform.saveToOMR(_omr);
					_omr.save();
					_lastStatus = "OK";
				} else {
					// The message echoes the parameter and value as given, including for a name
					// that was never recognised.
					_lastMessage = Message.format(RB.getResources(),
							"Dispatcher.Error.InvalidPair.fmt", parameter,
							value);
				}
			}
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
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

	/**
	 * Creates a SAS library. If the name is already taken on the server, a
	 * random number is appended to it until it is unique.
	 * 
	 * @param name
	 *            the name of the SAS library
	 * @param libref
	 *            the libref of the SAS library
	 * @param path
	 *            the path to the SAS Library
	 * @param serverName
	 *            the name of the server where the library is located
	 * @param folderID
	 *            the unique identifier of the folder where the library is
	 *            located.
	 * @return the unique identifier of the library
	 */
	public String createLibrary(String name, String libref, String path,
			String serverName, String folderID) {
		reportUsedMemory();

		_lastStatus = "BAD";

		String result = "";

		try {
			_baseModel = new BaseModel();
			_omr = new OMRAdapter(_baseModel, _factory, getClass().getName());

			Tree folder = _findFolder(folderID);
			ServerContext server = ITMSDataUtil.getServerContext(_omr
					.getOMRStore(), serverName);

			if (folder == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidFolderID.fmt", folderID);
			} else if (server == null) {
				_lastMessage = Message.format(RB.getResources(),
						"Dispatcher.Error.InvalidServerName.fmt", serverName);
			} else {
				// Uniqueness is checked against the chosen server only.
				boolean uniqueName = LibraryUtil.isLibraryNameUnique(name,
						null, server);
				if (!uniqueName) {
					String tempName = "";
					// A random number is appended to the original name each try, not to the
					// previous attempt, for example "Perf" becomes "Perf 4821"; the loop repeats
					// until the server reports the name unused.
					do {
						int randomNumber = WsMetadataNameUtil.getRandomInt();
						tempName = name + " " + String.valueOf(randomNumber);
						uniqueName = LibraryUtil.isLibraryNameUnique(tempName,
								null, server);
					} while (!uniqueName);

					name = tempName;
				}

				// The containing folder is loaded through the adapter so the new library can be
				// placed in it.
				IFolder _BaseFolder = new BaseFolder(folder.getId(), _baseModel);
				_BaseFolder.loadFromOMR(_omr);

				BaseLibrary library = ITMSDataUtil.createBaseLibrary(_omr,
						_baseModel, name, libref, path, null, server,
						_BaseFolder);

				// If the library cannot be built, nothing is saved and the call returns an empty
				// ID with BAD status.
				if (library != null) {
					library.saveToOMR(_omr);
					_omr.save();
					_lastStatus = "OK";
					result = library.getID();
				}
			}
		} catch (RemoteException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (MdException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (ServiceException e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) {
			_lastMessage = e.getMessage();
			e.printStackTrace();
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

		return result;
	}
}
