/*
 * Collects entities near a player with a per-axis distance test. Candidates come from a world
 * query around the player using 1024 on each axis. Each one is kept when its gap to a point offset
 * from the player by moveX/Y/Z fits inside inflateX/Y/Z on every axis and it is not in exclude.
 * The shorter overloads pass zero offsets, and getBigBoxEntities also uses one inflate value for
 * all three axes.
 */
package net.dalmenia.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;

public class EntityUtils {
    public static List<Entity> getEntities(List<Entity> exclude, EntityPlayer player, double inflateX, double inflateY, double inflateZ,
                                           double moveX, double moveY, double moveZ) {
        List<Entity> entities = new ArrayList<>();
        for (Entity entity : player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_72314_b(1024, 1024, 1024))) {
            AxisAlignedBB aabb = entity.func_174813_aQ();

            double closestX = MathHelper.func_151237_a(player.field_70165_t + moveX, aabb.field_72340_a, aabb.field_72336_d);
            double closestY = MathHelper.func_151237_a(player.field_70163_u + moveY, aabb.field_72338_b, aabb.field_72337_e);
            double closestZ = MathHelper.func_151237_a(player.field_70161_v + moveZ, aabb.field_72339_c, aabb.field_72334_f);

            // Each diff is measured from the offset player point to the candidate's closest* value
            // on that axis, so the offsets move the test centre without changing the query.
            double diffX = (player.field_70165_t + moveX) - closestX;
            double diffY = (player.field_70163_u + moveY) - closestY;
            double diffZ = (player.field_70161_v + moveZ) - closestZ;

            // Each distance is a squared gap, so comparing it with inflate squared equals |diff|
            // <= inflate: with inflateX 3, diffX 2.5 gives 6.25 <= 9 and passes, while diffX -4
            // gives 16 and fails. The region is a box, not a sphere.
            double distanceX = Math.abs(diffX * diffX);
            double distanceY = Math.abs(diffY * diffY);
            double distanceZ = Math.abs(diffZ * diffZ);

            if (!exclude.contains(entity) && distanceX <= inflateX * inflateX && distanceY <= inflateY * inflateY && distanceZ <= inflateZ * inflateZ) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public static List<Entity> getEntities(List<Entity> exclude, EntityPlayer player, double inflateX, double inflateY, double inflateZ) {
        return getEntities(exclude, player, inflateX, inflateY, inflateZ, 0.0, 0.0, 0.0);
    }

    public static List<Entity> getBigBoxEntities(List<Entity> exclude, EntityPlayer player, double inflate) {
        return getEntities(exclude, player, inflate, inflate, inflate);
    }
}
