package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.VarDoubleArray;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCube;
import com.ralnoro.solutions.odcs.formulas.operands.OperandReader;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.SolutionCube;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.DebugUtil;

import org.apache.log4j.Logger;

/** Environment for formula execution.*/
public class FormulaExecutionEnv extends FormulaSetupEnv {
    private static final Logger logger = Logger.getLogger(FormulaExecutionEnv.class);


    private CubeAddress writeAddress;
    private CubeAddress readAddress;
    private SolutionCube readCube;
    private final boolean isDebugEnabled;
    private QueryDependencyInfo qdi;

    // used for pRate lookups
    private final short[] prateLookupTuple;
    private final short[] xrateLookupTuple;

    private final PRateCube pRateCube;
    private final XRateCube xRateCube;

    // Usually the global rectangular range, but
    // can be set for a subrange e.g. in calculating for range operand.
    protected CubeAddressRange range;

    private final int[] scratch1;
    private final int[] scratch2;

    static public final double FORMULA_OPERAND_OOB_VALUE = 0d;

    // operand reader used during formula execution
    // to retrieve values from the SolutionCube
    // Symmetry funcitons need operand readers nested.
    protected OperandReader operandReader;

    private OperandCollector operandCollector;

    private VarDoubleArray scratchVarDoubleArray;
    private VarShortArray scratchVarShortArray;
    private CubeAddress scratchAddress;

    private VCubeFormula vcubeFormula;

    /** Constructs FormulaExecutionEnv for the given query cube
     * and VCubeFormula.
     */
    public FormulaExecutionEnv (
        QueryCube cube
        , QueryDependencyInfo qdi
        , VCubeFormula vcubeFormula
        , PRateCube pRateCube
        , XRateCube xRateCube) {

        super(cube);

        this.qdi = qdi;
        this.vcubeFormula = vcubeFormula;
        this.pRateCube = pRateCube;
        this.xRateCube = xRateCube;

        // The xrate tuple carries from and to dimension indexes ahead of the write address, and
        // the prate tuple carries one dimension index ahead of it; both scratch arrays are sized
        // for the longer xrate tuple.
        xrateLookupTuple = new short[dimTypeCount + 2];
        prateLookupTuple = new short[dimTypeCount + 1];
        scratch1 = new int[xrateLookupTuple.length];
        scratch2 = new int[xrateLookupTuple.length];
        operandCollector = new OperandCollector();

        writeAddress = new CubeAddress(dimTypeCount);
        readAddress = new CubeAddress(dimTypeCount);

        isDebugEnabled = logger.isDebugEnabled();

    }

    /** read the value used in the formula from the evaluation cube
     */
    public double getValue(CubeAddress address) {
        // Before a read cube is set, every operand reads as 0.
        if (readCube == null)
            return FORMULA_OPERAND_OOB_VALUE;
        double value = readCube.readMembersIfPresent(address.get());

        if (isDebugEnabled && ODCSConfig.ODCS_DEBUG_FORMULA_LOGGING) {
            String addrString = DebugUtil.tupleToCodes(address, queryCube, true);
            logger.debug("  reading value " + value + " from address " + addrString);
        }
        return value;
    }

    public double getNestedValue(CubeAddress address) {
        // Works only when the operand reader is an OperandCube, which createOperandReader always
        // returns.
        double value = ((OperandCube)this.getOperandReader()).
            readMembers(address.get());

        if (isDebugEnabled && ODCSConfig.ODCS_DEBUG_FORMULA_LOGGING) {
            String addrString = DebugUtil.tupleToCodes(address, queryCube, true);
            logger.debug("  reading value " + value + " from address " + addrString);
        }

        return value;
    }

    public OperandCollector getOperandCollector() { return operandCollector; }

    public QueryCube getQueryCube() { return queryCube; }

    public void setReadCube(SolutionCube readCube) {
        this.readCube = readCube;
    }

    public void setRange(CubeAddressRange range) {
        this.range = range;
    }

    public CubeAddressRange getRange() {
        return range;
    }

    /** return the address where the formula is to write */

    public CubeAddress getWriteAddress() {
        return writeAddress;
    }

    /** Returns the memberIdx at table dimIdx of the target address,
     * or -1 for a negative dimIdx.
     * @param dimTypeIdx -- table dimension of requested member idx
     */
    public short getWriteMemberIdx(short dimTypeIdx) {
        // A negative dimension index means no write dimension and gives -1.
        return dimTypeIdx >= 0 ? writeAddress.get()[dimTypeIdx] : (short)-1;
    }

