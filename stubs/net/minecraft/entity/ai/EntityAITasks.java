// Stand-in for the host (1.12 EntityAITasks): runs goals by priority; a goal starts when no running goal of
// equal or better priority shares its mutex bits, and may interrupt worse ones that do.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntityAITasks {
    public static class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;
        public boolean field_188524_c;

        public EntityAITaskEntry(int priority, EntityAIBase action) { this.field_75731_b = priority; this.field_75733_a = action; }
    }

    public final List<EntityAITaskEntry> field_75782_a = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) { field_75782_a.add(new EntityAITaskEntry(priority, task)); }

    public void func_85156_a(EntityAIBase task) {
        Iterator<EntityAITaskEntry> it = field_75782_a.iterator();
        while (it.hasNext()) {
            EntityAITaskEntry e = it.next();
            if (e.field_75733_a == task) {
                if (e.field_188524_c) { e.field_188524_c = false; e.field_75733_a.func_75251_c(); }
                it.remove();
            }
        }
    }

    /**
     * 1.12 runs these start and stop checks only every third tick, between them just asking
     * running goals to continue.
     */
    public void func_75774_a() {
        for (EntityAITaskEntry e : new ArrayList<>(field_75782_a)) {
            if (e.field_188524_c && !e.field_75733_a.func_75253_b()) {
                e.field_188524_c = false;
                e.field_75733_a.func_75251_c();
            }
        }
        for (EntityAITaskEntry e : new ArrayList<>(field_75782_a)) {
            if (!e.field_188524_c && canUse(e) && e.field_75733_a.func_75250_a()) {
                // 1.12 stops worse rivals at its next check instead, and won't start this goal
                // over one that cannot be interrupted.
                for (EntityAITaskEntry other : field_75782_a) {
                    if (other != e && other.field_188524_c && (other.field_75733_a.func_75247_h() & e.field_75733_a.func_75247_h()) != 0) {
                        other.field_188524_c = false;
                        other.field_75733_a.func_75251_c();
                    }
                }
                e.field_188524_c = true;
                e.field_75733_a.func_75249_e();
            }
        }
        for (EntityAITaskEntry e : new ArrayList<>(field_75782_a)) {
            if (e.field_188524_c) e.field_75733_a.func_75246_d();
        }
    }

    private boolean canUse(EntityAITaskEntry e) {
        for (EntityAITaskEntry other : field_75782_a) {
            if (other == e || !other.field_188524_c || (other.field_75733_a.func_75247_h() & e.field_75733_a.func_75247_h()) == 0) continue;
            if (e.field_75731_b >= other.field_75731_b) return false;
        }
        return true;
    }
}
