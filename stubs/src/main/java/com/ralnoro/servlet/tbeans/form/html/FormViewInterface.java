// Stand-in for the platform's contract of an HTML bean that writes a form of its own (the bean's own members serve it).
package com.ralnoro.servlet.tbeans.form.html;

public interface FormViewInterface {
}
