/*
 * Plugin entry point. Binds the five command executors, creates and loads the config, messages and
 * maps files, and registers the join listener. It then resumes rotation if the config left it
 * enabled.
 */
package de.lorvilio.Main;

import de.lorvilio.Commands.maptime;
import de.lorvilio.Commands.setmap;
import de.lorvilio.Commands.startmap;
import de.lorvilio.Commands.stopmap;
import de.lorvilio.Commands.testmap;
import de.lorvilio.files.Config;
import de.lorvilio.files.Maps;
import de.lorvilio.files.Messages;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		getCommand("maptime").setExecutor(new maptime());
		getCommand("setmap").setExecutor(new setmap());
		getCommand("startmap").setExecutor(new startmap());
		getCommand("stopmap").setExecutor(new stopmap());
		getCommand("testmap").setExecutor(new testmap());
		Config.create();
		Config.load();

		Messages.create();
		Messages.load();

		Maps.create();
		Maps.load();

		getServer().getPluginManager().registerEvents(new Events(), this);

		// This must come after the file loads, because changeMap reads map.time and map.enable
		// from the loaded config when it schedules.
		if (Config.get().getBoolean("map.enable")) {
			Methoden.changeMap();
		}
	}

}
