/*
 * Declares the remote contract for reading VCubes. It looks them up by id, code, hierarchy,
 * dimension or dimension type, and fetches component holders, denied members, property values and
 * localizations. Several lookups come in pairs, with and without a Locator. The methods carry no
 * behavior of their own.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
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

public abstract interface VCubeFinderInterfaceRemote
{
	/**
	 * This compile-time constant is inlined into readers, so a changed value needs callers
	 * recompiled.
	 */
	public static final String SPRING_SERVICE_KEY = "odcs.vcubeFinderHttpService";

	  public abstract VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds, Locator locator);

	  public abstract VCubeDTO[] findVCubes(VCubeID[] vcubeIds, Locator locator);

	  /**
	   * Each findVCubes scope key appears twice, once without and once with a Locator.
	   */
	  public abstract VCubeDTO[] findVCubes(HierarchyID hierarchyId);

	  public abstract VCubeDTO[] findVCubes(HierarchyID hierarchyId, Locator locator);

	  public abstract VCubeDTO[] findVCubes(DimensionTypeID dimensionTypeId);

	  public abstract VCubeDTO[] findVCubes(DimensionTypeID dimensionTypeId, Locator locator);

	  public abstract VCubeDTO[] findVCubes(DimensionID dimensionId);

	  public abstract VCubeDTO[] findVCubes(DimensionID dimensionId, Locator locator);

	  public abstract VCubeDTO findVCubeByCode(String code, Locator locator);

	  /**
	   * Array form of findVCubeByCode.
	   */
	  public abstract VCubeDTO[] findVCubesByCode(String[] codes, Locator locator);

	  /**
	   * Takes no arguments and returns codes as a Set, so duplicates collapse.
	   */
	  public abstract Set<String> getActiveVCubeCodes();

	  public abstract VCubeDTO getVCube(VCubeID vcubeId, Locator locator);

	  public abstract VCubeDTO findVCube(VCubeID vcubeId);

	  public abstract VCubeDTO findVCube(VCubeID vcubeId, Locator locator);

	  public abstract VCubeDTO[] getVCubes(VCubeID[] vcubeIds, Locator locator);

	  public abstract VCubeDTO[] getVCubes(Locator locator);

	  /**
	   * The permission is a raw int, and this call takes no Locator.
	   */
	  public abstract MemberDimensionTypeIdSet[] getDeniedMembers(VCubeID vcubeId, int permission);

	  /**
	   * Takes no VCubeID or Locator, only a property-value array the caller already holds (such as
	   * a getPropertyValues result) and the PropertyID to pick.
	   */
	  public abstract VCubePropertyValueDTO getPropertyValue(VCubePropertyValueDTO[] propertyValues, PropertyID propertyId);

	  public abstract VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId, Locator locator);

	  public abstract Localization[] getLocalizations(VCubeID vcubeId, LocaleID[] localeIds);
}
