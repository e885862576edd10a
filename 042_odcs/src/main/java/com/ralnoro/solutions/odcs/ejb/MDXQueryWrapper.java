package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.MDXQuery;

import java.util.Map;

/**
 * Holds an MDX query together with its size and the member counts per dimension type.
 */
class MDXQueryWrapper {

  private MDXQuery query;

  private long qSize;

  private Map dimTypeToMbrCntMap;

  MDXQueryWrapper(MDXQuery query, long qSize, Map dimTypeToMbrCntMap) {
    this.query = query;
    this.qSize = qSize;
    this.dimTypeToMbrCntMap = dimTypeToMbrCntMap;
  }

  public MDXQuery getMDXQuery() {
    return query;
  }

  public long getQuerySize() {
    return qSize;
  }

  public Map getMemberCountMap() {
    return dimTypeToMbrCntMap;
  }
}
