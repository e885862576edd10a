package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.TransformationActivity;
import com.ralnoro.metadata.TransformationStep;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.tools.Deploy;
import com.ralnoro.solutions.itms.omil.tools.Upgrade;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.Iterator;
import java.util.List;

/**
 * This root object will provide several key services to the ITRM Shell.  It acts like a base
 * class from which the Shell can dispatch crucial commands to carry out.  Most often it will
 * call down to lower level migration classes that do the heavy lifting.
 */
public class FoundationDispatcher {
   
    /**
     * Connection settings kept from initialize(); dispose() clears them. The password is held here
     * as plain text until dispose() runs.
     */
    public String metadataServer = null;
    public String metadataPort = null;
    public String metadataUser = null;
    public String metadataPassword = null;

    public BusinessObject activeObject = null;
    public ITMSFactory factory = null;
    
    /**
     * Channel for results back to the Shell. Most methods put their status, error text or payload
     * here instead of returning it, so callers read getMessage() after each call.
     */
    public String message = "";

    /**
     * Default constructor
     *
     */
    public FoundationDispatcher() {
        
    }   

    /**
     * This method will establish metadata connection information.
     *
     * @param server
     * @param port
     * @param user
     * @param password
     */
    public void initialize(String server, String port, String user,
                           String password) {
        // The four settings are stored before the factory is requested, so they keep the caller's
        // values even when getInstance fails.
        metadataServer = server;
        metadataPort = port;
        metadataUser = user;
        metadataPassword = password;

        // A failure here is not rethrown. factory stays as it was (null on first use), message
        // holds the error, and later calls that use factory will fail on it.
        try {
            message = "Trying to acquire factory";

            factory = ITMSFactory.getInstance(metadataServer, metadataPort,
                                              metadataUser, metadataPassword);

            message = "Acquired factory";
        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getLocalizedMessage();
        }
    }

    /**
     * 
     * @return the last message
     */
    public String getMessage() {
    	return message;
    }

    /**
     * This method will set the active object to the object specified by the Metadata ID
     *
     *
     * @param objectId Metadata id of the object
     * @param omiType OMI Type of the object
     */
    public int setActiveObject(String objectId, String omiType) throws MdException {
        
        // Return codes: 1 when an object was loaded and is a BusinessObject. A non-BusinessObject
        // or a null result throws, so -1 is set but never returned.
        int returnVal = 0;

        // Cleared first so that a failed load never leaves the previous object active.
        activeObject = null;

        message = "Loading " + omiType + " " + objectId;

        // Only the type is trimmed; the id is passed exactly as given.
        Object tempObject = factory.loadInstanceById(objectId, omiType.trim());

        if (tempObject != null) {
            message = "Loaded " + omiType + " " + objectId;
            returnVal = 1;
        }
        
        // A null load result also fails this test and reaches the throw. The earlier "Loaded"
        // message and returnVal of 1 are then overwritten.
        if (tempObject instanceof BusinessObject) {
        	activeObject = (BusinessObject) tempObject;
        } else {
        	message = "Failed to load " + omiType + " " + objectId;
        	
        	returnVal = -1;
        	
            throw new RuntimeException(omiType + " " + objectId + " not found.\n"); 
        }
        
        return returnVal;

    } //setActiveObject
    
	/**
	 * 
	 * @return 1 if an active object is set, otherwise 0
	 */
	public int hasActiveObject() {
		// Returns an int flag rather than a boolean: 1 when an object is active, else 0.
		int returnVal = 0;
		
		if (activeObject != null) {
			returnVal = 1;
		} //if
		
		return returnVal;
	} // hasActiveObject	
 
    
	/**
	 * 
	 * @return the name of the active object, or null
	 */
	public String getName() {
		if (activeObject != null) {
			return activeObject.getName();
		} else {
			return null;
		} //else
	} //getName
	
	
	/**
	 * 
	 * @return the software version of the active object, or null
	 */
	public String getSoftwareVersion() {
		// An MdException from the lookup is swallowed and reads as null, the same result as having
		// no active object.
		if (activeObject != null) {
			try {
				return activeObject.getSoftwareVersion();
			} catch (MdException ex) {
				return null;
			} //catch
		} else {
			return null;
		} //else
	} //getSoftwareVersion
	
	
    /**
    *
    */
	public String getITMSSoftwareComponentVersion() {
		// Null on failure, with the exception text left in message.
		String returnVal = null;
		
		try {
			returnVal = ITMSMetadataHelper.getITMSSoftwareComponentVersion();
		} catch (MdException ex) {
			message = ex.getLocalizedMessage();
		} //catch
		
		return returnVal;
	} //getITMSSoftwareComponentVersion
    

    /**
     *
     * @param registerInformat
     * @param importFormat
     * @param location
     * @param aggregationDuration
     * @param aggregationMonths
     * @param aggregationDays
     * @param aggregationHours
     * @param aggregationMinutes
     * @param aggregationSeconds
     * @param monthsOfHistory
     * @param daysOfHistory
     * @param hoursOfHistory
     * @param minutesOfHistory
     * @return
     */
	public String createITDataMart(String registerInformat,
			                       String importFormat,
			                       String location,
			                       String aggregationDuration,
	                               String aggregationMonths,
	                               String aggregationDays,
	                               String aggregationHours,
	                               String aggregationMinutes,
	                               String aggregationSeconds,
	                               String monthsOfHistory,
	                               String daysOfHistory,
	                               String hoursOfHistory,
	                               String minutesOfHistory) {
		// Every Migration-backed method follows one pattern. A fresh Migration is built per call
		// and bound to the shared factory. On any exception the stack trace is printed, message
		// takes the text, and an empty string (or a method-specific sentinel) is returned.
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			// All text arguments are trimmed; a null argument passes through as null.
			String dataMartID = migration.createITDataMart(trim(registerInformat),
					                                       trim(importFormat),
				                                           trim(location), 
				                                           trim(aggregationDuration),
				                                           trim(aggregationMonths),
				                                           trim(aggregationDays),
				                                           trim(aggregationHours),
				                                           trim(aggregationMinutes),
				                                           trim(aggregationSeconds),
				                                           trim(monthsOfHistory),
				                                           trim(daysOfHistory),
				                                           trim(hoursOfHistory),
				                                           trim(minutesOfHistory));

			return dataMartID;
		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}

