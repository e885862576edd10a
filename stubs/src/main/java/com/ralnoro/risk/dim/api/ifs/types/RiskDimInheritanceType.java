// Stand-in for the risk environment API's inheritance of an object: new (not saved yet) or local to the environment.
package com.ralnoro.risk.dim.api.ifs.types;

public enum RiskDimInheritanceType {
    NEW, LOCAL
}
