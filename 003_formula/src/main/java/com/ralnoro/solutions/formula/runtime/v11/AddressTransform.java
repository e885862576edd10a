package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Class used to derive temp address-element mappings from reference values.
 */
public class AddressTransform {

    /**
     * Reference levels are ordered so Math.max keeps the strongest need: none < absolute <
     * relative.
     */
    public final static int NO_REFERENCE = -1;

    public final static int ABSOLUTE_REFERENCE = 0;

    public final static int RELATIVE_REFERENCE = 1;

    /**
     * The transforms indexed by the dim type they map.
     */
    protected final AddressElementTransform[] dimTypeToTransform;

    protected final AddressElementTransform[] transforms;

    /**
     * The result of performing transforms.
     */
    protected CubeAddress readAddress;

    /**
     * Set false as soon as any mapping fails to resolve; every public operation then does nothing
     * or returns false.
     */
    protected boolean isValid = true;

    /**
     * Construct a transform from an addrress mapping array.
     */
    public AddressTransform(final AddressElement[] addressMappings,
            final FormulaInspectionEnvInterface env_) {
        readAddress = new CubeAddress(env_.getDimTypeCount());
        dimTypeToTransform = new AddressElementTransform[env_.getDimTypeCount()];
        transforms = new AddressElementTransform[addressMappings.length];
        // The loop stops at the first invalid mapping, leaving the remaining transforms null.
        for (int i = 0; i < addressMappings.length && isValid; i++) {
            final AddressElementTransform newTransform = new AddressElementTransform(
                    addressMappings[i], env_);
            if (newTransform.isValid()) {
                transforms[i] = newTransform;
                // Only transforms within the fact vcube's dim types are indexed by dim type.
                if (newTransform.getDimTypeIdx() < env_.getDimTypeCount())
                    dimTypeToTransform[newTransform.getDimTypeIdx()] = newTransform;
            }
            else
                isValid = false;
        }
    }

    /**
     * Transforms the address into the read address.
     */
    public boolean transform(final CubeAddress address) {
        return transform(address, readAddress, null);
    }

    public CubeAddress getReadAddress() {
        return readAddress;
    }

    /**
     * Transforms the submitted address, adding the transformed address to the
     * targetAddresses. <br>
     * When the dpMember idxs are not transformed, a null memberIdxs can be
     * submitted.
     * 
     * @param sourceAddress
     * @param targetAddress
     * @param memberIdxs ,
     *            the array of dpMember idxs that correspond to the members of
     *            the address passed in.
     * @return whether all elements of the address transformed to valid member idxs.
     */
    public boolean transform(final CubeAddress sourceAddress,
            final CubeAddress targetAddress, final short[] memberIdxs) {
        if (!isValid)
            return false;

        // Starts as a copy of the source, so dims with no transform pass through unchanged.
        targetAddress.set(sourceAddress);
        boolean ok = true;
        for (int i = 0; i < transforms.length; i++) {
            // With no memberIdxs, each transform rewrites the slot at its own dim type index.
            final short dpMemberIdx = (memberIdxs == null) ? transforms[i]
                    .getDimTypeIdx()
                    : memberIdxs[transforms[i].getDimTypeIdx()];

            // Every transform runs even after one fails; the result is false if any failed.
            ok &= transforms[i].transform(targetAddress, dpMemberIdx);
        }
        return ok;
    }

    /**
     * The scope of rhs for this operand. define the source scope and destinat
     * scope as: <br>
     * scope(d) = union [r] of [d] where r is a refernce and d is a lev cube
     * dim type.
     * 
     * @param scopeSRC
     *            the source scope for the rhs refs.
     * @param destUnionScope
     *            the destination scope for the rhs refs.
     * @param isAddInNonRhsDims
     *            whether dim types without a transform are added from the
     *            source scope.
     */
    public void addRHSScopeToUnion(final CubeAddressRange scopeSRC,
            final CubeAddressRange destUnionScope,
            final boolean isAddInNonRhsDims) {
        if (!isValid)
            return;
        for (short i = 0; i < dimTypeToTransform.length; i++) {
            if (dimTypeToTransform[i] != null) {
                dimTypeToTransform[i].addRHSScopeToUnion(scopeSRC,
                        destUnionScope);
            }
            else 
                if (isAddInNonRhsDims)
                    destUnionScope.add(scopeSRC, i);
        }
    }

    /**
     * Interrogate the stored mapping assignments and store the set of rhs refs
     * to based on these mappings.
     */
    public void setReferencesByDimType(final int[] request) {
        if (!isValid)
            return;
        for (short i = 0; i < dimTypeToTransform.length; i++) {
            final AddressElementTransform mapping = dimTypeToTransform[i];
            if (mapping != null)
                request[i] = Math.max((mapping.isRelative()) ? RELATIVE_REFERENCE
                        : ABSOLUTE_REFERENCE, request[i]);
        }
    }

    /**
     * Returns whether this is a valid transformation.
     * 
     * @return boolean false when this transformation is invalid.
     */
    public boolean isValid() {
        return isValid;
    }

    public AddressElementTransform[] getMappings() {
        return transforms;
    }

    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

}
