// Stand-in for the host (1.12 NumberInvalidException): an argument that is no number.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String message, Object... args) { super(message, args); }
}
