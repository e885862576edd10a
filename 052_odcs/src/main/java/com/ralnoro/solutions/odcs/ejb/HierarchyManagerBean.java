/*
 * Manages hierarchies of a dimension, along with their members and default members, by turning
 * client DTOs into entities with the DTO mills and passing them to the factories. Create, copy,
 * update and delete calls first check the caller's rights for "odcs/hierarchy". The ETL methods
 * sort their input and load it in bulk with no rights check here. Member changes, default-member
 * changes and hierarchy deletion each publish a change event through a singleton event manager
 * once the factory call has returned.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyDefaultMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberMill;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyNLS;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.event.HierarchyDefaultMemberEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * Session bean that manages hierarchies, their members and default members.
 */
public class HierarchyManagerBean extends AbstractStatelessSessionBean {

	/**
	 * The caller's array is sorted in place. Hierarchy rows are loaded before their NLS rows
	 * because the NLS entities are built from both the DTOs and the hierarchy entities just
	 * produced. The options are not otherwise read.
	 */
	public void etlHierarchies(DimensionID dimId, ETLHierarchyDTO[] dtos, CreateOptions options, SecurityDTO sdto) {
		ObjectUtil.touch(options);
		Arrays.sort(dtos);
		Integer dim = new Integer(dimFactory.getIntDimId(dimId));
		Hierarchy[] hiers = hierDTOMill.toHierarchies(dim, dtos);
		hierFactory.etl(dim, Arrays.asList(hiers), sdto);
		HierarchyNLS[] hnlss = hierDTOMill.toHierarchyNLSs(dtos, hiers);
		hierNLSFactory.etl(Arrays.asList(hnlss), sdto);
	}

	/**
	 * The dimension type is looked up through the hierarchy's dimension and passed to the member
	 * ETL load.
	 */
	public void etlMembers(HierarchyID hierId, ETLHierarchyMemberDTO[] dtos, CreateOptions options, SecurityDTO sdto) {
		ObjectUtil.touch(options);
		Arrays.sort(dtos);
		HierarchyMember[] hms = hierMbrDTOMill.toHierarchyMembers(hierId.intValue(), dtos);
		Integer dim = new Integer(hierFactory.getIntDimId(hierId));
		Integer dimType = dtFactory.getIntDimTypeId(dim);
		hierMbrFactory.etl(dimType, hierId, Arrays.asList(hms), sdto);
	}

	/**
	 * The dimension is resolved as of the current time. Members are added only when cpdtos is
	 * non-null, and a default member is stored only when members were added and memId is given. A
	 * null options object still returns the DTO.
	 */
	public HierarchyDTO createHierarchy(DimensionID dimId, HierarchyDTO dto, ChildParentDTO[] cpdtos, MemberID memId, CreateOptions options, SecurityDTO sdto) {
		authorizeCreate(sdto, "odcs/hierarchy");
		dto.setDimInternalId(dimFactory.get(dimId, Now.getTimestamp()).getIntDimId());
		Hierarchy ent = (Hierarchy) hierDTOMill.toEntity(dto);
		hierFactory.create(ent, sdto);
		SlowlyChangingNLSEntity entNLS = hierDTOMill.toNLSEntity(dto, ent);
		hierNLSFactory.create(entNLS);
		if (cpdtos != null) {
			addMembers(new HierarchyID(ent.getId()), cpdtos, sdto);
			if (memId != null) {
				dfltMbrFactory.create(new HierarchyDefaultMember(dimId.intValue(), ent.getId(), memId.intValue()));
			}
		}
		if (options == null || options.returnDTOs()) {
			return (HierarchyDTO) hierDTOMill.toDTO(ent, entNLS);
		}
		return null;
	}

	/**
	 * The source hierarchy is read as of options.getAsOf(), or as of now when there are no options
	 * or no date. The new code must be absent from the source's dimension as of now. The DTO is
	 * always returned, whatever the options say.
	 */
	public HierarchyDTO copyHierarchy(HierarchyID hierId, HierarchyDTO dto, CopyOptions options, SecurityDTO sdto) {
		authorizeCreate(sdto, "odcs/hierarchy");
		Timestamp now = Now.getTimestamp();
		Timestamp asOf = null;
		if (options != null) {
			asOf = options.getAsOf();
		}
		if (asOf == null) {
			asOf = now;
		}
		Hierarchy src = hierFactory.get(hierId, asOf);
		Integer dim = new Integer(src.getIntDimId());
		// This runs before anything is created, so a code that is already taken stops the copy
		// before any rows are written.
		hierFactory.affirmMissing(dim, dto.getCode(), now);
		dto.setDimInternalId(src.getIntDimId());
		Hierarchy ent = (Hierarchy) hierDTOMill.toEntity(dto);
		hierFactory.create(ent, sdto);
		HierarchyID id = new HierarchyID(ent.getId());
		HierarchyNLS entNLS = (HierarchyNLS) hierDTOMill.toNLSEntity(dto, ent);
		hierNLSFactory.create(entNLS);
		// Three kinds of rows are copied from the source into the new id, all at the same asOf
		// time.
		hpvFactory.copy(hierId, id, asOf);
		hierMbrFactory.copy(hierId, id, asOf);
		dfltMbrFactory.copy(hierId, id, asOf);
		return (HierarchyDTO) hierDTOMill.toDTO(ent, entNLS);
	}

