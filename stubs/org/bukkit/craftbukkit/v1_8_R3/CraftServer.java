// Stand-in for the CraftBukkit server: loads the plug-in of plugin.yml and runs console lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	public static PrintStream out;
	public static File dataFolder;
	public static JavaPlugin plugin;
	public static long ticks;
	public static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public static final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	public static final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	
	public static void main(String[] args) throws Exception {
		run(new File("."), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}
	
	public static void run(File root, BufferedReader in, PrintStream console) throws Exception {
		out = console;
		ticks = 0;
		commands.clear();
		players.clear();
		tasks.clear();
		Map<String, Object> yml = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
		dataFolder = new File(root, "plugins/" + yml.get("name"));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()){
			commands.put((String) name, new PluginCommand((String) name));
		}
		// The plug-in is built by reflection and enabled at once, with no onLoad call before it,
		// as Bukkit would make.
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");){
			String[] w = line.trim().split(" +");
			if(w[0].isEmpty()){
				continue;
			}
			try{
				if(w[0].equals("join")){
					World world = () -> w[2];
					Location at = new Location(world, Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
					players.put(w[1], new CraftPlayer(w[1], world, at, Arrays.asList(w).subList(6, w.length)));
				} else if(w[0].equals("tick")){
					for(int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--){
						ticks++;
						// Tasks run on this reading thread in scheduling order, even asynchronous
						// ones, which Bukkit runs on other threads.
						for(Map.Entry<Runnable, long[]> task : new ArrayList<Map.Entry<Runnable, long[]>>(tasks.entrySet())){
							if(tasks.containsKey(task.getKey()) && task.getValue()[0] == ticks){
								task.getValue()[0] += task.getValue()[1];
								task.getKey().run();
							}
						}
					}
				} else {
					int at = w[0].startsWith("/") ? 0 : 1;
					CommandSender sender = at == 0 ? message -> out.println("[console] " + message) : players.get(w[0]);
					String label = w[at].substring(1);
					PluginCommand command = commands.get(label);
					if(command == null || sender == null){
						out.println("Unknown command or player: " + line);
					} else {
						command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
					}
				}
			} catch (Exception ex) {
				out.println("Error: " + ex);
			}
		}
	}
	
}
