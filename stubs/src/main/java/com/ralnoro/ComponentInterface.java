// Stand-in for the platform interface that every remote component proxy implements.
package com.ralnoro;

public interface ComponentInterface {
}
