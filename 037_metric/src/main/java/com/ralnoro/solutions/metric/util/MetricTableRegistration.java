/*
 * Creates a new physical metric table by running a stored process on the server. registerTable
 * takes a number from a shared counter to name the table, gathers metadata-server settings and the
 * database schema, and builds a column specification from a MetricDTO's parallel ID arrays and a
 * map of dimension types. It then sets all of these as parameters on the stored process and runs
 * it synchronously. The private helpers each supply one piece: a part of the parameter map, or a
 * way to locate the stored process through the role user's session. Failures are logged and raised
 * as MetricException; on success the generated table name is returned.
 */
package com.ralnoro.solutions.metric.util;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.ExecutionException;
import com.ralnoro.services.storedprocess.ExecutionInterface;
import com.ralnoro.services.storedprocess.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.metric.client.MetricException;
import com.ralnoro.solutions.metric.dto.MetricDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class MetricTableRegistration {

    /**
     * Created on the first registerTable call and then shared by every later call through this
     * static field.
     */
    private static KeyGenDelegate keyGenDelegate = null;
    
    /**
     * Counter name passed to getNextKey; the number returned becomes the table name suffix, so key
     * 42 gives MetricTable42.
     */
    public static final String METRIC_TABLE_COUNTER = "SES/METRICTABLE";
  
    /** Stored Process Name */ 
    private static final String STORED_PROCESS_NAME =
    	"Register a Metric table";
    /** Logger for this class */ 
  
    private static Logger logger =
        Logger.getLogger(MetricTableRegistration.class);
  
    /**Gets the properties required for the Stored Process, builds the stored
     * process with these properties and executes it.
     * 
     * @param security
     * @param dto
     * @param dimTypeMap
     * @return the name of the registered metric table
     * @throws MetricException 
     */
    public static String registerTable(SecurityContext security,
    		MetricDTO dto, Map dimTypeMap) throws MetricException {
    	if (logger.isDebugEnabled()){
    		logger.debug("Enter registerTable");
    	}
    	//TODO - Find a way to get the current user and log them in here
    	logger.debug("Use read-only user, security=" + security +
    			" is not used for now");
    	
    	// Stays null until a key is obtained, and is returned only after the stored process has
    	// executed.
    	String metricTableName = null;
    	
    	// Collects every stored process argument by name; it is filled in stages, first by
    	// setOMRValues, then with the schema, repository, table and column entries, and is handed
    	// over whole by setParameterValues.
    	HashMap params = new HashMap();
    	try {
    		if (keyGenDelegate == null){
    		    keyGenDelegate = new KeyGenDelegate();
    		}
		    int key = keyGenDelegate.getNextKey(METRIC_TABLE_COUNTER);
			metricTableName = "MetricTable" + key;
			
			if (logger.isDebugEnabled()){
				logger.debug("Metric table name=" + metricTableName);
			}
			
			// Only the mutation of params matters here; the returned map is the same object, so
			// the return value is ignored.
			setOMRValues(params);
			
			 SessionContextInterface sessionContext = null;
		     UserContextInterface metadataUCI = null;
		     try {
		         // The role user supplies both the user context used to find the stored process
		         // and the session context used for the schema lookup; an IOException here ends
		         // the registration.
		         metadataUCI = SolutionsUserLocator.getInstance().getRoleUser();
		         sessionContext = metadataUCI.getSessionContext();
		     } catch (IOException ioe) {
		    	 logger.error("Can't get role user", ioe);
		         throw new MetricException
		         	("Can't get role user", ioe);
		     }
		    
		     //First try finding the stored process by its metadata path
		     StoredProcessInterface spi = getStoredProcess(metadataUCI);
		     // When the path lookup gives null, a property search runs first, and getStoredProcess
		     // is called again only if that search returns a non-null value.
		     if (spi == null){
	            //Second attempt, after checking the metadata
	            //(PropertyName="SolAppSASCode", usage version 5.1).
	            logger.debug("Retrieve Stored Process by metadata " +
	                    "(PropertyName='SolAppSASCode').");
	            HashMap attrFilterValues = new HashMap();
	            attrFilterValues.put("PropertyName", "SolAppSASCode");
	            attrFilterValues.put("UsageVersion", "5.1");
	            String metadataPath = getMetadataPath(metadataUCI,
	            		attrFilterValues, "DefaultValue", "Property");
	       
	            if (metadataPath != null) {
	            	spi = getStoredProcess(metadataUCI);
	            }
	         } 
		     // Without a stored process the registration cannot continue, so this is the point
		     // where both attempts have failed.
		     if (spi == null){
		    	throw new MetricException
		    		("Can't find Stored Process for registering metric table");
		     }

		     String schemaName =
		    	 getSchemaName(sessionContext); 

		     //Need schema name used by solutions
	         if (logger.isDebugEnabled()){
	        	 logger.debug("Schema name=" + schemaName);
	         }
		     //Set dynamic param values for stored procedure params
		     params.put("SOLUTIONS_DB_SCHEMA", schemaName);
		     params.put("SlnRepos",
		                    		"Solutions");
		     params.put("metric_physicalTable", metricTableName);
	         
	         StringBuffer sas = new StringBuffer(100); 
	         // The loop runs over the dimension count, so hierarchyIDs must hold at least as many
	         // entries, paired with the dimensions by index.
	         int dimCount = dto.getDimensionIDs().length;
	         
	         //build string to pass into SP
	         for (int i = 0; i < dimCount; i++){
	        	 // Wrapping the ID makes the lookup use DimensionID keys, so dimTypeMap must have
	        	 // been filled with DimensionID keys for every dimension in the DTO.
	        	 DimensionID dimID = 
	        		new DimensionID(dto.getDimensionIDs()[i]);
	        	 //Info about dimension is in dtdto
	        	 DimensionTypeDTO dtdto = 
	        		(DimensionTypeDTO)dimTypeMap.get(dimID);
	        	 // Each dimension contributes code:int:ID:dimensionID:hierarchyID, with one space
	        	 // between entries and none after the last; for dimension IDs {5, 7}, hierarchy
	        	 // IDs {2, 3} and codes ORG and TIME the string is ORG:int:ID:5:2 TIME:int:ID:7:3.
	        	 sas.append(dtdto.getCode());
	        	 sas.append(":int:ID:");
	        	 sas.append(dto.getDimensionIDs()[i]);
	        	 sas.append(':');
	        	 sas.append(dto.getHierarchyIDs()[i]);
	        	 if (i < dimCount -1){
	        		 sas.append(' ');
	        	 }
	         }
	         
	         
	         
	         if (logger.isDebugEnabled()){
	        	 logger.debug(sas.toString());
	         }
	         params.put("metric_dim_rk", 
	             sas.toString());
	         // Declares one value column of type double; a value column name AMT becomes
	         // AMT:double:STATISTIC followed by a newline.
	         params.put("metric_value_rk",
	        	 dto.getValueColumnName() + ":double:STATISTIC\n");
	         
	         // When the description is null or empty, the parameter is left out of the map
	         // entirely rather than sent empty.
	         if (dto.getDescription() != null && 
	        		 dto.getDescription().length() > 0){
	        	 params.put("metric_descPhysicalTable",
	        			 dto.getDescription());
	         }

	         if (logger.isDebugEnabled()){
	        	 logger.debug("param for invoking SP=" + sas.toString());
	         }

	         //Set SP arguments
	         try {
	        	 // Must come after every params.put above, because the whole map is set on the
	        	 // stored process in this one call.
	        	 spi.setParameterValues(params);
	         } catch (AttributeSetException ase){
	        	 logger.error("Failed to set SP params", ase);
	        	 throw new MetricException(ase);
	         }
	         
	         //Execute Stored Process
	         try {
	        	 if (logger.isInfoEnabled()){
	        		 logger.info("Start Stored Process Execution");
	        	 }
	        	 // Runs synchronously, so the log read next and the returned name both follow a
	        	 // finished execution.
	        	 ExecutionInterface execution = spi.execute(true, //synchronous 
	        			 null, //null username 
	        			 false,
	        			 null //null outputstreamnmae
	        	 		);
	        	 // The stored process's SAS log is only visible at debug level.
	        	 logger.debug(execution.readSASLog(1,-1));
	        	 
	        	 return metricTableName;
	         } catch (ExecutionException ee){
	        	 logger.error("Failed execute stored process", ee);
	        	 throw new MetricException(ee);
	         }
	        
    	} catch (Exception e){
    		// Any Exception from the steps above ends here, is logged with its stack trace and is
    		// wrapped in a MetricException.
    		logger.error(e, e);
    		throw new MetricException(e);
    	}
    }
    
    /**
     * This provides the env for OMR.
     * @param parmMap
     * @return parmMap
     */
    private static Map setOMRValues(Map parmMap)
    	throws MetricException {
        Properties props = null;
        try {
            // Reads the common configuration as Properties; a key missing from it yields null,
            // which the HashMap stores as a null value.
            props = CommonLocator.getInstance().getCommonConfiguration().
            	toProperties();
            	
            	
        } catch (SASFrameworkException ioe) {
        	logger.error(ioe, ioe);
        	throw new MetricException(ioe);
        }
        // The four omr-* properties become the metauser, metapass, metaserver and metaport
        // parameters, and metaprotocol is always bridge.
        parmMap.put("metauser", props.getProperty("omr-userid"));
        parmMap.put("metapass", props.getProperty("omr-password"));
        parmMap.put("metaserver", props.getProperty("omr-host"));
        parmMap.put("metaport", props.getProperty("omr-port"));
        parmMap.put("metaprotocol", "bridge");
        
        return parmMap; 
    }
    
    /**
     * Get the SASSDM schema name to pass into stored procedure
     * @param sessionContext
     * @return
     * @throws MetricException 
     */
    private static String getSchemaName(SessionContextInterface sessionContext)
    	throws MetricException {
        //using SASSDM for sassdm name; 0 is the equals comparison
        Filter filter = new Filter("Name", 0, "SASSDM");
        filter.setType("SASLibrary");
	      
        try {
            // libraries holding SASSDM; the first relationalSchema is used
        	List libraries = new ArrayList();
            
            if (libraries.isEmpty()) {
            	MetricException fse = new MetricException(
                    "Unable to find SASSDM, contact your administrator.");
            	logger.error(fse, fse);
            	throw fse;
            }

            // Only the first library and its first using package are used; that package is cast to
            // DatabaseSchema to read the schema name sent as SOLUTIONS_DB_SCHEMA.
            MetadataInterface mi = (MetadataInterface) libraries.get(0);

            // Get the sassdm library and look up the using package (schema)
            
            SASLibrary sassdm = (SASLibrary) mi.getRepositoryEntity();
            RelationalSchema schema =
                (RelationalSchema) sassdm.getUsingPackages().get(0);
            
            
            // Get the schema name 
            return ((DatabaseSchema) schema).getSchemaName();
            
        } catch (MdException mde) {
        	// Metadata, remote and any other failures are all logged and raised again as
        	// MetricException.
        	logger.error(mde);
        	throw new MetricException(mde);
        	
        } catch (RemoteException re){
        	logger.error(re);
        	throw new MetricException(re);
        } catch (Exception e){
        	logger.error(e);
        	throw new MetricException(e);
        }
    }
    
    /**
     * 
     * @param metadataUCI
     * @return
     * @throws ServiceException
     * @throws RemoteException
     * @throws IOException
     * @throws SASFrameworkException
     */
    private static StoredProcessInterface 
    	getStoredProcess(UserContextInterface metadataUCI)
        throws ServiceException, RemoteException, IOException,
        SASFrameworkException {
    	
     // Looks the stored process up by a fixed folder path ending in STORED_PROCESS_NAME; this
     // metadata type is distinct from the executable StoredProcessInterface the method returns.
     com.ralnoro.services.storedprocess.metadata.StoredProcessInterface sp =
            MetadataUtil.findStoredProcessByPath(metadataUCI,
	                "System/Applications/SAS Solutions Services/" +
	                "Solutions Common 5.1/Application SAS Code/"
	                + STORED_PROCESS_NAME);
            // newServiceObject binds the metadata definition to the user's session context, giving
            // the object whose parameters registerTable sets and which it executes.
            StoredProcessInterface spi =
     sp.
                newServiceObject(metadataUCI.getSessionContext());
          return spi;
    }
    
  /**
   * 
   * @param metadataUCI
   * @param attrMap
   * @param attrNameReturn
   * @param metadataType
   * @return
   * @throws ServiceException
   * @throws RemoteException
   * @throws IOException
   * @throws SASFrameworkException
   */
  private static String getMetadataPath(UserContextInterface metadataUCI,
            HashMap attrMap,
            String attrNameReturn,
            String metadataType)
                    throws ServiceException, RemoteException, IOException,
                    SASFrameworkException {
            // Builds one equality component for each attribute name and value in the map; the
            // iteration order of the HashMap decides which entry comes first.
            List filterComps = new ArrayList();
            Iterator it = attrMap.keySet().iterator();
            while (it.hasNext()) {
                    String attr = (String) it.next();
                    // 0 is the equals comparison
                    FilterComponent filterComponent =
                            new FilterComponent(attr, 0,
                                            (String) attrMap.get(attr));
                    filterComps.add(filterComponent);
            }
            it = filterComps.iterator();
            FilterComponent filterComponent = null;
            // The first component becomes the head and every later one is added to it, so the
            // filter receives a single combined component; with registerTable's two entries the
            // head carries one test and holds the other.
            while (it.hasNext()) {
                    FilterComponent filterComp = (FilterComponent) it.next();
                    if (filterComponent == null) {
                            filterComponent = filterComp;
                    } else {
                            filterComponent.addComponent(filterComp);
                    }
            }
            Filter filter = new Filter();
            // The search is limited to objects of metadataType, which registerTable passes as
            // Property.
            filter.setType(metadataType);
            filter.setFilterComponent(filterComponent);
            filterComponent.setAggregation(0);
            InformationServiceInterface is =
                    SASServicesFactory.getInformationService();
           
            // The search runs with the given user's context, so only metadata visible to that user
            // can match.
            List metadataObjects = is.browseSearch(metadataUCI, filter);
                    
            // Only a single, unambiguous match returns a value, read from the attribute named by
            // attrNameReturn (DefaultValue in registerTable); zero or several matches give null.
            if (metadataObjects.size() == 1) {
                    BrowseMetadataInterface metaObject =
                            (BrowseMetadataInterface)
                                metadataObjects.get(0);
                    String attrValue = (String) metaObject.get(attrNameReturn);
                    return attrValue;
            } else {
                    return null;
            }
    }
}
