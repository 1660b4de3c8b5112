// Stand-in for the host (EntityType): makes entities of one kind at its size; its class is its factory's type argument.
// The vanilla mobs the mod turns into titans are registered here.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraft.world.WorldServer;

public class EntityType<T extends net.minecraft.entity.Entity> {
    private static final Map<Class<?>, EntityType<?>> BY_CLASS = new HashMap<>();
    private static final ThreadLocal<EntityType<?>> PENDING = new ThreadLocal<>();
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = Builder.<net.minecraft.world.entity.player.Player>of((type, level) -> null, MobCategory.MISC).build("minecraft:player");
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F).build("minecraft:lightning_bolt");
    public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = Builder.<net.minecraft.world.entity.projectile.Arrow>of(net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F).build("minecraft:arrow");
    // The vanilla mobs that the growth serum turns into titans, registered under their ids.
    static {
        vanilla("zombie", 0.6F, 1.95F, (type, level) -> new net.minecraft.world.entity.monster.Zombie(level));
        vanilla("zombie_villager", 0.6F, 1.95F, (type, level) -> new net.minecraft.world.entity.monster.ZombieVillager(level));
        vanilla("skeleton", 0.6F, 1.99F, (type, level) -> new net.minecraft.world.entity.monster.Skeleton(level));
        vanilla("wither_skeleton", 0.7F, 2.4F, (type, level) -> new net.minecraft.entity.monster.EntityWitherSkeleton(level));
        vanilla("creeper", 0.6F, 1.7F, (type, level) -> new net.minecraft.world.entity.monster.Creeper(level));
        vanilla("spider", 1.4F, 0.9F, (type, level) -> new net.minecraft.world.entity.monster.Spider(level));
        vanilla("cave_spider", 0.7F, 0.5F, (type, level) -> new net.minecraft.entity.monster.EntityCaveSpider(level));
        vanilla("slime", 2.04F, 2.04F, (type, level) -> new net.minecraft.entity.monster.EntitySlime(level));
        vanilla("magma_cube", 2.04F, 2.04F, (type, level) -> new net.minecraft.entity.monster.EntityMagmaCube(level));
        vanilla("silverfish", 0.4F, 0.3F, (type, level) -> new net.minecraft.entity.monster.EntitySilverfish(level));
        vanilla("blaze", 0.6F, 1.8F, (type, level) -> new net.minecraft.entity.monster.EntityBlaze(level));
        vanilla("enderman", 0.6F, 2.9F, (type, level) -> new net.minecraft.entity.monster.EntityEnderman(level));
        vanilla("ghast", 4.0F, 4.0F, (type, level) -> new net.minecraft.world.entity.monster.Ghast(level));
        vanilla("iron_golem", 1.4F, 2.7F, (type, level) -> new net.minecraft.entity.monster.EntityIronGolem(level));
        vanilla("snow_golem", 0.7F, 1.9F, (type, level) -> new net.minecraft.entity.monster.EntitySnowman(level));
    }
    private static <T extends net.minecraft.entity.Entity> void vanilla(String path, float width, float height, EntityFactory<T> factory) {
        EntityType<T> type = Builder.of(factory, MobCategory.MONSTER).sized(width, height).build("minecraft:" + path);
        net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.register(new net.minecraft.util.ResourceLocation("minecraft", path), type);
        // The host's defaults for its own mobs; their stand-in classes set their values.
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(type, new net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder().build());
    }

    public interface EntityFactory<T extends net.minecraft.entity.Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String id;
    private Class<? extends net.minecraft.entity.Entity> entityClass;

    EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.dimensions = EntityDimensions.scalable(width, height);
        this.id = id;
    }

    /** The type registered for an entity class, for entities built by a 1.12 (World) constructor. */
    public static EntityType<?> byClass(Class<?> cls) {
        return net.minecraft.world.entity.player.Player.class.isAssignableFrom(cls) ? PLAYER : BY_CLASS.get(cls);
    }
    /** The type whose create() is running: the first entity constructed in it is of this type, whichever constructor it took. */
    public static EntityType<?> takePending() {
        EntityType<?> type = PENDING.get();
        PENDING.remove();
        return type;
    }

    public T create(World world) {
        T entity;
        PENDING.set(this);
        try {
            entity = factory.create(this, (Level) world);
        } finally {
            PENDING.remove();
        }
        if (entity != null && entityClass == null) {
            entityClass = entity.getClass();
            BY_CLASS.putIfAbsent(entityClass, this);
        }
        return entity;
    }

    /** Makes an entity standing on the block position, turned at random; a mob is finalized for the spawn reason. */
    public T spawn(WorldServer world, net.minecraft.item.ItemStack stack, net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.math.BlockPos pos, MobSpawnType reason, boolean alignToBottom, boolean invertY) {
        T entity = create(world);
        if (entity == null) return null;
        entity.func_70012_b(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, world.field_73012_v.nextFloat() * 360.0F - 180.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.field_70759_as = mob.field_70761_aq = mob.field_70177_z;
            mob.syncTwins();
            mob.m_6518_(world, world.func_175649_E(pos), reason, null, null);
        }
        world.func_72838_d(entity);
        return entity;
    }

    /** The class the factory makes, read off its type argument (no entity is made before the game runs). */
    @SuppressWarnings("unchecked")
    public Class<? extends net.minecraft.entity.Entity> getEntityClass() {
        if (entityClass == null) {
            Class<?> cls = net.jodah.typetools.TypeResolver.resolveRawArguments(EntityFactory.class, factory.getClass())[0];
            if (cls != net.jodah.typetools.TypeResolver.Unknown.class) {
                entityClass = (Class<? extends net.minecraft.entity.Entity>) cls;
                BY_CLASS.putIfAbsent(entityClass, this);
            }
        }
        return entityClass;
    }
    public EntityDimensions getDimensions() { return dimensions; }
    /** Clients are not tracked here: the vanilla defaults. */
    public int getTrackingRange() { return 5; }
    public int getUpdateInterval() { return 3; }
    public boolean m_204039_(net.minecraft.tags.TagKey<EntityType<?>> tag) { return tag.contains(new net.minecraft.util.ResourceLocation(id)); }
    public String m_20675_() { return "entity." + id.replace(':', '.'); }
    @Override public String toString() { return id; }

    public static class Builder<T extends net.minecraft.entity.Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** Natural spawning is not run here, so the category is not kept. */
        public static <T extends net.minecraft.entity.Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float w, float h) { width = w; height = h; return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, width, height, id); }
    }
}