	/**
	 * Unlike create, the NLS entity here is built from the DTO alone.
	 */
	public HierarchyDTO updateHierarchy(HierarchyDTO dto, UpdateOptions options, SecurityDTO sdto) {
		authorizeUpdate(sdto, "odcs/hierarchy");
		Hierarchy ent = (Hierarchy)hierDTOMill.toEntity(dto);
		hierFactory.update(ent,sdto);
		SlowlyChangingNLSEntity entNLS = hierDTOMill.toNLSEntity(dto);
		hierNLSFactory.update(entNLS, sdto);
		if (options == null || options.returnDTOs()) {
			return (HierarchyDTO) hierDTOMill.toDTO(ent, entNLS);
		}
		return null;
	}

	/**
	 * The one purge flag goes to every delete call. Rows keyed by the hierarchy, namely default
	 * members, the hpv rows, members and NLS, are removed before the hierarchy row itself. The
	 * change event fires after all the deletes.
	 */
	public void deleteHierarchy(HierarchyID hierId, DeleteOptions options, SecurityDTO sdto) {
		authorizeDelete(sdto, "odcs/hierarchy");
		boolean purge = isPurge(options);
		dfltMbrFactory.deleteByHierId(hierId, purge);
		Set ids = Collections.singleton(hierId);
		hpvFactory.deleteById(ids, purge);
		hierMbrFactory.deleteByHierId(ids, purge);
		hierNLSFactory.deleteById(ids, purge);
		hierFactory.deleteById(ids, purge, sdto);

		fireHierarchyChangeEvent(3, ids);
	}

	/**
	 * The member lookup is done only for its checks, and its result is dropped. An event of type 2
	 * fires only when set returns true.
	 */
	public void setDefaultMember(DimensionID dimId, HierarchyID hierId, MemberID memId, SecurityDTO sdto) {
		Timestamp now = Now.getTimestamp();
		hierMbrFactory.get(hierId, memId, now); // validation
		if (dfltMbrFactory.set(dimId, hierId, memId, sdto)) {
			fireDefaultMemberChangeEvent(2, dimId, hierId);
		}
	}

	public void etlDefaultMembers(HierarchyID hierId, ETLHierarchyDefaultMemberDTO[] edtos, SecurityDTO sdto) {
		HierarchyDefaultMember[] rdef = HierarchyDefaultMemberMill.getInstance().toEntities(edtos);
		dfltMbrFactory.etl(hierId, Arrays.asList(rdef), sdto);
	}

	/**
	 * Both this overload and createHierarchy end in the entity overload below, so they share its
	 * event firing.
	 */
	public void addMembers(HierarchyID hierId, ChildParentDTO[] cpdtos, SecurityDTO sdto) {
		HierarchyMember[] hm = hierMbrDTOMill.toEntities(hierId.intValue(), cpdtos);
		addMembers(hierId,hm,sdto);
	}
	
	/**
	 * The event lists the child id of each member added, so three members give an array of three
	 * child ids. No event fires for an empty array.
	 */
	public void addMembers(HierarchyID hierId, HierarchyMember[] hm, SecurityDTO sdto) {
		hierMbrFactory.addMembers(hierId, hm, sdto);
		
		MemberID[] memIds = new MemberID[hm.length];
		ArrayUtil.transform(hm, HierarchyMember.childIdTransform, memIds);
		fireMemberChangeEvent(1, hierId, Arrays.asList(memIds));
	}

	/**
	 * The event carries whatever ids moveMembers returns, not the ids passed in.
	 */
	public void moveMembers(HierarchyID hierId, ChildParentDTO[] cpdtos, SecurityDTO sdto) {
		HierarchyMember[] hm = hierMbrDTOMill.toEntities(hierId.intValue(), cpdtos);
		Collection ids = hierMbrFactory.moveMembers(hierId, hm, sdto);
		fireMemberChangeEvent(2, hierId, ids);
	}

	/**
	 * The false argument is passed as given to the factory, and the event lists the ids the
	 * factory reports as removed.
	 */
	public void removeMembersAndDescendants(HierarchyID hierId, MemberID[] memIds, SecurityDTO sdto) {
		Collection ids = hierMbrFactory.removeMembersAndDescendants(hierId, memIds, false, sdto);
		fireMemberChangeEvent(3, hierId, ids);
	}

	private void fireHierarchyChangeEvent(int type, Collection ids) {
		HierarchyEventManager.getInstance().fireChangeEvent(new HierarchyChangeEvent(type,ids));
	}

	/**
	 * An empty collection publishes nothing, so callers can pass a factory result unchecked.
	 */
	private void fireMemberChangeEvent(int type, HierarchyID hierId, Collection ids) {
		if (ids.size() > 0) {
		    HierarchyMemberEventManager.getInstance().fireChangeEvent(new HierarchyMemberChangeEvent(type,hierId,ids));
		}
	}

	private void fireDefaultMemberChangeEvent(int type, DimensionID dimId, HierarchyID hierId) {
		HierarchyDefaultMemberEventManager.getInstance().fireChangeEvent(new HierarchyDefaultMemberChangeEvent(type,dimId,hierId));
	}

	/**
	 * define gives the entity its id, and that id is copied onto the DTO before the NLS entity is
	 * built, since that conversion gets only the DTO. Members are defined only when hms is
	 * non-null, and no events fire here.
	 */
	public void defineHierarchy(Integer intDimId,HierarchyDTO dto,HierarchyMember[] hms,CreateOptions co,SecurityDTO sdto) {
		ObjectUtil.touch(co);
		Hierarchy hier = (Hierarchy)hierDTOMill.toEntity(dto);
		hierFactory.define(intDimId,hier,sdto);
		dto.setID(new HierarchyID(hier.getId()));
		HierarchyNLS hnls = (HierarchyNLS)hierDTOMill.toNLSEntity(dto);
		hierNLSFactory.define(hnls,sdto);
		if (hms != null) {
			hierMbrFactory.defineHierarchy(intDimId, dto.getID(), hms, sdto);
		}
	}

}
