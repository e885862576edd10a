package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.AdminDelegate;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.FormulaDelegate;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.PropertyDelegate;
import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Contains static utility methods related to the Admin OLAP Provider.
 * 
 */
public class OLAPUtilities {
	/**
	 * Create a metadata instance from a security context and a locator.
	 * 
	 * @param securityCtx
	 *            The user's security context.
	 * @param locator
	 *            The user's locator.
	 * 
	 * @return The metadata interface instance.
	 * @throws OLAPException
	 *             Error during the instantiation of the Admin OLAP Provider object model.
	 */
	public static MetadataInterface createMetadata(SecurityContext securityCtx, Locator locator)
		throws OLAPException {
		return createMetadata(securityCtx, locator, null);
	}

	/**
	 * Create a metadata instance for the user and session that a security DTO names.
	 */
	public static MetadataInterface createMetadata(SecurityDTO securityDTO, Locator locator)
		throws OLAPException {
		return createMetadata(new SecurityContext(securityDTO.getUserName(), securityDTO.getEntityKey()), locator);
	}

	/**
	 * Create a metadata instance from a security context, a locator, and an optional filter.
	 * 
	 * @param securityCtx
	 *            The security context.
	 * @param locator
	 *            The user-specified locator.
	 * @param filter
	 *            The optional filter, or null if no filter is to be applied.
	 * 
	 * @return The metadata instance.
	 * @throws OLAPException
	 *             Error during instantiation of the Admin OLAP Provider object model.
	 */
	public static MetadataInterface createMetadata(
		SecurityContext securityCtx,
		Locator locator,
		OLAPFilter filter) throws OLAPException {
		return new Metadata(securityCtx, locator, filter);
	}

	/**
	 * Create a new metadata instance from an existing metadata instance, modified with a new as of date.
	 * 
	 * @param metadata
	 *            The metadata interface instance.
	 * @param asOfDate
	 *            The new as of date.
	 * 
	 * @return The new metadata instance with the new as of date.
	 * @throws OLAPException
	 *             Error during instantiation of the Admin OLAP Provider object model.
	 */
	public static MetadataInterface createMetadata(MetadataInterface metadata, Date asOfDate)
		throws OLAPException {
		return createMetadata(metadata, asOfDate, null);
	}

	/**
	 * Create a new metadata instance from an existing metadata instance, modified with a new as of date and an
	 * optional filter.
	 * 
	 * @param metadata
	 *            The metadata interface instance.
	 * @param asOfDate
	 *            The new as of date.
	 * @param filter
	 *            The optional filter to apply to the metadata. Use null if no filter is to be applied.
	 * 
	 * @return The metadata instance.
	 * @throws OLAPException
	 *             Error during instantiation of the Admin OLAP Provider object model.
	 **/
	public static MetadataInterface createMetadata(
		MetadataInterface metadata,
		Date asOfDate,
		OLAPFilter filter) throws OLAPException {
		// Only the concrete Metadata implementation is supported; any other MetadataInterface
		// fails this cast.
		SecurityContext securityContext =
			((Metadata)metadata).getDelegateManager().getSecurityContext();
		// The new locator keeps the locales of the source metadata; only the as-of date changes.
		return new Metadata(securityContext, new Locator(getLocator(metadata).getLocaleIds(), asOfDate), filter);
	}

	/**
	 * Add a filter to the specified metadata instance.
	 * 
	 * @param metadata
	 *            The metadata interface.
	 * @param filter
	 *            The filter to add to the metadata.
	 * @throws OLAPException
	 */
	public static void addFilter(MetadataInterface metadata, OLAPFilter filter) throws OLAPException {
		((Metadata)metadata).addFilter(filter);
	}

	/**
	 * Get the locator used by the specified metadata instance.
	 * 
	 * @param metadata
	 *            The metadata instance.
	 * @return The locator used by the metadata instance.
	 */
	public static Locator getLocator(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getLocator();
	}

	/**
	 * Determine whether the metadata entity is current or not.
	 * 
	 * @param entity
	 *            The metadata entity.
	 * @return true if it is current; otherwise, false.
	 * @throws OLAPException
	 *             if an error occurs while determining the current status.
	 */
	public static boolean isCurrent(MetadataEntityInterface entity) throws OLAPException {
		return isCurrent(entity.getMetadata());
	}

	/**
	 * Determine whether the metadata is current or not.
	 * 
	 * @param metadata
	 *            The metadata instance.
	 * @return true if it is current; otherwise, false.
	 */
	public static boolean isCurrent(MetadataInterface metadata) {
		Locator locator = getLocator(metadata);
		// A null as-of date marks the current view; any date means a historical snapshot.
		return locator.getAsOfDate() == null;
	}

	/**
	 * Gets an array of all dimension types in the metadata repository.
	 * 
	 * @param metadata
	 *            The metadata interface.
	 * 
	 * @return Array of DimensionType instances.
	 * @throws OLAPException
	 */
	public static DimensionType[] getDimensionTypes(MetadataInterface metadata) throws OLAPException {
		DimensionType[] types = null;
		// Returns null, not an empty array, for metadata that is not a Metadata instance.
		if (metadata instanceof Metadata) {
			List dimTypes = ((Metadata)metadata).getDimensionTypes();
			types = (DimensionType[]) dimTypes.toArray(new DimensionType[dimTypes.size()]);
		}
		return types;
	}

	/**
	 * Get the dimension type for the specified metadata entity.
	 * 
	 * @param entity
	 *            The metadata entity.
	 * @return The dimension type or null if the entity is a Cube.
	 */
	public static DimensionType getDimensionType(MetadataEntityInterface entity) {
		// The Cube and DimensionType checks come first because neither resolves to a dimension,
		// and reaching the lookup would end in the NullPointerException below.
		if (entity instanceof Cube) {
			return null;
		}

		if (entity instanceof DimensionType) {
			return (DimensionType)entity;
		}

		try {
			DimensionInterface dimension = getDimension(entity);
			if (dimension == null) {
				// This should never happen ...
				DebugUtil.getDefaultLogger().warn("No dimension was found for entity: " + entity);

				// A missing dimension for an entity other than a cube or dimension type is a
				// broken model, and it fails loudly here.
				throw new NullPointerException("No dimension was found for entity: " + entity);
			}

			return ((Dimension)dimension).getDimensionType();
		}
		catch (OLAPException ex) {
			// This should never happen ...
			throw new IllegalStateException(ex.getMessage());
		}
	}

	/**
	 * Returns the dimension instance for the specified entity.
	 * 
	 * @param entity
	 *            The metadata entity.
	 * @return The dimension instance, or null if the entity does not have a dimension (e.g. a Cube or
	 *         DimensionType).
	 */
	public static DimensionInterface getDimension(MetadataEntityInterface entity)
		throws OLAPException {
		if (entity instanceof DimensionInterface) {
			return (DimensionInterface)entity;
		}

		// The hierarchy is tried first so that hierarchy members and levels resolve through their
		// hierarchy's dimension.
		HierarchyInterface hierarchy = getHierarchy(entity);
		if (hierarchy != null) {
			return hierarchy.getDimension();
		}

		if (entity instanceof DimensionMember) {
			return ((DimensionMember)entity).getDimension();
		}
		else if (entity instanceof HierarchyMember) {
			return ((HierarchyMember)entity).getDimension();
		}

		return null;
	}

	/**
	 * Get the hierarchy for the specified metadata entity.
	 * 
	 * @param entity
	 *            The metadata entity.
	 * @return The hierarchy or null typically if the entity does not have a hierarchy (e.g. a DimensionType).
	 */
	public static HierarchyInterface getHierarchy(MetadataEntityInterface entity) throws OLAPException {
		if (entity == null)
			return null;

		if (entity instanceof HierarchyMember) {
			return ((HierarchyMember)entity).getHierarchy();
		} else if (entity instanceof DimensionMember || entity instanceof BaseMember) {
			return null; // The members of a DimensionMember or BaseMember do not have a hierarchy.
		} else if (entity instanceof MemberInterface) {
			// Other members resolve through their level, which recurses into the LevelInterface
			// case.
			return getHierarchy(((MemberInterface)entity).getLevel());
		}
		else if (entity instanceof LevelInterface) {
			return ((LevelInterface)entity).getHierarchy();
		}
		else if (entity instanceof HierarchyInterface) {
			return (HierarchyInterface)entity;
		}

		return null;
	}

	/**
	 * Get the hierarchies for the specified member.
	 * 
	 * @param member
	 * @return An array of hierarchies or null if the hierarchies cannot be resolved.
	 */
	public static HierarchyInterface[] getHierarchies(MemberInterface member) throws OLAPException {
		HierarchyInterface[] hierArray = null;
		List hList = null;

		DimensionInterface dimension = getDimension(member);
		// Hierarchies can only be listed for the concrete Dimension type and for members that map
		// to a dimension member. Otherwise, or when the list is empty, this returns null.
		Dimension dim = (dimension instanceof Dimension) ? (Dimension)dimension : null;
		DimensionMember m = getDimensionMember(member);

		if (dim != null && m != null) {
			hList = dim.getHierarchies(m.getMemberId());
			if (hList != null && !hList.isEmpty()) {
				hierArray = (HierarchyInterface[])hList.toArray(new HierarchyInterface[0]);
			}
		}

		return hierArray;
	}

