/*
 * Orders formula targets so that each comes after the targets it reads, then runs them in that
 * order. The constructor walks the status map depth-first and appends a target only after all of
 * its in-map dependencies, which fills order and rejects cycles. traverseDAG later runs each
 * target's formula according to its result type and hands the value to the callback. Each status
 * list holds the formula id at index 0, the result type at index 1 and the targets read from index
 * 2 on.
 */
package com.ralnoro.solutions.formula.dependency;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Dependencies between formula targets: each entry of the status map (target to formula id,
 * result type and the targets it reads) is run after the entries it reads, and its value is
 * handed to the callback.
 */
public class FormulaDependencyDAG {

    /**
     * Prefix of the message keys looked up in RB's resources.
     */
    private static final String RB_KEY = "Dependency.";

    /** Targets in the order they run. */
    private final List order = new ArrayList();

    public FormulaDependencyDAG(Formula formula, String namespaceName, HashMap statusHashMap, FormulaCallBackInterface callBack) {
        HashSet done = new HashSet();
        // Each root starts with an empty path, while done is shared across roots, so a target
        // reached from several roots is visited once. Independent targets follow the HashMap's key
        // order. For example, A to [f1, NUMERIC, B] and B to [f2, NUMERIC] yields B then A,
        // whichever key comes first.
        for (Iterator it = statusHashMap.keySet().iterator(); it.hasNext();) {
            visit(it.next(), statusHashMap, done, new ArrayList());
        }
    }

    private void visit(Object target, HashMap statusHashMap, HashSet done, List path) {
        // Finished targets are skipped, so a shared dependency appears only once in order.
        if (done.contains(target)) {
            return;
        }
        // A target already on the current path means a cycle, such as A reading B while B reads A,
        // or A reading itself; the walk stops with an IllegalStateException naming the target.
        if (path.contains(target)) {
            throw new IllegalStateException(new Message(RB.getResources(), RB_KEY + "cylic1.fmt.txt", target).toString());
        }
        path.add(target);
        List status = (List) statusHashMap.get(target);
        for (int i = 2; i < status.size(); i++) {
            // Targets absent from the map, such as plain input cells, are not visited and never
            // appear in order.
            if (statusHashMap.containsKey(status.get(i))) {
                visit(status.get(i), statusHashMap, done, path);
            }
        }
        path.remove(path.size() - 1);
        done.add(target);
        // Appended only after all its dependencies are done (post-order), which is what places
        // every reader after the targets it reads.
        order.add(target);
    }

    /**
     * The targets in the order they run.
     */
    public List getOrder() {
        // Returns the field itself, not a copy, so changes made through it change what traverseDAG
        // runs.
        return order;
    }

    /**
     * Runs each target's formula after those it reads and sets the value at the target.
     */
    public void traverseDAG(Formula formula, String namespaceName, HashMap statusHashMap, FormulaCallBackInterface callBack) throws Exception {
        traverseDAG(formula, namespaceName, statusHashMap, callBack, null);
    }

    /**
     * As above; callerTargets, when given, maps each target to the caller's own identifier of it, which the
     * callback is handed as the formula target; the formulas then run with no input, as the callback knows its
     * target.
     */
    public void traverseDAG(Formula formula, String namespaceName, HashMap statusHashMap, FormulaCallBackInterface callBack,
            Map callerTargets) throws Exception {
        for (int i = 0; i < order.size(); i++) {
            // Order entries are cast to String, so the map's keys must be strings for traversal.
            String target = (String) order.get(i);
            List status = (List) statusHashMap.get(target);
            String id = (String) status.get(0);
            String resultType = (String) status.get(1);
            // setFormulaTarget is called before the formula runs, so the callback already knows
            // its target during execution.
            callBack.setFormulaTarget(callerTargets == null ? target : callerTargets.get(target));
            Object input = callerTargets == null ? target : null;
            // The result type is compared, ignoring case, with the names of FormulaResultType
            // BOOLEAN, STRING and OBJECT. Any other value, null included, runs the numeric execute
            // and setCellValueN.
            if (FormulaResultType.BOOLEAN.toString().equalsIgnoreCase(resultType)) {
                callBack.setCellValueB(target, formula.executeB(id, namespaceName, input));
            } else if (FormulaResultType.STRING.toString().equalsIgnoreCase(resultType)) {
                callBack.setCellValueC(target, formula.executeC(id, namespaceName, input));
            } else if (FormulaResultType.OBJECT.toString().equalsIgnoreCase(resultType)) {
                callBack.setCellValueO(target, formula.executeO(id, namespaceName, input));
            } else {
                callBack.setCellValueN(target, formula.execute(id, namespaceName, input));
            }
        }
    }
}
