// Stand-in for the platform's Factory (com.ralnoro.services.information).
package com.ralnoro.services.information;

public class Factory {
}
