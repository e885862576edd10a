package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A class for representing a Time Dimension.
 */
public final class TimeHierarchy {
	// all the member data for the TimeDimension is contained within the FastRelationshipTree
	private final DimensionID dimId;
	private final FastRelationshipTree frt;
	private final PeriodTypeName[] levels;
	private final Locator loc;
	private final SimpleDateFormat dateFormat;
	private boolean dtosLoaded = false;
	private final TreeMap mbrsByPeriod = new TreeMap();
	
	/**
	 * Constructs an instance of <tt>TimeHierarchy</tt> from the given Hierarchy ID.
	 * @param dimId A DimensionID, used only for returning MemberDTOs.
	 * @param hierId The ID of a defined TimeHierarchy
	 * @param loc The locator for the data model.
	 */
	public TimeHierarchy(DimensionID dimId, HierarchyID hierId, Locator loc) {
		this(dimId, hierId, null, null, loc);
	}
	
	/**
	 * Constructs an instance of <tt>TimeHierarchy</tt> based on a
	 * <tt>MemberID</tt> from a Time Dimension.
	 * 
	 * @param dimId
	 * @param hierId
	 * @param tree
	 * @param loc
	 */
	public TimeHierarchy(DimensionID dimId, HierarchyID hierId, FastRelationshipTree tree, Locator loc) {
		this(dimId, hierId, tree, null, loc);
	}

	/**
	 * Constructs an instance of <tt>TimeHierarchy</tt> based on a
	 * <tt>MemberID</tt> from a Time Dimension, plus a cache of MemberPropertyValueDTOs.
	 * 
	 * @param dimId
	 * @param hierId
	 * @param hierTree
	 * @param mpvs
	 * @param loc
	 */
	public TimeHierarchy(DimensionID dimId, HierarchyID hierId, FastRelationshipTree hierTree, MemberPropertyValueDTO[] mpvs, Locator loc) {
		try {
			this.dimId = dimId;
			this.loc = loc;
			dateFormat = new SimpleDateFormat("yyyyMMdd");
			if (hierTree == null) {
				this.frt = new HierarchyDelegate().getTree(hierId, loc).getTree();
			} else {
				// The tree is copied because setData below writes MemberData into it, and the
				// caller's tree must not receive that data.
				this.frt = hierTree.copy();
			}
			// Member ids come from the tree's pre-order walk; the property lookup and the DTO load
			// both rely on this same order.
			final MemberID[] mbrIds = getAllMemberIds();
			if (mpvs == null) {
				MemberIdSet[] mbrIdSets = {new MemberIdSet(dimId, mbrIds)};
				String[] props = {"StartDate", "EndDate","Level"};
				mpvs = new MemberDelegate().findPropertyValues(mbrIdSets, props, loc);
			}
			// fill the FastRelationshipTree cache
			int j = 0;
			for (int i=0; i<mbrIds.length; i++) {
				MemberID mbrId = mbrIds[i];
				
				// The property array is read as consecutive triples per member, in the order
				// StartDate, EndDate, Level, matching the pre-order member ids; j advances by
				// three per member, so a shorter array fails with an index error.
				if (mpvs[j] == null) {
					throw new RuntimeException("member id="+mbrIds[i]+" in dim id="+dimId+" has no value for property \"StartDate\"");
				}
				Date start = getDate(mpvs[j++]);
				
				if (mpvs[j] == null) {
					throw new RuntimeException("member id="+mbrIds[i]+" in dim id="+dimId+" has no value for property \"EndDate\"");
				}
				Date end = getDate(mpvs[j++]);
				
				if (mpvs[j] == null) {
					throw new RuntimeException("member id="+mbrIds[i]+" in dim id="+dimId+" has no value for property \"Level\"");
				}
				String level = mpvs[j++].getValue();
				PeriodTypeName period = PeriodTypeName.getPeriodTypeName(level);
				if (period == null) {
					throw new RuntimeException("no PeriodTypeName is appropriate for the level \""+level+"\" (dimId="+dimId+", mbrId="+mbrId+", property=\"Level\")");
				}
				
				MemberData md = new MemberData(mbrId, start, end, period);
				frt.setData(mbrId.intValue(), md);
				// Members are grouped per period type in a TreeSet ordered by start date, so
				// iteration runs chronologically. Two members of one period with the same start
				// date compare equal, and only the first is kept.
				Collection c = (Collection)mbrsByPeriod.get(period);
				if (c == null) {
					c = new TreeSet();
					mbrsByPeriod.put(period, c);
				}
				c.add(md);
			}
			// Levels come out in the TreeMap's key order for PeriodTypeName, with one entry per
			// period type present in the tree.
			levels = new PeriodTypeName[mbrsByPeriod.size()];
			Iterator itr = mbrsByPeriod.keySet().iterator();
			for (int i=0; itr.hasNext(); i++) {
				PeriodTypeName name = (PeriodTypeName)itr.next();
				levels[i] = name;
			}
		}
		catch (ParseException x) {
			// Unparseable StartDate or EndDate values surface as unchecked exceptions, so
			// construction either fully succeeds or throws.
			throw new RuntimeException(x);
		}
	}

