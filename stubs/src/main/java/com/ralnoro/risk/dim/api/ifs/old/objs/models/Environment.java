// Stand-in for the risk environment API's environment model.
package com.ralnoro.risk.dim.api.ifs.old.objs.models;

public class Environment {
}
