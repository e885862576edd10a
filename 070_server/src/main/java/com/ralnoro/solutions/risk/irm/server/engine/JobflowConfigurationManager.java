/*
 * Reads, copies and rewrites SAS configuration datasets for job flow instances, and builds each
 * instance's system_option dataset. Every dataset access first assigns a short SAS libname to the
 * dataset's folder through the PlatformConnection. It then runs SQL over that connection's JDBC
 * link or submits a data step, and clears the libname in a finally block. saveJobflowConfiguration
 * turns instance fields into name/value rows and, under the SYSTEM_OPTION engine lock, either
 * reuses a dataset path recorded in the SYSTEM_OPTION_MAP table or writes a new dataset and
 * records its path. initialize should run first to set the year format and register that lock, and
 * the map methods do nothing until setDataAccessService supplies a session factory.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.api.core.AttributeString;
import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.io.ResourceBundle;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.DataArea;
import com.ralnoro.solutions.risk.irm.server.model.DataParameter;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.GenericConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.GenericDataParameter;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.persistence.DataAccessService;
import com.ralnoro.solutions.risk.irm.server.platform.PlatformConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;
import org.hibernate.type.StringType;

/**
 * This class manages the job flow configuration inputs: 
 * <ul>
 *   <li>Saves the instance configuration</li>
 *   <li>Deletes from system option map</li>
 *   <li>Clears the system option map</li>
 * </ul>
 * 
 * @see ComputationServerEngine
 */
public class JobflowConfigurationManager {
    /**
     * Static, so all manager instances and the anonymous Work classes below log through one
     * logger; inside this class the field name Logger is what the simple name resolves to, not the
     * Log4j type.
     */
    private static final Logger Logger = LogManager.getLogger(JobflowConfigurationManager.class);
    
    /**
     * System property read by initialize: when it is unset, years keep four digits; when it is
     * set, only the value true (ignoring case) keeps four digits and any other text selects two.
     */
    public static final String PROPERTY_SYSTEM_OPTION_YEAR_FOUR_DIGITS = "com.ralnoro.solutions.risk.irm.systemoptionyearfourdigits";
    
    /**
     * Used in three roles: as the engine lock name, as the member name in the generated SQL and
     * data steps, and as the base name of the returned NodeData objects.
     */
    public static final String SYSTEM_OPTION = "system_option";
    
    // Names of the system option SAS dataset attributes
    private static String CONFIG_BASE_DTTM = "BASE_DTTM";
    /**
     * Row names written into CONFIG_NAME; with BASE_DTTM these are the only four rows that
     * saveJobflowConfiguration produces.
     */
    private static String CONFIG_ENTITY_ID = "ENTITY_ID";
    private static String CONFIG_SET_ID = "CONFIG_SET_ID";
    private static String CONFIG_GROUP_FLG = "GROUP_FLG";
    
    // Formats of datetime and date stored as string
    private static final String FORMAT_BASE_DATE = "MMddyyyy";
    /**
     * Output patterns for a date-only base date: the four-digit pattern is used when
     * _systemOptionYearFourDigits is true, the two-digit one otherwise, and all patterns are
     * applied with Locale.US so month abbreviations are English.
     */
    private static final String FORMAT_BASE_DATE2 = "ddMMMyy";
    private static final String FORMAT_BASE_DATE4 = "ddMMMyyyy";
    /**
     * Input pattern for any base date whose length is not exactly 8 characters.
     */
    private static final String FORMAT_BASE_DATETIME = "MMddyyyyHHmmss";
    /**
     * Output patterns for a base datetime, chosen by the same year flag as the date patterns.
     */
    private static final String FORMAT_BASE_DATETIME2 = "ddMMMyy:HH:mm:ss";
    private static final String FORMAT_BASE_DATETIME4 = "ddMMMyyyy:HH:mm:ss";

    
    //--------------------------------------------------------------------------
    // Attributes
    //--------------------------------------------------------------------------
    private JobFlowService _jobFlowService;
    /**
     * Null until setDataAccessService is called; every SYSTEM_OPTION_MAP method checks it first
     * and then logs and returns a neutral value instead of failing.
     */
    private DataAccessService _dataAccessService;
    /**
     * True until initialize reads the system property. It selects the output year pattern and is
     * also a key of the system option map, so a dataset written under one setting is never looked
     * up under the other.
     */
    private boolean _systemOptionYearFourDigits = true;

    
    //--------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------

    /**
     * Default constructor
     */
    public JobflowConfigurationManager() {
        // With this constructor _jobFlowService stays null, so the key-based
        // loadInstanceConfigInput, the only method that uses it, cannot be called.
        _dataAccessService = null;
    }


    /**
     * Constructor
     * 
     * @param jobFlowService job flow service
     */
    public JobflowConfigurationManager(JobFlowService jobFlowService) {
        // The service is needed only by loadInstanceConfigInput(long, long, int, Locale); the
        // other methods reach the engine through ComputationServerEngine.getInstance().
        _jobFlowService = jobFlowService;
        _dataAccessService = null;
    }


    /**
     * Sets the data access service for direct database access
     * 
     * @param value data access service
     */
    public void setDataAccessService(DataAccessService value) {
    	// Enables the SYSTEM_OPTION_MAP lookups and inserts; without it saveJobflowConfiguration
    	// still writes datasets but never finds or records a reusable path.
    	_dataAccessService = value;
    }

    
    //--------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------
    
