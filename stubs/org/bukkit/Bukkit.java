// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

/**
 * Online players come from CraftServer's map.
 */
public final class Bukkit {

	public static Collection<? extends Player> getOnlinePlayers(){
		return CraftServer.players.values();
	}
	
}
