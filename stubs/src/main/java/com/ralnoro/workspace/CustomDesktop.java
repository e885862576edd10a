// Stand-in for the designer's desktop that hosts plug-ins (none in a batch run).
package com.ralnoro.workspace;

public class CustomDesktop {
}
