// Stand-in for the host (1.12 EntitySmallFireball): a blaze's fireball; its impact burns the entity hit for 5
// seconds with 5 damage, or lights the air before the block face it hit, and it is gone.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;

public class EntitySmallFireball extends AbstractHurtingProjectile {
    public EntitySmallFireball(EntityType<?> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.3125F, 0.3125F); }
    public EntitySmallFireball(World world) { super(world); if (getType() == null) func_70105_a(0.3125F, 0.3125F); }
    public EntitySmallFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        super(world, shooter, ax, ay, az);
        if (getType() == null) func_70105_a(0.3125F, 0.3125F);
    }

    @Override protected void func_70227_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;
        if (result.field_72308_g != null) {
            if (!result.field_72308_g.field_70178_ae && result.field_72308_g.func_70097_a(DamageSource.func_76362_a(this, field_70235_a), 5.0F)) {
                // No enchantment hook runs on a hit here, unlike 1.12, which calls
                // applyEnchantments for the shooter before setting the fire.
                result.field_72308_g.func_70015_d(5);
            }
        } else if (result.field_72313_a == RayTraceResult.Type.BLOCK
                && (!(field_70235_a instanceof EntityLiving) || field_70170_p.func_82736_K().func_82766_b("mobGriefing"))) {
            BlockPos pos = result.func_178782_a();
            BlockPos front = new BlockPos(pos.getX() + result.field_178784_b.func_82601_c(), pos.getY() + result.field_178784_b.func_96559_d(), pos.getZ() + result.field_178784_b.func_82599_e());
            if (field_70170_p.func_175623_d(front)) field_70170_p.func_175656_a(front, Blocks.field_150480_ab.func_176223_P());
        }
        func_70106_y();
    }
}
