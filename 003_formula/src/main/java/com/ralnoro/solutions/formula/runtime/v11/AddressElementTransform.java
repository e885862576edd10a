/*
 * Resolves one address element against an inspection environment into member indices along its dim
 * type, then maps an incoming member index to the one the element refers to. The constructor does
 * every environment lookup once: ABSOLUTE and VIRTUAL_CHILD fix a single memberIdx, while relative
 * types fetch a table, relativeMemberIdxs, indexed by the incoming member. The transform methods
 * then rewrite one slot of a CubeAddress or add mapped members to a scope union. An unresolved dim
 * type or absolute member marks the object invalid, and the CubeAddress transforms then return
 * false.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public final class AddressElementTransform {

    private final AddressElement element;

    private final short dimTypeIdx;

    /**
     * Stays -1 for FIRST, LAST, PARENT, ANCESTOR and the child types, and after a failed absolute
     * or virtual-child lookup.
     */
    private short memberIdx = -1;

    private final FormulaInspectionEnvInterface env;

    private boolean isValid = true;

    /**
     * True when the dim type index is at or beyond env.getDimTypeCount(); such elements leave
     * addresses unchanged and add nothing to scope unions.
     */
    private boolean dimTypeNotInFactVCube;

    /**
     * For relative types, a table indexed by the current member idx along dimTypeIdx that gives
     * the referenced member idx; null for ABSOLUTE, VIRTUAL_CHILD and the default case.
     */
    private short[] relativeMemberIdxs;

    public AddressElementTransform(final AddressElement element_,
            final FormulaInspectionEnvInterface env_) {
        element = element_;
        env = env_;
        final int realtiveOffset = element.getRealtiveOffset();
        dimTypeIdx = env.getDimTypeIdx(element.getDimTypeCode());
        // A negative index marks the element invalid; returning here leaves memberIdx at -1 and
        // relativeMemberIdxs null.
        if (dimTypeIdx < 0) {
            isValid = false;
            return;
        }
        dimTypeNotInFactVCube = dimTypeIdx >= env.getDimTypeCount();
        switch (element.getReferenceType()) {

        case AddressElement.ABSOLUTE: {
            memberIdx = env.getMemberIdx(dimTypeIdx, element.getMemberCode());
            isValid = memberIdx >= 0;
            break;
        }
        case AddressElement.VIRTUAL_CHILD: {
            // The member code names a base member, and the member returned by getVCFor becomes the
            // fixed member; if the code does not resolve, memberIdx stays -1 and the element is
            // invalid.
            final short uvcMemberIdx = env.getMemberIdx(dimTypeIdx, element
                    .getMemberCode());
            if (uvcMemberIdx >= 0)
                memberIdx = env.getVCFor(dimTypeIdx, uvcMemberIdx);
            isValid = memberIdx >= 0;
            break;
        }
        case AddressElement.CURRENT:
        case AddressElement.PREVIOUS:
        case AddressElement.NEXT: {
            // memberIdx keeps the raw member id, but transform uses only the table. Its offset was
            // derived in AddressElement as base offset plus member id: PREVIOUS with id 0 gives
            // -1, NEXT with id 2 gives 3.
            memberIdx = (short) element.getMemberId();
            relativeMemberIdxs = env.getMembersRelative(dimTypeIdx,
                    (short) realtiveOffset);

            break;
        }
        case AddressElement.FIRST:
            relativeMemberIdxs = env.getFirstSibblings(dimTypeIdx,
                    realtiveOffset);
            break;
        case AddressElement.LAST:
            relativeMemberIdxs = env.getLastSibblings(dimTypeIdx,
                    realtiveOffset);
            break;

        case AddressElement.PARENT: {
            // PARENT is the ancestor at distance 1.
            relativeMemberIdxs = env.getAncestors(dimTypeIdx, 1);
            break;
        }
        case AddressElement.ANCESTOR: {
            final String memberCode = this.element.getMemberCode();
            // With a member code, ancestors are looked up by that code; without one, by the
            // element's member id.
            if (memberCode != null)
                relativeMemberIdxs = env.getAncestors(dimTypeIdx, memberCode);
            else {
                // The ancestors are looked up for the element's own member id.
                final short ofThisIdx = (short) element.getMemberId();
                relativeMemberIdxs = env.getAncestors(dimTypeIdx, ofThisIdx); 
            }
            break;

        }
        case AddressElement.FIRST_CHILD:
            relativeMemberIdxs = env.getFirstChildren(dimTypeIdx,
                    realtiveOffset);
            break;

        case AddressElement.LAST_CHILD:
            relativeMemberIdxs = env.getLastChildren(dimTypeIdx,
                    realtiveOffset);
            break;
        default:
            // Other codes, such as COUSIN, keep the raw member id and leave the table null, so
            // transform(short) returns -1 for them.
            memberIdx = (short) element.getMemberId();
            break;

        }
    }

    /**
     * Transforms the address along this element's dim type.
     */
    public boolean transform(final CubeAddress address) {
        return transform(address, dimTypeIdx);
    }

    /**
     * Transforms the member of the address at the given index.
     * 
     * @return whether the transformed member is valid.
     */
    public boolean transform(final CubeAddress address, final short memberIdx_) {
        // An invalid element fails before the address is touched; a dim type outside the fact
        // vcube succeeds with no change.
        if (!isValid)
            return false;
        if (dimTypeNotInFactVCube)
            return true;
        // The mapped value is written back even when negative, so the caller gets both a false
        // result and the negative index in the address.
        final short newMember = transform(address.get()[memberIdx_]);
        address.set(memberIdx_, newMember);
        return newMember >= 0;
    }

    /**
     * Adds the transformed members of the source scope along this element's
     * dim type to the target scope.
     * 
     * @param src
     * @param target
     */
    public void addRHSScopeToUnion(final CubeAddressRange src,
            final CubeAddressRange target) {
        if (dimTypeNotInFactVCube == false) {
            // Each source member along this dim type is mapped, and negative results are dropped
            // rather than added.
            final short[] members = src.toArray()[dimTypeIdx];
            for (int i = 0; i < members.length; i++) {
                final short transformedIdx = transform(members[i]);
                if (transformedIdx >= 0)
                    target.add(dimTypeIdx, transformedIdx);
            }
        }
    }

    /**
     * Fixed types ignore childIdx; relative types index the precomputed table, so childIdx must
     * lie within its bounds. FIRST_CHILD, LAST_CHILD and any other code return -1 here.
     */
    public short transform(final short childIdx) {
        switch (element.getReferenceType()) {
        case AddressElement.ABSOLUTE:
        case AddressElement.VIRTUAL_CHILD:
            return memberIdx;
        case AddressElement.CURRENT:
        case AddressElement.PREVIOUS:
        case AddressElement.NEXT:
        case AddressElement.FIRST:
        case AddressElement.LAST:
        case AddressElement.PARENT:
        case AddressElement.ANCESTOR: {
            return relativeMemberIdxs[childIdx];
        }
        default: {
            return -1;
        }
        }
    }

    public short getDimTypeIdx() {
        return dimTypeIdx;
    }

    public short getMemberIdx() {
        return memberIdx;
    }

    public boolean isVC() {
        return element.getReferenceType() == AddressElement.VIRTUAL_CHILD;
    }

    public int getReferenceType() {
        return element.getReferenceType();
    }

    /**
     * Returns the table itself, not a copy, so changes made by a caller affect later transforms.
     */
    public short[] getRelativeRefIdxs() {
        return relativeMemberIdxs;
    }

    public int getRelativeOffset() {
        return element.getRealtiveOffset();
    }

    public boolean isRelative() {
        return element.isRelative();
    }

    public boolean isValid() {
        return isValid;
    }

    public String toString() {
        final StringBuffer buf = new StringBuffer();
        if (!isValid)
            buf.append(" not valid ");
        buf.append(" addressElement: ").append(element).append("\n");
        buf.append(" dimTypeIdx ").append(dimTypeIdx);
        buf.append(" memberIdx ").append(memberIdx);
        buf.append(" dimTypeNotInFactVCube ").append(dimTypeNotInFactVCube);

        return buf.toString();
    }

}
