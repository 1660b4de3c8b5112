/*
 * Applies one step of a tornado around a living centre entity. Entities in a box around it are
 * filtered by canAffect. In the outer ring they are pulled and spun, living ones take damage, and
 * aged non-living ones are removed. In the inner zone they are jostled and non-living ones are
 * removed. With the mobGriefing rule on, random nearby blocks then become falling blocks; nothing
 * is stored between calls, so lift builds only through repeated calls.
 */
package net.dalmenia.util;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.dalmenia.damage.TitanCombatBalance;
import net.dalmenia.entity.projectile.EntityTitanWindCharge;
import net.dalmenia.entity.titan.EntityTitan;

/**
 * Utilitaire pour gérer l'effet de tornade autour d'une entité.
 * Applique des vitesses orbitales, soulève les entités/items/projectiles,
 * et détruit les entités non vivantes (les joueurs ne sont jamais effacés).
 */
public final class TornadoEffect {
    
    private static final double PULL_SPEED = 0.30D;      // Attraction vers l'axe
    private static final double ROTATION_SPEED = 1.50D;  // Vitesse de rotation autour de l'axe
    private static final double HEIGHT_GAIN = 0.10D;     // Montée ajoutée à chaque application
    /**
     * Chance that an in-range position from the first block pass is converted; BLOCKS_TO_CHECK is
     * that pass's sample count.
     */
    private static final double BLOCK_FALL_CHANCE = 0.30D;
    private static final int BLOCKS_TO_CHECK = 15;

    private TornadoEffect() {
    }

    /**
     * Déclenche la tornade centrée sur l'entité donnée.
     */
    public static void applyTornadoEffect(EntityLivingBase centerEntity) {
        World world = centerEntity.field_70170_p;
        Vec3d center = centerEntity.func_174791_d();
        // tornadoHeight is both the horizontal half-width of the search box and the outer distance
        // limit: field_70131_O of 10 gives 15.
        float tornadoHeight = centerEntity.field_70131_O * 1.5F;
        
        // Rayon intérieur : en deçà, les entités sont seulement secouées au centre.
        float tornadoRadius = centerEntity.field_70130_N * 0.70F;

        // 1. Détection élargie pour attirer sur une grande zone
        AxisAlignedBB searchArea = new AxisAlignedBB(
            center.field_72450_a - tornadoHeight, center.field_72448_b - tornadoHeight / 2.0F, center.field_72449_c - tornadoHeight,
            center.field_72450_a + tornadoHeight, center.field_72448_b + tornadoHeight / 2.0F, center.field_72449_c + tornadoHeight
        );

        // The box spans ±tornadoHeight on x and z but only ±tornadoHeight/2 vertically; its
        // corners lie beyond tornadoHeight and fail the distance test below.
        List<Entity> entities = world.func_72839_b(centerEntity, searchArea);

        for (Entity entity : entities) {
            if (!canAffect(centerEntity, entity)) {
                continue;
            }

            Vec3d entityPos = entity.func_174791_d();
            
            // Direction vers le centre
            double dx = center.field_72450_a - entityPos.field_72450_a;
            // Because the target is 2 above the centre, an entity level with the centre is at
            // least 2 away, so a tornadoRadius under 2 puts it in the outer ring.
            double dy = (center.field_72448_b + 2.0D) - entityPos.field_72448_b; // cible légèrement au-dessus du centre
            double dz = center.field_72449_c - entityPos.field_72449_c;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Entities farther than tornadoHeight are untouched; distance exactly equal to
            // tornadoRadius falls to the inner branch.
            if (distance <= tornadoHeight && distance > tornadoRadius) {
                // 2. Dégâts du Titan sur les entités touchées avec coefficient de force.
                if (entity instanceof EntityLivingBase) {
                    float damageAmount = 1.0F;
                    if (centerEntity instanceof EntityTitan) {
                        // A titan deals 0.5% of its field_111264_e attribute value, so 2000 gives
                        // 10; any other centre deals a flat 1. Player targets then go through
                        // TitanCombatBalance.scaleTitanDamageToPlayer.
                        damageAmount = (float) ((EntityTitan) centerEntity)
                                .func_110148_a(SharedMonsterAttributes.field_111264_e)
                                .func_111126_e() * 0.005F; // coefficient de la tornade (0.5% des degats)
                        if (centerEntity instanceof EntityTitan && entity instanceof EntityPlayer) {
                            damageAmount = TitanCombatBalance.scaleTitanDamageToPlayer(
                                    (EntityTitan) centerEntity,
                                    (EntityPlayer) entity,
                                    damageAmount);
                        }
                    }
                    ((EntityLivingBase) entity).func_70097_a(DamageSource.func_76358_a(centerEntity), damageAmount);
                } else {
                    // Détruit les projectiles ou items présents depuis assez longtemps
                    if (entity.field_70173_aa >= 150) {
                        entity.func_70106_y();
                    }
                }

                // Force d'attraction en avançant vers le centre et s'enroulant dessus
                Vec3d toward = new Vec3d(dx, dy, dz).func_72432_b().func_186678_a(PULL_SPEED * (1.0D - (distance / tornadoHeight)));
                Vec3d rotation = new Vec3d(dz, 0.0D, -dx).func_72432_b().func_186678_a(ROTATION_SPEED * (1.0D - (distance / tornadoHeight)));

                // Fusion des forces (Tourbillon de la tornade)
                entity.field_70159_w = (entity.field_70159_w * 0.2D) + toward.field_72450_a + rotation.field_72450_a;
                // Old velocity keeps 20% weight on each call; y gets the pull plus HEIGHT_GAIN but
                // no spin term.
                entity.field_70181_x = (entity.field_70181_x * 0.2D) + toward.field_72448_b + HEIGHT_GAIN;
                entity.field_70179_y = (entity.field_70179_y * 0.2D) + toward.field_72449_c + rotation.field_72449_c;
                
                // Signale que la vitesse a changé
                entity.field_70133_I = true;

            } else if (distance <= tornadoRadius) {
                // 3. Trop près : Attrapé par le souffle
                if (!(entity instanceof EntityLivingBase)) {
                    entity.func_70106_y(); // Détruit les projectiles/items collés au centre
                }
                
                // Léger soulèvement au centre
                entity.field_70159_w = (Math.random() - 0.5D) * 0.2D;
                // Velocity here replaces rather than blends: x and z come from [-0.1, 0.1) and y
                // from [0, 0.1).
                entity.field_70181_x = Math.random() * 0.1D; // Petite montée
                entity.field_70179_y = (Math.random() - 0.5D) * 0.2D;
                entity.field_70133_I = true;
            }
        }

        // Blocks change only when the world's field_72995_K flag is false and the mobGriefing game
        // rule is on.
        if (!world.field_72995_K && world.func_82736_K().func_82766_b("mobGriefing")) {
            applyRandomBlockFalling(centerEntity, world, center, tornadoHeight);
        }
    }

