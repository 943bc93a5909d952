package com.Welverex.ZombieCity.Stormfighters40052;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the game through a session, one command a line (-Dplay=FILE), and prints the
 * game's state after each. Without -Dplay it goes from the logo to the menu. -Dplay.save=FILE
 * starts from that saved progress, -Dplay.log=true prints the app's log, -Dplay.fps=N sets the
 * frame rate (the game's 20 otherwise). Surefire's default includes leave it out of a plain
 * `mvn test`: run it with -Dtest=Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	static final String[] BUILT_IN = { "click button1", "frames 25", "click button1", "tap 240 400", "frames 15" };

	@Test
	public void play() throws Exception {
		if (Boolean.getBoolean("play.log")) {
			ShadowLog.stream = System.out;
		}
		String save = System.getProperty("play.save");
		if (save != null) {
			File to = new File(RuntimeEnvironment.getApplication().getFilesDir(), Data.fileName);
			Files.copy(Paths.get(save), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		String file = System.getProperty("play");
		List<String> lines = file == null ? Arrays.asList(BUILT_IN) : Files.readAllLines(Paths.get(file));
		Host h = new Host();
		if (System.getProperty("play.fps") != null) {
			h.fps(Integer.getInteger("play.fps"));
		}
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			String fewest = "";
			switch (w[0]) {
			case "frames":
				int min = Integer.MAX_VALUE;
				for (int n = Integer.parseInt(w[1]); n > 0; n--) {
					h.frames(1);
					min = Math.min(min, h.draws());
				}
				fewest = " (fewest " + min + ")";
				break;
			case "tap":
				h.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "down":
				h.down(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "move":
				h.move(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "up":
				h.up(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "back":
				h.back();
				break;
			case "pause":
				h.pause();
				break;
			case "resume":
				h.resume();
				break;
			case "wait":
				h.waitSeconds(Double.parseDouble(w[1]));
				break;
			case "click":
				if (!h.click(w[1])) {
					System.out.println("no view " + w[1]);
				}
				break;
			default:
				System.out.println("unknown command, skipped: " + line.trim());
				continue;
			}
			System.out.println(String.format("%-16s screen %d  coins %.0f  level %d  score %d  sm %d  draws %d%s  %s",
					line.trim(), h.mc().canvasIndex, Game.jbNum, Game.level, Game.score, Game.sm,
					h.draws(), fewest, h.foreground().getClass().getSimpleName()));
		}
	}
}
