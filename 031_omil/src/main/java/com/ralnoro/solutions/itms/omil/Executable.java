/*
 * Wraps an ExecutableDO as a business object that also satisfies ClassifierMapUtilityInterface;
 * most methods cast the inherited data object and delegate the transform role, the active and
 * user-defined flags, sources, targets and server. executeUtility does nothing. getSourceTables
 * and getTargetTables reduce the association lists to table objects in HashSets. They print and
 * swallow MdException, so callers get a set that may be partial or empty instead of an exception.
 * Sources are kept as stored, while targets first go through ITMSFactory and may come back as
 * ITMSPhysicalTable wrappers.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.ClassifierMapUtilityInterface;
import com.ralnoro.codegen.CodegenRequest;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.ServerContext;
import com.ralnoro.solutions.itms.omil.meta.ExecutableDO;

import java.util.HashSet;

/**
 * Business object backed by an ExecutableDO
 */
public class Executable extends BusinessObject implements
		ClassifierMapUtilityInterface {

	public void dispose() throws MdException {
		this.dObject.dispose();
	}

	public void executeUtility(CodegenRequest myRequest,
			ClassifierMap transformation) throws MdException {
		// The superclass allows this method, but we won't use it to
		// return any generated code.
	}

	public void setTransformRole(String role) throws MdException {
		((ExecutableDO) this.dObject).setTransformRole(role);
	}

	public String getTransformRole() throws MdException {
		return ((ExecutableDO) this.dObject).getTransformRole();
	}

	/**
	 * The active flag is passed through as the data object's int, not converted to boolean;
	 * setIsActive takes the same int form.
	 */
	public int isActive() throws MdException {
		return ((ExecutableDO) this.dObject).isActive();
	}

	public void setIsActive(int isActive) throws MdException {
		((ExecutableDO) this.dObject).setIsActive(isActive);
	}

	/**
	 * The user-defined flag is likewise an int, as returned by ExecutableDO.
	 */
	public int isUserDefined() throws MdException {
		return ((ExecutableDO) this.dObject).isUserDefined();
	}

	public void setUserDefined(int isUserDefined) throws MdException {
		((ExecutableDO) this.dObject).setUserDefined(isUserDefined);
	}

	@SuppressWarnings("unchecked")
	public AssociationList getTransformationSources() throws MdException {
		return ((ExecutableDO) this.dObject).getTransformationSources();
	}

	@SuppressWarnings("unchecked")
	public void setTransformationSources(AssociationList sources) {
		((ExecutableDO) this.dObject).setTransformationSources(sources);
	}

	@SuppressWarnings("unchecked")
	public AssociationList getTransformationTargets() throws MdException {
		return ((ExecutableDO) this.dObject).getTransformationTargets();
	}

	@SuppressWarnings("unchecked")
	public void setTransformationTargets(AssociationList targets) {
		((ExecutableDO) this.dObject).setTransformationTargets(targets);
	}

	public ServerContext getServer() throws MdException {
		return ((ExecutableDO) this.dObject).getServer();
	}

	/**
	 * Gets the source tables associated with this transformation
	 * 
	 * @return HashSet of PhysicalTable objects with no duplicates
	 */
	@SuppressWarnings("unchecked")
	public HashSet getSourceTables() {
		// The HashSet removes duplicates by the objects' equals and hashCode, so a table
		// associated twice appears once.
		HashSet sources = new HashSet();
		try {
			AssociationList associations = this.getTransformationSources();
			if (associations != null) {
				int numSources = associations.size();
				for (int assocIndex = 0; assocIndex < numSources; assocIndex++) {
					Object thisSource = associations.get(assocIndex);
					// Source entries are tested as stored, without going through the factory, and
					// anything that is not one of these table types is skipped.
					if (thisSource instanceof PhysicalTable
							|| thisSource instanceof ITMSPhysicalTable) {
						sources.add(thisSource);
					}
				}
			}
		} catch (MdException e) {
			// On failure the set collected so far is returned, possibly empty, instead of the
			// exception.
			e.printStackTrace();
		}
		return sources;
	}

	/**
	 * Gets the target tables associated with this transformation
	 * 
	 * @return HashSet of table objects with no duplicates
	 */
	@SuppressWarnings("unchecked")
	public HashSet getTargetTables() {
		HashSet targets = new HashSet();
		try {
			AssociationList associations = this.getTransformationTargets();
			if (associations != null) {
				int numTargets = associations.size();
				for (int assocIndex = 0; assocIndex < numTargets; assocIndex++) {
					// Each target is cast to Root, so a non-Root entry throws ClassCastException,
					// which is not caught here.
					Root thisTarget = (Root) associations.get(assocIndex);
					Object target = 
						ITMSFactory.getInstance().loadInstance(thisTarget);
					if (target instanceof PhysicalTable
							|| target instanceof ITMSPhysicalTable) {
						targets.add(target);
					}
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return targets;
	}
}
