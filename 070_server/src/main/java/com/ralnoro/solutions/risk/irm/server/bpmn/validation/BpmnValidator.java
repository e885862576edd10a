/*
 * Validates in two passes and collects errors rather than throwing. First each sequence flow's
 * ends are looked up in the process, and flows whose ends both resolve become edges in a map from
 * source id to target ids. Then a depth-first search from every source looks for a cycle. Only the
 * first cycle is reported, so a process can get many reference errors but at most one cycle error.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.validation;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.Process;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.SequenceFlow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks a BPMN process: every sequence flow joins two elements of the process, and the flows
 * form no cycle, so the tasks can be ordered.
 */
public class BpmnValidator {

	public List<ValidationError> validate(Process process) {
		List<ValidationError> errors = new ArrayList<ValidationError>();
		if (process == null) {
			errors.add(new ValidationError(null, "There is no process"));
			return errors;
		}
		Map<String, List<String>> successors = new HashMap<String, List<String>>();
		for (SequenceFlow flow : process.getSequenceFlows()) {
			boolean known = true;
			for (String ref : new String[] { flow.getSourceRef(), flow.getTargetRef() }) {
				// A null reference is reported like an unknown one, with "null" in the text, and a
				// flow with two bad ends gets two errors.
				FlowElement element = ref == null ? null : process.getFlowElement(ref);
				if (element == null) {
					errors.add(new ValidationError(flow.getId(), "The sequence flow refers to an unknown element '" + ref + "'"));
					known = false;
				}
			}
			if (known) {
				List<String> next = successors.get(flow.getSourceRef());
				if (next == null) {
					next = new ArrayList<String>();
					successors.put(flow.getSourceRef(), next);
				}
				next.add(flow.getTargetRef());
			}
		}
		Set<String> done = new HashSet<String>();
		for (String start : successors.keySet()) {
			String cycleAt = findCycle(start, successors, new HashSet<String>(), done);
			if (cycleAt != null) {
				errors.add(new ValidationError(cycleAt, "The sequence flows form a cycle through '" + cycleAt + "'"));
				break;
			}
		}
		return errors;
	}

	private static String findCycle(String node, Map<String, List<String>> successors, Set<String> onPath, Set<String> done) {
		// The path check must come before the done check. A node on the current path is also in
		// done, so swapping them would hide every back edge, such as c→a in a→b→c→a.
		if (onPath.contains(node)) {
			return node;
		}
		if (!done.add(node)) {
			return null;
		}
		onPath.add(node);
		List<String> next = successors.get(node);
		if (next != null) {
			for (String target : next) {
				String cycleAt = findCycle(target, successors, onPath, done);
				if (cycleAt != null) {
					return cycleAt;
				}
			}
		}
		// Taking the node off the path on return keeps a diamond, a→b→d and a→c→d, from being
		// reported as a cycle at d.
		onPath.remove(node);
		return null;
	}
}
