/*
 * Unchecked error that carries both the measured query size and the configured limit as longs,
 * which callers read through getters or see appended to the message by toString.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * Thrown when a query exceeds the maximum configured query size.
 */
public final class QuerySizeExceededRuntimeException
      extends ODCSRuntimeException
{
      private long querySize;
      private long maxConfiguredQuerySize;

      public QuerySizeExceededRuntimeException(String msg, long querySize, long maxConfiguredQuerySize) {
            super(msg);
            this.querySize = querySize;
            this.maxConfiguredQuerySize = maxConfiguredQuerySize;
      }  

      public long getQuerySize() {
            return querySize;
      }
      public long getMaximumConfiguredQuerySize() {
            return maxConfiguredQuerySize;
      }
      @Override
      public String toString()
      {
            // Example: with querySize 5000 and limit 4000 the text ends in ": querySize=5000:
            // maxConfiguredQuerySize=4000".
            return super.toString() + ": querySize=" + querySize + ": maxConfiguredQuerySize=" + maxConfiguredQuerySize;
      }
}
