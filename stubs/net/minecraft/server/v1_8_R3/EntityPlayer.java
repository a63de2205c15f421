// Stand-in for Minecraft's net.minecraft.server.v1_8_R3.EntityPlayer: holds a player's connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public PlayerConnection playerConnection;
	
}
