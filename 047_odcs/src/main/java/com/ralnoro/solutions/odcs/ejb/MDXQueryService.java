/*
 * Contract for a service that is started, queried with an MDX string plus QueryOptions, and shut
 * down.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;

public interface MDXQueryService {
  public void startup();

  public void shutdown();

  public QueryResult query(String mdx,
                           QueryOptions opts);
}
