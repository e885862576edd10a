package com.ralnoro.solutions.profitability.common.core.errorHandling;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 *Holds the error messages of a single error level, keyed by message id.
 *Upon request, it returns a requested error message of this level.
 */
public class ErrorLevelMsgs {

	/**
	 * Every node this object creates is stamped with this level.
	 */
	private int nErrLevel;              // error level
	/**
	 * Keys are boxed Integer message ids and values are ErrorMessage nodes, so each id holds at
	 * most one node per level.
	 */
	private HashMap mapIdToErrorMessage = new HashMap();

	/**
	 * constructor
	 */
	public ErrorLevelMsgs(int nLevel) {
		nErrLevel = nLevel;
	}

	/**
	 * locate a node on this level that contains the same id as message.
	 * if found, return it to calling site, else null
	 */
	public ErrorMessage   getMessageNode(int nMsgId) {
		// Returns null when no node exists for the id; callers pair this with createMessageNode.
		boolean bRet = mapIdToErrorMessage.containsKey(new Integer(nMsgId));
                ErrorMessage msg = null;
		if(bRet) {
                    msg = (ErrorMessage)mapIdToErrorMessage.get(new Integer(nMsgId));
		}
                
                return msg;
	}

	/**
	 * create a node object for this level (id and errorlevel) and
	 * add it to the list on this level.  return to calling site
	 * node on this level that contains the same id as message.
	 */
	public ErrorMessage   createMessageNode(int nMsgId) {
                ErrorMessage msg = null;
		msg = new ErrorMessage(this.nErrLevel,nMsgId);
		// put replaces any node already stored under this id, so calling this twice drops the
		// first node and its entries.
		mapIdToErrorMessage.put(new Integer(nMsgId),msg);
		return msg;
	}
	
	public int getLevel() {
		return nErrLevel;
	}

	/**
	 * Returns a list of all the nodes created by 'create message'
	 */
	public Collection getErrorMessages() {
		// This is the map's live view, so nodes created later also appear in it.
		return mapIdToErrorMessage.values();
	}
	
	/**
	 * Returns error message count
	 */
    public int getErrorCount() {
        int count = 0;
        
        Iterator iError = getErrorMessages().iterator();
        while(iError.hasNext()) {
            ErrorMessage error = (ErrorMessage)iError.next();
            // Counts entries, not nodes; for example, nodes holding 3 and 2 entries give 5.
            count += error.getEntryCount();
        }
        return count;
    }
    
    public boolean exists(int nMsgId) {
        boolean bRet = false;
        bRet = mapIdToErrorMessage.containsKey(new Integer(nMsgId));
        return bRet;
    }
}
