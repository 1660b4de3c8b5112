/*
 * Declares an empty class with no fields, methods or handlers.
 */
package net.dalmenia.event;

public class PlayerHealthBarEvent {
}
