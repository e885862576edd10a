package com.ralnoro.solutions.odcs.algebra;

import com.ralnoro.solutions.odcs.client.util.SingularMatrixException;

import java.text.DecimalFormat;

/**
 * Dense inversion by Gauss-Jordan elimination, plus helpers for adjusting inverses of cyclic
 * transfer matrices.
 */
public final class GaussJordan {

	/**
	 * The size comes from d1.length, so d2 must be at least that square.
	 */
	public double[] multiply(double[][] d2, double[] d1) {
		int n = d1.length;
		double[] r = new double[n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				r[i] += d2[i][j] * d1[j];
			}
		}
		return r;
	}

	public double[][] invert(double[][] orig) throws SingularMatrixException {

		int n = orig.length;
		// One extra row and column so the indices can start at 1. The width 2n + 2 holds the
		// matrix in columns 1..n and the identity, later the inverse, in columns n+1..2n.
		double[][] D1 = new double[n + 1][];
		for (int i = 0; i < D1.length; i++){
			D1[i] = new double[2 * n + 2];
		}

		// offset all x & y indices by 1 so that the loops
		// below can start at 1

		// setup D1 with a copy of orig at D1[1][1]
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				D1[i + 1][j + 1] = orig[i][j];  // load up the D1 matrix
			}
		}
		invert(D1, n);

		double[][] r = new double[n][];
		for (int i = 0; i < n; i++){
			r[i] = new double[n];
		}
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				r[i][j] = D1[i + 1][n + j + 1];  // offset
			}
		}
		return r;
	}

	/**
	 * A zero on the working diagonal is exchanged with a lower row having a nonzero entry in that
	 * column; only when no such row exists does it throw.
	 */
	private double[][] invert(double[][] D1, int n) throws SingularMatrixException {
		int n2 = 2 * n;
		int i, j, k;
		double alpha, beta;

		for (i = 1; i <= n; i++){
			for (j = 1; j <= n; j++){
				D1[i][j + n] = 0;
			}
			D1[i][i + n] = 1;
		}

		for (i = 1; i <= n; i++){
			for (k = i + 1; k <= n && D1[i][i] == 0; k++){
				if (D1[k][i] != 0){
					double[] row = D1[i];
					D1[i] = D1[k];
					D1[k] = row;
				}
			}
			alpha = D1[i][i];
			if (alpha == 0)
				throw new SingularMatrixException();
			for (j = 1; j <= n2; j++){
				D1[i][j] /= alpha;
			}
			for (k = 1; k <= n; k++){
				if (k - i != 0){
					beta = D1[k][i];
					for (j = 1; j <= n2; j++){
						D1[k][j] -= beta * D1[i][j];
					}
				}
			}
		}
		return D1;
	}

	/**
	 * True when any diagonal entry is not exactly 1. This is an exact floating-point comparison.
	 */
	public boolean isCyclic(double[][] d) {
		boolean b = false;
		for (int i = 0; i < d.length; i++) {
			if (d[i][i] != 1) {
				b = true;
				break;
			}
		}
		return b;
	}

	/**
	 * Scales row i of the inverse by 1 plus the sum of t[j][i] over every j that links with i in
	 * both directions in the inverse. Rows whose inverse diagonal is exactly 1 stay unscaled.
	 */
	public double[][] adjustForCycles(double[][] t, double[][] tinverse) {

		// adjust the inverse to allow for cycles
		double[] adj = new double[t.length];
		for (int i = 0; i < t.length; i++){
			adj[i] = 1;
		}
		for (int i = 0; i < t.length; i++){
			// was cyclic if this is not "1"
			if (tinverse[i][i] != 1){
				// do inner sum
				for (int j = 0; j < t.length; j++){
					if (i != j && tinverse[i][j] != 0 && tinverse[j][i] != 0)
						adj[i] += t[j][i]; // add the criteria
				}
			}
		}
		double[][] tinverseAdjusted = new double[t.length][t.length];
		for (int i = 0; i < tinverse.length; i++) {
			for (int j = 0; j < tinverse.length; j++) {
				tinverseAdjusted[i][j] = tinverse[i][j] * adj[i];
			}
		}
		return tinverseAdjusted;
	}

// test

	public static void main(String[] args) throws SingularMatrixException {

		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);

		GaussJordan gj = new GaussJordan();

		double[] inc = {40000, 20000, 10000};

		double[][] t = {
			{1, -.8, 0},
			{0, 1, -0.7},
			{-0.2, 0, 1}
		};

		double[][] tinverse = gj.invert(t);

		for (int i = 0; i < t.length; i++) {
			for (int j = 0; j < t.length; j++) {
				System.out.print(df.format(t[i][j]) + " ");
			}
			System.out.println();
		}
		for (int i = 0; i < t.length; i++) {
			for (int j = 0; j < t.length; j++) {
				System.out.print(df.format(tinverse[i][j]) + " ");
			}
			System.out.println();
		}

		double[] rinc = gj.multiply(tinverse, inc);
		for (int i = 0; i < rinc.length; i++) {
			System.out.println(df.format(rinc[i]) + "");
		}

		// now test adjustForCycles():

		boolean b = gj.isCyclic(tinverse);
		if (b) {
			tinverse = gj.adjustForCycles(t, tinverse);

			System.out.println("adjusted for cycles:");
			for (int i = 0; i < t.length; i++) {
				for (int j = 0; j < t.length; j++) {
					System.out.print(df.format(tinverse[i][j]) + " ");
				}
				System.out.println();
			}
			double[] rincadj = gj.multiply(tinverse, inc);
			for (int i = 0; i < rincadj.length; i++) {
				System.out.println(df.format(rincadj[i]) + "");
			}
		}
	}
}
