package net.dalmenia.model;

/**
 * The breeze titan's base model. The renderer draws it with an empty texture and leaves every
 * visible pass to its layers, so it is the main model as it stands.
 */
public class ModelBreezeTitan extends ModelBreezeTitanMain {
}
