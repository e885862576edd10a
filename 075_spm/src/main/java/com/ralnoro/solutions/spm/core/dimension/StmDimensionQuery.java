/*
 * Serves dimension lookups from an in-memory tree built once, at construction, from the stored
 * time definitions. The tree runs from dimension type to dimension to hierarchy to a flat member
 * list. Only one type, TIME with id 9, is ever added. Each time dimension gets a single hierarchy
 * with id -1 that holds all its members, with no child links set. Every query walks this tree,
 * matching by code ignoring case or by id, and returns null or an empty list when nothing matches.
 * If loading fails, the error is logged and the tree stays empty, so every query finds nothing.
 */
package com.ralnoro.solutions.spm.core.dimension;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.TimeDef;
import com.ralnoro.solutions.spm.core.persistence.operations.TimeDefOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Dimension service built from the stored time definitions.
 * The assumption made is that each dimension has only one hierarchy (perhaps just a dummy hierarchy) and that each query will always be returning members that are overall members in the dimension.
 * 
 */
public class StmDimensionQuery implements DimensionServiceInterface {
	private String _sessionEntityKey;
	private static Logger logger = Logger.getLogger(StmDimensionQuery.class);
	private static final String TIME_NAME = RB.get("Time.Time.DimType.Name.txt");
	/**
	 * DimensionType to Map of Dimension to Map of Hierarchy to List of Member. _init fills it and
	 * every query reads it.
	 */
	private Map dimTypeMap = new HashMap();
	
	private StmDimensionQuery() {
		// Private, so only this class can build an instance with a null session key; the key goes
		// unchanged to TimeDefOperation.
		_init(null);
	}
	
	StmDimensionQuery(String sessionEntityKey) {
		_init(sessionEntityKey);
	}
	
	private void _init(String sessionEntityKey) {
		this._sessionEntityKey = sessionEntityKey;
		TimeDefOperation _tdo = new TimeDefOperation(sessionEntityKey );
		Map timeDimMap = new HashMap(); 
		List timeMemberList= new ArrayList();
		String timeHierName = RB.get("Time.StmTimeHierarchy.Name.txt");
		String timeHierDesc = RB.get("Time.StmTimeHierarchy.Desc.txt");
		DimensionType dt = new DimensionType(9, "TIME", TIME_NAME, TIME_NAME);
		try {
			// One TimeDef row per time dimension; its members are then fetched by that dimension's
			// code.
			List dimList=_tdo.getTimeDefAllDimensions();
			for (Iterator dimIter = dimList.iterator(); dimIter.hasNext();) {
				TimeDef dimTimeDef = (TimeDef) dimIter.next();
				String dimCode = dimTimeDef.getDimensionCode();
				List td_timeMembers=_tdo.getTimeDefTimeMembersForDimCode(dimCode);
				// A fresh list per dimension, so dimensions never share a member list.
				timeMemberList= new ArrayList();
				for (Iterator tm_Iter = td_timeMembers.iterator(); tm_Iter.hasNext();) {
					TimeDef tm = (TimeDef) tm_Iter.next();
					Member m = new Member(tm.getMemberId(),tm.getMemberCode(),tm.getName(),
							tm.getDescription());
					timeMemberList.add(m);
				} 
				// Every dimension gets its own Hierarchy, but all share id -1 and the same code
				// and names, so getHierarchyForId(dim, -1) finds it for any loaded time dimension.
				Hierarchy timeHier = new Hierarchy(-1,"Stm_Time_Hierarchy",
						timeHierName,timeHierDesc);
				Map timeHierMap = new HashMap();
				timeHierMap.put(timeHier,timeMemberList);
				Dimension timeDim = new Dimension(dimTimeDef.getDimensionId(),dimTimeDef.getDimensionCode(),
						dimTimeDef.getName(),dimTimeDef.getDescription());
				// The Dimension objects created here are the keys. getHierarchiesForDimension
				// looks them up as map keys, while the other queries compare codes or ids.
				timeDimMap.put(timeDim,timeHierMap);
				
			}
			// Reached only after every dimension has loaded. An exception anywhere in the loop
			// skips this line, leaving dimTypeMap empty rather than half filled.
			dimTypeMap.put(dt,timeDimMap);
		}
		catch (Exception ex) {
			// The error is logged and swallowed, so construction still succeeds with an empty
			// tree.
			logger.error(ex.getMessage(),ex);			
		}
	}
	
