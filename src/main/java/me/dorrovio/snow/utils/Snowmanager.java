/*
 * Drives the snow effect. startSnowing cancels any running task, then schedules a repeating task
 * that sends a particle packet to each online player standing in a configured world. If the
 * configured particle name cannot be resolved, it instead schedules a task that repeatedly shows a
 * warning in the action bar to players with the permission. stopSnowing clears the enabled flag
 * and cancels the task. All of this state lives on the plugin instance.
 */
package me.dorrovio.snow.utils;

import me.dorrovio.snow.main.Bettersnow;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Snowmanager {

	@SuppressWarnings("deprecation")
	public void sendParticle(EnumParticle particle, Player p, float speed, Integer amount){
		// Block coordinates are used, so the centre is the player's block corner; a player at x
		// -3.4 gives -4.0.
		float x = p.getLocation().getBlockX();
		float y = p.getLocation().getBlockY();
		float z = p.getLocation().getBlockZ();
		int range = Bettersnow.getInstance().getConfigs().getIntFromConfig("range");
		// The range goes into the three offset slots, so particles spread over that distance
		// around the player on each axis.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, true, x, y, z, range, range, range, speed, amount, (int[])null);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
	}
	
	public void startSnowing(){
		// Cancelling first keeps a second start from leaving two timers running.
		stopSnowing();
		try{
			// Upper-casing lets config use lower case; an unknown name makes valueOf throw, and a
			// missing key throws on toUpperCase, so both end in the catch.
			EnumParticle particle = EnumParticle.valueOf(Bettersnow.getInstance().getConfigs().getParticle().toUpperCase());
			Bettersnow.getInstance().activedWorlds = Bettersnow.getInstance().getConfigs().getWorlds();
			// Set only on this path; in the fallback the flag stays false from stopSnowing.
			Bettersnow.getInstance().enabled = true;
			// Starts with no delay and repeats every 5 ticks, four times a second at 20 ticks per
			// second, off the main thread.
			Bettersnow.getInstance().snowtask = new BukkitRunnable() {
				// Read once when the task is built; new values apply when snow starts again.
				float speed = Bettersnow.getInstance().getConfigs().getFloatFromConfig("fallspeed");
				Integer amount = Bettersnow.getInstance().getConfigs().getIntFromConfig("amount");
				@Override
				public void run() {
					for(Player all : Bukkit.getOnlinePlayers()){
						String playerworld = all.getWorld().getName();
		        		// The world list is read on every run, so a new list assigned to the
		        		// plugin field applies from the next run.
		        		if(Bettersnow.getInstance().activedWorlds.contains(playerworld)){
		        			sendParticle(particle, all, speed, amount);
		        		}
					}
				}
			}.runTaskTimerAsynchronously(Bettersnow.getInstance(), 0, 5L);
		} catch (Exception ex) {
			// unknown particle name: keep notifying players with the permission
			Bettersnow.getInstance().snowtask = new BukkitRunnable() {
				@Override
				public void run() {
					for(Player all : Bukkit.getOnlinePlayers()){
						// The permission node is looked up from config for every player on every
						// run.
						if(all.hasPermission(Bettersnow.getInstance().getConfigs().getStringFromConfig("permission"))){
							sendActionbar(all, Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.particlenotfound"));
						}
					}
				}
			}.runTaskTimerAsynchronously(Bettersnow.getInstance(), 0, 5L);
		}
	}
	
	public void stopSnowing(){
		Bettersnow.getInstance().enabled = false;
		// Null before the first start.
		if(Bettersnow.getInstance().snowtask != null){
			Bettersnow.getInstance().snowtask.cancel();
		}
	}
	
	public void sendActionbar(Player p, String msg){
        // Backslashes are doubled first, then quotes are escaped, so the message stays a valid
        // JSON string; a"b becomes a\"b, and reversing the order would double the backslash just
        // added.
        String escaped = msg.replace("\\", "\\\\").replace("\"", "\\\"");
        IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escaped + "\"}");
        // Type 2 shows the text in the action bar rather than in chat.
        PacketPlayOutChat packet = new PacketPlayOutChat(cbc, (byte)2);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
}
}
