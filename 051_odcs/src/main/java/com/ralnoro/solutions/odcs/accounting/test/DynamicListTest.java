/*
 * Contrasts a hand-built singly linked list with java.util.LinkedList when an element is inserted
 * during traversal. The hand-built list links the new entry in place, so the running loop simply
 * visits it next. LinkedList's iterator detects that the list was changed behind its back and
 * throws ConcurrentModificationException, which test2 catches.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.ListIterator;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class DynamicListTest extends TestCase{
	class Entry{
		Entry next;
		Object element;
	}
	
	Entry head;
	Entry tail;
	
	public static void main(String[] args) {
		TestRunner.run(DynamicListTest.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public DynamicListTest(String name) {
		super(name);
	}

	public void testSimple(){
		TimeSpaceTracker tt = new TimeSpaceTracker();
		tt.start();
		
		assertTrue(tt.time()<1000);
	}

	
	/**
	 * A null head means the list is empty, so the first entry becomes both head and tail.
	 * Otherwise the new entry is appended after tail.
	 */
	void add(Object e){
		if (head==null){
			head = new Entry();
			tail = head;
		} else {
			tail.next = new Entry();
			tail = tail.next;
		}
		tail.element = e;
	}
	
	public void test1(){
		DynamicListTest dlt = this;
		dlt.add("a");
		dlt.add("b");
		dlt.add("d");
		dlt.add("f");
		
		// "c" is linked in after "b" before the loop advances, so this prints a, b, c, d, f.
		for(Entry ee = dlt.head;ee!=null;ee=ee.next){
			System.out.println(ee.element);
			if (ee.element.equals("b")){
				dlt.insertAfter(ee, "c");
			}
		}
	}
	/**
	 * Splices the new entry between e and its old successor in constant time. tail is not changed.
	 */
	void insertAfter(Entry e,Object o){
		Entry oldNext = e.next;
		e.next = new Entry();
		e.next.element = o;
		e.next.next = oldNext;
	}
	
	public void test2(){
		try{
		LinkedList ll = new LinkedList();
		ll.add("a");
		ll.add("b");
		ll.add("d");
		ll.add("f");
		ListIterator li = ll.listIterator();
		while (li.hasNext()){
			Object o =li.next();
			System.out.println(o);
			if (o.equals("b")){
				// Adding through the list rather than the iterator makes the following li.next()
				// throw ConcurrentModificationException.
				ll.add(li.nextIndex(), "c");
			}
		}
		} catch (ConcurrentModificationException e){
			System.out.println("yup");
		}
	}
}
