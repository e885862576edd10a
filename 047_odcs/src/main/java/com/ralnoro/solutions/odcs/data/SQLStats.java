/*
 * Collects one SQL statement's text, bound parameters, row count and timings, and writes them as a
 * single debug log line. Whether anything is recorded is fixed per instance at construction from
 * the logger's debug level. When debug is off, the parameter buffer is never created and the
 * recording methods return without effect. Callers call start, optionally load, add parameters and
 * a row count, then stop, which logs the line; clear or reset prepares the instance for another
 * statement.
 */
package com.ralnoro.solutions.odcs.data;

import org.apache.log4j.Logger;

public final class SQLStats
{
	private static final Logger logger = Logger.getLogger(SQLStats.class);

	/**
	 * Read once per instance, so changing the log level later does not affect an existing
	 * instance.
	 */
	private final boolean enabled = logger.isDebugEnabled();
	private String sql;
	private long start, load;
	private int rowCount;
	private StringBuilder params;

	public SQLStats(){ this(null); }

	public SQLStats(final String sql)
	{
		if (enabled)
		{
			this.sql = sql;
			this.params = new StringBuilder(512);
		}
	}

	public void start()
	{
		if (enabled) start = System.currentTimeMillis();
	}

	public void load()
	{
		if (enabled) load = System.currentTimeMillis();
	}

	public void stop(){ stop(null); }

	public void clear()
	{
		if (enabled)
		{
			start = load = 0;
			params.setLength(0);
			rowCount = 0;
		}
	}

	public void reset(final String stmt)
	{
		sql = stmt;
		clear();
	}

	public void setRowCount(final int rowCount){ this.rowCount = rowCount; }

	public void setSQL(final String sql){ this.sql = sql; }

	private void appendSeparator(final StringBuffer sb){ sb.append(" : "); }

	private void appendCommaToParams()
	{
		if (params.length() > 0) params.append(',');
	}

	public void addParams(final Object[] vals)
	{
		if (enabled)
		{
			appendValue(params, vals[0]);
			for (int i=1; i < vals.length; i++)
			{
				params.append(',');
				appendValue(params, vals[i]);
			}
		}
	}

	public void addParam(final Object val)
	{
		if (enabled)
		{
			appendCommaToParams();
			appendValue(params, val);
		}
	}

	public void addParam(final int val)
	{
		if (enabled)
		{
			appendCommaToParams();
			params.append(val);
		}
	}

	public void addParam(final double val)
	{
		if (enabled)
		{
			appendCommaToParams();
			params.append(val);
		}
	}

	public void addParam(final boolean val)
	{
		if (enabled)
		{
			appendCommaToParams();
			params.append(val);
		}
	}

	public void addParam(final long val)
	{
		if (enabled)
		{
			appendCommaToParams();
			params.append(val);
		}
	}

	public void stop(final String error)
	{
		if (!enabled) return;

		final long stop = System.currentTimeMillis();

		int len = params.length() + 128;
		if (sql != null) len += sql.length();
		if (error != null) len += error.length();

		final StringBuffer sb = new StringBuffer( len );

		sb.append(sql);

		if (params.length() > 0)
		{
			appendSeparator(sb);
			sb.append(params);
		}

		appendSeparator(sb);

		if (error == null)
		{
			final long total = stop - start;
			sb.append(rowCount).append(" row(s), ");
			sb.append(total).append("ms");
			// The db/load split appears only after load() was called: the time from start to load
			// is reported as db and the time from load to stop as load.
			if (load != 0 && total != 0)
			{
				sb.append(" (db: ").append( load - start );
				sb.append("ms, load: ").append( stop - load ).append("ms)");
			}

			// Throughput is added only for runs longer than one second; for example, 5000 rows in
			// 2000 ms gives 5000 / 2000 * 1000 = 2500 rows/sec.
			if (rowCount > 0 && total > 1000)
			{
				final long rowsPerSec = (long)(rowCount / (double)total * 1000);
				sb.append(", ").append(rowsPerSec).append(" rows/sec");
			}
		}
		else sb.append(error);

		logger.debug(sb);
	}

	private static void appendValue(final StringBuilder sb, final Object v)
	{
		if (v instanceof Number || v == null)
		{
			sb.append(v); // don't quote numerics or nulls
		}
		else sb.append( '\'' ).append(v).append( '\'' );
	}
}
