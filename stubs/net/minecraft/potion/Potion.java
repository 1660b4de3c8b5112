// Stand-in for the host (1.12 Potion): an effect kind with its registry ids, colour, harm flag and attribute
// modifiers; a ticking effect calls isReady, then performEffect.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.ResourceLocation;

public class Potion {
    private static final Map<Integer, Potion> BY_ID = new HashMap<>();
    private static final Map<ResourceLocation, Potion> BY_NAME = new HashMap<>();

    private final boolean isBadEffect;
    private final int liquidColor;
    private final Map<IAttribute, AttributeModifier> modifiers = new LinkedHashMap<>();
    private int id = -1;
    private ResourceLocation name;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    /** Puts an effect in the registry under its numeric id and name. */
    public static <T extends Potion> T register(int id, ResourceLocation name, T potion) {
        Potion p = potion;
        p.id = id;
        p.name = name;
        BY_ID.put(id, p);
        BY_NAME.put(name, p);
        return potion;
    }
    public static int func_188409_a(Potion potion) { return potion == null ? -1 : potion.id; }
    public static Potion func_188412_a(int id) { return BY_ID.get(id); }
    public static Potion func_180142_b(String name) { return BY_NAME.get(new ResourceLocation(name)); }
    public ResourceLocation getRegistryName() { return name; }

    public boolean func_76398_f() { return isBadEffect; }
    public int func_76401_j() { return liquidColor; }
    public boolean func_76403_b() { return false; }

    public boolean func_76397_a(int duration, int amplifier) { return false; }
    public void func_76394_a(EntityLivingBase entity, int amplifier) { }

    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), attribute.func_111108_a(), amount, operation));
        return this;
    }
    /** At the start of an effect: its modifiers, scaled by amplifier + 1, go on the entity's attributes. */
    public void applyModifiers(EntityLivingBase entity, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            IAttributeInstance instance = entity.func_110148_a(attribute);
            if (instance == null) return;
            instance.func_111124_b(m);
            instance.func_111121_a(new AttributeModifier(m.func_111167_a(), m.func_111166_b(), m.func_111164_d() * (amplifier + 1), m.func_111169_c()));
        });
    }
    /** At the end of an effect: its modifiers come off again. */
    public void removeModifiers(EntityLivingBase entity, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            IAttributeInstance instance = entity.func_110148_a(attribute);
            if (instance != null) instance.func_111124_b(m);
        });
    }

    @Override public String toString() { return name != null ? name.toString() : getClass().getSimpleName(); }
}
