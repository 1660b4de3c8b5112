/*
 * Stateless type with one shared EMPTY instance for callers.
 */
package net.dalmenia.compat.client.model.data;

public class ModelData {
    public static final ModelData EMPTY = new ModelData();
}
