/*
 * Teleports the player to one stored map slot so its position can be checked, without changing the
 * rotation or the current map. Only players can run it.
 */
package de.lorvilio.Commands;

import de.lorvilio.files.Maps;
import de.lorvilio.files.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class testmap implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("testmap")) {

			if (p.hasPermission("lorvilio.testmap")) {
				if (args.length == 1) {

					// args[0] is used as text in the key, so "2" reads map2.world. No range check
					// is made, and getInt yields 0 for coordinates of a slot that was never set.
					String world = Maps.get().getString("map" + args[0] + ".world");
					int posX = Maps.get().getInt("map" + args[0] + ".x");
					int posY = Maps.get().getInt("map" + args[0] + ".y");
					int posZ = Maps.get().getInt("map" + args[0] + ".z");

					// The coordinates are whole block values written by setmap, so the player
					// lands on the block's corner rather than its centre.
					Location teleportloc = new Location(Bukkit.getWorld(world),
							posX, posY, posZ);
					p.teleport(teleportloc);

					p.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("TeleportToMap")));

				} else
					p.sendMessage(ChatColor
							.translateAlternateColorCodes('&', Messages.get()
									.getString("Prefix")
									+ Messages.get().getString("oneArg")));
			} else
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Messages.get().getString("Prefix")
								+ Messages.get().getString("NoPerm")));

		}

		return true;
	}

}
