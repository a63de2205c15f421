/*
 * Runs the plug-in end to end: each test feeds console lines (joins, ticks, player commands and
 * config edits) to CraftServer.run in a fresh temporary folder, then compares all printed output,
 * in order, with expected text. Edits made before a run go through edit, and edits during a run
 * come from lines that the overridden readLine intercepts.
 */
package me.dorrovio.snow;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Feeds console lines to the stand-in server and reads what it prints.
public class BettersnowTest {

	/**
	 * config() assumes plugin.yml names the plug-in Bettersnow, since the server puts its data
	 * folder at plugins/<name> under this root.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	
	static final String P = "§b[Snow] §r", STEVE = "join Steve world 10.5 64 -3.2 bettersnow.admin";
	/**
	 * The position is Steve's block from STEVE: floor(10.5) is 10, and floor(-3.2) is -4.
	 */
	static final String SNOW = "[Steve] particles SNOWBALL 10.0 64.0 -4.0 offset 20.0 20.0 20.0 speed 0.0 count 50\n";
	static final String S = "[Steve] " + P, USAGE = S + "/bettersnow start\n" + S + "/bettersnow stop\n" + S + "/bettersnow reload\n";
	static final File BUNDLED = new File("src/main/resources/config.yml");
	static final String ON = S + "To enable the snow permanently, change it in the config!\n";
	
	File config(){
		return new File(dir.getRoot(), "plugins/Bettersnow/config.yml");
	}
	
	String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
	
	// Replaces a text in config.yml, the bundled one when none is there yet.
	void edit(String from, String to) throws IOException {
		// Seeding from the bundled file lets a test edit before the first run, while the data
		// folder is still empty.
		String text = read(config().exists() ? config() : BUNDLED);
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), text.replace(from, to).getBytes("UTF-8"));
	}
	
	// A line "edit a|b" edits config.yml while the server runs.
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CraftServer.run(dir.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))){
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				if(line == null || !line.startsWith("edit ")){
					return line;
				}
				// The pipe is escaped because split takes a regex, so neither half of an edit may
				// contain one.
				String[] edit = line.substring(5).split("\\|");
				edit(edit[0], edit[1]);
				// The server skips a blank line, so an edit prints nothing.
				return "";
			}
		}, new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}
	
	@Test
	public void enableWritesTheBundledConfigAndRegistersBothCommands() throws Exception {
		assertEquals(SNOW + USAGE + USAGE, run(STEVE, "tick", "Steve /bettersnow", "Steve /bs x"));
		assertEquals(read(BUNDLED), read(config()));
	}
	
	@Test
	public void snowReachesListedWorldsEveryFiveTicks() throws Exception {
		edit("fallspeed: 0", "fallspeed: 0.5");
		String snow = SNOW.replace("0.0 count", "0.5 count");
		// Ten ticks give two bursts, both for Steve, so Alex in world_nether gets none, and speed
		// now shows the 0.5 fallspeed.
		assertEquals(snow + snow, run(STEVE, "join Alex world_nether 10 64 -3 bettersnow.admin", "tick 10"));
	}
	
	@Test
	public void unknownParticleWarnsPermittedPlayersOnTheActionBar() throws Exception {
		edit("particle: SNOWBALL", "particle: RAIN");
		edit("'&cThe particle in the config was not found!'", "'Say \"no\" \\ here'");
		// Alex lacks the permission, so only Steve is warned, and the quotes and backslash must
		// reach the action bar unchanged.
		assertEquals("[Steve] actionbar: " + P + "Say \"no\" \\ here\n", run(STEVE, "join Alex world 0 0 0", "tick 5"));
	}
	
	@Test
	public void startKeepsAnEditedConfigAndStartsTheSnowOnce() throws Exception {
		edit("enabled: true", "enabled: false");
		// The first five ticks print nothing while the snow is disabled, and one tick after start
		// already brings snow.
		assertEquals(S + "§aThe snow starts.\n" + ON + SNOW + S + "§cIt is already snowing!\n", run(STEVE, "tick 5", "Steve /bettersnow start", "tick", "Steve /bs start"));
	}
	
	@Test
	public void stopEndsTheSnowOnce() throws Exception {
		assertEquals(S + "§aThe snow stops.\n" + S + "To disable the snow permanently, change it in the config!\n" + S + "§cIt is not snowing!\n", run(STEVE, "Steve /bettersnow stop", "tick 10", "Steve /bs stop"));
	}
	
	@Test
	public void reloadReadsTheConfigAsUtf8AndRestartsOnlyWhenEnabled() throws Exception {
		String reload = S + "§aThe config is reloaded.\n";
		String flame = "[Alex] particles FLAME 10.0 64.0 -3.0 offset 20.0 20.0 20.0 speed 0.0 count 50\n";
		// Trace: the first reload restarts with FLAME over nether, so the tick reaches Alex only.
		// After disabling, the second reload stops the snow and five ticks stay silent, while
		// start shows the edited text read as UTF-8.
		assertEquals(reload + flame + reload + S + "Schnee fällt\n" + ON,
				run(STEVE, "join Alex nether 10 64 -3", "edit SNOWBALL|FLAME", "edit - world|- nether", "edit &aThe snow starts.|Schnee fällt",
						"Steve /bs reload", "tick", "edit enabled: true|enabled: false", "Steve /bs reload", "tick 5", "Steve /bs start"));
	}
	
	@Test
	public void guardsShowUsageRefuseTheUnpermittedAndTheConsole() throws Exception {
		// Extra or unknown arguments give the usage, and a line starting with / comes from the
		// console.
		assertEquals(USAGE + USAGE + "[Alex] " + P + "§cYou do not have permission!\n[console] Only players can execute this command!\n",
				run(STEVE, "join Alex world 0 0 0", "Steve /bs reload now", "Steve /bettersnow go", "Alex /bs start", "/bettersnow start"));
	}
	
}
