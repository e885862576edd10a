// Stand-in for the platform information-map (intelligent query) API: a data item of an information map.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.expr.ExpressionInterface;

public interface DataItem extends BusinessItem {
    default ExpressionInterface getExpression() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getExpression");
	}
    default boolean isUsableInQuery() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold isUsableInQuery");
	}
    default String getLabel() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getLabel");
	}
    default void setUsage(DataItemActionType usage) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setUsage");
	}
}
