/*
 * Starts a single-window desktop app whose root keeps whitelist mode and the app list as Compose
 * state seeded from the store. AppContent receives both values, their setters and the scaffold
 * padding.
 */
package io.github.elnovio.grayscaler

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.singleWindowApplication

@Composable
internal fun App(store: AppListStore) {
    val (whitelist, setWhitelist) = remember { mutableStateOf(store.whitelist) }
    // remember keeps the first getApps result across recompositions, and later updates arrive
    // through setApps.
    val (apps, setApps) = remember { mutableStateOf(store.getApps()) }
    Scaffold { AppContent(whitelist, store, setWhitelist, setApps, apps)(it) }
}

fun main() = singleWindowApplication(title = "Grayscaler") { App(AppListStore()) }