    /** Returns the member code for the memberIdx at table dimIdx
     * at the target address.
     * @param dimTypeIdx -- table dimension of requested member code
     */
    public String getWriteMemberCode(short dimTypeIdx) {
        short memberIdx = getWriteMemberIdx(dimTypeIdx);
        // A negative member index gives null rather than a code.
        return memberIdx >= 0 ? getTree(dimTypeIdx).code(memberIdx) : null;
    }

    public void setWriteAddress(CubeAddress address) {
        writeAddress = address;
    }

    public CubeAddress getReadAddress() {
        return readAddress;
    }

    public void setReadAddress(CubeAddress address) {
        readAddress = address;
    }

    /** Lookup the PRateItem for the given dim type */
    public double getPRate(short dimIdx) {
        prateLookupTuple[0] = dimIdx;
        // Copies dimTypeCount members of the write address after the dimension index.
        System.arraycopy(writeAddress.get(), 0, prateLookupTuple, 1, (prateLookupTuple.length - 1));
        return pRateCube.lookup(prateLookupTuple, scratch1, scratch2);
    }

    /** Lookup the PRateItem for the given dim type */
    public double getPRate(short dimIdx, CubeAddress inAddress) {
        prateLookupTuple[0] = dimIdx;
        // inAddress must hold at least dimTypeCount members.
        System.arraycopy(inAddress.get(), 0, prateLookupTuple, 1, (prateLookupTuple.length - 1));
        return pRateCube.lookup(prateLookupTuple, scratch1, scratch2);
    }

    /** Lookup the XRtate for the given dim type */
    public double getXRate(short fromDimIdx, short toDimIdx) {
        xrateLookupTuple[0] = fromDimIdx;
        xrateLookupTuple[1] = toDimIdx;
        // The two leading slots are the from and to dimension indexes.
        System.arraycopy(writeAddress.get(), 0, xrateLookupTuple, 2, (xrateLookupTuple.length - 2));
        return xRateCube.lookup(xrateLookupTuple, scratch1, scratch2);
    }

    public OperandReader getOperandReader() {
        // Built lazily and cached, so range and the formula must be set before the first call, and
        // a later setRange does not change a reader that already exists.
        if (operandReader == null) {
            operandReader = createOperandReader();
        }
        return operandReader;
    }

    protected OperandReader createOperandReader() {
        OperandCube ret;
        VCubeFormula thisFormula = this.vcubeFormula;
        boolean isValid = true;

        FormulaType formulaType = thisFormula.getFormulaType();

        // create axes from the range
        Axis[] axes = new Axis[qdi.getCuts().length];
        for (int i = 0; i < axes.length; i++) {
            Axis queryAxis = qdi.getCuts()[i].getQueryAxis();
            axes[i] = new Axis(queryAxis.getCubeAxisIdx(),
                               range.toArray()[i],
                               new short[0],
                               new short[0],
                               queryAxis.getTree());

        }

        // create an operand reader, flagged when the formula type is ALL
        ret = (OperandCube) new OperandCube(axes, queryCube.getVCubeId(), formulaType == FormulaType.ALL).init();
        // Default ret.valid to true
        ret.setValid(isValid);

        return ret;
    }

    /**
     * The same instance is cleared and handed out on every call, so an earlier caller's contents
     * are lost.
     */
    public VarDoubleArray getScratchVarDoubleArray() {
        if (scratchVarDoubleArray == null)
            scratchVarDoubleArray = new VarDoubleArray(64);
        else
            scratchVarDoubleArray.clear();
        return scratchVarDoubleArray;

    }

    /**
     * Shared and cleared on every call, like the double scratch array.
     */
    public VarShortArray getScratchVarShortArray() {
        if (scratchVarShortArray == null)
            scratchVarShortArray = new VarShortArray(64);
        else
            scratchVarShortArray.clear();
        return scratchVarShortArray;
    }

    /**
     * Unlike the other scratch getters, the address is never reset between calls.
     */
    public CubeAddress getScratchAddress() {
        if (scratchAddress == null)
            scratchAddress = new CubeAddress(dimTypeCount);
        return scratchAddress;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" writeAddr "); sb.append(writeAddress);
        sb.append(" readAddr "); sb.append(readAddress);
        sb.append(" vcubeFormula "); sb.append(vcubeFormula);
        return sb.toString();

    }
}
