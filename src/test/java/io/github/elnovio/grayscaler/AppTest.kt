/*
 * UI test that renders App over a cleared preferences node and a fixture directory. It toggles one
 * app, checks that a fresh store reads the choice back, then flips the first switch.
 */
package io.github.elnovio.grayscaler

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import java.util.prefs.Preferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AppTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun togglesAppAndSwitchingModeClearsIt() {
        val prefs = Preferences.userRoot().node("grayscaler-test").apply { clear() }
        val dir = File("src/test/resources/apps")
        rule.setContent { App(AppListStore(prefs, dir)) }
        // Index 2 is the switch for Beta, and index 0 is the switch the test uses for the mode.
        // After that click, the later assertions expect Whitelist to show and Beta to be off.
        val switches = rule.onAllNodes(isToggleable())
        switches[2].performClick().assertIsOn()
        // A new store skips the UI store's cache, so this checks that the toggle reached the
        // preferences node.
        assertEquals(
            listOf(AppEntry("a", "Alpha") to false, AppEntry("b", "Beta") to true),
            AppListStore(prefs, dir).getApps()
        )
        switches[0].performClick()
        rule.onNodeWithText("Whitelist").assertExists()
        switches[2].assertIsOff()
    }
}
