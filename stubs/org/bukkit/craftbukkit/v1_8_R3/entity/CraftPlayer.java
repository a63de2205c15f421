// Stand-in for CraftBukkit's CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	private final World world;
	private final Location location;
	private final List<String> permissions;
	private final EntityPlayer handle = new EntityPlayer();
	
	public CraftPlayer(String name, World world, Location location, List<String> permissions){
		this.name = name;
		this.world = world;
		this.location = location;
		this.permissions = permissions;
		handle.playerConnection = new PlayerConnection(name);
	}
	
	public EntityPlayer getHandle(){
		return handle;
	}
	
	public void sendMessage(String message){
		CraftServer.out.println("[" + name + "] " + message);
	}
	
	/**
	 * Only the names listed at join count, while Bukkit also weighs op status, permission defaults
	 * and attachments.
	 */
	public boolean hasPermission(String name){
		return permissions.contains(name);
	}
	
	public Location getLocation(){
		return location;
	}
	
	public World getWorld(){
		return world;
	}
	
}
