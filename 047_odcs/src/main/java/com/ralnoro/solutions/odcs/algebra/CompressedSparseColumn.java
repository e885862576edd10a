package com.ralnoro.solutions.odcs.algebra;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Column-compressed copy of a sparse matrix built from coordinate triples or from a dense array.
 * The getters return the internal arrays themselves.
 */
public final class CompressedSparseColumn {
	
	private int[] rowind;       // row indices corresponding to values

	/**
	 * colptr[c + 1] holds the end of column c in values. colptr[0] stays 0, so column c spans
	 * colptr[c] .. colptr[c + 1] - 1.
	 */
	private int[] colptr;       // column pointers (end of each column in values[], offset by one)

	private double[] values;    // non-zero values of the matrix

	/**
	 * Taken from the column of the last triple after sorting, so the matrix width is treated as
	 * size + 1.
	 */
	private int size;           // index of the last column

	/**
	 * The three arrays are parallel and give row, column and value for each entry. Only
	 * prowind.length entries are read.
	 */
	public CompressedSparseColumn(int[] prowind, int[] pcolind, double[] pvalues) {

		// initialize internal matrix
		Triple[] t = new Triple[prowind.length];
		for (int i = 0; i < prowind.length; i++) {
			t[i] = new Triple(prowind[i], pcolind[i], pvalues[i]);
		}
		Object[] ov = (Object[])t;
		Arrays.sort(ov);

		convert(ov);
	}

	public CompressedSparseColumn(double[][] pvalues) {
		ArrayList<Triple> al = new ArrayList<Triple>();
		for (int i = 0; i < pvalues.length; i++) {
			for (int j = 0; j < pvalues[i].length; j++) {
				double d = pvalues[i][j];
				// Only exact non-zeros are stored.
				if (d != 0){
					Triple t = new Triple(i, j, d);
					al.add(t);
				}
			}
		}
		Object[] ov = al.toArray();
		Arrays.sort(ov);
		convert(ov);
	}

	private void convert(Object[] ov) {

		// find last column number
		Triple last = (Triple)ov[ov.length - 1];
		this.size = last.column;

		int n = ov.length;
		this.values = new double[n];
		rowind = new int[n];
		// The extra slot is the leading zero start.
		colptr = new int[this.size + 2];
		int count = 0;
		for (int i = 0; i < n; i++) {
			Triple t = (Triple)ov[i];
			this.values[count] = t.value;
			rowind[count] = t.row;
			count++;
			// Gives correct column ends only if the sorted triples are grouped by column. A column
			// with no entries is given the previous end below. Example from main,
			// assuming column grouping: column counts 3, 2, 2, 2, 2 give colptr 0, 3, 5, 7, 9, 11.
			colptr[t.column + 1] = count;
		}
		for (int j = 1; j < colptr.length; j++) {
			if (colptr[j] < colptr[j - 1]) colptr[j] = colptr[j - 1];
		}
	}

	public int[] getColptr() {
		return this.colptr;
	}

	public int[] getRowind() {
		return this.rowind;
	}

	public double[] getValues() {
		return this.values;
	}

	public static void main(String[] args) {

		double[] values = {
			1, -3, -1, -2, 3, 2, 4, -4, 5, -5, 6
		};
		int[] rowind = {
			0, 0, 0, 1, 1, 2, 3, 3, 4, 4, 4
		};
		int[] colind = {
			0, 1, 3, 2, 4, 0, 1, 3, 0, 2, 4
		};
		CompressedSparseColumn csc = new CompressedSparseColumn(rowind, colind, values);
		System.out.println(csc);

		double[][] dense = {
			{1, -3, 0, -1, 0},
			{0, 0, -2, 0, 3},
			{2, 0, 0, 0, 0},
			{0, 4, 0, -4, 0},
			{5, 0, -5, 0, 6}
		};
		csc = new CompressedSparseColumn(dense);
		System.out.println(csc);

	}

	static String pint(int[] iv) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < iv.length; i++) {
			sb.append(i+"\t"+iv[i]+"\n");
		}
		return sb.toString();
	}

	static String pdbl(double[] dv) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < dv.length; i++) {
			sb.append(i+"\t"+dv[i]+"\n");
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return "CompressedSparseColumn\n"+
			"Data\n"+pdbl(this.values)+
			"Row Indices\n"+pint(this.rowind)+
			"Column Start\n"+pint(this.colptr);
	}
}
