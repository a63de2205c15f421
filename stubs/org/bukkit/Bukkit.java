// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static PluginManager getPluginManager(){
		return new PluginManager(){};
	}
	
	public static Collection<? extends Player> getOnlinePlayers(){
		return CraftServer.players.values();
	}
	
}
