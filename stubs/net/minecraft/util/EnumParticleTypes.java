// Stand-in for the host (1.12 EnumParticleTypes): the particle kinds the mod shows, with their 1.12 names and ids.
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_NORMAL("explode", 0), EXPLOSION_LARGE("largeexplode", 1), EXPLOSION_HUGE("hugeexplosion", 2),
    FIREWORKS_SPARK("fireworksSpark", 3), WATER_BUBBLE("bubble", 4), SMOKE_NORMAL("smoke", 11), SMOKE_LARGE("largesmoke", 12),
    TOWN_AURA("townaura", 22), PORTAL("portal", 24), LAVA("lava", 27), CLOUD("cloud", 29), HEART("heart", 34),
    BLOCK_CRACK("blockcrack", 37);

    private final String name;
    private final int id;

    EnumParticleTypes(String name, int id) { this.name = name; this.id = id; }

    public String func_179346_b() { return name; }
    public int func_179348_c() { return id; }
}
