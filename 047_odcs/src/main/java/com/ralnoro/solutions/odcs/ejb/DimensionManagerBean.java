/*
 * Spring service that creates, loads by ETL, copies, updates and deletes dimensions, together with
 * their aliases, localizations, members, hierarchies and formulas. Each public method first passes
 * a master, capability or security check, then writes the dimension rows, then hands members to
 * the member manager and hierarchies to the hierarchy manager. Aliases are dimension rows that
 * share one internal dimension id. Hierarchies, members and formulas hang off that shared id. The
 * dimension's default hierarchy can only be set once the hierarchy exists, so several methods save
 * the dimension a second time.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CopySourceTarget;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionCopyOptions;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionMill;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerInterface;
import com.ralnoro.solutions.odcs.event.DimensionEventManager;
import com.ralnoro.solutions.odcs.formulas.FormulaUtil;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.odcs.util.ObjObjMapBuilder;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.odcs.util.ServerUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.client.ActionManagerInterfaceRemote;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.user.client.UserManagerInterfaceRemote;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one Spring transaction with a 600 second timeout, and any thrown
 * Exception rolls all of its writes back. This matters because several methods validate or fail
 * only after they have written rows.
 */
@Transactional(propagation = Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
@Service("odcs.dimensionManagerService")
@Scope("singleton")
public class DimensionManagerBean 
	extends ODCSBaseBean
	implements DimensionManagerInterface {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazily filled and cached by getActionBean; it starts as null.
	 */
	private ActionManagerInterfaceRemote actionMgr = null;
	/**
	 * Lazily filled and cached by getUserBean; it starts as null.
	 */
	private UserManagerInterfaceRemote userBean = null;

	@Autowired
	private MemberManagerInterface memberManager;
	@Autowired
	private HierarchyManagerInterface hierarchyManager;

	/**
	 * Resolves the dimension type as of now and checks update permission on it. It defines the
	 * dimension and then each alias, storing a status on each ETL object. Members are loaded next,
	 * then hierarchies, which receive the code-to-dimension and code-to-member maps built along
	 * the way.
	 */
	public ETLDimension etlDimension(
			final ETLDimension etl,
			final ETLOptions opts) {

		throwIfNotMaster();

		final Timestamp now = Now.getTimestamp();
		final DimensionMill dm = new DimensionMill();
		final DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		DimensionFactory df = DimensionFactory.getInstance();
		DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();

		DimensionType dt =
			dtf.get(etl.getDimensionType(), now);
		SecurityChecker.checkDimensionTypeAccessible(
				new DimensionTypeID(dt.getId()),
				SecurityChecker.UPDATE_PERMISSION);

		// The primary dimension is built with internal id 0. Each alias is later built with this
		// dimension's internal id, which is how aliases come to share its hierarchies and members.
		Dimension dim = new Dimension(dt.getId(), 0, etl);
		// A single ChangeManager is shared by the primary dimension and all aliases, so each
		// status is read back per entity with getStatus.
		ChangeManager cm = new ChangeManager(new HasCodeComparator());
		df.define(dim, true, cm);

		DefineOptions dopts = new DefineOptions(false, true, true);
		List nlss = dm.toDimensionNLSs(dim.getId(), etl);
		ChangeManager nlsCM = new ChangeManager(IdComparator.getInstance()); 
		dnf.define(nlss, nlsCM, dopts);

		// unchanged entity: fall back to the localization status
		int status = cm.getStatus(dim);
		if (status == 4)
			status = nlsCM.getStatus(dim);
		etl.setStatus(status);
		// Localizations are cleared once stored, so the ETL object returned to the caller no
		// longer carries them.
		etl.setLocalizations(null);

		ETLDimension[] aliases = etl.getAliases();
		// Collects the primary dimension and every alias by code; hierarchyManager.etl later
		// receives this map.
		ObjObjMapBuilder bldr = new ObjObjMapBuilder(3, 1);
		bldr.put(dim.getCode(), dim);
		if (aliases != null) {
			for (int i = 0; i < aliases.length; i++) {
				ETLDimension alias = aliases[i];
				// Aliases may not carry their own aliases, members or hierarchies; this is only
				// checked when assertions are enabled.
				assert(alias.getAliases() == null);
				assert(alias.getMembers() == null);
				assert(alias.getHierarchies() == null);
				int dtId = dtf.getId(alias.getDimensionType(), now);
				SecurityChecker.checkDimensionTypeAccessible(
						new DimensionTypeID(dtId),
						SecurityChecker.UPDATE_PERMISSION);
				Dimension d = new Dimension(dtId, dim.getIntDimId(), alias);
				df.define(d, true, cm);
				bldr.put(d.getCode(), d);
				nlss = dm.toDimensionNLSs(d.getId(), alias);
				dnf.define(nlss, nlsCM, dopts);
				status = cm.getStatus(d);
				if (status == 4)
					status = nlsCM.getStatus(d);
				alias.setStatus(status);
				alias.setLocalizations(null);
			}
		}

		final Integer intDimId = new Integer(dim.getIntDimId());

		ObjObjMap mbrsByCode = null;
		ETLMember[] embrs = etl.getMembers();
		if (embrs != null && embrs.length > 0) {
			final Integer intDimTypeId = new Integer(dt.getIntDimTypeId());
			// Members are loaded before hierarchies so that mbrsByCode can be passed to
			// hierarchyManager.etl. With no members the map stays null.
			mbrsByCode = memberManager.etl(intDimTypeId, intDimId, embrs);
		}

		ETLHierarchy[] hiers = etl.getHierarchies();
		if (hiers != null && hiers.length > 0)  {
			ObjObjMap dimsByCode = bldr.getMap();
			hierarchyManager.etl(intDimId,
							hiers, dimsByCode, mbrsByCode);
		}

		// Returns the ETL object with its status fields set only when the options ask for status;
		// otherwise it returns null.
		return (opts.isStatusEnabled() ? etl : null);
	}

	/**
	 * Defines the dimension and its localization, then optionally its members and one hierarchy.
	 * When hierDTO is given, mbrDTOs, parentIdxs and ordinals must all be non-null, and the two
	 * arrays must be at least as long as mbrDTOs. Each member DTO must hold an ID by the time the
	 * hierarchy is built.
	 */
	@Override
	public void defineDimension(
			final Integer intDimTypeId,
			final DimensionDTO dimDTO,
			final MemberDTO[] mbrDTOs,
			final MemberPropertyValueDTO[][] mpvDTOs,
			final HierarchyDTO hierDTO,
			final int[] parentIdxs,
			final int[] ordinals,
			final CreateOptions opts) {

		throwIfNotMaster();

		final DimensionMill mill = new DimensionMill();
		Dimension dim = mill.toEntity(dimDTO);
		final DimensionFactory df = DimensionFactory.getInstance(); 
		ChangeManager cm = new ChangeManager(new HasCodeComparator());
		int updated = df.define(dim, false, cm);
		// validateUpdate runs after define has already written, so a rejected edit depends on the
		// transaction rolling back.
		validateUpdate(dim, updated);
		dimDTO.setID(new DimensionID(dim.getId()));
		if (dimDTO.getID() != null)
			SecurityChecker.checkDimensionAccessible(
					dimDTO.getID(),
					SecurityChecker.UPDATE_PERMISSION, null);
		final DimensionNLS nls = mill.toNLSEntity(dimDTO);
		DimensionNLSFactory.getInstance().define(nls);

		final Integer intDimId = new Integer(dim.getIntDimId());
		if(mbrDTOs != null) {
			memberManager.defineDimension(
					intDimTypeId,
					intDimId,
					mbrDTOs,
					mpvDTOs,
					opts);
		}

		if (hierDTO != null) {
			hierDTO.setDimInternalId(dim.getIntDimId());

			HierarchyMember hms[] = new HierarchyMember[mbrDTOs.length];
			for (int i = 0; i < hms.length; i++) {

				// A negative index, or a member pointing at itself, makes it a root with parent 0.
				// Example: parentIdxs {-1, 0, 0} gives member 0 parent 0, and gives members 1 and
				// 2 the ID of member 0.
				int parent = parentIdxs[i];
				if (parent >= 0 && parent != i)
					parent = mbrDTOs[parent].getID().intValue();
				else
					parent = 0;

				hms[i] = new HierarchyMember(0,
						mbrDTOs[i].getID().intValue(),
						parent, ordinals[i], 0);
			}

			hierarchyManager.defineHierarchy(
					intDimId, hierDTO, hms, opts);

			// The hierarchy id is only known after defineHierarchy, so the dimension is rebuilt
			// from the DTO and saved a second time to record it as the default.
			dimDTO.setDefaultHierarchyId(hierDTO.getID());
			dimDTO.setRevision(dim.getRevision()); // past revision
			dimDTO.setID(new DimensionID(dim.getId()));
			dimDTO.setDimInternalId(dim.getIntDimId());

			dim = mill.toEntity(dimDTO); // new revision
			df.update(dim);
		}
	}

	/**
	 * Requires the DimensionAdmin write capability and update permission on the dimension type
	 * resolved as of now. Writes the dimension and its localization first, then a default
	 * hierarchy for rate dimension types, then members.
	 */
	public DimensionDTO createDimension(
			final DimensionDTO dto,
			final MemberDTO[] mbrDTOs,
			final MemberPropertyValueDTO[][] mpvDTOs,
			final CreateOptions opts) {

		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		final DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		DimensionType dt = dtf.get(
				dto.getDimensionTypeId(), Now.getTimestamp());

		SecurityChecker.checkDimensionTypeAccessible(
				new DimensionTypeID(dt.getId()),
				SecurityChecker.UPDATE_PERMISSION);

		// So member validation succeeds
		dto.setDefaultHierarchyId(null);

		final DimensionMill mill = new DimensionMill();
		Dimension dim = mill.toEntity(dto);
		final DimensionFactory df = DimensionFactory.getInstance(); 
		df.create(dim);
		// The generated id, revision and internal id are copied back into the DTO, because the
		// later toEntity call and the returned DTO read them from there.
		dto.setID(new DimensionID(dim.getId()));
		dto.setRevision(dim.getRevision());
		dto.setDimInternalId(dim.getIntDimId());

		SlowlyChangingNLSEntity nls =
			mill.toNLSEntity(dto, dim);
		// The localization is only created when toNLSEntity yields one; otherwise the DTO keeps
		// its NLS revision untouched.
		if (nls != null) {
			DimensionNLSFactory.getInstance().create(nls);
			dto.setNLSRevision(nls.getRevision());
		}

		// rate dimensions get a default hierarchy of their own
		if (dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue()
			|| dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue()) {
			// The hierarchy takes the dimension's code and internal id. Because the default
			// hierarchy was cleared above, a second save records the new one.
			Hierarchy hier = new Hierarchy(
				0, dim.getCode(), dim.getIntDimId(), false, 0, 0, 0);
			HierarchyFactory.getInstance().create(hier);
			dto.setDefaultHierarchyId(new HierarchyID(hier.getId()));
			dim = mill.toEntity(dto); // new revision
			df.update(dim);
		}	

		if(mbrDTOs != null)
			memberManager.createMembers(dt, dim, mbrDTOs, mpvDTOs, opts);

		// Members are created after any default hierarchy, so they receive the dimension as last
		// updated.
		return (returnDTOs(opts) ? dto : null);
	}

	/**
	 * Creates a new dimension that shares the internal id of the existing dimension aliasId. It
	 * therefore shares that dimension's members and hierarchies. Read access to the existing
	 * dimension and update access to the new type are required.
	 */
	public DimensionDTO createDimensionAlias(
			final DimensionID aliasId,
			final DimensionDTO dto,
			final CreateOptions options) {

		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		SecurityChecker.checkDimensionAccessible(
			aliasId,
			SecurityChecker.READ_PERMISSION, null);
		SecurityChecker.checkDimensionTypeAccessible( 
			dto.getDimensionTypeId(),
			SecurityChecker.UPDATE_PERMISSION);

		final Timestamp now = Now.getTimestamp();

		final DimensionFactory df = DimensionFactory.getInstance();
		final Dimension alias = df.get(aliasId, now);

		final DimensionMill mill = new DimensionMill();
		dto.setDimInternalId(alias.getIntDimId());
		Dimension dim = mill.toEntity(dto);
		df.create(dim);

		DimensionNLS nls =
			mill.toNLSEntity(dto, dim);
		DimensionNLSFactory.getInstance().create(nls);

		// Null options count as a request for the DTO.
		return (options == null || options.returnDTOs() ?
				mill.toDTO(dim, nls) : null);
	}

	/**
	 * Copies the source dimension as it stood at the options' as-of time into a new dimension of
	 * the same internal type. It copies property values, members, formulas and every visible
	 * hierarchy, and with DimensionCopyOptions also the listed aliases. The result is returned
	 * whatever the options say.
	 */
	public DimensionDTO copyDimension(
			final DimensionID srcDimId,
			final DimensionDTO dto,
			final CopyOptions options) {

		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		SecurityChecker.checkDimensionAccessible(
			srcDimId,
			SecurityChecker.READ_PERMISSION, null);

		final Timestamp now = Now.getTimestamp();

		// the options' as-of time is preferred over now
		Timestamp then = null;
		if (options != null)
			then = options.getAsOf();
		if (then == null)
			then = now;

		final DimensionFactory df = DimensionFactory.getInstance();
		final Dimension srcDim = df.get(srcDimId, then);

		final DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		final DimensionTypeID dimTypeId = new DimensionTypeID(srcDim.getDimTypeId());
		// Both internal type ids are resolved as of now, even when the source itself is read as of
		// an earlier time.
		final int srcIntDimTypeId = dtf.getIntId(dimTypeId, now);

		// really need access to this! (to copy all members)
		SecurityChecker.checkDimensionTypeAccessible(
			dimTypeId, SecurityChecker.UPDATE_PERMISSION);

		final int tgtIntDimTypeId =
			dtf.getIntId(dto.getDimensionTypeId(), now);
		if (srcIntDimTypeId != tgtIntDimTypeId)
			throw new ODCSRuntimeException(
				"the source and target don't share the same internal DimensionTypeId");

		DimensionMill mill = new DimensionMill();

		dto.setDefaultHierarchyId(null); // for membership validation on creation

		// The target keeps the source's dimension type id; the type id in the DTO only takes part
		// in the internal type comparison above.
		Dimension tgtDim = mill.toEntity(srcDim.getDimTypeId(), dto);
		df.create(tgtDim);

		DimensionNLS nls = mill.toNLSEntity(dto, tgtDim);
		DimensionNLSFactory.getInstance().create(nls);

		// perform common copy routines

		DimensionID tgtDimId = new DimensionID(tgtDim.getId());
		final Integer srcIntDimId = new Integer(srcDim.getIntDimId());
		final Integer tgtIntDimId = new Integer(tgtDim.getIntDimId());

		dpvFactory.copy(srcDimId, tgtDimId, then);

		Collection mbrs =
			MemberFactory.getInstance().copy(srcIntDimId, tgtIntDimId, then);
		MemberNLSFactory.getInstance().copy(srcIntDimId, tgtIntDimId, then);

		// User links and actions are copied against the member collection returned by the member
		// copy above, so this order must hold.
		MemberManagerBean.copyUserXMembers(getUserBean(),
										   srcDimId, mbrs, tgtDimId);
		MemberManagerBean.copyActions(getActionBean(), srcIntDimId, mbrs);

		FormulaUtil.copy(srcIntDimId, tgtIntDimId, then);

		MemberPropertyValueFactory.getInstance().copy(
			srcIntDimId, tgtIntDimId, then);

		// Maps each copied source hierarchy to its new target. Default hierarchies of the
		// dimension and its aliases are translated through this map.
		HashMap<HierarchyID,HierarchyID> hierMap =
			new HashMap<HierarchyID,HierarchyID>();
		HierarchyID srcHierId, tgtHierId;
		HierarchyFactory hf = HierarchyFactory.getInstance();
		HierarchyNLSFactory hnf = HierarchyNLSFactory.getInstance();

		List hiers = hf.find(srcIntDimId, then);
		for (int i = 0; i < hiers.size(); i++) {

			Hierarchy src = (Hierarchy) hiers.get(i);
			// Hidden hierarchies are not copied, so they never enter hierMap.
			if (src.isHidden())
				continue;

			Hierarchy tgt = new Hierarchy(
				0,
				src.getCode(),
				tgtDim.getIntDimId(), false, 0, 0, 0);
			hf.create(tgt);

			srcHierId = new HierarchyID(src.getId());
			tgtHierId = new HierarchyID(tgt.getId());

			hierMap.put(srcHierId, tgtHierId);

			hnf.copy(srcHierId, tgtHierId, then);
			hierMbrFactory.copy(srcHierId, tgtHierId, then);
			hpvFactory.copy(srcHierId, tgtHierId, then);
			dfltMbrFactory.copy(
				srcDimId, srcHierId, tgtDimId, tgtHierId, then);
		}

		// If the source default hierarchy is hidden it has no mapping, and the target keeps no
		// default hierarchy.
		if (srcDim.getDefaultHierarchyId() != 0) {
			tgtHierId =
				hierMap.get(new HierarchyID(srcDim.getDefaultHierarchyId()));
			if (tgtHierId != null) {
				tgtDim = new Dimension(
					tgtDim.getId(), tgtDim.getCode(), tgtDim.getIntDimId(),
					tgtDim.getDimTypeId(),
					tgtHierId.intValue(),
					tgtDim.isHidden(), tgtDim.isEditable(),
					tgtDim.isEditablePast(),
					tgtDim.getRevision(), 0, 0);
				df.update(tgtDim);
			}
		}

		if (options instanceof DimensionCopyOptions) {
			// A DimensionCopyOptions must supply a non-null alias collection.
			Collection c = ((DimensionCopyOptions) options).getAliases();

			// aliases

			Dimension srcAliasDim;
			DimensionID srcAliasId;
			DimensionDTO tgtAliasDTO;
			DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();

			CopySourceTarget cst;
			Iterator itr = c.iterator();
			while(itr.hasNext()) {
				cst = (CopySourceTarget) itr.next();

				srcAliasId = (DimensionID) cst.getSourceId();
				srcAliasDim = df.get(srcAliasId, then);
				// Each alias source must share the copy source's internal id. Anything else is
				// rejected before any alias row is written.
				if (srcAliasDim.getIntDimId() != srcDim.getIntDimId())
					throw new IllegalArgumentException(
						"the alias source dimension \""
						+ srcAliasDim.getCode() + "\" (" + srcAliasId
						+ ") is not an alias of "
						+ " the copy's source dimension \""
						+ srcDim.getCode()
						+ "\" (" + srcDim.getId() + ")");

				tgtAliasDTO = (DimensionDTO) cst.getTargetDTO();

				srcHierId = null;
				tgtHierId = null;
				if (srcAliasDim.getDefaultHierarchyId() != 0) {
					srcHierId =
						new HierarchyID(srcAliasDim.getDefaultHierarchyId());
					tgtHierId = hierMap.get(srcHierId);
				}
				tgtAliasDTO.setDimInternalId(tgtDim.getIntDimId());
				// A null tgtHierId leaves the alias without a default hierarchy. That happens when
				// the source alias has none, or when its default was hidden.
				tgtAliasDTO.setDefaultHierarchyId(tgtHierId);

				Dimension dim = mill.toEntity(tgtAliasDTO);
				df.create(dim);

				DimensionNLS aliasNLS =
					mill.toNLSEntity(tgtAliasDTO, dim);
				dnf.create(aliasNLS);

				// copy the alias's default members.
				for (int i = 0; i < hiers.size(); i++) {

					Hierarchy src = (Hierarchy) hiers.get(i);
					if (src.isHidden())
						continue;

					srcHierId = new HierarchyID(src.getId());
					tgtHierId = hierMap.get(srcHierId);
					if (tgtHierId != null) {
						// tgtDimId is changed in place to point at the new alias. After the first
						// alias it no longer refers to the copied dimension, which is why the
						// return below builds its DTO from tgtDim.
						tgtDimId.setId(dim.getId());
						dfltMbrFactory.copy(
							srcAliasId, srcHierId, tgtDimId, tgtHierId, then);
					}
				}
			}
		}

		return mill.toDTO(tgtDim, nls);
	}

	/**
	 * A dimension with past editing enabled is always rejected here. A non-editable one is
	 * rejected only when updated is positive, so a define or update that changed nothing still
	 * passes.
	 */
	private void validateUpdate(final Dimension dim, final int updated) {

		if (dim.isEditablePast())
			throw new IllegalArgumentException("Dimension " + dim.getLabel()
											   + " cannot be edited directly because historical "
											   + "editing is enabled, use ETL instead");

		if (updated > 0 && !dim.isEditable())
			throw new IllegalArgumentException("Dimension " + dim.getLabel()
											   + " cannot be edited because editing is disabled");
	}

	/**
	 * Saves the dimension, validates the result, saves its localization, and announces a new
	 * revision only when update reported changed rows.
	 */
	public DimensionDTO updateDimension(
			final DimensionDTO dto,
			final UpdateOptions options) {

		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		SecurityChecker.checkDimensionAccessible(
				dto.getID(),
				SecurityChecker.UPDATE_PERMISSION, null);

		final DimensionMill mill = new DimensionMill();
		Dimension dim = mill.toEntity(dto);
		final DimensionFactory df = DimensionFactory.getInstance();
		int updated = df.update(dim); 
		// The check runs after the write, so it depends on the class-level transaction rolling
		// back. IllegalArgumentException is a RuntimeException and triggers that rollback.
		validateUpdate(dim, updated);

		DimensionNLS nls =
				mill.toNLSEntity(dto);
			DimensionNLSFactory.getInstance().update(nls);

		if (updated > 0) {
			// notify of new revision
			DimensionEventManager.getInstance().fireChangeEvent(new DimensionChangeEvent(
					2,
					Collections.singleton(dto.getID())));
		}

		return (options == null || options.returnDTOs() ?
				mill.toDTO(dim, nls) : null);
	}

	/**
	 * Replaces the dimension's localizations with the given ones through define. The dimension is
	 * fetched as of now first; its value is discarded.
	 */
	public void updateDimension(
			final DimensionID dimId,
			final Localization[] l10ns,
			final UpdateOptions opts) {

		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		SecurityChecker.checkDimensionAccessible(
				dimId,
				SecurityChecker.UPDATE_PERMISSION, null);

		// opts is otherwise unused.
		ObjectUtil.touch(opts);
		DimensionFactory.getInstance().get(
			dimId, Now.getTimestamp());

		final DimensionMill mill = new DimensionMill();
		final DimensionNLS dnlss[] =
			mill.toDimensionNLSs(dimId.intValue(), l10ns);

		ChangeManager cm = new ChangeManager(null);
		DimensionNLSFactory.getInstance().define(
			Arrays.asList(dnlss), cm, new DefineOptions(true, true, false));
	}

	/**
	 * Requires the DimensionAdmin capability, delete permission on the dimension and update
	 * permission on its type. A dimension not found as of now is ignored without error. A change
	 * event is fired for every dimension id that was removed.
	 */
	public void deleteDimension(
			final DimensionID dimId, final DeleteOptions options) {

		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

		SecurityChecker.checkDimensionAccessible(
				dimId,
				SecurityChecker.DELETE_PERMISSION, null);

		final DimensionFactory df = DimensionFactory.getInstance();
		final Dimension dim = df.find(dimId, Now.getTimestamp());
		if (dim == null)
			return;

		SecurityChecker.checkDimensionTypeAccessible(
				new DimensionTypeID(dim.getDimTypeId()),
				SecurityChecker.UPDATE_PERMISSION);

		final Collection<DimensionID> deletes = delete(dim, options);

		if (deletes.size() > 0) // send event
			DimensionEventManager.getInstance().fireChangeEvent(
				new DimensionChangeEvent(ODCSChangeEvent.TYPE_DELETE, deletes));
	}	

	/**
	 * Does not send notification out.
	 */
	@Override
	public void delete(
			final DimensionTypeID dimTypeId, final DeleteOptions opts) {

		// Deletes every dimension of the type without firing events. A purge takes the dimensions
		// from findLasts, otherwise from those current as of now.
		throwIfNotMaster();

		final boolean purge = isPurge(opts);

		final DimensionFactory df = DimensionFactory.getInstance();

		List dims;
		if (purge)
			dims = df.findLasts(dimTypeId);
		else
			dims = df.find(dimTypeId, Now.getTimestamp());

		for (int i = 0; i < dims.size(); i++)
			delete((Dimension) dims.get(i), opts);
	}

	/**
	 *
	 * Does not send notification out.
	 *
	 * @return the ids of the deleted dimensions
	 */
	private Collection<DimensionID> delete(
			final Dimension dim, final DeleteOptions options) {

		final Timestamp now = Now.getTimestamp();
		final ArrayList<DimensionID> deletes = new ArrayList<DimensionID>();
		deletes.add(new DimensionID(dim.getId()));

		final boolean purge = isPurge(options);

		final Integer intDimId = new Integer(dim.getIntDimId());

		final DimensionFactory df = DimensionFactory.getInstance();

		boolean cascade = false;
		if (options instanceof DimensionDeleteOptions) {
			if (((DimensionDeleteOptions) options).isDeleteAliases()) {
				ArrayList<DimensionID> aliases = df.findAliases(dim, now);
				// The alias Dimension objects are replaced in place by their ids before they are
				// added to deletes.
				CollectionUtil.transform(aliases, Dimension.idTransform);
				deletes.addAll(aliases);
				cascade = true;
			} else if (purge ? df.getDimCount(intDimId) <= 1 : df.findAliases(dim, now).size() == 0) {
				cascade = true;
			}
		} else if (purge) {
			if (df.getDimCount(intDimId) <= 1)
				cascade = true;
		} else {
			if (df.findAliases(dim, now).size() == 0)
				cascade = true;
		}

		// Default members are removed for every id in deletes, whether or not the shared data
		// cascades.
		dfltMbrFactory.deleteByDimId(deletes, purge);

		// hierarchies, members and formulas are shared by all aliases, so
		// they are only deleted once no alias remains
		if (cascade) {

			final HierarchyFactory hf = HierarchyFactory.getInstance();

			List hiers;
			if (purge)
				hiers = hf.findLasts(intDimId);
			else
				hiers = hf.find(intDimId, now);

			if (hiers.size() > 0) {

				HierarchyID[] hierIds = new HierarchyID[hiers.size()];
				Iterator itr = hiers.iterator();
				int i = 0;
				while (itr.hasNext()) {

					Object o = itr.next();
					// The hierarchy list may hold either HierarchyID objects or Hierarchy
					// entities, so both are turned into ids for the permission check.
					if (o instanceof HierarchyID)
						hierIds[i++] = (HierarchyID) o;
					else
						hierIds[i++] = new HierarchyID(((Hierarchy) o).getId());
				}

				// Delete permission is checked on every hierarchy before any of them is removed.
				SecurityChecker.checkAccessibleHierarchies(
					hierIds, SecurityChecker.DELETE_PERMISSION, null);

				// Hierarchy members, property values and localizations are deleted before the
				// hierarchies they refer to.
				hierMbrFactory.deleteByHierId(hiers, purge);
				hpvFactory.deleteById(hiers, purge);
				HierarchyNLSFactory.getInstance().deleteById(hiers, purge);
				hf.deleteById(hiers, purge);
			}

			MemberPropertyValueFactory.getInstance().deleteByIntDimId(
					intDimId, purge);
			MemberNLSFactory.getInstance().deleteByIntDimId(intDimId, purge);
			MemberFactory.getInstance().deleteByIntDimId(intDimId, purge);

			deleteFormulas(intDimId, purge);
		}

		// The dimension rows for all ids in deletes go last, after any shared data.
		dpvFactory.deleteById(deletes, purge);
		DimensionNLSFactory.getInstance().deleteById(deletes, purge);
		df.deleteById(deletes, purge);

		return deletes;
	}

	/**
	 * Removes the formula targets of an internal dimension id. On a purge it also deletes the
	 * formulas that no longer have any target. Example: formulas {7, 9}, where 9 also targets
	 * another dimension. After the targets are deleted the lookup returns {9}, so only 7 is
	 * deleted.
	 */
	private void deleteFormulas(final Integer intDimId, boolean purge) {

		HashSet formulaIds = null;
		// The formula ids must be gathered before their targets are deleted, because afterwards
		// they can no longer be found by internal dimension id.
		if (purge) {
			List list = formulaTargetFactory.findFormulaIdsByIntDimId(intDimId);
			formulaIds = new HashSet(list);
		}

		formulaTargetFactory.deleteByIntDimId(intDimId, purge);

		// formulas still targeted elsewhere are kept
		if (purge) {
			List list = formulaTargetFactory.findFormulaIdsByFormulaIds(
					formulaIds);
			formulaIds.removeAll(list);
			Formula.deleteFormulas(formulaIds);
		}
	}

	/**
	 * Returns the cached action manager, passing the current value to ServerUtil, which may return
	 * it or a new one. The result is kept in the field for later calls.
	 */
	private ActionManagerInterfaceRemote getActionBean() {
		actionMgr = ServerUtil.getSecurityActionBean(actionMgr);
		return actionMgr;
	}

	/**
	 * Returns the cached user manager, refreshed through ServerUtil the same way as the action
	 * manager.
	 */
	private UserManagerInterfaceRemote getUserBean() {
		userBean = ServerUtil.getUserBean(userBean);
		return userBean;
	}
}
