/*
 * Combines two permuters like nested loops over one shared array: the second advances on each
 * call, and when it runs out the first advances once and the second restarts. next returns false
 * only when the first is exhausted.
 */
package com.ralnoro.solutions.odcs.util;

public class CompositePermuter extends AbstractPermuter {

    private AbstractPermuter first;
    private AbstractPermuter second;

    // Both permuters share this permuter's permutation array
    public CompositePermuter(AbstractPermuter first,
            AbstractPermuter second)
    {
        super(first.permutation);
        this.first = first;
        this.second = second;
        // Both children write into the first's original array, so each step leaves their combined
        // state in it.
        second.permutation = this.permutation;
        first.permutation = this.permutation;
        first.reset();
        second.reset();
        first.next();
    }

    public boolean next()
    {
        boolean ret;

            ret = second.next();
            if (ret == true) { // Step inner permutator
                return true;
            }// else inner permutator exhausted
            ret = first.next();
            if (ret == false)
                return false; // Outer permutator exhausted
            // Reset inner permutator
            second.reset();
            second.next();

        return true;
    }

    public void reset()
    {
        first.reset();
        second.reset();
        first.next();
    }
}