	/**
	 * Dates must be eight-digit yyyyMMdd strings, for example "20240131". The format object is per
	 * instance and not shared across threads.
	 */
	private Date getDate(MemberPropertyValueDTO mpv) throws ParseException {
		String s = mpv.getValue();
		return dateFormat.parse(s);
	}
	
	private MemberID[] getAllMemberIds() {
		int[] ints = frt.getPreOrderArray();
		MemberID[] mbrIds = new MemberID[ints.length];
		for (int i=0; i<ints.length; i++) {
			mbrIds[i] = getMemberId(ints[i]);
		}
		return mbrIds;
	}
	
	private MemberDTO[] getMemberDTOs(MemberID[] mbrIds) {
		return new MemberDelegate().getMembers(dimId, mbrIds, loc);
	}
	
	/**
	 * DTOs are fetched in one call for all members on first need. The flag is set only after every
	 * DTO is attached, so a failed load is retried on the next call.
	 */
	private synchronized void loadDTOs() {
		if (dtosLoaded) {
			return;
		}
		MemberID[] mbrIds = getAllMemberIds();
		MemberDTO[] dtos = getMemberDTOs(mbrIds);
		for (int i=0; i<dtos.length; i++) {
			int id = mbrIds[i].intValue();
			// The returned DTOs must line up index for index with the requested ids; any mismatch
			// aborts the load.
			if (dtos[i].getID().intValue() != id) {
				throw new RuntimeException("an internal error occured - please notify the ODCS team");
			}
			MemberData md = getMemberData(id);
			md.setDTO(dtos[i]); 
		}
		dtosLoaded = true;
	}
	
	private MemberData getMemberData(int id) {
		return (MemberData)frt.getData(id);
	}
	
	/**
	 * Gets the MemberID of the member of the given period type
	 * whose date range contains the given date.
	 * 
	 * @param date
	 * @param periodType
	 * @return the MemberID of the member of the given period type
	 * whose date range contains the given date; null if there is none.
	 */
	public MemberID getMemberId(Date date, PeriodTypeName periodType) {
		Collection c = (Collection)mbrsByPeriod.get(periodType);
		if (c != null) {
			Iterator itr = c.iterator();
			while (itr.hasNext()) {
				MemberData md = (MemberData)itr.next();
				// The first member in start-date order whose inclusive range holds the date wins.
				if (md.appliesTo(date)) {
					return md.id;
				}
			}
		}
		return null;
	}
	
	/**
	 * Gets a member in the given TimeDimension that corresponds most closely to the
	 * given start and end dates.
	 * 
	 * @param start
	 * @param end
	 * @param periodType
	 * @return a member in the given TimeDimension that corresponds most closely to the
	 * given start and end dates.
	 */
	public MemberID matchMemberId(Date start, Date end, PeriodTypeName periodType) {
		Collection c = (Collection)mbrsByPeriod.get(periodType);
		if (c == null) {
			return null;
		}
		// Scores are the summed absolute millisecond distances of both endpoints. For example, a
		// member spanning Jan 1 to Jan 31 against a query of Jan 2 to Jan 31 scores 86400000.
		long bestMatchScore = Long.MAX_VALUE;
		MemberData bestMatch = null;
		Iterator itr = c.iterator();
		while (itr.hasNext()) {
			MemberData md = (MemberData)itr.next();
			long score = md.getBestMatchScore(start, end);
			// The scan stops at the first score that does not improve, on the assumption that
			// scores fall and then rise along the start-date order. A tie keeps the earlier
			// member.
			if (score >= bestMatchScore) {
				break;
			}
			bestMatchScore = score;
			bestMatch = md;
		}
		return bestMatch == null ? null : bestMatch.id;
	}
	
