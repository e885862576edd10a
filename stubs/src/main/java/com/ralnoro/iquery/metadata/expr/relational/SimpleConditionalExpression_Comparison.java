// Stand-in for the platform information-map (intelligent query) API: left operator right.
package com.ralnoro.iquery.metadata.expr.relational;

import com.ralnoro.iquery.metadata.expr.ComparisonOperator;
import com.ralnoro.iquery.metadata.expr.ExpressionInterface;

public class SimpleConditionalExpression_Comparison implements ExpressionInterface {
    private Object left;
    private ComparisonOperator operator;
    private Object right;

    public int getExpressionType() { return 0; }
    public void setLeftExpression(Object left) { this.left = left; }
    public void setComparisonOperator(ComparisonOperator operator) { this.operator = operator; }
    public void setRightExpression(Object right) { this.right = right; }

    public String toString() { return left + " " + operator + " " + right; }
}
