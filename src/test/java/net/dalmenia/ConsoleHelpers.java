package net.dalmenia;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.dalmenia.example.ExampleServer;

/** What the titan tests do through the example host's console and world. */
final class ConsoleHelpers {

    private ConsoleHelpers() {
    }

    /** Enough health to watch a titan and its minions fight without dying. */
    static EntityPlayerMP toughPlayer(ExampleServer host) {
        EntityPlayerMP player = host.player();
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E7D);
        player.func_70606_j(1.0E7F);
        return player;
    }

    static <T> List<T> all(ExampleServer host, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity e : host.world().field_72996_f) if (type.isInstance(e) && !e.field_70128_L) found.add(type.cast(e));
        return found;
    }

    static <T extends Entity> T summon(ExampleServer host, String id, double x, double z, Class<T> type) {
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        host.run("summon " + id + " " + x + " 4 " + z);
        for (Entity e : host.world().field_72996_f) if (!before.contains(e) && type.isInstance(e)) return type.cast(e);
        throw new AssertionError("not summoned: " + id);
    }

    /** Ticks one at a time until the condition holds; false when it never did. */
    static boolean tickUntil(ExampleServer host, int limit, BooleanSupplier condition) {
        for (int i = 0; i < limit; i++) {
            if (condition.getAsBoolean()) return true;
            host.run("tick 1");
        }
        return condition.getAsBoolean();
    }
}
