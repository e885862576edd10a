package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.functions.Absolute;
import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.query.QueryCube;

/**
 * Represents an address as it appears in operands within formulas.  It is
 * a lower level representation than found in the parse tree of the formula
 * itself.
 *
 *
 */
public final class Operand implements OperandInterface {

    private AddressElement address[];


    private AddressXform transform;

    public Operand(AddressElement[] address) {
        this.address = address;
    }

    public Operand(AddressElement ae1) {
        this(new AddressElement[] {ae1});
    }
    
    public Operand(AddressElement ae1, AddressElement ae2) {
        this(new AddressElement[] {ae1, ae2});
    }

    public Operand(AddressElement ae1, AddressElement ae2, AddressElement ae3) {
        this(new AddressElement[] {ae1, ae2, ae3});
    }

    public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
        transform = new AddressXform(address, setupEnv);
    }

    /**
     * This method allows CellBasedScopes (as opposed to dim type based scopes) to
     * use CCNE formulas.  All CCNE formulas must be written in terms of dim type
     * based scope and the dim types that aren't covered by the "partial" scope
     * must be assumed.  So if the scope applies to geo(level 3) and prod(level5), and the formula
     * has acct + geo(level 5) - baseAcct + geo(level 5), the scope would be applicable to
     * the second operand but inapplicable to the first because of that operand does
     * not define an absolute address to geo level5 within the second operand.  This method
     * will take the second operand and define/redefine the location to some absolute address (e.g., USA).
     * 
     * This method is more art than science-- the simplest solution should be selected.  In
     * other words, it should be expected that when derived and user formula definitions
     * use  geo(level 5), that it's an indication that the scope's intent is geo level 5-- if it is crossed
     * geo level 5, use it as a separate value (e.g., margin - exploding the definition up to geo level
     * 5 on each dim type that it's not defined over).  This would result in un-needed processing.
     * Though, it's the hybrid scope approach is being used and the user needs to
     * define both the cell-based AND the dim type based scope to take the absolute address values, then so be it.
     *
     * Returns false, leaving the address unchanged, if the operand already addresses dimTypeCode.
     */
    public boolean limitReadScope(String dimTypeCode, String memberCode) {
        // Only valid before setup: the transform is built from the address array, so an element
        // added afterwards would not be read.
        assert transform == null;

        //   set the absolute address into this opearand.  Please note that we arent' as generic as we could be.  We
        // make the odds/ends that would be redefining something where is doesn't appear, especially because
        // we're doing this on an operand whose recast isn't pointing to abs() (and may also have a multiply(expr)
        // involved)-- whose intent isn't to be exploded up.
        NestableIndexFunction absTransform = new Absolute(dimTypeCode, memberCode, 0);
        AddressElement newAddressElement = new AddressElement(dimTypeCode, absTransform);

        // Stays -1 unless some element already addresses dimTypeCode.
        short aeIndex = -1;
        for (short i = 0; i < address.length; i++) {
            if (dimTypeCode.equals(address[i].getDimTypeCode())) {
                aeIndex = i;
                break;
            }
        }
        // An existing element for this dim type wins; the absolute member is never forced over an
        // address the formula already gives.
        if (aeIndex >= 0)
            return false;

        AddressElement[] newElemArr = new AddressElement[address.length+1];
        // The new absolute element goes first and the existing elements keep their relative order
        // behind it.
        newElemArr[0] = newAddressElement;
        System.arraycopy(address, 0, newElemArr, 1, address.length);
        // A fresh array of length+1 replaces the old one, so a caller that kept the old array from
        // getAddressElements does not see the added element.
        address = newElemArr;
        return true;
    }

    /**
     * If the operand addresses one or two dim types and each is targetDimTypeIdx or the time dimension,
     * then return true.  Otherwise return false.
     */
    public boolean isDimTypeMatched(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env) throws FormulaSetupException{
        return isDimTypeMatched(targetDimTypeIdx, queryCube, env, true, false);
    }

    /**
     * If the operand addresses one or two dim types and each is targetDimTypeIdx, then return true.
     * Otherwise return false.
     */
    public boolean hasCrossedDimensionsOperands(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env) throws FormulaSetupException{
        return isDimTypeMatched(targetDimTypeIdx, queryCube, env, false, false);
    }

    /**
     * If the operand addresses one or two dim types and each is targetDimTypeIdx (or the time dimension,
     * when honorTimeDimension is set), then return true.
     * For any other number of dim types, return honorAllCrossedDimensions.
     */
    private boolean isDimTypeMatched(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env, boolean honorTimeDimension, boolean honorAllCrossedDimensions) throws FormulaSetupException{
        boolean matched = true;
        short x = 0;
        short j = 0;
        // Only single and two-element addresses are checked; three or more elements count as
        // crossed dimensions and are decided by honorAllCrossedDimensions alone.
        switch (address.length) {
            case 1:
                x = env.getDimTypeIdx(address[0].getDimTypeCode());
                matched = (x == targetDimTypeIdx || isTimeDimension(x, queryCube, honorTimeDimension));
                break;
            case 2:
                for (int i = 0; i < 2; i++) {
                    x = env.getDimTypeIdx(address[i].getDimTypeCode());
                    // Both elements must match; one element on another non-time dim type makes the
                    // whole operand unmatched.
                    matched &= (x == targetDimTypeIdx || isTimeDimension(x, queryCube, honorTimeDimension));
                }
                break;
            default:
                // Both public callers pass false here, so an operand with zero or more than two
                // elements never matches.
                matched = honorAllCrossedDimensions;
        }
        return matched;
    }

    private boolean isTimeDimension(short x, QueryCube queryCube, boolean honorTimeDimension) {
        // x indexes the cube's role array, so it must be a valid dim type index for queryCube.
        int role = queryCube.getDimTypeRoles()[x];
        // 11 is the time dimension role
        return role == 11 && honorTimeDimension;
    }

    /**
     * Obtains the value at the context of the operand, as specified by the member indicies in the active chunk.
     *
     * @return double the value, or 0 if the read address is invalid.
     */
    public double execute(Object obj) {
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;

        // If setup has not run, transform is null and this throws; setup must come before execute.
        if (transform.transform(execEnv)) {

            // The transform has just written the read address held by execEnv, so the value is
            // read from there.
            return execEnv.getValue(execEnv.getReadAddress());
        } else {
            // An invalid read address gives 0, not NaN, unlike Range, which gives NaN for each
            // element.
            return 0;
        }
    }
    
    public boolean transform(CubeAddress cubeWrite, CubeAddress cubeRead, short[] overrides) {
        transform.transform(cubeWrite, cubeRead, overrides);
        // Any negative index in the read address means the address could not be resolved, so the
        // operand reports it as invalid.
        return ! cubeRead.hasNegIdxs();
    }

    public void addReadScopeChunks(Chunk writeScope, ChunkSet readSet) {
        transform.addReadScopeChunks(writeScope, readSet);
    }

    /* used by Range */
    AddressElement[] getAddressElements() { return address; }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(" address: ").append("\n");
        for (int i = 0; i < address.length; i++) {
            sb.append(address[i]).append("\n");
        }
        if(transform != null) {
            sb.append(" transform: ").append(transform);
        }
        return sb.toString();
    }
    

}
