/*
 * Declares an empty Matrix4f class with no fields or methods.
 */
package org.joml;

public class Matrix4f {
}
