/*
 * Wraps a Vector-backed list that also logs removed elements in a second list, so that callers can
 * read the deletions through getDeletions or getDeletionList. clear, both forms of remove and
 * removeAll append to the deletion log. Adds, set, retainAll and iterator removals change only the
 * backing list and are not logged. The log grows until flushDeletionList empties it.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class RemovalAwareList implements List, Serializable {
  private List _backingList;
  private List _deletedList = new Vector();

  public RemovalAwareList() {
    _backingList = new Vector();
  }
  
  public Iterator getDeletions() {
    return _deletedList.iterator();
  }
  
  public List getDeletionList() {
    return _deletedList;
  }
  
  public void replace(List selections) {
    // Because clear logs every current element, each element that was there before is recorded as
    // deleted, even if selections adds it back.
    clear();
    addAll(selections);
  }
  
  protected void flushDeletionList() {
    _deletedList.clear();
  }
  
  public void clear() {
    _deletedList.addAll(_backingList);
    _backingList.clear();
  }
  
  
  
  public Object remove(int index) {
    // With a bad index, get throws before anything is logged.
    _deletedList.add(_backingList.get(index));
    return _backingList.remove(index);
  }
  
  public boolean remove(Object o) {
    // The object is logged even when it is not in the list.
    _deletedList.add(o);
    return _backingList.remove(o); 
  }
  
  public boolean removeAll(Collection c) {
    // Record only the elements that are actually removed
    for (Object o : _backingList) {
      if (c.contains(o))
        _deletedList.add(o);
    }
    return _backingList.removeAll(c);
  }
  
  public void add(int index, Object element) {
    _backingList.add(index, element);   
  }
  
  public boolean add(Object e) {
    return _backingList.add(e); 
  }
  
  public boolean addAll(int index, Collection c) {
    return _backingList.addAll(index, c); 
  }
  
  public boolean addAll(Collection c) {
    return _backingList.addAll(c); 
  }
  
  public boolean contains(Object o) {
    return _backingList.contains(o); 
  }
  
  public boolean containsAll(Collection c) {
    return _backingList.containsAll(c); 
  }
  
  public boolean equals(Object o) {
    return _backingList.equals(o);   
  }
  
  public Object get(int index) {
    return _backingList.get(index);   
  }
  
  public int indexOf(Object o) {
    return _backingList.indexOf(o);   
  }
  
  public boolean isEmpty() {
    return _backingList.isEmpty();   
  }
  
  /**
   * Removing through this iterator bypasses the deletion log.
   */
  public Iterator iterator() {
    return _backingList.iterator();   
  }
  
  public int lastIndexOf(Object o) {
    return _backingList.lastIndexOf(o);   
  }
  
  public ListIterator listIterator() {
    return _backingList.listIterator();   
  }
  
  public ListIterator listIterator(int index) {
    return _backingList.listIterator(index);   
  }
  
  /**
   * Elements dropped by retainAll are not logged as deletions.
   */
  public boolean retainAll(Collection c) {
    return _backingList.retainAll(c);   
  }
  
  /**
   * The element replaced by set is not logged.
   */
  public Object set(int index, Object element) {
    return _backingList.set(index, element);   
  }
  
  public int size() {
    return _backingList.size();   
  }
  
  public List subList(int fromIndex, int toIndex) {
    return _backingList.subList(fromIndex, toIndex);   
  }
  
  public Object[] toArray() {
    return _backingList.toArray();   
  }
  
  public Object[] toArray(Object[] a) {
    return _backingList.toArray(a);   
  }
  
  public String toString() {
    return _backingList.toString();   
  }
}
