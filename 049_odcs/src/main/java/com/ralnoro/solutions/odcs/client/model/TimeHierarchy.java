/*
 * Builds an in-memory time hierarchy from a tree of member ids and each member's StartDate,
 * EndDate and Level properties, then answers date lookups and peer, ancestor and descendant
 * navigation. The constructor obtains the tree, attaches one MemberData to each node, and groups
 * those same objects by period type into sets sorted by start date. Later methods read both views.
 * Member DTOs are fetched lazily, on the first getMembers or getMember call, and stored on the
 * MemberData objects.
 */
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

public final class TimeHierarchy {
	
	private final DimensionID dimId;
	
	private final FastRelationshipTree frt;
	
	private final PeriodTypeName[] levels;
	
	private final Locator loc;
	
	private final SimpleDateFormat dateFormat;
	
	/**
	 * This is set only at the end of loadDTOs, so a load that throws is attempted again on the
	 * next call.
	 */
	private boolean dtosLoaded = false;
	
	/**
	 * Keys follow PeriodTypeName's natural order. Each value is a TreeSet ordered by MemberData
	 * start date, which the peer and best-match lookups depend on.
	 */
	private final TreeMap<PeriodTypeName,Collection<MemberData>> mbrsByPeriod = new TreeMap<PeriodTypeName,Collection<MemberData>>();
	
	public TimeHierarchy(DimensionID dimId, HierarchyID hierId, Locator loc) {
		this(dimId, hierId, null, null, loc);
	}
	
	public TimeHierarchy(DimensionID dimId, HierarchyID hierId, FastRelationshipTree hierTree, Locator loc) {
		this(dimId, hierId, hierTree, null, loc);
	}

	public TimeHierarchy(DimensionID dimId, HierarchyID hierId, 
			FastRelationshipTree hierTree,
			MemberPropertyValueDTO[] mpvs, 
			Locator loc) {
		
		try {
			
			this.dimId = dimId;
			this.loc = loc;

			dateFormat = new SimpleDateFormat("yyyyMMdd");

			// Without a supplied tree, one is fetched for hierId through HierarchyDelegate.
			if (hierTree == null) {
				frt = new HierarchyDelegate().getTree(hierId,loc).getTree();
			}
			else {
				frt = hierTree.copy();
			}
			
			MemberID[] mbrIds = getAllMemberIds();

			// When no values are supplied, all three properties are fetched for every member in
			// one call. Supplied mpvs must follow the same per-member layout and order as
			// getAllMemberIds.
			if (mpvs == null) {
				MemberIdSet[] mbrIdSets = new MemberIdSet[] { new MemberIdSet(dimId, mbrIds) };
				String[] props = new String[] {
					"StartDate",
					"EndDate",
					"Level" 
				};
				MemberDelegate mbrDelegate = new MemberDelegate();
				mpvs = mbrDelegate.findPropertyValues(mbrIdSets, props, loc);
			}

			// property values are expected as consecutive StartDate, EndDate, Level triples per member
			int j = 0;
			// j advances by three per member, so member i reads mpvs[3i], mpvs[3i+1] and
			// mpvs[3i+2]. For example, the second member uses indexes 3, 4 and 5.
			for (int i = 0; i < mbrIds.length; i++) {

				MemberID mbrId = mbrIds[i];
				
				if (mpvs[j] == null)
					throw new RuntimeException
					("member id=" + mbrIds[i] + 
					 " in dim id=" + dimId + 
					 " has no value for property \"" + "StartDate" + "\"");
				Date start = getDate(mpvs[j++]);

				if (mpvs[j] == null)
					throw new RuntimeException
					("member id=" + mbrIds[i] + 
					 " in dim id=" + dimId + 
					 " has no value for property \"" + "EndDate" + "\"");
				Date end = getDate(mpvs[j++]);

				if (mpvs[j] == null)
					throw new RuntimeException
					("member id=" + mbrIds[i] + 
					 " in dim id=" + dimId + 
					 " has no value for property \"" + "Level" + "\"");
				String level = mpvs[j++].getValue();

				// An unrecognised Level string stops construction instead of leaving the member
				// out.
				PeriodTypeName period = PeriodTypeName.getPeriodTypeName(level);
				if (period == null)
					throw new RuntimeException
					("no PeriodTypeName is appropriate for the level \"" + level + "\" " + 
					 "(dimId=" + dimId + ", mbrId=" + mbrId + ", property=\"" + "Level" + "\")");
				
				MemberData md = new MemberData(mbrId, start, end, period);
				// The same MemberData object goes on the tree node and into the period set, so a
				// DTO attached later through the tree is seen by getMembers.
				frt.setData(mbrId.intValue(), md);

				Collection<MemberData> c = mbrsByPeriod.get(period);
				if (c == null) {
					// A TreeSet treats equal compareTo results as duplicates. If two members of
					// one period share a start date, only the first one added is kept here.
					c = new TreeSet<MemberData>();
					mbrsByPeriod.put(period, c);
				}
				c.add(md);
			}
			
			// levels follows the TreeMap key order and lists only period types that have at least
			// one member.
			levels = new PeriodTypeName[mbrsByPeriod.size()];
			Iterator<PeriodTypeName> itr = mbrsByPeriod.keySet().iterator();
			for (int i = 0; itr.hasNext(); i++) levels[i] = (PeriodTypeName)itr.next();
		}
		catch (ParseException x) {
			// Date parse failures are rethrown unchecked, so the constructors declare no checked
			// exceptions.
			throw new RuntimeException(x);
		}
	} // end constructor
	
