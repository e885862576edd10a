package com.ralnoro.solutions.spm.core.persistence.visitors;

/**
 * A visitable object that accepts an XML generation visitor.
 * 
 */

public interface XmlGenerationCandidate extends Visitable
{

    /**
     * Double dispatch: implementations pass themselves to the matching visit overload.
     */
    public abstract void accept(XmlGenerationVisitor visitor);

}
