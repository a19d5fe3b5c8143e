/*
 * When a player joins while rotation is on, teleports them to the map named by map.current, so
 * late joiners land on the same map as everyone else.
 */
package de.lorvilio.Main;

import de.lorvilio.files.Config;
import de.lorvilio.files.Maps;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {

	@EventHandler
	public void LoginEvent(PlayerJoinEvent e) {
		try {
			if (Config.get().getBoolean("map.enable")) {
				// map.current holds a key such as "map2", written by the rotation task, and it is
				// used as the prefix for the coordinate keys below.
				String currentMap = Config.get().getString("map.current");
				int posX = Maps.get().getInt(currentMap + ".x");
				int posY = Maps.get().getInt(currentMap + ".y");
				int posZ = Maps.get().getInt(currentMap + ".z");
				String world = Maps.get().getString(currentMap + ".world");
				Location teleportloc = new Location(Bukkit.getWorld(world),
						posX, posY, posZ);
				e.getPlayer().teleport(teleportloc);
			}
		} catch (NullPointerException ez) {
		}
	}

}
