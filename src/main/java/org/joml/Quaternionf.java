/*
 * setAngleAxis ignores its arguments and returns this unchanged, so calls can chain.
 */
package org.joml;

public class Quaternionf {
    public Quaternionf setAngleAxis(float angle, float x, float y, float z) { return this; }
}
