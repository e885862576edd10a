/*
 * Holds the single EventManager instance for VCube events, created eagerly when the class loads.
 */
package com.ralnoro.solutions.odcs.event;

/** VCubeEventManager is the singleton class for VCube object event notification.
 */
public final class VCubeEventManager extends EventManager
{
	private static final VCubeEventManager singleton = new VCubeEventManager();
	
	public static VCubeEventManager getInstance()
	{
		return singleton;
	}
	
	protected VCubeEventManager()
	{
	}
}
