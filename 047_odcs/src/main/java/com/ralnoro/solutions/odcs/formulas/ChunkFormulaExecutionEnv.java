package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.OrgHierarchy;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import org.apache.log4j.Logger;

/**
 * Execution environment for chunk-centric evaluation.
 *
 */
public class ChunkFormulaExecutionEnv extends FormulaExecutionEnv {
    /**
     * Debug state is read once at construction, so getValue skips the level check per read and
     * later logger level changes are not seen by this instance.
     */
    private static final Logger logger = Logger.getLogger(ChunkFormulaExecutionEnv.class);
    private final ResultMap results;
    private final boolean debug;
    /**
     * Only this flag switches on the read-address assertions; the dimension indices below are
     * still looked up for every formula.
     */
    private final boolean isLeaf; //true if this formula can run on leaf cells only
    private int freqIdx; //index of frequency dimension
    private int crncIdx; //index of currency dimension
    private int orgIdx; //index of Org dimension
    private final int crncNoneMbrIdx; //member index of currency none
    private int freqPTDMbrIdx; //frequency PTD member index
    private OrgHierarchy orgHier; //org hierarchy for fetching functional currency for leaf cell formulas

    public ChunkFormulaExecutionEnv(Query query, VCubeFormula vf) {
        super(query.getQueryCube(), vf, query.getPRateCube(), query.getXRateCube());
        results = query.getResult();
        debug = logger.isDebugEnabled();
        isLeaf = vf.runsOnlyAtLeafCells();

        crncNoneMbrIdx = queryCube.getCurrencyNoneMemberIdx();

        //for leaf only formulas, find the dimension indices, init once here at constructor
        //so don't have to look these up during execution
        freqIdx = queryCube.getFrequencyIdx();
        crncIdx = queryCube.getCurrencyIdx();
        orgIdx = queryCube.getOrgIdx();
        freqPTDMbrIdx = queryCube.getFreqPTDMemberIdx();

        orgHier = queryCube.getOrgHierarchy();
    }

    /**
     * Created on first use and then reused, so callers share one mutable address and must not hold
     * it across calls. Width is one more than the dimension type count.
     */
    public CubeAddress getScratchAddress() {
        if (scratchAddress == null) {
            scratchAddress = new CubeAddress(queryCube.getDimTypeCount()+1);
        }
        return scratchAddress;
    }


    //some assertions to make sure we read from the right cell
    private boolean assertReadAddr(int[] addr) {
        //if only runs at leaf cells, then make sure we read from the right cell
        if (isLeaf) {
            // Runs only with assertions enabled, because getValue calls it inside an assert
            // statement.
            int readCrnc = addr[crncIdx]; //currency of read cubaddr
            //some very basic sanity checks to make sure we are reading FREQ_PTD and currency is right (account for currency no)
            int[] write = getWriteAddress().get(); //write addr
            int writeCrnc = write[crncIdx];
            assert(readCrnc == writeCrnc); //currency of read and write should be the same
            // The write address supplies the org, so the read currency must be that org's
            // functional currency or the currency none member.
            int funcCrnc = orgHier.getFunctionalCurrency(write[orgIdx]); //for given org, what's the functional currency

            assert(readCrnc == funcCrnc || readCrnc == crncNoneMbrIdx); //ok if read crnc = none

            assert(addr[freqIdx] == freqPTDMbrIdx); //freq should be FREQ_PTD as well
        }
        // Always returns true so the surrounding assert fails only through the inner asserts.
        return true;
    }

    public double getValue(CubeAddress addr) {

        final int[] ints = addr.get();

        assert assertReadAddr(ints); //for leaf formulas, make sure we are frequency PTD and the right currency when reading
        double d = results.get(ints);
        // Zero reads are not logged, which keeps debug output limited to non-empty operands.
        if (debug && d != 0.0) {
            logger.debug("  read operand: " + d+" at "  + DebugUtil.tupleToCodes(addr, queryCube, true));
        }
        return d;
    }

}
