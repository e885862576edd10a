// Stand-in for the maker platform class com.ralnoro.metadata.StepPrecedence (members the project calls only).
package com.ralnoro.metadata;

public class StepPrecedence extends com.ralnoro.metadata.Root {
    public StepPrecedence() { }
}