	/**
	 * Determine whether the specified dimension is a measures dimension or not.
	 * 
	 * @param dim
	 *            The dimension.
	 * @return true if the dimension is a measures dimension; otherwise, false.
	 * @throws OLAPException
	 */
	public static boolean isMeasures(DimensionInterface dim) throws OLAPException {
		// The dimension counts as measures only when its type code is exactly 2.
		return dim.getType() == 2;
	}

	// // Metadata authorable operations.
	/**
	 * Create a dimension type.
	 * 
	 * @param name
	 *            The code of the dimension type. Required.
	 * @param label
	 *            The name.
	 * @param description
	 *            The description.
	 * @return The new dimension type an instance.
	 * @throws OLAPException
	 */
	public static DimensionType createDimensionType(
		MetadataInterface metadata,
		String name,
		String label,
		String description) throws OLAPException {
		if (metadata instanceof Metadata) {
			Metadata md = (Metadata)metadata;
			LocaleID localeID = getCurrentLocaleID(metadata);
			DimensionTypeDTO dto = newDimensionTypeDTO(name, label, description, localeID);
			return md.createDimensionType(dto, true);
		}
		return null;
	}

	/**
	 * Remove a dimension type.
	 * 
	 * @param metadata
	 *            The metadata interface.
	 * 
	 * @param dimType
	 *            The dimension type instance to be removed.
	 * @throws OLAPException
	 */
	public static void removeDimensionType(MetadataInterface metadata, DimensionType dimType)
		throws OLAPException {
		if (metadata instanceof Metadata) {
			((Metadata)metadata).removeDimensionType(dimType, true);
		}
	}

	/**
	 * The copy is made by the source dimension's type, which must be non-null, so cube entities
	 * cannot be copied this way.
	 */
	public static DimensionInterface copyDimension(DimensionCopy dimCopy, DimensionCopy[] aliases)
		throws OLAPException {
		DimensionType dimType = getDimensionType(dimCopy.getDimension());
		return dimType.copyDimension(dimCopy, aliases);
	}

	/**
	 * Return true if the specified member is the default top member of the hierarchy that the member is
	 * contained within.
	 * 
	 * <p>
	 * This method will always return false if the member is from a dimension instance versus a hierarchy
	 * instance.
	 * 
	 * @param member
	 *            The member.
	 * @return true if the member is the default top member of the hierarchy; otherwise, false.
	 * @throws OLAPException
	 *             If an error condition occurs.
	 */
	public static boolean isDefaultHierarchyMember(MemberInterface member) throws OLAPException {
		HierarchyInterface hierarchy = getHierarchy(member);
		Hierarchy hier = (hierarchy instanceof Hierarchy) ? (Hierarchy)hierarchy : null;
		if (hier == null) {
			return false;
		}
		MemberInterface defMember = hier.getDefaultMember();
		// The identity check is a shortcut; equals still decides when the instances differ.
		return defMember != null && (defMember == member || defMember.equals(member));
	}

	public static void update(MemberInterface member, int memberType) throws OLAPException {
		// Members with no dimension member cause a NullPointerException here.
		DimensionMember dimMbr = getDimensionMember(member);
		dimMbr.setType(memberType);
	}

	private static void createMemberPropertyValueDTOs(
		MemberInterface member,
		Map properties,
		ArrayList props) throws OLAPException {

		Metadata metadata = (Metadata)member.getMetadata();
		LocaleID localeID = getCurrentLocaleID(metadata);

		// The list grows by at most one entry per map key. Reserving that space up front avoids
		// repeated resizing while a batch of members is processed.
		props.ensureCapacity(props.size() + properties.size());

		Iterator iterator = properties.keySet().iterator();

		while (iterator.hasNext()) {
			String propName = (String)iterator.next();
			// These two keys are compared case-insensitively and never stored as property values.
			// Every other key must name an existing property; the lookup result is not
			// null-checked.
			if (propName.equalsIgnoreCase("sas.odcs.client.olap.id")
				|| propName.equalsIgnoreCase("sas.odcs.client.olap.additiveMember")) {
				continue;
			}

			Property prop = (Property)metadata.getPropertyByName(propName, true);
			PropertyID propID = prop.getPropertyId();

			MemberID memID = getId(member);

			Object propValue = properties.get(propName);
			// A null property value is skipped rather than stored, so no DTO is created for it.
			if (propValue != null) {
				MemberPropertyValueDTO propValueDTO =
					newMemberPropertyValueDTO(propID, memID, propValue, localeID);
				props.add(propValueDTO);
			}
		}
	}

	/**
	 * Validate the specified formula text.
	 * 
	 * @param metadata
	 *            The metadata instance.
	 * @param formulaText
	 *            The formula text to validate.
	 * @throws OLAPException
	 *             If the formula is invalid.
	 */
	public static final void validateFormula(MetadataInterface metadata, String formulaText)
		throws OLAPException {
		((Metadata)metadata).getDelegateManager().validateFormula(formulaText);
	}

	/**
	 * For other implementations the single top member is wrapped in a one-element array, or null
	 * if there is none.
	 */
	public static MemberInterface[] getTopMembers(HierarchyInterface hierarchy) throws OLAPException {
		if (hierarchy instanceof Hierarchy) {
			return ((Hierarchy)hierarchy).getTopMembers();
		} else {
			MemberInterface topMember = hierarchy.getTopMember();
			if (topMember != null) {
				return new MemberInterface[] { topMember };
			} else {
				return null;
			}
		}
	}

	/**
	 * Remove a top member from a hierarchy.
	 * 
	 * @param hierarchy
	 *            The hierarchy.
	 * @param child
	 *            The top member to be removed.
	 * @throws OLAPException
	 *             If the top member cannot be removed.
	 */
	public static void removeTopMember(HierarchyInterface hierarchy, MemberInterface child)
		throws OLAPException {
		if (hierarchy instanceof Hierarchy) {
			((Hierarchy)hierarchy).removeTopMember(child);
		}
	}

	/**
	 * Copy a hierarchy within its dimension.
	 * 
	 * @param hierarchy
	 *            The hierarchy to copy.
	 * @param copyName
	 *            The name of the copy.
	 * @param copyLabel
	 *            The label of the copy.
	 * @param copyDescription
	 *            The description of the copy.
	 * @return The new hierarchy.
	 */
	public static HierarchyInterface copyHierarchy(
		HierarchyInterface hierarchy,
		String copyName,
		String copyLabel,
		String copyDescription) throws OLAPException {
		Dimension dimension = (Dimension)hierarchy.getDimension();
		return dimension.copyHierarchy((Hierarchy)hierarchy, copyName, copyLabel, copyDescription);
	}

	public static MemberInterface moveMember(
		HierarchyInterface newParent,
		int index,
		MemberInterface memberToMove,
		boolean moveDescendants) throws OLAPException {
		if (moveDescendants == false)
			throw new UnsupportedOperationException("moveMember(moveDescendants=false) is not supported.");

		if (newParent == null)
			throw new IllegalArgumentException("newParent must be non-null.");

		if (memberToMove == null)
			throw new IllegalArgumentException("memberToMove must be non-null.");

		DimensionInterface targetDimension = getDimension(newParent);
		DimensionInterface sourceDimension = getDimension(memberToMove);

		// Dimensions are compared by reference, so moving between two different instances of the
		// same dimension is rejected.
		if (targetDimension != sourceDimension)
			throw new OLAPException("A member cannot be moved to a different dimension.");

		// A null parent member here means the member is moved to the top level of the hierarchy.
		return moveMember(
			(Hierarchy)newParent,
			null,
			index,
			memberToMove,
			moveDescendants);
	}

	public static MemberInterface moveMember(
		MemberInterface newParent,
		int index,
		MemberInterface memberToMove,
		boolean moveDescendants) throws OLAPException {
		if (moveDescendants == false)
			throw new UnsupportedOperationException("moveMember(moveDescendants=false) is not supported.");

		if (newParent == null)
			throw new IllegalArgumentException("newParent must be non-null.");

		if (memberToMove == null)
			throw new IllegalArgumentException("memberToMove must be non-null.");

		DimensionInterface targetDimension = getDimension(newParent);
		DimensionInterface sourceDimension = getDimension(memberToMove);

		if (targetDimension != sourceDimension)
			throw new OLAPException("A member cannot be moved to a different dimension.");

		// Resolve the hierarchy that contains the new parent.
		Hierarchy hierarchy = (Hierarchy)OLAPUtilities.getHierarchy(newParent);

		return moveMember(hierarchy, newParent, index, memberToMove, moveDescendants);
	}