		// Empty string signals failure; the reason is in message.
		return "";

	} //createITDataMart	
	
    /**
     *
     * @param registerLibrehf
     * @param importFormat
     * @param dataMartId
     * @param registerLibdesc
     * @param dataMartUri
     * @return
     */
    public String createLibrary(String registerLibrehf, String importFormat,
                                String dataMartId, String registerLibdesc,
                                String dataMartUri) {
        Migration migration = new Migration();

        try {
            migration.initialize(factory);

            // registerLibrehf is used untrimmed here and in the call below, unlike the other
            // arguments.
            message = "Preparing to find " + importFormat + " in " + registerLibrehf;

            String libraryMetadataId = migration.createLibrary(registerLibrehf,
                                                               trim(importFormat),
                                                               trim(dataMartId),
                                                               trim(registerLibdesc),
                                                               trim(dataMartUri));
            return libraryMetadataId;
        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getMessage();
        }

        return "";
    } //createLibrary
 

    /**
     * 
     * @param libref
     * @param path
     * @param os
     * @param filePath
     * @return
     * @throws InvalidParameterException
     */
	public int createPhysicalLibrary(String libref, 
			                         String path,
	                                 String os,
	                                 String filePath) throws InvalidParameterException {

		//
		// Check for null/blank parameters
		//
		if ((libref == null) || (libref.equals(""))) {
			// Empty means "" only; a value of blanks passes this check.
			throw new InvalidParameterException(RB
					.getString("Migration.Error.NullLibref.txt"));
		} //if 
		if ((path == null) || (path.equals(""))) {
			throw new InvalidParameterException(RB
					.getString("Migration.Error.NullPath.txt"));
		} //if 
		if ((os == null) || (os.equals(""))) {
			throw new InvalidParameterException(RB
					.getString("Migration.Error.NullOS.txt"));
		} //if
		if ((filePath == null) || (filePath.equals(""))) {
			throw new InvalidParameterException(RB
					.getString("Migration.Error.NullCodePath.txt"));
		} //if		

		try {
			// The OS name is mapped before the file is opened, so an unmapped OS fails without
			// creating or truncating the file.
			String sasOS = Migration.mapOS(os);

			// FileWriter truncates any existing file at filePath. Autoflush is on, so each println
			// is written through.
			PrintWriter out = new PrintWriter(new FileWriter(filePath), true);

			String physicalLib = LibraryUtil.createPhysicalLibrary(libref,
					                                               path,
					                                               sasOS);
			out.println(physicalLib);

			out.close();

			// 1 on success, 0 on any failure (message set); blank parameters throw instead.
			return 1;
			
		} catch (Exception ex) {
			ex.printStackTrace();
			message = ex.getMessage();
		}
		
		// Reached only after an exception. If it came from the library call, the file may already
		// exist and be empty.
		return 0;
	} //createPhysicalLibrary
    

 
    /**
     *
     * @param dataMartId
     * @param libref
     * @return
     */
    public String returnLibraryMetadataID(String dataMartId, String libref) {
        Migration migration = new Migration();

        try {
            migration.initialize(factory);

            return migration.returnLibraryMetadataID(trim(dataMartId), libref);
        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getMessage();
        }

        return "";
    } //returnLibraryMetadataID

    
    /**
     *
     * @param libref
     * @param libraryMetadata
     * @param tableMetadata
     * @param tableName
     * @param tableUUID
     * @return
     */
    public int returnLibraryPath(String libref, String libraryMetadata,
                                 String tableMetadata, String tableName,
                                 String tableUUID) {

        try {
        	//
        	// Resolve the library metadata ID from the first
        	// parameter that was supplied
        	//
            String libraryId = null;
            
            // The first non-blank source wins, in this order: library metadata, table metadata,
            // table name, table UUID. "Blank" means null, "" or a single space; longer runs of
            // spaces are not treated as blank.
            if ((libraryMetadata == null) || (libraryMetadata.equals("")) || (libraryMetadata.equals(" ")) ) {
                if ((tableMetadata == null) || (tableMetadata.equals("")) || (tableMetadata.equals(" ")) ) {
                    if ((tableName == null) || (tableName.equals("")) || (tableName.equals(" ")) ) {
                        if ((tableUUID == null) || (tableUUID.equals("")) || (tableUUID.equals(" ")) ) {
                        	// Thrown inside the try, so it ends as return code -1 with this text
                        	// in message.
                        	throw(new Exception("Invalid parameters\n"));
                        } else {
                        	Migration migration= new Migration();
                        	migration.initialize(factory);
                        	PhysicalTable table = migration.getTable(tableUUID);
                        	// The UUID path goes through the table's name, so it resolves the same
                        	// library as passing that name directly.
                        	tableName = table.getName();  //get tableName
                        	libraryId = returnLibraryMetadataIDforTable(tableName, libref);
                        } //if-else	
                    } else {
                    	// Helper failures come back as "" rather than an exception. The load below
                    	// then uses an empty id.
                    	libraryId = returnLibraryMetadataIDforTable(tableName, libref);
                    } //if-else                	
                } else {
                	// The table metadata value is taken as the library id itself, without any
                	// lookup.
                	libraryId = tableMetadata;
                } //if-else
            } else {
            	libraryId = returnLibraryMetadataID(libraryMetadata, libref);
            } //if-else

            // This local hides the factory field. The no-argument getInstance returns the already
            // established instance.
            ITMSFactory factory = ITMSFactory.getInstance();
            SASLibrary library = (SASLibrary)factory.loadInstanceById(libraryId, "SASLibrary");
            //Return the library path
            message = LibraryUtil.getLibraryPath(library);
                
            // On success the path is returned in message with code 0; on failure the code is -1.
            return 0;

        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getMessage();
        } //catch (Exception ex)
        
        return -1;

    } //returnLibraryPath    

    
    /**
     *
     * @param tableName
     * @param libref
     * @return
     */
    public String returnLibraryMetadataIDforTable(String tableName, String libref) {
        Migration migration = new Migration();

        try {
            migration.initialize(factory);

            // Only tableName is trimmed; libref is passed as given.
            return migration.returnLibraryMetadataIDforTable(trim(tableName),
                                                             libref);
        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getMessage();
        }

        return "";
    } //returnLibraryMetadataIDforTable

    
    /**
     *
     * @param dataMartId
     * @param displayName
     * @return
     */
    public String returnFolderMetadataID(String dataMartId, String displayName) {
        Migration migration = new Migration();

        try {
            migration.initialize(factory);

            String folderMetadataId = migration.returnFolderMetadataID(trim(dataMartId),
                                                                       trim(displayName));
            return folderMetadataId;
        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getMessage();
        }

        return "";
    } //returnFolderMetadataID

 
    /**
     *
     * @param formulaName
     * @param formulaText
     * @return
     */
    public String createFormula(String formulaName, String formulaText) {
        // Delegates with no folder id. Trimming here is repeated in the overload and has no
        // further effect.
        return createFormula(trim(formulaName), trim(formulaText), null);
    } //createFormula   

 
    /**
     *
     * @param formulaName
     * @param formulaText
     * @param formulaFolderID
     * @return
     */
	public String createFormula(String formulaName, String formulaText,
			                    String formulaFolderID) {
        Migration migration = new Migration();

        try {
            migration.initialize(factory);

            String formulaMetadataID = migration.createFormula(trim(formulaName),
                                                               trim(formulaText),
                                                               formulaFolderID);
            return formulaMetadataID;
        } catch (Exception ex) {
            ex.printStackTrace();

            message = ex.getMessage();
        }

        return "";
    } //createFormula 
    
    
    /**
     * 
     * @return
     */
	public String getFormulaTree() {
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			return migration.getFormulaTree();

		} catch (Exception ex) {
			message = ex.getMessage();
			ex.printStackTrace();
		}

		return "";
	} //getFormulaTree

  

    /**
     *
     * @param jobName
     * @param jobDescription
     * @param dataMartId
     * @return
     */
	public String createJob(String jobName,
                            String jobDescription,
                            String dataMartId) {
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			// jobName and jobDescription are passed untrimmed; only dataMartId is trimmed.
			String jobMetadataId = migration.createJob(jobName, jobDescription, trim(dataMartId));

			return jobMetadataId;
		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}

		return "";
	} //createJob    

    /**
     *
     * @param jobMetadataId despatches to Migration.addJobToJob
     * @param dataMartId
     * @return
     */
    public int addJobToJob(String jobMetadataId, String dataMartId) {
    	Migration migration = new Migration();

        try {
        	migration.initialize(factory);

        	return migration.addJobToJob(jobMetadataId, dataMartId);
        } catch (Exception ex) {
        	ex.printStackTrace();

            message = ex.getMessage(); 
        }

    	// On failure this returns 1. Whether 1 also means success depends on
    	// Migration.addJobToJob, so check message to tell the cases apart.
    	return 1;
    } //addJobToJob

    /**
     * 
     * @param folderName
     * @param dataMartId
     * @return
     */
    public String createFolder(String folderName, String dataMartId) {
    	Migration migration = new Migration();

        try {
        	migration.initialize(factory);

            String folderMetadataId = migration.createFolder(trim(folderName),
                                                             dataMartId);

            return folderMetadataId;
        } catch (Exception ex) {
        	ex.printStackTrace();

            message = ex.getMessage();        	
        }

    	return "";
    } //createFolder
    

    /**
     * This method will return a random suffix that can be used
     * for naming the staging jobs.
     *
     * @return
     */
    public String getUniqueRandomSuffixForJobName() {
    	Migration migration = new Migration();

        try {
        	migration.initialize(factory);

        	return migration.getUniqueRandomSuffixForJobName();
        } catch (Exception ex) {
            message = ex.getMessage();        	
        	
            ex.printStackTrace();
        }

    	return "";
    } //getUniqueRandomSuffixForJobName

 
    
    /**
     *
     * @param libref
     * @return
     */
	public String getLibnameStatement(String libref) {
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			String libnameStatement = migration.getLibnameStatement(libref);

			return libnameStatement;
		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}

		return "";
	} //getLibnameStatement    

  

	/**
	 * 
	 * @param transformPluginName
	 * @param templateName
	 * @param adapterName
	 * @param omrName
	 */
	public void generateMigrationStatisticsMergeCode(String transformPluginName,
			                                         String templateName,
			                                         String adapterName,
			                                         String omrName) {
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			// omrName is trimmed directly, so a null omrName throws inside the try and ends up in
			// message.
			migration.generateMigrationStatisticsMergeCode(transformPluginName,
					                             templateName,
					                             adapterName,
					                             omrName.trim());

		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}
	} // generateMigrationStatisticsMergeCode    

	/**
	 * This method will generate the migration rename clause.
	 *
	 * @param os
	 * @param filePath
	 */
	public void generateMigrationRenameClause(String os, String filePath) { 
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			migration.generateMigrationRenameClause(os, trim(filePath));

		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}
	} // generateMigrationRenameClause
	

	
	/**
	 * 
	 * @param sasVersion
	 * @param os
	 */
	public void generateMigrationFormatCode(String sasVersion,
			                                String os) {
		
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			// Delegates to the presummary column-name format generator; only os is trimmed.
			migration.generatePresummaryColNameFormatCode(sasVersion, trim(os));

		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}
	} // generateMigrationFormatCode 
	
	
	/**
	 * 
	 * @param transformPluginName
	 * @param omrName
	 * @param containsTimeseries
	 * @param filePath
	 */
	public void generateMigrationDetailMergeCode(String transformPluginName,
			                                     String omrName,
	                                             String containsTimeseries,
	                                             String filePath) { 
		
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

			migration.generateMigrationDetailMergeCode(transformPluginName, 
					                         omrName,
					                         containsTimeseries,
					                         trim(filePath));

		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}		
	} // generateMigrationDetailMergeCode	
    
	
	/**
	 * This method will generate the code that creates an empty table.
	 *
	 * @param tableName
	 * @param filePath
	 */
	public void generateCreateEmpty(String tableName, String filePath) {
		Migration migration = new Migration();

		try {
			migration.initialize(factory);

            migration.generateCreateEmpty(tableName, trim(filePath));

		} catch (Exception ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		}
	} // generateCreateEmpty 	
    
	
	/**
	 * If no errors table is created successfully, this method will return the
	 * OMI ID for that table.  
	 * 
	 * @param libraryID
	 * @param folderID
	 * @param omilTableName
	 * @param tableName
	 * @param desc
	 * @param memberType
	 * @return
	 */
	public String registerTable(String libraryID, String folderID,
			String omilTableName, String tableName, String desc,
			String memberType) {

		// Returns null on every failure path, with the reason in message. On success it returns
		// the new table's metadata id.
		String tableID = null;
		PhysicalTable omilTable = null;
		SASLibrary sasLibrary = null;
		Tree tree = null;

		// Cleared so a stale message from an earlier call is not mistaken for this call's error.
		message = null;

		try {
			sasLibrary = (SASLibrary) factory.loadInstanceById(libraryID,
					"SASLibrary");

		} catch (MdException ex) {
			// The call to loadInstanceById has failed.  Return error.
			// The message to be returned is contained in the MdException
			ex.printStackTrace();

			message = "While loading library:" + ex.getMessage();
		} // catch
		
		// Also covers the case where the load returned nothing without throwing.
		if (sasLibrary == null) {
			return tableID;
		} //if

		// A blank folder id means no folder link; a folder id that does not load aborts before
		// anything is created.
		if (folderID != null && folderID.trim().length() > 0) {
			//
			// If the user has specified a folder, we'll connect the new table
			// to that folder.
			//
			try {
				tree = (Tree) factory.loadInstanceById(folderID, "Tree");
			} catch (MdException ex) {
				// The call to loadInstanceById has failed.  Return error.
				// The message to be returned is contained in the MdException
				ex.printStackTrace();

				message = "While loading folder \"" + folderID + "\":"
						+ ex.getMessage();

				return tableID;
			} // catch
		} //if

		// The object is only built in the client store here. Nothing reaches the repository until
		// updateMetadataAll below. An early return before that leaves this object unsaved.
		omilTable = (PhysicalTable) MdObjectFactory
				.createComplexMetadataObject(
						ITMSFactory.getInstance().getStore(),
						(MdStore) null, "Table", "PhysicalTable",
						ITMSFactory.getInstance().getRepository(), 
						(String) null);

		omilTable.setName(trim(tableName));
		omilTable.setTableName(trim(omilTableName));
		omilTable.setSASTableName(trim(omilTableName));
		omilTable.setDesc(trim(desc));
		// Get the member type
		omilTable.setMemberType(trim(memberType));
		omilTable.setTablePackage(sasLibrary);
		// 0 means No for these flags, as the inline notes say.
		omilTable.setIsCompressed(0); // Compressed=No
		omilTable.setIsEncrypted(0); // Encrypted=No
		// -1 is the row count marker used for a new, empty table.
		omilTable.setNumRows(-1.); // No rows
		omilTable.setIsDBMSView(0); // Database view=No

		// The folder link is made before the write, so one updateMetadataAll stores both the table
		// and its folder membership.
		if (tree != null) {
			//
			// If the user has specified a folder to which the table is
			// to be added, we'll connect it now.
			//
			try {
				AssociationList aList = tree.getMembers();

				aList.add(omilTable);

				tree.setMembers(aList);

			} catch (MdException ex) {
				// The call to add has failed.  Return error.
				// The message to be returned is contained in the MdException
				ex.printStackTrace();

				message = "While adding to folder:" + ex.getMessage();

				return tableID;
			} // catch
		} //if

		try {
			// Logging is turned on before the write and never turned off here, so it stays on for
			// later calls on this factory.
			factory.setLoggingEnabled(true);

			omilTable.updateMetadataAll();

			tableID = omilTable.getId();

			message = "Successfully made table " + omilTable.getName() + "-"
					+ omilTable.getDesc();

		} catch (MdException ex) {
			// The call to updateMetadataAll has failed.  Return error.
			// The message to be returned is contained in the MdException
			ex.printStackTrace();

			message = "While updating metadata:" + ex.getMessage();

			return tableID;
		} // catch

		return tableID;
	} // registerTable
	
	
	/**
	 * Registers a column on the table with the given metadata ID.
	 * 
	 * @param tableOmrID
	 * @param columnName
	 * @param desc
	 * @param sasType
	 * @param sasLength
	 * @param sasFormat
	 * @param sasInformat
	 * @return
	 */
	public String registerColumn(String tableOmrID, String columnName,
			                     String desc, String sasType, double sasLength,
			                     String sasFormat, String sasInformat) {

		// Returns the new column's metadata id, or null on any failure.
		String returnVal = null;
		PhysicalTable omilTable = null;

		message = null;

		try {
			omilTable = (PhysicalTable) factory.loadInstanceById(tableOmrID,
					"PhysicalTable");
		} catch (MdException ex) {
			ex.printStackTrace();

			message = ex.getMessage();
		} // catch

		// A failed table load also lands here. In that case message keeps the load error.
		if (omilTable == null || columnName == null || sasType == null) {
			//
			// If the user did not supply the necessary parameters, return.
			//
			return returnVal;
		} //if

		// A null format or informat is stored as an empty string rather than left unset.
		if (sasFormat == null) {
			sasFormat = "";
		} //if

		if (sasInformat == null) {
			sasInformat = "";
		}

		String omrColumnName = columnName;

		Column column = (Column) MdObjectFactory
				.createComplexMetadataObject(
						ITMSFactory.getInstance().getStore(),
						(MdStore) null, "Column", "Column",
						ITMSFactory.getInstance().getRepository(),
						(String) null);

		// Name, column name and SAS column name all come from the same input, trimmed.
		column.setName(trim(omrColumnName));
		column.setColumnName(trim(omrColumnName));
		column.setSASColumnName(trim(columnName));
		column.setDesc(trim(desc));
		column.setSASColumnType(trim(sasType));
		// The fractional part of sasLength is dropped by the cast; for example, 8.9 becomes 8.
		column.setColumnLength((int) sasLength);
		column.setSASColumnLength((int) sasLength);
		column.setSASFormat(trim(sasFormat));
		column.setSASInformat(trim(sasInformat));
		column.setIsNullable(1);

		//
		// Associate the Column with the Table
		//
		column.setTable(omilTable);
		//
		// Now write the column to the repository
		//
		try {
			message = "About to update table metadata";

			omilTable.updateMetadataAll();

			message = "Trying to get column metadataID";

			returnVal = column.getId();
		} catch (MdException ex) {
			ex.printStackTrace();

			// Fallback chain for a usable message: the exception text, then the cause's text, then
			// the exception class name. getCause() can be null, and then this step throws.
			message = ex.getMessage();
			if ((message == null) || (message.length() == 0)) {
				message = ex.getCause().getMessage();
			} //if

			if ((message == null) || (message.length() == 0)) {
				message = ex.getClass().getName();
			} //if
		} //catch

		return returnVal;
	} //registerColumn    


    /**
     * This method will despatch a call to the current active object.
     *
     *
     * @param methodName
     * @return mixed result
     */
    public String dispatchGetStringMethod(String methodName) {
        
        // Null when there is no active object or the reflective call fails; failures are only
        // printed.
        String result = null;
        
        if (activeObject != null) {
            try {
            	// Looks up a public method with no parameters, including inherited ones. The
            	// result must be a String or the cast fails.
            	Method method = activeObject.getClass().getMethod(methodName);
                
                result = (String) method.invoke(activeObject, (Object[])null);
                
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        return result;

    } //dispatchGetStringMethod
    

    /**
     * This method will despatch a call to the current active object.
     *
     *
     * @param methodName
     * @param newValue
     */
    public void dispatchSetStringMethod(String methodName, String newValue) {
        
        if (activeObject != null) {
            try {
            	Object[] args = new Object[1];
            	Class[] params = new Class[1];
            	
            	params[0] = String.class;
            	args[0] = newValue;

            	// The target must be a public method taking exactly one String parameter.
            	Method method = activeObject.getClass().getMethod(methodName, params);
            	method.invoke(activeObject, args);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } //if

    } //dispatchSetStringMethod
    
    
    /**
     * 
     * @param methodName
     * @return
     */
    public double dispatchGetDoubleMethod(String methodName) {
    	// Null when there is no active object or the call fails. Unboxing at the return then
    	// throws NullPointerException, so the error reaches the caller instead of a default value.
    	Double result = null;
    	
    	if (activeObject != null) {
    		try {
    			//
    			// First, use Java reflection to get the method
    			//
            	Method method = activeObject.getClass().getMethod(methodName);
            	//
            	// Now, use Java reflection to invoke it.  The return
            	// value is a Double
            	//
            	result = (Double) method.invoke(activeObject, (Object[])null);
            	
            	                
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } //if
    	
    	return result.doubleValue();
    	
    } //dispatchGetDoubleMethod
    

    /**
     * 
     * @param methodName
     * @param newValue
     */
    public void dispatchSetDoubleMethod(String methodName, double newValue) {
    	if (activeObject != null) {
    		try {
    			//
    			// First, set up the parameter types and arguments
    			//
    			Object[] args = new Object[1];
            	Class[] params = new Class[1];
            	
            	// Looks up a method declared with a primitive double parameter. A method taking
            	// Double will not match.
            	params[0] = double.class;
            	args[0] = new Double(newValue);
            	
            	//
            	// Now, use Java reflection to get the method and invoke it.
            	//
            	Method method = activeObject.getClass().getMethod(methodName, params);
            	method.invoke(activeObject, args);
            	
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } //if
    	
    } //dispatchSetDoubleMethod    
    

    /**
     * 
     * @param jobId
     * @param libref
     * @param importFormat
     * @param lrecl
     * @param os
     * @param nTransforms
     * @param omrName
     * @return
     */ 
    public int importStagingTransforms(String jobId,
                                       String libref,
                                       String importFormat,
                                       String lrecl,
                                       String os,
                                       String nTransforms,
                                       String omrName) {
        Migration migration = new Migration();
        
        //The multi-line message string that is produced from the import
        //process - placed in this variable for access from the
        //Shell and divided into an array there
        StringBuffer messageBuff = new StringBuffer();
        
        // 99 means failure, 0 means the import reported success. The import's messages go to
        // message either way when no exception occurs.
        int returnCode = 99;

        try {
            migration.initialize(factory);

            if (migration.importStagingTransforms(libref, jobId,
                                                  importFormat, lrecl,
                                                  os, nTransforms, messageBuff, omrName)) {
                returnCode = 0;
            }
            
            message = messageBuff.toString();
        } catch (Exception ex) {
            message = ex.getMessage();
            ex.printStackTrace();
        }

        return returnCode;
    } //importStagingTransforms 


    /**
     *
     * @param appBaseURL
     * @param libref
     * @param jobId
     * @param certSource
     * @param epFlag
     * @param migrationType
     * @param os
     * @param dataMartId
     * @param insGroupsSource
     * @param elkSqlVersion the version of ELK to which the Aggregations are to be migrated
     * @return
     */
    public int importAggregationTransforms(String appBaseURL,
    		                               String libref,
                                           String jobId,
                                           String certSource,
                                           String epFlag,
                                           String migrationType,
                                           String os, 
                                           String dataMartId,
                                           String insGroupsSource,
                                           String elkSqlVersion) {
        Migration migration = new Migration();
        
        //The multi-line message string that is produced from the import
        //process - placed in this variable for access from the
        //Shell and divided into an array there
        StringBuffer messageBuff = new StringBuffer();
        
        int returnCode = 99;

        try {
            migration.initialize(factory);

            if (migration.importSummaryTransforms(libref, appBaseURL, jobId,
                                                  certSource, epFlag, migrationType, os, 
                                                  dataMartId, insGroupsSource, messageBuff, elkSqlVersion)) {
                returnCode = 0;
            }
            
            message = messageBuff.toString();

            // An empty message buffer also counts as success, even when the import call returned
            // false.
            if( message.length() == 0 ) {
                returnCode = 0;
            }

        } catch (Exception ex) {
            message = ex.getMessage();
            ex.printStackTrace();
        }

        return returnCode;
    } //importAggregationTransforms  


    /**
     * 
     * @param id
     * @return
     */
    public String getTableName(String id) {
        Migration migration = new Migration();

        try {
            migration.initialize(factory);

            String tableName = migration.getTableName(id);
            
            return tableName;
        } catch (Exception ex) {
            message = ex.getMessage();
            ex.printStackTrace();
        }

        // "99" is the failure sentinel here, not an empty string as elsewhere.
        return "99";
    } //getTableName 

    
    /**
     * 
     * @param tableId
     * @return the generated code
     */
    public String generateRmCmpCol(String tableId) {
    	// Returns an empty string whenever the table, its ITMS wrapper or its transform is
    	// missing. message then tells how far the lookup got.
    	StringBuffer sb = new StringBuffer();
    	
    	try {
            message = "Looking for table";
    		
    		Object obj = factory.loadInstanceById(tableId, "PhysicalTable");
    		
    		if (obj != null) {
    			message = "Found a table";
    			
    			if (obj instanceof ITMSPhysicalTable) {
    				message = "Found an ITMS table";
    				
    				ITMSPhysicalTable table = (ITMSPhysicalTable) obj;
    				
    				//
    				// We'll need to call getTransform now
    				//
    				ITMSTransform transform = table.getITMSTransform();
    				
    				if (transform != null) {
    					message = "Found the transform";
    					transform.generateRmCmpCol(sb);
    					
    	                message = "Generated the code";
    				} //if
    			} //if
    		} //if
    	} catch (MdException ex) {
    		message = ex.getMessage();
    		
    		// Some MdExceptions carry no message; toString gives at least the class name.
    		if (message == null) {
    			message = "MdException:" + ex.toString();
    		} //if
    		
            ex.printStackTrace();
    	} //catch
    	
    	return sb.toString();
    	
    } //generateRmCmpCol
    
    
    /**
     * 
     * @param tableId
     * @param filePath
     */
    public void generateRmCmpCol(String tableId, String filePath) {
    	
    	try {
    		// The file is opened, and so truncated, before the code is generated. It is written
    		// even when generation produced nothing.
    		PrintWriter out = new PrintWriter(new FileWriter(filePath), true);
    		
    		String strRmCmpCol = generateRmCmpCol(tableId);
    		
    		out.println(strRmCmpCol);

    		out.close();
            
    	} catch (IOException ex) {
    		message = ex.getMessage();
    		
    		if (message == null) {
    			message = ex.toString();
    		} //if
    		
            ex.printStackTrace();
    	} //catch
    	
    } //generateRmCmpCol  
    
	
    /**
     * This method upgrades the metadata in the ITMS Repository
     * from version 3.1.0.0 to 3.1.1.0, or from 3.1.1.0 to 3.1.1.3.
     * 
     * @return
     * @throws MdException
     */
    public int upgradeITMSRepository() throws MdException {
    	
    	try {
    		 message = "In the method upgradeITMSRepository...";
             
             // First, check for the version of the ITMS Repository.
             String softwareVersion = ITRMSoftware.getInstance().getSoftwareVersion();
             if (softwareVersion.startsWith("3.1.0.0.")) {
             	// Upgrade the ITMS Repository to version 3.1.1.0.
                 Upgrade.upgrade31To311();
                 message = "Upgraded from version 3.1.0.0 to 3.1.1.0.";
             } else if (softwareVersion.startsWith("3.1.1.0.")) {
             	// Migrate the ITMS Repository to version 3.1.1.3.
            	 Upgrade.migrate311To311IS03();
            	 message = "Upgraded from version 3.1.1.0 to 3.1.1.3.";
             } else if (softwareVersion.startsWith("3.1.1.3.")) {
             	// No need to upgrade/migrate the ITMS Repository.    
             	message = "Current software version returned - no need to upgrade/migrate";             	 
             } else {
             	message = "Unknown software version returned - will NOT upgrade/migrate";
             	// 99 for an unknown version and also for any exception; 0 when upgraded or already
             	// current.
             	return 99;
             } //if
             
             return 0;
        } catch (Exception ex) {
            message = ex.getMessage();
            ex.printStackTrace();
        }

        return 99;
    } //upgradeITMSRepository 
    
    
    /**
     * 
     * @param repoPath
     * @return
     * @throws MdException
     */
    public String updateITMSRepository(String repoPath) throws MdException {
    	
    	try {
    		message = "In the method updateITMSRepository - updating " + repoPath;
            
    		// "99" is returned as a string when an exception occurs.
    		return Upgrade.updateITMSRepository(repoPath);
            
         } catch (Exception ex) {
             message = ex.getMessage();
             ex.printStackTrace();
         }

         return "99";
    	
    } //updateITMSRepository 
    
	
    /**
     * This method deploys the ITMS metadata to a clean ITMS Repository.
     * 
     * @return
     * @throws MdException
     */
    public int deployToCleanITMSRepository() throws MdException {
    	
    	try {
    		 message = "In the method deployToCleanITMSRepository...";
             
    		 Deploy.deployMetadataToCleanRepository();
             
             message = "Deployed ITMS metadata to a clean ITMS Repository.";
             
             return 0;
        } catch (Exception ex) {
            message = ex.getMessage();
            ex.printStackTrace();
        }

        return 99;
    } //deployToCleanITMSRepository 	
    
    
    /**
     * This function will perform the updatedMetadataAll() function on the store
     * 
     * 
     */
    public void updatedMetadataAll() throws MdException  {
    	// Commits the store's pending changes. The per-attribute setters below depend on this to
    	// persist their edits.
    	factory.getStore().updatedMetadataAll();
    } //updatedMetadataAll
	
    
	/**
	 * 
	 * @param tableId
	 * @return
	 */
	public int deleteTable(String tableId) {
		// Return codes: 1 when found and deleted, -1 when not found, 99 on a metadata error.
		int returnCode = 0;

		try {
			//
			// At this point, we don't know if this is a staged table.  Ask
			//  the factory to find it.
			//
			Object obj = ITMSFactory.getInstance().loadInstanceById(tableId,
					"PhysicalTable");
			if (obj == null) {
				message = "Object not found";
				return -1;
			} //if

			// BusinessObject is tested before PhysicalTable so that staged tables go through their
			// own delete. Any other type is neither deleted nor reported, yet still returns 1.
			if (obj instanceof BusinessObject) {
				//
				// This is a staged table of which we know nothing other than
				//  the fact that it's a BusinessObject.  We're hoping that
				//  calling delete on a BusinessObject will do the trick.
				//
				BusinessObject bo = (BusinessObject) obj;
				bo.delete();
				
			} else if (obj instanceof PhysicalTable) {
				//
				// A simple PhysicalTable.  Let's do as we're advised and call
				//  delete on it.
				//
				PhysicalTable table = (PhysicalTable)obj;
				table.delete(); // that'll do it
				
			} //if-else
			
			returnCode = 1;

			message = "Found";

		} catch (MdException ex) {
			returnCode = 99;
			message = ex.getMessage();

			ex.printStackTrace();

		} // catch

		return returnCode;
	} //deleteTable 


	/**
	 * Returns 1 when deleted, -1 when no adapter name matches (case ignored), and 99 on a metadata
	 * error. The first match wins.
	 */
	public int deleteAdapter(String adapterName) throws MdException {
		int returnCode = 0;

		try {
			Adapter adapter = null; 
			List adapters = ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();
			int size = 0;
			
			if ((size = adapters.size()) > 0) {
				for (int index = 0; index < size; index++) {
					Adapter candidate = (Adapter)adapters.get(index);	
					if (candidate.getName().equalsIgnoreCase(adapterName)) {
						adapter = candidate;
						// Ends the loop after the first match.
						index = size;
					} //if
				} //for
			} //if
			
			if (adapter != null) {
				//
				// Found the adapter to delete.  Delete it.
				//
				adapter.delete();
				// Commits the delete; without this the removal stays pending in the store.
				factory.getStore().updatedMetadataAll();
				
				returnCode = 1;	
				
				message = "Found";
				
			} else {
				//
				// Adapter not found.
				//
				returnCode = -1;
				message = "Not Found";
			} //else 

		} catch (MdException ex) {
			returnCode = 99;
			message = ex.getMessage();

			ex.printStackTrace();

		} // catch

		return returnCode;
	}


	public int addTemplateTableToCollection(String adapterKey, 
			                                String localFilePathToBrokenDowns) throws MdException { 

		return Upgrade.addTemplateTableToCollection(adapterKey, 
				                                    localFilePathToBrokenDowns);

	} //addTemplateTableToCollection


	public String getAdapterKeys() throws MdException { 

		return Upgrade.getAdapterKeys();

	} //getAdapterKeys


	public String getTemplateTableIDs(String adapterKey) throws MdException { 

		return Upgrade.getTemplateTableIDs(adapterKey);

	} //getTemplateTableIDs


	public String getTemplateTableName(String templateTableXMLID) throws MdException { 

		return Upgrade.getTemplateTableName(templateTableXMLID);

	} //getTemplateTableName


	public String getTableCollectionID(String adapterKey) throws MdException { 

		return Upgrade.getTableCollectionID(adapterKey);

	} //getTableCollectionID


	public String getTableCollectionMemberIDs(String adapterKey) throws MdException { 

		return Upgrade.getTableCollectionMemberIDs(adapterKey);

	} //getTableCollectionMemberIDs		
		

	/**
	 * 
	 * @param str
	 * @return the trimmed string, or null
	 */
    private String trim(String str) {
    	// Null-safe trim, used so optional arguments may be passed as null.
    	String returnString;
    	
		if (str == null) {
			returnString = null;
		} else {
			returnString = str.trim();
		} //else
		
		return returnString;
    } //trim

    
    /**
     * This method will trigger upgrading a datamart
     *
     * @param dataMartID
     */
	public int upgradeDataMart(String dataMartID) {
			
		// Exceptions map to -1 with the text in message and no stack trace.
		try {
			return Upgrade.upgradeDataMart(dataMartID);
		} catch (Exception ex) {
			message = ex.getMessage();
			return -1;
		} //except
		
    } //upgradeDataMart     

    
    /**
     * This function will release (dispose) the factory
     * 
     * 
     * 
     */
    public void dispose() {
    	// Requires a prior successful initialize: with no factory this throws NullPointerException
    	// before any field is cleared.
    	factory.getConnection()._release();
    	
        factory = null;
        metadataServer = null;
        metadataPort = null;
        metadataUser = null;
        metadataPassword = null;
        activeObject = null;

        message = "Factory was disposed";
    } //dispose
    
	/**
	 * This method will retrieve the Implementation-Version returned by the
	 * ManifestReader.getImplementationVersion() method.
	 * 
	 * @return
	 */
	public String getOMILImplementationVersion() {
		return ManifestReader.getImplementationVersion();
	} //getOMILImplementationVersion
		
	
	/**
	 * This method will retrieve the Implementation-Version returned by the
	 * ManifestReader.getImplementationVersion(Class) method.
	 * 
	 * @param className - the full name of the class
	 * @return
	 */
	public String getImplementationVersion(String className) {
		
		try {
			// The class name is trimmed; a missing class returns the exception's text instead of a
			// version.
			return ManifestReader.getImplementationVersion(Class
					.forName(className.trim()));
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();

			return ex.toString();
		} //catch
		
	} //getImplementationVersion
	
	
	/**
	 * This method will retrieve the URL returned by the
	 * ManifestReader.getURL() method.
	 * 
	 * @return
	 */
	public String getOMILURL() {
		
		return ManifestReader.getURL();
		
	} //getOMILURL	
	
	
	/**
	 * This method will retrieve the URL returned by the
	 * ManifestReader.getURL(Class) method.
	 * 
	 * @param className - the full name of the class
	 * @return
	 */
	public String getURL(String className) {
		
		try {
			return ManifestReader.getURL(Class.forName(className.trim()));
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();

			return ex.toString();
		} //catch	
		
	} //getURL	
	
	
	/**
	 * This method determines if we are currently connected
	 * to the metadata server.
	 * 
	 * @return
	 */
	public int isConnected() {
		int returnVal = 0;
		
		// This checks only that a connection object exists, not that it is still usable.
		if ((factory != null) && (factory.getConnection() != null)) {
			returnVal = 1;
		} //if
		
		return returnVal;
	} //isConnected	
	
	
	/**
	 * Loads the data mart with the given metadata ID.
	 * 
	 * @param dataMartMDID
	 * @return
	 */
	private ITDataMart getDataMart(String dataMartMDID) throws InvalidParameterException {
		// Never returns null. A missing id, a load error or a wrong object type throws
		// InvalidParameterException, with the same text placed in message.
		if ((dataMartMDID != null) && (!dataMartMDID.equals(""))) {
			try {
				BusinessObject dataMart = (BusinessObject) 
				    factory.loadInstanceById(dataMartMDID, "Tree");

				// The cast is done here, inside the try, so a non-data-mart is reported as
				// NotADataMart.
				return (ITDataMart) dataMart;

			} catch (MdException ex) {
				message = RB.messageString(
      			  "FoundationDispatcher.Error.DataMartNotFound.msg.fmt",
      			  dataMartMDID);

				throw new InvalidParameterException(message);
				
			} catch (ClassCastException ex) {
				message = RB.messageString(
	      			  "FoundationDispatcher.Error.NotADataMart.msg.fmt",
	      			  dataMartMDID);

				throw new InvalidParameterException(message);
			} //catch
		} else {
			message = RB
			   .getString("FoundationDispatcher.Error.NullDataMartID.txt");
			throw new InvalidParameterException(message);
		} //else
	} //getDataMart 
	

	/**
	 * Loads the single data mart with the given name.
	 * 
	 * @param dataMartName
	 * @return
	 */
	private ITDataMart getDataMartByName(String dataMartName) throws InvalidParameterException {
		ITDataMart dataMart = null;

		try {
	        // Exactly one data mart may carry the name. None or several throw
	        // InvalidParameterException, as does a metadata error.
	        List bObjs = factory.loadInstancesByName(dataMartName, "Tree");

	        if ((bObjs != null) && (bObjs.size() != 0)) {
	        	Iterator iter = bObjs.iterator();
	        	int count = 0;
	        	
	        	// Stops after the second match, since two already make the name ambiguous.
	        	while (iter.hasNext() && (count < 2)) {
	        		Object obj = iter.next();
	        		
	        		if (obj instanceof ITDataMart) {
	        			count++;
	        			dataMart = (ITDataMart) obj;
	        		} //if        		
	        	} //while
	        	
	        	if (count > 1) {
	        		dataMart = null;
	        		message = RB.messageString(
	        			"FoundationDispatcher.Error.MultipleDataMarts.msg.fmt",
	        			dataMartName);
	        		throw new InvalidParameterException(message);	
	        	} //if        		        	
	        } else {
	        	message = RB.messageString(
	        		"FoundationDispatcher.Error.DataMartNotFound.msg.fmt",
	        		dataMartName);
	        	throw new InvalidParameterException(message);
	        } //else	        
			
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			throw new InvalidParameterException(message);
		} //catch            

		return dataMart;
	} //getDataMartByName	
	
	
	/**
	 * Deletes the data mart with the given metadata ID.
	 * 
	 * @param dataMartMDID
	 * @return
	 */
	public int deleteDataMart(String dataMartMDID) throws InvalidParameterException {
		int returnVal = 0;
		
		message = "";

		ITDataMart dataMart = getDataMart(dataMartMDID);
		
		// Returns 1 only when delete(true) reports success; otherwise 0. A bad id throws from
		// getDataMart.
		if ((dataMart != null) && (dataMart.delete(true))) {
			returnVal = 1;
		} //if

		return returnVal;
	} //deleteDataMart 
	

	/**
	 * Deletes the data mart with the given name.
	 * 
	 * @param dataMartName
	 * @return
	 */
	public int deleteDataMartByName(String dataMartName) throws InvalidParameterException {
		int returnVal = 0;
		
		message = "";
		
		// The name is trimmed, so a null name throws NullPointerException.
		ITDataMart dataMart = getDataMartByName(dataMartName.trim());
		
		if ((dataMart != null) && (dataMart.delete(true))) {
			returnVal = 1;
		} //if

		return returnVal;
	} //deleteDataMartByName  
	
	
	/**
	 * This method will return provide management services for deleting the contents
	 * of a DataMart.
	 * 
	 * @param dataMartMDID
	 * @param filePath
	 * @return
	 */
	public int deleteDataMartContents(String dataMartMDID, String filePath) {
		ITDataMart dataMart = getDataMart(dataMartMDID);
		
		if (dataMart == null) {
			// getDataMart never returns null, so this guard does not fire; bad ids throw instead.
			return 0;
		} //if
		
		return deleteDataMartContents(dataMart, filePath);
	} //deleteDataMartContents       
	

	/**
	 * Writes the code to delete the contents of the data mart with the given name.
	 * 
	 * @param dataMartName
	 * @param filePath
	 * @return
	 */
	public int deleteDataMartContentsByName(String dataMartName, String filePath) {
		ITDataMart dataMart = getDataMartByName(dataMartName.trim());
		
		if (dataMart == null) {
			return 0;
		} //if		

		return deleteDataMartContents(dataMart, filePath);
	} //deleteDataMartContentsByName	
	
	
	/**
	 * This is a common method used in the Delete Data Mart Contents class based
	 * methods.  This method generates the code used to delete the content
	 * of a Data Mart's libraries and tables.
	 * 
	 * @param dataMart
	 * @param filePath
	 * @return
	 */
	private int deleteDataMartContents(ITDataMart dataMart, String filePath) {
		// Generates code that empties the admin and spin libraries and then each table. The result
		// is written to filePath. Returns 1 on success, 0 on error with message set.
		int returnVal = 0;
		
		message = "";
		
		if (dataMart != null) {
        	StringBuffer sb = new StringBuffer();
        	
            try {
            	//
    			// Generate code for Admin libref
    			//
            	LibraryUtil.addDeleteContents(dataMart.getAdminLibrary(), sb);
                //
    			// Generate code for Spin libref 
    			//
            	LibraryUtil.addDeleteContents(dataMart.getSpinLibrary(), sb);
                //
    			// Get all the tables and generate the delete code
    			// for each table.
            	//
    			for (Object obj : dataMart.getAllTables()) {
    				// PhysicalTable is checked first; an object matching both types takes this
    				// branch.
    				if (obj instanceof PhysicalTable) {
        				PhysicalTable table = (PhysicalTable) obj;
        				String tableName = table.getSASTableName();
        				//
        				// Add the code to delete the table contents to buffer
        				//
        				LibraryUtil.addDeleteContents(SASCodeHelper
        						.getSASLibrary(table), tableName, sb);
    				} else if (obj instanceof ITMSPhysicalTable) {
       					ITMSPhysicalTable table = (ITMSPhysicalTable) obj;				
       					String tableName = table.getSASTableName();
                        //
    					// Add the code to delete the table contents to buffer
    					//
        				LibraryUtil.addDeleteContents(SASCodeHelper
        						.getSASLibrary(table), tableName, sb);
    				} //else if
    			} //for
                            	
            	//
    			// Now write out the file
    			//
    	        PrintWriter out = new PrintWriter(new FileWriter(filePath), true);
    	        
    	        out.println(sb.toString());
    	
    	        out.close();
    	        
    	        returnVal = 1;
    	                	
            } catch (MdException ex) {
                ex.printStackTrace();

                message = ex.getMessage();            	
            } catch (IOException ex) {
                ex.printStackTrace();

                message = ex.getMessage();            	
            } //catch            	
        } //if
		
		return returnVal;
	} //deleteDataMartContents
	
	
	/**
	 * Deletes the formula with the given metadata ID.
	 * 
	 * @param formulaMDID
	 * @return
	 */
	public int deleteFormula(String formulaMDID) throws InvalidParameterException {
		// Returns 0 when deleted or when the object is not a Formula, 1 when not found, and 99 on
		// a metadata error.
		int returnVal = 0;
		
		message = "";
		
		try {
			Object obj = 
				ITMSFactory.getInstance().loadInstanceById(formulaMDID, "TextStore");

			if (obj == null) {
				message = "Formula not found";
				returnVal = 1;
			} //if

			if (obj instanceof Formula) {
				Formula formula = (Formula) obj;

				formula.delete();
			} //if

		} catch (MdException ex) {
			returnVal = 99;
			message = ex.getMessage();

			ex.printStackTrace();
		} // catch
		
		return returnVal;
	} //deleteFormula	
	

	/**
	 * This function will delete front-end folders by metadata id.
	 * 
	 * @param folderMDID
	 * @return
	 */
	public int deleteFolder(String folderMDID) throws InvalidParameterException {
		// Returns 0 when deleted, 1 when not found, and 99 on a metadata error. The deletion is
		// not committed with updatedMetadataAll here.
		int returnVal = 0;
		
		message = "";
		
		try {
			Object obj = ITMSFactory.getInstance().loadInstanceById(
					        folderMDID, "Tree");

			if (obj == null) {
				message = "Folder not found";
				returnVal = 1;
			} //if

			if (obj instanceof Tree) {
				Tree folder = (Tree) obj;

				folder.delete();
			} //if

		} catch (MdException ex) {
			returnVal = 99;
			message = ex.getMessage();

			ex.printStackTrace();
		} // catch
		
		return returnVal;
	} //deleteFolder	

	
	/**
	 * This function will return a list of 'subfolders' or 'subTrees'
	 * in the message, as id=name pairs separated by ';'.
	 * 
	 * @return 0 on success, 1 if the folder is not found, 99 on error
	 * @throws InvalidParameterException
	 */
	public int getSubFolders(String parentFolderMDID) throws InvalidParameterException {
		int returnVal = 0;
		
		message = "";

		try {
			// Loaded through ITMSUtil rather than the factory field, so no initialize() is needed
			// for this lookup.
			Root folder = ITMSUtil.loadInstanceById(parentFolderMDID, "Tree");

			if (folder == null) {
				message = "Folder not found";
				returnVal = 1;
			} //if

			if (folder instanceof Tree) {
				List folders = ((Tree) folder).getSubTrees();
				
				if ((folders == null) || (folders.isEmpty())) {
					// No subfolders gives code 0 and an empty message.
					return 0;
				} //if
				
				StringBuffer sb = new StringBuffer();
				Iterator iter = folders.iterator();
				String subFolderString = null;
				
				while (iter.hasNext()) {	
					Object obj = iter.next();
					
					if (obj instanceof Tree) {
						// Separator only between entries, so there is no trailing ';'.
						if (sb.length() != 0) {
							sb.append(";");	
						} //if
						
						Tree subFolder = (Tree)obj;

					    // Pairs are id=name, both trimmed. For example, two subfolders give
					    // "A1=Jobs;A2=Tables".
					    sb.append(subFolder.getId().trim())
		                  .append("=")
		                  .append(subFolder.getName().trim());					    
					} //if									
				} //while
				
				//
				// Make the list available through the message
				//
				message = sb.toString();	
			} //if

		} catch (MdException ex) {
			returnVal = 99;
			message = ex.getMessage();

			ex.printStackTrace();
		} // catch
		
		return returnVal;	
	} //getSubFolders	
	

	/**
	 * Registers a BASE library in the given data mart.
	 * 
	 * @param dataMartID
	 * @param libName
	 * @param libPath
	 * @return
	 */
	public int registerLibrary(String dataMartID, String libName, String libPath) {
		// Returns 0 with the new library's id in message, or 1 with the error text. A bad data
		// mart id throws from getDataMart.
		int returnVal = 0;

		ITDataMart dataMart = getDataMart(dataMartID);

		try {
			SASLibrary sasLibrary = 
				dataMart.addSASLibrary(libName, libPath, "BASE", null);
			// The library is saved first, then the data mart that now references it, then the
			// store is committed.
			sasLibrary.updateMetadataAll();
			dataMart.save();
			dataMart.updatedMetadataAll();
			
			message = sasLibrary.getId();

		} catch (MdException ex) {
			//
			// TODO Allow user to resubmit request with a different name
			//  or try returning a simple "FAILED"
			//
			ex.printStackTrace();
			
			message = ex.getMessage();
			returnVal = 1;
		} // catch
		
		return returnVal;
	} //registerLibrary	
	
	
	/**
	 * This utility method will create the transform and add it to the job.
	 * 
	 * @param jobID
	 * @param transformName
	 * @return
	 */
	public int instanceStagingTransform(String jobID, String transformName) {
		// Returns 0 with the new transform's id in message, or -1 on failure.
		Job job = null;

		try {
			job = (Job) ITMSFactory.getInstance().loadInstanceById(jobID, "Job");

		} catch (MdException ex) {
			// The load error and a null load use different message keys but the same -1.
			message = RB.messageString("Migration.Error.JobNotFound.txt", jobID);
			return -1;
		} // catch

		if (job == null) {
			message = RB.messageString(
					"StagedTableTransformImporter.JobNotFound.msg.txt", jobID);
			return -1;
		} //if
		
		String className = TransformationHelper.getOmilClassName(transformName);

		try {
			StagingTransform transform = (StagingTransform) ITMSFactory
					.getInstance().newInstance(className);

			// No message is set here, so message keeps whatever it held before this call.
			if (transform == null) { 
				return -1;
			} //if

			String transformRole = TransformationHelper
					.getTransformRole(transformName);

			transform.setName(transformName);
			transform.setTransformRole(transformRole);
			// Mark the transform as a prototype before it is attached to the job.
			transform.setPrototype();

            transform.setStepTransformRole(transformRole);
            
            if( transform.supportsRawdataAttribute() ) {
                transform.setRawData(RB.getString(
                        "StagedTableTransformImporter.DefaultRawData.txt"));                	
            }
            
			//
			// Now, we'll want to get the step associated with this
			//  transform
			//
			TransformationStep step = transform.getStep();
			// Adds a "Class" property to the step naming the plugin class. Its type is created
			// separately and linked below.
			Property property = (Property) MdObjectFactory
					.createComplexMetadataObject(ITMSFactory.getInstance()
							.getStore(), (MdStore) null, "Property_Object",
							"Property", ITMSFactory.getInstance()
									.getRepository(), (String) null);
			property.setName("Class");
			property.setPropertyName("Class");
			//
			// Dynamically determine what the class name is going to be
			//
			property.setDefaultValue(TransformationHelper.getPluginClassName(transformName));
			
			PropertyType propertyType = (PropertyType) MdObjectFactory
					.createComplexMetadataObject(ITMSFactory.getInstance()
							.getStore(), (MdStore) null, "String",
							"PropertyType", ITMSFactory.getInstance()
									.getRepository(), (String) null);

			// 12 is the JDBC type code for VARCHAR, stored as the string type.
			propertyType.setSQLType(12); // 12 = String, 4 = Int
			property.setOwningType(propertyType);

			AssociationList assocList = step.getProperties();

			assocList.add(property);

			step.setProperties(assocList);

			JobHelper.addTransform(job, transform);

			// A single commit stores the transform, its step property and the job link together.
			updatedMetadataAll();

			message = transform.getId();

			return 0;

		} catch (MdException ex) {
			ex.printStackTrace();

			message = ex.getMessage();
			return -1;
		} //catch

	} //instanceStagingTransform  
	

	/**
	 * 
	 * @param transformID
	 * @param boChoice
	 * @return
	 * 
	 */
	public int setRawDataStagingAttribute(String transformID,
			                              String boChoice) {
		// The setters below share one pattern: load by id, cast to the expected transform class,
		// set one value, then commit the store. Return 0 on success; -1 on a metadata error with
		// message set. A null load throws NullPointerException, and a wrong type throws
		// ClassCastException, out of the method.
		try {
			StagingTransform transform = (StagingTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "StagingTransform");
			
			transform.setRawData(boChoice);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setRawDataStagingAttribute  
	

	/**
	 * 
	 * @param transformID
	 * @param boChoice
	 * @return
	 * 
	 */
	public int setFutureStagingAttribute(String transformID,
			                              String boChoice) {
		try {
			StagingTransform transform = (StagingTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "StagingTransform");

			transform.setFuture(boChoice);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setFutureStagingAttribute  
	

	/**
	 * 
	 * @param transformID
	 * @param dupChoice
	 * @return
	 * 
	 */
	public int setDupModeStagingAttribute(String transformID,
			                              String dupChoice) {
		try {
			StagingTransform transform = (StagingTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "StagingTransform");
			
			transform.setDupMode(dupChoice);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setDupModeStagingAttribute	
	

	/**
	 * 
	 * @param transformID
	 * @param letChoice
	 * @return
	 * 
	 */
	public int setLetPatrolStagingAttribute(String transformID,
			                                String letChoice) {
		try {
			PatrolTransform transform = (PatrolTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "PatrolTransform");
			
			transform.setLet(letChoice);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setLetPatrolStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param delim
	 * @return
	 * 
	 */
	public int setDelimiterNTSMFStagingAttribute(String transformID,
			                                     String delim) {
		try {
			NTSMFTransform transform = (NTSMFTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "NTSMFTransform");
			
			transform.setDelimiter(delim);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setDelimiterNTSMFStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param libName
	 * @return
	 * 
	 */
	public int setRawDataLibraryHPOVREPStagingAttribute(String transformID,
			                                            String libName) {
		try {
			HPOVReporterTransform transform = (HPOVReporterTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "HPOVReporterTransform");

			SASLibrary dataLib = null;
			// When several libraries share the name, the first one returned is used. No match
			// gives -1 with message unchanged.
			List dataLibs = ITMSUtil.loadInstancesByName(libName, "SASLibrary");

	        Iterator iter = dataLibs.iterator();

	        if (iter.hasNext()) {
	        	dataLib = (SASLibrary) iter.next();
	        	//
	        	// Set the library as the input library for this transform
	        	//
				transform.setInputLibrary(dataLib);
				
	            updatedMetadataAll();
	            
			} else {
				return -1;				
			} //else	

		} catch (MdException ex) {
			ex.printStackTrace();

			message = ex.getMessage();
			return -1;
		} // catch

		return 0;
	} //setRawDataLibraryHPOVREPStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param presumDur
	 * @return
	 * 
	 */
	public int setPreSumDurHPOVREPStagingAttribute(String transformID,
			                                       int presumDur) {
		try {
			HPOVReporterTransform transform = (HPOVReporterTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "HPOVReporterTransform");
			
			transform.setPresummarizationDuration(presumDur);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setPreSumDurHPOVREPStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param presumDur
	 * @return
	 * 
	 */
	public int setPreSumDurSAPR3StagingAttribute(String transformID,
			                                     int presumDur) {
		try {
			SAPR3Transform transform = (SAPR3Transform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "SAPR3Transform");
			
			transform.setPresummarizationDuration(presumDur);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setPreSumDurSAPR3StagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param spinLibPath
	 * @return
	 * 
	 */
	public int setSpinLibPathMXGTMON2CICStagingAttribute(String transformID,
			                                             String spinLibPath) {
		try {
			MXGTMON2CICTransform transform = (MXGTMON2CICTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "MXGTMON2CICTransform");
			
			transform.setSpinLibraryPath(spinLibPath);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setSpinLibPathMXGTMON2CICStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param lrecl
	 * @return
	 * 
	 */
	public int setLRECLMXGnonSMFStagingAttribute(String transformID,
			                                     int lrecl) {
		try {
			MXGNonSMFTransform transform = (MXGNonSMFTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "MXGNonSMFTransform");
			
			transform.setFileLogicalRecordLength(lrecl);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setLRECLMXGnonSMFStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param presumDur
	 * @return
	 * 
	 */
	public int setPreSumDurMXGSMFStagingAttribute(String transformID,
			                                      int presumDur) {
		try {
			MXGSMFTransform transform = (MXGSMFTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "MXGSMFTransform");
			
			transform.setPresummarizationDuration(presumDur);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setPreSumDurMXGSMFStagingAttribute	
	
	
	/**
	 * 
	 * @param transformID
	 * @param spinLibPath
	 * @return
	 * 
	 */
	public int setSpinLibPathMXGSMFStagingAttribute(String transformID,
			                                        String spinLibPath) {
		try {
			MXGSMFTransform transform = (MXGSMFTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "MXGSMFTransform");
			
			transform.setSpinLibraryPath(spinLibPath);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setSpinLibPathMXGSMFStagingAttribute			
	

	/**
	 * 
	 * @param transformID
	 * @param jesType
	 * @return
	 * 
	 */
	public int setJESMXGSMFStagingAttribute(String transformID,
			                                String jesType) {
		try {
			MXGSMFTransform transform = (MXGSMFTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "MXGSMFTransform");
			
			transform.setJESType(jesType);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setJESMXGSMFStagingAttribute			
	

	/**
	 * 
	 * @param transformID
	 * @param useView
	 * @return
	 * 
	 */
	public int setUseViewMXGSMFStagingAttribute(String transformID,
			                                    String useView) {
		try {
			MXGSMFTransform transform = (MXGSMFTransform)
				ITMSFactory.getInstance().loadInstanceById(transformID, "MXGSMFTransform");
			
			transform.setUseView(useView);
			
            updatedMetadataAll();
		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			return -1;
		} //catch
		
		return 0;
	} //setUseViewMXGSMFStagingAttribute	
	

	/**
	 * This function will instance a table stager based on a template table.
	 * On success the message holds libref.tablename=ID of the staged table.
	 * 
	 * @param adapterKey
	 * @param templateName
	 * @param os
	 * @param dataMartID
	 * @param jobID
	 * @param transformID
	 * @param folderID
	 * @param filePath
	 * @return
	 */
	public int instanceStagedTableFromTemplate(String adapterKey,
			                                   String templateName,
			                                   String os,
			                                   String dataMartID,
			                                   String jobID,
			                                   String transformID,
			                                   String folderID,
			                                   String filePath) {
		// On success message holds libref.table=id, for example "STAGE.CPU=A5X.B1"; code -1 on
		// failure.
		int returnCode = 0;
		
		try {
			// Access the TemplateTableXML , a wrapper for the TemplateTable 
			// BusinessObject.
			TemplateTableXML templateXML = 
				ITMSUtil.getTemplateTableXMLByNameAndAdapterKey(adapterKey,
					                                            templateName);

			if (templateXML != null) {
				// Access the templated BusinessObject.
				TemplateTable template = templateXML.getTemplateTable();
				
				if (template != null) {
					// Instance the table
					StagedTable table = template.newStagedTable(); 
					
					// Get the data mart
					ITDataMart dataMart = getDataMart(dataMartID);
					
					// Get the Job
					Job job = (Job) ITMSFactory.getInstance().loadInstanceById(
							                jobID, "Job");
					//
					// Get the Transform
					//
					StagingTransform transform = (StagingTransform)
						ITMSFactory.getInstance().loadInstanceById(
								transformID, "StagedTransform");
					//
					// Get the Folder
					//
					Tree folder = 
						(Tree) ITMSFactory.getInstance().loadInstanceById(
								folderID, "Tree");
					//
					// Now associate the table with the Transform
					//
					transform.addTargetTable(table);
					//
					// Associate the table with the Activity
					//
					TransformationActivity activity = 
						(TransformationActivity) job.getJobActivities().get(0);
					// The table is linked to the job's first activity only; a job with no
					// activities throws here.
					AssociationList targets = activity.getTransformationTargets();
					targets.add(table.getTable());
					activity.setTransformationTargets(targets);
					//
					// Now instance the library
					//
					SASLibrary library = LibraryUtil.createSASLibrary(
							dataMart,
                            table,
                            Migration.mapOS(os),
                            ITMSFactory.getInstance());
					//
					// Write the physical library code to the file
					//
					try {
						// The file is written before the folder link and the commit. An IO failure
						// returns -1 with edits still pending and message unchanged.
						PrintWriter out = new PrintWriter(new FileWriter(filePath), true);

						String physicalLib = LibraryUtil.createPhysicalLibrary(library,
								                                               Migration.mapOS(os));
						out.println(physicalLib);

						out.close();
						
					} catch (IOException ex) {
						ex.printStackTrace();
						
						return -1;
					} //catch
					//
					// Associate the table with the Folder
					//
					AssociationList folderMembers = folder.getMembers();
					folderMembers.add(table.getTable());
					folder.setMembers(folderMembers);
					
					// One commit stores the transform, activity, library and folder links
					// together.
					updatedMetadataAll();
					
					message = library.getLibref().trim() + "." +
					  table.getTableName() + "=" + table.getId();		
				} else {
					message = "Template table could not be loaded";
					returnCode = -1;
				} //else
			} else {
				message = "Template table XML not found";
				returnCode = -1;
			} //else 

		} catch (MdException ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			returnCode = -1;
		} //catch
		
		return returnCode;
	} //instanceStagedTableFromTemplate
	

	/**
	 * This function will return a list of table names for the indicated adapter
	 * 
	 * @param adapterKey
	 * @return
	 */
	public int getTemplateTablesForAdapter(String adapterKey) {
		// On success message holds the adapter's template SAS table names, space separated; -1
		// when there is no adapter, no table, or an error.
		try {
			// Access the adapter
			ITRMSoftwareTree tree = ITRMSoftwareTree.getITRMSoftwareTree();
			List adapters = tree.getAdapters();
			boolean found = false;
			int index = 0;
			Adapter adapter = null;
			
			// Non-short-circuit &, but both sides are plain checks, so the result is the same.
			while (!found & index < adapters.size()) {
				adapter = (Adapter)adapters.get(index);
				if (adapter.getAdapterKey().equalsIgnoreCase(adapterKey)) {
					found = true;
				} else {
					index++;
				} //if-else
				
			} //while
			
	        if (found == false) {
	        	return -1;
	        } //if
	        
			TemplateTableXML xml = null;
			List templateTableXMLs = adapter.getTemplateTables();	        
	        Iterator iter = templateTableXMLs.iterator();
	        String str = null;
	        TemplateTable table = null;

	        while (iter.hasNext()) {
	        	Object obj = iter.next();
	        	
	        	xml = null;
	        	
	        	if (obj instanceof TemplateTableXML) {
	        		xml = (TemplateTableXML)obj;
	        		
	        		table = null;
	        		
	        		String sasTableName = xml.getTemplateTable().getSASTableName();
	        		
	        		if (sasTableName != null) {
	        			if (str == null) {
	        				str = sasTableName;
	        			} else {
	        				str += " " + sasTableName;
	        			} //if-else
	        		} //if
	        		
	        		// Each template is disposed once its name has been read.
	        		xml.disposeTemplate();
	        	} //if
				
			} //while

	        
			if (str == null) {
				message = "No template tables found for adapter: " + adapterKey;
				
				return -1;
			} //if
			
			message = str;
			
			return 0;
		} catch (Exception ex) {
			ex.printStackTrace();
			
			message = ex.getMessage();
			
			return -1;
		} //try-catch
		
	} //getTemplateTablesForAdapter
	
	
} //end FoundationDispatcher
