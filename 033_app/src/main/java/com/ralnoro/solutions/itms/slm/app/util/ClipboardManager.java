package com.ralnoro.solutions.itms.slm.app.util;

import java.util.ArrayList;
import java.util.List;

/**
 *  The <CODE>ClipboardManager</CODE> class allows a list of
 *  objects to be stored in the clipboard.
 *
 */

public class ClipboardManager {
    // The clip board
    private static List items = new ArrayList();
    
    //flag to tell if cut or copied
	//true for cut, false for copied
    private static boolean cut = false;
    
    //Add a list of items to the clip board
    private static void addItems(List inItems) {
        // The caller's list is stored as is, so later changes the caller makes to that list show
        // up in the clipboard.
        items = inItems;
    }
    
    //Add an item to the clip board
    private static void addItem(Object inItem) {
        // A single item replaces the whole clipboard; it is never added to earlier contents.
        items = new ArrayList();
        
        items.add(inItem);
    }
    
    //cut a list of items
    public static void cut(List inItems) {
        cut = true;
        
        addItems(inItems);
    }
    
    //Copy a list of items
    public static void copy(List inItems) {
        cut = false;
        
        addItems(inItems);
    }
    
    //cut one item
    public static void cut(Object inItem) {
        cut = true;
        
        addItem(inItem);
    }
    
    //copy one item
    public static void copy(Object inItem) {
        cut = false;
        
        addItem(inItem);
    }
    
    //Return all items in the clipboard
    public static List getItems() {
        // This returns the live list itself; a caller that changes it changes the clipboard.
        return items;
    }
    
    //Return the first item, or null if empty
    public static Object peek() {
        if (!isEmpty()) return items.get(0);
        else return null;
    }
    
    // Clear the items in the clipboard
    public static void clear() {
        items = new ArrayList();
        cut = false;
    }
    
    //Return true if the list is empty
    public static boolean isEmpty() {
        return items.isEmpty();
    }
    
    //Return true if the items were cut rather than copied
    public static boolean isCut() {
        return cut;
    }
}
