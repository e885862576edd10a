package com.ralnoro.solutions.odcs.algebra;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class stores a sparse matrix in compressed sparse column format.
 * To initialize this class either give it triplet
 * format (as an array of row indices, column indices, and their value) or give
 * it the traditional dense matrix format.
 * 
 */

public final class CompressedSparseColumn {

    // matrix properties
    private int[] rowind;
    private int[] colptr;
    private double[] values;
    private int size;

    /*
     * Convert a 3 part triplet into a compressed sparse column format
     */
    public CompressedSparseColumn(int[] prowind, int[] pcolind, double[] pvalues) {
        // construct a piecewise structure that can be sorted
        Object[] ov = new Object[prowind.length]; 
        for (int i = 0; i < prowind.length; i++) {
            Triple t = new Triple(prowind[i], pcolind[i], pvalues[i]); 
            ov[i] = t;
        }
        // Each Triple orders column-major, so after sorting, entries of the same column sit
        // together in row order; convert depends on this ordering.
        Arrays.sort(ov);
        convert(ov);
    }

    /*
     * Convert a 2D array into a compressed sparse column format
     */
    public CompressedSparseColumn(double[][] pvalues) {
        // Collects only nonzero cells, so explicit zeros never reach the compressed arrays.
        ArrayList al = new ArrayList();
        // fill up the array list
        for (int i = 0; i < pvalues.length; i++) {
            for (int j = 0; j < pvalues[i].length; j++) {
                double d = pvalues[i][j];
                if (d != 0) {
                    Triple t = new Triple(i, j, d);
                    al.add(t);
                }
            }
        }
        // get a sorted array
        Object[] ov = al.toArray(); 
        Arrays.sort(ov);
        convert(ov);
    }

    /* 
     * internal method to convert into compressed form
     */
    private void convert(Object[] ov) {
        // get the maximum column 
        // because the Object array is sorted in column order
        Triple last = (Triple)ov[ov.length - 1];
        // Largest column index in the input, found at the end of the sorted array. An empty input
        // has no last element and throws here.
        size = last.column;

        int n = ov.length;
        values = new double[n];
        rowind = new int[n];        
        // Holds one slot per column plus one more for the end pointer. Example: with columns 0..4,
        // size is 4 and colptr has 6 entries.
        colptr = new int[size+2];

        int count = 0;
        // walk through the Object[] setting the appropriate values into the 
        // CompressedSparseColumn object
        for (int i = 0; i < n; i++) {
            Triple t = (Triple)ov[i];
            // now we have our compressed structures
            values[count] = t.value;
            rowind[count] = t.row;
            count++;
            // counting + 1 allows the last value to have a pointer to the end of the structure
            colptr[t.column + 1] = count; 
        }     
        // a column with no entries starts where the previous one ended
        for (int j = 1; j < colptr.length; j++) {
            if (colptr[j] == 0) {
                colptr[j] = colptr[j - 1];
            }
        }
    }

    /*
     * get column pointer back
     */
    public int[] getColptr() {
        // Returns the internal array itself, so a caller that changes it also changes this matrix.
        return colptr;
    }

    /*
     * get row indices back 
     */
    public int[] getRowind() {
        return rowind;
    }

    /*
     * get non-zero values back (in column order)
     */
    public double[] getValues() {
        return values;
    }  
    
    /*
     * example usage
     */
    public static void main(String[] args) {
     
        // set up our arrays
        double[] values = new double[] 
            { 1, -3, -1, -2, 3, 2, 4, -4, 5, -5, 6 };
        int[] rowind = new int[] 
            { 0, 0, 0, 1, 1, 2, 3, 3, 4, 4, 4 };
        int[] colind = new int[] 
            { 0, 1, 3, 2, 4, 0, 1, 3, 0, 2, 4 }; 

        // create the object with an incoming triplet
        CompressedSparseColumn csc = new CompressedSparseColumn(rowind, colind, values);
        // output it
        System.out.println(csc.toString());

        // now try a 2D array
        double[][] dense = {  { 1, -3,  0, -1,  0 }, 
                              { 0,  0, -2,  0,  3 }, 
                              { 2,  0,  0,  0,  0 }, 
                              { 0,  4,  0, -4,  0 },
                              { 5,  0, -5,  0,  6 } };

        // create a new object with a 2D array
        csc = new CompressedSparseColumn(dense);
        // output it
        System.out.println(csc.toString());
        
    }
    
    /*
     * pretty print helper method
     */
    static String pint(int[] iv) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < iv.length; i++) {
            sb.append(i + "\t" + iv[i] + "\n");
        }
        return sb.toString();
    }
    
    /*
     * pretty print helper method
     */
    static String pdbl(double[] dv) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dv.length; i++) {
            sb.append(i + "\t" + dv[i] + "\n");
        }
        return sb.toString();
    }    

    public String toString() {
        // Prints the three internal arrays one per line, each element as index, tab, value.
        return "CompressedSparseColumn\nData\n" + pdbl(values) + "Row Indices\n" + pint(rowind) + "Column Start\n" + pint(colptr);
    }

}
