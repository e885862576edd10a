package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

import java.util.Set;

/**
 * Remote reads of VCubes, their components and their properties, resolved under
 * SPRING_SERVICE_KEY.
 */
public interface VCubeFinderInterfaceRemote {
	public final static String SPRING_SERVICE_KEY = "odcs.vcubeFinderHttpService";

	public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds, Locator locator);

	public VCubeDTO[] findVCubes(VCubeID[] vcubeIds, Locator locator);
	/**
	 * Looks up one VCube by code, while findVCubesByCode takes many codes.
	 */
	public VCubeDTO   findVCubeByCode(String code, Locator locator);
	public VCubeDTO[] findVCubesByCode(String[] vcubeCodes, Locator locator);

	/**
	 * Returns the codes of the active VCubes as a raw Set.
	 */
	public Set getActiveVCubeCodes();

	public VCubeDTO getVCube(VCubeID vcubeId, Locator locator);

	// if vcube is associated with model, then returns model layer
	// vcube with localized caption associated with vcube id's 
	//     or passed in locator
	// also sets (case dependent) VCubes locator to vcube id's or
	//     passed in locator's model id, time period, gi state and period/point 
	//      
	// if vcube is not associated with model, use findup logic to find
	// vcube with localized caption 
	public VCubeDTO findVCube(VCubeID vcubeId);
	/**
	 * Same as findVCube(vcubeId), but the given locator supplies the model, time period and state.
	 */
	public VCubeDTO findVCube(VCubeID vcubeId, Locator locator);

        // get VCubes for an array of VCubeIDs without localization
	public VCubeDTO[] getVCubes(VCubeID[] vcubeIds, Locator locator);

	/**
	 * Returns all VCubes for the locator.
	 */
	public VCubeDTO[] getVCubes(Locator locator);

	/**
	 * get denied members for a given vcube and permission
	 * @param vcubeID the vcube id
	 * @param permissionBits - see Permission interface
	 * @return array of MemberDimensionTypeIdSets per dimension type that has at least one denied member per dimension
	**/
	public MemberDimensionTypeIdSet[] getDeniedMembers(VCubeID vcubeID, int permissionBits);
	
	/**
	 * Picks the value for propertyID out of the properties passed in, with no VCube id or locator.
	 */
	public VCubePropertyValueDTO getPropertyValue(VCubePropertyValueDTO[] properties, PropertyID propertyID);

	public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId, Locator locator);	
	
	/**
	 * Returns a VCube's localized names for just the requested locales.
	 */
	public Localization[] getLocalizations(VCubeID vcubeId, LocaleID[] localeIds);	
	
}
