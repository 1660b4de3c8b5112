/*
 * Registers a renderer with the renderer-registration event for every entity type the mod
 * declares. registerEntityRenderers(event) pairs each known type with a renderer factory through
 * registerRenderer, which also records the type in a set local to that call. After all explicit
 * pairs, it sweeps every entry of TheTitansNeoEntities.ENTITY_TYPES and gives each unrecorded type
 * BlankEntityRenderer, which draws nothing. The IEventBus overload runs the whole pass once
 * straight away and also subscribes it to the bus, so it runs again each time that event is
 * posted.
 */
package net.dalmenia.loader;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EnderDragonRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GiantMobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.WitherBossRenderer;
import net.minecraft.client.renderer.entity.WitherSkullRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.compat.client.event.EntityRenderersEvent;
import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.render.RenderBlazeTitan;
import net.dalmenia.render.RenderBreezeTitan;
import net.dalmenia.render.RenderCaveSpiderTitan;
import net.dalmenia.render.RenderColorLightningBolt;
import net.dalmenia.render.RenderCreakingTitan;
import net.dalmenia.render.RenderCreeperTitan;
import net.dalmenia.render.RenderElderGuardianTitan;
import net.dalmenia.render.RenderEnderColossus;
import net.dalmenia.render.RenderEnderColossusCrystal;
import net.dalmenia.render.RenderEndermiteTitan;
import net.dalmenia.render.RenderExperienceOrbTitan;
import net.dalmenia.render.RenderGhastTitan;
import net.dalmenia.render.RenderGuardianTitan;
import net.dalmenia.render.RenderHuskTitan;
import net.dalmenia.render.RenderIronGolemTitan;
import net.dalmenia.render.RenderItemTitan;
import net.dalmenia.render.RenderMagmaCubeTitan;
import net.dalmenia.render.RenderOmegafish;
import net.dalmenia.render.RenderPiglinBruteTitan;
import net.dalmenia.render.RenderPiglinTitan;
import net.dalmenia.render.RenderSkeletonTitan;
import net.dalmenia.render.RenderSkullBoss;
import net.dalmenia.render.RenderSlimeTitan;
import net.dalmenia.render.RenderSnowGolemTitan;
import net.dalmenia.render.RenderSpiderTitan;
import net.dalmenia.render.RenderStrayTitan;
import net.dalmenia.render.RenderTitanSpirit;
import net.dalmenia.render.RenderWitherTurret;
import net.dalmenia.render.RenderWitherTurretGround;
import net.dalmenia.render.RenderWitherTurretMortar;
import net.dalmenia.render.RenderWitherzilla;
import net.dalmenia.render.RenderZombieTitan;
import net.dalmenia.render.RenderZombifiedPiglinTitan;
import net.dalmenia.render.minion.RenderBlazeTitanMinion;
import net.dalmenia.render.minion.RenderBreezeMinion;
import net.dalmenia.render.minion.RenderCaveSpiderTitanMinion;
import net.dalmenia.render.minion.RenderCreeperTitanMinion;
import net.dalmenia.render.minion.RenderElderGuardianMinion;
import net.dalmenia.render.minion.RenderEnderColossusMinion;
import net.dalmenia.render.minion.RenderEndermiteMinion;
import net.dalmenia.render.minion.RenderGhastTitanMinion;
import net.dalmenia.render.minion.RenderGuardianMinion;
import net.dalmenia.render.minion.RenderHuskMinion;
import net.dalmenia.render.minion.RenderOmegafishMinion;
import net.dalmenia.render.minion.RenderPiglinMinion;
import net.dalmenia.render.minion.RenderSkeletonTitanMinion;
import net.dalmenia.render.minion.RenderSpiderTitanMinion;
import net.dalmenia.render.minion.RenderStrayMinion;
import net.dalmenia.render.minion.RenderStrengthenCreaking;
import net.dalmenia.render.minion.RenderWitherSkeletonTitanMinion;
import net.dalmenia.render.minion.RenderZombieTitanMinion;
import net.dalmenia.render.minion.RenderZombifiedPiglinTitanMinion;
import net.dalmenia.render.projectile.RenderArrowTitan;
import net.dalmenia.render.projectile.RenderGuardianNavalMine;
import net.dalmenia.render.projectile.RenderHarcadiumArrow;
import net.dalmenia.render.projectile.RenderItemProjectile;
import net.dalmenia.render.projectile.RenderProtoBall;
import net.dalmenia.render.projectile.RenderTitanArrowSlowing;
import net.dalmenia.render.projectile.RenderTitanWindCharge;
import net.dalmenia.render.projectile.RenderWebShot;
import net.dalmenia.render.projectile.RenderWoodSplinter;