    /**
     * Gets a GenericConfigDataDefinition object from an instance configuration input.
     * The returned object can then be used to send the list of customizable parameters
     * to a client application (trhough the Job Flow web service). The client application
     * can then update any of these parameters.
     * 
     * @param instanceKey instance key
     * @param dataKey data key
     * @param version data version
     * @param locale locale (if null, the description stored in the SAS dataset is used, 
     * else the resource bundle in the folder of the SAS dataset that matches the locale)
     * 
     * @return Returns a GenericConfigDataDefinition object.
     */
    public GenericConfigDataDefinition loadInstanceConfigInput(long instanceKey, long dataKey, int version, Locale locale) {
    	// Resolves the instance's node data, checks that it is a SAS dataset under a landing area,
    	// reads every row through a temporary libname and returns the rows as parameters,
    	// localized when a locale is given. Returns null if the libname cannot be submitted. After
    	// an SQL failure it returns whatever config holds: null if the query failed before the
    	// object was created, or the rows read so far.
    	Logger.info("S1590046 - JobflowConfigurationManager::loadInstanceConfigInput() -- instanceKey = " + instanceKey + " dataKey = " + dataKey);

    	JobFlowInstance instance = _jobFlowService.getJobFlowInstance(instanceKey);
    	
        // Make sure we have a valid instance
        _jobFlowService.validate(instance, JobFlowInstance.class);
    	
        NodeData data = null;
        String message = "Cannot find node data " + dataKey + " in instance " + instanceKey;
        
        // Retrieve the node data object
        if(version == 0) {
            data = _jobFlowService.getNodeData(instanceKey, dataKey);
        }
        else {
            message += " (version = " + version + ")";
            data = _jobFlowService.getNodeData(instanceKey, dataKey, version);
        }
        
        // The instance is printed before failing, so a wrong data key leaves a record of what the
        // instance does contain.
        if(data == null) {
            JobFlowService.PrintInstance(instance, "S1590046");
            throw new IllegalArgumentException(message);
        }
        
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        
        // Get the folder of the SAS dataset
        String path = data.getPath();
        if(path == null) throw new IllegalStateException("Input '" + data.getName() + "' path is null !");
        
        // Validate the extension
    	int j = path.toLowerCase().indexOf("sas7bdat");
    	if(j == -1) throw new IllegalStateException("Input '" + data.getName() + "' is not a SAS dataset !");
    	
    	// validate the location of the data set
    	j = path.indexOf("landing_area");
    	if(j == -1) throw new IllegalStateException("Input '" + data.getName() + "' path is not in the landing area !");

    	// Get the folder of the SAS dataset
    	path = FilenameUtils.getFullPathNoEndSeparator(path);
    	path = fileService.normalizePath(path);
    	
    	// Create a temporary libname
        String libname = org.apache.commons.lang.RandomStringUtils.randomAlphabetic(8).toUpperCase();

        // Submit a libname assignment
        PlatformConnection platformConnection = null;
        try {
            Logger.debug("1*IRMRQS-73:Submitting: libname " + libname + " '" + path + "';");
			platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();
		    // If getting the connection or submitting the LIBNAME fails, the method returns null
		    // at once; nothing has been opened yet, so no cleanup is needed.
		    platformConnection.submit("libname " + libname + " '" + path + "';");
		} 
        catch (Exception e) {
			Logger.error("1*IRMRQS-73:Exception: ", e);
			return null;
		}

        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        GenericConfigDataDefinition config = null;
        // Counts added parameters for the final log line only; it is not returned.
        int i = 0;
        try {
            // Open a database connection
            conn = platformConnection.getSqlConnection();
            // The query addresses the dataset as libname.basename, which relies on the LIBNAME
            // submitted above on the same platform connection.
            stmt = platformConnection.createStatement(conn);

            // Select all the records of the SAS dataset
            String sql = "SELECT * from " + libname + "." + data.getBaseName();
            Logger.debug("1*IRMRQS-73:SQL: " + sql);
            
            rs = stmt.executeQuery(sql);            
            
            config = new GenericConfigDataDefinition();
            
            // Fill the basic fields of the configurable input
            String name = data.getName();
        	config.setName(name);
        	// Id, key, path and version come from the node data, not from the dataset rows.
        	config.setId(data.getDataObjId());
        	config.setKey(data.getDataObjKey());
        	config.setPath(data.getPath());
        	config.setVersion(data.getVersion());
        	config.setVersionCount(data.getVersionCount());
            
            // Scan all the records of the SAS dataset
            while (rs.next()) {
                // Rows whose CONFIG_NAME is null or blank after trimming are skipped and not
                // counted; values are trimmed, and a null value stays null.
                name = rs.getString(GenericConfigDataDefinition.CONFIG_NAME);
                if (name != null) name = name.trim();
                
                // Skip empty names
                if (StringUtils.isEmpty(name)) continue;
                
                String value = rs.getString(GenericConfigDataDefinition.CONFIG_VALUE);
                if (value != null) value = value.trim();
                
                String description = null;
                
                // The description read is guarded on its own, so a dataset without that column
                // still loads its names and values; the missing column is only logged at debug
                // level.
                try {
                	description = rs.getString(GenericConfigDataDefinition.CONFIG_VALUE_DESC);
                }
                catch(Exception e) {
                	Logger.debug("1*IRMRQS-73: " + GenericConfigDataDefinition.CONFIG_VALUE_DESC + " column not found in " + path); // continue
                }
                
                if(description != null) description = description.trim();
                
                // Add the parameter
                config.addParameter(name, value, description);
                
                ++i;
            }
        } 
        catch (SQLException e) {
            // An SQL failure is logged together with the platform log and is not rethrown; the
            // libname is still cleared and the partly filled or null config is returned.
            Logger.error("1*IRMRQS-73:SQLException : ", e);
            Logger.debug("1*IRMRQS-73:platformConnection.getlog() : " + platformConnection.getlog());
        } 
        finally {
            try {
                // The nested finally makes the libname clear run even when closing the JDBC
                // objects throws.
                platformConnection.safeClose(rs, stmt, conn);
            } 
            finally {
                try {
                    // Clear the temporary libname
                    Logger.debug("1*IRMRQS-73:Submitting: libname " + libname + " clear;");
                    // A failed clear is only logged, so rows already read are still returned.
                    platformConnection.submit("libname " + libname + " clear;");
                } 
                catch (Exception e) {
                    Logger.error("1*IRMRQS-73:Exception while clearing libname: " + libname, e);
                }
            }
        }
        
        // Localize the data name and description
        localizeConfigInput(config, locale);
        
        Logger.info("1*IRMRQS-73:Loaded " + i + " values from " + data.getPath());

    	return config;
    }
    

    /**
     * Gets a GenericConfigDataDefinition object from a instance configuration input.
     * The returned object can then be used to send the list of customizable parameters
     * to a client application (trhough the Job Flow web service). The client application
     * can then update any of these parameters.
     * 
     * @param path input path
     * @param locale locale (if null, the description stored in the SAS dataset is used, 
     * else the resource bundle in the folder of the SAS dataset that matches the locale)
     * 
     * @return Returns a GenericConfigDataDefinition object.
     */
    public GenericConfigDataDefinition loadInstanceConfigInput(String path, Locale locale) {
        // Get the folder of the SAS dataset
        if (path == null) throw new IllegalStateException("Config. input path is null !");
        
        // Validate the extension
        int j = path.toLowerCase().indexOf("sas7bdat");
        // Follows the same flow as the key-based overload but starts from a raw dataset path, so
        // no instance or node data is looked up. name is the file name, such as x.sas7bdat, and
        // its base name x becomes the table name. The returned config has a null id, key 0, and
        // the normalized folder joined with the file name as its path.
        String name = org.apache.commons.io.FilenameUtils.getName(path);
        if (j == -1) throw new IllegalStateException("Input '" + name + "' is not a SAS dataset !");
        
        // Validate the location of the dtaset
        j = path.indexOf("landing_area");
        // Only the literal text landing_area is searched for, anywhere in the path and
        // case-sensitively.
        if (j == -1) throw new IllegalStateException("Input '" + name + "' path is not in the landing area !");
        
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        
        // Get the folder of the sas dataset
        path = FilenameUtils.getFullPathNoEndSeparator(path);
        path = fileService.normalizePath(path);
        
        // Create a temporary libname
        String libname = org.apache.commons.lang.RandomStringUtils.randomAlphabetic(8).toUpperCase();

        // Submit a libname assignment
        PlatformConnection platformConnection = null;
        try {
            Logger.debug("2*IRMRQS-73:Submitting: libname " + libname + " '" + path + "';");
			platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();
		    platformConnection.submit("libname " + libname + " '" + path + "';");
		} catch (Exception e) {
			Logger.error("2*IRMRQS-73:Exception: ", e);
			return null;
		}
        
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        // Taken before name is reused for the row names in the loop below.
        String baseName = FilenameUtils.getBaseName(name);
        
        GenericConfigDataDefinition config = null;
        
        int i = 0;
        try {
            // Open a database connection
            conn = platformConnection.getSqlConnection();
            stmt = platformConnection.createStatement(conn);

            // Select all the records of the SAS dataset
            String sql = "SELECT * from " + libname + "." + baseName;
            Logger.debug("2*IRMRQS-73:SQL Query: " + sql);
            
            rs = stmt.executeQuery(sql);
            
            config = new GenericConfigDataDefinition();
            
            // Fill the basic fields of the configurable input
        	config.setName(name);
        	config.setId(null);
        	config.setKey(0L);
        	// Rebuilt from the normalized folder, so localizeConfigInput looks for bundle files in
        	// that normalized folder.
        	config.setPath(path + '/' + name);
            
            // Scan all the records of the SAS dataset
            while (rs.next()) {
                name = rs.getString(GenericConfigDataDefinition.CONFIG_NAME);
                if (name != null) name = name.trim();
                
                // Skip empty names
                if (StringUtils.isEmpty(name)) continue;
                
                String value = rs.getString(GenericConfigDataDefinition.CONFIG_VALUE);
                if (value != null) value = value.trim();
                
                // Unlike the other overload, a dataset without the description column raises an
                // SQLException here; it ends the loop and leaves only the rows read so far.
                String description = rs.getString(GenericConfigDataDefinition.CONFIG_VALUE_DESC);
                if(description != null) description = description.trim();
                
                // Add the parameter
                config.addParameter(name, value, description);
                
                ++i;
            }
        } 
        catch (SQLException e) {
            // As in the other overload, the error is logged and not rethrown, and the cleanup
            // below still runs.
            Logger.error("2*IRMRQS-73:SQLException : ", e);
            Logger.debug("2*IRMRQS-73:platformConnection.getlog() : " + platformConnection.getlog());
        } 
        finally {
            try {
                platformConnection.safeClose(rs, stmt, conn);
            } 
            finally {
                try {
                    // Clear the temorary libname
                    Logger.debug("2*IRMRQS-73:Submitting: libname " + libname + " clear;");
                    platformConnection.submit("libname " + libname + " clear;");
                } 
                catch (Exception e) {
                    Logger.error("2*IRMRQS-73:Exception while clearing libname: " + libname, e);
                }
            }
        }
        
        // Localize the data name and description
        localizeConfigInput(config, locale);
        
        Logger.info("2*IRMRQS-73:Loaded " + i + " values from " + path);
    	
    	return config;
    }
    

