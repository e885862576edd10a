/*
 * Fact holding a numeric value at a position given by short member indexes, with ordering, deep
 * cloning and a readable form.
 */
package com.ralnoro.solutions.odcs.data;

import java.io.Serializable;

public class CompressedFact implements Comparable,Cloneable,Serializable{
	public short[] memberIdxs;

	public double value;

	public CompressedFact(){

	}

	public CompressedFact(short[] memberIdxs,double value){
		this.memberIdxs=memberIdxs;
		this.value=value;

	}
    /**
     * Lexicographic over this fact's indexes; value is ignored. The other fact needs at least as
     * many indexes, and matching prefixes compare as 0.
     */
    public int compareTo(Object obj2){
		CompressedFact f1=this;
		CompressedFact f2=(CompressedFact)obj2;
    	for(int i=0;i<f1.memberIdxs.length;i++){
    		if(f1.memberIdxs[i]<f2.memberIdxs[i])
    			return -1;
    		else if(f1.memberIdxs[i]>f2.memberIdxs[i])
    			return 1;
    	}
    	return 0;
    }

	/**
	 * The index array is copied, so the clone and the original do not share it.
	 */
	public Object clone(){
		short[] newIdxs=new short[memberIdxs.length];
		System.arraycopy(memberIdxs,0,newIdxs,0,memberIdxs.length);
		return new CompressedFact(newIdxs, value);
	}

    /**
     * Example: indexes {1,2} and value 3.5 give "keys=(1,2) value=3.5".
     */
    public String toString(){
    	StringBuffer sb=new StringBuffer();
        for(int i=0;i<memberIdxs.length;i++){
		      if (i>0){
                sb.append(",");
            }
		      sb.append(Integer.toString(memberIdxs[i]));}
		      return "keys=("+sb+") value="+value;
    }

	public short[] getMemberIdxs() {
		return memberIdxs;
	}

	public double getValue() {
		return value;
	}

}
