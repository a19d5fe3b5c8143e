/*
 * Drives the plugin through the stub Server's console lines and checks the captured standard
 * output and the YAML files it writes. Before each test, enable() empties plugins/LorviLio,
 * rebuilds the static Config and Maps configurations from the now missing files, routes System.out
 * into a buffer and boots a new server with an op named admin and a plain player named guest.
 * run() returns only the output of its own lines, and said() builds the chat line a player sees
 * for a message key.
 */
package de.lorvilio;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

import de.lorvilio.files.Config;
import de.lorvilio.files.Maps;
import de.lorvilio.files.Messages;

// Each command through the stand-in server, run by Maven in target/test-server.
public class LorviLioTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void enable() throws Exception {
		File[] files = new File("plugins/LorviLio").listFiles();
		// listFiles gives null while the folder doesn't exist, and then the loop is skipped.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		// the plugin keeps its settings in static fields, which outlive a server
		Config.config = YamlConfiguration.loadConfiguration(Config.file);
		Maps.maps = YamlConfiguration.loadConfiguration(Maps.file);
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server();
		// admin's join spot becomes map 1 in setTwoMaps; guest never gets op, so its permission
		// checks fail.
		run("join admin world 1 64 1", "op admin", "join guest world 0 64 0");
	}

	private String run(String... lines) {
		// Clearing first keeps enable's join output and earlier calls out of the result.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static String said(String player, String key) {
		// The player's name in brackets, the fixed prefix with § codes, then the message from
		// Messages with each & turned into §.
		return "[" + player + "] §6[§2Map§3Changer§6] " + Messages.get().getString(key).replace('&', '§');
	}

	private void setTwoMaps() {
		run("admin /setmap 1", "walk admin nether 100 70 -5", "admin /setmap 2");
	}

	@Test
	public void enableWritesTheDefaults() throws Exception {
		String config = Files.readString(Config.file.toPath());
		assertThat(config, containsString("map:\n  enable: false\n  time: 300\n  change:\n    messages: true\n"));
		assertThat(config, containsString("time:\n  until: 10\n"));
		assertThat(Files.readString(Messages.file.toPath()), containsString("Prefix: '&6[&2Map&3Changer&6] '"));
		// With no maps stored, the empty root map is dumped as {}.
		assertThat(Files.readString(Maps.file.toPath()), containsString("{}"));
	}

	@Test
	public void setmapSavesTheBlockPosition() throws Exception {
		// Block coordinates are floored: 10.7 gives 10 and -5.2 gives -6.
		assertThat(run("walk admin nether 10.7 70 -5.2", "admin /setmap 2"), containsString(said("admin", "newPoint")));
		assertThat(Files.readString(Maps.file.toPath()),
				containsString("map2:\n  world: nether\n  x: 10\n  y: 70\n  z: -6\n"));
		assertThat(Config.get().getInt("map.number"), is(2));
		// a lower map keeps the count, which reaches config.yml at once
		run("admin /setmap 1");
		assertThat(Files.readString(Config.file.toPath()), containsString("number: 2"));
	}

	@Test
	public void testmapTeleports() {
		setTwoMaps();
		String output = run("admin /testmap 1");
		// The teleport line comes before the TeleportToMap message.
		assertThat(output, containsString("admin -> world 1 64 1\n" + said("admin", "TeleportToMap")));
	}

	@Test
	public void maptimeTakesEffectAfterARestart() throws Exception {
		setTwoMaps();
		run("admin /startmap");
		String output = run("admin /maptime 12");
		assertThat(output, containsString(said("admin", "Time") + "\n" + said("admin", "Restart")));
		// The new server reloads the plugin while the static settings remain, so the rotation runs
		// again at 12 seconds; the old server is never ticked again.
		server = new Server();
		run("join admin world 0 0 0");
		assertThat(run("wait 1"), containsString("admin -> world 1 64 1"));
		assertThat(run("wait 11"), not(containsString("->")));
		// The first switch falls in second 1 and the next in second 13, 240 ticks or 12 seconds
		// later.
		assertThat(run("wait 1"), containsString("admin -> nether 100 70 -5"));
	}

	@Test
	public void startmapRotatesAllPlayers() {
		setTwoMaps();
		String output = run("admin /startmap", "wait 1");
		assertThat(output, containsString(said("admin", "MapStarted")));
		// Players are served in join order, admin then guest, each message before its teleport.
		assertThat(output, containsString("[broadcast] §6[§2Map§3Changer§6] §2Neue Map!\n"
				+ said("admin", "TeleportToMap") + "\nadmin -> world 1 64 1\n"
				+ said("guest", "TeleportToMap") + "\nguest -> world 1 64 1\n"));
		output = run("wait 290");
		// Second 291 is 10 seconds before the 300-second switch, matching time.until 10.
		assertThat(output, containsString("[broadcast] §6[§2Map§3Changer§6] §2Die Map wird gewechselt in 10 Sekunden!"));
		assertThat(output, not(containsString("->")));
		output = run("wait 10");
		assertThat(output, containsString("admin -> nether 100 70 -5\n"));
		assertThat(output, containsString("guest -> nether 100 70 -5\n"));
		// With two maps the next switch wraps back to map 1.
		assertThat(run("wait 300"), containsString("guest -> world 1 64 1\n"));
	}

	@Test
	public void stopmapEndsTheRotation() throws Exception {
		setTwoMaps();
		assertThat(run("admin /startmap", "wait 1", "admin /stopmap"), containsString(said("admin", "MapStopped")));
		assertThat(Files.readString(Config.file.toPath()), containsString("enable: false"));
		assertThat(run("wait 600"), is(""));
		// a new start runs one rotation, not the stopped one beside it, nor the one it replaces
		assertThat(run("admin /startmap", "wait 300"), not(containsString("nether")));
		// Splitting on Neue Map gives 2 parts only when the broadcast appears once.
		assertThat(run("admin /startmap", "admin /startmap", "wait 1").split("Neue Map").length, is(2));
	}

	@Test
	public void loginLandsOnTheCurrentMap() {
		setTwoMaps();
		assertThat(run("join early world 0 0 0"), not(containsString("->")));
		// 301 seconds cover the first switch to map 1 and the one to map 2 at most 6000 ticks
		// after it.
		run("admin /startmap", "wait 301");
		assertThat(run("join late world 0 0 0"), containsString("late -> nether 100 70 -5"));
	}

	@Test
	public void commandsCheckPermissionArgumentsAndMapNumber() {
		for (String command : new String[] { "setmap 1", "testmap 1", "maptime 5", "startmap", "stopmap" }) {
			assertThat(run("guest /" + command), containsString(said("guest", "NoPerm")));
		}
		for (String command : new String[] { "setmap", "testmap 1 2", "maptime" }) {
			assertThat(run("admin /" + command), containsString(said("admin", "oneArg")));
		}
		for (String command : new String[] { "startmap now", "stopmap now" }) {
			assertThat(run("admin /" + command), containsString(said("admin", "noArg")));
		}
		// Map numbers stop at 5: 6 gives maxMaps, 5 is accepted.
		assertThat(run("admin /setmap 6"), containsString(said("admin", "maxMaps")));
		assertThat(run("admin /setmap 5"), containsString(said("admin", "newPoint")));
		// The console passes every permission check and its reply is tagged [console].
		assertThat(run("console /maptime 20"), containsString(said("admin", "Time").replace("[admin]", "[console]")));
	}

}
