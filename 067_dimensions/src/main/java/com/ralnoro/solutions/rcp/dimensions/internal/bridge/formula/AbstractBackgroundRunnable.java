package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

/**
 * This abstract class provides support members, such as cancellation and threading, for formula classes
 * to lookup data or perform other necessary work in a background thread.
 */
public abstract class AbstractBackgroundRunnable implements IBackgroundRunnable
{
	private Thread _thread;
	private boolean _cancelled;
	private boolean _running;

	public AbstractBackgroundRunnable()
	{
	}

	/** {@inheritDoc} */
	public Thread getThread()
	{
		return _thread;
	}

	/** {@inheritDoc} */
	public void setThread(Thread t)
	{
		_thread = t;
	}

	/** {@inheritDoc} */
	public void runInBackground()
	{
		FormulaUtils.runInBackground(this);
	}

	/** {@inheritDoc} */
	public void waitForCompletion()
	{
		FormulaUtils.waitForThread(getThread(), getProgressMessage());
	}

	/** {@inheritDoc} */
	public final boolean isRunning()
	{
		return _running;
	}

	/** {@inheritDoc} */
	public final boolean isCancelled()
	{
		return _cancelled;
	}

	/** {@inheritDoc} */
	public void cancel()
	{
		// Cancelling an idle runnable does nothing, so a cancel issued before start or after
		// finish is lost. The flag is never reset here once set.
		if (!isRunning()) {
			return;
		}

		_cancelled = true;
	}

	/** {@inheritDoc} */
	public final Object runAndReturn()
	{
		// The finally block clears the running flag even when onRunAndReturn throws.
		try {

			_running = true;
			return onRunAndReturn();

		} finally {

			_running = false;

		}
	}

	/**
	 * Used to perform any work in the current thread, then return an object after execution completes.
	 * @return	The result of the execution.
	 */
	protected abstract Object onRunAndReturn();
}
