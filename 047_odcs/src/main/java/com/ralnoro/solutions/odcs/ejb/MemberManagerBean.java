/*
 * Maintains the members of dimensions: it creates, copies, updates and deletes members together
 * with their localized names (NLS), property values, formula targets, security actions and
 * user-to-member links. Most public operations first check the caller's write capability and
 * dimension access. They then turn DTOs into entities with the mill classes and write them through
 * the singleton factories. Members of the two rate dimension types are also added to or removed
 * from the dimension's default hierarchy. The bulk paths track what changed with ChangeManagers,
 * and deletes and property edits notify listeners through change events.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLPropertyValue;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberPropertyValueChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HasCodeComparator;
import com.ralnoro.solutions.odcs.client.model.HasCodeTransform;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.DefineOptions;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberMill;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueMill;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerInterface;
import com.ralnoro.solutions.odcs.event.DelegateEventManager;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.formulas.FormulaUtil;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.SecurityChecker;
import com.ralnoro.solutions.odcs.util.ServerUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.client.ActionManagerInterfaceRemote;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.solutions.user.client.UserManagerInterfaceRemote;
import com.ralnoro.solutions.user.dto.UserXMemberDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton service; every public method runs in a transaction that joins an existing one
 * or starts a new one, times out after 600 seconds and rolls back on any Exception, not only on
 * runtime exceptions.
 */
