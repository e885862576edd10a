package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.data.VersionedTableInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

/**
* A versioned table cache whose key is computed by a supplied transform.
* <p>
* As the table is loaded, the <CODE>getKey</CODE> method is
* called and the result of that method is used as the cache key.
*/
public class SimpleVersionedTableCache extends VersionedTableCache {
	
	/**
	 * A transform used to implement getKey
	 */
	private final TransformInterface getKeyImpl;

	/**
	 * Creates a simple cache.
	 * @param getKeyImpl the key extraction method.
	 */
	public SimpleVersionedTableCache(TransformInterface getKeyImpl) {
		super();
		this.getKeyImpl= getKeyImpl;
	}
	
	/**
	 * Returns the key for a particular version of a particular object.
	 * @param obj the object extract the key from.
	 * @return the key for cache addressing.
	 */
	public Object getKey(VersionedTableInterface obj) {
		try {
			// The transform's checked exception is wrapped as an unchecked IllegalStateException,
			// keeping the cause, because getKey declares no checked exceptions.
			return getKeyImpl.transform(obj);
		} catch (TransformException ex) {
			throw (IllegalStateException)new IllegalStateException(ex.getMessage()).initCause(ex);
		}
	}

}
