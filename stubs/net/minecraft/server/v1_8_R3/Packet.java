// Stand-in for Minecraft's Packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