    /**
     * Creates the configuration input at the the specified instance. The new configuration 
     * input is associated to the instance Job Flow run (not saved yet).
     * 
     * @param input configurable input
     * @param instanceKey instance key
     * @param instancePath instance path
     * 
     * @return the path of the configuration input to create. 
     */
    public String createConfigInput(ConfigDataDefinition input, long instanceKey, String instancePath) {
        // Copies the input's current dataset to a new temporary file under the instance path and
        // returns the full path of that copy. The input path must be non-empty, must contain a
        // landing_area folder, and must not already point at a stored version of this input.
        if (input == null) throw new IllegalArgumentException("Invalid configurable input !");
        
        String path = input.getPath();
        if(StringUtils.isEmpty(path)) throw new IllegalArgumentException("Path cannot be empty !");
        
        // Generate the new path base on the instance path and node data info
        String fileName = input.getName();
        
        // Remove the libname prefix from the file name
        int i = fileName.indexOf('.');
        // Names arrive qualified by a libname; everything after the first dot is kept, so
        // global.x.sas7bdat becomes x.sas7bdat, and a name without a dot is used as is.
        if(i != -1) {
            fileName = fileName.substring(i + 1, input.getName().length());
        }
        
        // Stored versions sit under a folder named after the file and its version, so finding
        // x.sas7bdat/3 in the path means the input already points at version 3, which is rejected.
        String svp = fileName + '/' + input.getVersion();
        i = path.indexOf(svp);
        if(i != -1) throw new IllegalStateException("Cannot modify an existing version of " + input.getName() + " (version " + input.getVersion() + ").");
        
    	FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

		// Get the current input path of the instance
    	String srcPath = path;
    	
    	// Replace the path parent "landing_area/..." and replace it with the 
    	// passed in instance path
    	path = FilenameUtils.getFullPathNoEndSeparator(path);
		int j = path.indexOf("landing_area");
		if(j == -1) throw new IllegalStateException("Input '" + input.getName() + "' path is not in the landing area !");
		// laRoot is everything before the separator that precedes landing_area. Replacing it moves
		// the folder under the instance: /a/b/landing_area/base/global with instance path /i
		// becomes /i/landing_area/base/global. String.replace swaps every occurrence of laRoot,
		// not only the prefix.
		String laRoot = path.substring(0, j-1);
		path = path.replace(laRoot, instancePath);
        
        // Get a temporary file name
        fileName = fileName.toLowerCase();
        // The extension comes from the lower-cased name, so the temporary file always gets a
        // lower-case extension; it is named tmp_ followed by the input's createUniqueKey result.
        String ext = FilenameUtils.getExtension(fileName);
        fileName = "tmp_" + input.createUniqueKey() + '.' + ext;

        // Build the full path of the new node data
        String fullPath = path + '/' + fileName;
        
        // Make sure the directory exists
        fileService.validatePath(path, false, true);

        // Copy the current SAS dataset to the new path
        Logger.debug("Saving " + input.getName());
        // A false result from the copy becomes a RuntimeException, so a returned path always names
        // a copy that the file service reported as made.
        boolean ok = fileService.copySASDataset(srcPath, fullPath);
        if (!ok) throw new RuntimeException("Cannot copy " + input.getName() + " to " + fullPath);
        
        Logger.debug("Done saving " + input.getName());
        
        return fullPath;
    }

    
    /**
     * Saves the configuration input values to a SAS dataset instance configuration input.
     * 
     * @param input configurable input
     * @param instanceKey instance key
     * @param path file path
     * 
     * @return number of values saved
     */
    public int saveConfigInput(ConfigDataDefinition input, long instanceKey, String path) {
        // Writes only the parameters flagged as modified into the dataset at path, one UPDATE per
        // parameter keyed by config_name, and returns the number of statements that ran, not the
        // number of rows changed. Returns 0 without touching the dataset when the libname cannot
        // be assigned. An SQL failure, or a failed libname clear, is rethrown as a
        // RuntimeException.
        if(input == null) throw new IllegalArgumentException("Invalid input !");
        
        Logger.debug("IRMRQS73:saveConfigInput:Saving " + input.getName());
        
        // Get the dir path
        String libPath = FilenameUtils.getFullPathNoEndSeparator(path);
        // An instance-based libname such as I123456, which stays within eight characters; see
        // getInstanceLibname.
        String libname = getInstanceLibname(instanceKey, "I");
        
        PlatformConnection platformConnection = null;
        
        try {
        	Logger.debug("IRMRQS73:saveConfigInput:Submitting: libname " + libname + " '" + libPath + "';");
			platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();
		    platformConnection.submit("libname " + libname + " '" + libPath + "';");
		} 
        catch (Exception e) {
			Logger.error("IRMRQS73:saveConfigInput:Exception", e);
			return 0;
		}
        
        // Generate the basedata name
        String name = FilenameUtils.getBaseName(path);

        // Get the number of saved values
        int n = 0;

        Connection conn = null;
        Statement stmt = null;
        try {
            // Open a database connection
            conn = platformConnection.getSqlConnection();
            stmt = platformConnection.createStatement(conn);

            for (DataParameter param : input.getParameters()) {
            	// Unmodified parameters are skipped and not counted.
            	if (!param.isModified()) continue;
            	
            	// Escape single quotes in the SQL literals
            	String value = StringUtils.replace(param.getValue(), "'", "''");
            	
            	// Single quotes are doubled in both literals, so a value of it's is sent as
            	// 'it''s'. A parameter whose name has no matching config_name row updates nothing
            	// but is still counted.
            	String sql = "UPDATE " + libname + "." + name + " set config_value='" + value + "'  WHERE config_name='" + StringUtils.replace(param.getName(), "'", "''") + "'"; 

            	// Execute the SQL statement
            	Logger.debug("IRMRQS73:saveConfigInput:SQL: " + sql);
                stmt.execute(sql);
                // Yields the thread between statements; it has no effect on the count.
                Thread.yield();
                n++;
            }
        } 
        catch (SQLException e) {
            Logger.error("IRMRQS73:saveConfigInput:SQLException", e);
			Logger.debug("IRMRQS73:saveConfigInput:platformConnection.getlog()" + platformConnection.getlog());
            // Rethrown only after the finally blocks below have closed the JDBC objects and tried
            // to clear the libname.
            throw new RuntimeException(e);
        } 
        finally {
        	try {
                platformConnection.safeClose(null, stmt, conn);
            } 
            finally {
	            try {
	                // Clear the libname
	                Logger.debug("IRMRQS73:saveConfigInput:Clearing: libname " + libname + " Path: " + path);
	            	// libname _all_ list writes the assigned libraries to the SAS log before the
	            	// clear. If this submission throws, its RuntimeException replaces any
	            	// exception already leaving the try block.
	            	platformConnection.submit("libname _all_ list; libname " + libname + " clear;");
	            } 
	            catch (Exception e) {
                    Logger.error("IRMRQS73:saveConfigInput:Exception while clearing libname: " + libname + " Path: " + path + " , ", e);
                    throw new RuntimeException(e);
	            }
            }
        }
        
        Logger.debug("IRMRQS73:saveConfigInput:Done saving " + name);
        
        return n;
    }
    
    
    /**
     * Saves the job flow execution parameter values to a SAS dataset instance configuration 
     * input.
     * 
     * @param instance instance with the configuration data (parameters)
     * 
     * @return a node data object that refers to the system option data set
     */
    public NodeData saveJobflowConfiguration(JobFlowInstance instance) {
    	// Pooling is on unless the dataobjectpoolingdisabled property is set. Once it is set,
    	// pooling stays on only when the value is false (ignoring case), so true or any other text
    	// turns it off.
    	boolean usePoolingService = true;
        String value = System.getProperty("com.ralnoro.solutions.risk.irm.server.dataobjectpoolingdisabled");
        if(value != null) usePoolingService = StringUtils.equalsIgnoreCase(value, "false");
        
        return saveJobflowConfiguration(instance, usePoolingService);
    }


