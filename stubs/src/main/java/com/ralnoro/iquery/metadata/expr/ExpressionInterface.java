// Stand-in for the platform information-map (intelligent query) API: an expression.
package com.ralnoro.iquery.metadata.expr;

public interface ExpressionInterface {
    int getExpressionType();
}
