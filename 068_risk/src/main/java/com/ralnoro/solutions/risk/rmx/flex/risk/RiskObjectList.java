package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.analytics.risk.c_shared.models.RiskObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/*
 * List of risk objects that keeps an index of positions by upper-case name
 */
public class RiskObjectList<E> implements List {
	/**
	 * Position index over a list, keyed by upper-case name. RiskObjects use getName(); any other
	 * object uses String.valueOf. Equal names map to a single index entry, the last one refreshed.
	 */
	private List _list;

	private Map _map;

	public RiskObjectList() {
		_list = getList();
		_map = getMap();
	}

	public RiskObjectList(List list) {
		_list = list != null ? list : getList();
		_map = getMap();
		refresh(0, _list.size());
	}

	public RiskObjectList(List list, Map map) {
		_list = list != null ? list : getList();
		_map = map != null ? map : getMap();
	}

	/**
	 * Uppercasing makes every lookup ignore case, for example "abc" and "ABC" give the same key. A
	 * null name throws NullPointerException.
	 */
	protected Object createKey(Object o) {

		String key = o instanceof RiskObject ? ((RiskObject) o).getName()
				: String.valueOf(o);

		// we need to ensure we uppercase names as our keys
		return key.toUpperCase();
	}

	protected final List getList() {
		_list = _list == null ? createList() : _list;
		return _list;
	}

	protected List createList() {
		return new ArrayList();
	}

	protected final Map getMap() {
		_map = _map == null ? createMap() : _map;
		return _map;
	}

	protected Map createMap() {
		return new HashMap();
	}

	/**
	 * rebuilds the cache between 2 indexes
	 * 
	 * @param start
	 * @param end
	 */
	protected void refresh(int start, int end) {
		// Re-indexes positions start to end-1. A list with non-RiskObject elements fails on the
		// cast.
		if (end - start > 0) {
			RiskObject o;
			Object key;
			for (int i = start; i < end; i++) {
				o = (RiskObject) _list.get(i);
				key = createKey(o);
				_map.remove(key);
				_map.put(key, new Integer(i));
			}
		}
	}

	public Object get(Object key) {

		// A stale index entry triggers a full rebuild and returns null, even if the object is
		// present. The caller has to look it up again.
		key = createKey(key);
		Number index = (Number) _map.get(key);
		if (index != null) {
			RiskObject o = (RiskObject) _list.get(index.intValue());

			// check if we have the correct object
			// if we dont then we need to reset and do a full rehash
			// and return null
			if (key.equals(createKey(o.getName()))) {
				return o;
			} else {
				_map.clear();
				refresh(0, size());
			}
		}
		// return null if no object is found
		return null;
	}

	public int size() {
		return _list.size();
	}

	public boolean isEmpty() {
		return _list.isEmpty();
	}

	public boolean contains(Object o) {
		return indexOf(o) > -1;
	}

	public Iterator iterator() {
		return _list.iterator();
	}

	public Object[] toArray() {
		final int size = size();
		return _list.toArray(new RiskObject[size]);
	}

	public Object[] toArray(Object[] a) {
		return _list.toArray(a);
	}

	public boolean containsAll(Collection c) {

		Iterator iterator = c.iterator();
		while (iterator.hasNext()) {
			if (!contains(iterator.next())) {
				// as soon as one of the object doesnt have a match we return
				// right away
				return false;
			}
		}
		return true;
	}

	public boolean addAll(Collection c) {
		final int size = size();
		Iterator iterator = c.iterator();

		while (iterator.hasNext()) {
			add(iterator.next());
		}
		// in order to not have to do 2 difference scans we simply do
		// a size scan to see if a boolean result should be true or false
		return size != size();

	}

	public boolean addAll(int index, Collection c) {
		final int size = size();
		// Only entries from the insert point on are reindexed, and the shifted elements get their
		// new positions.
		if (_list.addAll(index, c)) {
			// rebuild the index from the insert position on
			refresh(index, size());
		}
		return size != size();
	}

	public boolean removeAll(Collection c) {

		final int size = size();
		Iterator iterator = c.iterator();

		while (iterator.hasNext()) {

			remove(iterator.next());
		}
		// in order to not have to do 2 difference scans we simply do
		// a size scan to see if a boolean result should be true or false
		return size != size();
	}

	public boolean retainAll(Collection c) {
		final int size = size();
		int i = 0;

		// i is not advanced after a removal, because the next element shifts into slot i.
		while (i < size()) {

			RiskObject o = get(i);

			if (!c.contains(o)) {
				remove(i);
				continue;
			}
			i++;
		}

		return size != size();
	}

	public RiskObject get(int index) {
		return (RiskObject) _list.get(index);
	}

	public boolean add(Object e) {
		final int size = size();
		add(_list.size(), e);
		return size != size();
	}

	public RiskObject set(int index, Object element) {
		RiskObject oldValue = (RiskObject) _list.get(index);

		// The map is updated before the list, so the new element's key points at the replaced
		// index.
		_map.remove(createKey(oldValue));
		_map.put(createKey(element), new Integer(index));
		_list.set(index, element);
		return oldValue;
	}

	public void add(int index, Object e) {
		int size = _list.size();
		_list.add(index, e);
		// no need to refresh cache if list has not changed
		if (size != _list.size()) {
			// For example, inserting at 2 into a list of 5 reindexes positions 2 to 5, so every
			// later element's index moves up by one.
			_map.put(createKey(e), new Integer(index));
			refresh(index, size());
		}
	}

	public boolean remove(Object o) {
		// The lookup goes by name, so this removes whichever element is indexed under that name,
		// not necessarily o itself.
		Number index = (Number) _map.remove(createKey(o));
		if (index != null) {
			_map.remove(createKey(o));
			_list.remove(index.intValue());
			refresh(index.intValue(), size());
			return true;
		}

		return false;
	}

	public Object remove(int index) {

		RiskObject o = get(index);
		Object key = createKey(o);
		Number mapped = (Number) _map.get(key);
		if (mapped != null && mapped.intValue() == index) {
			_map.remove(key);
		}
		_list.remove(index);
		refresh(index, size());
		return o;
	}

	public void clear() {
		_list.clear();
		_map.clear();
	}

	public int indexOf(Object o) {
		Number index = (Number) _map.get(createKey(o));
		return index != null ? index.intValue() : -1;
	}

	public int lastIndexOf(Object o) {

		// The index holds one position per name, so the last index is the same as the first.
		return indexOf(o);
	}

	public ListIterator listIterator() {
		return _list.listIterator();
	}

	public ListIterator listIterator(int index) {
		return _list.listIterator(index);
	}

	public List subList(int fromIndex, int toIndex) {

		// The sublist gets its own index built from zero.
		RiskObjectList list = new RiskObjectList(_list.subList(fromIndex,
				toIndex));
		list.refresh(0, list.size());
		return list;
	}

}