    /**
     * Saves the job flow execution parameter values to a SAS dataset instance configuration 
     * input.
     * 
     * @param instance instance with the configuration data (parameters)
     * @param usePoolingService indicates that data object pooling should be used if enabled in the configuration
     * 
     * @return a node data object that refers to the system option data set
     */
    public NodeData saveJobflowConfiguration(JobFlowInstance instance, boolean usePoolingService) {
        // Builds the four system option rows from the instance and makes sure the instance's
        // landing_area/base/global folder exists. Then, under the SYSTEM_OPTION lock, it either
        // reuses a dataset path recorded in SYSTEM_OPTION_MAP for the same base date, config set,
        // entity, group flag and year setting, or writes a new dataset and records its path.
        // Returns a NodeData for the instance's own system_option file, or null when ok ends
        // false. A missing or unparsable base date, an empty entity or an empty config set id
        // throws before any file work.
        Logger.info("Saving instance configuration: " + instance);
        
        NodeData nodeData = null;
        
        // Libname-qualified name, used for the returned NodeData and as the input name given to
        // the pooling service; the plain fileName below is the file on disk.
        String name = "global.system_option.sas7bdat";
        
    	// Get the base date and the entity key
    	String baseDate = instance.getBaseDate();
    	String entityId = instance.getEntityId();
    	long entityRole = instance.getEntityRoleKey();
    	String configSetId = instance.getConfigSetId();
    	
    	// Create the list of configuration parameters
        ArrayList<AttributeString> list = new ArrayList<AttributeString>();
        
        // Set the base datetime
        if (StringUtils.isNotEmpty(baseDate)) {
        	// System option value (base_dttm) 
        	DateFormat format1;
        	DateFormat format2;
        	String timePart;
        	
        	// Length alone decides the input shape: exactly 8 characters is read as MMddyyyy and
        	// gets a midnight time part, and anything else is parsed as MMddyyyyHHmmss.
        	if(baseDate.length() == 8) {
        		format1 = new SimpleDateFormat(FORMAT_BASE_DATE, Locale.US);
        		
        		if(_systemOptionYearFourDigits) {
	        		format2 = new SimpleDateFormat(FORMAT_BASE_DATE4, Locale.US);
        		}
        		else {
                    format2 = new SimpleDateFormat(FORMAT_BASE_DATE2, Locale.US);
        		}
                
        		// The result is a SAS datetime literal: an MMddyyyy input becomes
        		// 'ddMMMyyyy:00:00:00'dt, or 'ddMMMyy:00:00:00'dt when four-digit years are off.
        		timePart = ":00:00:00'dt";
        	}
        	else {
                format1 = new SimpleDateFormat(FORMAT_BASE_DATETIME, Locale.US);
                
        		if(_systemOptionYearFourDigits) {
	                format2 = new SimpleDateFormat(FORMAT_BASE_DATETIME4, Locale.US);
        		}
        		else {
        			format2 = new SimpleDateFormat(FORMAT_BASE_DATETIME2, Locale.US);
        		}

        		// For a datetime input format2 already contains the time, so only the closing
        		// quote and the dt suffix are added, giving 'ddMMMyyyy:HH:mm:ss'dt.
        		timePart = "'dt";
        	}
        	
            try {
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over into
                // the next unit; only text that does not fit the pattern raises ParseException.
                Date date = format1.parse(baseDate);
                baseDate = "'" + format2.format(date) + timePart;
                
                Logger.info("Setting base date to " + baseDate + " -- _systemOptionYearFourDigits=" + _systemOptionYearFourDigits);

                // Add the base datetime
                list.add(new AttributeString(CONFIG_BASE_DTTM, baseDate));
            }
            catch (ParseException e) {
                String msg = "Cannot save job flow instance " + instance.getKey() + " option: invalid base date!";
                Logger.error(msg);
                Logger.error(e);
                throw new RuntimeException(e);
            }
        }
        else {
            String msg = "Cannot save job flow instance " + instance.getKey() + " option: empty base date!";
            Logger.error(msg);
            throw new RuntimeException(msg);
        }
        
        if (StringUtils.isNotEmpty(entityId)) {
            // Add the entity key
            list.add(new AttributeString(CONFIG_ENTITY_ID, entityId));
        }
        else {
            String msg = "Cannot save job flow instance " + instance.getKey() + " option: empty entity!";
            Logger.error(msg);
            throw new RuntimeException(msg);
        }

        if (StringUtils.isNotEmpty(configSetId)) {
            // Add the config set id
            list.add(new AttributeString(CONFIG_SET_ID, configSetId));
        }
        else {
            String msg = "Cannot save job flow instance " + instance.getKey() + " option: empty config. set id!";
            Logger.error(msg);
            throw new RuntimeException(msg);
        }
        
        // Add the entity role
        String group = (entityRole == BusinessEntityRole.RoleType.GROUP.ordinal()) ? "Y" : "N";  
        // The group flag is Y only when the role key equals the ordinal of RoleType.GROUP, so it
        // depends on that enum's declaration order; every other key gives N, and the same flag is
        // a key of the system option map.
        list.add(new AttributeString(CONFIG_GROUP_FLG, group));
        
        boolean ok = false;
        
        // Get the root path of the new instance
        String path = ComputationServerEngine.getInstance().getFileVersionService().getJobFlowInstancePath(instance);
        
        // Define the sytem_option file name
        String fileName = "system_option.sas7bdat";
        
        // Define the path of the landing/base/global folder
        String destFolderPath = path + '/' + "landing_area" + '/' + "base" + '/' + "global";
        
        // Top parent 
        JobFlowInstance root = JobFlowService.getRootInstance(instance);

        // Define the full path of the SO.
        String destSystemOption = destFolderPath + '/' + fileName;

        // Create the full path - if it does not exist
        try {
        	// A failure to create the global folder stops the save with a RuntimeException before
        	// the lock is taken.
        	File dir = new File(destFolderPath);
        	FileUtils.forceMkdir(dir);
        }
        catch (Exception e) {
        	Logger.error(e);
        	throw new RuntimeException(e);
        }
        
        // When writes do not go through the WSIO layer, the instance root and the global folder
        // are made writable before the data step writes into them.
        if(!IOUtils.useWSIOForWrites()) {
        	// Make the parent folders writable
        	FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        	String iPath = fileService.getJobFlowInstancePath(instance.getKey());
        	File dest = new File(iPath);
        	fileService.setWritable(dest);

        	dest = new File(destFolderPath);
        	fileService.setWritable(dest);
        }
        
        // The new node data path will be created on needed
        ComputationServerEngine.getInstance().getFileVersionService().addPathToValidate(destFolderPath, root.getPathsToValidate());
        
		// Generate a temporary libname
        String libname = Long.toString(instance.getKey());
        // Keys of 8 or more digits are cut to their first 6, so the libname stays within eight
        // characters: key 123456789 gives I123456, while the 7-digit key 1234567 gives I1234567.
        if(libname.length() >= 8) {
        	libname = libname.substring(0, 6);
        }
        libname = 'I' + libname;
		
		// Holds the SYSTEM_OPTION lock, registered by initialize, across the map lookup, the
		// dataset write and the map insert, so concurrent saves run this section one at a time.
		try {
			// Aquire a lock to avoid threading issues
			ComputationServerEngine.getInstance().lock(SYSTEM_OPTION);
	        Logger.debug("IMRQS-73:saveJobflowConfiguration:Lock acquired");

			// Check if a system option in the pool can be found from the database
			String mapPath = loadSystemOptionMapPath(instance.getBaseDate(), configSetId, entityId, group, _systemOptionYearFourDigits);
			
			// The map is keyed on the raw instance base date, not on the SAS literal built above,
			// plus config set, entity, group flag and year setting. A miss, or a data access
			// service that is not set, leads to a fresh dataset.
			if(mapPath == null) {
				// The new dataset is written straight into the instance's global folder under the
				// instance libname.
				ok = saveConfigurationDS(list, libname, destFolderPath);
				Logger.debug("IMRQS-73:saveJobflowConfiguration:saveConfigurationDS: " + ok);
				
				// Throw an error
				if (!ok) {
					// Create the error message
	                Message message = ComputationServerEngine.getInstance().getJobFlowService().getApiErrorMessage(123, destSystemOption);
	                
	                // Throw the exception
					throw new GenericServerException(message.getKey(), message.getValue());
				}
				
				// Without pooling, the path recorded in the map is the dataset just written in
				// this instance's folder.
				mapPath = destSystemOption;
				
				// With pooling, the pooling service decides which path is recorded; an empty
				// answer is treated as a failure.
				if (usePoolingService) {
            		// The system option has been successfully generated - use the pooling service and map it in the FS
            		Logger.info("IMRQS-73:saveJobflowConfiguration:--> (1) normalizeSystemOptionInput() -- " + instance);
            		
            		// NOTE: mapPath can be null/empty if the pool returns a null/empty path. 
            		mapPath = ComputationServerEngine.getInstance().getDataObjectPoolingService().normalizeSystemOptionInput(instance.getKey(), name, destSystemOption, null, fileName, true);
            		
                    if (StringUtils.isEmpty(mapPath)) {
                    	throw new RuntimeException("DataObjectPoolingService->normalizeInput() returned an invalid path !");
                    }
                    
            		Logger.info("IMRQS-73:saveJobflowConfiguration:<-- (1) normalizeSystemOptionInput() -- " + instance + " --mapPath=" + mapPath);
				}
				
				// Add the path to the map
				ok = saveSystemOptionMapPath(instance.getBaseDate(), configSetId, entityId, group, _systemOptionYearFourDigits, mapPath);
				// A failed map insert is only logged, but ok is then false, so the method returns
				// null even though the dataset was written.
				if(!ok) {
					Logger.error("IMRQS-73:saveJobflowConfiguration:Did not save system option map path !");
				}
			}
			else {
				// Use the path found in the database and link the new SO to a file that exists
				
				if (usePoolingService) {
            		// Use the pooling service and map the existing system option in the FS
            		Logger.info("IMRQS-73:saveJobflowConfiguration:--> (2) normalizeSystemOptionInput() -- " + instance);
            		
            		// On a hit with pooling, the recorded path is passed to the pooling service as
            		// the source for this instance's destination, no data step runs, and ok is set
            		// without checking a result.
            		ComputationServerEngine.getInstance().getDataObjectPoolingService().normalizeSystemOptionInput(instance.getKey(), name, destSystemOption, mapPath, fileName, false);
            		
            		Logger.info("IMRQS-73:saveJobflowConfiguration:<-- (2) normalizeSystemOptionInput() -- " + instance);
            		ok = true;
				}
				else { 
				    // Re-Use is disabled
					ok = saveConfigurationDS(list, libname, destFolderPath);
					Logger.debug("IMRQS-73:saveJobflowConfiguration:saveConfigurationDS*: " + ok);
				}
			}
		}
		catch (Exception e) {
			// Every exception from the locked section, including the GenericServerException raised
			// above, is logged here and not rethrown; the result then depends on the value ok held
			// when the exception was raised.
			Logger.error("IMRQS-73:saveJobflowConfiguration:LockNotHeldException thrown while locking", e);
		}
    	finally {
    		// The lock is released whatever happened above; a failure to unlock is only logged.
    		try {
    			// Release the lock
    			ComputationServerEngine.getInstance().unlock(SYSTEM_OPTION);
    		}
    		catch (Exception e) {
    			Logger.error("IMRQS-73:saveJobflowConfiguration:LockNotHeldException thrown whilw unlocking", e);
    		}
    	}
        
        // The returned node data always points at the instance's own global folder, even when the
        // pool or the map supplied a different source path.
        if(ok) {
        	// Set the node data object
        	nodeData = new NodeData();
        	nodeData.setName(name);
        	nodeData.setBaseName(SYSTEM_OPTION);
        	nodeData.setExtension("sas7bdat");
        	nodeData.setLibname("global");
        	nodeData.setPath(destSystemOption);
        }
        
        Logger.info("IMRQS-73:saveJobflowConfiguration:Saved instance configuration: " + instance);
        
        return nodeData;
    }

    
    /**
     * Saves the job flow execution parameter values to a SAS dataset instance configuration 
     * input.
     * 
     * @param instance instance with the configuration data (parameters)
     * 
     * @return a node data object that refers to the system option data set
     */
    @Deprecated
    public NodeData saveJobflowConfiguration_v32(JobFlowInstance instance) {
        // Older variant that differs from saveJobflowConfiguration in several ways. An invalid
        // base date, entity or config set is only logged and its row is left out, and years always
        // use two digits. The default dataset is copied from the lowest federated area's base-date
        // folder and then updated through JDBC. It takes no lock and does not use the system
        // option map.
        NodeData nodeData = null;
        
    	// Get the base date and the entity key
    	String baseDate = instance.getBaseDate();
    	String entityId = instance.getEntityId();
    	long entityRole = instance.getEntityRoleKey();
    	String configSetId = instance.getConfigSetId();
    	
    	// Create the list of configuration parameters
        ArrayList<AttributeString> list = new ArrayList<AttributeString>();
        
        // Set the base datetime
        if (StringUtils.isNotEmpty(baseDate)) {
        	// System option value (base_dttm) 
        	DateFormat format1;
        	DateFormat format2;
        	String timePart;
        	
        	if(baseDate.length() == 8) {
        		format1 = new SimpleDateFormat(FORMAT_BASE_DATE, Locale.US);
                format2 = new SimpleDateFormat(FORMAT_BASE_DATE2, Locale.US);
                timePart = ":00:00:00'dt";
        	}
        	else {
                format1 = new SimpleDateFormat(FORMAT_BASE_DATETIME, Locale.US);
                format2 = new SimpleDateFormat(FORMAT_BASE_DATETIME2, Locale.US);
                timePart = "'dt";
        	}
        	
            try {
                Date date = format1.parse(baseDate);
                baseDate = "'" + format2.format(date) + timePart;
                
                // Add the base datetime
                list.add(new AttributeString(CONFIG_BASE_DTTM, baseDate));
            }
            catch (ParseException e) {
                Logger.error("Cannot save job flow instance " + instance.getKey() + " option: invalid base date!");
                Logger.error(e);
            }
        }
        else {
            Logger.error("Cannot save job flow instance " + instance.getKey() + " option: empty base date!");
        }
        
        if (StringUtils.isNotEmpty(entityId)) {
            // Add the entity key
            list.add(new AttributeString(CONFIG_ENTITY_ID, entityId));
        }
        else {
            Logger.error("Cannot save job flow instance " + instance.getKey() + " option: empty entity!");
        }

        if (StringUtils.isNotEmpty(configSetId)) {
            // Add the config set id
            list.add(new AttributeString(CONFIG_SET_ID, configSetId));
        }
        else {
            Logger.error("Cannot save job flow instance " + instance.getKey() + " option: empty config. set id!");
        }
        
        String name = "global.system_option.sas7bdat";
        
        // Add the entity role
        list.add(new AttributeString(CONFIG_GROUP_FLG, (entityRole == BusinessEntityRole.RoleType.GROUP.ordinal()) ? "Y" : "N"));
        
        // Get the new instance root path of the new instance
        String path = ComputationServerEngine.getInstance().getFileVersionService().getJobFlowInstancePath(instance);

        // Get the base date area of the lowest federated area
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea fa = fileService.getLowestFederatedArea();
        DataArea base = fa.getLandingArea().getBaseDate();
        
        // Get the source and destination paths of system_option.sas7bdat
        String sourceSystemOption = base.getRootPath() + '/' + "global" + '/' + "system_option" + '.' + "sas7bdat";
        String destFolderPath = path + '/' + "landing_area" + '/' + "base" + '/' + "global";
        
        // Top parent node data
        JobFlowInstance root = JobFlowService.getRootInstance(instance);

        // The new node data path will be created on needed
        ComputationServerEngine.getInstance().getFileVersionService().addPathToValidate(destFolderPath, root.getPathsToValidate());

        // Check if system_option.sas7bdat alreay exists
        String destSystemOption = destFolderPath + '/' + "system_option" + '.' + "sas7bdat";
        File file = new File(destSystemOption);
        // An existing destination is returned as is and its rows are not updated, so values from
        // an earlier save are kept.
        if(file.exists()) {
            Logger.debug("Skipping system_option: " + destSystemOption + ". Already exists.");
            nodeData = new NodeData();
            nodeData.setName(name);
            nodeData.setBaseName(SYSTEM_OPTION);
            nodeData.setExtension("sas7bdat");
            nodeData.setLibname("global");
            nodeData.setPath(destSystemOption);
            return nodeData;
        }
        
        // Load the default system option
        Logger.debug("Loading default system_option from " + sourceSystemOption);
        try {
        	String[] inputs = {sourceSystemOption};
        	String[] outputs = {destSystemOption};
            // The default dataset is copied into the instance before the JDBC updates, and those
            // updates change only rows whose CONFIG_NAME already exists in the copy.
            FileUtils.initializeFlowInstance(path, inputs, outputs);
        } 
        catch (Exception e) {
        	Logger.error(e);
        	throw new RuntimeException(e);
        }
        
        // Generate a temporary libname
        String value = Long.toString(instance.getKey());
        if(value.length() >= 8) {
        	value = value.substring(0, 6);
        }
        value = 'I' + value;
        
        // Update the system option dataset
        int n = saveConfigurationJDBC(list, value, destFolderPath);
        
        // n counts the update statements that completed before any SQL error, so node data is
        // returned when at least one ran.
        if(n > 0) {
        	// Set the node data object
        	nodeData = new NodeData();
        	nodeData.setName(name);
        	nodeData.setBaseName(SYSTEM_OPTION);
        	nodeData.setExtension("sas7bdat");
        	nodeData.setLibname("global");
        	nodeData.setPath(destSystemOption);
        }
        
        return nodeData;
    }

    
    /**
     * Deletes a row from the system option map
     * 
     * @param baseDate 
     * @param configSetId 
     * @param entityId 
     * @param group 
     */
    public void deleteSystemOptionMap(String baseDate, String configSetId, String entityId, String group) {
        // Removes the map rows that match the four keys, lower-cased in the same way as on insert;
        // the year flag is not matched, so rows for both year settings go. Logs and does nothing
        // when no data access service is set. Empty keys throw from validate, and a database
        // failure is rolled back and rethrown.
        if(_dataAccessService == null) {
            Logger.error("Data access service is null. Cannot delete from system option map !");
            return;
        }

        validate(baseDate, "Invalid base date !");
        validate(configSetId, "Invalid config. set !");
        validate(entityId, "Invalid entity !");
        validate(group, "Invalid group !");

        Session session = _dataAccessService.getSessionFactory().getCurrentSession();
        
        try {
            session.beginTransaction();
             
            // The anonymous Work reads the method parameters directly, which Java allows because
            // they are never reassigned.
            session.doWork( new Work() {
	             public void execute(Connection connection) throws SQLException {
                     // The subquery collects the obj_key values of matching rows, so any row
                     // sharing one of those keys is deleted as well.
                     String sql = "delete from SYSTEM_OPTION_MAP where obj_key  in (select OBJ_KEY from SYSTEM_OPTION_MAP where BASE_DATE = ?  and CONFIG_SET_ID = ? and ENTITY_ID = ?  and GROUP_FLG = ?)";
                     Logger.debug("SQL: " + sql);
                     
                     PreparedStatement statement = null;
                     
                     try {
                         statement = connection.prepareStatement(sql);
                         statement.setString(1, baseDate.toLowerCase());
                         statement.setString(2, configSetId.toLowerCase());
                         statement.setString(3, entityId.toLowerCase());
                         statement.setString(4, group.toLowerCase());
                         statement.executeUpdate();
                     }
                     finally {
                         statement.close();
                     }
	             }
	        });
	        
            session.getTransaction().commit();
         } 
        catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            // Rethrown after the rollback, so the caller learns that the delete did not happen.
            throw new RuntimeException(e);
        }
        
