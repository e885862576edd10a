package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaBadOperandException;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.functions.Absolute;
import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.HashSet;

// base formula operand. many operands are simply formulas in themselves,
// along with a potentially "offset"/renamed set of dims/members.
// the offset bits are handled by "address".  imbedded formulas are
// executed like functions:  read/write addresses are transformed to
//NESTED coordinates and executed.
public final class Operand implements OperandInterface
{
    // the address of this operand.
    // an array to support relative, range, slices, crossdim, etc.
    private AddressElement[] address;

    // a compiled transform of the address elements
    private AddressXform transform;

    /**
     * The array is kept as given, not copied, so limitReadScope replaces this field rather than
     * changing the caller's array.
     */
    public  Operand(AddressElement[] address)
    {
        this.address = address;
    }

    public  Operand(AddressElement element0)
    {
        this(new AddressElement[] {element0});
    }

    public  Operand(AddressElement element0, AddressElement element1)
    {
        this(new AddressElement[] {element0, element1});
    }

    public  Operand(AddressElement element0, AddressElement element1, AddressElement element2)
    {
        this(new AddressElement[] {element0, element1, element2});
    }

    public void setup(FormulaSetupEnv env)
    throws FormulaSetupException
    {
        // Must run after any limitReadScope call, which asserts the transform is still null;
        // changes to the address after this point are not seen by the transform.
        transform = new AddressXform(address, env);
    }

    //
    // if an assignment formula has no scope, it applies to the total time.
    // we create formulas to implement this by making the implied scope into
    // explicit operands.
    //
    // only called during assignment formula setup.
    //
    // special case for relative member idx of zero (ie, don't shift the address.
    // formula writes to the scope is -implied-
    //
    // expects that "double entry", ie CACHED, scope readers are broken out
    // and handled separately.
    //
    public boolean limitReadScope(String dim, String mbr)
    {
        // Widening the address after setup would leave the compiled transform stale, so this is
        // only legal before setup.
        assert transform == null;

        // Relative offset zero pins the read to the scope member itself, so the implied scope is
        // read without shifting.
        NestableIndexFunction readScopeIdxFunc = new Absolute(dim, mbr, 0);
        AddressElement newAddressElement = new AddressElement(dim, readScopeIdxFunc);

        // Finds the first element on the given dim; only whether one exists matters below.
        int aeIndex = -1;
        for (int i = 0; i < address.length; i++)
        {
            if (dim.equals(address[i].getDimTypeCode()))
            {
                aeIndex = i;
                break;
            }
        }

        // An explicit reference to the scope dim means the scope is already honored, so the
        // address is left untouched.
        if (aeIndex >= 0)
        {
            // this operand specifically refs read scope. mark it "handled"
            // so we dont think its an imnplied formula.
            return false;
        }

        // The scope element goes first and the old elements shift up by one, so a two-element
        // address becomes three elements, for example.
        AddressElement[] newElemArr = new AddressElement[address.length +1];
        newElemArr[0] = newAddressElement;
        System.arraycopy(address, 0, newElemArr, 1, address.length);
        address = newElemArr;
        return true;
    }

    /**
     * Checks the dim types of this operand against the target, honoring the time dimension
     * but not accepting operands with more than two address elements.
     *   {@code isDimTypeMatched(int, QueryCube, FormulaSetupEnv, boolean, boolean, HashSet<Integer>) }
     */
    public boolean isDimTypeMatched(int targetDimTypeIdx,
                                    QueryCube queryCube,
                                    FormulaSetupEnv env,
                                    HashSet<Integer> operandExplicitdimensionSets) throws FormulaSetupException{

        // Time is honored and operands with more than two elements are rejected by passing false
        // for honorAllCrossedDimensions.
        return  isDimTypeMatched(targetDimTypeIdx,
                                 queryCube,
                                 env,
                                 true/*honorTimeDimension */,
                                 false /*honorAllCrossedDimensions*/,
                                 operandExplicitdimensionSets);

    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.formulas.operands.OperandInterface#hasCrossedDimensionsOperands(int, com.ralnoro.solutions.odcs.query.QueryCube,
     * com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv, java.util.HashSet)
     *
     * Primitive operands are atomic and can not further be broken into more operands like Cross Dimensional,slice
     * relative etc, hence they can be applied to only direct dimensions or CROSSED_DIMS
     *
     */
    public boolean hasCrossedDimensionsOperands(int targetDimTypeIdx,
                                                QueryCube queryCube,
                                                FormulaSetupEnv env,
                                                HashSet<Integer> operandExplicitdimensionSets) throws FormulaSetupException{



        // Same answer as isDimTypeMatched, so for a plain operand both questions share one rule.
        return  isDimTypeMatched(targetDimTypeIdx,
                                 queryCube,
                                 env,
                                 true /*honorTimeDimension */,
                                 false /*honorAllCrossedDimensions*/,
                                 operandExplicitdimensionSets);

    }


