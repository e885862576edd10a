// Stand-in for the risk platform's query options of a paged connection: a filter, column criteria and an order.
package com.ralnoro.risk.common.data;

public class QueryOptions {
    private final String adhocFilter;
    private final String columnCriteria;
    private final String orderByClause;

    public QueryOptions(String adhocFilter, String columnCriteria, String orderByClause) {
        this.adhocFilter = adhocFilter;
        this.columnCriteria = columnCriteria;
        this.orderByClause = orderByClause;
    }

    public String getAdhocFilter() {
        return adhocFilter;
    }

    public String getColumnCriteria() {
        return columnCriteria;
    }

    public String getOrderByClause() {
        return orderByClause;
    }
}
