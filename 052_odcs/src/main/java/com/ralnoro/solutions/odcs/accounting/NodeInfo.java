package com.ralnoro.solutions.odcs.accounting;

//////////////////////////////////////////
//////////////////////////////////////////
////////
////////  to          = a tree ordinal in the chronologically ordered set for the start time 
////////  l           = level ordinal, integer for depth
////////  so          = sibling ordinal
////////  rk          = rate key
////////
//////////////////////////////////////////
//////////////////////////////////////////
public class NodeInfo
  implements Cloneable {

/**
 * Fields are public and set by callers; clone() copies only level, siblingOrdinal, treeOrdinal and
 * rateKey.
 */
public int id;
public String code;
public int treeOrdinal;
public int level;
public int siblingOrdinal;

//-- this value identifies a rate regime
//-- nodes inherit a rate from the last-seen
//-- ancestor

public int rateKey;

/**
 * the post index gives a chronological ordering to the tree.
 * It is a sort of weak ordering for the purpose of building
 * a tree from observation on a vector.
 */
 public int postIndex;

public NodeInfo() {
}

public NodeInfo(int level, int siblingOrdinal, int treeOrdinal, int rateKey) {
  this.level = level;
  this.siblingOrdinal = siblingOrdinal;
  this.treeOrdinal = treeOrdinal;
  this.rateKey = rateKey;
}

public String toString() {
return	"treeOrdinal=" + this.treeOrdinal + " " +
    "siblingOrdinal=" + this.siblingOrdinal + " " +
    "level=" + this.level + " " +
    "rateKey=" + this.rateKey + " " +
    "id=" + this.id + " " +
    "code=" + this.code;
}

/**
 * id, code and postIndex are not copied; the clone has them at their default values.
 */
public Object clone() {
  NodeInfo info = new NodeInfo();
  info.level = level;
  info.siblingOrdinal = siblingOrdinal;
  info.treeOrdinal = treeOrdinal;
  info.rateKey = rateKey;
  return info;
}

}