/**
 * SuppressWarnings has source retention, so this only silences deprecation warnings from the calls
 * in this class at compile time and changes nothing at run time.
 */
@SuppressWarnings("deprecation")
public class TheTitansNeoEntityRenderers {

    /**
     * A type left out of the explicit list does not fail registration; the sweep at the end still
     * gives it a renderer, but the invisible one, so a new entity that should be seen must get its
     * own line here.
     */
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Starts empty on every call, so the sweep at the end only skips types registered by this
        // same invocation.
        Set<EntityType<?>> registered = new HashSet<>();
        registerRenderer(event, registered, TheTitansNeoEntities.TITAN_SPIRIT, RenderTitanSpirit::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SNOW_GOLEM_TITAN, RenderSnowGolemTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SLIME_TITAN, RenderSlimeTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.MAGMACUBE_TITAN, RenderMagmaCubeTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.OMEGAFISH, RenderOmegafish::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ENDERMITE_TITAN, RenderEndermiteTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ZOMBIE_TITAN, RenderZombieTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.HUSK_TITAN, RenderHuskTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.STRAY_TITAN, RenderStrayTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SKELETON_TITAN, RenderSkeletonTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.CREEPER_TITAN, RenderCreeperTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SPIDER_TITAN, RenderSpiderTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SKULL_BOSS, RenderSkullBoss::new);
        registerRenderer(event, registered, TheTitansNeoEntities.CAVE_SPIDER_TITAN, RenderCaveSpiderTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.PIGLIN_TITAN, RenderPiglinTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.PIGLIN_BRUTE_TITAN, RenderPiglinBruteTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN, RenderZombifiedPiglinTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.BLAZE_TITAN, RenderBlazeTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.BREEZE_TITAN, RenderBreezeTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.GUARDIAN_TITAN, RenderGuardianTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ELDER_GUARDIAN_TITAN, RenderElderGuardianTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.CREAKING_TITAN, RenderCreakingTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ENDER_COLOSSUS, RenderEnderColossus::new);
        registerRenderer(event, registered, TheTitansNeoEntities.GHAST_TITAN, RenderGhastTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.IRON_GOLEM_TITAN, RenderIronGolemTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WITHERZILLA, RenderWitherzilla::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WITHER_TURRET, RenderWitherTurret::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WITHER_TURRET_GROUND, RenderWitherTurretGround::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WITHER_TURRET_MORTAR, RenderWitherTurretMortar::new);

        registerRenderer(event, registered, TheTitansNeoEntities.OMEGAFISH_MINION, RenderOmegafishMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ENDERMITE_MINION, RenderEndermiteMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ZOMBIE_TITAN_MINION, RenderZombieTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.HUSK_MINION, RenderHuskMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.STRAY_MINION, RenderStrayMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SKELETON_TITAN_MINION, RenderSkeletonTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WITHER_SKELETON_TITAN_MINION, RenderWitherSkeletonTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.CREEPER_TITAN_MINION, RenderCreeperTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.SPIDER_TITAN_MINION, RenderSpiderTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.CAVE_SPIDER_TITAN_MINION, RenderCaveSpiderTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.PIGLIN_MINION, RenderPiglinMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN_MINION, RenderZombifiedPiglinTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.BLAZE_TITAN_MINION, RenderBlazeTitanMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.BREEZE_MINION, RenderBreezeMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.GUARDIAN_MINION, RenderGuardianMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ELDER_GUARDIAN_MINION, RenderElderGuardianMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ENDER_COLOSSUS_MINION, RenderEnderColossusMinion::new);
        registerRenderer(event, registered, TheTitansNeoEntities.GHAST_TITAN_MINION, RenderGhastTitanMinion::new);
        // Shares RenderGhastTitanMinion with GHAST_TITAN_MINION, so both types are drawn by the
        // same renderer class and a change to that class affects both.
        registerRenderer(event, registered, TheTitansNeoEntities.GHAST_GUARD_MINION, RenderGhastTitanMinion::new);
        // Both wither minion types use the stock WitherBossRenderer rather than a mod renderer.
        registerRenderer(event, registered, TheTitansNeoEntities.WITHER_MINION, WitherBossRenderer::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WITHERZILLA_MINION, WitherBossRenderer::new);
        // A lambda is needed because GiantMobRenderer takes a scale besides the context; 6.0 is
        // the scale the stock giant is registered with.
        registerRenderer(event, registered, TheTitansNeoEntities.ZOMBIE_TITAN_GIANT_MINION, context -> new GiantMobRenderer(context, 6.0F));