	static MemberInterface moveMember(
		Hierarchy hierarchy,
		MemberInterface newParent,
		int index,
		MemberInterface memberToMove,
		boolean moveDescendants)
		throws OLAPException {

		MemberID memberID = OLAPUtilities.getId(memberToMove);
		MemberID parentID = (newParent != null) ? OLAPUtilities.getId(newParent) : null;

		hierarchy.moveMember(parentID, memberID, index, moveDescendants);
		// The member is looked up again after the move so the caller gets the hierarchy's current
		// instance.
		return hierarchy.getMemberById(memberID);
	}

	public static CubeInterface getCube(MetadataInterface metadata, VCubeID vcubeID)
		throws OLAPException {
		if (vcubeID == null)
			throw new IllegalArgumentException("VCubeID must be non-null.");

		return ((Metadata)metadata).getCube(vcubeID);
	}

	public static DimensionType getDimensionType(MetadataInterface metadata, DimensionTypeID dimTypeID)
		throws OLAPException {
		if (dimTypeID == null)
			throw new IllegalArgumentException("DimensionTypeID must be non-null.");

		// The cache is queried by ID here and by code in the overload below, so both key kinds
		// share one cache.
		return (DimensionType)((Metadata)metadata).getDimensionTypeCache().get(dimTypeID);
	}

	public static DimensionType getDimensionType(MetadataInterface metadata, String dimTypeCode)
		throws OLAPException {
		if (dimTypeCode == null)
			throw new IllegalArgumentException("DimensionType code must be non-null.");

		return (DimensionType)((Metadata)metadata).getDimensionTypeCache().get(dimTypeCode);
	}