	/**
	 * Gets the MemberDTOs of all members of the given period type.
	 * 
	 * @param periodType
	 * @return the MemberDTOs of all members of the given period type,
	 * or null if the hierarchy has no such period type.
	 */
	public MemberDTO[] getMembers(PeriodTypeName periodType) {
		Collection c = (Collection)mbrsByPeriod.get(periodType);
		if (c == null) {
			return null;
		}
		if (!dtosLoaded) {
			loadDTOs();
		}
		MemberDTO[] dtos = new MemberDTO[c.size()];
		Iterator itr = c.iterator();
		for (int i=0; itr.hasNext(); i++) {
			MemberData md = (MemberData)itr.next();
			// An entry is null if its member had no DTO returned during loading.
			dtos[i] = md.dto; 
		}
		return dtos;
	}
	
	/**
	 * Gets the MemberDTO that represents the member with
	 * the given MemberID.
	 * 
	 * @param id
	 * @return the MemberDTO that represents the member with
	 * the given MemberID, or null if the member cannot be found.
	 */
	public MemberDTO getMember(MemberID id) {
		if (!dtosLoaded) {
			loadDTOs();
		}
		MemberData md = getMemberData(id.intValue());
		return md == null ? null : md.dto;
	}
	
	/**
	 * Gets the PeriodTypeName that represents the member with
	 * the given MemberID.
	 * 
	 * @param mbrId
	 * @return the PeriodTypeName that represents the member with
	 * the given MemberID; null if no period can be found for the member.
	 */
	public PeriodTypeName getPeriodTypeName(MemberID mbrId) {
		return getPeriodTypeName(mbrId.intValue());
	}
	
	private PeriodTypeName getPeriodTypeName(int mbrId) {
		MemberData md = getMemberData(mbrId);
		return md == null ? null : md.period;
	}
	
	/**
	 * Gets an array of all PeriodTypeNames represented by this
	 * hierarchy.
	 * 
	 * @return an array of all PeriodTypeNames represented by this
	 * hierarchy.
	 */
	public PeriodTypeName[] getPeriodTypeNames() {
		return levels;
	}
	
	/*
	 * Gets the MemberId, if any, for the TimeDimension member with
	 * the given id
	 */
	private MemberID getMemberId(int id) {
		// Ids of zero or below, including the -1 "not found" value from getAscendant, map to null.
		// An id with no data still yields a fresh MemberID.
		if (id <= 0) {
			return null;
		}
		MemberData md = getMemberData(id);
		return md == null ? new MemberID(id) : md.id;
	}
	
	/**
	 * Gets the MemberID that represents a member in the same Time Dimension
	 * that is 'span' members away from this one.
	 * 
	 * @param mbrId
	 * @param span
	 * @return the MemberID that represents a member in the same Time Dimension
	 * that is 'span' members away from this one.
	 */
	public MemberID getPeerMemberId(MemberID mbrId, int span) {
		MemberData md = getMemberData(mbrId.intValue());
		if (md == null) {
			return null;
		}
		// A span counts steps among members of the same period type in start-date order, not tree
		// siblings.
		if (span == 0) {
			return mbrId;
		}
		Collection c = (Collection)mbrsByPeriod.get(md.period);
		if (span > 0) {
			Iterator itr = c.iterator();
			outer:
			while (itr.hasNext()) {
				MemberData peer = (MemberData)itr.next();
				if (peer == md) {
					// This skips span minus one peers, then returns the next one; it returns null
					// if the sequence ends first.
					for (int i=1; i<span; i++) {
						if (!itr.hasNext()) {
							return null;
						}
						itr.next();
					}
					if (!itr.hasNext()) {
						break outer;
					}
					peer = (MemberData)itr.next();
					return peer.id;
				}
			}
		}
		else {
			int index = 0;
			Iterator itr = c.iterator();
			while (itr.hasNext()) {
				MemberData peer = (MemberData)itr.next();
				if (peer == md) {
					break;
				}
				index++;
			}
			// For example, a member at position 2 with a span of -3 gives -1, which returns null.
			index += span;
			if (index < 0) {
				return null;
			}
			itr = c.iterator();
			for (int i=0; i<index; i++) {
				itr.next();
			}
			MemberData peer = (MemberData)itr.next();
			return peer.id;
		}
		
		return null;
	}
	
