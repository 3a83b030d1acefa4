// Stand-in for Sable's RapierPhysicsPipeline, a mixin target only.
package dev.ryanhcode.sable.physics.impl.rapier;

public class RapierPhysicsPipeline {
}