	public static DimensionInterface getDimension(MetadataInterface metadata, DimensionID dimID)
		throws OLAPException {
		if (metadata == null)
			throw new IllegalArgumentException("MetadataInterface must be non-null.");

		if (dimID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		// Every dimension type is scanned in order, and the first dimension matching the ID is
		// returned.
		DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(metadata);
		if (dimTypes == null || dimTypes.length == 0)
			return null;

		Dimension dim;
		for (int i = 0, cnt = dimTypes.length; i < cnt; i++) {
			dim = dimTypes[i].getDimensionById(dimID);
			if (dim != null) {
				return dim;
			}
		}

		return null;
	}

	public static DimensionInterface getDimension(MetadataInterface metadata, String dimCode)
		throws OLAPException {
		if (metadata == null)
			throw new IllegalArgumentException("MetadataInterface must be non-null.");

		if (dimCode == null)
			throw new IllegalArgumentException("Dimension code must be non-null.");

		DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(metadata);
		if (dimTypes == null || dimTypes.length == 0)
			return null;

		Dimension dim;
		for (int i = 0, cnt = dimTypes.length; i < cnt; i++) {
			dim = dimTypes[i].getDimensionByCode(dimCode);
			if (dim != null) {
				return dim;
			}
		}

		return null;
	}

	public static DimensionInterface getDimension(CubeInterface cube, DimensionID dimID)
		throws OLAPException {
		if (dimID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		return ((Cube)cube).getDimensionById(dimID);
	}

	public static HierarchyInterface getHierarchy(
		MetadataInterface metadata,
		DimensionID dimensionID,
		HierarchyID hierarchyID) throws OLAPException {
		if (dimensionID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		if (hierarchyID == null)
			throw new IllegalArgumentException("HierarchyID must be non-null.");

		DimensionInterface dimension = OLAPUtilities.getDimension(metadata, dimensionID);
		if (dimension == null) {
			return null;
		}

		return ((Dimension)dimension).getHierarchyById(hierarchyID);
	}

	public static HierarchyInterface getHierarchy(
		MetadataInterface metadata,
		VCubeID vcubeID,
		int dimType) throws OLAPException {
		if (vcubeID == null)
			throw new IllegalArgumentException("VCubeID must be non-null.");

		CubeInterface cube = OLAPUtilities.getCube(metadata, vcubeID);
		return OLAPUtilities.getHierarchy(cube, dimType);
	}

	public static HierarchyInterface getHierarchy(
		MetadataInterface metadata,
		VCubeDTO vcubeDTO,
		int dimType) throws OLAPException {
		if (vcubeDTO == null)
			throw new IllegalArgumentException("VCubeDTO must be non-null.");

		return getHierarchy(metadata, vcubeDTO.getID(), dimType);
	}

	public static HierarchyInterface getHierarchy(CubeInterface cube, int dimType)
		throws OLAPException {
		return (cube instanceof Cube) ? ((Cube)cube).getHierarchyByDimensionType(dimType) : null;
	}

	public static HierarchyInterface getHierarchy(
		CubeInterface cube,
		DimensionID dimensionID,
		HierarchyID hierarchyID) throws OLAPException {
		if (dimensionID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		if (hierarchyID == null)
			throw new IllegalArgumentException("HierarchyID must be non-null.");

		// Only dimensionID is used for the lookup; hierarchyID is validated for null but not
		// matched.
		return (cube instanceof Cube) ? ((Cube)cube).getHierarchy(dimensionID) : null;
	}

	public static HierarchyInterface getHierarchy(DimensionInterface dimension, HierarchyID hierarchyID)
		throws OLAPException {
		if (hierarchyID == null)
			throw new IllegalArgumentException("HierarchyID must be non-null.");

		return ((Dimension)dimension).getHierarchyById(hierarchyID);
	}

	public static boolean containsMember(HierarchyInterface hierarchy, MemberInterface member)
		throws OLAPException {
		return ((Hierarchy)hierarchy).getMemberById(OLAPUtilities.getId(member)) != null;
	}

	public static MemberInterface getMember(
		MetadataInterface metadata,
		DimensionID dimID,
		MemberID memberID) throws OLAPException {
		if (dimID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		if (memberID == null)
			throw new IllegalArgumentException("MemberID must be non-null.");

		// If no dimension has this ID, the null result is dereferenced on the next line.
		Dimension dimension = (Dimension)OLAPUtilities.getDimension(metadata, dimID);
		return dimension.getMemberById(memberID);
	}

	public static MemberInterface getMember(
		MetadataInterface metadata,
		DimensionID dimID,
		HierarchyID hierID,
		MemberID memberID) throws OLAPException {
		if (dimID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		if (hierID == null)
			throw new IllegalArgumentException("HierarchyID must be non-null.");

		if (memberID == null)
			throw new IllegalArgumentException("MemberID must be non-null.");

		Hierarchy hierarchy = (Hierarchy)OLAPUtilities.getHierarchy(metadata, dimID, hierID);
		return hierarchy.getMemberById(memberID);
	}

	public static List getMembers(
		MetadataInterface metadata,
		DimensionID dimID,
		HierarchyID hierID,
		List memberIDs) throws OLAPException {
		if (dimID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		if (hierID == null)
			throw new IllegalArgumentException("HierarchyID must be non-null.");

		HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(metadata, dimID, hierID);

		if (hierarchy != null) {
			return OLAPUtilities.getMembers(hierarchy, memberIDs);
		}

		return new ArrayList(0);
	}

	public static List getMembers(MetadataInterface metadata, DimensionID dimID, List memberIDs)
		throws OLAPException {
		if (dimID == null)
			throw new IllegalArgumentException("DimensionID must be non-null.");

		DimensionInterface dimension = OLAPUtilities.getDimension(metadata, dimID);
		if (dimension != null) {
			return OLAPUtilities.getMembers(dimension, memberIDs);
		}

		return new ArrayList(0);
	}

	public static List getMembers(HierarchyInterface hierarchy, List memberIDs) throws OLAPException {
		List members = new ArrayList();
		if (memberIDs == null || memberIDs.isEmpty()) {
			return members;
		}

		Hierarchy h = (Hierarchy)hierarchy;
		MemberID memID;
		HierarchyMember hierMember;
		for (int i = 0, cnt = memberIDs.size(); i < cnt; i++) {
			memID = (MemberID)memberIDs.get(i);

			// IDs that are not in the hierarchy are skipped silently, so the result can be shorter
			// than the input.
			hierMember = h.getMemberById(memID);
			if (hierMember != null) {
				members.add(hierMember);
			}
		}
		return members;
	}

	public static List getMembers(DimensionInterface dimension, List memberIDs) throws OLAPException {
		List members = new ArrayList();
		if (memberIDs == null || memberIDs.isEmpty()) {
			return members;
		}

		if (dimension instanceof Dimension) {
			Dimension d = (Dimension)dimension;
			MemberID memID;
			for (int i = 0, cnt = memberIDs.size(); i < cnt; i++) {
				memID = (MemberID)memberIDs.get(i);
				// Unlike the hierarchy version, unknown IDs add null entries here, so the result
				// keeps the same size and order as the input.
				members.add(d.getMemberById(memID));
			}
		}

		return members;
	}

	public static MemberInterface getMember(HierarchyInterface hierarchy, MemberID memberID)
		throws OLAPException {
		if (memberID == null)
			throw new IllegalArgumentException("MemberID must be non-null.");

		return (hierarchy instanceof Hierarchy) ? ((Hierarchy)hierarchy).getMemberById(memberID) : null;
	}

	public static MemberInterface getMember(DimensionInterface dimension, MemberID memberId)
		throws OLAPException {

		if (dimension == null)
			throw new IllegalArgumentException("DimensionInterface must be non-null.");

		if (memberId == null)
			throw new IllegalArgumentException("MemberID must be non-null.");

		if (dimension instanceof Dimension) {
			return ((Dimension)dimension).getMemberById(memberId);
		}

		return null;
	}

	public static MemberInterface getMember(DimensionInterface dimension, String memberCode)
		throws OLAPException {

		if (dimension == null)
			throw new IllegalArgumentException("DimensionInterface must be non-null.");

		if (memberCode == null)
			throw new IllegalArgumentException("MemberID must be non-null.");

		if (dimension instanceof Dimension) {
			return ((Dimension)dimension).getMemberByCode(memberCode);
		}

		return null;
	}

	// // DTO methods.
	public static VCubeDTO getDTO(CubeInterface cube) {
		return (VCubeDTO)((Cube)cube).getDTO();
	}

	public static DimensionTypeDTO getDTO(DimensionType dimType) {
		return (DimensionTypeDTO)dimType.getDTO();
	}

	public static DimensionDTO getDTO(DimensionInterface dim) {
		return (dim instanceof Dimension) ? (DimensionDTO)((Dimension)dim).getDTO() : null;
	}

	public static HierarchyDTO getDTO(HierarchyInterface hier) {
		return (hier instanceof Hierarchy) ? (HierarchyDTO)((Hierarchy)hier).getDTO() : null;
	}

	public static MemberDTO getDTO(MemberInterface member) {
		BaseMember m = getMember(member);
		// Members that cannot be resolved to a base member yield a null DTO.
		return m != null ? (MemberDTO)m.getDTO() : null;
	}

	// // Generic entity getters.
	public static String getName(MetadataEntityInterface entity) {
		String name = null;
		try {
			name = entity.getName();
		}
		catch (OLAPException ex) {
			// Failures are logged and turned into a null return, so display code never has to
			// handle OLAPException.
			Logger.getLogger(OLAPUtilities.class).error(
				"An error occurred trying to get the entity name: " + entity,
				ex);
		}

		return name;
	}

	public static String getLabel(MetadataEntityInterface entity) {
		String label = null;
		try {
			label = entity.getLabel();
		}
		catch (OLAPException ex) {
			Logger.getLogger(OLAPUtilities.class).error(
				"An error occurred trying to get the entity label: " + entity,
				ex);
		}

		return label;
	}

	public static String getDescription(MetadataEntityInterface entity) {
		String description = null;
		try {
			description = entity.getDescription();
		}
		catch (OLAPException ex) {
			Logger.getLogger(OLAPUtilities.class).error(
				"An error occurred trying to get the entity description: " + entity,
				ex);
		}

		return description;
	}

	// // Equality methods.
	public static boolean equalsById(DimensionType dimType1, DimensionType dimType2) {
		DimensionTypeID id1 = getDimensionTypeId(dimType1);
		DimensionTypeID id2 = getDimensionTypeId(dimType2);

		// Two entities with null IDs count as equal; a null ID never equals a non-null one.
		if (id1 == null) {
			return id2 == null;
		} else {
			return id2 == null ? false : id1.equals(id2);
		}
	}

	public static boolean equalsById(DimensionInterface dimension1, DimensionInterface dimension2) {
		DimensionID id1 = OLAPUtilities.getId(dimension1);
		DimensionID id2 = OLAPUtilities.getId(dimension2);

		if (id1 == null) {
			return id2 == null;
		} else {
			return id2 == null ? false : id1.equals(id2);
		}
	}

	public static boolean equalsById(HierarchyInterface hierarchy1, HierarchyInterface hierarchy2) {
		HierarchyID id1 = OLAPUtilities.getId(hierarchy1);
		HierarchyID id2 = OLAPUtilities.getId(hierarchy2);

		if (id1 == null) {
			return id2 == null;
		} else {
			return id2 == null ? false : id1.equals(id2);
		}
	}

	public static boolean equalsById(MemberInterface member1, MemberInterface member2) {
		MemberID id1 = OLAPUtilities.getId(member1);
		MemberID id2 = OLAPUtilities.getId(member2);

		if (id1 == null) {
			return id2 == null;
		} else {
			return id2 == null ? false : id1.equals(id2);
		}
	}

	// // Metadata entity getters (specific return type).
	public static BaseEntityID getId(MetadataEntityInterface entity) {
		// HierarchyInterface is tested before DimensionInterface so an entity implementing both
		// reports its hierarchy ID.
		if (entity instanceof MemberInterface) {
			return getId((MemberInterface)entity);
		}
		else if (entity instanceof HierarchyInterface) {
			return getId((HierarchyInterface)entity);
		}
		else if (entity instanceof DimensionInterface) {
			return getId((DimensionInterface)entity);
		}
		else if (entity instanceof DimensionType) {
			return getDimensionTypeId((DimensionType)entity);
		}
		else if (entity instanceof CubeInterface) {
			return getId((CubeInterface)entity);
		}

		// Any entity outside the five supported kinds is rejected rather than given a null ID.
		throw new IllegalArgumentException("Invalid entity: " + entity);
	}

	public static int getIdAsInt(MetadataEntityInterface entity) {
		BaseEntityID id = getId(entity);
		// A null ID is reported as 0.
		return id == null ? 0 : id.intValue();
	}

	public static BaseEntityDTO getDTO(MetadataEntityInterface entity) {
		if (entity instanceof MemberInterface) {
			return (BaseEntityDTO)getDTO((MemberInterface)entity);
		}
		else if (entity instanceof HierarchyInterface) {
			return (BaseEntityDTO)getDTO((HierarchyInterface)entity);
		}
		else if (entity instanceof DimensionInterface) {
			return (BaseEntityDTO)getDTO((DimensionInterface)entity);
		}
		else if (entity instanceof DimensionType) {
			return (BaseEntityDTO)getDTO((DimensionType)entity);
		}
		else if (entity instanceof CubeInterface) {
			return (BaseEntityDTO)getDTO((CubeInterface)entity);
		}

		throw new IllegalArgumentException("Invalid entity: " + entity);
	}

	public static VCubeID getId(CubeInterface cube) {
		return ((Cube)cube).getCubeId();
	}

	public static int getIdAsInt(CubeInterface cube) {
		VCubeID id = getId(cube);
		return id == null ? 0 : id.intValue();
	}

	public static DimensionTypeID getDimensionTypeId(DimensionType dimType) {
		return dimType.getDimensionTypeID();
	}

	public static DimensionID getId(DimensionInterface dim) {
		return ((Dimension)dim).getDimensionId();
	}

	// This should only be used if the DIMENSION metadata type is needed.
	static Integer getInternalId(DimensionInterface dim) {
		// The internal ID comes from the DTO, so a non-Dimension argument gets a null DTO and
		// fails here.
		int id = getDTO(dim).getDimInternalId();
		return new Integer(id);
	}

	public static int getIdAsInt(DimensionInterface dim) {
		DimensionID id = getId(dim);
		return id == null ? 0 : id.intValue();
	}

	public static HierarchyID getId(HierarchyInterface hier) {
		return ((Hierarchy)hier).getHierarchyId();
	}

	public static int getIdAsInt(HierarchyInterface hier) {
		HierarchyID id = getId(hier);
		return id == null ? 0 : id.intValue();
	}

	public static MemberID getId(MemberInterface member) {
		// The HierarchyMember and DimensionMember branches are tested before the BaseMember
		// branch, so each kind uses its own getMemberId.
		if (member instanceof HierarchyMember) {
			return ((HierarchyMember)member).getMemberId();
		}
		else if (member instanceof DimensionMember) {
			return ((DimensionMember)member).getMemberId();
		}
		else if (member instanceof BaseMember) {
			return ((BaseMember)member).getMemberId();
		}
		else {
			throw new IllegalArgumentException("Unrecognized member type: " + member);
		}
	}

	public static int getIdAsInt(MemberInterface mbr) {
		MemberID id = getId(mbr);
		return id == null ? 0 : id.intValue();
	}

	public static List getIds(List metadataEntities) {
		if (metadataEntities == null) {
			return new ArrayList(0);
		}

		List ids = new ArrayList(metadataEntities.size());

		for (Iterator mdEntityIter = metadataEntities.iterator(); mdEntityIter.hasNext();) {
			MetadataEntityInterface mdEntity = (MetadataEntityInterface)mdEntityIter.next();

			// Entities of other kinds, such as cubes and base members, are skipped, so the result
			// can be shorter than the input.
			if (mdEntity instanceof HierarchyMember) {
				ids.add(((HierarchyMember)mdEntity).getMemberId());
			}
			else if (mdEntity instanceof DimensionMember) {
				ids.add(((DimensionMember)mdEntity).getMemberId());
			}
			else if (mdEntity instanceof Dimension) {
				ids.add(((Dimension)mdEntity).getDimensionId());
			}
			else if (mdEntity instanceof Hierarchy) {
				ids.add(((Hierarchy)mdEntity).getHierarchyId());
			}
			else if (mdEntity instanceof DimensionType) {
				ids.add(((DimensionType)mdEntity).getDimensionTypeID());
			}
		}

		return ids;
	}

	// // Well-known dimension methods.
	public static DimensionInterface getAccountDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		// Only the first dimension whose type has this flag is returned, in the cube's dimension
		// order. The same pattern applies to the lookups that follow.
		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isAccount()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getAnalysisDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isAnalysis()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getCurrencyDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isCurrency()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getOrganizationDimension(CubeInterface cube)
		throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isOrganization()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getSourceDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isSource()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getTimeDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isTime()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getToCurrencyDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isToCurrency()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface getTraderDimension(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			return null;
		}

		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isTrader()) {
				return dims[i];
			}
		}

		return null;
	}

	public static DimensionInterface[] getUnknownDimensions(CubeInterface cube) throws OLAPException {
		if (cube == null) {
			throw new IllegalArgumentException("CubeInterface must be non-null.");
		}

		DimensionInterface[] dims = cube.getDimensions();
		if (dims == null || dims.length <= 0) {
			// Returns null when the cube has no dimensions, but an empty array when none of its
			// dimensions is unknown.
			return null;
		}
		List dimsList = new ArrayList();
		DimensionType dimType;
		for (int i = 0, cnt = dims.length; i < cnt; i++) {
			dimType = getDimensionType(dims[i]);
			if (dimType != null && dimType.isUnknown()) {
				dimsList.add(dims[i]);
			}
		}

		return (DimensionInterface[])dimsList.toArray(new DimensionInterface[0]);
	}

	// // Miscellaneous methods.
	/**
	 * Add a metadata listener to the metadata instance.
	 * 
	 * @param metadata
	 *            The metadata instance.
	 * @param listener
	 *            The metadata listener to be added.
	 */
	public static void addMetadataListener(MetadataInterface metadata, MetadataListener listener) {
		if (metadata instanceof Metadata) {
			((Metadata)metadata).addMetadataListener(listener);
		}
	}

	/**
	 * Remove the specified metadata listener from the metadata instance.
	 * 
	 * @param metadata
	 *            The metadata instance.
	 * @param listener
	 *            The metadata listener to be removed.
	 */
	public static void removeMetadataListener(MetadataInterface metadata, MetadataListener listener) {
		if (metadata instanceof Metadata) {
			((Metadata)metadata).removeMetadataListener(listener);
		}
	}

	/**
	 * Determine whether the specified entity exists in the metadata.
	 * 
	 * @param entity
	 *            The metadata entity to test.
	 * 
	 * @return true if the entity exists; otherwise, false.
	 * 
	 * @throws OLAPException
	 *             if the existence check fails.
	 */
	public static boolean doesEntityExist(MetadataEntityInterface entity) throws OLAPException {
		if (entity == null)
			throw new IllegalArgumentException("Entity must be non-null.");

		// Existence is checked through the delegate, not through locally cached state.
		return ((Metadata)entity.getMetadata()).getDelegateManager().doesExist(entity);
	}

	/**
	 * Refresh the metadata through its refresh manager, if it has one.
	 * 
	 * @param metadata
	 *            The metadata instance to refresh.
	 * 
	 * @throws OLAPException
	 *             if there is an error while refreshing the metadata.
	 */
	public static void refresh(MetadataInterface metadata) throws OLAPException {

		RefreshManager refreshMgr = ((Metadata)metadata).getRefreshManager();

		// Metadata without a refresh manager is left as it is.
		if (refreshMgr != null)
			refreshMgr.refresh();

	}

	/**
	 * Dump out the contents of the specified object recursively. Only dimensions, measures and schemas are
	 * printed; other objects are ignored.
	 * 
	 * @param entity
	 *            The object to print out recursively.
	 * @param ps
	 *            The print stream to receive the output.
	 * @param indent
	 *            The printing indentation.
	 * @param increment
	 *            The delta added to the indentation while processing children.
	 */
	public static void deepPrint(Object entity, PrintStream ps, String indent, String increment)
		throws OLAPException {
		// Objects of any other type produce no output.
		if (entity instanceof Dimension) {
			((Dimension)entity).deepPrint(ps, indent, increment);
		}
		else if (entity instanceof Measure) {
			((Measure)entity).deepPrint(ps, indent, increment);
		}
		else if (entity instanceof Schema) {
			((Schema)entity).deepPrint(ps, indent, increment);
		}
	}

	// // Dimension alias methods.
	public static DimensionInterface[] getDimensionAliases(DimensionInterface dimension)
		throws OLAPException {
		if (dimension instanceof Dimension) {
			List list = ((Dimension)dimension).getAliases();
			if (list != null && !list.isEmpty()) {
				// Returns null rather than an empty array when there are no aliases.
				return (DimensionInterface[])list.toArray(new DimensionInterface[list.size()]);
			}
		}

		return null;
	}

	public static DimensionInterface getDimensionAlias(DimensionType dimType, DimensionInterface dimension)
		throws OLAPException {
		if (dimension instanceof Dimension) {
			List aliases = ((Dimension)dimension).getAliases();
			if (aliases != null && !aliases.isEmpty()) {
				DimensionInterface alias;
				DimensionType aliasDimType;

				for (int i = 0, cnt = aliases.size(); i < cnt; i++) {
					alias = (DimensionInterface)aliases.get(i);
					aliasDimType = ((Dimension)alias).getDimensionType();

					// A dimension type matches either by identity or by equal code under
					// BaseEntityDTO.codeComparator.
					if (dimType == aliasDimType
						|| BaseEntityDTO.codeComparator
							.compare(dimType.getDTO(), aliasDimType.getDTO())
							== 0) {

						return alias;
					}
				}

			}
		}

		return null;

	}

	public static boolean isEventsEnabled(MetadataInterface metadata) {
		Metadata md = (Metadata)metadata;
		return md.isEventsEnabledExternal();
	}

	public static void setEventsEnabled(MetadataInterface metadata, boolean enabled) {
		// Enable and disable are called only when the state actually changes.
		if (isEventsEnabled(metadata) == false && enabled == true) {
			((Metadata)metadata).enableEventsExternal();
		} else if (isEventsEnabled(metadata) == true && enabled == false) {
			((Metadata)metadata).disableEventsExternal();
		} // else no change needed.
	}

	public static FormulaTargetDTO[] getFormulaTargets(MemberInterface member) throws OLAPException {
		DimensionMember dimMember = getDimensionMember(member);
		Dimension dim = (Dimension)dimMember.getDimension();
		FormulaTargetDTO[] targets = dim.getFormulaTargets(dimMember.getMemberId());

		if (targets != null && targets.length > 0) {
			// Each target is cloned so callers can change the returned DTOs without altering the
			// dimension's cached copies.
			FormulaTargetDTO[] clones = new FormulaTargetDTO[targets.length];
			int cnt = targets.length;
			for (int i = 0; i < cnt; i++) {
				clones[i] = (FormulaTargetDTO)targets[i].clone();
			}
			return clones;
		}

		return null;
	}

	public static FormulaTargetDTO[] setFormulaTargets(
		MemberInterface member,
		FormulaTargetDTO[] newValue) throws OLAPException {
		DimensionMember dimMember = getDimensionMember(member);
		Dimension dim = (Dimension)dimMember.getDimension();
		// The value returned by the dimension replaces the caller's array and is what comes back.
		newValue = dim.setFormulaTargets(dimMember.getMemberId(), newValue, true);
		return newValue;
	}

	public static Map getFormulaScope(String strFormulaScope) {
		// A blank or whitespace-only scope string gives null rather than an empty map.
		if (strFormulaScope == null || strFormulaScope.trim().length() == 0) {
			return null;
		}

		return (new FormulaScopeParser(strFormulaScope)).getDimTypeToMembersMap();

	}

	public static String getFormulaScope(Map mapFormulaScope) {
		if (mapFormulaScope == null || mapFormulaScope.isEmpty()) {
			return null;
		}

		return (new FormulaScopeParser(mapFormulaScope)).getFormulaScopeText();
	}

	static int getTypeForAdditiveProperty(boolean additive) {
		// Additive maps to 1 and non-additive maps to 2.
		return additive ? 1 : 2;
	}

	/**
	 * Create a new member.
	 * 
	 * @param dimension
	 *            The dimension to contain the new member.
	 * @param member
	 *            The member to create.
	 * @return The new member instance.
	 * @throws OLAPException
	 *             If the member cannot be created.
	 */
	public static MemberInterface createMember(DimensionInterface dimension, Member member)
		throws OLAPException {

		if (member == null)
			throw new IllegalArgumentException("Member must be non-null.");

		// The single member goes through the batch path, so it gets the same event suppression and
		// property handling.
		return createMembers(dimension, new Member[] { member })[0];
	}

	/**
	 * Create multiple members in the specified dimension.
	 * 
	 * @param dimension
	 *            The dimension to create the members in.
	 * @param members
	 *            The new members to be created.
	 * @return Array of new members.
	 * @throws OLAPException
	 *             If members cannot be created.
	 */
	public static MemberInterface[] createMembers(DimensionInterface dimension, Member[] members)
		throws OLAPException {
		if (dimension == null)
			throw new IllegalArgumentException("Dimension must be non-null.");

		// An empty array is rejected as well as null.
		if (members == null || members.length == 0)
			throw new IllegalArgumentException("members must be non-null.");

		// First create the semantic object
		Metadata md = (Metadata)dimension.getMetadata();

		MemberDTO[] dtos = new MemberDTO[members.length];

		for (int i = 0, cnt = dtos.length; i < cnt; i++) {
			dtos[i] = members[i].newMemberDTO();
		}

		// Now create the model object ...

		try {
			// Events are suppressed while the members and their property values are written, so
			// listeners never see a half-built member. The finally block turns them back on even
			// if creation or property saving throws.
			md.disableEventsInternal();

			EntityCache mbrs = ((Dimension)dimension).createMembers(dtos, true);

			ArrayList propsList = new ArrayList();

			for (int i = 0, cnt = members.length; i < cnt; i++) {
				MemberInterface mbr =
					(MemberInterface)mbrs.get(members[i].getName());
				createMemberPropertyValueDTOs(mbr, members[i].getProperties(), propsList);
			}

			// Property values for all new members go to the delegate in a single call, and only
			// when at least one non-null value exists.
			if (propsList != null && !propsList.isEmpty()) {
				md.getDelegateManager().setPropertyValues(getId(dimension), propsList);
			}

			// Refresh the members to pick up the properties.
			for (int i = 0, cnt = mbrs.size(); i < cnt; i++) {
				DimensionMember mbr = (DimensionMember)mbrs.get(i);
				mbr.refreshProperties();
			}

			return (MemberInterface[])mbrs.toArray();

		}
		finally {
			// Enable events again.
			md.enableEventsInternal();
		}
	}

	/**
	 * Delete the specified members from the model.
	 * 
	 * @param members
	 *            The members to be deleted.
	 * @throws OLAPException
	 */
	public static void deleteMembers(MemberInterface[] members) throws OLAPException {
		if (members == null || members.length == 0) {
			// An empty array is rejected as well as null.
			throw new IllegalArgumentException("members must be non-null.");
		}

		// Group the members by dimension ...
		Map dimMbrsMap = new HashMap();
		for (int i = 0, cnt = members.length; i < cnt; i++) {
			DimensionInterface dim = members[i].getDimension();

			// Members are grouped by the dimension object as a HashMap key, so grouping depends on
			// that dimension's equals/hashCode. Iteration order across dimensions is unspecified.
			List mbrs = (List)dimMbrsMap.get(dim);
			if (mbrs == null) {
				// Allocate list of N size where N = members - position
				// ... worst possible case
				dimMbrsMap.put(dim, mbrs = new ArrayList(cnt - i));
			}

			// Duplicate members in the input are dropped, so each member is removed only once.
			if (!mbrs.contains(members[i])) {
				mbrs.add(members[i]);
			}
		}

		// Remove the members one dimension at a time.
		Iterator iterator = dimMbrsMap.keySet().iterator();

		while (iterator.hasNext()) {
			Dimension dim = (Dimension)iterator.next();
			List mbrs = (List)dimMbrsMap.get(dim);
			// Each dimension removes its own members in one call.
			dim.removeMembers(
				(MemberInterface[])mbrs.toArray(new MemberInterface[mbrs.size()]));
		}

	}

	/**
	 * Copy a member to a new dimension.
	 * 
	 * @param dstDimension
	 *            The target dimension.
	 * @param member
	 *            Member to copy.
	 * @return The new member.
	 * @throws OLAPException
	 *             If the member cannot be copied to the specified dimension.
	 */
	public static MemberInterface copyMember(DimensionInterface dstDimension, MemberInterface member)
		throws OLAPException {

		// As with copyMembers, the one-element array is rewritten to hold the dimension member.
		return copyMembers(dstDimension, new MemberInterface[] { member })[0];
	}

	/**
	 * Copy multiple members to a new dimension.
	 * 
	 * @param dstDimension
	 *            The target dimension.
	 * @param members
	 *            The members to copy.
	 * @return Array of copied members.
	 * @throws OLAPException
	 *             If any of the content cannot be copied to the new dimension.
	 */
	public static MemberInterface[] copyMembers(DimensionInterface dstDimension, MemberInterface[] members)
		throws OLAPException {
		if (members == null || members.length == 0) {
			throw new IllegalArgumentException("Members array must be non-null and have at least one member.");
		}

		DimensionInterface dim = null;

		for (int i = 0, cnt = members.length; i < cnt; i++) {

			DimensionMember dimMember = getDimensionMember(members[i]);

			if (dimMember == null) {
				throw new IllegalArgumentException("The member is invalid and cannot be copied.");
			}

			// The caller's array is rewritten in place, with every entry replaced by its
			// dimension-level member before copying.
			members[i] = dimMember;

			DimensionInterface thisDim = dimMember.getDimension();

			// All members must come from one source dimension, and it must differ from the
			// destination. The first member fixes the source dimension.
			if (dim == null) {
				dim = thisDim;
			} else if (thisDim.equals(dim) == false) {
				throw new IllegalArgumentException(
					"The source dimension must be the same for all members to copy.");
			}

			if (thisDim.equals(dstDimension) == true) {
				throw new IllegalArgumentException(
					"The source dimension must be different from the destination dimension.");
			}

		}

		EntityCache copies = ((Dimension)dstDimension).copyMembers(members);

		return (MemberInterface[])copies.toArray();
	}

	// ////////////////////////////////////////// New Hierarchy Member Authoring Methods ////////////////

	/**
	 * Add the specified member as a top member of the hierarchy. Both the hierarchy and the member to be
	 * added must belong to the same dimension, and the member must not already be in the hierarchy.
	 * 
	 * @param hierarchy
	 *            The hierarchy that will contain the child.
	 * @param index
	 *            The position to add the child at the top level.
	 * @param child
	 *            The top member to add.
	 * @return The new top hierarchy member instance.
	 * @throws OLAPException
	 */
	public static MemberInterface addTopMember(HierarchyInterface hierarchy, int index, MemberInterface child)
		throws OLAPException {
		// addTopMembers validates the member before it is added.
		return addTopMembers(hierarchy, index, new MemberTree(child))[0];
	}

	/**
	 * Add a number of top members to a hierarchy.
	 * 
	 * @param parent
	 *            The hierarchy to add the top members to.
	 * @param index
	 *            The index position of the new top member(s).
	 * @param children
	 *            The top members to be added.
	 * @return An array of new top hierarchy members.
	 * @throws OLAPException
	 */
	public static MemberInterface[] addTopMembers(HierarchyInterface parent,
		int index,
		MemberTree children) throws OLAPException {

		Dimension dimension = (Dimension)parent.getDimension();
		Hierarchy hierarchy = (Hierarchy)parent;

		// The parent is cast and dereferenced on the line above, so a null parent fails there
		// before this check is reached.
		if (hierarchy == null) {
			throw new IllegalArgumentException("Hierarchy parent must be non-null.");
		}

		// Every member in the tree is validated before anything is added. A single bad member
		// rejects the whole batch, so none are added.
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			MemberInterface member = (MemberInterface)iterator.next();
			MemberID memID = getId(member);
			if (dimension.getMemberById(memID) == null) {
				throw new IllegalArgumentException(
					"Member is not in this hierarchy's dimension: " + member.getName());
			}
			if (hierarchy.getMemberById(memID) != null) {
				throw new IllegalArgumentException("Member is already in this hierarchy: " + member.getName());
			}
		}

		// A null parent adds the tree at the top level of the hierarchy.
		return hierarchy.addChildren(null, index, children, true);
	}

	/**
	 * Add the specified member as a child of the specified parent member. The parent member must be
	 * contained within a hierarchy and the member to be added must belong to the same dimension.
	 * 
	 * @param parent
	 *            The parent member to add the specified member as a child of (which must be from a
	 *            hierarchy).
	 * @param index
	 *            The position to add the child (0-based).
	 * @param child
	 *            The new child member instance.
	 * @return The new hierarchy member instance (i.e. the Member child instance).
	 * @throws OLAPException
	 */
	public static MemberInterface addChild(MemberInterface parent, int index, MemberInterface child)
		throws OLAPException {
		return addChildren(parent, index, new MemberTree(child))[0];
	}

	/**
	 * Add the specified child members to the specified parent hierarchy member.
	 * 
	 * @param parent
	 *            The parent that will receive the child hierarchy member instances.
	 * @param index
	 *            The index position for the first new child member.
	 * @param children
	 *            The child members.
	 * 
	 * @return An array of child hierarchy member instances.
	 * @throws OLAPException
	 */
	public static MemberInterface[] addChildren(MemberInterface parent,
		int index,
		MemberTree children) throws OLAPException {

		Dimension dimension = (Dimension)parent.getDimension();
		Hierarchy hierarchy = (Hierarchy)getHierarchy(parent);

		if (hierarchy == null) {
			throw new IllegalArgumentException("Parent member must be part of a hierarchy.");
		}

		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			MemberInterface member = (MemberInterface)iterator.next();
			MemberID memID = getId(member);
			if (dimension.getMemberById(memID) == null) {
				throw new IllegalArgumentException(
					"Member is not in this hierarchy's dimension: " + member.getName());
			}
			if (hierarchy.getMemberById(memID) != null) {
				throw new IllegalArgumentException("Member is already in this hierarchy: " + member.getName());
			}

		}

		// The parent is resolved to its instance inside this hierarchy, so a member passed from
		// another view still attaches correctly.
		HierarchyMember hmParent = hierarchy.getMemberById(getId(parent));

		return hierarchy.addChildren(hmParent, index, children, true);
	}
	// ////////////////////////////////////////// Extra Methods ////////////////

	public static boolean dtoEquals(MemberInterface member1, MemberInterface member2) {
		MemberDTO dto1 = getDTO(member1);
		MemberDTO dto2 = getDTO(member2);

		if (dto1 == dto2)
			return true;

		// Reaching this point means the two DTOs are different instances; when both are non-null,
		// equals decides.
		if ((dto1 == null && dto2 != null) || (dto1 != null && dto2 == null)) {
			return false;
		} else {
			return dto1.equals(dto2);
		}
	}

	public static boolean isHierarchyMember(MemberInterface member) {
		return member instanceof HierarchyMember;
	}

	public static boolean isDimensionMember(MemberInterface member) {
		return member instanceof DimensionMember;
	}

	/**
	 * Get the codes of all the active members
	 * 
	 * @param dim
	 *            The dimension.
	 * @return The codes of the active members.
	 * @throws OLAPException
	 */
	public static String[] getActiveMemberCodes(DimensionInterface dim) throws OLAPException {
		return ((Dimension)dim).getMemberCodes();
	}

	public static Localization[] getLocalizations(Object nlsObject) throws OLAPException {
		Localization[] l10ns = null;
		// The keep-locales argument is always null here.
		LocaleID[] kl = null; // KeepLocales

		if (nlsObject instanceof MemberInterface) {
			MemberInterface m = (MemberInterface)nlsObject;
			MemberID mbrId = getId(m);
			com.ralnoro.solutions.odcs.client.MemberDelegate delegate =
				getMemberDelegate(m.getMetadata());
			DimensionID dimId = OLAPUtilities.getId(OLAPUtilities.getDimension(m));
			l10ns = delegate.getLocalizations(dimId, mbrId, kl);
		} else if (nlsObject instanceof HierarchyInterface) {
			HierarchyInterface h = (HierarchyInterface)nlsObject;
			HierarchyID hId = getId(h);
			HierarchyDelegate delegate = getHierarchyDelegate(h.getMetadata());
			l10ns = delegate.getLocalizations(hId, kl);
		} else if (nlsObject instanceof DimensionInterface) {
			DimensionInterface d = (DimensionInterface)nlsObject;
			DimensionID dimId = getId(d);
			DimensionDelegate delegate = getDimensionDelegate(d.getMetadata());
			l10ns = delegate.getLocalizations(dimId, kl);
		} else if (nlsObject instanceof DimensionType) {
			DimensionType dType = (DimensionType)nlsObject;
			DimensionTypeID dTypeId = getDimensionTypeId(dType);
			DimensionTypeDelegate delegate = getDimensionTypeDelegate(dType.getMetadata());
			l10ns = delegate.getLocalizations(dTypeId, kl);
		} else if (nlsObject instanceof CubeInterface) {
			CubeInterface cube = (CubeInterface)nlsObject;
			VCubeID vCubeId = getId(cube);
			VCubeDelegate delegate = getVCubeDelegate(cube.getMetadata());
			l10ns = delegate.getLocalizations(vCubeId, kl);
		}

		return l10ns;
	}

	public static void setLocalizations(Object entity, Localization[] l10ns) throws OLAPException {
		// Null or empty localizations change nothing.
		if (l10ns == null || l10ns.length == 0) {
			return;
		}

		DTOBackedBaseEntity dtoEntity;

		// Special handling for a member instance ...
		if (entity instanceof MemberInterface) {
			MemberInterface member = (MemberInterface)entity;
			DimensionMember dimMbr = getDimensionMember(member);
			// For members, localizations are stored on the base member, not on the dimension or
			// hierarchy view.
			dtoEntity = dimMbr.getBaseMember();
		}
		else {
			dtoEntity = (DTOBackedBaseEntity)entity;
		}

		dtoEntity.setLocalizations(entity, l10ns, true);
	}

	public static final DimensionTypeDelegate getDimensionTypeDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getDimensionTypeDelegate();
	}

	public static final DimensionDelegate getDimensionDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getDimensionDelegate();
	}

