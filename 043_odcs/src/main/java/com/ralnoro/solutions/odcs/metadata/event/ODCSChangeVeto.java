/*
 * Records that an object refused a pending change. It holds the event, the vetoing object's class
 * name and id, and an int reason code taken from the constants below. toString renders that code
 * by name, and any value that matches no constant prints as UNKOWN.
 */
package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

import java.io.Serializable;

public class ODCSChangeVeto implements Serializable {

    public static final int UNSPECIFIED=0;
    public static final int DEFAULT_MEMBER=1;
    public static final int DEFAULT_HIERARCHY=2;
    public static final int ASSOCIATION=3;
    public static final int COMPOSITION=4;
    public static final int AGGREGATION=5;
    public static final int TIME_HIERARCHY=6;
    public static final int TARGET_HIERARCHY=7;
    public static final int ANALYSIS_MEMBER=8;
    public static final int WRITEABLE_CURRENCY_MEMBER=9;
    public static final int WRITEABLE_MEMBER=10;
    public static final int TARGET_MEMBER=11;
    
    private ODCSChangeEvent event;
    private String vetoingObjectClassName;
    private String vetoingObjectId;
    private int reason;

    public ODCSChangeVeto(ODCSChangeEvent event, ObjectIdentityInterface oii, int reason) {
        // The class comes from the runtime object itself, so a subclass instance reports the
        // subclass name. oii must be non-null, or this throws NullPointerException.
        this(event, oii.getClass(), oii.getObjectId(), reason);
    }

    public ODCSChangeVeto(ODCSChangeEvent event, Class clazz, String vetoingObjectId, int reason) {
        this.event=event;
        this.vetoingObjectId=vetoingObjectId;
        // Only the class name is stored, not the Class object, so apart from the event the veto
        // holds strings and an int. clazz must be non-null.
        this.vetoingObjectClassName=clazz.getName();
        this.reason=reason;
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
    /**
     * Maps reason to its constant's name; for example, 3 gives ASSOCIATION. Any value outside 0 to
     * 11, such as 12 or -1, falls to the default case.
     */
    private String getReasonAsString() {
    		String str=null;
    		switch(reason) {
	    		case UNSPECIFIED:
				str="UNSPECIFIED";
				break;
	    		case DEFAULT_MEMBER:
				str="DEFAULT_MEMBER";
				break;
	    		case DEFAULT_HIERARCHY:
				str="DEFAULT_HIERARCHY";
				break;
	    		case ANALYSIS_MEMBER:
				str="ANALYSIS_MEMBER";
				break;
	    		case TARGET_MEMBER:
				str="TARGET_MEMBER";
				break;
	    		case WRITEABLE_MEMBER:
				str="WRITEABLE_MEMBER";
				break;
	    		case WRITEABLE_CURRENCY_MEMBER:
				str="WRITEABLE_CURRENCY_MEMBER";
				break;
	    		case TARGET_HIERARCHY:
				str="TARGET_HIERARCHY";
				break;
	    		case TIME_HIERARCHY:
				str="TIME_HIERARCHY";
				break;
	    		case AGGREGATION:
				str="AGGREGATION";
				break;
	    		case COMPOSITION:
				str="COMPOSITION";
				break;
	    		case ASSOCIATION:
				str="ASSOCIATION";
				break;
	    		default:
				str="UNKOWN";
				break;
    		}
    		return str;
    }
    
    /**
     * Builds a one-line summary that starts with the vetoed event's own toString, followed by the
     * class, the id and the reason name.
     */
    public String toString() {
    		StringBuffer sb=new StringBuffer();
    		sb.append("objectPendingDeletion=");
    		sb.append(event);
    		sb.append(", veto={class=");
    		sb.append(vetoingObjectClassName);
    		sb.append(", id=");
    		sb.append(vetoingObjectId);
    		sb.append(", reason="+getReasonAsString());
    		sb.append("}");
    		return sb.toString();
    }
}
