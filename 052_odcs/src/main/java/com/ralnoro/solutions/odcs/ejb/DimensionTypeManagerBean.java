/*
 * Handles create, define, alias, update, delete and bulk ETL loads of dimension types. Each method
 * first converts DTOs through dtDTOMill and then writes a DimensionType entity through dtFactory
 * and its NLS (localized text) entity through dtNLSFactory. The type entity is always written
 * first, because its NLS entity is built from it. Defining a type with a dimension, and deleting a
 * type, reach a DimensionManagerLocal looked up through JNDI. The Class object used for that
 * lookup is loaded once and cached in a static field.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerLocal;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.DimensionTypeUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DimensionTypeManagerBean extends AbstractStatelessSessionBean {

	// ----------------------------------------------------- Interface Methods

	public void etlDimensionTypes(ETLDimensionTypeDTO [] etlDTOs, CreateOptions options,
			SecurityDTO security) {

		ObjectUtil.touch(options);

		// Sorts the caller's array in place, so the elements must be mutually Comparable. The same
		// sorted array then feeds both mill calls below, so types and their NLS rows are produced
		// in one shared order.
		Arrays.sort(etlDTOs);

		// create DimensionType data entities
		DimensionType [] dimensionTypes = dtDTOMill.toDimensionTypes(etlDTOs);
		// Type entities are written before the NLS entities are built, because toDimensionTypeNLSs
		// takes the already processed dimensionTypes array.
		dtFactory.etl(Arrays.asList(dimensionTypes), security);

		// Create DimensionType NLS Data Entities
		DimensionTypeNLS [] dimensionTypeNLSs =
			dtDTOMill.toDimensionTypeNLSs(etlDTOs, dimensionTypes);
		dtNLSFactory.etl(Arrays.asList(dimensionTypeNLSs), security);
	}

    /**
     * This method will create DimensionTypes with the specified attributes.
     * @param dimensionTypeDTOs the DimensionTypeDTOs containing the initial attributes of the new DimensionTypes
     * @param options the {@link CreateOptions} specifying any special processing options to be invoked as part of the creation
     * @param securityDTO
     * 
     * @return DimensionTypeDTO instances for the DimensionTypes that were created, or null if the options do not ask for them
     */
    public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimensionTypeDTOs, CreateOptions options,
    			SecurityDTO securityDTO)
    {
    	// Authorization is checked before any conversion or write, so nothing is persisted for a
    	// caller it rejects.
    	authorizeCreate(securityDTO, "odcs/dimension_type");
    	
    	DimensionType [] dimensionTypes = (DimensionType []) dtDTOMill.toEntities(dimensionTypeDTOs);
    	dtFactory.create(dimensionTypes, securityDTO);
    	
    	SlowlyChangingNLSEntity[] dimensionTypeNlsEntities =
    		dtDTOMill.toNLSEntities(dimensionTypeDTOs, dimensionTypes);
    	// NLS entities are derived from both the DTOs and the type entities that were just
    	// created, so this must follow dtFactory.create.
    	dtNLSFactory.create(dimensionTypeNlsEntities);
    	
    	// A null options returns DTOs. Only a non-null options whose returnDTOs() is false yields
    	// null.
    	if((options != null) && !options.returnDTOs()) return null;
    	return (DimensionTypeDTO[]) dtDTOMill.toDTOs(dimensionTypes, dimensionTypeNlsEntities);
    }
    
    // lazily loaded class of the dimension manager local home interface
    static Class dimensionManagerLocalHomeClass;
    
	public void defineDimensionType(DimensionTypeDTO dimensionType,
			DimensionDTO dimension, MemberDTO[] members,
			MemberPropertyValueDTO[][] memberProperties, HierarchyDTO groupingHierarchy,
			int[] measures, int[] measureAggregations,
			CreateOptions options, SecurityDTO securityDTO)
	{
		// create dimensionType
		DimensionType dimensionTypeEntity = (DimensionType) dtDTOMill.toEntity(dimensionType);
		dtFactory.define(dimensionTypeEntity, securityDTO);
		// The ID assigned by define is copied back into the caller's DTO. The NLS conversion below
		// and the dimension's type reference both read it from there.
		dimensionType.setID(new DimensionTypeID(dimensionTypeEntity.getId()));

		DimensionTypeNLS dimensionTypeNLS = (DimensionTypeNLS) dtDTOMill.toNLSEntity(dimensionType);
		dtNLSFactory.define(dimensionTypeNLS, securityDTO);

		if(dimension != null) {
			// create dimension
			dimension.setDimensionTypeId(dimensionType.getID());
			// Looked up only when a dimension is supplied. Without one, just the type and its NLS
			// are defined.
			DimensionManagerLocal dimensionManagerLocal =
				(DimensionManagerLocal) getEJBLocalObject(
						"java:comp/env/ejb/DimensionManagerLocal",
						(dimensionManagerLocalHomeClass != null) ? dimensionManagerLocalHomeClass
								: (dimensionManagerLocalHomeClass = loadClass(
										"com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerLocalHome")));
			// The dimension is keyed by the type's internal int ID taken from the defined entity,
			// not by the DimensionTypeID.
			dimensionManagerLocal.defineDimension(new Integer(dimensionTypeEntity.getIntDimTypeId()),
					dimension, members, memberProperties,
					groupingHierarchy, measures, measureAggregations,
					options, securityDTO);

			// (re)update DimensionType with default dimension
			dimensionType.setIntDimTypeId(dimensionTypeEntity.getIntDimTypeId());
			dimensionType.setRevision(dimensionTypeEntity.getRevision());
			// Read after defineDimension has run, so the type's default points at the dimension
			// just defined.
			dimensionType.setDefaultDimensionId(dimension.getID());
			dimensionTypeEntity = (DimensionType) dtDTOMill.toEntity(dimensionType);

	    	// Only the type entity is rewritten here. Its NLS entity keeps what define stored.
	    	dtFactory.update(dimensionTypeEntity, securityDTO);

		}
	}

	/**
	 * Creates a new dimension type that shares the internal int ID of the type named by
	 * aliasTypeId.
	 */
	public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasTypeId,
			DimensionTypeDTO dimensionTypeDTO,
			CreateOptions options, SecurityDTO securityDTO)
	{

    	authorizeCreate(securityDTO, "odcs/dimension_type");

    	Timestamp timestamp = Now.getTimestamp();
    	// The alias target is read as of the current timestamp, so its state at this moment
    	// supplies the shared int ID.
    	DimensionType aliasEntity = dtFactory.get(aliasTypeId, timestamp);
    	// Mutates the caller's DTO before conversion so the new entity inherits the target's int
    	// ID.
    	dimensionTypeDTO.setIntDimTypeId((aliasEntity.getIntDimTypeId()));

    	DimensionType dimensionTypeEntity = (DimensionType) dtDTOMill.toEntity(dimensionTypeDTO);
    	dtFactory.create(dimensionTypeEntity, securityDTO);

    	DimensionTypeNLS dimensionTypeNLSEntity = (DimensionTypeNLS)
    		dtDTOMill.toNLSEntity(dimensionTypeDTO, dimensionTypeEntity);
    	dtNLSFactory.create(dimensionTypeNLSEntity);

    	if((options != null) && !options.returnDTOs()) return null;
    	return (DimensionTypeDTO) dtDTOMill.toDTO(dimensionTypeEntity, dimensionTypeNLSEntity);
	}

    /**
     * This method will update an existing DimensionType with the specified
     * attributes.
     * 
     * @param dimensionTypeDTO the DimensionTypeDTO containing the new set of attributes for the specified DimensionType
     * @param options the {@link UpdateOptions} specifying any special processing options to be invoked as part of the update
     * @param securityDTO
     * 
     * @return a DimensionTypeDTO instance reflecting the updated DimensionType attributes, or null if the options do not ask for it
     */
    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionTypeDTO, UpdateOptions options,
    			SecurityDTO securityDTO)
    {
    	authorizeUpdate(securityDTO, "odcs/dimension_type");

    	DimensionType dimensionTypeEntity = (DimensionType) dtDTOMill.toEntity(dimensionTypeDTO);
    	dtFactory.update(dimensionTypeEntity, securityDTO);
    	
    	// update dimensionTypeNLS
    	SlowlyChangingNLSEntity dimensionTypeNLSEntity = dtDTOMill.toNLSEntity(dimensionTypeDTO);
    	dtNLSFactory.update(dimensionTypeNLSEntity, securityDTO);

    	if((options != null) && !options.returnDTOs()) return null;
    	return (DimensionTypeDTO) dtDTOMill.toDTO(dimensionTypeEntity, dimensionTypeNLSEntity);
    }

    /**
     * This method will delete the DimensionType, and all associated components,
     * identified by the specified DimensionTypeID.
     * @param dimensionTypeID the identifier of the DimensionType to delete
     * @param options the {@link DeleteOptions} specifying any special processing options to be invoked as part of the delete
     * @param securityDTO
     * 
     * @throws IllegalArgumentException if the DimensionType is a required one
     */
    public void deleteDimensionType(DimensionTypeID dimensionTypeID, DeleteOptions options,
    			SecurityDTO securityDTO)
    {
    	authorizeDelete(securityDTO, "odcs/dimension_type");
    	
    	// Special types are refused after authorization but before any deletion, so a refusal
    	// leaves everything intact.
    	if(DimensionTypeUtil.isSpecial(dimensionTypeID))
    		throw new IllegalArgumentException("The DimType " + dimensionTypeID +
    				" is required and cannot be deleted.");
    	
    	// Computed once so that all three factory deletes below use the same purge mode.
    	boolean purge = isPurge(options);
    	
		DimensionManagerLocal dimensionManagerLocal =
			(DimensionManagerLocal) getEJBLocalObject(
					"java:comp/env/ejb/DimensionManagerLocal",
					(dimensionManagerLocalHomeClass != null) ? dimensionManagerLocalHomeClass
							: (dimensionManagerLocalHomeClass = loadClass(
									"com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerLocalHome")));
		// Dependent dimensions go first with the caller's options, then property values and NLS
		// rows, and the type row last, so children are removed before their parent.
		dimensionManagerLocal.delete(dimensionTypeID, options, securityDTO);
		
		// One immutable single-element list serves both list-based deleteById calls.
		List dimensionTypeID_list = Collections.singletonList(dimensionTypeID);
		dtpvFactory.deleteById(dimensionTypeID_list, purge);

		dtNLSFactory.deleteById(dimensionTypeID_list, purge);

		dtFactory.deleteById(dimensionTypeID, purge, securityDTO);

		// fire event
		DimensionTypeEventManager.getInstance().fireChangeEvent(
					new DimensionTypeChangeEvent(3, dimensionTypeID));
    
	}
	
	

    // ------------------------------------------------------- Static Methods

	static Class loadClass(String className) {
		 try {
			 // Converts the checked ClassNotFoundException into a NoClassDefFoundError carrying
			 // the same message. The inline lazy-load expressions can then call this without a try
			 // block, and a missing class surfaces as an Error.
			 return Class.forName(className);
		 } catch (ClassNotFoundException ex) {
			 throw new NoClassDefFoundError(ex.getMessage());
		 }
	 }

}
