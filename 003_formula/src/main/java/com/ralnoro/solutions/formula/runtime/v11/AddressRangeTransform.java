package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.collections.VarShortArray;

/**
 * Address transform for RHS address ranges: it returns the ranging members
 * between a start and an end address element along the ranging dim type.
 */
public final class AddressRangeTransform extends AddressTransform {

    /**
     * The dim typ eindex of the ranging DimType.
     */
    private short rangingDimTypeIdx;

    /**
     * Resolves the start of the range; built after the base transform is valid.
     */
    private AddressElementTransform startTransform;

    private AddressElementTransform endTransform;

    private FormulaInspectionEnvInterface env;

    /**
     * The precomputed set of ranging Member idxs; null when the start or end
     * element is relative.
     */
    private short[] rangingMemberIdxs;

    /**
     * Reused scratch state, so one instance must not be used by several threads at once.
     */
    private CubeAddress workAddress;

    private VarShortArray workMemberIdxHolder;

    /**
     * Builds the range transform from the address mappings, the start and end
     * elements and the ranging dim type.
     */
    public AddressRangeTransform(final AddressElement[] addressMappings,
            final AddressElement startAddrElem,
            final AddressElement endAddrElem,
            final short rangingDimTypeIdx_,
            final FormulaInspectionEnvInterface env_) {

        super(addressMappings, env_);
        // An invalid base leaves every field below unset; later methods return early because of
        // isValid.
        if (!isValid)
            return;
        this.rangingDimTypeIdx = rangingDimTypeIdx_;
        workAddress = new CubeAddress(env_.getDimTypeRoles().length);
        workMemberIdxHolder = new VarShortArray();
        env = env_;
        startTransform = new AddressElementTransform(startAddrElem, env_);
        if (!startTransform.isValid()) {
            isValid = false;
            return;
        }
        endTransform = new AddressElementTransform(endAddrElem, env_);
        if (!endTransform.isValid()) {
            isValid = false;
            return;
        }
        // With both ends absolute the range does not depend on the current member, so it is
        // computed once here from an all-zero address.
        if ((startAddrElem.isRelative() || endAddrElem.isRelative()) == false) {
            /*****************************************************************
             * Neither end is relative, so the range can be computed once.
             *****************************************************************
             */
            final CubeAddress currentAddress = new CubeAddress(env_
                    .getDimTypeRoles().length);
            final VarShortArray rangingMemberIdxHolder_ = new VarShortArray();
            getRangingMemberIdxs(currentAddress, rangingMemberIdxHolder_);
            rangingMemberIdxs = rangingMemberIdxHolder_.toArray();
        }
        else 
            rangingMemberIdxs = null;
    }

    public void getRangingMemberIdxs(final CubeAddress destAddress,
            final VarShortArray holder) {
        getRangingMemberIdxs(getCurrentRangeMember(destAddress), holder);
    }

    public void getRangingMemberIdxs(final short rangingMemberIdx,
            final VarShortArray holder) {
        // The holder is always cleared first, so callers get only this call's members.
        holder.clear();
        if (!isValid)
            return;
        if (rangingMemberIdxs != null) {
            holder.add(rangingMemberIdxs);             
        }
        else { 
            // The ranging member is reset before each end is transformed, because transform
            // rewrites workAddress.
            workAddress.set(rangingDimTypeIdx, rangingMemberIdx);
            startTransform.transform(workAddress);
            final short startMember = getCurrentRangeMember(workAddress);
            workAddress.set(rangingDimTypeIdx, rangingMemberIdx);
            endTransform.transform(workAddress);
            final short endMember = getCurrentRangeMember(workAddress);
            workMemberIdxHolder.clear();

            // Both ends resolved, so the members between the two concrete members are fetched.
            if ((startMember >= 0 && endMember >= 0)) {
                env.getMembersInRange(rangingDimTypeIdx, startMember, endMember,
                        workMemberIdxHolder);
            }
            else 
                if (startTransform.isRelative() & endTransform.isRelative()) {
                    final int startByteV = startTransform.getRelativeOffset();
                    final int endByteV = endTransform.getRelativeOffset();
                    env.getMembersInRange(rangingDimTypeIdx, rangingMemberIdx, startByteV,
                            endByteV, workMemberIdxHolder);
                }
                else {
                    if (startTransform.isRelative() & !endTransform.isRelative()) {
                        final int startByteV = startTransform
                                .getRelativeOffset();
                        env.getMembersInRange(rangingDimTypeIdx, rangingMemberIdx,
                                startByteV, endMember, workMemberIdxHolder);
                    }
                    else {
                        if (!startTransform.isRelative() & endTransform.isRelative()) {
                            final int byteV = endTransform.getRelativeOffset();
                            env.getMembersInRange(rangingDimTypeIdx, rangingMemberIdx,
                                    startMember, byteV, workMemberIdxHolder);
                        }
                        else {
                            // No usable combination; -1 is added and callers skip negative
                            // indexes.
                            workMemberIdxHolder.add((short) -1);
                        }
                    }
                }
            // workMemberIdxHolder is cleared above, so it holds only this call's members.
            holder.add(workMemberIdxHolder);
        }
    }

    public short getRangingDimTypeIdx() {
        return rangingDimTypeIdx;
    }

    private short getCurrentRangeMember(final CubeAddress workAddress_) {
        return workAddress_.get()[rangingDimTypeIdx];
    }

    /**
     * Adds the scope of the non-ranging RHS refs and then the ranging members
     * for each member of the source scope along the ranging dim type.
     * 
     * @param scopeOfSRC
     *            the source scope.
     * @param scopeUnionTarget
     *            the addressRange to add the union results to.
     * @param isPullOff
     *            whether dim types without a transform are added from the
     *            source scope.
     */
    public void addRHSScopeToUnion(final CubeAddressRange scopeOfSRC,
            final CubeAddressRange scopeUnionTarget,
            final boolean isPullOff) {
        // The base scope is added first, then the ranging members along the ranging dim.
        if (!isValid)
            return;
        // first, we gather the scopes of the rng refs
        super.addRHSScopeToUnion(scopeOfSRC, scopeUnionTarget, isPullOff);
        // next, add in the ranging members along the ranging dim
        final short[] tmpMemberIdxs = scopeOfSRC.toArray()[rangingDimTypeIdx];
        // One scratch holder is reused for every source member; getRangingMemberIdxs clears it on
        // each call.
        final VarShortArray scratch = new VarShortArray();
        for (int i = 0; i < tmpMemberIdxs.length; i++) {
            getRangingMemberIdxs(tmpMemberIdxs[i], scratch);
            final short[] rangingMemberIdxs_ = scratch.toArray();
            for (int j = 0; j < rangingMemberIdxs_.length; j++) {
                if (rangingMemberIdxs_[j] >= 0)
                    scopeUnionTarget.add(rangingDimTypeIdx, rangingMemberIdxs_[j]);
            }
        }
    }

    /**
     * Interrogate the stored mapping assignments and store the set of rhs refs
     * to based on these mappings.
     */
    public void setReferencesByDimType(final int[] request) {
        if (!isValid)
            return;
        super.setReferencesByDimType(request);
        // Overrides the base result, so the ranging dim type always reports an absolute reference.
        request[rangingDimTypeIdx] = ABSOLUTE_REFERENCE;
    }

}