@Scope("singleton")
@Transactional(propagation=Propagation.REQUIRED, timeout=600, rollbackFor=Exception.class)
@Service("odcs.memberManagerService")
public class MemberManagerBean
	extends ODCSBaseBean
	implements MemberManagerInterface
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Remote security bean, null until getActionBean first resolves it; as the bean is a
	 * singleton, this field and userBean are shared by all calls.
	 */
	private ActionManagerInterfaceRemote actionMgr = null;
	/**
	 * Remote user bean, resolved and cached by getUserBean.
	 */
	private UserManagerInterfaceRemote userBean = null;
	@Autowired private FormulaManagerInterface formulaManager;
	@Autowired private HierarchyManagerInterface hierarchyManager;

	public MemberManagerBean()
	{
	}
	
	/**
	 * Copies members from one dimension into another of the same dimension type. Source data is
	 * read at opts' as-of time (or now), while the target dimension and type are read now. Members
	 * are copied first because the returned member list drives the copies of formulas, NLS,
	 * property values, actions and user links.
	 */
	public void copyMembers(
		DimensionID srcDimId
		,MemberID[] mbrIds
		,DimensionID tgtDimId
		,CopyOptions opts
	)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		SecurityChecker.checkAccessibleDimensions(new DimensionID[] {srcDimId, tgtDimId}, SecurityChecker.UPDATE_PERMISSION, null);
		Timestamp now = Now.getTimestamp();
		Timestamp asof = now;
		if(opts != null && opts.getAsOf() != null)
			asof = opts.getAsOf();
		
		DimensionFactory df = DimensionFactory.getInstance();
		Dimension srcDim = df.get(srcDimId, asof);
		Dimension tgtDim = df.get(tgtDimId, now);
		// Both dimensions must share a dimension type, since the copied members are created
		// against the target's type.
		if(srcDim.getDimTypeId() != tgtDim.getDimTypeId())
			throw new IllegalArgumentException("the src and tgt are not of the same DimType");
		Integer srcIntDimId = new Integer(srcDim.getIntDimId());
		Integer tgtIntDimId = new Integer(tgtDim.getIntDimId());
		DimensionType tgtDimType = DimensionTypeFactory.getInstance()
			.get(new DimensionTypeID(tgtDim.getDimTypeId()), now);
		
		List mbrs = MemberFactory.getInstance().copy(srcIntDimId, mbrIds
			, tgtIntDimId, tgtDimType, asof);
		FormulaUtil.copy(srcIntDimId, mbrs, tgtIntDimId, asof);
		MemberNLSFactory.getInstance().copy(srcIntDimId, mbrs, tgtIntDimId, asof);
		MemberPropertyValueFactory.getInstance().copy(srcIntDimId, mbrs
			, tgtIntDimId, asof);
		// Source actions are looked up in the source internal dimension under each copied member's
		// id.
		copyActions(getActionBean(), srcIntDimId.intValue(), mbrs);
		copyUserXMembers(getUserBean(), srcDimId, mbrs, tgtDimId);
	}

	/**
	 * Copies members inside a single dimension: newMembers[i] is created as the copy of
	 * sourceMemberIDs[i], so both arrays must be parallel and of equal length. Property values,
	 * actions, formula targets and user links are then copied from each source to its new member.
	 * Returns the created DTOs, which carry the new ids.
	 */
	public MemberDTO[] copyMembers(
			DimensionID dimensionID
			,MemberID[] sourceMemberIDs
			,MemberDTO[] newMembers
	)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		SecurityChecker.checkDimensionAccessible(dimensionID, SecurityChecker.UPDATE_PERMISSION, null);

		Timestamp now = Now.getTimestamp();
		Timestamp asof = now;

		// create the new Members
		newMembers = createMembers(dimensionID, newMembers, null, null);

		// copy the member property values from source members to new
		// members
		copyMemberPropertyValues(dimensionID, sourceMemberIDs, newMembers, asof);
		
		//copy security actions on each member
		copyActions(dimensionID, sourceMemberIDs, newMembers);

		//copy formula targets on each member
		copyFormulas(dimensionID, sourceMemberIDs, newMembers, asof);
		
		//copy each user association to each member
		copyUsers(dimensionID, sourceMemberIDs, newMembers);
		
		return newMembers;
	}

	/**
	 * For each source member, reads its property values as of asof, points every value at the
	 * matching new member and creates them again in the same internal dimension. Indexing
	 * newMembers[i] by memberIDs' position requires newMembers to be at least as long as
	 * memberIDs.
	 */
	private void copyMemberPropertyValues(DimensionID dimensionID, MemberID[] memberIDs,
			MemberDTO[] newMembers, Timestamp asof)
	{
		// get the member property values for each source member, change
		// the member id, and save them back to the db.
		int internalDimensionID = DimensionFactory.getInstance().getIntDimId(dimensionID);
		MemberPropertyValueMill mpvMill = new MemberPropertyValueMill();
		MemberPropertyValueFactory mpvf = MemberPropertyValueFactory.getInstance();
		// A source member without property values gives an empty array, so the create receives an
		// empty list.
		for(int i = 0; i < memberIDs.length; i++) {
			MemberPropertyValueDTO[] mpvs = mpvMill.toDTOs(
					mpvf.find(new Integer(internalDimensionID), memberIDs[i], null, asof));
			for(int j = 0; j < mpvs.length; j++)
				mpvs[j].setMemberID(newMembers[i].getID());
			mpvf.create(new Integer(internalDimensionID), Arrays.asList(mpvMill.toEntities(mpvs)));
		}
	}
	
	/**
	 * Re-creates every user-to-member link of each source member for the matching new member. The
	 * loop runs over newMembers, so memberIDs must be at least that long.
	 */
	private void copyUsers(DimensionID dimensionID, MemberID[] memberIDs, MemberDTO[] newMembers)
	{
		try {
			int dimId = dimensionID.getId();
			for(int i = 0; i < newMembers.length; i++) {
				Collection<UserXMemberDTO> userXMembers = getUserBean().getUserXMemberByMember(dimId, memberIDs[i].getId());
				Iterator<UserXMemberDTO> iterator = userXMembers.iterator();
				while(iterator.hasNext()) {
					UserXMemberDTO uxmdto = iterator.next();
					uxmdto.setMember(newMembers[i].getID().getId());
					getUserBean().createUserXMember(uxmdto);
				}
			}
		} catch (UserDataException e) {
			// The checked UserDataException is wrapped so the transactional rollback
			// (rollbackFor=Exception) applies and callers need not declare it.
			throw new ODCSRuntimeException(e);
		}
	}
	
	/**
	 * Duplicates each source member's formula targets with the FormulaTarget copy constructor and
	 * points the copies at the new member. Members without targets (null or empty result) are
	 * skipped, so no empty create is issued.
	 */
	private void copyFormulas(
			DimensionID dimensionID
			,MemberID[] memberIDs
			,MemberDTO[] newMembers
			,Timestamp asof
	)
	{
		DimensionFactory df = DimensionFactory.getInstance();
		Dimension srcDim = df.get(dimensionID, asof);
		Integer srcIntDimId = new Integer(srcDim.getIntDimId());
		
		for (int i=0; i<memberIDs.length; i++) {
			MemberID memberID = memberIDs[i];
			FormulaTarget[] oldFormulaTargets = FormulaTargetFactory.getInstance().find(srcIntDimId, memberID, asof);
			if (oldFormulaTargets != null && oldFormulaTargets.length>0) {
				FormulaTarget[] newFormulaTargets = new FormulaTarget[oldFormulaTargets.length];
				for (int j=0; j<oldFormulaTargets.length; j++) {
					FormulaTarget oldFormulaTarget = oldFormulaTargets[j];
					newFormulaTargets[j] = new FormulaTarget(oldFormulaTarget);
					newFormulaTargets[j].setTargetMemberId(newMembers[i].getID().getId());
				}
				FormulaTargetFactory.getInstance().create(srcDim.getIntDimId(), newFormulaTargets);
			}
		}
	}
	
	/**
	 * Copies the security actions of each source member to its new member. Sources are addressed
	 * by the compound object id of the internal dimension id and the source member id; targets by
	 * the new member entity's object id. Existing actions on the targets are not removed first,
	 * unlike the static copyActions.
	 */
	private void copyActions(DimensionID dimensionID, MemberID[] memberIDs,
			MemberDTO[] newMembers)
	{
		int internalDimensionID = DimensionFactory.getInstance().getIntDimId(dimensionID);
		MemberMill mill = new MemberMill();
		Member[] members = mill.toEntities(newMembers);
		List<Member> memberList = Arrays.asList(members);
		// Both arrays share index i so that copyActions pairs srcActions[i] with tgtActions[i].
		ActionDTO[] tgtActions = new ActionDTO[memberList.size()];
		ActionDTO[] srcActions = new ActionDTO[memberList.size()];
		Iterator<Member> itr = memberList.iterator();
		for(int i = 0; itr.hasNext(); i++)
		{
			Member mbr = itr.next();
			String tgtObjId = mbr.getObjectId();
			String srcObjId = Utils.getCompoundObjectId(internalDimensionID, memberIDs[i].getId());
			ActionDTO dto = new UserActionDTO();
			dto.setObjType("ODCSQuery");
			dto.setObjId(srcObjId);
			srcActions[i] = dto;
			dto = new UserActionDTO();
			dto.setObjType("ODCSQuery");
			dto.setObjId(tgtObjId);
			tgtActions[i] = dto;
		}
		try
		{
			getActionBean().copyActions(srcActions, tgtActions);
		}
		catch(SecurityDataException e)
		{
			throw new ODCSRuntimeException(e);
		}
	}
	
	/**
	 * Copies user-to-member links from the source dimension to the target dimension for the ids of
	 * the given Member entities. An empty collection returns at once without calling the remote
	 * bean.
	 */
	static void copyUserXMembers(
		UserManagerInterfaceRemote userManager
		,DimensionID srcDimId
		,Collection mbrs
		,DimensionID tgtDimId
	)
	{
		if(mbrs.size() == 0)
			return;
		try
		{
			// Member entities are reduced to their int ids, then converted to the array form the
			// user manager expects.
			int[] mbrIds = CollectionUtil.transform(mbrs, Member.INT_TRANSFORM);
			userManager.copyUserXMembers(
				srcDimId.toInteger()
				, ArrayUtil.convert(mbrIds)
				, tgtDimId.toInteger()
				, 0);
		}
		catch(UserDataException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}
	
	/**
	 * Replaces the security actions of each copied member with those of the member with the same
	 * id in the source internal dimension. The source object id is built from the target member's
	 * own id, so this relies on the copy keeping member ids. An empty collection returns at once.
	 */
	static void copyActions(
		ActionManagerInterfaceRemote actionMgr
		,int srcIntDimId
		,Collection tgtMbrs
	)
	{
		if(tgtMbrs.size() == 0)
			return;
		try
		{
			ActionDTO[] srcActions = new ActionDTO[tgtMbrs.size()];
			ActionDTO[] tgtActions = new ActionDTO[tgtMbrs.size()];
			Iterator itr = tgtMbrs.iterator();
			for(int i = 0; itr.hasNext(); i++)
			{
				Member mbr = (Member) itr.next();
				String tgtObjId = mbr.getObjectId();
				String srcObjId = Utils.getCompoundObjectId(
					srcIntDimId, mbr.getId());
				ActionDTO dto = new UserActionDTO();
				dto.setObjType("ODCSQuery");
				dto.setObjId(tgtObjId);
				tgtActions[i] = dto;
				dto = new UserActionDTO();
				dto.setObjType("ODCSQuery");
				dto.setObjId(srcObjId);
				srcActions[i] = dto;
			}
			// Existing target actions are cleared first, so after the copy the target holds only
			// the source's actions.
			actionMgr.removeAllActions(tgtActions);
			actionMgr.copyActions(srcActions, tgtActions);
		}
		catch(SecurityDataException x)
		{
			throw new ODCSRuntimeException(x);
		}
	}

	/**
	 * Creates members stamped with the current time; delegates to the Timestamp overload, which
	 * does the authorization check.
	 */
	@Override
	public MemberDTO[] createMembers(DimensionID dimId, MemberDTO[] mbrDTOs
		, MemberPropertyValueDTO[][] mpvDTOs, CreateOptions options)
	{
		return createMembers(Now.getTimestamp(), dimId, mbrDTOs, mpvDTOs, options);
	}
	
	/**
	 * Same as above, with the start time given as epoch milliseconds.
	 */
	public MemberDTO[] createMembers(long startTime, DimensionID dimId
		, MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs
		, CreateOptions options)
	{
		return createMembers(new Timestamp(startTime), dimId, mbrDTOs, mpvDTOs, options);
	}

	/**
	 * Checks write capability (DimensionAdmin or RateAdmin) and loads the dimension and its type
	 * as of startTime before delegating to the overload that does the work.
	 */
	private MemberDTO[] createMembers(Timestamp startTime, DimensionID dimId
		, MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs
		, CreateOptions options)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin, CapabilityUtil.FMCapability.RateAdmin);
		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId, startTime);
		DimensionType dt = DimensionTypeFactory.getInstance().get(
			new DimensionTypeID(dim.getDimTypeId()), startTime);
		return createMembers(dt, dim, mbrDTOs, mpvDTOs, options);
	}
	
	/**
	 * Creates the members, their NLS rows and, when given, their property values in the dimension.
	 * This overload checks master status and dimension access but not the write capability.
	 * Returns DTOs built from the created entities unless options say not to; null options count
	 * as wanting DTOs.
	 */
	@Override
	public MemberDTO[] createMembers(DimensionType dt, Dimension dim
		, MemberDTO[] mbrDTOs, MemberPropertyValueDTO[][] mpvDTOs
		, CreateOptions options)
	{
		throwIfNotMaster();
		SecurityChecker.checkDimensionAccessible(new DimensionID(dim.getId()), SecurityChecker.UPDATE_PERMISSION, null);
		Integer intDimId = new Integer(dim.getIntDimId());
		Integer intDimTypeId = new Integer(dt.getIntDimTypeId());
		MemberMill mill = new MemberMill();
		// Entities are made from the DTOs before the create; the same entities are then used to
		// build NLS rows, property values, hierarchy entries and the returned DTOs.
		Member[] mbrs = mill.toEntities(mbrDTOs);
		MemberFactory.getInstance().create(
			intDimTypeId
			, intDimId 
			, Arrays.asList(mbrs));
		// NLS rows are built only after MemberFactory.create has run on the entities they are made
		// from.
		MemberNLS[] nlss = mill.toNLSEntities(mbrDTOs, mbrs);
		MemberNLSFactory.getInstance().create(intDimId, Arrays.asList(nlss) );
		if(mpvDTOs != null)
		{
			MemberPropertyValueMill mpvMill = new MemberPropertyValueMill();
			// mpvDTOs is read per member, in the same order as mbrs.
			List<MemberPropertyValue> mpvs = mpvMill.toEntities(mbrs, mpvDTOs);
			MemberPropertyValueFactory.getInstance().create(intDimId, mpvs);
		}
		// rate dimensions: add the newly created members into the default hierarchy
		if(dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue()
			|| dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue())
		{
			// A rate dimension without a default hierarchy (id 0) cannot take new members; the
			// exception rolls back the members and values created above in this transaction.
			if(dim.getDefaultHierarchyId() == 0)
				throw new IllegalStateException("the dimension \""
					+dim.getCode()+"\" ("+dim.getId()+") has no default hierarchy and thus the members"
					+" cannot be added");
			appendToHierarchy(dim.getDefaultHierarchyId(), mbrs);
		}
		if(options == null || options.returnDTOs())
			return mill.toDTOs(mbrs, nlss);
		return null;
	}
	
	/**
	 * Builds one hierarchy entry per member, all with the same fixed position arguments, and adds
	 * them through the hierarchy manager.
	 */
	private void appendToHierarchy(int hierId, Member[] mbrs)
	{
		HierarchyMember[] hms = new HierarchyMember[mbrs.length];
		for(int i=0; i<mbrs.length; i++)
		{
			hms[i] = new HierarchyMember(hierId, mbrs[i].getId(), 0, -1, 0);
		}
		hierarchyManager.addMembers(new HierarchyID(hierId), hms);
	}
	
	/**
	 * Removes the members and every descendant they have in the hierarchy.
	 */
	private void removeFromHierarchy(int hierId, MemberID[] mbrIds)
	{
		hierarchyManager.removeMembersAndDescendants(new HierarchyID(hierId), mbrIds);
	}

	/**
	 * Updates members that may belong to several dimensions. Access is checked for every dimension
	 * named by the DTOs before anything is written. Returns refreshed DTOs unless options say not
	 * to.
	 */
	@Override
	public MemberDTO[] updateMembers(MemberDTO[] dtos, UpdateOptions options)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin, CapabilityUtil.FMCapability.RateAdmin);
		Set<DimensionID> dimIdSet = new HashSet<DimensionID>(dtos.length);
		// The id is taken as an absolute value, so for example DTOs with dimension int ids 5, -5
		// and 7 all give DimensionIDs 5 and 7 for the check.
		for(MemberDTO dto : dtos)
			dimIdSet.add(new DimensionID(Math.abs(dto.getDimIntId())));
		SecurityChecker.checkAccessibleDimensions(dimIdSet.toArray(new DimensionID[0]), SecurityChecker.UPDATE_PERMISSION, null);
		MemberMill mill = new MemberMill();
		Member[] mbrs = mill.toEntities(dtos);
		MemberFactory.getInstance().update(mbrs);
		MemberNLS[] nlss = mill.toNLSEntities(dtos);
		MemberNLSFactory.getInstance().update(Arrays.asList(nlss));
		if(options == null || options.returnDTOs())
			return mill.toDTOs(mbrs, nlss);
		return null;
	}
	
	/**
	 * Deletes members from a dimension, or purges them when the options ask for it. Dependent rows
	 * (hierarchy entries, property values, formula targets, NLS) go before the members themselves.
	 * A delete event is then fired for all dimension ids mapped to the internal dimension now.
	 */
	@Override
	public void deleteMembers(DimensionID dimId, MemberID[] ids
		, DeleteOptions options)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin, CapabilityUtil.FMCapability.RateAdmin);
		SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.UPDATE_PERMISSION, null);
		Timestamp now = Now.getTimestamp();
		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId,now);
		Integer intDimId = new Integer(dim.getIntDimId());
		boolean purge = isPurge(options);
		List<MemberID> mbrIds = Arrays.asList(ids);
		// rate dimensions: remove the members from the default hierarchy
		if((dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue()
				|| dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue())
				&& dim.getDefaultHierarchyId() != 0)
				removeFromHierarchy(dim.getDefaultHierarchyId(), ids);
		MemberPropertyValueFactory.getInstance().deleteByMbrId(intDimId, mbrIds, purge);
		deleteFormulas(intDimId, mbrIds, purge);
		MemberNLSFactory.getInstance().deleteByMbrId(intDimId, mbrIds, purge);
		MemberFactory.getInstance().deleteByMbrId(intDimId, mbrIds, purge);
		
		List dimIds = df.getDimIds(intDimId, now);
		fireMemberChangeEvent(ODCSChangeEvent.TYPE_DELETE, new DimensionTypeID(dim.getDimTypeId())
			, intDimId, dimIds, mbrIds);
	}

	/**
	 * Deletes the formula targets of the Members denoted by
	 * <code>mbrIds</code>; when purging, the formulas that are no longer
	 * targeted by any member are deleted as well.
	 * @param intDimId
	 * @param mbrIds
	 * @param purge
	 */
	private void deleteFormulas(Integer intDimId, Collection mbrIds, boolean purge)
	{
		// Stays null unless purging; it is used only in the purge branches.
		HashSet formulaIds = null;
		if(purge)
		{
			// Formula ids must be collected before the targets are deleted, since afterwards these
			// members no longer lead to them.
			List list = formulaTargetFactory.findFormulaIdsByMemberIds(intDimId,mbrIds);
			formulaIds = new HashSet(list);
		}
		formulaTargetFactory.deleteByMbrId(intDimId, mbrIds, purge);
		if(purge)
		{
			// Example: the members targeted formulas {10, 11} and another member still targets 11;
			// the lookup returns [11], leaving {10}, so only formula 10 is deleted.
			List list = formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIds);
			formulaIds.removeAll(list);
			Formula.deleteFormulas(formulaIds);
		}
	}
	
	/**
	 * Loads a full set of members into an internal dimension, then their NLS rows and optional
	 * property values, each through a defineDimension call tracked by a ChangeManager. The mbrDTOs
	 * are changed in place: each receives the id of its stored member. opts is not used beyond
	 * being touched.
	 */
	@Override
	public void defineDimension(
		Integer intDimTypeId
		, Integer intDimId
		, MemberDTO[] mbrDTOs
		, MemberPropertyValueDTO[][] mpvDTOs
		, CreateOptions opts
	)
	{
		ObjectUtil.touch(opts);
		throwIfNotMaster();
		MemberMill mill = new MemberMill();
		Member[] mbrs = mill.toEntities(mbrDTOs);
		
		// store the members in the db
		ChangeManager cm = new ChangeManager(new HasCodeComparator());
		// Members are matched by code through HasCodeComparator, so the stored ids become known
		// here and are copied back to the DTOs below.
		MemberFactory.getInstance().defineDimension(intDimTypeId, intDimId, mbrs
			, false, true, cm);
		
		// assign the ids of the stored members to the dtos
		for(int i = 0; i < mbrDTOs.length; i++)
			mbrDTOs[i].setID(new MemberID(mbrs[i].getId()));		
		
		// store the member nls in the db
		DefineOptions dopts = new DefineOptions(true, true, true);
		// NLS rows are built after the ids were assigned, from both the entities and the updated
		// DTOs.
		List nlss = mill.toMemberNLSs(intDimId.intValue(), mbrs, mbrDTOs);
		cm = new ChangeManager(IdComparator.getInstance());
		MemberNLSFactory.getInstance().defineDimension(intDimId, nlss, cm
			, dopts);
		// store the member property values in the db
		if(mpvDTOs != null)
		{
			MemberPropertyValueMill mpvMill = new MemberPropertyValueMill();
			List<MemberPropertyValue> mpvs = mpvMill.toEntities(mbrs, mpvDTOs);
			// The same ChangeManager, still ordered by IdComparator, is cleared and reused for
			// property values; statuses from the NLS step are not kept.
			cm.clear();
			MemberPropertyValueFactory.getInstance().defineDimension(
				intDimId, mpvs, cm, dopts);
		}
	}
	
	/**
	 * Loads ETL rows into an internal dimension: members, then NLS, then property values, then
	 * formulas, each tracked by its own ChangeManager. It writes a status into every ETL member
	 * and property value and clears their localizations. It fires property change events for
	 * created, updated and deleted values. Returns the stored members keyed by code.
	 */
	@Override
	public ObjObjMap etl(Integer intDimTypeId, Integer intDimId, ETLMember[] etls)
	{
		throwIfNotMaster();
		MemberMill mill = new MemberMill();
		Member[] mbrs = mill.toMembers(intDimTypeId, intDimId, etls);
		
		// store the members in the db
		ChangeManager mbrCM = new ChangeManager(new HasCodeComparator());
		MemberFactory.getInstance().defineDimension(intDimTypeId, intDimId, mbrs
			, true, false, mbrCM);
		
		// store the member nls in the db
		DefineOptions dopts = new DefineOptions(false, true, true);
		List nlss = mill.toMemberNLSs(mbrs, etls);
		ChangeManager nlsCM = new ChangeManager(IdComparator.getInstance());
		MemberNLSFactory.getInstance().defineDimension(intDimId, nlss, nlsCM, dopts);
		
		// store the member property values in the db
		ObjObjMap mbrsByCode = ObjObjMap.getMap(Arrays.asList(mbrs)
			, new HasCodeTransform());
		MemberPropertyValueMill mpvMill = new MemberPropertyValueMill();
		List mpvs = mpvMill.toMPVs(intDimId, mbrs, etls, mbrsByCode);
		ChangeManager mpvCM = new ChangeManager(MemberPropertyValue.mbrPropComparator);
		MemberPropertyValueFactory.getInstance().defineDimension(intDimId, mpvs
			, mpvCM, dopts);

		// Formulas are loaded after the members are stored, with the same entity array.
		formulaManager.etl(intDimId, etls, mbrs);
		
		// set the statuses; a member without changes takes the status of its nls
		{
			// x walks the flat mpvs list in step with the ETL property values, so it relies on
			// toMPVs producing one value per ETL property value, in member order then value order.
			int x = 0;
			for(int i = 0; i < etls.length; i++)
			{
				ETLMember etl = etls[i];
				int status = mbrCM.getStatus(etl);
				// A member status of 4 is replaced by the status of mbrs[i] in the NLS manager, so
				// etls[i] and mbrs[i] must be parallel.
				if(status == 4)
					status = nlsCM.getStatus(mbrs[i]);
				etl.setStatus(status);
				ETLPropertyValue[] epvs = etl.getPropertyValues();
				if (epvs != null)	{
					for(int j = 0; j < epvs.length; j++, x++)
					{
						status = mpvCM.getStatus(mpvs.get(x));
						epvs[j].setStatus(status);
					}
				}
				// Localizations are cleared once their status has been used.
				etl.setLocalizations(null);
			}
		}
		
		// fire events
		DimensionFactory df = DimensionFactory.getInstance();
		Timestamp now = Now.getTimestamp();
		List list = df.getDimIds(intDimId, now);
		DimensionID[] dimIds = new DimensionID[list.size()];
		list.toArray(dimIds);
		// Access is checked against every dimension mapped to the internal dimension at the
		// current time; the same ids are sent with the events.
		SecurityChecker.checkAccessibleDimensions(dimIds, SecurityChecker.UPDATE_PERMISSION, null);
		MemberPropertyValueDTO[] dtos;
		// An event is fired for each kind of change only when that list is not empty, so a load
		// without value changes fires none.
		list = mpvCM.getCreates();
		if(list.size() > 0)
		{
			dtos = mpvMill.toDTOs(list);
			firePropertyChangeEvent(ODCSChangeEvent.TYPE_CREATE, intDimId, dimIds, dtos);
		}
		list = mpvCM.getUpdates();
		if(list.size() > 0)
		{
			dtos = mpvMill.toDTOs(list);
			firePropertyChangeEvent(ODCSChangeEvent.TYPE_UPDATE, intDimId, dimIds, dtos);
		}
		list = mpvCM.getDeletes();
		if(list.size() > 0)
		{
			dtos = mpvMill.toDTOs(list);
			firePropertyChangeEvent(ODCSChangeEvent.TYPE_DELETE, intDimId, dimIds, dtos);
		}
		return mbrsByCode;
	}
	
	/**
	 * Sets property values in the dimension as of now and fires a single update event. The event
	 * carries the DTOs as passed in, not the stored entities, and goes to all dimensions mapped to
	 * the internal dimension now.
	 */
	public void setPropertyValue(DimensionID dimId, MemberPropertyValueDTO[] dtos)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.UPDATE_PERMISSION, null);
		Timestamp now = Now.getTimestamp();
		DimensionFactory df = DimensionFactory.getInstance();
		Dimension dim = df.get(dimId, now);
		MemberPropertyValueMill mill = new MemberPropertyValueMill();
		// Entities are built against the internal dimension id read from the dimension as of now.
		MemberPropertyValue[] mpvs = mill.toEntities(dim.getIntDimId(), dtos);
		Integer intDimId = new Integer(dim.getIntDimId());
		
		MemberPropertyValueFactory.getInstance().set(intDimId, mpvs);
		List list = df.getDimIds(intDimId, now);
		DimensionID[] dimIds = new DimensionID[list.size()];
		firePropertyChangeEvent(ODCSChangeEvent.TYPE_UPDATE, intDimId
			, (DimensionID[]) list.toArray(dimIds)
			, dtos);	
	}

	/**
	 * Deletes the property value over the time range of <code>mpvDTO</code>;
	 * the time range's timestamps in <code>mpvDTO</code> are not modified.
	 * @param mpvDTO
	 * @return the changed property values
	 */
	public MemberPropertyValueDTO[] deletePropertyValuePeriod(
		MemberPropertyValueDTO mpvDTO)
	{
		// Only the write capability is checked before the delete; dimension access is checked
		// afterwards, for the dimensions that the changed values affect.
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		MemberPropertyValueMill mill = new MemberPropertyValueMill();
		MemberPropertyValue mpv = mill.toEntity(mpvDTO);
		// The entity's created and retired times come from the DTO's time range, start then end,
		// with the DTO itself left unchanged.
		mpv.setCreated(mpvDTO.getTimeRange()[0]);
		mpv.setRetired(mpvDTO.getTimeRange()[1]);
		MemberPropertyValue[] changedMPVs = MemberPropertyValueFactory
			.getInstance().delete(mpv);
		DimensionFactory df = DimensionFactory.getInstance();
		// determine the affected Dimensions so that their listeners
		// are notified
		MemberPropertyValueDTO[] changedDTOs = mill.toDTOs(changedMPVs);
		Integer internalDimensionID = new Integer(mpvDTO.getInternalDimensionId());
		// collect the dimensions valid at the start of each changed value
		List<DimensionID> dimensions = new ArrayList<DimensionID>();
		// Every changed value adds the dimensions valid at its own start time, so values that
		// begin at different times can add different dimensions; all go into the single event
		// below.
		for (int i = 0; i < changedDTOs.length; i++) {
			MemberPropertyValueDTO changedDTO = changedDTOs[i];
			dimensions.addAll(df.getDimIds(internalDimensionID,
				new Timestamp(changedDTO.getTimeRange()[0])));
		}
		DimensionID[] dimIds = new DimensionID[dimensions.size()];
		dimensions.toArray(dimIds);
		SecurityChecker.checkAccessibleDimensions(dimIds, SecurityChecker.UPDATE_PERMISSION, null);
		// Fired even when nothing changed, in which case it carries empty arrays.
		firePropertyChangeEvent(ODCSChangeEvent.TYPE_UPDATE, internalDimensionID, dimIds, changedDTOs);
		return changedDTOs;
	}
	
	/**
	 * Sets the property value over the time range of <code>mpvDTO</code>;
	 * the persistent factory may change several values, for which the
	 * affected dimensions are notified.
	 * @param mpvDTO
	 */
	public void setPropertyValuePeriod(MemberPropertyValueDTO mpvDTO)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
		MemberPropertyValueMill mill = new MemberPropertyValueMill();
		MemberPropertyValue mpv = mill.toEntity(mpvDTO);
		// As in deletePropertyValuePeriod, the range start and end become the entity's created and
		// retired times.
		mpv.setCreated(mpvDTO.getTimeRange()[0]);
		mpv.setRetired(mpvDTO.getTimeRange()[1]);
		// setRange returns every value it changed, which may be more than the one passed in.
		MemberPropertyValue[] changedMPVs = MemberPropertyValueFactory.getInstance().setRange(mpv);
		DimensionFactory df = DimensionFactory.getInstance();
		// determine the affected Dimensions so that their listeners
		// are notified
		MemberPropertyValueDTO[] changedDTOs = mill.toDTOs(changedMPVs);
		Integer internalDimensionID = new Integer(mpvDTO.getInternalDimensionId());
		// one changed value at a time, using the dimensions valid at its start
		for (int i = 0; i < changedDTOs.length; i++) {
			MemberPropertyValueDTO changedDTO = changedDTOs[i];
			List<DimensionID> dimensions = df.getDimIds(internalDimensionID,
					new Timestamp(changedDTO.getTimeRange()[0]));
			DimensionID[] dimIds = new DimensionID[dimensions.size()];
			dimensions.toArray(dimIds);
			SecurityChecker.checkAccessibleDimensions(dimIds, SecurityChecker.UPDATE_PERMISSION, null);
			firePropertyChangeEvent(ODCSChangeEvent.TYPE_UPDATE, internalDimensionID, dimIds,
					new MemberPropertyValueDTO[] { changedDTO });
		}
	}
	
	/**
	 * Sends a member change event to the member event manager's listeners.
	 */
	private void fireMemberChangeEvent(int type, DimensionTypeID dimTypeId
		, Integer intDimId, Collection dimIds, Collection mbrIds)
	{
		MemberEventManager.getInstance().fireChangeEvent(new MemberChangeEvent(
			type, dimTypeId, dimIds, intDimId, mbrIds));		
	}
	
	/**
	 * Sends a property value change event through a DelegateEventManager created for that event
	 * class on each call.
	 */
	private void firePropertyChangeEvent(int type, Integer intDimId, DimensionID[] dimIds
		, MemberPropertyValueDTO[] mpvs)
	{
		new DelegateEventManager(MemberPropertyValueChangeEvent.class).fireChangeEvent(new MemberPropertyValueChangeEvent(
			type, intDimId, dimIds, mpvs));		
	}
	
	/**
	 * Replaces the localized names of one member as of now. The localizations are turned into NLS
	 * entities for the internal dimension and written with define.
	 */
	public void updateMember(DimensionID dimId, MemberID mbrId, Localization[] l10ns
		, UpdateOptions opts)
	{
		authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin, CapabilityUtil.FMCapability.RateAdmin);
		SecurityChecker.checkDimensionAccessible(dimId, SecurityChecker.UPDATE_PERMISSION, null);
		ObjectUtil.touch(opts);
		DimensionFactory df = DimensionFactory.getInstance();
		Integer intDimId = new Integer(df.getIntDimId(dimId));
		MemberFactory.getInstance().get(intDimId, mbrId, Now.getTimestamp());
		List nlss = new MemberMill().toNLSEntities(intDimId.intValue(), mbrId.intValue(), l10ns);
		MemberNLSFactory.getInstance().define(intDimId, nlss
			, new DefineOptions(true, true, false));			
	}
	
	/**
	 * Passes the cached bean to ServerUtil and stores whatever it returns, so the first call
	 * resolves it and later calls pass the cached one back.
	 */
	private ActionManagerInterfaceRemote getActionBean()
	{
		actionMgr = ServerUtil.getSecurityActionBean(actionMgr);
		return actionMgr;
	}
	
	/**
	 * Resolves and caches the user bean in the same way as getActionBean.
	 */
	private UserManagerInterfaceRemote getUserBean()
	{
		userBean = ServerUtil.getUserBean(userBean);
		return userBean;
	}
}
