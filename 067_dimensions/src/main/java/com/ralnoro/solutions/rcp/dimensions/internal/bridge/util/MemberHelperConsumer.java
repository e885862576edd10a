/*
 * Declares two copy operations, each taking a MemberHelper.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

public interface MemberHelperConsumer {

	public void copyFrom(MemberHelper mbr);

	public void copyTo(MemberHelper mbr);

}
