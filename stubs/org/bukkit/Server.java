// Stand-in for the Minecraft server that hosts the plugin: it loads the plugin from plugin.yml,
// then reads console lines (see README) for players who log in, walk and type commands, and ticks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}
	};

	/**
	 * Bukkit's Server is an interface; this one boots the plugin from plugin.yml, calls onEnable
	 * and becomes what Bukkit.getServer() returns.
	 */
	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		pluginManager.addPlugin((String) description.get("name"), plugin);
		plugin.onEnable();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public World getWorld(String name) {
		// Any name makes a world here; Bukkit gives null for a world that isn't loaded.
		return name == null ? null : worlds.computeIfAbsent(name, World::new);
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/**
	 * Only prints here; Bukkit's sends it to players and the console and returns how many got it.
	 */
	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join") || words[0].equals("walk")) {
				Location spot = new Location(getWorld(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4]), Double.parseDouble(words[5]));
				if (words[0].equals("walk")) {
					players.get(words[1]).walk(spot);
				} else {
					players.put(words[1], new Player(words[1], spot));
					pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
				}
			} else if (words[0].equals("op")) {
				players.get(words[1]).setOp(true);
			} else if (words[0].equals("wait")) {
				for (int i = 0; i < 20 * Integer.parseInt(words[1]); i++) {
					scheduler.tick();
				}
			} else if (words.length > 1 && words[1].startsWith("/")
					&& commands.containsKey(words[1].substring(1).toLowerCase())) {
				String label = words[1].substring(1);
				commands.get(label.toLowerCase()).execute(
						words[0].equals("console") ? console : players.get(words[0]), label,
						Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				server.run(line);
			}
		}
	}

}
