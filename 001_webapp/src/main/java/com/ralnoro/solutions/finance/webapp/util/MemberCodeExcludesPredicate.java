/*
 * Commons Collections predicate built from a fixed set of member codes. Its evaluate method
 * returns true for a MemberDTO whose code is one of those codes and false otherwise. Every
 * constructor rejects a null or empty code, and the array form also rejects a null or empty array.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.odcs.client.model.MemberDTO;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;

public class MemberCodeExcludesPredicate implements Predicate {
    /**
     * Duplicate codes collapse; passing "A" and "A" leaves one entry.
     */
    private Set<String> excludedCodes = new HashSet<String>(2);

    public MemberCodeExcludesPredicate(final String excludedCodeArg) {
        super();
        throwIllegalArgumentExceptionIfEmptyOrNull(excludedCodeArg);

        excludedCodes.add(excludedCodeArg);
    }

    public MemberCodeExcludesPredicate(final String excludedCode1, final String excludedCode2) {
        super();
        throwIllegalArgumentExceptionIfEmptyOrNull(excludedCode1);
        throwIllegalArgumentExceptionIfEmptyOrNull(excludedCode2);

        excludedCodes.add(excludedCode1);
        excludedCodes.add(excludedCode2);
    }

    /**
     * Elements are checked one at a time, so an empty element after valid ones still makes the
     * constructor throw.
     */
    public MemberCodeExcludesPredicate(final String[] excludedCodes) {
        super();
        throwIllegalArgumentExceptionIfEmptyOrNull(excludedCodes);

        for (final String excludedCode : excludedCodes) {
            throwIllegalArgumentExceptionIfEmptyOrNull(excludedCode);
            this.excludedCodes.add(excludedCode);
        }
    }

    private void throwIllegalArgumentExceptionIfEmptyOrNull(final String [] excludedCodesArray) {
        if (null == excludedCodesArray || 0 == excludedCodesArray.length) {
            throw new IllegalArgumentException("The String array constructor argument cannot be empty nor null.");
        }
    }

    private void throwIllegalArgumentExceptionIfEmptyOrNull(final String excludedCodesArray) {

        if (StringUtils.isEmpty(excludedCodesArray)){
            throw new IllegalArgumentException("String constructor arguments cannot be empty nor null.");
        }
    }

    @Override
    public boolean evaluate(Object memberDTO) {

        // Any object that is not a MemberDTO throws IllegalArgumentException; a null argument
        // throws NullPointerException from getClass.
        if (!MemberDTO.class.isAssignableFrom(memberDTO.getClass())) {
            throw new IllegalArgumentException("The memberDTO must be castable to " + MemberDTO.class.getName());
        }

        // Matching is exact and case-sensitive, and a null code returns false because the set
        // never holds null.
        if (excludedCodes.contains(((MemberDTO)memberDTO).getCode())){
            return true;
        }

        return false;
    }

}