        registerRenderer(event, registered, TheTitansNeoEntities.DRAGON_MINION, EnderDragonRenderer::new);
        registerRenderer(event, registered, TheTitansNeoEntities.STRENGTHEN_CREAKING, RenderStrengthenCreaking::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ITEM_TITAN, RenderItemTitan::new);
        // SKULL_BOSS_REMAINS reuses RenderItemTitan, the same renderer class as ITEM_TITAN.
        registerRenderer(event, registered, TheTitansNeoEntities.SKULL_BOSS_REMAINS, RenderItemTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.EXPERIENCE_ORB_TITAN, RenderExperienceOrbTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.COLOR_LIGHTNING_BLOT, RenderColorLightningBolt::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ENDER_COLOSSUS_CRYSTAL, RenderEnderColossusCrystal::new);

        registerRenderer(event, registered, TheTitansNeoEntities.HARCADIUM_ARROW, RenderHarcadiumArrow::new);
        registerRenderer(event, registered, TheTitansNeoEntities.TITAN_ARROW_SLOWING, RenderTitanArrowSlowing::new);
        // Uses the stock thrown-item constructor that takes only the context, so unlike the titan
        // throwables further down it keeps that renderer's default scale and lighting.
        registerRenderer(event, registered, TheTitansNeoEntities.GROWTH_SERUM, ThrownItemRenderer::new);
        registerRenderer(event, registered, TheTitansNeoEntities.ARROW_TITAN, RenderArrowTitan::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WEB_SHOT, RenderWebShot::new);
        registerRenderer(event, registered, TheTitansNeoEntities.WOOD_SPLINTER, RenderWoodSplinter::new);
        registerRenderer(event, registered, TheTitansNeoEntities.TITAN_WIND_CHARGE, RenderTitanWindCharge::new);
        registerRenderer(event, registered, TheTitansNeoEntities.GUARDIAN_NAVAL_MINE, RenderGuardianNavalMine::new);
        // The ordinary and super naval mines share one renderer class.
        registerRenderer(event, registered, TheTitansNeoEntities.SUPER_GUARDIAN_NAVAL_MINE, RenderGuardianNavalMine::new);
        registerRenderer(event, registered, TheTitansNeoEntities.PROTO_BALL, RenderProtoBall::new);

        // Mortar skulls are drawn by the stock wither skull renderer.
        registerRenderer(event, registered, TheTitansNeoEntities.MORTAR_WITHER_SKULL, WitherSkullRenderer::new);

        // Both fireballs pass the same item and differ only in the float argument: 0.75 here
        // against 3.0 for the ghast minion fireball, a factor of four.
        registerRenderer(event, registered, TheTitansNeoEntities.BLAZE_TITAN_MINION_SMALL_FIREBALL, context -> new RenderItemProjectile(context, Items.field_151059_bz, 0.75F));
        registerRenderer(event, registered, TheTitansNeoEntities.GHAST_TITAN_MINION_FIREBALL, context -> new RenderItemProjectile(context, Items.field_151059_bz, 3.0F));

