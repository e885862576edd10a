// Stand-in for the analytics server's IOM language-events servant base: a listener the language service calls back.
package com.ralnoro.iom.SASEvents;

public abstract class _ILanguageEventsImplBase {
}
