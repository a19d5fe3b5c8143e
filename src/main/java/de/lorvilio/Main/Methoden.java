/*
 * Runs map rotation with two repeating tasks on the server thread, whose ids are kept in static
 * fields shared by changeMap and stopChangeMap. One task moves every online player to the next map
 * slot each period. The other broadcasts a warning a set number of seconds before each change.
 * changeMap cancels both first, so only one pair runs at a time.
 */
package de.lorvilio.Main;

import de.lorvilio.files.Config;
import de.lorvilio.files.Maps;
import de.lorvilio.files.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Methoden {

	public Main plugin;
	private static int scheduler;
	private static int secscheduler;

	public static void stopChangeMap() {

		Bukkit.getScheduler().cancelTask(scheduler);
		Bukkit.getScheduler().cancelTask(secscheduler);

	}

	@SuppressWarnings("deprecation")
	public static void changeMap() {
		stopChangeMap();
		Maps.load();
		Config.load();
		// Bukkit periods are counted in ticks, 20 per second, so map.time 300 gives a change every
		// 6000 ticks. A delay of 0 makes the first change happen immediately.
		scheduler = Bukkit
				.getServer()
				.getScheduler()
				.scheduleSyncRepeatingTask(
						Bukkit.getServer().getPluginManager()
								.getPlugin("LorviLio"), new Runnable() {

							// zaehler belongs to this task instance, so each changeMap call starts
							// again from slot 1.
							int zaehler = 0;

							public void run() {

								if (Config.get().getBoolean("map.enable")) {

									Player[] onp = Bukkit.getServer().getOnlinePlayers();

									int numberOfMaps = Config.get().getInt("map.number");

									// The counter cycles through 1 to map.number. With 3 maps it
									// goes 1, 2, 3, then resets to 0 and steps to 1. The reset
									// also catches a count lowered below the current slot.
									if (zaehler >= numberOfMaps) {
										zaehler = 0;
									}
									zaehler++;

									String world = Maps.get().getString("map" + zaehler + ".world");
									int posX = Maps.get().getInt("map" + zaehler + ".x");
									int posY = Maps.get().getInt("map" + zaehler + ".y");
									int posZ = Maps.get().getInt("map" + zaehler + ".z");

									// read back by the login listener
									Config.get().set("map.current", "map" + zaehler);

									Location teleportloc = new Location(Bukkit.getWorld(world), posX, posY, posZ);

									if (Config.get().getBoolean("map.change.messages")) {

										Bukkit.getServer().broadcastMessage(
												ChatColor.translateAlternateColorCodes(
														'&',
														Messages.get().getString("Prefix")
																+ Messages.get().getString("newMap")));
									}

									for (Player p : onp) {

										if (Config.get().getBoolean("map.change.messages")) {

											p.sendMessage(ChatColor.translateAlternateColorCodes(
													'&',
													Messages.get().getString("Prefix")
															+ Messages.get().getString("TeleportToMap")));
										}
										p.teleport(teleportloc);

									}
								}
							}
						}, 0L, 20 * Config.get().getInt("map.time")

				);

		// The delay is map.time minus time.until, in ticks. With 300 and 10, the first warning
		// comes at tick 5800, ten seconds before the second change at 6000, and then repeats every
		// 6000 ticks.
		secscheduler = Bukkit
				.getServer()
				.getScheduler()
				.scheduleSyncRepeatingTask(
						Bukkit.getServer().getPluginManager()
								.getPlugin("LorviLio"), new Runnable() {

							public void run() {
								if (Config.get().getBoolean("map.enable")) {
									if (Config.get().getBoolean("map.change.messages")) {
										Bukkit.getServer().broadcastMessage(
												ChatColor.translateAlternateColorCodes(
														'&',
														Messages.get().getString("Prefix")
																+ Messages.get().getString("MapChangeIn"))
														+ Config.get().getInt("time.until") + " Sekunden!");
									}
								}
							}
						},
						20 * Config.get().getInt("map.time") - 20 * Config.get().getInt("time.until"),
						20 * Config.get().getInt("map.time"));

	}

}
