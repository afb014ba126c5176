/*
 * Runs the plugin end to end on the stub server. run feeds a script of player actions to
 * Server.main on standard input and returns everything players were shown. Each test starts with
 * the plugins folder deleted. Files written by one run stay for the next run in the same test,
 * which is how saved lobbies and edited config values are checked.
 */
package it.zalmero.afkreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AfkRebornTest {

    /**
     * The menu as the stub prints it: slot 2 holds the Yes item and slot 6 the No item, so clicks
     * on other slots hit empty slots.
     */
    private static final String GUI = "[p1] opened §eAfk\n[p1] slot 2: STAINED_CLAY:5 §aYes [Go AFK]\n"
            + "[p1] slot 6: STAINED_CLAY:14 §cNo [Stay]\n";
    // p1 sets the lobby at the join spot, walks to 5 64 5 and clicks yes.
    private static final String AFK = "join p1\np1 /setlobby\np1 move world 5 64 5\np1 /afk\np1 click 2\n";
    private static final String SET = "[p1] §aAFK lobby set here.\n" + GUI;
    /**
     * Going AFK prefixes the tab name and teleports to the lobby, here 0 64 0, the join spot where
     * p1 ran /setlobby.
     */
    private static final String ON = "[p1] tab list: §c[AFK] §fp1\n[p1] teleported to world 0.0 64.0 0.0 0.0 0.0\n"
            + "[p1] §7You are now AFK.\n";
    /**
     * Coming back must teleport to 5 64 5, where p1 stood when clicking yes, so the pre-AFK spot
     * has to be remembered.
     */
    private static final String OFF = "[p1] teleported to world 5.0 64.0 5.0 0.0 0.0\n[p1] tab list: p1\n"
            + "[p1] §7You are back.\n";
    /**
     * Printed right after the yes click; ON follows only once 60 ticks have passed.
     */
    private static final String WAIT = "[p1] §7Going AFK...\n[p1] closed §eAfk\n";

    @BeforeEach
    void freshServer() {
        delete(new File("plugins"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }

    private static String run(String session) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.in is swapped before Server.main builds its Scanner. System.out is restored in
        // finally so that a failing run still leaves later output visible.
        System.setIn(new ByteArrayInputStream(session.getBytes()));
        System.setOut(new PrintStream(out, true));
        try {
            Server.main(new String[] {"classes"});
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    @Test
    void enableWritesTheFilesAndTheCommandsIgnoreTheConsole() throws Exception {
        assertEquals("", run("/afk\n/setlobby\n"));
        assertEquals(List.of("config.yml", "lobby.yml", "messages.yml"), List.of(new File("plugins/AfkReborn").list()).stream().sorted().toList());
    }

    @Test
    void setLobbyIsKeptInLobbyYml() throws Exception {
        // The second /setlobby overwrites the first. The next run is a fresh server, so the nether
        // spot can only come from the saved file.
        run("join p1\np1 /setlobby\np1 move world_nether 20 65 -3 45.5 12.5\np1 /setlobby\n");
        String out = run("join p1\np1 /afk\np1 click 2\nwait 60\n");
        assertTrue(out.contains("[p1] teleported to world_nether 20.0 65.0 -3.0 45.5 12.5\n"), out);
    }

    @Test
    void afkOpensTheConfiguredGuiAndYesNeedsALobby() throws Exception {
        assertEquals(GUI + WAIT, run("join p1\np1 /afk\np1 click 2\nwait 60\n"));
    }

    @Test
    void yesSendsThePlayerToTheLobbyOnceTheCooldownPasses() throws Exception {
        // Damage at tick 59 still lands, and ON appears only after the 60th tick. With enabled set
        // to false in config.yml, ON follows the click at once and the menu closes afterwards.
        assertEquals(SET + WAIT + "[p1] takes damage\n" + ON, run(AFK + "wait 59\np1 damage\nwait 1\n"));
        Path config = Path.of("plugins/AfkReborn/config.yml");
        Files.writeString(config, Files.readString(config).replace("enabled: true", "enabled: false"));
        assertEquals(SET + ON + "[p1] closed §eAfk\n", run(AFK));
    }

    @Test
    void noAndEmptySlotsLeaveThePlayerWhereTheyAre() throws Exception {
        assertEquals(GUI + "[p1] closed §eAfk\n[p1] takes damage\n", run("join p1\np1 /afk\np1 click 0\np1 click 6\np1 damage\n"));
    }

    @Test
    void aMoveChatOrAfkBringsThePlayerBack() throws Exception {
        for (String back : new String[] {"p1 move world 9 64 9\n", "p1 chat hi\n", "p1 /afk\n"}) {
            delete(new File("plugins"));
            // The echoed chat line is removed so that the check holds whether or not the plugin
            // cancels the chat event.
            assertEquals(SET + WAIT + ON + OFF, run(AFK + "wait 60\n" + back).replace("<p1> hi\n", ""), back);
        }
    }

    @Test
    void damageIsCancelledOnlyWhileAfk() throws Exception {
        String out = run(AFK + "p1 damage\nwait 60\np1 damage\np1 chat back\np1 damage\n");
        assertEquals(List.of("[p1] takes damage", "[p1] takes no damage", "[p1] takes damage"),
                out.lines().filter(line -> line.contains("takes")).toList());
    }

    @Test
    void afkOfAnotherPlayerOpensTheirOwnGuiAndLeavesTheFirstAfk() throws Exception {
        String out = run("join p2\n" + AFK + "wait 60\np2 /afk\np1 damage\n");
        assertTrue(out.endsWith(ON + GUI.replace("p1", "p2") + "[p1] takes no damage\n"), out);
    }

    @Test
    void theCooldownSendsThePlayerWhoClickedWhenAnotherMovesMeanwhile() throws Exception {
        // p2 moving during p1's cooldown must neither stop it nor make it act on p2.
        String out = run("join p2\n" + AFK + "wait 30\np2 move world 7 64 7\nwait 30\np1 move world 9 64 9\n");
        assertEquals(SET + WAIT + ON + OFF, out);
    }
}
