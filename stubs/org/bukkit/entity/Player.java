// Stand-in for the Bukkit API: a player of the stand-in server, who writes what reaches it to the console.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private Location location;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	/**
	 * Unlike Bukkit, ignores the name; op status decides.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void walk(Location to) {
		location = to;
	}

	public void teleport(Location to) {
		System.out.println(name + " -> " + to);
		location = to;
	}

}
