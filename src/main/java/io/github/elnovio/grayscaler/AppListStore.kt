/*
 * Reads installed apps from .desktop files in a directory and records which ones are toggled in
 * java.util.prefs. getApps caches its list until invalidate is called, so a writer must call
 * setToggledApps and then invalidate before reading again.
 */
package io.github.elnovio.grayscaler

import java.io.File
import java.util.prefs.Preferences

internal data class AppEntry(val id: String, val name: String)

internal class AppListStore(
    private val prefs: Preferences = Preferences.userRoot().node("grayscaler"),
    private val dir: File = File("/usr/share/applications")
) {
    /**
     * While this is null, the next getApps call rescans the directory and preferences.
     */
    private var apps: List<Pair<AppEntry, Boolean>>? = null

    val whitelist get() = prefs.getBoolean("whitelist", false)

    fun setWhitelist(whitelist: Boolean) = prefs.putBoolean("whitelist", whitelist)

    fun setToggledApps(ids: Set<String>) = prefs.put("toggledApps", ids.joinToString("\n"))

    fun invalidate() { apps = null }

    fun getApps(): List<Pair<AppEntry, Boolean>> = apps ?: run {
        // Toggled ids are stored joined by newlines and are split back the same way here.
        val toggled = prefs.get("toggledApps", "").split("\n")
        dir.listFiles { file -> file.name.endsWith(".desktop") }.map { file ->
            val id = file.nameWithoutExtension
            // The display name comes from the first Name= line, so Name=Alpha gives Alpha. If
            // there is no such line, the file name without .desktop is used.
            AppEntry(id, file.readLines().firstOrNull { it.startsWith("Name=") }?.removePrefix("Name=") ?: id)
        }.sortedBy { it.name }.map { it to (it.id in toggled) }.also { apps = it }
    }
}