	private Date getDate(MemberPropertyValueDTO mpv) throws ParseException {
		String s = mpv.getValue();
		return dateFormat.parse(s);
	}

	private MemberID[] getAllMemberIds() {
		// Ids come in tree pre-order. loadDTOs requests DTOs in this order and matches them back
		// by position.
		int[] ints = frt.getPreOrderArray();
		MemberID[] mbrIds = new MemberID[ints.length];
		for (int i = 0; i < ints.length; i++) {
			mbrIds[i] = getMemberId(ints[i]);
		}
		return mbrIds;
	}

	private MemberDTO[] getMemberDTOs(MemberID[] mbrIds) {
    	MemberDTO[] dtos = (new MemberDelegate()).getMembers(this.dimId, mbrIds, this.loc);
    	return dtos;
	}
	
	/**
	 * The synchronized check of dtosLoaded makes repeated calls fetch only once. If a returned
	 * DTO's id differs from the id requested at its position, the method throws instead of
	 * attaching the DTO to the wrong member.
	 */
	private synchronized void loadDTOs() {
		
		if (dtosLoaded) return;
		
		MemberID[] mbrIds = getAllMemberIds();
		MemberDTO[] dtos  = getMemberDTOs(mbrIds);
		
		for (int i = 0; i < dtos.length; i++) {
			int id = mbrIds[i].intValue();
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
	 * Walks the period's members in start-date order and returns the first whose start-to-end
	 * range covers date. Returns null if the period type is absent or no member covers the date.
	 */
	public MemberID getMemberId(Date date, PeriodTypeName periodType) {
	
		Collection<MemberData> c = mbrsByPeriod.get(periodType);
		if (c == null) return null;
		
		Iterator<MemberData> itr = c.iterator();
		while (itr.hasNext()) {
			MemberData md = itr.next();
			if (md.appliesTo(date)) return md.id;
		}
		
		return null;
	}

	/**
	 * Each member's score is the absolute millisecond gap between the starts plus the gap between
	 * the ends, and the lowest score wins. For example, a start one day off and an exact end score
	 * 86400000.
	 */
	public MemberID matchMemberId(Date start, Date end, PeriodTypeName periodType) {
	
		Collection<MemberData> c = mbrsByPeriod.get(periodType);
		if (c == null) return null;
		
		long bestMatchScore = Long.MAX_VALUE;
		MemberData bestMatch = null;
		
		Iterator<MemberData> itr = c.iterator();
		while (itr.hasNext()) {
			MemberData md = itr.next();
			long score = md.getBestMatchScore(start, end);
			if (score >= bestMatchScore) break;  // remember, the collection is sorted
			bestMatchScore = score;
			bestMatch = md;
		}
		
		return bestMatch == null ? null : bestMatch.id;
	}
	
	/**
	 * Returns null rather than an empty array for a period type with no members. Otherwise the
	 * DTOs come in start-date order.
	 */
	public MemberDTO[] getMembers(PeriodTypeName periodType) {
		
		Collection<MemberData> c = mbrsByPeriod.get(periodType);
		if (c == null) return null;
		
		if (!dtosLoaded) loadDTOs();
			
		MemberDTO[] dtos = new MemberDTO[c.size()];
		Iterator<MemberData> itr = c.iterator();
		for (int i = 0; itr.hasNext(); i++) {
			MemberData md = itr.next();
			dtos[i] = md.dto;
		}
		
		return dtos;
	}

	public MemberDTO getMember(MemberID id) {
		if (!dtosLoaded) loadDTOs();
		MemberData md = getMemberData(id.intValue());
		return md == null ? null : md.dto;
	}
	
	public PeriodTypeName getPeriodTypeName(MemberID mbrId) {
		return getPeriodTypeName(mbrId.intValue());
	}

	private PeriodTypeName getPeriodTypeName(int mbrId) {
		MemberData md = getMemberData(mbrId);
		return md == null ? null : md.period;
	}
	
	public PeriodTypeName[] getPeriodTypeNames() {
		return levels;
	}
	
	/**
	 * Non-positive ids map to null, which turns getAscendant's -1 into null. An id without
	 * MemberData still yields a new MemberID.
	 */
	private MemberID getMemberId(int id) {

		if (id <= 0) return null;
		
		MemberData md = getMemberData(id);
		return md == null ? new MemberID(id) : md.id;
	}
	
	/**
	 * span counts positions within the member's period set: positive moves later, negative moves
	 * earlier and zero returns mbrId. For example, span 2 from the third member returns the fifth,
	 * or null if fewer remain.
	 */
	public MemberID getPeerMemberId(MemberID mbrId, int span) {
		
		MemberData md = getMemberData(mbrId.intValue());
		if (md == null) return null;

		if (span == 0) return mbrId; 
		
		Collection<MemberData> c = mbrsByPeriod.get(md.period);
		if (span > 0) {
			Iterator<MemberData> itr = c.iterator();
			while (itr.hasNext()) {
				MemberData peer = itr.next();
				if (peer != md) continue;
				// The outer loop only locates md. After that, span-1 elements are skipped and the
				// next one is returned.
				for (int i = 1; i < span; i++)
					if (itr.hasNext())
						itr.next();
					else
						return null;
				if (itr.hasNext()) return (peer = itr.next()).id;
				else return null;
			}
		}
		else {
			int index = 0;
			Iterator<MemberData> itr = c.iterator();
			while (itr.hasNext()) {
				MemberData peer = itr.next();
				if (peer == md) break;
				index++;
			}
			// index starts as md's position, so position 3 with span -2 returns position 1. A
			// result below zero returns null.
			index += span;
			if (index < 0) return null;
			itr = c.iterator();
			for (int i = 0; i < index; i++) itr.next();
			MemberData peer = itr.next();
			return peer.id;
		}
		
		return null;
	}
	
	public Date getStartDate(MemberID mbrId) {
		MemberData md = getMemberData(mbrId.intValue());
		return md == null ? null : md.start;
	}
	
	public Date getEndDate(MemberID mbrId) {
		MemberData md = getMemberData(mbrId.intValue());
		return md == null ? null : md.end;
	}

	public MemberID getAscendant(MemberID mbrId, PeriodTypeName periodType) {
		int ancestor = getAscendant(mbrId.intValue(), periodType);
		return getMemberId(ancestor);
	}
	
	/**
	 * Climbs through parents until the period matches. It returns -1 when the member has no data,
	 * when its period's cardinality exceeds the target's, or when the root is passed.
	 */
	private int getAscendant(int mbrId, PeriodTypeName periodType) {
		
		MemberData md = getMemberData(mbrId);
		if (md == null) return -1;
		
		PeriodTypeName period = md.period;
		if (period == periodType) return mbrId;
		
		if (period.getCardinality() > periodType.getCardinality()) return -1;
		
		int parentId = frt.getParent(mbrId);
		if (parentId == -1) return -1;
		
		return getAscendant(parentId, periodType);
	}
	
	public MemberID getLeftMostPeer(MemberID mbrId, MemberID ancestorId) {
		
		MemberData md = getMemberData(mbrId.intValue());
		if (md == null) return null;

		return getLeftMostDescendant(ancestorId, md.period);
	}
	
	/**
	 * Searches children depth-first in tree order. A child with the target period is returned, a
	 * child with lower cardinality is skipped, and any other child is searched inside before
	 * moving on.
	 */
	public MemberID getLeftMostDescendant(MemberID mbrId, PeriodTypeName periodType) {
		
		List<Object> children = frt.getChildrenData(mbrId.intValue());
		Iterator<Object> itr = children.iterator();
		while (itr.hasNext()) {

			MemberData md = (MemberData)itr.next();
			
			if (md.period == periodType) return md.id;

			if (md.period.getCardinality() < periodType.getCardinality()) continue;
			
			MemberID descendant = getLeftMostDescendant(md.id, periodType);
			if (descendant != null) return descendant;
		}
		
		return null;
	}
	
	/**
	 * Ordering is by start date only, while equals compares MemberID references and hashCode uses
	 * the id's int value.
	 */
	class MemberData implements Comparable<MemberData> {
		
		MemberData(MemberID id, Date start, Date end, PeriodTypeName period) {
			this.id = id;
			this.start = start;
			this.end = end;
			this.period = period;
		}
		
		void setDTO(MemberDTO dto) {
			assert this.id.equals(dto.getID());			
			this.dto = dto;
		}
		
		/**
		 * Both ends are inclusive, so a date equal to start or end applies.
		 */
		boolean appliesTo(Date date) {
			return (!start.after(date) && !end.before(date));
		}
		
		long getBestMatchScore(Date periodStart, Date periodEnd) {
			
			long startDiff = periodStart.getTime() - start.getTime();
			if (startDiff < 0) startDiff = -startDiff;
			
			long endDiff = periodEnd.getTime() - end.getTime();
			if (endDiff < 0) endDiff = -endDiff;
			
			return startDiff + endDiff;
		}
		
		public boolean equals(Object o) {
			if (o instanceof MemberData) return ((MemberData)o).id == this.id;
			return false;
		}
		
		public int hashCode() {
			return this.id.intValue();
		}
		
		public int compareTo(MemberData that) {
			return this.start.compareTo(that.start);
		}
		
		final MemberID id;
		final Date start;
		final Date end;
		final PeriodTypeName period;
		MemberDTO dto;
	}
	
}
