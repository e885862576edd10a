package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * An address element.<br>
 *
 * A address element supports refence types:
 *      <ul>
 * <li>Absolute
 * <li>Offset/ relative
 * <li>Current, refernec the current member along the DIM
 * <li>Previous, previous member along the DIM
 * <li>Next, next member along the DIM
 * <li>First, first member along the DIM following the 'start' offset 
 *          reference.
 * <li>Last, last member along the DIM following the 'end' offset reference.
 * <li>Parent, the immediate parent of the current member.
 * <li>Ancestor, any ancestor of the current member along the DIM.
 *      </ul>
 *  
 */
public final class AddressElement implements Cloneable {

    /**
     * Reference type codes double as indexes into BASE_OFFSETS, IS_RELATIVE and
     * REFERENCE_TYPE_NAMES, so new codes must stay small and contiguous.
     */
    public static final int ABSOLUTE = 0;

    /**
     * Address reference to the virtual child member of a base member.
     */
    public static final int VIRTUAL_CHILD = 1;

    /**
     * Current Address element reference, this typically appears as a part of a
     * row or column lhs..
     */
    public static final int CURRENT = 2;

    /**
     * The member immediately previous to the current address member in the Fact
     * vcube.
     */
    public static final int PREVIOUS = 3;

    /**
     * The member immediately following the current address member in the Fact
     */
    public static final int NEXT = 4;

    /**
     * A sibbling member starting at the first of the set of siblings that
     * appear as an rhs address element ending at the last.
     */
    public static final int FIRST = 5;

    /**
     * The last member along the dim, ending at the 'end' offset reference.
     */
    public static final int LAST = 6;

    /**
     * The immediate parent of the current AddressElement member.
     */
    public static final int PARENT = 7;

    /**
     * Any ancestor of the current AddressElement's member.
     */
    public static final int ANCESTOR = 8;

    /**
     * COUSIN is marked relative but has no case of its own in AddressElementTransform.
     */
    public static final int COUSIN = 9;

    /**
     * FIRST_CHILD and LAST_CHILD (10 and 11) are the highest codes; the lookup tables
     * BASE_OFFSETS and IS_RELATIVE are sized to cover them.
     */
    public static final int FIRST_CHILD = 10;

    public static final int LAST_CHILD = 11;

    /**
     * For reference types that are relative offsets from the current member,
     * here we have the base offsets.
     */
    private static final short[] BASE_OFFSETS = new short[LAST_CHILD + 1];

    static {
        BASE_OFFSETS[PREVIOUS] = -1;
        BASE_OFFSETS[NEXT] = 1;
    }

    /**
     * Sized to cover codes 0 to LAST_CHILD; any type not set below is absolute.
     */
    private final static boolean[] IS_RELATIVE = new boolean[LAST_CHILD + 1];

    static {
        IS_RELATIVE[NEXT] = IS_RELATIVE[PREVIOUS] = true;
        IS_RELATIVE[FIRST] = IS_RELATIVE[LAST] = true;
        IS_RELATIVE[PARENT] = IS_RELATIVE[ANCESTOR] = true;
        IS_RELATIVE[COUSIN] = true;
    }

    /**
     * Indexed by reference type, so toString fails for types 10 and 11.
     */
    public final static String[] REFERENCE_TYPE_NAMES = { "Absolute",
            "VirtualChild", "Current", "Previous", "Next", "First", "Last",
            "Parent", "Ancestor", "Cousin" };

    /**
     * Null is allowed; equalsDimType treats two null codes as equal.
     */
    private final String dimTypeCode;

    /**
     * The member Idx in either a VC or DV Cube dependng on the Ref type.
     */
    private final int memberId;

    private final String memberCode;

    /**
     * One of the reference type codes above; must be at most LAST_CHILD for the constructors to succeed.
     */
    private final int referenceType;

    /**
     * we hold here this field to save the pass to the array to get the attr.
     */
    private final boolean isRelative;

    /**
     * For id-based elements, the base offset plus the member id, e.g. PREVIOUS with id 3 gives -1
     * + 3 = 2.
     */
    private final int relativeOffset;

    /**
     * Constructor for Absolute type Address Ranges where the member identfied
     * by a member code.
     * 
     * @param dimTypeCode
     * @param memberCode
     * @param referenceType
     */
    public AddressElement(final String dimTypeCode, final String memberCode,
            final int referenceType) {
        this.dimTypeCode = dimTypeCode;
        this.memberCode = memberCode;
        this.referenceType = referenceType;
        // -1 marks an element identified by code rather than by id.
        memberId = -1;
        relativeOffset = 0;
        isRelative = IS_RELATIVE[referenceType];
    }

    /**
     * Constructor for a address range where the member is identified by an int.
     * 
     * @param dimTypeCode
     * @param memberId
     * @param referenceType
     */
    public AddressElement(final String dimTypeCode, final int memberId,
            final int referenceType) {

        this.dimTypeCode = dimTypeCode;
        this.memberId = memberId;
        this.referenceType = referenceType;
        memberCode = null;
        // The sum is narrowed to short, so offsets outside -32768..32767 wrap.
        relativeOffset = (short) (BASE_OFFSETS[referenceType] + memberId);
        isRelative = IS_RELATIVE[referenceType];
    }

    /**
     * Use this constructor internally for cloning.
     * 
     * @param addressElement
     */
    private AddressElement(final AddressElement addressElement) {
        // Copies the dim type code; a null code stays null.
        dimTypeCode = addressElement.dimTypeCode == null ? null
                : new String(addressElement.dimTypeCode);
        memberId = addressElement.memberId;
        referenceType = addressElement.referenceType;
        memberCode = addressElement.memberCode == null ? null
                : new String(addressElement.memberCode);
        relativeOffset = addressElement.relativeOffset;
        isRelative = addressElement.isRelative;
    }

    public Object clone() {
        return new AddressElement(this);
    }

    public int getMemberId() {
        return memberId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public String getDimTypeCode() {
        return dimTypeCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * Whether a reference is relative or not. will use to determine whether to
     * transform during a trace or not.
     */
    public boolean isRelative() {
        return isRelative;
    }

    /**
     * The name is kept as spelled; callers such as AddressElementTransform use it.
     */
    public int getRealtiveOffset() {
        return relativeOffset;
    }

    /**
     * Returns true if the dim type codes of the two addressElements are the
     * same OR both dim type codes are null.
     */
    public boolean equalsDimType(AddressElement addressElement2) {
        if (!ObjectUtil.equals(dimTypeCode, addressElement2.dimTypeCode)) {
            return false;
        }
        return true;
    }

    /**
     * relativeOffset and isRelative are left out because both derive from referenceType and
     * memberId.
     */
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (o == null)
            return false;
        if (!(o instanceof AddressElement))
            return false;
        final AddressElement addressElement2 = (AddressElement) o;

        if (!equalsDimType(addressElement2))
            return false;

        if (memberId != addressElement2.memberId)
            return false;

        if (!ObjectUtil.equals(memberCode, addressElement2.memberCode))
            return false;

        if (referenceType != addressElement2.referenceType)
            return false;

        return true;
    }

    /**
     * Provides a dump string for the reference that is readable.
     */
    public String toString() {
        final StringBuffer stringBuf = new StringBuffer();
        stringBuf.append(ObjectUtil.dump(this));
        stringBuf.append("\n");
        stringBuf.append(" refType ")
                .append(REFERENCE_TYPE_NAMES[referenceType]);
        return stringBuf.toString();
    }

}
