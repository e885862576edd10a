/*
 * Action DTO for one dimension member. It adds a dimension id and a member id to ActionDTO and
 * includes both in equality and in its text form.
 */
package com.ralnoro.solutions.spm.core.security.dto;

public class DimMbrActionDTO extends ActionDTO {
    private int dimId;
    private int mbrId;

    /**
     * Both ids start at -1. dtoType is set to DIMMBR so that ActionDTO.equals tells this kind
     * apart from the other DTO kinds.
     */
    public DimMbrActionDTO() {
        super();
        this.dtoType = ActionDTO.DIMMBR;
        this.dimId = -1;
        this.mbrId = -1;
    }

    public int getDimId() {
        return this.dimId;
    }

    public void setDimId(int newDimId) {
        this.dimId = newDimId;
    }

    public int getMbrId() {
        return this.mbrId;
    }

    public void setMbrId(int newMbrId) {
        this.mbrId = newMbrId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof DimMbrActionDTO)) {
            return false;
        }

        DimMbrActionDTO dto = (DimMbrActionDTO)obj;
        // The two ids are checked first. Only when both match does ActionDTO.equals go on to
        // compare the shared fields, dtoType included.
        if ((this.getDimId() == dto.getDimId()) &&
            (this.getMbrId() == dto.getMbrId()))
            return super.equals(obj);
        else
            return false;
    }

    public String toString() {
        String part1 = super.toString();
        StringBuffer rtnVal = new StringBuffer(1024);

        rtnVal.append(getClass().getName());
        rtnVal.append("[");
        // Keeps only the field list between the first '[' and the last ']' of ActionDTO's text.
        // The result is one bracketed list that ends with dimId and mbrId.
        rtnVal.append(part1.substring(part1.indexOf('[') + 1,
                                  part1.lastIndexOf(']')));
        rtnVal.append(", dimId=");
        rtnVal.append(this.getDimId());
        rtnVal.append(", mbrId=");
        rtnVal.append(this.getMbrId());
        rtnVal.append("]");
        return rtnVal.toString();
    }
}
