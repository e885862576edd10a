/*
 * Records one objection to a pending change: the event concerned, the class name and object id of
 * the objecting object, and an int reason taken from the constants below. The class is kept as a
 * name rather than a Class reference, and toString renders the reason by its constant name.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

import java.io.Serializable;

public final class ODCSChangeVeto implements Serializable {

    /**
     * The reason codes run from 0 to 11, and getReasonAsString maps each one to its constant name.
     * Any other value prints as the fallback text.
     */
    public static final int UNSPECIFIED = 0;

    public static final int DEFAULT_MEMBER = 1;
    public static final int DEFAULT_HIERARCHY = 2;

    public static final int ASSOCIATION = 3;
    public static final int COMPOSITION = 4;
    public static final int AGGREGATION = 5;

    public static final int TIME_HIERARCHY = 6;
    public static final int TARGET_HIERARCHY = 7;

    public static final int ANALYSIS_MEMBER = 8;

    public static final int WRITEABLE_CURRENCY_MEMBER = 9;
    public static final int WRITEABLE_MEMBER = 10;
    public static final int TARGET_MEMBER = 11;


    /**
     * Takes the class and id from the vetoing object itself. For example, an object whose
     * getObjectId() returns "42" is recorded with its runtime class name and the id "42".
     */
    public ODCSChangeVeto(ODCSChangeEvent event, ObjectIdentityInterface veto, int reason) {
    	this(event, veto.getClass(), veto.getObjectId(), reason);
    }

    public ODCSChangeVeto(ODCSChangeEvent event, Class vetoingObjectClass, String vetoingObjectId, int reason) {
        this.event = event;
        this.vetoingObjectId = vetoingObjectId;
        // Only the class name is kept, so the veto holds no Class reference. A null
        // vetoingObjectClass throws NullPointerException here.
        this.vetoingObjectClassName = vetoingObjectClass.getName();
        this.reason = reason;
    }

    public ODCSChangeEvent getEvent() {
        return event;
    }

    public int getReason() {
        return reason;
    }

    public String getVetoingObjectClassName() {
        return vetoingObjectClassName;
    }

    public String getVetoingObjectId() {
    	return vetoingObjectId;
    }

    private String getReasonAsString() {
        switch(reason) {
        case UNSPECIFIED:
            return "UNSPECIFIED";
        case DEFAULT_MEMBER:
            return "DEFAULT_MEMBER";
        case DEFAULT_HIERARCHY:
            return "DEFAULT_HIERARCHY";
        case ASSOCIATION:
            return "ASSOCIATION";
        case COMPOSITION:
            return "COMPOSITION";
        case AGGREGATION:
            return "AGGREGATION";
        case TIME_HIERARCHY:
            return "TIME_HIERARCHY";
        case TARGET_HIERARCHY:
            return "TARGET_HIERARCHY";
        case ANALYSIS_MEMBER:
            return "ANALYSIS_MEMBER";
        case WRITEABLE_CURRENCY_MEMBER:
            return "WRITEABLE_CURRENCY_MEMBER";
        case WRITEABLE_MEMBER:
            return "WRITEABLE_MEMBER";
        case TARGET_MEMBER:
            return "TARGET_MEMBER";
        }
        return "UNKOWN";
    }

    /**
     * Output looks like objectPendingDeletion=<event>, veto={class=<name>, id=<id>,
     * reason=COMPOSITION} when the reason is 4.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
    	sb.append("objectPendingDeletion=").append(event);
        sb.append(", veto={class=").append(vetoingObjectClassName);
    	sb.append(", id=").append(vetoingObjectId);
        sb.append(", reason=").append(getReasonAsString());
        sb.append("}");
        return sb.toString();
    }

    private ODCSChangeEvent event;
    private String vetoingObjectClassName;
    private String vetoingObjectId;
    private int reason;

}