	/**
	 * Gets the start date represented by this TimeDimension
	 * member.
	 * 
	 * @param mbrId
	 * @return the start date represented by this TimeDimension
	 * member.
	 */
	public Date getStartDate(MemberID mbrId) {
		MemberData md = getMemberData(mbrId.intValue());
		return md == null ? null : md.start;
	}
	
	/**
	 * Gets the end date represented by this TimeDimension
	 * member.
	 * 
	 * @param mbrId
	 * @return the end date represented by this TimeDimension
	 * member.
	 */
	public Date getEndDate(MemberID mbrId) {
		MemberData md = getMemberData(mbrId.intValue());
		return md == null ? null : md.end;
	}
	
	public MemberID getAscendant(MemberID mbrId, PeriodTypeName periodType) {
		int ancestor = getAscendant(mbrId.intValue(), periodType); 
		return getMemberId(ancestor);
	}
	
	private int getAscendant(int mbrId, PeriodTypeName periodType) {
		MemberData md = getMemberData(mbrId);
		if (md == null) {
			return -1;
		}
		if (md.period == periodType) {
			return mbrId;
		}
		// The search stops climbing once the current period's cardinality exceeds the target's,
		// since the target cannot lie higher up.
		if (md.period.getCardinality() > periodType.getCardinality()) {
			return -1;
		}
		int parentId = frt.getParent(mbrId);
		if (parentId == -1) {
			return -1;
		}
		return getAscendant(parentId, periodType);
	}
	
	public MemberID getLeftMostPeer(MemberID mbrId, MemberID ancestorId) {
		MemberData md = getMemberData(mbrId.intValue());
		if (md == null) {
			return null;
		}
		return getLeftMostDescendant(ancestorId, md.period);
	}
	
	public MemberID getLeftMostDescendant(MemberID mbrId, PeriodTypeName periodType) {
		List children = frt.getChildrenData(mbrId.intValue());
		Iterator itr = children.iterator();
		MemberData md;
		while (itr.hasNext()) {
			md = (MemberData)itr.next();
			if (md.period == periodType) {
				return md.id;
			}
			// Children whose cardinality is below the target's are skipped without recursing;
			// otherwise the search goes depth-first and returns the leftmost match.
			if (md.period.getCardinality() < periodType.getCardinality()) {
				continue;
			}
			MemberID result = getLeftMostDescendant(md.id, periodType);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
	
	class MemberData implements Comparable {
		final MemberID id;
		final Date start;
		final Date end;
		final PeriodTypeName period;
		MemberDTO dto;
		MemberData(MemberID id, Date start, Date end, PeriodTypeName period) {
			this.id = id;
			this.start = start;
			this.end = end;
			this.period = period;
		}
		void setDTO(MemberDTO dto) {
			assert(id.equals(dto.getID()));
			this.dto = dto;
		}
		boolean appliesTo(Date date) {
			return ((!start.after(date)) && (!end.before(date)));
		}
		long getBestMatchScore(Date periodStart, Date periodEnd) {
			long startDiff = periodStart.getTime() - start.getTime();
			if (startDiff < 0) {
				startDiff = -startDiff;
			}
			long endDiff = periodEnd.getTime() - end.getTime();
			if (endDiff < 0) {
				endDiff = -endDiff;
			}
			return startDiff + endDiff;
		}
		
	    public boolean equals(Object o) {
	    	if (o instanceof MemberData) {
	    		// Equality compares MemberID references, not values, while hashCode uses the int
	    		// value.
	    		return ((MemberData)o).id == id;
	    	}
	    	return false;
	    }
	    public int hashCode() {
	        return id.intValue();
	    }
		/**
		 * Ordering uses the start date only, which drives both the per-period grouping and peer
		 * navigation.
		 */
		public int compareTo(Object o) {
			MemberData that = (MemberData)o;
			return this.start.compareTo(that.start);
		}
	}
}
