// Stand-in for Minecraft's PlayerConnection: prints each packet.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class PlayerConnection {

	private final String name;
	
	public PlayerConnection(String name){
		this.name = name;
	}
	
	public void sendPacket(Packet packet){
		CraftServer.out.println("[" + name + "] " + packet);
	}
	
}
