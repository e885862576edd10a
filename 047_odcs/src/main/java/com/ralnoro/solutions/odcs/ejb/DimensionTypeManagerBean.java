/*
 * Writes dimension types and their localization (NLS) rows through DimensionTypeFactory and
 * DimensionTypeNLSFactory. Each write method first checks either the DimensionAdmin capability or
 * the master role. It then converts the incoming DTOs or ETL records with a DimensionTypeMill,
 * stores the type entity, and stores the localization rows after it. Dimension work goes to the
 * injected DimensionManagerInterface, both when a type is defined with a default dimension and
 * when a type is deleted. The class-level Transactional setting runs each public method in one
 * transaction that rolls back on any exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeMill;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypePropertyValueFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerInterface;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.DimensionTypeUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

//=====================================================================================================
@Scope(value = "singleton")
@Service(value = "odcs.dimensionTypeManagerService")
// JTA transaction attributes for methods
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = Exception.class)
//=====================================================================================================
public class DimensionTypeManagerBean extends ODCSBaseBean implements DimensionTypeManagerInterface
{
	private static final long serialVersionUID = 1L;

//	----------------------------- MEMBER VARIABLES 

	@Autowired
	private DimensionManagerInterface dimMgr;

//	============================ EJB LIFECYCLE METHODS/CALLBACKS ============================

	public DimensionTypeManagerBean()
	{
		super();
	}

//	============================ IMPLEMENTED INTERFACE ============================

	/**
	* Interface method.
	* @ejb.interface-method
	*/
	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] edts,
		ETLOptions opts)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		DimensionTypeMill mill = new DimensionTypeMill();
    // dts is indexed in step with edts, and the status loop below reads dts[i] and writes edts[i],
    // so both must have the same length.
    DimensionType[] dts = mill.toDimensionTypes(edts);
		//
    DimensionTypeID[] dimTypeIds = new DimensionTypeID[dts.length];
    // The ID of every converted type is collected so update permission is checked for all of them
    // in one call, before anything is defined.
    for (int i=0; i<dimTypeIds.length; i++)
      dimTypeIds[i] = new DimensionTypeID(dts[i].getId());
    //
    SecurityChecker.checkAccessibleDimensionTypes(dimTypeIds, SecurityChecker.UPDATE_PERMISSION);
    //
		ChangeManager cm = new ChangeManager(new HasCodeComparator());
		// The HasCodeComparator-based ChangeManager records a status for each type, which the loop
		// below reads back.
		DimensionTypeFactory.getInstance().define(dts, true, cm);

		// The localizations take the defined entities as input, so they are built after the define
		// call.
		List nlss = mill.toDimensionTypeNLSs(edts, dts);
		ChangeManager nlsCM = new ChangeManager(IdComparator.getInstance());
		// A separate ChangeManager using IdComparator tracks localization changes, so they stay
		// apart from the type statuses in cm.
		DimensionTypeNLSFactory.getInstance().define(nlss, nlsCM, new DefineOptions(false, true, true));

		for (int i = 0; i < dts.length; i++) {
			// Any status other than 4 from cm is written back as is, whatever nlsCM holds for that
			// type.
			int status = cm.getStatus(dts[i]);
			//	If the attributes weren't changed, then defer to the localizations for status.
			if(status == 4) {
				status = nlsCM.getStatus(dts[i]);
			}
			edts[i].setStatus(status);
			edts[i].setLocalizations(null);
		}
		// The ETL records are changed in place either way; they are returned only when the options
		// enable status, otherwise the result is null.
		return (opts.isStatusEnabled()) ? edts : null;
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public DimensionTypeDTO createDimensionType(DimensionTypeDTO dto, CreateOptions options)
	{
		// The single DTO is wrapped in a one-element array; a null result means the options asked
		// for no DTOs, and that null is passed through.
		DimensionTypeDTO[] dts = createDimensionType(new DimensionTypeDTO[]{dto}, options);
		return (dts == null) ? null : dts[0];
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dtos, CreateOptions options)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
    //
		DimensionTypeMill mill = new DimensionTypeMill();
		// Types are created before their localizations, because the NLS entities are built from
		// both the DTOs and the created type entities.
		DimensionType[] dts = mill.toEntities(dtos);
		DimensionTypeFactory.getInstance().create(dts);
		//
		DimensionTypeNLS[] nlss = mill.toNLSEntities(dtos, dts);
		DimensionTypeNLSFactory.getInstance().create(nlss);
		//
		return (options != null && !options.returnDTOs()) ? null : mill.toDTOs(dts, nlss);
	}

	/**
	* Business method.
	* 
	* @ejb.interface-method
	*/
	public void defineDimensionType(DimensionTypeDTO dtDTO, DimensionDTO dimDTO, 
                      MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs, 
                      HierarchyDTO hierDTO, int[] parentIdxs, int[] ordinals, CreateOptions opts)
	{
		// Unlike the other write methods, this one requires the master role rather than the
		// DimensionAdmin capability.
		throwIfNotMaster();
    //
		DimensionTypeMill mill = new DimensionTypeMill();
		DimensionType dt = mill.toEntity(dtDTO);
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		ChangeManager cm = new ChangeManager(null);
		// define fills in the type's ID, which is then copied into the DTO so the NLS entity built
		// from the DTO refers to the same type.
		dtf.define(dt, false, cm);
		//
		dtDTO.setID(new DimensionTypeID(dt.getId()));
		//
		DimensionTypeNLS nls = mill.toNLSEntity(dtDTO);
		// The update-permission check below runs after the type and its localizations are defined;
		// if it throws, the transaction settings roll those writes back.
		DimensionTypeNLSFactory.getInstance().define(nls);
    //
    if (dtDTO.getID() != null)
      SecurityChecker.checkDimensionTypeAccessible(dtDTO.getID(), SecurityChecker.UPDATE_PERMISSION);
		//
		if (dimDTO != null) {
			//	set the dimension's type id from the dimension type defined above
			dimDTO.setDimensionTypeId(dtDTO.getID());
			//
			Integer intDimTypeId = new Integer(dt.getIntDimTypeId());
			// The dimension, its members, property values and hierarchy are defined using the
			// type's integer id, and the dimension DTO's ID is then read as the type's default
			// dimension.
			dimMgr.defineDimension(intDimTypeId, dimDTO, mbrDTOs, mpvDTOs, hierDTO, parentIdxs, ordinals, opts);
			//
			dtDTO.setIntDimTypeId(dt.getIntDimTypeId());
			// The integer id and revision of the stored entity are copied to the DTO before it is
			// converted again, so the rebuilt entity carries the stored values rather than the
			// caller's.
			dtDTO.setRevision(dt.getRevision());
			dtDTO.setDefaultDimensionId(dimDTO.getID());
			//
			dt = mill.toEntity(dtDTO);
			// A second write stores the default dimension ID on the type, because the dimension
			// only exists after the call above.
			dtf.update(dt);
		}
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID aliasId, DimensionTypeDTO dto, CreateOptions options)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		// Only read permission on the source type is required, since it is only read here.
		SecurityChecker.checkDimensionTypeAccessible(aliasId, SecurityChecker.READ_PERMISSION);
		//
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		// The source type is read as of the current time, and its integer dimension type id is
		// copied onto the new DTO so the alias shares it.
		DimensionType alias = dtf.get(aliasId, Now.getTimestamp());
		//
		DimensionTypeMill mill = new DimensionTypeMill();
		dto.setIntDimTypeId(alias.getIntDimTypeId());
		DimensionType dt = mill.toEntity(dto);
		dtf.create(dt);
		//
		DimensionTypeNLS nls = mill.toNLSEntity(dto, dt);
		DimensionTypeNLSFactory.getInstance().create(nls);
		//
		return (options != null && !options.returnDTOs()) ? null : mill.toDTO(dt, nls);
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dto, UpdateOptions options) {
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		// dto.getID() must name a type the caller may update; the check runs before the entity and
		// its localization are written.
		SecurityChecker.checkDimensionTypeAccessible(dto.getID(), SecurityChecker.UPDATE_PERMISSION);
		//
		DimensionTypeMill mill = new DimensionTypeMill();
		DimensionType dt = mill.toEntity(dto);
		DimensionTypeFactory.getInstance().update(dt);
		//
		DimensionTypeNLS nls = mill.toNLSEntity(dto);
		DimensionTypeNLSFactory.getInstance().update(nls);
		//
		return (options != null && !options.returnDTOs()) ? null : mill.toDTO(dt, nls);
	}
  
	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public void deleteDimensionType(final DimensionTypeID dimTypeId, final DeleteOptions options)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		SecurityChecker.checkDimensionTypeAccessible(dimTypeId, SecurityChecker.DELETE_PERMISSION);
		//
		if(DimensionTypeUtil.isSpecial(dimTypeId)) {
			throw new IllegalArgumentException("The DimType " + dimTypeId + " is required and cannot be deleted.");
		}
		// The purge flag is worked out once and applied alike to property values, localizations
		// and the type row.
		boolean purge = isPurge(options);
		//
		dimMgr.delete(dimTypeId, options);
		//
		List dimTypeIds = Collections.singletonList(dimTypeId);
		// Deletion runs from dependents to the type itself: the type's dimensions through the
		// dimension manager, then property values, then localizations, and the type row last.
		DimensionTypePropertyValueFactory.getInstance().deleteById(dimTypeIds, purge);
    //
    DimensionTypeNLSFactory.getInstance().deleteById(dimTypeIds, purge);
    //
		DimensionTypeFactory.getInstance().deleteById(dimTypeId, purge);
		//
		DimensionTypeEventManager.getInstance().fireChangeEvent(new DimensionTypeChangeEvent(ODCSChangeEvent.TYPE_DELETE, dimTypeId));
	}

	/**
	 * Business method.
	 * @ejb.interface-method
	 */
	public void updateDimensionType(final DimensionTypeID dimTypeId, Localization[] l10ns, UpdateOptions opts)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		SecurityChecker.checkDimensionTypeAccessible(dimTypeId, SecurityChecker.UPDATE_PERMISSION);
		//
		ObjectUtil.touch(opts);
		DimensionTypeFactory.getInstance().get(dimTypeId, Now.getTimestamp());
		List dnlss = new DimensionTypeMill().toNLSEntities(dimTypeId.intValue(), l10ns);
		//
		ChangeManager cm = new ChangeManager(null);
		// The localizations are defined with a ChangeManager that has no comparator, and its
		// changes are not read back.
		DimensionTypeNLSFactory.getInstance().define(dnlss, cm, new DefineOptions(true, true, false));
	}
}
