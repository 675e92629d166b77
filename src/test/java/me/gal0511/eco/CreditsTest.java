/*
 * Runs the credits plugin through a join, console and player commands and direct calls, reloads it
 * from the same folder as a restart, checks the kept balances, then expects saving onto a
 * directory to fail.
 */
package me.gal0511.eco;

import static org.junit.Assert.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class CreditsTest {
	JavaPlugin plugin;
	String last;

	void run(String name, String... args) {
		plugin.onCommand(new Player() {
			public String getName() {
				return name;
			}

			public void sendMessage(String message) {
				last = message;
			}
		}, () -> "credits", "credits", args);
	}

	@Test
	public void keepsBalancesThroughCommandsJoinsAndRestart() throws Exception {
		String folder = "target/" + System.nanoTime();
		plugin = JavaPlugin.load(folder);
		Player alice = () -> "Alice";
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(alice));
		// Default 1 tells a missing entry from a stored 0, so joining must record 0.
		assertEquals(0, Credits.coins.getInt("Alice", 1));
		run("CONSOLE", "add", "Alice", "7");
		run("CONSOLE", "remove", "Alice", "2");
		run("Alice", "add", "Alice", "100");
		Credits.remove(4, () -> "Bob");
		Credits.add(3, alice);
		plugin = JavaPlugin.load(folder);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(alice));
		run("Alice");
		// 8 is 7 - 2 + 3, so Alice's own add of 100, sent without console permission, must change
		// nothing.
		assertEquals("§7Credits: §a8", last);
		assertEquals(8, (int) Credits.getCredits(alice));
		assertEquals(0, Credits.coins.getInt("Bob", 1));
		Credits.coinsFile = new java.io.File(folder);
		assertThrows(Exception.class, Credits::saveCoins);
	}
}
