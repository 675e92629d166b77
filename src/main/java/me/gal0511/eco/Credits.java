/*
 * Keeps a per-player credit balance in credits.yml in the plugin data folder, keyed by player
 * name, and offers static methods to read, add and subtract it. The static fields are set only in
 * onEnable, so that must run before any other method. Every change saves the whole file at once.
 * Joining seeds a zero balance, and /credits shows the sender's own balance or, with permission,
 * changes the balance of any named key.
 */
package me.gal0511.eco;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Credits extends JavaPlugin implements Listener {
	public static File coinsFile;
	public static FileConfiguration coins;

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		coinsFile = new File(getDataFolder(), "credits.yml");
		// Loading a missing file gives an empty configuration, and the save on the next lines then
		// creates the file.
		coins = YamlConfiguration.loadConfiguration(coinsFile);
		coins.options().copyDefaults(true);
		saveCoins();
	}

	public static void saveCoins() {
		try {
			// Any save failure is rethrown unchecked, so callers need no try block.
			coins.save(coinsFile);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Integer getCredits(Player p) {
		// A name with no entry reads as 0.
		return coins.getInt(p.getName(), 0);
	}

	public static void add(int credits, Player p) {
		int add = coins.getInt(p.getName(), 0) + credits;
		coins.set(p.getName(), add);
		saveCoins();
	}

	public static void remove(int credits, Player p) {
		// The default equals the amount, so an unknown name ends at 0. For example, remove(5)
		// gives 5-5=0, while a stored 3 gives -2, with no floor.
		int balance = coins.getInt(p.getName(), credits) - credits;
		coins.set(p.getName(), balance);
		saveCoins();
	}

	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Only absent names are seeded, so existing balances survive rejoins.
		if (!coins.contains(p.getName())) {
			coins.set(p.getName(), 0);
			saveCoins();
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("credits")) {
			// The balance is looked up by the sender's name, which also covers non-player senders.
			int current = coins.getInt(sender.getName(), 0);
			if (args.length == 0) {
				sender.sendMessage("§7Credits: §a" + current);
				return true;
			}

			// Without the permission this branch is skipped silently.
			if (args[0].equalsIgnoreCase("add") && sender.hasPermission("credits.add")) {
				if (args.length == 1) {
					sender.sendMessage("§6Credits> /credits add {Player Name} {Amount}");
					return true;
				}

				if (args.length == 2) {
					sender.sendMessage("§6Credits> /credits add {Player Name} {Amount}");
					return true;
				}

				// args[1] is used as the key as typed, so the player need not be online.
				int toAdd = Integer.parseInt(args[2]);
				int balance = coins.getInt(args[1], 0);
				coins.set(args[1], balance + toAdd);
				saveCoins();
				sender.sendMessage("§6Credits> You have added §a" + toAdd + " §6to §7" + args[1] + "'s §6account");
			}

			if (args[0].equalsIgnoreCase("remove") && sender.hasPermission("credits.remove")) {
				if (args.length == 1) {
					sender.sendMessage("§6Credits> /credits remove {Player Name} {Amount}");
					return true;
				}

				if (args.length == 2) {
					sender.sendMessage("§6Credits> /credits remove {Player Name} {Amount}");
					return true;
				}

				int amount = Integer.parseInt(args[2]);
				int balance = coins.getInt(args[1], 0);
				coins.set(args[1], balance - amount);
				saveCoins();
				sender.sendMessage("§6Credits> You have removed §a" + amount + " §6from §7" + args[1] + "'s §6account");
			}
		}

		return false;
	}
}
