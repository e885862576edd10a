// Stand-in for the platform collection change event.
package com.ralnoro.collection;

public class ContentsChangedEvent extends java.util.EventObject {
    public ContentsChangedEvent(Object source) {
        super(source);
    }
}
