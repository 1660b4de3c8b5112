/*
 * Exposes a three-component float vector through read-only x, y and z accessors.
 */
package org.joml;

public interface Vector3fc {
    float x();
    float y();
    float z();
}
