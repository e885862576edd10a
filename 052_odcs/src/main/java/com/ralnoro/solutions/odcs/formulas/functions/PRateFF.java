/*
 * Reads a getPRate value for one member of the rate-type dimension, built either from that
 * member's code or from an address whose rate-type element must be Absolute. setup resolves the
 * member index, and for the address form it builds an AddressXform from the other address
 * elements. execute then maps the write address into the environment's scratch address and reads
 * the value there, while the code form reads by member index alone. A failed setup makes execute
 * return the formula error NaN.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.formulas.operands.Absolute;
import com.ralnoro.solutions.odcs.formulas.operands.AddressXform;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.IndexFE;
import com.ralnoro.solutions.util.NaNConstants;

import org.apache.log4j.Logger;

public final class PRateFF implements FormulaSetupInterface {
    private static final Logger logger = Logger.getLogger(PRateFF.class);
    private String rateTypeMemberCode;
    private short rateTypeMemberIdx;
    private IndexFE[] address;
    private IndexFE rateTypeElement;
    private AddressXform transform;
    private boolean isValid;

    public PRateFF(
            final String rateTypeMemberCode)
    {
        this.rateTypeMemberCode = rateTypeMemberCode;
    }

    public PRateFF(
            final IndexFE[] address)
    {
        this.address = address;
    }

     public boolean setup(
            final FormulaSetupEnv env) {
        // Exactly one constructor input is set, and the address form overwrites rateTypeMemberCode
        // with the member code of its Absolute element.
        assert((address != null) ^ (rateTypeMemberCode != null));
        isValid = true;
        short rateTypeDimTypeIdx = env.getRateTypeDimTypeIdx();
        if(rateTypeDimTypeIdx < 0) {
            isValid = false;
        } else if(address != null) {
            String rateTypeDimTypeCode = env.getRateTypeDimTypeCode();
            rateTypeElement = null;
            // Takes the first element whose dimension type code matches the rate type, and later
            // matches are ignored.
            for(int i = 0; i < address.length; i++) {
                if(address[i].getDimTypeCode().equals(rateTypeDimTypeCode)) {
                    rateTypeElement = address[i];
                    break;
                }
            }
            // Only an Absolute element carries a fixed member code to resolve.
            if((rateTypeElement == null) || !(rateTypeElement instanceof Absolute)) {
                logger.error("PRate formula function does not contain an absolute address for rateType member");
                isValid = false;
            } else {
                rateTypeMemberCode = ((Absolute) rateTypeElement).getMemberCode();
                rateTypeMemberIdx = env.getMemberIdx(rateTypeDimTypeIdx, rateTypeMemberCode);
                // The assignment sits inside the test: isValid becomes whether the index is
                // non-negative, and the transform is built only in that case.
                if((isValid = (rateTypeMemberIdx >= 0))) {
                    // Copies the other elements in their order, so [A, R, B] with rate-type
                    // element R gives [A, B], in an array one shorter than the address.
                    final IndexFE[] fes = new IndexFE[address.length - 1];
                    int fesIdx = 0;
                    for (int j = 0; j < address.length; j++) {
                        if (!address[j].equals(rateTypeElement)) {
                            fes[fesIdx++] = address[j];
                        }
                    }
                    transform = new AddressXform(fes, env);
                    if(!transform.isValid()) {
                        isValid = false;
                    }
                }
            }
        } else {
            rateTypeMemberIdx = env.getMemberIdx(rateTypeDimTypeIdx, rateTypeMemberCode);
            // In this form any index other than -1 counts as found.
            isValid = (rateTypeMemberIdx != -1);
        }
        return isValid;
    }

    public double execute(
            final Object execEnv) {
        if(!isValid) {
            return NaNConstants.FORMULA_ERROR_NAN;
        }
        assert execEnv instanceof FormulaExecutionEnv;
        final FormulaExecutionEnv env = (FormulaExecutionEnv) execEnv;
        if(address == null) {
            return env.getPRate(rateTypeMemberIdx);
        }
        final CubeAddress writeAddress = env.getWriteAddress();
        final CubeAddress scratchAddress = env.getScratchAddress();
        // The transform writes into the environment's shared scratch address, and if it fails the
        // result is 0.0 rather than the error NaN.
        if(!transform.transform(writeAddress, scratchAddress, null)) {
            return 0.0;
        }
        return env.getPRate(rateTypeMemberIdx, scratchAddress);
    }

    public boolean isValid() {
        return isValid;
    }
}
