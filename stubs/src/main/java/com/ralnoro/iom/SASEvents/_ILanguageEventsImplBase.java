// Stand-in for the analytics server's IOM language-events servant base: a listener the language service calls back.
package com.ralnoro.iom.SASEvents;

public abstract class _ILanguageEventsImplBase {
    /** Called when the submitted code has ended, with its return code. */
    public abstract void SubmitComplete(int sasrc);
}
