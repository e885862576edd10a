package com.ralnoro.solutions.risk.irm.server.bpmn.model;

/**
 * The Class EndEvent.
 */
public class EndEvent extends Event {

    /**
     * Copy from.
     * 
     * @param rhs
     *            the rhs
     */
    public void copyFrom(StartEvent rhs) {
        // Takes a StartEvent, so it is not an override; clone passes an EndEvent and so resolves
        // to a copyFrom inherited from a parent type.
        super.copyFrom(rhs);
    }

    /**
     * Clone.
     * 
     * @return the end event
     * @see com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement#clone()
     */
    @Override
    public EndEvent clone() {

        // The copy gets a fresh key.
        EndEvent event = new EndEvent();
        event.copyFrom(this);
        event.resetKey();
        return event;
    }
}
