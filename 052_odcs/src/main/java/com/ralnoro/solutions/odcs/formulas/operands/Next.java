package com.ralnoro.solutions.odcs.formulas.operands;

/**
 * Same lookup as Current, but with a base offset of 1, so the member after the current one is read
 * first.
 */
public final class Next extends Current {

    public Next(String dimName) {
	this(dimName, 0);
    } // end Next 2
    
    public Next(String dimName, int offset) {
	super ( dimName, offset ); 
    } // end Next 3


    public Next(IndexFE idxExp) {
	this(idxExp, 0);
    } // end Next 2

    public Next(IndexFE idxExp, int offset) {
	super(idxExp, offset);

    } // end Next 3
  
    /**
     * returns a base offset that is combined with offset to create an absolute offset.
     */
    protected int getBaseOffset() {
	// Combined with the constructor offset, e.g. offset 2 gives an absolute offset of 3.
	return 1;
    }

    
}
