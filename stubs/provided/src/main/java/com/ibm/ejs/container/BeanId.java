// Stand-in for the WebSphere container's bean identity (compile only).
package com.ibm.ejs.container;

public class BeanId {
}
