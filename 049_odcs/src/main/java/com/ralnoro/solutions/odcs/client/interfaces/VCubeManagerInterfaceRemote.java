/*
 * Declares the remote contract for changing VCubes. It creates, updates and deletes them singly or
 * in batches, sets property values, creates and releases snapshots, and loads a VCube by id or by
 * code. The methods carry no behavior of their own.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;

import java.util.Collection;

public abstract interface VCubeManagerInterfaceRemote
{
	/**
	 * This compile-time constant is inlined into readers, so a changed value needs callers
	 * recompiled.
	 */
	public static final String SPRING_SERVICE_KEY = "odcs.vcubeManagerHttpService";
	  
	  public abstract VCubeDTO createVCube(VCubeDTO vcube, CreateOptions createOptions);

	  public abstract VCubeDTO[] createVCubes(VCubeDTO[] vcubes, CreateOptions createOptions);

	  public abstract VCubeDTO[] updateVCubes(VCubeDTO[] vcubes, UpdateOptions updateOptions);

	  public abstract void deleteVCube(VCubeID vcubeId, DeleteOptions deleteOptions);

	  public abstract void deleteVCubes(VCubeID[] vcubeIds, DeleteOptions deleteOptions);

	  public abstract VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO propertyValue);

	  /**
	   * The Collection overload returns a Collection, while the array overload below returns
	   * nothing.
	   */
	  public abstract Collection<VCubePropertyValueDTO> setPropertyValues(VCubeID vcubeId, Collection<VCubePropertyValueDTO> propertyValues);

	  public abstract void setPropertyValues(VCubeID vcubeId, VCubePropertyValueDTO[] propertyValues);

	  /**
	   * Returns HierarchyID values, and releaseSnapshot reports only a boolean for the same
	   * VCubeID.
	   */
	  public abstract HierarchyID[] createSnapshot(VCubeID vcubeId);

	  public abstract boolean releaseSnapshot(VCubeID vcubeId);

	  public abstract boolean loadVCube(VCubeID vcubeId);

	  /**
	   * The option is a raw int whose valid values are not defined here.
	   */
	  public abstract boolean loadVCube(VCubeID vcubeId, int option);

	  public abstract boolean loadVCube(String code);

	  public abstract VCubeDTO updateVCube(VCubeDTO vcube, UpdateOptions updateOptions);

	  /**
	   * Unlike the DTO overload above, this update takes localizations and returns nothing.
	   */
	  public abstract void updateVCube(VCubeID vcubeId, Localization[] localizations, UpdateOptions updateOptions);
}