    /**
     * Returns false for each case tested in order below; any other entity, including non-living
     * ones, is affected.
     */
    private static boolean canAffect(EntityLivingBase centerEntity, Entity entity) {
        if (entity == centerEntity || entity instanceof EntityTitan || entity instanceof EntityTitanWindCharge) {
            return false;
        }

        if (entity.field_70131_O >= 16.0F) {
            return false;
        }

        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            return !player.func_184812_l_() && !player.func_175149_v();
        }

        return true;
    }

    private static void applyRandomBlockFalling(EntityLivingBase centerEntity, World world, Vec3d center, float tornadoHeight) {
        if (!(world instanceof WorldServer)) {
            return;
        }

        // Truncation is floored at 1, so tornadoHeight 0.6 gives radius 1 instead of 0.
        int radius = Math.max(1, (int) tornadoHeight);
        BlockPos centerPos = new BlockPos(center.field_72450_a, center.field_72448_b, center.field_72449_c);

        for (int i = 0; i < BLOCKS_TO_CHECK; i++) {
            // x and z offsets span [-radius, radius]; y spans [-radius/2, radius - radius/2] by
            // integer division, so radius 15 gives y from -7 to 8.
            BlockPos pos = centerPos.func_177982_a(
                world.field_73012_v.nextInt(radius * 2 + 1) - radius,
                world.field_73012_v.nextInt(radius + 1) - radius / 2,
                world.field_73012_v.nextInt(radius * 2 + 1) - radius
            );

            // Out-of-range positions are dropped before the chance roll, so fewer than
            // BLOCKS_TO_CHECK blocks may convert.
            if (pos.func_177954_c(center.field_72450_a, center.field_72448_b, center.field_72449_c) > tornadoHeight * tornadoHeight) {
                continue;
            }

            if (world.field_73012_v.nextDouble() >= BLOCK_FALL_CHANCE) {
                continue;
            }

            convertBlockToFalling(world, pos);
        }

        for (int i = 0; i < 5; i++) {
            // This pass samples 5 positions one block below centerPos, with x and z in [-radius/2,
            // radius - radius/2], and limits them to half of tornadoHeight and a 45% chance.
            BlockPos pos = centerPos.func_177982_a(
                world.field_73012_v.nextInt(radius + 1) - radius / 2,
                -1,
                world.field_73012_v.nextInt(radius + 1) - radius / 2
            );

            if (pos.func_177954_c(center.field_72450_a, center.field_72448_b, center.field_72449_c) > (tornadoHeight / 2.0F) * (tornadoHeight / 2.0F)) {
                continue;
            }

            if (world.field_73012_v.nextDouble() >= 0.45D) {
                continue;
            }

            convertBlockToFalling(world, pos);
        }
    }

    private static void convertBlockToFalling(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        // Positions holding either listed Blocks constant, or whose material passes func_76224_d,
        // are left as they are.
        if (block == Blocks.field_150357_h || block == Blocks.field_150350_a || state.func_185904_a().func_76224_d()) {
            return;
        }

        EntityFallingBlock fallingBlock = new EntityFallingBlock(world,
            pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D,
            state
        );

        fallingBlock.field_145812_b = 1;
        // The block is cleared only after the entity was built from state, so the falling block
        // keeps the original state before being added to the world.
        world.func_175698_g(pos);
        world.func_72838_d(fallingBlock);
    }
}
