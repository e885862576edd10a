// Stand-in for the WebSphere container's bean instance record (compile only).
package com.ibm.ejs.container;

public class BeanO {
}
