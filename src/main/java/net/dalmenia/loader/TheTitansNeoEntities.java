package net.dalmenia.loader;

import net.minecraft.world.entity.EntityType;
import net.dalmenia.compat.registries.DeferredRegister;

public class TheTitansNeoEntities
{
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create("entity_type", "thetitans");
}
