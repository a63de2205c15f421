// Stand-in for Minecraft's EntityPlayer.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public PlayerConnection playerConnection;
	
}
