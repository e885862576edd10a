/*
 * Types of stored matrix. getType maps free-form names onto them.
 */
package com.ralnoro.solutions.risk.rmx;

public enum MatrixType {
    CORRELATION, CHOLESKY, COVARIANCE;
    
    public static MatrixType getType(String typeName) {
        if (typeName == null) {
            throw new IllegalArgumentException("invalid name for type");
        }
        // Matching is case-insensitive and by prefix: "corr" or "Correlation" gives CORRELATION,
        // "cov" gives COVARIANCE, and any other name gives CHOLESKY.
        typeName = typeName.toUpperCase();
        if (typeName.startsWith("CORR")) {
            return CORRELATION;
        } else if (typeName.startsWith("COV")) {
            return COVARIANCE;
        } else {
            // default to cholesky
            return CHOLESKY;
        }
    }
}
