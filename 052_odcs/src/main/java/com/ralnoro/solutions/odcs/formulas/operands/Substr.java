package com.ralnoro.solutions.odcs.formulas.operands;

/**
 * Substr is used when an (sub) element is a substring of another data code.
 */
public final class Substr extends StringFE {

    /**
     * endPos holds the exclusive end index, not a count, despite the constructor parameter name.
     */
    private int startPos, endPos;

    public Substr(String dimTypeCode, int start) {
        this(dimTypeCode, start, -1);
    }

    /**
     * @param dimTypeCode
     * @param start position start position, 0 based
     * @param count end position, exclusive; negative to include the rest of the code.
     */
    public Substr(String dimTypeCode, int start, int count) {
        super(dimTypeCode);
        this.startPos = start;
        this.endPos = count;
    }

    public Substr(StringFE fe, int start) {
        this(fe, start, -1);
    }

    public Substr(StringFE fe, int start, int count) {
        super(fe);
        this.startPos = start;
        this.endPos = count;
    }

    /**
     * For "ABCDE" with start 1 and end 3 the result is "BC"; with a negative end it is "BCDE".
     * Indexes outside the code throw StringIndexOutOfBoundsException.
     */
    public String transform(String str) {
        return endPos >= 0 ? str.substring(startPos, endPos) : str.substring(startPos);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof Substr))
            return false;
        Substr other = (Substr) obj;
        if (startPos != other.startPos)
            return false;
        if (endPos != other.endPos)
            return false;
        return true;
    }
    
    public String toString(){
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(super.toString());
        strBuffer.append(" startPos ").append( startPos);
        strBuffer.append(" endPos ").append( endPos);
        
        return strBuffer.toString();
        
    }
}
