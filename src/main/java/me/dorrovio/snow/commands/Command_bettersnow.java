/*
 * Handles the bettersnow and bs commands for players only, by checking a permission node read from
 * config and then acting on a single argument: start, stop or reload. Any other argument, or a
 * wrong argument count, gets the usage lines from sendMessage. Every reply is the plugin's prefix
 * followed by text from a config key. The running state is read from the plugin's shared enabled
 * flag, and snow is switched through Snowmanager, which updates that flag.
 */
package me.dorrovio.snow.commands;

import me.dorrovio.snow.main.Bettersnow;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_bettersnow implements CommandExecutor{

	/**
	 * Returns true on every path, so the server never prints its own usage text; console senders
	 * get a fixed reply instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			
			// Both names are registered to this executor in regAll, so either passes; any other
			// name gets no reply at all.
			if(cmd.getName().equalsIgnoreCase("bettersnow") || cmd.getName().equalsIgnoreCase("bs")){
				// The node is read from config on each call, so after a reload a different node
				// can be required.
				if(p.hasPermission(Bettersnow.getInstance().getConfigs().getStringFromConfig("permission"))){
					if(args.length == 1){
						if(args[0].equalsIgnoreCase("start")){
							if(!Bettersnow.getInstance().enabled){
								p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.snowingstart"));
								p.sendMessage(Bettersnow.getInstance().prefix + "To enable the snow permanently, change it in the config!");
								// startSnowing sets enabled to true itself, so a second start is
								// refused by the check above.
								Bettersnow.getInstance().getSnow().startSnowing();
							} else {
								p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.alreadystarted"));
							}
						} else if(args[0].equalsIgnoreCase("stop")){
							if(Bettersnow.getInstance().enabled){
								p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.snowingstop"));
								p.sendMessage(Bettersnow.getInstance().prefix + "To disable the snow permanently, change it in the config!");
								Bettersnow.getInstance().getSnow().stopSnowing();
							} else {
								p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.alreadystoped"));
							}
						} else if(args[0].equalsIgnoreCase("reload")){
							p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.snowingreload"));
							// The file is re-read before restarting so that the new particle,
							// worlds, speed and amount apply; the prefix field is set only in
							// onEnable and keeps its old value.
							Bettersnow.getInstance().getConfigs().reloadFile();
							// Snow is stopped unconditionally and restarted only if the config
							// says enabled, so a start made by command is dropped on reload when
							// the config has enabled false.
							Bettersnow.getInstance().getSnow().stopSnowing();
							if(Bettersnow.getInstance().getConfigs().getEnabled()){
								Bettersnow.getInstance().getSnow().startSnowing();
							}
						} else {
							sendMessage(p);
						}
					} else {
						sendMessage(p);
					}
				} else {
					p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("nopermission"));
				}
			}
		} else {
			sender.sendMessage("Only players can execute this command!");
		}
		return true;
	}
	
	/**
	 * Sends the three usage lines, one per subcommand.
	 */
	public void sendMessage(Player p){
		p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.usagestart"));
		p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.usagestop"));
		p.sendMessage(Bettersnow.getInstance().prefix + Bettersnow.getInstance().getConfigs().getStringFromConfig("message.usagereload"));
	}
	
}
