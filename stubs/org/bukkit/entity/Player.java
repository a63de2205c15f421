// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only three player queries.
 */
public interface Player extends CommandSender {

	boolean hasPermission(String name);
	
	Location getLocation();
	
	World getWorld();
	
}
