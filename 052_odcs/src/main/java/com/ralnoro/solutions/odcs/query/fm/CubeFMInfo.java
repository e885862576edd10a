/*
 * Resolves the cube's dimension positions by role, builds the source, frequency,
 * exchange-rate-type and account hierarchies, and precomputes per-member lookup arrays for account
 * category and for balance and flow frequencies. Construction order matters: the exchange rate
 * type hierarchy must exist before the account hierarchy, and the account map needs the account
 * hierarchy. The getXRate methods return 1 in three cases: the none exchange rate type, the same
 * currency on both sides, or a currency NONE member on either side. Otherwise they assemble a
 * lookup key and read the rate from an XRateCube. All other members are getters over state fixed
 * by the constructor.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeInit;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import org.apache.log4j.Logger;

public final class CubeFMInfo {

    /**
     * The Constant logger.
     */
    private static final Logger logger = Logger.getLogger(CubeFMInfo.class);

    public static final int PRODUCT_IDX = 0;

    /**
     * The QueryCube object associated with this object.
     */
    private final QueryCube queryCube;

    /**
     * Positions of each dimension within the cube, found by role number; traderIdx is -1 when the
     * cube has no trader dimension, and only that case is handled specially.
     */
    private final short accountIdx, analysisIdx, currencyIdx, frequencyIdx,
            orgIdx, sourceIdx, timeIdx, traderIdx, xRateTypeIdx;

    /**
     * Member index of the currency with code NONE; getXRate treats either side matching it as
     * needing no conversion.
     */
    private final short currencyNoneMemberIdx;

    /**
     * This array maps each account member index to a value category:
     * 0 for balance, 1 for non-frequency flow, 2 for all other accounts.
     */
    private final short[] accountMap;

    /**
     * This array indicates which member indexes of the frequency dimension are
     * Balance Frequencies. True at an index indicates that the frequency
     * member with that index is one of the designated frequencies.
     */
    private final boolean balFreqMap[];

    /**
     * This array indicates which member indexes of the frequency dimension are
     * Flow Frequencies.
     */
    private final boolean flowFreqMap[];

    /**
     * Member index of the trader coded EXT, or -1 when there is no trader dimension, so callers
     * must check for -1 before using it.
     */
    private final short traderEXTMemberIdx;

    /**
     * The SourceHierarchy object associated with this subclass.
     */
    private final SourceHierarchy sourceHierarchy;

    /**
     * The FrequencyHierarchy object associated with this subclass.
     */
    private final FrequencyHierarchy freqHierarchy;

    /**
     * Default frequencies for the time hierarchy, built from the frequency hierarchy, so it must
     * be created after freqHierarchy.
     */
    private final TimeFrequencyAxisDefaults defaultFrequencies;

    /**
     * Shared with AccountHierarchy, which resolves each account's exchange rate type through it;
     * it also supplies the none exchange rate type index used by getXRate.
     */
    private final XRateTypeHierarchy xrateTypeHierarchy;

    private final AccountHierarchy accountHierarchy;


    /**
     * Constructor.
     */
    public CubeFMInfo(QueryCubeInit init) {
        /*
            Setup the cube, with dimension indexes by role.
        */
        this.queryCube = init.qcube;
        // Role numbers are fixed codes passed to the cube; swapping one would point an axis at the
        // wrong dimension.
        this.accountIdx = queryCube.getDimTypeIdxForRole(1);
        this.analysisIdx = queryCube.getDimTypeIdxForRole(3);
        this.currencyIdx = queryCube.getDimTypeIdxForRole(5);
        this.frequencyIdx = queryCube.getDimTypeIdxForRole(18);
        this.orgIdx = queryCube.getDimTypeIdxForRole(7);
        this.sourceIdx = queryCube.getDimTypeIdxForRole(14);
        this.timeIdx = queryCube.getDimTypeIdxForRole(11);
        this.traderIdx = queryCube.getDimTypeIdxForRole(12);
        this.xRateTypeIdx = queryCube.getDimTypeIdxForRole(17);

        this.currencyNoneMemberIdx = queryCube.getMemberIdxByCode(currencyIdx, "NONE");
        // The trader dimension is optional: without it the EXT member cannot be looked up, so the
        // index is set to -1 and a warning is logged.
        if (traderIdx != -1) {
            traderEXTMemberIdx = queryCube.getMemberIdxByCode(traderIdx, "EXT");
        }
        else {
            traderEXTMemberIdx = -1;
            logger.warn("Can't find Trader dimension, ICE will be disabled");
        }

        sourceHierarchy = new SourceHierarchy(this.queryCube, sourceIdx);
        freqHierarchy = new FrequencyHierarchy(this.queryCube, frequencyIdx);
        defaultFrequencies = new TimeFrequencyAxisDefaults(this.queryCube.getTimeHierarchy(), freqHierarchy);

        // Must be built before AccountHierarchy, whose constructor maps each account's
        // ExchangeRateType value to an index in this hierarchy and throws if the value is missing.
        xrateTypeHierarchy =  new XRateTypeHierarchy(this.queryCube, xRateTypeIdx);
        accountHierarchy = new AccountHierarchy(init, xrateTypeHierarchy, accountIdx);
        // Sized to the whole account tree, virtual members included; getFMAccount maps a virtual
        // member to its non-virtual member, so both share a category.
        accountMap = new short[accountHierarchy.getTree().size()];
        AccountHierarchy accountHier = accountHierarchy;
        for (short i = 0; i < accountMap.length; i++) {
            // Categories follow account behavior: behavior 0 (balance) gives 0, behavior 4
            // (non-frequency flow) gives 1, and behaviors 1, 2 and 3 all give 2.
            int behavior = accountHier.getFMAccount(i).getAccountBehavior();
            // balance
            if (behavior == 0) {
                    accountMap[i] = 0;
            }
            // non-frequency flow
            else if (behavior ==
                    4) {
                accountMap[i] = 1;
            }
            else {
                accountMap[i] = 2;
            }
        }

        // Flags the frequency members whose values are flows; each guard skips a frequency the
        // hierarchy lacks (-1), so any entry that is set is true. For example, if the YTD member
        // has index 5, flowFreqMap[5] becomes true.
        this.flowFreqMap = new boolean[freqHierarchy.getTree().size()];
        if (freqHierarchy.getFreqLTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqLTDMemberIdx()] = freqHierarchy
                .getFreqLTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqYTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqYTDMemberIdx()] = freqHierarchy
                .getFreqYTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqHTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqHTDMemberIdx()] = freqHierarchy
                .getFreqHTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqQTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqQTDMemberIdx()] = freqHierarchy
                .getFreqQTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqMTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqMTDMemberIdx()] = freqHierarchy
                .getFreqMTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqWTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqWTDMemberIdx()] = freqHierarchy
                .getFreqWTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqDTDMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqDTDMemberIdx()] = freqHierarchy
                .getFreqDTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqLAMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqLAMemberIdx()] = freqHierarchy
                .getFreqLAMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqYAMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqYAMemberIdx()] = freqHierarchy
                .getFreqYAMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqQAMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqQAMemberIdx()] = freqHierarchy
                .getFreqQAMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqMAMemberIdx() != -1) this.flowFreqMap[freqHierarchy.getFreqMAMemberIdx()] = freqHierarchy
                .getFreqMAMemberIdx() == -1 ? false : true;

        // Same frequencies as the flow map plus PTD, so a PTD member is flagged here and not in
        // flowFreqMap.
        this.balFreqMap = new boolean[freqHierarchy.getTree().size()];
        if (freqHierarchy.getFreqPTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqPTDMemberIdx()] = freqHierarchy
                .getFreqPTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqLTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqLTDMemberIdx()] = freqHierarchy
                .getFreqLTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqYTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqYTDMemberIdx()] = freqHierarchy
                .getFreqYTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqHTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqHTDMemberIdx()] = freqHierarchy
                .getFreqHTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqQTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqQTDMemberIdx()] = freqHierarchy
                .getFreqQTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqMTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqMTDMemberIdx()] = freqHierarchy
                .getFreqMTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqWTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqWTDMemberIdx()] = freqHierarchy
                .getFreqWTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqDTDMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqDTDMemberIdx()] = freqHierarchy
                .getFreqDTDMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqLAMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqLAMemberIdx()] = freqHierarchy
                .getFreqLAMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqYAMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqYAMemberIdx()] = freqHierarchy
                .getFreqYAMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqQAMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqQAMemberIdx()] = freqHierarchy
                .getFreqQAMemberIdx() == -1 ? false : true;
        if (freqHierarchy.getFreqMAMemberIdx() != -1) this.balFreqMap[freqHierarchy.getFreqMAMemberIdx()] = freqHierarchy
                .getFreqMAMemberIdx() == -1 ? false : true;


    }

    /**
     * Works from the int coordinates in i, converted to member indexes. The account's own exchange
     * rate type is used, and the currency member is looked up from the absolute value of currIdx,
     * so its sign is ignored. Fresh buffers, two slots longer than the dimension count, are
     * allocated on each call.
     */
    public double getXRate(XRateCube cube, int[] i, int currIdx) {
        short[] memberIdxs = queryCube.getMemberIdxs(i);
        short gbMemberIdx = queryCube.getMemberIdx(this.currencyIdx,
                Math.abs(currIdx));
        return getXRate(cube, memberIdxs, getFMAccount(memberIdxs[this.accountIdx]).getXRateTypeIdx(), gbMemberIdx,
                    new short[queryCube.getDimTypeCount()+2],
                    new int[queryCube.getDimTypeCount()+2],
                    new int[queryCube.getDimTypeCount()+2]);
    }

    /**
     * Variant for callers that reuse their own buffers; aBuf must hold at least memberIdxs.length
     * + 2 entries, and pBuf and eBuf are passed to the cube lookup unchanged.
     */
    public double getXRate(XRateCube cube, short[] memberIdxs, short xrateTypeIdx, short gbMemberIdx
           , short[] aBuf, int[] pBuf, int[] eBuf)
    {
        // Local variable shadows the field: the field is the currency dimension's position, and
        // this is the currency member at that position.
        short currencyIdx = memberIdxs[this.currencyIdx];

        // The none exchange rate type is checked first, so it returns 1 whatever the currencies
        // are.
        if (xrateTypeIdx == getXRateTypeNoneMemberIdx()){
           return 1;
        }

        /* Same currency on both sides needs no conversion. */
        if (gbMemberIdx == currencyIdx) {
          return 1;
        }

        /*If either side is CurrencyNone, just use 1 as conversion ratio. */
        if (gbMemberIdx == this.currencyNoneMemberIdx || currencyIdx == this.currencyNoneMemberIdx) {
           return 1;
        }

        // Key layout is exchange rate type, target currency member, then every member index. For
        // example, with members {4,7,2}, type 1 and target currency 9, aBuf becomes {1,9,4,7,2}.
        aBuf[0] = xrateTypeIdx;
        aBuf[1] = gbMemberIdx;
        System.arraycopy(memberIdxs, 0, aBuf, 2, memberIdxs.length);
        return cube.lookup(aBuf, pBuf, eBuf);
    }

    /**
     * Delegates to AccountHierarchy: a virtual member resolves to its non-virtual account, and an
     * index out of range gives null.
     */
    public FMAccount getFMAccount(short index) {
        return this.accountHierarchy.getFMAccount(index);
    }

    /**
     * Returns the accountAxis value.
     *
     * @return Returns the accountAxis.
     */
    public short getAccountIdx()
    {
        return this.accountIdx;
    }

    /**
     * Returns the analysisAxis value.
     *
     * @return Returns the analysisAxis.
     */
    public short getAnalysisIdx()
    {
        return this.analysisIdx;
    }

    /**
     * Returns the currencyAxis value.
     *
     * @return Returns the currencyAxis.
     */
    public short getCurrencyIdx()
    {
        return this.currencyIdx;
    }

    /**
     * Returns the frequencyAxis value.
     *
     * @return Returns the frequencyAxis.
     */
    public short getFrequencyIdx()
    {
        return this.frequencyIdx;
    }

    /**
     * Returns the orgAxis value.
     *
     * @return Returns the orgAxis.
     */
    public short getOrgIdx()
    {
        return this.orgIdx;
    }

    /**
     * Returns the sourceAxis value.
     *
     * @return Returns the sourceAxis.
     */
    public short getSourceIdx()
    {
        return this.sourceIdx;
    }

    /**
     * Returns the timeAxis value.
     *
     * @return Returns the timeAxis.
     */
    public short getTimeIdx()
    {
        return this.timeIdx;
    }

    /**
     * Returns the traderAxis value.
     *
     * @return Returns the traderAxis.
     */
    public short getTraderIdx()
    {
        return this.traderIdx;
    }

    /**
     * Returns the xRateTypeAxis value.
     *
     * @return Returns the xRateTypeAxis.
     */
    public short getXRateTypeIdx()
    {
        return this.xRateTypeIdx;
    }

    /**
     * Returns the sourceHierarchy value.
     *
     * @return Returns the sourceHierarchy.
     */
    public SourceHierarchy getSourceHierarchy()
    {
        return this.sourceHierarchy;
    }

    /**
     * Returns the freqHierarchy value.
     *
     * @return Returns the freqHierarchy.
     */
    public FrequencyHierarchy getFrequencyHierarchy()
    {
        return this.freqHierarchy;
    }

    /**
     * Returns the defaultFrequencies value.
     *
     * @return Returns the defaultFrequencies.
     */
    public TimeFrequencyAxisDefaults getDefaultFrequencies()
    {
        return this.defaultFrequencies;
    }

    /**
     * Returns the traderEXTMember value.
     *
     * @return Returns the traderEXTMember.
     */
    public short getTraderEXTMemberIdx()
    {
        return this.traderEXTMemberIdx;
    }

    /**
     * Returns the xRateTypeNoneMemberIdx value.
     *
     * @return Returns the xRateTypeNoneMemberIdx.
     */
    public short getXRateTypeNoneMemberIdx()
    {
        // Read from the exchange rate type hierarchy on each call rather than stored here.
        return this.xrateTypeHierarchy.getNoneXRateTypeIdx();
    }

    public AccountHierarchy getAccountHierarchy() {
        return this.accountHierarchy;
    }

    /**
     * Decided by AccountHierarchy, which compares the account's exchange rate type index with the
     * hierarchy's member count.
     */
    public boolean isAccountNoneXRateType(short memberIdx)
    {
        return this.accountHierarchy.hasXRateTypeNone(memberIdx);
    }

    /**
     * Returns the live array, so a caller that changes an entry changes the category seen by every
     * other user of this object.
     */
    public short[] getAccountMap() {
        return this.accountMap;
    }

    /**
     * Indexed by frequency member index; the array is shared, not copied.
     */
    public boolean[] getBalFreqMap() {
        return this.balFreqMap;
    }

    /**
     * Indexed by frequency member index; the array is shared, not copied.
     */
    public boolean[] getFlowFreqMap() {
        return this.flowFreqMap;
    }

}
