/*
 * Builds the super variant of the guardian naval mine: every constructor funnels into the
 * two-argument one, which calls setSuperMine(true) and func_70105_a(2.0F, 2.0F), and the owner
 * constructor then places the mine at the owner's coordinates.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntitySuperGuardianNavalMine extends EntityGuardianNavalMine {
  public EntitySuperGuardianNavalMine(final EntityType<? extends EntitySuperGuardianNavalMine> entityType, final World world) {
    super(entityType, world);
    setSuperMine(true);
    func_70105_a(2.0F, 2.0F);
  }

  public EntitySuperGuardianNavalMine(final World world) {
    this(TheTitansNeoEntities.SUPER_GUARDIAN_NAVAL_MINE.get(), world);
  }

  public EntitySuperGuardianNavalMine(final World world, final EntityLivingBase owner) {
    this(world);
    setOwner(owner);
    if (owner != null) {
      // The height is field_70163_u plus func_70047_e(); a null owner is still stored but leaves
      // the default position.
      func_70107_b(owner.field_70165_t, owner.field_70163_u + owner.func_70047_e(), owner.field_70161_v);
    }
  }
}
