/*
 * Base for entity caches fed by several event factories. It registers itself as a listener with
 * each factory and passes null as the factory and key columns to EntityCache. It decides whether
 * pending transactional changes count for a lookup.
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
	public MultiFactoryEntityCache( final String name, final EventFactory[] factories, final Map cachable, final int maxPinnedEntries, final int maxEntries, final boolean keyedPendingChanges) {
		super( name, null, null, cachable, maxPinnedEntries, maxEntries);
		this.factories= factories;
		for ( int i= 0; i < factories.length; ++i)
			factories[i].registerListener( this);
		this.keyedPendingChanges= keyedPendingChanges;
	}
	protected boolean hasChangesPending( final Object key) {
		// With keyedPendingChanges the key must be a HasId, and only pending changes for it across
		// the factories count; otherwise any pending change in these factories does.
		return keyedPendingChanges ? TxnManager.getInstance().hasChangesPending( factories, (HasId) key) : TxnManager.getInstance().hasChangesPending( factories);
	}
	protected void affirmNotNull( final Object o, final Object key) {
		// The message names the key's class and its contents so the missing record can be
		// identified.
		if ( o == null) {
			final StringBuffer sb= new StringBuffer();
			sb.append( "there is no record applicable to key '");
			sb.append( key.getClass().getName()).append( "={");
			ObjectUtil.toString( sb, key);
			sb.append( '}');
			throw new ODCSRuntimeException( sb.toString());
		}
	}
}