    /**
     *  Some operands are treated as DIMS. The user defined dim is treated
     *  as a DIM regardless if it is its cross dim or a single parent.Identify
     *  if the targetDimTypeIdx is matching the source dimTypeIdx for this
     *  operand expression
     *
     *   If the the given targetDimTypeIdx is same as this operand source dimtypeIdx then this
     *   operand is identified as a potential DIM. This is true for  single dimtype operand expr like
     *
     *   - Direct dimenstion operand
     *      "DS_TIME" or "DS_TIME:2034"
     *   - Cross Dimensional Dimtype
     *      "CD_CLRENT"
     *   - Time Series
     *      "(@(DS_TIME), DS_SOMEDIM:ABC)"
     *
     *  NOTE : Multi dimTypeIdx operands are most certainly a combination of operator(s)
     *         and Operand expression where the operands are further broken down into its
     *         dims.
     *
     *  Caller of this will pass a targetDimTypeCode and if this operand is matching this dim
     *  and also cross dimensional (if the operand has more than one dimensions) , then we treat it
     *  as dimension. Any operands [Whether is having pure Dim Type or crossed Dims]
     *  can be thought of as combination of operator(s)
     *
     *  Besides, when we come to [@(DS_TIME),CD_ABC] Kind of operands, what we can do is if we had already idetified
     *  that target dimtype idx is ABC, then we can verfiy whether this same targetdimtype idx is matching the direct
     *  non time dimension.
     *
     * Case 1 : [DS_TIME]
     *
     *   This will be possilble if for example the target dimtype code is a single user defined dimtype. as below
     *   "targetDimTypeCode = DS_TIME and operand special value is SAV"
     *
     *
     * Case 2 : [@(DS_TIME),DS_US]
     *
     *      Now the target time dimtype here should be matching with operand dimtype  only when atleast one of the
     *      operands is pure atomic operand like DS_US and other is  corss dim or combination of @DS_TIME etc any other.
     *
     *      for example targettype DS_US  and [@(DS_TIME),DS_US]
     *
     *      if the target dimtype and the operand dim type are already included in the same combination of operators.
     *      then the time dimtype can be matching to the same target Dimtype idx
     *
     *
     *
     * Case 3 : [@(DS_TIME),CD_CLRENT]
     *
     *     In this case, again there should be atleast one more dimension for the given operand. but not  pure atomic
     *     [like single dimtype or CD_ only] operand.If again its a  combination expr already included in the operands
     *     list of this operand like [@(DS_TIME),,DS_strm]some singke dims etc, then it can accept the  time dimtype idx
     *
     *
     * @param targetDimTypeIdx
     * @param queryCube
     * @param env
     * @param honorTimeDimension
     * @param honorAllCrossedDimensions - the result for operands with more than two address elements
     * @param operandExplicitdimensionSets - The set of the individual(non composite time dimensions) Dims for which this
     *                                       operand has been really imposed to fail or accomodate well as its part of one of its
     *                                       operand like DirectOperand or CrossDimOperand or XDownOperand...etc.
     *                                       This has to be populated with those dims which are ACTUALLY examined
     *                                       and can be verified independently.
     *
     * @throws FormulaSetupException
     */
    private boolean  isDimTypeMatched(int targetDimTypeIdx,
                                      QueryCube queryCube,
                                      FormulaSetupEnv env,
                                      boolean honorTimeDimension,
                                      boolean honorAllCrossedDimensions,
                                      HashSet<Integer> operandExplicitdimensionSets) throws FormulaSetupException
   {
        // Starts true so the two-element case can AND each element into it.
        boolean matched = true;

        int sourceDimTypeIdx = 0;


        // The element count picks the rule: one element must match, two must both match, and more
        // than two take honorAllCrossedDimensions as the result.
        switch (address.length)
        {
           case 1:
              //
              // Direct Dimension OR its a Cross Dim Operand.
              // It should have one single address element
              // Matching of the targetDimTypeIdx and sourceDimTypeIdx indicates that this operand , being
              // It could be like  DS_DIM [Or] CD_ABC
              //

              // Case 1 : [DS_TIME] -> Matching
              //


              sourceDimTypeIdx = env.getDimTypeIdx(address[0].getDimTypeCode());
              // Null means the caller does not want the examined dims collected; a HashSet drops
              // duplicates when operands share a dim.
              if(operandExplicitdimensionSets !=null){
                  operandExplicitdimensionSets.add(Integer.valueOf(sourceDimTypeIdx));
              }


              /**
               * the dimTypeIdx would match with a simple / direct dimtypes
               */
              matched = (sourceDimTypeIdx == targetDimTypeIdx) ||  isTimeDimension(sourceDimTypeIdx, queryCube, honorTimeDimension);
              break;
           // Both elements are checked and recorded even if the first fails, because a
           // non-short-circuit AND is used, so the set always gets both dims.
           case 2:

              //
              //  A pure atomic operand couldn't have more than one [2 in this case] dimTypeIdx per se
              //  Any combination of dimTypeIdxes could refer to either of OPERATOR, CROSS_DIMENSIONAL_DIMTYPE etc
              //  TimeSeries or ROB etc.
              //  Whenever a operand has TWO address elements in its address, it must be combination of
              //  both Direct dimtype and XWDIM: Example following operands would fall under this.
              //  Single dim + time series
              //  Single dim + weightcompute expr
              //  Direct dimtype + formula expr
              //  Single dim + XWDim
              //
              //  Let us identify whether the given dimension operand is matching with any of its operands itself.
              //
              /*
               * Case 2 : [@(DS_TIME),DS_US]
               *
               * This indicates that, its likely that the same operand is having two dimTypeidx. and this operand could
               * be involved into a combination expression within some operands whose dimTypeIdx could match to the
               * target dimtypeedx.
               *
               * Each of the two dimTypeIdx has to match the target dimTypeIdx or be the time dimension.
               *
               */
              for (int pos = 0; pos < 2; pos++)
              {
                  sourceDimTypeIdx = env.getDimTypeIdx(address[pos].getDimTypeCode());
                  if(operandExplicitdimensionSets !=null){
                      operandExplicitdimensionSets.add(Integer.valueOf(sourceDimTypeIdx));
                  }

                  // verify whether both the  dimtypeidx are matching with the required the
                  // taget dim index
                  matched = matched & (sourceDimTypeIdx == targetDimTypeIdx || isTimeDimension(sourceDimTypeIdx, queryCube, honorTimeDimension));
              }

            break;

           // Every dim is recorded even though the match result ignores them.
           default:
               /*
                * if address length is more than 2, then it must be a cros dims operand.
                * we  are right away identifying that dims involved in this operand into the
                * container for future reference.
                */
                for (int pos = 0; pos < address.length; pos++)
                {
                    sourceDimTypeIdx = env.getDimTypeIdx(address[pos].getDimTypeCode());
                    if(operandExplicitdimensionSets !=null){
                        operandExplicitdimensionSets.add(Integer.valueOf(sourceDimTypeIdx));
                    }
                }
                // No dim is compared here; the flag alone decides, and it is always false through
                // the public entry points.
                matched = honorAllCrossedDimensions;
               break;
        }
        return matched;
    }

