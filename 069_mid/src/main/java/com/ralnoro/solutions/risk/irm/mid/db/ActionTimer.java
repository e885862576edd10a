package com.ralnoro.solutions.risk.irm.mid.db;

import org.apache.log4j.Logger;

/**
 * Times a block of work and logs how long it took, but only when debug logging was on at
 * construction or setDebug(true) was called; otherwise start and stop do nothing.
 */
public class ActionTimer {
	protected boolean _debug;
	protected long _start;
	protected long _end;
	protected String _context;
	protected String _msg;

	protected static final Logger logger = Logger.getLogger(ActionTimer.class);

	public ActionTimer(final String context, final String msg) {
		_context = context;
		_msg = msg;
		// Captured once here, so changing the log level later does not affect this timer.
		_debug = logger.isDebugEnabled();
	}

	protected void execute() { // this method is meant to be overriden
		// put your execution code here.
	}

	public void start() {
		if (_debug) {
			_start = System.currentTimeMillis();
		}
	}

	public void stop() {
		if (_debug) {
			_end = System.currentTimeMillis();
			print();
		}
	}

	public void setContext(final String context) {
		_context = context;
	}

	public String getContext() {
		return _context;
	}

	public void print() {
		// If start() was never called, _start is 0 and the elapsed value is the raw end time.
		logger.debug(_context + " = " + (_end - _start) + " ms : " + _msg);
	}

	// this is an helper method, your code shall be inside the execute() method.
	public void time() {
		// Order matters: stop() reads the time set by start(), so execute() must sit between them.
		start();
		execute();
		stop();
	}

	public void setDebug(final boolean debug) {
		_debug = debug;
	}
}
