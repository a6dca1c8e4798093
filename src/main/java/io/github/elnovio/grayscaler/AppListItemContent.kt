/*
 * Builds the lazy-list row for one app, showing its name and a switch. Changing the switch
 * rewrites the stored set of toggled ids, clears the store's cache and passes the freshly read
 * list back through setApps.
 */
package io.github.elnovio.grayscaler

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun AppListItemContent(
    apps: List<Pair<AppEntry, Boolean>>,
    store: AppListStore,
    setApps: (List<Pair<AppEntry, Boolean>>) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val (app, toggled) = apps[index]
    ListItem(trailingContent = {
        Switch(
            checked = toggled,
            onCheckedChange = { checked ->
                val ids = apps.filter { it.second }.map { it.first.id }.toSet()
                store.setToggledApps(if (checked) ids + app.id else ids - app.id)
                store.invalidate()
                setApps(store.getApps())
            }
        )
    }) { Text(app.name) }
}
