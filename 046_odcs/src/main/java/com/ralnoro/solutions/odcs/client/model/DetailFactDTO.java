/*
 * A detail fact: one numeric value stored at a tuple of member ids, together with a source code
 * and a row id. Equality and hashing use only the source and the member tuple, so two facts for
 * the same cell and source match whatever their value or id. affirmValid requires a tuple with no
 * wildcard members.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ObjectUtil;

public final class DetailFactDTO extends DTO {
    public static final String OBJECT_TYPE_NAME = "odcs/detail_fact";

    private int id;

    private int[] memberIds;

    private double value;

    private int source;

    public DetailFactDTO() {
        // do nothing
    }

    public DetailFactDTO(final int id, final int[] memberIds, final double value, final int source) {
        this.id = id;
        // Stores the caller's array reference. Changing that array later changes this fact's tuple
        // and its hash.
        this.memberIds = memberIds;
        this.value = value;
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public int[] getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(final int[] memberIds) {
        this.memberIds = memberIds;
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    public int getSource() {
        return source;
    }

    public void setSource(final int source) {
        this.source = source;
    }

    /**
     * Value and id are ignored. Tuples must have the same length and the same ids in the same
     * positions.
     */
    @Override
    public boolean equals(final Object o) {
        boolean retval = false;

        if ((o != null) && (o instanceof DetailFactDTO)) {
            final DetailFactDTO that = (DetailFactDTO) o;
            // Arrays of different lengths are not equal, so the loop never reads past the end of
            // the other array.
            if ((source == that.source) && (memberIds.length == that.memberIds.length)) {
                retval = true;
                for (int i = 0; i < memberIds.length; i++) {
                    if (memberIds[i] != that.memberIds[i]) {
                        retval = false;
                        break;
                    }
                }
            }
        }
        return retval;
    }

    /**
     * Starts from the source and folds in each member id with a multiplier of 31. Example: source
     * 2 with members {5, 7} gives 2*31+5=67, then 67*31+7=2084.
     */
    @Override
    public int hashCode() {
        int retval = source;
        for (int i = 0; i < memberIds.length; i++) {
            retval = (retval * 31) + memberIds[i];
        }
        return retval;
    }

    @Override
    public String toString() {
        final StringBuilder buff = new StringBuilder(100);

        buff.append("tuple = ");
        buff.append(Utils.toString(memberIds));

        buff.append(" value= ").append(getValue());
        buff.append(" source= ").append(getSource());
        buff.append(" id= ").append(getId());
        return buff.toString();
    }

    /**
     * Each member must be a specific id; MemberID.isWildcard rejects any wildcard entry in the
     * tuple.
     */
    @Override
    public void affirmValid() {
        ObjectUtil.affirmNotNull("memberIds", memberIds);
        for (int i = 0; i < memberIds.length; i++) {
            if (MemberID.isWildcard(memberIds[i])) {
                throw new IllegalArgumentException("you can't use wildcards in detail facts");
            }
        }
    }
}
