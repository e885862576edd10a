/*
 * Models a source-linked account that carries a roll forward method and a set of basis data
 * methods, both parsed from property strings while the account is built. The constructor parses
 * the roll forward method and resolves its frequency member. It then turns the comma-separated
 * basis data string into four flags, and from those flags derives an immutable set of source
 * members to read and a packed byte of the flags. Input accounts with behavior 2 or 3 mark the
 * account invalid instead of being linked.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

public final class HybridAccount extends SourceLinkedAccount {
	private static final Logger logger = Logger.getLogger(HybridAccount.class);

	/**
	 * Account frequency roll forward method
	 */
	private final short rollForwardMethod;

	/**
	 * Account frequency basis of data methods
	 */
	private final boolean[] basisDataMethods;
	private final int rfmFreqMemberIdx;
	private final IndexSet bdmSourceMbrs;
	private final byte bdmBits;

	public HybridAccount(final CompressedIndexTree acctTree, final SourceHierarchy sourceHier,
			final FrequencyHierarchy freqHier, final short memberIdx, final short xRateTypeIdx,
			final String sourceAccountsString, final String basisDataMethodString,
			final String rollForwardMethodString) {

		super(acctTree, memberIdx, 2, xRateTypeIdx, 0,
				sourceAccountsString);

		// Order matters here: rollForwardMethod must be set before the frequency lookup below, and
		// basisDataMethods must exist before the two builders after it, because both of them read
		// that array.
		this.rollForwardMethod = getRFM(rollForwardMethodString);
		this.rfmFreqMemberIdx = freqHier.getMemberIdxForRFM(rollForwardMethod);

		this.basisDataMethods = buildBasisDataMethods(basisDataMethodString);
		this.bdmSourceMbrs = buildBDMSourceMembers(sourceHier);
		this.bdmBits = buildBDMBits();

	}

	/**
	 * Packs flag i into bit i. For flags {true, false, true, false}, bits 0 and 2 are set, giving
	 * 1 | 4 = 5.
	 */
	private byte buildBDMBits() {

		int bits = 0;
		for (int i = basisDataMethods.length - 1; i >= 0; i--) {
			if (basisDataMethods[i]) {
				bits = bits | 1 << i;
			}
		}
		return (byte) bits;

	}

	@Override
	public byte getBasisDataMethodBits() {
		return this.bdmBits;
	}

	/**
	 * Maps each set flag to source members: flag 1 adds the adjustment leaves, flag 2 the base
	 * form member, flag 0 the source elim member and flag 3 the total-after-import leaves. The set
	 * is then passed through ImmutableIndexSetFactory before it is stored.
	 */
	private final IndexSet buildBDMSourceMembers(final SourceHierarchy hier) {

		IndexSet set = IndexSetFactory.getInstance(hier.getMaxIndex());

		if (basisDataMethods[1]) {
			set.add(hier.getAdjustmentLeafs());
		}
		if (basisDataMethods[2]) {
			set.add(hier.getSourceBaseFormMemberIdx());
		}
		if (basisDataMethods[0]) {
			set.add(hier.getSourceElimMemberIdx());
		}
		if (basisDataMethods[3]) {
			set.add(hier.getTotalAfterImportLeafs());
		}

		set = ImmutableIndexSetFactory.getInstance(set, false);

		return set;
	}

	/**
	 * Throws when the string is null or empty, or when AccountConstants has no value for it; the
	 * message names the account member id and code.
	 */
	private final short getRFM(final String s) {
		if (Utils.isNullOrEmpty(s)) {
			throw new ODCSRuntimeException("RollForwardMethod property missing on Account memberId " + this.getMemberId()
					+ " " + this.getCode());
		}
		final Short rfm = AccountConstants.getRFMValue(s);
		if (rfm == null) {
			throw new ODCSRuntimeException("invalid RollForwardMethod property " + s + " on Account memberId "
					+ this.getMemberId() + " " + this.getCode());
		}
		return rfm.shortValue();
	}

	/**
	 * Each comma-separated token must map through AccountConstants to a flag index, and a repeated
	 * token just sets the same flag again. A string made only of commas, such as ",", splits into
	 * no tokens and leaves hasBDM false, so it is rejected like an unknown token.
	 */
	private final boolean[] buildBasisDataMethods(final String s) {
		if (Utils.isNullOrEmpty(s)) {
			throw new ODCSRuntimeException("BasisData property missing on Account memberId " + this.getMemberId() + " "
					+ this.getCode());
		}
		final boolean[] bdms = new boolean[4];
		boolean hasBDM = false;
		final String[] elts = s.split(",");
		for (int i = 0; i < elts.length; i++) {
			final Short element = AccountConstants.getBDMValue(elts[i]);
			if (element == null) {
				throw new ODCSRuntimeException("invalid BasisData property " + s + " on Account memberId "
						+ this.getMemberId() + " " + this.getCode());
			} else {
				bdms[element.shortValue()] = true;
				hasBDM = true;
			}
		}
		if (!hasBDM) {
			throw new ODCSRuntimeException("invalid BasisData property " + s + " on Account memberId "
					+ this.getMemberId() + " " + this.getCode());
		}
		return bdms;
	}

	@Override
	protected void addInputAccountLeaf(final AccountHierarchy hier, final int idx) {

		final FMAccount acct = hier.getFMAccount(idx);

		final int bhvr = acct.getAccountBehavior();
		// Input accounts with behavior 2 or 3 are not linked. The account is flagged invalid and
		// the error is logged, and processing goes on rather than throwing.
		if (bhvr == 2 || bhvr == 3) {
			valid = false;

			logger.error("RE account \"" + this.getCode() + "\" with memberId " + this.getMemberId()
					+ " has an invalid input/source account memberId " + idx
					+ ".  CTA and RE accounts are illegal here.");

		} else {
			super.addInputAccountLeaf(hier, idx);
		}
	}

	public boolean[] getBasisDataMethods() {
		return basisDataMethods;
	}

	public short getRollForwardMethod() {
		return rollForwardMethod;
	}

	public int getRFMFreqMemberIdx() {
		return rfmFreqMemberIdx;
	}

	public IndexSet getBasisDataReadSourceIdxs() {
		return this.bdmSourceMbrs;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(" basisMethod = ");
		sb.append(Utils.toString(basisDataMethods));
		sb.append(" ");
		sb.append(AccountConstants.getBDMString(basisDataMethods));
		sb.append(AccountConstants.getRFMString(rollForwardMethod));
		return sb.toString();
	}

}
