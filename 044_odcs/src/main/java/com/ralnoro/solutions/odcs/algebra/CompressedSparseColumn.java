package com.ralnoro.solutions.odcs.algebra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompressedSparseColumn {
	/**
	 * rowind[k] and values[k] form one stored entry; entries of column c occupy positions
	 * colptr[c] to colptr[c+1]-1.
	 */
	int[] rowind;		// is simply the row index
	int[] colptr;		// column start positions, size (ncols+1)
	double[] values;	// actual value in Sparse matrix
	int size;

    /**
     * DES: Construct the compressed sparse column from a 3 vector form
     * IN:	rows column value
     * OUT: <none>
     */
    public CompressedSparseColumn(int[] rows, int[] column, double[] value) {
    		int len = rows.length;
    		Triple[] t = new Triple[len];
    		for(int i =0; i < len; i++) {
    			t[i] = new Triple(rows[i],column[i],value[i]);
    		}
    		// Sorting is what convert relies on to put entries in column order; Triple's ordering
    		// is assumed to sort by column first.
    		Arrays.sort(t);
    		convert(t);
    }
  
    /**
     * DES: Construct the compressed sparse column from the two dimensional dense form
     * IN:	two dimensional dense matrix
     * OUT: <none>
	 * each non zero value from the dense table is transformed to the sparse one
     */
    public CompressedSparseColumn(double[][] normal) {
    	List<Triple> l = new ArrayList<Triple>();
    	for(int i = 0; i < normal.length; i++) {
    		for(int j = 0; j < normal[i].length; j++) {
    			double d = normal[i][j];
    			// Exact zeros are dropped, so a row or column of zeros leaves no entries behind.
    			if(0 != d) {
    				Triple t = new Triple(i,j,d);
    				l.add(t);
    			}
    		}
    	}
		Object[] o = l.toArray();
		Arrays.sort(o);
		convert(o);
    }
    
    private void convert(Object[] o) {
    	// Empty input throws here, since o[o.length-1] needs at least one entry; size is set from
    	// the largest column index of the sorted entries.
    	Triple last = (Triple) o[o.length-1];
		size = last.column;
		
		int num = o.length;

		values = new double[num];
		rowind = new int[num];
		// Sized size+2, one slot beyond the column count; the last column index plus one is the
		// final end position.
		colptr = new int[size+2];

		int c = 0;
		for(int i = 0; i < num; i++) {
			Triple t = (Triple) o[i];
			values[c] = t.value;
			rowind[c] = t.row;
			c++;
			// Only columns that have entries get their end pointer set here; a column with no
			// entries is given the previous end below, keeping the nondecreasing start rule.
			colptr[t.column+1] = c;
		}
		for(int j = 1; j < colptr.length; j++) {
			if(colptr[j] < colptr[j-1]) colptr[j] = colptr[j-1];
		}
    }

    public int[] getColptr() {
    	return colptr;
    }
    
    public int[] getRowind() {
    	return rowind;
    }
    
    public double[] getValues() {
    	return values;
    }

    /**
     * DES: test the creation of sparse matrices
     * IN:	args
     * OUT: <none>
     * 
     */
    public static void main (String[]args) {
    	
    	// matrix in triplet form
     	double[] values = new double[] {1,-3,-1,-2,3,2,4,-4,5,-5,6};
    	// Five by five matrix; the dense table below holds the same eleven entries, so both
    	// outputs should match.
    	int[] row =       new int[]   {0, 0, 0, 1,1,2,3, 3,4, 4,4};
    	int[] column  =   new int[]   {0, 1, 3, 2,4,0,1, 3,0, 2,4};

    	CompressedSparseColumn m = new CompressedSparseColumn(row, column,values);
    	System.out.println(m);
    	double[][] normal = {
     			{ 1.0,-3.0, 0.0,-1.0, 0.0 },
     			{ 0.0, 0.0,-2.0, 0.0, 3.0 },
     			{ 2.0, 0.0, 0.0, 0.0, 0.0 },
     			{ 0.0, 4.0, 0.0,-4.0, 0.0 },
     			{ 5.0, 0.0,-5.0, 0.0, 6.0 },};
    	CompressedSparseColumn normalm = new CompressedSparseColumn(normal);
    	System.out.println(normalm);
    }
    
    static String pint(int[] m) {
    	 StringBuffer sb = new StringBuffer();
    	 for(int i = 0; i < m.length; i++) {
    		 sb.append(i+"\t"+m[i]+"\n");
    	 }
    	 return sb.toString();
    }
    
    static String pdbl(double[] m) {
  	 StringBuffer sb = new StringBuffer();
  	 for(int i = 0; i < m.length; i++) {
  		 sb.append(i+"\t"+m[i]+"\n");
  	 }
  	 return sb.toString();
  }

    public String toString() {
    	return "CompressedSparseColumn\n" +
    		   "Data\n"+pdbl(values)+
    		   "Row Indices\n"+pint(rowind)+
    		   "Column Start\n"+pint(colptr);
    }
}
