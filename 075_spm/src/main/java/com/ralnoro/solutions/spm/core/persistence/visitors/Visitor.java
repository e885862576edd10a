package com.ralnoro.solutions.spm.core.persistence.visitors;

/**
 * This is just a top level declaration of the visitor pattern
 *
 */
public interface Visitor {

    /**
     * Generic entry point for any visitable object.
     */
    public abstract void visit(Visitable v);

}
