/*
 * Holds a set of member indices for one dimension in a bit set sized to that dimension's maximum
 * member count. Code-based operations resolve codes through the environment. A code that resolves
 * to -1 is logged as a warning and otherwise ignored rather than raising an error. Set operations
 * between two sets first require equal dimension indices and then cast the other set to this
 * class, so they work only on ODCSMemberSet instances. toString renders the members as an
 * MDX-style set literal in ascending index order.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.client.Util;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;

import org.apache.log4j.Logger;

public class ODCSMemberSet implements MemberSet {
	private BitSetIndexSet data;
	private FormulaScopeEnv env;
    private int dimTypeIdx;
    private static final Logger logger = Logger.getLogger(ODCSMemberSet.class);

	public ODCSMemberSet(FormulaScopeEnv env, int dimTypeIdx) throws FormulaScopeException {
    	this.dimTypeIdx = dimTypeIdx;
    	int maxMembers = env.maxMembersPerDimension(dimTypeIdx);
		// The capacity comes from the environment's maximum member count for the dimension.
		this.data = (BitSetIndexSet) IndexSetFactory.getInstance(maxMembers, 0.0F, 3);
		this.env = env;
    }

	/**
	 * Adding the same index twice leaves one entry, since each index is a single bit.
	 */
	public ODCSMemberSet(FormulaScopeEnv env, int dimTypeIdx, int[] memberIndices) throws FormulaScopeException {
		this(env, dimTypeIdx);
    	for (int i = 0; i < memberIndices.length; i++) {
    		this.data.add(memberIndices[i]);
    	}
    }
	
	public IndexSet getIndexSet() {
		return data;
	}
	
	public boolean contains(String memberCode) throws FormulaScopeException {
    	return contains(env.getMember(dimTypeIdx, memberCode));
    }

    public boolean contains(int mbrIdx) {
    	return data.contains(mbrIdx);
    }

	public MemberSet add(int memberIndex) {
		data.add(memberIndex);
		return this;
	}

	/**
	 * An unknown code leaves the set unchanged, and this is still returned so calls can be
	 * chained.
	 */
	public MemberSet add(String memberCode) throws FormulaScopeException {
		int mbrIdx = env.getMember(dimTypeIdx, memberCode);
		if (mbrIdx != -1) {
			return add(mbrIdx);
		}
		logNoSuchMember(memberCode);
		return this;
	}

	/**
	 * Both codes are looked up before returning, so when both are unknown, both get a warning.
	 */
	public void addRange(String firstMemberCode, String lastMemberCode) throws FormulaScopeException {
		int firstIdx = env.getMember(dimTypeIdx, firstMemberCode);
		if (firstIdx == -1) {
			logNoSuchMember(firstMemberCode);
		}
		int lastIdx = env.getMember(dimTypeIdx, lastMemberCode);
		if (lastIdx == -1) {
			logNoSuchMember(lastMemberCode);
		}
		if (firstIdx == -1 || lastIdx == -1) {
			return; // a message was logged above
		}
		addRange(firstIdx, lastIdx);
	}

	public void addRange(int firstIdx, int lastIdx) throws FormulaScopeException {
		// The range given here is inclusive, so lastIdx + 1 is passed as the upper bound; for
		// example, (3, 5) becomes add(3, 6).
		data.add(firstIdx, lastIdx + 1);
	}

	/**
	 * The union is done in place on this set's bit set.
	 */
	public MemberSet addAll(MemberSet other) throws FormulaScopeException {
		if (this.getDimTypeIdx() != other.getDimTypeIdx()) {
		    throw new FormulaScopeException("Cannot union two sets from different dimensiontypes", 0);
		}
		data.add(((ODCSMemberSet)other).getIndexSet());
		return this;
	}
	
	/**
	 * Builds a new set and does not return this one. The intersection is written into a scratch
	 * set whose capacity is the smaller of the two dimensions' maximums. It is then copied into an
	 * int array and wrapped in a new set that uses this set's environment.
	 */
	public MemberSet intersects(MemberSet other) throws FormulaScopeException {
		if (this.getDimTypeIdx() != other.getDimTypeIdx()) {
		    throw new FormulaScopeException("Cannot union two sets from different dimensiontypes", 0);
		}
		int maxValue1 = env.maxMembersPerDimension(this.dimTypeIdx);
		ODCSMemberSet thatOdcs = (ODCSMemberSet) other;
		int maxValue2 = thatOdcs.env.maxMembersPerDimension(thatOdcs.dimTypeIdx);
		int maxValue = maxValue1<maxValue2?maxValue1:maxValue2;
		BitSetIndexSet cross = (BitSetIndexSet) IndexSetFactory.getInstance(maxValue, 0.0F, 3);
		this.data.intersect(((ODCSMemberSet)other).getIndexSet(),cross);
		IndexIterator itr = cross.iterator();
		int[] md = new int[cross.size()];
		int x,count = 0;
		// The loop runs only when the result is non-empty, and it ends when the iterator returns a
		// negative value.
		if (md.length > 0) {
			for (x = itr.next(); x >= 0; x = itr.next()) {
				md[count++] = x;
			}
		}
		 ODCSMemberSet newMemberSet = new ODCSMemberSet(this.env, this.getDimTypeIdx(), md);
		 return newMemberSet;
	}


	public MemberSet remove(int memberIndex) {
		data.remove(memberIndex);
		return this;
	}

	/**
	 * Removal is done in place, like addAll.
	 */
	public MemberSet remove(MemberSet other) throws FormulaScopeException {
		if (this.getDimTypeIdx() != other.getDimTypeIdx()) {
		    throw new FormulaScopeException("Cannot remove sets from different dimensiontypes", 0);
		}
		data.remove(((ODCSMemberSet)other).getIndexSet());
		return this;
	}

	public MemberSet remove(String memberCode) throws FormulaScopeException {
		int mbrIdx = env.getMember(dimTypeIdx, memberCode);
		if (mbrIdx != -1) {
			return this.remove(mbrIdx);
		}
		logNoSuchMember(memberCode);
		return this;
	}

	public void removeRange(String firstMemberCode, String lastMemberCode) throws FormulaScopeException {
		int firstIdx = env.getMember(dimTypeIdx, firstMemberCode);
		if (firstIdx == -1) {
			logNoSuchMember(firstMemberCode);
		}
		int lastIdx = env.getMember(dimTypeIdx, lastMemberCode);
		if (lastIdx == -1) {
			logNoSuchMember(lastMemberCode);
		}
		if (firstIdx == -1 || lastIdx == -1) {
			return; // a message was logged above
		}
		removeRange(firstIdx, lastIdx);
	}

	/**
	 * Removes one index at a time, including lastIdx; when firstIdx > lastIdx nothing is removed.
	 */
	public void removeRange(int firstIdx, int lastIdx) throws FormulaScopeException {
		for (int idx = firstIdx; idx < lastIdx + 1; idx++) {
			this.remove(idx);
		}
	}
	
	/**
	 * Produces "Member [dim].[code] does not exist..." with both parts MDX-escaped. If the
	 * dimension code lookup fails, the dimension part is left empty.
	 */
	private void logNoSuchMember(String memberCode) {
		StringBuffer b = new StringBuffer("Member [");
		try {
			Util.appendMdxEscapedCode(b, env.getDimensionTypeCode(dimTypeIdx));
		} catch(FormulaScopeException fse) {
			// ignore
		}
		b.append("].[");
		Util.appendMdxEscapedCode(b, memberCode);
		b.append("] does not exist. Not added to member set.");
		logger.warn(b.toString());
	}
	
	public int getDimTypeIdx() {
		return dimTypeIdx;
	}

	public int size() {
		return data.size();
	}

	public String toString() {
		return toString(null).toString();
	}

	/**
	 * Sizes a new buffer at 20 characters per member. The buffer first holds the "[dim].[" prefix,
	 * which is copied to dt, and is then cleared before the member list is written.
	 */
	public StringBuffer toString(StringBuffer b) {
		if (b == null) {
			b = new StringBuffer(20 * this.size());
		}
		try {
			b.append("[");
			Util.appendMdxEscapedCode(b, env.getDimensionTypeCode(dimTypeIdx));
			b.append("].[");
			String dt = b.toString();
			b.setLength(0);
			BitSetIndexSet set = this.data;
			String delim = "{";
			// Scans every index from the low to the high value and emits the ones present. For
			// example, indices 2 and 5 in dimension D give "{[D].[c2], [D].[c5]}".
			int m = set.getLowValue();
			final int last = set.getHighValue();
			for ( ; m <= last; m++) {
				if (set.contains(m)) {
					b.append(delim).append(dt);
					Util.appendMdxEscapedCode(b, env.getMemberCode(dimTypeIdx, m));
					b.append("]");
					delim = ", ";
				}
			}
			// If a code lookup throws, the exception is swallowed and whatever has been written so
			// far is returned.
			b.append("}");
		} catch (FormulaScopeException ignore) {
			// ignore
		}
		return b;
	}

}
