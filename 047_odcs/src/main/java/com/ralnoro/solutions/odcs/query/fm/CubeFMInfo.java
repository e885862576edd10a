/*
 * Precomputes, from one QueryCube, the dimension position for each FM role, the source, frequency,
 * exchange-rate-type and account hierarchies, and lookup tables that classify accounts,
 * frequencies and time members. The constructor does all of this in a fixed order: role positions
 * first, then the hierarchies, with the account hierarchy built from the other three, then the
 * tables derived from them. Afterwards no field changes, though the array getters hand out the
 * internal arrays. The getXRate methods map member ids to indexes, take the rate type from the
 * row's account, and either return 1 when no conversion applies or query the XRateCube.
 */
package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.SourceHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.XRateTypeHierarchy;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public final class CubeFMInfo implements Serializable {

    private static final Logger logger=Logger.getLogger(CubeFMInfo.class);
    
    public static final int PRODUCT_IDX = 0;
    private final int accountIdx;
    private final int analysisIdx;
    private final int currencyIdx;
    private final int frequencyIdx;
    private final int orgIdx;
    private final int sourceIdx;
    private final int timeIdx;
    private final int traderIdx;
    private final int xRateTypeIdx;
    private final int currencyNoneMemberIdx;
    /**
     * Indexed by account member index: 0 marks a BALANCE account, 1 a NON_FREQUENCY account and 2
     * any other behavior.
     */
    private final int[] accountMap;
    /**
     * Indexed by frequency member index: true at the PTD member and at every member also set in
     * flowFreqMap, false elsewhere.
     */
    private final boolean[] balFreqMap;
    /**
     * Indexed by frequency member index: true only at those of the LTD, YTD, HTD, QTD, MTD, WTD,
     * DTD, LA, YA, QA and MA members that exist in the hierarchy.
     */
    private final boolean[] flowFreqMap;
    /**
     * Stays -1 when the cube has no trader dimension.
     */
    private final int traderEXTMemberIdx;

    private final SourceHierarchy sourceHierarchy;
    private final FrequencyHierarchy freqHierarchy;
    private final TimeFrequencyAxisDefaults defaultFrequencies;
    private final XRateTypeHierarchy xrateTypeHierarchy;

    private final AccountHierarchy accountHierarchy;

    /**
     * Time member indexes, in ascending order, that have a right sibling in the time tree.
     */
    private final int[] balanceTimeNonAdders;

    private int vCubeId;

    /**
     * Shared by all instances in the JVM; as a static field it is not written out when an instance
     * is serialized.
     */
    private static AtomicInteger gversion=new AtomicInteger(0);
    /**
     * Distinct per instance: the first CubeFMInfo built gets 0, the next 1 and so on, so a later
     * build can be told from an earlier one.
     */
    private final int version;

    public int getVersion() {
        return version;
    }

    public int getId() {
        return vCubeId;
    }
    
    public CubeFMInfo(QueryCube queryCube) {

        version=gversion.getAndIncrement();
        
        vCubeId=queryCube.getId();

        // dimension role codes
        accountIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.ACCOUNT);
        analysisIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.ANALYSIS);
        currencyIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.CURRENCY);
        frequencyIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.FREQUENCY);
        orgIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.INT_ORG);
        sourceIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.SOURCE);
        timeIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.TIME);
        traderIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.TRADER);
        xRateTypeIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.XRATE_TYPE);
        // getXRate treats either currency being this member as needing no conversion.
        currencyNoneMemberIdx = queryCube.getMemberIdxByCode(currencyIdx, "NONE");
        // Without a trader dimension the EXT lookup is skipped and only a warning is logged.
        if (traderIdx != -1) {
            traderEXTMemberIdx = queryCube.getMemberIdxByCode(traderIdx, "EXT");
        } else {
            traderEXTMemberIdx = -1;
            logger.warn("Can't find Trader dimension, ICE will be disabled");
        }

        // Order matters: the source, frequency and exchange-rate-type hierarchies must exist
        // before the account hierarchy, which takes all three, and the frequency defaults need
        // freqHierarchy.
        sourceHierarchy = new SourceHierarchy(queryCube, sourceIdx);

        freqHierarchy = new FrequencyHierarchy(queryCube, frequencyIdx);
        defaultFrequencies = new TimeFrequencyAxisDefaults(queryCube.getTimeHierarchy(), freqHierarchy);

        xrateTypeHierarchy = new XRateTypeHierarchy(queryCube, xRateTypeIdx);

        accountHierarchy = new AccountHierarchy(queryCube, xrateTypeHierarchy, sourceHierarchy, freqHierarchy, accountIdx);
        
        // One slot per node of the account tree, so the array is indexed by account member index
        // and must be filled after accountHierarchy is built.
        accountMap=new int[accountHierarchy.getTree().size()];
        for (int i=0;i<accountMap.length;i++) {
            int behavior=accountHierarchy.getFMAccount(i).getAccountBehavior();
            if (behavior==AccountConstants.BALANCE) {
                accountMap[i]=0;
            } else if (behavior==AccountConstants.NON_FREQUENCY) {
                accountMap[i]=1;
            } else {
                accountMap[i]=2;
            }            
        }

        // Sized to the frequency tree; Java starts every entry false, so only the members set
        // below read true.
        flowFreqMap=new boolean[freqHierarchy.getTree().size()];
        // Each index is tested for -1 before it is used, so a frequency member absent from the
        // hierarchy is skipped.
        if (freqHierarchy.getFreqLTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqLTDMemberIdx()]=freqHierarchy.getFreqLTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqYTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqYTDMemberIdx()]=freqHierarchy.getFreqYTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqHTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqHTDMemberIdx()]=freqHierarchy.getFreqHTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqQTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqQTDMemberIdx()]=freqHierarchy.getFreqQTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqMTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqMTDMemberIdx()]=freqHierarchy.getFreqMTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqWTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqWTDMemberIdx()]=freqHierarchy.getFreqWTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqDTDMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqDTDMemberIdx()]=freqHierarchy.getFreqDTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqLAMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqLAMemberIdx()]=freqHierarchy.getFreqLAMemberIdx()!=-1;
        if (freqHierarchy.getFreqYAMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqYAMemberIdx()]=freqHierarchy.getFreqYAMemberIdx()!=-1;
        if (freqHierarchy.getFreqQAMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqQAMemberIdx()]=freqHierarchy.getFreqQAMemberIdx()!=-1;
        if (freqHierarchy.getFreqMAMemberIdx()!=-1) flowFreqMap[freqHierarchy.getFreqMAMemberIdx()]=freqHierarchy.getFreqMAMemberIdx()!=-1;

        // Same members as flowFreqMap plus PTD, set one by one rather than copied.
        balFreqMap=new boolean[freqHierarchy.getTree().size()];
        if (freqHierarchy.getFreqPTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqPTDMemberIdx()]=freqHierarchy.getFreqPTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqLTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqLTDMemberIdx()]=freqHierarchy.getFreqLTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqYTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqYTDMemberIdx()]=freqHierarchy.getFreqYTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqHTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqHTDMemberIdx()]=freqHierarchy.getFreqHTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqQTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqQTDMemberIdx()]=freqHierarchy.getFreqQTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqMTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqMTDMemberIdx()]=freqHierarchy.getFreqMTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqWTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqWTDMemberIdx()]=freqHierarchy.getFreqWTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqDTDMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqDTDMemberIdx()]=freqHierarchy.getFreqDTDMemberIdx()!=-1;
        if (freqHierarchy.getFreqLAMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqLAMemberIdx()]=freqHierarchy.getFreqLAMemberIdx()!=-1;
        if (freqHierarchy.getFreqYAMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqYAMemberIdx()]=freqHierarchy.getFreqYAMemberIdx()!=-1;
        if (freqHierarchy.getFreqQAMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqQAMemberIdx()]=freqHierarchy.getFreqQAMemberIdx()!=-1;
        if (freqHierarchy.getFreqMAMemberIdx()!=-1) balFreqMap[freqHierarchy.getFreqMAMemberIdx()]=freqHierarchy.getFreqMAMemberIdx()!=-1;      
        
        //get all members from time hierarchy that have right siblings (ie can't be added)
        CompressedIndexTree timeTree=queryCube.getHierarchyTrees()[timeIdx];
        // Checks every time member index from 0 up to the dimension's cardinality, so the
        // collected indexes come out ascending before being turned into a fixed array.
        int maxTimeIdx=queryCube.getCardinality(timeIdx);
        VarIntArray balTimeNonAdd=new VarIntArray();
        for (int i=0;i<maxTimeIdx;i++) {
            if (timeTree.rightSibling(i)!=-1) {
                balTimeNonAdd.add(i);
            }
        }
        balanceTimeNonAdders=balTimeNonAdd.toArray();
        
    }

    /**
     * Single-row form: converts the row's member ids to indexes and allocates fresh scratch tuples
     * for this one lookup. The target id goes through Math.abs, so a negative id selects the same
     * currency as its positive value.
     */
    public double getXRate(XRateCube xRateCube, QueryCube queryCube, int[] memberIds, int targetCurrencyMemberId) {
        int[] memberIdxs = queryCube.getMemberIdxs(memberIds);
        int targetCurrencyMemberIdx = queryCube.getMemberIdx(currencyIdx, Math.abs(targetCurrencyMemberId));
        // The rate type comes from the FMAccount of the row's account member, not from the row's
        // exchange-rate-type dimension.
        int xRateTypeMemberIdx = getFMAccount(memberIdxs[accountIdx]).getXRateTypeIdx();
        return getXRate(xRateCube, memberIdxs, xRateTypeMemberIdx, targetCurrencyMemberIdx, new int[queryCube.getDimTypeCount() + 2], new int[queryCube.getDimTypeCount() + 2], new int[queryCube.getDimTypeCount() + 2]);
    }

    /**
     * Batch form: the target currency is resolved once and the three scratch tuples are allocated
     * once and reused for every row. The result holds one rate per row in input order; an empty
     * input gives an empty array.
     */
    public double[] getXRates(XRateCube xRateCube, QueryCube queryCube, int[][] memberIds, int targetCurrencyMemberId) {
        int targetCurrencyMemberIdx = queryCube.getMemberIdx(currencyIdx, Math.abs(targetCurrencyMemberId));
        int[] reusedLookupTuple = new int[queryCube.getDimTypeCount() + 2];
        int[] reorderedKeyLookupTuple = new int[queryCube.getDimTypeCount() + 2];
        int[] missingKeyLookupTuple = new int[queryCube.getDimTypeCount() + 2];
        double[] xrates = new double[memberIds.length];
        for (int i = 0; i < memberIds.length; i++) {
            int[] memberIdxs = queryCube.getMemberIdxs(memberIds[i]);
            int xRateTypeMemberIdx = getFMAccount(memberIdxs[accountIdx]).getXRateTypeIdx();
            xrates[i] =
                    getXRate(xRateCube, memberIdxs, xRateTypeMemberIdx, targetCurrencyMemberIdx, reusedLookupTuple, reorderedKeyLookupTuple, missingKeyLookupTuple);
        }
        return xrates;
    }

    /**
     * Returns 1 without a lookup, checked in this order, when the rate type is NONE, the source
     * and target currencies match, or either currency is NONE. Otherwise it builds the key as rate
     * type, target currency, then the row's member indexes. Example: rate type 3, target 7 and row
     * [4,0,9] give the key [3,7,4,0,9]. Each scratch tuple needs at least memberIdxs.length + 2
     * slots, which the callers above supply as dimension count plus 2.
     */
    public double getXRate(XRateCube xRateCube, int[] memberIdxs, int xRateTypeMemberIdx, int targetCurrencyMemberIdx, int[] reusedLookupTuple, int[] reorderedKeyLookupTuple, int[] missingKeyLookupTuple) {
        int fromCurrencyMemberIdx = memberIdxs[currencyIdx];
        if (xRateTypeMemberIdx == getXRateTypeNoneMemberIdx()) {
            return 1d;  // Exchange Rate Type NONE
        }
        if (targetCurrencyMemberIdx == fromCurrencyMemberIdx) {
            return 1d;  // Base currency IS Transaction currency
        }
        if (targetCurrencyMemberIdx == currencyNoneMemberIdx || fromCurrencyMemberIdx == currencyNoneMemberIdx) {
            return 1d;  // Base currency is NONE or Transaction currency is NONE
        }
        reusedLookupTuple[0] = xRateTypeMemberIdx;
        reusedLookupTuple[1] = targetCurrencyMemberIdx;
        System.arraycopy(memberIdxs, 0, reusedLookupTuple, 2, memberIdxs.length);
        // The rate is passed back exactly as XRateCube.lookup returns it.
        double rate = xRateCube.lookup(reusedLookupTuple, reorderedKeyLookupTuple, missingKeyLookupTuple);
        return rate; 
    }

    /**
     * Delegates to the account hierarchy, indexed by account member index as in accountMap.
     */
    public FMAccount getFMAccount(int memberIdx) {
        return accountHierarchy.getFMAccount(memberIdx);
    }

    public int getAccountIdx() {
        return accountIdx;
    }

    public int getAnalysisIdx() {
        return analysisIdx;
    }
    
    public int getCurrencyIdx() {
		return currencyIdx;
	}
    
    public int getFrequencyIdx() {
		return frequencyIdx;
	}
    
    public int getOrgIdx() {
		return orgIdx;
	}
    
    public int getSourceIdx() {
		return sourceIdx;
	}
    
    public int getTimeIdx() {
		return timeIdx;
	}
    
    public int getTraderIdx() {
		return traderIdx;
	}
    
    public int getXRateTypeIdx() {
		return xRateTypeIdx;
	}    
    
    public SourceHierarchy getSourceHierarchy() {
        return sourceHierarchy;
    }

    public FrequencyHierarchy getFrequencyHierarchy() {
        return freqHierarchy;
    }

    public XRateTypeHierarchy getXtypeHierarchy() {
        return xrateTypeHierarchy;
    }

    public TimeFrequencyAxisDefaults getDefaultFrequencies() {
        return defaultFrequencies;
    }

    public int getTraderEXTMemberIdx() {
        return traderEXTMemberIdx;
    }

    /**
     * Compared in getXRate to skip conversion for accounts whose rate type is NONE.
     */
    private int getXRateTypeNoneMemberIdx() {
        return xrateTypeHierarchy.getNoneXRateTypeIdx();
    }

    public AccountHierarchy getAccountHierarchy() {
        return accountHierarchy;
    }

    public boolean isAccountNoneXRateType(int accountMemberIdx) {
        return accountHierarchy.hasXRateTypeNone(accountMemberIdx);
    }

    /**
     * Returns the internal array itself, as the other array getters below do; a caller that writes
     * to it changes what every other caller sees.
     */
    public int[] getAccountMap() {
        return accountMap;
    }
    
    public boolean[] getBalFreqMap() {
        return balFreqMap;
    }
    
    public boolean[] getFlowFreqMap() {
        return flowFreqMap;
    }

    /**
     * The same array built at the end of the constructor.
     */
    public int[] getBalanceTimeNonAdders() {
        return balanceTimeNonAdders;
    }
}