    /**
     * Tells whether the given dim type has the time role (11) and the time dimension is honored.
     *
     * @param timeDimTypeIdx
     * @param queryCube
     * @param honorTimeDimension
     */
    private boolean isTimeDimension(int timeDimTypeIdx, QueryCube queryCube, boolean honorTimeDimension){
        // Indexes the role array by dim type index, so an index outside the cube's dim types
        // throws.
        int role = queryCube.getDimTypeRoles()[timeDimTypeIdx];
        // The time role only counts when the caller honors time; otherwise a time dim must match
        // exactly like any other.
        return role == DimensionTypeRole.TIME && honorTimeDimension;

    }


    //
    // implement DoubleOperand interface
    //
    public double execute(Object obj)
    {
        // Requires a FormulaExecutionEnv; any other object throws ClassCastException.
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;

        try
        {
            // A transform that reports failure yields 0.0, not NaN, while a bad relative offset
            // yields the error NaN below.
            if (!transform.transform(execEnv))
            {
                return 0.0;
            }

            return execEnv.getValue(execEnv.getReadAddress());
        }

        // tried to fetch a relative member who's offset was outside the scope.
        // the result is defined as NaN at the formula-execute level.
        catch (FormulaBadOperandException e)
        {
            return NaNConstants.FORMULA_BAD_FORMULA_RELATIVE_OFFSET_ERROR_NAN;
        }
    }


    //
    // imbedded formula support.  builds read address for this operand, given the write address.
    //
    public boolean transform(CubeAddress writeAddress, CubeAddress readAddress, int[] writeDimIdxOverrides)
    {
        // Unlike execute, this ignores the transform's own result and judges the read address for
        // negative indexes.
        transform.transform(writeAddress, readAddress, writeDimIdxOverrides);

        // this operand failed if any addresses idx-ed below absolute-zero.
        // this formula must NOT be executed.
        return !readAddress.hasNegIdxs();
    }

    public void addReadScopeChunks(Chunk writeScope, ChunkSet chunkSet)
    {
        transform.addReadScopeChunks(writeScope, chunkSet);
    }


    //
    // getters
    //
    AddressElement[] getAddressElements()
    {
        return address;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" address: ").append("\n");
        for (int i=0; i < address.length; i++)
        {
            sb.append(address[i]).append("\n");
        }

        if (transform != null)
        {
            sb.append(" transform: ").append(transform);
        }

        return sb.toString();
    }
}
