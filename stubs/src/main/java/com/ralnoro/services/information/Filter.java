// Stand-in for the platform's Filter (com.ralnoro.services.information).
package com.ralnoro.services.information;

public class Filter {
}