	/**
	 * @see DimensionServiceInterface#getDimensionTypes()
	 */
	public List getDimensionTypes( ) {
		// A new list on each call, so callers can change it without touching the tree; its order
		// follows the HashMap.
		return new ArrayList(this.dimTypeMap.keySet());
	}
	/**
	 * @see DimensionServiceInterface#getDimensionsForDimensionType(DimensionType)
	 */
	public List getDimensionsForDimensionType(DimensionType dimType) {
		Map m = (Map) this.dimTypeMap.get(dimType);
		// An unknown type gives an empty list, unlike the private String overload below.
		if (m!=null)
			return new ArrayList(m.keySet());
		else
			return new ArrayList();
	}	
	private List getDimensionsForDimensionType(String code) {
		for (Iterator it = this.dimTypeMap.keySet().iterator(); it.hasNext();) {
			DimensionType dt = (DimensionType) it.next();
			if (dt.getCode().equalsIgnoreCase(code))
				return this.getDimensionsForDimensionType(dt);
		}
		// Null, not an empty list, when no type has the code. Because _init adds only TIME,
		// getOrgDimensions and getCurrencyDimensions always receive null here.
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getOrgDimensions()
	 */
	public List getOrgDimensions() {		
		return getDimensionsForDimensionType("INTORG");
	}
	
	/**
	 * @see DimensionServiceInterface#getTimeDimensions()
	 */
	public List getTimeDimensions() {
		return getDimensionsForDimensionType("TIME");
	}
	/**
	 * @see DimensionServiceInterface#getCurrencyDimensions()
	 */
	public List getCurrencyDimensions() {
		return getDimensionsForDimensionType("CURRENCY");
	}
	/**
	 * @see DimensionServiceInterface#getDimensionForCode(String)
	 */
	public Dimension getDimensionForCode( String code ) {
		// The first dimension whose code matches ignoring case, across all types; null when none
		// does.
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getCode().equalsIgnoreCase(code))
					return d;
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getDimensionForId(int)
	 */
	public Dimension getDimensionForId( int dimensionId ) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getId()== dimensionId)
					return d;
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getHierarchyForCode(Dimension, String)
	 */
	public Hierarchy getHierarchyForCode(Dimension dim, String code) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				// The dimension is matched by code ignoring case, so any Dimension with an equal
				// code reaches the stored one.
				if (d.getCode().equalsIgnoreCase(dim.getCode())) {
					Map hierMap = (Map) dimMap.get(d);
					for (Iterator it2 = hierMap.keySet().iterator(); it2.hasNext();) {
						Hierarchy h = (Hierarchy) it2.next();
						if (h.getCode().equalsIgnoreCase(code))
							return h;
				
					}
				}
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getHierarchyForId(Dimension, int)
	 */
	public Hierarchy getHierarchyForId(Dimension dim, int hierarchyId) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getCode().equalsIgnoreCase(dim.getCode())) {
					Map hierMap = (Map) dimMap.get(d);
					for (Iterator it2 = hierMap.keySet().iterator(); it2.hasNext();) {
						Hierarchy h = (Hierarchy) it2.next();
						if (h.getId()==hierarchyId)
							return h;
				
					}
				}
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getHierarchyMembers(Dimension, Hierarchy)
	 */
	public List getHierarchyMembers(Dimension dim, Hierarchy hier) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getCode().equalsIgnoreCase(dim.getCode())) {
					Map hierMap = (Map) dimMap.get(d);
					for (Iterator it2 = hierMap.keySet().iterator(); it2.hasNext();) {
						Hierarchy h = (Hierarchy) it2.next();
						// The hierarchy is matched by id, and the stored member list itself is
						// returned, not a copy, so a caller's changes reach the tree.
						if (h.getId()==hier.getId())
							return (List) hierMap.get(h);				
					}
				}
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getMemberForCode(Dimension, String)
	 */
	public Member getMemberForCode(Dimension dim, String code) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getCode().equalsIgnoreCase(dim.getCode())) {
					Map hierMap = (Map) dimMap.get(d);
					for (Iterator it2 = hierMap.keySet().iterator(); it2.hasNext();) {
						Hierarchy h = (Hierarchy) it2.next();
						List memberList = (List) hierMap.get(h);
						// A linear scan in which the first code match ignoring case wins. If the
						// data holds duplicate codes, the member loaded first is returned.
						for (Iterator it3 = memberList.iterator(); it3.hasNext();) {
							Member mem = (Member) it3.next();
							if (mem.getCode().equalsIgnoreCase(code))
								return mem;
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getMemberForId(Dimension, int)
	 */
	public Member getMemberForId(Dimension dim, int memberId) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getCode().equalsIgnoreCase(dim.getCode())) {
					Map hierMap = (Map) dimMap.get(d);
					for (Iterator it2 = hierMap.keySet().iterator(); it2.hasNext();) {
						Hierarchy h = (Hierarchy) it2.next();
						List memberList = (List) hierMap.get(h);
						for (Iterator it3 = memberList.iterator(); it3.hasNext();) {
							Member mem = (Member) it3.next();
							// Members are matched by id only within the dimension found by code;
							// other time dimensions are not searched.
							if (mem.getId()==memberId)
								return mem;
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getMemberAndChildrenForId(Dimension, Hierarchy, int, int)
	 */
	public Member getMemberAndChildrenForId(Dimension dim, Hierarchy hier,
			int memberId, int levels) {
		// children are not loaded; only the member itself is returned
		return getMemberForId(dim,memberId);
	}
	/**
	 * @see DimensionServiceInterface#getHierarchiesForDimension(Dimension)
	 */
	public List getHierarchiesForDimension( Dimension dim ) {
		// The type is found by dimension id, and dim is then used directly as a map key. An
		// unknown id gives a null type, and HashMap.get(null) returns null here, so the result is
		// an empty list.
		DimensionType dt = this.getDimensionTypeForDimension(dim.getId());
		Map dimMap = (Map) this.dimTypeMap.get(dt);
		if (dimMap!=null) {
			Map hierMap = (Map) dimMap.get(dim);
			if (hierMap!=null) {
				return new ArrayList(hierMap.keySet());
			}
		}
		return new ArrayList();
	}
	/**
	 * @see DimensionServiceInterface#getTopMembersForHierarchy(Dimension, Hierarchy)
	 */
	public List getTopMembersForHierarchy(Dimension dim, Hierarchy hier) {
		// The hier argument is not consulted. The first hierarchy's stored list is returned as is,
		// and an unmatched dimension yields a new empty list.
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				if (d.getCode().equalsIgnoreCase(dim.getCode())) {
					Map hierMap = (Map) dimMap.get(d);
					// each dimension has a single hierarchy, so the first one is used
					for (Iterator it2 = hierMap.keySet().iterator(); it2.hasNext();) {
						Hierarchy h = (Hierarchy) it2.next();
						return (List) hierMap.get(h);
					}
				}
			}
		}
		return new ArrayList();
	}
	/**
	 * @see DimensionServiceInterface#isCurrencyDimensionType(int)
	 */
	public boolean isCurrencyDimensionType(int dimensionTypeId) {
		DimensionType dimType = this.getDimensionType(dimensionTypeId);
		// Only TIME with id 9 exists in the tree, so this check and isOrgDimensionType are false
		// for every id. isTimeDimensionType is true only for 9.
		if (dimType!=null && dimType.getCode().equalsIgnoreCase("CURRENCY"))
			return true;
		else
			return false;
	}
	/**
	 * @see DimensionServiceInterface#isOrgDimensionType(int)
	 */
	public boolean isOrgDimensionType(int dimensionTypeId) {
		DimensionType dimType = this.getDimensionType(dimensionTypeId);
		if (dimType!=null && dimType.getCode().equalsIgnoreCase("INTORG"))
			return true;
		else
			return false;
	}
	/**
	 * @see DimensionServiceInterface#isTimeDimensionType(int)
	 */
	public boolean isTimeDimensionType(int dimensionTypeId) {
		DimensionType dimType = this.getDimensionType(dimensionTypeId);
		if (dimType!=null && dimType.getCode().equalsIgnoreCase("TIME"))
			return true;
		else
			return false;
	}
	
	/**
	 * Null when no stored type has the id; the callers above treat that as false.
	 */
	private DimensionType getDimensionType(int dimensionTypeId) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			if (dt.getId()==dimensionTypeId )
				return dt;
		}
		return null;
	}
	
	/**
	 * @see DimensionServiceInterface#getDimensionTypeId(int)
	 */
	public int getDimensionTypeId(int dimensionId) {
		// Returns 0 when no loaded dimension has the id, and otherwise 9, since every loaded
		// dimension sits under the TIME type.
		DimensionType dt = this.getDimensionTypeForDimension(dimensionId);
		if (dt!=null)
			return dt.getId();
		else
			return 0;
	}
	
	private DimensionType getDimensionTypeForDimension(int dimensionId) {
		for (Iterator it1 = this.dimTypeMap.keySet().iterator(); it1.hasNext();) {
			DimensionType dt = (DimensionType) it1.next();
			Map dimMap = (Map) this.dimTypeMap.get(dt);
			for (Iterator it = dimMap.keySet().iterator(); it.hasNext();) {
				Dimension d = (Dimension) it.next();
				// The first type whose dimensions contain the id wins; ids are compared exactly,
				// not codes.
				if (d.getId()== dimensionId)
					return dt;
			}
		}
		return null;
	}
	/**
	 * @see DimensionServiceInterface#getDimensionMembers(Dimension)
	 */
	public List getDimensionMembers( Dimension dim ) {
		List result = new ArrayList();
		// not implemented; always returns an empty list rather than null
		return result;
	}
	/**
	 * No query statistics are kept, so there is nothing to report.
	 */
	public void report() {
	}
}
