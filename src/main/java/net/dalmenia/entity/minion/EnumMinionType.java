/*
 * Minion ranks, each pairing a numeric id with a lowercase name; byId maps an id back to its rank
 * by scanning every constant.
 */
package net.dalmenia.entity.minion;

public enum EnumMinionType {
    LOYALIST(0, "loyalist"),
    PRIEST(1, "priest"),
    ZEALOT(2, "zealot"),
    BISHOP(3, "bishop"),
    TEMPLAR(4, "templar"),
    /**
     * SPECIAL takes -1, so from here on a constant's ordinal no longer equals its id (GUARDIAN has
     * ordinal 6, id 5).
     */
    SPECIAL(-1, "special"),
    GUARDIAN(5, "guardian"),
    ARBITRATOR(6, "arbitrator"),
    GRANDMASTER(7, "grandmaster"),
    LORD(8, "lord");

    private final int id;
    private final String name;

    EnumMinionType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /** Unknown ids fall back to LOYALIST. */
    public static EnumMinionType byId(int id) {
        for (EnumMinionType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        // LOYALIST also owns id 0, so byId(0) and an unmatched id give the same result.
        return LOYALIST;
    }
}