        // ThrownItemRenderer takes a scale and a full-bright flag. Every titan throwable in this
        // group passes true, so it is lit at full brightness whatever the light level where it is.
        // They differ only in scale, from 2.0 for gunpowder and 2.5 for blaze powder up to 6.0 for
        // the fireball and the iron ingot.
        registerRenderer(event, registered, TheTitansNeoEntities.SNOWBALL_TITAN, context -> new ThrownItemRenderer<>(context, 4.0F, true));
        registerRenderer(event, registered, TheTitansNeoEntities.LIGHTNING_BALL, context -> new ThrownItemRenderer<>(context, 4.0F, true));
        registerRenderer(event, registered, TheTitansNeoEntities.FIREBALL_TITAN, context -> new ThrownItemRenderer<>(context, 6.0F, true));
        registerRenderer(event, registered, TheTitansNeoEntities.IRON_INGOT_TITAN, context -> new ThrownItemRenderer<>(context, 6.0F, true));
        registerRenderer(event, registered, TheTitansNeoEntities.GUNPOWDER_TITAN, context -> new ThrownItemRenderer<>(context, 2.0F, true));
        registerRenderer(event, registered, TheTitansNeoEntities.BLAZE_POWDER_TITAN, context -> new ThrownItemRenderer<>(context, 2.5F, true));
        registerRenderer(event, registered, TheTitansNeoEntities.ENDER_PEARL_TITAN, context -> new ThrownItemRenderer<>(context, 4.0F, true));

        // Any entity type without an explicit renderer gets an invisible one
        for (RegistryObject<EntityType<?>> entityType : TheTitansNeoEntities.ENTITY_TYPES.getEntries()) {
            // This sweep must stay after every explicit call, because the set is complete only
            // then; a type checked earlier would get the blank renderer even though a real one is
            // listed. Membership is tested on the object get() returns, the same kind of value
            // registerRenderer added.
            if (!registered.contains(entityType.get())) {
                registerBlankRenderer(event, entityType.get());
            }
        }
    }

    /**
     * Runs the registration pass twice over its life: once now, against a newly built event, and
     * again through the listener whenever the bus posts RegisterRenderers. Each run builds its own
     * tracking set, so neither run depends on the other.
     */
    public static void registerEntityRenderers(IEventBus modEventBus) {
        registerEntityRenderers(new EntityRenderersEvent.RegisterRenderers());
        modEventBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> TheTitansNeoEntityRenderers.registerEntityRenderers(event));
    }

    /**
     * Hands the event the BlankEntityRenderer constructor for a single type; it is reached only
     * from the sweep, for types the explicit list missed.
     */
    private static <T extends Entity> void registerBlankRenderer(EntityRenderersEvent.RegisterRenderers event, EntityType<?> entityType) {
        event.registerEntityRenderer(entityType, BlankEntityRenderer::new);
    }

    /**
     * Both the provider and the entity type are taken as raw types, so one helper accepts renderer
     * constructors for entity classes with differing generic types. As a result, a mismatch
     * between a renderer and its entity class is not caught at compile time.
     */
    private static void registerRenderer(EntityRenderersEvent.RegisterRenderers event, Set<EntityType<?>> registered, RegistryObject<? extends EntityType<?>> registryObject, EntityRendererProvider provider) {
        EntityType entityType = registryObject.get();
        event.registerEntityRenderer(entityType, provider);
        // The type is recorded only after registerEntityRenderer returns, so if that call throws,
        // the set does not list the type.
        registered.add(entityType);
    }

    /**
     * Fallback renderer for unlisted types. render does nothing, so such entities are invisible,
     * while getTextureLocation still returns one fixed path under the thetitans namespace to any
     * caller that asks.
     */
    private static class BlankEntityRenderer<T extends Entity> extends EntityRenderer<T> {
        /**
         * One location shared by every entity this renderer handles; in this class only
         * getTextureLocation reads it.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/blank.png");

        protected BlankEntityRenderer(EntityRendererProvider.Context context) {
            super(context);
        }

        /**
         * The body is empty and does not call super, so none of EntityRenderer's default drawing,
         * such as the name tag, happens for these entities.
         */
        @Override
        public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        }

        @Override
        public ResourceLocation getTextureLocation(T entity) {
            // Returns the same location whatever the entity.
            return TEXTURE;
        }


    }

}