        Logger.debug("Deleted system option map: " + baseDate + "," + configSetId + "," + entityId + "," + group);
    }


    /**
     * Clears the system option map
     * 
     * @return number os keys deleted'
     */
    public int clearSystemOptionMap() {
        // Deletes every SYSTEM_OPTION_MAP row, so later saves miss and write fresh datasets until
        // the map fills again; no keys are needed, but a data access service must be set.
        int n = 0;

        if(_dataAccessService == null) {
            Logger.error("Data access service is null. Cannot clear system option map !");
            return 0;
        }

        Session session = _dataAccessService.getSessionFactory().getCurrentSession();
        
        try {
            session.beginTransaction();
            
            session.doWork( new Work() {
	             public void execute(Connection connection) throws SQLException {
                     String sql = "delete from SYSTEM_OPTION_MAP";
                     Logger.debug("SQL: " + sql);
                     
                     PreparedStatement statement = null;
                     
                     try {
                         statement = connection.prepareStatement(sql);
                         statement.executeUpdate();
                     }
                     finally {
                         statement.close();
                     }
	             }
	        });
	        
            session.getTransaction().commit();
         } 
        catch (Exception e) {
            Logger.error(e.getMessage(), e);
            // Unlike deleteSystemOptionMap, a failed clear is rolled back and only logged, not
            // rethrown.
            session.getTransaction().rollback();
        }
        
        if(n > 0) {
            Logger.debug("Clear system option map: " + n);
        }
        
        return n;
    }
    

    /**
     * Initializes the manager
     */
    public void initialize() {
        // Fixes the year format that both the base date literals and the map keys use, and
        // registers the SYSTEM_OPTION lock name that saveJobflowConfiguration later locks and
        // unlocks. An unset property means four digits; a set one means four digits only for true,
        // ignoring case.
        String value = System.getProperty(PROPERTY_SYSTEM_OPTION_YEAR_FOUR_DIGITS);

        if(value == null) {
            _systemOptionYearFourDigits = true;
        }
        else {
            _systemOptionYearFourDigits = StringUtils.equalsIgnoreCase(value, "true");
        }

        Logger.info("Initialized JobFlowConfigurationManager (with SYSTEM_OTION four year digit format [" + _systemOptionYearFourDigits + "])");

        // Add the lock
        ComputationServerEngine.getInstance().addLock(SYSTEM_OPTION);
    }
    
    
    /**
     * Localizes the configuration input parameter descriptions (names are fixed).
     * This is done by "parsing" the resource bundles that are in the configuration
     * inputs directory. These root folder name of these bundle files matches the name
     * of the configurable input. If a resource bundle file matches the locale, the 
     * description of the parameter is updated accordingly.
     * 
     * @param config
     * @param locale
     */
    private void localizeConfigInput(GenericConfigDataDefinition config, Locale locale) {
    	// A null locale leaves the descriptions from the dataset unchanged; a null config, which a
    	// failed load can produce, is passed through untouched.
    	if(locale == null || config == null) return;
    	
        String path = config.getPath();
        // The bundle root name is the dataset's base name, looked up in the dataset's own folder,
        // so x.sas7bdat pairs with bundle files named after x in the same folder.
        String fileName = FilenameUtils.getBaseName(path);
        
        // Get the direcotry path of the resource bundle file
        path = FilenameUtils.getFullPathNoEndSeparator(path);
        
        ResourceBundle bundle = null;
        
        try {
        	// Get the resource bundle with the same root name as the config. input
        	bundle = ResourceBundle.getBundle(path, fileName, locale);
        }
        catch(Exception e) {
        	// Not an error - there may be no bundle file available
        	Logger.trace("Cannot find resource bundle: " + path + "/" + fileName + " in " + locale.toString());
        }
        
        // A missing bundle is not an error: the lookup exception is logged at trace level and the
        // dataset descriptions stay.
        if(bundle == null) return;

        // Get the list of parameters
        Collection<GenericDataParameter<?>> params = config.getParameters();
        
        for(GenericDataParameter<?> param : params) {
        	// Only descriptions change, and only for parameters whose name is a key in the bundle;
        	// names and values are never touched.
        	if(StringUtils.isEmpty(param.getName())) continue;
        	
        	// Localize the description
        	if (bundle.containsKey(param.getName())) {
        		param.setDescription(bundle.getString(param.getName()));
                continue;
            }
        }
    }
    

    /**
     * Generates and returns a libname for an instance
     * 
     * @param instanceKey
     * @param prefix
     * 
     * @return an instance libname
     */
    private String getInstanceLibname(long instanceKey, String prefix) {
        String libname = Long.toString(instanceKey);
        if(libname.length() >= 8) {
            libname = libname.substring(0, 6);
        }
        
        if(StringUtils.isEmpty(prefix)) {
        	prefix = "I";
        }
        else if(prefix.length() > 1) {
        	prefix = prefix.substring(0, 1);
        }

        return prefix + libname;
    }

    
    /**
     * Loads the system option path
     * 
     * @param baseDate
     * @param configSetId
     * @param entityId
     * @param group
     * @param systemOptionYearFourDigits
     * 
     * @return the path of the system option that matches the specified paraemeters, null if there is no match
     */
    private String loadSystemOptionMapPath(String baseDate, String configSetId, String entityId, String group, boolean systemOptionYearFourDigits) {
        // Returns null, which the caller treats as a miss, when no data access service is set,
        // when no row matches, or when the query fails. Empty keys throw from validate before any
        // query runs.
        if(_dataAccessService == null) {
            Logger.error("Data access service is null. Cannot load system option map path !");
            return null;
        }
        
        String path = null;

        validate(baseDate, "Invalid base date !");
        validate(configSetId, "Invalid config. set !");
        validate(entityId, "Invalid entity !");
        validate(group, "Invalid group !");

        Session session = _dataAccessService.getSessionFactory().getCurrentSession();
        
        String sql = "select PATH from SYSTEM_OPTION_MAP where BASE_DATE = :baseDate" 
                + " and CONFIG_SET_ID = :configSetId" 
                + " and ENTITY_ID = :entityId" 
                + "  and GROUP_FLG = :groupFlg and SO_YEAR_FOUR_DIGITS_FLG = :yearFourDigits";
        
        Logger.debug("SQL: " + sql);
        
        try {
            session.beginTransaction();
            
            // Keys are lower-cased as on insert, so the case of the caller's keys does not matter.
            // uniqueResult raises an error when more than one row matches; that error is caught
            // below and also yields null.
            Object obj = session.createSQLQuery(sql)
                    .addScalar("path", StringType.INSTANCE)
                    .setParameter("baseDate", baseDate.toLowerCase())
                    .setParameter("configSetId", configSetId.toLowerCase())
                    .setParameter("entityId", entityId.toLowerCase())
                    .setParameter("groupFlg", group.toLowerCase())
                    .setParameter("yearFourDigits", Boolean.toString(systemOptionYearFourDigits))
                    .uniqueResult();
            
            if(obj != null) path = (String)obj;
            
            session.getTransaction().commit();
         } 
        catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
        }
        
        return path;
    }


    /**
     * Saved the system option path
     * 
     * @param baseDate
     * @param configSetId
     * @param entityId
     * @param group
     * @param systemOptionYearFourDigits
     * @param path
     * 
     * @return true if the path was saved
     */
    private boolean saveSystemOptionMapPath(String baseDate, String configSetId, String entityId, String group, boolean systemOptionYearFourDigits, String path) {
        // Inserts one map row with the keys lower-cased, while the path keeps its case. Returns
        // false when no data access service is set or when the insert fails and is rolled back.
        // Empty keys or an empty path throw from validate.
        if(_dataAccessService == null) {
            Logger.error("Data access service is null. Cannot save system option map path !");
            return false;
        }
        
        boolean ok = true;

        validate(baseDate, "Invalid base date !");
        validate(configSetId, "Invalid config. set !");
        validate(entityId, "Invalid entity !");
        validate(group, "Invalid group !");
        validate(path, "Invalid path !");

        Session session = _dataAccessService.getSessionFactory().getCurrentSession();
        
        try {
            session.beginTransaction();
            
            session.doWork(new Work() {
	             public void execute(Connection connection) throws SQLException {
                     String sql = "insert into SYSTEM_OPTION_MAP(BASE_DATE, CONFIG_SET_ID, ENTITY_ID, GROUP_FLG, SO_YEAR_FOUR_DIGITS_FLG, PATH)  values (?,?,?,?,?,?)"; 
                     Logger.debug("SQL: " + sql);
                     
                     PreparedStatement statement = null;
                     
                     try {
                         statement = connection.prepareStatement(sql);
                         statement.setString(1, baseDate.toLowerCase());
                         statement.setString(2, configSetId.toLowerCase());
                         statement.setString(3, entityId.toLowerCase());
                         statement.setString(4, group.toLowerCase());
                         // The year setting is stored as a boolean and is the fifth key of the
                         // map.
                         statement.setBoolean(5, systemOptionYearFourDigits);
                         statement.setString(6, path);
                         statement.executeUpdate();
                     }
                     finally {
                         statement.close();
                     }
	             }
	        });
	        
            session.getTransaction().commit();
         } 
        catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            ok = false;
        }
        
        Logger.debug("Saved system option to the database: " + path);
        
        return ok;
    }

    
    
	/**
     * Updates the system option data set values using JDBC
     * 
     * @param attributes attributes to update
     * @param libname libname
     * @param path path
     * 
     * @return number of values saved
     */
	private int saveConfigurationJDBC(List<AttributeString> attributes, String libname, String path) {
    	// Updates existing rows of libname.system_option in the folder path, one UPDATE per
    	// attribute keyed by config_name, and never inserts rows. Returns the number of statements
    	// that completed: 0 when the libname cannot be assigned, or the count reached so far when
    	// an SQL error, which is only logged, stops the loop.
    	Logger.debug("IRMRQS73:saveConfigurationJDBC:Saving system_option: " + libname);

        PlatformConnection platformConnection = null;
        
        try {
            platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();
		    platformConnection.submit("libname " + libname + " '" + path + "';");
		} 
        catch (Exception e) {
			Logger.error("IRMRQS73:saveConfigurationJDBC:", e);
			return 0;
		}
        
        int n = 0;

        Connection conn = null;
        Statement stmt = null;
        
        try {
            // Open a database connection
            conn = platformConnection.getSqlConnection();
            stmt = platformConnection.createStatement(conn);

            for (AttributeString attribute : attributes) {
                // Escape single quotes in the SQL literals
                String value = StringUtils.replace(attribute.getValue(), "'", "''");
                // Quotes are doubled in both literals, as in saveConfigInput, so it's is sent as
                // 'it''s'.
                String sql = "UPDATE " + libname + "." + SYSTEM_OPTION + " set config_value='" + value + "'  WHERE config_name='" + StringUtils.replace(attribute.getName(), "'", "''") + "'";

                // Execute the SQL statement
                stmt.execute(sql);
                Thread.yield();
                n++;
            }
        } 
        catch (SQLException e) {
            Logger.error("IRMRQS73:saveConfigurationJDBC:SQLException", e);
            Logger.debug("IRMRQS73:saveConfigurationJDBC:platformConnection.getlog()" + platformConnection.getlog());
        }
        finally {
        	try {
                platformConnection.safeClose(null, stmt, conn);
            } 
            finally {
                // A failed clear is logged, not thrown, so the count is still returned.
                try {
                    // Clear the libname
                	platformConnection.submit("libname " + libname + " clear;");
                } 
	            catch (Exception e) {
                    Logger.error("IRMRQS73:saveConfigurationJDBC:Exception while clearing libname: " + libname + " Path: " + path + " , ", e);
	            }
            }
        }
        
        Logger.debug("IRMRQS73:saveConfigurationJDBC:Done saving system_option: " + libname);
        
        return n;
    }
	
	
    /**
     * Generates the sytem option data set using a data step.
     * 
     * @param attributes attributes to save
     * @param libname libname
     * @param path path
     * 
     * @return true if the data set was saved
     */
    private boolean saveConfigurationDS(List<AttributeString> attributes, String libname, String path) {
    	// A null or empty list returns false before any libname is assigned.
    	if (attributes == null || attributes.isEmpty()) {
        	Logger.error("Invalid SO attributes !");
        	return false;
        }
    	
    	Logger.debug("Saving system_option: " + libname);
    	
        PlatformConnection platformConnection = null;
        
        try {
            platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();
		    platformConnection.submit("libname " + libname + " '" + path + "';");
		} 
        catch (Exception e) {
			Logger.error(e);
			return false;
		}
        
        // Generate a SAS script to generate the SO default values - this script does not use any macros
        StringBuffer buffer = new StringBuffer();
        // The generated data step replaces libname.system_option with exactly one row per
        // attribute; no existing dataset is read, so earlier rows are not kept.
        buffer.append("data ").append(libname).append(".").append(SYSTEM_OPTION).append(";\n");
        buffer.append("attrib").append("\n");
        // A value longer than its attribute length is cut to that length. The four-digit base date
        // literal 'ddMMMyyyy:HH:mm:ss'dt is 22 characters and fits within CONFIG_VALUE's 32.
        buffer.append("CONFIG_NAME length = $40.").append("\n");
        buffer.append("CONFIG_VALUE length = $32.").append("\n");
        buffer.append("CONFIG_VALUE_DESC length = $100.");
        buffer.append(";").append("\n");
        // DSD with a comma delimiter lets a double-quoted value contain commas, and a doubled
        // quote inside it is read as one quote.
        buffer.append("infile cards dsd delimiter = \',\';").append("\n");
        buffer.append("input").append("\n");
        buffer.append("CONFIG_NAME :$char.").append("\n");
		buffer.append("CONFIG_VALUE :$char.").append("\n");
		buffer.append("CONFIG_VALUE_DESC :$char.");
		buffer.append(";").append("\n");
        // datalines4 ends only at a line of four semicolons, so a value that contains a semicolon
        // does not end the data early.
        buffer.append("datalines4;").append("\n");
        
        for (AttributeString attribute : attributes) {
            // Double the quotes inside the quoted DSD value and keep the value on a single line
            String value = StringUtils.replace(attribute.getValue(), "\"", "\"\"");
            // Each carriage return and each line feed becomes one space, so a CRLF pair turns into
            // two spaces.
            value = StringUtils.replaceChars(value, "\r\n", "  ");
            // Each data line has the form NAME, "value","...": the name is unquoted, the value is
            // quoted, and the description is always the literal three dots. For example, ENTITY_ID
            // with value abc gives ENTITY_ID, "abc","...".
            buffer.append(attribute.getName()).append(",").append(" \"").append(value).append("\""); 
            buffer.append(",\"...\"");
            buffer.append("\n");
        }
        
        buffer.append(";;;;\n");
        buffer.append("run;");
        
        // Generate the SO file independently from the SO input template
        platformConnection.submit(buffer.toString());
        
        // Success is judged only by scanning the returned SAS log for ERROR: in any letter case.
        String log = platformConnection.getlog();
        
        Logger.debug("IRMRQS-73:SAS Script: " + buffer.toString());
        Logger.debug("IRMRQS-73:SAS Execution log : " + log);
        
        // Make sure we do not have any error
        if(StringUtils.containsIgnoreCase(log, "ERROR:"))
        {
            Logger.error("Cannot save system_option in " + path);
            // The libname is cleared on both the failure and the success path.
            platformConnection.submit("libname " + libname + " clear;");
        	return false;
        }
        
		platformConnection.submit("libname " + libname + " clear;");
        
        Logger.debug("Done saving system_option: " + libname);
        
        return true;
	}

    /**
     * Validates an object and throws
     * 
     * @param obj
     * @param message
     */
    private void validate(String obj, String message) {
        // Null and empty both fail, while whitespace-only text passes because isEmpty does not
        // trim; the thrown text prefixes the given message with Invalid object.
        if(StringUtils.isEmpty(obj)) throw new RuntimeException("Invalid object: " + message);
    }
}
