// Stand-in for the platform's list of the actions a table cell offers (the table view hands it to its cell renderers; none are offered here).
package com.ralnoro.actionprovider;

public class ActionList {
}
