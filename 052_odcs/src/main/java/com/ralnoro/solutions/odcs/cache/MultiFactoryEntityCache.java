/*
 * Entity cache fed by several event factories, registering itself as a listener on each so that
 * events from any of them reach it. Pending-change checks ask the transaction manager either about
 * the key itself or about all the factories. A null lookup result becomes an exception naming the
 * key's class and contents.
 */
package com.ralnoro.solutions.odcs.cache;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.EventFactory;
import com.ralnoro.solutions.odcs.data.TxnManager;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Map;

public abstract class MultiFactoryEntityCache extends EntityCache {

    private final EventFactory[] factories;
    private final boolean keyedPendingChanges;

    public MultiFactoryEntityCache(String factoryName, EventFactory[] factories, Map map, int minSize, int maxSize, boolean keyedPendingChanges) {
        super(factoryName, null, null, map, minSize, maxSize);
        this.factories = factories;
        for (int i = 0; i < factories.length; i++) {
        	factories[i].registerListener(this);
        }
        this.keyedPendingChanges = keyedPendingChanges;
    }

    protected boolean hasChangesPending(Object key) {
        // With keyedPendingChanges set, the key must implement HasId, or the cast fails.
        return keyedPendingChanges ? TxnManager.getInstance().hasChangesPending(factories, (HasId)key) : TxnManager.getInstance().hasChangesPending(factories);
    }

    protected void affirmNotNull(Object val, Object keyVal) {
        if (val == null) {
            StringBuffer msg = new StringBuffer();
            msg.append("there is no record applicable to key '");
            msg.append(keyVal.getClass().getName()).append("={");
            ObjectUtil.toString(msg, keyVal);
            msg.append('}');
            throw new ODCSRuntimeException(msg.toString());
        }
    }

}
