/*
 * Damage caused by a given entity under the name titanAttack, whose death message is drawn at
 * random from mob-attack wording, a mindcrush message for an EntityEnderColossus, or the message
 * of field_76377_j.
 */
package net.dalmenia.damage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.dalmenia.entity.titan.EntityEnderColossus;

public class DamageSourceTitanAttack extends EntityDamageSource {

    public DamageSourceTitanAttack(Entity damageSourceEntity) {
        super("titanAttack", damageSourceEntity);
        this.func_76348_h();
    }

    @Override
    public ITextComponent func_151519_b(EntityLivingBase entityLivingBaseIn) {
        Entity entity = this.func_76346_g();

        if (entity != null) {
            // nextInt(2) gives 0 or 1; the mindcrush draw runs only after this one gives 0, so
            // against a colossus the odds are one half, one quarter and one quarter.
            if (entityLivingBaseIn.field_70170_p.field_73012_v.nextInt(2) == 1)
                return new TextComponentTranslation("death.attack.mob", entityLivingBaseIn.func_145748_c_(), entity.func_145748_c_());

            if (entity instanceof EntityEnderColossus
                    && entityLivingBaseIn.field_70170_p.field_73012_v.nextInt(2) == 1)
                return new TextComponentTranslation("death.attack.mindcrush", entityLivingBaseIn.func_145748_c_(), entity.func_145748_c_());
        }

        // Reached with no attacker, or when neither draw picked a message.
        return DamageSource.field_76377_j.func_151519_b(entityLivingBaseIn);
    }
}
