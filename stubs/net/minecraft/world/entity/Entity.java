// Stand-in for Minecraft's Entity, a mixin target only.
package net.minecraft.world.entity;

public class Entity {
}
