/*
 * Carries the selectors, options and parameters of a fact query. execute converts the selectors
 * into axes against the runtime's query cube, builds the query class that matches the runtime type
 * of the options, runs it and returns its results, with statistics added when they are requested.
 * Custom serialization writes a version short, then a one-byte header that chooses between a
 * zipped form and the plain fields, and reading follows the same order.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.InterCompFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.NonLeafFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.query.AbstractFactQuery;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.FactQueryResponse;
import com.ralnoro.solutions.odcs.query.MatchingFactQuery;
import com.ralnoro.solutions.odcs.query.NonLeafFactQuery;
import com.ralnoro.solutions.odcs.query.QueryParameters;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.QueryUtil;
import com.ralnoro.solutions.odcs.query.fm.InterCompFactQuery;
import com.ralnoro.solutions.odcs.util.IOUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.log4j.Logger;

/**
 * This class wraps the given parameters to be executed against the engine.
 */
public final class FactQueryRequest extends ProcessorRequest implements IOUtil.ObjectWriter, IOUtil.ObjectReader {
	private static final Logger logger = Logger.getLogger(FactQueryRequest.class);
	private static final long serialVersionUID = 1L;
	private static final short WRITE_VERSION = 1;
	private static final int SER_NO_COMPRESSION = 0;
	private static final int SER_ZIP1 = 1;

	protected Selector[] selectors;
	protected FactQueryOptions options;
	protected QueryParameters parameters;

	public FactQueryRequest(Selector[] selectors, FactQueryOptions options, QueryParameters parameters) {
		super();
		this.selectors = selectors;
		this.options = options;
		this.parameters = parameters;
		// When the options require ids to be filled in, the request is routed to the local query
		// processor if one is registered, that is if LOCAL_HOST_QP is not -1, and otherwise runs
		// in process.
		if (MatchingFactQuery.fillIdsInQuery(options)) {
			// Has to go to Query Processor
			if (ProcessorRequest.LOCAL_HOST_QP != -1) {
				setQueryProcessorId(LOCAL_HOST_QP);
			} else {
				logger.warn("No Query Processor available on local host, defaulting to internal QP.  Please start a local QP to improve performance.");
				setQueryProcessorId(ProcessorRequest.EXECUTE_IN_PROCESS);
			}
		}
	}

	@Override
	public Object execute(ProcessorData data) {
		QueryRuntime runtime = ((QueryData) data).getRuntime();
		// The options decide whether non-additive members are included when the selectors become
		// axes.
		Axis[] axes = QueryUtil.convertAxes(selectors, runtime.getQueryCube(), options.isIncludeNonAdditiveMembers());

		AbstractFactQuery factQuery = getQuery(runtime, axes);
		factQuery.execute();
		Object results = factQuery.getResults();

		if (options.isStatsIncluded()) {
			QueryStatValues statVals = factQuery.getQueryStats().getValues();
			// Results must be either a FactQueryResponse or a FactQueryResults, otherwise the cast
			// fails.
			if (results instanceof FactQueryResponse) {
				FactQueryResponse fqr = (FactQueryResponse) results;
				fqr.addStatValues(statVals);
			} else {
				((FactQueryResults) results).addStatValues(statVals);
			}
		}

		return results;
	}

	private AbstractFactQuery getQuery(QueryRuntime runtime, Axis[] axes) {
		// The first matching instanceof check wins, so an options class extending another is
		// handled by the earlier branch; an unrecognised type raises ODCSRuntimeException.
		if (options instanceof NonLeafFactQueryOptions) {
			return new NonLeafFactQuery(runtime, axes, options, parameters);
		}
		if (options instanceof MatchingFactQueryOptions) {
			return new MatchingFactQuery(runtime, axes, options, parameters);
		}
		if (options instanceof InterCompFactQueryOptions) {
			return new InterCompFactQuery(runtime, axes, options, parameters);
		}
		throw new ODCSRuntimeException("Unknown fact query type");
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeShort(WRITE_VERSION);

		// The header comes from configuration, and any value other than SER_ZIP1,
		// SER_NO_COMPRESSION included, writes the plain fields.
		int hdr = ODCSConfig.COMPRESSEDFACTLIST_SER_TYPE;

		// write(int) emits only the low byte, which readObject reads back with read().
		out.write(hdr);
		switch (hdr) {
		case SER_ZIP1:
			IOUtil.writeZipObject(out, this, "FactQueryRequest");
			break;
		default:
			writeMyObject(out);
		}
	}

	@Override
	public void writeMyObject(ObjectOutputStream out) throws IOException {
		// The field order here must match readMyObject.
		out.writeObject(selectors);
		out.writeObject(options);
		out.writeObject(parameters);
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {

		short writeVersion = ois.readShort();

		// A stream written with another version is rejected with IOException before any field is
		// read.
		if (writeVersion != WRITE_VERSION) {
			throw new IOException("Incorrect writeVersion used, unable to readObject.");
		}

		// read() returns -1 at the end of the stream, and that value falls through to the plain
		// read.
		int which = ois.read();

		switch (which) {
		case SER_ZIP1:
			IOUtil.readZipObject(ois, this);
			break;
		default:
			readMyObject(ois);
		}

	}

	@Override
	public void readMyObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		selectors = (Selector[]) in.readObject();
		options = (FactQueryOptions) in.readObject();
		parameters = (QueryParameters) in.readObject();
	}
}
