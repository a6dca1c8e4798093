/*
 * Draws a screen with a header holding a whitelist or blacklist switch above a scrolling list with
 * one row per app. It holds no state of its own: changes go to the AppListStore and return through
 * setWhitelist and setApps, so the caller must pass new values back in for the screen to change.
 */
package io.github.elnovio.grayscaler

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each pair in apps couples an AppEntry with a Boolean flag.
 */
internal class AppContent(
    private val whitelist: Boolean,
    private val store: AppListStore,
    private val setWhitelist: (Boolean) -> Unit,
    private val setApps: (List<Pair<AppEntry, Boolean>>) -> Unit,
    private val apps: List<Pair<AppEntry, Boolean>>
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(if (whitelist) "Whitelist" else "Blacklist")

                Switch(
                    checked = whitelist,
                    onCheckedChange = { newWhitelist ->
                        store.setWhitelist(newWhitelist)
                        // Switching the mode resets the toggled apps
                        store.setToggledApps(emptySet())
                        store.invalidate()
                        setWhitelist(newWhitelist)
                        setApps(store.getApps())
                    }
                )
            }

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Renders apps.size rows, indices 0 until size; the item content shares the same
                // list, store and setApps, so a row can push an updated list.
                items(apps.size, itemContent = AppListItemContent(apps, store, setApps))
            }
        }
    }
}
