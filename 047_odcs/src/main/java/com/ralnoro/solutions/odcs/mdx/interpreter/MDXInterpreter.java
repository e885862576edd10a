/*
 * Answers MDX query strings for the query service. The query is flattened onto one line and parsed
 * into a syntax tree, and a SELECT statement is executed through MDXSelectStatement. If parsing
 * yields no statement or reports errors, the original text goes to the legacy MDXQueryParser and
 * runs through the MDXManager singleton. Startup and shutdown do nothing.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.commons.antlr.ErrorHandler;
import com.ralnoro.solutions.mdx.MdxUtil;
import com.ralnoro.solutions.mdx.ast.Select;
import com.ralnoro.solutions.mdx.ast.Statement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.dispatcher.MDXQueryParser;
import com.ralnoro.solutions.odcs.ejb.MDXQueryService;
import com.ralnoro.solutions.odcs.processor.QueryData;

import org.apache.log4j.Logger;

public class MDXInterpreter implements MDXQueryService {
	private static final Logger logger = Logger.getLogger(MDXInterpreter.class);
	
	@Override
	public void startup() {}
	@Override
	public void shutdown() {}
	
	@Override
	public QueryResult query(String mdxQueryString, QueryOptions options) {
		if(logger.isDebugEnabled())	{
			logger.debug("Parsing query: " + mdxQueryString);
		}
		
		// A zero start means info logging is off, and the timing block below is then skipped.
		long start = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
		ErrorHandler handler = new ErrorHandler();
		String mdx = clean(mdxQueryString);
		Statement statement = MdxUtil.parseStatement(mdx, handler, true);
		if (start != 0) {
			long total = System.currentTimeMillis() - start;
			logger.info("MDXUtil:Parsed MDX query string of length " + mdxQueryString.length() + " in " + total + "ms (includes query data load time)");		
		}
			
		if(handler.hasErrors()) {
			// Logs the query length and the handler's errors, while the query text itself appears
			// only in the debug line.
			logger.error("MDX query: " + mdxQueryString.length() + " has errors: " + handler.toString());
		}
		
		// Default result with an empty vector, returned unchanged when a statement parses cleanly
		// but is not a SELECT.
		QueryResult result = new QueryResult(new MDVector(new int[0]));
		
		// Fall back to the legacy parser when the statement could not be parsed
		if(statement == null || handler.hasErrors()) {
			long startSecondParse = logger.isInfoEnabled() ? System.currentTimeMillis() : 0;
			MDXQueryParser parser = new MDXQueryParser(options);
			// The legacy parser gets the raw string, not the cleaned one.
			MDXQuery mdxQuery = parser.parse(mdxQueryString);
			if (startSecondParse != 0) {
				long total = System.currentTimeMillis() - startSecondParse;
				logger.info("MDXQueryParser: Parsed MDX query string of length " + mdxQueryString.length() + " in " + total + "ms (includes query data load time)");
			}
			QueryData data = parser.getQueryData();
		
			result = MDXManager.getInstance().query(mdxQuery, data, options, true);
		} else if (statement instanceof Select) {
			MDXSelectStatement selectQuery = new MDXSelectStatement((Select)statement,options);
			result = selectQuery.execute();
			// The recorded query text is the cleaned form, not the caller's original.
			result.getMdxQuery().setQueryString(mdx);
		}
		
		return result;
		
	}
	private String clean(String query) {
		// Each run of CR, LF and tab characters collapses to one space, e.g. a line break plus tab
		// between SELECT and {a} becomes a single space, and ordinary spaces are kept until the
		// trim.
		String mdxQuery = query.replaceAll("[\\r\\n\\t]+", " ");
		mdxQuery = mdxQuery.trim();
		return mdxQuery;
	}
}
