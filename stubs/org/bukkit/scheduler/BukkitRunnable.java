// Stand-in for Bukkit's BukkitRunnable: runs on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period){
		CraftServer.tasks.put(this, new long[]{CraftServer.ticks + Math.max(delay, 1), period});
		return () -> CraftServer.tasks.remove(this);
	}
	
}
