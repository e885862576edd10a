// Stand-in for the maker platform class com.ralnoro.codegen.ClassifierMapUtilityInterface (members the project calls only).
package com.ralnoro.codegen;

public interface ClassifierMapUtilityInterface {
}
