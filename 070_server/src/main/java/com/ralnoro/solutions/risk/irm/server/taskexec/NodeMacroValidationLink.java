/*
 * Pairs a node key with a macro key as one link; both are fixed at construction and only read
 * afterwards.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

public class NodeMacroValidationLink {
	private long _nodeSK;
	private long _macroSK;
	
	public NodeMacroValidationLink(long nodeKey, long macroKey) {
		_nodeSK = nodeKey;
		_macroSK = macroKey;
	}
	
	public long getNodeKey() { return _nodeSK; }
	public long getMacroKey() { return _macroSK; }

}
