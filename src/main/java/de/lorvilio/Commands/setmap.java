/*
 * Records the player's current block position and world as numbered map slot 1 to 5 and saves it
 * to the maps file. It also raises the rotation's map count so the count covers that slot. Only
 * players can use it: other senders get false back, which makes Bukkit show the command's usage
 * text.
 */
package de.lorvilio.Commands;

import de.lorvilio.files.Config;
import de.lorvilio.files.Maps;
import de.lorvilio.files.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setmap implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("setmap")) {

			if (p.hasPermission("lorvilio.setmap")) {
				if (args.length == 1) {

					if (Integer.parseInt(args[0]) <= 5) {

						int posX = p.getLocation().getBlockX();
						int posY = p.getLocation().getBlockY();
						int posZ = p.getLocation().getBlockZ();
						String world = p.getWorld().getName();

						// The count only grows. With map.number 3, setting slot 5 makes it 5,
						// while setting slot 2 leaves it at 3, so the rotation in Methoden cycles
						// through every slot up to the highest one set.
						Config.get().set("map.number",
								Math.max(Config.get().getInt("map.number"), Integer.parseInt(args[0])));
						Config.safe();
						Maps.get().set("map" + args[0] + ".world", world);
						Maps.get().set("map" + args[0] + ".x", posX);
						Maps.get().set("map" + args[0] + ".y", posY);
						Maps.get().set("map" + args[0] + ".z", posZ);
						Maps.safe();
						Maps.load();

						p.sendMessage(ChatColor
								.translateAlternateColorCodes('&', Messages
										.get().getString("Prefix")
										+ Messages.get().getString("newPoint")));
					} else
						p.sendMessage(ChatColor.translateAlternateColorCodes(
								'&',
								Messages.get().getString("Prefix")
										+ Messages.get().getString("maxMaps")));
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
