// Stand-in for the platform information-map (intelligent query) API: a filter of an information map or query.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.expr.ExpressionInterface;

public interface FilterItem extends BusinessItem {
    boolean isUsableInQuery();
    void setExpression(ExpressionInterface expression);
}
