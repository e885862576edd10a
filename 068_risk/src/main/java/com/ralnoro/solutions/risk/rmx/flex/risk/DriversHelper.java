/*
 * Manages drivers in an Environment and returns them as maps under keys such as "driver",
 * "drivers" and "driverslevel1avail". createDriver rejects a name that already exists, ignoring
 * case, and delegates to setDriver. setDriver decides whether the driver is new, and for new
 * drivers replaces the name with one generated by addDriverName. It then checks that the selected
 * instrument variables (level 1) or contained drivers (level 2) are available before calling
 * saveDriver. deleteDriver reports whether the deleted driver was inherited.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.risk.common.util.IdGenerator;
import com.ralnoro.risk.common.util.SasIdGenerator;
import com.ralnoro.risk.common.util.StringExclusionListFilter;
import com.ralnoro.risk.dim.api.ifs.objs.DriverInstVarData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Driver;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.InheritanceType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.impl.map.MapToStringUtil;
import com.ralnoro.risk.dim.api.impl.util.CaseInsensitiveList;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.RmxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DriversHelper extends CrossClassHelper {
	
    /**
     * @param environment
     * @param attributes
     */
    protected void addDriverName(Environment environment, Map<String,Object> attributes) throws Exception {
        
        // getDriverNames must return a non-null array here, because its length is read directly.
        String existingDriversNames[] = environment.getDriverNames();
        List<String> existingNames = new ArrayList<String>(existingDriversNames.length);
        for(String existingName:existingDriversNames) {
            existingNames.add(existingName);
        }
        // A fresh generator with prefix 'D' builds the ID from the description while excluding
        // every existing driver name. The result overwrites any "name" the caller supplied.
        IdGenerator _idGenerator = new SasIdGenerator( 'D' );
        
        String name = (String) attributes.get("description");
        String newFilterName = _idGenerator.newId( name,
                (Filter) new StringExclusionListFilter( existingNames ) );
        
        attributes.put("name", newFilterName);
	}
      
    
    /**
     * Creates new Driver in the session. The attributes must contain
     * 'name' parameter.  
     * @param environment
     * @param driver
     * @return created driver map
     * @throws Exception
     */
    public Map<String,Object> createDriver(Environment environment, Map<String,Object> driver) throws Exception {
    	// A name that passes this check is absent from the environment, so setDriver treats the
    	// driver as new even without "isNew". The name is then replaced by a generated one.
    	String name = (String) driver.get("name");
    	String[] names = environment.getDriverNames();
		CaseInsensitiveList namesL = new CaseInsensitiveList();
		
		if ( names != null ) {
			namesL.addAll(Arrays.asList(names));
		}
		
		if(namesL.contains(name)) { 
    		throw new RmxException("Driver with name= "+name+" already registered in Risk Dimension engine. Please select other name");
    	}
    	
    	Map<String,Map<String,Object>> result = setDriver(environment,driver);
        // Unwraps the "driver" entry built by setDriver, which holds whatever saveDriver returned.
        return (Map<String,Object>)result.get("driver");
    }
    
    
    /** 
     * Deletes a Driver in the session. 
     * @param environment
     * @param name
     * @return deleted driver map
     * @throws Exception
     */
    public Map<String,Map<String,Object>> deleteDriver(Environment environment, String name) throws Exception {
        
        // A null or empty name, or a name that is not an existing driver, returns an empty map
        // without deleting anything.
        if (StringUtility.isNullOrEmpty(name) || !environment.doesRiskObjectExist(name, RiskDimObjectType.RISKD_DRIVER) ) {
            Logger.getLogger(this.getClass()).debug(
                    "The driver requested for delete does not exist in  the environment. No action will be taken. Name=>"
                            + name
                            + "<");
            return new HashMap<String,Map<String,Object>>();
        }
     
        //Get existing driver detail.
		Map<String,Object> driverdetails =  environment.getDriverMap(name);
		// The inherit setting is read from the details fetched before the delete call.
		String inheritvalues = (String)driverdetails.get("inherit");
		
		//Delete the driver & get back the resultant data.
        Map<String,Object> deletedetails = environment.deleteDriver(name);        
        // If inherit is set, is not NEW, and the delete returned data, that returned data replaces
        // the pre-delete details and is flagged isInherited=true. In every other case, for example
        // inherit equal to NEW, the pre-delete details are returned with isInherited=false.
        if(inheritvalues!=null && !InheritanceType.NEW.equals(inheritvalues) && deletedetails != null && deletedetails.size()>0) {
    		driverdetails = deletedetails;
    		deletedetails.put("isInherited",true);
    	}else{
			driverdetails.put("isInherited",false);
		}  
        
        Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
        map.put("driver",driverdetails);
        return map;       
    }   
    
    /**
     * Gets driver from the session
     * @param environment
     * @param name
     * @return driver map
     * @throws Exception
     */
    public Map<String,Map<String,Object>> getDriver(Environment environment, String name) throws Exception {
        
        // An empty name returns a map with no "driver" key at all.
        if ( StringUtility.isNullOrEmpty(name) ) {
            return new HashMap<String,Map<String,Object>>();
        }
        
        Map<String,Object> driver = environment.getDriverMap(name);
    	Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
        map.put("driver", driver);
        return map;
    }
    
    /**
     * Gets list of Drivers from the session
     * @param environment
     * @return List of driver map
     * @throws Exception
     */
    public Map<String,List<Map<String,Object>>> getDrivers(Environment environment, int level) throws Exception {
    	
    	Map<String,List<Map<String,Object>>> map = new HashMap<String,List<Map<String,Object>>>();
        List<Map<String,Object>> driversList = new ArrayList<Map<String,Object>>();
        // "drivers" is always present, as an empty list when the environment has no drivers at the
        // given level.
        map.put("drivers", driversList);
        
        Map<String,Map<String,Object>> drivermaps = environment.getDriversMap(level,false);
        
        if (drivermaps == null || drivermaps.size() == 0) {
            return map;
        }
        // List order follows the iteration order of the map returned by getDriversMap.
        driversList.addAll(drivermaps.values());
        
        return map;
    }
        
    
    /**
     * Gets Instrument Variables from the session
     * This method is for driver available instvars
     * 
     * @param environment
     * @param availInstVarLib
     * 
     * @return List of Instrument Variables map
     * @throws Exception
     */
	public Map<String, List<Map<String, Object>>> getDriversAvailInstVars(
			Environment environment, String availInstVarLib) throws Exception {
		
		Map<String, List<Map<String, Object>>> map = new HashMap<String, List<Map<String, Object>>>();
		List<Map<String, Object>> varmap = null;

		// With a library, for example "LIB1", eligibility is read from table
		// "LIB1.risk_driver_eligible_instvars", column "instvar_nm". Otherwise the environment's
		// default source is used.
		if (availInstVarLib != null && availInstVarLib.length() > 0) {
			 String sTableName=availInstVarLib+".risk_driver_eligible_instvars";
			 String sColumnName="instvar_nm";
			 varmap = environment.getDriverAvailableInstVarsMap( sTableName, sColumnName);
		}
		else {
		    varmap = environment.getDriverAvailableInstVarsMap();
		}
		
		// A null result leaves the "driversavailinstvars" key out instead of mapping it to null.
		if(varmap != null)
			map.put("driversavailinstvars", varmap);
		return map;
	}
	
	/**
	 * Gets drivers that belong to level 1 & not in level 2
	 * from the session
	 * @param environment
	 * @return List of driver map
	 * @throws Exception
	 */
	public Map<String,List<Map<String,Object>>> getDriversOfLevel1NotUsedByLevel2(
    		Environment environment) throws Exception {
    	
    	List<Map<String,Object>> driversList = environment.getDriversOfLevel1NotUsedByLevel2();    	

    	Map<String,List<Map<String,Object>>> map = new HashMap<String,List<Map<String,Object>>>();
        // The environment's list is stored as returned, with no null check.
        map.put("driverslevel1avail", driversList);
    		
        return map;
    }
	
	/**
	 * Saves a new or existing driver. "isNew" must be a Boolean if present, and "driverlevel" must
	 * be an Integer if present. Only levels 1 and 2 are validated against availability. New
	 * drivers get a generated name before saving.
	 */
	public Map<String,Map<String,Object>> setDriver(Environment environment, Map<String,Object> attributes) throws Exception {

		// if new we will need to add the driver id to a managed id generator 
		Object isNew = attributes.get("isNew");
		String driverName = (String) attributes.get("name");
		// Logs the attributes as received. The second dump before saveDriver shows any generated
		// name.
		MapToStringUtil.writeToStringBuffer("\nsetDriver ", attributes, "", Logger.getLogger(this.getClass()));
		//get the existing drivers for checking
		boolean isNewDriver = isNew != null ? ((Boolean) isNew).booleanValue()
				: false;
		// An unflagged driver whose name is not found among existing drivers, ignoring case, is
		// also treated as new.
		if(!isNewDriver) {
			String driverNames[] = environment.getDriverNames();
			List<String> ci = new CaseInsensitiveList();
			ci.addAll(Arrays.asList(driverNames));
			if(!ci.contains(driverName)) isNewDriver = true;
		}

		// Holds the names already linked to an existing driver. These are skipped in the
		// availability check, so re-saving a driver does not reject its own current members.
		List<String> belongsToThisDriver = new CaseInsensitiveList();

		if (isNewDriver) {
			this.addDriverName(environment, attributes);
		}

		Object driverlevel = attributes.get("driverlevel");
		boolean isDriverAtLevel1 = (driverlevel != null) ? ((Integer) driverlevel)
				.intValue() == 1
				: false;
		boolean isDriverAtLevel2 = (driverlevel != null) ? ((Integer) driverlevel)
				.intValue() == 2
				: false;
		
		List<Map<String, Object>> availableObjects = null;
		List<Map<String, Object>> associatedObjects = null;
		
		// For level 1, the selection in "instrumentvariables" is checked against the available
		// instrument variables. An existing driver's current variable names are collected from its
		// instrument-variable pairs, skipping null or empty names.
		if (isDriverAtLevel1) {
			availableObjects = environment.getDriverAvailableInstVarsMap();
			associatedObjects = (List)attributes.get("instrumentvariables");
			if(!isNewDriver) {
				Driver driver = environment.getDriver(driverName);
				List<DriverInstVarData> instvarpairs = driver.getInstVarPairs();
				if(instvarpairs != null) {
					for(int i = 0; i < instvarpairs.size(); i++) {
						DriverInstVarData vardata = instvarpairs.get(i);
						if(vardata != null && !StringUtility.isNullOrEmpty(vardata.getInstrumentVarName()))
							belongsToThisDriver.add(vardata.getInstrumentVarName());
					}
				}
			}
		}
		
		// For level 2, the selection in "driverscontained" is checked against the level-1 drivers
		// not used by level 2. An existing driver's current contained drivers are exempt.
		if (isDriverAtLevel2) {
			availableObjects = environment.getDriversOfLevel1NotUsedByLevel2();
			associatedObjects = (List)attributes.get("driverscontained");
			
			if(!isNewDriver) {
				Driver driver = environment.getDriver(driverName);
				List<String> mycontainedDrivers = new CaseInsensitiveList(driver.getDriverNames());
				if(mycontainedDrivers != null)
					belongsToThisDriver.addAll(mycontainedDrivers);
			}
		}

		
		//iterate through the list of options selected for associated and make sure one of them is available
		if (availableObjects != null && associatedObjects != null) {
			// Each selected entry must already belong to this driver or match an available name,
			// ignoring case. For example, with a selection of [A, B], existing member [A] and
			// nothing available, A is skipped and B throws, quoting B's description.
			for (Map<String, Object> associatedObject : associatedObjects) {

				boolean isAvailable = false;
				String assocName = (String) associatedObject.get("name");
				String assocDesc = (String) associatedObject.get("description");

				//skip checking those that are already related to this driver
				if(belongsToThisDriver.contains(assocName))
					continue;
				
				for (Map<String, Object> availableObject : availableObjects) {
					String availName = (String) availableObject.get("name");
					if (assocName.equalsIgnoreCase(availName)) {
						isAvailable = true;
						break;
					}
				}

				if (!isAvailable) {
					//exception if none of the selected options match the availables
					if(isDriverAtLevel1)
						throw new RmxException("Instrument Variable: "
							+ assocDesc+ " is already associated with Risk Driver");
					else if(isDriverAtLevel2)
						throw new RmxException("Risk Driver: "
								+ assocDesc+ " is already associated with Stress Category");
				}
			}
		}
		
		MapToStringUtil.writeToStringBuffer("\nsaveDriver ", attributes, "", Logger.getLogger(this.getClass()));
		// The attributes passed to saveDriver include any name generated above.
		Map<String,Object> driver = environment.saveDriver(attributes);
		Map<String,Map<String,Object>> map = new HashMap<String,Map<String,Object>>();
		map.put("driver",driver);
		return map;	
	}
}
