package com.ralnoro.solutions.risk.irm.server.utils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Timestamp;
import java.util.Date;

/**
 * A start/end pair of wall-clock timestamps; the end may be set only once the interval has
 * started.
 */
public class TimeInterval
{
	private Timestamp     _start;

	private Timestamp     _end;

	public TimeInterval()
	{

	}

	/**
	 * @param rhs the TimeInterval to copy
	 */
	public TimeInterval(final TimeInterval rhs)
	{
		copyFrom(rhs);
	}

	/**
	 *  Starts the interval.
	 */
	public
	void	start()
	{
		_end   = null;
		// Starting clears any earlier end, so a restarted interval reports not ended until end()
		// is called again.
		_start = new Timestamp(new Date().getTime());
	}

	/**
	 * Ends the interval.
	 * You must call {@link #start()} before you call this, otherwise an
	 * {@link IllegalStateException} exception is thrown.
	 * 
	 * @throws IllegalStateException if {@link #start()} is not called before.
	 */
	public
	void	end()
	{
		if (_start == null)
		{
			throw new IllegalStateException("Not started");
		}

		// Calling end() again moves the end forward; the start is kept.
		_end = new Timestamp(new Date().getTime());
	}

	/**
	 * Resets the time. Allows you to reuse this object.
	 * After you call {@link #reset()}, you can again call {@link #start()} and
	 * {@link #end()}.
	 */
	public
	void	reset()
	{
		_start = null;
		_end = null;
	}

	/**
	 * start.
	 * returns null if not started!
	 *
	 * @return start
	 */
	public
	Date	getStart()
	{
		return _start;
	}

	/**
	 * end.
	 * returns null if not end!
	 *
	 * @return end
	 */
	public
	Date	getEnd()
	{
		return _end;
	}

	/**
	 * @return The timestamp for the start.
	 */
	public
	String	getStartTimestamp()
	{
		return DateTimeUtils.toStringISO8601(_start);
	}
	
	/**
	 * @return The timestamp for the end.
	 */
	public
	String	getEndTimestamp()
	{
		return DateTimeUtils.toStringISO8601(_end);
	}

	/**
	 * Returns true if the start method was called.
	 * 
	 * @return  True if the start method was called. False if not.
	 */
	public boolean isStarted()
	{
		return _start != null;
	}
	
	/**
	 * Returns true if the end method was called.
	 * 
	 * @return True if the end method was called.
	 */
	public boolean isEnded()
	{
		return _end != null;
	}

	/**
	 * calculates duration if started and ended
	 *
	 * @return duration (end - start) in secs. returns 0 in case start or end is not set.
	 */
	public
	int getDuration()
	{
		int duration = 0;

		if (_start != null && _end != null)
		{
			// An end before the start, e.g. after a clock change, gives 0 rather than a negative
			// duration.
			if (_start.after(_end))
			{
				// Invalid times
				return duration;
			}

			long milliseconds = (_end.getTime() - _start.getTime());
			// Integer division truncates, so 1999 ms gives 1 second; the cast overflows for
			// intervals longer than about 68 years.
			duration = (int) (milliseconds / 1000);
		}

		return duration;
	}

 	/**
	 * copy settings from another TimeInterval
	 *
	 * @param rhs the TimeInterval to copy
	 */
	public void copyFrom(final TimeInterval rhs)
	{
		// Only the references are shared; Timestamp is mutable, so changes to one object's
		// timestamp show in both.
		_start = rhs._start;
		_end   = rhs._end;
	}

	/**
	 * JsonIgnore keeps this human-readable form out of JSON serialization.
	 */
	@Override
	@JsonIgnore
	public String toString()
	{
		String value = "(empty)";
		if (_start != null)
		{
			value = _start.toString();
			if (_end != null)
				value += " -> " + _end.toString();
		}

		return value;
	}
}
