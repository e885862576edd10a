package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.formulas.functions.NestableIndexFunction;
import com.ralnoro.solutions.odcs.formulas.functions.NestableStringFunction;
import com.ralnoro.solutions.odcs.formulas.functions.StringToIndexWrapper;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;

/**
 * Represents a member address component: a dimension type code paired with the function that
 * resolves the member index along that dimension type.
 *
 * See {@link #getAddressFunction()} for more details.
 *
 * @see AddressXform
 */
public final class AddressElement implements Serializable {

    /**
     * Either field may be null; equals compares both through ObjectUtil.equals, so two null codes
     * or two null functions count as equal.
     */
    private final String dimTypeCode;
    private final NestableIndexFunction addressFunction;

    public AddressElement(String dimTypeCode, NestableIndexFunction addressFunction) {
        this.dimTypeCode = dimTypeCode;
        this.addressFunction = addressFunction;
    }

    /**
     * A string-valued function is wrapped so that every element exposes a NestableIndexFunction;
     * the wrapper is what getAddressFunction returns and what equals compares.
     */
    public AddressElement(String dimTypeCode, NestableStringFunction addressFunction) {
        this(dimTypeCode, new StringToIndexWrapper(addressFunction));
    }

    /**
     * Gets the function used to resolve the member address component for the dimension type
     * represented by {@link #getDimTypeCode()}.
     *
     * @return the address function
     */
    public NestableIndexFunction getAddressFunction() {
        return addressFunction;
    }

    /**
     * Gets the code of the dimension type accessed by {@link #getAddressFunction()}
     *
     * @return the dimension type code
     */
    public String getDimTypeCode() {
        return dimTypeCode;
    }

    /**
     * equals is overridden without hashCode, so two equal elements can still hash differently in a
     * hash-based collection.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (!(o instanceof AddressElement)) {
            return false;
        }

        AddressElement that = (AddressElement) o;

        if (!ObjectUtil.equals(dimTypeCode, that.dimTypeCode)) {
            return false;
        }

        if (!ObjectUtil.equals(addressFunction, that.addressFunction)) {
            return false;
        }

        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" dimTypeCode ").append(dimTypeCode);
        sb.append(" function ").append(addressFunction);
        return sb.toString();
    }

}
