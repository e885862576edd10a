// Stand-in for the platform information-map (intelligent query) API: a comparison operator.
package com.ralnoro.iquery.metadata.expr;

public final class ComparisonOperator {
    public static final ComparisonOperator COMPARE_EQ = new ComparisonOperator("=");
    public static final ComparisonOperator COMPARE_NE = new ComparisonOperator("^=");

    private final String symbol;

    private ComparisonOperator(String symbol) {
        this.symbol = symbol;
    }

    public String toString() { return symbol; }
}
