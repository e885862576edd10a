/*
 * Reads dimension types, dimensions, hierarchies and members from OLAP storage for one session
 * key, and turns each storage object into a DTO through OLAPUtilities and then into a plain value
 * of id, code, display name and description. The metadata handle is fetched on first use and
 * cached in _md, so every later call on the instance shares it. Most lookups first resolve the
 * dimension by id through getDimensionInterfaceForId, then the hierarchy inside it, then a member
 * inside that. A checked OLAPException is rethrown wrapped in ExceptionCoreBaseUnchecked, so
 * callers see no checked exceptions. Stopwatches time selected backend calls, and report prints
 * their totals.
 */
package com.ralnoro.solutions.spm.core.dimension;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.services.OLAPUtil;
import com.ralnoro.solutions.spm.core.util.StopWatch;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class DimensionQuery implements DimensionServiceInterface {

	/**
	 * Each stopwatch is printed by report in the order the fields are declared, and the label
	 * passed in names the call it is meant to time.
	 */
	StopWatch _sw1 = new StopWatch("InitialContext");
	StopWatch _sw2 = new StopWatch("createMetadata");

	StopWatch _sw3 = new StopWatch("getDimensions");
	StopWatch _sw5 = new StopWatch("getDimension");
	StopWatch _sw6 = new StopWatch("getHierarchies");
	StopWatch _sw8 = new StopWatch("getTopMembers");
	StopWatch _sw10 = new StopWatch("getMember");
	StopWatch _sw11 = new StopWatch("getChildren");

	/**
	 * The session key is given to both SecurityContext and OLAPUtil.getMetadata, so it picks the
	 * metadata this instance reads.
	 */
	private String _sessionEntityKey;  
	private SecurityContext _sec;
	/**
	 * Stays null until _getMetadataInterface first runs, then holds that one handle for the life
	 * of the instance.
	 */
	private MetadataInterface _md; 

	/**
	 * With no key, null is passed on, so SecurityContext and the later metadata lookup both
	 * receive a null key.
	 */
	DimensionQuery() {
		this._init(null);
	}  

	DimensionQuery(String sessionEntityKey) {
		this._init(sessionEntityKey);
	}

	private void _init(String sessionEntityKey) {
		_sessionEntityKey = sessionEntityKey;
		_sec = new SecurityContext(sessionEntityKey);
	}

	public void report() {
		System.out.println(_sw1.stats());
		System.out.println(_sw2.stats());
		System.out.println(_sw3.stats());
		System.out.println(_sw5.stats());
		System.out.println(_sw6.stats());
		System.out.println(_sw8.stats());
		System.out.println(_sw10.stats());
		System.out.println(_sw11.stats());
	}

	/**
	 * Copies each type the metadata reports into a DimensionType, keeping the order the array
	 * gives.
	 */
	public List getDimensionTypes() {
		List result = new ArrayList();
		try {
			MetadataInterface md = _getMetadataInterface();

			com.ralnoro.solutions.odcs.client.olap.DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(md);
			for (int i = 0; i < dimTypes.length; i++) {
				com.ralnoro.solutions.odcs.client.olap.DimensionType dt = dimTypes[i];
				DimensionTypeDTO dto = OLAPUtilities.getDTO(dt);
				int id = dto.getID().getId();
				String code = dto.getCode();
				String name = dto.getDisplayName();
				String description = dto.getDisplayDescription();
				DimensionType dimType = new DimensionType(id, code, name, description);
				result.add(dimType);
			}
			return result;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * Returns all dimensions of a particular dimension type.
	 */
	public List getDimensionsForDimensionType(DimensionType dimType) {
		try {
			MetadataInterface md = _getMetadataInterface();
			// Only the id of the given DimensionType is used; its code and name play no part in
			// the lookup.
			DimensionTypeID dtId = new DimensionTypeID(dimType.getId());
			com.ralnoro.solutions.odcs.client.olap.DimensionType dt = OLAPUtilities.getDimensionType(md, dtId);
			return _getDimensionsForType(dt);
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public List getOrgDimensions() {
		try {
			MetadataInterface md = _getMetadataInterface();
			// Resolves the built-in organization type from metadata, then lists its dimensions the
			// same way as any other type.
			com.ralnoro.solutions.odcs.client.olap.DimensionType dt = com.ralnoro.solutions.odcs.client.olap.DimensionType
					.getOrganization(md);
			return _getDimensionsForType(dt);
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public List getTimeDimensions() {
		try {
			MetadataInterface md = _getMetadataInterface();
			com.ralnoro.solutions.odcs.client.olap.DimensionType dt = com.ralnoro.solutions.odcs.client.olap.DimensionType
					.getTime(md);
			return _getDimensionsForType(dt);
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public List getCurrencyDimensions() {
		try {
			MetadataInterface md = _getMetadataInterface();
			com.ralnoro.solutions.odcs.client.olap.DimensionType dt = com.ralnoro.solutions.odcs.client.olap.DimensionType
					.getCurrency(md);
			return _getDimensionsForType(dt);
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public Dimension getDimensionForCode(String code) {
		try {
			MetadataInterface md = _getMetadataInterface();
			// Unlike getDimensionForId, a lookup that yields null here returns null instead of
			// throwing, because getDimensionForDimensionInterface passes a null through.
			DimensionInterface di = OLAPUtilities.getDimension(md, code);
			return getDimensionForDimensionInterface(di);
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public Dimension getDimensionForId(int dimensionId) {
		DimensionInterface di = getDimensionInterfaceForId(dimensionId);
		// A missing id is an error here, not a null result.
		if (di == null)
			throw new DimensionNotFound("Dimension ID not found: " + dimensionId);
		
		DimensionDTO dto = OLAPUtilities.getDTO(di);
		int id = dto.getID().getId();
		String code = dto.getCode();
		String name = dto.getDisplayName();
		String description = dto.getDisplayDescription();
		Dimension dim = new Dimension(id, code, name, description);
		return dim;		
	}

	/**
	 * Returns null for a null DTO, so lookups that find nothing can pass straight through.
	 */
	Dimension getDimensionForDimensionDTO(DimensionDTO dto) {
		if (dto == null) return null;
		
		int id = dto.getID().getId();
		String code = dto.getCode();
		String name = dto.getDisplayName();
		String description = dto.getDisplayDescription();
		Dimension dim = new Dimension(id, code, name, description);
		return dim;
	}
	
	Dimension getDimensionForDimensionInterface(DimensionInterface di) {
		if (di == null) return null;
		
		DimensionDTO dto = OLAPUtilities.getDTO(di);
		if (dto == null) return null;
		
		return getDimensionForDimensionDTO(dto);
	}
	
	DimensionInterface getDimensionInterfaceForId(int dimensionId) {
		try {
			MetadataInterface md = _getMetadataInterface();
			DimensionID dimId = new DimensionID(dimensionId);
// Only the backend lookup is timed, not the metadata fetch before it.
_sw5.start();
			DimensionInterface di = OLAPUtilities.getDimension(md, dimId);
_sw5.stop();
			return di;
		} catch(OLAPException e) {
			throw new com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked(e);
		}

	}

	public List getDimensionMembers(Dimension dim) {
		try {
			
			// Goes straight to the dimension's own member list, without going through any
			// hierarchy.
			DimensionInterface di = getDimensionInterfaceForId(dim.getId());
			com.ralnoro.solutions.odcs.client.olap.DimensionType dimType = OLAPUtilities.getDimensionType(di);
			boolean isCurrency = dimType.isCurrency();
			MemberInterface[] members = di.getMembers();

			List result = new ArrayList();
			for (int i=0; i<members.length; i++) {
				Member member = getMemberForMemberInterface(members[i]);
				// Currency dimensions hide the member coded NONE. For example, members USD, EUR
				// and NONE give a list of USD and EUR, while on any other type NONE would stay in.
				if (isCurrency && "NONE".equals(member.getCode())) continue;
				result.add(member);
			}
			return result;
		}catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * Matches the hierarchy name, not its DTO code, against the given code with case-sensitive
	 * equals. The first match wins, and null comes back when nothing matches.
	 */
	public Hierarchy getHierarchyForCode(Dimension dim, String code) {
		DimensionInterface di = getDimensionInterfaceForId(dim.getId());
		try {
			HierarchyInterface[] hiArray = di.getHierarchies();
			if (hiArray.length == 0)
				return null;

			for (int i=0; i<hiArray.length; i++) {
				HierarchyInterface hi = hiArray[i];
				if (hi.getName().equals(code))
					return getHierarchyForHierarchyInterface(hi);
			}
			return null;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public Hierarchy getHierarchyForId(Dimension dim, int hierarchyId) {
		DimensionInterface di = getDimensionInterfaceForId(dim.getId());
		HierarchyInterface hi = getHierarchyInterfaceForId(di, hierarchyId);
		if (hi == null)
			return null;
		else
			return getHierarchyForHierarchyInterface(hi);
	}

	/**
	 * Does a linear scan that builds a DTO for each hierarchy to read its id. The first one whose
	 * id equals hierarchyId is returned, and null if none does.
	 */
	HierarchyInterface getHierarchyInterfaceForId(DimensionInterface di, int hierarchyId) {
		try {
_sw6.start();
			HierarchyInterface[] hier_array = di.getHierarchies();
_sw6.stop();

			for (int i=0; i<hier_array.length; i++) {
				HierarchyInterface hi = hier_array[i];
				HierarchyDTO dto = OLAPUtilities.getDTO(hi);
				int id = dto.getID().getId();
				if (id == hierarchyId)
					return hi;
			}
			return null;
			
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
	
	
	private Hierarchy getHierarchyForHierarchyInterface(HierarchyInterface hi) {
		HierarchyDTO dto = OLAPUtilities.getDTO(hi);
		int id = dto.getID().getId();
		String code = dto.getCode();
		String name = dto.getDisplayName();
		String description = dto.getDisplayDescription();
		Hierarchy hier = new Hierarchy(id, code, name, description);
		return hier;
	}

	/**
	 * Returns all members of a hierarchy.
	 */
	public List getHierarchyMembers(Dimension dim, Hierarchy hier) {
		try {
			DimensionInterface di = getDimensionInterfaceForId(dim.getId());
			com.ralnoro.solutions.odcs.client.olap.DimensionType dimType = OLAPUtilities.getDimensionType(di);
			boolean isCurrency = dimType.isCurrency();
			// The hierarchy is looked up inside the dimension given, so the Hierarchy value must
			// belong to dim.
			HierarchyInterface hi = getHierarchyInterfaceForId(di, hier.getId());
			MemberInterface[] members = hi.getMembers();

			List result = new ArrayList();
			for (int i=0; i<members.length; i++) {
				Member member = getMemberForMemberInterface(members[i]);
				// Uses the same NONE filter as getDimensionMembers, so both member lists agree on
				// currency dimensions.
				if (isCurrency && "NONE".equals(member.getCode())) continue;
				result.add(member);
			}
			return result;
			
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public Member getMemberForCode(Dimension dim, String code) {
		try {
			DimensionInterface di = getDimensionInterfaceForId(dim.getId());			
			// When the lookup gives null, the result is null, through getMemberForMemberInterface.
			MemberInterface mi = OLAPUtilities.getMember(di, code);
			return getMemberForMemberInterface(mi);
		} catch(OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	public Member getMemberForId(Dimension dim, int memberId) {
		MemberID memId = new MemberID(memberId);
		try {
			DimensionInterface di = getDimensionInterfaceForId(dim.getId());
			MemberInterface mi = OLAPUtilities.getMember(di, memId);
			return getMemberForMemberInterface(mi);
		}catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	Member getMemberForMemberInterface(MemberInterface mi) {
		if (mi == null) return null;
		
		MemberDTO dto = OLAPUtilities.getDTO(mi);
		if (dto == null) return null;
		
		return getMemberForMemberDTO(dto);
	}
	
	Member getMemberForMemberDTO(MemberDTO dto) {
		if (dto == null) return null;
		
		int id = dto.getID().getId();
		String code = dto.getCode();
		String name = dto.getDisplayName();
		String description = dto.getDisplayDescription();
		Member member = new Member(id, code, name, description);
		return member;
	}
	
	/**
	 * Returns null when the member id is not found in the hierarchy. Otherwise it attaches
	 * children down to the given number of levels through _putChildrenOnMember.
	 */
	public Member getMemberAndChildrenForId(Dimension dim, Hierarchy hier, int memberId, int levels) {
		DimensionInterface di = getDimensionInterfaceForId(dim.getId());
		HierarchyInterface hi = getHierarchyInterfaceForId(di, hier.getId());
		MemberInterface mi = getMemberInterfaceForId(hi, memberId);
		if (mi == null)
			return null;

		Member member = getMemberForMemberInterface(mi);
		_putChildrenOnMember(member, di, hi, mi, levels);
		return member;
	}

	private MemberInterface getMemberInterfaceForId(HierarchyInterface hi, int memberId) {
		try {
			MemberID mid = null;
	
			// A negative ID denotes a virtual child member.
			if (memberId < 0) {
				memberId = Math.abs(memberId);
				mid = new MemberID(memberId);
				mid.setIsVirtualChild(true);
			} else
				mid = new MemberID(memberId);
	
_sw10.start();
			MemberInterface mi = OLAPUtilities.getMember(hi, mid);
_sw10.stop();
			return mi;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * This is lazy, so no storage call happens until a method needs metadata; the first call pays
	 * the getMetadata cost that _sw2 records.
	 */
	private MetadataInterface _getMetadataInterface() {
		if (_md == null) {
_sw2.start();
			_md = OLAPUtil.getMetadata(_sessionEntityKey);
_sw2.stop();
		}
		return _md;
	}

	/**
	 * Any type handle can be passed in: a named built-in type or one resolved by id. The result
	 * keeps the order of dt.getDimensions().
	 */
	private List _getDimensionsForType(com.ralnoro.solutions.odcs.client.olap.DimensionType dt) {
		List result = new ArrayList();

		try {
_sw3.start();
			DimensionInterface[] dim_array = dt.getDimensions();
_sw3.stop();

			for (int i=0; i<dim_array.length; i++) {
				DimensionInterface di = dim_array[i];
				DimensionDTO dto = OLAPUtilities.getDTO(di);
				int id = dto.getID().getId();
				String code = dto.getCode();
				String name = dto.getDisplayName();
				String description = dto.getDisplayDescription();
				Dimension dim = new Dimension(id, code, name, description);
				result.add(dim);
			}
			return result;
			
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}

	/**
	 * Returns all hierarchies defined on the given dimension.
	 */
	public List getHierarchiesForDimension(Dimension dim){
		List result = new ArrayList();

		// The dimension is resolved outside the try block, since getDimensionInterfaceForId
		// already wraps its own OLAPException.
		DimensionInterface di = getDimensionInterfaceForId(dim.getId());
		try {
_sw6.start();
			HierarchyInterface[] hier_array = di.getHierarchies();
_sw6.stop();

			for (int i=0; i<hier_array.length; i++) {
				HierarchyInterface hi = hier_array[i];
				Hierarchy hier = getHierarchyForHierarchyInterface(hi);
				result.add(hier);
							}
			return result;
			
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
		
	}

	/**
	 * Recurses depth-first and takes one level off each time. It stops only at 0, so a negative
	 * levels value goes on down to the leaves.
	 */
	private void _putChildrenOnMember(Member mem, DimensionInterface di, HierarchyInterface hi, 
	                                  MemberInterface mi, int levels) {
		if (levels == 0) return;

		try {
_sw11.start();
			MemberInterface[] children = mi.getChildren();
_sw11.stop();

			// A member whose children were fetched but came back empty gets a single null child,
			// which marks it as explored and childless. A member that was never explored because
			// levels ran out gets no child entries at all. For example, with levels=1 a root with
			// children A and B gets A and B, and A and B themselves get nothing added.
			if (children != null && children.length > 0) {
				for (int i=0; i<children.length; i++) {
					MemberInterface cmi = children[i];
					Member childMember = getMemberForMemberInterface(cmi);
					mem.addChildMember(childMember);
					_putChildrenOnMember(childMember, di, hi, cmi, levels-1);
				}
			} else {
				mem.addChildMember(null);
			}
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}

	}
	public List getTopMembersForHierarchy(Dimension dim, Hierarchy hier) {
		DimensionInterface di = getDimensionInterfaceForId(dim.getId());
		HierarchyInterface hi = getHierarchyInterfaceForId(di, hier.getId());
		
		return _getTopMembersForHierarchy(di, hi);
	}
	/**
	 * Reads each DTO directly instead of calling getMemberForMemberDTO. It still applies the
	 * currency NONE filter, checking the code before building the Member.
	 */
	List _getTopMembersForHierarchy(DimensionInterface di, HierarchyInterface hi) {
		List result = new ArrayList();
		try {
			com.ralnoro.solutions.odcs.client.olap.DimensionType dimType = OLAPUtilities.getDimensionType(di);
_sw8.start();
MemberInterface[] top_members = OLAPUtilities.getTopMembers(hi);
_sw8.stop();
			for (int i=0; i<top_members.length; i++) {
				MemberInterface mi = top_members[i];
				MemberDTO dto = OLAPUtilities.getDTO(mi);
				if (dimType.isCurrency() && "NONE".equals(dto.getCode())) continue;
				int id = dto.getID().getId();
				String code = dto.getCode();
				String name = dto.getDisplayName();
				String description = dto.getDisplayDescription();
				result.add(new Member(id, code, name, description));
			}
			return result;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
	
	/**
	 * Returns the raw storage members unconverted and unfiltered, as a fixed-size list backed by
	 * the array that Arrays.asList wraps.
	 */
	List _getTopMemberInterfacesForHierarchy(HierarchyInterface hi) {
		try {
_sw8.start();
			MemberInterface[] top_members = OLAPUtilities.getTopMembers(hi);
_sw8.stop();
			return Arrays.asList(top_members);
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}		
	}
	
	/**
	 * This is true only when the id equals that of the currency type resolved from this session's
	 * metadata.
	 */
	public boolean isCurrencyDimensionType(int dimensionTypeId) {
		try {
			MetadataInterface md = _getMetadataInterface();

			com.ralnoro.solutions.odcs.client.olap.DimensionType dt 
				= com.ralnoro.solutions.odcs.client.olap.DimensionType.getCurrency(md);
			
			return dt.getIdAsInt() == dimensionTypeId;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
	
	public boolean isOrgDimensionType(int dimensionTypeId) {
		try {
			MetadataInterface md = _getMetadataInterface();

			com.ralnoro.solutions.odcs.client.olap.DimensionType dt 
					= com.ralnoro.solutions.odcs.client.olap.DimensionType.getOrganization(md);
			
			return dt.getIdAsInt() == dimensionTypeId;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
	
	public boolean isTimeDimensionType(int dimensionTypeId) {
		try {
			MetadataInterface md = _getMetadataInterface();

			com.ralnoro.solutions.odcs.client.olap.DimensionType dt 
					= com.ralnoro.solutions.odcs.client.olap.DimensionType.getTime(md);
			
			return dt.getIdAsInt() == dimensionTypeId;
		} catch (OLAPException e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
	
	/**
	 * Any exception from the lookup or from resolving the type, checked or not, is reported as
	 * DimensionNotFound with the original as its cause.
	 */
	public int getDimensionTypeId(int dimensionId) {
		try {
			DimensionInterface di = getDimensionInterfaceForId(dimensionId);
			com.ralnoro.solutions.odcs.client.olap.DimensionType dt 
					= OLAPUtilities.getDimensionType(di);
			
			return dt.getIdAsInt();
		} catch (Exception e) {
			throw new DimensionNotFound("Dimension ID not found: " + dimensionId, e);
		}
	}
	
	/**
	 * Catches every Exception, not only OLAPException, and wraps it in ExceptionCoreBaseUnchecked.
	 */
	com.ralnoro.solutions.odcs.client.olap.DimensionType getDimensionTypeForDimensionInterface(DimensionInterface di) {
		try {
			com.ralnoro.solutions.odcs.client.olap.DimensionType dimtype = OLAPUtilities.getDimensionType(di);
			return dimtype;
		} catch (Exception e) {
			throw new ExceptionCoreBaseUnchecked(e);
		}
	}
		
}