	public static final HierarchyDelegate getHierarchyDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getHierarchyDelegate();
	}

	public static final com.ralnoro.solutions.odcs.client.MemberDelegate getMemberDelegate(
		MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getMemberDelegate();
	}

	public static final PropertyDelegate getPropertyDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getPropertyDelegate();
	}

	public static final FormulaDelegate getFormulaDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getFormulaDelegate();
	}

	public static final VCubeDelegate getVCubeDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getVCubeDelegate();

	}

	public static final AdminDelegate getAdminDelegate(MetadataInterface metadata) {
		return ((Metadata)metadata).getDelegateManager().getAdminDelegate();

	}

	/**
	 * The result has the same order and length as the input.
	 */
	static MemberID[] toMemberIDs(MemberInterface[] members) {
		MemberID[] childIDs = new MemberID[members.length];

		for (int i = 0, cnt = childIDs.length; i < cnt; i++) {
			childIDs[i] = getId(members[i]);
		}

		return childIDs;
	}

	/**
	 * The iterator is used up by this call.
	 */
	static List toMemberIDs(Iterator iterator) {
		List list = new ArrayList();

		while (iterator.hasNext()) {
			MemberInterface member = (MemberInterface)iterator.next();
			list.add(getId(member));
		}

		return list;
	}

	static ChildParentDTO[] toChildParentDTOs(HierarchyMember parentMember,
		int index,
		MemberTree tree) {

		// An index of -1 means "no explicit position" and becomes Integer.MAX_VALUE. That sentinel
		// also stops the per-child increment further down, so every top child keeps the same
		// position value instead of counting up.
		if (index == -1) {
			index = Integer.MAX_VALUE;
		}

		List dtos = new ArrayList();
		MemberInterface[] children = tree.getTopChildren();

		for (int i = 0, cnt = children.length; i < cnt; i++) {
			MemberID cid = getId(children[i]);
			// With no parent member, each top child is recorded as its own parent, so child and
			// parent IDs are equal for top-level entries. Consumers of these DTOs rely on that
			// pairing to tell top members from nested ones.
			MemberID pid = parentMember == null ? cid : getId(parentMember);
			ChildParentDTO dto = new ChildParentDTO(cid, pid, index);
			dtos.add(dto);

			// Each top child's subtree is appended right after the child itself. The resulting
			// array is therefore in depth-first order, and every parent entry comes before its
			// children.
			addChildParentDTOs(children[i], tree, dtos);

			// Top children after the first take consecutive positions starting at the caller's
			// index; for example, index 3 with three children gives positions 3, 4 and 5.
			if (index != Integer.MAX_VALUE) {
				// non-default position, increment
				index++;
			}
		}

		return (ChildParentDTO[])dtos.toArray(new ChildParentDTO[dtos.size()]);
	}

	static void addChildParentDTOs(MemberInterface parent, MemberTree tree, List dtos) {
		MemberInterface[] children = tree.getChildren(parent);

		if (children == null || children.length == 0) {
			return;
		}

		for (int i = 0, cnt = children.length; i < cnt; i++) {
			MemberID cid = getId(children[i]);
			MemberID pid = getId(parent);
			// Nested children always use their 0-based sibling position. The caller's index only
			// applies to the top level.
			ChildParentDTO dto = new ChildParentDTO(cid, pid, i);
			dtos.add(dto);
			addChildParentDTOs(children[i], tree, dtos);
		}
	}

	/**
	 * Base members and unknown types give null.
	 */
	static DimensionMember getDimensionMember(MemberInterface member) {
		if (member instanceof DimensionMember) {
			return (DimensionMember)member;
		} else if (member instanceof HierarchyMember) {
			return ((HierarchyMember)member).getDimensionMember();
		} else {
			return null;
		}
	}

	/**
	 * A BaseMember is returned as it is; dimension and hierarchy members return their underlying
	 * base member.
	 */
	static BaseMember getMember(MemberInterface member) {
		if (member instanceof BaseMember) {
			return (BaseMember)member;
		}
		else if (member instanceof DimensionMember) {
			return ((DimensionMember)member).getBaseMember();
		}
		else if (member instanceof HierarchyMember) {
			return ((HierarchyMember)member).getBaseMember();
		}
		else {
			return null;
		}
	}

	static boolean isReferentialConstraintException(Throwable t) {
		// This walks the cause chain recursively, so a constraint exception wrapped at any depth
		// is still found.
		if (t instanceof ReferentialConstraintException) {
			return true;
		}
		else if (t.getCause() == null) {
			return false;
		} else {
			return isReferentialConstraintException(t.getCause());
		}
	}

	/**
	 * Create a new DimensionTypeDTO instance.
	 */
	static DimensionTypeDTO newDimensionTypeDTO(String code, String name, String description,
		LocaleID localeID) {
		DimensionTypeDTO dto = new DimensionTypeDTO();
		initDTO(dto, code, name, description, localeID);
		return dto;
	}

	/**
	 * Create a new DimensionDTO instance.
	 */
	static DimensionDTO newDimensionDTO(String code, String name, String description,
		DimensionTypeID dimTypeID, LocaleID localeID) {
		DimensionDTO dto = new DimensionDTO();
		initDTO(dto, code, name, description, localeID);
		dto.setDimensionTypeId(dimTypeID);
		return dto;
	}

	/**
	 * Create a new HierarchyDTO instance.
	 */
	static HierarchyDTO newHierarchyDTO(String code, String name, String description, LocaleID localeID) {
		HierarchyDTO dto = new HierarchyDTO();
		initDTO(dto, code, name, description, localeID);
		return dto;
	}

	/**
	 * Create a new MemberDTO instance.
	 */
	static MemberDTO newMemberDTO(String code, String name, String description, LocaleID localeID) {
		MemberDTO dto = new MemberDTO();
		initDTO(dto, code, name, description, localeID);
		return dto;
	}

	/**
	 * Create a new MemberDTO instance as a copy of another MemberDTO instance.
	 */
	static MemberDTO newMemberDTO(MemberDTO oldDTO) {
		// The locale is passed as null here, then set explicitly below from the old DTO along with
		// its ID, hidden flag and type.
		MemberDTO dto = newMemberDTO(oldDTO.getCode(), oldDTO.getName(), oldDTO.getDescription(), null);
		dto.setHidden(oldDTO.isHidden());
		dto.setID(oldDTO.getID());
		dto.setLocaleID(oldDTO.getLocaleID());
		dto.setType(oldDTO.getType());
		return dto;
	}

	/**
	 * Create a new PropertyDTO instance.
	 */
	static PropertyDTO newPropertyDTO(
		String code,
		String name,
		String description,
		LocaleID localeID,
		Class dataType) {
		PropertyDTO dto = new PropertyDTO();
		initDTO(dto, code, name, description, localeID);

		// The data type is matched against the exact boxed class; subclasses and primitive classes
		// are rejected. The mapping is String→4, Double→5, Integer→3, Date→6, Boolean→2.
		if (String.class.equals(dataType)) {
			dto.setType(4);
		}
		else if (Double.class.equals(dataType)) {
			dto.setType(5);
		}
		else if (Integer.class.equals(dataType)) {
			dto.setType(3);
		}
		else if (Date.class.equals(dataType)) {
			dto.setType(6);
		}
		else if (Boolean.class.equals(dataType)) {
			dto.setType(2);
		}
		else {
			throw new IllegalArgumentException("Invalid data type: " + dataType);
		}

		return dto;
	}

	/**
	 * Create a new MemberPropertyValueDTO instance.
	 */
	static MemberPropertyValueDTO newMemberPropertyValueDTO(
		PropertyID propID,
		MemberID memID,
		Object value,
		LocaleID localeID) {
		MemberPropertyValueDTO dto = new MemberPropertyValueDTO();
		dto.setMemberID(memID);
		dto.setPropertyID(propID);
		// The value is stored in its toString form, so a null value throws here.
		// createMemberPropertyValueDTOs filters nulls out first.
		dto.setValue(value.toString());
		dto.setLocaleID(localeID);
		return dto;
	}

	/**
	 * Initialize a new BaseEntityDTO instance - a convenience method.
	 */
	static void initDTO(BaseEntityDTO dto, String code, String name, String description, LocaleID localeID) {
		// These are the fields shared by every DTO built by the factories above.
		dto.setCode(code);
		dto.setName(name);
		dto.setDescription(description);
		dto.setLocaleID(localeID);
	}

	/**
	 * Returns the cube-level copies of this dimension across all cubes in the metadata.
	 */
	static List<Dimension> getCubeDimensions(Metadata metadata, Dimension dimension) throws OLAPException {
		List<Cube> cubes = metadata.getCubes();
		// Unlike getCubeHierarchies, this does not check for a null cube list.
		if (cubes.isEmpty()) {
			return new ArrayList<Dimension>(0);
		}
		DimensionID dimID = dimension.getDimensionId();
		List<Dimension> cubeDims = new ArrayList<Dimension>(cubes.size());
		for (int i = 0, cnt = cubes.size(); i < cnt; i++) {
			Cube cube = cubes.get(i);
			Dimension cubeDim = cube.getDimensionById(dimID);
			// A cube's dimension only counts when it is viewed at the same as-of locator and has
			// the same ID. This keeps historical and current views apart.
			if (cubeDim != null && asOfDateEquals(dimension, cubeDim)
				&& dimID.equals(cubeDim.getDimensionId())) {
				cubeDims.add(cubeDim);
			}
		}

		return cubeDims;
	}

	/**
	 * Returns the cube-level copies of this hierarchy across all cubes in the metadata.
	 */
	static List<Hierarchy> getCubeHierarchies(Metadata metadata, Hierarchy hierarchy) throws OLAPException {
		List<Cube> cubes = metadata.getCubes();
		if (cubes == null || cubes.isEmpty()) {
			return new ArrayList<Hierarchy>(0);
		}
		DimensionID dimID = ((Dimension)hierarchy.getDimension()).getDimensionId();
		HierarchyID hierID = hierarchy.getHierarchyId();
		List<Hierarchy> cubeHiers = new ArrayList<Hierarchy>(cubes.size());
		for (int i = 0, cnt = cubes.size(); i < cnt; i++) {
			Cube cube = cubes.get(i);
			// The cube's hierarchy is found by dimension ID. It is kept only if it is the same
			// hierarchy, by ID, under the same locator.
			Hierarchy cubeHier = cube.findHierarchy(dimID);
			if (cubeHier != null && asOfDateEquals(hierarchy, cubeHier)
				&& hierID.equals(cubeHier.getHierarchyId())) {
				cubeHiers.add(cubeHier);
			}
		}
		return cubeHiers;
	}

	static boolean asOfDateEquals(MetadataEntityInterface entity1, MetadataEntityInterface entity2)
		throws OLAPException {
		Locator locator1 = OLAPUtilities.getLocator(entity1.getMetadata());
		Locator locator2 = OLAPUtilities.getLocator(entity2.getMetadata());

		if (locator1 == null) {
			return locator2 == null;
		}
		else if (locator2 == null) {
			// In this branch locator1 is non-null, so this always returns false.
			return locator1 == null;
		}
		else {
			return locator1.equals(locator2);
		}

	}

	/** Get current LocaleID from Metadata's Locator */
	static LocaleID getCurrentLocaleID(MetadataInterface md) {
		// The first locale of the locator is treated as the current one. With no locales this
		// returns null, and DTOs are then built with a null locale.
		LocaleID localeIDs[] = ((Metadata)md).getDelegateManager().getLocator().getLocaleIds();
		return (localeIDs != null && localeIDs.length > 0) ? localeIDs[0] : null;
	}

	static LocaleID getCurrentLocaleID(MetadataEntityInterface entity) throws OLAPException {
		return getCurrentLocaleID(entity.getMetadata());
	}
}
